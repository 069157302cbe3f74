package ly.img.android.sdk.config;

import java.util.Locale;
import java.util.Objects;

import kotlin.reflect.KProperty;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.giphy.model.state.GiphySettings;
import ly.img.android.pesdk.ui.panels.item.a_2;

/**
 * Configuration for the sticker category that provides sticker assets from Giphy.
 *
 * @property apiKey                      The key to use giphy.
 * @property rating                      The rating to query for.
 * @property language                    The language to query for. If null, the language of the
 *                                       default locale is used.
 */
public final class StickerCategoryProvider {
    public String apiKey;
    public String language;
    public String rating;

    public final String getApiKey() {
        return this.apiKey;
    }

    public final void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final String getRating() {
        return this.rating;
    }

    public final void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * Applies only when the selected item's key equals the Giphy category id. A null selection or
     * a NoClassDefFoundError leaves GiphySettings untouched.
     */
    public final void applyOn(SettingsList settingsList, a_2 selectedItem) {
        Boolean isGiphyCategory;
        try {
            String key = selectedItem != null ? selectedItem.b() : null;
            isGiphyCategory = Objects.equals(key, "imgly_sticker_category_giphy");
        } catch (NoClassDefFoundError e) {
            isGiphyCategory = null;
        }

        boolean applies = isGiphyCategory != null && isGiphyCategory;
        if (applies) {
            GiphySettings giphySettings = (GiphySettings)settingsList.e(GiphySettings.class);
            String value = this.getApiKey();
            // Each delegate gets its matching property from M0: index 0 with G0, 1 with H0 and 2
            // with I0, as the giphy fragment reads them. A null apiKey or rating is passed on as is.
            KProperty property = GiphySettings.M0[0];
            giphySettings.G0.e(giphySettings, property, value);
            value = this.getRating();
            property = GiphySettings.M0[2];
            giphySettings.I0.e(giphySettings, property, value);
            value = this.getLanguage();
            String queryLanguage = value;
            // A null language is replaced by the default locale's language code, for example "en"
            // for an English locale.
            if (value == null) {
                value = Locale.getDefault().getLanguage();
                queryLanguage = value;
            }

            property = GiphySettings.M0[1];
            giphySettings.H0.e(giphySettings, property, queryLanguage);
        }

    }
}
