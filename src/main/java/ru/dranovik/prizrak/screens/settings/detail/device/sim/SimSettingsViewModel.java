/*
 * Turns one SIM's settings from a DeviceSettingsSnapshot into display strings for a data-bound
 * screen. bind stores the snapshot and the chosen SIM position and fills the two observable name
 * fields. The getters then read the SIM-1 or SIM-2 values from the snapshot according to that
 * position. Each getter turns a missing value into the undefined label and maps known codes to
 * string resources. Every getter except getSimMode needs bind to have run first, because only
 * getSimMode checks for a null snapshot.
 */
package ru.dranovik.prizrak.screens.settings.detail.device.sim;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.SimSettingsScreen;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.device.state.DeviceSettingsSnapshot;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;

public class SimSettingsViewModel extends BindingAdapters {

    /**
     * 0 selects SIM 1 and any other value selects SIM 2, in bind and in every per-SIM getter.
     */
    private int selectedSim = 0;

    public ObservableBoolean dataEnabled = new ObservableBoolean(false);

    // Title and id of the selected SIM
    public ObservableField<String> sim1Name = new ObservableField<>("");
    public ObservableField<String> sim2Name = new ObservableField<>("");

    private DeviceSettingsSnapshot deviceSettings;

    /**
     * Navigation entry for SIM 1; the screen argument 0 matches the position that bind treats as
     * SIM 1.
     */
    public SettingsItem sim1Option() {
        return new SettingsItem(-1, R.string.sim1, new SimSettingsScreen(0));
    }


    public SettingsItem sim2Option() {
        return new SettingsItem(-1, R.string.sim2, new SimSettingsScreen(1));
    }

    /**
     * A null or empty title falls back to the undefined label, so the row is not left blank.
     */
    public String getSimTitle(){
        String title;
        if (selectedSim == 0) {
            title = deviceSettings.getSim1Title();
        } else {
            title = deviceSettings.getSim2Title();
        }
        if (title == null || title.isEmpty()) {
            return resolveLabel(R.string.undefined);
        }
        return title;
    }

    /**
     * Uses the same selection and empty-string fallback as getSimTitle, applied to the SIM id.
     */
    public String getSimId(){
        String id;
        if (selectedSim == 0) {
            id = deviceSettings.getSim1Id();
        } else {
            id = deviceSettings.getSim2Id();
        }
        if (id == null || id.isEmpty()) {
            return resolveLabel(R.string.undefined);
        }
        return id;
    }

    /**
     * The mode is shared by both SIMs, so selectedSim is not consulted. Unknown strings, a null
     * mode and a null snapshot all give the undefined label.
     */
    public String getSimMode(){
        if(deviceSettings != null) {
            String mode = deviceSettings.getMode();
            if("Single1".equals(mode)) {
                return resolveLabel(R.string.single_1);
            } else if("Single2".equals(mode)) {
                return resolveLabel(R.string.single_2);
            } else if("Manual".equals(mode)) {
                return resolveLabel(R.string.manual_sim);
            } else if("AutoReg".equals(mode)) {
                return resolveLabel(R.string.auto_reg);
            } else if("AutoRoam1".equals(mode)) {
                return resolveLabel(R.string.auto_roam_1);
            } else if("AutoRoam2".equals(mode)) {
                return resolveLabel(R.string.auto_roam_2);
            } else if("AutoSim1".equals(mode)) {
                return resolveLabel(R.string.auto_sim1);
            } else if("AutoSim2".equals(mode)) {
                return resolveLabel(R.string.auto_sim2);
            }
        }
        return resolveLabel(R.string.undefined);
    }

    /**
     * Known periods get their own wording, and any other number is shown as it is. For example, 89
     * returns the a_89_days string, 60 returns "60" and null returns the undefined label.
     */
    public String getDaysLimit(){
        Integer days;
        if (selectedSim == 0) {
            days = deviceSettings.getDays1();
        } else {
            days = deviceSettings.getDays2();
        }

        if(days == null) {
            return resolveLabel(R.string.undefined);
        } else if (days == 29) {
            return resolveLabel(R.string.a_29_days);
        } else if (days == 44) {
            return resolveLabel(R.string.a_44_days);
        } else if (days == 89) {
            return resolveLabel(R.string.a_89_days);
        } else if (days == 119) {
            return resolveLabel(R.string.a_119_days);
        } else if (days == 179) {
            return resolveLabel(R.string.a_179_days);
        } else if (days == 0) {
            return resolveLabel(R.string.a_0_days);
        }
        return String.valueOf(days);
    }

    /**
     * Follows the same scheme as getDaysLimit for the balance request period. 1, 2, 4, 8, 24 and 0
     * hours have labels, and a value such as 12 comes back as "12".
     */
    public String getHoursLimit() {

        Integer hours;
        if (selectedSim == 0) {
            hours = deviceSettings.getHours1();
        } else {
            hours = deviceSettings.getHours2();
        }

        if(hours == null) {
            return resolveLabel(R.string.undefined);
        } else if (hours == 1) {
            return resolveLabel(R.string.b_1_hour);
        } else if (hours == 2) {
            return resolveLabel(R.string.b_2_hours);
        } else if (hours == 4) {
            return resolveLabel(R.string.b_4_hours);
        } else if (hours == 8) {
            return resolveLabel(R.string.b_8_hours);
        } else if (hours == 24) {
            return resolveLabel(R.string.b_24_hours);
        } else if (hours == 0) {
            return resolveLabel(R.string.b_0_hours);
        }

        return String.valueOf(hours);
    }

    /**
     * The boxed Boolean allows three states: null shows as undefined, true as allowed and false as
     * prohibited.
     */
    public String getRoamingText() {
        Boolean roaming;
        if (selectedSim == 0) {
            roaming = deviceSettings.getRoaming1();
        } else {
            roaming = deviceSettings.getRoaming2();
        }

        if(roaming == null) {
            return resolveLabel(R.string.undefined);
        }

        if(roaming){
            return resolveLabel(R.string.allowed);
        }
        return resolveLabel(R.string.prohibited);
    }


    /**
     * Both fields take values from the chosen SIM, and no undefined fallback is applied here, so
     * they can hold null. With position 1, sim1Name receives the SIM 2 title and sim2Name the SIM
     * 2 id.
     */
    public void bind(DeviceSettingsSnapshot deviceSettings, int position) {
        selectedSim = position;
        this.deviceSettings = deviceSettings;

        if( position == 0) {
            sim1Name.set(deviceSettings.getSim1Title());
        } else {
            sim1Name.set(deviceSettings.getSim2Title());
        }

        if( position == 0) {
            sim2Name.set(deviceSettings.getSim1Id());
        } else {
            sim2Name.set(deviceSettings.getSim2Id());
        }

    }
}
