/*
 * Two-argument function whose behaviour depends on `mode`. Modes 0, 1 and 3 read the arguments as
 * floats, launch a job on `first` through `N_2.I`, and return true. Mode 2 handles a picked `Uri`
 * in an editor context. Mode 4 adds a `Uri` to an asset library and then calls `second`. Every
 * other mode is composable content that draws playback time text, using `flag` to choose the
 * layout. `first` and `second` hold different types per mode and are cast at each use.
 */
package app.lambda

import action.AddUriEvent
import action.EditorEvent
import action.ReplaceUriEvent
import android.net.Uri
import asset.AssetFilter
import app.editor.config.EditorImpl
import app.editor.BaseEditorViewModel
import app.upload.asset.Enabled
import assets.AssetLibraryViewModel as AssetLoader
import media.ViewHolder
import scope.EditorContext2
import scrub.ScrubOwner
import scrub.ScrubToBlock
import seek.SeekOwner
import seek.SeekToBlock
import timeutil.TimeFormatter
import kotlin.jvm.internal.Lambda
import l1.a
import l1.c
import l1.d
import l1.e
import app.swipe.n
import R0.b
import app.swipe.s2_2
import app.ui.compose.P
import app.ui.compose.V
import app.ui.compose.k
import app.ui.compose.q
import app.ui.compose.x

class PlayerActionFunction(
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val mode: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Fixes mode 2, where `first` is a replace position or null and `second` is the asset filter.
     */
    constructor(first: Int?, second: AssetFilter, flag: Boolean) : this(flag, first, second, 2)

    /**
     * Same fields as the primary constructor with the arguments in a different order; the call
     * site picks the mode.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, mode: Int) : this(flag, first, second, mode)

    /**
     * `flag` chooses which coordinate becomes the target: y when true, x otherwise. Mode 0 ignores
     * that choice and passes y and x to `ScrollByBlock` along with `flag`. Mode 1 builds a
     * `SeekToBlock`. Mode 3, like every other value, falls to `ScrubToBlock`.
     */
    fun launchForFraction(x: Float, y: Float): Boolean {
        val value = if (flag) y else x
        when (mode) {
            0 -> app.util3.N_2.I(first as app.coroutine2.G_2, null, 0, ScrollByBlock(flag, second as ProgressOwner, y, x, null), 3)
            1 -> app.util3.N_2.I(first as app.coroutine2.G_2, null, 0, SeekToBlock(second as SeekOwner, value, null), 3)
            else -> app.util3.N_2.I(first as app.coroutine2.G_2, null, 0, ScrubToBlock(second as ScrubOwner, value, null), 3)
        }
        return true
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            2 -> {
                val receiver = p1 as EditorContext2
                val uri = p2 as Uri?
                if (uri != null) {
                    val position = first as Int?
                    val assetSource = second as AssetFilter
                    // A non-null position produces a `ReplaceUriEvent` at that position; null
                    // produces an `AddUriEvent` that carries `flag`.
                    val action: EditorEvent = if (position != null) {
                        ReplaceUriEvent(assetSource, uri, position)
                    } else {
                        AddUriEvent(assetSource, uri, flag)
                    }
                    ((receiver.context as EditorImpl).viewModel as BaseEditorViewModel).libraryViewModel.onEvent(action)
                    val editor: BaseEditorViewModel = (receiver.context as EditorImpl).viewModel as BaseEditorViewModel
                    // `Enabled(true)` is sent to the editor view model only after the library view
                    // model has received the uri event.
                    editor.onEvent(Enabled(true))
                }
                return Unit
            }
            4 -> {
                val assetSource = p1 as AssetFilter
                // This cast is to a non-null `Uri`, so a null argument throws here; `second` runs
                // only after the event has been sent.
                val uri = p2 as Uri
                (first as AssetLoader).onEvent(AddUriEvent(assetSource, uri, flag))
                (second as Function0<*>).invoke()
                return Unit
            }
            0, 1, 3 -> {
                return launchForFraction(
                    (p1 as Number).toFloat(),
                    (p2 as Number).toFloat()
                )
            }
            else -> {
                // Composable branch: `p1` is the composer and `p2` is the changed-flags integer.
                val composerRef = p1 as B0.m_2
                // Nothing changed and the composer allows skipping
                if (((p2 as Number).toInt() and 0xb) == 2 && (composerRef as B0.D_2).x()) {
                    (composerRef as B0.D_2).P()
                } else {
                    // True draws elapsed time, a separator and the duration as styled text; false
                    // draws only the duration.
                    if (flag) {
                        val composer = composerRef as B0.D_2
                        composer.V(-695495292)
                        val playerState: B0.Z0_2<*> = second as B0.k0_2<*>
                        // For example, a value of 125000 gives minutes 125000 / 60000 = 2 and
                        // seconds 125 % 60 = 5, which formats as "2:05".
                        val minutes = (playerState.value as Number).toLong() / 60000
                        val seconds = (playerState.value as Number).toLong() / 1000 % 60
                        // `String.format` without a locale uses the default locale.
                        val time = String.format("%d:%02d", minutes, seconds)
                        composer.V(-695495040)
                        val holder = first as ViewHolder
                        val builder = l1.c_2()
                        val text = builder.a
                        val colorLocal = app.swipe.G_2.a
                        // The elapsed-time span uses the colour from `colorLocal` as it is; the
                        // separator and duration spans use that colour passed through `R0.s_2.b`
                        // with 0.75.
                        val timeStyle = builder.d(
                            l1.w_2(
                                (composer.k(colorLocal) as app.swipe.E_2).n(), 0L, null, null, null, null, null,
                                0L, null, null, null, 0L, null, null, 16382
                            )
                        )
                        // Every style opened with `d` is closed with `c` in `finally`, so it is
                        // closed even when `append` throws.
                        val afterTime = try {
                            text.append(time)
                        } finally {
                            builder.c(timeStyle)
                        }
                        val separatorStyle = builder.d(
                            l1.w_2(
                                R0.s_2.b((composer.k(colorLocal) as app.swipe.E_2).n(), 0.75f), 0L, null, null, null, null,
                                null, 0L, null, null, null, 0L, null, null, 16382
                            )
                        )
                        val afterSeparator = try {
                            afterTime.append(" / ")
                        } finally {
                            builder.c(separatorStyle)
                        }
                        val durationStyle = builder.d(
                            l1.w_2(
                                R0.s_2.b((composer.k(colorLocal) as app.swipe.E_2).n(), 0.75f), 0L, null, null, null, null,
                                null, 0L, null, null, null, 0L, null, null, 16382
                            )
                        )
                        try {
                            afterSeparator.append(TimeFormatter.getDurationText(holder.duration()))
                        } finally {
                            builder.c(durationStyle)
                        }
                        // `e()` is called only after all three styles are closed.
                        val annotated = builder.e()
                        // Closes the group opened at `V(-695495040)`; the one after `s2_2.c`
                        // closes `V(-695495292)`.
                        composer.q(false)
                        s2_2.c(
                            annotated,
                            null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262142
                        )
                        composer.q(false)
                        return Unit
                    }
                    val composer = composerRef as B0.D_2
                    composer.V(-695494341)
                    s2_2.b(
                        TimeFormatter.getDurationText((first as ViewHolder).duration()),
                        null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                    // Closes the group opened by `V(-695494341)`.
                    composer.q(false)
                }
                return Unit
            }
        }
    }
}
