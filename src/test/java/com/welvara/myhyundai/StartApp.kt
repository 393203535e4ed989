/*
 * Launches the app's launcher activity under Robolectric and prints the view tree under the
 * content root, one line per view. Each line gives the view's id entry name, whether it is shown,
 * any text, and for WebViews the last loaded URL and which of three bridge classes are registered.
 * Providers are started first, as on a real process start. The tree is walked depth first, with
 * two more spaces of indent per level.
 */
package com.welvara.myhyundai

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app here, with Robolectric as Android: it launches the manifest's launcher activity
 * and prints what the screen holds. Not a test (the name keeps it out of `mvn test`); run it with
 * `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        AppHost.startProviders()
        val app = RuntimeEnvironment.getApplication()
        // The manifest's launch intent decides which activity runs; the !! fails when no launcher
        // activity is declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // Idling the main looper runs work posted during setup, so the printed tree includes it.
        ShadowLooper.idleMainLooper()
        println("Launcher: ${launcher.name}")
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        print(root, "")
    }

    private fun print(view: View, indent: String) {
        // Views without an id print "-"; getResourceEntryName is only called when an id is set.
        val id = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else "-"
        val state = if (view.isShown) "shown" else "hidden"
        var extra = ""
        if (view is WebView) {
            val shadow = shadowOf(view)
            // Bridges are matched by the simple name of their class, not by the name they were
            // registered under.
            extra = " loaded=${shadow.lastLoadedUrl} interfaces=" +
                listOf("MyhyundaiWVBridge", "GAWebAppInterface", "HMGWebAppInterface").filter { name ->
                    shadowJsInterfaces(shadow).any { it.javaClass.simpleName == name }
                }
        }
        if (view is android.widget.TextView && view.text.isNotEmpty()) extra += " text=\"${view.text}\""
        println("$indent${view.javaClass.simpleName} id=$id $state$extra")
        // A WebView's own child views are not walked; only the ViewGroups of the layout are.
        if (view is ViewGroup && view !is WebView) {
            for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
        }
    }

    private fun shadowJsInterfaces(shadow: org.robolectric.shadows.ShadowWebView): Collection<Any> {
        // ShadowWebView keeps registered interfaces in a private map, read here by reflection; its
        // values are the bridge objects.
        val field = shadow.javaClass.getDeclaredField("javascriptInterfaces")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return (field.get(shadow) as Map<String, Any>).values
    }
}
