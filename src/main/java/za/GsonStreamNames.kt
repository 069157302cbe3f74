package za

// Binding (README, "Library names"): Gson's JsonReader under the obfuscated package za: its
// e0() is peek().




fun com.google.gson.stream.JsonReader.e0(): com.google.gson.stream.JsonToken = peek()
