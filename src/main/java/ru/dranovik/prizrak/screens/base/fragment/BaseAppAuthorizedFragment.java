package ru.dranovik.prizrak.screens.base.fragment;

import android.os.Handler;

import shared.app.core.domain.login.LoginCallback;
import shared.app.core.domain.login.LoginInteractor;
import app.core.session.SessionStore;
import nav.core.Commands2;

import util.log.Logger;

import ru.dranovik.prizrak.screens.LoginRegisterScreen;

/**
 * Base for screens that need a logged-in session; subclasses get onAuthorized() after each
 * successful login.
 */
public abstract class BaseAppAuthorizedFragment extends BaseFragment implements LoginCallback {

	Commands2 authRouter;
	LoginInteractor loginInteractor;
	SessionStore session;

	private Handler handler = new Handler();
	private Runnable retryRunnable = () -> retryLogin();

	@Override
	public void onLoginRequired() {
		Logger.log("onLoginRequired");
		// Session is cleared before navigating, so the login screen starts without the old
		// session.
		session.clear();
		runOnUiThread2(() -> openLoginScreen());
	}

	@Override
	public void onLoginSuccessful() {
		Logger.log("onLoginSuccessful");
		onAuthorized();
		// Drops any pending retry, so a success is not followed by another login call.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onLoginError(int errorCode) {
		Logger.log("onLoginError");
		showMessage(getErrorMessage(errorCode));
		// Only negative codes, and only outside SMS mode, schedule a retry after 7000 ms; other
		// errors only show the message.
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
		// Pending retries are cancelled while stopped; onStart starts a fresh login when SMS mode
		// is off.
		handler.removeCallbacksAndMessages(null);
	}

	public abstract void onAuthorized();

	public void doLogin() {
		Logger.log("doLogin");
		loginInteractor.login(this);
	}

	private void retryLogin() {
		Logger.log("Start retry doLogin() after %d ms", 7000);
		doLogin();
	}

	private void openLoginScreen() {
		authRouter.backTo(new LoginRegisterScreen());
	}
}
