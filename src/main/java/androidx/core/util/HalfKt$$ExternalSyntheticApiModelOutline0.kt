/*
 * Wraps three platform constructors in static methods: a LocaleList built from locales, a
 * PrecomputedText parameter builder built from a paint, and an empty WindowInsets builder.
 */
package androidx.core.util

import android.os.LocaleList
import android.text.PrecomputedText
import android.text.TextPaint
import android.view.WindowInsets
import java.util.Locale

/**
 * Creates platform API objects.
 */
object `HalfKt$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(locales: Array<Locale>): LocaleList {
        // The spread operator passes each array element as a separate vararg argument.
        return LocaleList(*locales)
    }

    @JvmStatic
    fun m(paint: TextPaint): PrecomputedText.Params.Builder {
        return PrecomputedText.Params.Builder(paint)
    }

    @JvmStatic
    fun m(): WindowInsets.Builder {
        return WindowInsets.Builder()
    }
}
