package com.eltetor.app.view.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Side menu container. attachToActivity moves the activity's content into the "above" layer and
 * puts the menu (setMenu) in a layer behind it, behindWidth wide. showMenu slides the content
 * aside by behindWidth to uncover the menu; showContent slides it back. While the menu is open a
 * tap on the uncovered content closes it. With touch mode above MARGIN or FULLSCREEN the content
 * can also be dragged open or closed (from the near edge, or from anywhere); NONE leaves only the
 * calls. On each draw the above layer is passed through the CanvasTransformer with how far the
 * menu is open (0..1), a shadow of shadowWidth falls on the menu along the content's edge, and the
 * menu is faded by fadeDegree while it is partly covered.
 */
public class SlidingMenu extends FrameLayout {

    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int TOUCHMODE_MARGIN = 0;
    private static final int TOUCHMODE_FULLSCREEN = 1;
    private static final int TOUCHMODE_NONE = 2;

    private static final int MARGIN_DP = 48;

    private final FrameLayout behindLayer;
    private final FrameLayout aboveLayer;
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x00000000, 0x33000000});
    private final int touchSlop;
    private View menu;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindWidth;
    private int shadowWidth;
    private float fadeDegree;
    private CanvasTransformer aboveCanvasTransformer;
    private float percentOpen;

    private float downX;
    private float downY;
    private float downPercent;
    private boolean dragging;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        behindLayer = new FrameLayout(context);
        aboveLayer = new FrameLayout(context);
        addView(behindLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(aboveLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBehindWidth(context.getResources().getDisplayMetrics().widthPixels * 3 / 4);
        applyOpen(0);
    }

    /**
     * LEFT puts the menu at the left edge, RIGHT at the right edge.
     */
    public void setMode(int mode) {
        this.mode = mode;
        ((LayoutParams) behindLayer.getLayoutParams()).gravity = mode == RIGHT ? Gravity.END : Gravity.START;
        behindLayer.requestLayout();
        applyOpen(percentOpen);
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setBehindWidth(int behindWidth) {
        this.behindWidth = behindWidth;
        behindLayer.getLayoutParams().width = behindWidth;
        behindLayer.requestLayout();
        applyOpen(percentOpen);
    }

    public void setShadowWidth(int shadowWidth) {
        this.shadowWidth = shadowWidth;
        invalidate();
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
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
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            aboveLayer.addView(child);
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Inflates the menu layout into the behind layer, replacing any earlier menu.
     */
    public void setMenu(int layoutResId) {
        behindLayer.removeAllViews();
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
        percentOpen = Math.max(0, Math.min(1, percent));
        aboveLayer.setTranslationX((mode == RIGHT ? -1 : 1) * behindWidth * percentOpen);
        behindLayer.setVisibility(percentOpen > 0 ? VISIBLE : INVISIBLE);
        behindLayer.setAlpha(1 - fadeDegree * (1 - percentOpen));
        invalidate();
    }

    /**
     * Whether x lies on the part of the content that the open menu leaves uncovered.
     */
    private boolean onUncoveredContent(float x) {
        return mode == RIGHT ? x <= getWidth() - behindWidth * percentOpen : x >= behindWidth * percentOpen;
    }

    private boolean canStartDrag(float x) {
        if (percentOpen > 0) {
            return onUncoveredContent(x);
        }
        if (touchModeAbove == TOUCHMODE_FULLSCREEN) {
            return true;
        }
        if (touchModeAbove == TOUCHMODE_MARGIN) {
            float margin = MARGIN_DP * getResources().getDisplayMetrics().density;
            return mode == RIGHT ? x >= getWidth() - margin : x <= margin;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPercent = percentOpen;
                dragging = false;
                // With the menu open, touches on the uncovered content belong to the menu.
                return percentOpen > 0 && onUncoveredContent(downX);
            case MotionEvent.ACTION_MOVE:
                if (touchModeAbove == TOUCHMODE_NONE || !canStartDrag(downX)) {
                    return false;
                }
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return percentOpen > 0 || canStartDrag(ev.getX());
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && touchModeAbove != TOUCHMODE_NONE && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging && behindWidth > 0) {
                    applyOpen(downPercent + (mode == RIGHT ? -dx : dx) / behindWidth);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    applyOpen(percentOpen >= 0.5f ? 1 : 0);
                } else if (percentOpen > 0) {
                    showContent();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    applyOpen(percentOpen >= 0.5f ? 1 : 0);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child != aboveLayer) {
            return super.drawChild(canvas, child, drawingTime);
        }
        if (percentOpen > 0 && shadowWidth > 0) {
            int edge = (int) (aboveLayer.getLeft() + aboveLayer.getTranslationX());
            if (mode == RIGHT) {
                edge += aboveLayer.getWidth();
                shadow.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                shadow.setBounds(edge, 0, edge + shadowWidth, getHeight());
            } else {
                shadow.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                shadow.setBounds(edge - shadowWidth, 0, edge, getHeight());
            }
            shadow.draw(canvas);
        }
        if (aboveCanvasTransformer == null) {
            return super.drawChild(canvas, child, drawingTime);
        }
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
