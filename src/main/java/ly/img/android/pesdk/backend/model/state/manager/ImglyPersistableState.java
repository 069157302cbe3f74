package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;

/**
 * A state of the editor that is kept, and parceled, with the settings.
 */
public abstract class ImglyPersistableState extends ImglyState {
    public ImglyPersistableState() {
        super();
    }

    public ImglyPersistableState(Parcel in) {
        super(in);
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    /**
     * Called once these settings are attached to a state handler.
     */
    public void onAttachedToHolder() {
    }

    @Override
    public void onAttach(app.settings.StateHandler stateHandler) {
        super.onAttach(stateHandler);
        onAttachedToHolder();
    }
}
