/*
 * Composes the camera screen for a CameraActivity as a function of a composer and change flags.
 * Index 0 gets a CameraViewModel from the current ViewModelStoreOwner and finishes the activity
 * when that model has no engine configuration. Otherwise it lays out a full-size box whose content
 * depends on two remembered states: whether both camera and audio permissions are granted, and the
 * result of obtaining a camera provider. With both in place it passes the provider and view model
 * to H.g_2.a; otherwise r7.f_2.l gets the permission, pending and error status plus close and
 * permission-request callbacks. It then hands the engine, configuration, SceneLoader reference and
 * a provider-state callback to C_2.d.
 */
package app.camera

import B0.D_2
import B0.c1_2
import B0.k0_2
import B0.m_2
import L1.h_2
import M5.o_2
import R0.F_2
import Se.y_2
import android.content.Context
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.h
import app.adapters.L0_2
import app.adapters.P_2
import app.adapters.j0_2
import app.adapters.r_2
import app.lambda.F0_2
import ly.img.android.pesdk.ui.panels.item.Y_2
import ly.img.camera.CameraActivity
import app.ui.compose4.Q_2
import app.ui.compose4.n0_2
import app.ui.compose4.t_2
import app.ui.compose4.v_2
import qa.C_2
import app.swipe.E_2
import app.swipe.G_2
import app.swipe.w
import app.ui.compose.A
import app.ui.compose.L
import app.ui.compose.P
import app.ui.compose.V
import app.ui.compose.W
import app.ui.compose.a
import app.ui.compose4.a
import Lc.a
import app.ui.compose.Y
import app.ui.compose.e
import app.ui.compose.h0
import app.ui.compose.j0
import app.ui.compose.k
import app.ui.compose.l
import app.ui.compose.q
import app.ui.compose.w
import app.ui.compose.x

/**
 * The index chooses the body: 0 renders the screen directly, and any other index passes a new
 * CameraContent with index 0 to bg.g_2.a, so the index-0 body ends up running inside that wrapper.
 */
