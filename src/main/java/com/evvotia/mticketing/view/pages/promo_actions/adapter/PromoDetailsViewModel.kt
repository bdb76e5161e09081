/*
 * Models the rows of a promo details list as one sealed hierarchy: each subclass passes its own
 * PromoDetailsViewType to the parent constructor, so code holding the base type can branch on type
 * and then cast to the matching subclass. Display fields are read-only, while the collapse or
 * expand flag is a var that can be toggled in place.
 */
package com.evvotia.mticketing.view.pages.promo_actions.adapter

import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionTrainDomainEntity

sealed class PromoDetailsViewModel(
    val type: PromoDetailsViewType
) {
    data class PromoDetailsHeaderViewModel(
        val mobilePictureURL: String?,
        val price: String?,
        val name: String?,
        val period: String?,
        var collapse: Boolean
    ) : PromoDetailsViewModel(PromoDetailsViewType.DETAILS_HEADER_VIEW_TYPE)

    data class PromoDetailsInfoViewModel(
        val name: String?,
        val isActive: Boolean,
        val url: String?,
        val vkUrl: String?,
        val facebookUrl: String?,
        val instagramUrl: String?,
        val shortText: String?,
        val termsMobile: String?,
        val promoCode: String?,
        val showBuyBth: Boolean,
        val additionalTerms : String?,
        val price: String?,
        var collapse: Boolean
    ) : PromoDetailsViewModel(PromoDetailsViewType.DETAILS_INFO_VIEW_TYPE)

    data class PromoDetailsSearchDirectionViewModel(
        val filter: String?,
        val showNoDirections: Boolean,
        var collapse: Boolean
    ) : PromoDetailsViewModel(PromoDetailsViewType.SEARCH_DIRECTION_TRAIN_VIEW_TYPE)

    data class PromoDetailsDirectionTrainViewModel(
        val train: PromoActionTrainDomainEntity,
        val bgResource: Int,
        val divVisible: Boolean,
        var expand: Boolean
    ) : PromoDetailsViewModel(PromoDetailsViewType.DIRECTION_TRAIN_VIEW_TYPE)
}
