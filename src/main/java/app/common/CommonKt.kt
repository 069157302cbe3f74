package app.common

import androidx.compose.ui.graphics.vector.ImageVector
import app.shared.SharedUtils

/**
 * Binding (README, "Runtime names"): kotlin.ResultKt under the name that the coroutine bodies call;
 * also the photo icon that app.ui6.ContentLambda (kind 2) shows.
 */
object CommonKt {
    /** Throws the exception that a failed resume result holds. */
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }

    private val photo by lazy { SharedUtils.placeholderIcon("Photo", 0xFF2E7D32) }

    /** The photo icon (a placeholder: no icon art ships). */
    fun photoIcon(): ImageVector = photo
}
