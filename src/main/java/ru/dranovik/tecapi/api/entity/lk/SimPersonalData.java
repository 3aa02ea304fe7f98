/*
 * Holds the personal details tied to a SIM card as a flat bean: names, birth data, an identity
 * document, two parallel address blocks and migration card data. Each field is bound by Gson to
 * the JSON key in its annotation. The registration_* and location_* groups have the same fifteen
 * parts: index, country, region, district, city type, city, street type, street, building,
 * construction type and number, apartment type and number, fias id and comment. Every value is a
 * String except the Boolean is_male flag. Dates are kept as the raw strings received, with no
 * parsing or format check.
 */
package ru.dranovik.tecapi.api.entity.lk;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes every field here, since all of them are String or Boolean and both
 * types are serializable.
 */
public class SimPersonalData implements Serializable {

    /**
     * name, patronymic and family stay as three separate strings; nothing in this class joins them
     * into a full name.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("patronymic")
    private String patronymic;

    @SerializedName("family")
    private String family;

    @SerializedName("place_of_birth")
    private String placeOfBirth;

    /**
     * valid_thru is stored as a raw string, like every date field in this class, so its format is
     * whatever the server or the setter supplied.
     */
    @SerializedName("valid_thru")
    private String validThru;

    /**
     * birth_date is read and written as text only; comparing or validating dates is left to
     * whoever reads it.
     */
    @SerializedName("birth_date")
    private String birthDate;
    /**
     * The Boolean has three states: true, false, and null when the key is absent or the flag was
     * never set.
     */
    @SerializedName("is_male")
    private Boolean male;
    /**
     * inn is stored exactly as received or set, with no length or character validation.
     */
    @SerializedName("inn")
    private String inn;
    /**
     * snils is bound to its key like the other fields and is copied as given.
     */
    @SerializedName("snils")
    private String snils;

    /**
     * Registration address block: its keys all start with registration_ and match the location_
     * block below part for part.
     */
    @SerializedName("registration_index")
    private String registrationIndex;
    @SerializedName("registration_country")
    private String registrationCountry;
    @SerializedName("registration_region")
    private String registrationRegion;
    @SerializedName("registration_district")
    private String registrationDistrict;
    @SerializedName("registration_city_type")
    private String registrationCityType;
    @SerializedName("registration_city")
    private String registrationCity;
    @SerializedName("registration_street_type")
    private String registrationStreetType;
    @SerializedName("registration_street")
    private String registrationStreet;
    @SerializedName("registration_building_number")
    private String registrationBuildingNumber;
    @SerializedName("registration_construction_type")
    private String registrationConstructionType;
    @SerializedName("registration_construction_number")
    private String registrationConstructionNumber;
    @SerializedName("registration_apartment_type")
    private String registrationApartmentType;
    @SerializedName("registration_apartment_number")
    private String registrationApartmentNumber;
    @SerializedName("registration_fias_id")
    private String registrationFiasId;
    @SerializedName("registration_comment")
    private String registrationComment;

    /**
     * Location address block, parallel to the registration block. Copying one block into the other
     * has to be done field by field, because the class has no method that does it.
     */
    @SerializedName("location_index")
    private String locationIndex;
    @SerializedName("location_country")
    private String locationCountry;
    @SerializedName("location_region")
    private String locationRegion;
    @SerializedName("location_district")
    private String locationDistrict;
    @SerializedName("location_city_type")
    private String locationCityType;
    @SerializedName("location_city")
    private String locationCity;
    @SerializedName("location_street_type")
    private String locationStreetType;
    @SerializedName("location_street")
    private String locationStreet;
    @SerializedName("location_building_number")
    private String locationBuildingNumber;
    @SerializedName("location_construction_type")
    private String locationConstructionType;
    @SerializedName("location_construction_number")
    private String locationConstructionNumber;
    @SerializedName("location_apartment_type")
    private String locationApartmentType;
    @SerializedName("location_apartment_number")
    private String locationApartmentNumber;
    @SerializedName("location_fias_id")
    private String locationFiasId;
    @SerializedName("location_comment")
    private String locationComment;

