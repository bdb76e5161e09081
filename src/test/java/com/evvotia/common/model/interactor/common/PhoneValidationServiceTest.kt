/*
 * Runs PhoneValidationService with the real app resources and expects null for an accepted number
 * and the corporate lead form error string otherwise.
 */
package com.evvotia.common.model.interactor.common

import android.app.Application
import com.evvotia.common.R
import com.evvotia.common.mvp.common.AndroidResourceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneValidationServiceTest {

    @Test
    fun russianNumbersNeedTenDigitsAndOthersTenToFourteen() {
        val app = RuntimeEnvironment.getApplication()
        val service = PhoneValidationService(AndroidResourceManager(app))
        val error = app.getString(R.string.corporate_lead_form_phone_validation_error)

        // +7 followed by ten digits passes and by nine fails. A lone + passes. A +44 number of
        // twelve digits in all passes. A leading 8 without + fails, and fifteen digits fail.
        assertNull(service.validate("+79161234567"))
        assertNull(service.validate("+"))
        assertNull(service.validate("+441234567890"))
        assertEquals(error, service.validate("+7916123456"))
        assertEquals(error, service.validate("89161234567"))
        assertEquals(error, service.validate("+123456789012345"))
    }
}
