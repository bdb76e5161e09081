package com.evvotia.mticketing.model.mapper.corporate

import com.evvotia.mticketing.entity.corporate.data.room.CorporateLeadDataEntity
import com.evvotia.mticketing.entity.corporate.domain.CorporateLeadDomainEntity
import com.evvotia.mticketing.entity.corporate.ui.CorporateLeadUiEntity

/*** ------------------------ domain <-> data mappers ------------------------ */

fun CorporateLeadDomainEntity.toData(): CorporateLeadDataEntity =
    CorporateLeadDataEntity(
        fio = this.fio,
        company = this.company,
        phone = this.phone,
        email = this.email,
        timezone = this.timezone
    )

/*** ------------------------ domain <-> ui mappers ------------------------ */

fun CorporateLeadUiEntity.toDomain(timezone: Int): CorporateLeadDomainEntity =
    CorporateLeadDomainEntity(
        fio = this.fio,
        company = this.company,
        phone = this.phone,
        email = this.email,
        timezone = timezone
    )
