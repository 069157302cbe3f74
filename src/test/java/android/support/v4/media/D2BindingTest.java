/*
 * Checks that building d_2 with the picker plugin, the application, the activity, a messenger and
 * a binding registers the new state with that binding and routes channel calls to the plugin. The
 * binding is itself a d_2 made from the activity and a LifecycleRegistry. The test looks for the
 * state's d member in the binding's e and d sets, counts the registry's observers, and sends one
 * call on PickerApi.CHANNEL, which the plugin records by method name.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import channel.ChannelCall;

import host.HostActivity;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import picker.PickerApi;

import reply.ChannelReply;

@RunWith(RobolectricTestRunner.class)
public class D2BindingTest {

    /** The picker's activity state joins the host's activity binding: results, permissions, lifecycle and channel. */
    @Test
    public void pickerStateRegistersWithTheActivityBinding() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).get();
        // This owner throws if it is asked for its lifecycle; it only serves as the owner
        // reference of the registry built next.
        LifecycleOwner owner = new LifecycleOwner() {
            @Override
            public Lifecycle getLifecycle() {
                throw new UnsupportedOperationException();
            }
        };
        // createUnsafe builds a registry without the main-thread check.
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(owner);
        d_2 binding = new d_2(activity, lifecycle);
        List<String> calls = new ArrayList<>();
        PickerApi plugin = (call, reply) -> calls.add(call.method);
        BinaryMessenger messenger = new BinaryMessenger();

        d_2 state = new d_2(plugin, activity.getApplication(), activity, messenger, plugin, binding);

        assertTrue(((Set<?>) binding.e).contains(state.d));
        assertTrue(((Set<?>) binding.d).contains(state.d));
        // Exactly one observer must be present, the one added while the state was constructed.
        assertEquals(1, lifecycle.getObserverCount());
        // The reply callbacks do nothing; the test only checks that the call reached the plugin.
        messenger.send(PickerApi.CHANNEL, new ChannelCall("pickImages", null), new ChannelReply() {
            @Override
            public void sendSuccess(Object result) {
            }

            @Override
            public void sendError(String errorCode, String errorMessage, Object errorDetails) {
            }

            @Override
            public void sendNotImplemented() {
            }
        });
        assertEquals(List.of("pickImages"), calls);
    }
}
