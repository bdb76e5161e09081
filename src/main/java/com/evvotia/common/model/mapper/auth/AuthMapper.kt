/*
 * Turns an API token into the single stored authority record, which always gets id 1.
 */
package com.evvotia.common.model.mapper.auth

import com.evvotia.common.api18.model.Token
import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity

object AuthMapper {

    /**
     * Expiry is capped at Int.MAX_VALUE, so 3000000000 becomes 2147483647; a null authString or
     * refreshToken throws.
     */
    fun mapFromTokenToAuthInfo(token: Token?): AuthorityDataEntity? = token?.run {
        AuthorityDataEntity(
                id = 1L,
                token = this.authString!!,
                expires = if (this.authStringExpires.toLong() > Int.MAX_VALUE) Int.MAX_VALUE else this.authStringExpires.toLong().toInt(),
                refreshToken = this.refreshToken!!
        )
    }

}
