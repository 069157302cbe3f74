/*
 * Wraps a Compose Composer so that Java callers get short-named methods alongside the full
 * Composer interface. Every Composer member forwards to the wrapped instance. Only startNode,
 * startReusableNode and Y also refresh the L and inserting snapshot fields, so callers must read
 * those fields right after one of these calls. The of method reuses an existing holder rather than
 * wrapping it again. The s method turns the restart scope into a RestartScope, whose d or block
 * field the caller sets after the group ends.
 */
package app.ui.compose;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): a Java-visible composer for Java files in compiled
 * Compose form whose composer type is a Kotlin typealias (B0.m_2, B0.D_2, Composer, ComposerImpl).
 * It is the served Composer (every member forwards to the one it wraps, so it passes wherever a
 * Composer goes) with the obfuscated members of the README's table, and the fields that the files
 * read: a the applier, L inserting (read after Y()), x nodeExpected (written only), and the same
 * under the names applier, inserting and reusing. s() gives the restart scope as a RestartScope
 * whose field d (or block) is the restart block.
 */
public final class ComposerHolder implements Composer {
    /**
     * The wrapped composer, which every forwarded call goes to; it is never reassigned.
     */
    public final Composer composer;
    /**
     * Captured once at construction and never refreshed, unlike getApplier, which asks the wrapped
     * composer each time.
     */
    public final Applier<?> a;
    /**
     * A snapshot of inserting taken at construction and updated only by Y, startNode and
     * startReusableNode; any other call leaves it stale.
     */
    public boolean L;
    /**
     * Nothing in this class reads this field, and writing it has no effect on the wrapped
     * composer.
     */
    public boolean x;
    /** a, L and x under the names of the canvas menu's row (applier, inserting; reusing is written only). */
    public final Applier<?> applier;
    public boolean inserting;
    /**
     * Writing this field does not call enableReusing or disableReusing; those are separate
     * forwarded methods.
     */
    public boolean reusing;

    private ComposerHolder(Composer composer) {
        this.composer = composer;
        this.a = composer.getApplier();
        this.L = composer.getInserting();
        // The same object as a, so both names always agree.
        this.applier = this.a;
        this.inserting = this.L;
    }

    /** The holder of composer (composer itself when it is one). */
    public static ComposerHolder of(Object composer) {
        // Passing a holder returns it unchanged, so wrappers never stack. A non-Composer argument
        // fails the cast with ClassCastException, and null fails in the constructor on getApplier.
        return composer instanceof ComposerHolder ? (ComposerHolder) composer : new ComposerHolder((Composer) composer);
    }

    /** The restart scope of a restart group's end; d (or block) is the block that recomposes it. */
    public static final class RestartScope {
        /**
         * d takes precedence over block when both are set.
         */
        public Function2 d;
        public Function2 block;

