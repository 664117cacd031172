/*
 * Koin factory that builds InfoViewModel from the scope's ResourceManager alone, ignoring any
 * definition parameters passed in.
 */
package com.torvetor.mods.di

import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.ui.fragments.info.InfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class InfoViewModelDefinition : (Scope, DefinitionParameters) -> InfoViewModel {

	override fun invoke(scope: Scope, parameters: DefinitionParameters): InfoViewModel {
		return InfoViewModel(
			scope.get(ResourceManager::class)
		)
	}
	companion object {
		/**
		 * Reusable single instance of this stateless factory.
		 */
		val instance = InfoViewModelDefinition()
	}
}
