/*
 * Wraps one private SharedPreferences file and exposes its reads and writes as RxJava Single or
 * Completable values. Each is built from a callable or action that receives this repository.
 * Nothing runs until subscription.
 */
package com.torvetor.mods.model.repositories

import android.content.Context
import android.content.SharedPreferences
import com.torvetor.mods.model.entities.UtilsData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import unnamed.BillingShowCountCallable
import unnamed.PreferencesUtilsLoader
import unnamed.SaveBillingShowAction
import unnamed.SaveUtilsDataCallable
import unnamed.SkinExistCallable

class PreferencesRepository(context: Context) {

    companion object {
        const val UTILS_DATA = "utils_data"
        const val BILLING_SHOW_START_COUNT = "billing_show_start_count"

        const val SHARED_PREFERENCE = "_preferences"

        const val SP_SKINS_VISIBLE = "skins_visible"
    }

    /**
     * The file is opened on the first getPreferences call, not at construction. lazy makes that
     * first access thread-safe. For example, package a.b gives the file a.b_preferences.
     */
    private val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(context.packageName.plus(SHARED_PREFERENCE), Context.MODE_PRIVATE)
    }

    fun chekExistingVisibleSkin(resourcePath: String?): Single<Boolean> =
        Single.fromCallable(SkinExistCallable(this, resourcePath, 2))

    fun getPreferences() = preferences.value

    fun getBillingShowCount(): Single<Int> = Single.fromCallable(BillingShowCountCallable(this))

    fun getUtilsData(): Single<UtilsData> = Single.fromCallable(PreferencesUtilsLoader(this))

    fun saveShowingBilling(): Completable = Completable.fromAction(SaveBillingShowAction(this))

    fun saveUtilsData(remoteData: UtilsData): Single<Boolean> =
        Single.fromCallable(SaveUtilsDataCallable(this, remoteData))
}
