/*
 * Data binding adapters that let layout XML attributes drive views: loading images, filling pagers
 * and recycler lists, toggling a progress animation, formatting times, and switching colours, text
 * style and enabled state. Each function is an extension on the view type it binds and runs
 * whenever its bound expression changes.
 */
package com.torvetor.mods.ui

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.button.MaterialButton
import com.torvetor.mods.R
import com.torvetor.mods.model.entities.ItemTutorial
import com.torvetor.mods.ui.adapters.AnyAdapter
import com.torvetor.mods.ui.adapters.PreviewAdapter
import com.torvetor.mods.ui.adapters.TutorialAdapter
import com.torvetor.mods.utils.enable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@BindingAdapter("image")
fun ImageView.setImageUrl(url: String?) {
    // A null url leaves whatever image the view already shows.
    url?.let { imageUrl ->
        Glide.with(this.context)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
    }
}

@BindingAdapter("tutorialItems")
fun ViewPager.setTutorialItems(list: List<ItemTutorial>?) {
    list?.let {
        this.adapter = TutorialAdapter(it)
    }
}

@BindingAdapter("pagerImages")
fun ViewPager.setPagerImages(list: List<String>?) {
    list?.let {
        this.adapter = PreviewAdapter(it)
    }
}

@BindingAdapter("lottieAnimationShow")
fun LottieAnimationView.setLottieAnimationShow(isProgress: Boolean) {
    // INVISIBLE rather than GONE keeps the animation's layout space, so surrounding views do not
    // shift when progress toggles.
    if (isProgress) {
        this.visibility = View.VISIBLE
        playAnimation()
    } else {
        pauseAnimation()
        this.visibility = View.INVISIBLE
    }
}

@SuppressLint("SimpleDateFormat")
@BindingAdapter("timeFormat")
fun TextView.setTimeFormat(time: Long) {
    // The value is taken as milliseconds already, unlike the timeStamp adapters below, which
    // multiply by 1000; ENGLISH keeps the output the same whatever the device locale.
    val formatter = SimpleDateFormat("HH:mm:ss dd-MM-yyyy", Locale.ENGLISH)
    val netDate = Date(time)
    this.text = formatter.format(netDate)
}

@BindingAdapter("imageFromId")
fun ImageView.setImageFromRes(id: Int) = this.setImageResource(id)

@BindingAdapter("percentText")
fun TextView.setPercentText(count: Int) {
    // Zero or negative counts leave the previous text in place; 42 shows as "42%".
    if (count > 0) {
        this.text = "$count%"
    }
}

@BindingAdapter("selectedBackground")
fun View.setSelectedBackground(isSelected: Boolean) =
    this.setBackgroundResource(if (isSelected) R.color.colorAccent else android.R.color.transparent)

@SuppressLint("SimpleDateFormat")
@BindingAdapter("timeStampDate")
fun AppCompatTextView.setTimeStampDate(
    timestamp: Long
) {
    val formatter = SimpleDateFormat("MMMM dd/yyyy", Locale.ENGLISH)
    // The timestamp is in seconds, so multiplying by 1000 gives the milliseconds Date expects; the
    // result is formatted in the device's default time zone.
    val netDate = Date(timestamp * 1000)

    this.text = formatter.format(netDate)
}

@SuppressLint("SimpleDateFormat")
@BindingAdapter("timeStampHour")
fun AppCompatTextView.setTimeStampHour(
    timestamp: Long
) {
    val formatter = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    val netDate = Date(timestamp * 1000)

    this.text = formatter.format(netDate)
}

@BindingAdapter("activate")
fun View.setActive(active: Boolean) {
    this.enable(active)
}

@BindingAdapter("underlineText")
fun AppCompatTextView.underlineText(isUnderline: Boolean) {
    // TextView.setTextSize(float) reads these as sp, so underlined text is drawn one sp larger.
    val textSize =
        if (isUnderline) 12
        else 11

    // Turning underline off sets the flags to 0 rather than clearing only the underline bit, so
    // any other paint flags are dropped too.
    val paintFlags = if (isUnderline) {
        this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        0
    }

    this.textSize = textSize.toFloat()
    this.paintFlags = paintFlags
}


@BindingAdapter("selectedTabBackgroundTint")
fun MaterialButton.setTabSelectedBackgroundTint(isSelected: Boolean) {
    setBackgroundColor(
        ContextCompat.getColor(
            this.context,
            if (isSelected) R.color.colorAccent else R.color.colorHint
        )
    )
}

@BindingAdapter("textFromId")
fun TextView.setTextFromId(resId: Int) {
    this.text = this.context.getString(resId)
}

@BindingAdapter("recyclerItems")
fun RecyclerView.setRecyclerItems(list: List<@JvmWildcard Any>?) {
    // Only an AnyAdapter receives the list; with any other adapter, or none yet, the call does
    // nothing.
    list?.let {
        (this.adapter as? AnyAdapter)?.submitList(it)
    }
}
