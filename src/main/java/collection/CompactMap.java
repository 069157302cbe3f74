package collection;

import java.util.HashMap;

/** The map from views to their fragments that Glide's retriever fills while it looks for a view's fragment. */
public class CompactMap extends HashMap<Object, Object> {
}
