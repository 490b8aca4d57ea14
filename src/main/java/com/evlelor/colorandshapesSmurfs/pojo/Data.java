/*
 * Holds one mutable record of three ints, a text value and a clicked flag. The constructor fills
 * every field except clicked, which starts false.
 */
package com.evlelor.colorandshapesSmurfs.pojo;

public class Data {
    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int imageId;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String txt;

    public int getColorSeq() {
        return colorSeq;
    }

    public void setColorSeq(int colorSeq) {
        this.colorSeq = colorSeq;
    }

    public int colorSeq;

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    /**
     * Unlike the other fields, colorId has package access, so outside this package it is reached
     * only through its getter and setter.
     */
    int colorId;

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean clicked = false;
    /**
     * Arguments come in the order colorSeq, imageId, txt, colorId, which differs from the field
     * order, so callers must match positions.
     */
    public Data(int colorSeq, int imageId, String txt, int colorId) {
        this.imageId=imageId;
        this.txt=txt;
        this.colorSeq=colorSeq;
        this.colorId=colorId;
    }
}
