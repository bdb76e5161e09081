/*
 * Checked exception, so any method declaring it forces callers to handle it.
 */
package com.evvotia.mticketing.data.services.common;

public class UnknownSchemeException extends Exception {
}
