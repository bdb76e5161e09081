/*
 * Gson TypeToken for a list of lists of InsuranceBookingModel, so both nesting levels parse into
 * typed elements.
 */
package com.evvotia.mticketing.data.services.userdata

import com.google.gson.reflect.TypeToken
import com.evvotia.mticketing.domain.models.InsuranceBookingModel

internal class InsuranceBookingTypeToken :
    TypeToken<ArrayList<ArrayList<InsuranceBookingModel>>>() {
}
