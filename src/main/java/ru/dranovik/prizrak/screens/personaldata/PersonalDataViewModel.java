/*
 * Holds the state of a personal-data form as observable fields and converts it to and from a
 * SimPersonalData model. setSimData stores the SIM record and the device, sets the dual-SIM flag
 * and prefills phone numbers. loadPersonalData copies a saved model into the fields and picks the
 * page title. buildPersonalData reads the fields back into a new model, converting dates from
 * dd.MM.yyyy. Each of the three validators first clears its own group of error fields, then sets
 * localized text on every failed field, and returns true only when that group holds no error.
 * isDualSim, set by setSimData, decides which phone fields validateDocument checks.
 */
package ru.dranovik.prizrak.screens.personaldata;

import timber.log.Timber;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.core.session.DateUtils;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.views.PhoneMaskTextWatcher;
import ru.dranovik.tecapi.api.entity.lk.SimPersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.DeviceSimData;

/**
 * Form values are public observable fields. In each String field null means unset, and
 * isFieldEmpty treats null and "" alike.
 */
public class PersonalDataViewModel extends BindingAdapters {

    /**
     * One display format serves every date field: convertDate parses with it, while formatDate and
     * selectDate format with it. For example, 5 March 1990 is shown as 05.03.1990. Parsing is
     * lenient by default, so 32.01.1990 is read as 01.02.1990.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * Starts true. loadPersonalData overwrites it from the saved model's male flag, giving true
     * only for Boolean.TRUE, and buildPersonalData writes it back to that same property.
     */
    public ObservableBoolean isResident = new ObservableBoolean(true);

    /**
     * validateDocument requires lastName, firstName, middleName and birthDate;
     * validateForeignDocument requires birthPlace and citizenship.
     */
    public ObservableField<String> lastName = new ObservableField<>();
    public ObservableField<String> firstName = new ObservableField<>();
    public ObservableField<String> middleName = new ObservableField<>();
    public ObservableField<String> birthDate = new ObservableField<>();
    public ObservableField<String> birthPlace = new ObservableField<>();
    /**
     * getResidencyHint compares this field with exactly "РОССИЯ".
     */
    public ObservableField<String> citizenship = new ObservableField<>();

    /**
     * Its exact text selects extra rules. "Паспорт РФ" changes getAllowedCharacters, getMinLength,
     * getMaxLength and the length checks in validateForeignDocument, and some other listed values
     * add migration-card or expiry requirements.
     */
    public ObservableField<String> documentType = new ObservableField<>();
    public ObservableField<String> documentSeries = new ObservableField<>();
    public ObservableField<String> documentNumber = new ObservableField<>();
    public ObservableField<String> documentIssuer = new ObservableField<>();
    public ObservableField<String> issueDate = new ObservableField<>();
    public ObservableField<String> expiryDate = new ObservableField<>();

    /**
     * These map to the model's migration-card number, start date and end date. All three are
     * required only for the "Паспорт иностранного гражданина" document type.
     */
    public ObservableField<String> registrationCode = new ObservableField<>();
    public ObservableField<String> registrationDate = new ObservableField<>();
    public ObservableField<String> registrationEndDate = new ObservableField<>();

    /**
     * buildPersonalData and loadPersonalData both route this field through the model's Inn
     * property, so it round-trips unchanged.
     */
    public ObservableField<String> addressRegion = new ObservableField<>();

    /**
     * Registration address. validateAddress requires locality, street and house. While sameAddress
     * is set, these fields also supply the model's location address.
     */
    public ObservableField<String> registrationPostcode = new ObservableField<>();
    public ObservableField<String> registrationRegionType = new ObservableField<>();
    public ObservableField<String> registrationRegion = new ObservableField<>();
    public ObservableField<String> registrationDistrict = new ObservableField<>();
    public ObservableField<String> registrationLocalityType = new ObservableField<>();
    public ObservableField<String> registrationLocality = new ObservableField<>();
    public ObservableField<String> registrationStreetType = new ObservableField<>();
    public ObservableField<String> registrationStreet = new ObservableField<>();
    public ObservableField<String> registrationHouse = new ObservableField<>();
    public ObservableField<String> registrationBuildingType = new ObservableField<>();
    public ObservableField<String> registrationBuilding = new ObservableField<>();
    public ObservableField<String> registrationApartmentType = new ObservableField<>();
    public ObservableField<String> registrationApartment = new ObservableField<>();

