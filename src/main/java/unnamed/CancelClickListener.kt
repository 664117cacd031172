/*
 * Dialog button handler: it cancels the dialog, then runs the given onCancel action.
 */
package unnamed

import android.content.DialogInterface

class CancelClickListener(private val onCancel: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        onCancel()
    }
}
