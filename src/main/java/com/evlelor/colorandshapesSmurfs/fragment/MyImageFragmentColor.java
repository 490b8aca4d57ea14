/*
 * Shows one color flash card: a Glide-loaded picture and a name in a custom font, with a random
 * animation and sound on tap. The flow is the same as MyImageFragment: newInstance stores the
 * values as arguments, onCreate reads them, onCreateView builds the view, and onViewCreated adds
 * the tap listener. The picture loads through FlashCardColor.mContext, and every sound plays
 * through that activity's mediaPlayer. View building has no try block, so a failure loading the
 * image, font or name string propagates out of onCreateView.
 */
package com.evlelor.colorandshapesSmurfs.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.evlelor.colorandshapesSmurfs.flashcards.FlashCardColor;
import com.evlelor.colorskibiditoilet.R;

import java.util.Random;

public class MyImageFragmentColor extends Fragment implements View.OnClickListener {


	ImageView imageView;
	ImageView imageView2;
	Animation tapAnimation;
	private int page;
	private Typeface font;
	int imageResourceId;
	boolean imageSoundIdFlag;
	int imageSoundId;
	boolean imageNameSoundIDFlag;
	int imageNameSoundID;
	int imageName;
	int imageBackgroundColor;
	int imageType;
	Random random;

	/**
	 * The key strings must match those read in onCreate; keeping the values in the arguments
	 * Bundle lets them survive fragment recreation.
	 */
	public static MyImageFragmentColor newInstance(int page, int imageResourceId, boolean imageSoundIdFlag,
			int imageSoundId, boolean imageNameSoundIDFlag, int imageNameSoundID, int imageName,
			int imageBackgroundColor, int imageType) {
		MyImageFragmentColor fragmentFirst = new MyImageFragmentColor();
		Bundle args = new Bundle();
		args.putInt("position", page);
		args.putInt("imageResourceId", imageResourceId);
		args.putBoolean("imageSoundIdFlag", imageSoundIdFlag);
		args.putInt("imageSoundId", imageSoundId);
		args.putBoolean("imageNameSoundIDFlag", imageNameSoundIDFlag);
		args.putInt("imageNameSoundID", imageNameSoundID);
		args.putInt("imageName", imageName);
		args.putInt("imageBackgroundColor", imageBackgroundColor);
		args.putInt("imageType", imageType);
		fragmentFirst.setArguments(args);
		return fragmentFirst;
	}

	public MyImageFragmentColor() {
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing keys fall back to 0 or false.
		page = getArguments().getInt("position", 0);
		imageResourceId = getArguments().getInt("imageResourceId", 0);
		imageSoundIdFlag = getArguments().getBoolean("imageSoundIdFlag", false);
		imageSoundId = getArguments().getInt("imageSoundId", 0);
		imageNameSoundIDFlag = getArguments().getBoolean("imageNameSoundIDFlag", false);
		imageNameSoundID = getArguments().getInt("imageNameSoundID", 0);
		imageName = getArguments().getInt("imageName", 0);
		imageBackgroundColor = getArguments().getInt("imageBackgroundColor", 0);
		imageType = getArguments().getInt("imageType", 0);

		random=new Random();

	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_image_fragment, container, false);
		imageView = view.findViewById(R.id.imageView1);

		// Glide uses FlashCardColor's static context, so that activity must have set mContext
		// before this view is built.
		Glide.with(FlashCardColor.mContext)
				.load(imageResourceId)
				.into(imageView);

		TextView textView = view.findViewById(R.id.tvAnimalName);
		// english.ttf must exist in the app's assets, or createFromAsset fails here with nothing
		// to catch it.
		this.font = Typeface.createFromAsset(getActivity().getApplicationContext()
				.getAssets(), "english.ttf");
		textView.setTypeface(this.font);
		textView.setText(getResources().getString(this.imageName));

		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Stops the current sound so the tap's sound does not layer on top of it.
				FlashCardColor.mContext.mediaPlayer.StopMp();

				// The number is 1 to 9, and it picks both the animation and, when the card has no
				// sound of its own, the fallback effect.
				int randomAnimNum = 1 + random.nextInt(9);
				int animation = getRandomAnimation(randomAnimNum);
				tapAnimation = AnimationUtils.loadAnimation(getActivity(),
						animation);
				imageView.startAnimation(tapAnimation);

				// For example, with the flag off and a number of 5, the move animation plays with
				// the gone sound.
				if (imageSoundIdFlag) {
					FlashCardColor.mContext.mediaPlayer.playSound(imageSoundId);
				}
				else{
					randomSoundPlay(randomAnimNum);
				}

			}
		});

	}



	/**
	 * Numbers outside 1 to 10 play nothing; each break ends the method just as return does in
	 * MyImageFragment.
	 */
	public void randomSoundPlay(int randomAnimNum) {
		switch (randomAnimNum) {
			case 1:
				FlashCardColor.mContext.mediaPlayer.playSound(R.raw.random_comical);
				break;
			case 2:
				FlashCardColor.mContext.mediaPlayer.playSound(R.raw.random_anim_boing);
				break;
			case 3:
				FlashCardColor.mContext.mediaPlayer.playSound(R.raw.random_sticky);
				break;
			case 4:
				FlashCardColor.mContext.mediaPlayer.playSound(R.raw.random_effect_sparkle);
				break;
			case 5:
				FlashCardColor.mContext.mediaPlayer.playSound(R.raw.random_gone);
				break;
			case 6:
				FlashCardColor.mContext.mediaPlayer.playSound(R.raw.random_peeking);
				break;
			case 7:
				FlashCardColor.mContext.mediaPlayer.playSound(R.raw.random_whish);
				break;
			case 8:
				FlashCardColor.mContext.mediaPlayer.playSound(R.raw.random_squeaky_pop);
				break;
			case 9:
				FlashCardColor.mContext.mediaPlayer.playSound(R.raw.random_whiparound);
				break;
			case 10:
				FlashCardColor.mContext.mediaPlayer.playSound(R.raw.random_twitch);
				break;
			default:
				break;
		}
	}

	/**
	 * Any number outside 1 to 9 returns zoom_in.
	 */
	public int getRandomAnimation(int animnum) {
		switch (animnum) {
			case 1:
				return R.anim.bounce;
			case 2:
				return R.anim.clockwise;
			case 3:
				return R.anim.clockwise2;
			case 4:
				return R.anim.fade_in;
			case 5:
				return R.anim.move;
			case 6:
				return R.anim.scale;
			case 7:
				return R.anim.shake;
			case 8:
				return R.anim.shake1;
			case 9:
				return R.anim.slide_up;
			default:
				return R.anim.zoom_in;
		}
	}

	public void onClick(View view) {
		
	}

}
