/*
 * Starts an image choice from a fragment and sends the chosen image into a square avatar crop.
 * Android 9 and below use the image picker library; newer versions use the system content chooser.
 * handleImagePickerResult takes the fragment's activity result and tells the two paths apart by
 * their request code.
 */
package ru.dranovik.prizrak.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import java.util.ArrayList;

import ru.dranovik.black.R;

public class ImagePickerHelper {


    public static void openImagePicker(Fragment fragment) {
        // Build.VERSION_CODES.P is Android 9, so the library picker is used up to and including
        // that release.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            ImagePicker
                    .with(fragment)
                    .setFolderMode(true)
                    .setFolderTitle(fragment.getString(R.string.gallery))
                    .setImageTitle(fragment.getString(R.string.select_image))
                    .setMultipleMode(false)
                    .setShowCamera(true)
                    .setSavePath(Environment.DIRECTORY_PICTURES)
                    .start();
        } else {
            // Accepts any image MIME type, and the result comes back to the fragment under request
            // code 1222.
            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
            fragment.startActivityForResult(Intent.createChooser(i, fragment.getString(R.string.select_image)), 1222);
        }
    }




    public static void handleImagePickerResult(int requestCode, int resultCode, Intent data, Fragment fragment) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // Results under request code 100 carry the library's Image list in this extra; only
            // the first entry is used because multiple mode is off.
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (images != null && !images.isEmpty()) {
                String avatarUri = images.get(0).getPath();
                AvatarCropper.startSquareCropFromPath(fragment.getContext(), fragment, avatarUri);
            }
        } else if (requestCode == 1222 && resultCode == Activity.RESULT_OK && data != null) {
            // The system chooser returns a content Uri and not a file path, so the Uri variant of
            // the cropper is called.
            Uri avatarUri = data.getData();
            AvatarCropper.startSquareCrop(fragment.getContext(), fragment, avatarUri);
        }
    }


}
