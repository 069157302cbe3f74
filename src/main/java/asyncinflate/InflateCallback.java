package asyncinflate;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

/**
 * The panels' name for AndroidX's {@link AsyncLayoutInflater.OnInflateFinishedListener} (served).
 */
public interface InflateCallback extends AsyncLayoutInflater.OnInflateFinishedListener {
}
