/*
 * Checks DeviceFormViewModel's rules for submitting a new device and for showing field errors. The
 * field initializer gives each test a fresh model. Each test sets fields through setters and reads
 * canSubmit, isReady and the error getters after every change.
 */
package ru.dranovik.prizrak.screens.device.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checks that decide whether the new-device form can be sent, and when its errors show. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFormViewModelTest {

    /**
     * JUnit builds a new test instance for each method, so every test starts from an empty form.
     */
    private final DeviceFormViewModel form = new DeviceFormViewModel(RuntimeEnvironment.getApplication());

    @Test
    public void aFullFormNeedsNameFourCharacterCodeAndInternationalPhone() {
        form.setName("Car");
        form.setSerial("1234");
        form.setPhone("89123456789");
        // A phone starting with 8 is refused, so neither check passes; the same digits with a
        // leading + are accepted.
        assertFalse(form.canSubmit());
        assertFalse(form.isReady());
        form.setPhone("+79123456789");
        assertTrue(form.canSubmit());
        assertTrue(form.isReady());
        form.setSerial("123");
        // A three-character serial breaks the four-character rule, even with the phone still
        // valid.
        assertFalse(form.canSubmit());
    }

    @Test
    public void aValidUidNeedsNoPhoneAndAPinOnlyAName() {
        form.setName("Car");
        form.setSerial("1234");
        form.setUid("12345678");
        // An 8-digit uid is refused, while a 15-digit one passes with no phone set.
        assertFalse(form.canSubmit());
        form.setUid("123456789012345");
        assertTrue(form.canSubmit());

        DeviceFormViewModel byPin = new DeviceFormViewModel(RuntimeEnvironment.getApplication());
        byPin.setPin("0000");
        // A pin alone is not enough; adding the name makes the form submittable.
        assertFalse(byPin.canSubmit());
        byPin.setName("Car");
        assertTrue(byPin.canSubmit());
    }

    @Test
    public void errorsShowOnlyOnceTouchedAndAnEditHidesThem() {
        // Errors stay empty while fields are untouched, even though both are invalid.
        assertEquals("", form.getNameError());
        assertEquals("", form.getPhoneError());
        form.setAllTouched(true);
        assertEquals("Enter the car's name", form.getNameError());
        assertEquals("Invalid phone number", form.getPhoneError());
        assertEquals("The code has 4 digits", form.getConfirmError());
        form.setPhone("1");
        // Editing the phone hides its error even though 1 is still invalid, while the name error
        // remains.
        assertEquals("", form.getPhoneError());
        assertEquals("Enter the car's name", form.getNameError());
    }
}
