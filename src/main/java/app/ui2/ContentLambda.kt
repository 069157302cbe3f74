/*
 * Wraps one of five editor screens as a Compose content lambda that replays its captured
 * arguments. invoke forwards to render, which branches on kind. Kinds 0 to 3 hand the same editor
 * arguments, in the same order, to four different screen functions. Kind 4 builds an asset picker
 * from a loader's category state and two remembered callbacks. Objects are made only through the
 * two secondary constructors, which place their arguments into the shared fields of the private
 * primary constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.os.Parcelable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.updateChangedFlags
import app.asset.AssetLoader
import app.assets.AssetsUiScreens as AssetsUiKt
import app.assets.model.LibraryCategory
import app.editor.EditorContext2
import app.events.EventLambda
import app.handlers.CallbackLambda
import app.lazy.LazyKt
import app.upload.asset.ColorMode
import app.util.AppUtils
import app.util2.CoreUtils
import app.zip.ZipUtils
import kotlin.jvm.internal.Lambda

/**
 * Fields are typed loosely so both constructors can share them. Each render branch casts them back
 * to the types its constructor stored, so a kind that does not match the constructor used ends in
 * a ClassCastException.
 */
class ContentLambda private constructor(
   val kind: Int,
   val parcelable: Any,
   val arg: Any,
   val context: Any,
   val onAction: Function2<*, *, *>,
   val onSecondary: Function2<*, *, *>,
   val onExtra: Function<*>,
   val listener: Function1<*, *>,
   val onCancel: Function<*>,
   val onConfirm: Function<*>,
   val onDismiss: Function<*>,
   val flags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

   /**
    * Editor form: kind comes from the caller, and the casts in render match these arguments only
    * for kinds 0 to 3.
    */
   constructor(
      parcelable: Parcelable,
      arg: ColorMode,
      context: EditorContext2,
      onAction: Function2<*, *, *>,
      onSecondary: Function2<*, *, *>,
      onExtra: Function4<*, *, *, *, *>,
      onCancel: Function3<*, *, *, *>,
      onConfirm: Function3<*, *, *, *>,
      onDismiss: Function3<*, *, *, *>,
      listener: Function1<*, *>,
      flags: Int,
      kind: Int
   ) : this(kind, parcelable, arg, context, onAction, onSecondary, onExtra, listener, onCancel, onConfirm, onDismiss, flags)

   /**
    * Asset picker form: kind is fixed at 4. The loader goes into the parcelable slot, the category
    * into arg and onBack into context, so the kind 4 branch can cast them back.
    */
   constructor(
      loader: AssetLoader,
      category: LibraryCategory,
      onBack: Function0<*>,
      listener: Function1<*, *>,
      onExtra: Function0<*>,
      flags: Int,
      onAction: Function2<*, *, *>,
      onCancel: Function1<*, *>,
      onConfirm: Function0<*>,
      onSecondary: Function2<*, *, *>,
      onDismiss: Function1<*, *>
   ) : this(4, loader, category, onBack, onAction, onSecondary, onExtra, listener, onCancel, onConfirm, onDismiss, flags)

   fun render(composer: Composer, changed: Int) {
      when (kind) {
         // Kinds 0 to 3 ignore the changed argument of this call. They pass the flags captured at
         // construction, with bit 1 ORed in, through updateChangedFlags.
         0 -> CoreUtils.editorContent(
            parcelable as Parcelable,
            arg as ColorMode,
            context as EditorContext2,
            onAction,
            onSecondary,
            onExtra as Function4<*, *, *, *, *>,
            onCancel as Function3<*, *, *, *>,
            onConfirm as Function3<*, *, *, *>,
            onDismiss as Function3<*, *, *, *>,
            listener,
            composer,
            updateChangedFlags(flags or 1)
         )

         // Takes the same arguments and flag handling as kind 0, and so do kinds 2 and 3; only the
         // called screen function differs.
         1 -> AssetsUiKt.EditorScreen(
            parcelable as Parcelable,
            arg as ColorMode,
            context as EditorContext2,
            onAction,
            onSecondary,
            onExtra as Function4<*, *, *, *, *>,
            onCancel as Function3<*, *, *, *>,
            onConfirm as Function3<*, *, *, *>,
            onDismiss as Function3<*, *, *, *>,
            listener,
            composer,
            updateChangedFlags(flags or 1)
         )

         2 -> ZipUtils.EditorScreen(
            parcelable as Parcelable,
            arg as ColorMode,
            context as EditorContext2,
            onAction,
            onSecondary,
            onExtra as Function4<*, *, *, *, *>,
            onCancel as Function3<*, *, *, *>,
            onConfirm as Function3<*, *, *, *>,
            onDismiss as Function3<*, *, *, *>,
            listener,
            composer,
            updateChangedFlags(flags or 1)
         )

         3 -> LazyKt.EditorScreen(
            parcelable as Parcelable,
            arg as ColorMode,
            context as EditorContext2,
            onAction,
            onSecondary,
            onExtra as Function4<*, *, *, *, *>,
            onCancel as Function3<*, *, *, *>,
            onConfirm as Function3<*, *, *, *>,
            onDismiss as Function3<*, *, *, *>,
            listener,
            composer,
            updateChangedFlags(flags or 1)
         )

         else -> {
            // Only this branch reads changed. When it reports no difference and the composer is
            // skipping, the whole picker is skipped, including the state collection below.
            if ((changed and 0xb) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
               return
            }
            val loader = this.parcelable as AssetLoader
            val category = this.arg as LibraryCategory
            // collectAsState turns the category's state stream into Compose state. Reading value
            // here makes this group recompose whenever the stream emits.
            val state = collectAsState(loader.categoryState(category).state, composer).value

            // The onBack and onExtra slots stored by the asset picker constructor are cast back to
            // no-argument functions. onExtra goes both into the two remembered callbacks and
            // straight to the screen.
            val onNavigateBack = context as Function0<*>
            val onThumbSizeChange = onExtra as Function0<*>

            // Callbacks are remembered and only rebuilt when their inputs change
            composer.startReplaceableGroup(511388516)
            val previewChanged = composer.changed(this.listener) or composer.changed(onThumbSizeChange)
            var onLoadPreviewStable = composer.rememberedValue()
            if (previewChanged || onLoadPreviewStable === Composer.Empty) {
               // The picker's third argument combines listener and onExtra. Storing it with
               // updateRememberedValue lets the next composition find it instead of
               // Composer.Empty.
               onLoadPreviewStable = CallbackLambda(9, this.listener, onThumbSizeChange)
               composer.updateRememberedValue(onLoadPreviewStable)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(511388516)
            val thumbChanged = composer.changed(onAction) or composer.changed(onThumbSizeChange)
            var onSetThumbSizeStable = composer.rememberedValue()
            if (thumbChanged || onSetThumbSizeStable === Composer.Empty) {
               // The picker's fourth argument combines onAction and onExtra and is kept in the
               // same way, keyed on those two.
               onSetThumbSizeStable = EventLambda(26, onAction, onThumbSizeChange)
               composer.updateRememberedValue(onSetThumbSizeStable)
            }
            composer.endReplaceableGroup()

            val shifted = flags shl 6
            // The captured flags are repacked by shifting bit groups into place, with 8 always
            // ORed in. For example, flags 0x400 give 0 from every term except 0x70000 and shifted:
            // 0x400 shl 6 is 0x10000, so the result is 0x10008.
            AppUtils.AssetPickerScreen(
               state,
               onNavigateBack,
               onLoadPreviewStable as Function1<*, *>,
               onSetThumbSizeStable as Function2<*, *, *>,
               onCancel as Function1<*, *>,
               onThumbSizeChange,
               onConfirm as Function0<*>,
               onSecondary,
               onDismiss as Function1<*, *>,
               null,
               composer,
               (flags shr 12 and 0x70) or 8 or (flags shr 6 and 0xe000) or (0x70000 and shifted) or
                  (shifted and 0x380000) or (0x1c00000 and flags) or (flags and 0xe000000),
               512
            )
         }
      }
   }

   override fun invoke(composer: Composer, changed: Int) {
      render(composer, changed)
   }
}
