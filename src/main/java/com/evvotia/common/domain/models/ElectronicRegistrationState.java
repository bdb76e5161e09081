/*
 * Three-valued registration flag: a third value sits beside needed and not needed.
 */
package com.evvotia.common.domain.models;

public enum ElectronicRegistrationState {
    NOT_NEEDED,
    NEEDED,
    INDEFINITE
}
