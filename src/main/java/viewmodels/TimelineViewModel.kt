package viewmodels

import androidx.lifecycle.ViewModel

/**
 * The timeline's view model, which the timeline lambda (kind 2) takes from the composition's
 * ViewModelStoreOwner and hands to its track list. No line reads a member of it.
 */
class TimelineViewModel : ViewModel()
