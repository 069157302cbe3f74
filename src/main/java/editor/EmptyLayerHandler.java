/*
 * A Layer that does nothing: its setters and event callbacks have empty bodies and every boolean
 * query returns false, so it never responds to clicks, is never selectable and is not placed
 * relative to the crop.
 */
package editor;

import android.graphics.Rect;

import ly.img.android.pesdk.backend.layer.base.Layer;

import ly.img.android.pesdk.utils.TouchGesture;

public final class EmptyLayerHandler implements Layer {
	@Override
	public final void setImageRect(Rect rect) {
	}

	@Override
	public final boolean doRespondOnClick(TouchGesture event) {
		return false;
	}

	@Override
	public final boolean onAttached() {
		return false;
	}

	@Override
	public final void onMotionEvent(TouchGesture event) {
	}

	@Override
	public final void onActivated() {
	}

	@Override
	public final void onSizeChanged(int width, int height) {
	}

	@Override
	public final boolean onDetached() {
		return false;
	}

	@Override
	public final boolean isSelectable() {
		return false;
	}

	@Override
	public final void onDeactivated() {
	}

	@Override
	public final boolean isRelativeToCrop() {
		return false;
	}
}
