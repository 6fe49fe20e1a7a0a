/*
 * An enum of two constants, LEFT and RIGHT; it offers no vertical choice.
 */
package com.eltetor.app.view.tagview;

/**
 * Side of its anchor point a tag view is drawn on.
 */
public enum DIRECTION {
    LEFT, RIGHT
}
