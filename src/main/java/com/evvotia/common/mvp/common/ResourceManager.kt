/*
 * Implementations supply the Resources and answer lookups by resource id: formatted strings built
 * from the varargs, string arrays, and colours.
 */
package com.evvotia.common.mvp.common

import android.content.res.Resources

/**
 * Access to the application's resources for classes that hold no Context (mappers, presenters,
 * error handling).
 */
interface ResourceManager {

    val resources: Resources

    fun getString(id: Int, vararg formatArgs: Any?): String

    fun getStringArray(id: Int): Array<String>

    /**
     * Null when the colour resource does not exist.
     */
    fun getColor(id: Int): Int?
}
