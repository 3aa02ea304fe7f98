/*
 * Checks the validation methods of the login/registration, password restore, password change,
 * contact change and code confirm view models. Each test sets observable fields one at a time and
 * asserts how isFormValid and the similar checks flip after each set. It also checks which of the
 * phone or email getters returns the entered login.
 */
package ru.dranovik.prizrak.screens.auth.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.dranovik.prizrak.screens.contact.change.ContactChangeViewModel;

/**
 * The checks that decide whether the login, registration, password and contact forms can be sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFormsTest {

    /**
     * The Robolectric application, passed to every view model constructor.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loginNeedsOnlyALoginAndAPassword() {
        AuthViewModel vm = new AuthViewModel(app);
        vm.phone.set("+79161234567");
        // A phone alone is not enough: the password is still empty.
        assertFalse(vm.isFormValid());
        vm.password.set("1");
        // On the login tab any non-empty password, even one character, passes.
        assertTrue(vm.isFormValid());
        assertEquals("+79161234567", vm.getPhoneNumber());
        // A login starting with + is read as a phone, so the email getter returns null.
        assertNull(vm.getEmail());
    }

    @Test
    public void registrationNeedsSixCharactersTheSamePasswordTwiceAndTheAgreement() {
        AuthViewModel vm = new AuthViewModel(app);
        // Setting loginTab to false switches the form to the registration rules.
        vm.loginTab.set(false);
        vm.phone.set("driver@example.com");
        vm.password.set("12345");
        vm.confirmPassword.set("12345");
        vm.agreed.set(true);
        // Five characters fail even though both passwords match and the agreement is ticked.
        assertFalse(vm.isFormValid());

        vm.password.set("123456");
        vm.confirmPassword.set("123457");
        assertFalse(vm.isFormValid());

        vm.confirmPassword.set("123456");
        assertTrue(vm.isFormValid());
        assertTrue(vm.hasEmail());
        // A login containing @ counts as an email, so the phone getter returns null.
        assertNull(vm.getPhoneNumber());

        vm.agreed.set(false);
        assertFalse(vm.isFormValid());
    }

    @Test
    public void aNewPasswordIsSentOnlyWhenBothFieldsHoldTheSameText() {
        // The restore model from this package, not the password.change model of the same simple
        // name used below.
        PasswordChangeViewModel restore = new PasswordChangeViewModel(app);
        assertFalse(restore.isPasswordMatching());
        restore.password.set("secret");
        restore.confirmPassword.set("Secret");
        // The comparison is case-sensitive, so secret and Secret do not match.
        assertFalse(restore.isPasswordMatching());
        restore.confirmPassword.set("secret");
        assertTrue(restore.isPasswordMatching());

        ru.dranovik.prizrak.screens.password.change.PasswordChangeViewModel change =
                new ru.dranovik.prizrak.screens.password.change.PasswordChangeViewModel(app);
        change.newPassword.set("secret");
        change.repeatPassword.set("secret");
        // The change form also requires the old password, even when the new and repeated ones
        // match.
        assertFalse(change.isFormValid());
        change.oldPassword.set("old");
        assertTrue(change.isFormValid());
        change.repeatPassword.set("secret2");
        assertFalse(change.isFormValid());
    }

    @Test
    public void aNewContactIsAnEmailOrAPlusAndDigitsAndNeedsThePassword() {
        ContactChangeViewModel vm = new ContactChangeViewModel(app);
        vm.contactInput.set("+7 916");
        // A contact without the password is refused.
        assertFalse(vm.isInputValid());
        vm.codeInput.set("pw");
        // Validity here needs only a non-empty contact and password. Yet both getters return null
        // for "+7 916", because the space keeps it from being a phone.
        assertTrue(vm.isInputValid());
        assertNull(vm.getPhone());
        assertNull(vm.getEmail());

        vm.contactInput.set("+79161234567");
        assertEquals("+79161234567", vm.getPhone());
        vm.contactInput.set("a@b");
        // a@b counts as an email, and the phone getter then returns null.
        assertEquals("a@b", vm.getEmail());
        assertNull(vm.getPhone());
    }

    @Test
    public void aRecoveryRequestNeedsALogin() {
        CodeConfirmViewModel vm = new CodeConfirmViewModel(app);
        // Despite its name, isCodeFilled here depends on the phone field being filled.
        assertFalse(vm.isCodeFilled());
        vm.phone.set("+79161234567");
        assertTrue(vm.isCodeFilled());
    }
}
