/*
 * A single Parcelable.Creator serves many settings types: the id fixed at construction selects
 * which class createFromParcel rebuilds and which array class newArray allocates. Most ids hand
 * the Parcel to that class's Parcel constructor; id 20 reads two values itself, and any id outside
 * 0 to 28 builds a StateHandler. The two switches must map each id to the same class, or a parcel
 * would be read as one type while arrays are made for another.
 */
package editor;

import app.settings.SerializedValue;
import app.settings.StateHandler;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.util3.N_2;

import license.AppContext;

import kotlin.LazyKt;

import composition.SettingsParcelable;

import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.CameraSettings;
import ly.img.android.pesdk.backend.model.state.CameraState;
import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.ColorPipetteState;
import ly.img.android.pesdk.backend.model.state.CropMaskSettings;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings;
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.WatermarkSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

public final class SettingsCreator<T> implements Parcelable.Creator<T> {

	/**
	 * Chosen per target type and never changed; e.g. a creator made with id 13 reads and allocates
	 * HistoryState.
	 */
	public final int id;

	public SettingsCreator(int id) {
		this.id = id;
	}

@Override
public final T createFromParcel(Parcel source) {
		Object result;
		// Each case consumes bytes from the parcel's current position, so the id must match the
		// type that wrote them; a wrong id reads those bytes with another type's layout.
		switch (this.id) {
				case 0:
					// For example, id 0 rebuilds an AssetConfig entirely through its own Parcel
					// constructor.
					result = new AssetConfig(source);
					break;
				case 1:
					result = new AudioOverlaySettings(source);
					break;
				case 2:
					result = new BrushSettings(source);
					break;
				case 3:
					result = new CameraSettings(source);
					break;
				case 4:
					result = new CameraState(source);
					break;
				case 5:
					result = new CanvasSettings(source);
					break;
				case 6:
					result = new ColorAdjustmentSettings(source);
					break;
				case 7:
					result = new ColorPipetteState(source);
					break;
				case 8:
					result = new CropMaskSettings(source);
					break;
				case 9:
					// Unlike the other cases, this result is not returned straight away: two
					// StateSelector objects wrapping it, with ids 2 and 3, are handed to lazy
					// first.
					EditorLoadSettings settings = new EditorLoadSettings(source);
					LazyKt.lazy(new StateSelector(settings, 2));
					LazyKt.lazy(new StateSelector(settings, 3));
					result = settings;
					break;
				case 10:
					result = new FilterSettings(source);
					break;
				case 11:
					result = new FocusSettings(source);
					break;
				case 12:
					result = new FrameSettings(source);
					break;
				case 13:
					result = new HistoryState(source);
					break;
				case 14:
					result = new LayerListSettings(source);
					break;
				case 15:
					result = new LoadSettings(source);
					break;
				case 16:
					result = new OverlaySettings(source);
					break;
				case 17:
					result = new PhotoEditorSaveSettings(source);
					break;
				case 18:
					result = new TransformSettings(source);
					break;
				case 19:
					result = new TrimSettings(source);
					break;
				case 20:
					// VideoClip is built from two values read in a fixed order, a nested
					// SettingsParcelable loaded with its own class's loader and then a string, so
					// the writer must emit them in that same order.
					Parcelable parcelable = source.readParcelable(SettingsParcelable.class.getClassLoader());
					N_2.j(parcelable);
					// The cast throws ClassCastException if the nested parcelable is of some other
					// type.
					SettingsParcelable clipSource = (SettingsParcelable) parcelable;
					String col = source.readString();
					N_2.j(col);
					result = new VideoClip(clipSource, col);
					break;
				case 21:
					result = new VideoCompositionSettings(source);
					break;
				case 22:
					result = new VideoEditorSaveSettings(source);
					break;
				case 23:
					result = new WatermarkSettings(source);
					break;
				case 24:
					result = new ImageStickerLayerSettings(source);
					break;
				case 25:
					result = new ObviLixLayerSettings(source);
					break;
				case 26:
					result = new TextLayerSettings(source);
					break;
				case 27:
					result = new SerializedValue(source);
					break;
				case 28:
					result = new SettingsList(source);
					break;
				default:
					// Reached for any id other than 0 to 28, e.g. 29 or -1: the handler is built
					// from the application context and a SettingsList read from the parcel.
					Context ctx = AppContext.getContext();
					SettingsList settingsList = (SettingsList) source.readParcelable(SettingsList.class.getClassLoader());
					result = new StateHandler(ctx, settingsList);
			}

		// Unchecked cast: nothing checks T here, so a creator whose id names another class fails
		// only when the caller uses the result as T.
		return (T) result;
	}

	@Override
	public final T[] newArray(int size) {
		// Delegates to newArrayOf and casts, so the array's component type comes from the id
		// rather than from T.
		return (T[]) newArrayOf(size);
	}

	/**
	 * Returns an array of null slots whose component type is the id's class, e.g. id 20 with size
	 * 3 gives a VideoClip array of length 3; a negative size throws NegativeArraySizeException.
	 */
	private Object[] newArrayOf(int size) {
		switch (this.id) {
			case 0:
				return new AssetConfig[size];
			case 1:
				return new AudioOverlaySettings[size];
			case 2:
				return new BrushSettings[size];
			case 3:
				return new CameraSettings[size];
			case 4:
				return new CameraState[size];
			case 5:
				return new CanvasSettings[size];
			case 6:
				return new ColorAdjustmentSettings[size];
			case 7:
				return new ColorPipetteState[size];
			case 8:
				return new CropMaskSettings[size];
			case 9:
				return new EditorLoadSettings[size];
			case 10:
				return new FilterSettings[size];
			case 11:
				return new FocusSettings[size];
			case 12:
				return new FrameSettings[size];
			case 13:
				return new HistoryState[size];
			case 14:
				return new LayerListSettings[size];
			case 15:
				return new LoadSettings[size];
			case 16:
				return new OverlaySettings[size];
			case 17:
				return new PhotoEditorSaveSettings[size];
			case 18:
				return new TransformSettings[size];
			case 19:
				return new TrimSettings[size];
			case 20:
				return new VideoClip[size];
			case 21:
				return new VideoCompositionSettings[size];
			case 22:
				return new VideoEditorSaveSettings[size];
			case 23:
				return new WatermarkSettings[size];
			case 24:
				return new ImageStickerLayerSettings[size];
			case 25:
				return new ObviLixLayerSettings[size];
			case 26:
				return new TextLayerSettings[size];
			case 27:
				return new SerializedValue[size];
			case 28:
				return new SettingsList[size];
			default:
				// Same fallback as createFromParcel: ids outside 0 to 28 give StateHandler arrays.
				return new StateHandler[size];
		}
	}
}