    /**
     * Migration card number, date and expiry are three independent strings; nothing here links
     * them or checks their order.
     */
    @SerializedName("migration_card_number")
    private String migrationCardNumber;
    @SerializedName("migration_card_date")
    private String migrationCardDate;
    @SerializedName("migration_card_valid_thru")
    private String migrationCardValidThru;
    /**
     * non_resident_document and citizenship are free strings; changing one does not set or clear
     * any other field.
     */
    @SerializedName("non_resident_document")
    private String nonResidentDocument;
    @SerializedName("citizenship")
    private String citizenship;
    /**
     * Identity document data is spread over several strings: series and number together in one,
     * plus the type name, issue date, department and department code.
     */
    @SerializedName("document_series_and_number")
    private String documentSeriesAndNumber;
    @SerializedName("document_type_name")
    private String documentTypeName;
    @SerializedName("document_date")
    private String documentDate;
    @SerializedName("department")
    private String department;
    @SerializedName("department_code")
    private String departmentCode;

    /**
     * Leaves every field null. Gson instantiates through it and then sets only the fields whose
     * keys appear in the JSON.
     */
    public SimPersonalData() {
    }

    public String getPatronymic() {
        return patronymic;
    }

    /**
     * Getters and setters are interleaved rather than grouped. Each one touches only its own
     * field, so the order of calls never matters.
     */
    public void setRegistrationDistrict(String registrationDistrict) {
        this.registrationDistrict = registrationDistrict;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public void setRegistrationIndex(String registrationIndex) {
        this.registrationIndex = registrationIndex;
    }

    /**
     * Getters return the stored reference directly; null means the key was missing or a setter was
     * given null.
     */
    public String getRegistrationApartmentType() {
        return registrationApartmentType;
    }

    public void setRegistrationRegion(String region) {
        this.registrationRegion = region;
    }

    public String getRegistrationBuildingNumber() {
        return registrationBuildingNumber;
    }

    public void setRegistrationStreet(String street) {
        this.registrationStreet = street;
    }

    public String getRegistrationCity() {
        return registrationCity;
    }

    public void setRegistrationStreetType(String streetType) {
        this.registrationStreetType = streetType;
    }

    public String getRegistrationCityType() {
        return registrationCityType;
    }

    /**
     * Accepts any string, null included, with no parsing, so a malformed date only shows up when
     * someone later reads it.
     */
    public void setValidThru(String value) {
        this.validThru = value;
    }

    public String getRegistrationConstructionNumber() {
        return registrationConstructionNumber;
    }

    public String getRegistrationConstructionType() {
        return registrationConstructionType;
    }

    public String getRegistrationCountry() {
        return registrationCountry;
    }

    public String getRegistrationDistrict() {
        return registrationDistrict;
    }

    public String getRegistrationIndex() {
        return registrationIndex;
    }

    public String getRegistrationRegion() {
        return registrationRegion;
    }

    public String getRegistrationStreet() {
        return registrationStreet;
    }

    public String getRegistrationStreetType() {
        return registrationStreetType;
    }

    public String getValidThru() {
        return validThru;
    }

    /**
     * Like the other setters, this stores the value without trimming, so an empty string stays
     * distinct from null.
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public void setDocumentSeriesAndNumber(String documentSeriesAndNumber) {
        this.documentSeriesAndNumber = documentSeriesAndNumber;
    }

    public void setDocumentTypeName(String documentTypeName) {
        this.documentTypeName = documentTypeName;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    /**
     * Passing null puts the flag back into its unknown state.
     */
    public void setMale(Boolean male) {
        this.male = male;
    }

    public void setLocationApartmentNumber(String locationApartmentNumber) {
        this.locationApartmentNumber = locationApartmentNumber;
    }

    public void setLocationApartmentType(String locationApartmentType) {
        this.locationApartmentType = locationApartmentType;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setLocationBuildingNumber(String locationBuildingNumber) {
        this.locationBuildingNumber = locationBuildingNumber;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public String getDepartment() {
        return department;
    }

    public void setLocationCityType(String locationCityType) {
        this.locationCityType = locationCityType;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setLocationConstructionNumber(String locationConstructionNumber) {
        this.locationConstructionNumber = locationConstructionNumber;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public void setLocationConstructionType(String locationConstructionType) {
        this.locationConstructionType = locationConstructionType;
    }

    public String getDocumentSeriesAndNumber() {
        return documentSeriesAndNumber;
    }

    public void setLocationCountry(String locationCountry) {
        this.locationCountry = locationCountry;
    }

    public String getDocumentTypeName() {
        return documentTypeName;
    }

    public void setLocationDistrict(String locationDistrict) {
        this.locationDistrict = locationDistrict;
    }

    public String getFamily() {
        return family;
    }

    public void setLocationIndex(String locationIndex) {
        this.locationIndex = locationIndex;
    }

    /**
     * Returns the boxed value; unboxing it into a boolean while it is null throws
     * NullPointerException.
     */
    public Boolean getMale() {
        return male;
    }

    public void setLocationRegion(String locationRegion) {
        this.locationRegion = locationRegion;
    }

    public String getLocationApartmentType() {
        return locationApartmentType;
    }

    public void setLocationStreet(String locationStreet) {
        this.locationStreet = locationStreet;
    }

    public String getLocationBuildingNumber() {
        return locationBuildingNumber;
    }

    public void setLocationStreetType(String locationStreetType) {
        this.locationStreetType = locationStreetType;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setMigrationCardDate(String migrationCardDate) {
        this.migrationCardDate = migrationCardDate;
    }

    public String getLocationCityType() {
        return locationCityType;
    }

    public void setMigrationCardNumber(String migrationCardNumber) {
        this.migrationCardNumber = migrationCardNumber;
    }

    public String getLocationConstructionNumber() {
        return locationConstructionNumber;
    }

    public void setMigrationCardValidThru(String migrationCardValidThru) {
        this.migrationCardValidThru = migrationCardValidThru;
    }

    public String getLocationConstructionType() {
        return locationConstructionType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocationCountry() {
        return locationCountry;
    }

    public void setNonResidentDocument(String nonResidentDocument) {
        this.nonResidentDocument = nonResidentDocument;
    }

    public String getLocationDistrict() {
        return locationDistrict;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public String getLocationIndex() {
        return locationIndex;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public String getLocationRegion() {
        return locationRegion;
    }

    /**
     * From here on the registration setters assign without "this.". That is equivalent, because
     * the parameter name s does not shadow the field.
     */
    public void setRegistrationApartmentNumber(String s) {
        registrationApartmentNumber = s;
    }

    public String getLocationStreet() {
        return locationStreet;
    }

    public void setRegistrationApartmentType(String s) {
        registrationApartmentType = s;
    }

    public String getLocationStreetType() {
        return locationStreetType;
    }

    public void setRegistrationBuildingNumber(String s) {
        registrationBuildingNumber = s;
    }

    public String getMigrationCardDate() {
        return migrationCardDate;
    }

    public void setRegistrationCity(String s) {
        registrationCity = s;
    }

    public String getMigrationCardNumber() {
        return migrationCardNumber;
    }

    public void setRegistrationCityType(String s) {
        registrationCityType = s;
    }

    public String getMigrationCardValidThru() {
        return migrationCardValidThru;
    }

    public void setRegistrationConstructionNumber(String s) {
        registrationConstructionNumber = s;
    }

    public String getName() {
        return name;
    }

    public void setRegistrationConstructionType(String s) {
        registrationConstructionType = s;
    }

    public String getNonResidentDocument() {
        return nonResidentDocument;
    }

    public void setRegistrationCountry(String s) {
        registrationCountry = s;
    }

    /**
     * Returns the stored text unchanged, which is null until Gson or setInn provides a value.
     */
    public String getInn() {
        return inn;
    }

    public void setInn(String s) {
        inn = s;
    }

    /**
     * The registration and location apartment numbers are separate fields, so reading one never
     * falls back to the other.
     */
    public String getRegistrationApartmentNumber() {
        return registrationApartmentNumber;
    }

    public String getLocationApartmentNumber() {
        return locationApartmentNumber;
    }
}
