/*
 * Provides thirty shared four-argument composable lambda instances, each fixed to an integer id,
 * that take a scope receiver, a child content lambda, a Composer and a changed-flags integer.
 * invoke casts the untyped arguments and routes by id to one of four scope-specific helpers, which
 * switch on id a second time. Ids 4, 7 and any unlisted id are handled inline in invoke instead.
 * Every branch but one is the same pass-through: it records whether the content lambda changed,
 * skips when the flags show nothing changed and the composer is skipping, and otherwise calls
 * content with its flags shifted down. Only id 8 differs: it reads theme, density and editor state
 * and wraps content in a bordered surface laid out around the current selection, with an offset
 * remembered across recompositions.
 */
package app.editor.ui

import android.graphics.RectF
import androidx.compose.ui.layout.layout
import app.coroutines.EmptyContext
import app.editor.config.EditorImpl
import app.editor.model.EditorDataHolder
import app.engine.RotationCoroutine
import app.engine.internal.EngineChecks
import app.function.ComposeFunction4
import app.ui.LayoutModifier
import app.ui.components.SurfaceContent
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.compose.Companion
import app.ui.compose.collectAsState
import app.ui.compose.current
import app.ui.compose.end
import app.ui.compose.forceSkipping
import app.ui.compose.internal.rememberComposableLambda
import app.ui.material.GaussBlurEvent
import app.ui.material.LocalColorScheme
import app.ui.material.LocalShapes
import app.ui.material.ThemeColors
import app.ui.material.ThemeShapes
import app.ui.material.surfaceShape
import app.ui.platform.LocalDensity
import app.ui.unit.Density
import app.ui.unit.Dp
import app.ui.unit.toPx
import app.util.MathUtils
import app.util3.Intrinsics
import app.util3.N_2
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.math.cos

/**
 * Composable scope lambdas; [id] selects which of the shared bodies is run.
 */
