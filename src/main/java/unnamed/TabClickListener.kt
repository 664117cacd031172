package unnamed

import android.view.View
import com.torvetor.mods.ui.activities.main.MainActivity

/**
 * Selects the tab at [position]: 0 is Fresh, 1 is Premium, 2 is Free.
 */
class TabClickListener(private val activity: MainActivity, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.selectTab(position)
    }
}
