/*
 * Answers string, string array and color lookups from the Context it is given. getColor reports a
 * missing id as null instead of throwing.
 */
package com.evvotia.common.mvp.common

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat

/**
 * ResourceManager over the Context it is built with (the application context in AppModule).
 */
class AndroidResourceManager(private val context: Context) : ResourceManager {

    override val resources: Resources
        get() = context.resources

    override fun getString(id: Int, vararg formatArgs: Any?): String =
        // Without arguments the text is returned as it is, so a literal % needs no escaping.
        if (formatArgs.isEmpty()) context.getString(id) else context.getString(id, *formatArgs)

    override fun getStringArray(id: Int): Array<String> = context.resources.getStringArray(id)

    /**
     * ContextCompat.getColor throws Resources.NotFoundException for an unknown id. Only that
     * exception becomes null; any other exception passes through.
     */
    override fun getColor(id: Int): Int? =
        try {
            ContextCompat.getColor(context, id)
        } catch (e: Resources.NotFoundException) {
            null
        }
}
