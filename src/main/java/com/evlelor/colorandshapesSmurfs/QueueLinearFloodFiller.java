package com.evlelor.colorandshapesSmurfs;

import android.graphics.Color;

import com.evlelor.colorandshapesSmurfs.constants.MyConstant;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Queue-based scan-line flood fill over MyConstant.pixels, the drawWidth x drawHeight copy of the
 * drawing that DrawingPicture takes before and writes back after floodFill. A pixel is fillable
 * when each of its channels is within tolerance of targetColor's. The touched pixel itself always
 * takes newColor, so a touch on a gray outline pixel still fills the white area around it.
 */
public class QueueLinearFloodFiller {

    private int targetColor;
    private int newColor;
    private int tolerance = 0;

    private int[] pixels;
    private int width;
    private int height;
    private boolean[] checked;
    // each entry is {startX, endX, y} of a filled run of one row
    private Queue<int[]> ranges = new LinkedList<>();

    public QueueLinearFloodFiller(int targetColor, int newColor) {
        this.targetColor = targetColor;
        this.newColor = newColor;
    }

    public void setTolerance(int tolerance) {
        this.tolerance = tolerance;
    }

    public void floodFill(int x, int y) {
        pixels = MyConstant.pixels;
        width = MyConstant.drawWidth;
        height = MyConstant.drawHeight;
        checked = new boolean[width * height];

        linearFill(x, y);
        while (!ranges.isEmpty()) {
            int[] range = ranges.remove();
            for (int i = range[0]; i <= range[1]; i++) {
                if (range[2] > 0 && isFillable((range[2] - 1) * width + i)) {
                    linearFill(i, range[2] - 1);
                }
                if (range[2] < height - 1 && isFillable((range[2] + 1) * width + i)) {
                    linearFill(i, range[2] + 1);
                }
            }
        }
    }

    /**
     * Fills (x, y) and the fillable pixels left and right of it in the same row, and queues that
     * run so the rows above and below get checked.
     */
    private void linearFill(int x, int y) {
        int row = y * width;
        int left = x;
        do {
            pixels[row + left] = newColor;
            checked[row + left] = true;
            left--;
        } while (left >= 0 && isFillable(row + left));

        int right = x + 1;
        while (right < width && isFillable(row + right)) {
            pixels[row + right] = newColor;
            checked[row + right] = true;
            right++;
        }
        ranges.add(new int[]{left + 1, right - 1, y});
    }

    private boolean isFillable(int index) {
        if (checked[index]) {
            return false;
        }
        int color = pixels[index];
        return Math.abs(Color.alpha(color) - Color.alpha(targetColor)) <= tolerance
                && Math.abs(Color.red(color) - Color.red(targetColor)) <= tolerance
                && Math.abs(Color.green(color) - Color.green(targetColor)) <= tolerance
                && Math.abs(Color.blue(color) - Color.blue(targetColor)) <= tolerance;
    }
}
