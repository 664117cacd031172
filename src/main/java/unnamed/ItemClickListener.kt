/*
 * Binds one item to a callback, which receives that item on every view click.
 */
package unnamed

import android.view.View

import com.torvetor.mods.model.entities.MelonAddon

class ItemClickListener(val onClickItem: (item: MelonAddon) -> Unit, val item: MelonAddon) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        onClickItem(item)
    }

}
