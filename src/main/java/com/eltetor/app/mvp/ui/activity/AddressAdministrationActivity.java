/*
 * Shows the user's saved addresses and lets them add, edit, delete or pick one, driving an
 * AddressAdministrationPresenter and receiving its results through the contract's View callbacks.
 * initData hides the form, starts parsing province_data.xml on a worker thread into three nested
 * lists, and asks the presenter for the list. When parsing ends, a Handler message builds the
 * region picker on the UI thread. One form serves both add and edit, and the mode is chosen by
 * whether the confirm button's text contains 添加. After an add, a delete or a successful edit the
 * list is fetched again, and with PageIdentification 2 a tap returns the entry with result code 4.
 */
package com.eltetor.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerAddressAdministrationComponent;
import com.eltetor.app.di.module.AddressAdministrationModule;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.entity.addressList.JsonRootBean;
import com.eltetor.app.mvp.contract.AddressAdministrationContract;
import com.eltetor.app.mvp.presenter.AddressAdministrationPresenter;
import com.eltetor.app.mvp.ui.adapter.AddressListAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.StringUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.utils.XmlParserHandler;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.SweetAlertDialog;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.DeviceUtils;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AddressAdministrationActivity extends BaseActivity<AddressAdministrationPresenter> implements AddressAdministrationContract.View {

    @BindView(R.id.add_address_layout)
    RelativeLayout addAddressLayout;
    @BindView(R.id.add_address_name_et)
    EditText nameEt;
    @BindView(R.id.add_address_phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.add_address_detailed_address_et)
    EditText detailedAddressEt;
    @BindView(R.id.add_address_region_but)
    TextView addAddressRegion;
    @BindView(R.id.add_address_confirm_but)
    Button confirmBut;
    @BindView(R.id.add_address_but)
    TextView addressBut;
    @BindView(R.id.add_address_chec_box)
    CheckBox checBox;
    @BindView(R.id.toolbar_title_goback)
    ImageView titleGoback;
    @BindView(R.id.add_address_list_view)
    ListView listView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Mirrors whether the form is showing. It starts false to match the GONE set at the top of
     * initData, and each call of CloseAddAddressLayout flips it, so changing the layout's
     * visibility anywhere else would put the two out of step.
     */
    boolean isShowAddAddress = false;

    /**
     * Entries from the latest getAddressListRequest. ListView positions and dialog positions index
     * it directly, so it must be the list the current adapter was built from. It is null until the
     * first response arrives.
     */
    private java.util.List<com.eltetor.app.entity.addressList.List> list;
    /**
     * Entry opened for editing. changeAddress takes its id from here; its province, city and
     * county start the region fields, which the picker may change.
     */
    private com.eltetor.app.entity.addressList.List address;


    /**
     * Builds the injection component with this activity passed to the module as the View, then
     * injects this activity, which is how mPresenter gets its value.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddressAdministrationComponent.builder().appComponent(appComponent)
                .addressAdministrationModule(new AddressAdministrationModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.address_administration_layout;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        addAddressLayout.setVisibility(View.GONE);
        // PageIdentification picks the mode: 2 makes a tap return the entry to the caller, and any
        // other value, including the default 0 when the extra is missing, makes a tap open the
        // edit form.
        pageIdentification = getIntent().getIntExtra("PageIdentification",0);
        // Parsing starts before the list request. Until the worker finishes, pvOptions is null and
        // the region button does nothing.
        initRegionData();
        String userid = UserData.getInstance().getUserId();
        // The second argument is 0 at every call in this class, for the first load and for each
        // reload.
        mPresenter.getAddressList(userid, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each handler here acts only when ClickViewUtil.avoidRepeatClick returns true for
                // the view.
                if(ClickViewUtil.avoidRepeatClick(view)){
                    if (pageIdentification==2){
                        com.eltetor.app.entity.addressList.List address= list.get(position);
                        Intent intent=new Intent();
                        intent.putExtra("list",address);
                        // Result code 4 with the entry under "list" lets the caller read the
                        // chosen address; putExtra accepts this object only because the entity
                        // type matches one of its Parcelable or Serializable overloads.
                        setResult(4,intent);
                        finish();
                    }else {
                        CloseAddAddressLayout();
                        // Text without 添加 routes the confirm button to changeAddress. This branch
                        // also stores address, which changeAddress needs for the id.
                        confirmBut.setText("确认修改");
                        address = list.get(position);
                        nameEt.setText(address.getUsername());
                        phoneNumEt.setText(address.getAddressmobile());
                        // The region is shown joined with no separators, so province A, city B and
                        // county C display as ABC, while the picker writes them with spaces. The
                        // three fields below are what gets sent, not this text.
                        addAddressRegion.setText(address.getAddressprovince() + address.getAddresscity() + address.getAddresscounty());
                        addressprovince = address.getAddressprovince();
                        addresscity = address.getAddresscity();
                        addresscounty = address.getAddresscounty();
                        addAddressRegion.setTextColor(getResources().getColor(R.color.black));
                        if (address.getIsdefault() == 1) checBox.setChecked(true);
                        else checBox.setChecked(false);
                        detailedAddressEt.setText(address.getAddressdetail());
                    }

                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if(ClickViewUtil.avoidRepeatClick(view)){
                    // A long press asks for confirmation and deletes on confirm. Returning true
                    // consumes the event, so the item click does not fire as well.
                    addressDialog("确定要删除本条地址吗", position, true);
                }
                return true;
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages keeps a late parse-finished message from building the picker
        // after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @OnClick({R.id.add_address_close_but, R.id.add_address_confirm_but, R.id.add_address_but, R.id.add_address_region_but})
    public void onClick(View view) {
        if(ClickViewUtil.avoidRepeatClick(view)){
            switch (view.getId()) {
                case R.id.add_address_but:
                    // Switching to add mode clears the three text inputs but leaves the region
                    // text, the three region fields and the default checkbox as they were. Only
                    // the region text colour goes back to grey.
                    confirmBut.setText("确认添加");
                    nameEt.setText("");
                    phoneNumEt.setText("");
                    addAddressRegion.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                    detailedAddressEt.setText("");
                    CloseAddAddressLayout();
                    break;
                case R.id.add_address_region_but:
                    selectRegion();
                    break;
                case R.id.add_address_close_but:
                    CloseAddAddressLayout();
                    break;
                case R.id.add_address_confirm_but:
                    // The mode is read back from the button text: 确认添加 contains 添加 and goes to
                    // confirmAdd, while 确认修改 does not and goes to changeAddress.
                    if (confirmBut.getText().toString().contains("添加")) confirmAdd();
                    else changeAddress();
                    break;
            }
        }

    }

    /**
     * 修改地址
     * */
    private void changeAddress() {
        String name = nameEt.getText().toString().trim();
        String phoneNum = phoneNumEt.getText().toString().trim();
        String detailedAddress = detailedAddressEt.getText().toString().trim();
        String addAddressRegionText = addAddressRegion.getText().toString().trim();

        // Checks run in order and only the first failing one shows a toast. Here the region check
        // comes before the detail check, the reverse of the order in confirmAdd.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("名字不能为空");
        } else if (!checkPhoneData(phoneNum)) {
            ToastUtil.showShort("手机号码不能为空或不正确");
        } else if (TextUtils.isEmpty(addAddressRegionText)) {
            ToastUtil.showShort("省市县地址不能为空");
        } else if (TextUtils.isEmpty(detailedAddress)) {
            ToastUtil.showShort("详细地址不能为空");
        } else {
            DeviceUtils.hideSoftKeyboard(this, detailedAddressEt);
            String userid = UserData.getInstance().getUserId();
            // The checkbox maps to 1 when checked and 0 otherwise, the same encoding that
            // getIsdefault is compared against when the form is filled.
            int selection = checBox.isChecked() ? 1 : 0;
            // The form stays open here; changeAddressSuccess toggles it once the presenter
            // answers, whether or not the edit succeeded.
            mPresenter.changeAddress(address.getAddressid(), userid, name, addressprovince, addresscity, addresscounty, detailedAddress, phoneNum, selection);
        }
    }


    /**
     * 显示或关闭增加地址页面
     */
    public void CloseAddAddressLayout() {
        // Toggles rather than closes: each call flips the form's visibility. The add button is
        // then clickable, and the back arrow visible, only while the form is hidden.
        if (isShowAddAddress) addAddressLayout.setVisibility(View.GONE);
        else addAddressLayout.setVisibility(View.VISIBLE);
        isShowAddAddress = !isShowAddAddress;
        addressBut.setClickable(addAddressLayout.getVisibility() == View.GONE ? true : false);
        if (addAddressLayout.getVisibility() == View.GONE) {
            titleGoback.setVisibility(View.VISIBLE);
        } else {
            titleGoback.setVisibility(View.GONE);
        }
    }

    /**
     * 选择地址
     */
    private void selectRegion() {
        // pvOptions is built only after parsing ends, so a tap before then is ignored.
        if (pvOptions != null) pvOptions.show();
    }

    private void confirmAdd() {
        String name = nameEt.getText().toString().trim();
        String phoneNum = phoneNumEt.getText().toString().trim();
        String detailedAddress = detailedAddressEt.getText().toString().trim();
        String addAddressRegionText = addAddressRegion.getText().toString().trim();

        if (TextUtils.isEmpty(name)) ToastUtil.showShort("名字不能为空");
        else if (!checkPhoneData(phoneNum)) ToastUtil.showShort("手机号码不能为空或不正确");
        else if (TextUtils.isEmpty(detailedAddress)) ToastUtil.showShort("详细地址不能为空");
        else if (TextUtils.isEmpty(addAddressRegionText)) ToastUtil.showShort("省市县地址不能为空");
        else {
            DeviceUtils.hideSoftKeyboard(this, detailedAddressEt);
            // Unlike changeAddress, this toggles the form before the request, so the form hides
            // even if adding fails; addAddressListener then reloads the list.
            CloseAddAddressLayout();
            String userid = UserData.getInstance().getUserId();
            int selection = checBox.isChecked() ? 1 : 0;
            mPresenter.addAddress(userid, name, addressprovince, addresscity, addresscounty, detailedAddress, phoneNum, selection);
        }
    }

    private boolean checkPhoneData(String phone) {
        // Returns the helper's verdict and passes it the empty-number and wrong-number prompts.
        // Callers show their own toast when the result is false.
        return StringUtil.checkPhoneNumber(phone, getResources().getString(R.string.phone_number_null_prompt), getResources().getString(R.string.phone_number_error_prompt));
    }

    /**
     * Holds the last picker result with its parts joined by single spaces. Only the region text
     * display uses it.
     */
    private String newAddress;


    private void setData() {
        // Runs on the UI thread from handler once parsing has finished, so setPicker reads the
        // three option lists only after the worker is done with them.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = options1Items.get(options1);
                // Options are read by nesting. Selections 1, 2, 0 pick options1Items[1],
                // options2Items[1][2] and options3Items[1][2][0], so each inner list must line up
                // with its parent's index.
                String city = options2Items.get(options1).get(option2);
                String xianu = options3Items.get(options1).get(option2).get(options3);
                newAddress = province + " " + city + " " + xianu;
                addAddressRegion.setText(newAddress);
                addAddressRegion.setTextColor(getResources().getColor(R.color.black));
                // These three fields, not the shown text, are what confirmAdd and changeAddress
                // send.
                addressprovince = options1Items.get(options1);
                addresscity = options2Items.get(options1).get(option2);
                addresscounty = options3Items.get(options1).get(option2).get(options3);
            }
        }).build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        try {
            // Any exception from dismissDialog is printed and ignored, so setData still ends with
            // the picker built.
            pvOptions.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These three lists are handed to XmlParserHandler on the worker thread and later to the
     * picker. They are read on the UI thread only after the handler message, which orders the two.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private OptionsPickerView pvOptions;

    /**
     * 获取解析的数据
     */

    private void initRegionData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Parsing runs off the UI thread. On any exception the trace is printed and no
                    // message is sent, which leaves pvOptions null and the region button inert.
                    InputStream input = getAssets().open("province_data.xml");  //获取assets目录下的province_data.xml文件
                    SAXParserFactory spf = SAXParserFactory.newInstance();
                    SAXParser parser = spf.newSAXParser();
                    XmlParserHandler xmlHandler = new XmlParserHandler(options1Items, options2Items, options3Items);
                    parser.parse(input, xmlHandler);
                    input.close();
                    Log.d("", "");
                    // Sent only after a full parse, so setData never sees lists that are still
                    // being built.
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Created during field initialisation on the activity's thread, so handleMessage and setData
     * run there. A message with any what value triggers setData.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setData();

        }
    };

    private int pageIdentification;
    /**
     * The region parts sent with an add or an edit. They are set by the item click from the chosen
     * entry or by the picker, and the add button leaves them as they were.
     */
    String addressprovince;
    String addresscity;
    String addresscounty;


    /**
     * alter 提示框
     */
    private void addressDialog(String content, final int position, final boolean isLongClic) {
        // A long press uses dialog type 3 and anything else uses type 0. Confirm then deletes the
        // address at this position or sets it as the default.
        int type = 0;
        if (isLongClic) {
            type = 3;
        } else {
            type = 0;
        }
        final SweetAlertDialog dialog = new SweetAlertDialog(AddressAdministrationActivity.this, type);
        dialog.setTitleText(content);
        dialog.setCancelText("取消");
        dialog.setConfirmText("确定");
        dialog.show();
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The entry is looked up when confirm is pressed, not when the dialog opened, so
                // the position indexes whatever list holds at that moment.
                String addressid = list.get(position).getAddressid();
                if (isLongClic) {
                    mPresenter.deleteAddress(addressid);
                } else {
                    // The presenter reports back through setDefaultAddress(boolean, int) with this
                    // same position.
                    mPresenter.setDefaultAddress(addressid, position);
                }
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void showLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
      // Hiding the loading state sets the success status instead of hiding the layout.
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
    public void getAddressListRequest(JsonRootBean entity) {
        // Each response replaces list and builds a new adapter over it, so tap positions match
        // this list.
        list = entity.getList();
        AddressListAdapter addressAdapter = new AddressListAdapter(list);
        listView.setAdapter(addressAdapter);
    }

    @Override
    public void deleteAddressListener() {
        String userid = UserData.getInstance().getUserId();
        // Reloads after a delete; the same reload follows an add and a successful edit.
        mPresenter.getAddressList(userid, 0);

    }

    @Override
    public void addAddressListener() {
        String userid = UserData.getInstance().getUserId();
        mPresenter.getAddressList(userid, 0);

    }

    @Override
    public void setDefaultAddress(boolean isDefaultSuccess, int position) {
        // On success the activity ends with result code 4 and an empty intent; on failure it stays
        // open.
        if (isDefaultSuccess) {
            com.eltetor.app.entity.addressList.List address= list.get(position);
            Intent intent=new Intent();
            setResult(4,intent);
            ToastUtil.showShort("设置成功");
            finish();
        } else {
            ToastUtil.showShort("设置失败");
        }
    }

    @Override
    public void changeAddressSuccess(boolean isSuccess) {
        // Toggles the form whatever the outcome, and reloads the list only on success.
        CloseAddAddressLayout();
        if (isSuccess) {
            String userid = UserData.getInstance().getUserId();
            mPresenter.getAddressList(userid, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isRet = false;
        // Back closes the form when it is showing and finishes the activity otherwise, without
        // passing the key to super. Every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (addAddressLayout.getVisibility() == View.VISIBLE) CloseAddAddressLayout();
            else finish();
        } else isRet =  super.onKeyDown(keyCode, event);
        return isRet;
    }
}
