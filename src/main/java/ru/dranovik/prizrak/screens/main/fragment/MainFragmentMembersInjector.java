package ru.dranovik.prizrak.screens.main.fragment;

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

import m.e_2;
import m.f_2;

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

/**
 * Fills MainFragment's fields from the dependency container. The
 * ControlServiceFragmentMembersInjector delegate runs before these assignments, so anything it
 * sets is already in place. An assignment here to the same field would overwrite it.
 */
public final class MainFragmentMembersInjector
    implements e_2<MainFragment> {

    private e_2 delegate;

    public MainFragmentMembersInjector() {
        this.delegate = new ControlServiceFragmentMembersInjector();
    }

    // The superclass fields are injected first.
    @Override
    public void a(MainFragment fragment, f_2 dependencies) {
        delegate.a(fragment, dependencies);
        // Each field is looked up by the class passed to dependencies.a, and several field names
        // differ from that class. For example, sessionManager receives a DateTimeChecker and
        // stateController the SmsCommandHandler. When changing a line, go by the class argument,
        // not the field name.
        fragment.deviceService = dependencies.a(TelematicsRepository.class);
        fragment.settingsStorage = dependencies.a(BooleanCache.class);
        fragment.userSession = dependencies.a(SessionStore.class);
        fragment.appSettings = dependencies.a(AppPreferences.class);
        fragment.stateTracker = dependencies.a(ResultListener.class);
        fragment.mainPresenter = dependencies.a(DeviceStatusViewModel.class);
        fragment.deviceTokenStore = dependencies.a(SessionManager.class);
        // Looked up by the fully qualified k.b.a.f_2, which is a different class from the m.f_2
        // imported in this file.
        fragment.navigationRouter = dependencies.a(k.b.a.f_2.class);
        fragment.connectionStateHolder2 = dependencies.a(DevicesConnectionStateHolder.class);
        fragment.application2 = dependencies.a(Application.class);
        fragment.accessPolicy = dependencies.a(TrackingRequirements.class);
        fragment.widgetVisibility = dependencies.a(TabAvailability.class);
        fragment.widgetConfigRepository = dependencies.a(TabListBuilder.class);
        fragment.notifier = dependencies.a(SoundPlayer.class);
        fragment.sessionManager = dependencies.a(DateTimeChecker.class);
        fragment.stateSubscriber = dependencies.a(AccessCodeChecker.class);
        fragment.registrationTracker = dependencies.a(NotificationPhoneChecker.class);
        fragment.notificationObserver = dependencies.a(AccountDataLoader.class);
        fragment.yandexMapKitHolder = dependencies.a(MapKitHelper.class);
        fragment.stateController = dependencies.a(SmsCommandHandler.class);
        fragment.messagesHolder = dependencies.a(MessagesHolder.class);
        fragment.undefinedSettingsHandler = dependencies.a(UndefinedSettingsMessageHandler.class);
        fragment.emptySimChecker = dependencies.a(EmptySimChecker.class);
        fragment.stickyMessageHandler = dependencies.a(StickyMessageHandler.class);
        fragment.rssMessageHandler = dependencies.a(RssMessageHandler.class);
    }
}
