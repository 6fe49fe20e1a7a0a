/*
 * Runs a two-page shop screen: rnf1 and rnf2 in a MallViewPager with a SlidingTabLayout on top,
 * and a cart button that is visible and clickable only on the first page. Items added in rnf1
 * reach this activity through AddShoppingCartListener and go to MallPresenter.addShoppingCart. The
 * MallContract.View callbacks addShoppingCartCallBack and updatShoppingCartNum then keep a local
 * cart list and the badge count. onResume asks the presenter for the count whenever a user id is
 * present. Both the back button and the back key first step back in rnf2's web view when it
 * reports that it can.
 */
package com.eltetor.app.mvp.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.entity.EventEntity;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerMallComponent;
import com.eltetor.app.di.module.MallModule;
import com.eltetor.app.entity.Mall;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.MallContract;
import com.eltetor.app.mvp.imp.AddShoppingCartListener;
import com.eltetor.app.mvp.presenter.MallPresenter;
import com.eltetor.app.mvp.ui.adapter.NewsPagerAdapter;
import com.eltetor.app.mvp.ui.fragment.MallFragment;
import com.eltetor.app.mvp.ui.fragment.MallTaobaoFragment;
import com.eltetor.app.view.MallViewPager;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class MallActivity extends BaseActivity<MallPresenter> implements AddShoppingCartListener, MallContract.View {
    @BindView(R.id.go_back)
    RelativeLayout goBack;
    @BindView(R.id.Slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.viewPager)
    MallViewPager viewPager;
    @BindView(R.id.mall_shopping_cart)
    RelativeLayout mallShoppingCart;
    @BindView(R.id.shopping_cart_num)
    TextView shoppingCartNumTv;

    /**
     * Tab titles, matched by index to the fragments in list: title 0 belongs to rnf1.
     */
    private String[] mTitles = {"美好+", "甄选+"};
    private List<Fragment> list = new ArrayList<>();
    /**
     * Badge count. It is set by updatShoppingCartNum, raised by one for each add callback, and
     * reset to 0 in onDestroy.
     */
    public int quantityOfGoods;
    private MallTaobaoFragment rnf2;
    /**
     * Local cart contents, created on the first add callback. Entries are matched with
     * Mall.equals.
     */
    public List<Mall> shoppingCartList;
    private boolean isGoBack;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the component with a MallModule bound to this view and injects this
        // activity, which supplies the mPresenter used below.
        DaggerMallComponent
                .builder()
                .appComponent(appComponent)
                .mallModule(new MallModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mall_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MallFragment rnf1 = MallFragment.newInstance();
        // Only rnf1 is given this listener, so cart additions arrive only from the first page.
        rnf1.setAddShoppingCartListener(this);
        rnf2 = MallTaobaoFragment.newInstance();

        list.add(rnf1);
        list.add(rnf2);

        NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(getSupportFragmentManager(), list, mTitles, this);
        viewPager.setAdapter(newsPagerAdapter);
        slidingtablayout.setViewPager(viewPager, mTitles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cart button is shown only on page 0; elsewhere it is hidden and also made
                // unclickable so that it cannot be tapped while invisible.
                if (position == 0) {
                    mallShoppingCart.setClickable(true);
                    mallShoppingCart.setVisibility(View.VISIBLE);
                } else {
                    mallShoppingCart.setClickable(false);
                    mallShoppingCart.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.mall_shopping_cart, R.id.go_back})
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.mall_shopping_cart:
                // The cart screen opens only when isLogin(true) returns true.
                if(UserData.getInstance().isLogin(true)) {
                    Intent intent = new Intent(this, MallShoppingCartActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.go_back:
                // While rnf2 can go back in its web view, the back button steps back there instead
                // of closing the screen.
                if (rnf2.isGoBack()) {
                    rnf2.webViewGoBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Subscriber
    public void eventBus(EventEntity event) {
        // Closes the screen only for an EventEntity whose what is 50; all other codes are ignored.
        switch (event.what) {
            case 50:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String userId = UserData.getInstance().getUserId();
        // The cart count is requested only for a non-empty user id, so a logged-out visit leaves
        // the badge as it is.
        if (!TextUtils.isEmpty(userId)) {
            mPresenter.getShoppingCharNum(userId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        quantityOfGoods = 0;
        shoppingCartList = null;
    }

    @Override
    public void addShoppingCartListener(Mall mall) {
        // The item id is sent to the presenter as a string, together with the current user id and
        // the Mall object itself.
        String id = String.valueOf(mall.getId());
        String userId = UserData.getInstance().getUserId();
        mPresenter.addShoppingCart(id, userId, mall);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void updatShoppingCartNum(int shoppingCartNum) {
        quantityOfGoods = shoppingCartNum;
        // A count of 0 hides the badge; the text is still set either way.
        if (quantityOfGoods == 0) {
            shoppingCartNumTv.setVisibility(View.GONE);
        } else {
            shoppingCartNumTv.setVisibility(View.VISIBLE);
        }
        shoppingCartNumTv.setText(quantityOfGoods + "");
    }

    @Override
    public void addShoppingCartCallBack(Mall mall) {
        if (shoppingCartList == null) {
            shoppingCartList = new ArrayList<>();
        }

        // Adding an item already in the list raises that entry's quantity instead of adding a
        // duplicate. Adding the same item twice gives one entry with quantity 2 and raises the
        // badge by 2.
        if (shoppingCartList.contains(mall)) {
            Mall mall1 = shoppingCartList.get(shoppingCartList.indexOf(mall));
            mall1.setQuantityOfGoods(mall1.getQuantityOfGoods() + 1);
        } else {
            mall.setQuantityOfGoods(1);
            shoppingCartList.add(mall);
        }

        quantityOfGoods++;
        if (quantityOfGoods == 0) {
            shoppingCartNumTv.setVisibility(View.GONE);
        } else {
            shoppingCartNumTv.setVisibility(View.VISIBLE);
        }
        shoppingCartNumTv.setText(String.valueOf(quantityOfGoods));

        startAnim();
    }

    private void startAnim() {
        // Over 300 ms the badge pulses, with X going 1.0→1.5→0.8→1.0 and Y going 1.0→1.5→0.6→1.0.
        // Both animations play together and end at normal size.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(shoppingCartNumTv, "scaleX", 1.0f, 1.5f, 0.8f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(shoppingCartNumTv, "scaleY", 1.0f, 1.5f, 0.6f, 1.0f);

        AnimatorSet  animatorSet = new AnimatorSet();

        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听回退事件
        if (keyCode == KeyEvent.KEYCODE_BACK && rnf2.isGoBack()){
            rnf2.webViewGoBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
