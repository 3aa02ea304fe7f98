/* Stand-in for Play services vision's CameraSource (Google Maven only, and it needs Play services). A camera is
 * a device these machines lack: this one sees only the image it is handed (hand), and passes it to its detector
 * as a frame when it starts and each time an image is handed while it runs. */
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraSource {
    private static final List<CameraSource> running = new CopyOnWriteArrayList<>();
    private static Bitmap image;

    private final Detector<?> detector;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /** Puts the image before the camera (null: nothing); running sources pass it on at once. */
    public static void hand(Bitmap picture) {
        image = picture;
        for (CameraSource source : running) {
            source.capture();
        }
    }

    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        running.add(this);
        capture();
        return this;
    }

    public void stop() {
        running.remove(this);
    }

    public void release() {
        stop();
        detector.release();
    }

    private void capture() {
        if (image != null) {
            detector.receiveFrame(new Frame.Builder().setBitmap(image).build());
        }
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
