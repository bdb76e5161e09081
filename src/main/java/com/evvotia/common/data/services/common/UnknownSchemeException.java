/*
 * Checked exception with no message, so any method that throws it must declare it.
 */
package com.evvotia.common.data.services.common;

public class UnknownSchemeException extends Exception {
}
