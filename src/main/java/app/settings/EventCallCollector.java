/*
 * Merges the event calls of a class and of its superclasses into one registry. The constructor
 * walks up the superclass chain until the simple-name check against Object or Any ends the loop.
 * At each step it reads the registry that ImglyEventDispatcher.j gives for that class. The first
 * registry found supplies the init call. In each of the three call maps, an event keeps the call
 * from the nearest class that maps it, so a subclass overrides its superclasses.
 */
package app.settings;

import app.events.EventCall;
import app.events.EventCallRegistry;

import app.util3.N_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * @suppress
 */
public final class EventCallCollector implements EventCallRegistry {
    public final HashMap synchronyCalls = new HashMap();
    public final HashMap mainThreadCalls = new HashMap();
    public final HashMap workerThreadCalls = new HashMap();
    public EventCall initCall;

    public EventCallCollector(Class cls) {
        // Only the first registry met supplies the init call, and the walk meets registries from
        // the most derived class upward.
        boolean initCallFound = false;
        while (true) {
            if (N_2.f(cls.getSimpleName(), "Object") || N_2.f(cls.getSimpleName(), "Any")) {
                break;
            }

            EventCallRegistry eventCallRegistry = (EventCallRegistry) ImglyEventDispatcher.j.get(cls);
            if (eventCallRegistry != null) {
                if (!initCallFound) {
                    EventCall registryInitCall = eventCallRegistry.getInitCall();
                    N_2.m(registryInitCall, "<set-?>");
                    this.initCall = registryInitCall;
                    initCallFound = true;
                }

                for (Map.Entry entry : (Set<Map.Entry>) eventCallRegistry.getSynchronyCalls().entrySet()) {
                    HashMap eventCallMap = this.synchronyCalls;
                    Object key = entry.getKey();
                    // A key is filled only while it has no value, and subclasses are visited
                    // before their superclasses. So if both a class and its parent map one event,
                    // the call from the class is kept.
                    if (eventCallMap.get(key) == null) {
                        eventCallMap.put(key, entry.getValue());
                    }
                }
                for (Map.Entry entry : (Set<Map.Entry>) eventCallRegistry.getMainThreadCalls().entrySet()) {
                    HashMap eventCallMap = this.mainThreadCalls;
                    Object key = entry.getKey();
                    if (eventCallMap.get(key) == null) {
                        eventCallMap.put(key, entry.getValue());
                    }
                }
                for (Map.Entry entry : (Set<Map.Entry>) eventCallRegistry.getWorkerThreadCalls().entrySet()) {
                    HashMap eventCallMap = this.workerThreadCalls;
                    Object key = entry.getKey();
                    if (eventCallMap.get(key) == null) {
                        eventCallMap.put(key, entry.getValue());
                    }
                }
            }

            Class superclass = cls.getSuperclass();

            N_2.l(superclass, "superClass.superclass");
            cls = superclass;
        }

        // When no class in the chain has a registry, an EmptyEventCall becomes the init call, so
        // getInitCall still has a value to return.
        if (!initCallFound) {
            this.initCall = (new EmptyEventCall());
        }
    }

    @Override
    public final EventCall getInitCall() {
        EventCall eventCall = this.initCall;
        if (eventCall != null) {
            return eventCall;
        }
        N_2.T("initCall");
        throw null;
    }

    @Override
    public final Map getMainThreadCalls() {
        return this.mainThreadCalls;
    }

    @Override
    public final Map getSynchronyCalls() {
        return this.synchronyCalls;
    }

    @Override
    public final Map getWorkerThreadCalls() {
        return this.workerThreadCalls;
    }
}
