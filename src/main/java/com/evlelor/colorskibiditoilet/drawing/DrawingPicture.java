/*
 * Custom view for a colouring screen. Brush, eraser and pattern strokes are committed to a shared
 * static bitmap, and a bucket tool flood-fills regions of that bitmap. The bitmap and its canvas
 * are created once in onSizeChanged, which then calls DrawActivity's insertBitmap. The outline
 * picture kidBitmap is drawn over the strokes on screen, and it is stamped into the bitmap before
 * a fill so the fill sees its lines. Tool, brush size, colour and the fill's pixel buffer come
 * from static MyConstant fields, so drawCanvas must exist before any touch or startNew call.
 */
package com.evlelor.colorskibiditoilet.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evlelor.colorandshapesSmurfs.QueueLinearFloodFiller;
import com.evlelor.colorskibiditoilet.R;
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorandshapesSmurfs.drawing.DrawActivity;
import com.plattysoft.leonids.ParticleSystem;

public class DrawingPicture extends View {

    /**
     * Outline picture drawn above the strokes on screen; when set, a bucket fill first stamps it
     * into canvasBitmap so its lines bound the fill.
     */
    public Bitmap kidBitmap;
    /**
     * True once kidBitmap has been stamped into canvasBitmap; setKidsImage clears it so the next
     * fill stamps the outline again.
     */
    public boolean kidBitmapDrawn;
    /**
     * Set after each committed brush or eraser stroke, so the next fill re-stamps the outline over
     * any lines the stroke covered.
     */
    public boolean kidBitmapNeedDrawn;
    /**
     * Redraw counter cycling from 0 to 99; dispatchDraw uses it to space out the eraser sound.
     */
    public int gapPlaySound = 0;

    //canvas
    public static Canvas drawCanvas;
    //canvas bitmap
    public static Bitmap canvasBitmap;

    /**
     * Last touch point: the control point for the next curve segment, and the spot where fills
     * start and sparks appear.
     */
    private float mX, mY;


    DrawActivity activity;
    private final DrawingPicture drawingPicture;