class ComposableLambdaKt(@JvmField val id: Int) : Lambda<Any?>(4), ComposeFunction4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Thirty instances, ids 0 through 29, share one class body, so they differ only in which when
     * branch their id reaches.
     */
    companion object {
        /**
         * Reached through invoke case 0, which forwards to canvasMenuScopeContent. The receiver
         * must be a CanvasMenuScope or the cast throws.
         */
        @JvmField
        val lambda_0 = ComposableLambdaKt(0)

        @JvmField
        val lambda_1 = ComposableLambdaKt(1)

        @JvmField
        val lambda_2 = ComposableLambdaKt(2)

        @JvmField
        val lambda_3 = ComposableLambdaKt(3)

        /**
         * Its invoke case casts the receiver to CanvasMenuScopeBase and runs the pass-through
         * inline, with no helper.
         */
        @JvmField
        val lambda_4 = ComposableLambdaKt(4)

        /**
         * Routed to canvasMenuScopeContent, which has an explicit case 5 with the common body.
         */
        @JvmField
        val lambda_5 = ComposableLambdaKt(5)

        /**
         * Routed to canvasMenuScopeContent, which has no case 6, so it runs that helper's else
         * branch.
         */
        @JvmField
        val lambda_6 = ComposableLambdaKt(6)

        /**
         * Its invoke case casts the receiver to CanvasMenuDividerItem and runs the pass-through
         * inline.
         */
        @JvmField
        val lambda_7 = ComposableLambdaKt(7)

        /**
         * The only id whose body does more than pass through: it is the selection surface in
         * valueScopeContent.
         */
        @JvmField
        val lambda_8 = ComposableLambdaKt(8)

        /**
         * Also goes to valueScopeContent, but it falls into the plain else branch there rather
         * than the surface body.
         */
        @JvmField
        val lambda_9 = ComposableLambdaKt(9)

        /**
         * Routed to dockChildScopeContent, case 10.
         */
        @JvmField
        val lambda_10 = ComposableLambdaKt(10)

        /**
         * First of the ids 11–20 and 23–28 that invoke sends to dockScopeContent.
         */
        @JvmField
        val lambda_11 = ComposableLambdaKt(11)

        @JvmField
        val lambda_12 = ComposableLambdaKt(12)

        @JvmField
        val lambda_13 = ComposableLambdaKt(13)

        @JvmField
        val lambda_14 = ComposableLambdaKt(14)

        @JvmField
        val lambda_15 = ComposableLambdaKt(15)

        @JvmField
        val lambda_16 = ComposableLambdaKt(16)

        @JvmField
        val lambda_17 = ComposableLambdaKt(17)

        @JvmField
        val lambda_18 = ComposableLambdaKt(18)

        @JvmField
        val lambda_19 = ComposableLambdaKt(19)

        @JvmField
        val lambda_20 = ComposableLambdaKt(20)

        /**
         * Routed to dockChildScopeContent, case 21.
         */
        @JvmField
        val lambda_21 = ComposableLambdaKt(21)

        /**
         * Routed to dockChildScopeContent, which has no case 22, so it runs that helper's else
         * branch.
         */
        @JvmField
        val lambda_22 = ComposableLambdaKt(22)

        @JvmField
        val lambda_23 = ComposableLambdaKt(23)

        @JvmField
        val lambda_24 = ComposableLambdaKt(24)

        @JvmField
        val lambda_25 = ComposableLambdaKt(25)

        @JvmField
        val lambda_26 = ComposableLambdaKt(26)

        @JvmField
        val lambda_27 = ComposableLambdaKt(27)

        /**
         * Sent to dockScopeContent, which has no case 28, so it runs that helper's else branch.
         */
        @JvmField
        val lambda_28 = ComposableLambdaKt(28)

        /**
         * Matches no explicit case in invoke. Its else branch casts the receiver to BaseDockScope.
         */
        @JvmField
        val lambda_29 = ComposableLambdaKt(29)
    }

    /**
     * Single entry point for every instance. Arguments arrive untyped, so each branch casts them,
     * and a null or wrongly typed argument makes the cast throw. Every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, lambda: Any?, composerValue: Any?, changedValue: Any?): Any? {
        // The helpers switch on id again, so an id reaches its own case there only if this when
        // sends it to the helper that lists it.
        when (id) {
            // Ids 0–3, 5 and 6 all go to canvasMenuScopeContent.
            0 -> {
                canvasMenuScopeContent(receiver as CanvasMenuScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            1 -> {
                canvasMenuScopeContent(receiver as CanvasMenuScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            2 -> {
                canvasMenuScopeContent(receiver as CanvasMenuScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            3 -> {
                canvasMenuScopeContent(receiver as CanvasMenuScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            4 -> {
                // Same flag logic as the helpers, but written inline, with the skip test and the
                // skipping check combined by &&.
                val scope = receiver as CanvasMenuScopeBase
                val content = lambda as Function2<Composer, Int, Unit>
                val composer = composerValue as Composer
                var changed = (changedValue as Number).toInt()
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                // When the bits under mask 112 say nothing about content, the composer is asked
                // whether this content instance differs from the last pass. It adds 32 if so and
                // 16 if not, so a caller value of 128 becomes 160 or 144.
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                // The masked value equals 144 only when bits 16 and 128 are set and bits 1, 64 and
                // 512 are clear. Traced: 144 and 721 is 144, so it may skip; 160 and 721 is 128,
                // so content runs.
                if ((changed and 721) == 144 && (composer as ComposerImpl).skipping) {
                    composer.forceSkipping()
                } else {
                    // The shift moves the flags into the low positions content receives. 160 shr 3
                    // is 20, and 20 and 14 is 4; 144 gives 18, and 18 and 14 is 2.
                    content.invoke(composer, changed shr 3 and 14)
                }
                return Unit
            }
            5 -> {
                canvasMenuScopeContent(receiver as CanvasMenuScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            6 -> {
                canvasMenuScopeContent(receiver as CanvasMenuScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            // Same inline pass-through as case 4, with a CanvasMenuDividerItem receiver.
            7 -> {
                val scope = receiver as CanvasMenuDividerItem
                val content = lambda as Function2<Composer, Int, Unit>
                val composer = composerValue as Composer
                var changed = (changedValue as Number).toInt()
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144 && (composer as ComposerImpl).skipping) {
                    composer.forceSkipping()
                } else {
                    content.invoke(composer, changed shr 3 and 14)
                }
                return Unit
            }
            // Reaches the selection-surface body in valueScopeContent. Case 9 below calls the same
            // helper but lands in its else branch.
            8 -> {
                valueScopeContent(receiver as ValueScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            9 -> {
                valueScopeContent(receiver as ValueScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            // Ids 10, 21 and 22 use dockChildScopeContent.
            10 -> {
                dockChildScopeContent(receiver as DockChildScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            // Ids 11–20 and 23–28 use dockScopeContent.
            11 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            12 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            13 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            14 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            15 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            16 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            17 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            18 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            19 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            20 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            21 -> {
                dockChildScopeContent(receiver as DockChildScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            22 -> {
                dockChildScopeContent(receiver as DockChildScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            23 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            24 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            25 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            26 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            27 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            28 -> {
                dockScopeContent(receiver as DockScope, lambda as Function2<Composer, Int, Unit>, composerValue as Composer, (changedValue as Number).toInt())
                return Unit
            }
            else -> {
                // Any id without a case, which among the declared instances is only 29, treats the
                // receiver as BaseDockScope.
                val scope = receiver as BaseDockScope
                val content = lambda as Function2<Composer, Int, Unit>
                val composer = composerValue as Composer
                var changed = (changedValue as Number).toInt()
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144 && (composer as ComposerImpl).skipping) {
                    composer.forceSkipping()
                } else {
                    content.invoke(composer, changed shr 3 and 14)
                }
                return Unit
            }
        }
    }

    /**
     * Switches on id a second time. Cases 0–3 and 5 and the else branch have identical bodies, so
     * id 6, or any other id a caller passes, behaves the same. Beyond the null checks, it only
     * decides whether to run content.
     */
    fun canvasMenuScopeContent(scope: CanvasMenuScope, content: Function2<Composer, Int, Unit>, composer: Composer, changedFlags: Int) {
        // A working copy, so the content-change bit can be ORed in while the parameter stays
        // untouched.
        var changed = changedFlags
        when (id) {
            0 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                // The skip test is split in two: composer.skipping is read only when the masked
                // flags equal 144. Otherwise content runs at once.
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        // Returning here means content is not invoked at all on this pass.
                        impl.forceSkipping()
                        return
                    }
                }
                // The content flags are derived from the possibly updated value, so the bit added
                // above reaches content.
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            // Same body as case 0.
            1 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            2 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            3 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            // Id 5 keeps its own case even though its body matches the rest.
            5 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            else -> {
                // Catches id 6 from invoke, and any other id a caller might pass directly.
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
        }
    }

    /**
     * Only id 8 has its own body here. Every other id, including 9, takes the else pass-through.
     */
    fun valueScopeContent(scope: ValueScope, content: Function2<Composer, Int, Unit>, composer: Composer, changedFlags: Int) {
        var changed = changedFlags
        when (id) {
            8 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                // Unlike the pass-through, this case also tracks the scope. When the bits under
                // mask 14 are empty, it asks whether scope changed and adds 4 if so, 2 if not.
                var flags = if ((changed and 14) == 0) {
                    changed or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                } else {
                    changed
                }
                // This tests the original changed, not flags. The 2 or 4 added above lie outside
                // mask 112, so the result is the same. Unchanged content adds 16; changed content
                // adds 32.
                if ((changed and 112) == 0) {
                    flags = flags or if (!(composer as ComposerImpl).changedInstance(content)) 16 else 32
                }
                // Mask 731 covers bits 1, 2, 8, 16, 64, 128 and 512. Flags of 146 (128 from the
                // caller, plus 16 and 2 for unchanged content and scope) may skip. A changed scope
                // gives 148, which masks to 144; changed content gives 162, which masks to 130.
                // Both render.
                if ((flags and 731) == 146) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                // Keeps only the scope bits of flags and ORs in a fixed constant. The result feeds
                // both SurfaceContent and the flags passed to GaussBlurEvent.
                val contentChanged = flags and 14 or 100663296
                val impl = composer as ComposerImpl
                // This group is closed by the end(false) after the NaN block, so it stays balanced
                // whether or not the surface is emitted. A return added between the two would
                // leave it open.
                impl.startReplaceableGroup(930355638)
                // Shape and colour are read from the LocalShapes and LocalColorScheme locals in
                // effect at this point in composition.
                val shape = (impl.current(LocalShapes) as ThemeShapes).surfaceShape
                val onSurface = (impl.current(LocalColorScheme) as ThemeColors).onSurface
                // Sizes used below: border width 1, a 48 reference converted to pixels and wrapped
                // as Dp, and padding 24 and size 16 handed to ColorCubeData.
                val borderWidth = 1f
                val scale = 48f
                val padding = 24f
                val size = 16f
                val editor = scope.editor
                // The editor must be an EditorImpl with a non-null stateFlow. Otherwise the cast
                // throws ClassCastException, or the elvis throws IllegalArgumentException with the
                // message shown.
                val stateFlow = (editor as EditorImpl).stateFlow
                    ?: throw IllegalArgumentException("StateFlow<EditorState> is not initialized yet.".toString())
                // The resulting state holder serves twice: its value is a remember key, and the
                // holder itself is passed to ColorCubeData.
                val currentDataHolder = collectAsState(stateFlow, impl)
                // The bounds are read once here. selection(editor) is called again below for the
                // remember key and for the rotation lookup.
                val rectBounding: RectF = scope.selection(editor).screenSpaceBoundingBoxRect
                // Nothing is drawn while the selection has no measurable bounds.
                if (!rectBounding.width().isNaN() && !rectBounding.height().isNaN()) {
                    // A short group around the density lookup alone, closed on the next line.
                    impl.startReplaceableGroup(-281474332)
                    // Converts 48 to pixels with the current density: at density 2 this is 96, at
                    // density 3 it is 144.
                    val px = (impl.current(LocalDensity) as Density).toPx(scale)
                    impl.end(false)
                    val editorDataHolder = currentDataHolder.value as EditorDataHolder
                    val selection = scope.selection(editor)
                    val scaleDp = Dp(scale)
                    // This group wraps the remembered offset and is closed after the cache check,
                    // on both the cached and the recomputed path.
                    impl.startReplaceableGroup(1618982084)
                    // Uses or rather than ||, so changed is called for all three keys on every
                    // pass, even after one already reports a change.
                    val invalid = impl.changed(editorDataHolder) or impl.changed(selection) or impl.changed(scaleDp)
                    var remembered = impl.rememberedValue()
                    // Calculate gizmo rotation offset; zero when no rotate or move handles are shown.
                    if (invalid || remembered === Composer.Companion.Empty) {
                        val iconSize: Int
                        // The offset stays 0 only when has returns false for both keys. Either
                        // entry alone enables the rotation lookup.
                        if (!editor.config().entries.has("controlGizmo/showRotateHandles")
                            && !editor.config().entries.has("controlGizmo/showMoveHandles")
                        ) {
                            iconSize = 0
                        } else {
                            val blockManager = editor.config().engine
                            val gizmoSelection = scope.selection(editor)
                            // The selected design block's rotation is obtained with a
                            // RotationCoroutine built from the engine's block manager. The result
                            // is later cast to Number, so a non-numeric result throws.
                            val rotation = N_2.N(
                                EmptyContext,
                                RotationCoroutine(blockManager, null, blockManager, gizmoSelection.designBlock)
                            )
                            EngineChecks.checkEngine(blockManager.engineId)
                            // kotlin.math.cos takes radians. With px = 96: rotation 0 gives 96,
                            // π/2 gives about 0 and rounds to 0, π gives -96. So the offset
                            // shrinks and changes sign as the block turns.
                            iconSize = MathUtils.roundToInt(cos((rotation as Number).toFloat().toDouble()).toFloat() * px)
                        }
                        // Stored boxed, and read back below through Number.toInt.
                        remembered = iconSize
                        impl.updateRememberedValue(remembered)
                    }
                    impl.end(false)
                    // Valid on both paths: it is either the value just stored or the one cached on
                    // an earlier pass.
                    val rotationOffset = (remembered as Number).toInt()
                    // Emits the bordered surface. Its layout modifier is built from padding, size,
                    // the bounds, the offset and the live state holder. 0L and 0f are passed as
                    // they stand, and content is wrapped by rememberComposableLambda under a fixed
                    // key.
                    GaussBlurEvent(
                        LayoutModifier.layout(ColorCubeData(padding, size, rectBounding, rotationOffset, currentDataHolder)),
                        shape,
                        0L,
                        onSurface,
                        0f,
                        borderWidth,
                        null,
                        rememberComposableLambda(impl, -317912724, SurfaceContent(contentChanged, flags, content)),
                        impl,
                        contentChanged and 112 or 12582912 or (contentChanged shl 3 and 7168) or (contentChanged shl 6 and 458752),
                        84
                    )
                }
                // Also runs when the bounds are NaN, so on that pass the surface is simply absent
                // and the composer stays balanced.
                impl.end(false)
                return
            }
            else -> {
                // Id 9, and any other id passed here, uses scope only for the null check and runs
                // the plain pass-through.
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
        }
    }

    /**
     * Fifteen explicit cases (11–20 and 23–27) plus else, all with the same body. Giving one id
     * its own behaviour means editing only its case. Ids sent here from invoke without a case of
     * their own, such as 28, use else.
     */
    fun dockScopeContent(scope: DockScope, content: Function2<Composer, Int, Unit>, composer: Composer, changedFlags: Int) {
        var changed = changedFlags
        when (id) {
            // Case 11 is the first dock id. Its body matches the CanvasMenuScope pass-through
            // exactly.
            11 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                // For example, changed = 0 with unchanged content becomes 16.
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                // 16 and 721 is 16, not 144. So when the caller leaves bit 128 clear, content runs
                // whatever composer.skipping reports.
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                // With 16, content receives 16 shr 3 = 2, and 2 and 14 = 2.
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            12 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            13 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            14 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            15 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            16 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            17 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            18 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            19 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            // Id 20 ends the first run. Ids 21 and 22 are sent to dockChildScopeContent instead.
            20 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            // Id 23 resumes the run of dock ids after 21 and 22.
            23 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            24 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            25 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            26 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            // Last explicit dock case. Id 28 from invoke falls through to the else below.
            27 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            else -> {
                // Reached by id 28 from invoke, and by any other id passed directly.
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
        }
    }

    /**
     * Ids 10 and 21 have explicit cases, and id 22 uses else. All three bodies match the common
     * pass-through.
     */
    fun dockChildScopeContent(scope: DockChildScope, content: Function2<Composer, Int, Unit>, composer: Composer, changedFlags: Int) {
        var changed = changedFlags
        when (id) {
            // Reached from invoke case 10.
            10 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            // Reached from invoke case 21.
            21 -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
            else -> {
                // Reached by id 22 from invoke.
                Intrinsics.checkNotNullParameter(scope, "\$this\$null")
                Intrinsics.checkNotNullParameter(content, "it")
                if ((changed and 112) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 32 else 16
                }
                if ((changed and 721) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.forceSkipping()
                        return
                    }
                }
                content.invoke(composer, changed shr 3 and 14)
                return
            }
        }
    }
}
