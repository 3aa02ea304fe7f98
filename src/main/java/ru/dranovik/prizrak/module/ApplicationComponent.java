/*
 * Builds the application-wide object graph. Most services are constructed by hand here and bound
 * as ready instances, so every injection in this scope receives those exact objects. The rest are
 * bound as scope singletons, which Toothpick creates on first request. Constructor order follows
 * the dependencies: preferences and SessionStore come first, PhoneCache and TelematicsRepository
 * build on them, and the checkers, SessionManager, SmsCommandHandler and SignalRControlService
 * take the repository.
 */
package ru.dranovik.prizrak.module;

import android.app.Application;
import android.content.Context;

import app.auth.callback.SessionManager;
import app.main.telematics.AccessCodeChecker;
import app.main.telematics.AccountDataLoader;
import app.main.telematics.BooleanCache;
import app.main.telematics.DateTimeChecker;
import app.main.telematics.EmptySimChecker;
import app.main.telematics.NotificationPhoneChecker;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;
import app.core.crypto.CryptoProvider;
import app.core.crypto.StringCipher;
import app.legacydb.LegacyProfileDbHelper;
import app.main.listeners.ResultListener;
import app.core.session.CrashReporter;
import app.core.session.ErrorCallback;
import app.core.session.SessionStore;
import nav.core.AppRouter;
import nav.core.Navigator;
import nav.core.Router;

import ru.dranovik.prizrak.analytics.AnalyticsTracker;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.LockState;
import ru.dranovik.prizrak.core.ServerUrlPreferences;
import ru.dranovik.prizrak.core.SoundPlayer;
import ru.dranovik.prizrak.core.WidgetMigration;
import ru.dranovik.prizrak.di.AppDependencies;
import ru.dranovik.prizrak.screens.device.confirm.sim.DeviceSimSelection;
import ru.dranovik.prizrak.screens.barcode.BarcodeHolder;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.settingsmenu.SettingsMenuBuilder;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;
import ru.dranovik.prizrak.screens.messages.model.rss.RssMessageHandler;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;
import ru.dranovik.prizrak.screens.map.MapKitHelper;
import ru.dranovik.tecapi.service.CommandIndirectlyCompletionHandler;
import ru.dranovik.tecapi.service.SignalRControlService;
import ru.dranovik.tecapi.service.SmsCommandHandler;
import ru.dranovik.tecapi.sms.SmsIntentProvider;
import ru.dranovik.tecapi.sms.SmsProvider;

import toothpick.config.Module;

