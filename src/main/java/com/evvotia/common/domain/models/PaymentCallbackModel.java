/*
 * Empty serializable type with no fields or behaviour.
 */
package com.evvotia.common.domain.models;

import java.io.Serializable;

public class PaymentCallbackModel implements Serializable {
}
