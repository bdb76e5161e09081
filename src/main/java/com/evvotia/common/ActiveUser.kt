/*
 * Keeps one in-memory UserDataEntity; putUser replaces it, and getUser returns null until it is
 * set.
 */
package com.evvotia.common

import com.evvotia.common.entity.user.data.room.UserDataEntity

object ActiveUser {
    private var activeUser: UserDataEntity? = null
    fun getUser() = activeUser
    fun putUser(user: UserDataEntity?) {
        this.activeUser = user
    }
}
