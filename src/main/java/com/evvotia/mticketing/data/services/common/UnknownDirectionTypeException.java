/*
 * Unchecked exception with no fields, message or constructor of its own.
 */
package com.evvotia.mticketing.data.services.common;

public class UnknownDirectionTypeException extends RuntimeException {
}
