package ru.dranovik.tecapi.api.request.commands;

import app.core.MainApp;
import app.core.StringKeys;

import ru.dranovik.tecapi.api.request.telematics.AddTask;
import ru.dranovik.tecapi.api.request.telematics.AlarmOff;
import ru.dranovik.tecapi.api.request.telematics.AlarmOn;
import ru.dranovik.tecapi.api.request.telematics.AllSensorsTillGuardOff;
import ru.dranovik.tecapi.api.request.telematics.AllSensorsTillGuardOn;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOff;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOn;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchProlongate;
import ru.dranovik.tecapi.api.request.telematics.DeleteTask;
import ru.dranovik.tecapi.api.request.telematics.GsmBlockOff;
import ru.dranovik.tecapi.api.request.telematics.GsmBlockOn;
import ru.dranovik.tecapi.api.request.telematics.GuardOff;
import ru.dranovik.tecapi.api.request.telematics.GuardOn;
import ru.dranovik.tecapi.api.request.telematics.HeaterOff;
import ru.dranovik.tecapi.api.request.telematics.HeaterOn;
import ru.dranovik.tecapi.api.request.telematics.HeaterProlongate;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;
import ru.dranovik.tecapi.api.request.telematics.ParkingSearchOff;
import ru.dranovik.tecapi.api.request.telematics.ParkingSearchOn;
import ru.dranovik.tecapi.api.request.telematics.SoundAlarmOff;
import ru.dranovik.tecapi.api.request.telematics.SoundAlarmOn;
import ru.dranovik.tecapi.api.request.telematics.TrunkClose;
import ru.dranovik.tecapi.api.request.telematics.TrunkOpen;
import ru.dranovik.tecapi.api.request.telematics.ValetOff;
import ru.dranovik.tecapi.api.request.telematics.ValetOn;

public class Commands {

    /**
     * Exact, case-sensitive match against the class name without its package. Renaming a request
     * class changes which text it gets here.
     */
    private static boolean matchesSimpleName(Class type, String c) {
        return type.getSimpleName().equals(c);
    }


    /**
     * Локализация запроса на отправку команды
     * @param c - команда
     * @return описание локализованной команды
     */
    public static String localizeCommand(String c) {
        String localized = "";

        if (matchesSimpleName(GuardOn.class, c)) localized = resolveString(StringKeys.commandGuardOn);
        if (matchesSimpleName(GuardOff.class, c)) localized = resolveString(StringKeys.commandGuardOff);

        if (matchesSimpleName(AlarmOn.class, c)) localized = resolveString(StringKeys.commandAlarmOn);
        if (matchesSimpleName(AlarmOff.class, c)) localized = resolveString(StringKeys.commandAlarmOff);

        if (matchesSimpleName(AutolaunchOn.class, c)) localized = resolveString(StringKeys.commandAutolaunchOn);
        if (matchesSimpleName(AutolaunchOff.class, c)) localized = resolveString(StringKeys.commandAutolaunchOff);

        if (matchesSimpleName(GsmBlockOn.class, c)) localized = resolveString(StringKeys.commandGsmBlockOn);
        if (matchesSimpleName(GsmBlockOff.class, c)) localized = resolveString(StringKeys.commandGsmBlockOff);

        if (matchesSimpleName(HeaterOn.class, c)) localized = resolveString(StringKeys.commandHeaterOn);
        if (matchesSimpleName(HeaterOff.class, c)) localized = resolveString(StringKeys.commandHeaterOff);

        if (matchesSimpleName(ValetOn.class, c)) localized = resolveString(StringKeys.commandValetOn);
        if (matchesSimpleName(ValetOff.class, c)) localized = resolveString(StringKeys.commandValetOff);

        if (matchesSimpleName(AllSensorsTillGuardOn.class, c)) localized = resolveString(StringKeys.commandAllSensorsTillGuardOn);
        if (matchesSimpleName(AllSensorsTillGuardOff.class, c)) localized = resolveString(StringKeys.commandAllSensorsTillGuardOff);

        if (matchesSimpleName(ParkingSearchOn.class, c)) localized = resolveString(StringKeys.commandParkingSearchOn);
        if (matchesSimpleName(ParkingSearchOff.class, c)) localized = resolveString(StringKeys.commandParkingSearchOff);

        if (matchesSimpleName(TrunkOpen.class, c)) localized = resolveString(StringKeys.commandTrunkOpen);
        if (matchesSimpleName(TrunkClose.class, c)) localized = resolveString(StringKeys.commandTrunkClose);

        if (matchesSimpleName(SoundAlarmOn.class, c)) localized = resolveString(StringKeys.commandSoundAlarmOn);
        if (matchesSimpleName(SoundAlarmOff.class, c)) localized = resolveString(StringKeys.commandSoundAlarmOff);

        if (matchesSimpleName(AutolaunchProlongate.class, c)) localized = resolveString(StringKeys.commandAutolaunchProlongate);
        if (matchesSimpleName(HeaterProlongate.class, c)) localized = resolveString(StringKeys.commandHeaterProlongate);

        if (matchesSimpleName(ModifyTask.class, c)) localized = resolveString(StringKeys.commandConfigure);
        if (matchesSimpleName(AddTask.class, c)) localized = resolveString(StringKeys.commandConfigure);
        if (matchesSimpleName(DeleteTask.class, c)) localized = resolveString(StringKeys.commandConfigure);
        // ModifyTask, AddTask and DeleteTask get the configure text. So does any other name
        // starting with "Configure", such as ConfigureAutolaunch. A null c reaches startsWith here
        // and throws NullPointerException.
        if (localized.isEmpty() && c.startsWith("Configure")) localized = resolveString(StringKeys.commandConfigure);

        // Names not listed above, such as AutoCheckErrorOn or CheckControlErase, fall back to the
        // generic "other" text.
        if (localized.isEmpty())
            localized = resolveString(StringKeys.commandOther);

        // c itself is returned only when even the fallback text resolves to an empty string.
        if (!localized.isEmpty())
            return localized;

        return c;
    }

    private static String resolveString(int stringKeyResId) {
        return MainApp.getString2(stringKeyResId);
    }
}
