package com.evvotia.common.entity.authorize.data.room

/**
 * Данные по авторизации
 */
data class AuthorityDataEntity(
    val id: Long,
    val token: String,
    val expires: Int,
    val refreshToken: String
)
