package ru.dranovik.prizrak.screens.settings.settings.common.datetime.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import java.util.Calendar;
import java.util.Date;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

/**
 * Observable date and time fields for the date settings screen. month uses Calendar numbering,
 * where January is 0.
 */
public class DateTimeForm extends BindingAdapters {

    public ObservableBoolean loading = new ObservableBoolean(false);

    public ObservableBoolean dateSet = new ObservableBoolean(false);

    public ObservableInt year = new ObservableInt();

    public ObservableInt month = new ObservableInt();

    public ObservableInt day = new ObservableInt();

    public ObservableInt hour = new ObservableInt();

    public ObservableInt minute = new ObservableInt();

    public Date getDate() {
        // The fields are applied in the device's default time zone, as setDate reads them.
        // SECOND and MILLISECOND are cleared explicitly.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year.get());
        calendar.set(Calendar.MONTH, month.get());
        calendar.set(Calendar.DAY_OF_MONTH, day.get());
        calendar.set(Calendar.HOUR_OF_DAY, hour.get());
        calendar.set(Calendar.MINUTE, minute.get());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public void setDate(Date date) {
        dateSet.set(true);
        // Fields are read in the device's default time zone, the zone of the dates that
        // DateUtils reads and writes.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year.set(calendar.get(Calendar.YEAR));
        month.set(calendar.get(Calendar.MONTH));
        day.set(calendar.get(Calendar.DAY_OF_MONTH));
        hour.set(calendar.get(Calendar.HOUR_OF_DAY));
        minute.set(calendar.get(Calendar.MINUTE));
    }
}
