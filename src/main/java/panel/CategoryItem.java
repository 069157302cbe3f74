package panel;

/** The object that the tool panel factory's kind 1 makes, new on each call; no member is called. */
public final class CategoryItem {
}
