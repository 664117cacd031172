package com.torvetor.mods.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.torvetor.mods.databinding.DialogProgressBinding

class ProgressDialog(activity: FragmentActivity) : Dialog(activity) {

    /**
     * Stays null before onCreate, so setProgress is ignored until the dialog is first shown.
     */
    private var binding:DialogProgressBinding? = null

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogProgressBinding.inflate(LayoutInflater.from(context))
        setCancelable(false)
        setContentView(binding!!.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun dismiss() {
        // The binding is kept: a later show does not run onCreate again.
        super.dismiss()
    }

    fun setProgress(count:Int) {
        binding?.progressCount = count
        binding?.executePendingBindings()
    }
}
