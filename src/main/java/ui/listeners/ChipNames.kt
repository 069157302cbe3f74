package ui.listeners

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

// Binding (README, "Library names"): Material's Chip keeps the check listener that its user set
// in a private field, which the chip's own check listener hands the change on to.

/** The check listener set on the chip (Material 1.9.0's private onCheckedChangeListener). */
val Chip.A0: CompoundButton.OnCheckedChangeListener?
    get() = Chip::class.java.getDeclaredField("onCheckedChangeListener").let {
        it.isAccessible = true
        it.get(this) as CompoundButton.OnCheckedChangeListener?
    }
