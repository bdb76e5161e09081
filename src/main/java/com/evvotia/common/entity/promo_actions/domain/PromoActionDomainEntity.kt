/*
 * Holds one promo action as a set of nullable fields: texts, picture and social links, an active
 * flag with a date window, a sort order, a promo code, and lists of trains and cities. The data
 * class gets Kotlin's generated structural equality, and it also adds a looser equals overload
 * that takes another entity of this type. Which one runs depends on how equals is called, so the
 * same pair of entities can be equal by one and unequal by the other.
 */
package com.evvotia.common.entity.promo_actions.domain

import com.evvotia.common.mvp.common.defaultValueIfNull
import org.joda.time.DateTime

/**
 * The overload's parameter is not Any?, so it does not override equals. The == operator,
 * collections and hash maps still use the generated equals and hashCode over all fields, sort
 * included. For example, two entities that differ only in name ("Sale" vs "SALE") and in which two
 * trains they list match by the overload but not by ==. Dates use Joda's equals, so the same
 * instant in two time zones does not match.
 */
data class PromoActionDomainEntity(
    val id: Long?,
    val name: String?,
    val mobilePictureURL: String?,
    val shortText: String?,
    val termsMobile: String?,
    val termsSite: String?,
    val active: Boolean?,
    val activeFrom: DateTime?,
    val activeTo: DateTime?,
    val sort: Int?,
    val alias: String?,
    val url: String?,
    val sitePictureURL: String?,
    val priceText: String?,
    val periodText: String?,
    val promoCode: String?,
    val additionalTerms: String?,
    val vkUrl: String?,
    val facebookUrl: String?,
    val instagramUrl: String?,
    val trains: List<PromoActionTrainDomainEntity>?,
    val cities: List<String>?
) {
    // Texts are compared ignoring case with null taken as the default value; sort is skipped, lists are compared by size only.
    fun equals(other: PromoActionDomainEntity): Boolean = (
        this.id == other.id
            && this.name.defaultValueIfNull().compareTo(other.name.defaultValueIfNull(), true) == 0
            && this.mobilePictureURL.defaultValueIfNull().compareTo(other.mobilePictureURL.defaultValueIfNull(), true) == 0
            && this.shortText.defaultValueIfNull().compareTo(other.shortText.defaultValueIfNull(), true) == 0
            && this.termsMobile.defaultValueIfNull().compareTo(other.termsMobile.defaultValueIfNull(), true) == 0
            && this.termsSite.defaultValueIfNull().compareTo(other.termsSite.defaultValueIfNull(), true) == 0
            && this.active == other.active
            && this.activeFrom == other.activeFrom
            && this.activeTo == other.activeTo
            && this.alias.defaultValueIfNull().compareTo(other.alias.defaultValueIfNull(), true) == 0
            && this.url.defaultValueIfNull().compareTo(other.url.defaultValueIfNull(), true) == 0
            && this.sitePictureURL.defaultValueIfNull().compareTo(other.sitePictureURL.defaultValueIfNull(), true) == 0
            && this.priceText.defaultValueIfNull().compareTo(other.priceText.defaultValueIfNull(), true) == 0
            && this.periodText.defaultValueIfNull().compareTo(other.periodText.defaultValueIfNull(), true) == 0
            && this.promoCode.defaultValueIfNull().compareTo(other.promoCode.defaultValueIfNull(), true) == 0
            && this.additionalTerms.defaultValueIfNull().compareTo(other.additionalTerms.defaultValueIfNull(), true) == 0
            && this.vkUrl.defaultValueIfNull().compareTo(other.vkUrl.defaultValueIfNull(), true) == 0
            && this.facebookUrl.defaultValueIfNull().compareTo(other.facebookUrl.defaultValueIfNull(), true) == 0
            && this.instagramUrl.defaultValueIfNull().compareTo(other.instagramUrl.defaultValueIfNull(), true) == 0
            && (this.trains?.size ?: 0) == (other.trains?.size ?: 0)
            && (this.cities?.size ?: 0) == (other.cities?.size ?: 0)
        )
}
