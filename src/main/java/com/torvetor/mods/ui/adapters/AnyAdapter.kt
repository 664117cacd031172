/*
 * Shows addon entries, AdMob native ads and Yandex native ads in one RecyclerView list, followed
 * by a single loading footer row. submitList lets DiffUtil compare old and new items through
 * AnyDiffCallback, then copies the new items into the adapter's own list. getItemViewType maps
 * each element's runtime class to a view-type number, and onCreateViewHolder and onBindViewHolder
 * use that number and the holder class to pick and fill a layout. The isLoading flag is read only
 * when a progress row is bound, so changing it re-binds just the last position.
 */
package com.torvetor.mods.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.torvetor.mods.databinding.ItemAdMobBinding
import com.torvetor.mods.databinding.ItemAddonBinding
import com.torvetor.mods.databinding.ItemProgressBinding
import com.torvetor.mods.databinding.ItemYandexNativeBinding
import com.torvetor.mods.model.entities.MelonAddon
import unnamed.ItemClickListener

@SuppressLint("NotifyDataSetChanged")
class AnyAdapter(private val onClickItem: (MelonAddon) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Elements of any class are accepted; anything that is not one of the three known classes gets
     * view type 1 and is shown with the progress layout.
     */
    private val items = ArrayList<Any>()
    var isLoading = false
        set(value) {
            // Only a real change triggers a re-bind; the footer always sits at itemCount-1, so
            // with 5 items it is position 5.
            if (field != value) {
                field = value
                notifyItemChanged(itemCount-1)
            }
        }

    // One extra position at the end holds the loading footer.
    override fun getItemCount(): Int = items.size + 1
    override fun getItemViewType(position: Int): Int {
        // The footer index equals items.size, so it is checked before getItem, which would
        // otherwise read past the end of items.
        if (position == items.size) return 1
        return when(getItem(position)) {
            is MelonAddon -> 2
            is NativeAd -> 3
            is com.yandex.mobile.ads.nativeads.NativeAd -> 4
            else -> 1
        }
    }

    fun getItem(position: Int): Any = items[position]

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(items: List<Any>) {
        // The diff is computed before clear, because AnyDiffCallback holds a reference to
        // this.items itself rather than a copy of it.
        val diff = DiffUtil.calculateDiff(AnyDiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        diff.dispatchUpdatesTo(this)
        // Re-binds every row, footer included, on top of the per-item updates the diff has just
        // dispatched.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // These numbers match getItemViewType: 2 is an addon, 3 an AdMob ad, 4 a Yandex ad,
            // and 1 or any other value gets the progress footer.
            2 -> AddonViewHolder.from(parent)
            3 -> AdMobViewHolder.from(parent)
            4 -> YandexNativeViewHolder.from(parent)
            else -> ProgressViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class picks the branch, and each branch casts getItem(position) to the
        // class that produced that holder's view type.
        if (holder is AddonViewHolder) {
            val item = getItem(position) as MelonAddon
            // A new listener carrying this item is set on every bind, so a recycled row reports
            // the addon it now shows.
            holder.binding.root.setOnClickListener(ItemClickListener(onClickItem, item))
            holder.binding.addon = item
            holder.binding.executePendingBindings()
        } else if (holder is AdMobViewHolder) {
            val ad = getItem(position) as NativeAd
            // Only the first image is used; if that entry is null, the safe call yields null and
            // toString turns it into the text "null".
            holder.binding.imageUrl = ad.images[0]?.uri.toString()
            holder.binding.title = ad.headline
            // The image and title views are registered with the ad container, and the whole
            // container is made the call-to-action view, before the ad itself is assigned.
            holder.binding.adContainer.also {
                it.imageView = holder.binding.imgView
                it.headlineView = holder.binding.tvTitle
                it.callToActionView = it
                it.nativeAd = ad
            }
            holder.binding.executePendingBindings()
        } else if (holder is YandexNativeViewHolder) {
            val item = getItem(position) as com.yandex.mobile.ads.nativeads.NativeAd
            holder.bind(item)
        } else if (holder is ProgressViewHolder) {
            // For the footer, position 0 means items is empty, so the spinner shows only while
            // loading with at least one item in the list.
            holder.bind(position != 0 && isLoading)
        }
    }


    class AddonViewHolder(val binding: ItemAddonBinding): RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * The view is inflated with attachToRoot false because RecyclerView adds item views to
             * the parent itself.
             */
            fun from(parent: ViewGroup): AddonViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemAddonBinding.inflate(layoutInflater, parent, false)
                return AddonViewHolder(binding)
            }
        }
    }

    class AdMobViewHolder(val binding: ItemAdMobBinding): RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): AdMobViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemAdMobBinding.inflate(layoutInflater, parent, false)
                return AdMobViewHolder(binding)
            }
        }
    }

    /**
     * The private constructor leaves from as the only way to create this holder.
     */
    class ProgressViewHolder private constructor(val binding: ItemProgressBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(isLoading: Boolean) {
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        companion object {
            fun from(parent: ViewGroup): ProgressViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemProgressBinding.inflate(layoutInflater, parent, false)
                return ProgressViewHolder(binding)
            }
        }
    }

    class YandexNativeViewHolder(val binding: ItemYandexNativeBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: com.yandex.mobile.ads.nativeads.NativeAd) {
            binding.tvTitle.text = item.adAssets.title
            binding.imgView.setAd(item)
        }

        companion object {
            fun from(parent: ViewGroup): YandexNativeViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemYandexNativeBinding.inflate(layoutInflater, parent, false)
                return YandexNativeViewHolder(binding)
            }
        }
    }


    /**
     * Decides item identity by addon id, or by an ad's headline or title plus its call to action,
     * and decides contents by the addon resource or the ad body fields.
     */
    inner class AnyDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oi = oldList[oldItemPosition]
            val ni = newList[newItemPosition]
            // Only pairs of the same known class are compared; a pair of different classes, or of
            // unknown classes, falls through to true.
            if (oi is MelonAddon && ni is MelonAddon) {
                if (oi.id != ni.id)
                    return false
            } else if (oi is NativeAd && ni is NativeAd) {
                if (oi.headline != ni.headline || oi.callToAction != ni.callToAction)
                    return false
            } else if (oi is com.yandex.mobile.ads.nativeads.NativeAd && ni is com.yandex.mobile.ads.nativeads.NativeAd) {
                if (oi.adAssets.title != ni.adAssets.title || oi.adAssets.callToAction != ni.adAssets.callToAction)
                    return false
            }
            return true
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oi = oldList[oldItemPosition]
            val ni = newList[newItemPosition]
            if (oi is MelonAddon && ni is MelonAddon) {
                if (oi.resource != ni.resource)
                    return false
            } else if (oi is NativeAd && ni is NativeAd) {
                // The safe call on icon makes two AdMob ads without icons count as equal on that
                // field.
                if (oi.body != ni.body || oi.icon?.uri != ni.icon?.uri)
                    return false
            } else if (oi is com.yandex.mobile.ads.nativeads.NativeAd && ni is com.yandex.mobile.ads.nativeads.NativeAd) {
                if (oi.adAssets.body != ni.adAssets.body || oi.adAssets.title != ni.adAssets.title)
                    return false
            }
            return true
        }

    }
}
