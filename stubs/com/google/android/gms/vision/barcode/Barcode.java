/* Stand-in for Play services barcode vision's Barcode (Google Maven only, and it needs Play services). */
package com.google.android.gms.vision.barcode;

public class Barcode {
    public String displayValue;
}
