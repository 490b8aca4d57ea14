/*
 * Holds seven numbered ints, octopus1 through octopus7, plus octopusColorSound. The constructor
 * sets all of them in that same order, and each can be read and written on its own. The numbered
 * values are separate fields rather than an array, so code that walks them must call each getter
 * by name.
 */
package com.evlelor.colorandshapesSmurfs.pojo;

public class ImageClassOctopus {
    int octopus1;

    public int getOctopus1() {
        return octopus1;
    }

    public void setOctopus1(int octopus1) {
        this.octopus1 = octopus1;
    }

    public int getOctopus2() {
        return octopus2;
    }

    public void setOctopus2(int octopus2) {
        this.octopus2 = octopus2;
    }

    public int getOctopus3() {
        return octopus3;
    }

    public void setOctopus3(int octopus3) {
        this.octopus3 = octopus3;
    }

    public int getOctopus4() {
        return octopus4;
    }

    public void setOctopus4(int octopus4) {
        this.octopus4 = octopus4;
    }

    public int getOctopus5() {
        return octopus5;
    }

    public void setOctopus5(int octopus5) {
        this.octopus5 = octopus5;
    }

    public int getOctopus6() {
        return octopus6;
    }

    public void setOctopus6(int octopus6) {
        this.octopus6 = octopus6;
    }

    public int getOctopus7() {
        return octopus7;
    }

    public void setOctopus7(int octopus7) {
        this.octopus7 = octopus7;
    }

    public int getOctopusColorSound() {
        return octopusColorSound;
    }

    public void setOctopusColorSound(int octopusColorSound) {
        this.octopusColorSound = octopusColorSound;
    }

    /**
     * These fields are declared after the accessors that use them; in Java, field placement within
     * a class does not affect those getters and setters.
     */
    int octopus2;
    int octopus3;
    int octopus4;
    int octopus5;
    int octopus6;
    int octopus7;
    int octopusColorSound;

    /**
     * Parameters map one to one onto the fields in numeric order, with octopusColorSound last.
     * Nothing checks the values, so any int, including zero or a negative number, is stored as
     * given.
     */
    public ImageClassOctopus(int octopus1, int octopus2, int octopus3, int octopus4, int octopus5, int octopus6, int octopus7, int octopusColorSound) {
        this.octopus1 = octopus1;
        this.octopus2 = octopus2;
        this.octopus3 = octopus3;
        this.octopus4 = octopus4;
        this.octopus5 = octopus5;
        this.octopus6 = octopus6;
        this.octopus7 = octopus7;
        this.octopusColorSound = octopusColorSound;
    }
}
