package ld

import M3.I0_2
import kotlinx.coroutines.flow.Flow

/** The giphy search's stream of pages. */
typealias g_2 = Flow<I0_2>
