package ly.img.android.sdk.config;

/** A category of filters in the filter tool's configuration: its id, name, thumbnail and filters. */
public final class FilterCategoryClass {
    public String identifier;
    public String name;
    public URI thumbnailURI;
    public FilterItem[] items;

    public final String getIdentifier() {
        return identifier;
    }

    public final String getName() {
        return name;
    }

    public final URI getThumbnailURI() {
        return thumbnailURI;
    }

    public final FilterItem[] getItems() {
        return items;
    }
}
