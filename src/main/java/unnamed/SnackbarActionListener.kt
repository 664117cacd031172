/*
 * Runs the action callback with Unit, then dismisses the snackbar whose action button was clicked.
 */
package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarActionListener(private val snackbar: Snackbar, private val onAction: (Unit) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        onAction(Unit)
        snackbar.dismiss()
    }
}
