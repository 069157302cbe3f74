package sf

import app.scene.assets.TypedId

// The editor's block property model (shared): a property of a kind (effect or blur), its default,
// and the value a block holds for it.

/** A property's default: a float, a boolean or a colour. */
sealed class PropertyDefault

class h_2(@JvmField val c: Float) : PropertyDefault()

class g_2(@JvmField val c: Boolean) : PropertyDefault()

/** A colour default: the packed Compose colour. */
class f_2(@JvmField val a: Long) : PropertyDefault()

/**
 * The properties that the property sheets offer, each with its kind (a), default (c) and engine
 * key (d). No code names one; none is listed.
 */
enum class j_2(@JvmField val a: TypedId, @JvmField val c: PropertyDefault, @JvmField val d: String)

/** A property's value. */
sealed class d_2

class c_2(@JvmField val c: Float) : d_2()

class b_2(@JvmField val c: Boolean) : d_2()

/** A colour value: the packed Compose colour. */
class a_2(@JvmField val a: Long) : d_2()

/** A property with the value a block holds for it. */
class e_2(@JvmField val a: j_2, @JvmField val b: d_2)
