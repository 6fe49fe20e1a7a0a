// Stand-in for the not-served library AndroidEventBus (org.simple.eventbus): marks a one-argument method that receives posted events.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /** Only posts carrying this tag reach the method; "" is the tag of an untagged post. */
    String tag() default EventBus.DEFAULT_TAG;

    /**
     * The EventBus here never reads this mode.
     */
    ThreadMode mode() default ThreadMode.MAIN;
}
