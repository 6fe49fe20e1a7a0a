/*
 * Shows a swipeable gallery of images. open passes a WebImageUrlListVo as an extra, and initData
 * reads its URL list and start index, gives the list to a PreviewImageAdapter on the ViewPager and
 * jumps to that index. A CircleDot indicator is built in ll_add_doc only when there are at least
 * two images, and the page-change listener moves it to the selected page.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.eltetor.app.R;
import com.eltetor.app.entity.WebImageUrlListVo;
import com.eltetor.app.mvp.ui.adapter.PreviewImageAdapter;
import com.eltetor.app.view.CircleDot;
import com.eltetor.app.view.ViewPagerFixed;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.List;

/**
 * 查看图片(支持左右滑动)
 */

public class PreviewImageActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPagerFixed viewpager;

    @BindView(R.id.ll_add_doc)
    LinearLayout ll_add_doc;

    /**
     * Stays null when there is only one image, which is why onPageSelected checks it.
     */
    private CircleDot cirDot;
    private WebImageUrlListVo webImageUrlListVo;

    /**
     * This screen has nothing to inject, so the hook is left empty.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_preview_icon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra must be present, because getIndex is called on it without a null check.
        WebImageUrlListVo webImageUrlListVo= (WebImageUrlListVo) getIntent().getSerializableExtra("webImageUrlListVo");

        int position=webImageUrlListVo.getIndex();
        List<String> imageList=webImageUrlListVo.getSrc();

        if(imageList.size()>1){
            cirDot = new CircleDot(this,ll_add_doc, imageList.size(), position);
        }

        //设置适配器
        PreviewImageAdapter adapter = new PreviewImageAdapter(this, imageList);
        viewpager.setAdapter(adapter);
        //跳转指定位置
        viewpager.setCurrentItem(position);
        //监听ViewPager的切换圆点也切换
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                if(cirDot!=null){
                    cirDot.selected(arg0);
                }
            }
        });
    }

    /**
     * The value object goes in as a Serializable extra and is read back with getSerializableExtra
     * in initData.
     */
    public static void open(Activity activity, WebImageUrlListVo webImageUrlListVo ) {
        Intent intent = new Intent(activity, PreviewImageActivity.class);
        intent.putExtra("webImageUrlListVo",webImageUrlListVo);
        activity.startActivity(intent);
    }
}
