/*
 * Builds a BillingViewModel for Koin by resolving a ResourceManager and a PreferencesRepository
 * from the scope, through one shared function object.
 */
package com.torvetor.mods.di

import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.model.repositories.PreferencesRepository
import com.torvetor.mods.ui.activities.billing.BillingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class BillingViewModelDefinition : (Scope, DefinitionParameters) -> BillingViewModel {

	/**
	 * The definition parameters go unused, and both dependencies must already be registered in the
	 * scope.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): BillingViewModel {
		return BillingViewModel(
			scope.get(ResourceManager::class),
			scope.get(PreferencesRepository::class)
		)
	}
	companion object {
		val instance = BillingViewModelDefinition()
	}
}
