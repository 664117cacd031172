/*
 * Supplies FreeViewModel to Koin as a function object: invoke pulls a ResourceManager and a
 * DatabaseRepository from the given scope and ignores the definition parameters.
 */
package com.torvetor.mods.di

import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.model.repositories.DatabaseRepository
import com.torvetor.mods.ui.fragments.free.FreeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class FreeViewModelDefinition : (Scope, DefinitionParameters) -> FreeViewModel {

	override fun invoke(scope: Scope, parameters: DefinitionParameters): FreeViewModel {
		return FreeViewModel(
			scope.get(ResourceManager::class),
			scope.get(DatabaseRepository::class)
		)
	}

	companion object {
		/**
		 * Holds no state, so this one object can be reused.
		 */
		val instance = FreeViewModelDefinition()
	}

}
