/*
 * Models the rows of a promo details list as a sealed hierarchy, where each subclass passes its
 * own fixed PromoDetailsViewType to the base constructor so the row kind can be read from type
 * alone.
 */
package com.evvotia.common.view.pages.promo_actions.adapter

import com.evvotia.common.entity.promo_actions.domain.PromoActionTrainDomainEntity

/**
 * Because the class is sealed, a when over its subclasses is exhaustive, and only subclasses set
 * type.
 */
sealed class PromoDetailsViewModel(val type: PromoDetailsViewType) {

    /**
     * Here collapse is the only var, so it can be toggled in place while the other fields stay
     * fixed.
     */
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
        val additionalTerms: String?,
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
