/*
 * Picks the splash screen's next activity when the view model posts an event, then finishes the
 * splash. A recorded purchase always opens the main screen; otherwise a true event opens the
 * billing screen and false opens the main screen.
 */
package com.torvetor.mods.ui.activities.splash

import androidx.lifecycle.Observer
import com.torvetor.mods.ui.Event
import com.torvetor.mods.ui.activities.billing.BillingActivity
import com.torvetor.mods.ui.activities.main.MainActivity
import com.torvetor.mods.utils.getApp

class NextEventObserver(private val activity: SplashActivity) : Observer<Event<Boolean>> {

    override fun onChanged(event: Event<Boolean>?) {
        // Returns when the event is null or its content yields null, so nothing navigates or
        // finishes on that delivery.
        val isTrial = event?.contentIfNotHandled ?: return
        if (activity.billingManager?.isPurchased == true) {
            MainActivity.start(activity)
        } else if (isTrial) {
            // The app-open manager is only touched on the billing branch; a null manager skips the
            // call.
            activity.getApp().appOpenManager?.blocking()
            BillingActivity.start(activity, true)
        } else {
            MainActivity.start(activity)
        }
        activity.finish()
    }
}
