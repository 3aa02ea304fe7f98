/*
 * Draws a car status panel from a DeviceState: door, hood, trunk, alarm, lock, guard and feature
 * icons, gauge readouts, a moving road strip, and block and cache alerts. updateState passes each
 * value to a setter that compares it with a cached field and redraws only on change, so the fields
 * hold the last shown state. onCommandStarted blinks the icon tied to a command. The blink is
 * cleared by onCommandCompleted, by a delayed reset, or by a disconnect reported through the
 * attached connection state holder. Road animations are built on the first measure with a real
 * height, and their period follows the speed. Tapping the block label opens a dialog whose title
 * and text come from the cached block fields.
 */
package ru.dranovik.prizrak.screens.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.core.session.DateUtils;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.main.connection_state.ConnectionState;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.State;

/**
 * Inflates view_car into itself in the constructor; child views are looked up in onFinishInflate,
 * and the setters use those references.
 */
public class CarView2d extends LinearLayout {
	ConstraintLayout rootLayout;

	ImageView doorFrontLeftImage;
	ImageView doorFrontRightImage;
	ImageView doorBackLeftImage;
	ImageView doorBackRightImage;
	ImageView trunkImage;
	ImageView hoodImage;
	ImageView protectImage;
	ImageView lockImage;
	ImageView alarmImage;
	ImageView alarmIcon;
	ImageView heaterImage;
	ImageView comfortImage;
	ImageView comfortColdImage;
	ImageView gsmBlockImage;
	ImageView serviceImage;
	ImageView autolaunchImage;
	ImageView sensorsImage;
	ImageView dvrImage;

	TextView voltageText;
	TextView tempText;
	TextView outdoorText;
	TextView insideText;
	TextView gasText;
	TextView speedText;
	TextView rpmText;

	TextView voltageUnit;
	TextView tempUnit;
	TextView outdoorUnit;
	TextView insideUnit;
	TextView gasUnit;
	TextView speedUnit;
	TextView rpmUnit;

	ImageView carImage;
	ImageView carMoveImage;
	ImageView voltageIcon;
	ImageView tempIcon;
	ImageView outdoorIcon;
	ImageView gasIcon;
	ImageView roadLeftImage;
	ImageView roadRightImage;
	ImageView roadLeft2Image;
	ImageView roadRight2Image;

	ProgressBar updateProgress;
	TextView valetText;
	TextView alertText;
	TextView gsmBlockText;
	TextView cacheAlertText;

	/**
	 * Winter and summer mode flags from the last updateState; onCommandStarted reads them to
	 * choose which comfort icon blinks.
	 */
	boolean comfortEnabled;
	boolean comfortColdEnabled;

	/**
	 * Built once in setupRoadAnimations and null until the road image has a measured height;
	 * startRoadAnimation does nothing while either is null.
	 */
	TranslateAnimation roadAnimation;
	TranslateAnimation roadAnimationAlt;
	/**
	 * Period in milliseconds of one road cycle, computed in setRoadAnimation; 0 tells the repeat
	 * listeners to stop the strips.
	 */
	long roadDelay;
	/**
	 * Set by startRoadAnimation and cleared by stopRoadAnimation, so a running animation is not
	 * restarted; a speed change while running only takes effect at the next repeat.
	 */
	boolean roadAnimating;

	/**
	 * Last values shown; each setter compares against these to skip redrawing, and readAttributes
	 * may preset some of them before the first update.
	 */
	Boolean doorFrontLeft;
	Boolean doorFrontRight;
	Boolean doorBackLeft;
	Boolean doorBackRight;
	Boolean backDoor;
	Boolean hood;
	Boolean alarm;
	Boolean parkingSearching;
	Boolean protect;
	Boolean lock;
	Boolean heater;
	Boolean comfort;
	Boolean comfortCold;
	Boolean gsmBlock;
	Boolean valet;
	Boolean dvr;
	Boolean sensors;
	Boolean ignitionOn;
	Boolean engineStarted;
	Boolean engineStarting;
	String engineLockState;
	String antiTheftState;
	String blockState;
	String alarmMode;
	String lockMode;
	String updateStatus;

	Double voltage;
	Boolean autolaunch;
	Boolean tempActive;
	Integer tempValue;
	Boolean outdoorActive;
	Integer outdoorValue;
	Boolean insideActive;
	Integer insideValue;
	Boolean gasActive;
	Integer gasValue;
	Integer speedValue;
	Boolean cacheActive;
	Boolean connectionActive;
	Boolean connectionLost;
	boolean speedActive;
	Integer rpmValue;
	boolean engineRunning;

	/**
	 * Both are loaded in onFinishInflate: commandAnimation blinks the icon of a pending command,
	 * blinkAnimation blinks the alarm image.
	 */
	Animation commandAnimation;
	Animation blinkAnimation;
	/**
	 * Starts as an empty Device so updateCache has a device before setDevice is called.
	 */
	private Device device = new Device();
	private DevicesConnectionStateHolder stateHolder;

	/**
	 * Block reason codes grouped by the title buildBlockTitle gives them; a code is checked
	 * against these lists in this order.
	 */
	private final List<String> tagBlockCodes = new ArrayList<>(Arrays.asList("ImmoBlockNoTag", "AntiHiJackBlockNoTag", "ImmoBlockNoTagAuthByTagAndPin", "AntiHiJackBlockNoTagAuthByTagAndPin"));
	private final List<String> pinBlockCodes = new ArrayList<>(Arrays.asList("ImmoBlockNoPin", "AntiHiJackBlockNoPin", "AntiHiJackBlockNoPinAuthByTagAndPin", "ImmoBlockNoPinAuthByTagAndPin"));
	private final List<String> tagOrPinBlockCodes = new ArrayList<>(Arrays.asList("ImmoBlockNoTagOrPin", "AntiHiJackBlockNoTagOrPin"));
	private final List<String> tagAndPinBlockCodes = new ArrayList<>(Arrays.asList("ImmoBlockNoTagNoPinAuthByTagAndPin", "AntiHiJackBlockNoTagNoPinAuthByTagAndPin"));

