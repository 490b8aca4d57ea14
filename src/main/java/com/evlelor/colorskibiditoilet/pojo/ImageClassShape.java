/*
 * Holds an image's shape id, object id, completed-object id, a sound identifier kept as a String,
 * and a shape type.
 */
package com.evlelor.colorskibiditoilet.pojo;

public class ImageClassShape {
    int imageShapeId;
    int imageShapeObjectId;
    /**
     * This is a String, unlike the other ids in this class, which are ints.
     */
    String ShapeSoundId;
    int ShapeType;
    int imageShapeObjectCompleteId;

    /**
     * Argument order is shape id, object id, completed-object id, sound string, then type; the
     * completed id comes third here but is declared last among the fields. The capitalised fields
     * are assigned without this because their names differ from the parameters by case.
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
}
