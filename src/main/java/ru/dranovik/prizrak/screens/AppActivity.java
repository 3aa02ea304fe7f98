/*
 * Single activity that hosts every screen in R.id.container and navigates through an injected
 * router and navigator. onCreate opens a dependency scope for the activity and injects it. On a
 * fresh start it picks the first screen from session state: main when logged in, confirm code
 * during fresh auth, privacy terms when old profiles exist, otherwise login. Intents with a
 * confirm-code link or a car id from a notice become screen changes in handleIntent. Demo sessions
 * are wiped on pause, and onAppResumed routes to the password dialog when the app is locked.
 */
package ru.dranovik.prizrak.screens;

import timber.log.Timber;
import nav.core.AppRouter;
import toothpick.Toothpick;
import toothpick.Scope;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.legacydb.LegacyProfileDbHelper;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.LockState;
import ru.dranovik.prizrak.fingerprint.FingerprintManagerAuthenticator;
import ru.dranovik.prizrak.di.AppDependencies;
import ru.dranovik.prizrak.module.ActivityComponent;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class AppActivity extends AppCompatActivity {
  /**
   * These fields are filled by Toothpick.inject in onCreate, so they are null before that call.
   */
  public nav.core.Navigator navigatorHolder;
  public AppRouter router;

  public SessionStore preferences;
  /**
   * Despite its name, it both clears stored devices and selects the current device.
   */
  public TelematicsRepository dataCleaner;
  public FingerprintManagerAuthenticator fingerprintAuthenticator;
  /**
   * sessionState holds the lock flags read in onAppResumed, while lockState supplies the
   * fingerprint preference.
   */
  public LockState sessionState;
  public AppPreferences lockState;
  AppDependencies profileStore;

  /**
   * Built during field initialization, before onCreate. It is attached in onResumeFragments and
   * detached in onPause.
   */
  private nav.core.CommandReceiver fragmentNavigator = new nav.fragment.FragmentNavigator(this, getSupportFragmentManager(), R.id.container) {
    @Override
    protected void onFragmentTransition(nav.core.command.Command command, Fragment currentFragment, Fragment nextFragment, FragmentTransaction fragmentTransaction) {
      super.onFragmentTransition(command, currentFragment, nextFragment, fragmentTransaction);
      // The first fragment placed into an empty container fades in; later transitions slide, with
      // separate pop animations for going back.
      if (currentFragment == null) {
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
      } else {
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
      }
    }
  };

  private String getConfirmCodeFromIntent(Intent intent) {
    Timber.d("getConfirmCodeFromIntent %s", intent);
    String confirmCode = null;
    // Only ACTION_VIEW intents carry a code; any other action yields null.
    if (Intent.ACTION_VIEW.equals(intent.getAction())) {
      Uri data = intent.getData();
      // the URI carries the confirm code, so only its host is logged
      Timber.d("Parse Confirm Code URI: %s", data.getHost());
      // A URI without the code parameter also gives null; handleIntent additionally rejects an
      // empty value.
      confirmCode = data.getQueryParameter("code");
    }
    return confirmCode;
  }

  private BaseFragment currentFragment() {
    // Null when the container is empty, and onBackPressed relies on that to fall back to the
    // default back handling.
    return (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.container);
  }

  /**
   * Returns true when it opened a screen: ConfirmCodeScreen, or the main screen for a tapped car
   * notice. A confirm code is used only while auth is fresh and the code is non-empty.
   */
  private boolean handleIntent(Intent intent) {
    // Confirm-code links are honored only during fresh auth; at other times the intent falls
    // through to the car-notice check.
    if (preferences.isAuthFresh()) {
      Timber.d("handleConfirmCodeIntent %s", intent);
      String confirmCode = getConfirmCodeFromIntent(intent);
      Timber.d("code=%s", confirmCode == null ? null : "***");
      if (confirmCode != null && !confirmCode.isEmpty()) {
        router.backTo(new ConfirmCodeScreen(confirmCode));
        return true;
      }
    }
    if (intent != null && ("action_set_current_device_id".equals(intent.getAction()))) {
      Timber.d("action_set_current_device_id");
      // 0 is the default for a missing extra, so a real id of 0 can never be selected.
      long deviceId = intent.getLongExtra("key_current_device_id", 0);
      if (deviceId != 0) {
        Timber.d("handleIntent setCurrentDevice=%d", deviceId);
        // The car is selected even when not logged in; only the screen change requires a login.
        dataCleaner.selectDevice(deviceId);
        // As when the car is chosen in the device list, a new main screen shows its own cards.
        if (preferences.isLoggedIn()) {
          router.backTo(new MainScreen());
          return true;
        }
      }
    }
    // False tells onCreate to open its default screen.
    return false;
  }

  public void onAppResumed() {
    Timber.d("onAppResumed");
    // No return follows, so the lock check below can still replace the login screen.
    if (preferences.isDemo()) {
      router.backTo(new LoginRegisterScreen());
    }
    // && binds tighter than ||, so a PIN alone is enough, while the fingerprint path needs both
    // the preference and canAuthenticate. The unlocked flag is set before the dialog opens, so
    // later resumes skip this branch until isUnlocked becomes false again.
    if (!sessionState.isUnlocked()
        && (sessionState.isPinProtected() || lockState.isAskFingerprint() && fingerprintAuthenticator.canAuthenticate())) {
      sessionState.setUnlocked(true);
      router.replace(new PasswordDialogScreen());
    }
  }

  @Override
  public void onBackPressed() {
    Timber.d("onBackPressed");
    if (currentFragment() == null) {
      super.onBackPressed();
    } else {
      currentFragment().popBack();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The activity scope is a child of the application scope, and its modules must be installed
    // before inject runs.
    Scope dependencies = Toothpick.openScopes(getApplication(), this);
    dependencies.installModules(new ActivityComponent(this));

    // setTheme only takes effect before super.onCreate and setContentView.
    setTheme(R.style.AppTheme_NoActionBar);
    super.onCreate(savedInstanceState);
    Toothpick.inject(this, dependencies);

    setContentView(R.layout.activity_fragment);

    // A restored activity keeps its fragments, so the first screen is chosen only on a fresh
    // start.
    if (savedInstanceState == null) {
      // A demo session left from a previous run is wiped before routing, so the branches below
      // read the cleared session.
      if (preferences.isDemo()) {
        preferences.setDemo(false);
        preferences.clearSession();
        dataCleaner.clearDevices();
      }
      
      if (preferences.isLoggedIn()) {
        Timber.d("Credentials exists start MainScreen");
        // A tapped notice that started the app chooses its car and opens the main screen.
        if (!handleIntent(getIntent())) {
          router.backTo(new MainScreen());
        }
      } else if (preferences.isAuthFresh()) {
        // During fresh auth, a link carrying a code opens the confirm screen with it; otherwise
        // the screen opens without one.
        boolean handled = handleIntent(getIntent());
        if (!handled) {
          router.backTo(new ConfirmCodeScreen());
        }
      } else if (!dependencies.getInstance(LegacyProfileDbHelper.class).getValidProfiles().isEmpty()) {
        // An older install left its profiles: the privacy terms, then their import.
        router.backTo(new PrivacyScreen(true));
      } else {
        router.backTo(new LoginRegisterScreen());
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Closes only this activity's scope; the application scope stays open.
    Toothpick.closeScope(this);
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  @Override
  protected void onPause() {
    // Wipes a demo session and routes to login while the navigator is still attached.
    if (preferences.isDemo()) {
      preferences.setDemo(false);
      preferences.clearSession();
      dataCleaner.clearDevices();
      router.backTo(new LoginRegisterScreen());
    }
    navigatorHolder.detach();
    super.onPause();
  }

  @Override
  protected void onResumeFragments() {
    super.onResumeFragments();
    navigatorHolder.attach(fragmentNavigator);
  }

  public void onAppReady() {
  }
}
