package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.torvetor.mods.ui.activities.main.MainActivity

/**
 * Hands each new destination to the view model, which drives the tab bar and toolbar icons, and
 * shows the destination's label as the title until its screen sets its own.
 */
class DestinationChangedListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.viewModel.onDestinationChangedFragment(destination)
        destination.label?.let { activity.title = it }
    }
}
