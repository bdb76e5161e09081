/*
 * Turns an API token into a stored authority record, or into null when there is no token.
 */
package com.evvotia.mticketing.model.mapper.auth

import com.evvotia.mticketing.api18.model.Token
import com.evvotia.mticketing.entity.authorize.data.room.AuthorityDataEntity

object AuthMapper {
    fun mapFromTokenToAuthInfo(token: Token?): AuthorityDataEntity? =
            token?.run {
                // Every token gets id 1. An expiry above Int.MAX_VALUE, such as 3000000000, is
                // clamped to Int.MAX_VALUE instead of wrapping on toInt.
                AuthorityDataEntity(
                        id = 1,
                        token = authString,
                        expires = if (authStringExpires.toLong() > Int.MAX_VALUE) Int.MAX_VALUE else authStringExpires.toLong().toInt(),
                        refreshToken = refreshToken)
            }
}
