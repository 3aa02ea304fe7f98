/*
 * Exposes the views of a track list screen and declares one Track variable. The views are title,
 * subtitle and footer texts, an input field and button in an action layout, a RecyclerView, a
 * NestedScrollView and a divider. The constructor forwards the base arguments to ViewDataBinding
 * and stores each view, and setTrack is left abstract for a concrete subclass.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.tecapi.api.entity.telematics.Track;

public abstract class TrackListBinding extends ViewDataBinding {
    /**
     * Unlike the other screen bindings in this package, this one has no fragment or view-model
     * slot, and setTrack is its only variable setter.
     */
    protected Track track;
    public final Button button;
    public final View divider;
    public final EditText inputText;
    public final LinearLayout actionLayout;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    protected TrackListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , View divider
            , EditText inputText
            , LinearLayout actionLayout
            , RecyclerView recyclerView
            , NestedScrollView scrollView
            , TextView titleText
            , TextView subtitleText
            , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.divider = divider;
        this.inputText = inputText;
        this.actionLayout = actionLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setTrack(Track track);

}
