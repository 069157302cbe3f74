package ly.img.android.pesdk.backend.model.state;

import camera.CameraFacing;
import camera.FlashMode;

import editor.CameraSetting;
import editor.SettingsCreator;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;
import ly.img.android.pesdk.utils.CameraParameter;

/**
 * This state will hold all settings regard to the camera.
 */
public class CameraState extends ImglySettings {
  public static final Parcelable.Creator<CameraState> CREATOR = new SettingsCreator(4);
  /**
   * This is the target output uri of the camera.
   */
  public Uri outputUri;
  /**
   * The flash mode which should be used.
   */
  public final CameraParameter<FlashMode> flashMode;
  /**
   * The camera facing which should be used.
   */
  public final CameraParameter<CameraFacing> cameraFacing;

  public CameraState() {
    // Delegates to the Parcel constructor with null, so both constructors set up the camera
    // parameters the same way.
    this(null);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public final boolean isPersistent() {
    return false;
  }

  public CameraState(Parcel in) {
    super(in);
    // The HDR parameter is created but not kept.
    new CameraParameter(CameraSetting.HDR_ON, 0);
    // flashMode and cameraFacing are always built here and never read from the parcel. The state
    // is also not persistent.
    flashMode = new CameraParameter<>(CameraSetting.FLASH_MODE, 1);
    cameraFacing = new CameraParameter<>(CameraSetting.CAMERA_FACING, 1);
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}
