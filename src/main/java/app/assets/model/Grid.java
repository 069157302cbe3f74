package app.assets.model;

import app.util3.N_2;

import java.util.List;

import source.AssetSourceInfo;

/**
 * Item describing category content based on assets from a grid source.
 * 
 * @property assetType The type of asset for this category.
 * @property titleRes The resource ID of the category title.
 * @property perPage The number of assets per page.
 * @property sourceType The asset source type for the category.
 * @property groups Filters for this category.
 */
public final class Grid implements LibraryItem {

    public final AssetType assetType;

    public final int titleRes;

    public final int perPage;

    public final AssetSourceInfo sourceType;

    public final List groups;

    public Grid(int titleRes, AssetSourceInfo sourceType, List groups, AssetType assetType) {
        // Only sourceType is null-checked; groups may be null, but a null assetType makes hashCode
        // throw.
        N_2.m(sourceType, "sourceType");

        this.titleRes = titleRes;
        this.sourceType = sourceType;
        this.groups = groups;
        // Fixed at 20 for every grid, yet still compared in equals and mixed into hashCode.
        this.perPage = 20;
        this.assetType = assetType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Grid)) {
            return false;
        }
        var grid = (Grid) other;
        if (this.titleRes != grid.titleRes) {
            return false;
        }
        if (!N_2.f(this.sourceType, grid.sourceType)) {
            return false;
        }
        if (!N_2.f(this.groups, grid.groups)) {
            return false;
        }
        if (this.perPage != grid.perPage) {
            return false;
        }
        // Asset types are compared by identity.
        if (this.assetType != grid.assetType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.titleRes);
        result = result * 31 + this.sourceType.hashCode();
        result = result * 31;
        List groups = this.groups;
        // A null groups list hashes as 0 while an empty list hashes as 1, so the two give
        // different hashes and are not equal.
        result = result + (groups == null ? 0 : groups.hashCode());
        result = result * 31 + this.perPage;
        return result * 31 + this.assetType.hashCode();
    }

    @Override
    public final String toString() {
        return "Grid(titleRes=" + this.titleRes + ", sourceType=" + this.sourceType + ", groups=" + this.groups + ", perPage=" + this.perPage + ", assetType=" + this.assetType + ")";
    }
}
