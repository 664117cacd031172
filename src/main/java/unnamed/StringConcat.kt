/*
 * Static helpers that build strings with StringBuilder and run Kotlin null checks before
 * delegating to a library call. Null String arguments are appended as the text "null".
 */
package unnamed

import com.yandex.mobile.ads.impl.ky0
import com.yandex.mobile.ads.impl.ly0
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject

object StringConcat {

    /**
     * Mutates the caller's builder, then returns its whole contents, not just the appended part.
     */
    @JvmStatic
    fun appendAndGet(sb: StringBuilder, str: String?, ch: Char): String =
        sb.append(str).append(ch).toString()

    /**
     * For example, ("id=", 42, ";") gives a builder holding "id=42;", returned so more can be
     * appended.
     */
    @JvmStatic
    fun concatWithLong(prefix: String?, number: Long, suffix: String?): StringBuilder =
        StringBuilder().append(prefix).append(number).append(suffix)

    @JvmStatic
    fun concatFive(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder =
        StringBuilder().apply {
            append(first)
            append(second)
            append(third)
            append(fourth)
            append(fifth)
        }

    // Each value is checked against the parameter name passed right after it.
    @JvmStatic
    fun checkPlaceholder(
        value: String?,
        valueName: String?,
        jsonObject: JSONObject?,
        jsonName: String?,
        config: ly0?,
        configName: String?,
    ): Function1<*, *> {
        // Each check throws if its value is null, so ky0.e() runs only when all three are
        // non-null.
        Intrinsics.checkNotNullParameter(value, valueName)
        Intrinsics.checkNotNullParameter(jsonObject, jsonName)
        Intrinsics.checkNotNullParameter(config, configName)
        return ky0.e()
    }
}
