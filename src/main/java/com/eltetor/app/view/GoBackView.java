/*
 * Draws a left-pointing chevron as a stroked open path, sized from the view's bounds and painted
 * in a color set from outside. onMeasure records the size that onDraw uses, and setBackColor
 * stores the color and requests a redraw.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 返回按钮
 */

public class GoBackView extends View{
    /**
     * Stays 0, which is a fully transparent color, until setBackColor is called, so nothing shows
     * before then.
     */
    int color;
    private int width;
    private int height;

    public GoBackView(Context context) {
        super(context);
    }

    public GoBackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoBackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the sizes from the measure specs rather than the dimension that super.onMeasure
        // settled on.
        width=MeasureSpec.getSize(widthMeasureSpec);
        height=MeasureSpec.getSize(heightMeasureSpec);
    }
    public void update(){
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        三角形(canvas);
    }
    public void setBackColor(int color){
        this.color=color;
        invalidate();
    }
    private void 三角形(Canvas canvas) {
        // A new Paint with a 4-pixel stroke is created on every draw.
        Paint mpaint=new Paint();
        mpaint.setStrokeWidth(4);
        mpaint.setColor(color);
        mpaint.setAntiAlias(true);
        mpaint.setStyle(Paint.Style.STROKE);
        canvas.save();
        Path mPath=new Path();
        // The insets are a sixth of each side; for a 60x60 view, x=y=10 and the path runs from
        // (50,10) to (30,30) to (50,50).
        int x=width/6;
        int y=height/6;
        mPath.moveTo(width-x,y);
        mPath.lineTo(3*x,height/2);
        mPath.lineTo(width-x,height-y);
        canvas.drawPath(mPath,mpaint);
        canvas.restore();
    }
}
