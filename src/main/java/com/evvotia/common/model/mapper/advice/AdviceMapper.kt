/*
 * Converts advice tips through the data, domain and UI layers as extension functions. The domain
 * step merges a stored advice with its separate shown record.
 */
package com.evvotia.common.model.mapper.advice

import com.evvotia.common.api18.model.Tip
import com.evvotia.common.api18.model.Tips
import com.evvotia.common.entity.advice.data.room.AdviceDataEntity
import com.evvotia.common.entity.advice.data.room.AdviceShowDataEntity
import com.evvotia.common.entity.advice.domain.AdviceDomainEntity
import com.evvotia.common.entity.advice.ui.AdviceUiEntity

/**
 * A null Tips gives an empty list; a null element inside it throws NullPointerException.
 */
fun Tips?.toData(): List<AdviceDataEntity> = this?.map { tip ->
    tip!!.toData()
} ?: emptyList()


/**
 * A null receiver yields null, and isShown becomes false when dataShow is null.
 */
fun AdviceDataEntity?.toDomain(dataShow: AdviceShowDataEntity?): AdviceDomainEntity? = this?.run {
    AdviceDomainEntity(
            this.id,
            this.header,
            this.shortDescription,
            this.fullDescription,
            dataShow?.isShown ?: false,
            this.priority
    )
}

fun AdviceDomainEntity?.toUi(): AdviceUiEntity? = this?.run {
    AdviceUiEntity(
            this.id,
            this.header,
            this.shortDescription,
            this.fullDescription,
            this.isShown,
            this.priority
    )
}

/**
 * The tip's id is widened to Long for the stored entity.
 */
fun Tip.toData(): AdviceDataEntity = AdviceDataEntity(
        this.id.toLong(),
        this.header,
        this.shortDescription,
        this.fullDescription,
        this.sort
)
