package org.koin.core.scope

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.ext.getFullName

/**
 * Retrieve a given instance by its class and (optional) Qualifier from current instance Scope
 * @param qualifier - Koin Qualifier
 * @param parameters - injection parameters
 */
inline fun <reified T : Any> KoinScopeComponent.get(qualifier: Qualifier? = null, noinline parameters: (() -> DefinitionParameters)? = null): T =
    scope.get(qualifier, parameters)

/**
 * Lazy inject instance from current instance Scope
 * @param qualifier - Koin Qualifier
 * @param mode - LazyThreadSafetyMode
 * @param parameters - injection parameters
 */
inline fun <reified T : Any> KoinScopeComponent.inject(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: (() -> DefinitionParameters)? = null,
): Lazy<T> = lazy(mode) { get(qualifier, parameters) }

/**
 * Get Scope Id
 */
@PublishedApi
internal fun <T : KoinScopeComponent> T.getScopeId(): String {
    // Class name plus identity hash gives each instance its own id, e.g.
    // "com.example.MainActivity@1a2b3c", so two live instances of one class normally get different
    // scopes.
    return "${this::class.getFullName()}@${System.identityHashCode(this)}"
}

/**
 * Get Scope Name
 */
@PublishedApi
internal fun <T : KoinScopeComponent> T.getScopeName(): TypeQualifier = TypeQualifier(this::class)

/**
 * Create a Koin Scope for KoinScopeComponent instance.
 *
 * @param source - object instance (in Android: Activity, Fragment, ...)
 */
fun <T : KoinScopeComponent> T.newScope(source: Any? = null): Scope {
    // The name is the class's TypeQualifier, so all instances of a class share that type's scope
    // definitions, while the id keeps their scopes apart.
    return koin.createScope(getScopeId(), getScopeName(), source)
}
