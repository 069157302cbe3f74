/*
 * Flow that collects its upstream through a wrapping collector chosen by kind. Kinds 0 and 1 wrap
 * the downstream collector in a FilteredFlow built from a SimpleValueScope and a Selection2, and
 * any other kind wraps it in a TransformingCollector with a FlowPredicate and a ValueTransform. d
 * returns Unit once upstream collection completes, or passes the suspension marker back when
 * upstream suspends.
 */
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

public final class MappingFlow implements Flow2 {
    public final Object first;
    public final Object second;
    public final int kind;
    public final Flow2 upstream;

    /**
     * Arguments arrive as upstream, second, first, kind, so first and second must have the types
     * the chosen kind casts them to, or d throws ClassCastException.
     */
    public MappingFlow(Flow2 upstream, Object second, Object first, int kind) {
	this.kind = kind;
	this.upstream = upstream;
	this.second = second;
	this.first = first;
    }

    /**
     * This form always builds kind 1, with the scope as first and the selection as second.
     */
    public MappingFlow(MappingFlow upstream, SimpleValueScope simpleValueScope, Selection2 selection) {
	this.kind = 1;
	this.upstream = upstream;
	this.first = simpleValueScope;
	this.second = selection;
    }

    // kind selects the collector that wraps the downstream collector.
    @Override
    public final Object d(FlowCollector collector, Continuation continuation) {
	switch (kind) {
	    case 0:
	{
	    Flow2 upstream = this.upstream;
	    SimpleValueScope scope = (SimpleValueScope) this.first;
	    Selection2 selection = (Selection2) this.second;
	    FilteredFlow wrapper = new FilteredFlow(collector, selection, scope);
	    Object result = upstream.d(wrapper, continuation);
	    return (result != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : result;
        }
        case 1:
        {
	    Flow2 upstream = this.upstream;
	    SimpleValueScope scope = (SimpleValueScope) this.first;
	    Selection2 selection = (Selection2) this.second;
	    // Kind 0 passes the selection before the scope and kind 1 the scope before the selection,
	    // so the two kinds reach different FilteredFlow constructors.
	    FilteredFlow wrapper = new FilteredFlow(collector, scope, selection);
	    Object result = upstream.d(wrapper, continuation);
	    return (result != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : result;
	}
	default:
	{
	    Flow2 upstream = this.upstream;
	    FlowPredicate predicate = (FlowPredicate) this.first;
	    ValueTransform transform = (ValueTransform) this.second;
	    Object result = upstream.d(new TransformingCollector(collector, transform, predicate, 0), continuation);
	    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
    }
    }
}
