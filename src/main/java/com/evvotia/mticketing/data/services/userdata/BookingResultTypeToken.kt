/*
 * Gson TypeToken that keeps the full ArrayList<BookingResultModel> type, so stored booking results
 * parse into typed elements.
 */
package com.evvotia.mticketing.data.services.userdata

import com.google.gson.reflect.TypeToken
import com.evvotia.mticketing.domain.models.BookingResultModel

internal class BookingResultTypeToken :
    TypeToken<ArrayList<BookingResultModel>>() {
}
