/*
 * Runs the main car screen: it inflates the layout, wires the control panels, side drawer and
 * connection-lost view to service calls or screen changes, and builds the widget cards in the
 * order saved for the current device. The view model and cards are first filled from the
 * repository cache and then kept current by the repository, checker and loader callbacks this
 * class implements. onStart registers those callbacks, the network receiver and the message
 * listener, and onStop removes them in the same groups. Results that touch views are moved to the
 * UI thread with runOnUiThread. Each card field stays null until its posted setup runs, so every
 * card update checks for null first.
 */
package ru.dranovik.prizrak.screens.main.fragment;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import app.auth.callback.PersonalDataListener;
import app.auth.callback.SessionManager;
import app.main.telematics.AccessCodeChecker;
import app.main.telematics.AccountDataLoader;
import app.main.telematics.BooleanCache;
import app.main.telematics.DateTimeChecker;
import app.main.telematics.DeviceListCallback;
import app.main.telematics.EmptySimChecker;
import app.main.telematics.EventsCallback;
import app.main.telematics.NotificationPhoneChecker;
import app.main.telematics.PairResultCallback;
import app.main.telematics.StringCallback;
import app.main.telematics.TasksCallback;
import app.main.telematics.TelematicsRepository;
import app.main.telematics.TrackListCallback;
import app.main.telematics.UserListCallback;
import app.network.ConnectivityReceiver;
import app.core.session.SessionStore;
import app.main.listeners.ResultListener;
import nav.core.AppRouter;

import util.log.Logger;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.MainFragmentBinding;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.SoundPlayer;
import ru.dranovik.prizrak.screens.AboutApplicationScreen;
import ru.dranovik.prizrak.screens.AboutDeviceScreen;
import ru.dranovik.prizrak.screens.ConnectDeviceUidScreen;
import ru.dranovik.prizrak.screens.ConnectionProblemsInfoScreen;
import ru.dranovik.prizrak.screens.DeviceDetailScreen;
import ru.dranovik.prizrak.screens.DeviceListScreen;
import ru.dranovik.prizrak.screens.DialPhoneIntent;
import ru.dranovik.prizrak.screens.DualSimSettingsScreen;
import ru.dranovik.prizrak.screens.EventsScreen;
import ru.dranovik.prizrak.screens.GsmCodeScreen;
import ru.dranovik.prizrak.screens.LoginRegisterScreen;
import ru.dranovik.prizrak.screens.MapScreen;
import ru.dranovik.prizrak.screens.MessageViewFlashScreen;
import ru.dranovik.prizrak.screens.MessageViewScreen;
import ru.dranovik.prizrak.screens.MessagesScreen;
import ru.dranovik.prizrak.screens.ODBIIErrorsScreen;
import ru.dranovik.prizrak.screens.ProfileScreen;
import ru.dranovik.prizrak.screens.SettingsAppScreen;
import ru.dranovik.prizrak.screens.SettingsScreen;
import ru.dranovik.prizrak.screens.SmsCommandsScreen;
import ru.dranovik.prizrak.screens.SmsSettingsScreen;
import ru.dranovik.prizrak.screens.SupportFormScreen;
import ru.dranovik.prizrak.screens.TasksListScreen;
import ru.dranovik.prizrak.screens.UsersScreen;
import ru.dranovik.prizrak.screens.ValetSettingsScreen;
import ru.dranovik.prizrak.screens.WidgetsListScreen;
import ru.dranovik.prizrak.screens.devicestate.DeviceStatusViewModel;
import ru.dranovik.prizrak.screens.devicetabs.TabAvailability;
import ru.dranovik.prizrak.screens.devicetabs.TabListBuilder;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetItem;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.main.dialogs.DeviceErrorDialog;
import ru.dranovik.prizrak.screens.main.view.CarView2d;
import ru.dranovik.prizrak.screens.main.view.ConnectionLostView;
import ru.dranovik.prizrak.screens.main.view.DeviceStateWidget;
import ru.dranovik.prizrak.screens.main.view.EventsWidget;
import ru.dranovik.prizrak.screens.main.view.MapWidget;
import ru.dranovik.prizrak.screens.main.view.StateWidget;
import ru.dranovik.prizrak.screens.main.view.TasksWidget;
import ru.dranovik.prizrak.screens.main.view.TracksWidget;
import ru.dranovik.prizrak.screens.main.view.UsersWidget;
import ru.dranovik.prizrak.screens.main.view.drawer.AppDrawer;
import ru.dranovik.prizrak.screens.main.view.drawer.AppDrawerListener;
import ru.dranovik.prizrak.screens.main.view.drawer.DrawerMode;
import ru.dranovik.prizrak.screens.map.MapKitHelper;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;
import ru.dranovik.prizrak.screens.messages.model.handler.StickyMessageHandler;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;
import ru.dranovik.prizrak.screens.messages.model.rss.RssMessageHandler;
import ru.dranovik.prizrak.screens.tasks.model.TaskItem;
import ru.dranovik.prizrak.screens.track.events.EventDateSubHeader;
import ru.dranovik.prizrak.screens.track.events.TrackDateSubHeader;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.views.PanelsView;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.Track;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.response.constant.Result;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;
import ru.dranovik.tecapi.service.SmsCommandHandler;

/**
 * Implements the callback interfaces itself so the repository, checkers and loaders can report
 * straight back to it. The callbacks are set in onStart and cleared in onStop, so results that
 * arrive while the fragment is stopped reach nothing here.
 */
public class MainFragment extends BaseAppControlServiceFragment implements TelematicsRepository.DeviceListener, PersonalDataListener, DeviceListCallback, StringCallback, TasksCallback, EventsCallback, TrackListCallback, PairResultCallback, AccessCodeChecker.AccessCodeCallback, NotificationPhoneChecker.PhoneCheckCallback, ConnectivityReceiver.ConnectivityListener, UserListCallback, EmptySimChecker.EmptySimCallback, AccountDataLoader.SimDataCallback
{
    SessionStore userSession;
    SessionManager deviceTokenStore;
    TelematicsRepository deviceService;
    /**
     * Set when the user asks to show cached data from the connection-lost view, and cleared by
     * applyDeviceState after the first disconnected state. This makes the failure message appear
     * once per request.
     */
    private boolean connectionRetryRequested;
    TabAvailability widgetVisibility;
    TabListBuilder widgetConfigRepository;
    Application application2;
    BooleanCache settingsStorage;
    DateTimeChecker sessionManager;
    SoundPlayer notifier;
    AppPreferences appSettings;

