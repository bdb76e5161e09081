/*
 * Loads every generated ViewBinding class of this package and inflates each one through its static
 * inflate into a FrameLayout parent. It collects one line for every binding whose inflate throws,
 * so a single run reports all broken layouts at once.
 */
package com.evvotia.common.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.evvotia.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    /** Every binding class of the build inflates its layout through its own inflate and bind. */
    @Test
    fun everyBindingFindsEachOfItsViewsInItsLayout() {
        // Each classpath root holding the package is listed as a directory and the file names are
        // merged, so a class present under several roots is loaded once.
        val names = javaClass.classLoader!!.getResources("com/evvotia/common/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }.distinct()
        val bindings = names.filter { it.endsWith("Binding.class") }
            .map { Class.forName("com.evvotia.common.databinding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
        assertTrue(bindings.isNotEmpty())
        // The app theme is applied so that layouts resolving theme attributes can inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val failures = bindings.mapNotNull { binding ->
            try {
                val parent = FrameLayout(inflater.context)
                // Picks the inflate that takes a parent. Three parameters mean inflater, parent
                // and attach flag, passed false; two mean a layout whose root merges into the
                // parent.
                val inflate = binding.methods.first { it.name == "inflate" && Modifier.isStatic(it.modifiers) && it.parameterCount > 1 }
                val result = if (inflate.parameterCount == 3) inflate.invoke(null, inflater, parent, false)
                else inflate.invoke(null, inflater, parent)
                (result as ViewBinding).root
                null
            } catch (e: InvocationTargetException) {
                // An exception thrown inside inflate or bind arrives wrapped, and its cause is
                // recorded with the class name. Any other exception fails the test at once.
                binding.simpleName + ": " + e.targetException
            }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
