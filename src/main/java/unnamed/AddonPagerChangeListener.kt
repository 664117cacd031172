/*
 * Reattaches the fragment's dots pager indicator to the ViewPager each time that pager's adapter
 * is swapped, whatever the old and new adapters are.
 */
package unnamed

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.torvetor.mods.ui.fragments.addon.AddonFragment

class AddonPagerChangeListener(
    private val fragment: AddonFragment
) : ViewPager.OnAdapterChangeListener {

    override fun onAdapterChanged(
        viewPager: ViewPager,
        oldAdapter: PagerAdapter?,
        newAdapter: PagerAdapter?
    ) {
        // Does nothing while the fragment's binding or its indicator is null.
        fragment.binding?.dotsPagerIndicator?.attachTo(viewPager)
    }
}
