/*
 * Builds one page of a shape flash card: two images with a caption, each of which animates and
 * plays a sound when tapped. A factory method packs the card's resource ids and flags into the
 * fragment's arguments, and onCreate copies them back into fields. onCreateView loads the images
 * with Glide and sets the caption in a font from the assets. onViewCreated then attaches the tap
 * handlers. Each tap draws one random number, and that number picks both the animation and, when
 * the card's flag is off, the fallback sound, played through the media player held by
 * FlashCardShape.mContext.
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
import com.evlelor.colorandshapesSmurfs.flashcards.FlashCardShape;
import com.evlelor.colorskibiditoilet.R;

import java.util.Random;

/**
 * Every field below except the views, animation and font is filled from the arguments bundle in
 * onCreate, so their values survive the fragment being recreated.
 */
public class MyImageFragmentShape extends Fragment implements View.OnClickListener {
    private int page;
    int imageResourceId;
    int imageSoundId;
    boolean imageSoundIdFlag;
    boolean imageNameSoundIDFlag;
    int imageNameSoundID;
    ImageView imageView, imageView2;
    Animation tapAnimation;
    private Typeface font;
    int imageName;
    int imageBackgroundColor;
    int imageType;
    Random random;

    /**
     * Each parameter goes into the bundle under a key that onCreate reads back, so a renamed key
     * here must be renamed there too. Note that page is stored under "position", not "page".
     */
    public static MyImageFragmentShape newInstance(int page, int imageResourceId, boolean imageSoundIdFlag, int imageSoundId, boolean imageNameSoundIDFlag, int imageNameSoundID, int imageName, int imageBackgroundColor, int imageType) {
        MyImageFragmentShape fragment = new MyImageFragmentShape();
        Bundle arguments = new Bundle();
        arguments.putInt("position", page);
        arguments.putInt("imageResourceId", imageResourceId);
        arguments.putBoolean("imageSoundIdFlag", imageSoundIdFlag);
        arguments.putInt("imageSoundId", imageSoundId);
        arguments.putBoolean("imageNameSoundIDFlag", imageNameSoundIDFlag);
        arguments.putInt("imageNameSoundID", imageNameSoundID);
        arguments.putInt("imageName", imageName);
        arguments.putInt("imageBackgroundColor", imageBackgroundColor);
        arguments.putInt("imageType", imageType);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor and restores their
     * arguments, which is why all card data travels in the bundle and not through constructor
     * parameters.
     */
    public MyImageFragmentShape() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be built through
        // newInstance. A missing key yields 0 or false.
        page = getArguments().getInt("position", 0);
        imageResourceId = getArguments().getInt("imageResourceId", 0);
      
        imageSoundIdFlag = getArguments().getBoolean("imageSoundIdFlag", false);
        imageSoundId = getArguments().getInt("imageSoundId", 0);
        imageNameSoundIDFlag = getArguments().getBoolean("imageNameSoundIDFlag", false);
        imageNameSoundID = getArguments().getInt("imageNameSoundID", 0);

        imageName = getArguments().getInt("imageName", 0);
        imageBackgroundColor = getArguments().getInt("imageBackgroundColor", 0);
        imageType = getArguments().getInt("imageType", 0);
        // A single Random per fragment is shared by both tap listeners.
        random = new Random();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.my_image_fragment_shape, container, false);
        imageView = (ImageView) view.findViewById(R.id.imageView1);
        // The Glide context comes from the static FlashCardShape.mContext rather than from this
        // fragment.
        Glide.with(FlashCardShape.mContext).load(imageResourceId).into(imageView);
        imageView2 = (ImageView) view.findViewById(R.id.imageView2);
        // The integer page, read from the "position" argument, is what Glide loads into the second
        // image.
        Glide.with(FlashCardShape.mContext).load(page).into(imageView2);

