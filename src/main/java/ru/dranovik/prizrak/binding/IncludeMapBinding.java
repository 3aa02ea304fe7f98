/*
 * Declares the views of a map screen as final public fields for a subclass of this binding to
 * fill. Construction forwards the root view and the observed-field count to ViewDataBinding, then
 * stores each supplied view once.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.osmdroid.views.MapView;

/**
 * Base binding for a map screen. It holds both an osmdroid MapView and a Yandex MapKit MapView,
 * plus list, text and selectionCircle views. Every view field is final and is set only by this
 * constructor.
 */
public abstract class IncludeMapBinding extends ViewDataBinding {

    /**
     * closeButton and titleText are declared ahead of the constructor and the rest after it. All
     * of them are still final and assigned in the constructor, whatever their position.
     */
    public final android.widget.ImageButton closeButton;
    public final android.widget.TextView titleText;

    /**
     * Arguments are stored in the order given. Because Java requires every final field to be set
     * here, a subclass must resolve all twelve views first; nothing checks for null.
     */
    protected IncludeMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton closeButton
        , android.widget.TextView titleText
        , ru.dranovik.prizrak.views.map.MapControlsView mapControls
        , MapView secondaryMapView
        , android.widget.TextView secondaryMapOverlay
        , android.widget.TextView selectionTitle
        , android.view.View selectionCircle
        , android.widget.FrameLayout selectionPanel
        , androidx.recyclerview.widget.RecyclerView selectionList
        , android.view.View bottomSpacer
        , android.view.View topSpacer
        , com.yandex.mapkit.mapview.MapView mapKitView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.mapControls = mapControls;
        this.secondaryMapView = secondaryMapView;
        this.secondaryMapOverlay = secondaryMapOverlay;
        this.selectionTitle = selectionTitle;
        this.selectionCircle = selectionCircle;
        this.selectionPanel = selectionPanel;
        this.selectionList = selectionList;
        this.bottomSpacer = bottomSpacer;
        this.topSpacer = topSpacer;
        this.mapKitView = mapKitView;
    }

    public final ru.dranovik.prizrak.views.map.MapControlsView mapControls;
    public final MapView secondaryMapView;
    public final android.widget.TextView secondaryMapOverlay;
    public final android.widget.TextView selectionTitle;
    public final android.view.View selectionCircle;
    public final android.widget.FrameLayout selectionPanel;
    public final androidx.recyclerview.widget.RecyclerView selectionList;
    public final android.view.View bottomSpacer;
    public final android.view.View topSpacer;
    public final com.yandex.mapkit.mapview.MapView mapKitView;
}
