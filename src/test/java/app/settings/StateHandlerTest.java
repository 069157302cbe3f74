/*
 * Exercises StateHandler with PESDK and VESDK settings lists: one model instance per class, an
 * event reaching a registered object on three threads and the model's callbacks, refusal of
 * unattached or mismatched settings, a list surviving a trip through a parcelled Intent, and
 * finding the handler's owner from a wrapped context. The main looper is idled by hand so posted
 * work runs before the checks.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StateHandlerTest {

    /** A parcelable settings model, as the settings of the editor are. */
    public static class ShowSettings extends Settings<ShowSettings> implements Parcelable {
        public static final Parcelable.Creator<ShowSettings> CREATOR = new Parcelable.Creator<ShowSettings>() {
            @Override
            public ShowSettings createFromParcel(Parcel source) {
                // The first serializable is read and dropped, which moves the parcel past it so
                // the second one is read as the SettingsMode.
                source.readSerializable();
                ShowSettings settings = new ShowSettings();
                settings.mode = (SettingsMode) source.readSerializable();
                return settings;
            }

            @Override
            public ShowSettings[] newArray(int size) {
                return new ShowSettings[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    private StateHandler newHandler(SettingsList list) {
        return new StateHandler(RuntimeEnvironment.getApplication(), SettingsMode.PESDK, list);
    }

    @Test
    public void eventReachesTargetsAndListenersOnTheirThreads() throws Exception {
        StateHandler handler = newHandler(new SettingsList(SettingsMode.PESDK));
        // Asking twice for the same class yields the same instance, so the callback and the
        // dispatch below act on the model the handler holds.
        ShowSettings settings = handler.getStateModel(ShowSettings.class);
        assertSame(settings, handler.getStateModel(ShowSettings.class));
        DispatchTarget target = new DispatchTarget();
        handler.register(target);
        ArrayList<String> callbacks = new ArrayList<>();
        StateChangeListener callback = callbacks::add;
        settings.addCallback(callback);

        // The synchronous call runs on this thread; the main-thread call waits in the main looper
        // until the idle below.
        settings.dispatchEvent("EditorShowState.IS_READY", false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertSame(Thread.currentThread(), target.syncThread);
        assertSame(Looper.getMainLooper().getThread(), target.mainThread);
        // The worker call runs on another thread, so the test waits up to five seconds on the
        // latch before reading workerThread.
        assertTrue(target.workerDone.await(5, TimeUnit.SECONDS));
        assertNotEquals(Looper.getMainLooper().getThread(), target.workerThread);
        assertEquals("EditorShowState.IS_READY", callbacks.get(0));
        assertTrue(handler.dispatcher.c.contains("EditorShowState.IS_READY"));
    }

    @Test
    public void unattachedOrMixedSettingsAreRefused() {
        // A model made with new, never obtained from a handler, can't look up other models and
        // throws MissingSettingsException.
        assertThrows(MissingSettingsException.class, () -> new ShowSettings().getStateModel(ShowSettings.class));
        SettingsList videoList = new SettingsList(SettingsMode.VESDK);
        videoList.e(ShowSettings.class);
        // newHandler always uses PESDK, so a VESDK list is refused when the handler is built.
        assertThrows(IllegalArgumentException.class, () -> newHandler(videoList));
    }

    @Test
    public void settingsListTravelsInAnIntent() {
        SettingsList list = new SettingsList(SettingsMode.VESDK);
        list.e(ShowSettings.class);
        Bundle extra = new Bundle();
        extra.putParcelable("BUNDLE", list);
        Intent intent = new Intent().putExtra("SETTINGS_LIST", extra);

        // The Intent is written to a Parcel and read back, so the list and its model go through
        // their own parcel code.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Bundle receivedExtra = received.getBundleExtra("SETTINGS_LIST");
        // Without the SettingsList class loader, getParcelable could not find SettingsList or the
        // test's ShowSettings.
        receivedExtra.setClassLoader(SettingsList.class.getClassLoader());
        SettingsList restored = receivedExtra.getParcelable("BUNDLE");

        assertNotNull(restored);
        assertSame(SettingsMode.VESDK, restored.b);
        assertEquals(1, restored.getSettings().size());
        // The handler takes its mode from the restored list and hands back the restored model
        // itself, not a new one.
        StateHandler handler = new StateHandler(RuntimeEnvironment.getApplication(), restored.b, restored);
        assertSame(restored.getSettings().get(0), handler.getStateModel(ShowSettings.class));
    }

    /** The editor activity's place: a context that owns a state handler. */
    private static class OwnerContext extends ContextWrapper implements StateHandler.StateHandlerOwner {
        final StateHandler handler;

        OwnerContext(Context base, StateHandler handler) {
            super(base);
            this.handler = handler;
        }

        @Override
        public StateHandler getStateHandler() {
            return handler;
        }
    }

    @Test
    public void viewContextLeadsToTheEditorsHandler() {
        Context app = RuntimeEnvironment.getApplication();
        StateHandler handler = newHandler(new SettingsList(SettingsMode.PESDK));
        // The owner sits behind a plain ContextWrapper, as a themed view context would, so
        // fromViewContext must walk through base contexts to reach it.
        Context themed = new ContextWrapper(new OwnerContext(app, handler));

        assertSame(handler, StateHandler.fromViewContext(themed));
        // The application context has no owner anywhere in its chain, so the lookup throws
        // StateHandlerException.
        assertThrows(StateHandler.StateHandlerException.class, () -> StateHandler.fromViewContext(app));
    }
}
