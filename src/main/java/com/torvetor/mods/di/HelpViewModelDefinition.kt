/*
 * Koin factory for HelpViewModel, whose only dependency is the PreferencesRepository taken from
 * the scope.
 */
package com.torvetor.mods.di

import com.torvetor.mods.model.repositories.PreferencesRepository
import com.torvetor.mods.ui.fragments.help.HelpViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class HelpViewModelDefinition : (Scope, DefinitionParameters) -> HelpViewModel {


	override fun invoke(scope: Scope, parameters: DefinitionParameters): HelpViewModel {
		return HelpViewModel(
			scope.get(PreferencesRepository::class)
		)
	}
	companion object {
		/**
		 * Holds no state, so this one object can back the definition.
		 */
		val instance = HelpViewModelDefinition()
	}
}
