/*
 * A bare holder that wraps the given view and prints itself as the string "null".
 */
package ly.img.android.pesdk.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    @Override
    public final String toString() {
        return "null";
    }

    public EmptyViewHolder(View view) {
        super(view);
    }
}
