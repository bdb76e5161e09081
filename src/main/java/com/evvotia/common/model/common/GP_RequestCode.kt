/*
 * Holds the fixed request code used for Google Pay requests.
 */
package com.evvotia.common.model.common

object GP_RequestCode {
    const val GOOGLE_PAY_REQUEST_CODE = 369
}
