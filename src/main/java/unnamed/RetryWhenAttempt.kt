package unnamed

// Retry while attempts remain and the predicate accepts the error.
suspend fun retryWhenAttempt(
	error: Throwable,
	attempt: Long,
	maxAttempts: Long,
	predicate: suspend (Throwable) -> Boolean
) = attempt < maxAttempts && predicate(error)
