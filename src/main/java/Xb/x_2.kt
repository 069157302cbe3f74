package Xb

import androidx.preference.Preference

/** A preference's summary provider as SdkUtils implements it (s gives the summary). */
interface x_2 {
    fun s(preference: Preference): CharSequence?
}
