/*
 * Color flash card page, built like MyImageFragment but tied to FlashCardColor: newInstance stores
 * the card's resources as fragment arguments, onCreate reads them back, and onCreateView loads the
 * picture with Glide and writes the name in the english.ttf font. Tapping the picture stops the
 * shared player of FlashCardColor.mContext, starts a random animation and plays either the card's
 * sound or a random effect picked by the same number. Exceptions from image, font or name lookup
 * are not caught here.
 */
package com.evlelor.colorskibiditoilet.fragment;

import android.annotation.SuppressLint;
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
import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorskibiditoilet.flashcards.FlashCardColor;

import java.util.Random;

public class MyImageFragmentColor extends Fragment implements View.OnClickListener {
    private int page;
    int imageResourceId;
    boolean imageSoundIdFlag;
    int imageSoundId;
    boolean imageNameSoundIDFlag;
    int imageNameSoundID;
    int imageBackgroundColor;
    int imageName;
    int imageType;
    ImageView imageView, imageView2;
    Animation tapAnimation;
    Random random;
    private Typeface font;


    /**
     * The sound id parameter is stored under the key imageSoundId; keys must match those read in
     * onCreate, and the Bundle lets the framework restore them on recreation.
     */
    public static MyImageFragmentColor newInstance(int page, int imageId, boolean imageSoundIdFlag, int imageSound, boolean imageNameSoundIDFlag,
                                                   int imageNameSoundID, int imageName, int imageBackgroundColor,
                                                   int imageType) {
        MyImageFragmentColor fragment = new MyImageFragmentColor();
        Bundle args = new Bundle();
        args.putInt("position", page);
        args.putInt("imageResourceId", imageId);
        args.putBoolean("imageSoundIdFlag", imageSoundIdFlag);
        args.putInt("imageSoundId", imageSound);

        args.putBoolean("imageNameSoundIDFlag", imageNameSoundIDFlag);
        args.putInt("imageNameSoundID", imageNameSoundID);

        args.putInt("imageName", imageName);
        args.putInt("imageBackgroundColor", imageBackgroundColor);
        args.putInt("imageType", imageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys yield 0 or false instead of failing.
        page = getArguments().getInt("position", 0);
        imageResourceId = getArguments().getInt("imageResourceId", 0);

        imageSoundIdFlag = getArguments().getBoolean("imageSoundIdFlag", false);
        imageSoundId = getArguments().getInt("imageSoundId", 0);



        imageNameSoundIDFlag = getArguments().getBoolean("imageNameSoundIDFlag", false);
        imageNameSoundID = getArguments().getInt("imageNameSoundID", 0);

        imageName = getArguments().getInt("imageName", 0);
        imageBackgroundColor = getArguments().getInt("imageBackgroundColor", 0);
        imageType = getArguments().getInt("imageType", 0);
        random = new Random();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.my_image_fragment, container,
                false);
        imageView = view.findViewById(R.id.imageView1);

        // Glide is bound to FlashCardColor.mContext, the static activity reference, rather than to
        // this fragment.
        Glide
                .with(FlashCardColor.mContext)
                .load(imageResourceId)
                .into(imageView);

        TextView textView = (TextView) view.findViewById(R.id.tvAnimalName);
        // english.ttf is read from the app's assets each time the view is created.
        font = Typeface.createFromAsset(getActivity().getApplicationContext()
                .getAssets(), "english.ttf");
        textView.setTypeface(font);
        // imageName holds a string resource id; a missing argument leaves 0, which getString
        // cannot resolve.
        textView.setText(getResources().getString(imageName));

        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Silences the player first so the sound of a previous card or tap does not
                // overlap.
                FlashCardColor.mContext.mediaPlayer.StopMp();
                // nextInt(9) gives 0 to 8, so randomAnimNum is 1 to 9. The zoom_in default and sound
                // case 10 are never chosen here. The same randomAnimNum picks both the animation and
                // the fallback sound.
                int randomAnimNum = random.nextInt(10 - 1) + 1;
                int resPackId = getRandomAnimation(randomAnimNum);
                tapAnimation = AnimationUtils
                        .loadAnimation(getActivity(), resPackId);
                imageView.startAnimation(tapAnimation);
                // A card with its sound flag set always plays its own sound; otherwise the effect
                // matches the animation number, for example 3 gives clockwise2 with random_sticky.
                if(imageSoundIdFlag){
                    FlashCardColor.mContext.mediaPlayer
                            .playSound(imageSoundId);
                }else{
                    randomSoundPlay(randomAnimNum);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Numbers 1 to 10 each map to one effect; anything else plays nothing.
     */
    public void randomSoundPlay(int num) {
        switch (num) {

            case 1:
                FlashCardColor.mContext.mediaPlayer
                        .playSound(R.raw.random_comical);
                break;

            case 2:
                FlashCardColor.mContext.mediaPlayer
                        .playSound(R.raw.random_anim_boing);
                break;

            case 3:
                FlashCardColor.mContext.mediaPlayer
                        .playSound(R.raw.random_sticky);
                break;

            case 4:
                FlashCardColor.mContext.mediaPlayer
                        .playSound(R.raw.random_effect_sparkle);
                break;

            case 5:
                FlashCardColor.mContext.mediaPlayer
                        .playSound(R.raw.random_gone);
                break;
            case 6:
                FlashCardColor.mContext.mediaPlayer
                        .playSound(R.raw.random_peeking);
                break;
            case 7:
                FlashCardColor.mContext.mediaPlayer
                        .playSound(R.raw.random_whish);
                break;
            case 8:
                FlashCardColor.mContext.mediaPlayer
                        .playSound(R.raw.random_squeaky_pop);
                break;
            case 9:
                FlashCardColor.mContext.mediaPlayer
                        .playSound(R.raw.random_whiparound);
                break;
            case 10:
                FlashCardColor.mContext.mediaPlayer
                        .playSound(R.raw.random_twitch);
                break;

            default:
                break;
        }
    }

    /**
     * Numbers 1 to 9 pick an animation and every other value falls to zoom_in; for example 5 gives
     * move.
     */
    public int getRandomAnimation(int animNum) {
        int resPackId = R.anim.clockwise;
        switch (animNum) {

            case 1:
                resPackId = R.anim.bounce;
                break;
            case 2:
                resPackId = R.anim.clockwise;
                break;
            case 3:
                resPackId = R.anim.clockwise2;
                break;
            case 4:
                resPackId = R.anim.fade_in;
                break;

            case 5:
                resPackId = R.anim.move;
                break;
            case 6:
                resPackId = R.anim.scale;
                break;
            case 7:
                resPackId = R.anim.shake;
                break;
            case 8:
                resPackId = R.anim.shake1;
                break;
            case 9:
                resPackId = R.anim.slide_up;
                break;

            default:
                resPackId = R.anim.zoom_in;
                break;
        }
        return resPackId;
    }

}