class CameraContent(val activity: CameraActivity, val index: Int) : (m_2, Int) -> Unit {
    fun renderContent(composer: m_2, changed: Int) {
        when (index) {
            0 -> {
                // The block returns early without running its body only when the change flags
                // masked with 0xb equal 2 and the composer's x() check passes; for example changed
                // 6 gives 6 and 11 = 2 and may skip, while changed 4 gives 0 and always renders.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as D_2
                    if (skipping.x()) {
                        skipping.P()
                        return
                    }
                }
                val composerImpl = composer as D_2
                // View model from the current ViewModelStoreOwner
                composerImpl.V(1729797275)
                // With no ViewModelStoreOwner available the screen cannot get its model, so
                // composition stops with an IllegalStateException.
                val owner = w2.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Creation extras come from the owner only when it is an androidx.lifecycle.j_2;
                // any other owner falls back to v2.a_2.b.
                val extras = if (owner is androidx.lifecycle.j_2) owner.h() else v2.a_2.b
                val viewModel = o_2.J(CameraViewModel::class.java, owner, null, extras, composerImpl)
                composerImpl.q(false)
                val cameraViewModel = viewModel as CameraViewModel
                val engineConfiguration = cameraViewModel.engineConfiguration
                // A missing engine configuration produces no UI at all: the activity is finished
                // and the block falls through to the return.
                if (engineConfiguration == null) {
                    Log.i("CameraActivity", "EngineConfiguration not found in intent, finishing...")
                    activity.finish()
                } else {
                    val localTheme = bg.e_2.a
                    i6.a_2.l((composerImpl.k(localTheme) as bg.c_2).d, composerImpl, 0)
                    val modifier = M0.l_2.a
                    val filled = n0_2.f(modifier)
                    val backgroundColor = (composerImpl.k(localTheme) as bg.c_2).d
                    val rectangle = F_2.a
                    // The background is drawn with the theme color read through localTheme and
                    // clipped to the rectangle shape from F_2.a, on top of the full-size modifier.
                    val withBackground = com.bumptech.glide.e_2.j(filled, backgroundColor, rectangle)
                    val contentModifier = com.bumptech.glide.e_2.j(
                        C_2.z(withBackground, r_2.K0, Q_2(11)),
                        (composerImpl.k(G_2.a) as E_2).w(),
                        rectangle
                    )
                    // Box layout node
                    composerImpl.V(733328855)
                    val measurePolicy = t_2.c(M0.a_2.a, false, composerImpl)
                    composerImpl.V(-1323940314)
                    val density = composerImpl.k(j0_2.e) as x1.b_2
                    val layoutDirection = composerImpl.k(j0_2.k) as x1.j_2
                    val viewConfiguration = composerImpl.k(j0_2.p) as L0_2
                    val constructor = f1.l_2.b
                    val skippableUpdate = androidx.compose.ui.layout.a_2.j(contentModifier)
                    if (composerImpl.a !is B0.e_2) {
                        B0.E_2.C()
                    }
                    composerImpl.Y()
                    // Depending on composerImpl.L, the box node is either built from constructor
                    // or handled through j0(); the measure policy, density and layout direction
                    // are written to the node right after that.
                    if (composerImpl.L) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.j0()
                    }
                    composerImpl.x = false
                    B0.E_2.M(composerImpl, measurePolicy, f1.l_2.e)
                    B0.E_2.M(composerImpl, density, f1.l_2.d)
                    B0.E_2.M(composerImpl, layoutDirection, f1.l_2.f)
                    W.N_2.p(
                        0,
                        skippableUpdate,
                        bc.F_2.g(composerImpl, viewConfiguration, f1.l_2.g, composerImpl),
                        composerImpl,
                        2058660585
                    )
                    val boxScope = v_2.a
                    val context = composerImpl.k(P_2.b) as Context
                    // Remembered state: both audio and camera permissions granted
                    composerImpl.V(-492369756)
                    var rememberedPermission = composerImpl.A()
                    val empty = B0.l_2.a
                    val policy = c1_2.a
                    if (rememberedPermission === empty) {
                        // The check runs only when nothing is remembered yet, so permission
                        // changes made later reach the UI only through writes to this state. A
                        // result of 0 from checkSelfPermission means granted, and both
                        // RECORD_AUDIO and CAMERA must be granted for the value to be true.
                        rememberedPermission = B0.E_2.E(
                            h_2.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0 &&
                                h_2.checkSelfPermission(context, "android.permission.CAMERA") == 0,
                            policy
                        )
                        composerImpl.h0(rememberedPermission)
                    }
                    composerImpl.q(false)
                    @Suppress("UNCHECKED_CAST")
                    val permissionState = rememberedPermission as k0_2<Any?>
                    // Remembered state: result of obtaining the camera provider
                    composerImpl.V(-492369756)
                    var rememberedProvider = composerImpl.A()
                    if (rememberedProvider === empty) {
                        // The provider state starts at null, and null is read below as the
                        // provider still being pending.
                        rememberedProvider = B0.E_2.E(null, policy)
                        composerImpl.h0(rememberedProvider)
                    }
                    composerImpl.q(false)
                    @Suppress("UNCHECKED_CAST")
                    val providerState = rememberedProvider as k0_2<Any?>
                    val providerResult = providerState.value as Lc.i_2?
                    val cameraProvider: V.h_2?
                    if (providerResult != null) {
                        val raw = providerResult.a
                        // A stored result holding an Lc.h_2 value leaves cameraProvider null,
                        // exactly as when no result exists yet.
                        cameraProvider = (if (raw is Lc.h_2) null else raw) as V.h_2?
                    } else {
                        cameraProvider = null
                    }
                    // The provider-based view is shown only when the permission flag is true and a
                    // provider is present; with permissions granted but no result yet, the other
                    // branch gets granted true, pending true and a null error.
                    if ((permissionState.value as Boolean) && cameraProvider != null) {
                        composerImpl.V(1882897922)
                        H.g_2.a(boxScope, n0_2.f(modifier), cameraProvider, cameraViewModel, composerImpl, 4662)
                        composerImpl.q(false)
                    } else {
                        composerImpl.V(1882898188)
                        val paddedModifier = com.bumptech.glide.e_2.N(
                            boxScope.a(n0_2.f(modifier), M0.a_2.b), 0.0f, y_2.a, 0.0f, 196, 5
                        )
                        val granted = permissionState.value as Boolean
                        val pending = (providerState.value as Lc.i_2?) == null
                        val latestResult = providerState.value as Lc.i_2?
                        val error = if (latestResult != null) Lc.i_2.a(latestResult.a) else null
                        composerImpl.V(1157296644)
                        val activityChanged = composerImpl.e(activity)
                        var onClose = composerImpl.A()
                        // The close callback is rebuilt only when the activity has changed or
                        // nothing is cached yet, and the new one is stored for later compositions.
                        if (activityChanged || onClose === empty) {
                            onClose = Y_2(activity, 8)
                            composerImpl.h0(onClose)
                        }
                        composerImpl.q(false)
                        composerImpl.V(1157296644)
                        val permissionChanged = composerImpl.e(permissionState)
                        val cachedRequest = composerImpl.A()
                        // The permission-request callback is built around permissionState and is
                        // rebuilt when that state object changes or no cached value exists;
                        // otherwise the cached one is reused.
                        val onPermissionRequest =
                            if (permissionChanged || cachedRequest === empty) bc.F_2.h(permissionState, 0, composerImpl) else cachedRequest
                        composerImpl.q(false)
                        @Suppress("UNCHECKED_CAST")
                        r7.f_2.l(
                            paddedModifier,
                            granted,
                            pending,
                            error,
                            onClose as () -> Unit,
                            onPermissionRequest as () -> Unit,
                            composerImpl,
                            4096
                        )
                        composerImpl.q(false)
                    }
                    val engine = cameraViewModel.camera
                    // A bound reference to cameraViewModel.loadScene; invoking it runs SceneLoader
                    // against this view model.
                    val loadScene = SceneLoader(0, cameraViewModel, CameraViewModel::class.java, "loadScene", "loadScene()V", 0)
                    composerImpl.V(1157296644)
                    val providerChanged = composerImpl.e(providerState)
                    var onProviderResult = composerImpl.A()
                    // The provider-result callback wraps providerState and is rebuilt only when
                    // that state object changes, so what it produces stays tied to the same state
                    // that the branches above read.
                    if (providerChanged || onProviderResult === empty) {
                        onProviderResult = F0_2(providerState, 2)
                        composerImpl.h0(onProviderResult)
                    }
                    composerImpl.q(false)
                    C_2.d(engine, engineConfiguration, loadScene, onProviderResult as Xc.b_2<Any?, Unit>, composerImpl, 8)
                    j0.q_2.x(composerImpl, false, true, false, false)
                }
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as D_2
                    if (skipping.x()) {
                        skipping.P()
                        return
                    }
                }
                bg.g_2.a(true, Y0.c_2.u(composer, -116781281, CameraContent(activity, 0)), composer, 54, 0)
                return
            }
        }
    }

    override fun invoke(composer: m_2, changed: Int) {
        when (index) {
            0 -> renderContent(composer = composer, changed = changed)
            else -> renderContent(composer = composer, changed = changed)
        }
    }
}
