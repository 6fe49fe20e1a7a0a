/*
 * Contract for a tag view that a parent layout can measure and place, that carries a DIRECTION,
 * and that holds attached tag data.
 */
package com.eltetor.app.view.tagview;

public interface ITagView {

    void layout(int l, int t, int r, int b);

    int getLeft();

    int getRight();

    int getTop();

    int getBottom();

    int getMeasuredWidth();

    int getMeasuredHeight();

    DIRECTION getDirection();

    void setDirection(DIRECTION direction);

    void setTag(Object tagData);

    void setTag(int key, Object tagData);

    Object getTag();
}
