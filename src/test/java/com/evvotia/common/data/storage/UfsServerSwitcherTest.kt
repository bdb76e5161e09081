/*
 * Checks that a URL set through UfsServerSwitcher outlives the instance that set it, since every
 * step builds a new switcher on the same context, and that setting an empty URL brings the default
 * back.
 */
package com.evvotia.common.data.storage

import org.robolectric.RuntimeEnvironment
import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UfsServerSwitcherTest {

    @Test
    fun chosenServerIsKeptAndEmptyInputRestoresTheDefault() {
        val context = RuntimeEnvironment.getApplication() as Context
        // The default is read before anything is set, so the last assertion has a value to compare
        // against.
        val default = UfsServerSwitcher(context).currentSwaggerUrl

        assert(UfsServerSwitcher(context).setCurrentSwaggerUrl("http://127.0.0.1:8089/api18"))
        assertEquals("http://127.0.0.1:8089/api18", UfsServerSwitcher(context).currentSwaggerUrl)

        UfsServerSwitcher(context).setCurrentSwaggerUrl("")
        assertEquals(default, UfsServerSwitcher(context).currentSwaggerUrl)
    }
}