    /**
     * Actual address, loaded from the model's location properties. buildPersonalData reads it and
     * validateAddress checks it only while sameAddress is false.
     */
    public ObservableField<String> residencePostcode = new ObservableField<>();
    public ObservableField<String> residenceRegionType = new ObservableField<>();
    public ObservableField<String> residenceRegion = new ObservableField<>();
    public ObservableField<String> residenceDistrict = new ObservableField<>();
    public ObservableField<String> residenceLocalityType = new ObservableField<>();
    public ObservableField<String> residenceLocality = new ObservableField<>();
    public ObservableField<String> residenceStreetType = new ObservableField<>();
    public ObservableField<String> residenceStreet = new ObservableField<>();
    public ObservableField<String> residenceHouse = new ObservableField<>();
    public ObservableField<String> residenceBuildingType = new ObservableField<>();
    public ObservableField<String> residenceBuilding = new ObservableField<>();
    public ObservableField<String> residenceApartmentType = new ObservableField<>();
    public ObservableField<String> residenceApartment = new ObservableField<>();

    /**
     * Dropdown lists. Each is filled once in the constructor from a string-array resource and is
     * not changed afterwards in this class.
     */
    public ObservableField<List<String>> countryOptions = new ObservableField<>();
    public ObservableField<List<String>> documentTypeOptions = new ObservableField<>();
    public ObservableField<List<String>> citizenshipOptions = new ObservableField<>();
    public ObservableField<List<String>> localityTypeOptions = new ObservableField<>();
    public ObservableField<List<String>> streetTypeOptions = new ObservableField<>();
    public ObservableField<List<String>> buildingTypeOptions = new ObservableField<>();
    public ObservableField<List<String>> apartmentTypeOptions = new ObservableField<>();

    public ObservableBoolean isDocumentFormVisible = new ObservableBoolean(false);
    public ObservableBoolean isForeignFormVisible = new ObservableBoolean(false);
    /**
     * Starts true. Until it is cleared, validateAddress skips the actual address and
     * buildPersonalData copies the registration address. loadPersonalData recomputes it from saved
     * data.
     */
    public ObservableBoolean sameAddress = new ObservableBoolean(true);
    public ObservableBoolean agreementChecked = new ObservableBoolean(false);
    /**
     * setSimData sets both flags from the SIM record. A null flag or a null record gives false.
     */
    public ObservableBoolean isSimEntered = new ObservableBoolean(false);
    public ObservableBoolean isSimRequired = new ObservableBoolean(false);

    /**
     * Starts as the enter title. loadPersonalData switches it to the change title when existing
     * data is being edited for a listed device.
     */
    public ObservableField<String> pageTitle = new ObservableField<>();

    public ObservableBoolean isPhoneEditable = new ObservableBoolean(true);

    /**
     * setSimData stores deviceData and simData; the fill methods, getDeviceImei and getDevicePhone
     * read them back. isDualSim mirrors the device's DualSim function as it was when setSimData
     * ran.
     */
    public ObservableField<Device> deviceData = new ObservableField<>();
    public ObservableBoolean isDualSim = new ObservableBoolean(false);
    public ObservableField<DeviceSimData> simData = new ObservableField<>();

    /**
     * On a DualSim device the form uses secondPhoneNumber and thirdPhoneNumber and leaves
     * phoneNumber alone; on other devices it uses only phoneNumber. Each error field pairs with
     * the number in the same position.
     */
    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<String> secondPhoneNumber = new ObservableField<>();
    public ObservableField<String> thirdPhoneNumber = new ObservableField<>();
    public ObservableField<String> phoneError = new ObservableField<>();
    public ObservableField<String> secondPhoneError = new ObservableField<>();
    public ObservableField<String> thirdPhoneError = new ObservableField<>();
    public TextWatcher phoneMaskWatcher = new PhoneMaskTextWatcher("###-###");

    /**
     * An error field holding null means no error. A validator clears its group first, sets text
     * for each failed field, then fails if any field in the group is non-empty.
     */
    public ObservableField<String> lastNameError = new ObservableField<>();
    public ObservableField<String> firstNameError = new ObservableField<>();
    public ObservableField<String> middleNameError = new ObservableField<>();
    public ObservableField<String> birthDateError = new ObservableField<>();
    public ObservableField<String> birthPlaceError = new ObservableField<>();
    public ObservableField<String> citizenshipError = new ObservableField<>();
    public ObservableField<String> documentTypeError = new ObservableField<>();
    public ObservableField<String> documentSeriesError = new ObservableField<>();
    public ObservableField<String> documentNumberError = new ObservableField<>();
    public ObservableField<String> documentIssuerError = new ObservableField<>();
    public ObservableField<String> issueDateError = new ObservableField<>();
    public ObservableField<String> expiryDateError = new ObservableField<>();
    public ObservableField<String> registrationCodeError = new ObservableField<>();
    public ObservableField<String> registrationDateError = new ObservableField<>();
    public ObservableField<String> registrationEndDateError = new ObservableField<>();

