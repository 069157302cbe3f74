package library;

import androidx.lifecycle.ViewModel;
import app.assets.model.AssetLibrary;

/**
 * The asset library's view model as the editor's controller reads it (StateUpdater): the library
 * whose categories it shows and the editor scope that gives them. app.asset.AssetLoader is it.
 */
public abstract class LibraryViewModel extends ViewModel {
    /** The library: the editor's default one (r_2.i()). */
    public AssetLibrary getAssetLibrary() {
        return ly.img.android.pesdk.ui.panels.r_2.i();
    }

    /** The editor scope that the library's categories are given for. */
    public abstract Object getScope();
}
