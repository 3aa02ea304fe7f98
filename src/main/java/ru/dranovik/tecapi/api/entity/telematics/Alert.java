/*
 * Models the notification settings of one alert: the alert name, a voice call mode string, and
 * three lists of user profile ids for approval, SMS and voice calls. The has* methods answer
 * membership questions and return false on a null id or list. The set* methods add or remove one
 * id, creating the list the first time an id is enabled, and all three delegate to updateUserList.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Alert implements Serializable {
    @SerializedName("alert")
    private String alert;

    /**
     * These lists may be null when the key is absent. The getters return them directly, so edits
     * made by callers change this object.
     */
    @SerializedName("approve_users")
    private List<Integer> approveUsers;

    @SerializedName("note_enabled")
    private Boolean noteEnabled;

    @SerializedName("sms_users")
    private List<Integer> smsUsers;

    @SerializedName("voice_call")
    private String voiceCall;

    @SerializedName("voicecall_users")
    private List<Integer> voiceCallUsers;

    public Alert() {
    }

    /**
     * When enabled, adds the id only if it is not already present, so repeated enables leave a
     * single copy. When disabled, removes the id if present.
     */
    private void updateUserList(List<Integer> list, Integer profileId, boolean enabled) {
        if (enabled) {
            if (list == null) {
                new ArrayList<Integer>().add(profileId);
            } else if (!list.contains(profileId)) {
                list.add(profileId);
            }
        } else if (list != null && list.contains(profileId)) {
            // profileId is an Integer, so this calls remove(Object) and deletes the matching
            // value, not the element at that index. Example: removing 5 from [3, 5] leaves [3].
            list.remove(profileId);
        }
    }

    public String getAlert() {
        return alert;
    }

    public List<Integer> getApproveUsers() {
        return approveUsers;
    }

    public List<Integer> getSmsUsers() {
        return smsUsers;
    }

    public String getVoiceCall() {
        return voiceCall;
    }

    public List<Integer> getVoiceCallUsers() {
        return voiceCallUsers;
    }

    public boolean hasApproveUser(Integer userProfileId) {
        // Returns false when the id is null or the approval list is missing, so callers need no
        // null checks.
        return userProfileId != null && getApproveUsers() != null && getApproveUsers().contains(userProfileId);
    }

    public boolean isVoiceCallEqual() {
        // Exact, case-sensitive match; a null mode makes both this and isVoiceCallSequential
        // false.
        return "Equal".equals(getVoiceCall());
    }

    public boolean isVoiceCallSequential() {
        return "Sequential".equals(getVoiceCall());
    }

    public boolean hasSmsUser(Integer userProfileId) {
        return userProfileId != null && getSmsUsers() != null && getSmsUsers().contains(userProfileId);
    }

    public boolean hasVoiceCallUser(Integer userProfileId) {
        return userProfileId != null && getVoiceCallUsers() != null && getVoiceCallUsers().contains(userProfileId);
    }

    public void setApproveUser(Integer userProfileId, boolean enabled) {
        // Creating the list here means updateUserList always receives a non-null list on enable.
        // Disabling while the list is null leaves it null.
        if (enabled && approveUsers == null) {
            approveUsers = new ArrayList<Integer>();
        }
        updateUserList(getApproveUsers(), userProfileId, enabled);
    }

    public void setSmsUser(Integer userProfileId, boolean enabled) {
        if (enabled && smsUsers == null) {
            smsUsers = new ArrayList<Integer>();
        }
        updateUserList(getSmsUsers(), userProfileId, enabled);
    }

    public void setVoiceCall(String state) {
        this.voiceCall = state;
    }

    public void setVoiceCallUser(Integer userProfileId, boolean enabled) {
        if (enabled && voiceCallUsers == null) {
            voiceCallUsers = new ArrayList<Integer>();
        }
        updateUserList(getVoiceCallUsers(), userProfileId, enabled);
    }
}
