/*
 * Holds a text sticker's text, font, colour, background colour and alignment as a mutable
 * Parcelable value. EMPTY is centred, transparent text with the default font. The no-argument
 * constructor leaves every field null or 0. equals and hashCode cover all five fields and accept
 * null text, font or align.
 */
package app.sticker.config;

import android.graphics.Color;
import android.graphics.Paint.Align;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import parcel.StateCreator;

public final class TextStickerConfig
  implements Parcelable {
  @NonNull
  public static final Parcelable.Creator<TextStickerConfig> CREATOR = new StateCreator(27);
  public String text;
  public FontSpec font;
  /**
   * These are colour ints in android.graphics.Color form, and EMPTY uses Color.TRANSPARENT for
   * both.
   */
  public int color;
  public int backgroundColor;
  public Align align;

  @NonNull
  public static final TextStickerConfig EMPTY = new TextStickerConfig(
    "",
    Align.CENTER,
    FontSpec.DEFAULT,
    Color.TRANSPARENT,
    Color.TRANSPARENT
  );

  /** {@link #EMPTY} under the text layer's name. */
  @NonNull
  public static final TextStickerConfig NO_CONFIG = EMPTY;

  /**
   * Leaves text, font and align null and both colours 0, which equals and hashCode handle.
   */
  public TextStickerConfig() {

  }

  public TextStickerConfig(@NonNull String text,
                           @NonNull Align align,
                           @NonNull FontSpec font,
                           int color,
                           int backgroundColor) {
    // The argument order differs from the field order, with align coming second among the
    // parameters.
    this.text = text;
    this.color = color;
    this.font = font;
    this.backgroundColor = backgroundColor;
    this.align = align;
  }

  @Override
  public String
  toString() {
    return "TextStickerConfig{" + "text='"
      + text + '\'' + ", font=" + font + ", color="
      + color + ", backgroundColor=" + backgroundColor
      + ", align=" + align + '\'' + "}";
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
    if (o == null || TextStickerConfig.class != o.getClass()) {
      return false;
    }
    TextStickerConfig that = (TextStickerConfig) o;

    // Colours are compared first, then text and font with null-safe equals, then align by
    // identity, which suffices for enum constants.
    if (this.color != that.color) {
      return false;
    }
    if (this.backgroundColor != that.backgroundColor) {
      return false;
    }
    if (this.text != null
      ? !this.text.equals(that.text)
      : that.text != null) {
      return false;
    }
    if (this.font != null
      ? !this.font.equals(that.font)
      : that.font != null) {
      return false;
    }
    return this.align
      == that.align;
  }

  @Override
  public int hashCode() {
    // Uses a 31-multiplier chain over text, font, color, backgroundColor and align, with null
    // references counting as 0. For a config from the no-argument constructor every step stays 0,
    // so the hash is 0.
    int result = (this.text != null) ? this.text.hashCode() : 0;
    result = 31 * result + ((this.font != null) ? this.font.hashCode() : 0);
    result = 31 * result + this.color;
    result = 31 * result + this.backgroundColor;
    result = 31 * result + ((this.align != null) ? this.align.hashCode() : 0);
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Fields are written in the order text, font, color, backgroundColor, then align.
    dest.writeString(this.text);
    dest.writeParcelable(this.font, flags);
    dest.writeInt(this.color);
    dest.writeInt(this.backgroundColor);
    // A null align is written as -1, and any other value as its ordinal.
    dest.writeInt((this.align == null) ? -1 : this.align.ordinal());
  }
}
