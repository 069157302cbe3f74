package R0

import androidx.compose.ui.graphics.Color

// Binding: the colours of the picker's cell on Color's companion (packed, as its compiled callers pass
// them): c the card and indicator colour, white; f an indicator's track, transparent.

val Color.Companion.c: Long
    get() = Color.White.value.toLong()

val Color.Companion.f: Long
    get() = Color.Transparent.value.toLong()

// The two colours of app/ui3's image card placeholder gradient (inspection mode only): e light grey, d grey.
val Color.Companion.e: Color
    get() = Color.LightGray

val Color.Companion.d: Color
    get() = Color.Gray
