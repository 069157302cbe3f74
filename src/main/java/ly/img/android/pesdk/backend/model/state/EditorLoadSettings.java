/*
 * Non-persistent settings used while loading the editor. The static block creates an ImageSource
 * for a drawable and the Parcelable creator. The no-argument constructor creates two lazy state
 * lookups without keeping them; clone and describeContents add nothing of their own.
 */
package ly.img.android.pesdk.backend.model.state;

import editor.SettingsCreator;
import editor.StateSelector;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;

import delegates.LazyFactory;
import ly.img.android.pesdk.ui.R;

public class EditorLoadSettings extends ImglySettings {
  public static final Parcelable.Creator<EditorLoadSettings> CREATOR;

  static {
    ImageSource.create(R.drawable.imgly_icon_editor_load_settings);
    CREATOR = new SettingsCreator(9);
  }

  public EditorLoadSettings() {
    // The created lazy lookups are not kept.
    LazyFactory.create(new StateSelector(this, 0));
    LazyFactory.create(new StateSelector(this, 1));
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public final boolean isPersistent() {
    return false;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  public EditorLoadSettings(Parcel p) {
    super(p);
  }
}
