/*
 * Converts promo actions in two steps: from the API model to a data entity for storage, then from
 * the data entity to a domain entity. The public map overloads handle the action itself and call
 * the private overloads for each train, passing the action id down on the way in. Dates become
 * epoch millis on the way in and DateTime on the way out. Each departure range is turned into a
 * JSON string with Gson and parsed back with the same entity class.
 */
package com.evvotia.common.model.mapper.promo_actions

import com.evvotia.common.api18.model.PromoAction
import com.evvotia.common.api18.model.PromoActionTrain
import com.evvotia.common.entity.promo_actions.data.PromoActionDataEntity
import com.evvotia.common.entity.promo_actions.data.PromoActionTrainDataEntity
import com.evvotia.common.entity.promo_actions.data.PromoActionTrainDepartureDatesRangeDataEntity
import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.entity.promo_actions.domain.PromoActionTrainDepartureDatesRangeDomainEntity
import com.evvotia.common.entity.promo_actions.domain.PromoActionTrainDomainEntity
import com.google.gson.Gson
import org.joda.time.DateTime

/**
 * Maps promo actions from the API to the stored form and from the stored form to the domain form.
 * Dates are stored as epoch millis, each departure range as the JSON of its data entity.
 */
object PromoActionsMapper {

    fun map(api: PromoAction) = with(api) {
        // Null trains stay null rather than becoming an empty list, and each train receives this
        // action's id as its promoActionId.
        PromoActionDataEntity(
                id, name, mobilePictureURL, shortText, termsMobile, termsSite, isActive, activeFrom, activeTo,
                sort, alias, url, sitePictureURL, priceText, periodText, promoCode, additionalTerms,
                vkUrl, facebookUrl, instagramUrl, trains?.map { map(it, id) }, cities
        )
    }

    fun map(data: PromoActionDataEntity) = with(data) {
        // Only the field names change between the two forms; for example, isActive becomes active.
        PromoActionDomainEntity(
                id, name, mobilePictureURL, shortText, termsMobile, termsSite, active, activeFrom, activeTo,
                sort, alias, url, sitePictureURL, priceText, periodText, promoCode, additionalTerms,
                vkUrl, facebookUrl, instagramUrl, trains?.map { map(it) }, cities
        )
    }

    /**
     * The API train has no id of its own. Ranges are stored ordered by their start.
     */
    private fun map(api: PromoActionTrain, promoActionId: Long?) = with(api) {
        PromoActionTrainDataEntity(
                null, promoActionId, number, wagonType, departureStation, arrivalStation, additionalInfo,
                minimumPrice, departureDates?.map { it.millis },
                departureDatesRanges?.sortedWith(PromoActionsMapperMapComparator<DateTime>())?.map {
                    // A range with a null end keeps null millis; Gson leaves null fields out by
                    // default, so from 1000 to null is written with only from set.
                    Gson().toJson(PromoActionTrainDepartureDatesRangeDataEntity(it.from?.millis, it.to?.millis))
                }
        )
    }

    private fun map(data: PromoActionTrainDataEntity) = with(data) {
        PromoActionTrainDomainEntity(
                id, promoActionId, number, wagonType, departureStation, arrivalStation, additionalInfo,
                minimumPrice, departureDates?.map { DateTime(it) },
                departureDatesRanges?.map {
                    // Fields missing from the JSON come back null and stay null instead of
                    // becoming a DateTime.
                    val range = Gson().fromJson(it, PromoActionTrainDepartureDatesRangeDataEntity::class.java)
                    PromoActionTrainDepartureDatesRangeDomainEntity(range.from?.let { DateTime(it) }, range.to?.let { DateTime(it) })
                },
                null
        )
    }
}
