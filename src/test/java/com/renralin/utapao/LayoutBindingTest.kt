/*
 * Checks that every generated view-binding class inflates its layout. It lists the classes in the
 * databinding folder on the test classpath and loads each one by name. Each class's static
 * inflate(LayoutInflater, ViewGroup, Boolean) is called by reflection with the inflater of a
 * themed activity. Failures are collected instead of thrown, so a single run reports every broken
 * layout with its chain of causes.
 */
package com.renralin.utapao

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    /** Every binding class in the build inflates its layout: each view it requires is there. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // A FragmentActivity, as the map's FragmentContainerView needs one to host its fragment.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The theme is set before any inflation, so layouts that refer to theme attributes can
        // resolve them.
        activity.setTheme(R.style.AppTheme)
        val inflater = activity.layoutInflater
        // Turning the resource URI into a File works only while the compiled classes sit in a
        // directory on the classpath, not inside a jar.
        val folder = File(javaClass.classLoader!!.getResource("com/renralin/utapao/databinding")!!.toURI())
        val bindings = folder.list()!!.filter { it.endsWith("Binding.class") }.sorted()
        // This guards against a wrong folder or filter: an empty list would make the final
        // assertion pass with nothing checked.
        assertTrue(bindings.size > 100)
        val failures = bindings.mapNotNull { file ->
            val binding = Class.forName("com.renralin.utapao.databinding." + file.removeSuffix(".class"))
            val inflate = binding.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            try {
                // There is no parent and attachToParent is false, so each layout inflates on its
                // own. Any exception inflate throws arrives wrapped in InvocationTargetException.
                // Other reflection errors are not caught and fail the test at once.
                inflate.invoke(null, inflater, null, false)
                null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "${binding.simpleName}: ${generateSequence(e.targetException) { it.cause }.joinToString(" <- ")}"
            }
        }
        // The expected value is the empty string, so a failure message shows every failing
        // binding, one per line.
        assertEquals("", failures.joinToString("\n"))
    }
}
