/*
 * Runs a session check each time the screen starts, unless SMS mode is on, and handles the three
 * outcomes reported back through SessionCheckListener. A valid session calls onLoggedIn and
 * cancels pending retries. An invalid one clears the stored session and routes back to the login
 * screen. A negative error code outside SMS mode schedules another check seven seconds later.
 * Every retry goes through one Handler, which onStop empties.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import android.os.Handler;

import app.auth.callback.SessionCheckListener;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import nav.core.AppRouter;

import util.log.Logger;

import ru.dranovik.prizrak.screens.LoginRegisterScreen;

/**
 * Base for screens that need a logged-in session; subclasses get onLoggedIn() after each
 * successful login.
 */
public abstract class BaseAppAuthorizedFragment extends BaseFragment implements SessionCheckListener {

	AppRouter authRouter;
	SessionManager loginInteractor;
	SessionStore session;

	private Handler handler = new Handler();
	private Runnable retryRunnable = () -> retryLogin();

	@Override
	public void onSessionInvalid() {
		Logger.log("onSessionInvalid");
		session.clearSession();
		runOnUiThread(() -> openLoginScreen());
	}

	@Override
	public void onSessionValid() {
		Logger.log("onSessionValid");
		onLoggedIn();
		// Drops any retry still queued, so a delayed check cannot fire after a success.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onSessionError(int errorCode) {
		Logger.log("onSessionError");
		showMessage(getErrorMessage(errorCode));
		// Example: code -1 with SMS off shows the message and posts retryLogin for 7000 ms; code
		// 5, or any code with SMS on, only shows the message.
		if (errorCode < 0 && !session.isSmsEnabled()) {
			Logger.log("Post delay doLogin after %d ms", 7000);
			handler.postDelayed(retryRunnable, 7000);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (!session.isSmsEnabled()) {
			doLogin();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		handler.removeCallbacksAndMessages(null);
	}

	public abstract void onLoggedIn();

	public void doLogin() {
		Logger.log("doLogin");
		loginInteractor.checkLoggedIn(this);
	}

	private void retryLogin() {
		Logger.log("Start retry doLogin() after %d ms", 7000);
		doLogin();
	}

	private void openLoginScreen() {
		authRouter.backTo(new LoginRegisterScreen());
	}
}
