/*
 * Holds one fixed integer request code, named for Google Pay requests.
 */
package com.evvotia.mticketing.model.common

object GP_RequestCode {
    const val GOOGLE_PAY_REQUEST_CODE = 369
}
