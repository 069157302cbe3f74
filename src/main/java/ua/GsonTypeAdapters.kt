package ua

import com.google.gson.JsonElement
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

// Binding (README, "Library names"): Gson's built-in type adapters under the obfuscated package ua:
// B_2.z the JsonElement adapter (TypeAdapters.JSON_ELEMENT): b reads a value, d writes one.

object B_2 {
    @JvmField
    val z: JsonElementAdapter = JsonElementAdapter
}

object JsonElementAdapter {
    fun b(reader: JsonReader): JsonElement = TypeAdapters.JSON_ELEMENT.read(reader)

    fun d(writer: JsonWriter, value: JsonElement) = TypeAdapters.JSON_ELEMENT.write(writer, value)
}
