/*
 * Pages through a list of image URLs in a ViewPager, inflating a preview_item layout for each page
 * and loading its URL into the page image with Glide and a cross-fade. The inflated view is both
 * added to the container and returned as the page key, so isViewFromObject matches a page by
 * identity.
 */
package com.torvetor.mods.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.torvetor.mods.R

class PreviewAdapter(private val list: List<String>): PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val itemView = LayoutInflater.from(context).inflate(R.layout.preview_item, container, false)
        val imageView = itemView.findViewById<ImageView>(R.id.pager_item_image)!!
        Glide.with(context)
            .load(list[position])
            .transition(DrawableTransitionOptions().crossFade())
            .into(imageView)
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        (any as? ImageView)?.let { container.removeView(it) }
    }

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any
}
