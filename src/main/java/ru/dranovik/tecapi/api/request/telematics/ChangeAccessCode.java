package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ChangeAccessCode extends BaseTelematicsRequest implements Serializable {
    /**
     * Pins are plain ints. A pin typed as 0123 is sent as 123, and a pin never set is sent as 0.
     */
    @SerializedName("old_pin")
    private int oldPin;
    @SerializedName("new_pin")
    private int newPin;

    /**
     * Запрос на смену пин-кода
     * @param lkId Id профиля
     * @param sessionId Id сессии
     * @param deviceId Id устройства
     */
    public ChangeAccessCode(String lkId, String sessionId, Long deviceId) {
        super(lkId, sessionId, deviceId);
    }

    /**
     * Устанавливает новый пин-код
     * @param newPin новый пин-код
     */
    public void setNewPin(int newPin) {
        this.newPin = newPin;
    }

    /**
     * Устанавливает старый пин-код
     * @param oldPin старый пин-код
     */
    public void setOldPin(int oldPin) {
        this.oldPin = oldPin;
    }
}