    AppRouter navigationRouter;
    AccessCodeChecker stateSubscriber;
    NotificationPhoneChecker registrationTracker;
    AccountDataLoader notificationObserver;
    ResultListener stateTracker;
    TrackingRequirements accessPolicy;
    RssMessageHandler rssMessageHandler;
    StickyMessageHandler stickyMessageHandler;
    UndefinedSettingsMessageHandler undefinedSettingsHandler;
    MessagesHolder messagesHolder;
    MapKitHelper yandexMapKitHolder;
    EmptySimChecker emptySimChecker;

    DeviceStatusViewModel mainPresenter;

    DevicesConnectionStateHolder connectionStateHolder2;

    SmsCommandHandler stateController;

    private PanelsView panelsView;
    private CarView2d carView;

    private TasksWidget carCard;
    private MapWidget yandexMapCard;
    private EventsWidget trackCard;
    private TracksWidget deviceCard;
    private StateWidget stateCard;
    private DeviceStateWidget overviewCard;
    private UsersWidget userCard;

    private LinearLayout widgetsContainer;

    private AppDrawer appDrawer;

    private ConnectionLostView connectionLostView;
    private ConnectivityReceiver connectivityReceiver;

    /**
     * Holds whether the last applied state named a coordinates source: a null source and the
     * string "Disabled" both count as off, and any other string counts as on.
     */
    private boolean coordinatesSourceEnabled;

    // Any change of the held messages is pushed to the view model
    private final MessagesHolder.MessagesListener messagesListener = new MessagesHolder.MessagesListener()
    {
        @Override
        public void onMessageAdded(Message message, MessagesHolder holder)
        {

            updateMessages();
        }

        @Override
        public void onMessageUpdated(Message message, MessagesHolder holder)
        {

            updateMessages();
        }

        @Override
        public void onMessageRemoved(Message message, MessagesHolder holder)
        {

            updateMessages();
        }
    };

    /**
     * The callbacks for empty tasks, SIM data, events, tracks and users do nothing here, so the
     * matching cards keep whatever they last showed.
     */
    @Override
    public void onTasksEmpty() {

    }

    @Override
    public void onSimDataAvailable(Long deviceId) {

    }

    @Override
    public void onEventsEmpty() {

    }

    @Override
    public void onTrackListEmpty() {

    }

    @Override
    public void onUsersEmpty() {

    }

    /**
     * Replaces the current screen with the map using both flags false. It is reached from the map
     * card through requestLocationPermission, and after a refused storage permission.
     */
    public void openMap()
    {
        navigationRouter.replace(new MapScreen(false, false));
    }

    /**
     * Runs on the UI thread through onStateReceived. A card is skipped while its field is still
     * null, which happens when the widget was not allowed or its posted setup has not run yet.
     */
    private void pushStateToCards(GetStateResponse state)
    {
        if (yandexMapCard != null) {
            yandexMapCard.updateState(state);
        }
        if (stateCard != null) {
            stateCard.updateState(state);
        }
        if (overviewCard != null) {
            overviewCard.updateState(state);
        }
    }

    /**
     * Storing map type 3 matters here: requestLocationPermission asks for storage only when the
     * type is 2, so later map opens go straight to openMap.
     */
    public void onWriteStoragePermissionDenied()
    {
// Show a message indicating the lack of necessary permissions
        showResourceToast(R.string.map_write_storage_permissions_error);

// Save the map type
        appSettings.setSelectedMap(3);

// Open the map
        openMap();
    }

    /**
     * Does nothing in SMS mode, and also ignores a null response or a response without a device
     * state. Otherwise the view model gets the state together with the cached boolean kept for
     * that device id.
     */
    private void applyDeviceState(GetStateResponse state) {
        if (!userSession.isSmsEnabled()) {
            if (state != null && state.getDeviceState() != null) {
                DeviceState deviceState = state.getDeviceState();
                // Only the first disconnected state after onShowFromCache shows the message,
                // because the flag is cleared at once. Disconnected states after that stay silent
                // until the user asks again.
                if (deviceState.isDisconnected() && connectionRetryRequested) {
                    showMessage("Получить данные не удалось");
                    connectionRetryRequested = false;
                }
                mainPresenter.setDeviceState(deviceState, settingsStorage.getValue(state.getDeviceId()));
                String coordinatesSource = deviceState.getCoordinatesSource();
                Logger.debug("CoordinatesSource=%s", coordinatesSource);
                // Example: a source of null or "Disabled" gives false, and any other non-null
                // string gives true.
                boolean sourceEnabled = (coordinatesSource != null && !"Disabled".equals(coordinatesSource));
                if (coordinatesSourceEnabled != sourceEnabled) {
                    coordinatesSourceEnabled = sourceEnabled;
                }
            }
        }
    }

    /**
     * Turns the numeric error code into text through the base class's getErrorMessage and shows
     * it.
     */
    @Override
    public void onError(int code) {
        showMessage(getErrorMessage(code));
    }

    /**
     * An empty device list is treated as a failure and shown as the general error toast.
     */
    @Override
    public void onDevicesEmpty() {
        showResourceToast(R.string.general_error);
    }

    // Network state handlers

    @Override
    public void onNetworkAvailable() {
        // Both network handlers only pass the flag on to the connection-lost view. They are
        // reached through the receiver listener that initNetworkMonitor adds.
        connectionLostView.setNetworkAvailable(true);
    }

    @Override
    public void onNetworkUnavailable() {
        connectionLostView.setNetworkAvailable(false);
    }

    // User list event handlers

    @Override
    public void onUsersLoaded(List<UserOfDevice> users)
    {
        // A null list is ignored. Because the card update is moved to the UI thread, this callback
        // may safely come from any thread.
        if (users != null) {

            runOnUiThread(() -> updateUsers(users));
        }
    }

    @Override
    public void onPersonalData(PersonalData data) {
        applyPersonalData(data);
    }

    /**
     * Used both for cached personal data at startup (loadPersonalData) and for fresh data from
     * onPersonalData. The view model is set straight away, while the user card is updated on the
     * UI thread.
     */
    private void applyPersonalData(PersonalData data) {
        mainPresenter.setPersonalData(data);
        runOnUiThread(() -> updateUserData(data));
    }

