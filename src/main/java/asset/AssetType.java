package asset;

/**
 * The type of an editor sheet (the sheet an item is opened in): its traits say whether the sheet
 * can expand, is hidden, or is locked.
 */
public abstract class AssetType {
    public abstract Traits getTraits();

    /** How a sheet of this type shows. */
    public static final class Traits {
        public final boolean expandable;
        public final boolean hidden;
        public final boolean locked;

        public Traits(boolean expandable, boolean hidden, boolean locked) {
            this.expandable = expandable;
            this.hidden = hidden;
            this.locked = locked;
        }
    }
}
