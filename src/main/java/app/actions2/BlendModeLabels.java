/*
 * Static tables tying each BlendMode2 value to a label resource id, held both as an ordered map
 * and as a list of pairs built from that map. Both are filled once when the class initializes; the
 * class is abstract and has only static members.
 */
package app.actions2;

import app.scene.assets.BlendMode2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class BlendModeLabels {
    /**
     * Keeps the insertion order of the pairs below, so iteration yields the modes in the listed
     * sequence.
     */
    public static final LinkedHashMap labelsByBlendMode;
    /**
     * Holds the same entries as the map, in the same order, as Pair objects.
     */
    public static final List labelPairs;

    static {
        // Values are string resource ids.
        labelsByBlendMode = MapsKt.linkedMapOf(new Pair[] {
                new Pair<>(BlendMode2.PASS_THROUGH, 2131886417),
                new Pair<>(BlendMode2.NORMAL, 2131886415),
                new Pair<>(BlendMode2.DARKEN, 2131886407),
                new Pair<>(BlendMode2.MULTIPLY, 2131886414),
                new Pair<>(BlendMode2.COLOR_BURN, 2131886405),
                new Pair<>(BlendMode2.LIGHTEN, 2131886412),
                new Pair<>(BlendMode2.SCREEN, 2131886419),
                new Pair<>(BlendMode2.COLOR_DODGE, 2131886406),
                new Pair<>(BlendMode2.OVERLAY, 2131886416),
                new Pair<>(BlendMode2.SOFT_LIGHT, 2131886420),
                new Pair<>(BlendMode2.HARD_LIGHT, 2131886410),
                new Pair<>(BlendMode2.DIFFERENCE, 2131886408),
                new Pair<>(BlendMode2.EXCLUSION, 2131886409),
                new Pair<>(BlendMode2.HUE, 2131886411),
                new Pair<>(BlendMode2.SATURATION, 2131886418),
                new Pair<>(BlendMode2.COLOR, 2131886404),
                new Pair<>(BlendMode2.LUMINOSITY, 2131886413)
        });
        // An empty map yields the shared empty list, one entry yields a single-element list, and
        // more entries fill an ArrayList. With the 17 entries above the last branch runs and
        // produces 17 pairs.
        List out = CollectionsKt.emptyList();
        if (labelsByBlendMode.size() != 0) {
            Iterator iterator = labelsByBlendMode.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry it = (Map.Entry) iterator.next();
                if (!iterator.hasNext()) {
                    Pair pair = new Pair<>(it.getKey(), it.getValue());
                    out = CollectionsKt.listOf(pair);
                } else {
                    // Sized to the map, so adding all the entries never grows the array.
                    ArrayList collection = new ArrayList<>(labelsByBlendMode.size());
                    Pair p1 = new Pair(it.getKey(), it.getValue());
                    collection.add(p1);
                    // The first entry was already taken to test for a single element, so it is
                    // added before the loop pulls the rest.
                    do {
                        Map.Entry br = (Map.Entry) iterator.next();
                        Pair p = new Pair(br.getKey(), br.getValue());
                        collection.add(p);
                    } while (iterator.hasNext());
                    out = collection;
                }
            }
        }
        labelPairs = out;
    }
}
