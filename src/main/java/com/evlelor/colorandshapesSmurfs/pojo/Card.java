package com.evlelor.colorandshapesSmurfs.pojo;

import android.widget.ImageView;

/**
 * One turned card of the memory game: its view and its column x and row y on the board.
 */
public class Card {

    public int x;
    public int y;
    public ImageView button;

    public Card(ImageView button, int x, int y) {
        this.x = x;
        this.y = y;
        this.button = button;
    }
}
