/*
 * Composes app helper composables in one Robolectric ComponentActivity and checks what reaches the
 * semantics tree, a dialog window or a callback. show wraps a Java Function2 into a
 * ComposableLambda, sets it through ComposeViewHelper and idles the main looper so composition,
 * effects and dialogs settle before the assertions. root digs the Compose owner out of the content
 * frame, and texts and clickable walk its unmerged semantics tree depth-first. The activity
 * controller is kept so one test can move the same activity through stop and start, and the looper
 * is idled again after each test.
 */
package app.compose.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import app.activity.ComposeViewHelper;
import app.assets.model.AssetType;
import assetgrid.GridState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import options.OptionData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {
    /**
     * The controller is kept, not only the activity, so the lifecycle test can pause, stop,
     * restart, start and resume this same activity.
     */
    private final ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
    private final ComponentActivity activity = controller.get();

    @After
    public void idleCompose() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sectionHeaderAndEmptyGridShowTheirStrings() {
        show((composer, changed) -> {
            AppHelpers.AssetSectionHeader(AssetType.Image, composer, 0);
            AppHelpers.AssetGridPlaceholder(GridState.Empty, AssetType.Audio, false, composer, 0, 4);
            // The grid and the one-row placeholders of the other asset types (the loading state's
            // shimmer never ends, so the main looper would never idle).
            AppHelpers.AssetGridPlaceholder(GridState.Empty, AssetType.Image, true, composer, 0, 0);
            AppHelpers.AssetGridPlaceholder(GridState.Empty, AssetType.Video, false, composer, 0, 0);
            return Unit.INSTANCE;
        });

        // Texts are collected in pre-order, so the header's string comes first, then one string
        // per placeholder.
        List<String> texts = texts(root(), new ArrayList<>());
        // All three placeholders show the same empty text, whatever the asset type and flag
        // passed.
        assertEquals(List.of("Assets", "Nothing here yet", "Nothing here yet", "Nothing here yet"), texts);
    }

    @Test
    public void optionItemShowsItsTitleAndHandsItsDataToTheEventOnClick() {
        // The handler must receive this same data object; the final assertion compares it by
        // equals.
        OptionData data = new OptionData(0x7f120174, null);
        List<Object> events = new ArrayList<>();
        show((composer, changed) -> {
            // The handler records each event it gets, so the last assertion shows one click hands
            // the item's data exactly once.
            AppHelpers.OptionItem(data, event -> {
                events.add(event);
                return Unit.INSTANCE;
            }, composer, 0);
            return Unit.INSTANCE;
        });

        // clickable returns the first node in pre-order that has a click action; if none exists it
        // returns null and the next line throws.
        SemanticsNode row = clickable(root());
        AccessibilityAction<Function0<Boolean>> onClick = row.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        // Invoking the semantics action runs the row's click without touch input; the Boolean it
        // returns is ignored.
        onClick.getAction().invoke();

        assertTrue(texts(root(), new ArrayList<>()).contains("Assets"));
        assertEquals(List.of(data), events);
    }

    @Test
    public void dialogShowsItsContentInItsOwnWindowAndDismissesOnLeaving() {
        List<String> composed = new ArrayList<>();
        // A one-element array lets the lambda read a flag that the test changes later, because
        // Java lambdas capture only effectively final locals.
        boolean[] shown = {true};
        Function2<Composer, Integer, Unit> dialogContent = (composer, changed) -> {
            composed.add("dialog");
            return Unit.INSTANCE;
        };
        show((composer, changed) -> {
            if (shown[0]) {
                // The dismiss callback does nothing, so the dialog can leave only when ShowDialog
                // leaves the composition.
                AppHelpers.ShowDialog(() -> Unit.INSTANCE, null, dialogContent, composer, 0, 2);
            }
            return Unit.INSTANCE;
        });
        // ShadowDialog reports the most recently shown dialog; no other dialog is shown in this
        // test, so this one is the helper's window.
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertTrue(dialog.isShowing());
        // The dialog content has run exactly once, during the composition that show idled.
        assertEquals(List.of("dialog"), composed);
        shown[0] = false;
        // New, empty content replaces the old composition, so ShowDialog leaves it and its window
        // must close; the flag cleared just above also keeps the old content from showing the
        // dialog again if it recomposes.
        ComposeViewHelper.setComposeContent(activity, lambda((composer, changed) -> Unit.INSTANCE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void lifecycleEventEffectRunsOnEachMatchingEvent() {
        int[] starts = {0};
        show((composer, changed) -> {
            AppHelpers.LifecycleEventEffect(Lifecycle.Event.ON_START, null, () -> {
                starts[0]++;
                return Unit.INSTANCE;
            }, composer, 0, 2);
            return Unit.INSTANCE;
        });
        // The effect has already counted one ON_START, seen while the activity was started at
        // composition.
        assertEquals(1, starts[0]);

        // Stopping and starting the activity again brings exactly one more ON_START; the pause and
        // resume steps do not match the event.
        controller.pause().stop().restart().start().resume();

        assertEquals(2, starts[0]);
    }

    private void show(Function2<Composer, Integer, Unit> content) {
        ComposeViewHelper.setComposeContent(activity, lambda(content));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ComposableLambda lambda(Function2<Composer, Integer, Unit> content) {
        // The content's hash code is used as the group key and true as the tracked flag, so each
        // distinct Java lambda gets its own key.
        return ComposableLambdaKt.composableLambdaInstance(content.hashCode(), true, content);
    }

    private SemanticsNode root() {
        // The lookup assumes the nesting content frame, then a container, then the Compose owner
        // view, each as a first child; any other nesting makes these casts fail.
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View owner = container.getChildAt(0);
        return ((RootForTest) owner).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    private static List<String> texts(SemanticsNode node, List<String> into) {
        // getOrNull yields null for a node without text, which then adds nothing, but its children
        // are still visited.
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (AnnotatedString part : text) {
                into.add(part.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            texts(child, into);
        }
        return into;
    }

    private static SemanticsNode clickable(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
