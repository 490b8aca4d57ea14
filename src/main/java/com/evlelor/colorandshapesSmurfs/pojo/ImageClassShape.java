/*
 * Stores four ints and one String supplied at construction. Each has a getter and a setter that
 * pass values through unchanged.
 */
package com.evlelor.colorandshapesSmurfs.pojo;

public class ImageClassShape {
    int imageShapeId;
    int imageShapeObjectId;

    /**
     * The argument order is shape id, object id, complete id, sound id, type.
     * imageShapeObjectCompleteId comes third here but is declared last among the fields.
     */
    public ImageClassShape(int imageShapeId, int imageShapeObjectId, int imageShapeObjectCompleteId, String shapeSoundId, int shapeType) {
        this.imageShapeId = imageShapeId;
        this.imageShapeObjectId = imageShapeObjectId;
        ShapeSoundId = shapeSoundId;
        ShapeType = shapeType;
        this.imageShapeObjectCompleteId = imageShapeObjectCompleteId;
    }

    public int getImageShapeId() {
        return imageShapeId;
    }

    public void setImageShapeId(int imageShapeId) {
        this.imageShapeId = imageShapeId;
    }

    public int getImageShapeObjectId() {
        return imageShapeObjectId;
    }

    public void setImageShapeObjectId(int imageShapeObjectId) {
        this.imageShapeObjectId = imageShapeObjectId;
    }

    public String getShapeSoundId() {
        return ShapeSoundId;
    }

    public void setShapeSoundId(String shapeSoundId) {
        ShapeSoundId = shapeSoundId;
    }

    /**
     * ShapeType and ShapeSoundId start with capitals, so the constructor and setters assign them
     * without this.
     */
    public int getShapeType() {
        return ShapeType;
    }

    public void setShapeType(int shapeType) {
        ShapeType = shapeType;
    }

    public int getImageShapeObjectCompleteId() {
        return imageShapeObjectCompleteId;
    }

    public void setImageShapeObjectCompleteId(int imageShapeObjectCompleteId) {
        this.imageShapeObjectCompleteId = imageShapeObjectCompleteId;
    }

    /**
     * ShapeSoundId is a String, unlike the int fields, so it may hold null, and getShapeSoundId
     * then returns null.
     */
    String ShapeSoundId;
    int ShapeType;
    int imageShapeObjectCompleteId;


}
