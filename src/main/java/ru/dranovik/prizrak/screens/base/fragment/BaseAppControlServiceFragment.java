/*
 * Extends the authorized screen with command execution. While started, it listens to the
 * telematics repository, the SignalR service, the connection state holder and, in SMS mode, the
 * SMS command handler. It forwards command progress, state and time updates to an optional
 * CommandView on the UI thread. selectService picks the command path on each call: the SMS handler
 * when SMS mode is on, and SignalR otherwise. Listeners added in onStart are removed in onStop.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import android.os.Handler;

import ru.dranovik.prizrak.screens.main.connection_state.ConnectionState;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.views.progress.CommandView;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;
import ru.dranovik.tecapi.service.CommandIndirectlyCompletionHandler;
import ru.dranovik.tecapi.service.CommandService;
import ru.dranovik.tecapi.service.SignalRControlService;
import ru.dranovik.tecapi.service.SmsCommandHandler;
import app.core.session.SessionStore;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;

/**
 * Базовый фрагмент, выполняющий команды через сервис управления
 *
 * Контракт:
 *   - планируется вызывать setProgressView()
 */
public abstract class BaseAppControlServiceFragment extends BaseAppAuthorizedFragment
        implements CommandService.CommandObserver, TelematicsRepository.DeviceListener, DevicesConnectionStateHolder.DeviceConnectionListener
{
	TelematicsRepository subscriptionManager;
	PhoneCache timeFormatter;
	SmsCommandHandler remoteControlService;
	SessionStore authState;
	SignalRControlService signalRService;
	public DevicesConnectionStateHolder connectionStateHolder;
	CommandIndirectlyCompletionHandler completionHandler;

	/**
	 * Null until setProgressView is called; each callback checks it before posting, so events that
	 * arrive earlier are dropped, not queued.
	 */
	private CommandView progressView;

	@Override
	public void onStart() {
		super.onStart();
		subscriptionManager.addListener(this);
		if (authState.isSmsEnabled()) {
			remoteControlService.addListener(this);
			scheduleStateRefresh();
		}
		signalRService.addListener(this);
		connectionStateHolder.addListener(this);
		// Queued-command notices from the completion handler go to whichever service selectService
		// picks at that moment, so the target follows the current SMS flag.
		completionHandler.setListener(service -> notifyCurrentService(service));
		signalRService.addListener(completionHandler);
	}

	@Override
	public void onStop() {
		super.onStop();
		subscriptionManager.removeListener(this);
		// Removed unconditionally, even if SMS mode was off at start and the listener was never
		// added.
		remoteControlService.removeListener(this);
		signalRService.removeListener(this);
		connectionStateHolder.removeListener(this);
		completionHandler.setListener(null);
		signalRService.removeListener(completionHandler);
	}

	@Override
	public void onDeviceChanged(Device device) {
		//empty
	}

	@Override
	public void onDeviceUpdated(Device device) {
		//empty
	}

	@Override
	public void onConnected() {
	}

	@Override
	public void onLoggedIn() {
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onStateChanged(Long deviceId, ConnectionState state) {
	}

	@Override
	public void onCommandStarted(String commandName) {
		if (progressView != null) {
			runOnUiThread(() -> forwardToService(commandName));
		}
	}

	@Override
	public void onCommandSucceeded(String commandName, String messageResult) {
		if (progressView != null) {
			runOnUiThread(() -> forwardPairWithArg(commandName, messageResult));
		}
	}

	@Override
	public void onCommandFailed(String commandName, String failedReason) {
		if (progressView != null) {
			runOnUiThread(() -> forwardPairToService(commandName, failedReason));
		}
	}

	@Override
	public void onCurrentDeviceChanged(Device device) {
		// The refresh is posted whether or not a progress view exists; it only does work in SMS
		// mode.
		runOnUiThread(this::scheduleStateRefresh);
		if (progressView != null) {
			runOnUiThread(() -> setCurrentDevice(device));
		}
	}

	@Override
	public void onStateReceived(GetStateResponse state) {
		if (progressView != null) {
			runOnUiThread(() -> applyStateResponse(state));
		}
	}

	@Override
	public void onTimeChanged(long time, boolean status) {
		if (progressView != null) {
			runOnUiThread(() -> setDeviceOnline(time, status));
		}
	}

	/**
	 * true subscribes to the SMS handler and schedules a refresh; false runs a new session check
	 * through doLogin and then unsubscribes.
	 */
	@Override
	public void onDemoModeChanged(boolean state) {
		if (state) {
			remoteControlService.addListener(this);
			scheduleStateRefresh();
		} else {
			doLogin();
			remoteControlService.removeListener(this);
		}
	}

	/**
	 * Until a view is set, the command, state and time callbacks forward nothing.
	 */
	public void setProgressView(CommandView view) {
		this.progressView = view;
	}

	/**
	 * Evaluated on every call, so the result tracks the current SMS flag, not the one seen at
	 * onStart.
	 */
	public CommandService selectService() {
		return authState.isSmsEnabled() ? remoteControlService : signalRService;
	}

	/**
	 * Posts to a new Handler on the calling thread's Looper, so updateLastSeen runs after the
	 * current message, not inline.
	 */
	private void scheduleStateRefresh() {
		if (authState.isSmsEnabled()) {
			new Handler().post(this::updateLastSeen);
		}
	}

	private void updateLastSeen() {
		final Long deviceId = authState.getDeviceId();
		final String phone = timeFormatter.getPhone(deviceId);
		if (phone != null && !phone.isEmpty()) {
		}
	}

	private void forwardPairWithArg(String commandName, String messageResult) {
		progressView.onCommandSucceeded(commandName, messageResult);
	}

	private void forwardToService(String commandName) {
		progressView.onCommandStarted(commandName);
	}

	private void forwardPairToService(String commandName, String failedReason) {
		progressView.onCommandFailed(commandName, failedReason);
	}

	private void notifyCurrentService(String service) {
		selectService().onCommandQueued(service);
	}

	private void setDeviceOnline(long time, boolean status) {
		progressView.onTimeChanged(time, status);
	}

	/**
	 * Only the device id reaches the view, not the whole Device.
	 */
	private void setCurrentDevice(Device device) {
		progressView.setCurrentDeviceId(device.getDeviceId());
	}

	private void applyStateResponse(GetStateResponse state) {
		progressView.onStateReceived(state);
	}
}
