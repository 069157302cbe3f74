/*
 * Packs many small, unrelated callbacks into one class: caseId picks a branch of invoke, and each
 * branch casts the two captured values and the optional argument to the types it needs. The same
 * object can be called as a one-argument function or queued as a Runnable, in which case the
 * argument is null. The larger branches resolve a font request against a font list and a cache,
 * falling back to platform typefaces, and run a camera capture that blocks until an output URI is
 * delivered. The smaller ones forward editor and UI events, update recording state, and remove
 * callbacks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.adapters

import android.graphics.Typeface
import android.net.Uri
import android.view.Choreographer
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import ly.img.android.pesdk.backend.model.state.CameraSettings
import ly.img.android.pesdk.backend.model.state.CameraState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity
import ly.img.engine.TextCase
import A1.b
import A1.c
import A1.d
import M0.M
import f1.Z
import g1.a
import g1.b
import g1.c
import g1.d
import g1.e
import g1.y
import androidx.lifecycle.a
import androidx.lifecycle.b
import androidx.lifecycle.r
import Xe.a
import Q0.a
import Q0.b
import Q0.c
import Q0.d
import Q0.e
import Q0.f
import d1.a
import g.a
import g.b
import jd.c
import a1.a
import a1.c
import a1.f
import a1.Y
import A7.a_3
import Gf.h
import Gf.i
import R0.a
import R0.c
import Xe.b
import Xe.d
import Xe.e
import Xe.g
import Xe.i
import z1.l
import z1.setPositionProvider
import o.b
import qd.b
import V.a
import V.b
import a6.a
import j6.Z
import j6.i
import Sd.e0
import y1.`setView$ui_release`
import o.c
import p1.b
import p1.c
import q1.a
import q1.b
import q1.c
import q1.d
import q1.e
import q1.f
import r1.a
import r1.b
import app.asset.m

// Binding (README, "The Compose binding"): X_2 is Compose UI's frame clock on a Choreographer
// (a its choreographer), whose frame wait the case 0 body cancels.
typealias X_2 = androidx.compose.ui.platform.AndroidUiFrameClock

/**
 * Gives the frame clock's choreographer the one-letter name that the case 0 body calls.
 */
val X_2.a: Choreographer get() = choreographer

/**
 * caseId is fixed at construction and never changes. captured1 and captured2 are untyped, and
 * their meaning depends entirely on the case. If a caller pairs a caseId with values of the wrong
 * types, nothing fails until invoke runs, and then it throws a ClassCastException. Lambda(1)
 * declares arity one, which matches the single argument that invoke takes.
 */
