/*
 * Single-method callback that receives the PointerIcon to apply.
 */
package pointer;

import android.view.PointerIcon;

public interface PointerIconSetter {
	void setPointerIcon(PointerIcon pointerIcon);
}
