package app.editor.ui;

import app.fill.Selection2;
import coroutines.Continuation2;
import flow.FlowCollector;
import kotlin.Unit;
import ly.img.android.pesdk.ui.panels.r_2;

/**
 * Collector that MappingFlow wraps around its downstream collector: a value is passed on only
 * while the selection's block is the editor's current block (r_2.e, as SelectionFilterFlow's
 * mode 0); otherwise it is dropped. MappingFlow's kinds 0 and 1 hand the scope and the selection
 * in opposite orders.
 */
public final class FilteredFlow implements FlowCollector {
    private final FlowCollector collector;
    private final SimpleValueScope scope;
    private final Selection2 selection;

    public FilteredFlow(FlowCollector collector, Selection2 selection, SimpleValueScope scope) {
        this.collector = collector;
        this.selection = selection;
        this.scope = scope;
    }

    public FilteredFlow(FlowCollector collector, SimpleValueScope scope, Selection2 selection) {
        this(collector, selection, scope);
    }

    @Override
    public Object emit(Object value, Continuation2 continuation) {
        Integer current = r_2.e(scope);
        if (current == null || current != selection.designBlock) {
            return Unit.INSTANCE;
        }
        return collector.emit(value, continuation);
    }
}
