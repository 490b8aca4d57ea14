/*
 * Bundles eight values given at construction into a mutable holder: five ints and two booleans,
 * each boolean placed just before the int it pairs with in the constructor's argument list. Every
 * getter returns its field unchanged and every setter overwrites it without checks. Nothing ties a
 * flag to its int, so callers decide how to read each pair.
 */
package com.evlelor.colorandshapesSmurfs.pojo;

public class ImageClass {
    int imageResourceId;
    /**
     * imageSoundIdFlag and imageNameSoundIDFlag are stored independently of imageSoundId and
     * imageNameSoundID; setting a flag to false leaves the matching int in place.
     */
    boolean imageSoundIdFlag;
    int imageSoundId;
    boolean imageNameSoundIDFlag;
    int imageNameSoundID;

    /**
     * Arguments are positional. imageName, imageBackgroundColor and imageType come last, after the
     * two flag and int pairs, so swapping any two ints still compiles.
     */
    public ImageClass(int imageResourceId, boolean imageSoundIdFlag, int imageSoundId, boolean imageNameSoundIDFlag, int imageNameSoundID, int imageName, int imageBackgroundColor, int imageType) {
        this.imageResourceId = imageResourceId;
        this.imageSoundIdFlag = imageSoundIdFlag;
        this.imageSoundId = imageSoundId;
        this.imageNameSoundIDFlag = imageNameSoundIDFlag;
        this.imageNameSoundID = imageNameSoundID;
        this.imageName = imageName;
        this.imageBackgroundColor = imageBackgroundColor;
        // The field is spelled ImageType, so it differs from the parameter imageType and needs no
        // this qualifier; the same holds in setImageType.
        ImageType = imageType;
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

    public boolean isImageNameSoundIDFlag() {
        return imageNameSoundIDFlag;
    }

    public void setImageNameSoundIDFlag(boolean imageNameSoundIDFlag) {
        this.imageNameSoundIDFlag = imageNameSoundIDFlag;
    }

    public int getImageNameSoundID() {
        return imageNameSoundID;
    }

    public void setImageNameSoundID(int imageNameSoundID) {
        this.imageNameSoundID = imageNameSoundID;
    }

    int imageName;
    int imageBackgroundColor;
    int ImageType;

    public int getImageBackgroundColor() {
        return imageBackgroundColor;
    }

    public void setImageBackgroundColor(int imageBackgroundColor) {
        this.imageBackgroundColor = imageBackgroundColor;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public int getImageName() {
        return imageName;
    }

    public void setImageName(int imageName) {
        this.imageName = imageName;
    }

    public int getImageType() {
        return ImageType;
    }

    public void setImageType(int imageType) {
        ImageType = imageType;
    }


}
