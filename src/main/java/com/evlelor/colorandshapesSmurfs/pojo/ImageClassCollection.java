/*
 * Keeps four scalar values and a list of Integer values, all supplied to the constructor, and
 * exposes each through a plain getter and setter pair.
 */
package com.evlelor.colorandshapesSmurfs.pojo;

import java.util.ArrayList;

public class ImageClassCollection {
    int imageResourceId;
    boolean imageSoundIdFlag;
    int imageSoundId;

    public ImageClassCollection(int imageResourceId, boolean imageSoundIdFlag, int imageSoundId, int imageName, ArrayList<Integer> imageCollectionArr) {
        this.imageResourceId = imageResourceId;
        this.imageSoundIdFlag = imageSoundIdFlag;
        this.imageSoundId = imageSoundId;
        this.imageName = imageName;
        // The list reference is stored as passed, not copied. Later changes the caller makes to
        // that list, or to the one returned by getImageCollectionArr, are therefore visible
        // through this object, and a null list stays null.
        this.imageCollectionArr = imageCollectionArr;
    }

    int imageName;
    ArrayList<Integer> imageCollectionArr ;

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

    /**
     * Replaces only the stored reference; the previously held list object is left as it was.
     */
    public void setImageCollectionArr(ArrayList<Integer> imageCollectionArr) {
        this.imageCollectionArr = imageCollectionArr;
    }
}
