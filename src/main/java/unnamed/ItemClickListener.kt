package unnamed

import android.view.View

import com.torvetor.mods.model.entities.MelonAddon

class ItemClickListener(val onClickItem: (item: MelonAddon) -> Unit, item: MelonAddon) :
    View.OnClickListener {

    val item: MelonAddon

    init {

        this.item = item

    }

    /**
     * The clicked view is ignored. The item fixed at construction is always passed.
     */
    override fun onClick(v: View?) {
        onClickItem(item)
    }

}
