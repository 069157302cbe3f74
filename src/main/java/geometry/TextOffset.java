/*
 * Parcelable value that pairs a text string with x and y float offsets. It is written and read
 * back in the same field order.
 */
package geometry;

import app.parcel.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text string combined with two float offsets.
 */
public final class TextOffset implements Parcelable {

  public static final Parcelable.Creator<TextOffset> CREATOR = new StateCreator(3);
  public final float offsetX;
  public final float offsetY;
  public final String text;

  public TextOffset(String text, float offsetX, float offsetY) {
    this.text = text;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order is text, offsetX, offsetY. It must match the reads in the Parcel
    // constructor, or the values shift into the wrong fields.
    dest.writeString(this.text);
    dest.writeFloat(this.offsetX);
    dest.writeFloat(this.offsetY);
  }

  public TextOffset(Parcel in) {
    // Reads in the same order as writeToParcel. The text can come back null.
    this.text = in.readString();
    this.offsetX = in.readFloat();
    this.offsetY = in.readFloat();
  }
}
