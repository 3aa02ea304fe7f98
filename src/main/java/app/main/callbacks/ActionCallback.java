/*
 * Reports an action's success, or its failure with an integer error code.
 */
package app.main.callbacks;

public interface ActionCallback {

    void onSuccess();

    void onFailure(int error);
}
