/*
 * Empty abstract base type that declares no members or behavior.
 */
package ru.dranovik.tecapi.api.entity.telematics.state;

public abstract class BaseState {
}
