/*
 * Reads a QR code from the camera and hands it back through an injected holder. onCreateView
 * inflates the layout that holds the preview view. onResume builds a barcode detector with this
 * fragment as its processor and starts a camera source through that preview. onPause releases the
 * camera again. Detections arrive off the UI thread and are posted back to it. There onCaptured
 * stores the first code and pops the screen, and the captured flag keeps later frames from storing
 * or popping a second time.
 */
package ru.dranovik.prizrak.screens.barcode;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

import javax.inject.Inject;

import util.log.Logger;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.BarcodeScannerBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

/**
 * Экран сканирования QR-кода: первый найденный код кладется в BarcodeHolder, и экран закрывается
 */
public class BarcodeCaptureFragment extends BaseFragment implements Detector.Processor<Barcode> {

    /**
     * Set by BarcodeCaptureFragmentMembersInjector from the injection scope. The scanned code is
     * written here.
     */
    @Inject
    BarcodeHolder barcodeHolder;

    private BarcodeScannerBinding binding;
    /**
     * Nothing ever sets this back to false. A fragment instance therefore delivers at most one
     * code, even across pause and resume.
     */
    private boolean captured;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_barcode_capture, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new detector and camera source are built on each resume, because onPause released the
        // previous ones.
        BarcodeDetector detector = new BarcodeDetector.Builder(getContext()).build();
        detector.setProcessor(this);
        try {
            // If the preview's surface does not exist yet, the preview defers the real start until
            // it does. Only an IOException from an immediate start reaches this catch.
            binding.cameraPreview.start(new CameraSource.Builder(getContext(), detector).build());
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the camera while the fragment is not in front. The next onResume builds a fresh
        // source.
        binding.cameraPreview.release();
    }

    /**
     * Кадры приходят из потока камеры, код передается в UI-потоке
     */
    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        SparseArray<Barcode> barcodes = detections.getDetectedItems();
        // When one frame holds several codes, only the item at index 0 of the SparseArray is used.
        if (barcodes.size() > 0) {
            Barcode barcode = barcodes.valueAt(0);
            runOnUiThread(() -> onCaptured(barcode));
        }
    }

    /**
     * Detector.Processor's release callback. This fragment holds nothing that needs freeing here.
     */
    @Override
    public void release() {
    }

    private void onCaptured(Barcode barcode) {
        // Several frames can post a capture before popBack takes effect. The flag drops every
        // capture after the first one.
        if (!captured) {
            captured = true;
            barcodeHolder.setBarcode(barcode);
            popBack();
        }
    }
}
