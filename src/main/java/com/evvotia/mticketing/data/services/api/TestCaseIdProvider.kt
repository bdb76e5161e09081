/*
 * Exposes the application's current test case id as a plain string-returning function object.
 */
package com.evvotia.mticketing.data.services.api

import com.evvotia.mticketing.MTicketingApplication

internal object TestCaseIdProvider : () -> String {
    override fun invoke(): String = MTicketingApplication.getTestCaseId()
}
