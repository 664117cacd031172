package unnamed

// The wall clock, the same one that Date().time reads for AppOpenAdMobLoader.loadTime.
object TimeSource {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
