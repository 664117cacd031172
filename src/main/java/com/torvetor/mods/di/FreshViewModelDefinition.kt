/*
 * Creates FreshViewModel for Koin from the scope's ResourceManager and DatabaseRepository, without
 * reading the definition parameters.
 */
package com.torvetor.mods.di

import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.model.repositories.DatabaseRepository
import com.torvetor.mods.ui.fragments.fresh.FreshViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class FreshViewModelDefinition : (Scope, DefinitionParameters) -> FreshViewModel {

	/**
	 * Arguments follow the constructor order, resources first and the database repository second,
	 * and a missing registration fails resolution here.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): FreshViewModel {
		return FreshViewModel(
			scope.get(ResourceManager::class),
			scope.get(DatabaseRepository::class),
		)
	}

	companion object {
		val instance = FreshViewModelDefinition()
	}

}
