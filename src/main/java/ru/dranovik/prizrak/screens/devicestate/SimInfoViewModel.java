/*
 * Bindable view model holding SIM and phone details for display, filled by updateFromDevice from a
 * Device plus values read from the SmsCommandHandler given to the constructor. Each call with a
 * device sets the dual-SIM flag, phone number and access code; in dual-SIM mode it also sets SIM
 * names, numbers and whether the phone matches either SIM, then notifyChange runs once.
 */
package ru.dranovik.prizrak.screens.devicestate;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.service.SmsCommandHandler;

public class SimInfoViewModel extends BindingAdapters {

    /**
     * These three section flags start true and this class never changes them after initialization.
     */
    public ObservableBoolean showSimSection = new ObservableBoolean(true);
    public ObservableBoolean showSimOneSection = new ObservableBoolean(true);
    public ObservableBoolean showSimTwoSection= new ObservableBoolean(true);
    public ObservableBoolean dualSimFlag = new ObservableBoolean(false);
    public ObservableBoolean samePhoneAsSimOne = new ObservableBoolean(false);
    public ObservableBoolean samePhoneAsSimTwo = new ObservableBoolean(false);
    public ObservableField<String> simOneName = new ObservableField<>();
    public ObservableField<String> simTwoName = new ObservableField<>();
    public ObservableField<String> simOneNumber = new ObservableField<>();
    public ObservableField<String> simTwoNumber = new ObservableField<>();
    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<String> gsmCode = new ObservableField<>();

    private SmsCommandHandler service;
    public SimInfoViewModel(SmsCommandHandler service){
        this.service = service;
    }


    private static boolean hasText(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * A null device skips every update but still triggers notifyChange, so bound views re-read
     * unchanged fields.
     */
    public void updateFromDevice(Device device){
        if(device != null){
            dualSimFlag.set(device.supportsFunction("DualSim"));

            // When no number is stored the field gets a localized placeholder, which is non-null
            // and so still takes part in the SIM comparisons below.
            if(service.hasPhoneNumber())
                phoneNumber.set(service.resolvePhoneNumber());
            else
                phoneNumber.set(resolveLabel(R.string.phone_number_is_not_set));

            if(service.hasAccessCode()){
                gsmCode.set(service.loadAccessCode());
            } else
                gsmCode.set(resolveLabel(R.string.gsm_code_is_not_set));

            if(dualSimFlag.get()){

                    // Name fallback order is custom name, then SIM number, then a fixed label; for
                    // example a null name with number "123" gives "123", and both empty give "SIM
                    // 1".
                    if(hasText(device.getSimName1())) {
                        simOneName.set(device.getSimName1());
                    } else if (hasText(device.getSim1())) {
                        simOneName.set(device.getSim1());
                    } else {
                        simOneName.set("SIM 1");
                    }

                    if(hasText(device.getSimName2())) {
                        simTwoName.set(device.getSimName2());
                    } else if(hasText(device.getSim2())) {
                        simTwoName.set(device.getSim2());
                    } else {
                        simTwoName.set("SIM 2");
                    }

                // Without a number the field keeps whatever an earlier call set, and that older
                // value is used in the comparison below.
                if(hasText(device.getSim1()))
                    simOneNumber.set(device.getSim1());

                if(hasText(device.getSim2()))
                    simTwoNumber.set(device.getSim2());

                // Plain string equality, so the same number written in another format counts as
                // different.
                samePhoneAsSimOne.set(phoneNumber.get() != null && phoneNumber.get().equals(simOneNumber.get()));
                samePhoneAsSimTwo.set(phoneNumber.get() != null && phoneNumber.get().equals(simTwoNumber.get()));
            }
        }
        notifyChange();
    }

}
