/*
 * Builds the entries of the filter panel from configured categories. applyOn first loads the
 * default categories (nested) and the default filters (flat) from FilterDefaults. Without
 * configured categories, it hands one of these default lists to the panel, choosing the flat one
 * when flattenCategories is TRUE. Otherwise it clears the panel, adds a none entry, and walks each
 * category in order. Configured items are matched to default filters by id or registered as new
 * LUT or color assets in AssetConfig. They are then appended directly or wrapped in a folder. A
 * category without items reuses the matching default category.
 */
package ly.img.android.sdk.config;

import collections.CollectionUtils;

import defaults.FilterDefaults;

import android.net.Uri;
import android.util.Log;

import androidx.camera.extensions.internal.sessionprocessor.e_2;

import runtime.RuntimeChecks;

import java.util.ArrayList;

import app.filter.AdjustableFilter;
import app.filter.ColorLutFilter;
import app.filter.FilterBase;

import iteration.ArrayItemIterator;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.panels.item.r_2;
import ly.img.android.pesdk.ui.panels.item.t_2;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.R;

public final class FilterClass
{
    public FilterCategoryClass[] categories;
    public Boolean flattenCategories;

    public final void applyOn(SettingsList settingsList)
    {
        // Each list stays empty if its defaults cannot be loaded. The lookups below then find
        // nothing, and every configured item is treated as new.
        DataSourceIdItemList nestedList = new DataSourceIdItemList();
        try {
            CollectionUtils.toCollection(FilterDefaults.defaultCategories(), nestedList);
        } catch (NoClassDefFoundError e) {}

        DataSourceIdItemList flattenList = new DataSourceIdItemList();
        try {
            CollectionUtils.toCollection(FilterDefaults.defaultFilters(), flattenList);
        } catch (NoClassDefFoundError e) {}

        // A NoClassDefFoundError anywhere below ends applyOn quietly, keeping whatever was already
        // added to the panel.
        try {
            DataSourceIdItemList filterItemListPanel = ((UiConfigFilter) settingsList.e(UiConfigFilter.class)).filterItems;
            FilterCategoryClass[] categoryArr = getCategories();
            if (categoryArr == null) {
                // Only Boolean.TRUE selects the flat list; null and FALSE select the nested
                // categories.
                filterItemListPanel.v(RuntimeChecks.areEqual(getFlattenCategories(), Boolean.TRUE) ? flattenList : nestedList);
            } else {
                AssetConfig config = settingsList.c();
                filterItemListPanel.clear();
                // Added right after clear, so the none entry heads the rebuilt panel.
                filterItemListPanel.y(new r_2("imgly_filter_none", R.string.imgly_filter_none_name));

                ArrayItemIterator iterator = e_2.z0(categoryArr);
                while (iterator.hasNext()) {
                    FilterCategoryClass category = (FilterCategoryClass) iterator.next();
                    String identifier = category.getIdentifier();
                    if (identifier == null) {
                        // This is not caught, so a category without an id aborts applyOn and
                        // leaves the entries added so far in the panel.
                        throw new RuntimeException("Filter category must have an id");
                    }

                    // Looked up before the items are handled. It supplies the fallback name and
                    // thumbnail, or is reused whole when the category lists no items.
                    ly.img.android.pesdk.ui.panels.item.a_2 existingCategory = nestedList.findItem(identifier, true);

                    if (category.getItems() != null) {
                        FilterItem[] items = category.getItems();
                        RuntimeChecks.checkNotNull(items);
                        int length = items.length;
                        ArrayList resultList = new ArrayList<>(length);

                        for (int i = 0; i < length; i++) {
                            FilterItem item = items[i];
                            String id = item.getIdentifier();
                            if (id == null) {
                                throw new RuntimeException("The identifier of a filter is NOT optional");
                            }

                            ly.img.android.pesdk.ui.panels.item.b_2 localFilterItem = flattenList.findItem(item.getIdentifier(), false);
                            // A match is the default item itself, and only its name can change
                            // here. Any lutURI or colors given for a known id are ignored.
                            if (localFilterItem != null) {
                                String name = item.getName();
                                if (name != null) {
                                    localFilterItem.setName(name);
                                }
                            } else {
                                // Unknown filter: register a new asset from the LUT or the duotone colors.
                                AssetURI lutURI = item.getLutURI();
                                Uri uri = lutURI != null ? lutURI.getUri() : null;
                                FilterBase assets;
                                // A LUT wins: once lutURI yields a Uri, lightColor and darkColor
                                // are not read. The tile counts come straight from the item.
                                if (uri != null) {
                                    int verticalTileCount = item.getVerticalTileCount();
                                    int horizontalTileCount = item.getHorizontalTileCount();
                                    Object creator = ColorLutFilter.CREATOR;
                                    ImageSource source = ImageSource.create(uri);
                                    RuntimeChecks.checkNotNull(source);
                                    assets = new ColorLutFilter(id, source, verticalTileCount, horizontalTileCount);
                                } else if (item.getLightColor() != null) {
                                    Object creator = AdjustableFilter.CREATOR;
                                    Color lightColor = item.getLightColor();
                                    RuntimeChecks.checkNotNull(lightColor);
                                    int lightValue = lightColor.getValue();
                                    Color darkColor = item.getDarkColor();
                                    RuntimeChecks.checkNotNull(darkColor);
                                    int darkValue = darkColor.getValue();
                                    AdjustableFilter adjustableFilter = new AdjustableFilter(id);
                                    assets = adjustableFilter;
                                    adjustableFilter.lightColor = lightValue;
                                    adjustableFilter.darkColor = darkValue;
                                } else {
                                    Log.e("ConfigLoader", "Did not found filter item with id " + id);

                                    // The item is still registered and listed, with
                                    // FilterBase.NONE as its asset and its own id on the list
                                    // entry.
                                    assets = FilterBase.NONE;
                                }

                                config.D(true, assets);
                                String name = item.getName();
                                // The name may be null here, since no default item exists to
                                // supply one.
                                localFilterItem = new r_2(id, name, null);
                            }
                            resultList.add(localFilterItem);
                        }

                        if (RuntimeChecks.areEqual(getFlattenCategories(), Boolean.TRUE)) {
                            // Flattened mode appends the items after the earlier entries and drops
                            // the category's own name and thumbnail.
                            filterItemListPanel.addAll(resultList);
                        } else {
                            String name = category.getName();
                            // Names fall back in order: the configured name, then the default
                            // category's name, then an empty string.
                            if (name == null) {
                                name = existingCategory != null ? existingCategory.getName() : null;
                                if (name == null) {
                                    name = "";
                                }
                            }
                            URI thumbnailURI = category.getThumbnailURI();
                            Uri uri;
                            ImageSource source;
                            // Thumbnails fall back in the same order: the configured URI, then the
                            // default category's thumbnail, then a fixed image id.
                            if (thumbnailURI == null || (uri = thumbnailURI.getUri()) == null
                                    || (source = ImageSource.create(uri)) == null) {
                                source = existingCategory != null ? existingCategory.getThumbnailSource() : null;
                                if (source == null) {
                                    source = ImageSource.create(2131230928);
                                }
                            }
                            t_2 folderItem = new t_2(identifier, name, source);
                            // New folders start collapsed and hold the resolved items in their
                            // configured order.
                            folderItem.expanded = false;
                            folderItem.items = new DataSourceIdItemList(resultList);
                            filterItemListPanel.y(folderItem);
                        }
                    } else if (existingCategory != null) {
                        // Flattening spreads the default category's children only when it is a
                        // folder (t_2). Any other kind is added as a single entry, with its
                        // thumbnail and name overridden.
                        if (RuntimeChecks.areEqual(getFlattenCategories(), Boolean.TRUE) && existingCategory instanceof t_2) {
                            DataSourceIdItemList existingItems = ((t_2) existingCategory).items;
                            filterItemListPanel.addAll(existingItems);
                        } else {
                            URI thumbnailURI = category.getThumbnailURI();
                            if (thumbnailURI != null) {
                                Uri uri = thumbnailURI.getUri();
                                if (uri != null) {
                                    // The default category object is changed in place, and that
                                    // same object is then added to the panel.
                                    existingCategory.setThumbnailSource(ImageSource.create(uri));
                                }
                            }
                            String name = category.getName();
                            if (name != null) {
                                existingCategory.setName(name);
                            }
                            filterItemListPanel.y(existingCategory);
                        }
                    } else {
                        // An unknown category without items is skipped with a log rather than an
                        // error.
                        Log.i("ConfigLoader", "Does not found filter category with id " + identifier);
                    }
                }
            }
        } catch (NoClassDefFoundError e) {
        }
    }

    public final FilterCategoryClass[] getCategories()
    {
        return categories;
    }

    public final Boolean getFlattenCategories()
    {
        return flattenCategories;
    }

    public final void setCategories(FilterCategoryClass[] filterCategoryClassArr)
    {
        categories = filterCategoryClassArr;
    }

    public final void setFlattenCategories(Boolean bool)
    {
        flattenCategories = bool;
    }
}
