/*
 * Declares the Koin graph that App.onCreate loads. Storage repositories are singletons, the API
 * server and ResourceManager are built fresh on each injection, and the view models are scoped to
 * their owners. Each get() is resolved by type when the object is created, so every constructor
 * parameter type needs a definition in some loaded module. Context comes from
 * androidContext(this@App).
 */
package com.torvetor.mods.di

import android.content.Context
import com.torvetor.mods.model.api.RetrofitFactory
import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.model.repositories.DatabaseRepository
import com.torvetor.mods.model.repositories.PreferencesRepository
import com.torvetor.mods.ui.activities.billing.BillingViewModel
import com.torvetor.mods.ui.activities.main.MainViewModel
import com.torvetor.mods.ui.activities.splash.SplashViewModel
import com.torvetor.mods.ui.fragments.addon.AddonViewModel
import com.torvetor.mods.ui.fragments.free.FreeViewModel
import com.torvetor.mods.ui.fragments.fresh.FreshViewModel
import com.torvetor.mods.ui.fragments.help.HelpViewModel
import com.torvetor.mods.ui.fragments.info.InfoViewModel
import com.torvetor.mods.ui.fragments.premium.PremiumViewModel
import com.torvetor.mods.ui.fragments.settings.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Provide repositories that contain the data to our data source
val dataSourceModule = module {

}

// Local storage providers
val localModule = module {
    // single keeps one repository for the life of the Koin context, so passing applicationContext
    // keeps it from holding a shorter-lived context.
    single { DatabaseRepository(get<Context>().applicationContext) }
    single { PreferencesRepository(get<Context>().applicationContext) }
}

// Retrofit provider
val remoteModule = module {
    // factory calls createApiServer() again on each injection, so nothing is cached here.
    factory { RetrofitFactory.createApiServer() }
}

// Managers module
val managersModule = module {
    // factory gives each injection point its own ResourceManager.
    factory { ResourceManager(get<Context>().applicationContext) }
}

// View models provider
val viewModelModule = module {
    viewModel(definition = SplashViewModelDefinition.instance)
    viewModel(definition = MainViewModelDefinition.instance)
    viewModel(definition = SettingsViewModelDefinition.instance)
    viewModel(definition = InfoViewModelDefinition.instance)
    viewModel(definition = HelpViewModelDefinition.instance)
    // Each get() infers its type from the constructor parameter. A missing definition fails only
    // when this view model is first requested.
    viewModel { BillingViewModel(get(), get()) }

    viewModel { FreeViewModel(get(), get()) }
    viewModel { FreshViewModel(get(), get()) }
    viewModel { PremiumViewModel(get(), get()) }

    // The explicit type arguments show that this view model draws on ResourceManager and
    // DatabaseRepository, both declared above.
    viewModel { AddonViewModel(get<ResourceManager>(), get<DatabaseRepository>()) }
}
