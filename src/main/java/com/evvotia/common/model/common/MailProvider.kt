/*
 * Holds a mutable email string that starts empty.
 */
package com.evvotia.common.model.common

class MailProvider {
    var email = ""
}