    /**
     * The Application passed to the constructor, used to read resource strings in the validators
     * and in loadPersonalData.
     */
    private final Context context;
    public ObservableField<String> foreignFormError = new ObservableField<>();
    public ObservableField<String> registrationLocalityError = new ObservableField<>();
    public ObservableField<String> registrationStreetError = new ObservableField<>();
    public ObservableField<String> registrationHouseError = new ObservableField<>();
    public ObservableField<String> residenceLocalityError = new ObservableField<>();
    public ObservableField<String> residenceStreetError = new ObservableField<>();
    public ObservableField<String> residenceHouseError = new ObservableField<>();

    /**
     * Needs the Application for resources. After construction every option list is set and
     * pageTitle holds the enter title, but no device is stored until setSimData runs.
     */
    public PersonalDataViewModel(Application application) {
        super();

        this.context = application;

        // Инициализация адаптеров выпадающих списков
        countryOptions.set(Arrays.asList(application.getResources().getStringArray(R.array.countries)));
        documentTypeOptions.set(Arrays.asList(application.getResources().getStringArray(R.array.documentTypes)));
        // Uses the same countries array as countryOptions, so both lists hold identical entries.
        citizenshipOptions.set(Arrays.asList(application.getResources().getStringArray(R.array.countries)));
        localityTypeOptions.set(Arrays.asList(application.getResources().getStringArray(R.array.localityTypes)));
        streetTypeOptions.set(Arrays.asList(application.getResources().getStringArray(R.array.streetTypes)));
        buildingTypeOptions.set(Arrays.asList(application.getResources().getStringArray(R.array.buildTypes)));
        apartmentTypeOptions.set(Arrays.asList(application.getResources().getStringArray(R.array.appartementTypes)));

        pageTitle.set(application.getString(R.string.enter_personal_data));
    }

