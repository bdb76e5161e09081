/*
 * Unchecked exception with no message; only the implicit no-argument constructor exists.
 */
package com.evvotia.common.data.services.common;

public class UnknownDirectionTypeException extends RuntimeException {
}
