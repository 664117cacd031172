/*
 * Wires the tutorial controls to the pager each time its adapter changes: the dots indicator
 * follows the pager, the back button starts disabled, and each button gets a click listener bound
 * to the pager.
 */
package unnamed

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.torvetor.mods.ui.fragments.help.HelpFragment
import com.torvetor.mods.utils.enable

// Sets up the tutorial dots indicator and back/next buttons once the pager's adapter changes.
class TutorialPagerListener(private val fragment: HelpFragment, private val viewPager: ViewPager) : ViewPager.OnAdapterChangeListener {

    override fun onAdapterChanged(pager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
        // Each step does nothing when binding is null.
        fragment.binding?.dotsPagerIndicator?.attachTo(pager)
        fragment.binding?.btnBackTutorial?.setOnClickListener(SharedClickListener(viewPager, 1))
        fragment.binding?.btnBackTutorial?.enable(false)
        fragment.binding?.btnNextTutorial?.setOnClickListener(NextTutorialClickListener(viewPager))
    }
}
