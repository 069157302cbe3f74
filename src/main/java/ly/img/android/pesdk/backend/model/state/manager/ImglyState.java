package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;

/**
 * A state of the running editor: created by the state handler on first use and not kept in a
 * settings list.
 */
public abstract class ImglyState extends ImglySettings {
    public ImglyState() {
        super();
    }

    public ImglyState(Parcel in) {
        super(in);
    }

    @Override
    public boolean isPersistent() {
        return false;
    }
}
