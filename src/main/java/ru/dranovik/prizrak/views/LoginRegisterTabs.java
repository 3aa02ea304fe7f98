package ru.dranovik.prizrak.views;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.dranovik.black.R;

/**
 * Represents a pair of tabs - Login and Register.
 * Can be toggled by clicking tabs.
 * When toggled, tabs fade and fade the underlining
 * objects.
 */
public class LoginRegisterTabs extends FrameLayout {

    /**
     * 0 means login and 1 means register, the same values TabListener receives. The view starts on
     * login.
     */
    private int currentTab = 0;

    // Fields.

    private TextView loginTitleView;

    private TextView registerTitleView;

    private View loginIndicator;

    private View registerIndicator;

    private AnimatorSet fadeOutAnimator;

    private AnimatorSet fadeInAnimator;

    private ObjectAnimator activeColorAnimator;

    private ObjectAnimator inactiveColorAnimator;

    // Data.

    private TabListener tabListener;

    // Constructors.

    public LoginRegisterTabs(Context context,
                             AttributeSet attrs) {
        super(context,
                attrs);
        inflateLayout(context,
                attrs);
    }

    // Helpers.

    private int resolveColor(int colorResId) {
        return getContext().getResources().getColor(colorResId);
    }

    // Inflation.

    private void inflateLayout(Context context,
                               AttributeSet attrs) {
        LayoutInflater layoutInflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_login_register_tabs,
                this);
    }

    // Listeners.

    private void onLoginTabClicked(View v) {
        // Clicking the tab that is already active does nothing. setTab also ignores an unchanged
        // index.
        if (getCurrentTab() != 0) {
            setTab(0);
        }
    }

    private void onRegisterTabClicked(View v) {
        if (getCurrentTab() != 1) {
            setTab(1);
        }
    }

    // Actions.

    /**
     * Cancels any animator and starts a new animation.
     */
    private void animateTabs(TextView activeTabField,
                             View activeTabLineView,
                             TextView inactiveTabField,
                             View inactiveTabLineView) {
        // Cancel any running animations.
        fadeInAnimator.cancel();
        fadeOutAnimator.cancel();
        activeColorAnimator.cancel();
        inactiveColorAnimator.cancel();
        // Update animation targets.
        fadeInAnimator.setTarget(activeTabLineView);
        // The same four animators serve both directions, and only their targets swap. Cancelling
        // them first keeps a half-finished switch from going on to drive the views it targeted
        // before.
        activeColorAnimator.setTarget(activeTabField);
        fadeOutAnimator.setTarget(inactiveTabLineView);
        inactiveColorAnimator.setTarget(inactiveTabField);
        // Start animations.
        fadeInAnimator.start();
        activeColorAnimator.start();
        fadeOutAnimator.start();
        inactiveColorAnimator.start();
    }

    /**
     * Formats active and inactive tabs to look correctly.
     */
    private void applyTabStyle(TextView activeTabField,
                               View activeTabLineView,
                               TextView inactiveTabField,
                               View inactiveTabLineView) {
        // Change active and inactive tab text colors.
        activeTabField.setTextColor(resolveColor(R.color.colorActiveTabText));
        inactiveTabField.setTextColor(resolveColor(R.color.colorNotActiveTabText));
        // Show active tab line.
        activeTabLineView.setAlpha(1);
        // Hide inactive tab line.
        inactiveTabLineView.setAlpha(0);
    }

    /**
     * Quickly sets up initial active tab view state without animation.
     */
    private void setActiveTabWithoutAnimation(int tabIndex) {
        // Save new tab index.
        currentTab = tabIndex;
        // Apply new tabs style.
        if (tabIndex == 0) {
            applyTabStyle(loginTitleView,
                    loginIndicator,
                    registerTitleView,
                    registerIndicator);
        } else if (tabIndex == 1) {
            applyTabStyle(registerTitleView,
                    registerIndicator,
                    loginTitleView,
                    loginIndicator);
        }
    }

    // Getters.

    public int getCurrentTab() {
        return currentTab;
    }

    // Inflation.

    @Override
    protected void onFinishInflate() {
        // All four animators are created here, before the click listeners are attached, because
        // animateTabs cancels each of them unconditionally.
        super.onFinishInflate();
        // Resolve fields.
        loginTitleView = findViewById(R.id.loginTitle);
        registerTitleView = findViewById(R.id.registerTitle);
        // Resolve indicators.
        loginIndicator = findViewById(R.id.loginIndicator);
        registerIndicator = findViewById(R.id.registerIndicator);
        // Resolve animators.
        fadeOutAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(getContext(), R.animator.login_register_tabs_fade_out);
        fadeInAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(getContext(), R.animator.login_register_tabs_fade_in);
        // The target is null until animateTabs sets one. "textColor" drives
        // TextView.setTextColor(int). ArgbEvaluator blends each colour channel separately.
        // Interpolating the packed ARGB int as a single number would pass through unrelated
        // colours. Duration is 500 ms.
        activeColorAnimator = ObjectAnimator.ofInt(null,
                "textColor",
                resolveColor(R.color.colorNotActiveTabText),
                resolveColor(R.color.colorActiveTabText));
        activeColorAnimator.setEvaluator(new ArgbEvaluator());
        activeColorAnimator.setDuration(500);
        // This is the reverse blend, for the tab losing focus.
        inactiveColorAnimator = ObjectAnimator.ofInt(null,
                "textColor",
                resolveColor(R.color.colorActiveTabText),
                resolveColor(R.color.colorNotActiveTabText));
        inactiveColorAnimator.setEvaluator(new ArgbEvaluator());
        inactiveColorAnimator.setDuration(500);
        // Subscribe to click events.
        loginTitleView.setOnClickListener(v -> { onLoginTabClicked(v); });
        registerTitleView.setOnClickListener(v -> { onRegisterTabClicked(v); });
        // The tab it starts on shows as chosen.
        setActiveTabWithoutAnimation(currentTab);
    }

    // Setters.

    /**
     * Sets a new tab selection listener. Pass null
     * to erase the previous listener.
     */
    public void setListener(TabListener listener) {
        tabListener = listener;
    }

    /**
     * Changes active tab to the specified one.
     * Animates old active tab and new active tab.
     */
    public void setTab(int newActiveTabIndex) {
        // Passing the current index does nothing: no listener call and no animation. An index
        // other than 0 or 1 is still stored and reported, but nothing animates.
        if (currentTab != newActiveTabIndex) {
            // Update active tab index.
            currentTab = newActiveTabIndex;
            // Notify listener.
            if (tabListener != null) {
                // The listener runs before the animation starts, and getCurrentTab already returns
                // the new index.
                tabListener.onTabChanged(currentTab);
            }
            // Animate fields.
            if (newActiveTabIndex == 0) {
                animateTabs(loginTitleView,
                        loginIndicator,
                        registerTitleView,
                        registerIndicator);
            } else if (newActiveTabIndex == 1) {
                animateTabs(registerTitleView,
                        registerIndicator,
                        loginTitleView,
                        loginIndicator);
            }
        }
    }

    // Models

    public interface TabListener {

        /**
         * Called when the active tab changes.
         * Passes 0 if login tab is selected.
         * Or 1 if register tab is selected.
         */
        void onTabChanged(int selectedTab);
    }
}
