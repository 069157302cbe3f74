package app.editor.engine

import com.google.firebase.firestore.index.DirectionalIndexByteEncoder
import com.google.firebase.firestore.model.ResourcePath
import com.google.firebase.firestore.model.Values
import com.google.firestore.v1.Value

// Library names (README, "Library names"): writeIndexValue is Firestore's index value writer; its
// names point at Firestore's value message, index byte encoder, resource path and value helpers
// (stand-ins in stubs/: firebase-firestore is not served).

typealias ProtoValue = Value

typealias IndexByteEncoder = DirectionalIndexByteEncoder

// The value kind's position in the message's declaration order (the writer's switch index)
object EnumSupport {
    fun ordinal(kind: Enum<*>): Int = kind.ordinal
}

object ValueTypeNames {
    fun of(kind: Value.ValueTypeCase): String = kind.name
}

object DocumentPaths {
    fun parse(path: String): ResourcePath = ResourcePath.fromString(path)
}

val ResourcePath.segments: List<String> get() = List(length()) { getSegment(it) }

object IndexValues {
    val maxValueType: Value get() = Values.MAX_VALUE_TYPE

    fun isVectorValue(value: Value): Boolean = Values.isVectorValue(value)
}
