/*
 * A click listener that sends MainActivity's navigation to the settings destination, whatever the
 * view or kind.
 */
package unnamed

import android.view.View
import com.torvetor.mods.R
import com.torvetor.mods.ui.activities.main.MainActivity

// The options button opens the settings screen.
class OptionsClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.navigateToDestination(R.id.nav_fragment_settings)
    }
}
