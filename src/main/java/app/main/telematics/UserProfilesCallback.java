/*
 * Delivers a phone and user name for each of three profiles, or an error message.
 */
package app.main.telematics;

public interface UserProfilesCallback {

    void onUserProfilesLoaded(String profile1Phone, String profile1UserName, String profile2Phone, String profile2UserName, String profile3Phone, String profile3UserName);

    void onUserProfilesError(String error);
}
