/*
 * Carries one promo action's fields, nearly all nullable, and nests a converter that stores the
 * city list as a single string and rebuilds the list when read back.
 */
package com.evvotia.common.entity.promo_actions.data

import com.evvotia.common.model.data.storage.common.PropertyRoomConverter
import org.joda.time.DateTime

data class PromoActionDataEntity(
    val id: Long?,
    val name: String?,
    val mobilePictureURL: String?,
    val shortText: String?,
    val termsMobile: String?,
    val termsSite: String?,
    val active: Boolean?,
    val activeFrom: DateTime?,
    val activeTo: DateTime? = null,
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
    val trains: List<PromoActionTrainDataEntity>?,
    val cities: List<String>?
) {

    companion object {

        // Stores the city list as a comma-separated string.
        class CitiesConverter : PropertyRoomConverter<List<String>?, String?> {

            override fun convertToDatabaseValue(entityProperty: List<String>?): String? {
                // joinToString uses its default separator ", ", so ["A", "B"] becomes "A, B", and
                // a null list stays null.
                return entityProperty?.joinToString()
            }

            override fun convertToEntityProperty(databaseValue: String?): List<String>? {
                // Splitting on "," and trimming each piece undoes the joined form, so "A, B" gives
                // ["A", "B"]; a null value stays null.
                return databaseValue?.split(",")?.map { it.trim() }?.toMutableList()
            }

        }
    }
}
