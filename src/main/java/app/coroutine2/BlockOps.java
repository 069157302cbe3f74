package app.coroutine2;

import androidx.compose.ui.Modifier;

import app.scene.assets.FillKind;
import engine.nativecalls.EngineBlockApi;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared block helpers; only the members that the compiled files call.
 */
public final class BlockOps {
    private BlockOps() {
    }

    /** The component names of a colour model: one per letter of names, then alpha. */
    public static List<String> check(String names) {
        List<String> components = new ArrayList<>();
        for (int i = 0; i < names.length(); i++) {
            components.add(String.valueOf(names.charAt(i)));
        }
        components.add("alpha");
        return components;
    }

    /** The modifier made clickable: a click calls onClick. */
    public static Modifier onClick(Modifier modifier, kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        return compat.ComposeWrappersKt.clickableCall(modifier, onClick);
    }

    /** Gives the block a new fill of the kind (a colour fill, a gradient...). */
    public static void setFillDesign(EngineBlockApi blockApi, int blockId, FillKind kind) {
        int fill = blockApi.getKeyIndex(kind);
        blockApi.setIntPair(blockId, fill);
    }
}
