/*
 * Checks the two view models behind access periods. AccessDurationViewModel maps its selected
 * period string to an hour count, a title and an end-date text. UserAccessViewModel is bound to an
 * existing UserOfDevice and reports whether its fields were edited afterwards. Both are driven
 * only through their observable fields.
 */
package ru.dranovik.prizrak.screens.useraccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;

/** The access-duration choices of a new user's code and of an existing user's access. */
@RunWith(RobolectricTestRunner.class)
public class AccessDurationTest {

    @Test
    public void eachPeriodChoiceSendsItsHoursAndUnlimitedSendsZero() {
        AccessDurationViewModel access = new AccessDurationViewModel();
        List<Integer> hours = new ArrayList<>();
        // The order of options matters. The six options map in turn to 8, 24, 72, 168 and 720
        // hours, then 0 for unlimited, so the next test's index 2 means 72 hours and index 5 means
        // unlimited.
        for (String option : access.getPeriodOptions()) {
            access.selectedPeriod.set(option);
            hours.add(access.getSelectedHours());
        }
        assertEquals(Arrays.asList(8, 24, 72, 168, 720, 0), hours);
        // A string that is not among the options yields null hours, not a default.
        access.selectedPeriod.set("forever and a day");
        assertNull(access.getSelectedHours());
    }

    @Test
    public void aTemporaryPeriodShowsTheEndDateAndUnlimitedShowsNone() {
        AccessDurationViewModel access = new AccessDurationViewModel();
        access.selectedPeriod.set(access.getPeriodOptions().get(2));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.HOUR, 72);
        // Only the first ten characters are compared, which is the dd.MM.yyyy date. The full text
        // also carries a time, as the bound-user test shows, and that time can differ between the
        // two clock reads.
        assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(end.getTime()),
                access.getAccessUntilText().substring(0, 10));
        assertEquals("Access until ", access.getAccessTitle());
        access.selectedPeriod.set(access.getPeriodOptions().get(5));
        assertEquals("", access.getAccessUntilText());
        assertEquals("Unlimited access", access.getAccessTitle());
    }

    @Test
    public void aBoundUserShowsItsStoredLimitAndOnlyEditsCountAsChanges() {
        UserOfDevice user = new Gson().fromJson("{\"id\":\"u1\",\"title\":\"Ann\","
                + "\"access_time_limit\":\"2030-01-02T03:04:05\",\"permissions\":{\"Configuration\":false,"
                + "\"Control\":true,\"TracksAndEvents\":true,\"UserAccessControl\":false}}", UserOfDevice.class);
        UserAccessViewModel access = new UserAccessViewModel();
        access.bindUser(user);
        assertEquals("Ann", access.periodMessage.get());
        // The header joins the title and the date.
        assertEquals("Access until 02.01.2030 03:04", access.getAccessTitle() + access.getAccessUntilText());
        // Binding alone does not count as a change, but editing a flag does. allowFlagFour is set
        // back to false before isTemporaryAccess is set, so the last assertion is made with only
        // the temporary-access field differing.
        assertFalse(access.hasUnsavedChanges());
        access.allowFlagFour.set(true);
        assertTrue(access.hasUnsavedChanges());
        access.allowFlagFour.set(false);
        access.isTemporaryAccess.set(true);
        assertTrue(access.hasUnsavedChanges());
    }
}
