/*
 * Receives a shuffled list and posts it unchanged to the addons view model.
 */
package unnamed

import com.torvetor.mods.ui.fragments.AddonsViewModel

class ShuffleResultHandler(private val model: AddonsViewModel): (ArrayList<Any>) -> Unit {

    override fun invoke(shuffledList: ArrayList<Any>) {
        model.postAddons(shuffledList)
    }
}
