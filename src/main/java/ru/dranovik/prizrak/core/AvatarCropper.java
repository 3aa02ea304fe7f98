/*
 * Starts a UCrop square crop of an image, given as a Uri or a file path, and writes the JPEG
 * result to a fixed cache file; the outcome is returned to the calling fragment. The path variants
 * convert the path to a file Uri, and the square variants fix the maximum size at 500 by 500
 * pixels.
 */
package ru.dranovik.prizrak.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;

import java.io.File;

import util.log.Logger;

import ru.dranovik.black.R;

/**
 * Avatar cropping based on UCrop.
 */
public class AvatarCropper {

    /**
     * Styles the crop screen with app colors and saves the output as JPEG at quality 100, the
     * highest setting.
     */
    private static UCrop.Options createCropOptions(Context context) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.white));
        options.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);

        return options;
    }

    private static Uri toFileUri(String filePath) {
        return Uri.fromFile(new File(filePath));
    }

    public static void startCrop(Context context, Fragment fragment, Uri sourceUri, int width, int height) {

        // The destination name is fixed, so each crop overwrites the previous result in the
        // fragment's cache directory.
        Uri destinationUri = Uri.fromFile(new File(fragment.getContext().getCacheDir(), "cropped_avatar"));

        Logger.debug("sourceUri: %s", sourceUri.toString());
        Logger.debug("destinationUri: %s", destinationUri.toString());

        // The 1:1 ratio forces a square, width and height cap the result size, and the fragment
        // receives the result.
        UCrop.of(sourceUri, destinationUri)
                .withOptions(createCropOptions(context))
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(width, height)
                .start(context, fragment);
    }

    public static void startCropFromPath(Context context, Fragment fragment, String imageFile, int width, int height) {
        startCrop(context, fragment, toFileUri(imageFile), width, height);
    }

    public static void startSquareCrop(Context context, Fragment fragment, Uri sourceUri) {
        startCrop(context, fragment, sourceUri, 500, 500);
    }

    public static void startSquareCropFromPath(Context context, Fragment fragment, String imageFile) {
        startCropFromPath(context, fragment, imageFile, 500, 500);
    }
}
