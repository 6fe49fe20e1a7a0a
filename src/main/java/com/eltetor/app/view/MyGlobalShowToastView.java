/*
 * Makes a layout shown in a WindowManager window draggable, snaps it to the nearest screen edge
 * when the finger lifts, and reports quick taps. Callers must pass the window's LayoutParams, the
 * WindowManager and the view size through setParameter before the first touch, because
 * onTouchEvent reads and rewrites mParams and calls updateViewLayout on each move. Touches are
 * claimed at the intercept stage so the whole gesture reaches onTouchEvent. That method records
 * the start on down, shifts the window on move, and on up first checks for a tap and then picks an
 * edge. The edge helpers use the same MyApplication window size as the up branch.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.eltetor.app.MyApplication;

public class MyGlobalShowToastView extends LinearLayout {
    /**
     * Window params whose x and y are rewritten during drags and pushed back through
     * updateViewLayout; null until setParameter runs.
     */
    WindowManager.LayoutParams mParams;
    WindowManager mWM;
    int mViewWidth;
    /**
     * Wall-clock time of the last ACTION_DOWN, compared with the ACTION_UP time to decide whether
     * the gesture was a tap.
     */
    long downTime;
    int mViewHeight;
    /**
     * Window offset captured at ACTION_DOWN; each move adds the finger's total displacement to
     * this start value rather than to the current offset.
     */
    int paramX;
    int paramY;
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN.
     */
    int lastX;
    int lastY;
    private ContentClickListener contentClickListener;


    public MyGlobalShowToastView(Context context) {
        super(context);
    }

    public MyGlobalShowToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGlobalShowToastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // onInterceptTouchEvent claims every event, so child views never receive touches and the
        // whole gesture stays with this view.
        requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every gesture to this view's own onTouchEvent.
        requestDisallowInterceptTouchEvent(true);
        return true;
    }

    /**
     * Must run before the view receives touches; it also replaces any listener set earlier through
     * setContentClickListener.
     */
    public void setParameter(WindowManager.LayoutParams mParams, WindowManager mWM, int mViewWidth, int mViewHeight,ContentClickListener mgst) {
        this.mParams = mParams;
        this.mWM = mWM;
        this.mViewWidth = mViewWidth;
        this.mViewHeight = mViewHeight;
        this.contentClickListener=mgst;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        requestDisallowInterceptTouchEvent(true);
        // getAction is used unmasked, so only plain down, move and up match a case; anything else
        // is just consumed by the final return.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime=System.currentTimeMillis();
                // 记录手指点下的down事件的位置x,y
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                paramX = mParams.x;
                paramY = mParams.y;

                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastX;//计算手指移动的距离
                int dy = (int) event.getRawY() - lastY;
                mParams.x = paramX + dx;//计算控件左边的x位置坐标
                mParams.y = paramY + dy;
                // Example: down at raw x 300 with paramX -100, then a move to raw x 350, gives dx
                // 50 and a new x of -50.
                mWM.updateViewLayout(this, mParams);
                break;
            case MotionEvent.ACTION_UP:
                // The tap check runs before snapping, so even a short press is followed by a snap
                // to an edge.
                onContentClickListener(downTime,System.currentTimeMillis());
                // These are the offsets at which the view's edge meets the screen edge, with x and
                // y treated as offsets from the centre; for a 1080-wide window and a 200-wide view
                // halfWidth is 440, so x + halfWidth is the gap to the left edge.
                float halfHeight= MyApplication.windowHeight/2.0F-mViewHeight/2.0F;
                float halfWidth=MyApplication.windowWidth/2.0F-mViewWidth/2.0F;
                if(mParams.x<0){//左侧
                    if(mParams.y<0){//上边
                        //到左边的距离 比较 到上边的距离
                        if((mParams.x+halfWidth) > (mParams.y+halfHeight))
                            goToTop();
                        else
                            goToLeft();
                    }else{
                        // Gap to the left edge against gap to the bottom edge (window height minus
                        // the view's bottom); the view snaps to whichever is smaller.
                        float left_bottom=(mParams.x+halfWidth);
                        float right_bottom= (MyApplication.windowHeight-(mParams.y+halfHeight+mViewHeight));
                        if(left_bottom>right_bottom){
                            goToBottom();
                        }else {
                            goToLeft();
                        }
                    }
                }else{
                    if (mParams.y < 0) {
                        // Gap to the right edge against gap to the top; a larger right gap means
                        // the top is closer.
                        float right_top=(MyApplication.windowWidth-(mParams.x+halfWidth+mViewWidth));
                        float top_top=(mParams.y+halfHeight);

                        if(right_top>top_top){
                            goToTop();
                        }else {
                            goToRight();
                        }
                    } else {
                        // Gap to the right edge against gap to the bottom edge; the smaller one
                        // wins.
                        float right_bottom= (MyApplication.windowWidth-(mParams.x+halfWidth+mViewWidth));
                        float bottom_bottom= (MyApplication.windowHeight-(mParams.y+halfHeight+mViewHeight));
                        if(right_bottom>bottom_bottom){
                            goToBottom();
                        }else {
                            goToRight();
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * The left and top helpers negate the half offset, and the right and bottom ones use it
     * positively. With a 1080-wide window and a 200-wide view, left gives x -440 and right gives
     * 1080 - 540 - 100 = 440.
     */
    private void goToLeft() {
        float halfWidth= MyApplication.windowWidth/2.0F-mViewWidth/2.0F;
        mParams.x= (int) (0-halfWidth);
        mWM.updateViewLayout(this, mParams);
    }

    private void goToRight() {
        mParams.x= (int) (MyApplication.windowWidth-MyApplication.windowWidth/2.0F-mViewWidth/2);
        mWM.updateViewLayout(this, mParams);
    }

    private void goToTop() {
        float halfHeight = MyApplication.windowHeight/2.0F - mViewHeight/2.0F;
        mParams.y= (int) (0-halfHeight);
        mWM.updateViewLayout(this, mParams);
    }

    private void goToBottom() {
        mParams.y= (int) (MyApplication.windowHeight-MyApplication.windowHeight/2.0F-mViewHeight/2) ;
        mWM.updateViewLayout(this, mParams);
    }


    /**
     * Fires the listener only when down to up took under 200 ms; movement distance is not checked,
     * so a very quick drag also counts as a tap.
     */
    private void onContentClickListener(long downTime, long currentTimeMillis) {
        if((currentTimeMillis-downTime)<200){
            if(contentClickListener!=null)
                contentClickListener.onContentClickListener();
        }
    }

    public void setContentClickListener(ContentClickListener contentClickListener){
        this.contentClickListener=contentClickListener;
    }

    /**
     * Callback for a quick tap on the floating view.
     */
    public interface ContentClickListener{
        void onContentClickListener();
    }
}