        RestartScope(ScopeUpdateScope scope) {
            // The lambda is registered at once but reads d and block only when recomposition runs,
            // so fields set after s returns still take effect. For example, s().d = f makes a
            // recomposition call f(c, changed). With neither field set, a recomposition does
            // nothing.
            scope.updateScope((c, changed) -> {
                Function2 restart = d != null ? d : block;
                if (restart != null) {
                    restart.invoke(c, changed);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * A replaceable group started here must be closed by q(false) or end(false).
     */
    public void V(int key) { composer.startReplaceableGroup(key); }
    /**
     * Returns the holder rather than the wrapped composer's result, so callers keep these extra
     * members.
     */
    public Composer W(int key) { composer.startRestartGroup(key); return this; }
    public void q(boolean isNode) { end(isNode); }
    /**
     * The flag must match the kind of group or node opened last; the wrong choice closes the wrong
     * kind.
     */
    public void end(boolean isNode) { if (isNode) composer.endNode(); else composer.endReplaceableGroup(); }
    /**
     * Null whenever the wrapped composer returns no scope, so callers must check before setting d.
     */
    public RestartScope s() { ScopeUpdateScope scope = composer.endRestartGroup(); return scope == null ? null : new RestartScope(scope); }
    public RecomposeScope v() { return composer.getRecomposeScope(); }
    public <T> T k(CompositionLocal<T> local) { return composer.consume(local); }
    public boolean e(Object value) { return composer.changed(value); }
    public boolean g(Object value) { return composer.changedInstance(value); }
    public boolean d(long value) { return composer.changed(value); }
    public boolean f(boolean value) { return composer.changed(value); }
    /**
     * Each changed overload compares the value with the slot's stored one and, as Compose defines
     * it, records the new value.
     */
    public boolean c(int value) { return composer.changed(value); }
    public Object A() { return composer.rememberedValue(); }
    public void h0(Object value) { composer.updateRememberedValue(value); }
    public void P() { composer.skipToGroupEnd(); }
    /**
     * The method x reports skipping and is unrelated to the field x of the same name.
     */
    public boolean x() { return composer.getSkipping(); }
    public boolean w() { return composer.getDefaultsInvalid(); }
    /**
     * startNode can change inserting, so both L and inserting are reread right after it.
     */
    public void Y() { composer.startNode(); L = inserting = composer.getInserting(); }
    public boolean isSkipping() { return composer.getSkipping(); }
    public void endGroup(boolean isNode) { end(isNode); }
    public <T> void l(Function0<? extends T> factory) { composer.createNode(factory); }
    public void j0() { composer.useNode(); }
    /**
     * R and r bracket a defaults block; r must follow each R.
     */
    public void R() { composer.startDefaults(); }
    public void r() { composer.endDefaults(); }

    @Override public Applier<?> getApplier() { return composer.getApplier(); }
    @Override public boolean getInserting() { return composer.getInserting(); }
    @Override public boolean getSkipping() { return composer.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return composer.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return composer.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return composer.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return composer.getCompoundKeyHash(); }
    @Override public void startReplaceableGroup(int key) { composer.startReplaceableGroup(key); }
    @Override public void endReplaceableGroup() { composer.endReplaceableGroup(); }
    @Override public void startReplaceGroup(int key) { composer.startReplaceGroup(key); }
    @Override public void endReplaceGroup() { composer.endReplaceGroup(); }
    @Override public void startMovableGroup(int key, Object dataKey) { composer.startMovableGroup(key, dataKey); }
    @Override public void endMovableGroup() { composer.endMovableGroup(); }
    @Override public void startDefaults() { composer.startDefaults(); }
    @Override public void endDefaults() { composer.endDefaults(); }
    /**
     * Like W, this hands back the holder so that restart code keeps going through it.
     */
    @Override public Composer startRestartGroup(int key) { composer.startRestartGroup(key); return this; }
    @Override public ScopeUpdateScope endRestartGroup() { return composer.endRestartGroup(); }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { composer.insertMovableContent(value, parameter); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { composer.insertMovableContentReferences(references); }
    @Override public void sourceInformation(String sourceInformation) { composer.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { composer.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { composer.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { composer.skipToGroupEnd(); }
    @Override public void deactivateToEndGroup(boolean changed) { composer.deactivateToEndGroup(changed); }
    @Override public void skipCurrentGroup() { composer.skipCurrentGroup(); }
    /**
     * Refreshes the snapshot fields exactly as Y does.
     */
    @Override public void startNode() { composer.startNode(); L = inserting = composer.getInserting(); }
    /**
     * A reusable node can also change inserting, so the snapshot is refreshed here as well.
     */
    @Override public void startReusableNode() { composer.startReusableNode(); L = inserting = composer.getInserting(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { composer.createNode(factory); }
    @Override public void useNode() { composer.useNode(); }
    @Override public void endNode() { composer.endNode(); }
    @Override public void startReusableGroup(int key, Object dataKey) { composer.startReusableGroup(key, dataKey); }
    @Override public void endReusableGroup() { composer.endReusableGroup(); }
    @Override public void disableReusing() { composer.disableReusing(); }
    @Override public void enableReusing() { composer.enableReusing(); }
    @Override public int getCurrentMarker() { return composer.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { composer.endToMarker(marker); }
    /**
     * Node updates go straight to the wrapped composer; updateNode in ComposeRuntime decides when
     * to call this.
     */
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { composer.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return composer.joinKey(left, right); }
    @Override public Object rememberedValue() { return composer.rememberedValue(); }
    /**
     * Pairs with rememberedValue: a value stored here is what the next composition of this slot
     * reads back.
     */
    @Override public void updateRememberedValue(Object value) { composer.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return composer.changed(value); }
    @Override public boolean changed(boolean value) { return composer.changed(value); }
    @Override public boolean changed(char value) { return composer.changed(value); }
    @Override public boolean changed(byte value) { return composer.changed(value); }
    @Override public boolean changed(short value) { return composer.changed(value); }
    @Override public boolean changed(int value) { return composer.changed(value); }
    @Override public boolean changed(float value) { return composer.changed(value); }
    @Override public boolean changed(long value) { return composer.changed(value); }
    @Override public boolean changed(double value) { return composer.changed(value); }
    @Override public boolean changedInstance(Object value) { return composer.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { composer.recordUsed(scope); }
    @Override public void recordSideEffect(Function0<Unit> effect) { composer.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return composer.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { return composer.consume(key); }
    @Override public void startProviders(ProvidedValue<?>[] values) { composer.startProviders(values); }
    @Override public void endProviders() { composer.endProviders(); }
    @Override public void startProvider(ProvidedValue<?> value) { composer.startProvider(value); }
    @Override public void endProvider() { composer.endProvider(); }
    @Override public CompositionData getCompositionData() { return composer.getCompositionData(); }
    @Override public void collectParameterInformation() { composer.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { return composer.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return composer.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return composer.getComposition(); }
    /**
     * The remaining members forward unchanged, so the holder can be passed anywhere a Composer is
     * expected.
     */
    @Override public void disableSourceInformation() { composer.disableSourceInformation(); }
}
