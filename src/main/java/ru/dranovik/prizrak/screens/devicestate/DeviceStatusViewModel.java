package ru.dranovik.prizrak.screens.devicestate;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.core.session.DateUtils;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

@SuppressLint("SimpleDateFormat")
public class DeviceStatusViewModel extends BindingAdapters {

    /**
     * One formatter for all instances; output follows dd.MM.yyyy HH:mm with a 24-hour clock.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm");

    private Device device;
    private Device secondaryDevice;
    private PersonalData personalData;
    /**
     * Starts with an empty state so getters have something to read before setDeviceState runs.
     */
    private DeviceState deviceState = new DeviceState();
    private Boolean stateFlag;
    private boolean busy;
    private int counter;
    private boolean hideCurrency;
    private boolean twoGuardButtonsMode;
    private Context context;

    public DeviceStatusViewModel(Application context){
        this.context = context;
    }

    private static boolean hasText(String text) {
        return text != null && !text.isEmpty();
    }

    public Device getDevice() {
        return this.device;
    }

    /**
     * Null when there is no device, no exchange time, or the time cannot be parsed.
     */
    public String getFormattedDate(){
        if(this.device != null){
            String timestamp = this.device.getLastDeviceExchangeTime();
            if(timestamp != null && !timestamp.isEmpty()){
                Date date = DateUtils.parseDate(timestamp);
                if(date == null)
                    return null;

                return DATE_FORMAT.format(date);
            }
        }
        return null;
    }

    /**
     * Falls back to the R.string.prizrak label while no device has been set.
     */
    public String getDeviceName(){
        if(this.device == null){
            return resolveLabel(R.string.prizrak);
        }

        return this.device.getName();
    }

    /**
     * Dual-SIM devices show SIM 1's number, then SIM 2's; other devices show the phone. Null when
     * none is set.
     */
    public String getDeviceLabel(){
        if(this.device == null)
            return null;

        if(this.device.supportsFunction("DualSim")){
            if(this.device.getSim1() != null && !this.device.getSim1().isEmpty())
                return this.device.getSim1();

            if(this.device.getSim2() != null && !this.device.getSim2().isEmpty())
                return this.device.getSim2();

        } else if(this.device.getPhone() != null && !this.device.getPhone().isEmpty()){
            return this.device.getPhone();
        }

        return null;
    }

    public DeviceState getDeviceState(){
        return this.deviceState;
    }

    /**
     * Connected must be TRUE, so null counts as offline. Levels 0 to 2 give ic_dr_signal_1, 3 to 4
     * ic_dr_signal_2, 5 ic_dr_signal_3; any other level gives no signal.
     */
    public int getSignalIcon(){
        if(this.deviceState != null){
            Integer level = deviceState.getGsmLevel();
            if(level != null &&
                    !(deviceState.getConnected() == null || !deviceState.getConnected())){
                if(level == 0 || level == 1 || level == 2){
                    return R.drawable.ic_dr_signal_1;
                } else if(level == 3 || level == 4){
                    return R.drawable.ic_dr_signal_2;
                } else if(level == 5){
                    return R.drawable.ic_dr_signal_3;
                } else {
                    return R.drawable.ic_dr_signal_no;
                }
            }
        }
        return R.drawable.ic_dr_signal_no;
    }

    /**
     * FALSE when there is no device or it has no permissions object.
     */
    public Boolean getStatusFlag(){
        return this.device != null && this.device.getPermissions() != null
                ? this.device.getPermissions().getControl() : Boolean.FALSE;
    }

    /**
     * Order: name of the active slot's SIM (slot 0 is SIM 1, any other number SIM 2), then
     * operator name, then MCC code. Empty string when none has text or the state, slot or device
     * is missing.
     */
    public String getStatusText() {
        String statusText;
        String telecomID;
        if (this.deviceState == null || this.deviceState.getActiveSlotNumber() == null || this.device == null) {
            return "";
        } else {
            if (this.deviceState.getActiveSlotNumber() == 0) {
                statusText = this.device.getSimName1();
            } else {
                statusText = this.device.getSimName2();
            }
            return statusText != null && !statusText.isEmpty() ? statusText : (hasText(telecomID = this.deviceState.getOperatorName()) ? telecomID : (hasText(telecomID = this.deviceState.getMccCode()) ? telecomID : ""));
        }

    }

    public String getStatusSubtitle() {
        return deviceState != null && hasText(deviceState.getGsmConnectStateSymbol()) ?
                deviceState.getGsmConnectStateSymbol() : "";
    }

    public PersonalData getPersonalData(){
        return this.personalData;
    }


    public Device getSecondaryDevice() {
        return this.secondaryDevice;
    }

    public boolean isBusy() {
        return this.busy;
    }

    public boolean isTwoGuardButtonsMode() {
        return this.twoGuardButtonsMode;
    }

    public int getCounter(){
        return this.counter;
    }

    /**
     * Zero or negative counters show a three-dot placeholder instead of a number.
     */
    public String getCounterText() {
        return getCounter() > 0
                ? String.valueOf(getCounter())
                : "\u22c5\u22c5\u22c5";
    }

    /**
     * True only when there is no status text but there is a balance string to show.
     */
    public boolean hasNoStatusText(){
        return getStatusText().isEmpty() && !getCurrencySymbols().isEmpty();
    }


    /**
     * Each of these setters refreshes every binding on this object through notifyChange.
     */
    public void setDevices(Device device, Device secondaryDevice){
        this.device = device;
        this.secondaryDevice = secondaryDevice;
        notifyChange();
    }

    public void setDeviceState(DeviceState deviceState, Boolean stateFlag){
        this.deviceState  = deviceState;
        this.stateFlag = stateFlag;
        notifyChange();
    }

    public void setPersonalData(PersonalData personalData){
        this.personalData = personalData;
        notifyChange();
    }

    public void setBusy(boolean busy){
        this.busy = busy;
        notifyChange();
    }

    /**
     * Unlike the other setters, this refreshes only two bound properties rather than the whole
     * object.
     */
    public void setCounter(int counter){
        this.counter = counter;
        // data binding property ids
        notifyPropertyChanged(237);
        notifyPropertyChanged(238);
    }

    public void setTwoGuardButtonsMode(boolean twoGuardButtonsMode) {
        this.twoGuardButtonsMode = twoGuardButtonsMode;
        notifyChange();
    }

    /**
     * The counter is the number of unread messages.
     */
    public void setMessages(List<Message> messages) {
        int unread = 0;
        for (Message message : messages) {
            if (message.isUnread()) {
                unread++;
            }
        }
        setCounter(unread);
    }

    /**
     * FALSE with no device; otherwise the device's autolaunch availability.
     */
    public Boolean isDeviceActive(){
        return this.device != null ? this.device.isAutolaunchAvailable() : Boolean.FALSE;
    }

    /**
     * Empty while hideCurrency is set; otherwise deviceState formats the balance using the four
     * localized currency labels.
     */
    public String getCurrencySymbols(){
        if(hideCurrency)
            return "";

        return deviceState.formatBalance(
                resolveLabel(R.string.currency_dollars),
                resolveLabel(R.string.currency_hryvnia),
                resolveLabel(R.string.currency_roubles),
                resolveLabel(R.string.currency_euro_cents));
    }

    /**
     * FALSE with no device; otherwise the device's coordinates source availability.
     */
    public Boolean isSecured(){
        return this.device != null ? this.device.isCoordinatesSourceAvailable() : Boolean.FALSE;
    }
}
