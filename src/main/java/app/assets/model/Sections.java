package app.assets.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Item containing the sections to display as separate categories.
 *
 * @property titleRes The resource ID of the category title.
 * @property sections The list of sections to display in this category.
 */
public final class Sections implements LibraryItem {
    public final int titleRes;

    public final List<AssetQuery> sections;

    public Sections(int titleRes, List sections) {
        // Null-checked so hashCode can dereference the list; titleRes may be any int.
        Intrinsics.checkNotNullParameter(sections, "sections");

        this.titleRes = titleRes;
        this.sections = sections;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sections)) {
            return false;
        }
        Sections that = (Sections) other;
        if (this.titleRes != that.titleRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sections, that.sections)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.titleRes);
        // For example, titleRes 5 with an empty list gives 5*31 + 1 = 156.
        return result * 31 + this.sections.hashCode();
    }

    @Override
    public final String toString() {
        return "Sections(titleRes=" + this.titleRes + ", sections=" + this.sections + ")";
    }
}
