/*
 * Turns valet mode on or off, as the boolean argument says, optionally behind a PUK entry. In SMS
 * mode, or when the device state does not require a PUK, it shows only a progress layout and sends
 * the command on resume with a null code. Otherwise it shows a PIN pad and PukCodeDialog, and the
 * completed code goes to updateValetState. Turning on outside SMS mode first goes through
 * ValetConfirmDialog, which returns a confirmation and a mode. A "completed" reason or, in SMS
 * mode, a started command closes the screen; other reasons are shown as messages.
 */
package ru.dranovik.prizrak.screens.settings.settings.valet.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;

import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.PinLockBinding;
import ru.dranovik.prizrak.binding.ProgressDialogBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.tasks.dialogs.PukCodeDialog;
import ru.dranovik.prizrak.screens.tasks.dialogs.ValetConfirmDialog;
import ru.dranovik.tecapi.api.request.telematics.ValetOff;
import ru.dranovik.tecapi.api.request.telematics.ValetOn;

public class ValetSettingsFragment extends BaseAppControlServiceFragment implements PinLockListener {

	/**
	 * Starts true and is recomputed in onCreateView; onResume reads it, so it relies on that
	 * order.
	 */
	private boolean pukRequired = true;
	/**
	 * Given to ValetConfirmDialog as its starting mode, and replaced by the mode the dialog
	 * returns when confirmed.
	 */
	private Integer pinMode = 1;
	private PinLockBinding pinBinding;

	SessionStore valetState;

	TelematicsRepository dataStore;

	private void reloadValetState() {
		// Leaves the screen through goBackOnUiThread, posted to the UI thread.
		runOnUiThread(this::goBackOnUiThread);
	}

	private void clearPinInput() {
		getPinLockView().resetPinLockView();
	}

	private void resetPinInput() {
		runOnUiThread(this::clearPinInput);
	}

	private void onPukCheckResult(boolean ok) {
		// если отмена ввода - вернуться на предыдущий экран
		if (!ok) {
			goBackOnUiThread();
		}
	}

	private void onPinEntered(String tripId, boolean valid, Integer pinMode) {
		// если ok - отправляем команду, иначе вернуться на предыдущий экран
		if (valid) {
			this.pinMode = pinMode;
			selectService().valetOn(tripId, this.pinMode);
		} else {
			goBackOnUiThread();
		}
	}

	private void setPinTitle(int resId) {
		pinBinding.titleText.setText(resId);
	}

	private void updateValetState(Boolean isValetOProcendIn, String puk) {

		Timber.d("isValetOn %b, SmsMode %b, puk %s", isValetOProcendIn, valetState.isSmsEnabled(), puk);

		// Example: argument true with SMS on gives valetOn(null, null); argument true with SMS off
		// opens the confirm dialog; argument false gives valetOff with the code, which is null
		// when no PUK is needed.
		if (isValetOProcendIn) {
			if (valetState.isSmsEnabled()) {
				selectService().valetOn(null, null);
			} else {
				// The dialog's answer is handed to onPinEntered together with the code entered
				// here.
				new ValetConfirmDialog(getContext(), pinMode, (confirmed, tripMode) -> onPinEntered(puk, confirmed, tripMode));
			}
		} else {
			selectService().valetOff(puk);
		}

	}

	private void hidePinError() {
		pinBinding.errorText.setVisibility(View.INVISIBLE);
	}

	public static Fragment newInstance(Boolean isValetOProcendIn) {
		final Bundle args = new Bundle();
		// A null argument stores nothing, so isScrollToDateFilter returns false and the screen
		// takes the off path.
		if (isValetOProcendIn != null) {
			args.putBoolean("arg_scrroll_to_date_filter", isValetOProcendIn);
		}
		final Fragment fragment = new ValetSettingsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private PinLockView getPinLockView() {
		return pinBinding.pinLockView;
	}

	public boolean isScrollToDateFilter() {
		// Missing arguments or a missing key both read as false.
		if (getArguments() != null) {
			return getArguments().getBoolean("arg_scrroll_to_date_filter", false);
		}
		return false;
	}

	@Override
	public void onPinChange(int pinLength, String intermediatePin) {
		// Any change to the digits hides an earlier error.
		hidePinError();
	}

	@Override
	public void onComplete(String pin) {
		updateValetState(isScrollToDateFilter(), pin);
		// The command is sent with the full code first, and the pad is cleared 50 ms later on the
		// UI thread so the next attempt starts empty.
		Handler h = new Handler();
		h.postDelayed(this::resetPinInput, 50);
	}

	@Override
	public void onCommandFailed(String commandType, String reason) {
		super.onCommandFailed(commandType, reason);

		Timber.d("onCommandCompletion %s, %s", commandType, reason);

		// Only valet commands are handled; reason "completed" counts as success and leaves the
		// screen, and any other reason is turned into a message.
		if (ValetOn.class.getSimpleName().equals(commandType) || ValetOff.class.getSimpleName().equals(commandType)) {

			if ("completed".equals(reason)) {
				goBackOnUiThread();
			} else {
				String message = getResultMessage(reason);
				showMessage(message);
			}
		}
	}

	@Override
	public void onCommandStarted(String commandType) {
		super.onCommandStarted(commandType);

		Timber.d("onCommandInvoked %s", commandType);

		// если поступила команда ValetOn/ValetOff - закрыть экран с прогрессбаром
		if (valetState.isSmsEnabled() && (ValetOn.class.getSimpleName().equals(commandType) || ValetOff.class.getSimpleName().equals(commandType))) {
			Handler handler = new Handler();
			handler.postDelayed(this::reloadValetState, 200);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// SMS mode never asks for a PUK. Otherwise Boolean.TRUE.equals treats a null device flag
		// as false, and a null state keeps the default true.
		if (valetState.isSmsEnabled()) {
			pukRequired = false;
		} else if (dataStore.currentState() != null) {
			pukRequired = Boolean.TRUE.equals(dataStore.currentState().getDeviceState().getPukRequiredOnValet());
		}

		Timber.d("isValetOn %b, SmsMode %b, pukRequired %b", isScrollToDateFilter(), valetState.isSmsEnabled(), pukRequired);

		// Both layouts register a progress view so the base class can show command progress on
		// either one.
		if (pukRequired) {
			pinBinding = DataBindingUtil.inflate(inflater,
					R.layout.screen_pin_code, container, false);

			getPinLockView().attachIndicatorDots(pinBinding.pinDots);
			getPinLockView().setPinLockListener(this);
			setPinTitle(R.string.enter_puk_code_button_text);
			PukCodeDialog.show(getContext(), isScrollToDateFilter(), (ok) -> onPukCheckResult(ok));
			setProgressView(pinBinding.progressDialog);
			return pinBinding.getRoot();
		} else {
			ProgressDialogBinding binding = DataBindingUtil.inflate(inflater,
					R.layout.screen_valet_without_puk, container, false);
			setProgressView(binding.progressDialog);
			return binding.getRoot();
		}
	}

	@Override
	public void onEmpty() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so coming back to this screen without a PUK sends the command
		// again.
		if (!pukRequired) {
			updateValetState(isScrollToDateFilter(), null);
		}

	}

}
