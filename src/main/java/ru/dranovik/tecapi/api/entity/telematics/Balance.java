/*
 * Holds an account balance value and its currency, and formats an amount with a currency-specific
 * suffix.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import ru.dranovik.tecapi.api.entity.telematics.state.State;

public class Balance implements Serializable {

    @SerializedName("value")
    private Double value;

    @SerializedName("currency")
    private String currency;

    public Balance() {
    }

    /**
     * Returns "" when the amount is null or State.isKnown rejects the currency. Locale.US forces a
     * dot separator and two decimals. Example: 12.5 with "USD" gives "12.50 " plus suffixUsd,
     * while a known currency other than the four listed gives just "12.50".
     */
    public static String formatBalance(Double amount, String currency, String suffixUsd, String suffixUah, String suffixRub, String suffixEur) {
        if (amount != null && State.isKnown(currency)) {
            String format = String.format(Locale.US, "%.2f ", amount);
            if ("USD".equals(currency))
                return format + suffixUsd;
            if ("UAH".equals(currency))
                return format + suffixUah;
            if ("RUB".equals(currency))
                return format + suffixRub;
            if ("EUR".equals(currency))
                return format + suffixEur;
            return format.trim();
        }
        return "";
    }

    public String getCurrency() {
        return currency;
    }

    public Double getValue() {
        return value;
    }
}
