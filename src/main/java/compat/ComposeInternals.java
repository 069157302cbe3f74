package compat;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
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
 * Binding (part 30, README, "The Compose binding"): Compose code that the served Compose keeps
 * Kotlin-internal or private (the text field's state, selection manager and root box, the layout
 * node's semantics walks, lazy layout semantics). Kotlin can't name those classes, so the files pass
 * them as Any and only Java reaches them.
 */
public final class ComposeInternals {
    private static final int SEMANTICS = 8;

    private ComposeInternals() {
    }

    /** The nearest ancestor of a layout node that the predicate accepts (the node itself is not tested). */
    public static Object findClosestParentNode(Object node, Function1<Object, Boolean> predicate) {
        return SemanticsNodeKt.findClosestParentNode((LayoutNode) node, (Function1) predicate);
    }

    /** The outermost semantics node of a layout node that merges its descendants' semantics. */
    public static SemanticsModifierNode outerMergingSemantics(Object node) {
        return SemanticsNodeKt.getOuterMergingSemantics((LayoutNode) node);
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

    /**
     * Adds the outer semantics node of each child of a layout node, in child order; a child without
     * one is searched in its own children (no longer a Compose function).
     */
    public static void fillOneLayerOfSemantics(Object layoutNode, List<SemanticsModifierNode> result) {
        MutableVector<LayoutNode> children = ((LayoutNode) layoutNode).get_children$ui_release();
        Object[] items = children.getContent();
        for (int i = 0; i < children.getSize(); i++) {
            LayoutNode child = (LayoutNode) items[i];
            SemanticsModifierNode first = outerSemantics(child);
            if (first != null) {
                result.add(first);
            } else {
                fillOneLayerOfSemantics(child, result);
            }
        }
    }

    /** foundation's semantics of a lazy layout (item count, scroll actions and ranges). */
    public static Modifier lazyLayoutSemantics(Modifier modifier, LazyLayoutItemProvider itemProvider, Object state,
            Orientation orientation, boolean userScrollEnabled, boolean reverseScrolling, Composer composer) {
        return LazyLayoutSemanticsKt.lazyLayoutSemantics(modifier, () -> itemProvider, (LazyLayoutSemanticState) state,
                orientation, userScrollEnabled, reverseScrolling, composer, 0);
    }

    /** Tells the text input session where the focused text field's cursor or selection is. */
    public static void notifyFocusedRect(Object state, TextFieldValue value, OffsetMapping offsetMapping) {
        callPrivate("notifyFocusedRect", new Class<?>[] {LegacyTextFieldState.class, TextFieldValue.class, OffsetMapping.class},
                state, value, offsetMapping);
    }

    /** Ends the text field's input session, if it has one. */
    public static void endInputSession(Object state) {
        callPrivate("endInputSession", new Class<?>[] {LegacyTextFieldState.class}, state);
    }

    /** The text field's root box: its decorated content with the selection's context menu. */
    public static void coreTextFieldRootBox(Modifier modifier, Object manager, Object content, Composer composer,
            int changed) {
        callPrivate("CoreTextFieldRootBox", new Class<?>[] {Modifier.class, TextFieldSelectionManager.class, Function2.class,
                Composer.class, int.class}, modifier, manager, content, composer, changed);
    }

    /** The cursor handle of a text field. */
    public static void textFieldCursorHandle(Object manager, Composer composer, int changed) {
        CoreTextFieldKt.TextFieldCursorHandle((TextFieldSelectionManager) manager, composer, changed);
    }

    /** The selection handles and toolbar of a text field, shown or hidden. */
    public static void selectionToolbarAndHandles(Object manager, boolean show, Composer composer, int changed) {
        callPrivate("SelectionToolbarAndHandles", new Class<?>[] {TextFieldSelectionManager.class, boolean.class,
                Composer.class, int.class}, manager, show, composer, changed);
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

    /** Calls one of CoreTextField.kt's private functions (the served foundation keeps them private). */
    private static void callPrivate(String name, Class<?>[] types, Object... args) {
        try {
            java.lang.reflect.Method method = CoreTextFieldKt.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(null, args);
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
            throw new IllegalStateException("CoreTextField." + name + " is not in the served foundation", e);
        }
    }
}
