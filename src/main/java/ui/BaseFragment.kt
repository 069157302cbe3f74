package ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A fragment of the editor's screens: its content view is set up in [onViewCreated] once the view
 * exists.
 */
open class BaseFragment : Fragment() {

    open fun onViewCreated(view: View) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }
}
