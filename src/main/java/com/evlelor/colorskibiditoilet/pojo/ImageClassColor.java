/*
 * Holds five int ids for one coloring entry: a color, an object, a completed object, and two
 * sounds. The class only stores values and has no logic.
 */
package com.evlelor.colorskibiditoilet.pojo;

public class ImageClassColor {
    int imageColorId;
    int imageColorObjectId;
    int colorSoundId;
    int colorObjectSoundID;
    int imageColorObjectCompleteId;
    /**
     * The constructor's order differs from the field order: imageColorObjectCompleteId is the
     * third argument, before the two sound ids. Because all five are ints, a call that follows the
     * field order still compiles but stores values in the wrong fields.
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

    public int getImageColorObjectCompleteId() {
        return imageColorObjectCompleteId;
    }

    public void setImageColorObjectCompleteId(int imageColorObjectCompleteId) {
        this.imageColorObjectCompleteId = imageColorObjectCompleteId;
    }
}
