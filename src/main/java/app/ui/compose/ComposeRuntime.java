package app.ui.compose;

import androidx.compose.runtime.ActualJvm_jvmKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): the files' ComposeRuntime is a set of Compose runtime
 * top-level functions. Kotlin can't pass a composer to a real @Composable function or call an
 * internal one, so Kotlin callers reach them through these forwarders.
 */
public class ComposeRuntime {
    protected ComposeRuntime() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static <T> State<T> rememberUpdatedState(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** StateFlow.collectAsState() in its default context. */
    public static <T> State<T> collectAsState(kotlinx.coroutines.flow.StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    public static <T> MutableState<T> stateOf(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** mutableStateOf(value, neverEqualPolicy()), typed by the value. */
    @SuppressWarnings("unchecked")
    public static <T> MutableState<T> stateOf(T value, NeverEqualPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy<T>) (SnapshotMutationPolicy<?>) policy);
    }

    /** The object key of a composition's content group (the runtime's internal invocation key). */
    public static final Object contentKey = androidx.compose.runtime.ComposerKt.getInvocation();

    /** The slot table's private isNode: whether the group at [index] of [groups] is a node's. */
    public static boolean isNode(int[] groups, int index) {
        try {
            java.lang.reflect.Method method = Class.forName("androidx.compose.runtime.SlotTableKt")
                .getDeclaredMethod("isNode", int[].class, int.class);
            method.setAccessible(true);
            return (Boolean) method.invoke(null, groups, index);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void invokeComposable(Composer composer, Function2 composable) {
        ActualJvm_jvmKt.invokeComposable(composer, composable);
    }

    /** Updater.set: applies the value to the current node when inserting or when it changed. */
    public static <T, V> void updateNode(Composer composer, V value, Function2<T, V, kotlin.Unit> setter) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** The same node update under a third name (Effects.set(composer, value, setter)). */
    public static <T, V> void set(Composer composer, V value, Function2<T, V, kotlin.Unit> setter) {
        updateNode(composer, value, setter);
    }

    /** The same node update as updateNode, under the second name some files give it. */
    public static <T, V> void setNodeValue(Composer composer, V value, Function2<T, V, kotlin.Unit> setter) {
        updateNode(composer, value, setter);
    }

    public static void provide(ProvidedValue<?>[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** mutableStateOf(value, policy) under the name that the timeline's Java files call it by. */
    public static <T> MutableState<T> createMutableState(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** derivedStateOf(calculation) under the name that the timeline's Java files call it by. */
    public static <T> State<T> createDerivedState(kotlin.jvm.functions.Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** updateNode and invalidApplier as the inspector bar's items call them (M, C). */
    public static <T, V> void M(Composer composer, V value, Function2<T, V, kotlin.Unit> setter) {
        updateNode(composer, value, setter);
    }

    public static void C() {
        invalidApplier();
    }
}
