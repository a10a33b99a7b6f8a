/*
 * Holds three static helpers, each wrapping one call: reading a drawable container's layout
 * direction, building a StringJoiner, and creating an uncompleted CompletableFuture.
 */
package kotlin.streams.jdk8

import java.util.StringJoiner
import java.util.concurrent.CompletableFuture

import me.zhanghai.android.materialprogressbar.internal.DrawableContainerCompat

object `StreamsKt$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(compat: DrawableContainerCompat): Int {
        return compat.layoutDirection
    }

    @JvmStatic
    fun m(charSequence: CharSequence, charSequence2: CharSequence, charSequence3: CharSequence): StringJoiner {
        return StringJoiner(charSequence, charSequence2, charSequence3)
    }

    @JvmStatic
    fun m(): CompletableFuture<Any?> {
        // The future starts incomplete, so get() blocks until a caller completes it.
        return CompletableFuture()
    }
}
