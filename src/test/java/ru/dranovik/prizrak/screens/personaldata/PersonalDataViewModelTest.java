/*
 * Exercises the three step checks of PersonalDataViewModel, namely validateDocument,
 * validateForeignDocument and validateAddress, and its conversion to and from SimPersonalData.
 * Fields are observable values set directly. Each check returns false when a rule fails and fills
 * the matching error field. JUnit creates a new test instance for each method, so every test gets
 * a fresh view model and values set in one test do not carry into another.
 */
package ru.dranovik.prizrak.screens.personaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import ru.dranovik.tecapi.api.entity.lk.SimPersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.DeviceSimData;

/**
 * The checks of the SIM owner form (each step is sent only when its check passes) and the form's
 * round trip through the entity the server stores.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataViewModelTest {

    private final PersonalDataViewModel vm = new PersonalDataViewModel(RuntimeEnvironment.getApplication());

    /**
     * Builds device 7 with a phone and a sim1 number. The functions argument is spliced raw into
     * the JSON array, so it must already be quoted, as in "\"DualSim\"", or be empty for none.
     */
    private static Device device(String functions) {
        return new Gson().fromJson("{\"device_id\":7,\"phone\":\"+70000000001\",\"sim1\":\"+70000000002\","
                + "\"possible_functions\":[" + functions + "]}", Device.class);
    }

    /**
     * Fills the four values the first step needs besides a phone. The birth date uses the
     * dd.MM.yyyy form that the round trip later expects back.
     */
    private void fillNames() {
        vm.lastName.set("Ivanov");
        vm.firstName.set("Ivan");
        vm.middleName.set("Ivanovich");
        vm.birthDate.set("01.02.1990");
    }

    @Test
    public void theFirstStepNeedsTheNamesTheBirthDateAndAPhoneInInternationalForm() {
        // Saved SIM data with personal_data_entered true sets isSimEntered and copies phone_1 into
        // phoneNumber unchanged.
        vm.setSimData(new Gson().fromJson("{\"device_id\":7,\"phone_1\":\"89161234567\","
                + "\"personal_data_entered\":true}", DeviceSimData.class), device(""));
        assertTrue(vm.isSimEntered.get());
        assertEquals("89161234567", vm.phoneNumber.get());
        assertFalse(vm.validateDocument());
        assertNotNull(vm.lastNameError.get());

        // Once the names pass, validateDocument also rewrites the domestic number, so 89161234567
        // becomes +79161234567 with the leading 8 replaced by +7.
        fillNames();
        assertTrue(vm.validateDocument());
        assertEquals("+79161234567", vm.phoneNumber.get());

        // The international prefix alone is not enough: +7 916 is rejected.
        vm.phoneNumber.set("+7 916");
        assertFalse(vm.validateDocument());
        assertNotNull(vm.phoneError.get());
    }

    @Test
    public void aDualSimDeviceNeedsOneOfItsTwoNumbers() {
        // Null saved SIM data is accepted, and the DualSim function alone sets isDualSim.
        vm.setSimData(null, device("\"DualSim\""));
        assertTrue(vm.isDualSim.get());
        fillNames();
        // With dual SIM, giving neither the second nor the third number fails on secondPhoneError.
        // Giving just the third, even without a plus, passes and clears that error.
        vm.secondPhoneNumber.set(null);
        assertFalse(vm.validateDocument());
        assertNotNull(vm.secondPhoneError.get());

        vm.thirdPhoneNumber.set("79161234567");
        assertTrue(vm.validateDocument());
        assertNull(vm.secondPhoneError.get());
    }

    @Test
    public void theDocumentStepChecksWhatEachDocumentTypeNeeds() {
        vm.birthPlace.set("Moscow");
        vm.citizenship.set("Russia");
        // For this document type the series must hold all ten digits: 4510 fails and 4510123456
        // passes.
        vm.documentType.set("Паспорт РФ");
        vm.documentSeries.set("4510");
        vm.documentNumber.set("Department 1");
        vm.documentIssuer.set("770-001");
        vm.issueDate.set("01.02.2010");
        assertFalse(vm.validateForeignDocument());
        assertNotNull(vm.documentSeriesError.get());

        vm.documentSeries.set("4510123456");
        assertTrue(vm.validateForeignDocument());

        // Switching to the foreign passport type makes the registration code and its two dates
        // required in this same step.
        vm.documentType.set("Паспорт иностранного гражданина");
        assertFalse(vm.validateForeignDocument());
        assertNotNull(vm.registrationCodeError.get());
        vm.registrationCode.set("123");
        vm.registrationDate.set("01.01.2024");
        vm.registrationEndDate.set("01.01.2025");
        assertTrue(vm.validateForeignDocument());
    }

    @Test
    public void theResidenceAddressIsCheckedOnlyWhenItDiffersFromTheRegistration() {
        // sameAddress starts true, as the pass below shows, so only the registration address is
        // checked. A locality and a street without a house fail on registrationHouseError.
        vm.registrationLocality.set("Moscow");
        vm.registrationStreet.set("Tverskaya");
        assertFalse(vm.validateAddress());
        assertNotNull(vm.registrationHouseError.get());

        vm.registrationHouse.set("1");
        assertTrue(vm.validateAddress());

        // Once sameAddress is false, the residence locality, street and house are required as
        // well.
        vm.sameAddress.set(false);
        assertFalse(vm.validateAddress());
        assertNotNull(vm.residenceLocalityError.get());
        vm.residenceLocality.set("Tver");
        vm.residenceStreet.set("Lenina");
        vm.residenceHouse.set("2");
        assertTrue(vm.validateAddress());
    }

    @Test
    public void aSentFormComesBackWhenTheSavedDataIsLoaded() {
        fillNames();
        vm.documentSeries.set("4510123456");
        vm.registrationLocality.set("Moscow");
        vm.registrationHouse.set("1");
        // With sameAddress true, the registration locality also fills the entity's location city.
        SimPersonalData same = vm.buildPersonalData();
        assertEquals("Ivanov", same.getFamily());
        assertEquals("Moscow", same.getLocationCity());

        vm.sameAddress.set(false);
        vm.residenceLocality.set("Tver");
        SimPersonalData other = vm.buildPersonalData();
        assertEquals("Moscow", other.getRegistrationCity());
        assertEquals("Tver", other.getLocationCity());

        PersonalDataViewModel loaded = new PersonalDataViewModel(RuntimeEnvironment.getApplication());
        // Loading fills every field back from the entity. Here the registration city Moscow and
        // the location city Tver differ, which gives sameAddress false. Loading same, where both
        // are Moscow, gives true.
        loaded.loadPersonalData(Collections.singletonList(7L), device(""), other);
        assertEquals("01.02.1990", loaded.birthDate.get());
        assertEquals("4510123456", loaded.documentSeries.get());
        assertFalse(loaded.sameAddress.get());
        assertEquals("Tver", loaded.residenceLocality.get());
        assertEquals("1", loaded.registrationHouse.get());

        loaded.loadPersonalData(Collections.singletonList(7L), device(""), same);
        assertTrue(loaded.sameAddress.get());
    }
}
