package unnamed

// Suspend predicate that always answers true.
class TrueResultLambda : suspend (Throwable?) -> Boolean {
    /**
     * The argument is ignored; both null and non-null give true.
     */
    override suspend fun invoke(throwable: Throwable?): Boolean = true
}
