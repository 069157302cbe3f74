/*
 * Bundles many unrelated small callbacks into one zero-argument function object. The integer id
 * picks a branch, and owner and maybeCallable are cast to whatever types that branch expects, so
 * pairing an id with the wrong arguments fails with a ClassCastException only when the object is
 * invoked. invoke returns a value for ids 0, 1, 2, 13 and 17 and hands every other id to
 * invokeAction. invokeAction runs side effects such as emitting events, sending accessibility
 * scroll events, setting GL texture parameters or appending video parts to a composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.lazy

import B0.k0_2
import B0.x0
import B0.b
import B0.q
import B0.w

import Df.O1_2

import app.editor2.Z_2
import app.editor2.b0_2
import app.editor2.l0_2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.os.Build
import android.util.Log

import f1.c0_2
import f1.V0
import app.platform.`getAndroidViewsHandler$ui_release`
import g1.getHolderToLayoutNode
import g1.getLayoutNodeToHolder

import j2.a

import app.adapters.F0_2
import app.adapters.*

import app.coroutine2.Q_2
import app.coroutine2.f0_2

import java.io.File
import java.util.ArrayList

import kotlin.Pair
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange

import ly.img.android.pesdk.ui.panels.VideoLibraryToolPanel
import ly.img.android.pesdk.ui.widgets.VideoComposerView

import app.lazy.G_2
import app.lazy.s_2
import app.lazy.a
import app.lazy.g
import app.lazy.getCurrentPosition
import s0.i
import s0.q
import C0.a
import C0.get

import v0.m0_2

import app.dispatch3.a
import app.dispatch3.b
import app.dispatch3.c
import app.dispatch3.d
import app.dispatch3.e
import app.dispatch3.f
import app.dispatch3.g
import app.dispatch3.j
import app.dispatch3.n
import app.dispatch3.o
import app.dispatch3.U
import x1.a
import O0.a
import O0.b

import Xe.b
import Q0.a
import Q0.b
import Q0.c
import Q0.d
import Q0.e
import Q0.f
import Xe.d
import Xe.e
import Xe.g

import app.swipe.J1_2
import app.swipe.N1_2
import app.swipe.V_2
import app.swipe.o1_2

/**
 * Holds no mutable state of its own: id, owner and maybeCallable are fixed at construction, and
 * each call reads them again, so one instance can be invoked repeatedly.
 */
