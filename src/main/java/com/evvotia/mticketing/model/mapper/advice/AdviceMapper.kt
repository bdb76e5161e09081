/*
 * Converts advice tips from API form to Room data, then to domain and UI forms. Null input passes
 * through as null, or as an empty list for collections.
 */
package com.evvotia.mticketing.model.mapper.advice

import com.evvotia.mticketing.api18.model.Tip
import com.evvotia.mticketing.api18.model.Tips
import com.evvotia.mticketing.entity.advice.data.room.AdviceDataEntity
import com.evvotia.mticketing.entity.advice.data.room.AdviceShowDataEntity
import com.evvotia.mticketing.entity.advice.domain.AdviceDomainEntity
import com.evvotia.mticketing.entity.advice.ui.AdviceUiEntity

fun Tips?.toData(): List<AdviceDataEntity> =
        this?.map { it.toData() }
                ?: emptyList()

/**
 * Merges an advice record with its separate show record. When there is no show record, the advice
 * counts as not yet shown.
 */
fun AdviceDataEntity?.toDomain(dataShow: AdviceShowDataEntity?): AdviceDomainEntity? =
        this?.run {
            AdviceDomainEntity(
                    id,
                    header,
                    shortDescription,
                    fullDescription,
                    dataShow?.isShown ?: false,
                    priority
            )
        }

fun AdviceDomainEntity?.toUi(): AdviceUiEntity? =
        this?.run {
            AdviceUiEntity(
                    id,
                    header,
                    shortDescription,
                    fullDescription,
                    isShown,
                    priority
            )
        }

/**
 * Widens the API id to Long and copies the other fields in order, with sort taking the last
 * constructor slot.
 */
fun Tip.toData(): AdviceDataEntity =
        AdviceDataEntity(id.toLong(), header, shortDescription, fullDescription, sort)
