package giphy

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.d0_2
import b9.N_2
import gd.o_2
import app.coroutine2.l0_2
import kotlin.jvm.internal.Ref

/**
 * Watches the search input. An empty input requests GIFs without a search term,
 * any other input cancels the previous search job and starts a delayed search.
 */
class SearchTextWatcher(
    val model: CategoryItem,
    val language: String?,
    val rating: String?,
    val apiKey: String,
    val searchJob: Ref.ObjectRef<l0_2?>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The emptiness test uses the length of o_2.F0's result, not the raw text.
        val length = o_2.F0(s.toString()).toString().length
        if (length == 0) {
            // This job is not kept in searchJob, so later input cannot cancel it.
            N_2.I(d0_2.Q(model), null, 0, SearchRequest(language, rating, apiKey, model), 3)
            model.updateSearchTerm("")
            // Stops any pending delayed search so it cannot overwrite the empty-term results.
            this.searchJob.element?.cancel(null)
        } else {
            // Cancels the previous search first, so only the latest input leads to a search.
            this.searchJob.element?.cancel(null)

            val text = s.toString()
            // Stores the raw text, not o_2.F0's result.
            model.updateSearchTerm(text)
            this.searchJob.element = N_2.I(
                d0_2.Q(model),
                null,
                0,
                DelayedSearch(text, language, rating, apiKey, model),
                3
            )
        }
    }
}
