/*
 * Shows a non-cancelable, transparent-backed dialog whose text reports reward progress as a count
 * out of maxCount and can toggle a progress state, both through data binding. onCreate sets up the
 * window, creates a RewardedLoader, hides progress, gives each of the three buttons a listener
 * object built from this dialog, and renders the starting count. dismiss drops the loader
 * reference before closing.
 */
package com.torvetor.mods.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.torvetor.mods.R
import com.torvetor.mods.databinding.DialogRewardedBinding
import com.torvetor.mods.model.ads.RewardedLoader
import unnamed.DismissClickListener
import unnamed.PremiumClickListener
import unnamed.RewardedClickListener

class RewardedDialog(
    activity:FragmentActivity,
    lastRewardCount:Int,
    val maxCount:Int,
    val onRewardedCount:(Int) -> Unit,
    val onClickPremium:() -> Unit,
    val onCompleteAllRewarded:() -> Unit
) : Dialog(activity) {

    val activity:FragmentActivity = activity
    var loader:RewardedLoader? = null
    /**
     * Inflated at construction, so updateRewardText and showProgress work even before onCreate,
     * with no null checks.
     */
    val binding = DialogRewardedBinding.inflate(LayoutInflater.from(context))
    /**
     * Public and mutable, seeded from lastRewardCount; onCreate reads it for the first text.
     */
    var rewardCount = lastRewardCount

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // onCreate creates the loader, and dismiss sets it back to null.
        loader = RewardedLoader()
        showProgress(false)

        binding.btnClose.setOnClickListener(DismissClickListener(this@RewardedDialog))
        binding.btnByPremium.setOnClickListener(PremiumClickListener(this@RewardedDialog))
        binding.btnByRewarded.setOnClickListener(RewardedClickListener(this@RewardedDialog))
        updateRewardText(rewardCount, maxCount)
    }

    override fun dismiss() {
        loader = null
        super.dismiss()
    }

    fun updateRewardText(rewardCount:Int, maxCount:Int) {
        // With rewardCount 2 and maxCount 5, " 2/5" is appended to the localized prefix.
        val rewardText = context.getString(R.string.text_watch_video) + " $rewardCount/$maxCount"
        binding.rewardText = rewardText
        // Applies the new text at once instead of on the next frame.
        binding.executePendingBindings()
    }

    fun showProgress(isShow:Boolean) {
        binding.isProgress = isShow
        binding.executePendingBindings()
    }

    companion object {
        private const val defaultRewardCount = 0
    }
}
