/*
 * Runs the QR-scan screen inside a full AppActivity. The router opens BarcodeCaptureScreen, and a
 * bitmap of a generated QR code is handed to CameraSource. The preview surface's callbacks are
 * then fired by hand so the camera starts. The decoded value is read back from the BarcodeHolder
 * in the Toothpick application scope, and the container must no longer hold the scan fragment.
 */
package ru.dranovik.prizrak.screens.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.vision.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import nav.core.AppRouter;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.AppActivity;
import ru.dranovik.prizrak.screens.BarcodeCaptureScreen;
import toothpick.Toothpick;

/** The QR-scan screen: the code the camera sees is kept for the connect screen, and the scan screen closes. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeCaptureTest {

    @After
    public void tearDown() {
        // The image handed to CameraSource is static, so it is cleared after each test to keep it
        // from leaking into later ones.
        CameraSource.hand(null);
    }

    @Test
    public void aScannedCodeIsKeptAndTheScreenCloses() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The router comes from the application scope the activity also uses. Idling the looper
        // afterwards lets the fragment transaction run.
        Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(AppRouter.class)
                .replace(new BarcodeCaptureScreen());
        shadowOf(Looper.getMainLooper()).idle();

        // Encodes a 15-digit value as a 200 by 200 QR matrix, then copies it pixel by pixel: set
        // bits become opaque black, clear bits opaque white.
        BitMatrix code = new QRCodeWriter().encode("123456789012345", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        // The frame is available from now on, but nothing reads it until the camera starts.
        CameraSource.hand(image);
        shadowOf(Looper.getMainLooper()).idle();
        BarcodeHolder holder = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(BarcodeHolder.class);
        // The camera starts only on the preview's surface, which the system creates.
        assertNull(holder.getBarcode());
        SurfaceView surface = (SurfaceView) ((ViewGroup) activity.findViewById(R.id.preview)).getChildAt(0);
        // Robolectric does not create the surface itself, so each registered SurfaceHolder
        // callback is told surfaceCreated directly.
        for (SurfaceHolder.Callback callback : ((ShadowSurfaceView) Shadow.extract(surface)).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // Idling lets the decoded result be stored and the screen be closed before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("123456789012345", holder.getBarcode().displayValue);
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BarcodeCaptureFragment);
    }
}
