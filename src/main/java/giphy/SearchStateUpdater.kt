package giphy

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.CombinedLoadStates
import app.util3.Q_2
import imaging.f
import kotlinx.coroutines.CoroutineScope

/**
 * Feeds the adapter's state updates to a [HintVisibilityUpdater].
 */
class SearchStateUpdater(
    val gifInput: EditText,
    val mainBinding: LinearLayout,
    val notFoundLayout: LinearLayout,
    val searchHistoryLayout: TextView,
    val model: CategoryItem
) : suspend (CoroutineScope) -> Unit {
    /** The fragment's names for the same views: the search field, the empty screen, the content and its label. */
    constructor(searchInputField: EditText, emptyScreen: LinearLayout, content: LinearLayout, title: TextView, fragment: androidx.fragment.app.Fragment) :
        this(searchInputField, emptyScreen, content, title, fragment as GiphyFragment)

    override suspend fun invoke(scope: CoroutineScope) {
        // Collects the adapter's f stream and passes every update, with these views and the model,
        // to a HintVisibilityUpdater.
        Q_2.J(model.gifAdapter().f, HintVisibilityUpdater(
            gifInput,
            mainBinding,
            notFoundLayout,
            searchHistoryLayout,
            null,
            model) as suspend (CombinedLoadStates) -> Unit)
    }
}
