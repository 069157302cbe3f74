package N2

import com.google.android.exoplayer2.decoder.CryptoConfig

// Binding: ExoPlayer's DRM requests under the names that SdkUtils gives them, and the
// media DRM as SdkUtils implements it (ExoMediaDrm's members that it has, under their compiled
// names: z opens a session, F closes one, M and H are the key request and response, o and L the
// provisioning ones, f queries the key status, R asks for a secure decoder, E restores keys, x makes
// the crypto config, N gives the crypto type).

typealias v_2 = com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest
typealias w_2 = com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest

interface x_2 {
    fun z(): ByteArray

    fun F(sessionId: ByteArray?)

    fun M(scope: ByteArray?, schemeData: List<*>?, keyType: Int, parameters: HashMap<*, *>?): v_2

    fun H(scope: ByteArray?, response: ByteArray?): ByteArray

    fun o(): w_2

    fun L(sessionId: ByteArray?)

    fun f(sessionId: ByteArray?): Map<*, *>

    fun R(scheme: String?, sessionId: ByteArray?): Boolean

    fun E(scope: ByteArray?, response: ByteArray?)

    fun x(sessionId: ByteArray?): CryptoConfig

    fun N(): Int

    fun release()
}
