/*
 * A compound color picker that inflates a RadioGridGroup of ten radio buttons and maps between
 * color strings such as "blue" and those button ids. XML attributes give a starting color and a
 * read-only flag, which the constructor stores and onFinishInflate applies once the buttons have
 * been looked up. setDeviceColor checks the matching button, checkedChangeListener turns the
 * group's checked id back into a string for the registered listener, and getDeviceColor reads the
 * current choice off the buttons. Every method touching the buttons needs onFinishInflate to have
 * run first.
 */
package ru.dranovik.prizrak.views.devicecolorselector;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.views.RadioGridGroup;

public class DeviceColorSelectorView extends LinearLayout {

    /**
     * Receives the color string of the button the group reports as checked.
     */
    public interface OnColorSelectedListener {
        void onColorSelected(String colorId);
    }

    private OnColorSelectedListener listener;

    /**
     * Last color passed to setDeviceColor or read from attributes; it only lets setDeviceColor
     * skip repeats and is not what getDeviceColor returns.
     */
    private String deviceColor;
    /**
     * False unless the XML attribute says otherwise.
     */
    private Boolean readOnly = false;

    private RadioGridGroup colorGroup;
    private RadioButton blueButton;
    private RadioButton brownButton;
    private RadioButton greenButton;
    private RadioButton limeButton;
    private RadioButton orangeButton;
    private RadioButton pinkButton;
    private RadioButton purpleButton;
    private RadioButton redButton;
    private RadioButton yellowButton;
    private RadioButton cyanButton;

    /**
     * Maps the group's checked id to its color string; an id outside the ten buttons reports
     * nothing, and nothing is reported while no listener is set.
     */
    private RadioGridGroup.OnCheckedChangeListener checkedChangeListener = new RadioGridGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGridGroup group, int checkedId) {
            if(listener != null) {
                if(checkedId == R.id.color_blue)
                    listener.onColorSelected("blue");
                if(checkedId == R.id.color_brown)
                    listener.onColorSelected("brown");
                if(checkedId == R.id.color_green)
                    listener.onColorSelected("green");
                if(checkedId == R.id.color_pink)
                    listener.onColorSelected("pink");
                if(checkedId == R.id.color_purple)
                    listener.onColorSelected("purple");
                if(checkedId == R.id.color_red)
                    listener.onColorSelected("red");
                if(checkedId == R.id.color_orange)
                    listener.onColorSelected("orange");
                if(checkedId == R.id.color_lime)
                    listener.onColorSelected("lime");
                if(checkedId == R.id.color_yellow)
                    listener.onColorSelected("yellow");
                if(checkedId == R.id.color_cyan)
                    listener.onColorSelected("cyan");
            }
        }
    };

    /**
     * Only reads attributes and inflates children here; the button fields stay null until
     * onFinishInflate.
     */
    public DeviceColorSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * The color stays null if the attribute is absent, and inflation happens even without attrs.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if(attrs != null) {
            // Index 0 is the color and 1 the read-only flag; these must follow the order in
            // R.styleable.DeviceColorSelectorView.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DeviceColorSelectorView, 0, 0);

            try {
                deviceColor = a.getString(0);
                readOnly = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }
        }
        // Passing this as root attaches the layout's children directly to this LinearLayout.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_color_selector, this);
    }

    /**
     * Checks the buttons in a fixed order and returns the first checked one, so the answer comes
     * from the UI, not from deviceColor; if none is checked it falls back to "blue".
     */
    public String getDeviceColor() {
        if(blueButton.isChecked())
            return "blue";
        if(brownButton.isChecked())
            return "brown";
        if(greenButton.isChecked())
            return "green";
        if(limeButton.isChecked())
            return "lime";
        if(orangeButton.isChecked())
            return "orange";
        if(pinkButton.isChecked())
            return "pink";
        if(purpleButton.isChecked())
            return "purple";
        if(redButton.isChecked())
            return "red";
        if(yellowButton.isChecked())
            return "yellow";
        if(cyanButton.isChecked())
            return "cyan";
        return "blue";
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    /**
     * Runs after the inflated children are added when this view comes from XML; the button lookups
     * here must come before any other call that touches the buttons.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        colorGroup = findViewById(R.id.color_group);
        colorGroup.setOnCheckedChangeListener(checkedChangeListener);
        blueButton = findViewById(R.id.color_blue);
        brownButton = findViewById(R.id.color_brown);
        greenButton = findViewById(R.id.color_green);
        limeButton = findViewById(R.id.color_lime);
        orangeButton = findViewById(R.id.color_orange);
        pinkButton = findViewById(R.id.color_pink);
        purpleButton = findViewById(R.id.color_purple);
        redButton = findViewById(R.id.color_red);
        yellowButton = findViewById(R.id.color_yellow);
        cyanButton = findViewById(R.id.color_cyan);
        // Reset the cached value so the color read from the attributes is actually applied.
        String initialColor = deviceColor;
        deviceColor = null;
        setDeviceColor(initialColor);
        // Applies the attribute's read-only flag to the freshly found buttons.
        setReadOnly(readOnly);
    }

    /**
     * Calling twice with "red" checks the button only once; a null or unknown id updates
     * deviceColor but checks nothing, so the previous selection stays.
     */
    public void setDeviceColor(String colorId) {
        if ((deviceColor == null) || !deviceColor.equals(colorId)) {
            deviceColor = colorId;
            if("blue".equals(colorId)) colorGroup.check(R.id.color_blue);
            if("brown".equals(colorId)) colorGroup.check(R.id.color_brown);
            if("green".equals(colorId)) colorGroup.check(R.id.color_green);
            if("lime".equals(colorId)) colorGroup.check(R.id.color_lime);
            if("orange".equals(colorId)) colorGroup.check(R.id.color_orange);
            if("pink".equals(colorId)) colorGroup.check(R.id.color_pink);
            if("purple".equals(colorId)) colorGroup.check(R.id.color_purple);
            if("red".equals(colorId)) colorGroup.check(R.id.color_red);
            if("yellow".equals(colorId)) colorGroup.check(R.id.color_yellow);
            if("cyan".equals(colorId)) colorGroup.check(R.id.color_cyan);
        }
    }

    /**
     * Replaces any earlier listener; null stops reports.
     */
    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Disables all ten buttons and makes them unclickable when true, without changing which one is
     * checked.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        blueButton.setEnabled(!readOnly);
        brownButton.setEnabled(!readOnly);
        greenButton.setEnabled(!readOnly);
        limeButton.setEnabled(!readOnly);
        orangeButton.setEnabled(!readOnly);
        pinkButton.setEnabled(!readOnly);
        purpleButton.setEnabled(!readOnly);
        redButton.setEnabled(!readOnly);
        yellowButton.setEnabled(!readOnly);
        cyanButton.setEnabled(!readOnly);
        blueButton.setClickable(!readOnly);
        brownButton.setClickable(!readOnly);
        greenButton.setClickable(!readOnly);
        limeButton.setClickable(!readOnly);
        orangeButton.setClickable(!readOnly);
        pinkButton.setClickable(!readOnly);
        purpleButton.setClickable(!readOnly);
        redButton.setClickable(!readOnly);
        yellowButton.setClickable(!readOnly);
        cyanButton.setClickable(!readOnly);
    }
}
