/* Stand-in for InstaDotView (com.hrskrs.instadotlib, not served by Maven Central): a row of page
 * dots with the current page filled. */
package com.hrskrs.instadotlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class InstaDotView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int noOfPages, activePage;

    public InstaDotView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setNoOfPages(int noOfPages) {
        this.noOfPages = noOfPages;
        activePage = Math.min(activePage, Math.max(0, noOfPages - 1));
        invalidate();
    }

    public void onPageChange(int page) {
        activePage = page;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 4f;
        // Each page gets an equal dot here; the library shows a window of dots, smaller at its
        // ends.
        for (int i = 0; i < noOfPages; i++) {
            paint.setAlpha(i == activePage ? 255 : 96);
            canvas.drawCircle(getHeight() * (i + 0.5f), getHeight() / 2f, r, paint);
        }
    }
}
