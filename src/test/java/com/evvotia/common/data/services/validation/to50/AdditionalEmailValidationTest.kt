/*
 * Checks that additionalEmailValidationError returns false for a plain address and true, meaning
 * an error, for two separators in a row (dots, dashes, underscores, mixed or doubled) and for a
 * sixty-letter local part.
 */
package com.evvotia.common.data.services.validation.to50

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AdditionalEmailValidationTest {

    @Test
    fun repeatedOrMixedSeparatorsAndOverlongAddressesAreRejected() {
        assertFalse(AdditionalEmailValidation.additionalEmailValidationError("ivan.petrov_1@mail.example"))
        listOf("a__b@x.example", "a..b@x.example", "a-.b@x.example", "a._b@x.example", "a".repeat(60) + "@x.example")
            .forEach { assertTrue(it, AdditionalEmailValidation.additionalEmailValidationError(it)) }
    }
}
