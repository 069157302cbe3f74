package app.editor.ui;

import kotlin.coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import app.fill.Selection2;
import kotlin.Unit;
import flow.Flow2;
import flow.FlowCollector;
import collectors.FlowPredicate;
import collectors.TransformingCollector;
import transform.ValueTransform;

/**
 * Forwards upstream into a wrapping collector chosen by kind.
 */
public final class MappingFlow implements Flow2 {
    public final Object first;
    public final Object second;
    public final int kind;
    public final Flow2 upstream;

    /**
     * For kinds 0 and 1, first must be a SimpleValueScope and second a Selection2. Every other
     * kind expects a FlowPredicate and a ValueTransform.
     */
    public MappingFlow(Flow2 upstream, Object second, Object first, int kind) {
	this.kind = kind;
	this.upstream = upstream;
	this.second = second;
	this.first = first;
    }

    /**
     * Always builds kind 1, with the given MappingFlow as upstream.
     */
    public MappingFlow(MappingFlow n, SimpleValueScope simpleValueScope, Selection2 selection) {
	this.kind = 1;
	this.upstream = n;
	this.first = simpleValueScope;
	this.second = selection;
    }

    // kind selects the collector that wraps the downstream collector.
    @Override
    public final Object d(FlowCollector c, Continuation k) {
	switch (kind) {
	    case 0:
	{
	    Flow2 o = this.upstream;
	    SimpleValueScope m = (SimpleValueScope) this.first;
	    Selection2 n = (Selection2) this.second;
	    // Kinds 0 and 1 pass the same two values to FilteredFlow in opposite order.
	    FilteredFlow wrapper = new FilteredFlow(c, n, m);
	    Object x = o.d(wrapper, k);
	    // COROUTINE_SUSPENDED is passed through; any other upstream result becomes Unit.
	    return (x != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : x;
        }
        case 1:
        {
	    Flow2 o = this.upstream;
	    SimpleValueScope m = (SimpleValueScope) this.first;
	    Selection2 n = (Selection2) this.second;
	    FilteredFlow wrapper = new FilteredFlow(c, m, n);
	    Object x = o.d(wrapper, k);
	    return (x != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : x;
	}
	default:
	{
	    Flow2 upstream = this.upstream;
	    FlowPredicate l = (FlowPredicate) this.first;
	    ValueTransform e = (ValueTransform) this.second;
	    Object x = upstream.d(new TransformingCollector(c, e, l, 0), k);
	    return x != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : x;
        }
    }
    }
}
