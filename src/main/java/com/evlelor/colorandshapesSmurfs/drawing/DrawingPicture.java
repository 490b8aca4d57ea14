/*
 * A custom View that keeps a static white backing bitmap and lets the user paint strokes on it or
 * bucket-fill regions, with a line-art overlay (kidBitmap) drawn above. Touch events drive the
 * work. ACTION_DOWN sets up drawPaint from the tool and color values in MyConstant and starts a
 * path. ACTION_MOVE extends the path with smoothed curves. ACTION_UP either commits the path into
 * drawCanvas, or stamps the overlay into the bitmap and flood-fills through the MyConstant.pixels
 * buffer. dispatchDraw composites the bitmap, the live path, the overlay and an eraser cursor,
 * while onSizeChanged creates the bitmap and canvas that touch handling and startNew then use.
 */
package com.evlelor.colorandshapesSmurfs.drawing;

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
import com.evlelor.colorandshapesSmurfs.constants.MyConstant;
import com.evlelor.colorskibiditoilet.R;
import com.plattysoft.leonids.ParticleSystem;

public class DrawingPicture extends View {

    private Path drawPath;
    private Paint drawPaint;
    private Paint circlePaint;
    private float mX;
    private float mY;
    private Paint canvasPaint;
    /**
     * Static, so the backing bitmap and the canvas drawing into it outlive any one view instance;
     * onSizeChanged creates them together, so drawCanvas draws into canvasBitmap.
     */
    public static Canvas drawCanvas;
    public  static Bitmap canvasBitmap;
    DrawActivity activity;
    private boolean drawEraser;
    /**
     * Frame counter advanced in dispatchDraw, wrapping from 100 back to 0, used to space out the
     * eraser sound.
     */
    public int gapPlaySound = 0;
    private final DrawingPicture drawingPicture;

    /**
     * Line-art overlay drawn above the strokes; kidBitmapDrawn records that it has been stamped
     * into canvasBitmap, and kidBitmapNeedDrawn is set after each brush stroke so the next fill
     * stamps it again over the new paint.
     */
    public Bitmap kidBitmap;
    public boolean kidBitmapDrawn;
    public boolean kidBitmapNeedDrawn;
    public DrawingPicture(Context context, AttributeSet attrs) {
        super(context, attrs);


        // The view expects to be inflated inside DrawActivity; the cast throws for any other
        // context.
        activity = (DrawActivity) context;
        drawingPicture = this;
        drawEraser = false;
        setupDrawing();
    }



    /**
     * Wipes the backing bitmap to white and drops the kid overlay.
     */
    public void startNew() {
        this.kidBitmap = null;
        drawCanvas.drawColor(Color.WHITE);
        invalidate();
    }
    private void setupDrawing() {

        drawPath = new Path();
        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);

