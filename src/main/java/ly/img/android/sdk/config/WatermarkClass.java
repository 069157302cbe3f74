/*
 * Writes watermark image, size, inset and alignment onto the WatermarkSettings of a SettingsList.
 * applyOn does so only when a watermark URI is set, clamping size to 0–1 and inset to 0–0.5 before
 * writing them.
 */
package ly.img.android.sdk.config;

import editor.Alignment;

import util.Ranges;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.WatermarkSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

import errors.UnknownEnumException;

public final class WatermarkClass {
	public AssetURI watermarkURI;
	/**
	 * These defaults, size 0.2, inset 0.05 and TOP_RIGHT, are written whenever a URI is set and
	 * the fields were not changed.
	 */
	public float size = 0.2f;
	public float inset = 0.05f;
	public WatermarkAlignment alignment = WatermarkAlignment.TOP_RIGHT;

	public final void applyOn(SettingsList settingsList) {
		WatermarkSettings watermarkSettings = (WatermarkSettings) settingsList.e(WatermarkSettings.class);
		AssetURI watermarkURI = this.getWatermarkURI();
		// Without a URI nothing is written, so size, inset and alignment are ignored even if they
		// were set.
		if (watermarkURI != null) {
			watermarkSettings.G0.e(watermarkSettings, WatermarkSettings.K0[0], ImageSource.create((watermarkURI != null) ? watermarkURI.getUri() : null));
			// For example, a size of 1.5 becomes 1.0 and -0.1 becomes 0.0.
			float size = Ranges.coerceIn(this.getSize(),  0.0f,  1.0f);
			watermarkSettings.H0.e(watermarkSettings, WatermarkSettings.K0[1], size);
			// For example, an inset of 0.7 becomes 0.5.
			float inset = Ranges.coerceIn(this.getInset(),  0.0f,  0.5f);
			watermarkSettings.I0.e(watermarkSettings, WatermarkSettings.K0[2], inset);
			WatermarkAlignment watermarkAlignmentValue = this.getAlignment();
			Alignment newAlignment;
			// A null alignment throws a NullPointerException here, after the image, size and inset
			// have already been written.
			switch (watermarkAlignmentValue) {
				case TOP_LEFT:
					newAlignment = Alignment.TOP_LEFT;
					break;
				case TOP_RIGHT:
					newAlignment = Alignment.TOP_RIGHT;
					break;
				case BOTTOM_LEFT:
					newAlignment = Alignment.BOTTOM_LEFT;
					break;
				case BOTTOM_RIGHT:
					newAlignment = Alignment.BOTTOM_RIGHT;
					break;
				case CENTER:
					newAlignment = Alignment.CENTER;
					break;
				default:
					throw new UnknownEnumException(12);
			}
			watermarkSettings.J0.e(watermarkSettings, WatermarkSettings.K0[3], newAlignment);
		}
	}

	public final WatermarkAlignment getAlignment() {
		return this.alignment;
	}
	public final float getInset() {
		return this.inset;
	}
	public final float getSize() {
		return this.size;
	}
	public final AssetURI getWatermarkURI() {
		return this.watermarkURI;
	}
	public final void setAlignment(WatermarkAlignment value) {
		this.alignment = value;
	}
	public final void setInset(float inset) {
		this.inset = inset;
	}
	public final void setSize(float size) {
		this.size = size;
	}
	public final void setWatermarkURI(AssetURI watermarkURI) {
		this.watermarkURI = watermarkURI;
	}
}
