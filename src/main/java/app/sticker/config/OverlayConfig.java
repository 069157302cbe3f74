/*
 * Describes an image overlay by its identifier, image source, opacity and blend mode, and moves it
 * to and from a Parcel. The parcel holds the base class's data, then the source, the opacity and
 * the blend-mode ordinal. The Parcel constructor reads them back in that same order. Equality and
 * hashing look only at the source.
 */
package app.sticker.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.scene.assets.BlendMode2;

import java.util.Objects;

import ly.img.android.pesdk.backend.decoder.ImageSource;

import parcel.StateCreator;

public final class OverlayConfig extends AssetBase {

  /**
   * This is the shared none overlay, built by the no-argument constructor.
   */
  public static final OverlayConfig NONE = new OverlayConfig();

  /** The "none" overlay under the layer combine's name. */
  public static final OverlayConfig defaultOverlayImage = NONE;

  public final ImageSource source;
  /**
   * Opacity and blend mode can change after construction, while the source is final.
   */
  public float opacity;
  public BlendMode2 blendMode;

  public static final Parcelable.Creator<OverlayConfig> CREATOR = new StateCreator(26);

  public OverlayConfig() {
    super("imgly_overlay_none");
    // The none overlay ends up with opacity 1 and NORMAL blending, as set again after the source
    // below.
    opacity = 0.5f;
    blendMode = BlendMode2.NORMAL;
    // drawable resource of the "none" overlay
    int overlayResId = 2131230928;
    this.source = ImageSource.create(overlayResId);
    this.blendMode = BlendMode2.NORMAL;
    this.opacity = 1f;
  }

  public OverlayConfig(@NonNull String identifier, @NonNull ImageSource source, @NonNull BlendMode2 defaultBlendMode) {
    super(identifier);
    this.source = source;
    this.blendMode = defaultBlendMode;
    // New overlays always start fully opaque.
    this.opacity = 1f;
  }

  public OverlayConfig(Parcel in) {
    super(in);
    // Opacity and blend mode are replaced by the values read from the parcel below.
    opacity = 0.5f;
    blendMode = BlendMode2.NORMAL;
    // The source is read right after the base data, matching writeToParcel, and a null result
    // throws NullPointerException from requireNonNull.
    this.source = Objects.requireNonNull(in.readParcelable(ImageSource.class.getClassLoader()));
    this.opacity = in.readFloat();
    // Stored as an ordinal, so reordering BlendMode2 constants changes what saved parcels decode
    // to. An out-of-range value throws.
    this.blendMode = BlendMode2.values()[in.readInt()];
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(this.source, flags);
    dest.writeFloat(this.opacity);
    // The order here must match the Parcel constructor: source, opacity, then the blend-mode
    // ordinal.
    dest.writeInt(this.blendMode.ordinal());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean
  equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || !(OverlayConfig.class.equals(o.getClass()))) {
      return false;
    }
    OverlayConfig that = (OverlayConfig) o;

    // Two overlays with the same source are equal even when their opacity, blend mode or
    // identifier differ.
    return this.source.equals(that.source);
  }

  @Override
  public int hashCode() {
    return this.source.hashCode();
  }

  @Override
  public Class<?> getConfigType() {
    return OverlayConfig.class;
  }
}
