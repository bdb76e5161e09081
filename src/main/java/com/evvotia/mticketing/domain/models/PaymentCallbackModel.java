/*
 * Empty serializable type with no fields or behaviour of its own.
 */
package com.evvotia.mticketing.domain.models;

import java.io.Serializable;

public class PaymentCallbackModel implements Serializable {
}
