/*
 * Binds bottom-bar entries, each showing its down image or its normal image according to the
 * item's select flag. Taps on the row layout are reported as child clicks. AutoUtils scales each
 * view holder as it is created, and two Rebound spring helpers scale a view between 0 and 1.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.eltetor.app.R;
import com.eltetor.app.entity.Buttom;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ButtomAdapter extends BaseQuickAdapter<Buttom, BaseViewHolder> {
private boolean isFirst=true;
    public ButtomAdapter(List<Buttom> data, Context context) {
        super(R.layout.adapter_rhythm_icon, data);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Scaling happens once per inflated view here rather than in convert, so a recycled view
        // is not resized again.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Buttom comment) {

        baseViewHolder.addOnClickListener(R.id.rl_buttom);
        ImageView view = baseViewHolder.getView(R.id.image_down);
        // The image is set in both branches because recycled holders keep their last image.
        if (comment.isSelect()) {
            baseViewHolder.setImageResource(R.id.image_down, comment.getDownImage());
        } else {
            baseViewHolder.setImageResource(R.id.image_down, comment.getNormalImage());
        }

    }


    /**
     * Each call creates its own SpringSystem and spring with tension 20 and friction 5. The
     * listener copies the spring's current value into both scale axes, so once the end value is
     * set the view grows from 0 to full size 1.0.
     */
    private void setAppear(final View image_icon) {
        SpringSystem mSpringSystem = SpringSystem.create();
        Spring mSpring = mSpringSystem.createSpring();
        mSpring.setCurrentValue(0.0);
        mSpring.setSpringConfig(new SpringConfig(20.0, 5.0));
        mSpring.addListener(new SimpleSpringListener() {

            @Override
            public void onSpringUpdate(Spring spring) {
                super.onSpringUpdate(spring);
                float mCurrentState = (float) spring.getCurrentValue();
                image_icon.setScaleX(mCurrentState);
                image_icon.setScaleY(mCurrentState);
            }
        });
        mSpring.setEndValue(1.0);
    }

    /**
     * Mirrors setAppear: the spring starts at 1.0 and moves to 0.0, shrinking the view on both
     * axes.
     */
    private void setFadeAway(final View image_icon) {
        SpringSystem mSpringSystem = SpringSystem.create();
        Spring mSpring = mSpringSystem.createSpring();
        mSpring.setCurrentValue(1.0);
        mSpring.setSpringConfig(new SpringConfig(20.0, 5.0));
        mSpring.addListener(new SimpleSpringListener() {

            @Override
            public void onSpringUpdate(Spring spring) {
                super.onSpringUpdate(spring);
                float mCurrentState = (float) spring.getCurrentValue();
                image_icon.setScaleX(mCurrentState);
                image_icon.setScaleY(mCurrentState);
            }
        });
        mSpring.setEndValue(0.0);
    }
}
