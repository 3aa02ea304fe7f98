/*
 * Turns a command name into user-facing text from the app's string resources, where the name is
 * the simple class name of a telematics request such as "GuardOn". localizeCommand compares the
 * name with each request class's simple name in turn. Task requests, and any unmatched name
 * starting with "Configure", share one configure text. Every other name falls back to a generic
 * "other" text. All strings are read through MainApp.getAppString.
 */
package ru.dranovik.tecapi.api.request.commands;

import app.core.MainApp;
import ru.dranovik.black.R;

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
     * Only the simple name is compared, so the package is ignored and the match is case-sensitive:
     * "guardon" does not match GuardOn.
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
        // An empty string means no match yet; the simple names differ, so at most one of the
        // checks below can set it. A null c fails every equals check and then throws
        // NullPointerException at the startsWith call.
        String localized = "";

        if (matchesSimpleName(GuardOn.class, c)) localized = resolveString(R.string.commandGuardOn);
        if (matchesSimpleName(GuardOff.class, c)) localized = resolveString(R.string.commandGuardOff);

        if (matchesSimpleName(AlarmOn.class, c)) localized = resolveString(R.string.commandAlarmOn);
        if (matchesSimpleName(AlarmOff.class, c)) localized = resolveString(R.string.commandAlarmOff);

        if (matchesSimpleName(AutolaunchOn.class, c)) localized = resolveString(R.string.commandAutolaunchOn);
        if (matchesSimpleName(AutolaunchOff.class, c)) localized = resolveString(R.string.commandAutolaunchOff);

        if (matchesSimpleName(GsmBlockOn.class, c)) localized = resolveString(R.string.commandGsmBlockOn);
        if (matchesSimpleName(GsmBlockOff.class, c)) localized = resolveString(R.string.commandGsmBlockOff);

        if (matchesSimpleName(HeaterOn.class, c)) localized = resolveString(R.string.commandHeaterOn);
        if (matchesSimpleName(HeaterOff.class, c)) localized = resolveString(R.string.commandHeaterOff);

        if (matchesSimpleName(ValetOn.class, c)) localized = resolveString(R.string.commandValetOn);
        if (matchesSimpleName(ValetOff.class, c)) localized = resolveString(R.string.commandValetOff);

        if (matchesSimpleName(AllSensorsTillGuardOn.class, c)) localized = resolveString(R.string.commandAllSensorsTillGuardOn);
        if (matchesSimpleName(AllSensorsTillGuardOff.class, c)) localized = resolveString(R.string.commandAllSensorsTillGuardOff);

        if (matchesSimpleName(ParkingSearchOn.class, c)) localized = resolveString(R.string.commandParkingSearchOn);
        if (matchesSimpleName(ParkingSearchOff.class, c)) localized = resolveString(R.string.commandParkingSearchOff);

        if (matchesSimpleName(TrunkOpen.class, c)) localized = resolveString(R.string.commandTrunkOpen);
        if (matchesSimpleName(TrunkClose.class, c)) localized = resolveString(R.string.commandTrunkClose);

        if (matchesSimpleName(SoundAlarmOn.class, c)) localized = resolveString(R.string.commandSoundAlarmOn);
        if (matchesSimpleName(SoundAlarmOff.class, c)) localized = resolveString(R.string.commandSoundAlarmOff);

        if (matchesSimpleName(AutolaunchProlongate.class, c)) localized = resolveString(R.string.commandAutolaunchProlongate);
        if (matchesSimpleName(HeaterProlongate.class, c)) localized = resolveString(R.string.commandHeaterProlongate);

        // Adding, modifying and deleting a task all share the configure text.
        if (matchesSimpleName(ModifyTask.class, c)) localized = resolveString(R.string.commandConfigure);
        if (matchesSimpleName(AddTask.class, c)) localized = resolveString(R.string.commandConfigure);
        if (matchesSimpleName(DeleteTask.class, c)) localized = resolveString(R.string.commandConfigure);
        // The prefix check runs only when nothing has matched yet. For example,
        // "ConfigureAutolaunch" gets the configure text even though that class is not listed
        // above.
        if (localized.isEmpty() && c.startsWith("Configure")) localized = resolveString(R.string.commandConfigure);

        // Unknown names, for example "CheckSession", end here with the generic text.
        if (localized.isEmpty())
            localized = resolveString(R.string.commandOther);

        // The raw name c is returned only when the resolved "other" text is itself empty.
        if (!localized.isEmpty())
            return localized;

        return c;
    }

    /**
     * Every lookup in localizeCommand goes through this single call to MainApp.getAppString.
     */
    private static String resolveString(int stringKeyResId) {
        return MainApp.getAppString(stringKeyResId);
    }
}