    /**
     * Accepts only numbers already in international form: 6 to 16 characters, accepted by
     * PhoneNumberUtils.isGlobalPhoneNumber, and starting with '+'. Callers normalize first. For
     * example, "+79161234567" (12 characters) can pass, while "89161234567" fails the '+' test and
     * "+7916" fails the length test.
     */
    private static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }

        // The length counts every character, including the leading '+'.
        if (phone.length() < 6 || phone.length() > 16) {
            return false;
        }

        if (!PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
            return false;
        }

        // Номер должен начинаться с '+'
        if (phone.charAt(0) != '+') {
            return false;
        }
        return true;
    }

    /**
     * Turns a digits-only number into international form and returns any other text unchanged,
     * including null and "". "89161234567" becomes "+79161234567" because its first "89" becomes
     * "+79", and "79161234567" just gets a '+' in front. "8 916 123" contains spaces, so it stays
     * as it is and then fails isValidPhone.
     */
    private static String normalizePhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return phone;
        }

        // The 89 rule must come before the generic one. In the reverse order, "89161234567" would
        // become "+89161234567".
        if (phone.startsWith("89") && phone.matches("[0-9]+")) {
            return phone.replaceFirst("89", "+79");
        }

        if (phone.matches("[0-9]+")) {
            return "+" + phone;
        }
        return phone;
    }

    /**
     * Prefills the main number and does nothing unless both the SIM record and the device are
     * stored. The SIM record's first phone wins. If it is null or empty, the device's own value is
     * used: getSim1 on DualSim devices and getPhone otherwise. DualSim devices receive the value
     * in secondPhoneNumber and others in phoneNumber, matching the fields validateDocument checks.
     * An empty source leaves the target field as it was.
     */
    private void fillPhoneNumbers() {
        // Prefill phone number from SIM card data
        final DeviceSimData secondSimData = simData.get();
        final Device d = deviceData.get();
        if (secondSimData == null || d == null) {
            return;
        }

        if (secondSimData.getPhone1() != null && !secondSimData.getPhone1().isEmpty()) {
            if (d.supportsFunction("DualSim")) {
                secondPhoneNumber.set(secondSimData.getPhone1());
            } else {
                phoneNumber.set(secondSimData.getPhone1());
            }
        } else {
            if (d.supportsFunction("DualSim")) {
                if (d.getSim1() != null && !d.getSim1().isEmpty()) {
                    secondPhoneNumber.set(d.getSim1());
                }
            } else {
                if (d.getPhone() != null && !d.getPhone().isEmpty()) {
                    phoneNumber.set(d.getPhone());
                }
            }
        }
    }

    /**
     * Prefills the extra number, but only on DualSim devices. SimData.getPhone2 wins over the
     * device's second SIM phone. If both are empty, thirdPhoneNumber is left untouched.
     */
    private void fillThirdPhoneNumber() {
        // Prefill third phone number from SIM card data
        final DeviceSimData firdSimData = simData.get();
        final Device d = deviceData.get();
        if (firdSimData == null || d == null || d.supportsFunction("DualSim") == false) {
            return;
        }

        if (firdSimData.getPhone2() != null && !firdSimData.getPhone2().isEmpty()) {
            thirdPhoneNumber.set(firdSimData.getPhone2());
        } else {
            if (d.getSim2() != null && !d.getSim2().isEmpty()) {
                thirdPhoneNumber.set(d.getSim2());
            }
        }
    }

    /**
     * Turns a dd.MM.yyyy form value into the model's date text through DateUtils.formatCalendar.
     * Null, empty or unparseable input gives null; a parse error is only logged. As a result,
     * buildPersonalData stores null for that date instead of throwing.
     */
    private String convertDate(String value) {
        // Converts a date from the dd.MM.yyyy display format
        if (value != null && !value.isEmpty()) {
            final Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(dateFormat.parse(value));
                return DateUtils.formatCalendar(calendar);
            } catch (ParseException e) {
                Timber.e(e);
                return null;
            }
        }
        return null;
    }

    /**
     * Only null and "" count as empty, so a single space counts as filled. Used both on input
     * fields and on error fields, where empty means no error.
     */
    boolean isFieldEmpty(ObservableField<String> field) {
        String str = field.get();
        return str == null || str.isEmpty();
    }

    /**
     * Returns the stored device's serial number, or null before setSimData has stored a device.
     */
    public String getDeviceImei() {
        Device d = deviceData.get();
        return d != null ? d.getSerialNo() : null;
    }

    /**
     * Returns the stored device's phone, or null when no device is stored.
     */
    public String getDevicePhone() {
        Device d = deviceData.get();
        return d != null ? d.getPhone() : null;
    }

    /**
     * Exact match on the document type. "Паспорт РФ" allows digits only; every other value,
     * including null, allows Latin and Cyrillic letters, digits, '№' and '#'.
     */
    public String getAllowedCharacters() {
        if ("Паспорт РФ".equals(documentType.get())) {
            return "0123456789";
        }
        return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZабвгдеёжзийклмнопрстуфхцчшщъыьэюяАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ№#";
    }

    /**
     * Three characters minimum for "Паспорт РФ", one otherwise; getMaxLength gives 10 and 30 for
     * the same two cases. A null document type takes the second range.
     */
    public int getMinLength() {
        return "Паспорт РФ".equals(documentType.get()) ? 3 : 1;
    }

    public int getMaxLength() {
        return "Паспорт РФ".equals(documentType.get()) ? 10 : 30;
    }

    /**
     * Exact match on citizenship: only "РОССИЯ" gives the resident text. Null, other countries or
     * a different spelling give the non-resident text.
     */
    public String getResidencyHint() {
        if ("РОССИЯ".equals(citizenship.get())) {
            return "Пользователь является резидентом Российской Федерации";
        }
        return "Пользователь не является резидентом Российской Федерации";
    }

    /**
     * Builds a new model from the current fields without validating them; empty fields pass
     * through as null or "". Each field goes to the same model property that loadPersonalData
     * reads it from, so saving and reloading restores the form. The five date fields go through
     * convertDate.
     */
    public SimPersonalData buildPersonalData() {
        final SimPersonalData model = new SimPersonalData();
        model.setMale(isResident.get());
        model.setFamily(lastName.get());
        model.setName(firstName.get());
        model.setPatronymic(middleName.get());
        model.setBirthDate(convertDate(birthDate.get()));
        model.setPlaceOfBirth(birthPlace.get());
        model.setCitizenship(citizenship.get());
        model.setDocumentTypeName(documentType.get());
        model.setDocumentSeriesAndNumber(documentSeries.get());
        model.setDepartment(documentNumber.get());
        model.setDepartmentCode(documentIssuer.get());
        model.setDocumentDate(convertDate(issueDate.get()));
        model.setValidThru(convertDate(expiryDate.get()));
        model.setMigrationCardNumber(registrationCode.get());
        model.setMigrationCardDate(convertDate(registrationDate.get()));
        model.setMigrationCardValidThru(convertDate(registrationEndDate.get()));
        model.setInn(addressRegion.get());

        // The registration address is copied field by field without conversion.
        model.setRegistrationIndex(registrationPostcode.get());
        model.setRegistrationCountry(registrationRegionType.get());
        model.setRegistrationRegion(registrationRegion.get());
        model.setRegistrationDistrict(registrationDistrict.get());
        model.setRegistrationCityType(registrationLocalityType.get());
        model.setRegistrationCity(registrationLocality.get());
        model.setRegistrationStreetType(registrationStreetType.get());
        model.setRegistrationStreet(registrationStreet.get());
        model.setRegistrationBuildingNumber(registrationHouse.get());
        model.setRegistrationConstructionType(registrationBuildingType.get());
        model.setRegistrationConstructionNumber(registrationBuilding.get());
        model.setRegistrationApartmentType(registrationApartmentType.get());
        model.setRegistrationApartmentNumber(registrationApartment.get());

        // With sameAddress the actual address is a copy of the registration address.
        // loadPersonalData relies on this: it sets sameAddress back to true only when every
        // actual field equals its registration counterpart.
        final boolean same = sameAddress.get();
        // Example: with sameAddress true and registrationStreet "Lenina", the location street is
        // "Lenina" even if residenceStreet still holds an older value. That older value stays only
        // in the form.
        model.setLocationIndex((same ? registrationPostcode : residencePostcode).get());
        model.setLocationCountry((same ? registrationRegionType : residenceRegionType).get());
        model.setLocationRegion((same ? registrationRegion : residenceRegion).get());
        model.setLocationDistrict((same ? registrationDistrict : residenceDistrict).get());
        model.setLocationCityType((same ? registrationLocalityType : residenceLocalityType).get());
        model.setLocationCity((same ? registrationLocality : residenceLocality).get());
        model.setLocationStreetType((same ? registrationStreetType : residenceStreetType).get());
        model.setLocationStreet((same ? registrationStreet : residenceStreet).get());
        model.setLocationBuildingNumber((same ? registrationHouse : residenceHouse).get());
        model.setLocationConstructionType((same ? registrationBuildingType : residenceBuildingType).get());
        model.setLocationConstructionNumber((same ? registrationBuilding : residenceBuilding).get());
        model.setLocationApartmentType((same ? registrationApartmentType : residenceApartmentType).get());
        model.setLocationApartmentNumber((same ? registrationApartment : residenceApartment).get());
        return model;
    }

    /**
     * Checks the personal fields common to every document, plus the phone numbers. Every check
     * runs before the result is decided, so all errors appear at once. Non-empty phone fields are
     * also rewritten to their normalized form, so the form shows the number exactly as it was
     * checked.
     */
    public boolean validateDocument() {
        clearDocumentErrors();

        boolean isSuccess = true;

        Timber.d("document.get(): %s", documentType.get());
        if (isFieldEmpty(lastName)) {
            lastNameError.set(context.getString(R.string.requred));
        }
        if (isFieldEmpty(firstName)) {
            firstNameError.set(context.getString(R.string.requred));
        }
        if (isFieldEmpty(middleName)) {
            middleNameError.set(context.getString(R.string.requred));
        }
        if (isFieldEmpty(birthDate)) {
            birthDateError.set(context.getString(R.string.requred));
        }

        // Validate phone number for one-sim devices
        if (!isDualSim.get()) {
            // Normalizing before the checks matters: "89161234567" is stored as "+79161234567" and
            // then passes, where the raw value would fail the '+' test.
            if (!isFieldEmpty(phoneNumber)) {
                phoneNumber.set(normalizePhone(phoneNumber.get()));
            }
            if (isFieldEmpty(phoneNumber)) {
                phoneError.set(context.getString(R.string.requred));
            } else if (!isValidPhone(phoneNumber.get())) {
                phoneError.set(context.getString(R.string.wrong_format));
            }
        } else {
            // On DualSim devices both numbers are normalized, and at least one of them is
            // required.
            if (!isFieldEmpty(secondPhoneNumber)) {
                secondPhoneNumber.set(normalizePhone(secondPhoneNumber.get()));
            }

            if (!isFieldEmpty(thirdPhoneNumber)) {
                thirdPhoneNumber.set(normalizePhone(thirdPhoneNumber.get()));
            }

            // When both numbers are empty, the required error goes only on secondPhoneError. A
            // filled number is checked for format on its own, so one valid number plus one empty
            // field passes.
            if (isFieldEmpty(secondPhoneNumber) && isFieldEmpty(thirdPhoneNumber)) {
                secondPhoneError.set(context.getString(R.string.requred));
            } else {
                if (!isFieldEmpty(secondPhoneNumber)
                        && !isValidPhone(secondPhoneNumber.get())) {
                    secondPhoneError.set(context.getString(R.string.wrong_format));
                }
                if (!isFieldEmpty(thirdPhoneNumber)
                        && !isValidPhone(thirdPhoneNumber.get())) {
                    thirdPhoneError.set(context.getString(R.string.wrong_format));
                }
            }
        }

        // phoneError stays null in DualSim mode, because the clear at the start resets it and only
        // the single-SIM branch sets it. Checking all three phone errors here therefore covers
        // both modes.
        if (!isFieldEmpty(lastNameError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(firstNameError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(middleNameError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(birthDateError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(phoneError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(secondPhoneError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(thirdPhoneError)) {
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * Checks document and birth details. Six fields are always required, and the document type
     * then adds rules. "Паспорт РФ" adds length checks, "Паспорт иностранного гражданина" requires
     * the three migration-card fields, and the two residence-permit types require expiryDate. As
     * in validateDocument, every check runs before the result is decided.
     */
    public boolean validateForeignDocument() {
        clearForeignErrors();

        boolean isSuccess = true;

        Timber.d("document.get(): %s", documentType.get());

        if (isFieldEmpty(birthPlace)) {
            birthPlaceError.set(context.getString(R.string.requred));
        }
        if (isFieldEmpty(citizenship)) {
            citizenshipError.set(context.getString(R.string.requred));
        }
        if (isFieldEmpty(documentType)) {
            documentTypeError.set(context.getString(R.string.requred));
        }
        if (isFieldEmpty(documentSeries)) {
            documentSeriesError.set(context.getString(R.string.requred));
        }
        if (isFieldEmpty(documentNumber)) {
            documentNumberError.set(context.getString(R.string.requred));
        }

        if (isFieldEmpty(issueDate)) {
            issueDateError.set(context.getString(R.string.requred));
        }

        // For "Паспорт РФ", documentIssuer must be exactly 7 characters and documentSeries exactly
        // 10. For example, "4510123456" passes and "4510 123456" (11 characters) gets
        // wrong_format. An empty series was already flagged above and is set again to the same
        // text.
        if ("Паспорт РФ".equals(documentType.get())) {
            if (isFieldEmpty(documentIssuer)) {
                documentIssuerError.set(context.getString(R.string.requred));
            } else if (documentIssuer.get().length() != 7) {
                documentIssuerError.set(context.getString(R.string.wrong_format));
            }

            if (isFieldEmpty(documentSeries)) {
                documentSeriesError.set(context.getString(R.string.requred));
            } else if (documentSeries.get().length() != 10) {
                documentSeriesError.set(context.getString(R.string.wrong_format));
            }
        }
        if ("Паспорт иностранного гражданина".equals(documentType.get())) {
            if (isFieldEmpty(registrationCode)) {
                registrationCodeError.set(context.getString(R.string.requred));
            }
            if (isFieldEmpty(registrationDate)) {
                registrationDateError.set(context.getString(R.string.requred));
            }
            if (isFieldEmpty(registrationEndDate)) {
                registrationEndDateError.set(context.getString(R.string.requred));
            }
        }
        // expiryDate is required only for these two types; for any other type an empty expiry date
        // passes.
        if ("Вид на жительство".equals(documentType.get())
                || "Разрешение на временное проживание для лиц без гражданства".equals(documentType.get())) {
            if (isFieldEmpty(expiryDate)) {
                expiryDateError.set(context.getString(R.string.requred));
            }
        }

        // The result comes from the error fields rather than the checks themselves, so any error
        // in this group that holds text fails it.
        if (!isFieldEmpty(birthPlaceError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(citizenshipError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(documentTypeError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(documentSeriesError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(documentNumberError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(documentIssuerError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(issueDateError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(expiryDateError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(registrationCodeError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(registrationDateError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(registrationEndDateError)) {
            isSuccess = false;
        }
        if (!isFieldEmpty(foreignFormError)) {
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * All checks run before any early return, so every error is visible. The boolean result only
     * says whether any error is set. The extra checks run only when the actual address is entered
     * separately, which is when sameAddress is false.
     */
    public boolean validateAddress() {
        // All six errors are cleared first, including the actual-address ones. With sameAddress
        // true those stay null, so an error left from an earlier run with sameAddress false cannot
        // fail this one.
        clearAddressErrors();
        if (isFieldEmpty(registrationLocality)) {
            registrationLocalityError.set(context.getString(R.string.requred));
        }
        if (isFieldEmpty(registrationStreet)) {
            registrationStreetError.set(context.getString(R.string.requred));
        }
        if (isFieldEmpty(registrationHouse)) {
            registrationHouseError.set(context.getString(R.string.requred));
        }
        if (!sameAddress.get()) {
            if (isFieldEmpty(residenceLocality)) {
                residenceLocalityError.set(context.getString(R.string.requred));
            }
            if (isFieldEmpty(residenceStreet)) {
                residenceStreetError.set(context.getString(R.string.requred));
            }
            if (isFieldEmpty(residenceHouse)) {
                residenceHouseError.set(context.getString(R.string.requred));
            }
        }

        if (!isFieldEmpty(registrationLocalityError)) {
            return false;
        }
        if (!isFieldEmpty(registrationStreetError)) {
            return false;
        }
        if (!isFieldEmpty(registrationHouseError)) {
            return false;
        }

        if (!isFieldEmpty(residenceLocalityError)) {
            return false;
        }

        if (!isFieldEmpty(residenceStreetError)) {
            return false;
        }

        if (!isFieldEmpty(residenceHouseError)) {
            return false;
        }

        return true;
    }

    /**
     * Constant false in this class.
     */
    public boolean isReadOnly() {
        return false;
    }

    /**
     * Opens a date picker for one dd.MM.yyyy field and writes the chosen date back into output in
     * the same format. The picker starts on the field's current date, or on today if the field is
     * empty or cannot be parsed.
     */
    public void selectDate(View view, final ObservableField<String> output) {

        Timber.d("selectDate");

        final Calendar calendar = Calendar.getInstance();
        // Null and empty both count as no date. An unparseable value counts as set, so the picker
        // opens on today without the click below.
        boolean dateIsSet = output.get() != null && !output.get().isEmpty();
        if (dateIsSet) {
            try {
                calendar.setTime(dateFormat.parse(output.get()));
            } catch (ParseException e) {
                Timber.e(e);
            }
        }

        // The listener's month is zero-based, like Calendar.MONTH, so the values go straight into
        // the calendar. The time of day from getInstance is kept but dropped when formatted as
        // dd.MM.yyyy.
        final DatePickerDialog dialog = new DatePickerDialog(view.getContext(), (picker, i, i1, i2) -> {
            calendar.set(Calendar.YEAR, i);
            calendar.set(Calendar.MONTH, i1);
            calendar.set(Calendar.DAY_OF_MONTH, i2);
            output.set(dateFormat.format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        if (!dateIsSet) {
            // No date entered yet: click the first touchable view of the picker
            dialog.getDatePicker().getTouchables().get(0).performClick();
        }

        // The dialog must be shown before getButton is called, because getButton returns null
        // until the buttons are created on show.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(view.getResources().getColor(R.color.colorSecondaryText2));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(view.getResources().getColor(R.color.colorAccent2));
    }

    /**
     * The device must be non-null, since supportsFunction is called on it. SimData may be null, which
     * clears both flags. The fields are stored before the fill* calls because those methods read
     * them back.
     */
    public void setSimData(DeviceSimData simData, Device d) {
        // Store SIM data and device, then prefill SIM card phone numbers
        this.simData.set(simData);
        // Boolean.TRUE.equals maps a null flag to false instead of failing on unboxing.
        if (simData != null) {
            Timber.d("device_id=%d entered=%b required=%b", simData.getDeviceId(), simData.getPersonalDataEntered(), simData.getPersonalDataRequired());
            this.isSimEntered.set(Boolean.TRUE.equals(simData.getPersonalDataEntered()));
            this.isSimRequired.set(Boolean.TRUE.equals(simData.getPersonalDataRequired()));
        } else {
            isSimEntered.set(false);
            isSimRequired.set(false);
        }

        deviceData.set(d);
        // isDualSim is set before the fill calls, and validateDocument later uses it to choose
        // which phone fields to check.
        isDualSim.set(d.supportsFunction("DualSim"));
        // The main number is filled before the extra one. The two write to different fields, so
        // their order does not change the result.
        fillPhoneNumbers();
        fillThirdPhoneNumber();
    }

    /**
     * Sets the page title and, when a saved model is given, copies it into every form field,
     * converting dates to dd.MM.yyyy through formatDate. The device argument is used only for the
     * title check and is not stored; setSimData stores the device. With a null model only the
     * title changes and the form keeps its current values.
     */
    public void loadPersonalData(List<Long> datasIds, Device deviceData, SimPersonalData personalData) {

        // Editing mode needs a saved model with a non-empty family name and the device's id in
        // datasIds. The checks short-circuit, so datasIds and the device are read only when the
        // family name is present, and they must be non-null then.
        boolean isChanging = personalData != null
                && personalData.getFamily() != null
                && !personalData.getFamily().isEmpty()
                && datasIds.contains(deviceData.getDeviceId());
        if (isChanging) {
            pageTitle.set(context.getString(R.string.change_personal_data));
        } else {
            pageTitle.set(context.getString(R.string.enter_personal_data));
        }

        if (personalData != null) {
            // Copy saved personal data into the form fields
            isResident.set(Boolean.TRUE.equals(personalData.getMale()));
            lastName.set(personalData.getFamily());
            firstName.set(personalData.getName());
            middleName.set(personalData.getPatronymic());
            birthDate.set(formatDate(personalData.getBirthDate()));
            birthPlace.set(personalData.getPlaceOfBirth());
            citizenship.set(personalData.getCitizenship());

            documentType.set(personalData.getDocumentTypeName());
            documentSeries.set(personalData.getDocumentSeriesAndNumber());
            documentNumber.set(personalData.getDepartment());
            documentIssuer.set(personalData.getDepartmentCode());
            issueDate.set(formatDate(personalData.getDocumentDate()));
            expiryDate.set(formatDate(personalData.getValidThru()));

            registrationCode.set(personalData.getMigrationCardNumber());
            registrationDate.set(formatDate(personalData.getMigrationCardDate()));
            registrationEndDate.set(formatDate(personalData.getMigrationCardValidThru()));
            addressRegion.set(personalData.getInn());

            registrationPostcode.set(personalData.getRegistrationIndex());
            registrationRegionType.set(personalData.getRegistrationCountry());
            registrationRegion.set(personalData.getRegistrationRegion());
            registrationDistrict.set(personalData.getRegistrationDistrict());
            registrationLocalityType.set(personalData.getRegistrationCityType());
            registrationLocality.set(personalData.getRegistrationCity());
            registrationStreetType.set(personalData.getRegistrationStreetType());
            registrationStreet.set(personalData.getRegistrationStreet());
            registrationHouse.set(personalData.getRegistrationBuildingNumber());
            registrationBuildingType.set(personalData.getRegistrationConstructionType());
            registrationBuilding.set(personalData.getRegistrationConstructionNumber());
            registrationApartmentType.set(personalData.getRegistrationApartmentType());
            registrationApartment.set(personalData.getRegistrationApartmentNumber());

            // The actual address always loads from the location properties, even when sameAddress
            // ends up true. Clearing the flag later therefore shows the saved values.
            residencePostcode.set(personalData.getLocationIndex());
            residenceRegionType.set(personalData.getLocationCountry());
            residenceRegion.set(personalData.getLocationRegion());
            residenceDistrict.set(personalData.getLocationDistrict());
            residenceLocalityType.set(personalData.getLocationCityType());
            residenceLocality.set(personalData.getLocationCity());
            residenceStreetType.set(personalData.getLocationStreetType());
            residenceStreet.set(personalData.getLocationStreet());
            residenceHouse.set(personalData.getLocationBuildingNumber());
            residenceBuildingType.set(personalData.getLocationConstructionType());
            residenceBuilding.set(personalData.getLocationConstructionNumber());
            residenceApartmentType.set(personalData.getLocationApartmentType());
            residenceApartment.set(personalData.getLocationApartmentNumber());

            // True when the actual address equals the registration address field by field. That
            // matches what buildPersonalData writes with sameAddress, so a saved form that used the
            // registration address reloads with the flag still set.
            sameAddress.set(objectsEqual(personalData.getRegistrationIndex(), personalData.getLocationIndex())
                    && objectsEqual(personalData.getRegistrationCountry(), personalData.getLocationCountry())
                    && objectsEqual(personalData.getRegistrationRegion(), personalData.getLocationRegion())
                    && objectsEqual(personalData.getRegistrationDistrict(), personalData.getLocationDistrict())
                    && objectsEqual(personalData.getRegistrationCityType(), personalData.getLocationCityType())
                    && objectsEqual(personalData.getRegistrationCity(), personalData.getLocationCity())
                    && objectsEqual(personalData.getRegistrationStreetType(), personalData.getLocationStreetType())
                    && objectsEqual(personalData.getRegistrationStreet(), personalData.getLocationStreet())
                    && objectsEqual(personalData.getRegistrationBuildingNumber(), personalData.getLocationBuildingNumber())
                    && objectsEqual(personalData.getRegistrationConstructionType(), personalData.getLocationConstructionType())
                    && objectsEqual(personalData.getRegistrationConstructionNumber(), personalData.getLocationConstructionNumber())
                    && objectsEqual(personalData.getRegistrationApartmentType(), personalData.getLocationApartmentType())
                    && objectsEqual(personalData.getRegistrationApartmentNumber(), personalData.getLocationApartmentNumber()));
        }
    }

    /**
     * Reverse of convertDate: parses model date text with DateUtils.parseDate and shows it as
     * dd.MM.yyyy. Null or empty input gives null, which leaves the form field empty.
     */
    private String formatDate(String dateString) {
        if (dateString != null && !dateString.isEmpty()) {
            return dateFormat.format(DateUtils.parseDate(dateString));
        }
        return null;
    }

    /**
     * Resets the errors that validateDocument sets, including all three phone errors whatever the
     * SIM mode.
     */
    public void clearDocumentErrors() {
        lastNameError.set(null);
        firstNameError.set(null);
        middleNameError.set(null);
        birthDateError.set(null);
        phoneError.set(null);
        secondPhoneError.set(null);
        thirdPhoneError.set(null);
    }

    /**
     * Resets every error that validateForeignDocument checks, foreignFormError included.
     */
    public void clearForeignErrors() {
        birthPlaceError.set(null);
        citizenshipError.set(null);
        documentTypeError.set(null);
        documentSeriesError.set(null);
        documentNumberError.set(null);
        documentIssuerError.set(null);
        issueDateError.set(null);
        expiryDateError.set(null);
        registrationCodeError.set(null);
        registrationDateError.set(null);
        registrationEndDateError.set(null);
        foreignFormError.set(null);

    }

    /**
     * Resets both address error groups, whatever the value of sameAddress.
     */
    public void clearAddressErrors() {
        registrationLocalityError.set(null);
        registrationStreetError.set(null);
        registrationHouseError.set(null);
        residenceLocalityError.set(null);
        residenceStreetError.set(null);
        residenceHouseError.set(null);
    }
}
