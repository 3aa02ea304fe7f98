/* Stand-in for the tooltip library (com.tooltip, not served by Maven Central): a popup with the
 * text above (or below) its anchor view, kept within the screen. */
package com.tooltip;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {
    public static class Builder {
        private final View anchor;
        private final TextView text;
        private final GradientDrawable background = new GradientDrawable();
        private boolean dismissOnClick, cancelable;
        private int gravity = Gravity.BOTTOM;

        public Builder(View anchor) {
            this.anchor = anchor;
            text = new TextView(anchor.getContext());
            text.setBackground(background);
        }

        public Builder setBackgroundColor(int color) { background.setColor(color); return this; }

        public Builder setTextColor(int color) { text.setTextColor(color); return this; }

        public Builder setDismissOnClick(boolean dismissOnClick) { this.dismissOnClick = dismissOnClick; return this; }

        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder setCornerRadius(int dimenRes) {
            background.setCornerRadius(anchor.getResources().getDimension(dimenRes));
            return this;
        }

        public Builder setText(String value) { text.setText(value); return this; }

        public Builder setGravity(int gravity) { this.gravity = gravity; return this; }

        public Tooltip show() {
            PopupWindow popup = new PopupWindow(text, -2, -2, false);
            popup.setOutsideTouchable(cancelable);
            if (dismissOnClick)
                text.setOnClickListener(v -> popup.dismiss());
            // The text wraps to the screen less a margin, and the popup moves left to end inside the
            // screen: at the anchor's place a long text ran off the right edge.
            int margin = (int) (8 * anchor.getResources().getDisplayMetrics().density);
            int screen = anchor.getResources().getDisplayMetrics().widthPixels;
            text.measure(View.MeasureSpec.makeMeasureSpec(screen - 2 * margin, View.MeasureSpec.AT_MOST), 0);
            popup.setWidth(text.getMeasuredWidth());
            int[] at = new int[2];
            anchor.getLocationOnScreen(at);
            int x = Math.min(0, screen - margin - at[0] - text.getMeasuredWidth());
            int y = gravity == Gravity.TOP ? -(anchor.getHeight() + text.getMeasuredHeight()) : 0;
            popup.showAsDropDown(anchor, x, y);
            return new Tooltip();
        }
    }
}
