/*
 * A single transformer, usable through compose on Observable, Single and Completable, that starts
 * upstream work on RxJava's io scheduler and delivers results on the Android main thread. The
 * Completable overload never uses T, so any type argument works there.
 */
package com.torvetor.mods.utils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

class AsyncTransformer<T : Any> : ObservableTransformer<T, T>, SingleTransformer<T, T>,
    CompletableTransformer {

    /**
     * subscribeOn picks the thread where the upstream work starts; observeOn then moves emissions,
     * so downstream operators and subscribers run on the main thread.
     */
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun apply(upstream: Completable): CompletableSource =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

}
