package app.matrix;

/** A pooled object with an owner, the object that obtained it. */
public interface AssetType {
    void setOwner(AssetType owner);

    AssetType getOwner();
}
