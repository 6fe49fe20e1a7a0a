/*
 * Screen for editing withdrawal details: bank, card number, name, and an ID number typed into
 * phoneEv. Tapping right_tv trims the four fields, shows noticeTv if any is empty, and requires
 * the phoneEv text to be exactly 18 characters. It then sends the four values, the current user id
 * and the record id from the launching intent to the presenter's modifyInformation. The presenter
 * answers through request, where a "0" code shows a success toast and closes the screen. When any
 * field gains focus, setVisible runs and refreshes every field's label and text color.
 */
package com.eltetor.app.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerEditWithdrawalsPersonalInfoComponent;
import com.eltetor.app.di.module.EditWithdrawalsPersonalInfoModule;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.EditWithdrawalsPersonalInfoContract;
import com.eltetor.app.mvp.presenter.EditWithdrawalsPersonalInfoPresenter;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.DeviceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改提现信息界面
 *
 */
public class EditWithdrawalsPersonalInfoActivity extends BaseActivity<EditWithdrawalsPersonalInfoPresenter> implements EditWithdrawalsPersonalInfoContract.View, View.OnFocusChangeListener {

    @BindView(R.id.edit_withdrawals_bank_et)
    EditText bankEv;
    @BindView(R.id.edit_withdrawals_bank_num_et)
    EditText bankNumEv;
    @BindView(R.id.edit_withdrawals_name_et)
    EditText nameEv;
    @BindView(R.id.edit_withdrawals_phone_et)
    EditText phoneEv;
    @BindView(R.id.edit_withdrawals_notice_tv)
    TextView noticeTv;
    @BindView(R.id.mask_Layer)
    LoadingLayout maskLayer;
    @BindView(R.id.edit_withdrawals_bank_tv)
    TextView bankTv;
    @BindView(R.id.edit_withdrawals_bank_num_tv)
    TextView bankNumTv;
    @BindView(R.id.edit_withdrawals_name_tv)
    TextView nameTv;
    @BindView(R.id.edit_withdrawals_phone_tv)
    TextView phoneTv;

    /**
     * Record id read from the "id" extra in initData and passed unchanged as the last argument of
     * modifyInformation; it is null when the extra is absent.
     */
    String id;
    EditText editText;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this view in the module and injects mPresenter, which onClick
        // later uses to submit the changes.
        DaggerEditWithdrawalsPersonalInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .editWithdrawalsPersonalInfoModule(new EditWithdrawalsPersonalInfoModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.edit_withdrawals_personal_info;
    }


