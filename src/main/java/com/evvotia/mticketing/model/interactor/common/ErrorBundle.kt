/*
 * Carries an app error through Rx streams as a Throwable. It holds an optional wrapped cause and
 * message, a string resource for display, an app ErrorCode, and server and response codes. The
 * nested enum maps integer codes to named cases grouped by area, such as offline, server,
 * validation and password flows.
 */
package com.evvotia.mticketing.model.interactor.common

import androidx.annotation.StringRes

data class ErrorBundle(
    override val cause: Throwable? = null,
    override val message: String? = null,
    @StringRes val messageResId: Int? = null,
    val errorCode: ErrorCode? = null,
    val serverCode: Int? = null,
    val responseCode: Int? = null
) : Throwable() {

    /**
     * Returns the cause's localized text first, then this bundle's message; the result is never
     * null.
     */
    override fun getLocalizedMessage(): String = cause?.localizedMessage ?: (message ?: "")

    /**
     * Prints only the wrapped cause's trace. Without a cause nothing is printed, and this bundle's
     * own stack is never shown.
     */
    override fun printStackTrace() {
        cause?.printStackTrace()
    }

    enum class ErrorCode(val code: Int) {
        //Offline
        OFFLINE_ERROR(90),
        //Server errors
        SERVER_ERROR(400),
        SERVER_MISSING_UUID_ERROR(401),
        SERVER_NOT_RESPOND(500),
        //Validation autorize
        VALIDATE_EMAIL(10000),
        ACTIVATE_VALIDATE_PASSWORD(10001),
        USER_NOT_AUTHORIZED(10002),
        USER_NOT_ACTIVATED(10102),
        USER_ALREADY_EXISTS(10103),
        //Registration
        REGISTRATION_VALIDATE_FIRSTNAME(11004),
        //User
        USER_VALIDATE_FIRSTNAME(12000),
        USER_VALIDATE_LASTNAME(12001),
        USER_VALIDATE_MIDDLENAME(12002),
        USER_VALIDATE_PHONE(12002),
        //Password activating
        ACTIVATE_VALIDATE_PASSWORD_CONFIRM(13001),
        VALIDATE_PASSWORD_EQUALITY(13002),
        //Change/set user's password
        USER_VALIDATE_OLDPASSWORD(14000),
        USER_VALIDATE_NEWPASSWORD(14001),
        USER_VALIDATE_NEWPASSWORDCONFIRM(14002),
        USER_VALIDATE_OLDPASSWORD_NEQ_NEWPASSWORD(14003),
        USER_VALIDATE_NEWPASSWORD_EQ_NEWPASSWORDCONFIRM(14004),
        //Recover password
        RECOVER_VALIDATE_PASSWORD(15000),
        RECOVER_VALIDATE_PASSWORDCONFIRM(15001),
        RECOVER_VALIDATE_PASSWORD_EQ_PASSWORDCONFIRM(15002),
        RECOVER_VALIDATE_EMAIL_IS_EMPTY(15004),
        RECOVER_VALIDATE_EMAIL_IS_INCORRECT(15005);

        companion object {
            /**
             * Searches the constants in declaration order. An unknown code throws
             * NoSuchElementException, and where several constants share a code, the one declared
             * first is returned.
             */
            fun getCode(code: Int) = ErrorCode.values().first { it.code == code }
        }
    }
}
