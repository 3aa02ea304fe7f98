/*
 * Fills a MainFragment's fields from a toothpick Scope. The ControlServiceFragmentMembersInjector
 * held in delegate sets the fields it handles first, and then each MainFragment field listed here
 * gets the instance the scope returns for one class. MainFragmentFactory builds this injector once
 * and calls inject on every new fragment, so these fields are set before createInstance hands the
 * fragment out. The fragment has no other path to these dependencies, so a field missing from
 * inject stays null.
 */
package ru.dranovik.prizrak.screens.main.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import android.app.Application;

import app.auth.callback.SessionManager;
import app.main.telematics.AccessCodeChecker;
import app.main.telematics.AccountDataLoader;
import app.main.telematics.BooleanCache;
import app.main.telematics.DateTimeChecker;
import app.main.telematics.EmptySimChecker;
import app.main.telematics.NotificationPhoneChecker;
import app.main.telematics.TelematicsRepository;
import app.main.listeners.ResultListener;
import app.core.session.SessionStore;


import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.SoundPlayer;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.devicetabs.TabAvailability;
import ru.dranovik.prizrak.screens.devicetabs.TabListBuilder;
import ru.dranovik.prizrak.screens.devicestate.DeviceStatusViewModel;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;
import ru.dranovik.prizrak.screens.messages.model.handler.StickyMessageHandler;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;
import ru.dranovik.prizrak.screens.messages.model.rss.RssMessageHandler;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;
import ru.dranovik.prizrak.screens.map.MapKitHelper;
import ru.dranovik.tecapi.service.SmsCommandHandler;

public final class MainFragmentMembersInjector
    implements MemberInjector<MainFragment> {

    /**
     * Declared raw, so it accepts a MainFragment even though its own injector targets the parent
     * fragment type. It is created once per injector and reused for every fragment.
     */
    private MemberInjector delegate;

    public MainFragmentMembersInjector() {
        // A new delegate per injector instance. No state is shared with other factories.
        this.delegate = new ControlServiceFragmentMembersInjector();
    }

    // The superclass fields are injected first.
    @Override
    public void inject(MainFragment fragment, Scope dependencies) {
        // If this line moved after the assignments below, any parent-level field these classes
        // share would be set by the delegate last.
        delegate.inject(fragment, dependencies);
        // Field names do not follow the looked-up class (sessionManager receives a
        // DateTimeChecker, stateController an SmsCommandHandler). Match each field to its
        // dependency by the class on its own line, not by its name. Each getInstance resolves from
        // dependencies, the same scope the factory passes in unchanged.
        fragment.deviceService = dependencies.getInstance(TelematicsRepository.class);
        fragment.settingsStorage = dependencies.getInstance(BooleanCache.class);
        fragment.userSession = dependencies.getInstance(SessionStore.class);
        fragment.appSettings = dependencies.getInstance(AppPreferences.class);
        fragment.stateTracker = dependencies.getInstance(ResultListener.class);
        fragment.mainPresenter = dependencies.getInstance(DeviceStatusViewModel.class);
        fragment.deviceTokenStore = dependencies.getInstance(SessionManager.class);
        // Looked up by the fully qualified AppRouter, which is a different class from the Scope
        // imported in this file.
        fragment.navigationRouter = dependencies.getInstance(AppRouter.class);
        fragment.connectionStateHolder2 = dependencies.getInstance(DevicesConnectionStateHolder.class);
        fragment.application2 = dependencies.getInstance(Application.class);
        fragment.accessPolicy = dependencies.getInstance(TrackingRequirements.class);
        fragment.widgetVisibility = dependencies.getInstance(TabAvailability.class);
        fragment.widgetConfigRepository = dependencies.getInstance(TabListBuilder.class);
        fragment.notifier = dependencies.getInstance(SoundPlayer.class);
        // The field name and the looked-up class differ on this line and the three after it. When
        // rebinding, change the class argument, not the field.
        fragment.sessionManager = dependencies.getInstance(DateTimeChecker.class);
        fragment.stateSubscriber = dependencies.getInstance(AccessCodeChecker.class);
        fragment.registrationTracker = dependencies.getInstance(NotificationPhoneChecker.class);
        fragment.notificationObserver = dependencies.getInstance(AccountDataLoader.class);
        fragment.yandexMapKitHolder = dependencies.getInstance(MapKitHelper.class);
        fragment.stateController = dependencies.getInstance(SmsCommandHandler.class);
        fragment.messagesHolder = dependencies.getInstance(MessagesHolder.class);
        fragment.undefinedSettingsHandler = dependencies.getInstance(UndefinedSettingsMessageHandler.class);
        fragment.emptySimChecker = dependencies.getInstance(EmptySimChecker.class);
        fragment.stickyMessageHandler = dependencies.getInstance(StickyMessageHandler.class);
        // Last assignment. After it returns, MainFragment can use every field above, so it must
        // not read them in a constructor, which runs before inject.
        fragment.rssMessageHandler = dependencies.getInstance(RssMessageHandler.class);
    }
}
