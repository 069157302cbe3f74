/*
 * Rebuilds the editor's parcelable types from a Parcel, with one Creator instance per type number
 * given at construction. createFromParcel and newArray switch on the same numbers, so a type added
 * to one switch needs a matching case in the other; any other number throws IllegalStateException
 * from both. Types 3, 25 and 26 read themselves through a Parcel constructor, and type 29 reads
 * its base fields that way. The patch and text sticker cases build an empty object and fill its
 * public fields in read order.
 */
package parcel;

import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import app.sticker.config.FontSpec;
import geometry.TextOffset;
import app.sticker.config.ImageStickerList;
import app.sticker.config.OverlayConfig;
import app.sticker.config.TextStickerConfig;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AbsStaticLayerReferance;
import ninepatch.PatchAlignment;
import ninepatch.PatchFillMode;
import ninepatch.PatchPart;
import ninepatch.PatchSettings;
import ninepatch.PatchSlot;

/**
 * One creator for several parcelable types of the editor, chosen by type number; each case reads
 * the fields in the order that the type's writeToParcel writes them.
 */
public final class StateCreator implements Parcelable.Creator {
    /**
     * Fixed for the creator's life; it picks the case in both methods.
     */
    private final int type;

    public StateCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (type) {
            case 3:
                return new TextOffset(in);
            case 12: {
                PatchSettings settings = new PatchSettings();
                // Enums travel as their ordinal, with -1 standing for null: an ordinal of 2 gives
                // values()[2], and an ordinal past the last constant throws
                // ArrayIndexOutOfBoundsException.
                int mode = in.readInt();
                settings.mode = mode == -1 ? null : PatchAlignment.values()[mode];
                // All four slots are the same type, so reading them out of order would not fail
                // but would silently swap the edges (start, end, bottom, top).
                settings.startPatch = in.readParcelable(PatchSlot.class.getClassLoader());
                settings.endPatch = in.readParcelable(PatchSlot.class.getClassLoader());
                settings.bottomPatch = in.readParcelable(PatchSlot.class.getClassLoader());
                settings.topPatch = in.readParcelable(PatchSlot.class.getClassLoader());
                return settings;
            }
            case 13: {
                PatchSlot slot = new PatchSlot();
                int fillMode = in.readInt();
                slot.fillMode = fillMode == -1 ? null : PatchFillMode.values()[fillMode];
                slot.startPart = in.readParcelable(PatchPart.class.getClassLoader());
                slot.endPart = in.readParcelable(PatchPart.class.getClassLoader());
                slot.centerPart = in.readParcelable(PatchPart.class.getClassLoader());
                // The scale is a plain float read only after all three nested parts have been
                // consumed.
                slot.scale = in.readFloat();
                return slot;
            }
            case 14: {
                PatchPart part = new PatchPart();
                part.bounds = in.readParcelable(RectF.class.getClassLoader());
                part.imageSource = in.readParcelable(ImageSource.class.getClassLoader());
                return part;
            }
            case 25:
                return new ImageStickerList(in);
            case 26:
                return new OverlayConfig(in);
            case 27: {
                TextStickerConfig config = new TextStickerConfig();
                // The text can come back null if null was written; the font is a nested parcelable
                // read with its own class loader.
                config.text = in.readString();
                config.font = in.readParcelable(FontSpec.class.getClassLoader());
                config.color = in.readInt();
                config.backgroundColor = in.readInt();
                int align = in.readInt();
                config.align = align == -1 ? null : Align.values()[align];
                return config;
            }
            case 29: {
                // The layer class follows the base fields (AbsStaticLayerReferance.writeToParcel).
                AbsStaticLayerReferance reference = new AbsStaticLayerReferance(in);
                // The serializable is cast to a raw Class with no check, so a stream holding any
                // other object fails here with ClassCastException.
                reference.layerClass = (Class) in.readSerializable();
                return reference;
            }
            default:
                throw new IllegalStateException("Unknown parcelable type " + type);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Each case returns an array of the concrete type, so callers that build typed arrays get
        // the right component type rather than Object[].
        switch (type) {
            case 3:
                return new TextOffset[size];
            case 12:
                return new PatchSettings[size];
            case 13:
                return new PatchSlot[size];
            case 14:
                return new PatchPart[size];
            case 25:
                return new ImageStickerList[size];
            case 26:
                return new OverlayConfig[size];
            case 27:
                return new TextStickerConfig[size];
            case 29:
                return new AbsStaticLayerReferance[size];
            default:
                throw new IllegalStateException("Unknown parcelable type " + type);
        }
    }
}
