// Stand-in for the not-served library AndroidEventBus (org.simple.eventbus): the thread a subscriber is called on.
package org.simple.eventbus;

/**
 * Only MAIN is defined, unlike AndroidEventBus, which also has POST and ASYNC.
 */
public enum ThreadMode {
    /** Delivered on the main thread: directly when posted there, else through the main Looper. */
    MAIN
}
