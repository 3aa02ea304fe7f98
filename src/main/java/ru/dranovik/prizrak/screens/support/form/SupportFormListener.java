/*
 * Receives a support form's submitted fields or its back request.
 */
package ru.dranovik.prizrak.screens.support.form;

public interface SupportFormListener {

    void onSubmit(String email, String name, String message);

    void onBack();
}
