/*
 * Saves a bitmap as a PNG in the shared Pictures collection and leaves its location in static
 * fields. insertImage first checks that external storage is mounted, then has createGallery make a
 * "Kids ABC" folder under Pictures, and names the image from the current time. On Android 10 and
 * later it inserts a MediaStore row and writes through that row's content Uri; on older versions
 * it writes a file under a Pictures subfolder and then registers the file with the media store.
 * The resulting Uri is left in url; the method returns whether compression succeeded, or false,
 * with a toast, on any exception. storeThumbnail scales a bitmap and stores it as a JPEG thumbnail
 * row.
 */
package com.evlelor.colorandshapesSmurfs;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Time;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CapturePhotoUtils {

    /**
     * file and uriToImage are set by createGallery and url by insertImage; all three are
     * overwritten on every save.
     */
    public static Uri uriToImage;
    public static File file;  public static Uri url;

    /**
     * The Android 10+ branch writes through context's resolver, while the older branch uses cr to
     * register the finished file.
     */
    public static final boolean insertImage(Context context, ContentResolver cr,
                                            Bitmap source, String title,
                                            String description) {

        // Returns before anything is created when storage is not mounted, which includes read-only
        // media.
        if(!isExternalStorageWritable()){
            return  false;
        }

        // Create Output image name
        createGallery("Kids ABC");
        Time now = new Time(Time.getCurrentTimezone());
        now.setToNow();
        // Time's month is zero-based, so one is added to get the calendar month; the parts are
        // joined without zero padding.
        String imgName = now.year+""+(now.month+1)+""+now.monthDay+"_"+now.hour+""+now.minute+""+now.second+".png";

        boolean success = false;
        OutputStream imageOut = null;
        try {

              // RELATIVE_PATH and writing through MediaStore without a file path are available
              // from API 29 on, hence the split at Q.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                  ContentResolver resolver = context.getContentResolver();
                  ContentValues contentValues = new ContentValues();
                  contentValues.put(MediaStore.MediaColumns.TITLE, title);
                  contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imgName);
                  contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, description);
                  contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                  contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Kids ABC");
                  contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
                  contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                  // This local url shadows the static field; the field gets the same value after
                  // the stream opens.
                  Uri url = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                  imageOut = resolver.openOutputStream(url);

                  CapturePhotoUtils.url =  url;
              } else {

                // Older versions save to a different Pictures subfolder from the one createGallery
                // made.
                String path = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES) + File.separator + "PreschoolWorksheets";

                File dir = new File(path);
              if (!dir.exists()) {
                  dir.mkdir();
              }

                  File image = new File(path,imgName);
                imageOut = new FileOutputStream(image);

                CapturePhotoUtils.url = Uri.fromFile(new File(image.getAbsolutePath()));
            }
            // PNG is lossless, so Bitmap.compress ignores the quality argument of 50.
            success = source.compress(Bitmap.CompressFormat.PNG, 50, imageOut);
            // Flushed and closed before the media store reads the file in the pre-Q step below.
            if (imageOut != null) {
                imageOut.flush();
                imageOut.close();
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // A file:// Uri can't be shared from Android 7 on: the media store's entry for the file has a content:// one.
                CapturePhotoUtils.url = Uri.parse(MediaStore.Images.Media.insertImage(cr, CapturePhotoUtils.url.getPath(), title, description));
            }

        } catch (Exception e) {
            String message = e.toString();
            Log.d("PATH_CHECK",message);
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            // Any error on close is ignored so that the method still returns false.
            if (imageOut != null) try { imageOut.close(); } catch (IOException ignored) { }
            return false;
        }
        return success;
    }

    /**
     * Only MEDIA_MOUNTED counts as writable; MEDIA_MOUNTED_READ_ONLY and unmounted states return
     * false.
     */
    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /***
     * Creates a folder with the given name in the Pictures directory to save the photos
     */
    private static boolean createGallery(String sub) {
        // Returns true if the folder already exists, otherwise whatever mkdirs reports.
        file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), sub);
        // Parsing a plain absolute path gives a Uri with no scheme.
        uriToImage = Uri.parse(file.getAbsolutePath());
        System.err.println("uriToImage::"+ uriToImage);

        if (file.exists()) {
            return true;
        }
        return file.mkdirs();
    }

    private static final Bitmap storeThumbnail(ContentResolver cr, Bitmap source, long id, float width,
                                               float height, int kind) {

    // Create the thumbnail
        Matrix matrix = new Matrix();
        // Scale factors map the source onto the requested size, e.g. a 400x200 source with width
        // and height of 100 gives 0.25 and 0.5, so the thumbnail is 100x100.
        float scaleX =  width / source.getWidth();
        float scaleY =  height / source.getHeight();
        matrix.setScale(scaleX, scaleY);

        Bitmap thumb = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix,true);

    ContentValues values = new ContentValues(4);

        values.put(MediaStore.Images.Thumbnails.KIND,kind);
        // The image id is cast to int, so ids beyond the int range are truncated.
        values.put(MediaStore.Images.Thumbnails.IMAGE_ID, (int)id);
        values.put(MediaStore.Images.Thumbnails.HEIGHT, thumb.getHeight());
        values.put(MediaStore.Images.Thumbnails.WIDTH, thumb.getWidth());
        Uri url = cr.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values);
        // Returns the scaled bitmap once the JPEG is written, or null if an IOException occurs.
        try {
            OutputStream thumbOut = cr.openOutputStream(url);
            thumb.compress(Bitmap.CompressFormat.JPEG, 100, thumbOut);
            thumbOut.close();
            return thumb;
        } catch (IOException ex) {
            return null;
        } }

}
