package ru.dranovik.prizrak.screens.barcode;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Keeps the code the capture screen scanned until the connect screen takes it.
 */
public class BarcodeHolder {

    private Barcode barcode;

    public Barcode getBarcode() {
        return barcode;
    }

    public void setBarcode(Barcode barcode) {
        this.barcode = barcode;
    }
}
