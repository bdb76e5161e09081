/*
 * isMticketing always returns true, so isSapsan always returns false.
 */
package com.evvotia.common

object AppId {
    fun isMticketing(): Boolean{
        return true
    }

    fun isSapsan(): Boolean {
        return !isMticketing()
    }

}