public class ApplicationComponent extends Module
{
    public ApplicationComponent(Application app)
    {
        final ServerUrlPreferences serverUrlPreference = new ServerUrlPreferences(app);
        bind(ServerUrlPreferences.class).toInstance(serverUrlPreference);
        // The server addresses are read once and passed on as plain strings, so the objects built
        // below keep these values even if the preferences change later.
        String authServerUrl = serverUrlPreference.getAuthBaseUrl();
        String telematicsServerUrl = serverUrlPreference.getTelematicsRestBaseUrl();
        String demoTelematicsServerUrl = serverUrlPreference.getDemoTelematicsRestBaseUrl();
        String signalrServerUrl = serverUrlPreference.getSignalrBaseUrl();
        String signalrHubName = serverUrlPreference.getSignalrHub();

        bind(Context.class).toInstance(app.getApplicationContext());
        bind(Application.class).toInstance(app);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(app);
        // One AnalyticsTracker serves as the ResultListener binding and is also handed directly to
        // TelematicsRepository and SessionManager, so all three paths report to the same tracker.
        bind(ResultListener.class).toInstance(analyticsTracker);
        AppPreferences appPreferences = new AppPreferences(app);
        bind(AppPreferences.class).toInstance(appPreferences);
        CryptoProvider cryptoProvider = new CryptoProvider(app);
        // CryptoProvider is reachable only through the StringCipher interface; this binding does
        // not cover injection by the CryptoProvider class itself.
        bind(StringCipher.class).toInstance(cryptoProvider);
        SessionStore sessionStore = new SessionStore(app);
        bind(SessionStore.class).toInstance(sessionStore);
        // PhoneCache is built on the same SessionStore instance bound above, so both work with one
        // shared store.
        PhoneCache phoneCache = new PhoneCache(sessionStore);
        bind(PhoneCache.class).toInstance(phoneCache);
        SoundPlayer soundPlayer = new SoundPlayer(app, appPreferences);
        bind(SoundPlayer.class).toInstance(soundPlayer);
        LockState lockState = new LockState(appPreferences);
        bind(LockState.class).toInstance(lockState);
        //Telematics
        TelematicsRepository telematicsRepository = new TelematicsRepository(app,
                phoneCache,
                sessionStore,
                telematicsServerUrl,
                demoTelematicsServerUrl,
                analyticsTracker
        );
        // TelematicsRepository must exist before the checkers, the account loader, SessionManager,
        // SmsCommandHandler and SignalRControlService below, since each receives it in its
        // constructor.
        bind(TelematicsRepository.class).toInstance(telematicsRepository);
        bind(NotificationPhoneChecker.class).toInstance(new NotificationPhoneChecker(telematicsRepository, app));
        bind(DateTimeChecker.class).toInstance(new DateTimeChecker(telematicsRepository));
        //behavior
        bind(TrackingRequirements.class).singletonInScope();

        // Scope-singleton bindings like this one are created on first request and then reused for
        // the life of the scope, unlike the eagerly built instances around them.
        bind(SettingsMenuBuilder.class).singletonInScope();
        bind(AccessCodeChecker.class).toInstance(new AccessCodeChecker(telematicsRepository));
        bind(EmptySimChecker.class).toInstance(new EmptySimChecker());
        bind(AccountDataLoader.class).toInstance(new AccountDataLoader(telematicsRepository, app));
        //auth sm
        SessionManager sessionManager = new SessionManager(app, telematicsRepository, phoneCache, sessionStore, authServerUrl, analyticsTracker);
        bind(SessionManager.class).toInstance(sessionManager);
        //sms
        SmsIntentProvider smsProvider = new SmsIntentProvider(app);
        // The SmsIntentProvider is exposed only as SmsProvider, and the same object goes to
        // SmsCommandHandler, so command handling and injected users share one provider.
        bind(SmsProvider.class).toInstance(smsProvider);
        //commands
        SmsCommandHandler smsCommandHandler = new SmsCommandHandler(sessionStore, telematicsRepository, smsProvider, phoneCache);
        bind(SmsCommandHandler.class).toInstance(smsCommandHandler);
        //other
        bind(BooleanCache.class).toInstance(new BooleanCache(sessionStore));
        // The identifier string, version string and flag are fixed literals passed to the service.
        // App registers this same instance as a process lifecycle observer after injection.
        SignalRControlService signalRControlService = new SignalRControlService(app,
                telematicsRepository,
                sessionStore,
                signalrServerUrl,
                signalrHubName,
                "ru.dranovik.black",
                "4.8-c04645d9" + "",
                Boolean.FALSE);
        bind(SignalRControlService.class).toInstance(signalRControlService);

        // One callback, shared by LegacyProfileDbHelper and RssMessageHandler, that forwards each
        // reported exception to CrashReporter.recordException.
        ErrorCallback error = new ErrorCallback()
        {
            @Override
            public void onError(Exception e)
            {
                CrashReporter.recordException(e);
            }
        };

        //Profile db
        bind(LegacyProfileDbHelper.class).toInstance(new LegacyProfileDbHelper(app, error));
        // Commands & Navigation
        Router<AppRouter> cicerone = Router.newRouter();
        // Both bindings are taken from one router object, so the AppRouter and the Navigator
        // handed out in this scope belong to the same router.
        bind(AppRouter.class).toInstance(cicerone.getScreen());
        bind(Navigator.class).toInstance(cicerone.getNavigator());

        // DevicesConnectionStateHolder, MapKitHelper and WidgetMigration are scope singletons, so
        // the instances App receives and uses at startup are the same ones any other class in this
        // scope gets.
        bind(DevicesConnectionStateHolder.class).singletonInScope();
        bind(BarcodeHolder.class).singletonInScope();
        bind(MapKitHelper.class).singletonInScope();
        bind(WidgetMigration.class).singletonInScope();
        CommandIndirectlyCompletionHandler commandCompletionHandler = new CommandIndirectlyCompletionHandler();
        // Bound as a ready instance, so the object App adds as a lifecycle observer is the one
        // shared with every other consumer.
        bind(CommandIndirectlyCompletionHandler.class).toInstance(commandCompletionHandler);
        AppDependencies appDependencies = new AppDependencies(app, sessionStore, appPreferences);
        bind(AppDependencies.class).toInstance(appDependencies);
        bind(DeviceSimSelection.class).singletonInScope();
        MessagesHolder messagesHolder = new MessagesHolder(appPreferences);
        bind(MessagesHolder.class).toInstance(messagesHolder);
        // The RSS address comes from the pref_rss_url key in the private PrizrakDevOps
        // preferences. When that key is absent, getString returns the rss_url string resource, so
        // the built-in address applies unless an override was stored. The lookup happens once,
        // when the module is built.
        bind(RssMessageHandler.class).toInstance(new RssMessageHandler(
                messagesHolder,
                app.getSharedPreferences("PrizrakDevOps", Context.MODE_PRIVATE)
                        .getString("pref_rss_url", app.getString(ru.dranovik.black.R.string.rss_url)),
                error));
    }
}
