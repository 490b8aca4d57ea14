/*
 * Groups an image's resource id, a sound flag and sound id, a name, and a list of Integer values.
 * All five come from the constructor and have getters and setters.
 */
package com.evlelor.colorskibiditoilet.pojo;

import java.util.ArrayList;

public class ImageClassCollection {
    int imageResourceId;
    boolean imageSoundIdFlag;
    int imageSoundId;
    int imageName;
    ArrayList<Integer> imageCollectionArr;

    public ImageClassCollection(int imageResourceId, boolean imageSoundIdFlag, int imageSoundId, int imageName, ArrayList<Integer> imageCollectionArr) {
        this.imageResourceId = imageResourceId;
        this.imageSoundIdFlag = imageSoundIdFlag;
        this.imageSoundId = imageSoundId;
        this.imageName = imageName;
        // Stores the caller's list reference, not a copy, so later changes to that list show
        // through getImageCollectionArr, and the getter hands out the same list; a null list is
        // kept as null.
        this.imageCollectionArr = imageCollectionArr;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public boolean isImageSoundIdFlag() {
        return imageSoundIdFlag;
    }

    public void setImageSoundIdFlag(boolean imageSoundIdFlag) {
        this.imageSoundIdFlag = imageSoundIdFlag;
    }

    public int getImageSoundId() {
        return imageSoundId;
    }

    public void setImageSoundId(int imageSoundId) {
        this.imageSoundId = imageSoundId;
    }

    public int getImageName() {
        return imageName;
    }

    public void setImageName(int imageName) {
        this.imageName = imageName;
    }

    public ArrayList<Integer> getImageCollectionArr() {
        return imageCollectionArr;
    }

    public void setImageCollectionArr(ArrayList<Integer> imageCollectionArr) {
        this.imageCollectionArr = imageCollectionArr;
    }
}
