/*
 * Called by CustomSeekBar with itself and the label that matches its position.
 */
package ru.dranovik.prizrak.views.seekbar;

public interface SeekBarListener {
    void onValueSelected(CustomSeekBar seek_bar, String value);
}
