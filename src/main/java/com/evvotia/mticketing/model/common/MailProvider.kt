/*
 * Holds one mutable email string that stays empty until a caller sets it.
 */
package com.evvotia.mticketing.model.common

class MailProvider {

    var email: String = ""

}
