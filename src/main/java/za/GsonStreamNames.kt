package za

// Binding (README, "Library names"): Gson's stream names under the obfuscated package za: b_2 the
// JsonReader (e0 = peek), c_2 the JsonWriter, d_2 MalformedJsonException.

typealias b_2 = com.google.gson.stream.JsonReader

typealias c_2 = com.google.gson.stream.JsonWriter

typealias d_2 = com.google.gson.stream.MalformedJsonException

fun com.google.gson.stream.JsonReader.e0(): com.google.gson.stream.JsonToken = peek()
