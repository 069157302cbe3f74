/*
 * Builds a new AssetLibraryViewModel, imported as AssetLoader, from the captured repository and
 * config on each invoke. Neither the creation extras nor kind affects the result.
 */
package app.ui2

import androidx.lifecycle.viewmodel.CreationExtras
import assets.AssetLibraryViewModel as AssetLoader
import scope.EditorContext2
import kotlin.jvm.internal.Lambda

class ViewModelFactory(
   val repository: EditorContext2,
   val config: Function4<*, *, *, *, *>,
   val kind: Int
) : Lambda<AssetLoader>(1), (CreationExtras) -> AssetLoader {

   fun createViewModel(viewModelScope: CreationExtras): AssetLoader {
      return AssetLoader(this.repository, this.config)
   }

   override fun invoke(viewModelScope: CreationExtras): AssetLoader {
      return createViewModel(viewModelScope)
   }
}
