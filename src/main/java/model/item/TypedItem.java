/*
 * Describes an item that has an asset type and answers three boolean trait queries.
 */
package model.item;

import asset.AssetType;

public interface TypedItem {
    AssetType getType();

    boolean isExpandable();

    boolean isHidden();

    boolean isLocked();
}
