/* Stand-in for SlidingUpPanelLayout (com.sothree.slidinguppanel): the served 3.4.0 AAR needs the old
 * Android support library, which Maven Central does not serve. The second child is a panel that shows
 * panelHeight pixels when collapsed and its whole height when expanded. A vertical drag that starts on
 * the panel moves it with the finger (DRAGGING), and the lifted finger settles it expanded after a drag
 * up and collapsed after a drag down, wherever on the panel it starts; on an expanded panel a drag down
 * that starts on its scrollable view first lets that view scroll back to its top. A tap that does not
 * move reaches the panel's own views. */
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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
    /** Where the finger went down and whether on the panel; while it drags the panel, where that began and where the panel is. */
    private float downX, downY, dragY;
    private boolean downOnPanel, downOnScrollable, dragging;
    private int dragTop, panelTop;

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
    public boolean dispatchTouchEvent(MotionEvent event) {
        View panel = getChildCount() > 1 ? getChildAt(1) : null;
        if (panel == null || panelState == PanelState.HIDDEN)
            return super.dispatchTouchEvent(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = y;
                downOnPanel = y >= panel.getTop();
                downOnScrollable = isUnder(scrollableView, downX, y);
                dragging = false;
                // The panel keeps a touch that starts on it, so a drag on its title moves it as on its list.
                return super.dispatchTouchEvent(event) || downOnPanel;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && downOnPanel && Math.abs(y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(y - downY) > Math.abs(event.getX() - downX) && (panelState != PanelState.EXPANDED
                        || y > downY && (!downOnScrollable || scrollableViewHelper.getScrollableViewScrollPosition(scrollableView, true) <= 0))) {
                    // The panel's views lose the gesture, and the panel follows the finger from here.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    dragging = true;
                    dragY = y;
                    dragTop = panelTop = panel.getTop();
                    setPanelState(PanelState.DRAGGING);
                }
                if (dragging) {
                    panelTop = Math.max(getHeight() - panel.getMeasuredHeight(), Math.min(getHeight() - panelHeight, dragTop + Math.round(y - dragY)));
                    panel.offsetTopAndBottom(panelTop - panel.getTop());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setPanelState(y < dragY ? PanelState.EXPANDED : PanelState.COLLAPSED);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Whether the point, in this layout's pixels, lies on the shown view. */
    private boolean isUnder(View view, float x, float y) {
        if (view == null || !view.isShown())
            return false;
        int[] at = new int[2], own = new int[2];
        view.getLocationInWindow(at);
        getLocationInWindow(own);
        float left = at[0] - own[0], top = at[1] - own[1];
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2)
            return;
        View panel = getChildAt(1);
        int height = bottom - top;
        int shown = panelState == PanelState.EXPANDED ? panel.getMeasuredHeight()
                : panelState == PanelState.HIDDEN ? 0 : panelHeight;
        int panelTop = dragging ? this.panelTop : height - shown;
        panel.layout(0, panelTop, panel.getMeasuredWidth(), panelTop + panel.getMeasuredHeight());
    }
}
