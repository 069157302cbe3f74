package ly.img.android.pesdk.ui.adapter;

import android.os.Parcelable;
import android.view.View;

/**
 * An entry of an ItemListAdapter: it names the view holder and layout that show it, binds its
 * view and carries the dirty flag that makes the adapter bind it again.
 */
public interface AdapterItem extends Parcelable {

    Class getViewHolderClass();

    int getLayout(String flavor);

    void onBind(View itemView);

    boolean isDirty();

    void setDirtyFlag(boolean isDirty);
}
