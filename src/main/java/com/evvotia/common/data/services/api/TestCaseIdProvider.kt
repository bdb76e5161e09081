/*
 * A no-argument function object that returns the application's current test case id, which may be
 * null.
 */
package com.evvotia.common.data.services.api

import com.evvotia.common.MTicketingApplication

internal object TestCaseIdProvider : () -> String? {
    override operator fun invoke(): String? {
        return MTicketingApplication.INSTANCE.getTestCaseId()
    }
}
