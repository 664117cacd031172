/*
 * Sets up process-wide state when the app starts. It may create an app-open ad loader, then starts
 * Koin with the five modules from the di package, then installs a global RxJava error handler. The
 * loader is held in a nullable field that other code reads through this Application instance.
 */
package com.torvetor.mods

import androidx.multidex.MultiDexApplication
import com.torvetor.mods.di.dataSourceModule
import com.torvetor.mods.di.localModule
import com.torvetor.mods.di.managersModule
import com.torvetor.mods.di.remoteModule
import com.torvetor.mods.di.viewModelModule
import com.torvetor.mods.model.ads.InitializerAds.Companion.isRussianCountry
import com.torvetor.mods.model.ads.admob.AppOpenAdMobLoader
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import unnamed.RxErrorHandler

class App : MultiDexApplication() {

    var appOpenManager: AppOpenAdMobLoader? = null

    override fun onCreate() {
        super.onCreate()

        // isRussianCountry() is checked once per process, so appOpenManager stays null when it
        // returns true, and every reader must null-check it.
        if(!isRussianCountry()){
            appOpenManager = AppOpenAdMobLoader(this)
        }

        // add Koin dependency injection library
        startKoin {
            // declare Android context
            androidContext(this@App)
            // set modules to include
            modules(
                listOf(
                    localModule,
                    remoteModule,
                    dataSourceModule,
                    managersModule,
                    viewModelModule
                )
            )
        }

        // set the global RxJava error handler
        RxJavaPlugins.setErrorHandler(RxErrorHandler.INSTANCE)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
