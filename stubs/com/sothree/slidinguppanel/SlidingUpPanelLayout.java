/* Stand-in for SlidingUpPanelLayout (com.sothree.slidinguppanel): the served 3.4.0 AAR needs the old
 * Android support library, which Maven Central does not serve. The second child is a panel that shows
 * panelHeight pixels when collapsed and its whole height when expanded. */
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends FrameLayout {
    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private PanelState panelState = PanelState.COLLAPSED;
    private int panelHeight;
    private View scrollableView;
    private ScrollableViewHelper scrollableViewHelper = new ScrollableViewHelper();

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public PanelState getPanelState() { return panelState; }

    public void setPanelState(PanelState state) {
        PanelState previous = panelState;
        if (state == previous)
            return;
        panelState = state;
        requestLayout();
        View panel = getChildCount() > 1 ? getChildAt(1) : null;
        for (PanelSlideListener listener : new ArrayList<>(listeners)) {
            listener.onPanelSlide(panel, state == PanelState.EXPANDED ? 1f : 0f);
            listener.onPanelStateChanged(panel, previous, state);
        }
    }

    public void addPanelSlideListener(PanelSlideListener listener) { listeners.add(listener); }

    public void setScrollableView(View view) { scrollableView = view; }

    public void setScrollableViewHelper(ScrollableViewHelper helper) { scrollableViewHelper = helper; }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2)
            return;
        View panel = getChildAt(1);
        int height = bottom - top;
        int shown = panelState == PanelState.EXPANDED ? panel.getMeasuredHeight()
                : panelState == PanelState.HIDDEN ? 0 : panelHeight;
        panel.layout(0, height - shown, panel.getMeasuredWidth(), height - shown + panel.getMeasuredHeight());
    }
}
