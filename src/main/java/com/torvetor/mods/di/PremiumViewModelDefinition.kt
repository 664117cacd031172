/*
 * Supplies PremiumViewModel to Koin, resolving a ResourceManager and a DatabaseRepository from the
 * scope in constructor order, with the definition parameters unused.
 */
package com.torvetor.mods.di

import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.model.repositories.DatabaseRepository
import com.torvetor.mods.ui.fragments.premium.PremiumViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PremiumViewModelDefinition : (Scope, DefinitionParameters) -> PremiumViewModel {

	override fun invoke(scope: Scope, parameters: DefinitionParameters): PremiumViewModel {
		return PremiumViewModel(
			scope.get(ResourceManager::class),
			scope.get(DatabaseRepository::class),
		)
	}

	companion object {
		/**
		 * Holds no state, so this single object can be reused.
		 */
		val instance = PremiumViewModelDefinition()
	}

}
