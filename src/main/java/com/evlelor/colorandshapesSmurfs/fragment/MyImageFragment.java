/*
 * Shows one flash card in a pager: a picture loaded with Glide and a name in a custom font, with a
 * random animation and sound when the picture is tapped. newInstance packs the card's values into
 * the fragment arguments, and onCreate unpacks them into fields. onCreateView then builds the
 * view, and onViewCreated attaches the tap listener. All playback goes through
 * FlashCard.mContext.mediaPlayer, so FlashCard's static context must be set while these fragments
 * are shown.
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

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.evlelor.colorandshapesSmurfs.flashcards.FlashCard;
import com.evlelor.colorskibiditoilet.R;

import java.util.Random;

public class MyImageFragment extends Fragment implements View.OnClickListener {

    ImageView imageView;
    ImageView imageView2;
    Animation tapAnimation;
    Random random;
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

    /**
     * The values travel in the arguments Bundle rather than through a constructor, because the
     * framework recreates fragments through the empty constructor and keeps their arguments. The
     * key strings must match those read in onCreate.
     */
    public static MyImageFragment newInstance(int page, int imageResourceId, boolean imageSoundIdFlag,
                                              int imageSoundId, boolean imageNameSoundIDFlag, int imageNameSoundID, int imageName,
                                              int imageBackgroundColor, int imageType) {
        MyImageFragment fragmentFirst = new MyImageFragment();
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

    public MyImageFragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to 0 or false; an imageName of 0 would make getString fail inside
        // onCreateView's try block.
        page = getArguments().getInt("position", 0);
        imageResourceId = getArguments().getInt("imageResourceId", 0);
        imageSoundIdFlag = getArguments().getBoolean("imageSoundIdFlag", false);
        imageSoundId = getArguments().getInt("imageSoundId", 0);
        imageNameSoundIDFlag = getArguments().getBoolean("imageNameSoundIDFlag", false);
        imageNameSoundID = getArguments().getInt("imageNameSoundID", 0);
        imageName = getArguments().getInt("imageName", 0);
        imageBackgroundColor = getArguments().getInt("imageBackgroundColor", 0);
        imageType = getArguments().getInt("imageType", 0);
        // Used by the tap listener to pick an animation number.
        this.random = new Random();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_image_fragment, container, false);
        this.imageView = (ImageView) view.findViewById(R.id.imageView1);

        // Images load through FlashCard's static context. Any exception here is printed, and the
        // view is still returned, possibly without its image, font or name text.
        try {
            Glide.with(FlashCard.mContext)
                    .load(imageResourceId)
                    .into(imageView);
            TextView textView = (TextView) view.findViewById(R.id.tvAnimalName);
            // The font is read from the app's assets each time the view is created.
            this.font = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "english.ttf");
            textView.setTypeface(this.font);
            textView.setText(getResources().getString(this.imageName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Stops any sound first, so quick repeated taps restart playback rather than
                // layering it.
                FlashCard.mContext.mediaPlayer.StopMp();
                // nextInt(9) gives 0 to 8, so the number is 1 to 9; getRandomAnimation's default
                // and randomSoundPlay's case 10 are not reached from here.
                int randomAnimNum = 1 + random.nextInt(9);
                int animation = getRandomAnimation(randomAnimNum);
                tapAnimation = AnimationUtils.loadAnimation(getActivity(), animation);
                imageView.startAnimation(tapAnimation);

                // The card's own sound plays when its flag is set. Otherwise the same number picks
                // a matching effect; for example, 2 gives the clockwise animation with the boing
                // sound.
                if (imageSoundIdFlag) {
                    FlashCard.mContext.mediaPlayer.playSound(imageSoundId);
                } else {
                    randomSoundPlay(randomAnimNum);
                }
            }
        });
    }

    /**
     * Plays the effect for numbers 1 to 10 through FlashCard's player; any other number plays
     * nothing.
     */
    public void randomSoundPlay(int num) {
        switch (num) {
            case 1:
                FlashCard.mContext.mediaPlayer.playSound(R.raw.random_comical);
                return;
            case 2:
                FlashCard.mContext.mediaPlayer.playSound(R.raw.random_anim_boing);
                return;
            case 3:
                FlashCard.mContext.mediaPlayer.playSound(R.raw.random_sticky);
                return;
            case 4:
                FlashCard.mContext.mediaPlayer.playSound(R.raw.random_effect_sparkle);
                return;
            case 5:
                FlashCard.mContext.mediaPlayer.playSound(R.raw.random_gone);
                return;
            case 6:
                FlashCard.mContext.mediaPlayer.playSound(R.raw.random_peeking);
                return;
            case 7:
                FlashCard.mContext.mediaPlayer.playSound(R.raw.random_whish);
                return;
            case 8:
                FlashCard.mContext.mediaPlayer.playSound(R.raw.random_squeaky_pop);
                return;
            case 9:
                FlashCard.mContext.mediaPlayer.playSound(R.raw.random_whiparound);
                return;
            case 10:
                FlashCard.mContext.mediaPlayer.playSound(R.raw.random_twitch);
                return;
            default:
                return;
        }
    }

    /**
     * Any number outside 1 to 9 returns zoom_in.
     */
    public int getRandomAnimation(int animNum) {
        switch (animNum) {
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

    public void onClick(View v) {
    }
}
