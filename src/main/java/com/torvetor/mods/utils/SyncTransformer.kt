/*
 * Provides one transformer that can be used with compose on Observable, Single and Completable,
 * and moves both subscription and downstream delivery onto RxJava's io scheduler.
 */
package com.torvetor.mods.utils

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

/**
 * Because observeOn also targets io, subscribers receive results on an io thread and not the main
 * thread, so any UI work in them needs its own switch.
 */
class SyncTransformer<T : Any> : ObservableTransformer<T, T>, SingleTransformer<T, T>, CompletableTransformer {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
    }

    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
    }

    override fun apply(upstream: Completable): CompletableSource {
        return upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
    }
}
