/* Stand-in for the image picker (com.nguyenhoanglam.imagepicker, not served by Maven Central): with
 * no picker screen of its own, start() asks the system for one image, request code 100. */
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ImagePicker {
    private final Fragment fragment;
    private String imageTitle;

    private ImagePicker(Fragment fragment) { this.fragment = fragment; }

    public static ImagePicker with(Fragment fragment) { return new ImagePicker(fragment); }

    public ImagePicker setFolderMode(boolean folderMode) { return this; }

    public ImagePicker setFolderTitle(String title) { return this; }

    public ImagePicker setImageTitle(String title) { imageTitle = title; return this; }

    public ImagePicker setMultipleMode(boolean multipleMode) { return this; }

    public ImagePicker setShowCamera(boolean showCamera) { return this; }

    public ImagePicker setSavePath(String path) { return this; }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        fragment.startActivityForResult(Intent.createChooser(intent, imageTitle), 100);
    }
}
