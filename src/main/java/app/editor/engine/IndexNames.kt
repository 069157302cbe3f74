package app.editor.engine

import com.google.firebase.firestore.model.ResourcePath
import com.google.firebase.firestore.model.Values
import com.google.firestore.v1.Value

// Library names (README, "Library names"): writeIndexValue is Firestore's index value writer; these
// helpers give it Firestore's value kinds, resource paths and value constants (stand-ins in stubs/:
// firebase-firestore is not served).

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
