/* Stand-in for SlidingUpPanelLayout's ScrollableViewHelper (see SlidingUpPanelLayout here). */
package com.sothree.slidinguppanel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollableViewHelper {
    /** How far the view is scrolled from its top (scrollDown) or from its bottom. */
    public int getScrollableViewScrollPosition(View scrollableView, boolean scrollDown) {
        if (scrollableView == null)
            return 0;
        if (scrollDown && scrollableView instanceof RecyclerView)
            return ((RecyclerView) scrollableView).computeVerticalScrollOffset();
        if (scrollDown)
            return scrollableView.getScrollY();
        if (scrollableView instanceof ViewGroup && ((ViewGroup) scrollableView).getChildCount() > 0)
            return ((ViewGroup) scrollableView).getChildAt(0).getBottom() - (scrollableView.getHeight() + scrollableView.getScrollY());
        return 0;
    }
}
