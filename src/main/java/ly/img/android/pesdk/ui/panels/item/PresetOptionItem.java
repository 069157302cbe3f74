/*
 * Option entry built from a preset id, where two lookup tables turn the id into a title resource
 * and an icon. Only ids 10 to 13 are selectable. The title lookup runs before the icon lookup and
 * the two tables cover different ids, so the constructor succeeds only for ids 1 to 7, 10 to 14
 * and 16. TintItem instances are the only ones reported as having no static thumbnail.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import format.FloatFormatter;

public class PresetOptionItem extends OptionItem {

    public static final Parcelable.Creator<PresetOptionItem> CREATOR = new ItemCreator2(13);

    public PresetOptionItem(int optionId) {
        // Example: id 15 throws from titleResIdOf with the id in the message, while id 0 finds a
        // title but then throws from iconResIdOf with a message that carries no id.
        super(optionId, titleResIdOf(optionId), ImageSource.create(iconResIdOf(optionId)));
    }

    public PresetOptionItem(Parcel parcel) {
        super(parcel);
    }

    /**
     * Ids 1 and 2 share a title, and an icon below. Ids 8 and 9 use the titles IconItem gives ids
     * 12 and 11, and id 0 uses the same title as AddStickerItem.
     */
    private static int titleResIdOf(int optionId) {
        switch (optionId) {
            case 0:
                return 2131886971;
            case 1:
            case 2:
                return 2131886974;
            case 3:
                return 2131886978;
            case 4:
                return 2131886979;
            case 5:
                return 2131886984;
            case 6:
                return 2131886973;
            case 7:
                return 2131886976;
            case 8:
                return 2131886806;
            case 9:
                return 2131886807;
            case 10:
                return 2131886975;
            case 11:
                return 2131886983;
            case 12:
                return 2131886972;
            case 13:
                return 2131886980;
            case 14:
                return 2131886982;
            case 16:
                return 2131886977;
            default:
                throw new RuntimeException(FloatFormatter.concat("Option not supported id:", optionId));
        }
    }

    private static int iconResIdOf(int optionId) {
        switch (optionId) {
            case 1:
            case 2:
                return 2131231006;
            case 3:
                return 2131231055;
            case 4:
                return 2131231058;
            case 5:
                return 2131231162;
            case 6:
                return 2131231183;
            case 7:
                return 2131231008;
            case 10:
                return 2131231120;
            case 11:
                return 2131231123;
            case 12:
                return 2131231115;
            case 13:
                return 2131231091;
            case 14:
                return 2131231149;
            case 16:
                return 2131231114;
            default:
                throw new RuntimeException("Option not supported");
        }
    }

    @Override
    public boolean hasStaticThumbnail() {
        return !(this instanceof TintItem);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final boolean isSelectable() {
        // The four checks cover ids 10, 11, 12 and 13; every other preset is non-selectable.
        return this.optionId == 12 || this.optionId == 10 || this.optionId == 11 || this.optionId == 13;
    }

    @Override
    public final int getLayout() {
        return 2131492941;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }
}
