/*
 * Turns an API list of LuckyRequest records into SubscriptionViewModel items. The
 * LuckyRequests.map extension sends each element through mapToDomain, which calls helpers to
 * derive the train label and mailing frequency. The train label reads a string resource from the
 * application instance, which must already exist.
 */
package com.evvotia.common.model.mapper.subscription

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.api18.model.LuckyRequest
import com.evvotia.common.api18.model.LuckyRequestBody.NotificationFrequencyTypeEnum.ONCE_PER_DAY
import com.evvotia.common.api18.model.LuckyRequestBody.NotificationFrequencyTypeEnum.ONLY_ONCE
import com.evvotia.common.api18.model.LuckyRequests
import com.evvotia.common.domain.models.SubscriptionViewModel
import com.evvotia.common.mvp.common.defaultValueIfNull

object SubscriptionMapper {
    /**
     * Both place-appearance types map to ONCE_PER_DAY's value. START_OF_SALES and any other type
     * map to ONLY_ONCE's value.
     */
    private fun getMailingFrequencyType(subscription: LuckyRequest): String = when (subscription.luckyRequestType) {
        LuckyRequest.LuckyRequestTypeEnum.APPEARANCE_OF_PLACES_ON_PASSENGER_ROUTE -> ONCE_PER_DAY.value
        LuckyRequest.LuckyRequestTypeEnum.APPEARANCE_OF_PLACES_ON_TRAIN -> ONCE_PER_DAY.value
        LuckyRequest.LuckyRequestTypeEnum.START_OF_SALES -> ONLY_ONCE.value
        else -> ONLY_ONCE.value
    }
    /**
     * A null or empty train number is shown as the localized "all trains" text.
     */
    private fun getTrainNumber(subscription: LuckyRequest): String = if (subscription.trainNumber.isNullOrEmpty()) MTicketingApplication.getInstance().resources.getString(R.string.subscription_all_trains) else subscription.trainNumber

    /**
     * The id is widened to Long, and defaultValueIfNull fills missing station names and the place
     * count, with 0 for the count.
     */
    private fun mapToDomain(subscription: LuckyRequest) = SubscriptionViewModel(subscription.id.toLong(), subscription.fromStation.name.defaultValueIfNull(), subscription.toStation.name.defaultValueIfNull(),
            subscription.luckyRequestStatus.value, subscription.departureDate, subscription.createdDate, getTrainNumber(subscription), subscription.anyPlacesCount.defaultValueIfNull(0), getMailingFrequencyType(subscription), subscription.luckyRequestType)
    /**
     * A null values list gives null rather than an empty list.
     */
    fun LuckyRequests.map(): List<SubscriptionViewModel>? = values?.map(SubscriptionMapper::mapToDomain)
}
