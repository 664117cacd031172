/*
 * When invoked, posts an Event(true) to the splash view model's nextEvent.
 */
package unnamed

import com.torvetor.mods.ui.Event
import com.torvetor.mods.ui.activities.splash.SplashViewModel

class PostSplashEvent(val model: SplashViewModel) : () -> Unit {
    override fun invoke() {
        model.nextEvent.postValue(Event(true))
    }
}
