/*
 * Owns a SurfaceView child and starts a camera source on it only when two things are both true: a
 * start was requested and the surface exists. start records the source and the request, and the
 * surface callback records whether the surface exists. startIfReady is called from both of those
 * sides; it starts the source once and then clears the request. release drops the request and
 * frees the source, while the surface flag changes only through the callback.
 */
package ru.dranovik.prizrak.screens.barcode.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

import util.log.Logger;

/**
 * Показывает изображение камеры: источник рисует на поверхности этого вида, поэтому запускается,
 * только когда поверхность создана
 */
public class CameraSourcePreview extends FrameLayout {

    private final SurfaceView surfaceView;
    private CameraSource cameraSource;
    /**
     * This pending request is cleared once the source starts or is released, so a later
     * surfaceCreated does not start the source a second time.
     */
    private boolean startRequested;
    /**
     * Follows the SurfaceView's lifetime. When the surface is created again after
     * surfaceDestroyed, the source starts only if a request is pending.
     */
    private boolean surfaceAvailable;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    public void start(CameraSource source) throws IOException {
        // Frees any earlier source first, so the view holds at most one camera source at a time.
        release();
        cameraSource = source;
        startRequested = true;
        startIfReady();
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            startRequested = false;
            // The request is cleared before this call. If start throws, a later surfaceCreated
            // therefore does not retry it.
            cameraSource.start(surfaceView.getHolder());
        }
    }

    /**
     * Останавливает камеру и освобождает ее и детектор
     */
    public void release() {
        startRequested = false;
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceAvailable = true;
            try {
                // Handles a start call that came before the surface existed, such as one made
                // before the first layout.
                startIfReady();
            } catch (IOException e) {
                Logger.error(e);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The camera source is not stopped here. The view keeps its reference to it until
            // release is called.
            surfaceAvailable = false;
        }
    }
}
