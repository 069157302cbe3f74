package app.semantics

import kotlin.reflect.KMutableProperty1

// Binding: a progress's semantics (ProgressSemanticsApplier): SemanticsProgress is Compose UI's
// ProgressBarRangeInfo; SemanticsPropertyKeys.progressProperties[receiver, property] = value sets
// one of the semantics properties (SemanticsProperties2.properties, 1 the progress range).
typealias SemanticsProgress = androidx.compose.ui.semantics.ProgressBarRangeInfo

object SemanticsPropertyKeys {
    val progressProperties = PropertySetter

    /** The boolean ones (SemanticsApplier: focused). */
    val booleanProperties = PropertySetter

    object PropertySetter {
        @Suppress("UNCHECKED_CAST")
        operator fun set(receiver: SemanticsPropertyReceiver, property: KMutableProperty1<SemanticsPropertyReceiver, *>, value: Any?) =
            (property as KMutableProperty1<SemanticsPropertyReceiver, Any?>).set(receiver, value)
    }
}

