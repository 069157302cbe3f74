package ra

// Binding (README, "Library names"): Gson's tree names under the obfuscated package ra: p_2 the
// JsonElement, u_2 JsonSyntaxException, r_2.a the JsonNull.

typealias p_2 = com.google.gson.JsonElement

typealias u_2 = com.google.gson.JsonSyntaxException


object r_2 {
    @JvmField
    val a: com.google.gson.JsonNull = com.google.gson.JsonNull.INSTANCE
}
