/*
 * Reports the scroll position of a NestedScrollView to the sliding-up panel library through
 * ScrollableViewHelper; any other view type reports 0.
 */
package ru.dranovik.prizrak.screens.panel;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.sothree.slidinguppanel.ScrollableViewHelper;

public class NestedScrollHelper extends ScrollableViewHelper {

	public NestedScrollHelper() {
		super();
	}

	@Override
	public int getScrollableViewScrollPosition(View scrollableView, boolean scrollDown) {
		if (scrollableView instanceof NestedScrollView) {
			if (scrollDown) {  
                return scrollableView.getScrollY();  
            } else {  
            	NestedScrollView nsv = (NestedScrollView) scrollableView;
                // Gives the distance left to the bottom: the child's bottom minus the viewport's
                // bottom. For example, a child bottom of 1000, a height of 400 and a scrollY of
                // 500 give 100.
                return nsv.getChildAt(0).getBottom() - (nsv.getHeight() + nsv.getScrollY());  
            }
		}
		return 0;
	}

}
