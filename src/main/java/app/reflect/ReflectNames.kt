package app.reflect

import kotlin.reflect.KClass

/** kotlin-stdlib's class reference (KClass) under the name its compiled callers give it. */
typealias f_2 = KClass<*>
