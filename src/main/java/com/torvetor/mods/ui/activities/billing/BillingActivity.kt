/*
 * Shows the premium subscription screen. It inflates a data-bound layout tied to BillingViewModel,
 * starts the button and glare animations, then passes a new BillingManager and the splash flag to
 * the view model. The view model ends the screen through one of two events. One sets an activity
 * result and finishes. The other opens MainActivity and finishes. Observers are registered before
 * start is called.
 */
package com.torvetor.mods.ui.activities.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.torvetor.mods.R
import com.torvetor.mods.databinding.ActivityBillingBinding
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.ui.activities.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class BillingActivity : AppCompatActivity() {

    companion object {

        private const val FROM_SPLASH = "ui.activities.billing.IS_FROM_SPLASH"

        /**
         * The flag decides how the screen ends: when true, closing opens MainActivity; when false,
         * closing returns a result code to the caller.
         */
        fun getStartIntent(context: Context, isFromSplash: Boolean): Intent {
            return Intent(context, BillingActivity::class.java).apply {
                putExtra(FROM_SPLASH, isFromSplash)
            }
        }

        fun start(context: Context, isFromSplash: Boolean) {
            context.startActivity(getStartIntent(context, isFromSplash))
        }
    }

    private val viewModel by viewModel<BillingViewModel>()

    private lateinit var binding: ActivityBillingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBillingBinding.inflate(LayoutInflater.from(this))
        // Setting the lifecycle owner lets layout expressions bound to the view model's LiveData
        // refresh while the activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setContentView(binding.root)

        val scaleAnimation: Animation =
            AnimationUtils.loadAnimation(this, R.anim.scale_in_out)
        binding.btnBilling.startAnimation(scaleAnimation)

        val glareAnimation: Animation =
            AnimationUtils.loadAnimation(this, R.anim.anim_glare_effect)
        binding.imgGlareEffect.startAnimation(glareAnimation)

        // The result is applied only when getContentIfNotHandled gives a non-null value; otherwise
        // the event is ignored.
        viewModel.finishAndSendResult.observe(this,
            Observer { event ->
                event?.getContentIfNotHandled()?.let { result ->
                    setResult(result)
                    finish()
                }
            })

        viewModel.openMainEvent.observe(this,
            Observer { event ->
                event?.getContentIfNotHandled()?.let {
                    MainActivity.start(this)
                    finish()
                }
            })

        val billingManager = BillingManager(this)

        // If the intent has no FROM_SPLASH extra, the default is true, so an intent not built by
        // getStartIntent acts as if it came from splash.
        viewModel.start(
            billingManager,
            intent.getBooleanExtra(FROM_SPLASH, true)
        )
    }
}