        // Rounds the joins between path segments with a radius of 10 so fast strokes look smooth.
        drawPaint.setPathEffect(new CornerPathEffect(10));
        canvasPaint = new Paint(Paint.DITHER_FLAG);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.BLACK);


        setDefaultBrushSize();
    }

    private void setDefaultBrushSize() {
        // Writes the shared MyConstant.BRUSH_SIZE as well as the paint, because ACTION_DOWN
        // reapplies MyConstant.BRUSH_SIZE at the start of every stroke.
        MyConstant.BRUSH_SIZE = MyConstant.TYPE_BRUSH_SIZE1;
        drawPaint.setStrokeWidth(MyConstant.BRUSH_SIZE);
    }



    /**
     * Prepares a blank page for a new overlay. It clears canvasBitmap to white, or creates it
     * through onSizeChanged with the stored draw size if it does not exist yet. It also clears
     * kidBitmapDrawn so the next bucket tap stamps the overlay into the bitmap.
     */
    public void setKidsImage() {

        invalidate();

        if (canvasBitmap != null) {
            canvasBitmap.eraseColor(Color.WHITE);
        } else
            onSizeChanged(MyConstant.drawWidth, MyConstant.drawHeight, MyConstant.drawWidth, MyConstant.drawHeight);

        kidBitmapDrawn = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        // The raw touch point is copied into MyConstant so dispatchDraw can place the eraser
        // cursor under the finger.
        float touchX = event.getX();
        float touchY = event.getY();

        MyConstant.eraseX = touchX;
        MyConstant.eraseY = touchY;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {


            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();

                // Bucket taps only record the point here; the fill itself runs on ACTION_UP.
                if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_BUCKET)
                    break;
                drawPaint.setStrokeWidth(MyConstant.BRUSH_SIZE);
                // Plain color unless the eraser or a pattern is active. The eraser paints opaque
                // white at its own width with no shader. The pattern case keeps the shader from
                // setPattern, and the white color's full alpha lets the tiled bitmap draw opaque.
                if (MyConstant.SELECTED_TOOL != MyConstant.TYPE_ERASER && !DrawActivity.ispatternClicked) {
                    System.err.println("test--4");
                    setPathColor(MyConstant.DRAW_COLOR);
                } else {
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
                }
                System.err.println("test--5");
                // moveTo followed by lineTo to the same point gives a zero-length segment, so a
                // tap without movement still leaves a dot with the round cap.
                drawPath.moveTo(touchX, touchY);
                drawPath.lineTo(touchX, touchY);
                drawEraser = true;


                break;
            case MotionEvent.ACTION_MOVE:


                if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_BUCKET)
                    break;

                float dx = Math.abs(touchX - mX);
                float dy = Math.abs(touchY - mY);
                if (dx >= 0 || dy >= 0) {
                    // Each move adds a quadratic curve whose control point is the previous touch
                    // and whose end is the midpoint to the new touch. For example, moving from
                    // mX=10 to touchX=30 bends at 10 and ends at 20, which smooths jagged input.
                    drawPath.quadTo(mX, mY, (touchX + mX) / 2, (touchY + mY) / 2);
                    mX = touchX;
                    mY = touchY;
                }

                break;
            case MotionEvent.ACTION_UP:
                try {



                    // Moves the spark image to the last recorded point (from DOWN or MOVE, not
                    // this UP event) and bursts particles there with a random color sound, for
                    // brush and bucket alike.
                    setPointOfSparkImage(mX, mY);


                    startOneShotParticle(DrawActivity.iv);
                    activity.mediaPlayer.playColorRandomSound();

                    if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_BUCKET) {

                        // The overlay is stamped into the bitmap only if it has not been yet, or
                        // if brush strokes have painted over it since, so its outline pixels are
                        // present when the fill runs.
                        if (kidBitmap != null && (!kidBitmapDrawn || kidBitmapNeedDrawn)) {
                            System.err.println("ooo::" + drawCanvas + "--" + kidBitmap + "---" + canvasPaint);

                            drawCanvas.drawBitmap(kidBitmap, 0, 0, canvasPaint);
                            kidBitmapDrawn = true;
                            kidBitmapNeedDrawn = false;
                        }

                        // The whole canvas is copied into the shared MyConstant.pixels buffer
                        // before the fill and copied back after it; onSizeChanged sized that
                        // buffer as drawWidth × drawHeight.
                        canvasBitmap.getPixels(MyConstant.pixels, 0, MyConstant.drawWidth, 0, 0, MyConstant.drawWidth, MyConstant.drawHeight);
                        int pixel = canvasBitmap.getPixel((int) mX, (int) mY);
                        int red = Color.red(pixel);
                        int green = Color.green(pixel);
                        int blue = Color.blue(pixel);

                        // Gray outline pixels fill the surrounding white area; black outlines are not filled
                        int targetColor = Color.WHITE;
                        // Worked cases: pure black (0,0,0) returns false with no fill and no
                        // redraw. A gray such as (128,128,128) fills with white as the target.
                        // White (255,255,255) and every colored pixel use their own color as the
                        // target, so a colored area can be refilled.
                        if (red < 255 && red == green && red == blue) {
                            if (red <= 0)
                                return false;
                        } else {
                            targetColor = pixel;
                        }

                        invalidate();
                        QueueLinearFloodFiller filler = new QueueLinearFloodFiller(targetColor, MyConstant.DRAW_COLOR);

                        filler.setTolerance(60);
                        // The truncating casts map the last recorded touch point onto a bitmap
                        // pixel as the fill's start.
                        filler.floodFill((int) mX, (int) mY);
                        canvasBitmap.setPixels(MyConstant.pixels, 0, MyConstant.drawWidth, 0, 0, MyConstant.drawWidth, MyConstant.drawHeight);
                    } else {
                        // Brush or eraser: the finished path is drawn into canvasBitmap and then
                        // reset, so dispatchDraw no longer shows it as a live path, and the
                        // overlay is marked to be stamped again before the next fill.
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
                // Other actions, such as extra pointers, are not consumed and skip the redraw.
                return false;
        }

        invalidate();


        return true;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        // gapPlaySound cycles through 0–99 once per draw, so with the %30 test below the eraser
        // sound plays at values 0, 30, 60 and 90 while erasing rather than on every frame.
        gapPlaySound++;
        if (gapPlaySound == 100)
            gapPlaySound = 0;
        canvas.save();
        try {
            // Order matters: the committed bitmap first, then the stroke in progress, then the
            // overlay, so outlines stay visible above paint.
            canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
            canvas.drawPath(drawPath, drawPaint);
            if (kidBitmap != null) {
                canvas.drawBitmap(kidBitmap, 0, 0, canvasPaint);
            }
            if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER && drawEraser) {
                int res = gapPlaySound % 30;
                if (res == 0)
                    activity.mediaPlayer.playSound(R.raw.eraser);
                drawPaint.setShader(null);
                // A black circle of radius eraseR with a white one at 90% of that radius on top
                // leaves a thin black ring as the eraser cursor; with eraseR 50 the ring is 5 px
                // wide.
                circlePaint.setColor(Color.BLACK);
                canvas.drawCircle(MyConstant.eraseX, MyConstant.eraseY, MyConstant.eraseR, circlePaint);
                circlePaint.setColor(Color.WHITE);
                canvas.drawCircle(MyConstant.eraseX, MyConstant.eraseY, (float) (MyConstant.eraseR * 0.9), circlePaint);
            }

            canvas.restore();
            super.dispatchDraw(canvas);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setPathColor(int newColor) {
        System.err.println("color cliked inside color");

        // The shader must be cleared because a pattern shader set earlier would otherwise replace
        // the solid color.
        drawPaint.setShader(null);
        drawPaint.setColor(newColor);
    }

    public void setPattern(String patternName) {
        System.err.println("color cliked inside pattern");

        invalidate();
        // Looks the drawable up by its resource name in this app's package and tiles it in both
        // directions as the stroke fill.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(patternName, "drawable", activity.getPackageName()));
        BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        drawPaint.setColor(Color.WHITE);
        drawPaint.setShader(shader);

    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The counter lives in MyConstant, so once it reaches 2, every later call from any
        // instance runs only the super call.
        MyConstant.onSizeCalled++;

        if (MyConstant.onSizeCalled >= 2)
            return;

        if (MyConstant.drawWidth == 0 || MyConstant.drawHeight == 0) {

            MyConstant.drawWidth = 700;
            MyConstant.drawHeight = 700;

        }

        // Created only when missing, so a bitmap already held in the static field keeps both its
        // content and its size.
        if (canvasBitmap == null) {

            canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            drawCanvas = new Canvas(canvasBitmap);

            drawCanvas.drawColor(Color.WHITE);

        }

        MyConstant.drawWidth = w;
        MyConstant.drawHeight = h;

        // The fill buffer holds one int per pixel; a 700×700 view needs 490000 entries.
        MyConstant.pixels = new int[MyConstant.drawWidth * MyConstant.drawHeight];

        System.err.println("  MyConstant.pixels:" + MyConstant.pixels.length);

        // Once the bitmap and buffer exist, DrawActivity is asked to insert its picture.
        DrawActivity.getDrawActivity().insertBitmap();

    }


    private void setPointOfSparkImage(float x, float y) {
        DrawActivity.iv.setX(x);
        DrawActivity.iv.setY(y);
    }

    public  void startOneShotParticle(View view) {
        // Five bursts from the given view, each with its own drawable, lifetime in milliseconds
        // and speed range, emitting 4+3+2+4+3 = 16 particles together.
        new ParticleSystem(activity, 5, R.drawable.white_sailboat, 200)
                .setSpeedRange(0.45f, 0.75f)
                .oneShot(view, 4);

        new ParticleSystem(activity, 5, R.drawable.g_2, 300)
                .setSpeedRange(0.35f, 0.7f)
                .oneShot(view, 3);

        new ParticleSystem(activity, 5, R.drawable.g_3, 400)
                .setSpeedRange(0.3f, 0.68f)
                .oneShot(view, 2);

        new ParticleSystem(activity, 5, R.drawable.g_4, 250)
                .setSpeedRange(0.42f, 0.6f)
                .oneShot(view, 4);

        new ParticleSystem(activity, 5, R.drawable.yellow_giraffe, 350)
                .setSpeedRange(0.37f, 0.65f)
                .oneShot(view, 3);


    }
}
