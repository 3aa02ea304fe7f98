/*
 * Ties a connection-lost notification settings layout to a NotificationSettingsViewModel and the
 * ConnectionLostNotificationsSettingsFragment that shows it. The layout has SMS, call and alerts
 * checkboxes, a header, a submit button and three guidelines. The view references are final and
 * fixed once the constructor has run. The view model and fragment arrive later through the two
 * abstract setters, which a concrete subclass implements. Until each setter is called, its
 * variable stays null, so layout expressions that use it must handle null.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.NotificationSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragment;

public abstract class ConnectionLostNotificationsSettingsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox smsCheckBox;
    @NonNull
    public final FrameLayout smsLayout;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline middleGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final CheckBox callCheckBox;
    @NonNull
    public final CheckBox alertsCheckBox;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final FrameLayout callLayout;
    // variables
    @Nullable
    protected NotificationSettingsViewModel mViewModel;
    @Nullable
    protected ConnectionLostNotificationsSettingsFragment mFragment;
    protected ConnectionLostNotificationsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , CheckBox smsCheckBox
        , FrameLayout smsLayout
        , Guideline topGuideline
        , Guideline middleGuideline
        , Guideline bottomGuideline
        , CheckBox callCheckBox
        , CheckBox alertsCheckBox
        , TextView headerText
        , FrameLayout callLayout
        ) {
        // The superclass gets only the root and the number of observable fields the binding
        // watches; each view is stored in its field after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.smsCheckBox = smsCheckBox;
        this.smsLayout = smsLayout;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.callCheckBox = callCheckBox;
        this.alertsCheckBox = alertsCheckBox;
        this.headerText = headerText;
        this.callLayout = callLayout;
    }

    /**
     * Stores the view model that layout expressions read from; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable NotificationSettingsViewModel ViewModel);

    /**
     * Stores the hosting fragment for layout expressions; like the view model it may be null.
     */
    public abstract void setFragment(@Nullable ConnectionLostNotificationsSettingsFragment Fragment);
}
