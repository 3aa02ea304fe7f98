/*
 * Runs the one-time-code step shared by three account flows: registration, password recovery and
 * login change. The flow is picked from the temp extra tag in SessionStore ("RegistrationIlk",
 * "ForgotPassword" or "ModifyLogin"). A code comes from the pin pad or from the "arg_code"
 * argument and goes through submitCode to the matching SessionManager confirm call. The result
 * returns through a listener callback, and each callback hops to the UI thread before touching
 * views or the router. Resend repeats the original request, and back navigation goes through a
 * confirmation dialog that clears temp session data before leaving.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import nav.core.AppRouter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.andrognito.pinlockview.PinLockListener;

import javax.inject.Inject;

import app.auth.callback.ForgotPassConfirmListener;
import app.auth.callback.ForgotPassListener;
import app.auth.callback.ModifyLoginConfirmListener;
import app.auth.callback.ModifyLoginListener;
import app.auth.callback.ModifyPasswordListener;
import app.auth.callback.RegistrationConfirmListener;
import app.auth.callback.RegistrationListener;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ConfirmCodeBinding;
import ru.dranovik.prizrak.screens.ConnectDeviceUidScreen;
import ru.dranovik.prizrak.screens.LoginRegisterScreen;
import ru.dranovik.prizrak.screens.MainScreen;
import ru.dranovik.prizrak.screens.ProfileScreen;
import ru.dranovik.prizrak.screens.RestorePasswordFinishIlkScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.views.CountDownTextView;

public class ConfirmCodeFragment extends BaseFragment implements RegistrationConfirmListener, ForgotPassConfirmListener, ModifyLoginConfirmListener, ModifyPasswordListener, RegistrationListener, ForgotPassListener, ModifyLoginListener {
    @Inject
    SessionManager presenter;
    @Inject
    SessionStore session;
    @Inject
    AppRouter router;

    private ConfirmCodeBinding binding;
    /**
     * Last code given to submitCode; handleVerifyResult writes it into the session on success, and
     * the modify and reset handlers set it back to null.
     */
    private String pendingCode;

    //region callbacks from presenter
    @Override
    public void onCodeSent(String login, String identity, String phone) {
        // Resend result for the recovery flow; the temp session is rewritten under the
        // "ForgotPassword" tag only when a login came back, so a null login leaves the earlier
        // temp data in place.
        runOnUiThread(this::hideProgressForgotPassword);

        if (login != null) {
            session.saveTempAuth(login, identity, phone, "ForgotPassword");
        }
    }

    @Override
    public void onConfirmed2(Boolean status) {
        // Result of the recovery confirm call; it is posted to the UI thread because
        // handleVerifyResult changes views and navigates.
        runOnUiThread(() -> handleVerifyResult(status));
    }

    @Override
    public void onPasswordChanged(Boolean status) {
        // Arrives after handleModifyResult calls changePassword, so it closes the login-change
        // chain for a nilk-logged-in user.
        runOnUiThread(() -> handleResetPasswordResult(status));
    }

    @Override
    public void onRegistered(String login, String identity, String phone) {
        // Resend result for registration, with the same null-login rule as onCodeSent and the
        // "RegistrationIlk" tag.
        runOnUiThread(this::hideProgressRegistration);

        if (login != null) {
            session.saveTempAuth(login, identity, phone, "RegistrationIlk");
        }
    }

    @Override
    public void onLoginChanged(String login, String identity, String phone) {
        // Resend result for login change, with the same null-login rule and the "ModifyLogin" tag.
        runOnUiThread(this::hideProgressModifyLogin);

        if (login != null) {
            session.saveTempAuth(login, identity, phone, "ModifyLogin");
        }
    }
    @Override
    public void onError(int errorCode) {
        // Both real failures and the success code arrive here; handleCodeError tells them apart by
        // the code value.
        runOnUiThread(() -> handleCodeError(errorCode));
    }

    @Override
    public void onConfirmed(String apiLogin, String devicePassword) {
        // Registration confirmed with credentials; handleAuthResult stores them and leaves the
        // code flow.
        runOnUiThread(() -> handleAuthResult(apiLogin, devicePassword));
    }
    @Override
    public void onConfirmed(Boolean status) {
        runOnUiThread(() -> handleModifyResult(status));
    }
    //endregion

    //region lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_code_confirm, container, false);

        // track progress while the user types
        binding.pinLockView.attachIndicatorDots(binding.pinDots);

        // submit the code once the pin is complete
        binding.pinLockView.setPinLockListener(new PinLockListener() {
            @Override
            public void onComplete(String value) {
                // Fires once the last digit is entered; submitCode clears the pad afterwards, so a
                // wrong code can be typed again.
                submitCode(value);
            }
            @Override public void onPinChange(int position, String pin) {}
            @Override public void onEmpty() {}
        });

        // bind stuff
        binding.setFragment(this);
        binding.subtitle.setText(session.getTempLogin());

        // SMS wording is used only when getTempPassword returns "mobile"; any other value, null
        // included, gets the email wording.
        if ("mobile".equals(session.getTempPassword())) binding.helpText.setText(R.string.enter_code_sent_by_sms);
        else binding.helpText.setText(R.string.enter_code_sent_by_email);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // submit the code passed in the arguments, if any
        String code = getCodeArgument();
        // getCodeArgument gives an empty string when no arguments were attached. Blanking the
        // stored argument before submitting keeps the same code from being sent again on every
        // later onStart, for example after the app returns from the background.
        if (!code.isEmpty()) {
            getArguments().putString("arg_code", "");
            submitCode(code);
        }
    }
    //endregion

    //region callbacks from views
    public void onInterruptRequested() {
        showInterruptDialog();
    }

    @Override
    public void popBack() {
        // Back presses are sent to the interrupt dialog instead of popping. The real pop happens
        // in onInterruptConfirmed through super.popBack.
        showInterruptDialog();
    }

    /**
     * v must be the CountDownTextView whose timer restarts; the cast fails for any other view. The
     * request is repeated with the same temp login and identity, and its answer arrives in
     * onRegistered, onCodeSent or onLoginChanged, which hide the progress overlay. If the temp tag
     * matches no flow, nothing is sent.
     */
    public void onResendClick(View v) {
        binding.progressContainer.setVisibility(View.VISIBLE);
        ((CountDownTextView) v).restartTimer();

        String login = session.getTempLogin();
        String identity = session.getTempIdentity();

        if (isRegistrationFlow()) presenter.register(login, identity, this);
        else if (isForgotPasswordFlow()) presenter.requestPasswordRecovery(login, this);
        else if (isModifyLoginFlow()) presenter.changeLoginImpl(login, identity, this);
    }
    //endregion

    private void showConfirmDialog(String message, Runnable action) {
        // The dialog is not cancellable, so the action runs only through OK, and the dialog is
        // dismissed after the action has run.
        new AlertDialog
                .Builder(getContext())
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    action.run();
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    private void showInterruptDialog() {
        // Cancel has no listener, so it only closes the dialog and the user stays on the code
        // screen.
        new AlertDialog
                .Builder(getContext())
                .setMessage(R.string.confirm_code_interrupt_confirm)
                .setPositiveButton(R.string.OK, this::onInterruptConfirmed)
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Clears the old error, shows progress and sends the code with the temp token. The
     * registration call takes the code first and the token second, while the other two calls take
     * the token first. If the tag matches no flow, no request is made.
     */
    private void submitCode(String code) {
        pendingCode = code;

        binding.progressContainer.setVisibility(View.VISIBLE);
        binding.errorText.setText("");

        if (isForgotPasswordFlow())
            presenter.confirmPasswordRecovery(session.getTempToken(), code, this);
        else if (isRegistrationFlow())
            presenter.confirmRegistration(code, session.getTempToken(), this);
        else if (isModifyLoginFlow()) {
            String login = session.getTempLogin();
            presenter.confirmLoginChange(session.getTempToken(), code, login,this);
        }

        // This runs right after the request is dispatched, without waiting for the result, so the
        // pad is already empty for the next attempt.
        binding.pinLockView.resetPinLockView();
    }

    //region
    public static ConfirmCodeFragment newInstance(String code) {
        // With a null code, the arguments bundle is never attached, so getArguments returns null
        // and getCodeArgument falls back to an empty string.
        Bundle args = new Bundle();
        if (code != null) args.putString("arg_code", code);

        ConfirmCodeFragment fragment = new ConfirmCodeFragment();

        if (code != null) fragment.setArguments(args);

        return fragment;
    }

    private String getCodeArgument() {
        // newInstance attaches arguments only together with a code, so a bundle it built always
        // carries the "arg_code" key.
        if (getArguments() != null)
            return getArguments().getString("arg_code");

        return "";
    }

    /**
     * Each flow check calls equals on the literal, so a null tag matches none of the three flows.
     */
    private boolean isForgotPasswordFlow() {
        return "ForgotPassword".equals(session.getTempExtra());
    }

    private boolean isRegistrationFlow() {
        return "RegistrationIlk".equals(session.getTempExtra());
    }

    private boolean isModifyLoginFlow() {
        return "ModifyLogin".equals(session.getTempExtra());
    }

    /**
     * Only code 11 takes the success branches in handleCodeError; every other code is shown inline
     * as an error text.
     */
    private boolean isCodeSuccess(int code) { return code == 11; }


    private void navigateToHome() {
        router.backTo(new MainScreen());
    }

    private void handleCodeError(int errorCode) {
        binding.progressContainer.setVisibility(View.GONE);

        boolean nilk = session.isNilkLoggedIn();

        // A success code ends the flow. For registration, a nilk-logged-in user goes home through
        // a non-cancellable dialog; otherwise the session is cleared and the login screen opens
        // with the message. Recovery clears the session and returns to the login screen, and login
        // change opens the profile.
        if (isCodeSuccess(errorCode)) {
            if (isRegistrationFlow()) {
                if (nilk) showConfirmDialog(getErrorMessage(errorCode), this::navigateToHome);
                else {
                    session.clearSession();
                    router.backTo(new LoginRegisterScreen());

                    showMessage(getErrorMessage(errorCode));
                    router.backTo(new LoginRegisterScreen());
                }
            } else if (isForgotPasswordFlow()) {
                session.clearSession();
                showMessage(getErrorMessage(errorCode));
                router.backTo(new LoginRegisterScreen());
            } else if (isModifyLoginFlow()) {
                showMessage(getErrorMessage(errorCode));
                router.forward(new ProfileScreen());
            }
        } else {
            // view error on screen
            binding.errorText.setText(getErrorMessage(errorCode));
        }
    }

    /**
     * status is unboxed, so it must not be null. On success the accepted code is stored in the
     * session's temp phone slot before RestorePasswordFinishIlkScreen opens.
     */
    private void handleVerifyResult(Boolean status) {
        if (status) {
            binding.progressContainer.setVisibility(View.GONE);

            session.setTempPhone(pendingCode);
            router.backTo(new RestorePasswordFinishIlkScreen());
        } else {
            binding.progressContainer.setVisibility(View.GONE);
            showResourceToast(R.string.general_error);
        }
    }

    private void hideProgressForgotPassword() {
        binding.progressContainer.setVisibility(View.GONE);
    }

    private void hideProgressModifyLogin() {
        binding.progressContainer.setVisibility(View.GONE);
    }

    /**
     * The toast follows the same "mobile" check as the help text. When isNilkLoggedIn is true, the
     * flow continues with changePassword using the stored nilk password and the presenter's push
     * token, and the answer lands in onPasswordChanged. Otherwise the profile opens at once.
     */
    private void handleModifyResult(Boolean status) {
        if (status) {
            binding.progressContainer.setVisibility(View.GONE);

            pendingCode = null;

            if (!"mobile".equals(session.getTempPassword())) showResourceToast(R.string.email_was_changed);
            else showResourceToast(R.string.phone_was_changed);

            boolean nilk = session.isNilkLoggedIn();
            if (nilk) {
                String token = presenter.getPushToken();
                presenter.changePassword(session.getNilkPass(), token, this);
            } else router.forward(new ProfileScreen());
        } else {
            binding.progressContainer.setVisibility(View.GONE);
            showResourceToast(R.string.general_error);
        }
    }

    /**
     * Final step of the nilk login-change chain. On success it drops the push token, blanks the
     * stored nilk password, sets the ilk flag and clears temp data before returning to MainScreen.
     */
    private void handleResetPasswordResult(Boolean status) {
        if (status) {
            binding.progressContainer.setVisibility(View.GONE);

            pendingCode = null;
            presenter.setPushToken(null);
            session.saveNilkPass("");
            session.setIlk(true);
            session.clearTemp();

            router.backTo(new MainScreen());
        } else showResourceToast(R.string.general_error);
    }

    private void handleAuthResult(String login, String password) {
        // nilk is read before the session is written and decides the exit: MainScreen when it is
        // true, device pairing through ConnectDeviceUidScreen otherwise.
        boolean nilk = session.isNilkLoggedIn();

        binding.progressContainer.setVisibility(View.GONE);
        session.saveLogin(login, password);
        session.clearTemp();

        if (nilk) router.backTo(new MainScreen());
        else router.backTo(new ConnectDeviceUidScreen(false));

    }

    private void hideProgressRegistration() {
        binding.progressContainer.setVisibility(View.GONE);
    }

    /**
     * Reached only from OK in the interrupt dialog. Temp data is cleared in both branches. Login
     * change returns to the profile, and the other flows pop through super.popBack, so the
     * overridden popBack does not reopen the dialog.
     */
    private void onInterruptConfirmed(DialogInterface dialog, int which) {
        if (isModifyLoginFlow()) {
            session.clearTemp();
            router.forward(new ProfileScreen());
        } else { session.clearTemp(); super.popBack(); }
    }
    //endregion
}
