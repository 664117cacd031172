/*
 * Chains the splash startup steps through runAsync: a Completable built from ForceDeleteAction,
 * then the utils data fetch, then the addons fetch, each step continuing from its callbacks.
 * Success and failure of the first step run the same continuation, so the fetches start either
 * way. Paths that reach onComplete schedule HandleNextRunnable after 500 ms. nextEvent is the
 * LiveData that SplashActivity observes for navigation, and animationComplete records that the
 * animation has ended.
 */
package com.torvetor.mods.ui.activities.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvetor.mods.model.api.ApiServer
import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.model.repositories.DatabaseRepository
import com.torvetor.mods.model.repositories.PreferencesRepository
import com.torvetor.mods.ui.BaseFragmentViewModel
import com.torvetor.mods.ui.Event
import io.reactivex.rxjava3.core.Completable
import unnamed.FetchAddonsErrorAction
import unnamed.FetchUtilsErrorAction
import unnamed.FetchUtilsSuccessAction
import unnamed.ForceDeleteAction
import unnamed.HandleNextRunnable
import unnamed.ThrowableCallbackLambda
import unnamed.UnitCallbackLambda
import unnamed.SaveAddonsCallback

class SplashViewModel(
    val resources: ResourceManager,
    private val apiServer: ApiServer,
    val database: DatabaseRepository,
    val preferences: PreferencesRepository
) : BaseFragmentViewModel() {

    companion object {
        const val INITIAL_STATE = 0
    }

    var animationComplete = false
    private val nextEventLiveData = MutableLiveData<Event<Boolean>>()

    val nextEvent: MutableLiveData<Event<Boolean>>
        get() = nextEventLiveData

    /**
     * Shared end point of the chain; both the utils exit path and the addons success path invoke
     * it.
     */
    private val onComplete = {
        handleNext()
    }

    private fun handleNext() {
        // The runnable is given this view model and the number 4, and runs 500 ms after the call.
        postDelayed(HandleNextRunnable(this, 4), 500)
    }

    fun start() {
        // Utils data is loaded first, then the addons; either path ends in onComplete
        val invokeNext = {
            prepareUtilsData({ prepareAddons({ onComplete.invoke() }) }, { onComplete.invoke() })
        }
        // Both the success lambda and the error lambda wrap invokeNext, so an exception here does
        // not stop the fetches.
        val completable = Completable.fromAction(ForceDeleteAction(this))
        runAsync(completable, UnitCallbackLambda(invokeNext), ThrowableCallbackLambda(invokeNext))
    }

    private fun prepareAddons(onNext: () -> Unit) {
        runAsync(
            apiServer.fetchMelonAddons(),
            SaveAddonsCallback(this, onNext),
            FetchAddonsErrorAction(this)
        )
    }

    private fun prepareUtilsData(onNext: () -> Unit, onExit: () -> Unit) {
        runAsync(
            apiServer.fetchUtilsData(),
            FetchUtilsSuccessAction(this, onNext, onExit),
            FetchUtilsErrorAction(this)
        )
    }

    fun onCompleteAnimation() {
        // Called from the activity's animation listener; this class only stores the value.
        animationComplete = true
    }
}
