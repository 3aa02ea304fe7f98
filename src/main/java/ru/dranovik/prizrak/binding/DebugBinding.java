/*
 * Fixes the public, final view references of the debug screen, so code holding a DebugBinding can
 * reach those views directly. Everything about how the DebugView variable is stored and observed
 * is left to a concrete subclass.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.debug.DebugView;

/**
 * Base for the debug screen layout. It holds fourteen final view references and one DebugView
 * variable, which subclasses set through setViewModel.
 */
public abstract class DebugBinding extends ViewDataBinding {
    // variables
    @Nullable

    protected DebugView viewModel;
    // views
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageButton startButton;
    @NonNull
    public final ImageButton stopButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ImageButton resetButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView logText;
    @NonNull
    public final View divider;
    @NonNull
    public final View bottomDivider;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * subclass may register. Each view argument is stored unchanged in the field of the same
     * position. A caller passing the views in another order would therefore leave fields pointing
     * at the wrong views.
     */
    protected DebugBinding(Object bindingComponent, android.view.View root, int localFieldCount, Button actionButton, ImageButton startButton, ImageButton stopButton, TextView statusText, TextView infoText, ImageButton resetButton, Button confirmButton, ImageButton closeButton, ImageButton menuButton, Button cancelButton, ImageButton backButton, TextView logText, View divider, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.statusText = statusText;
        this.infoText = infoText;
        this.resetButton = resetButton;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.menuButton = menuButton;
        this.cancelButton = cancelButton;
        this.backButton = backButton;
        this.logText = logText;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * The only variable setter declared for this layout; accepting null lets a caller detach the
     * current view model.
     */
    public abstract void setViewModel(@Nullable DebugView ViewModel);

}
