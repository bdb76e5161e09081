/*
 * Immutable record holding an id, a token, an expiry value and a refresh token.
 */
package com.evvotia.mticketing.entity.authorize.data.room

data class AuthorityDataEntity(
    val id: Long,
    val token: String,
    val expires: Int,
    val refreshToken: String
)
