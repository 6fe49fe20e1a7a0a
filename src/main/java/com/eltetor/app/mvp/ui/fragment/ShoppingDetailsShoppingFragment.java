/*
 * Shows a product's details and an optional delivery contact. initData sizes the image pager to
 * the screen width at a 16:10 ratio and hides the contact block. setInfo(ShoppingDetails) fills
 * the text fields and builds one ImageView per picture URL for the pager. setInfo(Address) shows
 * the contact block only when a user name exists. Both setInfo methods write to bound views, so
 * the fragment's view must exist before they are called.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.entity.Address;
import com.eltetor.app.entity.ShoppingDetails;
import com.eltetor.app.mvp.ui.adapter.ShoppingDetailsImgAdapter;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class ShoppingDetailsShoppingFragment extends BaseFragment {
    @BindView(R.id.details_viewPager)
    ViewPager viewPager;
    @BindView(R.id.details_name)
    TextView detailsName;
    @BindView(R.id.details_weight_1)
    TextView detailsWeight_1;
    @BindView(R.id.details_price)
    TextView detailsPrice;
    @BindView(R.id.details_book_concern)
    TextView detailsBookConcern;
    @BindView(R.id.details_weight_2)
    TextView detailsWeight_2;
    @BindView(R.id.details_explain)
    TextView detailsExplain;
    @BindView(R.id.details_information_name)
    TextView nameTv;
    @BindView(R.id.details_information_phone)
    TextView phoneTv;
    @BindView(R.id.details_information_address)
    TextView addressTv;
    @BindView(R.id.details_information_layout)
    LinearLayout informationLayout;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_details_shopping_fragment;
    }

    /**
     * For a 1080-pixel-wide window the pager height is 1080 / 16 * 10 = 675. Float division keeps
     * fractions until the final int cast, so a width of 1000 gives 625.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 轮播图按 16:10 比例显示
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(MyApplication.windowWidth,
                (int) (MyApplication.windowWidth / 16f * 10)));
        // The contact block stays hidden until setInfo(Address) finds a user name.
        informationLayout.setVisibility(View.GONE);
    }

    /**
     * Builds a full-size ImageView for one pager page and starts loading the URL through the app's
     * image loader. An empty URL or a missing activity still returns a blank view, so the page
     * count always matches the URL count.
     */
    private ImageView getImg(String imageUrl) {
        ImageView iv = new ImageView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(lp);
        FragmentActivity activity = getActivity();
        if (!TextUtils.isEmpty(imageUrl) && activity != null) {
            ((App) activity.getApplicationContext()).getAppComponent()
                    .imageLoader().loadImage(activity, imageUrl, iv,true);
        }
        return iv;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    public static ShoppingDetailsShoppingFragment newInstance(int pageWhich) {
        ShoppingDetailsShoppingFragment fragment = new ShoppingDetailsShoppingFragment();
        Bundle args = new Bundle();
        args.putInt("page_which", pageWhich);
        fragment.setArguments(args);
        return fragment;
    }

    public void setInfo(Address address){
        // A null address or an empty user name leaves the block as it was, hidden unless an
        // earlier call showed it.
        if (address != null && !TextUtils.isEmpty(address.getUsername())) {
            informationLayout.setVisibility(View.VISIBLE);
            nameTv.setText(address.getUsername());

            // 隐藏手机号中间四位
            String phone = address.getAddressmobile();
            // Masks positions 3–6. For example, 13812345678 becomes 138****5678. A number shorter
            // than 7 characters is shown as it is.
            String phoneSb = (phone == null || phone.length() < 7) ? phone
                    : phone.substring(0,3)+"****"+phone.substring(7,phone.length());
            phoneTv.setText(phoneSb);
            // The parts are joined with no separators, and Java turns any null part into the text
            // "null".
            String adderssStr = address.getAddressprovince() + address.getAddresscity() +
                    address.getAddresscounty() + address.getAddressdetail();
            addressTv.setText(adderssStr);
        }
    }
    public void setInfo(ShoppingDetails sd) {
        if (sd != null) {
            String name = sd.getTitle();
            String weight = sd.getWeight();
            double price = sd.getPrice();
            String bookConcern = sd.getBrand();
            String explain = sd.getDescription();
            String ppic = sd.getPpic();

            detailsName.setText(name);
            detailsWeight_1.setText(weight);
            detailsWeight_2.setText(weight);
            // The price uses Java's double formatting after the ￥ sign, so 12.5 shows as 12.5 and
            // 12 shows as 12.0.
            detailsPrice.setText("￥"+String.valueOf(price));
            detailsBookConcern.setText(bookConcern);
            detailsExplain.setText(explain);
            List<String> imgs = new ArrayList<>();

            // 多张图片以 @ 分隔
            if (ppic.contains("@")) {
                String[] strs = ppic.split("@");
                for (int i = 0, len = strs.length; i < len; i++) {
                    imgs.add(strs[i].toString());
                }
            }else {
                imgs.add(ppic);
            }

            List<ImageView> views = new ArrayList<>();
            for (String s : imgs) {
                ImageView img = getImg(s);
                views.add(img);
            }

            // Each call sets a new adapter, replacing the pages from any earlier call.
            ShoppingDetailsImgAdapter sdia = new ShoppingDetailsImgAdapter(views);
            viewPager.setAdapter(sdia);
        }

    }
}
