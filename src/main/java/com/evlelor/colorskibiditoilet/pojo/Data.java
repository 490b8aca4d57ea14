/*
 * Holds one item's sequence number, image id, text and color id, plus a clicked flag that starts
 * false. The constructor sets every field except clicked.
 */
package com.evlelor.colorskibiditoilet.pojo;

public class Data {
    public int colorSeq;
    /**
     * colorId is package-private, unlike the other public fields, so code outside this package
     * reaches it only through getColorId and setColorId.
     */
    int colorId;
    public boolean clicked = false;
    public int imageId;
    public String txt;


    public Data(int colorSeq, int imageId, String txt, int colorId) {
        this.imageId = imageId;
        this.txt = txt;
        this.colorSeq = colorSeq;
        this.colorId = colorId;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getColorSeq() {
        return colorSeq;
    }

    public void setColorSeq(int colorSeq) {
        this.colorSeq = colorSeq;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
