/*
 * Draws one asset tile as a Compose content lambda made of two nested boxes. The outer box gets
 * two shadow layers scaled by animationProgress, a shape from cornerRadius, and a background. The
 * inner box is sized 56 and made clickable through AssetItemClickAction. Inside it, the thumbnail,
 * the ProgressOverlay and, only when showProgress is set, one of two progress indicators are
 * emitted in that order. Every animated input is a state field whose value is read on each
 * invocation, so the lambda keeps no state of its own.
 */
package app.picker.ui

import B0.D_2
import B0.E_2
import B0.Z0_2
import B0.a1_2
import B0.k0_2
import R0.F_2
import R0.s_2
import W.N_2
import android.content.Context
import app.assets.AssetsUiNames as AssetsUiKt
import app.coroutine2.BlockOps
import d1.H_2
import app.adapters.L0_2
import app.adapters.j0_2
import image.ThumbnailKt
import ly.img.engine.Asset
import model.AssetItem
import app.ui.compose4.n0_2
import app.ui.compose.*
import M0.M
import R0.c
import R0.f
import x1.a
import state.SaveState

// 资源项：带阴影的圆角卡片，内含缩略图、遮罩和进度指示
class AssetItemContent(
    val animationProgress: Z0_2<*>,
    val cornerRadius: Z0_2<*>,
    val isEnabled: Boolean,
    val saveState: SaveState,
    val source: String,
    val selectedState: k0_2<Any?>,
    val context: Context,
    val item: AssetItem,
    val itemsState: k0_2<Any?>,
    val showProgress: Boolean,
    val overlayProgress: Z0_2<*>,
    val isIndeterminate: k0_2<*>,
    val downloadProgress: k0_2<*>
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 is taken as the composer and p2 as the changed flags; either cast throws on other types.
     * When the skip test passes, only P() runs and nothing is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as B0.m_2
        // 无变化时跳过重组
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as D_2).x()) {
            (composer as D_2).P()
        } else {
            val modifier = M0.l_2.a
            // Example: progress 0.5 gives elevations 0.5 * 3 = 1.5 for the first shadow call and
            // 0.5 * 4 = 2.0 for the second; progress 0 gives 0 for both.
            val progress = (animationProgress.value as Number).toFloat()
            // Also passed to the determinate indicator below, so changing it affects both the
            // first shadow and that indicator.
            val elevationFactor = 3f
            // Both shadow calls are applied before the a_2.b call with the cornerRadius shape; the
            // background is added afterwards.
            val cardModifier = androidx.compose.ui.draw.a_2.b(
                androidx.compose.ui.draw.a_2.h(
                    androidx.compose.ui.draw.a_2.h(
                        modifier,
                        progress * elevationFactor,
                        u0.g_2.a((cornerRadius.value as x1.d_2).a),
                        androidx.compose.ui.graphics.a_2.c(1291845632),
                        16
                    ),
                    (animationProgress.value as Number).toFloat() * 4,
                    u0.g_2.a((cornerRadius.value as x1.d_2).a),
                    androidx.compose.ui.graphics.a_2.c(637534208),
                    16
                ),
                u0.g_2.a((cornerRadius.value as x1.d_2).a)
            )
            // Reused as the card background and as the color argument of both progress indicators.
            val baseColor = s_2.c
            val backgroundModifier = com.bumptech.glide.e_2.j(cardModifier, baseColor, F_2.a)
            val impl = composer as D_2

            // 外层 Box
            impl.V(733328855)
            val alignment = M0.a_2.a
            val measurePolicy: H_2 = o0.t_2.c(alignment, false, impl)
            impl.V(-1323940314)
            // These composition locals are read here for the outer box and read again for the
            // inner box.
            val densityLocal: a1_2 = j0_2.e
            val density = impl.k(densityLocal) as x1.b_2
            val layoutDirectionLocal: a1_2 = j0_2.k
            val layoutDirection = impl.k(layoutDirectionLocal) as x1.j_2
            val viewConfigurationLocal: a1_2 = j0_2.p
            val viewConfiguration = impl.k(viewConfigurationLocal) as L0_2
            val constructor = f1.l_2.b
            val materializer = androidx.compose.ui.layout.a_2.j(backgroundModifier)
            // Computed once and reused for the inner box; when false, E_2.C() is called and a
            // NullPointerException aborts the whole tile.
            val validApplier = impl.a is B0.e_2
            if (!validApplier) {
                E_2.C()
                throw NullPointerException()
            }
            impl.Y()
            if (impl.L) {
                impl.l(constructor)
            } else {
                impl.j0()
            }
            impl.x = false
            val setMeasurePolicy = f1.l_2.e
            E_2.M(impl, measurePolicy, setMeasurePolicy)
            val setDensity = f1.l_2.d
            E_2.M(impl, density, setDensity)
            val setLayoutDirection = f1.l_2.f
            E_2.M(impl, layoutDirection, setLayoutDirection)
            val setViewConfiguration = f1.l_2.g
            N_2.p(0, materializer, bc.F_2.g(impl, viewConfiguration, setViewConfiguration, impl), impl, 2058660585)

            // 内层可点击 Box
            val clippedModifier = androidx.compose.ui.draw.a_2.b(modifier, u0.g_2.a((cornerRadius.value as x1.d_2).a))
            // Shared by the clickable inner box, the thumbnail and the determinate indicator; the
            // indeterminate indicator uses 36 instead.
            val itemSize = 56f
            // isEnabled, saveState, source, selectedState, context, item and itemsState are read
            // only here, to build the click action.
            val clickableModifier = BlockOps.withClickHandler(
                n0_2.l(clippedModifier, itemSize),
                AssetItemClickAction(isEnabled, saveState, source, selectedState, context, item, itemsState)
            )
            impl.V(733328855)
            val innerMeasurePolicy: H_2 = o0.t_2.c(alignment, false, impl)
            impl.V(-1323940314)
            val innerDensity = impl.k(densityLocal) as x1.b_2
            val innerLayoutDirection = impl.k(layoutDirectionLocal) as x1.j_2
            val innerViewConfiguration = impl.k(viewConfigurationLocal) as L0_2
            val innerMaterializer = androidx.compose.ui.layout.a_2.j(clickableModifier)
            if (!validApplier) {
                E_2.C()
                throw NullPointerException()
            }
            impl.Y()
            if (impl.L) {
                impl.l(constructor)
            } else {
                impl.j0()
            }
            impl.x = false
            E_2.M(impl, innerMeasurePolicy, setMeasurePolicy)
            E_2.M(impl, innerDensity, setDensity)
            E_2.M(impl, innerLayoutDirection, setLayoutDirection)
            N_2.p(0, innerMaterializer, bc.F_2.g(impl, innerViewConfiguration, setViewConfiguration, impl), impl, 2058660585)

            val asset: Asset = item.asset
            // The thumbnail address is looked up under the "thumbUri" key, with fallbackUri(asset)
            // passed as the third argument.
            val thumbnailUri = AssetsUiKt.metaValue(asset, "thumbUri", AssetsUiKt.fallbackUri(asset))
            val contentScale = d1.k_2.a
            val radius = (cornerRadius.value as x1.d_2).a
            ThumbnailKt.Thumbnail(n0_2.l(modifier, itemSize), thumbnailUri, null, null, 0, contentScale, false, radius, impl, 1794054, 12)

            val center = M0.a_2.e
            val centered = o0.m_2(center, false)
            modifier.M(centered)
            // The overlay is emitted whatever showProgress is, after the thumbnail and before any
            // indicator.
            BlockOps.ProgressOverlay(centered, (overlayProgress.value as Number).toFloat(), impl, 0, 0)
            impl.V(-1889324060)
            // When showProgress is false, neither indicator is emitted, leaving only the thumbnail
            // and the overlay.
            if (showProgress) {
                // isIndeterminate must hold a non-null Boolean, or this cast throws.
                if (isIndeterminate.value as Boolean) {
                    // 不确定进度
                    impl.V(-1472271031)
                    val indicatorAlign = o0.m_2(center, false)
                    modifier.M(indicatorAlign)
                    app.swipe.Z0_2.b(n0_2.l(indicatorAlign, 36f), baseColor, 0.0f, s_2.f, 0, impl, 3120, 20)
                    impl.q(false)
                } else {
                    // 确定进度，随动画缩放
                    impl.V(-1472270707)
                    val downloaded = (downloadProgress.value as Number).toFloat()
                    // Download progress is scaled by the animation. For example, downloadProgress
                    // 0.8 with animationProgress 0.5 gives 0.4, and with animationProgress 1 the
                    // raw 0.8 is passed.
                    val value = (animationProgress.value as Number).toFloat() * downloaded
                    val indicatorAlign = o0.m_2(center, false)
                    modifier.M(indicatorAlign)
                    app.swipe.Z0_2.a(
                        value,
                        androidx.compose.ui.draw.a_2.a(n0_2.l(indicatorAlign, itemSize), (animationProgress.value as Number).toFloat()),
                        baseColor,
                        elevationFactor,
                        s_2.f,
                        1,
                        impl,
                        28032,
                        0
                    )
                    impl.q(false)
                }
            }
            // There is one call for each of the two boxes opened above, then q(false) after the
            // V(-1889324060) made before the branch. Adding or removing a box or group means
            // changing these in step.
            j0.q_2.x(impl, false, false, true, false)
            j0.q_2.x(impl, false, false, true, false)
            impl.q(false)
        }
        return Unit
    }
}
