package unnamed

import android.app.Activity
import android.content.Intent
import android.util.Pair

import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairFilter

import java.util.function.Predicate

/** A predicate to test if there matches a pair of activity and intent for a split configuration.  */
class SplitPairPredicate(
    private val splitRule: EmbeddingAdapter,
    private val splitPairFilters: Set<SplitPairFilter>,
) : Predicate<Any?> {

    override fun test(param: Any?): Boolean {
        // param must be a Pair of an Activity and an Intent. Anything else throws
        // ClassCastException here.
        val pair = param as Pair<*, *>
        val activity = pair.first as Activity
        val launchingIntent = pair.second as Intent
        // Returns true at the first matching filter. An empty filter set always gives false.
        for (filter in splitPairFilters) {
            if (filter.matchesActivityIntentPair(activity, launchingIntent)) {
                return true
            }
        }
        return false
    }
}
