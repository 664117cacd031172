package unnamed

/**
 * A failed addon fetch goes on the same way as a failed utils fetch.
 */
typealias FetchAddonsErrorAction = FetchUtilsErrorAction
