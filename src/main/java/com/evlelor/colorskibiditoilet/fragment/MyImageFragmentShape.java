/*
 * Shows one shape flash card: a fragment that receives image, caption and sound resource ids
 * through an argument bundle, draws two images with Glide and a caption in an asset font, and
 * reacts to taps on either image. newInstance packs the values, onCreate copies them into fields,
 * onCreateView binds the views from those fields, and onViewCreated attaches the tap handlers.
 * Each tap goes through the player held by FlashCardShape.mContext. It draws one number from 1 to
 * 9 that picks an animation and, unless the image has its own flagged sound, a random effect
 * sound.
 */
package com.evlelor.colorskibiditoilet.fragment;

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
import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorskibiditoilet.flashcards.FlashCardShape;

import java.util.Random;

public class MyImageFragmentShape extends Fragment implements View.OnClickListener {

    private int page;
    /**
     * Filled from the arguments in onCreate before any view exists; imageName is a string resource
     * id used as the caption, and each flag decides whether its image plays its own sound or a
     * random effect.
     */
    int imageResourceId,imageSoundId,imageNameSoundID,imageType,imageName,imageBackgroundColor;
    boolean imageSoundIdFlag,imageNameSoundIDFlag;
    ImageView imageView,imageView2;
    private Typeface font;
    Random random;
    /**
     * Replaced with a freshly loaded animation on every tap by either listener.
     */
    Animation tapAnimation;
    // newInstance constructor for creating fragment with arguments
    public static MyImageFragmentShape newInstance(int page, int imageResourceId, boolean imageSoundIdFlag,
                                              int imageSoundId, boolean imageNameSoundIDFlag, int imageNameSoundID,
                                              int imageName, int imageBackgroundColor, int imageType) {
        MyImageFragmentShape fragmentFirst = new MyImageFragmentShape();
        // Keys written here must match those read back in onCreate; a mismatched key silently
        // falls back to the default there.
        Bundle args = new Bundle();
        args.putInt("position", page);
        args.putInt("imageResourceId",imageResourceId);
        args.putBoolean("imageSoundIdFlag",imageSoundIdFlag);
        args.putInt("imageSoundId",imageSoundId);
        args.putBoolean("imageNameSoundIDFlag",imageNameSoundIDFlag);
        args.putInt("imageNameSoundID",imageNameSoundID);
        args.putInt("imageName",imageName);
        args.putInt("imageBackgroundColor",imageBackgroundColor);
        args.putInt("imageType",imageType);

        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment must be built through
        // newInstance; any missing key yields 0 or false.
        page = getArguments().getInt("position", 0);
        imageResourceId = getArguments().getInt("imageResourceId", 0);
        imageSoundIdFlag = getArguments().getBoolean("imageSoundIdFlag", false);
        imageSoundId = getArguments().getInt("imageSoundId", 0);
        imageNameSoundIDFlag = getArguments().getBoolean("imageNameSoundIDFlag", false);
        imageNameSoundID = getArguments().getInt("imageNameSoundID", 0);
        imageName = getArguments().getInt("imageName", 0);
        imageBackgroundColor = getArguments().getInt("imageBackgroundColor", 0);
        imageType = getArguments().getInt("imageType", 0);


        // Shared by both tap handlers so each tap draws a new number.
        random = new Random();
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_image_fragment_shape, container, false);

        imageView = (ImageView) view.findViewById(R.id.imageView1);
        // Glide is bound to the static FlashCardShape.mContext rather than this fragment, so that
        // host has to be set before this view is inflated.
        Glide.with(FlashCardShape.mContext).load(imageResourceId).into(imageView);

        imageView2 = (ImageView) view.findViewById(R.id.imageView2);
        // The value passed as page is handed to Glide as a resource id for the second image.
        Glide.with(FlashCardShape.mContext).load(page).into(imageView2);

        TextView tvAnimalName = (TextView) view.findViewById(R.id.tvAnimalName);

        // The typeface is read from the asset file english.ttf each time the view is created.
        font = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "english.ttf");
        tvAnimalName.setTypeface(font);


        // imageName must be a valid string resource id; the default 0 from a missing argument
        // would not resolve.
        tvAnimalName.setText(getResources().getString(imageName));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared player is told to stop before this tap starts its animation and
                // sound.
                FlashCardShape.mContext.mediaPlayer.StopMp();

                // nextInt(9) + 1 gives 1 to 9, and the same number drives both the animation and
                // the random sound, so for example 3 gives clockwise2 together with random_sticky.
                int randomAnimNum = random.nextInt(9) + 1;

                int animId = getRandomAnimation(randomAnimNum);
                tapAnimation = AnimationUtils.loadAnimation(getActivity(), animId);
                imageView.startAnimation(tapAnimation);

                // When the name sound flag is set, that sound plays instead of the random effect,
                // while the animation is still random.
                if(imageNameSoundIDFlag){
                    FlashCardShape.mContext.mediaPlayer.playSound(imageNameSoundID);
                }else{
                    randomSoundPlay(randomAnimNum);
                }
            }
        });

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlashCardShape.mContext.mediaPlayer.StopMp();

                // Same flow as the first image, but gated by imageSoundIdFlag and imageSoundId.
                int randomAnimNum = random.nextInt(9) + 1;

                int animId = getRandomAnimation(randomAnimNum);
                tapAnimation = AnimationUtils.loadAnimation(getActivity(), animId);
                imageView2.startAnimation(tapAnimation);
                if(imageSoundIdFlag){
                    FlashCardShape.mContext.mediaPlayer.playSound(imageSoundId);
                }else{
                    randomSoundPlay(randomAnimNum);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Maps 1 to 10 onto effect sounds; any other number matches no case and plays nothing.
     */
    public void randomSoundPlay(int num){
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
        }
    }

    /**
     * Maps a number onto an animation resource; 0 and every unmatched value fall through to
     * zoom_in, so a valid animation id is returned for any input.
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
            case 0:
                return R.anim.zoom_in;
            default:
                return R.anim.zoom_in;
        }

    }
}
