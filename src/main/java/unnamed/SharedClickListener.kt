package unnamed

import android.view.View
import androidx.viewpager.widget.ViewPager

// Tutorial pager step; kind 1 moves one page back, any other kind one page forward.
class SharedClickListener(private val viewPager: ViewPager, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        viewPager.currentItem = viewPager.currentItem + if (kind == 1) -1 else 1
    }
}
