package com.dorsatix.library.margers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Singleton front for the default EventBus. Registration is skipped for objects without any
 * public @Subscribe method (EventBus would throw for them) and for objects already registered,
 * so base classes can call registerEvent(this) unconditionally.
 */
public class H_EventManager {
    private static volatile H_EventManager instance;
    private final EventBus eventBus;

    private H_EventManager() {
        eventBus = EventBus.getDefault();
    }

    public static H_EventManager getInstance() {
        if (instance == null) {
            synchronized (H_EventManager.class) {
                if (instance == null) {
                    instance = new H_EventManager();
                }
            }
        }
        return instance;
    }

    public void registerEvent(Object subscriber) {
        if (subscriber == null || eventBus.isRegistered(subscriber)) {
            return;
        }
        if (!hasSubscriberMethod(subscriber.getClass())) {
            return;
        }
        try {
            eventBus.register(subscriber);
        } catch (EventBusException e) {
            e.printStackTrace();
        }
    }

    public void unRegisterEvent(Object subscriber) {
        if (subscriber != null && eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }

    public void postEvent(Object event) {
        if (event != null) {
            eventBus.post(event);
        }
    }

    /** Posts a sticky event: it is kept and also delivered to subscribers registered later. */
    public void postStickEvent(Object event) {
        if (event != null) {
            eventBus.postSticky(event);
        }
    }

    private static boolean hasSubscriberMethod(Class<?> clazz) {
        try {
            // An override without @Subscribe hides its base's annotation from getMethods, so each
            // class up the hierarchy is asked for its own methods, as EventBus itself does.
            for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Subscribe.class)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable t) {
            // Let EventBus decide if the methods cannot be listed here.
            return true;
        }
    }
}
