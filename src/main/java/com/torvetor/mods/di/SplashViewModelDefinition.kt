/*
 * Koin factory for SplashViewModel: invoke resolves four dependencies from the scope in
 * constructor order, ResourceManager, ApiServer, DatabaseRepository and PreferencesRepository, and
 * ignores the parameters.
 */
package com.torvetor.mods.di

import com.torvetor.mods.model.api.ApiServer
import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.model.repositories.DatabaseRepository
import com.torvetor.mods.model.repositories.PreferencesRepository
import com.torvetor.mods.ui.activities.splash.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SplashViewModelDefinition : (Scope, DefinitionParameters) -> SplashViewModel {


	/**
	 * All four types must be registered in the scope, or resolution fails before the view model is
	 * built.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashViewModel {
		return SplashViewModel(
			scope.get(ResourceManager::class),
			scope.get(ApiServer::class),
			scope.get(DatabaseRepository::class),
			scope.get(PreferencesRepository::class)
		)
	}
	companion object {
		val instance = SplashViewModelDefinition()
	}

}
