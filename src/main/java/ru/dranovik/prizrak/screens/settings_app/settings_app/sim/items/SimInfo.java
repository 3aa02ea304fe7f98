/*
 * Turns a SubscriptionInfo into a slot index and a label for a SIM row. The label starts with
 * "SIM" and the one-based slot number. The carrier display name follows only when a non-empty
 * number exists, and then the number. For slot 0, name "X" and number "123", the label is "SIM1: X
 * 123".
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items;

import android.os.Build;
import android.telephony.SubscriptionInfo;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class SimInfo extends BindingAdapters {
    private int slotIndex;
    private String label;

    public SimInfo (SubscriptionInfo subscriptionInfo) {
        // Subscription details are read only on API 22 and above. Below that, slotIndex stays 0
        // and label stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            slotIndex = subscriptionInfo.getSimSlotIndex();
            label = "SIM" + (1 + slotIndex);
            if ( subscriptionInfo.getDisplayName() != null
                    && subscriptionInfo.getNumber() != null
                    && !subscriptionInfo.getNumber().isEmpty() ) {
                label += ": " + subscriptionInfo.getDisplayName().toString();
            }
            // An empty number still appends a trailing space, giving for example "SIM1 ".
            if ( subscriptionInfo.getNumber() != null ) {
                label += " " + subscriptionInfo.getNumber();
            }
        }
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public String getLabel() {
        return label;
    }
}
