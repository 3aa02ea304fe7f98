/*
 * Holds the about screen's views (a title label, a logo image and a version label) and the
 * fragment they belong to. mFragment is set only through setFragment, which subclasses implement.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.odbii.fragment.AboutApplicationFragment;

public abstract class AboutApplicationFragmentBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView logoImage;
    public final TextView versionText;
    protected AboutApplicationFragment mFragment;

    /**
     * Each view is stored unchanged after the superclass has recorded the root view and the local
     * field count.
     */
    protected AboutApplicationFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView logoImage, TextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.versionText = versionText;
    }

    public abstract void setFragment(AboutApplicationFragment fragment);
}
