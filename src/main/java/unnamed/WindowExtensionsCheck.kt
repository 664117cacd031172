/*
 * Loads the provider and extensions classes through the given class loader and inspects
 * getWindowExtensions by reflection. getDeclaredMethod throws NoSuchMethodException when the
 * method is absent, so false comes back only when the method exists but has the wrong return type
 * or is not public.
 */
package unnamed

import androidx.window.layout.SafeWindowLayoutComponentProvider

/**
 * Checks that the provider's getWindowExtensions method is public and
 * returns the window extensions class.
 */
class WindowExtensionsCheck(
    val loader: ClassLoader,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val providerClass = SafeWindowLayoutComponentProvider.windowExtensionsProviderClass(loader)
        val getWindowExtensionsMethod = providerClass.getDeclaredMethod("getWindowExtensions")

        val windowExtensionsClass = SafeWindowLayoutComponentProvider.windowExtensionsClass(loader)
        val returnsValidType = SafeWindowLayoutComponentProvider.doesReturn(
            getWindowExtensionsMethod,
            windowExtensionsClass
        )
        val isPublic = SafeWindowLayoutComponentProvider.isPublic(getWindowExtensionsMethod)

        return returnsValidType && isPublic
    }
}
