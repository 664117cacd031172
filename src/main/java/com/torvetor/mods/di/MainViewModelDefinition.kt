/*
 * Koin factory for MainViewModel, which takes no constructor arguments, so neither the scope nor
 * the parameters are consulted.
 */
package com.torvetor.mods.di

import com.torvetor.mods.ui.activities.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class MainViewModelDefinition : (Scope, DefinitionParameters) -> MainViewModel {

	override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel {
		return MainViewModel(
		)
	}

	companion object {
		/**
		 * Shared stateless instance.
		 */
		val instance = MainViewModelDefinition()
	}

}
