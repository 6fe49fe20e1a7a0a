/*
 * Shows the user's shopping cart, where the user can tick items, watch the running total, change
 * quantities, delete ticked items or send them to the order confirmation screen. setAdapter
 * receives the list adapter and registers this activity as its price listener and load-more
 * listener. The adapter then calls setPriceListener when a tick changes and
 * shoppingNumChangedListener when a quantity changes, and each quantity change goes on to the
 * presenter. updatePrice(int) rebuilds mallList and newshoppingPrice from the adapter's tick
 * flags, and the settle button reads both.
 */
package com.eltetor.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.EventEntity;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerMallShoppingCartComponent;
import com.eltetor.app.di.module.MallShoppingCartModule;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.entity.shoppingCartListBean;
import com.eltetor.app.mvp.contract.MallShoppingCartContract;
import com.eltetor.app.mvp.presenter.MallShoppingCartPresenter;
import com.eltetor.app.mvp.ui.adapter.MallShoppingCartAdapter;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.SweetAlertDialog;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MallShoppingCartActivity extends BaseActivity<MallShoppingCartPresenter> implements MallShoppingCartAdapter.PriceListener, BaseQuickAdapter.RequestLoadMoreListener, MallShoppingCartContract.View {
    @BindView(R.id.toolbar_right_text)
    TextView toolbarTightText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.shopping_cart_CheckBox)
    CheckBox shoppingCartCheckBox;
    @BindView(R.id.shopping_cart_total)
    TextView shoppingCartTotal;
    @BindView(R.id.shopping_cart_settlement_but)
    TextView shoppingCartSettlementBut;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * True while the cart is in edit mode; the bottom button then deletes ticked items instead of
     * settling them.
     */
    private boolean isCompiler;
    private MallShoppingCartAdapter mscAdapter;
    /**
     * Total of the ticked items, last written by updatePrice(int) or zeroed by
     * updatePrice(boolean); it is sent to the order screen.
     */
    private double newshoppingPrice;
    private int quantityOfGoods;
    private double price;
    private int num;
    /**
     * The ticked items that have a quantity above zero, refilled from the adapter data by each
     * updatePrice(int) call.
     */
    private List<com.eltetor.app.entity.shoppingCartList.List> mallList = new ArrayList<>();
    private List<com.eltetor.app.entity.shoppingCartList.List> deleteItemList;
    long weight = 0L;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMallShoppingCartComponent
                .builder()
                .appComponent(appComponent)
                .mallShoppingCartModule(new MallShoppingCartModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mall_shopping_cart_layout;
    }


    //数据并绑定
    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        String uid = UserData.getInstance().getUserId();
        // The first page of the cart is requested here; loading later pages goes through
        // onLoadMoreRequested.
        mPresenter.sendRequest(uid, 1);

        toolbarTightText.setText("编辑");
        shoppingCartSettlementBut.setText("结算");
        toolbarTightText.setVisibility(View.VISIBLE);
        // The select-all box is not clickable itself, so its state only changes in code:
        // removeSet, setPriceListener or updatePrice.
        shoppingCartCheckBox.setClickable(false);
    }

    @OnClick({R.id.toolbar_right_text, R.id.shopping_cart_check_layout, R.id.shopping_cart_settlement_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_text://点击编辑变成完成
                if (isCompiler) {
                    toolbarTightText.setText("编辑");
                    shoppingCartSettlementBut.setText("结算");
                } else {
                    toolbarTightText.setText("完成");
                    shoppingCartSettlementBut.setText("删除");
                }
                // The labels are set from the old mode before the flag flips, so the first tap
                // shows the second pair of labels and enters edit mode.
                isCompiler = isCompiler ? false : true;
                break;
            case R.id.shopping_cart_check_layout:
                removeSet();//全选与全不选设置
                break;
            case R.id.shopping_cart_settlement_but:
                // In edit mode the button always deletes; otherwise it settles only when at least
                // one item is ticked with a quantity above zero, and shows a dialog when none is.
                if (isCompiler)
                    deleteItem();//删除
                else if (mallList.size() > 0)
                    settlementCommodity();//结算
                else
                    notSettlement();//未选择商品!

                break;
        }

    }

    /**
     * 删除商品
     */
    private void deleteItem() {
        deleteItemList = new ArrayList<>();

        String removeID = "";
        List<com.eltetor.app.entity.shoppingCartList.List> data = mscAdapter.getData();
        // The ids of the ticked items are joined with commas, so ids 7 and 9 give "7,9". If the
        // list has items but none is ticked, the presenter is still called, with an empty id
        // string.
        if (data.size() > 0) {

            for (int x = 0; x < data.size(); x++) {
                com.eltetor.app.entity.shoppingCartList.List m = data.get(x);
                if (m.isCheckBox()) {
                    deleteItemList.add(m);
                    if (removeID.length() > 0) {
                        removeID = removeID + "," + m.getId();
                    } else {
                        removeID = removeID + m.getId();
                    }

                }
            }
            String uid = UserData.getInstance().getUserId();
            mPresenter.delshopcar(uid, removeID, false);
        }
    }


    /**
     * 全选与全不选设置
     */
    private void removeSet() {
        // Flips the box and copies the new state onto every loaded item, so all items end up with
        // the same tick.
        boolean checked = shoppingCartCheckBox.isChecked();
        shoppingCartCheckBox.setChecked(!checked);

        List<com.eltetor.app.entity.shoppingCartList.List> data = mscAdapter.getData();
        for (com.eltetor.app.entity.shoppingCartList.List m : data) {
            m.setCheckBox(!checked);
        }
        mscAdapter.notifyDataSetChanged();

        double total = 0.0;
        // All items share one tick after the loop, so checking the first item is enough. For
        // example, 2 × 10.5 and 1 × 3 give 24.00, and updatePrice then works out the same total
        // again.
        if (!data.isEmpty() && data.get(0).isCheckBox()) {
            for (com.eltetor.app.entity.shoppingCartList.List l : data) {
                int goodsnum = l.getGoodsnum();
                double price = l.getObject().getPrice();
                total += goodsnum * price;
            }
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        String format = df.format(total);
        shoppingCartTotal.setText(format);
        updatePrice(!checked ? 1 : 2);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("onDestroy", "MallShoppingCartActivity");
    }


    @Subscriber
    public void eventBus(EventEntity obj) {
        // Only an event whose what value is 51 has an effect: it closes this screen. Every other
        // value is ignored.
        switch (obj.what) {
            case 51:
                finish();
                break;
        }
    }

    /**
     * 结算商品
     */
    private void settlementCommodity() {
        Intent intent = new Intent(this, AcknowledgementOfOrderActivity.class);
        shoppingCartListBean st = new shoppingCartListBean();
        // The ticked items are wrapped in a bean so they can travel as a single extra, together
        // with the total and a tag naming the cart as the source page.
        st.setList(mallList);
        intent.putExtra("SettlementShopping", st);//商品集合
        intent.putExtra("ShoppingPrice", newshoppingPrice);//商品总价格
        intent.putExtra("pageIdentification", "shoppingCart");
        startActivityForResult(intent, 1);
    }

    /**
     * 未选择商品结算
     */
    private void notSettlement() {
        new SweetAlertDialog(this)
                .setTitleText("还未选择商品")
                .setConfirmText("确定")
                .show();
    }

    //价格计算
    @Override
    public void setPriceListener(double price, boolean isChecked, com.eltetor.app.entity.shoppingCartList.List item) {
        if (isChecked) {//条目被选中
            // The contains checks keep mallList free of duplicates when the same tick is reported
            // twice.
            if (!mallList.contains(item)) {
                mallList.add(item);
            }
        } else {//条目未被选中
            if (mallList.contains(item)) {
                mallList.remove(item);
            }
        }

        boolean isClikChecked = false;
        if (mscAdapter != null) {
            List<com.eltetor.app.entity.shoppingCartList.List> data = mscAdapter.getData();
            if (mallList != null) {
                //全部勾选的条件是   data 的总数  要等于 mallList的总数
                if (data.size() == mallList.size()) {// 若两者大小一样
                    isClikChecked = true;
                } else {
                    isClikChecked = false;
                }
            }
        }
        shoppingCartCheckBox.setChecked(isClikChecked);
        updatePrice(isClikChecked ? 1 : 2);
    }

    //商品数量改变
    @Override
    public void shoppingNumChangedListener(int num, String goodsid, com.eltetor.app.entity.shoppingCartList.List mall) {
        String uid = UserData.getInstance().getUserId();
        // Each quantity change is sent to the presenter together with the item, so the presenter
        // has what it needs to update that row.
        mPresenter.editshopcar(uid, goodsid, num, mall);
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
    public void setAdapter(MallShoppingCartAdapter mscAdapter) {
        this.mscAdapter = mscAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mscAdapter);
        mscAdapter.setOnLoadMoreListener(this, recyclerView);
        mscAdapter.setPriceListener(this);
    }

    @Override
    public void updatePrice(boolean checked) {
        // This resets the total, selection and mallList, empties the adapter's list in place and
        // redraws it, and reloads the cart from its first page.
        newshoppingPrice = 0;
        // The total shows "0" here, while the other paths format it as "0.00".
        shoppingCartTotal.setText("0");
        String uid = UserData.getInstance().getUserId();
        shoppingCartCheckBox.setChecked(false);
        mallList.clear();

        List<com.eltetor.app.entity.shoppingCartList.List> data = mscAdapter.getData();
        data.clear();
        mscAdapter.notifyDataSetChanged();
        mPresenter.sendRequest(uid, 1);
    }

    /**
     * 计算总价格
     *
     * @param state 1为全部选中 2为未全部选中
     */
    @Override
    public void updatePrice(int state) {
        double newPrice = 0.0d;
        List<com.eltetor.app.entity.shoppingCartList.List> data = mscAdapter.getData();
        mallList.clear();
        for (com.eltetor.app.entity.shoppingCartList.List ll : data) {
            if (ll.isCheckBox()) {
                if (ll.getGoodsnum() > 0)
                    mallList.add(ll);
                newPrice = newPrice + ll.getGoodsnum() * ll.getObject().getPrice();
            }
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        String format = df.format(newPrice);
        shoppingCartTotal.setText(format);
        newshoppingPrice = newPrice;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The load-more request reaches here because setAdapter registered this activity with the
        // adapter.
        mPresenter.loadMore();
    }


}
