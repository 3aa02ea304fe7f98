/*
 * Abstract binding for the map screen that keeps the locate and close buttons, a label, two
 * FrameLayouts, an InstaDotView page indicator, a SlidingUpPanelLayout and three nested bindings
 * for included layouts. Its only variable, a MapFragment, is bound through the abstract
 * setFragment.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hrskrs.instadotlib.InstaDotView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import ru.dranovik.prizrak.screens.map.fragment.MapFragment;

public abstract class MapFragmentBinding extends ViewDataBinding {

    protected MapFragment fragment;
    public final ImageView locateButton;
    /**
     * Nested bindings: bottomSheet, mapPanel and sheetContent give access to the views of their
     * included layouts.
     */
    public final CalendarDialogBinding bottomSheet;
    public final IncludeMapBinding mapPanel;
    public final InstaDotView pageIndicator;
    public final FrameLayout container;
    public final ScreenSettingsBinding sheetContent;
    public final SlidingUpPanelLayout slidingPanel;
    public final TextView label;
    public final ImageView closeButton;
    public final FrameLayout overlay;

    /**
     * Views are stored by position; container and overlay are both FrameLayouts, and locateButton
     * and closeButton are both ImageViews, so swapped arguments still compile.
     */
    protected MapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView locateButton,
                                 CalendarDialogBinding bottomSheet, IncludeMapBinding mapPanel, InstaDotView pageIndicator,
                                 FrameLayout container, ScreenSettingsBinding sheetContent, SlidingUpPanelLayout slidingPanel,
                                 TextView label, ImageView closeButton, FrameLayout overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locateButton = locateButton;
        this.bottomSheet = bottomSheet;
        this.mapPanel = mapPanel;
        this.pageIndicator = pageIndicator;
        this.container = container;
        this.sheetContent = sheetContent;
        this.slidingPanel = slidingPanel;
        this.label = label;
        this.closeButton = closeButton;
        this.overlay = overlay;
    }

    public abstract void setFragment(MapFragment fragment);

}
