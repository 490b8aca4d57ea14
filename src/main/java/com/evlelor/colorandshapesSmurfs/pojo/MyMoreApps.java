package com.evlelor.colorandshapesSmurfs.pojo;

/**
 * One entry of the "more apps" list: a drawable id and the app's package name in the store.
 */
public class MyMoreApps {

    int imageName;
    String linkName;

    public MyMoreApps(int imageName, String linkName) {
        this.imageName = imageName;
        this.linkName = linkName;
    }

    public int getImageName() {
        return imageName;
    }

    public String getLinkName() {
        return linkName;
    }
}
