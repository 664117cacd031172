/*
 * Builds one ViewPager page per ItemTutorial by inflating ModelTutorialBinding, setting its item
 * and running pending bindings at once so the page is filled before it is added. The root view
 * doubles as the page key, and isViewFromObject compares by identity.
 */
package com.torvetor.mods.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.torvetor.mods.databinding.ModelTutorialBinding
import com.torvetor.mods.model.entities.ItemTutorial

class TutorialAdapter(private val list: List<ItemTutorial>): PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemBinding = ModelTutorialBinding.inflate(LayoutInflater.from(container.context))
        itemBinding.item = list[position]
        val itemView: View = itemBinding.root
        itemBinding.executePendingBindings()
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        (any as? ConstraintLayout)?.let { container.removeView(it) }
    }

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any
}
