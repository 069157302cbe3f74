package B0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

// Binding (README, "The Compose binding"): the restart scope's block under the obfuscated name d,
// ScopeUpdateScope.updateScope(block), as app.ui.compose's updateBlock.

var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("d is set only")
    set(value) = updateScope(value)
