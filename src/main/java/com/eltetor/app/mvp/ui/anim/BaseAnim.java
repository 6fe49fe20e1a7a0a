/*
 * Drives an integer animation for a view: the constructor builds a ValueAnimator from startValue
 * to endValue and, on every frame, hands the current value to the subclass's doAnim. Calling
 * start(time) sets the duration and plays it.
 */
package com.eltetor.app.mvp.ui.anim;

import android.animation.ValueAnimator;
import android.view.View;

public abstract class BaseAnim {
    protected ValueAnimator animator = null;
    protected View target;

    public BaseAnim(View target, int startValue, int endValue) {
        this.target = target;
        animator = ValueAnimator.ofInt(startValue, endValue);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // An animator built with ofInt produces Integer values, so this cast matches how
                // the animator was created.
                int animatedValue = (Integer)animator.getAnimatedValue();
                doAnim(animatedValue);
            }
        });
    }
    /** 执行操作 */
    protected abstract void doAnim(int animatedValue);
    /**
     * 开始播放
     *
     * @param time 持续时间（毫秒）
     */
    public void start(int time) {
        animator.setDuration(time).start();
    }
}
