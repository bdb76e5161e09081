/*
 * Carries an error as a Throwable data class with an optional cause, text, string resource,
 * ErrorCode, and server and response codes; the Completable validators here fail with it. Its
 * messages and stack traces come from the wrapped cause when one is present.
 */
package com.evvotia.common.model.interactor.common

data class ErrorBundle(
    override val cause: Throwable? = null,
    override val message: String? = null,
    val messageResId: Int? = null,
    val errorCode: ErrorCode? = null,
    val serverCode: Int? = null,
    val responseCode: Int? = null
) : Throwable() {

    /**
     * Prefers the cause's localized text, falls back to message, and returns an empty string when
     * both are null.
     */
    override fun getLocalizedMessage(): String =
        cause?.localizedMessage ?: message.orEmpty()

    /**
     * Prints only the cause's trace, so nothing is printed when cause is null.
     */
    override fun printStackTrace() {
        cause?.printStackTrace()
    }

    enum class ErrorCode(val code: Int) {
        OFFLINE_ERROR(90),
        SERVER_ERROR(400),
        SERVER_MISSING_UUID_ERROR(401),
        SERVER_NOT_RESPOND(500),
        VALIDATE_EMAIL(10000),
        ACTIVATE_VALIDATE_PASSWORD(10001),
        USER_NOT_AUTHORIZED(10002),
        USER_NOT_ACTIVATED(10102),
        USER_ALREADY_EXISTS(10103),
        REGISTRATION_VALIDATE_FIRSTNAME(11004),
        USER_VALIDATE_FIRSTNAME(12000),
        USER_VALIDATE_LASTNAME(12001),
        USER_VALIDATE_MIDDLENAME(12002),
        USER_VALIDATE_PHONE(12002),
        ACTIVATE_VALIDATE_PASSWORD_CONFIRM(13001),
        VALIDATE_PASSWORD_EQUALITY(13002),
        USER_VALIDATE_OLDPASSWORD(14000),
        USER_VALIDATE_NEWPASSWORD(14001),
        USER_VALIDATE_NEWPASSWORDCONFIRM(14002),
        USER_VALIDATE_OLDPASSWORD_NEQ_NEWPASSWORD(14003),
        USER_VALIDATE_NEWPASSWORD_EQ_NEWPASSWORDCONFIRM(14004),
        RECOVER_VALIDATE_PASSWORD(15000),
        RECOVER_VALIDATE_PASSWORDCONFIRM(15001),
        RECOVER_VALIDATE_PASSWORD_EQ_PASSWORDCONFIRM(15002),
        RECOVER_VALIDATE_EMAIL_IS_EMPTY(15004),
        RECOVER_VALIDATE_EMAIL_IS_INCORRECT(15005);

        companion object {
            /**
             * Returns the first entry with a matching code, so 12002 gives
             * USER_VALIDATE_MIDDLENAME and never USER_VALIDATE_PHONE; a code with no entry throws
             * NoSuchElementException.
             */
            fun getCode(code: Int): ErrorCode = ErrorCode.values().first { it.code == code }
        }
    }
}
