/*
 * Root of the screen fragments. On create it opens a Toothpick scope chain of application,
 * activity and fragment, installs the screen module and injects the application, analytics
 * listener and router. On destroy it closes the fragment scope. It also offers helpers that move
 * work onto the UI thread and show toasts, and most of them silently do nothing once the fragment
 * is detached.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.main.listeners.ResultListener;

import toothpick.Scope;
import toothpick.Toothpick;

import nav.core.AppRouter;

import ru.dranovik.prizrak.module.ScreenComponent;
import ru.dranovik.tecapi.api.response.constant.Result;

public class BaseFragment extends Fragment {

	Application application;
	ResultListener analytics;
	AppRouter router;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Scopes are opened before super.onCreate and injection runs after it, so the fields are
		// set before any subclass code that follows its own super.onCreate call.
		Scope dp = Toothpick.openScopes(getActivity().getApplication(),
				getActivity(), this);
		dp.installModules(new ScreenComponent());
		super.onCreate(savedInstanceState);
		Toothpick.inject(this, dp);
	}

	@Override
	public void onDestroy() {
		Toothpick.closeScope(this);
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Sends the concrete class's simple name on every start; for example, a subclass named
		// MainFragment sends "MainFragment".
		this.analytics.onWarning(getClass().getSimpleName());
	}

	private void popBackStackNow() {
		this.router.back();
	}

	private void showToastText(String message, int duration) {
		// Attachment is checked again here because the runnable may run after the fragment has
		// been detached.
		if (getContext() != null && isAdded()) {
			Toast.makeText(getContext().getApplicationContext(), message, duration).show();
		}
	}

	private void showToastResource(int message, int duration) {
		if (getContext() != null && isAdded()) {
			Toast.makeText(getContext().getApplicationContext(), message, duration).show();
		}
	}

	public String getErrorMessage(int code) {
		return ru.dranovik.tecapi.api.jsonrpc.entity.Error.getErrorMessage(application, code);
	}

	public String getResultMessage(String code) {
		return Result.resolveMessage(application, code);
	}

	public void goBackOnUiThread() {
		runOnUiThread(this::popBackStackNow);
	}

	public void hideKeyboard() {
		if (getActivity() != null) {
			View view = getActivity().getCurrentFocus();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
			}
		}
	}

	public void popBack() {
		this.router.back();
	}

	public void runOnUiThread(Runnable action) {
		// Drops the action when the fragment is not attached or has no activity, instead of
		// failing on a null activity.
		if (isAdded() && getActivity() != null) {
			getActivity().runOnUiThread(action);
		}
	}

	public void showResourceToast(int messageRes) {
		showResourceToastWithDuration(messageRes, Toast.LENGTH_LONG);
	}

	public void showResourceToastWithDuration(final int messageRes, final int duration) {
		// Zero or negative resource ids mean no message and are ignored.
		if (messageRes > 0) {
			runOnUiThread(() -> showToastResource(messageRes, duration));
		}
	}

	public void showMessage(String message) {
		showMessageWithDuration(message, Toast.LENGTH_LONG);
	}

	public void showMessageWithDuration(final String message, final int duration) {
		// Null or empty text shows nothing.
		if (message != null && !message.isEmpty()) {
			runOnUiThread(() -> showToastText(message, duration));
		}
	}
}
