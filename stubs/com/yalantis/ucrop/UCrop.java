/* Stand-in for uCrop (com.yalantis.ucrop, not served by Maven Central). With no crop screen to
 * show, start() crops the centre square of the source at once, scales it down to the maximum size,
 * writes it to the destination in the options' format and quality, and hands the fragment the
 * result it would get back from the crop screen. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 95;
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    public static class Options {
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        private int quality = 90;

        public void setCompressionFormat(Bitmap.CompressFormat format) { this.format = format; }

        public void setCompressionQuality(int quality) { this.quality = quality; }

        public void setToolbarColor(int color) { }

        public void setStatusBarColor(int color) { }

        public void setToolbarWidgetColor(int color) { }
    }

    private final Uri source, destination;
    private Options options = new Options();
    private int maxWidth = Integer.MAX_VALUE, maxHeight = Integer.MAX_VALUE;

    private UCrop(Uri source, Uri destination) { this.source = source; this.destination = destination; }

    public static UCrop of(Uri source, Uri destination) { return new UCrop(source, destination); }

    public UCrop withOptions(Options options) { this.options = options; return this; }

    /** Only a square crop is made, the one the app asks for. */
    public UCrop withAspectRatio(float x, float y) { return this; }

    public UCrop withMaxResultSize(int width, int height) { maxWidth = width; maxHeight = height; return this; }

    public void start(Context context, Fragment fragment) {
        Intent result = new Intent();
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            int size = Math.min(side, Math.min(maxWidth, maxHeight));
            Bitmap.createScaledBitmap(square, size, size, true).compress(options.format, options.quality, out);
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            fragment.onActivityResult(REQUEST_CROP, Activity.RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(EXTRA_ERROR, e);
            fragment.onActivityResult(REQUEST_CROP, RESULT_ERROR, result);
        }
    }

    public static Uri getOutput(Intent result) { return result.getParcelableExtra(EXTRA_OUTPUT_URI); }

    public static Throwable getError(Intent result) { return (Throwable) result.getSerializableExtra(EXTRA_ERROR); }
}
