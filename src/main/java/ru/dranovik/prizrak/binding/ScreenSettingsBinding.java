package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ru.dranovik.prizrak.views.CustomViewPager;

/**
 * Base for the settings screen layout. It holds view references, each fixed once in the
 * constructor, and subclasses add the variables and binding logic.
 */
public abstract class ScreenSettingsBinding extends ViewDataBinding {
    public final ImageButton confirmButton;
    public final RecyclerView recyclerView;
    public final LinearLayout containerLayout;
    public final FrameLayout contentFrame;
    public final TextView titleText;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final ImageButton closeButton;
    public final TextView subtitleText;
    public final ViewPager viewPager;
    public final FrameLayout fourthFrame;
    public final RecyclerView listView;
    public final FrameLayout listFrame;
    public final CustomViewPager customViewPager;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final TextView firstLabel;
    public final TextView secondLabel;

    /**
     * localFieldCount is the number of observable slots a subclass may register, and it goes
     * straight to ViewDataBinding. The view arguments are stored as given, without checks.
     */
    protected ScreenSettingsBinding(Object bindingComponent, View view, int localFieldCount,
                                    ImageButton confirmButton, RecyclerView recyclerView, LinearLayout containerLayout,
                                    FrameLayout contentFrame, TextView titleText, FrameLayout firstFrame,
                                    FrameLayout secondFrame, FrameLayout thirdFrame, ImageButton closeButton,
                                    TextView subtitleText, ViewPager viewPager, FrameLayout fourthFrame,
                                    RecyclerView listView, FrameLayout listFrame, CustomViewPager customViewPager,
                                    LinearLayout firstLayout, LinearLayout secondLayout, TextView firstLabel,
                                    TextView secondLabel) {
        super(bindingComponent, view, localFieldCount);
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.closeButton = closeButton;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
        this.fourthFrame = fourthFrame;
        this.listView = listView;
        this.listFrame = listFrame;
        this.customViewPager = customViewPager;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