    @OnClick({R.id.right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                // Hides the keyboard first so a toast or the notice is not covered, whatever the
                // outcome of validation.
                DeviceUtils.hideSoftKeyboard(this, bankEv);
                String bank = bankEv.getText().toString().trim();
                String bankcard = bankNumEv.getText().toString().trim();
                String name = nameEv.getText().toString().trim();
                String idNum = phoneEv.getText().toString().trim();
                // Each value is trimmed first, so a field holding only spaces counts as empty and
                // only reveals noticeTv; nothing is sent.
                if (TextUtils.isEmpty(bank) || TextUtils.isEmpty(bankcard) || TextUtils.isEmpty(name) || TextUtils.isEmpty(idNum)) {
                    noticeTv.setVisibility(View.VISIBLE);
                    return;
                } else if (!(idNum.length() == 18)) {
                    ToastUtil.showLong("身份证号码或银行账户号码位数不对");
                    DeviceUtils.hideSoftKeyboard(this, bankNumEv);
                    return;
                }
                // The user id comes from the UserData singleton, not from the intent, so it
                // reflects whoever is currently signed in.
                String uid = UserData.getInstance().getUserId();
                mPresenter.modifyInformation(uid, idNum, bankcard, bank, name, id);
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The notice starts hidden and is revealed only by a failed empty check in onClick.
        noticeTv.setVisibility(View.GONE);
        // All four fields share this activity as focus listener; onFocusChange tells them apart by
        // view id.
        bankEv.setOnFocusChangeListener(this);
        bankNumEv.setOnFocusChangeListener(this);
        nameEv.setOnFocusChangeListener(this);
        phoneEv.setOnFocusChangeListener(this);
        id = getIntent().getStringExtra("id");
    }

    /**
     * Attaches a watcher to each field that shows its label when the trimmed text is non-empty and
     * the label is not already visible, and otherwise sets it INVISIBLE. For example, typing "a"
     * shows bankNumTv, and typing a second character while it is visible takes the else branch and
     * hides it.
     */
    private void TextWatcherListener() {

        bankEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString().trim();
                if (phone.length() > 0 && bankTv.getVisibility() == View.INVISIBLE) {
                    bankTv.setVisibility(View.VISIBLE);
                } else {
                    bankTv.setVisibility(View.INVISIBLE);
                }
            }
        });

        bankNumEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString().trim();
                if (phone.length() > 0 && bankNumTv.getVisibility() != View.VISIBLE) {
                    bankNumTv.setVisibility(View.VISIBLE);
                } else {
                    bankNumTv.setVisibility(View.INVISIBLE);
                }
            }
        });

        nameEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString().trim();
                if (phone.length() > 0 && nameTv.getVisibility() != View.VISIBLE) {
                    nameTv.setVisibility(View.VISIBLE);
                } else {
                    nameTv.setVisibility(View.INVISIBLE);
                }
            }
        });

        phoneEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString().trim();
                if (phone.length() > 0 && phoneTv.getVisibility() != View.VISIBLE) {
                    phoneTv.setVisibility(View.VISIBLE);
                } else {
                    phoneTv.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    @Override
    public void showLoading() {
        // Shows the loading state of maskLayer while the presenter works.
        maskLayer.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
        maskLayer.setLoadingStatus(LoadingLayout.Status.loading_success);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Entry point for this screen: the id given here is the value initData reads back as the
     * record to modify.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, EditWithdrawalsPersonalInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void request(String code) {
        // A null code is ignored safely; any code other than "0" leaves the screen open with no
        // message from this method.
        if (code != null && code.equals("0")) {
            ToastUtil.showLong("修改成功");
            finish();
        }
    }

    @Override
    public void onFocusChange(View view, boolean isFoucusable) {
        // Only gaining focus does anything. Each case refreshes all labels through setVisible and
        // then forces the focused field's label visible even when its text is empty.
        switch (view.getId()) {
            case R.id.edit_withdrawals_bank_et:
                if (isFoucusable) {
                    setVisible((EditText) view);
                    bankTv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.edit_withdrawals_bank_num_et:
                if (isFoucusable) {
                    setVisible((EditText) view);
                    bankNumTv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.edit_withdrawals_name_et:
                if (isFoucusable) {
                    setVisible((EditText) view);
                    nameTv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.edit_withdrawals_phone_et:
                if (isFoucusable) {
                    setVisible((EditText) view);
                    phoneTv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Recomputes every label from its field's trimmed text: VISIBLE if non-empty, INVISIBLE
     * otherwise. It resets phoneEv and bankNumEv to color_1a1a1a, colors bankEv by its content,
     * and leaves nameEv's color unchanged.
     */
    public void setVisible(EditText editText) {
        String phone = phoneEv.getText().toString().trim();
        if (phone.length() > 0) {
            phoneTv.setVisibility(View.VISIBLE);
        } else {
            phoneTv.setVisibility(View.INVISIBLE);
        }
        phoneEv.setTextColor(getResources().getColor(R.color.color_1a1a1a));
        String bank = bankEv.getText().toString().trim();
        if (bank.length() > 0) {
            bankTv.setVisibility(View.VISIBLE);
        } else {
            bankTv.setVisibility(View.INVISIBLE);
        }
        // A bank name containing "支行" or "总行" is shown in color_1a1a1a; any other text, including
        // empty, is shown in color_ee0707.
        if (bank.contains("支行") || bank.contains("总行")) {
            bankEv.setTextColor(getResources().getColor(R.color.color_1a1a1a));
        } else {
            bankEv.setTextColor(getResources().getColor(R.color.color_ee0707));
        }
        //卡号
        String bankNum = bankNumEv.getText().toString().trim();
        if (bankNum.length() > 0) {
            bankNumTv.setVisibility(View.VISIBLE);
        } else {
            bankNumTv.setVisibility(View.INVISIBLE);
        }
        bankNumEv.setTextColor(getResources().getColor(R.color.color_1a1a1a));
        //姓名
        String name = nameEv.getText().toString().trim();
        if (name.length() > 0) {
            nameTv.setVisibility(View.VISIBLE);
        } else {
            nameTv.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 正则验证身份证号码
     */
    public boolean isOnlyPointNumber(String number) {
        // Accepts 14, 17 or 19 digits followed by one digit or x/X, so 15, 18 or 20 characters in
        // total; for example, 17 digits plus "X" matches, while 16 characters never do.
        String regex = "^(\\d{14}|\\d{17}|\\d{19})(\\d|[xX])$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(number);
        return m.matches();
    }

}
