/*
 * Plays the splash animation while the view model runs its startup work, and leaves navigation to
 * NextEventObserver when nextEvent fires. The activity creates the BillingManager that the
 * observer later reads. When no purchase is recorded, ads are initialized first and their
 * completion callback starts the view model; otherwise it starts at once.
 */
package com.torvetor.mods.ui.activities.splash

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torvetor.mods.databinding.ActivitySplashBinding
import com.torvetor.mods.model.ads.InitializerAds
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.utils.onCompleteAnimation
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    private val viewModel by viewModel<SplashViewModel>()
    /**
     * Stays null until onCreate assigns it; the observer's safe call treats null as not purchased.
     */
    var billingManager: BillingManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this

        setContentView(binding.root)

        viewModel.nextEvent.observe(this, NextEventObserver(this))

        billingManager = BillingManager(this)

        // Animation completion only sets a flag on the view model; it does not navigate.
        binding.lottieAnimationView.onCompleteAnimation {
            viewModel.onCompleteAnimation()
        }

        // The non-null assertion holds because the manager was assigned two steps earlier in this
        // method.
        if (billingManager!!.isPurchased) {
            viewModel.start()
        } else {
            InitializerAds(this).initialize {
                viewModel.start()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts playback on each return to the foreground unless it is already running.
        if (!binding.lottieAnimationView.isAnimating) {
            binding.lottieAnimationView.playAnimation()
        }
    }

    override fun onStop() {
        super.onStop()
        // Paused here, so the animation resumes from onResume rather than running while hidden.
        if (binding.lottieAnimationView.isAnimating) {
            binding.lottieAnimationView.pauseAnimation()
        }
    }
}
