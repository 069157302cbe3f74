package compat;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsNodeKt;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): Compose code that the served Compose keeps
 * Kotlin-internal or private (the text field's state, selection manager, cursor handle and context
 * menu, the layout node's semantics walks, lazy layout semantics, the saveable state holder), reached from
 * Java, where Kotlin callers pass them as Any or reach them with the file-wide suppression.
 */
public final class ComposeInternals {
    private static final int SEMANTICS = 8;

    private ComposeInternals() {
    }

    /** The nearest ancestor of a layout node that the predicate accepts (the node itself is not tested). */
    public static Object findClosestParentNode(Object node, Function1<Object, Boolean> predicate) {
        return SemanticsNodeKt.findClosestParentNode((LayoutNode) node, (Function1) predicate);
    }

    /** The outermost semantics node of a layout node, or null (no longer a Compose function). */
    public static SemanticsModifierNode outerSemantics(Object layoutNode) {
        NodeChain chain = ((LayoutNode) layoutNode).getNodes$ui_release();
        // The chain's aggregate kinds are those of its head.
        if ((chain.getHead$ui_release().getAggregateChildKindSet$ui_release() & SEMANTICS) == 0) {
            return null;
        }
        for (Modifier.Node child = chain.getHead$ui_release(); child != null; child = child.getChild$ui_release()) {
            if ((child.getKindSet$ui_release() & SEMANTICS) != 0 && child instanceof SemanticsModifierNode) {
                return (SemanticsModifierNode) child;
            }
            if ((child.getAggregateChildKindSet$ui_release() & SEMANTICS) == 0) {
                break;
            }
        }
        return null;
    }

    /** foundation's semantics of a lazy layout (item count, scroll actions and ranges). */
    public static Modifier lazyLayoutSemantics(Modifier modifier, LazyLayoutItemProvider itemProvider, Object state,
            Orientation orientation, boolean userScrollEnabled, boolean reverseScrolling, Composer composer) {
        return LazyLayoutSemanticsKt.lazyLayoutSemantics(modifier, () -> itemProvider, (LazyLayoutSemanticState) state,
                orientation, userScrollEnabled, reverseScrolling, composer, 0);
    }

    /**
     * Disposes a SubcomposeLayoutState's current nodes (the SubcomposeLayout's dispose effect): its
     * LayoutNodeSubcompositionsState and that state's disposeCurrentNodes are private in the served
     * ui, so both are reached by reflection.
     */
    public static void disposeCurrentNodes(Object subcomposeLayoutState) {
        Object state = invokeDeclared((SubcomposeLayoutState) subcomposeLayoutState, "getState");
        invokeDeclared(state, "disposeCurrentNodes");
    }

    /** How often a lazy layout's pinnable item is pinned (its pinsCount, private in the served foundation). */
    public static int pinsCount(Object pinnableItem) {
        return (Integer) invokeDeclared(pinnableItem, "getPinsCount");
    }

    /** A layout node's parent (node.x()), or null at the root. */
    public static Object parent(Object node) {
        return ((LayoutNode) node).getParent$ui_release();
    }

    /** A layout node's children in order (node.y()), as a vector of Any: Kotlin can't name LayoutNode. */
    @SuppressWarnings("unchecked")
    public static MutableVector<Object> children(Object node) {
        return (MutableVector<Object>) (MutableVector<?>) ((LayoutNode) node).get_children$ui_release();
    }

    /** A layout node's modifier node chain (node.N0), as Any: NodeChain is Kotlin-internal. */
    public static Object nodes(Object node) {
        return ((LayoutNode) node).getNodes$ui_release();
    }

    /** The chain's head node (chain.f). */
    public static Modifier.Node head(Object chain) {
        return ((NodeChain) chain).getHead$ui_release();
    }

    /** The kinds of the chain's nodes together (chain.f()): its head's aggregate child kinds. */
    public static int aggregateChildKindSet(Object chain) {
        return ((NodeChain) chain).getHead$ui_release().getAggregateChildKindSet$ui_release();
    }

    /**
     * A material3 shape token's shape in the current theme (app.swipe.h1_2.a): the code numbers the
     * tokens from 1 in the order of ShapeKeyTokens (5 CornerFull).
     */
    public static androidx.compose.ui.graphics.Shape shapeToken(int token, Composer composer) {
        return androidx.compose.material3.ShapesKt.getValue(
                androidx.compose.material3.tokens.ShapeKeyTokens.values()[token - 1], composer, 0);
    }

    /**
     * A material3 colour token's colour in the current theme, packed (z0.G_2.e): the code numbers the
     * tokens from 1 in the order of ColorSchemeKeyTokens without the fixed roles, which the served
     * list adds (18 Outline, 20 Primary).
     */
    public static long colorToken(int token, Composer composer) {
        java.util.List<androidx.compose.material3.tokens.ColorSchemeKeyTokens> keys = new java.util.ArrayList<>();
        for (androidx.compose.material3.tokens.ColorSchemeKeyTokens key : androidx.compose.material3.tokens.ColorSchemeKeyTokens.values()) {
            if (!key.name().contains("Fixed")) {
                keys.add(key);
            }
        }
        return androidx.compose.material3.ColorSchemeKt.getValue(keys.get(token - 1), composer, 0);
    }

    /** A material3 token's size in dp (A0.*): the Dp getter of the tokens object, by its name. */
    public static float dpToken(String tokens, String name) {
        try {
            Class<?> type = Class.forName("androidx.compose.material3.tokens." + tokens);
            Object instance = type.getField("INSTANCE").get(null);
            return (Float) type.getMethod("get" + name + "-D9Ej5fM").invoke(instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(tokens + "." + name + " is not in the served material3", e);
        }
    }

    /** material3's ButtonElevation of the five elevations in dp (z0.x_2): its constructor is Kotlin-internal. */
    public static androidx.compose.material3.ButtonElevation buttonElevation(float defaultElevation, float pressed,
            float focused, float hovered, float disabled) {
        try {
            java.lang.reflect.Constructor<androidx.compose.material3.ButtonElevation> constructor =
                    androidx.compose.material3.ButtonElevation.class.getDeclaredConstructor(float.class, float.class, float.class,
                            float.class, float.class);
            constructor.setAccessible(true);
            return constructor.newInstance(defaultElevation, pressed, focused, hovered, disabled);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("material3's ButtonElevation is not in the served version", e);
        }
    }

    /** material3's elevated, outlined and text button colours (z0.s_2.a, b, c), unspecified colours taken from the theme. */
    public static androidx.compose.material3.ButtonColors buttonColors(int kind, long container, long content,
            long disabledContainer, long disabledContent, Composer composer) {
        return ComposeWrappersKt.ButtonColorsCall(kind, container, content, disabledContainer, disabledContent, composer, 0);
    }

    /** foundation's context menu area of a text field's selection manager (com.bumptech.glide.c_2.a). */
    @SuppressWarnings("unchecked")
    public static void contextMenuArea(Object manager, Object content, Composer composer, int changed) {
        androidx.compose.foundation.text.ContextMenu_androidKt.ContextMenuArea((TextFieldSelectionManager) manager,
                (Function2<? super Composer, ? super Integer, kotlin.Unit>) content, composer, changed);
    }

    /** A button's animated shadow elevation (z0's ButtonElevation.a): Kotlin-internal in the served material3. */
    public static androidx.compose.runtime.State<androidx.compose.ui.unit.Dp> shadowElevation(
            androidx.compose.material3.ButtonElevation elevation, boolean enabled,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Composer composer, int changed) {
        return elevation.shadowElevation$material3_release(enabled, interactionSource, composer, changed);
    }

    /**
     * material3's clickable Surface in compiled form (app.swipe.i2.c): its JVM name carries the value
     * classes' mangling, so it is called by reflection; every parameter is given (no defaults).
     */
    public static void surface(Object onClick, Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape,
            long color, long contentColor, float tonalElevation, float shadowElevation,
            androidx.compose.foundation.BorderStroke border,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Object content,
            Composer composer, int changed, int changed1) {
        try {
            java.lang.reflect.Method method = androidx.compose.material3.SurfaceKt.class.getMethod("Surface-o_FOJdg",
                    kotlin.jvm.functions.Function0.class, Modifier.class, boolean.class, androidx.compose.ui.graphics.Shape.class,
                    long.class, long.class, float.class, float.class, androidx.compose.foundation.BorderStroke.class,
                    androidx.compose.foundation.interaction.MutableInteractionSource.class, Function2.class, Composer.class,
                    int.class, int.class, int.class);
            method.invoke(null, onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border,
                    interactionSource, content, composer, changed, changed1, 0);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("material3's Surface is not in the served version", e);
        }
    }

    /** foundation's default fling behaviour of a decay (m0.k_2): its class is Kotlin-internal. */
    public static androidx.compose.foundation.gestures.FlingBehavior defaultFlingBehavior(
            androidx.compose.animation.core.DecayAnimationSpec<Float> decay) {
        return new androidx.compose.foundation.gestures.DefaultFlingBehavior(decay,
                androidx.compose.foundation.gestures.ScrollableKt.getDefaultScrollMotionDurationScale());
    }

    /** foundation's remembered LazyGridState at the first item (kotlin.jvm.internal.k_2.o). */
    public static androidx.compose.foundation.lazy.grid.LazyGridState rememberLazyGridState(Composer composer) {
        return androidx.compose.foundation.lazy.grid.LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
    }

    /** animation's remembered spline-based decay (app.channel.io.X_2.a). */
    public static androidx.compose.animation.core.DecayAnimationSpec<Float> rememberSplineBasedDecay(Composer composer) {
        return androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(composer, 0);
    }

    /** A lazy grid's columns: each one's width and start (q0.h_2); LazyGridSlots is Kotlin-internal. */
    public static Object lazyGridSlots(int[] sizes, int[] positions) {
        return new androidx.compose.foundation.lazy.grid.LazyGridSlots(sizes, positions);
    }

    /**
     * foundation's LazyGrid in compiled form (p7.a_2.f, Kotlin-internal). Its slots provider takes the
     * constraints as a value class, which no source can implement: a proxy hands the density and the
     * packed constraints to the slots function.
     */
    @SuppressWarnings("unchecked")
    public static void lazyGrid(Modifier modifier, androidx.compose.foundation.lazy.grid.LazyGridState state,
            Object slots, androidx.compose.foundation.layout.PaddingValues contentPadding, boolean reverseLayout,
            boolean isVertical, androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement, Function1<?, ?> content,
            Composer composer, int changed, int changed1, int defaults) {
        Function2<Object, Object, Object> function = (Function2<Object, Object, Object>) slots;
        androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider provider =
                (androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider) java.lang.reflect.Proxy.newProxyInstance(
                        ComposeInternals.class.getClassLoader(),
                        new Class<?>[] {androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider.class},
                        (proxy, method, args) -> {
                            switch (method.getName()) {
                                case "equals":
                                    return proxy == args[0];
                                case "hashCode":
                                    return function.hashCode();
                                case "toString":
                                    return function.toString();
                                default:
                                    return function.invoke(args[0], args[1]);
                            }
                        });
        androidx.compose.foundation.lazy.grid.LazyGridKt.LazyGrid(modifier, state, provider, contentPadding, reverseLayout,
                isVertical, flingBehavior, userScrollEnabled, verticalArrangement, horizontalArrangement,
                (Function1<? super androidx.compose.foundation.lazy.grid.LazyGridScope, kotlin.Unit>) content, composer, changed,
                changed1, defaults);
    }

    /** A snapshot that observes no reads (E9.e_2.d). */
    public static androidx.compose.runtime.snapshots.Snapshot nonObservableSnapshot() {
        return androidx.compose.runtime.snapshots.Snapshot.Companion.createNonObservableSnapshot();
    }

    /** Makes a snapshot the thread's current one and gives the previous (E9's Snapshot.i). */
    public static androidx.compose.runtime.snapshots.Snapshot makeCurrent(androidx.compose.runtime.snapshots.Snapshot snapshot) {
        return snapshot.makeCurrent();
    }

    /** Makes a snapshot the thread's current one again (K0.i_2.o): the runtime's thread-local is private. */
    @SuppressWarnings("unchecked")
    public static void restoreCurrentSnapshot(androidx.compose.runtime.snapshots.Snapshot previous) {
        try {
            java.lang.reflect.Field field = androidx.compose.runtime.snapshots.SnapshotKt.class.getDeclaredField("threadSnapshot");
            field.setAccessible(true);
            ((androidx.compose.runtime.SnapshotThreadLocal<androidx.compose.runtime.snapshots.Snapshot>) field.get(null)).set(previous);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the runtime's current snapshot is not reachable", e);
        }
    }

    /** The state behind one of a text field state's delegated properties (v0's Any.l, m): a private field. */
    @SuppressWarnings("unchecked")
    public static androidx.compose.runtime.State<Object> stateDelegate(Object state, String field) {
        try {
            java.lang.reflect.Field declared = LegacyTextFieldState.class.getDeclaredField(field);
            declared.setAccessible(true);
            return (androidx.compose.runtime.State<Object>) declared.get(state);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LegacyTextFieldState." + field + " is not in the served foundation", e);
        }
    }

    /** A selection manager's value before the last change (v0's Any.p): a private field. */
    public static TextFieldValue oldValue(Object manager) {
        try {
            java.lang.reflect.Field field = TextFieldSelectionManager.class.getDeclaredField("oldValue");
            field.setAccessible(true);
            return (TextFieldValue) field.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("TextFieldSelectionManager.oldValue is not in the served foundation", e);
        }
    }

    /** A text field's selection handle (H.g_2.h): Kotlin-internal composable. */
    public static void textFieldSelectionHandle(boolean isStartHandle, androidx.compose.ui.text.style.ResolvedTextDirection direction,
            Object manager, Composer composer, int changed) {
        androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt.TextFieldSelectionHandle(isStartHandle, direction,
                (TextFieldSelectionManager) manager, composer, changed);
    }

    /** foundation's TextFieldDelegate.notifyFocusedRect (U9.b_2.i). */
    public static void notifyFocusedRect(TextFieldValue value, Object textDelegate, Object layoutResult,
            androidx.compose.ui.layout.LayoutCoordinates layoutCoordinates,
            Object session, boolean hasFocus, OffsetMapping offsetMapping) {
        androidx.compose.foundation.text.TextFieldDelegate.Companion.notifyFocusedRect$foundation_release(value,
                (androidx.compose.foundation.text.TextDelegate) textDelegate,
                (androidx.compose.ui.text.TextLayoutResult) layoutResult, layoutCoordinates,
                (androidx.compose.ui.text.input.TextInputSession) session, hasFocus, offsetMapping);
    }

    /** The text cursor's default thickness in dp (v0.u0_2.b). */
    public static float defaultCursorThickness() {
        return androidx.compose.foundation.text.TextFieldCursorKt.getDefaultCursorThickness();
    }

    /** A selection manager's cursor drag observer (w0.y_2(manager, 0)): TextDragObserver is Kotlin-internal. */
    public static Object cursorDragObserver(Object manager) {
        return ((TextFieldSelectionManager) manager).cursorDragObserver$foundation_release();
    }

    /** The observer's down-and-drag gestures in a pointer input scope (v0.L_2). */
    public static Object detectDownAndDragGestures(androidx.compose.ui.input.pointer.PointerInputScope scope, Object observer,
            kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.compose.foundation.text.LongPressTextDragObserverKt.detectDownAndDragGesturesWithObserver(scope,
                (androidx.compose.foundation.text.TextDragObserver) observer, continuation);
    }

    /** Marks a node as the cursor handle at the packed position (v0.c_2(1, position)): SelectionHandleInfo's constructor is private. */
    public static void setCursorHandleInfo(androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver, long position) {
        try {
            java.lang.reflect.Constructor<androidx.compose.foundation.text.selection.SelectionHandleInfo> constructor =
                    androidx.compose.foundation.text.selection.SelectionHandleInfo.class.getDeclaredConstructor(
                            androidx.compose.foundation.text.Handle.class, long.class,
                            androidx.compose.foundation.text.selection.SelectionHandleAnchor.class, boolean.class);
            constructor.setAccessible(true);
            receiver.set(androidx.compose.foundation.text.selection.SelectionHandlesKt.getSelectionHandleInfoKey(),
                    constructor.newInstance(androidx.compose.foundation.text.Handle.Cursor, position,
                            androidx.compose.foundation.text.selection.SelectionHandleAnchor.Middle, true));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("foundation's SelectionHandleInfo is not in the served version", e);
        }
    }

    /**
     * foundation's cursor handle at a packed position (v0.e_2.a): its JVM name carries the value classes'
     * mangling, so it is called by reflection, its minimum touch size left at its default.
     */
    public static void cursorHandle(long position, Modifier modifier, Composer composer) {
        Object provider = java.lang.reflect.Proxy.newProxyInstance(ComposeInternals.class.getClassLoader(),
                new Class<?>[] {androidx.compose.foundation.text.selection.OffsetProvider.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return Long.hashCode(position);
                        case "toString":
                            return "OffsetProvider(" + position + ")";
                        default:
                            return position;
                    }
                });
        try {
            java.lang.reflect.Method method = androidx.compose.foundation.text.AndroidCursorHandle_androidKt.class.getMethod(
                    "CursorHandle-USBMPiE", androidx.compose.foundation.text.selection.OffsetProvider.class, Modifier.class,
                    long.class, Composer.class, int.class, int.class);
            method.invoke(null, provider, modifier, 0L, composer, 0, 4);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("foundation's CursorHandle is not in the served version", e);
        }
    }

    private static final String STATE_HOLDER = "androidx.compose.runtime.saveable.SaveableStateHolderImpl";

    /** A new holder of saveable states (J0.l_2.a): runtime-saveable keeps its class private. */
    /** holder.SaveableStateProvider(key, content) in compiled form (J0.k_2's c). */
    /** Compose UI's internal ProvideCommonCompositionLocals(owner, uriHandler, content) with the composer passed by hand. */
    public static void provideCommonCompositionLocals(Object owner, androidx.compose.ui.platform.UriHandler uriHandler,
            Function2 content, Composer composer, int changed) {
        androidx.compose.ui.platform.CompositionLocalsKt.ProvideCommonCompositionLocals((androidx.compose.ui.node.Owner) owner, uriHandler, content, composer, changed);
    }

    public static void saveableStateProvider(androidx.compose.runtime.saveable.SaveableStateHolder holder, Object key, Function2 content, Composer composer, int changed) {
        holder.SaveableStateProvider(key, content, composer, changed);
    }

    public static androidx.compose.runtime.saveable.SaveableStateHolder newStateHolder() {
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName(STATE_HOLDER).getDeclaredConstructor();
            constructor.setAccessible(true);
            return (androidx.compose.runtime.saveable.SaveableStateHolder) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("runtime-saveable's holder is not in the served version", e);
        }
    }

    /** The registry that a holder saves into (J0.k_2's c). */
    public static androidx.compose.runtime.saveable.SaveableStateRegistry parentRegistry(Object holder) {
        return (androidx.compose.runtime.saveable.SaveableStateRegistry) invokeDeclared(holder, "getParentSaveableStateRegistry");
    }

    public static void setParentRegistry(Object holder, androidx.compose.runtime.saveable.SaveableStateRegistry registry) {
        try {
            java.lang.reflect.Method method = holder.getClass().getDeclaredMethod("setParentSaveableStateRegistry",
                    androidx.compose.runtime.saveable.SaveableStateRegistry.class);
            method.setAccessible(true);
            method.invoke(holder, registry);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("runtime-saveable's holder is not in the served version", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static androidx.compose.runtime.saveable.Saver<Object, Object> stateHolderSaver() {
        try {
            java.lang.reflect.Method method = Class.forName(STATE_HOLDER).getDeclaredMethod("access$getSaver$cp");
            method.setAccessible(true);
            return (androidx.compose.runtime.saveable.Saver<Object, Object>) method.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("runtime-saveable's holder saver is not in the served version", e);
        }
    }

    /** A holder's saved states, as its own saver saves them (J0.k_2.d.k()). */
    public static Object saveStateHolder(androidx.compose.runtime.saveable.SaverScope scope, Object holder) {
        return stateHolderSaver().save(scope, holder);
    }

    /** A holder restored from its saved states. */
    public static androidx.compose.runtime.saveable.SaveableStateHolder restoreStateHolder(Object saved) {
        return (androidx.compose.runtime.saveable.SaveableStateHolder) stateHolderSaver().restore(saved);
    }

    /** The coroutine scope of the composition (B0.E_2.y): the runtime's published createCompositionCoroutineScope. */
    public static kotlinx.coroutines.CoroutineScope compositionCoroutineScope(Composer composer) {
        return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
    }

    /** rememberCoroutineScope's holder of a scope, remembered in the composer's current slot (bc.F_2.f). */
    public static Object rememberScopeHolder(kotlinx.coroutines.CoroutineScope scope, Composer composer) {
        Object holder = new androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(holder);
        return holder;
    }

    private static Object invokeDeclared(Object receiver, String name) {
        try {
            java.lang.reflect.Method method = receiver.getClass().getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(receiver);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(receiver.getClass().getName() + "." + name + " is not in the served Compose", e);
        }
    }

}
