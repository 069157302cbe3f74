package app.assets.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import kotlin.Lazy;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * A category of assets in the Library.
 * 
 * @property tabTitleRes The resource ID of the tab title.
 * @property tabSelectedIcon The icon to display on the tab when it is selected.
 * @property tabUnselectedIcon The icon to display on the tab when it is unselected.
 * @property isHalfExpandedInitially Should the panel for this category be shown in a half expanded
 *     state when the editor is opened.
 * @property content The item describing the asset content of this category.
 */
public final class LibraryCategory {
    /**
     * These static keys are separate from instance state and play no part in equals or hashCode.
     */
    public static final Lazy tabKey = LazyKt.lazy(PanelFactory.videoPanel);

    public static final Lazy tabIconKey = LazyKt.lazy(PanelFactory.audioPanel);

    public static final Lazy elementKey = LazyKt.lazy(PanelFactory.imagePanel);
    
    public static final Lazy badgeKey = LazyKt.lazy(PanelFactory.textPanel);
    
    public static final Lazy labelKey =
            LazyKt.lazy(PanelFactory.shapesPanel);

    public static final Lazy gridKey = LazyKt.lazy(PanelFactory.stickersPanel);

    public static final Lazy listKey = LazyKt.lazy(PanelFactory.galleryPanel);

    public static final Lazy sectionKey = LazyKt.lazy(PanelFactory.sectionsPanel);

    /** The class's first key under the name that the library's events touch to initialize it with them. */
    public static final app.lazy.Lazy2 lazyInstance = new app.lazy.Lazy2(tabKey);

    public final int tabTitleRes;

    public final ImageVector tabSelectedIcon;

    public final ImageVector tabUnselectedIcon;

    public final boolean isHalfExpandedInitially;

    public final LibraryItem content;

    /**
     * The content parameter is typed Sections although the field is a LibraryItem, so only
     * Sections can be passed here.
     */
    public LibraryCategory(
            int tabTitleRes,
            ImageVector tabSelectedIcon,
            ImageVector tabUnselectedIcon,
            boolean isHalfExpandedInitially,
            Sections content
    ) {
        // Only content is null-checked; null icons are accepted but make hashCode throw.
        Intrinsics.checkNotNullParameter(content, "content");

        this.tabTitleRes = tabTitleRes;
        this.tabSelectedIcon = tabSelectedIcon;
        this.tabUnselectedIcon = tabUnselectedIcon;
        this.isHalfExpandedInitially = isHalfExpandedInitially;
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryCategory)) {
            return false;
        }
        var category = (LibraryCategory) other;
        // Fields are compared in declaration order; the title resource and flag are compared by
        // value.
        if (this.tabTitleRes != category.tabTitleRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabSelectedIcon, category.tabSelectedIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabUnselectedIcon, category.tabUnselectedIcon)) {
            return false;
        }
        if (this.isHalfExpandedInitially != category.isHalfExpandedInitially) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, category.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The flag adds 1 when true and 0 when false; with title resource 7, icon hashes 0 and
        // content hash 0, true gives 7*31^4 + 31.
        int result = Integer.hashCode(this.tabTitleRes);
        result = result * 31 + this.tabSelectedIcon.hashCode();
        result = result * 31 + this.tabUnselectedIcon.hashCode();
        result = result * 31 + (this.isHalfExpandedInitially ? 1 : 0);
        return result * 31 + this.content.hashCode();
    }

    @Override
    public final String toString() {
        return "LibraryCategory(tabTitleRes=" + this.tabTitleRes + ", tabSelectedIcon=" + this.tabSelectedIcon + ", tabUnselectedIcon=" + this.tabUnselectedIcon + ", isHalfExpandedInitially=" + this.isHalfExpandedInitially + ", content=" + this.content + ")";
    }
}
