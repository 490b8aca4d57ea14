/*
 * Groups five ints fixed at construction. Each is returned by its getter and can be replaced by
 * its setter without any validation.
 */
package com.evlelor.colorandshapesSmurfs.pojo;

public class ImageClassColor {
    int imageColorId;
    int imageColorObjectId;
    int colorSoundId;
    int colorObjectSoundID;
    int imageColorObjectCompleteId;

    /**
     * The third argument is imageColorObjectCompleteId, ahead of colorSoundId and
     * colorObjectSoundID, although that field is declared last. All five are ints, so a misordered
     * call compiles and stores values in the wrong fields.
     */
    public ImageClassColor(int imageColorId, int imageColorObjectId, int imageColorObjectCompleteId, int colorSoundId, int colorObjectSoundID) {
        this.imageColorId = imageColorId;
        this.imageColorObjectId = imageColorObjectId;
        this.colorSoundId = colorSoundId;
        this.colorObjectSoundID = colorObjectSoundID;
        this.imageColorObjectCompleteId = imageColorObjectCompleteId;
    }

    public int getImageColorId() {
        return imageColorId;
    }

    public void setImageColorId(int imageColorId) {
        this.imageColorId = imageColorId;
    }

    public int getImageColorObjectId() {
        return imageColorObjectId;
    }

    public void setImageColorObjectId(int imageColorObjectId) {
        this.imageColorObjectId = imageColorObjectId;
    }

    public int getColorSoundId() {
        return colorSoundId;
    }

    public void setColorSoundId(int colorSoundId) {
        this.colorSoundId = colorSoundId;
    }

    public int getColorObjectSoundID() {
        return colorObjectSoundID;
    }

    public void setColorObjectSoundID(int colorObjectSoundID) {
        this.colorObjectSoundID = colorObjectSoundID;
    }

    /**
     * Returns the value passed third to the constructor, or the last one given to
     * setImageColorObjectCompleteId.
     */
    public int getImageColorObjectCompleteId() {
        return imageColorObjectCompleteId;
    }

    public void setImageColorObjectCompleteId(int imageColorObjectCompleteId) {
        this.imageColorObjectCompleteId = imageColorObjectCompleteId;
    }
}
