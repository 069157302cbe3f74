/*
 * Serves as a view model initializer that takes CreationExtras. It keeps one repository, four
 * callbacks and a config, and each invoke builds a fresh view model from them, of the class picked
 * by kind. The result is typed Any, so the caller must cast it to the class it expects.
 */
package app.ui2

import androidx.lifecycle.viewmodel.CreationExtras
import assets.AssetLibraryViewModel as AssetLoader
import scope.EditorContext2
import app.editor.state.EditorViewModel
import app.variant.ViewModelHolder
import app.viewmodels.ComposeViewModel
import kotlin.jvm.internal.Lambda

class ViewModelCreator(
   repository: EditorContext2,
   onLoad: Function2<*, *, *>,
   onSave: Function2<*, *, *>,
   onChange: Function3<*, *, *, *>,
   onClose: Function3<*, *, *, *>,
   config: AssetLoader,
   kind: Int
) : Lambda<Any>(1), (CreationExtras) -> Any {

   /**
    * All seven values are fixed at construction. kind is read again on every invoke, so one
    * creator always yields the same class.
    */
   val kind = kind
   val repository: EditorContext2 = repository
   val onLoad: Function2<*, *, *> = onLoad
   val onSave: Function2<*, *, *> = onSave
   val onChange: Function3<*, *, *, *> = onChange
   val onClose: Function3<*, *, *, *> = onClose
   val config: AssetLoader = config

   /**
    * Kind picks the view model class: 0 gives EditorLibraryPanel, 1 ComposeViewModel, 2 ViewModelHolder,
    * and any other value EditorViewModel. All of them get the same six captured arguments in the
    * same order, and the creation extras are ignored.
    */
   override fun invoke(viewModelScope: CreationExtras): Any {
      return when (this.kind) {
         0 -> EditorLibraryPanel(
            this.repository,
            this.onLoad,
            this.onSave,
            this.onChange,
            this.onClose,
            this.config
         )

         1 -> ComposeViewModel(
            this.repository,
            this.onLoad,
            this.onSave,
            this.onChange,
            this.onClose,
            this.config
         )

         2 -> ViewModelHolder(
            this.repository,
            this.onLoad,
            this.onSave,
            this.onChange,
            this.onClose,
            this.config
         )

         else -> EditorViewModel(
            this.repository,
            this.onLoad,
            this.onSave,
            this.onChange,
            this.onClose,
            this.config
         )
      }
   }
}
