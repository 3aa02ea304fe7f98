package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.osmdroid.views.MapView;

/**
 * Base binding for a map screen. It holds both an osmdroid MapView and a Yandex MapKit MapView,
 * plus list, text and divider views. Every view field is final and is set only by this
 * constructor.
 */
public abstract class MapScreenBinding2 extends ViewDataBinding {

    public final android.widget.ImageButton actionButton;
    public final android.widget.TextView titleText;

    /**
     * Each view argument is stored in the field of the same name. _localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected MapScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton actionButton
        , android.widget.TextView titleText
        , ru.dranovik.prizrak.views.map.MapControlsView controlsView
        , MapView osmMapView
        , android.widget.TextView addressText
        , android.widget.TextView nameText
        , android.view.View divider
        , android.widget.FrameLayout contentFrame
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View spacerView
        , android.view.View bottomDivider
        , com.yandex.mapkit.mapview.MapView yandexMapView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.controlsView = controlsView;
        this.osmMapView = osmMapView;
        this.addressText = addressText;
        this.nameText = nameText;
        this.divider = divider;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.spacerView = spacerView;
        this.bottomDivider = bottomDivider;
        this.yandexMapView = yandexMapView;
    }

    public final ru.dranovik.prizrak.views.map.MapControlsView controlsView;
    public final MapView osmMapView;
    public final android.widget.TextView addressText;
    public final android.widget.TextView nameText;
    public final android.view.View divider;
    public final android.widget.FrameLayout contentFrame;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View spacerView;
    public final android.view.View bottomDivider;
    public final com.yandex.mapkit.mapview.MapView yandexMapView;
}
