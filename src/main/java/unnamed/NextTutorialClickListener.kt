package unnamed

import android.view.View
import androidx.viewpager.widget.ViewPager

// Moves the tutorial pager one page forward.
class NextTutorialClickListener(viewPager: ViewPager) : View.OnClickListener by SharedClickListener(viewPager, 0)
