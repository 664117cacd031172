/*
 * Groups stateless static helpers: parameter null checks before returning the result of ky0.c(),
 * appending three strings, naming load states 1 to 5, turning one-based codes into zero-based
 * indexes, and copying a prefix of a fixed eight-element sequence.
 */
package unnamed

import com.yandex.mobile.ads.impl.ky0
import com.yandex.mobile.ads.impl.ly0
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject

object AdUtils {

    @JvmField
    val sequence: IntArray = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8)

    @JvmStatic
    fun createCallback(
        value: String?,
        valueName: String,
        json: JSONObject?,
        jsonName: String?,
        mediationDataParser: ly0?,
        parserName: String?
    ): Function1<*, *> {
        // Each value is checked under the parameter name passed after it
        Intrinsics.checkNotNullParameter(value, valueName)
        Intrinsics.checkNotNullParameter(json, jsonName)
        Intrinsics.checkNotNullParameter(mediationDataParser, parserName)
        return ky0.c()
    }

    @JvmStatic
    fun appendAll(
        stringBuilder: StringBuilder,
        first: String?,
        second: String?,
        third: String?
    ) {
        stringBuilder.append(first)
        stringBuilder.append(second)
        stringBuilder.append(third)
    }

    @JvmStatic
    fun stateName(state: Int): String {
        // Codes outside 1 to 5, such as 0 or 6, get no name and throw NullPointerException
        // instead.
        return if (state == 1) {
            "NOT_INITIATED"
        } else if (state == 2) {
            "READY_TO_LOAD"
        } else if (state == 3) {
            "FIRST_LOAD_IN_PROGRESS"
        } else if (state == 4) {
            "LOAD_IN_PROGRESS"
        } else if (state == 5) {
            "RELOAD_IN_PROGRESS"
        } else {
            throw NullPointerException()
        }
    }

    /**
     * Maps 1 to 0 and 5 to 4; zero throws NullPointerException, while any other value is just
     * decremented.
     */
    @JvmStatic
    fun zeroBasedIndex(value: Int): Int = if (value != 0) value - 1 else throw NullPointerException()

    @JvmStatic
    fun copyPrefix(length: Int): IntArray {
        // A length above 8 makes arraycopy throw; copyPrefix(3) returns [1, 2, 3].
        val result = IntArray(length)
        System.arraycopy(sequence, 0, result, 0, length)
        return result
    }

}
