/*
 * Exposes LibraryViewModel.onEvent as a Callback1 bound to one view model, forwarding each
 * LibraryEvent and returning Unit.
 */
package app.asset

import events.LibraryEvent
import functions.Callback1
import kotlin.jvm.internal.FunctionReferenceImpl
import support.Checks

class LibraryEventAdapter(viewModel: LibraryViewModel, val kind: Int) : FunctionReferenceImpl(
    1,
    viewModel,
    LibraryViewModel::class.java,
    "onEvent",
    "onEvent(Lly/img/editor/core/ui/library/util/LibraryEvent;)V",
    0
), Callback1 {

    override fun invoke(o: Any?): Any? {
        val event = o as LibraryEvent
        // A null event fails here, before onEvent runs.
        Checks.checkNotNullParameter(event, "p0")
        (this.receiver as LibraryViewModel).onEvent(event)
        return Unit
    }
}
