/*
 * Plain holder for an image's resource id, two sound ids with their boolean flags, a name, a
 * background color and a type. The constructor sets all eight values, and each has a getter and a
 * setter. There is no logic or validation: values are stored and returned exactly as given.
 */
package com.evlelor.colorskibiditoilet.pojo;

public class ImageClass {
     int imageResourceId;
     /**
      * The constructor places each boolean flag beside an int id, but nothing here checks one
      * against the other, so a false flag does not clear or change its id.
      */
     boolean imageSoundIdFlag;
     int imageSoundId;
     boolean imageNameSoundIDFlag;
     int imageNameSoundID;
     int imageName;
     int imageBackgroundColor;
     /**
      * The capitalised field name differs from the parameter imageType only in case, and Java
      * treats them as separate names, so assignments to it need no this qualifier.
      */
     int ImageType;

    /**
     * Argument order follows the field order above; every argument after the first boolean is an
     * int except the second flag, so swapped ints compile without error.
     */
    public ImageClass(int imageResourceId, boolean imageSoundIdFlag, int imageSoundId, boolean imageNameSoundIDFlag, int imageNameSoundID, int imageName, int imageBackgroundColor, int imageType) {
        this.imageResourceId = imageResourceId;
        this.imageSoundIdFlag = imageSoundIdFlag;
        this.imageSoundId = imageSoundId;
        this.imageNameSoundIDFlag = imageNameSoundIDFlag;
        this.imageNameSoundID = imageNameSoundID;
        this.imageName = imageName;
        this.imageBackgroundColor = imageBackgroundColor;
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