    /**
     * The context must be a DrawActivity or the cast fails; the activity supplies the media player
     * used for sounds.
     */
    public DrawingPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (DrawActivity) context;
        this.drawingPicture = this;
        drawEraser = false;
        setupDrawing();
    }

    /**
     * True from the start of a non-bucket stroke until it is committed, so dispatchDraw shows the
     * eraser ring only during a touch.
     */
    private boolean drawEraser;

    private Paint circlePaint;

    public void startNew() {
        kidBitmap = null;
        // Wipes to white, as a fill reads a transparent pixel as a black outline. This needs
        // drawCanvas, which only exists after onSizeChanged has run.
        drawCanvas.drawColor(Color.WHITE);
        invalidate();
    }

    /**
     * Builds the stroke paint with round joins and caps and a corner effect that softens sharp
     * bends, a dithered paint for drawing bitmaps, and the paint for the eraser ring.
     */
    private void setupDrawing() {

        drawPath = new Path();
        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setPathEffect(new CornerPathEffect(10));

        canvasPaint = new Paint(Paint.DITHER_FLAG);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.BLACK);

        setDefaultBrushSize();
    }

    private Paint drawPaint, canvasPaint;
    private Path drawPath;

    /**
     * Writes the shared MyConstant.BRUSH_SIZE, which ACTION_DOWN reapplies to the paint at the
     * start of every stroke.
     */
    private void setDefaultBrushSize() {
        MyConstant.BRUSH_SIZE = MyConstant.TYPE_BRUSH_SIZE1;
        drawPaint.setStrokeWidth(MyConstant.BRUSH_SIZE);
    }

    /**
     * Clears the canvas for a new picture. If the bitmap does not exist yet, it runs onSizeChanged
     * with the stored size, which only builds it on the first such call. Clearing kidBitmapDrawn
     * makes the next fill stamp the outline again.
     */
    public void setKidsImage() {
        invalidate();
        if (canvasBitmap != null) {
            canvasBitmap.eraseColor(Color.WHITE);
        } else {
            onSizeChanged(MyConstant.drawWidth, MyConstant.drawHeight, MyConstant.drawWidth, MyConstant.drawHeight);
        }
        kidBitmapDrawn = false;
    }

    /**
     * Strokes grow in drawPath while the finger moves and are committed to drawCanvas on release.
     * The bucket tool skips down and move, and fills on release at the down point, since only
     * ACTION_DOWN sets mX and mY for it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float touchX = event.getX();
        float touchY = event.getY();
        // The eraser ring in dispatchDraw follows the current touch point.
        MyConstant.eraseX = touchX;
        MyConstant.eraseY = touchY;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                if (MyConstant.SELECTED_TOOL != MyConstant.TYPE_BUCKET) {
                    drawPaint.setStrokeWidth(MyConstant.BRUSH_SIZE);
                    // A pattern stroke keeps the shader set by setPattern and only resets the
                    // colour. The eraser drops any shader and paints white at the eraser width.
                    // Any other stroke uses the current solid colour.
                    if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER || DrawActivity.ispatternClicked) {
                        System.err.println("test--1");
                        if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER) {
                            System.err.println("test--2");
                            drawPaint.setShader(null);
                            drawPaint.setColor(Color.WHITE);
                            drawPaint.setStrokeWidth(MyConstant.ERASER_WIDTH);
                        } else {
                            System.err.println("test--3");
                            drawPaint.setColor(Color.WHITE);
                        }

                    } else {
                        System.err.println("test--4");
                        setPathColor(MyConstant.DRAW_COLOR);
                    }
                    System.err.println("test--5");
                    // Moving to and drawing a line to the same point lets a single tap leave a
                    // round dot.
                    drawPath.moveTo(touchX, touchY);
                    drawPath.lineTo(touchX, touchY);
                    drawEraser = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (MyConstant.SELECTED_TOOL != MyConstant.TYPE_BUCKET) {
                    float dx = Math.abs(touchX - mX);
                    float dy = Math.abs(touchY - mY);
                    if (dx >= 0 || dy >= 0) {
                        // Smoothing: the previous point is the control point and the midpoint is
                        // the end. For example, going from (10,10) to a touch at (20,30) ends the
                        // curve at (15,20).
                        drawPath.quadTo(mX, mY, (touchX + mX) / 2, (touchY + mY) / 2);
                        mX = touchX;
                        mY = touchY;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:

                // Errors here, such as getPixel throwing for a fill point outside the bitmap, are
                // printed and the event still counts as handled.
                try {
                    setPointOfSparkImage(mX, mY);

                    startOneShotParticle(DrawActivity.iv);
                    activity.mediaPlayer.playColorRandomSound();

                    if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_BUCKET) {
                        // The outline is stamped before the pixels are read so the fill stops at
                        // its lines, but only if it is not stamped yet or strokes may have covered
                        // it.
                        if (kidBitmap != null && (!kidBitmapDrawn || kidBitmapNeedDrawn)) {
                            System.err.println("ooo::" + drawCanvas + "--" + kidBitmap + "---" + canvasPaint);
                            drawCanvas.drawBitmap(kidBitmap, 0, 0, canvasPaint);
                            kidBitmapDrawn = true;
                            kidBitmapNeedDrawn = false;
                        }
                        // The fill works between this copy of the whole bitmap into
                        // MyConstant.pixels and the copy back below, so the array must hold
                        // drawWidth*drawHeight values as allocated in onSizeChanged.
                        canvasBitmap.getPixels(MyConstant.pixels, 0, MyConstant.drawWidth, 0, 0, MyConstant.drawWidth, MyConstant.drawHeight);
                        int selectedColor = canvasBitmap.getPixel((int) mX, (int) mY);

                        int red = Color.red(selectedColor);
                        int green = Color.green(selectedColor);
                        int blue = Color.blue(selectedColor);

                        // Example: a pixel of (128,128,128) starts a fill from white, and white
                        // (255,255,255) or a colour like (255,0,0) is used as is. Black (0,0,0)
                        // returns false with no fill and no redraw.
                        if (red < 255 && red == green && red == blue) {
                            // gray shades are filled as white; black outlines are never filled
                            if (red <= 0) {
                                return false;
                            }
                            selectedColor = Color.WHITE;
                        }

                        this.invalidate();
                        QueueLinearFloodFiller filler = new QueueLinearFloodFiller(selectedColor, MyConstant.DRAW_COLOR);
                        filler.setTolerance(60);
                        filler.floodFill((int) mX, (int) mY);
                        canvasBitmap.setPixels(MyConstant.pixels, 0, MyConstant.drawWidth, 0, 0, MyConstant.drawWidth, MyConstant.drawHeight);
                    } else {
                        // Marks the outline as covered so the next fill re-stamps it, then commits
                        // the stroke and empties the path so dispatchDraw stops drawing it live.
                        kidBitmapNeedDrawn = true;
                        drawPath.lineTo(mX, mY);
                        drawCanvas.drawPath(drawPath, drawPaint);
                        drawPath.reset();
                        drawEraser = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                return false;
        }

        invalidate();
        return true;
    }

    /**
     * Draws in order: the committed bitmap, the stroke in progress, the outline on top so strokes
     * never hide its lines, and last the eraser ring.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // The counter wraps at 100, so while erasing the sound plays at counts 0, 30, 60 and 90 of
        // each hundred redraws.
        gapPlaySound++;
        if (gapPlaySound == 100) {
            gapPlaySound = 0;
        }
        canvas.save();
        try {
            canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
            canvas.drawPath(drawPath, drawPaint);
            if (kidBitmap != null) {
                canvas.drawBitmap(kidBitmap, 0, 0, canvasPaint);
            }
            if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER) {//Eraser
                if (drawEraser) {
                    if (gapPlaySound % 30 == 0) {
                        activity.mediaPlayer.playSound(R.raw.eraser);
                    }
                    drawPaint.setShader(null);
                    circlePaint.setColor(Color.BLACK);
                    // A black circle with a white circle of 90% radius on top shows as a ring; for
                    // example, a radius of 40 leaves a 4-pixel black rim.
                    canvas.drawCircle(MyConstant.eraseX, MyConstant.eraseY, MyConstant.eraseR, circlePaint);
                    circlePaint.setColor(Color.WHITE);
                    canvas.drawCircle(MyConstant.eraseX, MyConstant.eraseY, (float) (MyConstant.eraseR * 0.9), circlePaint);
                }
            }
            canvas.restore();
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the shader makes later strokes use the solid colour instead of a pattern.
     */
    public void setPathColor(int newColor) {
        System.err.println("color cliked inside color");
        drawPaint.setShader(null);
        drawPaint.setColor(newColor);
    }

    /**
     * Applies a tiled pattern to later strokes; the paint is set to opaque white while the shader
     * supplies the pattern.
     */
    public void setPattern(String patternName) {
        System.err.println("color cliked inside pattern");
        invalidate();

        // patternName is a drawable resource name, not an id. The pattern tiles in both directions.
        final BitmapShader bitmapShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(patternName, "drawable", activity.getPackageName())), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        drawPaint.setColor(Color.WHITE);
        drawPaint.setShader(bitmapShader);
    }

    /**
     * Only the first call ever, counted in the shared MyConstant.onSizeCalled, does the setup. It
     * creates the static bitmap at the view's size filled white, stores that size, allocates the
     * fill buffer (1080x1500 gives 1,620,000 ints) and calls insertBitmap. Later size changes keep
     * the old bitmap and buffer.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        MyConstant.onSizeCalled++;
        if (MyConstant.onSizeCalled < 2) {
            if (MyConstant.drawWidth == 0 || MyConstant.drawHeight == 0) {
                MyConstant.drawWidth = 700;//wont make any difference as this wont be used anywhere
                MyConstant.drawHeight = 700;
            }
            // The bitmap is static, so it is created only if no earlier view made one.
            if (canvasBitmap == null) {
                canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                drawCanvas = new Canvas(canvasBitmap);
                drawCanvas.drawColor(Color.WHITE);
            }
            MyConstant.drawWidth = w;
            MyConstant.drawHeight = h;
            MyConstant.pixels = new int[MyConstant.drawWidth * MyConstant.drawHeight];
            System.err.println("  MyConstant.pixels:" + MyConstant.pixels.length);
            DrawActivity.getDrawActivity().insertBitmap();
        }
    }

    /**
     * Moves the activity's spark image to the touch point so the particle bursts start there.
     */
    private void setPointOfSparkImage(float x, float y) {
        DrawActivity.iv.setX(x);
        DrawActivity.iv.setY(y);

    }

    /**
     * Fires five one-shot bursts at the anchor, each from its own drawable with a different
     * lifetime and speed range.
     */
    public void startOneShotParticle(View anchor) {

        new ParticleSystem(activity, 5, R.drawable.spark_bluedot, 200)
                .setSpeedRange(0.45f, 0.75f)
                .oneShot(anchor, 4);
        new ParticleSystem(activity, 5, R.drawable.effect_star1, 300)
                .setSpeedRange(0.35f, 0.7f)
                .oneShot(anchor, 3);
        new ParticleSystem(activity, 5, R.drawable.effect_star2, 400)
                .setSpeedRange(0.3f, 0.68f)
                .oneShot(anchor, 2);
        new ParticleSystem(activity, 5, R.drawable.effect_star3, 250)
                .setSpeedRange(0.42f, 0.6f)
                .oneShot(anchor, 4);
        new ParticleSystem(activity, 5, R.drawable.spark_yellowdot, 350)
                .setSpeedRange(0.37f, 0.65f)
                .oneShot(anchor, 3);
    }
}
