/*
 * Declares one check, isAvailable, which implementers answer as a boolean.
 */
package com.eltetor.app;

public interface Available {
    boolean isAvailable();
}
