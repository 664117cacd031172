package com.torvetor.mods.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only if the resulting text parses as a float inside the two bounds. With the
 * defaults of 0 and 0, only zero passes.
 */
class InputMinMaxFilter(var min: Float = 0f, var max: Float = 0f) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            // The candidate is the existing text with dest[dstart, dend) replaced by
            // source[start, end). For example, "1" with "5" typed before it gives 51.
            val input = (dest.substring(0, dstart) + source.substring(start, end) +
                    dest.substring(dend)).toFloat()

            // Accept the input when it lies between the bounds, whichever order they were given in
            if (if (max > min) min <= input && input <= max
                else max <= input && input <= min
            ) {
                // Returning null keeps the typed characters as they are.
                return null
            }
        } catch (e: Exception) {
            // Unparsable input is rejected below
        }

        // Returning an empty string drops the typed characters, so the field stays unchanged.
        return ""
    }

}
