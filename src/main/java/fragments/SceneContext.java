package fragments;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/** A served Fragment: deliverResult hands it an activity result (Fragment.onActivityResult). */
public class SceneContext extends Fragment {
    @SuppressWarnings("deprecation")
    public void deliverResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
