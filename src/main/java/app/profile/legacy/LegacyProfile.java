package app.profile.legacy;

/**
 * A device profile that an older install of the app kept: the car's name, phone and serial number
 * and the two bridge passwords.
 */
public class LegacyProfile {

    private final int id;
    private final String name;
    private final String phone;
    private final String serialNumber;
    private final String authPassword;
    private final String securePassword;

    public LegacyProfile(int id, String name, String phone, String serialNumber, String authPassword, String securePassword) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.serialNumber = serialNumber;
        this.authPassword = authPassword;
        this.securePassword = securePassword;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The car's phone number.
     */
    public String getBackupPath() {
        return phone;
    }

    public String getSerialNum() {
        return serialNumber;
    }

    /**
     * The serial number as well: the new-device form takes it from here.
     */
    public String getAccessCode() {
        return serialNumber;
    }

    public String getAuthPath() {
        return authPassword;
    }

    public String getSecurePath() {
        return securePassword;
    }

    /**
     * A bridge registration needs the serial number and both passwords.
     */
    public boolean isValid() {
        return hasText(serialNumber) && hasText(authPassword) && hasText(securePassword);
    }

    private static boolean hasText(String value) {
        return value != null && !value.isEmpty();
    }
}