	LinearInterpolator interpolator = new LinearInterpolator();

	/**
	 * The no-argument Handler binds to the looper of the thread that creates the view, and that
	 * looper runs the delayed command reset.
	 */
	private Handler handler = new Handler();
	/**
	 * Only a completion for this command cancels the blink early.
	 */
	private String lastCommand;

	private final Runnable resetRunnable = CarView2d.this::resetAnimations;
	/**
	 * Formats the last exchange time shown in the cache alert with the pattern dd.MM.yyyy HH:mm.
	 */
	private final static SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");

	/**
	 * readAttributes also inflates the layout, so the children exist before onFinishInflate looks
	 * them up.
	 */
	public CarView2d(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	/**
	 * Each matched On/Off pair blinks its icon. For seasonal comfort, only the icons whose mode is
	 * enabled blink, and both blink if both modes are on. An unmatched command blinks nothing but
	 * still schedules the reset.
	 */
	public void onCommandStarted(String command) {
		lastCommand = command;
		if ("AutolaunchOn".equals(command) || "AutolaunchOff".equals(command)) {
			autolaunchImage.startAnimation(commandAnimation);
		}
		if ("GuardOn".equals(command) || "GuardOff".equals(command)) {
			protectImage.startAnimation(commandAnimation);
		}
		if ("HeaterOn".equals(command) || "HeaterOff".equals(command)) {
			heaterImage.startAnimation(commandAnimation);
		}
		if ("AlarmOn".equals(command) || "AlarmOff".equals(command)) {
			alarmIcon.startAnimation(commandAnimation);
		}
		if ("AllSensorsTillGuardOn".equals(command) || "AllSensorsTillGuardOff".equals(command)) {
			sensorsImage.startAnimation(commandAnimation);
		}
		if ("VideoRecorderOn".equals(command) || "VideoRecorderOff".equals(command)) {
			dvrImage.startAnimation(commandAnimation);
		}
		if ("GsmBlockOn".equals(command) || "GsmBlockOff".equals(command)) {
			gsmBlockImage.startAnimation(commandAnimation);
		}
		if ("SeasonalComfortOn".equals(command) || "SeasonalComfortOff".equals(command)) {
			if (comfortEnabled) {
				comfortImage.startAnimation(commandAnimation);
			}
			if (comfortColdEnabled) {
				comfortColdImage.startAnimation(commandAnimation);
			}
		}

		// The reset clears all command blinks after getCommandDelay, unless onCommandCompleted has
		// removed it first. It replaces a reset still pending for an earlier command.
		handler.removeCallbacks(resetRunnable);
		handler.postDelayed(resetRunnable, getCommandDelay(command));
	}

	/**
	 * A result for a different or stale command is ignored. removeCallbacksAndMessages(null) drops
	 * every pending post on this handler, including the delayed reset. resetAnimations posts
	 * through the view, not this handler, so the clear it queues is not removed.
	 */
	public void onCommandCompleted(String command, String result) {
		if (lastCommand != null && lastCommand.equals(command)) {
			resetAnimations();
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Clears the command blinks through View.post, so the work runs on the UI thread after already
	 * queued work, even when this is called from another thread.
	 */
	public void resetAnimations() {
		post(this::clearAnimations);
	}

	/**
	 * Covers every icon onCommandStarted can blink; the alarm image's own blink is left alone.
	 */
	private void clearAnimations() {
		autolaunchImage.clearAnimation();
		protectImage.clearAnimation();
		heaterImage.clearAnimation();
		comfortImage.clearAnimation();
		comfortColdImage.clearAnimation();
		alarmIcon.clearAnimation();
		dvrImage.clearAnimation();
		sensorsImage.clearAnimation();
		gsmBlockImage.clearAnimation();
	}

	@Override
	protected void onFinishInflate() {
		// The layout inflated by readAttributes is already attached, so the lookups below find its
		// views.
		super.onFinishInflate();
		rootLayout = findViewById(R.id.rootLayout);
		doorFrontLeftImage = findViewById(R.id.imageDriverDoor);
		doorFrontRightImage = findViewById(R.id.imageFrontPassDoor);
		doorBackLeftImage = findViewById(R.id.imageRearLeftDoor);
		doorBackRightImage = findViewById(R.id.imageRearRightDoor);
		trunkImage = findViewById(R.id.imageTrunkImage);
		hoodImage = findViewById(R.id.imageHood);
		alarmImage = findViewById(R.id.imageAlarm);
		alarmIcon = findViewById(R.id.alarm);
		protectImage = findViewById(R.id.imageProtect);
		lockImage = findViewById(R.id.imageLock);
		heaterImage = findViewById(R.id.heater);
		comfortImage = findViewById(R.id.comfort);
		comfortColdImage = findViewById(R.id.comfortCold);
		gsmBlockImage = findViewById(R.id.gsmBlock);
		serviceImage = findViewById(R.id.service);
		dvrImage = findViewById(R.id.dvr);
		sensorsImage = findViewById(R.id.sensors);

		blinkAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
		commandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blink_command);

		voltageText = findViewById(R.id.akkumValue);
		tempText = findViewById(R.id.tempValue);
		outdoorText = findViewById(R.id.outdoorValue);
		insideText = findViewById(R.id.insideValue);
		gasText = findViewById(R.id.gasValue);
		speedText = findViewById(R.id.speedValue);
		rpmText = findViewById(R.id.rpmValue);

		voltageUnit = findViewById(R.id.akkumUnit);
		tempUnit = findViewById(R.id.tempUnit);
		outdoorUnit = findViewById(R.id.outdoorUnit);
		insideUnit = findViewById(R.id.insideUnit);
		gasUnit = findViewById(R.id.gasUnit);
		speedUnit = findViewById(R.id.speedUnit);
		rpmUnit = findViewById(R.id.rpmUnit);

		voltageIcon = findViewById(R.id.akkumIcon);
		tempIcon = findViewById(R.id.tempIcon);
		outdoorIcon = findViewById(R.id.outdoorIcon);
		gasIcon = findViewById(R.id.gasIcon);
		carImage = findViewById(R.id.imageCar);
		carMoveImage = findViewById(R.id.imageCarMove);
		roadLeftImage = findViewById(R.id.roadLeft);
		roadRightImage = findViewById(R.id.roadRight);
		roadLeft2Image = findViewById(R.id.roadLeft2);
		roadRight2Image = findViewById(R.id.roadRight2);
		autolaunchImage = findViewById(R.id.autolaunch);
		valetText = findViewById(R.id.valetText);
		alertText = findViewById(R.id.alertText);
		gsmBlockText = findViewById(R.id.gsmBlockText);
		cacheAlertText = findViewById(R.id.cacheAlertText);
		updateProgress = findViewById(R.id.updateInProgress);

		// A click opens the block dialog built from the cached block fields.
		gsmBlockText.setOnClickListener(this::onGsmBlockClick);

		// An empty DeviceState puts every indicator in its initial look; dim is null here, as it
		// is from bindState.
		updateState(new DeviceState(), null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Road animations need the measured road height, so they are set up after measuring; later
		// measures do nothing once the animations exist.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setupRoadAnimations();
	}

	/**
	 * A non-null holder gets the listener, and if it is not connected the command blinks are
	 * cleared at once. Passing null detaches the listener from the previous holder. The stored
	 * holder is replaced in both cases.
	 */
	public void setStateHolder(DevicesConnectionStateHolder stateHolder) {
		if (stateHolder != null) {
			stateHolder.addListener(stateListener);
			if (stateHolder.getCurrentState() != ConnectionState.CONNECTED) {
				resetAnimations();
			}
		} else if (this.stateHolder != null) {
			this.stateHolder.removeListener(stateListener);
		}
		this.stateHolder = stateHolder;
	}

	/**
	 * Only a disconnect acts, and it clears any command blinks.
	 */
	private DevicesConnectionStateHolder.DeviceConnectionListener stateListener = new DevicesConnectionStateHolder.DeviceConnectionListener() {
		@Override
		public void onStateChanged(Long deviceId, ConnectionState state) {
		}

		@Override
		public void onConnected() {
		}

		@Override
		public void onDisconnected() {
			resetAnimations();
		}
	};

	/**
	 * A null state is ignored, so the last shown values stay.
	 */
	public static void bindState(CarView2d view, DeviceState state) {
		if (state != null) {
			view.updateState(state, null);
		}
	}

	/**
	 * A null device is ignored, so the previous device stays.
	 */
	public static void bindDevice(CarView2d view, Device device) {
		if (device != null) {
			view.setDevice(device);
		}
	}

	/**
	 * Read by updateCache on the next updateState; setting it does not redraw anything.
	 */
	public void setDevice(Device device) {
		this.device = device;
	}

	/**
	 * Order matters here. setAlarm must run before setAlert, which reads the alarm field.
	 * comfortEnabled and comfortColdEnabled are stored before the comfort setters. dim is used
	 * only by getFuelLevelUnit. The test for autolaunch started or starting goes to setEngineState
	 * as its second value and to setSpeed as engineStarting.
	 */
	public void updateState(DeviceState state, Boolean dim) {
		setDoorFrontLeft(state.isDriverDoorOpen());
		setDoorFrontRight(state.isFrontPassDoorOpen());
		setDoorBackLeft(state.isRearLeftDoorOpen());
		setDoorBackRight(state.isRearRightDoorOpen());
		setBackDoor(state.isTrunkOpen());
		setHood(state.isHoodOpen());
		setAlarm(state.isAlarmOn());
		setParkingSearching(state.isParkingSearchOn());
		setProtect(state.isSafeGuardOn());
		setLockState(state.getCentralLock(), state.isSafeGuardOn());
		setHeater(state.isHeaterEnabledStarted());
		setGsmBlockState(state.isGsmBlockOn(), state.getAntihijack(), state.getImmobilizer(), state.getEngineBlockReason(), state.getEngineBlock());
		setValet(state.isValetOn());
		setDvr(state.isDvrOn());
		// The sensors icon is shown when getAllSensors reports "Off".
		setSensors("Off".equals(state.getAllSensors()));
		setVoltage(state.getAccumVoltage());
		setTempState(state.isEngineTempAffected(), state.getEngineTemp());
		setInsideState(state.isInsideTempAffected(), state.getInsideTemp());
		setOutdoorState(state.isOutsideTempEnabled(), state.getOutsideTemp());
		setGasState(state.isFuelLevelAffected(), state.getFuelLevel(), state.getFuelLevelUnit(getContext().getString(R.string.lit), dim));
		// The first argument says whether the engine runs; the second says whether autolaunch is
		// started or starting.
		setEngineState(state.isEngineStarted(), "EnabledStarted".equals(state.getAutolaunch()) || "EnabledStarting".equals(state.getAutolaunch()));
		setSpeed(state.getSpeed(), state.isEngineStarted(), "EnabledStarted".equals(state.getAutolaunch()) || "EnabledStarting".equals(state.getAutolaunch()));
		setRpm(state.getRpm(), state.isEngineStarted());
		setAutolanch(state.isAutolaunchEnabledStarted());
		setAlert(state.getAlarmReasonText(getContext()));
		updateCache(state.isDisconnected(), state.isStateUnavailable(), state.getConnected(), device);
		comfortEnabled = state.isWinterMode();
		comfortColdEnabled = state.isSummerMode();
		setComfort(state.isSeasonalComfortOn() && state.isWinterMode());
		setComfortCold(state.isSeasonalComfortOn() && state.isSummerMode());
		setUpdateInProgress(state.getConnectionState());
	}

	private void setDoorFrontLeft(Boolean value) {
		if (doorFrontLeft != value) {
			doorFrontLeft = value;

			setViewVisibility(doorFrontLeftImage, doorFrontLeft);
		}
	}

	private void setDoorFrontRight(Boolean value) {
		if (doorFrontRight != value) {
			doorFrontRight = value;

			setViewVisibility(doorFrontRightImage, doorFrontRight);
		}
	}

	private void setDoorBackLeft(Boolean value) {
		if (doorBackLeft != value) {
			doorBackLeft = value;

			setViewVisibility(doorBackLeftImage, doorBackLeft);
		}
	}

	private void setDoorBackRight(Boolean value) {
		if (doorBackRight != value) {
			doorBackRight = value;

			setViewVisibility(doorBackRightImage, doorBackRight);
		}
	}

	private void setBackDoor(Boolean value) {
		if (backDoor != value) {
			backDoor = value;

			setViewVisibility(trunkImage, backDoor);
		}
	}

	private void setHood(Boolean value) {
		if (hood != value) {
			hood = value;

			setViewVisibility(hoodImage, hood);
		}
	}

	/**
	 * The alarm image, the alarm icon and the alert text show and hide together. value is unboxed
	 * in setAlarmAnimation, so it must be non-null whenever it changes.
	 */
	private void setAlarm(Boolean value) {
		if (alarm != value) {
			alarm = value;

			setViewVisibility(alarmImage, alarm);
			setViewVisibility(alarmIcon, alarm);
			setViewVisibility(alertText, alarm);

			setAlarmAnimation(alarm);
		}
	}

	/**
	 * Shares the alarm image blink with setAlarm, and the setter that last saw a change decides
	 * whether it blinks. For example, if one update turns the alarm on and parking search off,
	 * setAlarm starts the blink and this setter then stops it.
	 */
	private void setParkingSearching(Boolean value) {
		if (!objectsEqual(parkingSearching, value)) {
			parkingSearching = value;

			setAlarmAnimation(parkingSearching);
		}
	}

	private void setAlarmAnimation(Boolean value) {
		if (value) {
			alarmImage.startAnimation(blinkAnimation);
		} else {
			alarmImage.clearAnimation();
		}
	}

	/**
	 * Text is set only while the alarm is true and a reason exists. Otherwise the old text stays,
	 * and setAlarm hides the view while the alarm is off.
	 */
	private void setAlert(String reason) {
		if (alarm != null && alarm && reason != null) {
			String alertMessage = getContext().getString(R.string.alarm) + ". " + reason;
			alertText.setText(alertMessage);
		}
	}

	/**
	 * Redraws when either the flag or the value changes.
	 */
	private void setTempState(Boolean active, Integer value) {
		if (!objectsEqual(tempActive, active) || !objectsEqual(tempValue, value)) {
			tempActive = active;
			tempValue = value;
			updateTemp(active, value);
		}
	}

	/**
	 * There are three cases. No value and inactive hides the icon, text and unit. Active without a
	 * value shows "--". Any value is shown whether or not the sensor is active. active is unboxed
	 * only when value is null.
	 */
	private void updateTemp(Boolean active, Integer value) {
		if (value == null && !active) {
			tempIcon.setVisibility(INVISIBLE);
			tempText.setVisibility(INVISIBLE);
			tempUnit.setVisibility(INVISIBLE);
		} else {
			String v = value != null ? String.valueOf(value) : "--";
			tempText.setText(v);
			tempIcon.setVisibility(VISIBLE);
			tempText.setVisibility(VISIBLE);
			tempUnit.setVisibility(VISIBLE);
		}
	}

	private void setOutdoorState(Boolean active, Integer value) {
		if (!objectsEqual(outdoorActive, active) || !objectsEqual(outdoorValue, value)) {
			outdoorActive = active;
			outdoorValue = value;
			updateOutdoor(active, value);
		}
	}

	private void updateOutdoor(Boolean active, Integer value) {
		if (value == null && !active) {
			outdoorIcon.setVisibility(INVISIBLE);
			outdoorText.setVisibility(INVISIBLE);
			outdoorUnit.setVisibility(INVISIBLE);
		} else {
			String v = value != null ? String.valueOf(value) : "--";
			outdoorText.setText(v);
			outdoorIcon.setVisibility(VISIBLE);
			outdoorText.setVisibility(VISIBLE);
			outdoorUnit.setVisibility(VISIBLE);
		}
	}

	private void setInsideState(Boolean active, Integer value) {
		if (!objectsEqual(insideActive, active) || !objectsEqual(insideValue, value)) {
			insideActive = active;
			insideValue = value;
			updateInside(active, value);
		}
	}

	/**
	 * Same rule as updateTemp, but it uses GONE so the slot collapses, and there is no icon.
	 */
	private void updateInside(Boolean active, Integer value) {
		if (value == null && !active) {
			insideText.setVisibility(GONE);
			insideUnit.setVisibility(GONE);
		} else {
			String v = value != null ? String.valueOf(value) : "--";
			insideText.setText(v);
			insideText.setVisibility(VISIBLE);
			insideUnit.setVisibility(VISIBLE);
		}
	}

	private void setLockState(String lockState, Boolean safeGuard) {
		if (!objectsEqual(lockMode, lockState) || !objectsEqual(lock, safeGuard)) {
			lockMode = lockState;
			lock = safeGuard;

			updateLockImage(lockImage, lockState, safeGuard);
		}
	}

	/**
	 * "Close" or "Open" picks the guarded or plain drawable for that state; for example, "Open"
	 * with guard on shows cr_unlock_guard. Any other lock state shows the guard logo only when
	 * guard is on, and otherwise removes the image with GONE.
	 */
	private void updateLockImage(ImageView lockImage, String lockState, Boolean safeGuard) {
		if ("Close".equals(lockState) || "Open".equals(lockState)) {
			if (safeGuard != null && safeGuard) {
				if ("Close".equals(lockState)) {
					lockImage.setImageResource(R.drawable.cr_lock_guard);
				} else {
					lockImage.setImageResource(R.drawable.cr_unlock_guard);
				}
			} else {
				if ("Close".equals(lockState)) {
					lockImage.setImageResource(R.drawable.cr_lock);
				} else {
					lockImage.setImageResource(R.drawable.cr_unlock);
				}
			}
			lockImage.setVisibility(VISIBLE);
		} else {
			if (safeGuard != null && safeGuard) {
				lockImage.setImageResource(R.drawable.cr_lock_logo);
				lockImage.setVisibility(VISIBLE);
			} else {
				lockImage.setVisibility(GONE);
			}
		}
	}

	private void setRpm(Integer rpm, boolean active) {
		if (!objectsEqual(rpmValue, rpm) || !objectsEqual(engineRunning, active)) {
			rpmValue = rpm;
			engineRunning = active;
			updateRpm(rpm, active);
		}
	}

	/**
	 * Shows rpm only when a value exists and the engine runs.
	 */
	private void updateRpm(Integer value, boolean active) {
		if (value == null || !active) {
			rpmText.setVisibility(INVISIBLE);
			rpmUnit.setVisibility(INVISIBLE);
		} else {
			rpmText.setText(String.valueOf(value));
			rpmText.setVisibility(VISIBLE);
			rpmUnit.setVisibility(VISIBLE);
		}
	}

	/**
	 * active is whether the engine runs, and engineStarting is the autolaunch flag. Road motion
	 * follows speed only while the engine runs; otherwise the speed is set to 0, which stops the
	 * road.
	 */
	private void setSpeed(Integer speed, boolean active, boolean engineStarting) {
		if (!objectsEqual(speedValue, speed) || !objectsEqual(speedActive, active) || !objectsEqual(this.engineStarting, engineStarting)) {
			speedValue = speed;
			speedActive = active;
			this.engineStarting = engineStarting;
			updateSpeed(speed, active, engineStarting);
			if (speedActive) {
				setRoadAnimation(speedValue);
			} else {
				setRoadAnimation(0);
			}
		}
	}

	/**
	 * Hidden when there is no value, when the engine is off, or when autolaunch is running with
	 * speed 0. For example, engine on, autolaunch on and speed 0 hides it, while speed 20 shows
	 * it.
	 */
	private void updateSpeed(Integer value, boolean active, boolean engineStarting) {
		if (value == null || (active && engineStarting && value == 0) || !active) {
			speedText.setVisibility(INVISIBLE);
			speedUnit.setVisibility(INVISIBLE);
		} else {
			speedText.setText(String.valueOf(value));
			speedText.setVisibility(VISIBLE);
			speedUnit.setVisibility(VISIBLE);
		}
	}

	private void setEngineState(Boolean engineOn, Boolean engineStarted) {
		if (!objectsEqual(ignitionOn, engineOn) || !objectsEqual(this.engineStarted, engineStarted)) {
			ignitionOn = engineOn;
			this.engineStarted = engineStarted;
			updateCarImage(engineOn, engineStarted);
		}
	}

	/**
	 * With the engine running, the moving car image replaces the still one, and the road strips
	 * show unless autolaunch is active; engineStarted is unboxed there, so it must be non-null.
	 * With the engine off, the still car shows and all strips hide.
	 */
	private void updateCarImage(Boolean ignitionOn, Boolean engineStarted) {
		if (ignitionOn != null && ignitionOn) {
			carMoveImage.setVisibility(VISIBLE);
			carImage.setVisibility(INVISIBLE);
			roadLeftImage.setVisibility(engineStarted ? INVISIBLE : VISIBLE);
			roadRightImage.setVisibility(engineStarted ? INVISIBLE : VISIBLE);
			roadLeft2Image.setVisibility(engineStarted ? INVISIBLE : VISIBLE);
			roadRight2Image.setVisibility(engineStarted ? INVISIBLE : VISIBLE);
		} else {
			carMoveImage.setVisibility(INVISIBLE);
			carImage.setVisibility(VISIBLE);
			roadLeftImage.setVisibility(INVISIBLE);
			roadRightImage.setVisibility(INVISIBLE);
			roadLeft2Image.setVisibility(INVISIBLE);
			roadRight2Image.setVisibility(INVISIBLE);
		}
	}

	/**
	 * A change in unit alone does not redraw; the unit text is refreshed only when active or value
	 * changes.
	 */
	private void setGasState(Boolean active, Integer value, String unit) {
		if (!objectsEqual(gasActive, active) || !objectsEqual(gasValue, value)) {
			gasActive = active;
			gasValue = value;
			updateGas(active, value, unit);
		}
	}

	private void updateGas(Boolean active, Integer value, String unit) {
		if (value == null && !active) {
			gasIcon.setVisibility(INVISIBLE);
			gasText.setVisibility(INVISIBLE);
			gasUnit.setVisibility(INVISIBLE);
		} else {
			String v = value != null ? String.valueOf(value) : "--";
			gasText.setText(v);
			gasUnit.setText(unit);
			gasIcon.setVisibility(VISIBLE);
			gasText.setVisibility(VISIBLE);
			gasUnit.setVisibility(VISIBLE);
		}
	}

	private void setVoltage(Double value) {
		if (!objectsEqual(voltage, value)) {
			voltage = value;
			setVoltageValue(voltage);
		}
	}

	/**
	 * The value is printed with String.valueOf, so 12.6 shows as "12.6" and 12.0 as "12.0".
	 */
	private void setVoltageValue(Double value) {
		if (value == null) {
			voltageIcon.setVisibility(INVISIBLE);
			voltageText.setVisibility(INVISIBLE);
			voltageUnit.setVisibility(INVISIBLE);
		} else {
			voltageText.setText(String.valueOf(value));
			voltageIcon.setVisibility(VISIBLE);
			voltageText.setVisibility(VISIBLE);
			voltageUnit.setVisibility(VISIBLE);
		}
	}

	private void setAutolanch(Boolean value) {
		if (!objectsEqual(autolaunch, value)) {
			autolaunch = value;

			setViewVisibility(autolaunchImage, autolaunch);
		}
	}

	private void setValet(Boolean value) {
		if (valet != value) {
			valet = value;

			setViewVisibility(serviceImage, valet);
			setViewVisibility(valetText, valet);
		}
	}

	private void setComfort(Boolean value) {
		if (comfort != value) {
			comfort = value;

			setViewVisibility(comfortImage, comfort);
		}
	}

	private void setComfortCold(Boolean value) {
		if (comfortCold != value) {
			comfortCold = value;

			setViewVisibility(comfortColdImage, comfortCold);
		}
	}

	/**
	 * Unlike the other icons, the recorder icon collapses with GONE when off.
	 */
	private void setDvr(Boolean value) {
		if (dvr != value) {
			dvr = value;

			setViewVisibilityGone(dvrImage, dvr);
		}
	}

	private void setSensors(Boolean value) {
		if (sensors != value) {
			sensors = value;

			setViewVisibility(sensorsImage, sensors);
		}
	}

	private void setProtect(Boolean value) {
		if (protect != value) {
			protect = value;

			setViewVisibility(protectImage, protect);
		}
	}

	private void setHeater(Boolean value) {
		if (heater != value) {
			heater = value;

			setViewVisibility(heaterImage, heater);
		}
	}

	/**
	 * The fields keep the arguments in call order. From updateState, engineLockState holds
	 * getAntihijack, antiTheftState holds getImmobilizer, blockState holds getEngineBlockReason and
	 * alarmMode holds getEngineBlock. onGsmBlockClick passes them back in that same order.
	 * gsmBlockActive is unboxed, so it must be non-null.
	 */
	private void setGsmBlockState(Boolean gsmBlockActive, String antiTheftBlockActive, String immobilizerBlockActive, String engineBlockActive, String alarmActive) {
		if (!objectsEqual(gsmBlock, gsmBlockActive) || !objectsEqual(engineLockState, antiTheftBlockActive) || !objectsEqual(antiTheftState, immobilizerBlockActive) || !objectsEqual(blockState, engineBlockActive) || !objectsEqual(alarmMode, alarmActive)) {
			gsmBlock = gsmBlockActive;
			engineLockState = antiTheftBlockActive;
			antiTheftState = immobilizerBlockActive;
			blockState = engineBlockActive;
			alarmMode = alarmActive;

			// Any of five signals shows the block icon and label. For example, with the gsm block
			// off, an antihijack value of "OnWithEngineLocked" still shows them. The label text
			// depends only on the gsm block flag.
			boolean blockOn = gsmBlock || isEngineLocked(engineLockState) || isEngineLocked(antiTheftState) || "On".equals(alarmMode) || State.isKnown(blockState);

			setViewVisibility(gsmBlockImage, blockOn);
			setViewVisibility(gsmBlockText, blockOn);
			gsmBlockText.setText(buildBlockOnText(gsmBlockActive));
		}
	}

	/**
	 * Parameters are stored in call order: cacheActive gets isDisconnected, connectionActive
	 * gets isStateUnavailable, and connectionLost gets getConnected. The first two are unboxed
	 * below, so they must be non-null.
	 */
	private void updateCache(Boolean valetState, Boolean unconfirmed, Boolean online, Device device) {
		if (!objectsEqual(cacheActive, valetState) || !objectsEqual(connectionActive, unconfirmed) || !objectsEqual(connectionLost, online)) {
			cacheActive = valetState;
			connectionActive = unconfirmed;
			connectionLost = online;

			// Cached data is reported only when the device is disconnected and not flagged
			// unavailable. Disconnected true with unavailable false takes the branch; unavailable
			// true falls back to no_connection.
			valetState = cacheActive && !connectionActive;

			if (valetState) {
				// A missing or unparsable exchange time falls back to the plain no-connection
				// text.
				String ls = device.getLastDeviceExchangeTime();
				if (ls != null) {

					Date d = DateUtils.parseDate(ls);
					if (d != null) {
						String l = dateFormat.format(d);
						cacheAlertText.setText(getContext().getString(R.string.showed_cache, l));
					} else {
						cacheAlertText.setText(R.string.no_connection);
					}
				} else {
					cacheAlertText.setText(R.string.no_connection);
				}
			} else {
				cacheAlertText.setText(R.string.no_connection);
			}

			// The alert shows unless connected is true; null counts as not connected.
			setViewVisibility(cacheAlertText, !(online != null && online));
		}
	}

	/**
	 * The spinner shows only for "Connecting" or "WaitingForConnect"; any other status, including
	 * null, hides it with GONE.
	 */
	private void setUpdateInProgress(String status) {
		if (!objectsEqual(updateStatus, status)) {
			updateStatus = status;
			updateProgress.setVisibility("Connecting".equals(status) || "WaitingForConnect".equals(updateStatus) ? VISIBLE : GONE);
		}
	}

	/**
	 * Null-safe equality: two nulls are equal, one null is not, and otherwise equals decides. For
	 * example, two Integer values of 5 are equal even as separate objects.
	 */
	public static boolean objectsEqual(Object a, Object b) {
		if (a == null || b == null) {
			return a == b;
		}
		return a.equals(b);
	}

	/**
	 * Uses the same five-signal test as setGsmBlockState and returns "" when none holds. A gsm
	 * block returns its own text outright. A known state adds one paragraph per matching rule,
	 * each after a blank line, and trim drops the leading break. For example,
	 * "ImmoBlockNoTagOrPin" contains both "Pin" and "Tag", so it yields the pin reason, the tag
	 * reason and the restore paragraph. gsmBlock is unboxed, so it must be non-null.
	 */
	private String buildBlockDetails(Boolean gsmBlock, String engineLock, String antiTheft, String state, String alarm) {
		if (!(gsmBlock || isEngineLocked(engineLock) || isEngineLocked(antiTheft) || "On".equals(alarm) || State.isKnown(state))) {
			return "";
		}

		if (gsmBlock) {
			return getResString(R.string.gsm_block_details);
		}

		String strongBlockDetailsTag = getResString(R.string.block_tag_reason);
		String strongBlockDetailsPin = getResString(R.string.block_pin_reason);
		String strongBlockDetailsDisplayBoard = getResString(R.string.block_gsm_reason);
		String strongBlockDetailAlarm = getResString(R.string.block_alarm_reason);
		String strongBlockDetailsCan = getResString(R.string.block_can_reason);
		String restoreByPlace = getResString(R.string.puk_unlock);
		String authorizedReason = getResString(R.string.no_auth_reason);

		String blockDetails = "";
		if (State.isKnown(state)) {
			if (containsPin(state)) {
				blockDetails += "\n\n" + strongBlockDetailsPin;
			}
			if (containsTag(state)) {
				blockDetails += "\n\n" + strongBlockDetailsTag;
			}

			if (containsPin(state) || containsTag(state)) {
				blockDetails += "\n\n" + restoreByPlace;
			}

			if ("GSMBlock".equals(state)) {
				blockDetails += "\n\n" + strongBlockDetailsDisplayBoard;
			}

			if ("AlarmPanic".equals(state)) {
				blockDetails += "\n\n" + strongBlockDetailAlarm;
			}

			if ("CanLost".equals(state)) {
				blockDetails += "\n\n" + strongBlockDetailsCan;
			}

		} else if ("On".equals(alarm)) {
			// Alarm and engine lock are consulted only when the state is not known.
			blockDetails += "\n\n" + strongBlockDetailAlarm;
		} else if (isEngineLocked(engineLock) || isEngineLocked(antiTheft)) {
			blockDetails += "\n\n" + authorizedReason + "\n\n" + restoreByPlace;
		}

		return blockDetails.trim();
	}

	/**
	 * Uses the same priority as buildBlockDetails: gsm block first, then a known state through the
	 * code lists, then alarm, then engine lock. A known state outside the lists and the two named
	 * codes gets an empty title, while its details may still have text, as with "GSMBlock" when
	 * known.
	 */
	private String buildBlockTitle(Boolean gsmBlock, String engineLock, String antiTheft, String state, String alarm) {
		if (!(gsmBlock || isEngineLocked(engineLock) || isEngineLocked(antiTheft) || "On".equals(alarm) || State.isKnown(state))) {
			return "";
		}

		if (gsmBlock) {
			return getResString(R.string.gsm_block_details_title);
		}
		if (State.isKnown(state)) {
			if (tagBlockCodes.contains(state)) {
				return getResString(R.string.tag_block_details_title);
			}
			if (pinBlockCodes.contains(state)) {
				return getResString(R.string.pin_block_details_title);
			}
			if (tagOrPinBlockCodes.contains(state)) {
				return getResString(R.string.tag_or_pin_block_details_title);
			}
			if (tagAndPinBlockCodes.contains(state)) {
				return getResString(R.string.tag_and_pin_block_details_title);
			}
			if ("AlarmPanic".equals(state)) {
				return getResString(R.string.engine_block_details_title);
			}
			if ("CanLost".equals(state)) {
				return getResString(R.string.engine_block_details_title);
			}
		} else if ("On".equals(alarm)) {
			return getResString(R.string.engine_block_details_title);
		} else if (isEngineLocked(engineLock) || isEngineLocked(antiTheft)) {
			return getResString(R.string.no_auth_details_title);
		}

		return "";
	}

	/**
	 * Only the exact value "OnWithEngineLocked" counts as locked.
	 */
	private boolean isEngineLocked(String value) {
		return "OnWithEngineLocked".equals(value);
	}

	/**
	 * Case-sensitive substring tests on a non-null code; a code such as
	 * "ImmoBlockNoTagNoPinAuthByTagAndPin" matches both.
	 */
	private boolean containsPin(String s) {
		return s.contains("Pin");
	}

	private boolean containsTag(String s) {
		return s.contains("Tag");
	}

	private String buildBlockOnText(Boolean gsmBlock) {
		if (gsmBlock) {
			return getResString(R.string.gsm_block_on);
		} else {
			return getResString(R.string.engine_block_on);
		}
	}

	private void onGsmBlockClick(View v) {
		showBlockDialog(gsmBlock, engineLockState, antiTheftState, blockState, alarmMode);
	}

	/**
	 * The title is a bold 20 sp TextView with 24 dp padding scaled by display density, so at
	 * density 2 it is 48 px per side. The OK button only dismisses the dialog.
	 */
	private void showBlockDialog(Boolean gsmBlockActive, String antiTheftBlockActive, String immobilizerBlockActive, String engineBlockActive, String alarmActive) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
		final float scale = getContext().getResources().getDisplayMetrics().density;
		TextView title = new TextView(getContext());
		title.setText(buildBlockTitle(gsmBlockActive, antiTheftBlockActive, immobilizerBlockActive, engineBlockActive, alarmActive));
		title.setTextSize(20);
		title.setPadding((int) (24 * scale), (int) (24 * scale), (int) (24 * scale), (int) (24 * scale));
		title.setTypeface(null, Typeface.BOLD);
		dialog.setCustomTitle(title);
		dialog.setMessage(buildBlockDetails(gsmBlockActive, antiTheftBlockActive, immobilizerBlockActive, engineBlockActive, alarmActive));
		dialog.setPositiveButton(android.R.string.ok, (dialog1, which) -> {
			dialog1.dismiss();
		});
		dialog.create().show();
	}

	/**
	 * Null counts as hidden; INVISIBLE keeps the view's space in the layout so its neighbours do
	 * not shift.
	 */
	private void setViewVisibility(View v, Boolean visible) {
		if (visible == null || !visible) {
			v.setVisibility(INVISIBLE);
		} else {
			v.setVisibility(VISIBLE);
		}
	}

	private void setViewVisibilityGone(View v, Boolean visible) {
		if (visible == null || !visible) {
			v.setVisibility(GONE);
		} else {
			v.setVisibility(VISIBLE);
		}
	}

	/**
	 * The speed is scaled by 5/18, and the period is roadSpeedFactor divided by the result, times
	 * 1000 ms, capped at 1500. For example, 36 gives 10, so 6 / 10 * 1000 = 600 ms. 1 gives about
	 * 0.28, which would be 21600 ms and is capped to 1500. 0 or a null speed gives 0, which stops
	 * the road.
	 */
	private void setRoadAnimation(Integer speed) {
		if (speed == null) {
			speed = 0;
		}

		float kmh = speed * 5f / 18f;
		if (kmh > 0) {
			roadDelay = Math.round(roadSpeedFactor / kmh * 1000);
			if (roadDelay > 1500) {
				roadDelay = 1500;
			}
		} else {
			roadDelay = 0;
		}

		if (roadDelay > 0) {
			startRoadAnimation();
		} else {
			stopRoadAnimation();
		}
	}

	/**
	 * Runs only when both animations are built and none is running; both pairs share one period,
	 * the first pair using roadAnimation and the second roadAnimationAlt.
	 */
	private void startRoadAnimation() {
		if (roadAnimation != null && roadAnimationAlt != null && !roadAnimating) {
			roadAnimating = true;
			roadAnimation.setDuration(roadDelay);
			roadAnimationAlt.setDuration(roadDelay);
			roadLeftImage.startAnimation(roadAnimation);
			roadRightImage.startAnimation(roadAnimation);
			roadLeft2Image.startAnimation(roadAnimationAlt);
			roadRight2Image.startAnimation(roadAnimationAlt);
		}
	}

	/**
	 * Only clears the flag. The strips stop at their next repeat, when the listeners see roadDelay
	 * at 0 and clear them.
	 */
	private void stopRoadAnimation() {
		roadAnimating = false;
	}

	/**
	 * Built once, when the road image first has a positive measured height h. roadAnimation moves
	 * a strip from rest down by h, and roadAnimationAlt moves from h above down to rest, so the
	 * two pairs stay one height apart. Both repeat forever; on each repeat the listener takes the
	 * current roadDelay as the next period and clears its pair when that is 0. A speed set before
	 * measuring starts the road at the end.
	 */
	private void setupRoadAnimations() {
		int h = roadLeftImage.getMeasuredHeight();
		if (h > 0 && roadAnimation == null && roadAnimationAlt == null) {
			roadAnimation = new TranslateAnimation(0, 0, 0, h);
			roadAnimation.setInterpolator(interpolator);
			roadAnimation.setRepeatCount(TranslateAnimation.INFINITE);
			roadAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					animation.setDuration(roadDelay);

					if (roadDelay == 0) {
						roadLeftImage.clearAnimation();
						roadRightImage.clearAnimation();
					}
				}
			});

			roadAnimationAlt = new TranslateAnimation(0, 0, -h, 0);
			roadAnimationAlt.setInterpolator(new LinearInterpolator());
			roadAnimationAlt.setRepeatCount(TranslateAnimation.INFINITE);
			roadAnimationAlt.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					animation.setDuration(roadDelay);

					if (roadDelay == 0) {
						roadLeft2Image.clearAnimation();
						roadRight2Image.clearAnimation();
					}
				}
			});

			if (roadDelay > 0) {
				startRoadAnimation();
			}
		}
	}

	/**
	 * Fallback delay before command blinks clear: 95000 ms for AutolaunchOn and 35000 ms for every
	 * other command.
	 */
	private static long getCommandDelay(String command) {
		if ("AutolaunchOn".equals(command)) {
			return 95000;
		} else {
			return 35000;
		}
	}

	/**
	 * Numerator of the road period formula in setRoadAnimation.
	 */
	private static final int roadSpeedFactor = 6;

	/**
	 * Attribute values preset the cached state fields before the first updateState. The indices
	 * must match the order of R.styleable.CarView2d.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {

			TypedArray sa = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CarView2d, 0, 0);

			try {
				doorFrontLeft = sa.getBoolean(1, false);
				doorFrontRight = sa.getBoolean(2, false);
				doorBackLeft = sa.getBoolean(6, false);
				doorBackRight = sa.getBoolean(7, false);
				backDoor = sa.getBoolean(8, false);
				hood = sa.getBoolean(3, false);
				alarm = sa.getBoolean(0, false);
				protect = sa.getBoolean(5, false);
			} finally {
				// Recycling in finally returns the array even if reading an attribute throws.
				sa.recycle();
			}
		}

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates view_car as children of this view, whether or not attributes were given.
		inflater.inflate(R.layout.view_car, this);
	}

	private String getResString(int resId) {
		return getContext().getString(resId);
	}
}
