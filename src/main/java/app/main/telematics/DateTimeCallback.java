/*
 * Delivers a date and time, or reports that loading it failed.
 */
package app.main.telematics;

import java.util.Date;

public interface DateTimeCallback {

    void onDateTime(Date dateTime);

    void onDateTimeError();
}
