package ly.img.android.sdk.config;

/**
 * A configured reference to an item that the SDK already has, by its identifier (Obvilix.items:
 * the text designs whose items are kept).
 */
public final class ExistingItem
{
    public String identifier;

    public final String getIdentifier()
    {
        return identifier;
    }

    public final void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }
}