    /**
     * The secondary device may be null (from onCurrentDeviceChanged), the first registration
     * request, or the first cached device. Messages are pushed again so the view model's list
     * matches the newly selected pair.
     */
    private void applyDeviceSwitch(Device selected, Device secondary) {
        mainPresenter.setDevices(selected, secondary);
        updateMessages();
        runOnUiThread(() -> updateCarDevice(selected));
    }

    /**
     * A failed task only logs the error and the exception, and nothing is sent. A successful token
     * is handed to sendPushTokenIfNeeded, which decides whether to send it.
     */
    private void handleFcmToken(Task task)
    {
        if (!task.isSuccessful())
        {
            Logger.error("Fetching FCM registration token failed");
            Logger.exception(task.getException());
            return;
        }
        String token = (String) task.getResult();
        Logger.debug("Firebase Messaging token received");
        deviceTokenStore.sendPushTokenIfNeeded(token);
    }


    /**
     * Map type 2 on Android 9 (API 28) or lower first asks for storage permission and does not
     * open the map from here. Example: type 2 on API 28 makes the request, while type 2 on API 29,
     * or any other type, goes straight to openMap.
     */
    private void requestLocationPermission()
    {
        if (appSettings.getSelectedMap() == 2 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
        {
            MainFragmentPermissions.requestStoragePermission(this);
            return;
        }
        openMap();
    }

    /**
     * Setup order matters: the view fields must be assigned before addWidgets and refreshAll use
     * them. refreshAll runs last so the view model already holds the cached device, state and
     * personal data when the view is first shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        MainFragmentBinding binding = (MainFragmentBinding) DataBindingUtil.inflate(
                inflater, R.layout.screen_main, container, false);
        View rootView = binding.getRoot();
        binding.setViewModel(mainPresenter);
        binding.setFragment(this);

        // The errorsDialog view from the layout is handed to the base class as its progress view.
        super.setProgressView(binding.errorsDialog);

        panelsView = binding.panelsView;
        // Each panel callback triggers exactly one call on the service from selectService(). The
        // enabled flag chooses which of two calls it is, and the two reset callbacks always make a
        // single fixed call.
        panelsView.setListener(new PanelsView.PanelsListener() {

            @Override
            public void onPhoneSelected(String error) {
                selectService().onErrorMessage(error);
            }

            @Override
            public void onComfortHeatTimerChanged(boolean enabled) {
                if (enabled) {
                    selectService().enableComfortCold();
                } else {
                    selectService().refresh();
                }
            }

            @Override
            public void onComfortColdChanged(boolean enabled) {
                if (enabled) {
                    selectService().onInit();
                } else {
                    selectService().onFlush();
                }
            }

            @Override
            public void onPrizrakChanged(boolean enabled) {
                // Opens valet settings with the switch value inverted: turning the switch on
                // passes false, and turning it off passes true.
                navigationRouter.replace(new ValetSettingsScreen(!enabled));
            }

            @Override
            public void onComfortHeatChanged(boolean enabled) {
                if (enabled) {
                    selectService().enableComfortCold();
                } else {
                    selectService().refresh();
                }
            }

            @Override
            public void onAlarmModeChanged(boolean enabled) {
                if (enabled) {
                    selectService().cancelAll();
                } else {
                    selectService().onStop();
                }
            }

            @Override
            public void onComfortHeatModeChanged(boolean enabled) {
                if (enabled) {
                    selectService().onCheck();
                } else {
                    selectService().onResumeRequested();
                }
            }

            @Override
            public void onAlarmChanged(boolean enabled) {
                if (enabled) {
                    selectService().onSync();
                } else {
                    selectService().onLock();
                }
            }

            @Override
            public void onPrizrakModeChanged(boolean enabled) {
                if (enabled) {
                    selectService().onSleep();
                } else {
                    selectService().onTick();
                }
            }

            @Override
            public void onServiceReset() {
                selectService().onUpdate();
            }

            @Override
            public void onPrizrakAlarmChanged(boolean enabled) {
                if (enabled) {
                    selectService().onReset();
                } else {
                    selectService().onOpen();
                }
            }

            @Override
            public void onPrizrakServiceChanged(boolean enabled) {
                if (enabled) {
                    selectService().pause();
                } else {
                    selectService().clearAll();
                }
            }

            @Override
            public void onPrizrakHeatChanged(boolean enabled) {
                if (enabled) {
                    selectService().onWake();
                } else {
                    selectService().onDisconnect();
                }
            }

            @Override
            public void onComfortColdModeChanged(boolean enabled) {
                if (enabled) {
                    selectService().onClose();
                } else {
                    selectService().onPauseRequested();
                }
            }

            @Override
            public void onComfortHeatReset() {
                selectService().onDone();
            }

            @Override
            public void onComfortHeatPowerChanged(boolean enabled) {
                if (enabled) {
                    selectService().onRefreshRequired();
                } else {
                    selectService().onConnected();
                }
            }

            @Override
            public void onPrizrakTimerChanged(boolean enabled) {
                if (enabled) {
                    selectService().onFinish();
                } else {
                    selectService().onTerminate();
                }
            }
        });

        carView = binding.carView;

        appDrawer = binding.appDrawer;
        appDrawer.setDrawerLayout(binding.drawerLayout);
        // The checks run in priority order. Example: a demo session that also has SMS enabled gets
        // DEMO. A session that is neither demo, SMS nor logged in never reaches setMode, so the
        // drawer keeps whatever mode it already had.
        if (userSession.isDemo()) {
            appDrawer.setMode(DrawerMode.DEMO);
        } else if (userSession.isSmsEnabled()) {
            appDrawer.setMode(DrawerMode.SMS);
        } else if (userSession.isLoggedIn() && !userSession.isIlk()) {
            appDrawer.setMode(DrawerMode.NILK);
        } else if (userSession.isLoggedIn()) {
            appDrawer.setMode(DrawerMode.ILK);
        }
        appDrawer.setListener(new AppDrawerListener() {

            @Override
            public void onAppSettings() {
                navigationRouter.replace(new SettingsAppScreen());
            }

            @Override
            public void onAboutApp() {
                navigationRouter.replace(new AboutApplicationScreen());
            }

            @Override
            public void onCars() {
                navigationRouter.replace(new DeviceListScreen());
            }

            @Override
            public void onAddDevice() {
                navigationRouter.replace(new ConnectDeviceUidScreen(false));
            }

            @Override
            public void onSupport() {
                navigationRouter.replace(new SupportFormScreen());
            }

            @Override
            public void onCarSettings() {
                navigationRouter.replace(new SettingsScreen());
            }

            @Override
            public void onSmsUserInfo() {
                // For SMS users this entry only clears the demo flag through the repository and
                // does not leave the screen.
                deviceService.updateDemoFlag(false);
            }

            @Override
            public void onDemoUserInfo() {
                // Leaving the demo first clears the logged-in flag, the session and the demo flag,
                // and empties the device cache. Only then does it go back to the login screen, so
                // that screen starts with no leftover session.
                userSession.setLoggedIn(false);
                userSession.clearSession();
                userSession.setDemo(false);
                deviceService.clearDevices();
                navigationRouter.backTo(new LoginRegisterScreen());
            }

            @Override
            public void onIlkUserInfo() {
                navigationRouter.replace(new ProfileScreen());
            }

            // The service centers entry has no action on this screen.
            @Override
            public void onServiceCenters() {
            }

            @Override
            public void onEditCar() {
                // Without a current device the edit entry does nothing. Otherwise the detail
                // screen opens for that device's id.
                if (deviceService.currentDevice() != null) {
                    navigationRouter.replace(new DeviceDetailScreen(deviceService.currentDevice().getDeviceId()));
                }
            }

            @Override
            public void onNilkUserInfo() {
                navigationRouter.replace(new LoginRegisterScreen());
            }
        });

        connectionLostView = binding.connectionLostView;
        // Each SMS action sends its command only when the stateController reports that it is ready
        // to send. Otherwise the user is taken to SMS settings to finish setup.
        connectionLostView.setListener(new ConnectionLostView.ConnectionLostListener() {

            @Override
            public void onShowCoordinates() {
                if (stateController.isReadyToSend()) {
                    stateController.requestLbsUpdate();
                } else {
                    navigationRouter.replace(new SmsSettingsScreen());
                }
            }

            @Override
            public void onOpenSettings() {
                navigationRouter.replace(new SmsSettingsScreen());
            }

            @Override
            public void onOpenAboutDevice() {
                navigationRouter.replace(new AboutDeviceScreen());
            }

            @Override
            public void onEnableAutolaunch() {
                if (stateController.isReadyToSend()) {
                    stateController.onFlush();
                } else {
                    navigationRouter.replace(new SmsSettingsScreen());
                }
            }

            @Override
            public void onEnableGuard() {
                if (stateController.isReadyToSend()) {
                    stateController.onOpen();
                } else {
                    navigationRouter.replace(new SmsSettingsScreen());
                }
            }

            @Override
            public void onShowFromCache() {
                // The flag is set before onRetry so that, if the refreshed state comes back
                // disconnected, applyDeviceState shows its one-time message. The view is hidden
                // right away.
                connectionRetryRequested = true;
                selectService().onRetry();
                connectionLostView.setVisibility(View.GONE);
            }

            @Override
            public void onCallDevice(String phone) {
                navigationRouter.replace(new DialPhoneIntent(phone));
            }

            @Override
            public void onNeedHelp() {
                navigationRouter.replace(new ConnectionProblemsInfoScreen());
            }

            @Override
            public void onDisableGuard() {
                if (stateController.isReadyToSend()) {
                    stateController.onReset();
                } else {
                    navigationRouter.replace(new SmsSettingsScreen());
                }
            }

            @Override
            public void onDisableAutolaunch() {
                if (stateController.isReadyToSend()) {
                    stateController.onInit();
                } else {
                    navigationRouter.replace(new SmsSettingsScreen());
                }
            }

            @Override
            public void onShowAllSmsCommands() {
                if (stateController.isReadyToSend()) {
                    navigationRouter.replace(new SmsCommandsScreen());
                } else {
                    navigationRouter.replace(new SmsSettingsScreen());
                }
            }
        });

        // The container must be assigned before addWidgets, because every add method inserts its
        // card into it.
        widgetsContainer = binding.contentLayout;
        addWidgets();

        refreshAll();

        return rootView;
    }

    private void addWidgets()
    {
        // The order comes from the widget order saved for the current device id, or from
        // getTabsOrDefault's default when none is saved. If the same id appears twice, two cards
        // are built, and the field ends up pointing to the later one because posted setups run in
        // order.
        List<WidgetItem> items = widgetConfigRepository.getTabsOrDefault(appSettings.getWidgetsOrder(userSession.getDeviceId()));
        for (int i = 0; i < items.size(); i++) {
            int widgetType = items.get(i).getId();
            addWidgetByType(widgetType);
        }
    }

    /**
     * Fills everything from the cache without waiting for the network. The two-button guard mode
     * is also a per-device setting, read for the current device id.
     */
    private void refreshAll()
    {
        loadCachedDevice();
        loadCachedState();
        loadPersonalData();
        mainPresenter.setTwoGuardButtonsMode(appSettings.isTwoButtonsGuardMode(userSession.getDeviceId()));
    }

    /**
     * The base class sees the state first. The view model and indicators are updated on the
     * calling thread, the GSM lock is checked, and only the card views are touched on the UI
     * thread.
     */
    @Override
    public void onStateReceived(GetStateResponse response) {
        super.onStateReceived(response);
        applyDeviceState(response);
        updateStateIndicators(response);

        checkGsmLock(response);

        runOnUiThread(() -> pushStateToCards(response));
    }

    /**
     * Both command callbacks forward to the panels and car view on the UI thread. For failures, a
     * status of "completed" also plays the command sound in updateDeviceStatus.
     */
    @Override
    public void onCommandFailed(String commandName, String status) {
        super.onCommandFailed(commandName, status);
        runOnUiThread(() -> updateDeviceStatus(commandName, status));
    }

    @Override
    public void onCommandStarted(String commandName) {
        super.onCommandStarted(commandName);
        runOnUiThread(() -> updateDeviceError(commandName));
    }

    @Override
    public void popBack() {
        // Back first closes an open panel and stops there. The router goes back only when no panel
        // was open.
        if (panelsView.dismissActivePanel()) {
            return;
        }
        navigationRouter.back();
    }

    /**
     * Copies the holder's current list into the view model. It is called from the message
     * listener, from every device switch, and from onStart.
     */
    private void updateMessages()
    {
        mainPresenter.setMessages(messagesHolder.getMessages());
    }

    @Override
    public void onDevicesLoaded(String result, String message, List<Device> devices, List<Device> registrationRequests) {
        // On success the primary device is the repository's current device, not an entry from the
        // loaded list. The secondary device is the first registration request, or null when there
        // are none.
        if (Result.isOk(result))
        {
            Device primary = deviceService.currentDevice();
            Device secondary = null;
            if (registrationRequests != null && !registrationRequests.isEmpty()) {
                secondary = registrationRequests.get(0);
            }
            applyDeviceSwitch(primary, secondary);
            emptySimChecker.checkEmptySim(primary);
        }
        else
        {
            // On failure the result code is turned into text, and the devices shown stay
            // unchanged.
            showMessage(getResultMessage(result));
        }
    }

    private void requestTrackHistory()
    {
        // Asks for tracks with the arguments 0 and 3. The answer comes back through
        // onTrackListLoaded because this fragment is the callback.
        deviceService.loadTracksPage(this, 0, 3);
    }

    @Override
    public void onTasksLoaded(List<ru.dranovik.tecapi.api.entity.telematics.Task> notifications,
            List<ru.dranovik.tecapi.api.entity.telematics.Task> events,
            List<ru.dranovik.tecapi.api.entity.telematics.Task> tracks,
            List<ru.dranovik.tecapi.api.entity.telematics.Task> trackEvents,
            List<ru.dranovik.tecapi.api.entity.telematics.Task> activationRequests,
            List<ru.dranovik.tecapi.api.entity.telematics.Task> serviceWarnings,
            List<ru.dranovik.tecapi.api.entity.telematics.Task> trackRequests)
    {
        // Builds the task items from the notifications, events, tracks and trackEvents lists,
        // using application2 as the context, and hands them to the tasks card on the UI thread.
        List taskItems = TaskItem.fromAll(application2, notifications, events, tracks, trackEvents);
        runOnUiThread(() -> updateTasks(taskItems));
    }

    @Override
    public void onEventsLoaded(List<Event> events)
    {
        // The result is dropped when no device is current. Example: 30 events loaded, 8 of them
        // filtered out by type, leaves 22, and the card shows the first 5. If only 3 are left, all
        // 3 are shown.
        Device device = deviceService.currentDevice();
        if (device != null) {
            events = Event.excludeEventTypes(events, appSettings.getEventFilters());
            int maxItems = Math.min(events.size(), 5);
            List eventItems = EventDateSubHeader.fromEvents(events.subList(0, maxItems));
            runOnUiThread(() -> updateEvents(device, eventItems));
        }
    }

    @Override
    public void onTrackListLoaded(List<Track> tracks)
    {
        // The items are built even when there is no current device, but they are only shown when a
        // current device exists.
        List trackItems = TrackDateSubHeader.fromTracks(tracks);
        Device device = deviceService.currentDevice();
        if (device != null) {
            runOnUiThread(() -> updateTracks(device, trackItems));
        }
    }

    @Override
    public void onPairResult(String res, String message)
    {
        // After pairing, the device list and personal data are reloaded. If a re-registration was
        // pending (its id is non-zero), that device's stored state is removed and the marker
        // cleared, so checkGsmLock runs again.
        registerListeners();
        long registrationId = userSession.getReRegDeviceId();
        if (registrationId != 0L) {
            deviceService.removeState(registrationId);
            userSession.clearReReg();
        }
    }

    @Override
    public void onStringResult(String result) {
        // A failed result is shown as a message. The device list and personal data are reloaded
        // whatever the outcome.
        Logger.debug("onHideDeviceRegistrationResult: %s", result);
        if (!Result.isOk(result)) {
            showMessage(getResultMessage(result));
        }
        registerListeners();
    }

    @Override
    public void onCurrentDeviceChanged(Device device) {
        super.onCurrentDeviceChanged(device);
        // Applied first with no secondary device. loadCachedDevice then applies it again with the
        // first cached device, and the guard mode, access code and empty-SIM checks run again for
        // the new device.
        applyDeviceSwitch(device, null);
        loadCachedDevice();
        mainPresenter.setTwoGuardButtonsMode(appSettings.isTwoButtonsGuardMode(userSession.getDeviceId()));
        stateSubscriber.checkAccessCode(deviceService.currentState());
        emptySimChecker.checkEmptySim(device);
    }

    /**
     * Each add/remove pair uses the message type of its setting: 3 the SIM phone (here and in
     * onSimEmpty), 4 the notification phone, 5 the access code, 6 the SIM personal data.
     */
    @Override
    public void onSimPresent(Long deviceId) {
        undefinedSettingsHandler.removeMessage(deviceId, 3);
    }

    @Override
    public void onSimDataMissing(Long deviceId) {
        undefinedSettingsHandler.showUndefinedSettingsMessage(deviceId, 6);
    }

    @Override
    public void onSimEmpty(Long deviceId) {
        undefinedSettingsHandler.showUndefinedSettingsMessage(deviceId, 3);
    }

    @Override
    public void onPhoneFound(Long deviceId) {
        undefinedSettingsHandler.removeMessage(deviceId, 4);
    }

    @Override
    public void onDefaultAccessCode(Long deviceId) {
        undefinedSettingsHandler.showUndefinedSettingsMessage(deviceId, 5);
    }

    @Override
    public void onCustomAccessCode(Long deviceId) {
        undefinedSettingsHandler.removeMessage(deviceId, 5);
    }

    @Override
    public void onPhoneMissing(Long deviceId) {
        undefinedSettingsHandler.showUndefinedSettingsMessage(deviceId, 4);
    }

    public void openMessages()
    {
        navigationRouter.replace(new MessagesScreen());
    }

    public void openDrawer()
    {
        appDrawer.openDrawer();
    }

    // Widgets creation

    private void addWidgetByType(int widgetType) {
        // The saved ids 0 to 6 each build one card, and any other id adds nothing. Each add method
        // can still skip its card when widgetVisibility denies it.
        switch (widgetType) {
            case 0:
                addYandexMapCard();
                break;
            case 1:
                addTrackCard();
                break;
            case 2:
                addDeviceCard();
                break;
            case 3:
                addCarCard();
                break;
            case 4:
                addStateCard();
                break;
            case 5:
                addOverviewCard();
                break;
            case 6:
                addUserCard();
                break;
        }
    }

    private void loadCachedDevice()
    {
        // Runs only when a current device exists. The secondary device is the first entry of the
        // cached device list, or null when that list is empty.
        if (deviceService.currentDevice() != null)
        {
            Logger.debug("Get Device from cache");
            List<Device> secondary = deviceService.cachedDevicesList();
            Device secondaryDevice = null;
            if (!secondary.isEmpty()) {
                secondaryDevice = secondary.get(0);
            }
            applyDeviceSwitch(deviceService.currentDevice(), secondaryDevice);
        }
    }

    private void loadCachedState()
    {
        // The cached state goes through applyDeviceState only, so the cards and indicators are not
        // updated from it here.
        if (deviceService.currentState() != null) {
            Logger.debug("Get DeviceState from cache");
            applyDeviceState(deviceService.currentState());
        }
    }

    private void loadPersonalData() {
        // Personal data is applied only when the token store already holds it. Otherwise the card
        // waits for fetchPersonalData to call back.
        if (deviceTokenStore.getPersonalData() != null) {
            applyPersonalData(deviceTokenStore.getPersonalData());
        }
    }

    /**
     * Runs from the container's post queue, after the widget was added. The map kit is started
     * here if the view exists, which covers the case where onStart ran while yandexMapCard was
     * still null.
     */
    private void setupYandexMapCard(MapWidget mapView) {
        mapView.updateDevice(deviceService.currentDevice(), deviceService.cachedGeo());
        mapView.setListener(() -> requestLocationPermission());
        if (mapView.getYandexMapKitView() != null) {
            Logger.debug("yandexMapKit.onStart after widget created");
            yandexMapKitHolder.start(mapView.getYandexMapKitView());
        }
        yandexMapCard = mapView;
    }

    private void addYandexMapCard() {
        // Without access the card is not created, its field stays null, and pushStateToCards skips
        // it.
        if (!widgetVisibility.hasTripsAccess()) {
            return;
        }
        MapWidget mapView = new MapWidget(getContext(), appSettings.getSelectedMap());
        // Inserting at childCount minus one places each card before the container's last child, so
        // that child stays at the end and the cards keep the configured order. With an empty
        // container the index is -1, which ViewGroup treats as appending.
        widgetsContainer.addView(mapView, widgetsContainer.getChildCount() - 1);
        widgetsContainer.post(() -> setupYandexMapCard(mapView));
    }

    private void setupTrackCard(EventsWidget eventsWidget) {
        eventsWidget.setOnClickListener(v -> onTrackCardClick(v));
        trackCard = eventsWidget;
        // Asks for events with the arguments 0 and 30. onEventsLoaded later filters them and keeps
        // at most five for this card.
        deviceService.loadEventsPage(this, 0, 30);
    }

    private void addTrackCard() {
        if (!widgetVisibility.hasCanBus()) {
            return;
        }
        EventsWidget widget = new EventsWidget(getContext());
        widgetsContainer.addView(widget, widgetsContainer.getChildCount() - 1);
        widgetsContainer.post(() -> setupTrackCard(widget));
    }

    private void setupOverviewCardView(TracksWidget deviceView) {
        // Tapping the card opens the map in track-request mode. Tapping a single track opens the
        // map on that track's id.
        deviceView.setOnClickListener(v -> openTrackRequest(v));
        deviceView.setTrackCallback(track -> openTrack(track));
        deviceCard = deviceView;
        requestTrackHistory();
    }

    private void addDeviceCard() {
        if (!widgetVisibility.hasMapAccess()) {
            return;
        }
        TracksWidget widget = new TracksWidget(getContext());
        widgetsContainer.addView(widget, widgetsContainer.getChildCount() - 1);
        widgetsContainer.post(() -> setupOverviewCardView(widget));
    }

    private void setupCarCard(TasksWidget tasksWidget) {
        tasksWidget.setOnClickListener(v -> openNotifications(v));
        carCard = tasksWidget;
        // The tasks load is started only after the card is stored, so onTasksLoaded finds carCard
        // set when it updates on the UI thread.
        deviceService.loadTasks(this);
    }

    private void addCarCard() {
        if (!widgetVisibility.hasTasksAccess()) {
            return;
        }
        TasksWidget widget = new TasksWidget(getContext());
        widgetsContainer.addView(widget, widgetsContainer.getChildCount() - 1);
        widgetsContainer.post(() -> setupCarCard(widget));
    }

    private void setupStateCard(StateWidget stateView) {
        stateView.setOnClickListener(v -> openPanelSettings(v));
        // The card is filled from the cached state right away instead of waiting for the next
        // onStateReceived.
        GetStateResponse state = deviceService.currentState();
        if (state != null) {
            stateView.updateState(state);
        }
        stateCard = stateView;
    }

    private void addStateCard() {
        if (!widgetVisibility.hasEventsAccess()) {
            return;
        }
        StateWidget widget = new StateWidget(getContext());
        widgetsContainer.addView(widget, widgetsContainer.getChildCount() - 1);
        widgetsContainer.post(() -> setupStateCard(widget));
    }

    private void setupOverviewCard(DeviceStateWidget overviewWidget) {
        overviewWidget.setOnClickListener(v -> openDeviceDetails(v));
        GetStateResponse state = deviceService.currentState();
        if (state != null) {
            overviewWidget.updateState(state);
        }
        // The device may be null here, and it is passed to the card as it is.
        Device device = deviceService.currentDevice();
        overviewWidget.setDevice(device);
        overviewCard = overviewWidget;
    }

    private void addOverviewCard() {
        if (!widgetVisibility.hasDualSim()) {
            return;
        }
        DeviceStateWidget widget = new DeviceStateWidget(getContext());
        widgetsContainer.addView(widget, widgetsContainer.getChildCount() - 1);
        widgetsContainer.post(() -> setupOverviewCard(widget));
    }

    private void setupUserCard(UsersWidget usersWidget) {
        usersWidget.setOnClickListener(v -> openFeedback(v));
        userCard = usersWidget;
        // Users are requested from the repository, and any personal data or device the view model
        // already holds is copied in at once, because those may have arrived before the card
        // existed.
        deviceService.loadUserOfDevices(this);
        if (mainPresenter.getPersonalData() != null) {
            userCard.setPersonalData(mainPresenter.getPersonalData());
        }
        if (mainPresenter.getDevice() != null) {
            userCard.setDevice(mainPresenter.getDevice());
        }
    }

    private void addUserCard() {
        if (!widgetVisibility.hasDiagnosticAccess()) {
            return;
        }
        UsersWidget widget = new UsersWidget(getContext());
        widgetsContainer.addView(widget, widgetsContainer.getChildCount() - 1);
        widgetsContainer.post(() -> setupUserCard(widget));
    }

    private void checkGsmLock(GetStateResponse state) {
        // Nothing happens while a re-registration is pending (non-zero id). Otherwise only a
        // system mode of "GsmLockMode" leads to GsmCodeScreen, and a null device state is ignored.
        if (userSession.getReRegDeviceId() != 0L) {
            return;
        }
        if (state.getDeviceState() == null || !"GsmLockMode".equals(state.getDeviceState().getSystemMode())) {
            return;
        }
        runOnUiThread(() -> showGsmLockDialog());
    }

    private void handleStickyMessages(List<Message> messages) {
        // Navigates once for each message, in list order. Type 2 opens the flash view with the
        // flag true, and every other type opens the plain message view.
        for (Message message : messages) {
            int typeId = message.getType();
            if (typeId == 2) {
                navigationRouter.replace(new MessageViewFlashScreen(message.getId(), true));
            } else {
                navigationRouter.replace(new MessageViewScreen(message.getId()));
            }
        }
    }

    private void updateStateIndicators(GetStateResponse state) {
        DeviceState deviceState = state.getDeviceState();
        if (deviceState == null) {
            return;
        }
        // Each non-null value is stored under its own key: autolaunch 1, heater 2, GPS 3,
        // autolaunch stop condition 5, heater stop condition 6. A null value leaves the earlier
        // entry in place.
        if (deviceState.getAutolaunch() != null) {
            stateTracker.put(1, deviceState.getAutolaunch());
        }
        if (deviceState.getHeater() != null) {
            stateTracker.put(2, deviceState.getHeater());
        }
        if (deviceState.getHeaterStopCondition() != null) {
            stateTracker.put(6, deviceState.getHeaterStopCondition());
        }
        if (deviceState.getAutolaunchStopCondition() != null) {
            stateTracker.put(5, deviceState.getAutolaunchStopCondition());
        }
        if (deviceState.getGpsEnable() != null) {
            stateTracker.put(3, deviceState.getGpsEnable());
        }
    }

    /**
     * The list-setting helpers below run on the UI thread and drop the data when their card was
     * never created.
     */
    private void updateTasks(List tasks) {
        if (carCard != null) {
            carCard.setTasks(tasks);
        }
    }

    private void updateEvents(Device device, List events) {
        if (trackCard != null) {
            trackCard.setEvents(device, events);
        }
    }

    private void updateTracks(Device device, List tracks) {
        if (deviceCard != null) {
            deviceCard.setDeviceAndTracks(device, tracks);
        }
    }

    private void updateUsers(List<UserOfDevice> users) {
        if (userCard != null) {
            userCard.setUsers(users);
        }
    }

    private void updateUserData(PersonalData data) {
        if (userCard != null) {
            userCard.setPersonalData(data);
        }
    }

    private void updateDeviceStatus(String commandName, String status) {
        // The panels and car view always get the result. Only the exact status "completed" plays
        // the sound for that command.
        panelsView.updateStatus(commandName, status);
        carView.onCommandCompleted(commandName, status);
        if ("completed".equals(status)) {
            notifier.playCommandCompleteSound(commandName);
        }
    }

    /**
     * Receives the command name from onCommandStarted, opens the matching panels, and tells the
     * car view that the command started.
     */
    private void updateDeviceError(String errorMessage) {
        panelsView.showPanelsFor(errorMessage);
        carView.onCommandStarted(errorMessage);
    }

    private void updateCarDevice(Device device) {
        if (userCard != null) {
            userCard.setDevice(device);
        }
    }

    private void refreshStickyMessages() {
        stickyMessageHandler.refresh();
    }

    private void initNetworkMonitor()
    {
        connectivityReceiver = new ConnectivityReceiver();
        ConnectivityReceiver.register(
                getContext(), connectivityReceiver);
        connectivityReceiver.addListener(this);
        // The current availability is applied right after registering, so the view is correct
        // before the first broadcast arrives. Paired with releaseNetworkMonitor in onStop.
        connectionLostView.setNetworkAvailable(ConnectivityReceiver.isNetworkAvailable(getContext()));
    }

    private void releaseNetworkMonitor() {
        // The null check makes a second release do nothing. Clearing the field lets the next
        // onStart create a fresh receiver.
        if (connectivityReceiver != null) {
            connectivityReceiver.removeListener(this);
            ConnectivityReceiver.unregister(getContext(), connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    @Override
    public void onDeviceChanged(Device device) {
        super.onDeviceChanged(device);
        Logger.debug("onRegistrationState %s", device.toString());
        // The re-registration id is read before branching. A "Failed" or "DeviceDeletedBySomeone"
        // state opens the removal dialog. "Success" shows a toast, reloads data and, when an id is
        // pending, asks for that device's state. Any other state is only logged.
        long registrationId = userSession.getReRegDeviceId();
        if ("Failed".equals(device.getRegistrationState()) || "DeviceDeletedBySomeone".equals(device.getRegistrationState())) {
            handleRegistrationFailure(device);
            return;
        }
        if ("Success".equals(device.getRegistrationState())) {
            showResourceToast(R.string.registration_state_success);
            registerListeners();
            if (registrationId != 0L) {
                deviceService.requestDeviceState(registrationId, this);
            }
        }
    }

    /**
     * It registers nothing: it asks the repository for the device list and the token store for
     * personal data, with this fragment as the callback for both.
     */
    private void registerListeners() {
        deviceService.loadDevices(this);
        deviceTokenStore.fetchPersonalData(this);
    }

    @Override
    public void onDeviceUpdated(Device device) {
        super.onDeviceUpdated(device);
        // A failure without a reason shows nothing.
        if (device.getFailureReason() == null || device.getFailureReason().isEmpty()) {
            return;
        }
        Logger.debug("onFailedRegistration %s", device.toString());
        handleRegistrationFailure(device);
    }

    private void handleRegistrationFailure(Device device) {
        runOnUiThread(() -> showRemoveRegistrationDialog(device));
    }

    /**
     * Skipped when the fragment has no activity or is no longer added, which can happen because
     * the call arrives later through runOnUiThread.
     */
    private void showRemoveRegistrationDialog(Device device)
    {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        new DeviceErrorDialog(getActivity(), device,
                new DeviceErrorDialog.DeviceErrorListener() {

                    @Override
                    public void onDismiss(String username) {
                        Logger.debug("Start remove of registration %s", username);
                        // Logs out the named registration with this fragment as the callback, then
                        // clears any pending re-registration in the same way onPairResult does.
                        deviceService.logout(username, MainFragment.this);
                        long registrationId = userSession.getReRegDeviceId();
                        if (registrationId != 0L) {
                            deviceService.removeState(registrationId);
                            userSession.clearReReg();
                        }
                    }

                    @Override
                    public void onRetry() {
                        navigationRouter.replace(new ConnectionProblemsInfoScreen());
                    }
                });
    }

    /**
     * Card click targets: the overview card opens dual-SIM settings, the state card OBD-II errors,
     * the tasks card the task list, the tracks card the map in request mode, and the users card
     * the users list.
     */
    private void openDeviceDetails(View view)
    {
        navigationRouter.replace(new DualSimSettingsScreen());
    }

    private void openPanelSettings(View view)
    {
        navigationRouter.replace(new ODBIIErrorsScreen());
    }

    private void openNotifications(View view)
    {
        navigationRouter.replace(new TasksListScreen());
    }

    private void openTrackRequest(View view)
    {
        navigationRouter.replace(new MapScreen(true, false));
    }

    private void openTrack(Track track)
    {
        navigationRouter.replace(new MapScreen(track.getTrackId().longValue()));
    }

    private void openFeedback(View view)
    {
        navigationRouter.replace(new UsersScreen());
    }

    public void addWidgetsConfig()
    {
        navigationRouter.replace(new WidgetsListScreen());
    }

    private void onTrackCardClick(View view) {
        // When tracks are available, the events card opens the map with both flags true. Otherwise
        // it opens the events screen with a null argument.
        if (accessPolicy.isTracksAvailable()) {
            navigationRouter.replace(new MapScreen(true, true));
        } else {
            navigationRouter.replace(new EventsScreen(null));
        }
    }

    private void showGsmLockDialog()
    {
        navigationRouter.backTo(new GsmCodeScreen());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The map kit is initialized with the activity here, before onStart or a card setup may
        // call start on it.
        yandexMapKitHolder.initialize(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome is handled by MainFragmentPermissions, which gets this fragment,
        // the request code and the grant results.
        MainFragmentPermissions.handlePermissionResult(
                this, requestCode, grantResults);
    }

    /**
     * Holds the delayed phone check. onStop removes every pending callback from it, so a check
     * still queued at that point is cancelled.
     */
    private Handler handler = new Handler();
    // Runs the notification phone check if it has not been done yet
    private Runnable phoneCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is checked again when the runnable fires, so a check that finished during
            // the delay is not repeated.
            if (!registrationTracker.isPhoneChecked()) {
                registrationTracker.checkPhone();
            }
        }
    };

    @Override
    public void onConnected()
    {
        // Each connect reloads devices and personal data. Demo sessions skip the date check, the
        // phone check delayed by 8000 ms, and the push token request.
        super.onConnected();
        registerListeners();
        if (!userSession.isDemo()) {
            sessionManager.checkDateTime();
            if (!registrationTracker.isPhoneChecked()) {
                handler.postDelayed(phoneCheckRunnable, 8000L);
            }
            try {
                // Only exceptions thrown while starting the token request are caught here. A
                // failure reported through the task is handled in handleFcmToken.
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(task -> handleFcmToken(task));
            } catch (Exception exception) {
                Logger.error("FirebaseMessaging failed");
                Logger.exception(exception);
            }
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Logger.debug("onStart");

        // Each callback below is set before its check or load starts, so the result is delivered
        // to this fragment.
        deviceService.addListener(this);
        // A car chosen or a state pushed after onCreateView read the cache, and before the
        // listeners were added, reached no screen; the cache holds them.
        loadCachedDevice();
        loadCachedState();

        // All three views share the same connection state holder while the fragment is started,
        // and onStop sets it back to null on each of them.
        connectionLostView.setStateHolder(connectionStateHolder2);
        panelsView.setStateHolder(connectionStateHolder2);
        carView.setStateHolder(connectionStateHolder2);

        stateSubscriber.setCallback(this);
        stateSubscriber.checkAccessCode(deviceService.currentState());

        registrationTracker.setCallback(this);
        notificationObserver.setCallback(this);
        notificationObserver.load();
        emptySimChecker.setCallback(this);
        emptySimChecker.checkEmptySim(deviceService.currentDevice());

        MapWidget mapWidget = yandexMapCard;
        if (mapWidget != null && mapWidget.getYandexMapKitView() != null) {
            Logger.debug("yandexMapKit.onStart inside fragment onStart");
            yandexMapKitHolder.start(mapWidget.getYandexMapKitView());
        }

        // The RSS sync is scheduled only if the network is available when the fragment starts.
        // Later reconnects do not schedule it from here.
        if (ConnectivityReceiver.isNetworkAvailable(application2)) {
            rssMessageHandler.scheduleSync();
        }

        initNetworkMonitor();

        // The device id is set before the listener is added and before updateMessages, so the
        // first list pushed belongs to the current device.
        messagesHolder.setDeviceId(deviceService.currentDeviceId());
        messagesHolder.addListener(messagesListener);

        stickyMessageHandler.setListener(messages -> handleStickyMessages(messages));

        // The sticky message listener is set before this one-second delayed refresh, so any sticky
        // messages found lead to navigation.
        widgetsContainer.postDelayed(() -> refreshStickyMessages(), 1000L);

        updateMessages();

    }

    @Override
    public void onStop()
    {
        // Reverses onStart: the repository listener, state holders, checker callbacks, delayed
        // phone check, map kit, network receiver and message listener are all released.
        super.onStop();
        deviceService.removeListener(this);

        connectionLostView.setStateHolder(null);
        panelsView.setStateHolder(null);
        carView.setStateHolder(null);

        stateSubscriber.clearCallback();

        registrationTracker.clearCallback();
        notificationObserver.clearCallback();
        emptySimChecker.clearCallback();

        handler.removeCallbacksAndMessages(null);

        MapWidget mapWidget = yandexMapCard;
        if (mapWidget != null && mapWidget.getYandexMapKitView() != null) {
            yandexMapKitHolder.stop(mapWidget.getYandexMapKitView());
        }

        releaseNetworkMonitor();

        messagesHolder.removeListener(messagesListener);
    }

}
