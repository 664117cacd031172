/*
 * Exercises the settings screen inside MainActivity through its NavController. openSettings builds
 * the activity and clicks options, openRow clicks a row and waits for a destination id, and back
 * pops the back stack and waits for the settings rows to return. Each helper asserts that its wait
 * succeeded, so a test fails at the step that did not navigate. The tests check the help and info
 * destinations, the index argument that info receives, the info text and title, and the tutorial
 * pager's buttons.
 */
package com.torvetor.mods

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.torvetor.mods.model.api.ApiServer
import com.torvetor.mods.model.repositories.PreferencesRepository
import com.torvetor.mods.ui.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

class SettingsTest : AppTest() {

    /**
     * Set by openSettings. nav must not be read before that.
     */
    private lateinit var main: MainActivity

    /**
     * The controller is looked up again on every access from the current main.
     */
    private val nav get() = main.findNavController(R.id.nav_host_fragment)

    /** MainActivity with the settings screen opened by its options button. */
    private fun openSettings() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btn_options)!!.performClick()
        assertTrue(settle(3) { nav.currentDestination?.id == R.id.nav_fragment_settings })
    }

    /** Clicks a settings row and waits for [destination]. */
    private fun openRow(row: Int, destination: Int) {
        main.findViewById<View>(row)!!.performClick()
        assertTrue(settle(3) { nav.currentDestination?.id == destination })
    }

    /** Goes back to the settings screen and waits for its rows. */
    private fun back() {
        nav.popBackStack()
        // tv_help is one of the settings rows, so finding it shows that the settings view is back.
        assertTrue(settle(3) { main.findViewById<View>(R.id.tv_help) != null })
    }

    @Test
    fun eachSettingsRowOpensItsScreen() {
        openSettings()
        val rows = listOf(
            R.id.tv_help to -1, R.id.tv_terms_of_use to 0, R.id.tv_privacy_policy to 1, R.id.tv_subscription_info to 2
        )
        for ((row, index) in rows) {
            openRow(row, if (index < 0) R.id.nav_fragment_help else R.id.nav_fragment_info)
            // The info destination gets the row's index as an Int under raw_id_info_model_key.
            if (index >= 0) assertEquals(index, nav.currentBackStackEntry!!.arguments!!.getInt("raw_id_info_model_key"))
            back()
        }
    }

    @Test
    fun infoShowsRawTextAndTitleOfItsIndex() {
        openSettings()
        val rows = listOf(
            Triple(R.id.tv_terms_of_use, R.raw.terms_of_use, R.string.text_terms_of_use),
            Triple(R.id.tv_privacy_policy, R.raw.privacy_policy, R.string.text_privacy_policy),
            Triple(R.id.tv_subscription_info, R.raw.subscription_info, R.string.text_subscription_info)
        )
        for ((row, raw, title) in rows) {
            openRow(row, R.id.nav_fragment_info)
            val text = main.resources.openRawResource(raw).reader().readText()
            // The text is filled in asynchronously, so the test waits until it equals the whole
            // raw resource.
            assertTrue(settle(3) { main.findViewById<TextView>(R.id.tv_info)?.text?.toString() == text })
            // The activity title is set to the row's string.
            assertEquals(main.getString(title), main.title)
            back()
        }
    }

    @Test
    fun helpPagesStoredTutorialAndStepsWithinItsEnds() {
        // run returns the save, and the trailing blockingGet waits for it, so the help screen
        // finds the tutorial.
        GlobalContext.get().run { get<PreferencesRepository>().saveUtilsData(get<ApiServer>().fetchUtilsData().blockingGet()) }
            .blockingGet()
        openSettings()
        openRow(R.id.tv_help, R.id.nav_fragment_help)
        val pager = main.findViewById<ViewPager>(R.id.view_pager_tutorial)!!
        // The pager is expected to hold three tutorial pages built from the stored data.
        assertTrue(settle(3) { pager.adapter?.count == 3 })
        val back = main.findViewById<View>(R.id.btn_back_tutorial)!!
        val next = main.findViewById<View>(R.id.btn_next_tutorial)!!
        assertEquals("Choose an addon", pager.getChildAt(0).findViewById<TextView>(R.id.element_text)!!.text.toString())
        // On the first page back is disabled and next is enabled.
        assertFalse(back.isEnabled)
        assertTrue(next.isEnabled)
        // Two clicks reach the last page, index 2, where next becomes disabled.
        repeat(2) { next.performClick() }
        assertEquals(2, pager.currentItem)
        assertFalse(next.isEnabled)
        assertTrue(back.isEnabled)
        // One step back to page 1 enables both buttons.
        back.performClick()
        assertEquals(1, pager.currentItem)
        assertTrue(next.isEnabled && back.isEnabled)
    }
}
