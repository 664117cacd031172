/*
 * Requests Android runtime permissions through Dexter for a FragmentActivity and reduces the
 * outcome to two callbacks: granted and permanently denied. obtainPermission handles one
 * permission and obtainPermissions handles a list. When Dexter asks for a rationale, both go
 * straight on to the system prompt, and both send Dexter errors to the permanent-denial callback
 * through PermissionErrorListener. The storage and camera helpers wrap these so that a permanent
 * denial opens a dialog offering settings, and that dialog's cancel button runs the caller's
 * callback.
 */
package com.torvetor.mods.utils

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.torvetor.mods.R
import unnamed.CancelClickListener
import unnamed.PermissionErrorListener
import unnamed.SettingsClickListener

/**
 * Each format string receives exactly one string argument. The title gets the name as given, while
 * the message gets it lowercased with "'s" added, so "Storage" fills the message as "storage's".
 */
private fun FragmentActivity.showPermissionsRationaleDialog(permissionName: String, onCancel: () -> Unit) {
    AlertDialog.Builder(this).apply {
        val messageTitle = getString(R.string.message_perms_settings_title)
        val message = getString(R.string.message_perms_settings_message)
        setTitle(String.format(messageTitle, permissionName))
        setMessage(String.format(message, permissionName.lowercase() + "'s"))
        setPositiveButton(getString(R.string.message_perms_pos_button), SettingsClickListener(this@showPermissionsRationaleDialog))
        setNegativeButton(getString(android.R.string.cancel), CancelClickListener(onCancel))
        show()
    }
}

fun FragmentActivity.obtainPermission(permission: String, onPermissionGranted: () -> Unit, onPermissionPermanentlyDenied: () -> Unit) {
    val permissionListener = object : PermissionListener {
        override fun onPermissionGranted(response: PermissionGrantedResponse) = onPermissionGranted()
        // A denial that is not permanent calls neither callback, so the caller hears nothing and
        // may ask again later.
        override fun onPermissionDenied(response: PermissionDeniedResponse) {
            if (response.isPermanentlyDenied) onPermissionPermanentlyDenied()
        }

        override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
            // Continuing the token lets Dexter go on to the system prompt without the app showing
            // its own rationale first.
            token?.continuePermissionRequest()
        }
    }

    Dexter.withContext(this).withPermission(permission)
        .withListener(permissionListener)
        .withErrorListener(PermissionErrorListener(onPermissionPermanentlyDenied))
        .check()
}

fun FragmentActivity.obtainPermissions(permission: List<String>, onPermissionGranted: () -> Unit, onPermissionPermanentlyDenied: () -> Unit) {
    val permissionListener = object : MultiplePermissionsListener {
        // A denial that is not permanent calls nothing here, like the single-permission form.
        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
            report?.let {
                // A full grant wins. A mix of granted and only temporarily denied permissions
                // calls nothing.
                if (it.areAllPermissionsGranted()) {
                    onPermissionGranted()
                } else if (it.isAnyPermissionPermanentlyDenied) {
                    onPermissionPermanentlyDenied()
                }
            }
        }

        override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
            token?.continuePermissionRequest()
        }
    }

    Dexter.withContext(this).withPermissions(permission)
        .withListener(permissionListener)
        .withErrorListener(PermissionErrorListener(onPermissionPermanentlyDenied))
        .check()
}

/**
 * Read and write storage are requested together, so the granted callback fires only when both are
 * granted. With the default no-op, cancelling the dialog just closes it.
 */
fun FragmentActivity.obtainStoragePermission(onPermissionGranted: () -> Unit, onPermissionPermanentlyDenied: () -> Unit = {}) {
    obtainPermissions(
        arrayListOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE),
        onPermissionGranted = {
            onPermissionGranted()
        }, onPermissionPermanentlyDenied = {
            showPermissionsRationaleDialog("Storage", onPermissionPermanentlyDenied)
        }
    )
}

fun FragmentActivity.obtainCameraPermission(onPermissionGranted: () -> Unit, onPermissionPermanentlyDenied: () -> Unit = {}) {
    obtainPermission(
        CAMERA, onPermissionGranted = {
            onPermissionGranted()
        },
        onPermissionPermanentlyDenied = {
            showPermissionsRationaleDialog("Camera", onPermissionPermanentlyDenied)
        })
}
