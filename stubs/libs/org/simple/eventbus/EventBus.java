// Stand-in for the not-served library AndroidEventBus (org.simple.eventbus): delivers posted events to registered @Subscriber methods by parameter type and tag.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    static final String DEFAULT_TAG = "";
    private static final String TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Adds every @Subscriber method of subscriber's class and its superclasses; registering twice has no further effect. */
    public synchronized void register(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                return;
            }
        }
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                Subscriber a = m.getAnnotation(Subscriber.class);
                if (a == null || m.getParameterTypes().length != 1) {
                    continue;
                }
                m.setAccessible(true);
                // Only the tag is read and mode() is ignored, so every subscriber is called on the
                // main thread, unlike AndroidEventBus, where ThreadMode.POST runs on the posting
                // thread and ThreadMode.ASYNC on a background thread.
                subscriptions.add(new Subscription(subscriber, m, a.tag()));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        List<Subscription> gone = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                s.active = false;
                gone.add(s);
            }
        }
        subscriptions.removeAll(gone);
    }

    /** Delivers to subscribers with the default tag whose parameter accepts the event. */
    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    /**
     * Delivers to subscribers with this tag whose parameter accepts the event. Every mode is
     * ThreadMode.MAIN: called directly on the main thread, else posted to the main Looper.
     */
    public void post(Object event, String tag) {
        for (final Subscription s : subscriptions) {
            if (!s.tag.equals(tag) || !s.accepts(event)) {
                continue;
            }
            final Object e = event;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                s.deliver(e);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        s.deliver(e);
                    }
                });
            }
        }
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final Class<?> type;
        volatile boolean active = true;

        Subscription(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.type = boxed(method.getParameterTypes()[0]);
        }

        boolean accepts(Object event) {
            return event != null && type.isInstance(event);
        }

        void deliver(Object event) {
            if (!active) {
                return;
            }
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                Log.e(TAG, "subscriber " + method + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                Log.e(TAG, "subscriber " + method + " not callable", e);
            }
        }

        private static Class<?> boxed(Class<?> c) {
            if (!c.isPrimitive()) return c;
            if (c == int.class) return Integer.class;
            if (c == long.class) return Long.class;
            if (c == boolean.class) return Boolean.class;
            if (c == double.class) return Double.class;
            if (c == float.class) return Float.class;
            if (c == short.class) return Short.class;
            if (c == byte.class) return Byte.class;
            return Character.class;
        }
    }
}
