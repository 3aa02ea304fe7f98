/*
 * Runs the account tasks through the app's own screens under Robolectric, the way a person would:
 * fields found by their hint, text typed, buttons pressed, then a wait until the expected fragment
 * is shown. Accounts are set up and results checked straight through TECAuthServiceDataSource at
 * servers.url(0), by account, refusal and serverProfile, so each test checks what the server now
 * holds and not only which screen is shown. Verification codes are read from the servers' log by
 * codeFor and typed on the confirm screen's keypad. The tests cover login, registration by email
 * and by phone, demo mode, password restore, profile edits, account removal, the avatar upload and
 * the SIM owner form.
 */
package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.main.telematics.TelematicsRepository;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.ConfirmCodeFragment;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginRegisterFragment;
import ru.dranovik.prizrak.screens.lk.profile.fragment.ProfileFragment;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.PrivacyFragment;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordFinishILKFragment;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordILKFragment;
import ru.dranovik.prizrak.screens.lk.modify_login.fragment.ModifyLoginFragment;
import ru.dranovik.prizrak.screens.lk.modify_nickname.fragment.ModifyNicknameFragment;
import ru.dranovik.prizrak.screens.lk.modify_password.fragment.ModifyPasswordFragment;
import ru.dranovik.prizrak.screens.lk.remove.fragment.RemoveILKFragment;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData0Fragment;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData1Fragment;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData2Fragment;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData3Fragment;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData4Fragment;
import ru.dranovik.prizrak.screens.messages.fragment.MessagesFragment;
import ru.dranovik.tecapi.api.entity.lk.SimPersonalData;
import app.main.telematics.SimPersonalCallback;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.RegistrationResponse;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;
import toothpick.Toothpick;

