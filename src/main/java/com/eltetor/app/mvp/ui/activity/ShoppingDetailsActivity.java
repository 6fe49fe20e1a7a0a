/*
 * Product detail screen that asks the presenter for an item by the intent's "id" and shows it in
 * two tab fragments inside a ViewPager. It also requests the default address and the cart count
 * for a logged-in user. The presenter answers through showShoppingDetails, defaultAddress and
 * updatShoppingCartNum. The bottom buttons open the cart, add the item to the cart, or open a
 * quantity dialog that builds a one-item order and starts the order confirmation screen. The cart
 * and purchase actions stay inert until the details have arrived.
 */
package com.eltetor.app.mvp.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.entity.EventEntity;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerShoppingDetailsComponent;
import com.eltetor.app.di.module.ShoppingDetailsModule;
import com.eltetor.app.entity.Address;
import com.eltetor.app.entity.ShoppingDetails;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.entity.shoppingCartListBean;
import com.eltetor.app.mvp.contract.ShoppingDetailsContract;
import com.eltetor.app.mvp.presenter.ShoppingDetailsPresenter;
import com.eltetor.app.mvp.ui.adapter.NewsPagerAdapter;
import com.eltetor.app.mvp.ui.fragment.ShoppingDetailsImgFragment;
import com.eltetor.app.mvp.ui.fragment.ShoppingDetailsShoppingFragment;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ShoppingDetailsActivity extends BaseActivity<ShoppingDetailsPresenter> implements ShoppingDetailsContract.View {


    @BindView(R.id.Slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.details_add_goods_car_but)
    Button AddGoodsCarBut;
    @BindView(R.id.details_purchase_but)
    Button purchaseBut;
    @BindView(R.id.shopping_cart_num)
    TextView shoppingCartNumTv;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Tab titles, in the same order as the fragments in list: index 0 is sdf1 and index 1 is sdf2.
     */
    private String[] mTitles = {"商品简介", "图文详情"};

    private List<Fragment> list = new ArrayList<>();
    private ShoppingDetailsImgFragment sdf2;
    private ShoppingDetailsShoppingFragment sdf1;
    /**
     * Null until showShoppingDetails runs; add-to-cart and purchase both check it and do nothing
     * while it is null.
     */
    private ShoppingDetails entity;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection sets mPresenter, which initData and onResume use right away, so this has to
        // run before them.
        DaggerShoppingDetailsComponent
                .builder()
                .appComponent(appComponent)
                .shoppingDetailsModule(new ShoppingDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shopping_details_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The product id comes from the launching intent and is passed to the presenter unchanged.
        String id = getIntent().getStringExtra("id");
        mPresenter.getShoppingDetails(id);
        String userId;
        // The default address is only requested when a user id is stored, meaning a user is logged
        // in.
        userId = UserData.getInstance().getUserId();
        if(!TextUtils.isEmpty(userId)){
            mPresenter.getAddress(userId);
        }
        // sdf1 receives both the product and the address, while sdf2 receives only the product.
        // Both are kept as fields so the presenter callbacks can reach them.
        sdf1 = ShoppingDetailsShoppingFragment.newInstance(0);
        sdf2 = ShoppingDetailsImgFragment.newInstance(1);
        list.add(sdf1);
        list.add(sdf2);

        // The same titles array goes to the adapter and to the tab layout, so tab labels line up
        // with the pages.
        NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(getSupportFragmentManager(), list, mTitles, this);
        viewPager.setAdapter(newsPagerAdapter);
        slidingtablayout.setViewPager(viewPager,mTitles);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is refetched on every resume, so changes made on the cart screen show up when
        // the user returns.
        String userId = UserData.getInstance().getUserId();
        if(!TextUtils.isEmpty(userId)){
            mPresenter.getShoppingCharNum(userId);
        }
    }

    @OnClick({R.id.mall_shopping_cart, R.id.details_add_goods_car_but,R.id.details_purchase_but})
    public void onClick(View view) {
        // A repeated click is dropped first, then isLogin(true) stops any action for a user who is
        // not logged in.
        if(!ClickViewUtil.avoidRepeatClick(view)){
            return;
        }
        if (!UserData.getInstance().isLogin(true)) {
            return;
        }
        switch (view.getId()) {
            case R.id.mall_shopping_cart:
                Intent intent = new Intent(this,MallShoppingCartActivity.class);
                startActivity(intent);
                break;
            case R.id.details_add_goods_car_but:
                if(entity != null){
                     //添加商品到购物车
                    AddGoodsCarBut.setClickable(false);
                    String id = String.valueOf(entity.getId());
                    String userId = UserData.getInstance().getUserId();
                    if(!TextUtils.isEmpty(userId)){
                        mPresenter.addShoppingCart(id,userId);
                    }
                }
                break;
            case R.id.details_purchase_but:
                showNumDialog();
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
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
    public void showShoppingDetails(ShoppingDetails entity) {
        // The product is stored first so the purchase flow can use it, then pushed to both
        // fragments.
        this.entity = entity;
        sdf1.setInfo(entity);
        sdf2.setInfo(entity);
    }

    @Override
    public void defaultAddress(Address address) {
        sdf1.setInfo(address);
    }

    /**
     * Builds a dialog that asks for a quantity; confirm starts checkout with that number and
     * cancel only closes the dialog.
     */
    private void showNumDialog(){
        if(entity == null || this == null){
            return;
        }
        Dialog dialog = new Dialog(this, R.style.dialog_setting);
        // The content is sized to wrap its own layout instead of filling the window.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View v2 = View.inflate(this, R.layout.num_layout, null);
        dialog.addContentView(v2, params);
        TextView left = (TextView) v2.findViewById(R.id.left_but);
        TextView right = (TextView) v2.findViewById(R.id.right_but);
        EditText numEt = (EditText) v2.findViewById(R.id.num);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Parsing the trimmed text: "3" checks out three items, "0" shows the
                    // minimum-quantity toast, and "" or "abc" throws NumberFormatException, which
                    // is caught. In every case the dialog is dismissed at the end.
                    int num = Integer.valueOf(numEt.getText().toString().trim());
                    if(num > 0){
                        goToAcknowledgementOfOrder(num);
                    }else{
                        ToastUtil.showShort("商品数量不能小于1");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });

        // Back and outside taps cannot close the dialog, so only its two buttons dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Wraps the single product in the same cart bean shape the confirmation screen reads, with
     * quantity num and the product's title, weight, price and main picture.
     */
    private void goToAcknowledgementOfOrder(int num){
        Intent intent = new Intent(this,AcknowledgementOfOrderActivity.class);
        shoppingCartListBean st = new shoppingCartListBean();
        double goodsprice = entity.getPrice();
        intent.putExtra("ShoppingPrice",goodsprice);
        List<com.eltetor.app.entity.shoppingCartList.List> list = new ArrayList<>();
        com.eltetor.app.entity.shoppingCartList.List l = new com.eltetor.app.entity.shoppingCartList.List();
        l.setGoodsnum(num);
        l.setId(entity.getId());
        com.eltetor.app.entity.shoppingCartList.Object object = new com.eltetor.app.entity.shoppingCartList.Object();
        l.setObject(object);
        object.setTitle(entity.getTitle());
        object.setWeight(entity.getWeight());
        object.setPrice(entity.getPrice());
        object.setMainpic(entity.getMainpic());
        list.add(l);
        st.setList(list);
        intent.putExtra("SettlementShopping",st);
        // "#.00" always shows two decimals: 3 × 19.9 computes as 59.699999999999996 and formats to
        // "59.70", while 1 × 0.5 gives ".50" with no leading zero.
        DecimalFormat df = new DecimalFormat("#.00");
        intent.putExtra("orderprice",df.format(num * entity.getPrice()));
        // sign and pageIdentification are fixed extras that the order confirmation screen reads.
        intent.putExtra("sign",1);
        intent.putExtra("pageIdentification","details");
        startActivity(intent);
    }

    @Override
    public void updatShoppingCartNum(int num) {
        // Re-enables add-to-cart after a cart update. The badge is hidden when the count is 0 and
        // shown otherwise.
        AddGoodsCarBut.setClickable(true);
        if(num == 0){
            shoppingCartNumTv.setVisibility(View.GONE);
        }else{
            shoppingCartNumTv.setVisibility(View.VISIBLE);
        }
        shoppingCartNumTv.setText(String.valueOf(num));

        // The badge pulses by scaling 1.0 → 1.5 → 0.8 horizontally and 1.0 → 1.5 → 0.6 vertically,
        // then back to 1.0. Both axes run together over 300 ms, so it ends at its normal size.
        ObjectAnimator scaleXAnimator = ObjectAnimator
                .ofFloat(shoppingCartNumTv, "scaleX", 1.0f, 1.5f, 0.8f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator
                .ofFloat(shoppingCartNumTv, "scaleY", 1.0f, 1.5f, 0.6f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateInterpolator());
        set.play(scaleXAnimator).with(scaleYAnimator);
        set.setDuration(300);
        set.start();
    }

    /**
     * An event whose what is 53 closes this screen; any other value is ignored.
     */
    @Subscriber
    public void eventBus(EventEntity obj) {
        switch(obj.what){
            case 53:
                this.finish();
                break;
        }
    }
}
