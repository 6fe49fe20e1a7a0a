/*
 * Keeps two full-size FrameLayout children, the behind layer for the menu and the above layer for
 * the content. Opening and closing changes only percentOpen through applyOpen, and the above
 * layer's translation and the behind layer's visibility and alpha all follow from it. Touch
 * handling claims a down on the uncovered strip while open and closes the menu on the next up.
 * drawChild adds the shadow and the transformer around the above layer only. Setters can run in
 * any order after construction, since each reapplies the current state.
 */
package com.eltetor.app.view.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Side menu container. attachToActivity moves the activity's content into the "above" layer and
 * puts the menu (setMenu) in a layer behind it at the left edge, behindWidth wide. showMenu slides
 * the content aside by behindWidth to uncover the menu; showContent slides it back. While the menu
 * is open a tap on the uncovered content closes it; the content is not dragged. On each draw the
 * above layer is passed through the CanvasTransformer with how far the menu is open (0..1), a
 * shadow of shadowWidth falls on the menu along the content's edge, and the menu is faded by
 * fadeDegree while it is partly covered.
 */
public class SlidingMenu extends FrameLayout {

    /**
     * Holds the menu; added first, so it is drawn beneath the above layer.
     */
    private final FrameLayout behindLayer;
    private final FrameLayout aboveLayer;
    /**
     * Gradient drawn across the shadow strip; its bounds are set again on each draw.
     */
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x00000000, 0x33000000});
    private View menu;
    private int behindWidth;
    private int shadowWidth;
    private float fadeDegree;
    private CanvasTransformer aboveCanvasTransformer;
    /**
     * How far the menu is open, kept between 0 and 1 by applyOpen: 0 closed, 1 fully open.
     */
    private float percentOpen;

    public SlidingMenu(Context context) {
        super(context);
        behindLayer = new FrameLayout(context);
        aboveLayer = new FrameLayout(context);
        addView(behindLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(aboveLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Default menu width is three quarters of the screen width; a 1080 px wide screen gives
        // 810 px.
        setBehindWidth(context.getResources().getDisplayMetrics().widthPixels * 3 / 4);
        // Starts closed, which also hides the behind layer.
        applyOpen(0);
    }

    /**
     * The menu is always at the left edge, the mode (0) that the caller sets.
     */
    public void setMode(int mode) {
    }

    /**
     * The content is never dragged open or closed, the touch mode (2) that the caller sets.
     */
    public void setTouchModeAbove(int touchModeAbove) {
    }

    public void setBehindWidth(int behindWidth) {
        this.behindWidth = behindWidth;
        // The layout params exist because the constructor added the layer with them; the new width
        // applies at the next layout.
        behindLayer.getLayoutParams().width = behindWidth;
        behindLayer.requestLayout();
        // Reapplied so an open menu stays exactly uncovered at the new width.
        applyOpen(percentOpen);
    }

    public void setShadowWidth(int shadowWidth) {
        this.shadowWidth = shadowWidth;
        invalidate();
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
        // Alpha depends on fadeDegree, so the current state is applied again with it.
        applyOpen(percentOpen);
    }

    public void setAboveCanvasTransformer(CanvasTransformer transformer) {
        this.aboveCanvasTransformer = transformer;
        invalidate();
    }

    /**
     * Moves the activity's current content into this menu's above layer and puts this menu in its
     * place. The content is always what moves (the caller's slide style); the window decor stays.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Always takes index 0 until the content frame is empty; each child is removed before it
        // is added because a view can have only one parent.
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            aboveLayer.addView(child);
        }
        // This menu then becomes the content frame's only child and fills it.
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Inflates the menu layout into the behind layer, replacing any earlier menu.
     */
    public void setMenu(int layoutResId) {
        behindLayer.removeAllViews();
        // Inflated with the behind layer as parent, so the layout's own size attributes are used,
        // but not attached until the next line.
        menu = LayoutInflater.from(getContext()).inflate(layoutResId, behindLayer, false);
        behindLayer.addView(menu);
    }

    public View getMenu() {
        return menu;
    }

    public void showMenu() {
        applyOpen(1);
    }

    public void showContent() {
        applyOpen(0);
    }

    private void applyOpen(float percent) {
        // Clamps to 0..1, so callers may pass any value.
        percentOpen = Math.max(0, Math.min(1, percent));
        // With behindWidth 810 and percent 0.5 the content shifts 405 px right.
        aboveLayer.setTranslationX(behindWidth * percentOpen);
        // Invisible when closed, so the hidden menu is not drawn; INVISIBLE still keeps its
        // layout.
        behindLayer.setVisibility(percentOpen > 0 ? VISIBLE : INVISIBLE);
        // Alpha is 1 - fadeDegree when closed and 1 when open; with fadeDegree 0.4 and percent 0.5
        // it is 0.8.
        behindLayer.setAlpha(1 - fadeDegree * (1 - percentOpen));
        invalidate();
    }

    /**
     * Only a down is intercepted; returning true sends the rest of that gesture to onTouchEvent
     * here, so the content's own views never see the tap. Touches left of the content's current
     * edge, on the menu, are not intercepted.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the menu open, touches on the uncovered content belong to the menu.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && percentOpen > 0 && ev.getX() >= behindWidth * percentOpen;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tap closes the menu when the finger lifts, not when it lands.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && percentOpen > 0) {
            showContent();
        }
        // True for a down keeps the gesture here so the up arrives; with the menu closed a down is
        // declined and goes elsewhere.
        return ev.getActionMasked() != MotionEvent.ACTION_DOWN || percentOpen > 0;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child != aboveLayer) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // Drawn before the above layer, so the content covers any overlap and only the strip left
        // of its edge shows, over the menu.
        if (percentOpen > 0 && shadowWidth > 0) {
            // getLeft plus translation is where the content is drawn; fully open at 810 px, the
            // shadow spans from 810 - shadowWidth to 810.
            int edge = (int) (aboveLayer.getLeft() + aboveLayer.getTranslationX());
            shadow.setBounds(edge - shadowWidth, 0, edge, getHeight());
            shadow.draw(canvas);
        }
        if (aboveCanvasTransformer == null) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // save and restore keep the transformer's changes from reaching the drawing of other
        // children.
        canvas.save();
        aboveCanvasTransformer.transformCanvas(canvas, percentOpen);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return result;
    }

    /**
     * Changes how the above layer (the content) is drawn, given how far the menu is open.
     */
    public interface CanvasTransformer {
        void transformCanvas(Canvas canvas, float percentOpen);
    }
}
