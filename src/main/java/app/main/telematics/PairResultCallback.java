/*
 * Delivers a cloud id and pairing phone, or an empty signal.
 */
package app.main.telematics;

public interface PairResultCallback {

    void onPairResult(String cloudId, String pairPhone);

    void onDevicesEmpty();
}