class ActionFunction(
    @JvmField val id: Int,
    @JvmField val owner: Any?,
    @JvmField val maybeCallable: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    // Only a few variants produce a value; all others run through invokeAction and yield Unit.
    override fun invoke(): Any? = when (id) {
        // When state.a() is true the result is maybeCallable's g() plus 1.0, so 4.0 becomes 5.0;
        // otherwise the state's current position is returned unchanged.
        0 -> {
            val state = owner as G_2
            if (state.a()) (maybeCallable as s_2).g() + 1.0f else state.getCurrentPosition()
        }

        // A non-null owner is returned as is; only a null owner makes maybeCallable's i() get
        // consulted, and a null result from i() makes the whole expression null.
        1 -> (owner as Q0.d_2?) ?: (maybeCallable as s0.j_2).i()?.let { com.bumptech.glide.e_2.R(D.d_2.a0(it.q())) }

        // Computes the magnifier center while a selection handle is dragged; every missing input
        // (empty text, no active handle, no layout, no coordinates, no drag position) ends the run
        // block early with Q0.c_2.d.
        2 -> {
            val manager = owner as app.dispatch3.B_2
            val magnifierSize = ((maybeCallable as k0_2<*>).value as x1.i_2).a
            val center = run {
                if (manager.j().a.a.length == 0) return@run Q0.c_2.d
                val handle = manager.n.getValue() as v0.Q_2? ?: return@run Q0.c_2.d
                // Picks one half of the packed manager.j().b: ordinals mapped to 1 or 2 take the
                // high 32 bits and 3 takes the low 32 bits, so a packed (5 shl 32) or 9 yields 5
                // or 9 respectively; any other mapping throws.
                val handleOffset = when (app.dispatch3.E_2.`$SwitchMap$v0$Q_2`[handle.ordinal]) {
                    1, 2 -> manager.j().b shr 32
                    3 -> manager.j().b and 0xffffffffL
                    else -> throw q2.A_2(12)
                }
                val transformedOffset = manager.b.b(handleOffset.toInt())
                val layoutResult = manager.d?.c()?.a ?: return@run Q0.c_2.d
                val text = manager.d?.a?.a ?: return@run Q0.c_2.d
                // The mapped offset is clamped into 0..length-1 of the layout's text, so an offset
                // just past the end still addresses the last character; for text of length 10, an
                // offset of 10 becomes 9.
                val offset = Y8.g_2.q(transformedOffset, IntRange(0, text.a.length - 1))
                val offsetCenter = layoutResult.b(offset).b()
                val layoutState = manager.d
                val innerCoordinates = layoutState?.g ?: return@run Q0.c_2.d
                val decorationCoordinates = layoutState.c()?.b ?: return@run Q0.c_2.d
                val dragPosition = manager.o.getValue() as Q0.c_2? ?: return@run Q0.c_2.d
                val dragX = Q0.c_2.e(decorationCoordinates.U(innerCoordinates, dragPosition.a))
                val line = layoutResult.f(offset)
                val lineStartOffset = layoutResult.j(line)
                val lineEndOffset = layoutResult.e(line, true)
                // The handles count as crossed when the high half of the packed selection is
                // larger than the low half, for example high 8 and low 3; both line-edge lookups
                // receive this same flag.
                val handlesCrossed = (manager.j().b shr 32).toInt() > (manager.j().b and 0xffffffffL).toInt()
                val lineStart = m0_2.N(layoutResult, lineStartOffset, true, handlesCrossed)
                val lineEnd = m0_2.N(layoutResult, lineEndOffset, false, handlesCrossed)
                // The two line edges are passed as a sorted min and max, so it does not matter
                // which of lineStart and lineEnd comes out larger.
                val centerX = Y8.g_2.o(dragX, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd))
                // Hide the magnifier once the drag leaves the line by more than half its width.
                if (Math.abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2) {
                    Q0.c_2.d
                } else {
                    // The point combines the x from centerX with the y from offsetCenter and is
                    // converted from decoration coordinates into inner coordinates, the reverse of
                    // the conversion used for dragX.
                    innerCoordinates.U(decorationCoordinates, Y0.c_2.k(centerX, Q0.c_2.f(offsetCenter)))
                }
            }
            Q0.c_2(center)
        }

        // Joins name with ".preferences_pb", then joins that with "datastore/", both through
        // app.util3.N_2.R, and resolves the result against the application context's filesDir.
        13 -> {
            val applicationContext = owner as Context
            val name = (maybeCallable as j2.b_2).a
            val relativePath = app.util3.N_2.R(".preferences_pb", name)
            File(applicationContext.applicationContext.filesDir, app.util3.N_2.R(relativePath, "datastore/"))
        }

        // True only when the value for maybeCallable exceeds source.k.i() by more than 100:
        // against 1100, a value of 1201 gives true and 1200 gives false.
        17 -> {
            val source = owner as ib.c_2
            ((source.k.X as jb.f_2).m0(maybeCallable as ab.c_2) as Number).toLong() > source.k.i() + 100L
        }

        else -> {
            // Every id not matched above runs purely for its side effect, and the caller always
            // receives Unit.
            invokeAction()
            Unit
        }
    }

    /**
     * Runs the side-effect variants. An id that no branch matches, including ids that invoke
     * handles itself, reaches the last branch, which casts owner to a one-argument function and
     * maybeCallable to a Pair.
     */
    fun invokeAction() {
        when (id) {
            3 -> {
                val state = owner as o1_2
                // The optional callback runs only while state.b holds false; a null callback is
                // skipped silently.
                if (state.b.getValue() as Boolean == false) {
                    val function = maybeCallable as (() -> Unit)?
                    function?.invoke()
                }
            }

            4 -> {
                val newValue = owner as N1_2
                val holder = maybeCallable as V_2
                // Nothing happens when app.util3.N_2.f reports the new value equal to holder.a.
                // Otherwise a J1_2 wrapping the value goes to holder.b, and a non-null holder.c
                // scope is then passed, with null, to its own b.
                if (!app.util3.N_2.f(newValue, holder.a)) {
                    Mc.s_2.F1(holder.b, J1_2(newValue, 1))
                    val scope = holder.c
                    if (scope != null) {
                        val scopeImpl = scope as x0
                        scopeImpl.b?.q(scopeImpl, null)
                    }
                }
            }

            5 -> {
                W.N_2.v(maybeCallable)
                throw NullPointerException()
            }

            6 -> {
                val values = owner as C0.c_2
                val composition = maybeCallable as B0.N_2
                val count = values.a
                // Hands the first values.a elements to the composition's w in index order; a count
                // of zero does nothing.
                for (i in 0 until count) {
                    val element = values.get(i)
                    (composition as B0.J_2).w(element)
                }
            }

            7 -> E9.e_2.j((owner as K0.A_2).e, maybeCallable as () -> Unit)

            8 -> {
                val ref = owner as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val value = (maybeCallable as P0.q_2).v()
                // Writing into the shared ObjectRef lets the code that created it read the value
                // after this function returns.
                ref.element = value
            }

            9 -> {
                val node = owner as O0.e_2
                val params = maybeCallable as f1.e_2
                // The scope is reset before the block runs, with the new params installed and b
                // cleared, so a b left from an earlier call can't satisfy the check below; the
                // block must set b on every run.
                val cacheScope = node.a
                cacheScope.a = params
                cacheScope.b = null
                node.b.invoke(cacheScope)
                if (cacheScope.b == null) throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
            }

            10 -> {
                val layoutNode = owner as c0_2
                val target = maybeCallable as R0.q_2
                layoutNode.V0(target)
            }

            11 -> {
                val ownerView = owner as g1.v_2
                val view = maybeCallable as y1.g_2
                // The view is removed from layout, then from the holder-to-node map; the node
                // returned by that removal is what gets removed from the node-to-holder map, so
                // this order must hold. Accessibility importance is then reset to 0 (auto).
                ownerView.`getAndroidViewsHandler$ui_release`().removeViewInLayout(view)
                val layoutNodeToHolder = ownerView.`getAndroidViewsHandler$ui_release`().getLayoutNodeToHolder()
                val layoutNode = ownerView.`getAndroidViewsHandler$ui_release`().getHolderToLayoutNode().remove(view)
                app.util3.Q_2.w(layoutNodeToHolder).remove(layoutNode)
                view.setImportantForAccessibility(0)
            }

            12 -> {
                val scrollObservation = owner as F0_2
                val xAxis = scrollObservation.e
                val yAxis = scrollObservation.f
                val oldXValue = scrollObservation.c
                val oldYValue = scrollObservation.d
                // Each delta compares the axis's current value a with the last recorded one (c for
                // x, d for y); a missing axis or a missing recorded value counts as 0, so a
                // recorded 10 and a current 25 give 15.
                val deltaX = if (xAxis != null && oldXValue != null) (xAxis.a.invoke() as Number).toFloat() - oldXValue else 0.0f
                val deltaY = if (yAxis != null && oldYValue != null) (yAxis.a.invoke() as Number).toFloat() - oldYValue else 0.0f
                // Events are sent only on a nonzero delta: a first call on delegate with the node
                // id, 2048 and 1, then an event of type 4096 carrying the current and maximum
                // scroll of each present axis.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val delegate = maybeCallable as app.adapters.I_2
                    val nodeId = delegate.x(scrollObservation.a)
                    app.adapters.I_2.A(delegate, nodeId, 2048, 1, 8)
                    val event = delegate.m(nodeId, 4096)
                    if (xAxis != null) {
                        event.scrollX = (xAxis.a.invoke() as Number).toFloat().toInt()
                        event.maxScrollX = (xAxis.b.invoke() as Number).toFloat().toInt()
                    }
                    if (yAxis != null) {
                        event.scrollY = (yAxis.a.invoke() as Number).toFloat().toInt()
                        event.maxScrollY = (yAxis.b.invoke() as Number).toFloat().toInt()
                    }
                    // The scroll deltas are attached only on Android 9 (API 28) and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        g1.z_2.a(event, deltaX.toInt(), deltaY.toInt())
                    }
                    delegate.y(event)
                }
                // The recorded values are refreshed even when nothing was sent, so the next call
                // measures from this call's position.
                if (xAxis != null) {
                    scrollObservation.c = xAxis.a.invoke() as Float
                }
                if (yAxis != null) {
                    scrollObservation.d = yAxis.a.invoke() as Float
                }
            }

            14 -> {
                // The message is logged only when the FragmentManager tag is loggable at VERBOSE.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Animating to start")
                }
                val transition = owner as q2.n_2
                val container = transition.f
                app.util3.N_2.j(transition.p)
                container!!
            }

            15 -> ((owner as j4.a_2).d as l4.a_2).a(maybeCallable as U1.a_2)

            16 -> {
                // Only the owner's type is checked; the parameters apply to whichever texture is
                // currently bound to the external-OES target.
                owner as Ya.a_2
                // Nearest filtering when minifying, linear when magnifying.
                GLES20.glTexParameterf(
                    /* target = */ GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                    /* pname = */ GLES20.GL_TEXTURE_MIN_FILTER,
                    /* param = */ GLES20.GL_NEAREST.toFloat()
                )
                GLES20.glTexParameterf(
                    /* target = */ GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                    /* pname = */ GLES20.GL_TEXTURE_MAG_FILTER,
                    /* param = */ GLES20.GL_LINEAR.toFloat()
                )
                // Clamp both texture coordinates to the edge.
                GLES20.glTexParameteri(
                    /* target = */ GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                    /* pname = */ GLES20.GL_TEXTURE_WRAP_S,
                    /* param = */ GLES20.GL_CLAMP_TO_EDGE
                )
                GLES20.glTexParameteri(
                    /* target = */ GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                    /* pname = */ GLES20.GL_TEXTURE_WRAP_T,
                    /* param = */ GLES20.GL_CLAMP_TO_EDGE
                )
                // One check after all four settings reports a GL error raised by any of them under
                // the single "glTexParameter" label.
                graphics.GlErrors.check("glTexParameter")
            }

            19 -> {
                val items = owner as List<composition.SettingsParcelable>
                val panel = maybeCallable as VideoLibraryToolPanel
                // Parts are appended in list order before the accept-click state change is
                // dispatched with false.
                items.forEach { panel.compositionSettings.addVideoPart(it) }
                panel.menuState.dispatchStateChange("UiStateMenu.ACCEPT_CLICKED", false)
            }

            20 -> {
                val items = owner as List<composition.SettingsParcelable>
                val composerView = maybeCallable as VideoComposerView
                items.forEach { composerView.compositionSettings.addVideoPart(it) }
                val adapter = composerView.listAdapter
                val dataSource = adapter.viewRecycler
                // After the new parts are added, the recycler's dirty keys are cleared and its
                // generation is incremented, and the differ is given its current list again before
                // the adapter is notified.
                dataSource.dirtyKeys.clear()
                dataSource.generation.incrementAndGet()
                val differ = adapter.items
                differ.setList(differ.list as List<*>)
                adapter.notifyDataSetChanged()
                composerView.listAdapter.notifyDataSetChanged()
            }

            // Ids 21, 27, 28 and the final branch all call owner as a one-argument function and
            // differ only in the argument they build from maybeCallable.
            21 -> (owner as Xc.b_2<Any?, Any?>).invoke(maybeCallable as Xe.o_2)

            22 -> {
                (maybeCallable as k0_2<Any?>).value = false
                val model = owner as Xe.k_2
                val currentFile = Mc.t_2.T1(model.d().b) as Ve.l_2?
                if (currentFile != null) {
                    val list = Mc.t_2.J1(model.d().b)
                    val listTotal = model.totalDuration(list)
                    // The new state takes the list from J1_2, its total duration and an isBusy
                    // value from e(total). A Xe.h_2 built from the model and the current file is
                    // then passed to app.util3.N_2.I.
                    model.g(model.d().copy(clips = list, duration = listTotal, isBusy = model.e(listTotal)))
                    app.util3.N_2.I(f0_2.a, Q_2.b, 0, Xe.h_2(model, currentFile, null), 2)
                }
            }

            23 -> {
                val intent = Intent()
                // The result extra holds a copy of maybeCallable's b items in an ArrayList. If no
                // activity is found from owner, error() throws IllegalStateException before any
                // result is set.
                intent.putExtra("imgly_camera_result", Ve.d_2(ArrayList((maybeCallable as Xe.a_2).b as Collection<*>)))
                app.text.input.TextInputOverlay.findActivity(owner as Context)?.also {
                    it.setResult(Activity.RESULT_OK, intent)
                    it.finish()
                } ?: error("Required value was null.")
            }

            24 -> {
                val events = owner as Uf.y_2
                val event = Z_2.a
                val emitter = events as O1_2
                // The two events are emitted in a fixed order: Z_2.a first, then the Uf.d_2 that
                // wraps maybeCallable.
                emitter.B(event)
                emitter.B(Uf.d_2(maybeCallable as Hg.D_2))
            }

            25 -> {
                (maybeCallable as k0_2<Any?>).value = false
                val events = owner as Uf.y_2
                val event = Uf.c_2()
                (events as O1_2).B(event)
            }

            26 -> {
                val events = owner as Uf.y_2
                val selection = maybeCallable as l0_2
                (events as O1_2).B(b0_2(selection.a, selection.b))
            }

            27 -> (owner as Xc.b_2<Any?, Any?>).invoke(Df.K_2((maybeCallable as kf.c_2).b))

            28 -> (owner as Xc.b_2<Any?, Any?>).invoke(maybeCallable as sf.j_2)

            else -> (owner as Xc.b_2<Any?, Any?>).invoke(Df.e_2((maybeCallable as Pair<*, *>).first as Hg.j_2))
        }
    }
}