class SwitchLambda(
    val caseId: Int,
    val captured1: Any?,
    val captured2: Any?,
) : Lambda<Any?>(1), (Any?) -> Any?, Runnable {
    /** Queued as a task (case 13, the camera screen's capture on its camera thread): the case runs without an argument. */
    override fun run() {
        // A case that casts the argument to a non-null type throws on this null. Only cases that
        // ignore the argument, such as 13, can be run this way.
        invoke(null)
    }

    override fun invoke(arg: Any?): Any? {
        // Every branch returns, so control never falls through to another case. Any id without its
        // own branch, including 8 and anything above 28, runs the final else branch.
        when (caseId) {
            0 -> {
                (captured1 as app.adapters.X_2).a.removeFrameCallback(captured2 as Choreographer.FrameCallback)
                return Unit
            }
            1 -> {
                val owners = arg as g1.p_2
                val composition = captured1 as g1.j1_2
                // When the composition's c flag is set, the whole body is skipped and the new
                // content is dropped.
                if (!composition.c) {
                    val lifecycle = owners.a.r()
                    val content = captured2 as Function2<*, *, *>
                    // The content is stored before the lifecycle checks, so whichever path later
                    // applies it uses the latest one.
                    composition.e = content
                    // On the first call, the owner's lifecycle is recorded and the composition is
                    // passed to lifecycle.a. Later calls skip this and take the branch below.
                    if (composition.d == null) {
                        composition.d = lifecycle
                        lifecycle.a(composition)
                    } else if (lifecycle.b().compareTo(androidx.lifecycle.o_2.CREATED) >= 0) {
                        composition.b.e(Y0.c_2.v(g1.i1_2(composition, content, 1), true, -2000640158))
                    }
                }
                return Unit
            }
            2 -> {
                // This callback is not used on the synchronous path. It is handed to the
                // asynchronous loader created further down.
                val onAsyncCompletion = arg as (Any?) -> Unit
                val resolver = captured1 as q1.y_2
                val fontListAdapter = resolver.d
                val request = captured2 as q1.V_2
                val fontLoader = resolver.a
                val createDefaultTypeface = resolver.f
                val family = request.a
                var result: Any? = null
                // Only a family of type q1.A_2 goes through font-list matching. For any other
                // family, result stays null and the platform path below decides.
                if (family is q1.A_2) {
                    var fonts: List<*> = family.d
                    val weight = request.b
                    val style = request.c
                    // Exact weight and style matches first.
                    var matched = ArrayList<Any?>(fonts.size)
                    // First pass: keep the fonts whose weight equals the request and whose style
                    // q1.E_2.a accepts.
                    for (index in 0 until fonts.size) {
                        val font = fonts[index] as q1.v_2
                        if (font.a() == weight && q1.E_2.a(font.b(), style)) {
                            matched.add(font)
                        }
                    }
                    // With no exact match, the candidate list narrows to style matches if there
                    // are any. Otherwise every font in the family stays a candidate.
                    if (matched.isEmpty()) {
                        val styleMatches = ArrayList<Any?>(fonts.size)
                        for (index in 0 until fonts.size) {
                            val font = fonts[index] as q1.v_2
                            if (q1.E_2.a(font.b(), style)) {
                                styleMatches.add(font)
                            }
                        }
                        if (!styleMatches.isEmpty()) {
                            fonts = styleMatches
                        }
                        // Pick the closest available weight.
                        if (weight.a(q1.K_2.e) < 0) {
                            var below: q1.K_2? = null
                            var above: q1.K_2? = null
                            for (index in 0 until fonts.size) {
                                val candidate = (fonts[index] as q1.v_2).a()
                                if (candidate.a(weight) < 0) {
                                    if (below == null || candidate.a(below) > 0) {
                                        below = candidate
                                    }
                                } else {
                                    if (candidate.a(weight) <= 0) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || candidate.a(above) < 0) {
                                        above = candidate
                                    }
                                }
                            }
                            // When no candidate is lighter than the request, the nearest heavier
                            // weight is used instead.
                            if (below == null) {
                                below = above
                            }
                            // Every font with the chosen weight is collected, compared by ==. If
                            // the chosen weight is null, no font matches and the list ends up
                            // empty.
                            matched = ArrayList(fonts.size)
                            for (index in 0 until fonts.size) {
                                val font = fonts[index]
                                if ((font as q1.v_2).a() == below) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            // For a request heavier than K_2.f, the same search runs but the
                            // heavier neighbour is preferred. Example: with fonts at 600 and 900
                            // and a request of 800, above is 900 and wins. below is used only if
                            // nothing is at or above the request.
                            val upperBound = q1.K_2.f
                            if (weight.a(upperBound) > 0) {
                                var below: q1.K_2? = null
                                var above: q1.K_2? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as q1.v_2).a()
                                    if (candidate.a(weight) < 0) {
                                        if (below == null || candidate.a(below) > 0) {
                                            below = candidate
                                        }
                                    } else {
                                        if (candidate.a(weight) <= 0) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || candidate.a(above) < 0) {
                                            above = candidate
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above
                                }
                                matched = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as q1.v_2).a() == below) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // For a request between the two bounds, only candidates no heavier
                                // than K_2.f are considered. A heavier neighbour within that limit
                                // wins, and otherwise the nearest lighter one is used.
                                var below: q1.K_2? = null
                                var above: q1.K_2? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as q1.v_2).a()
                                    if (candidate.a(upperBound) <= 0) {
                                        if (candidate.a(weight) < 0) {
                                            if (below == null || candidate.a(below) > 0) {
                                                below = candidate
                                            }
                                        } else {
                                            if (candidate.a(weight) <= 0) {
                                                below = candidate
                                                above = below
                                                break
                                            }
                                            if (above == null || candidate.a(above) < 0) {
                                                above = candidate
                                            }
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above
                                }
                                matched = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as q1.v_2).a() == below) {
                                        matched.add(font)
                                    }
                                }
                                // This pass is empty when every candidate lies above K_2.f. In
                                // that case the search is repeated over candidates at or above
                                // K_2.f, again preferring the heavier neighbour.
                                if (matched.isEmpty()) {
                                    val lowerBound: q1.K_2? = q1.K_2.f
                                    var fallbackBelow: q1.K_2? = null
                                    var fallbackAbove: q1.K_2? = null
                                    for (index in 0 until fonts.size) {
                                        val candidate = (fonts[index] as q1.v_2).a()
                                        if (lowerBound == null || candidate.a(lowerBound) >= 0) {
                                            if (candidate.a(weight) < 0) {
                                                if (fallbackBelow == null || candidate.a(fallbackBelow) > 0) {
                                                    fallbackBelow = candidate
                                                }
                                            } else {
                                                if (candidate.a(weight) <= 0) {
                                                    fallbackBelow = candidate
                                                    fallbackAbove = fallbackBelow
                                                    break
                                                }
                                                if (fallbackAbove == null || candidate.a(fallbackAbove) < 0) {
                                                    fallbackAbove = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (fallbackAbove != null) {
                                        fallbackBelow = fallbackAbove
                                    }
                                    matched = ArrayList(fonts.size)
                                    for (index in 0 until fonts.size) {
                                        val font = fonts[index]
                                        if ((font as q1.v_2).a() == fallbackBelow) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The matched fonts are tried in list order, and the first one that yields a
                    // loaded value ends the loop. Async fonts with no cache entry that come before
                    // it are collected in pending. If matched is empty, the loop goes straight to
                    // the default typeface.
                    val cache = fontListAdapter.a
                    val fontCount = matched.size
                    var index = 0
                    var pending: MutableList<q1.v_2>? = null
                    while (true) {
                        val pair: Pair<MutableList<q1.v_2>?, Any?>
                        if (index < fontCount) {
                            val font = matched[index] as q1.v_2
                            // The cast requires every matched font to be a q1.d_2, and its a field
                            // selects how it is loaded: 0, 1 or 2.
                            val loadingStrategy = (font as q1.d_2).a
                            if (loadingStrategy != 0) {
                                if (loadingStrategy == 1) {
                                    // Optional font: load now, skip it on failure.
                                    var loaded: Any? = null
                                    var cached = false
                                    // The cache is read under its c lock, first from a and then
                                    // from b. An entry whose value is null still counts as cached,
                                    // so a font that failed before is skipped without being
                                    // reloaded.
                                    synchronized(cache.c) {
                                        val key = q1.p_2(font)
                                        var entry = cache.a.a(key) as q1.o_2?
                                        if (entry == null) {
                                            entry = cache.b.a(key) as q1.o_2?
                                        }
                                        if (entry != null) {
                                            loaded = entry.a
                                            cached = true
                                        }
                                    }
                                    if (!cached) {
                                        // Any Throwable from the loader is turned into null, so an
                                        // optional font that fails to load just moves the search
                                        // to the next font.
                                        loaded = try {
                                            if (font is q1.d_2) {
                                                font.b.b(fontLoader.a, font)
                                            } else {
                                                null
                                            }
                                        } catch (error: Throwable) {
                                            null
                                        }
                                        // The outcome, null included, is passed to q1.r_2.a
                                        // together with the cache and loader. This happens outside
                                        // the synchronized block.
                                        q1.r_2.a(cache, font, fontLoader, loaded)
                                    }
                                    if (loaded == null) {
                                        index++
                                        continue
                                    }
                                    // The typeface is built by b9.x0.t from request.d, the loaded
                                    // value, the font and the requested weight and style. pending
                                    // carries any async fonts that were queued before this one.
                                    pair = Pair(pending, b9.x0.t(request.d, loaded, font, request.b, request.c))
                                } else {
                                    if (loadingStrategy != 2) {
                                        throw IllegalStateException("Unknown font type $font")
                                    }
                                    // Async font: use the cached value or queue it for loading.
                                    val key = q1.p_2(font)
                                    var entry: q1.o_2?
                                    synchronized(cache.c) {
                                        entry = cache.a.a(key) as q1.o_2?
                                        if (entry == null) {
                                            entry = cache.b.a(key) as q1.o_2?
                                        }
                                    }
                                    val cachedEntry = entry
                                    // An async font with no cache entry is not loaded here. It is
                                    // appended to pending, which is created on first use, and the
                                    // search moves on.
                                    if (cachedEntry == null) {
                                        if (pending == null) {
                                            pending = app.util3.Q_2.T0(arrayOf<q1.v_2>(font))
                                        } else {
                                            pending.add(font)
                                        }
                                        index++
                                        continue
                                    }
                                    val loaded = cachedEntry.a
                                    if (loaded == null) {
                                        index++
                                        continue
                                    }
                                    pair = Pair(pending, b9.x0.t(request.d, loaded, font, request.b, request.c))
                                }
                            } else {
                                // Blocking font: failure to load is an error.
                                var loaded: Any? = null
                                var cached = false
                                synchronized(cache.c) {
                                    val key = q1.p_2(font)
                                    var entry = cache.a.a(key) as q1.o_2?
                                    if (entry == null) {
                                        entry = cache.b.a(key) as q1.o_2?
                                    }
                                    if (entry != null) {
                                        loaded = entry.a
                                        cached = true
                                    }
                                }
                                if (!cached) {
                                    loaded = try {
                                        if (font is q1.d_2) {
                                            font.b.b(fontLoader.a, font)
                                        } else {
                                            null
                                        }
                                    } catch (error: Exception) {
                                        throw IllegalStateException("Unable to load font $font", error)
                                    }
                                    q1.r_2.a(cache, font, fontLoader, loaded)
                                }
                                if (loaded == null) {
                                    throw IllegalStateException("Unable to load font $font")
                                }
                                pair = Pair(pending, b9.x0.t(request.d, loaded, font, request.b, request.c))
                            }
                        } else {
                            // Reached when no matched font produced a value synchronously. The
                            // typeface then comes from the resolver's default-typeface function.
                            pair = Pair(pending, createDefaultTypeface.invoke(request))
                        }
                        val (asyncFonts, fallbackTypeface) = pair
                        // With no async fonts pending, the synchronous typeface is the final
                        // result, wrapped with a true flag.
                        if (asyncFonts == null) {
                            result = q1.X_2(fallbackTypeface, true)
                            break
                        }
                        // The async job gets the pending fonts, the typeface to show meanwhile,
                        // the request, the cache, the completion callback and the loader. It is
                        // launched on fontListAdapter.b, and the caller receives the q1.W_2
                        // wrapper at once.
                        val asyncResult = q1.n_2(asyncFonts, fallbackTypeface, request, fontListAdapter.a, onAsyncCompletion, fontLoader)
                        app.util3.N_2.I(fontListAdapter.b, null, 4, q1.B_2(asyncResult, null), 1)
                        result = q1.W_2(asyncResult)
                        break
                    }
                }
                // result is null only when the family was not a q1.A_2, since the matching loop
                // always sets it before breaking.
                if (result == null) {
                    // Fall back to the platform typeface resolver.
                    val platformResolver = resolver.e
                    val requestStyle = request.c
                    val requestWeight = request.b
                    val requestFamily = request.a
                    val platformResult: q1.X_2? = run platform@{
                        val typeface: Typeface?
                        if (requestFamily == null || requestFamily is q1.s_2) {
                            typeface = when ((platformResolver.b as A7.k_2).a_3) {
                                0 -> A7.PlatformTypefaceBuilders.f(null, requestWeight, requestStyle)
                                else -> A7.PlatformTypefaceBuilders.h(null, requestWeight, requestStyle)
                            }
                        } else {
                            // Any family type other than q1.L_2 yields null here, which leads to
                            // the "Could not load font" exception below.
                            if (requestFamily !is q1.L_2) {
                                return@platform null
                            }
                            typeface = when ((platformResolver.b as A7.k_2).a_3) {
                                0 -> A7.PlatformTypefaceBuilders.f(requestFamily.c, requestWeight, requestStyle)
                                else -> {
                                    val name = requestFamily.c
                                    // The weight's value is divided by 100 with integer division,
                                    // so 300 gives 3 and a "-light" suffix. Buckets 0 to 1 map to
                                    // thin, 2 to 3 to light, 5 to medium and 8 to 10 to black.
                                    // Buckets 4, 6, 7 and any others keep the plain name, so 700
                                    // uses the name unchanged.
                                    val weightBucket = requestWeight.a / 100
                                    val styledName: String
                                    if (weightBucket >= 0 && weightBucket < 2) {
                                        styledName = name + "-thin"
                                    } else if (2 <= weightBucket && weightBucket < 4) {
                                        styledName = name + "-light"
                                    } else if (weightBucket != 4) {
                                        if (weightBucket == 5) {
                                            styledName = name + "-medium"
                                        } else if ((6 > weightBucket || weightBucket >= 8) && (8 <= weightBucket && weightBucket < 11)) {
                                            styledName = name + "-black"
                                        } else {
                                            styledName = name
                                        }
                                    } else {
                                        styledName = name
                                    }
                                    var styledTypeface: Typeface?
                                    if (styledName.length == 0) {
                                        styledTypeface = null
                                    } else {
                                        styledTypeface = A7.PlatformTypefaceBuilders.h(styledName, requestWeight, requestStyle)
                                        // A styled lookup that returns the default typeface for
                                        // this style, or the same typeface as a nameless build,
                                        // counts as not found. The plain family name is then tried
                                        // instead.
                                        if (styledTypeface == Typeface.create(Typeface.DEFAULT, b9.x0.h(requestWeight, requestStyle))
                                            || styledTypeface == A7.PlatformTypefaceBuilders.h(null, requestWeight, requestStyle)
                                        ) {
                                            styledTypeface = null
                                        }
                                    }
                                    styledTypeface ?: A7.PlatformTypefaceBuilders.h(name, requestWeight, requestStyle)
                                }
                            }
                        }
                        // The typeface is wrapped even if a builder returned null. Only the early
                        // return above produces a null platformResult.
                        q1.X_2(typeface, true)
                    }
                    if (platformResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformResult
                }
                return result
            }
            3 -> {
                val finalResult = arg as q1.Y_2
                val cacheHolder = captured1 as o.A_2
                val request = captured2 as q1.V_2
                // Under the lock of cacheHolder.b, the result is stored for the request when
                // finalResult.a() is true. Otherwise the request's entry is removed through c.c.
                synchronized(cacheHolder.b as androidx.compose.ui.text.platform.SynchronizedObject) {
                    if (finalResult.a()) {
                        (cacheHolder.c as p1.b_2).b(request, finalResult)
                    } else {
                        (cacheHolder.c as p1.b_2).c(request)
                    }
                }
                return Unit
            }
            4 -> {
                val command = arg as r1.g_2
                // The marker is chosen by identity with captured1, so only the same command object
                // gets " > ". Every other line gets three spaces of the same width, which keeps
                // the lines aligned.
                val builder = bc.F_2.m(if ((captured1 as r1.g_2) === command) " > " else "   ")
                // Commit and composing commands report only the length of their text, never the
                // text itself. The other known command types use their own toString.
                val description: String = if (command is r1.c_2) {
                    bc.F_2.l(
                        StringBuilder("CommitTextCommand(text.length=").append(command.a.a.length).append(", newCursorPosition="),
                        command.b,
                        ')',
                    )
                } else if (command is r1.D_2) {
                    bc.F_2.l(
                        StringBuilder("SetComposingTextCommand(text.length=").append(command.a.a.length).append(", newCursorPosition="),
                        command.b,
                        ')',
                    )
                } else if (command is r1.C_2) {
                    command.toString()
                } else if (command is r1.e_2) {
                    command.toString()
                } else if (command is r1.f_2) {
                    command.toString()
                } else if (command is r1.E_2) {
                    command.toString()
                } else if (command is r1.j_2) {
                    command.toString()
                } else if (command is r1.d_2) {
                    command.toString()
                } else {
                    // An anonymous command class has no simple name, so a fixed placeholder is
                    // printed instead.
                    val className = command::class.simpleName
                    "Unknown EditCommand: " + (className ?: "{anonymous EditCommand}")
                }
                return builder.append(description).toString()
            }
            5 -> {
                // The argument modifier comes first and captured2 is passed to its M, and the
                // combined modifier is handed to captured1's Z.
                val modifier = arg as M0.o_2
                (captured1 as f1.H_2).Z(modifier.M(captured2 as M0.o_2))
                return Unit
            }
            6 -> {
                val owner = arg as f1.k0_2
                // The follow-up task is scheduled only when the owner is a g1.v_2. The view
                // hand-off below runs for every owner.
                val composeView = owner as? g1.v_2
                val holder = captured1 as y1.g_2
                if (composeView != null) {
                    composeView.y(app.lazy.J_2(11, composeView, holder))
                }
                // The holder's view is copied into the shared ref before the holder's view is set
                // to null. Reversing these two steps would store null.
                val viewRef = captured2 as Ref.ObjectRef<Any?>
                viewRef.element = holder.view
                holder.`setView$ui_release`(null)
                return Unit
            }
            7 -> {
                val popup = captured1 as z1.y_2
                // The position provider is set before l() is called, so l() already sees the new
                // provider. A fresh app.lambda.V_2 is returned on each call.
                popup.setPositionProvider(captured2 as ui.support.B_2)
                popup.l()
                return app.lambda.V_2()
            }
            9 -> {
                // A null throwable means success, and the value is read with getCompleted from
                // captured2. A CancellationException goes to c(), and any other throwable goes to
                // d.
                val throwable = arg as Throwable?
                val completer = captured1 as A1.i_2
                if (throwable != null) {
                    if (throwable is CancellationException) {
                        completer.c()
                    } else {
                        completer.d(throwable)
                    }
                } else {
                    completer.b((captured2 as app.coroutine2.K_2).getCompleted())
                }
                return Unit
            }
            10 -> {
                val result = arg as g.a_2
                val resultCode = result.a
                // -1 is Activity.RESULT_OK. Only then is the result data forwarded with the Login
                // request code. Any other code finishes the activity held in captured2.
                if (resultCode == -1) {
                    (captured1 as j6.z_2).Z().i(a6.h_2.Login.a(), resultCode, result.b)
                } else {
                    (captured2 as q2.F_2).finish()
                }
                return Unit
            }
            11 -> {
                (captured1 as jd.d_2).c.removeCallbacks(captured2 as Runnable)
                return Unit
            }
            12 -> {
                (captured1 as qd.d_2).b(captured2)
                return Unit
            }
            13 -> {
                val cameraController = captured1 as cameracontrol.CameraController
                // Ordinal 0 selects CameraSelector.c and 1 selects d. Any other value falls back
                // to c as well.
                val cameraSelector: CameraSelector = when (cameraController.m.ordinal) {
                    0 -> CameraSelector.c
                    1 -> CameraSelector.d
                    else -> CameraSelector.c
                }
                // A new ImageCapture is built on every run. The provider's b() is called before
                // a(...) receives the lifecycle owner, the selector and this capture.
                val imageCapture = ImageCapture.Builder().e()
                (cameraController.d.get() as V.h_2).b()
                (cameraController.d.get() as V.h_2).a(captured2 as androidx.lifecycle.w_2, cameraSelector, imageCapture)
                // The flash setting is read under the controller's monitor, so it is read while
                // holding the same lock as any other code that synchronizes on the controller.
                val flashSetting = synchronized(cameraController) {
                    cameraController.l
                }
                // Ordinals 0, 1 and 2 map to modes 1, 2 and 0. A null setting or any other ordinal
                // throws q2.A_2(12) before anything is captured.
                val flashMode = when (flashSetting?.ordinal) {
                    0 -> 1
                    1 -> 2
                    2 -> 0
                    else -> throw q2.A_2(12)
                }
                imageCapture.J(flashMode)
                val callback = cameraController.a
                // Without a callback, the camera is bound but nothing is captured. The callback
                // must be a CameraPreviewActivity, or the cast throws.
                if (callback != null) {
                    val activity = callback as CameraPreviewActivity
                    val uriResult = ly.img.android.pesdk.utils.V_2()
                    // The signal is set to false before any output path runs. The wait below then
                    // blocks until one of the two callbacks delivers a result.
                    uriResult.a.a(false)
                    val state: CameraState = activity.P()
                    val onCancel = ye.e_2(uriResult, activity, 0)
                    val onUriReady = ye.e_2(uriResult, activity, 1)
                    val settings = state.getStateModel(CameraSettings::class.java) as CameraSettings
                    val outputMode = settings.outputType.ordinal
                    // Mode 0 writes to a new temp file named imgly_*.jpg. Mode 1 uses the output
                    // URI from the settings. Mode 2 asks Q_2.e0 to create a JPEG entry in the
                    // output folder, with an empty folder when none is set.
                    if (outputMode != 0) {
                        if (outputMode != 1) {
                            if (outputMode == 2) {
                                val mimeType = Sd.c_2.IMAGE_JPEG
                                val folder = settings.outputFolder
                                val fileName = settings.outputName
                                app.util3.Q_2.e0(
                                    activity,
                                    folder ?: "",
                                    SaveSettings.DEFAULT_REVERT_MODE.invoke(fileName ?: System.currentTimeMillis().toString()) as String,
                                    e.g_2(state, onCancel, onUriReady, 24),
                                    mimeType,
                                )
                            }
                        } else {
                            state.G0 = settings.outputUri
                            onUriReady.invoke()
                        }
                    } else {
                        try {
                            state.G0 = Uri.fromFile(File.createTempFile("imgly_", ".jpg"))
                            onUriReady.invoke()
                        } catch (error: IOException) {
                            error.printStackTrace()
                            onCancel.invoke()
                        }
                    }
                    // Block until the output URI has been delivered.
                    val signal = uriResult.a
                    // The thread waits on the monitor of signal.b while signal.a is false. If the
                    // signal is already set, it does not wait.
                    synchronized(signal.b) {
                        if (!signal.a) {
                            (signal.b as java.lang.Object).wait()
                        }
                    }
                    // The delivered value is taken and the slot cleared, so each run reads its URI
                    // once. A null URI means no picture is taken.
                    val delivered = uriResult.b
                    uriResult.b = null
                    val uri = delivered as Uri?
                    if (uri != null) {
                        val outputs = arrayOfNulls<Any>(1)
                        // The !! throws a NullPointerException when no output stream can be opened
                        // for the URI.
                        val stream: OutputStream = A3.j_2.f0(uri)!!
                        val optionsBuilder = o.x_2()
                        optionsBuilder.e = stream
                        outputs[0] = optionsBuilder.e()
                        val executor = cameraController.e
                        val savedCallback = g7.o_2(cameraController, imageCapture, uri, 1)
                        val outputList = ArrayList<Any?>(1)
                        val firstOutput = outputs[0]
                        outputList.add(Objects.requireNonNull(firstOutput))
                        // The single output is passed as an unmodifiable list. The saved callback
                        // receives the controller, the capture and the URI, and runs on the
                        // controller's executor e.
                        imageCapture.K(Collections.unmodifiableList(outputList), executor, savedCallback)
                    }
                }
                return Unit
            }
            14 -> {
                val status = arg as Xe.s_2
                // A q_2 status is checked only when the status is not a p_2, and an r_2 only when
                // it is neither. Any other status type changes nothing.
                val isStarted = status is Xe.p_2
                val idle = Xe.b_2.a
                if (isStarted) {
                    val viewModel = captured1 as Xe.k_2
                    // On a p_2 status, the state's status is reset to idle and its duration
                    // refreshed. A coroutine built from the view model and the status is then
                    // launched.
                    viewModel.g(viewModel.d().copy(duration = viewModel.totalDuration(), status = idle))
                    app.util3.N_2.I(app.coroutine2.f0_2.a, app.coroutine2.Q_2.b, 0, Xe.i_2(viewModel, status, null), 2)
                } else {
                    val isFinished = status is Xe.q_2
                    val timestamp = status.a
                    if (isFinished) {
                        val viewModel = captured1 as Xe.k_2
                        val stepId = viewModel.totalDuration()
                        val current = viewModel.d()
                        val items = viewModel.d().b as Collection<Ve.l_2>
                        val uri = (status as Xe.q_2).b
                        val entries = app.util3.Q_2.P0(Ve.n_2(uri))
                        // On a q_2 status, a new clip is built from the status's URI and timestamp
                        // and combined with the existing clips by Mc.t_2.V1. The busy flag is
                        // recomputed from the same total duration.
                        viewModel.g(current.copy(clips = Mc.t_2.V1(Ve.l_2(entries, timestamp), items), duration = stepId, isBusy = viewModel.e(stepId), status = idle))
                    } else if (status is Xe.r_2) {
                        val viewModel = captured1 as Xe.k_2
                        val stepId = viewModel.totalDuration()
                        val completed = captured2 as Ref.BooleanRef
                        // captured2 is shared between calls. Once a r_2 update has set it, later
                        // r_2 updates no longer change the status.
                        if (!completed.element) {
                            viewModel.g(viewModel.d().copy(duration = stepId, status = Xe.c_2(timestamp)))
                        }
                        // When e reports true for the current total, the shared flag is set before
                        // i() is called. Any following r_2 update then skips the status change.
                        if (viewModel.e(stepId)) {
                            completed.element = true
                            viewModel.i()
                        }
                    }
                }
                return Unit
            }
            15 -> {
                val change = arg as a1.p_2
                // change.a() is called unless the value from v0.m0_2.j0 equals Q0.c_2.b. The
                // position is converted either way.
                if (!Q0.c_2.c(v0.m0_2.j0(change, false), Q0.c_2.b)) {
                    change.a()
                }
                val size = (captured1 as a1.F_2).f.Y
                // The change's c and the size of captured1's f.Y go to S5.l_2.u, and the two
                // numbers it returns become the x and y passed to captured2.
                val pair: Pair<*, *> = S5.l_2.u(change.c, size)
                val x = (pair.component1() as Number).toFloat()
                val y = (pair.component2() as Number).toFloat()
                (captured2 as (Float, Float) -> Any?).invoke(x, y)
                return Unit
            }
            16 -> {
                val libraryItem = arg as ng.h_2?
                val filterState = captured1 as lf.d_2
                val onEvent = captured2 as (Any?) -> Unit
                val filterCategory = fg.h_2.a.value as Wf.g_2
                val category = filterState.d
                val isFilter = category == filterCategory
                val index = filterState.b
                // The item's category decides the event: filter, effect or blur. Any other
                // category throws. A null item still sends an event, with null payloads.
                if (isFilter) {
                    onEvent(Df.b0_2(index, libraryItem?.c(), libraryItem?.b()))
                } else if (category == fg.h_2.b.value as Wf.g_2) {
                    // The effect kind is resolved from the item's "effectType" entry, and the blur
                    // kind from "blurType" below. If the entry is missing, null is sent instead.
                    val effectName = libraryItem?.b()?.let { i6.a_2.z(it, "effectType") }
                    val effect = if (effectName != null) app.scene.assets.EffectKind.typeTag.resolve(effectName) as app.scene.assets.EffectKind else null
                    onEvent(Df.c0_2(index, effect))
                } else {
                    if (category != fg.h_2.c.value as Wf.g_2) {
                        throw IllegalArgumentException("Unsupported library category: $category")
                    }
                    val blurName = libraryItem?.b()?.let { i6.a_2.z(it, "blurType") }
                    val blur = if (blurName != null) app.scene.assets.BlurKind.typeTag.resolve(blurName) as app.scene.assets.BlurKind else null
                    onEvent(Df.a0_2(index, blur))
                }
                return Unit
            }
            17 -> {
                // The state's value is set only when captured1's e collection is non-empty. An
                // empty collection leaves the state unchanged.
                if (!((captured1 as lf.d_2).e as Collection<*>).isEmpty()) {
                    (captured2 as B0.k0_2<Any?>).value = lf.e_2.a
                }
                return Unit
            }
            18 -> {
                val color = (arg as R0.s_2).a
                (captured1 as (Any?) -> Unit).invoke(Df.h_2((captured2 as lf.f_2).a, sf.a_2(color)))
                return Unit
            }
            19 -> {
                val tag = arg as String
                // The tag "NONE" sends only P_2.a. Otherwise, when captured2's b.a is false, U_2.a
                // is sent before the j_2 event for the tag, so the receiver sees them in that
                // order.
                if (tag == "NONE") {
                    (captured1 as (Any?) -> Unit).invoke(Df.P_2.a)
                } else if ((captured2 as mf.d_2).b.a) {
                    (captured1 as (Any?) -> Unit).invoke(Df.j_2(tag))
                } else {
                    val onEvent = captured1 as (Any?) -> Unit
                    onEvent.invoke(Df.U_2.a)
                    onEvent.invoke(Df.j_2(tag))
                }
                return Unit
            }
            20 -> {
                val color = (arg as R0.s_2).a
                val onEvent = captured1 as (Any?) -> Unit
                onEvent.invoke(Df.D_2(color))
                val colorState = captured2 as mf.i_2
                // D_2 is always sent. k_2.a follows when the color differs from colorState.c or
                // when colorState.b is false.
                if (!R0.s_2.c(color, colorState.c) || !colorState.b) {
                    onEvent.invoke(Df.k_2.a)
                }
                return Unit
            }
            21 -> {
                val onEvent = captured1 as (Any?) -> Unit
                val event = captured2 as nf.a_2
                // The event was captured when this object was created, so every call sends the
                // same event object.
                onEvent.invoke(event)
                return Unit
            }
            22 -> {
                (captured1 as (Any?) -> Unit).invoke(captured2 as TextCase)
                return Unit
            }
            23 -> {
                val onEvent = captured1 as (Any?) -> Unit
                val canvasSize = (captured2 as vf.a_2).a
                // The event carries the a value of captured2, read at the time of each call.
                onEvent.invoke(Df.h0_2(canvasSize))
                return Unit
            }
            24 -> {
                val scope = arg as d1.Z_2
                val placeable = captured1 as d1.a0_2
                // Integer division rounds toward zero, so a width of 101 gives an offset of 50.
                // Left places at minus that offset, and every other value places at plus it, with
                // y fixed at 0. placeRelative mirrors the x offset in right-to-left layouts.
                val halfWidth = placeable.a / 2
                with(scope) { placeable.placeRelative(if ((captured2 as yf.a_2) == yf.a_2.Left) -halfWidth else halfWidth, 0) }
                return Unit
            }
            25 -> {
                val event = arg as og.m_2
                (captured2 as B0.k0_2<Any?>).value = false
                (captured1 as app.asset.H_2).m(event)
                return Unit
            }
            26 -> {
                val selected = arg as Boolean
                val sheetStyle = captured2 as B0.k0_2<Any?>
                val style: Zf.a_2
                // A selected sheet gets a fixed style. Otherwise the style is copied from the base
                // type's fields, with the last field set to false.
                if (selected) {
                    style = Zf.a_2(false, null, null, true, true, 3)
                } else {
                    val base = (captured1 as if_.b_2).type.a()
                    style = Zf.a_2(base.a, base.b, base.c, base.d, base.e, false)
                }
                sheetStyle.value = style
                return Unit
            }
            27 -> {
                val effects = captured1 as Gf.E_2
                val transition = captured2 as Gf.E_2
                // The transition is added to the effects' i list before the result is built. The
                // returned k0.O_2 gets the same effects and transition.
                effects.i.add(transition)
                return k0.O_2(8, effects, transition)
            }
            28 -> {
                val effects = captured1 as Gf.E_2
                val target = captured2 as Gf.y_2
                // Unlike the neighbouring cases, nothing is added to a list here. Only the result
                // object is built.
                return k0.O_2(9, effects, target)
            }
            else -> {
                val effects = captured1 as Gf.E_2
                val animation = captured2 as Gf.B_2
                // The animation is added to the effects' h list, and the same pair is then passed
                // to the returned object.
                effects.h.add(animation)
                return k0.O_2(10, effects, animation)
            }
        }
    }
}
