/*
 * Extension helpers for Android views, activities and contexts: dimming disabled views, finding
 * this process's name, measuring usable screen width, sharing a file through a FileProvider URI,
 * showing snackbars, requesting media scans, and adapting Lottie and ViewPager listener interfaces
 * to single lambdas. Most helpers stand alone; share gets its URI from getProviderFileUri, and
 * showSnackBar with autoClose false goes through showSnackBarAction with an empty action.
 */
package com.torvetor.mods.utils

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar
import com.torvetor.mods.App
import com.torvetor.mods.R

import java.io.File

import unnamed.SnackbarActionListener

fun View.enable(enable: Boolean) {
    isEnabled = enable
    // A disabled view is drawn at half opacity, so its state is visible as well as enforced.
    alpha = if (enable) 1f else 0.5f
}

fun Context.getProcessName(): String? {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    // Returns the name of the running process whose pid matches this one; if none matches, the
    // loop ends and null is returned.
    manager.runningAppProcesses.forEach {
        if (it.pid == android.os.Process.myPid()) {
            return it.processName
        }
    }

    return null
}

/**
 * On API 30 and above this is the window width minus the left and right system-bar insets, e.g.
 * 1080 wide with a 48-pixel right inset gives 1032; older releases report the default display's
 * widthPixels instead.
 */
fun Activity.getScreenWidthPixels(): Int = if (Build.VERSION.SDK_INT >= 30) {
    val windowMetrics = windowManager.currentWindowMetrics
    // Insets are read ignoring visibility, so bars that are currently hidden are still subtracted.
    val insets = windowMetrics.windowInsets
        .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
    windowMetrics.bounds.width() - insets.left - insets.right
} else {
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    outMetrics.widthPixels
}

@SuppressLint("QueryPermissionsNeeded")
fun FragmentActivity.share(file: File, title: String = "", description: String = "") {
    // When no URI comes back, nothing is shared.
    getProviderFileUri(file)?.let {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // The read grant lets the receiving app open the content URI that is passed as both
            // data and stream.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addCategory(Intent.CATEGORY_DEFAULT)
            setDataAndType(it, "file/*")
            putExtra(Intent.EXTRA_STREAM, it)
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, description)
        }
        // The chooser is started only when some activity resolves the intent, which avoids
        // ActivityNotFoundException on devices with no handler.
        shareIntent.resolveActivity(packageManager)
            ?.let { startActivity(Intent.createChooser(shareIntent, "Share ${file.name}")) }
    }
}

fun View.showSnackBar(message: String, autoClose: Boolean = true) {
    if (autoClose) {
        Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
    } else {
        showSnackBarAction(message, "Ok") {}
    }
}

// The same as root.showSnackBar(message, autoClose); autoClose false keeps it until "Ok".
@JvmName("showSnackBarOn")
fun showSnackBar(root: View, message: String, autoClose: Boolean = true) = root.showSnackBar(message, autoClose)

/**
 * The snackbar is indefinite, so it stays on screen until its action is used or it is dismissed;
 * the action listener receives both the snackbar and the callback.
 */
fun View.showSnackBarAction(message: String, actionText: String, onAction: (Unit) -> Unit) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
    snackbar.setAction(actionText, SnackbarActionListener(snackbar, onAction))
    // If the layout has no view with this id, the five-line limit is not applied.
    snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 5
    snackbar.show()
}

/**
 * Throws ClassCastException if the application object is not an App.
 */
fun FragmentActivity.getApp(): App = applicationContext as App

/**
 * The authority is the package name plus ".provider" and must match the FileProvider declared for
 * the app.
 */
fun Context.getProviderFileUri(file: File): Uri? =
    FileProvider.getUriForFile(this, "$packageName.provider", file)

fun Context.mediaScannerScanFile(file: File) =
    mediaScannerScanFiles(arrayOf(file.absolutePath))

fun Context.mediaScannerScanFiles(paths: Array<String>) {
    // No MIME types and no completion callback are passed, so the caller is not told when the scan
    // finishes.
    MediaScannerConnection.scanFile(this, paths, null, null)
}

/**
 * Each call adds another listener, so calling it twice on one view runs both callbacks at every
 * animation end.
 */
fun LottieAnimationView.onCompleteAnimation(onComplete: () -> Unit) =
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            onComplete()
        }

        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationStart(animation: Animator) = Unit

    })

/**
 * Like onCompleteAnimation, every call adds a further listener rather than replacing an earlier
 * one.
 */
fun ViewPager.onPageSelectedCallback(onSelected: (Int) -> Unit) =
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = Unit

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        override fun onPageSelected(position: Int) {
            onSelected(position)
        }
    })
