/*
 * Holds a device's id, connection state and DeviceState as mapped by Gson, and can later patch
 * that DeviceState in place from a raw JSON state message. updateDeviceState hands the JSON to
 * applyStateJson, which checks that its device_id matches this response and then walks the
 * annotated fields of the state class. Only fields whose key appears under device_state are
 * written, so the rest keep their earlier values and repeated calls merge partial updates into one
 * object.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.session.CrashReporter;
import app.core.session.ReflectionCache;

import util.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.dranovik.tecapi.api.entity.telematics.Balance;
import ru.dranovik.tecapi.api.entity.telematics.CurrentTrack;
import ru.dranovik.tecapi.api.entity.telematics.Geo;
import ru.dranovik.tecapi.api.entity.telematics.state.BaseState;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

/**
 * Получить значения состояния устройства
 */
public class GetStateResponse extends BaseResponse {
    @SerializedName("device_id")
    private Long deviceId;

    @SerializedName("connection_state")
    private String connectionState;

    /**
     * Starts as an empty DeviceState, so updateDeviceState has an object to patch even before any
     * full state is read.
     */
    @SerializedName("device_state")
    private DeviceState deviceState = new DeviceState();

    /**
     * Загрузить сериализованный json состояния в объект состояния
     * @param json ответ сервера
     * @param state заполняемое состояние
     * @param rootName имя корневого объекта состояния в json
     */
    private void applyStateJson(String json, BaseState state, String rootName)
    {
        // Declared outside the loop so every catch can report the last field description built; it
        // stays empty if parsing fails before any field.
        String errorString="";
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Messages for another device are ignored. deviceId must already be set, since it is
            // unboxed for this comparison; a missing device_id throws JSONException, caught below.
            if (jsonObject.getLong("device_id") != this.getDeviceId())
                return;
            if (jsonObject.has(rootName))
            {
                // Each map key is looked up as a JSON key under rootName. JSON keys with no
                // matching field are never visited, because the loop runs over the fields.
                HashMap<String, Field> fields = ReflectionCache.getAnnotatedFields(state.getClass());
                JSONObject jsonObj = jsonObject.getJSONObject(rootName);
                for (Map.Entry<String, Field> entry : fields.entrySet()) {
                    String fieldName = entry.getKey();
                    Field field = entry.getValue();
                    if (jsonObj.has(fieldName))
                    {
                        try
                        {
                            Object fieldValue = jsonObj.get(fieldName);
                            boolean isNull = jsonObj.isNull(fieldName);
                            field.setAccessible(true);
                            Class<?> fieldClass = field.getType();
                            // Built before the write, so a failure in set or cast is reported with
                            // this field's name, value and type, e.g. "Field parsing for
                            // device_id:7, temp:12 [Double]".
                            errorString = "Field parsing for device_id:"+getDeviceId()+", "+fieldName+":"+fieldValue.toString()+" ["+fieldClass.getSimpleName()+"]";
                            Logger.debug(errorString);
                            // An explicit JSON null clears the field, whatever its type.
                            if (isNull)
                            {
                                field.set(state, null);
                            }
                            else if (fieldClass.getSimpleName().equals(Balance.class.getSimpleName())) {
                                field.set(state, new Gson().fromJson(jsonObj.getJSONObject(fieldName).toString(), Balance.class));
                            }
                            else if (fieldClass.getSimpleName().equals(Geo.class.getSimpleName())) {
                                field.set(state, new Gson().fromJson(jsonObj.getJSONObject(fieldName).toString(), Geo.class));
                            }
                            else if (fieldClass.getSimpleName().equals(CurrentTrack.class.getSimpleName())){
                                field.set(state, new Gson().fromJson(jsonObj.getJSONObject(fieldName).toString(), CurrentTrack.class));
                            }
                            else if (fieldClass.getSimpleName().equals(Double.class.getSimpleName())){
                                // Parsing the text accepts numbers and numeric strings: 5 becomes
                                // 5.0 and "12.5" becomes 12.5; other text throws
                                // NumberFormatException.
                                field.set(state, Double.parseDouble(fieldValue.toString()));
                            }
                            else if ("obdii_errors".equals(fieldName)){
                                List<String> errors = new ArrayList<>();
                                JSONArray errorsJSON = (JSONArray) fieldValue;
                                for (int i = 0; i < errorsJSON.length(); i++) {
                                    errors.add(errorsJSON.getString(i));
                                }
                                field.set(state, errors);
                            }
                            else
                                field.set(state, fieldClass.cast(fieldValue));
                        }
                        catch (IllegalAccessException eae)
                        {
                            // Each failure is logged and recorded with errorString, then the loop
                            // goes on, so one bad field stays unchanged without stopping the rest.
                            // A value whose runtime type differs from the field type ends up here
                            // as a ClassCastException from the final cast.
                            Logger.error(eae);
                            CrashReporter.recordException(new Exception(errorString, eae));
                        }
                        catch (ClassCastException ec) {
                            Logger.error(ec);
                            CrashReporter.recordException(new Exception(errorString, ec));
                        }
                        catch (NumberFormatException cse)
                        {
                            Logger.error(cse);
                            CrashReporter.recordException(new Exception(errorString, cse));
                        } catch (JSONException e) {
                            Logger.error(e);
                            CrashReporter.recordException(new Exception(errorString, e));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Reached when the text is not a JSON object, when device_id is missing, or when
            // rootName is not an object; then no field is written.
            Logger.error(e);
            CrashReporter.recordException(new Exception(errorString, e));
        }
    }

    public String getConnectionState() {
        return connectionState;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public DeviceState getDeviceState() {
        return deviceState;
    }

    /**
     * Обновить данные терминала полученными от сервера данными
     * @param jsonResponse ответ от сервера
     */
    public void updateDeviceState(String jsonResponse) {
        Logger.debug("Start model updateDeviceState");
        // Patches the object returned by getDeviceState in place, so references callers already
        // hold see the new values.
        applyStateJson(jsonResponse, getDeviceState(), "device_state");
        Logger.debug("Finish model updateDeviceState");
    }

    @Override
    public String toString() {
        // Serialises the whole response, inherited result and message included.
        return new Gson().toJson(this);
    }

}
