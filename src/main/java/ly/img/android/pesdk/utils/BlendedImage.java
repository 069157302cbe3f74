package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import geometry.Dimensions;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.widgets.TypedParcelableCreator;

public final class BlendedImage implements Parcelable {
	public static final Parcelable.Creator<BlendedImage> CREATOR;
	public Bitmap result;
	public ImageSource overlay;
	public Paint paint;
	public ImageSource base;

	static {
		CREATOR = (Parcelable.Creator) new TypedParcelableCreator(2);
	}

	public BlendedImage(final ImageSource base, final ImageSource overlay) {
		this.paint = new Paint();
		this.overlay = overlay;
		this.base = base;
	}

	/**
	 * Draws base, then overlay tinted by color, into a new bitmap sized from base, or from overlay
	 * when base is null. With no size it returns the shared placeholder. The bitmap is also stored
	 * in result.
	 */
	public final Bitmap render(final int color) {
		final ImageSource overlay = this.overlay;
		Bitmap bitmap;
		if (overlay != null) {
			bitmap = overlay.getBitmap();
		} else {
			bitmap = null;
		}
		final ImageSource base = this.base;
		Bitmap bitmap2;
		if (base != null) {
			bitmap2 = base.getBitmap();
		} else {
			bitmap2 = null;
		}
		Dimensions dimensions;
		if (base != null) {
			dimensions = base.getSize();
		} else if (overlay != null) {
			dimensions = overlay.getSize();
		} else {
			dimensions = Dimensions.EMPTY;
		}
		if (!dimensions.isEmpty()) {
			final Bitmap.Config argb_8888 = Bitmap.Config.ARGB_8888;
			this.result = Bitmap.createBitmap(dimensions.width, dimensions.height, argb_8888);
			final Canvas canvas = new Canvas(this.result);
			final Paint paint = this.paint;
			if (bitmap2 != null) {
				paint.setColorFilter(null);
				paint.setAlpha(255);
				canvas.drawBitmap(bitmap2, 0.0f, 0.0f, paint);
			}
			if (bitmap != null) {
				// Each channel is multiplied by color's channel divided by 255, and 1 is added to
				// blue. Example: 0xFF808080 roughly halves every channel.
				paint.setColorFilter(new LightingColorFilter(color, 1));
				paint.setAlpha(Color.alpha(color));
				canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
			}
		} else {
			this.result = BitmapUtils.placeholderBitmap;
		}
		return this.result;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * Writes overlay before base, so reading must use the same order. paint and result are not
	 * written.
	 */
	@Override
	public final void writeToParcel(final Parcel parcel, final int n) {
		parcel.writeParcelable(this.overlay, n);
		parcel.writeParcelable(this.base, n);
	}

	public BlendedImage() {}
}