/** The account jobs from the start, done the way a person does them: typed fields, taps, the screens between. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends OnTheMainScreen {

    /** The field of the screen shown that its label (its hint) names. */
    private TextView field(int label) {
        // The hint is matched as text, resolved from the resource by the activity, so it is the
        // same string the screen shows.
        return withHint(shown().getView(), activity.getString(label));
    }

    /** The text input layout that holds the labelled field. */
    private TextInputLayout layoutOf(int label) {
        // Errors are set on the TextInputLayout, not on the field itself, so the search climbs
        // parents from the field until it reaches one.
        View view = field(label);
        while (!(view instanceof TextInputLayout)) view = (View) view.getParent();
        return (TextInputLayout) view;
    }

    private void type(int label, String text) {
        // Idling after setText lets any work the change posts to the main looper run before the
        // next step.
        field(label).setText(text);
        ShadowLooper.idleMainLooper();
    }

    private void tap(int text) throws InterruptedException {
        // Resolves the resource and hands the text to the tap(String) the tests inherit.
        tap(activity.getString(text));
    }

    /** Taps the button that shows the text (a tab or a link may show the same word). */
    private void press(int text) {
        // Only the button lookup is used here, so a tab or link showing the same word is not the
        // one clicked.
        button(shown().getView(), activity.getString(text)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the next frames run, as they do while a person reads the screen. */
    private static void nextFrame() {
        // Moves the main looper's clock on by 100 ms and runs what falls due, so work posted with
        // a delay after an error has run before the field is retyped.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static <T> T await(java.util.function.Consumer<CompletableFuture<T>> call) throws Exception {
        // The call gets a fresh future and must complete it from its callback; a callback error
        // surfaces as ExecutionException, and after 20 seconds without an answer as
        // TimeoutException.
        CompletableFuture<T> done = new CompletableFuture<>();
        call.accept(done);
        return done.get(20, TimeUnit.SECONDS);
    }

    /** An account registered and confirmed on the stand-in, as its own client would. */
    private String account(String login, String password) throws Exception {
        // Registers, reads the registration code the server logged for the login and confirms with
        // it, so the account can log in before the app ever starts.
        TECAuthServiceDataSource auth = new TECAuthServiceDataSource(servers.url(0));
        String profileId = AccountJobsTest.<String>await(done -> auth.register(login, password, new AuthServiceDataSource.RegistrationCallback() {
            public void onRegistered(RegistrationResponse response) { done.complete(response.getProfileId()); }
            public void onError(int code) { done.completeExceptionally(new AssertionError(code)); }
        }));
        // The code is read only after register has answered, so the server has already logged it.
        String code = codeFor("registration", login);
        await(done -> auth.confirmRegistration(profileId, code, true, new AuthServiceDataSource.RegistrationConfirmCallback() {
            public void onRegistrationConfirmed(AuthResponse response) { done.complete(response); }
            public void onError(int code1) { done.completeExceptionally(new AssertionError(code1)); }
        }));
        return profileId;
    }

    // The login screen's fields by their labels.
    private static final int LOGIN = R.string.login_hint, PASSWORD = R.string.password_hint, CONFIRM = R.string.repeat_password_hint;

    private String codeFor(String purpose, String login) {
        return servers.log().stream().filter(line -> line.contains(purpose + " code for " + login))
                .map(line -> line.replaceAll(".*: ", "")).reduce((a, b) -> b).orElseThrow();
    }

    /** Taps the code's digits on the confirm screen's keypad. */
    private void typeCode(String code) {
        // Each keypad child is read as a TextView; for every digit of the code, each child showing
        // that digit is clicked.
        ViewGroup keypad = activity.findViewById(R.id.keyboard);
        for (char digit : code.toCharArray()) {
            for (int i = 0; i < keypad.getChildCount(); i++) {
                if (((TextView) keypad.getChildAt(i)).getText().toString().equals(String.valueOf(digit))) keypad.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loggingInWithLoginAndPasswordOpensTheMainScreen() throws Exception {
        // The account exists on the server before the app starts, so the login screen is the only
        // step left.
        String profileId = account("driver@example.com", "secret1");
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof LoginRegisterFragment);
        type(LOGIN, "driver@example.com");
        type(PASSWORD, "secret1");
        press(R.string.enter);
        waitFor(() -> !(shown() instanceof LoginRegisterFragment));
        assertTrue(shown() instanceof MainFragment);
        // The stand-in knows the session the app keeps, as this account's.
        AuthResponse checked = AccountJobsTest.<AuthResponse>await(done -> new TECAuthServiceDataSource(servers.url(0)).checkSession(session.getSessionId(), new AuthServiceDataSource.AuthCallback() {
            public void onAuthorized(AuthResponse response) { done.complete(response); }
            public void onError(int code) { done.completeExceptionally(new AssertionError(code)); }
        }));
        assertEquals(profileId, checked.getProfile().getProfileId());
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndStaysOnTheLoginScreen() throws Exception {
        account("driver@example.com", "secret1");
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof LoginRegisterFragment);
        type(LOGIN, "driver@example.com");
        type(PASSWORD, "secret2");
        press(R.string.enter);
        // The server's error is shown on the login field's layout, not on the password field's.
        TextInputLayout login = layoutOf(LOGIN);
        waitFor(() -> login.getError() != null);
        assertEquals("Wrong login or password", login.getError().toString());
        // A refused login stores no session.
        assertFalse(session.isLoggedIn());
        // The person reads the error and types the right password.
        nextFrame();
        type(PASSWORD, "secret1");
        press(R.string.enter);
        waitFor(() -> shown() instanceof MainFragment);
    }

    @Test
    public void registeringByEmailAndTypingTheCodeLogsTheNewAccountIn() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof LoginRegisterFragment);
        // The register title switches the login screen to registration, which shows the
        // confirm-password field.
        activity.findViewById(R.id.registerTitle).performClick();
        ShadowLooper.idleMainLooper();
        type(LOGIN, "new@example.com");
        type(PASSWORD, "secret1");
        type(CONFIRM, "secret1");
        // The agreement must be accepted before create_account goes through.
        tap(R.string.i_accept);
        press(R.string.create_account);
        waitFor(() -> shown() instanceof ConfirmCodeFragment);
        typeCode(codeFor("registration", "new@example.com"));
        // After the code, registration ends on the device connection screen with the session
        // already stored.
        waitFor(() -> shown() instanceof ConnectDeviceUidFragment);
        assertTrue(session.isLoggedIn());
        // The stand-in's account is confirmed: its login and password now log in.
        AuthResponse again = AccountJobsTest.<AuthResponse>await(done -> new TECAuthServiceDataSource(servers.url(0)).authorize("new@example.com", "secret1", true, new AuthServiceDataSource.AuthCallback() {
            public void onAuthorized(AuthResponse response) { done.complete(response); }
            public void onError(int code) { done.completeExceptionally(new AssertionError(code)); }
        }));
        // The stored lk id is the profile id the server gives this login.
        assertEquals(session.getLkId(), again.getProfile().getProfileId());
    }

    @Test
    public void demoModeShowsTheDemoCarsAndLeavingItClearsTheDemoData() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof LoginRegisterFragment);
        // Demo mode uses no server account; the demo cars come from the app itself.
        tap(R.string.demo_mode);
        // The demo account's cars, the first of them shown.
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Demo sedan"));
        assertTrue(session.isDemo() && session.isLoggedIn());
        TextView exit = activity.findViewById(R.id.userName);
        // In demo mode the drawer's user name row reads as the exit action.
        assertEquals(activity.getString(R.string.exit_from_demo), exit.getText().toString());
        activity.findViewById(R.id.userNameLayout).performClick();
        waitFor(() -> shown() instanceof LoginRegisterFragment);
        assertFalse(session.isLoggedIn());
        assertFalse(session.isDemo());
        // The repository comes from the application's Toothpick scope, the same instance the
        // screens use, and leaving demo mode must leave it with no current device.
        TelematicsRepository devices = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class);
        assertEquals(null, devices.currentDevice());
    }

    @Test
    public void aForgottenPasswordIsRestoredByTheCodeAndTheNewOneLogsIn() throws Exception {
        account("driver@example.com", "secret1");
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof LoginRegisterFragment);
        tap(R.string.forgot_password);
        waitFor(() -> shown() instanceof RestorePasswordILKFragment);
        // An unknown login is refused; the person reads why and types the right one.
        type(LOGIN, "nobody@example.com");
        press(R.string.restore_send_code);
        waitFor(() -> layoutOf(LOGIN).getError() != null);
        nextFrame();
        type(LOGIN, "driver@example.com");
        press(R.string.restore_send_code);
        waitFor(() -> shown() instanceof ConfirmCodeFragment);
        // Restoring logs its code under the purpose "password restore".
        typeCode(codeFor("password restore", "driver@example.com"));
        waitFor(() -> shown() instanceof RestorePasswordFinishILKFragment);
        type(PASSWORD, "secret9");
        type(CONFIRM, "secret9");
        press(R.string.save);
        waitFor(() -> shown() instanceof MainFragment);
        assertTrue(session.isLoggedIn());
        // The new password now logs in on the server.
        assertEquals(0, refusal("driver@example.com", "secret9"));
    }

    @Test
    public void registeringWithPasswordsThatDifferSaysSoAndSendsNothing() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof LoginRegisterFragment);
        activity.findViewById(R.id.registerTitle).performClick();
        type(LOGIN, "new@example.com");
        type(PASSWORD, "secret1");
        type(CONFIRM, "secret2");
        // The editor's done action on the confirm field runs the comparison of the two passwords.
        field(CONFIRM).onEditorAction(EditorInfo.IME_ACTION_DONE);
        tap(R.string.i_accept);
        press(R.string.create_account);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.password_not_match), layoutOf(CONFIRM).getError().toString());
        assertTrue(shown() instanceof LoginRegisterFragment);
        // No code was logged for the login, so no registration reached the server.
        assertFalse(servers.log().stream().anyMatch(line -> line.contains("code for new@example.com")));
        // The person reads the error and types the same password again.
        nextFrame();
        type(CONFIRM, "secret1");
        nextFrame();
        // Retyping the matching password clears the error once a frame has run.
        assertEquals(null, layoutOf(CONFIRM).getError());
    }

    @Test
    public void thePrivacyPolicyOpensFromTheLoginScreen() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof LoginRegisterFragment);
        tap(R.string.privacy_policy);
        waitFor(() -> shown() instanceof PrivacyFragment);
        assertTrue(showsText(shown().getView(), activity.getString(R.string.user_agreement_notice)));
    }

    @Test
    public void theProfileShowsTheLoginAndLoggingOutEndsTheSessionOnTheServer() throws Exception {
        account("driver@example.com", "secret1");
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof LoginRegisterFragment);
        type(LOGIN, "driver@example.com");
        type(PASSWORD, "secret1");
        press(R.string.enter);
        waitFor(() -> shown() instanceof MainFragment);
        // Kept before logout, to check afterwards that the server no longer accepts it.
        String sessionId = session.getSessionId();
        activity.findViewById(R.id.userNameLayout).performClick();
        waitFor(() -> shown() instanceof ProfileFragment);
        waitFor(() -> field(LOGIN).getText().toString().equals("driver@example.com"));
        press(R.string.logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown() instanceof LoginRegisterFragment);
        assertFalse(session.isLoggedIn());
        CompletableFuture<Integer> refused = new CompletableFuture<>();
        new TECAuthServiceDataSource(servers.url(0)).checkSession(sessionId, new AuthServiceDataSource.AuthCallback() {
            public void onAuthorized(AuthResponse response) { refused.complete(0); }
            public void onError(int code) { refused.complete(code); }
        });
        // The server refuses the ended session with code 3; an accepted session would have given
        // 0.
        assertEquals(3, (int) refused.get(20, TimeUnit.SECONDS));
    }

    /** 0 when the stand-in logs the login in with the password, else its error code. */
    private int refusal(String login, String password) throws Exception {
        // Returns 0 when the server accepts the pair, otherwise its error code; the tests expect 1
        // where the login and password no longer match.
        CompletableFuture<Integer> answer = new CompletableFuture<>();
        new TECAuthServiceDataSource(servers.url(0)).authorize(login, password, true, new AuthServiceDataSource.AuthCallback() {
            public void onAuthorized(AuthResponse response) { answer.complete(0); }
            public void onError(int code) { answer.complete(code); }
        });
        return answer.get(20, TimeUnit.SECONDS);
    }

    /** The account's profile as the stand-in keeps it. */
    private PersonalData serverProfile() throws Exception {
        // Reads the profile with the app's current session id, so it sees what that session sees
        // on the server.
        return AccountJobsTest.<PersonalData>await(done -> new TECAuthServiceDataSource(servers.url(0)).getProfile(session.getSessionId(), new AuthServiceDataSource.PersonalDataCallback() {
            public void onPersonalData(PersonalData data) { done.complete(data); }
            public void onError(int code) { done.completeExceptionally(new AssertionError(code)); }
        }));
    }

    /** A logged-in account's profile screen, opened from the main screen's drawer. */
    private void openProfile(String login, String password) throws Exception {
        // Skips the login screen: the account is created and authorized directly, and its ids are
        // written into the store before start, so the app opens on the main screen.
        String profileId = account(login, password);
        AuthResponse auth = AccountJobsTest.<AuthResponse>await(done -> new TECAuthServiceDataSource(servers.url(0)).authorize(login, password, true, new AuthServiceDataSource.AuthCallback() {
            public void onAuthorized(AuthResponse response) { done.complete(response); }
            public void onError(int code) { done.completeExceptionally(new AssertionError(code)); }
        }));
        session.saveLogin(profileId, auth.getSessionId());
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment);
        activity.findViewById(R.id.userNameLayout).performClick();
        // The profile fills its fields after loading, so the wait includes the login field showing
        // this login.
        waitFor(() -> shown() instanceof ProfileFragment && field(LOGIN).getText().toString().equals(login));
    }

    /** Taps the profile's field that the label names: the area over it takes the tap. */
    private void tapField(int label) {
        // The field does not take taps itself; every sibling with a click listener is clicked, the
        // area laid over the field.
        View field = field(label);
        ViewGroup row = (ViewGroup) field.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) != field && row.getChildAt(i).hasOnClickListeners()) row.getChildAt(i).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theNicknameIsChangedOnTheServerAndShownOnTheProfile() throws Exception {
        openProfile("driver@example.com", "secret1");
        tapField(R.string.nickname_hint);
        waitFor(() -> shown() instanceof ModifyNicknameFragment);
        type(R.string.nickname_hint, "Ivan");
        press(R.string.save);
        // The profile must show the new nickname, and the server must keep it.
        waitFor(() -> shown() instanceof ProfileFragment && field(R.string.nickname_hint).getText().toString().equals("Ivan"));
        assertEquals("Ivan", serverProfile().getNickName());
    }

    @Test
    public void anEmptyNicknameIsNotSent() throws Exception {
        openProfile("driver@example.com", "secret1");
        tapField(R.string.nickname_hint);
        waitFor(() -> shown() instanceof ModifyNicknameFragment);
        // An empty nickname keeps the edit screen open, and the server still has no nickname.
        type(R.string.nickname_hint, "");
        press(R.string.save);
        ShadowLooper.idleMainLooper();
        assertTrue(shown() instanceof ModifyNicknameFragment);
        assertEquals(null, serverProfile().getNickName());
    }

    @Test
    public void theLoginIsChangedByTheCodeSentToTheNewOne() throws Exception {
        openProfile("driver@example.com", "secret1");
        tapField(LOGIN);
        waitFor(() -> shown() instanceof ModifyLoginFragment);
        type(R.string.enter_new_email, "other@example.com");
        type(PASSWORD, "secret1");
        press(R.string.continue_);
        waitFor(() -> shown() instanceof ConfirmCodeFragment);
        // The code goes to the new login, logged under the purpose "login change".
        typeCode(codeFor("login change", "other@example.com"));
        waitFor(() -> shown() instanceof ProfileFragment && field(LOGIN).getText().toString().equals("other@example.com"));
        assertEquals(0, refusal("other@example.com", "secret1"));
        // Afterwards only the new login is accepted with the same password.
        assertEquals(1, refusal("driver@example.com", "secret1"));
    }

    @Test
    public void aLoginChangeWithTheWrongPasswordShowsTheServersError() throws Exception {
        openProfile("driver@example.com", "secret1");
        tapField(LOGIN);
        waitFor(() -> shown() instanceof ModifyLoginFragment);
        type(R.string.enter_new_email, "other@example.com");
        type(PASSWORD, "secret2");
        press(R.string.continue_);
        TextInputLayout login = layoutOf(R.string.enter_new_email);
        waitFor(() -> login.getError() != null);
        // The wrong password's error is shown on the new-email field, and the account stays as it
        // was.
        assertEquals("Wrong password", login.getError().toString());
        assertEquals(0, refusal("driver@example.com", "secret1"));
        // The person reads the error and types the right password.
        nextFrame();
        type(PASSWORD, "secret1");
        press(R.string.continue_);
        waitFor(() -> shown() instanceof ConfirmCodeFragment);
    }

    @Test
    public void aChangedPasswordLogsIn() throws Exception {
        openProfile("driver@example.com", "secret1");
        press(R.string.change_password);
        waitFor(() -> shown() instanceof ModifyPasswordFragment);
        type(R.string.current_password_hint, "secret1");
        type(R.string.new_password_hint, "secret2");
        type(CONFIRM, "secret2");
        press(R.string.save);
        waitFor(() -> shown() instanceof ProfileFragment);
        // The old password is refused on the server as soon as the change is saved.
        assertEquals(1, refusal("driver@example.com", "secret1"));
        // Logging out and in again through the login screen proves the new password works in the
        // app too.
        press(R.string.logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown() instanceof LoginRegisterFragment);
        type(LOGIN, "driver@example.com");
        type(PASSWORD, "secret2");
        press(R.string.enter);
        waitFor(() -> shown() instanceof MainFragment);
        assertTrue(session.isLoggedIn());
    }

    @Test
    public void newPasswordsThatDifferSaySoAndChangeNothing() throws Exception {
        openProfile("driver@example.com", "secret1");
        press(R.string.change_password);
        waitFor(() -> shown() instanceof ModifyPasswordFragment);
        type(R.string.current_password_hint, "secret1");
        type(R.string.new_password_hint, "secret2");
        type(CONFIRM, "secret3");
        // As at registration, the done action on the confirm field runs the comparison.
        field(CONFIRM).onEditorAction(EditorInfo.IME_ACTION_DONE);
        press(R.string.save);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.password_not_match), layoutOf(CONFIRM).getError().toString());
        assertTrue(shown() instanceof ModifyPasswordFragment);
        // The server still accepts the old password, so nothing was changed.
        assertEquals(0, refusal("driver@example.com", "secret1"));
        // The person reads the error and types the same password again.
        nextFrame();
        type(CONFIRM, "secret2");
        nextFrame();
        assertEquals(null, layoutOf(CONFIRM).getError());
    }

    @Test
    public void aDeletedAccountCanNoLongerLogIn() throws Exception {
        openProfile("driver@example.com", "secret1");
        // delete_profile first asks in a dialog, then opens the removal screen, which wants the
        // login and password again.
        tap(R.string.delete_profile);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown() instanceof RemoveILKFragment);
        type(LOGIN, "driver@example.com");
        type(PASSWORD, "secret1");
        press(R.string.delete_profile);
        waitFor(() -> shown() instanceof LoginRegisterFragment);
        assertFalse(session.isLoggedIn());
        // After removal the server refuses the login, and the app is logged out.
        assertEquals(1, refusal("driver@example.com", "secret1"));
    }

    @Test
    public void deletingWithTheWrongPasswordKeepsTheAccount() throws Exception {
        openProfile("driver@example.com", "secret1");
        tap(R.string.delete_profile);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown() instanceof RemoveILKFragment);
        type(LOGIN, "driver@example.com");
        type(PASSWORD, "secret2");
        press(R.string.delete_profile);
        // A wrong password keeps the removal screen open, shows the errorCode7 string as a toast,
        // and keeps the account.
        waitFor(() -> activity.getString(R.string.errorCode7).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown() instanceof RemoveILKFragment);
        assertEquals(0, refusal("driver@example.com", "secret1"));
    }

    @Test
    public void registeringByPhoneTakesTheCodeSentBySms() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof LoginRegisterFragment);
        activity.findViewById(R.id.registerTitle).performClick();
        ShadowLooper.idleMainLooper();
        type(LOGIN, "89161234567");
        // Focusing the login field and then the password field makes the login field lose focus,
        // which reformats "89161234567" as "+79161234567".
        field(LOGIN).requestFocus();
        field(PASSWORD).requestFocus();
        ShadowLooper.idleMainLooper();
        assertEquals("+79161234567", field(LOGIN).getText().toString());
        type(PASSWORD, "secret1");
        type(CONFIRM, "secret1");
        tap(R.string.i_accept);
        press(R.string.create_account);
        waitFor(() -> shown() instanceof ConfirmCodeFragment);
        // For a phone login the confirm screen says the code came by SMS.
        assertTrue(showsText(shown().getView(), activity.getString(R.string.enter_code_sent_by_sms)));
        // The code is logged for the reformatted number, so that is the number it is read for.
        typeCode(codeFor("registration", "+79161234567"));
        waitFor(() -> shown() instanceof ConnectDeviceUidFragment);
        assertEquals(0, refusal("+79161234567", "secret1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedImageBecomesTheAvatarOnTheServer() throws Exception {
        openProfile("driver@example.com", "secret1");
        assertEquals(null, serverProfile().getImageId());
        java.io.File picture = new java.io.File(activity.getCacheDir(), "picked.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
            // A 64 × 48 image filled with the single colour PICKED, which the wait below looks for
            // in the profile.
            android.graphics.Bitmap picked = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
            picked.eraseColor(PICKED);
            picked.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<View> photo = new ArrayList<>();
        shown().getView().findViewsWithText(photo, activity.getString(R.string.profile_photo), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ((View) photo.get(0).getParent()).performClick();
        Intent chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The picked file is returned as the chooser's result, as a gallery would return it.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload runs on its own after the crop; the stand-in's profile gets the image, and the
        // profile shows it as the stand-in serves it.
        waitFor(() -> shown() instanceof ProfileFragment && showsImage(shown().getView(), PICKED));
        // The server's profile now has an image id where it had none.
        assertTrue(serverProfile().getImageId() != null);
    }

    /** A car on the stand-in, chosen; its "SIM personal data missing" message opened from the main screen; returns the car's id. */
    private long openSimPersonalData() throws Exception {
        // A new account with a car registered by SMS, which is chosen, so the main screen asks the
        // server about that car.
        signIn();
        registerCarBySms("Blue car", "+79161234567");
        long deviceId = chooseFirstCar();
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment);
        // The main screen asks the stand-in for the SIM personal data state; the car has none, so
        // the messages list has the car's message (the answer is dropped once the main screen stops).
        String title = activity.getString(R.string.sim_personal_data_title);
        MessagesHolder held = the(MessagesHolder.class);
        // Waits on the messages holder, not on the screen, until the SIM message is held, because
        // the answer is dropped once the main screen stops.
        waitFor(() -> held.getAll().stream().anyMatch(m -> title.equals(m.getTitle())));
        shown().getView().findViewById(R.id.messagesButton).performClick();
        waitFor(() -> shown() instanceof MessagesFragment && withText(shown().getView(), title) != null);
        View message = withText(shown().getView(), title);
        while (!message.isClickable()) message = (View) message.getParent();
        message.performClick();
        waitFor(() -> shown().getView() != null && showsText(shown().getView(), activity.getString(R.string.enter_personal_data)));
        View enter = withText(shown().getView(), activity.getString(R.string.enter_personal_data));
        enter.performClick();
        waitFor(() -> shown() instanceof SimPersonalData0Fragment);
        return deviceId;
    }

    /** Whether a field of the screen shows the phone number, in whatever format. */
    private boolean showsNumber(String number) {
        return showsNumber(shown().getView(), number);
    }

    private static boolean showsNumber(View view, String number) {
        // Only shown TextViews count, and everything but "+" and digits is stripped, so "+7 (916)
        // 123-45-67" matches "+79161234567".
        return first(view, found -> found instanceof TextView && found.isShown() && ((TextView) found).getText().toString().replaceAll("[^+0-9]", "").equals(number)) != null;
    }

    /** Taps a date field and picks the date in its dialog. */
    private void pickDate(int label, int year, int month, int day) {
        field(label).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the date field opens a DatePickerDialog; its month is counted from zero, so 4
        // means the fifth month.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the item in the list of the screen that offers it. */
    private void choose(String item) {
        choose(shown().getView(), item);
        ShadowLooper.idleMainLooper();
    }

    private static void choose(View view, String item) {
        // Selects the item in every Spinner under the view whose list holds it by equals, walking
        // all children; if several positions match, the last is selected.
        if (view instanceof android.widget.Spinner) {
            android.widget.Spinner spinner = (android.widget.Spinner) view;
            for (int i = 0; i < spinner.getCount(); i++) if (item.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) choose(((ViewGroup) view).getChildAt(i), item);
        }
    }

    @Test
    public void theSimOwnersPersonalDataIsFilledInSentAndShown() throws Exception {
        long deviceId = openSimPersonalData();
        // The first step shows the car's SIM number before the form opens.
        waitFor(() -> showsText(shown().getView(), "+79161234567"));
        press(R.string.enter_personal_data);
        waitFor(() -> shown() instanceof SimPersonalData1Fragment);
        // The car's SIM number is filled in from what the stand-in keeps.
        waitFor(() -> showsNumber("+79161234567"));
        type(R.string.sim_last_name, "Ivanov");
        type(R.string.sim_first_name, "Ivan");
        type(R.string.sim_middle_name, "Ivanovich");
        pickDate(R.string.sim_birth_date, 1980, 4, 17);
        press(R.string.sim_next);
        waitFor(() -> shown() instanceof SimPersonalData2Fragment);
        type(R.string.sim_birth_place, "Moscow");
        // Citizenship and document type are picked by their exact list texts.
        choose("РОССИЯ");
        choose("Паспорт РФ");
        type(R.string.sim_series_number, "4510123456");
        type(R.string.sim_issued_by, "Department of Moscow");
        type(R.string.sim_department_code, "770-001");
        pickDate(R.string.sim_issue_date, 2005, 1, 2);
        press(R.string.sim_next);
        waitFor(() -> shown() instanceof SimPersonalData3Fragment);
        // The address of registration comes first.
        type(R.string.sim_locality, "Moscow");
        type(R.string.sim_street, "Tverskaya");
        type(R.string.sim_house, "1");
        // Sending needs the agreement ticked; the last step shows the car's number again.
        tap(R.string.sim_agree);
        press(R.string.sim_send);
        waitFor(() -> shown() instanceof SimPersonalData4Fragment && showsNumber("+79161234567"));
        TelematicsRepository devices = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class);
        SimPersonalCallback[] keep = new SimPersonalCallback[1];
        // keep holds the callback in a local array while waiting, so it stays referenced during
        // the call.
        List<Object> sent = AccountJobsTest.<List<Object>>await(done -> devices.loadSimData(keep[0] = new SimPersonalCallback() {
            public void onSimPersonalData(List<Long> ids, SimPersonalData data) { done.complete(List.of(ids, data)); }
            public void onSimPersonalEmpty() { done.completeExceptionally(new AssertionError("no personal data")); }
        }));
        // The data is stored for exactly the chosen car, and the family name, document number and
        // street come back as they were typed.
        assertEquals(List.of(deviceId), sent.get(0));
        SimPersonalData data = (SimPersonalData) sent.get(1);
        assertEquals("Ivanov", data.getFamily());
        assertEquals("4510123456", data.getDocumentSeriesAndNumber());
        assertEquals("Tverskaya", data.getRegistrationStreet());
    }

    @Test
    public void anEmptySimOwnerFormSaysWhatIsRequiredAndStays() throws Exception {
        openSimPersonalData();
        press(R.string.enter_personal_data);
        waitFor(() -> shown() instanceof SimPersonalData1Fragment);
        press(R.string.sim_next);
        // The required error appears on the last name as soon as next is pressed, before any
        // idling, and the form stays on its first step.
        assertEquals(activity.getString(R.string.requred), layoutOf(R.string.sim_last_name).getError().toString());
        ShadowLooper.idleMainLooper();
        assertTrue(shown() instanceof SimPersonalData1Fragment);
    }
}
