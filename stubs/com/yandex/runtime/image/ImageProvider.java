/* Stand-in for Yandex MapKit's runtime ImageProvider (a map renderer no registry serves). */
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class ImageProvider {
    public abstract String getId();

    public abstract Bitmap getImage();

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider() {
            public String getId() { return "bitmap_" + System.identityHashCode(bitmap); }

            public Bitmap getImage() { return bitmap; }
        };
    }

    public static ImageProvider fromResource(Context context, int resourceId) {
        return new ImageProvider() {
            public String getId() { return "resource_" + resourceId; }

            public Bitmap getImage() { return BitmapFactory.decodeResource(context.getResources(), resourceId); }
        };
    }
}