        TextView tv = (TextView) view.findViewById(R.id.tvAnimalName);
        // The typeface is read from the app assets every time the view is created, so english.ttf
        // must be present there.
        font = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "english.ttf");
        tv.setTypeface(font);
        // imageName is a string resource id, so the default of 0 would make getString throw
        // Resources.NotFoundException.
        tv.setText(getResources().getString(imageName));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The listeners are attached here because onCreateView, which runs first, is what assigns
        // imageView and imageView2.
        super.onViewCreated(view, savedInstanceState);


        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Whatever is playing is stopped first, so quick repeated taps do not layer
                // sounds.
                FlashCardShape.mContext.mediaPlayer.StopMp();

                // nextInt(9) gives 0..8, so randomAnimNum is 1..9. The same randomAnimNum picks both
                // the animation and the fallback sound; for example, randomAnimNum = 2 gives
                // clockwise with random_anim_boing.
                int randomAnimNum = random.nextInt(9) + 1;
                int animId = getRandomAnimation(randomAnimNum);
                tapAnimation = AnimationUtils.loadAnimation(getActivity(), animId);
                imageView.startAnimation(tapAnimation);

                // When imageNameSoundIDFlag is set, the card's own name sound replaces the random
                // effect. The animation still plays either way.
                if (imageNameSoundIDFlag) {
                    FlashCardShape.mContext.mediaPlayer.playSound(imageNameSoundID);
                } else {

                    randomSoundPlay(randomAnimNum);


                }

            }
        });

        // This listener mirrors the first one but uses imageSoundIdFlag and imageSoundId. It draws
        // its own random number, for example 7, which gives shake with random_whish.
        imageView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FlashCardShape.mContext.mediaPlayer.StopMp();

                int randomAnimNum = random.nextInt(9) + 1;
                int animId = getRandomAnimation(randomAnimNum);
                tapAnimation = AnimationUtils.loadAnimation(getActivity(), animId);
                imageView2.startAnimation(tapAnimation);
                if (imageSoundIdFlag) {
                    FlashCardShape.mContext.mediaPlayer.playSound(imageSoundId);
                } else {
                    randomSoundPlay(randomAnimNum);

                }

            }
        });

    }


    /**
     * For example, num = 4 plays random_effect_sparkle. A number outside 1 to 10 matches no case
     * and plays nothing.
     */
    public void randomSoundPlay(int num) {
        // Plays the sound effect that belongs to the given number
        switch (num) {

            case 1:
                FlashCardShape.mContext.mediaPlayer.playSound(R.raw.random_comical);
                break;
            case 2:
                FlashCardShape.mContext.mediaPlayer.playSound(R.raw.random_anim_boing);
                break;
            case 3:
                FlashCardShape.mContext.mediaPlayer.playSound(R.raw.random_sticky);
                break;
            case 4:
                FlashCardShape.mContext.mediaPlayer.playSound(R.raw.random_effect_sparkle);
                break;
            case 5:
                FlashCardShape.mContext.mediaPlayer.playSound(R.raw.random_gone);
                break;
            case 6:
                FlashCardShape.mContext.mediaPlayer.playSound(R.raw.random_peeking);
                break;
            case 7:
                FlashCardShape.mContext.mediaPlayer.playSound(R.raw.random_whish);
                break;
            case 8:
                FlashCardShape.mContext.mediaPlayer.playSound(R.raw.random_squeaky_pop);
                break;
            case 9:
                FlashCardShape.mContext.mediaPlayer.playSound(R.raw.random_whiparound);
                break;
            case 10:
                FlashCardShape.mContext.mediaPlayer.playSound(R.raw.random_twitch);
                break;
            default:
                break;
        }

    }


    /**
     * Maps 1 to 9 onto animation resource ids, for example 5 gives move and 9 gives slide_up. The
     * result is passed to AnimationUtils.loadAnimation by the tap listeners.
     */
    public int getRandomAnimation(int animNum) {

        // Falls back to zoom_in for any number without its own animation
        int animationPlayed = R.anim.zoom_in;

        switch (animNum) {

            case 1:
                animationPlayed = R.anim.bounce;
                break;
            case 2:
                animationPlayed = R.anim.clockwise;
                break;
            case 3:
                animationPlayed = R.anim.clockwise2;
                break;
            case 4:
                animationPlayed = R.anim.fade_in;
                break;
            case 5:
                animationPlayed = R.anim.move;
                break;
            case 6:
                animationPlayed = R.anim.scale;
                break;
            case 7:
                animationPlayed = R.anim.shake;
                break;
            case 8:
                animationPlayed = R.anim.shake1;
                break;
            case 9:
                animationPlayed = R.anim.slide_up;
                break;

        }

        // The returned id is always a valid animation, because the initial zoom_in value is kept
        // whenever no case matches.
        return animationPlayed;

    }

    @Override
    public void onClick(View v) {

    }

}
