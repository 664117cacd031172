/*
 * Gives every view model one way to run RxJava work, post main-thread runnables and send one-shot
 * UI events. Each runAsync overload passes its source through AsyncTransformer, subscribes with
 * the given callbacks and hands the Disposable to run(), which keeps it in a CompositeDisposable.
 * onCleared then removes pending handler work and disposes those subscriptions, so callbacks stop
 * once the view model is gone.
 */
package com.torvetor.mods.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvetor.mods.utils.AsyncTransformer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    /**
     * Bound to the main looper, so post and postDelayed run their runnables on the main thread
     * whichever thread calls them.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val disposables = CompositeDisposable()
    private val showMessageEvents = MutableLiveData<Event<Pair<Any, Boolean>>>()
    protected val changeStoragePermissionEvents = MutableLiveData<Event<Unit>>()
    private val clearFocusEvents = MutableLiveData<Event<Unit>>()

    override fun onCleared() {
        handlerClear()
        clearDisposables()
        super.onCleared()
    }

    fun <T : Any> runAsync(
        single: Single<T>,
        onResponse: (T) -> Unit,
        onError: (Throwable) -> Unit
    ) = run(
        single.compose(AsyncTransformer())
            .subscribe(
                { onResponse.invoke(it) },
                { onError.invoke(it) }
            )
    )

    /**
     * Errors go to an empty lambda and are dropped without notice.
     */
    fun <T : Any> runAsync(
        single: Single<T>,
        onResponse: (T) -> Unit
    ) = runAsync(single, onResponse, {})

    /**
     * onNext defaults to a no-op, so callers that only need completion can pass onError and
     * onComplete by name.
     */
    fun <T : Any> runAsync(
        observable: Observable<T>,
        onNext: (T) -> Unit = {},
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit
    ) = run(
        observable.compose(AsyncTransformer())
            .subscribe(
                { onNext.invoke(it) },
                { onError.invoke(it) },
                { onComplete.invoke() }
            )
    )

    fun runAsync(
        completable: Completable,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit = {}
    ) = run(
        completable.compose(AsyncTransformer<Any>())
            .subscribe(
                { onComplete.invoke() },
                { onError.invoke(it) }
            )
    )

    fun runAsync(
        completable: Completable,
        onComplete: () -> Unit = {}
    ) = runAsync(completable, onComplete, {})

    fun showSnackBar(stringId: Int, autoClose: Boolean = true) {
        // The payload is typed Any because it holds either a string resource id or literal text,
        // paired with whether the message should close on its own.
        this.showMessageEvents.postValue(Event(stringId to autoClose))
    }

    fun showSnackBar(text: String, autoClose: Boolean = true) {
        this.showMessageEvents.postValue(Event(text to autoClose))
    }

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelayed(runnable: Runnable, delay: Long) {
        handler.postDelayed(runnable, delay)
    }

    /**
     * With the default null, every pending runnable and message on this handler is removed.
     */
    fun handlerClear(runnable: Runnable? = null) {
        handler.removeCallbacksAndMessages(runnable)
    }

    fun run(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * clear() disposes each held subscription but leaves the container usable, so runAsync still
     * works afterwards.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    fun clearFocus() {
        clearFocusEvents.postValue(Event(Unit))
    }

    val showMessageEvent: LiveData<Event<Pair<Any, Boolean>>> get() = showMessageEvents
    val clearFocusEvent: LiveData<Event<Unit>> get() = clearFocusEvents
    val changeStoragePermission: LiveData<Event<Unit>> get() = changeStoragePermissionEvents
}
