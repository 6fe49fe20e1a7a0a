/*
 * Shows and edits the signed-in user's profile. Setup fills the phone, name, invitation code and
 * avatar from the shared UserData user. onResume and updateUserInfo then repaint gender, birthday,
 * region, signature and both images. Gender, birthday and region choices go straight to the
 * presenter with the user's id and uid, while name, signature and phone open other screens. An
 * image change sets isBackground, picks one picture and uploads it through SendImageQiniuUtil; on
 * success the returned path goes to the presenter. A Handler moves one progress dialog through
 * messages 1 (show), 2 (failed) and 3 (succeeded).
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerNewAccountComponent;
import com.eltetor.app.di.module.NewAccountModule;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.NewAccountContract;
import com.eltetor.app.mvp.presenter.NewAccountPresenter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.SendImageQiniuUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.utils.XmlParserHandler;
import com.eltetor.app.view.CircleImageView;
import com.eltetor.app.view.SweetAlertDialog;
import com.eltetor.app.view.dialog.FromDownToUpDialog;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Implements the MVP view callbacks that refresh the profile and the upload callbacks through
 * which SendImageQiniuUtil reports progress and results back to this screen.
 */
public class NewAccountActivity extends BaseActivity<NewAccountPresenter> implements NewAccountContract.View, SendImageQiniuUtil.SendImageQiniuResponse {
    @BindView(R.id.tv_phone_num_account)
    TextView tvPhoneNumAccount;

    @BindView(R.id.iv_head_account)
    ImageView ivHeadAccount;

    @BindView(R.id.tv_user_name_account)
    TextView tv_user_name_account;

    @BindView(R.id.gender_tv_set)
    TextView setTv;

    @BindView(R.id.birthday_tv)
    TextView birthdayTv;

    @BindView(R.id.region_tv)
    TextView regionTv;

    @BindView(R.id.tv_user_name_signature)
    TextView userNameSignatureTv;

    @BindView(R.id.personal_home_page_iv)
    CircleImageView personalHomePageIv;

    @BindView(R.id.tv_user_invitation_code)
    TextView tvUserInvitationCode;

    /**
     * Snapshot of UserData's user taken in initData. updateUserInfo, onResume and the copy button
     * all read this same instance, and the refresh code skips its work while it is null.
     */
    private User user;
    /**
     * Which image the pending upload replaces: true for the home-page background, false for the
     * avatar. The two click handlers set it before the picker opens, and setImage and
     * responseImagePath read it later, so it must stay unchanged between picking and the upload
     * response.
     */
    boolean isBackground;
    /**
     * Local file path of the last picked image, kept so setImage can load that file into the view
     * chosen by isBackground.
     */
    private String path;
    /**
     * Upload helper, fetched lazily on the first successful pick; that is also when this activity
     * registers itself as its response listener.
     */
    private SendImageQiniuUtil instance;
    /**
     * Progress dialog created by handler message 1; messages 2 and 3 restyle it only when it
     * exists.
     */
    private SweetAlertDialog sweetAlertDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNewAccountComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .newAccountModule(new NewAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_new_accout_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Region parsing starts here on its own thread, and regionClick ignores taps until the
        // lists have been handed over.
        initRegionData();
        mShareAPI = UMShareAPI.get(this);

        user = UserData.getInstance().getUser();
        if (!EmptyUtil.isEmpty(user)) {
            tvPhoneNumAccount.setText(user.getUserPhone());
            // The avatar is loaded only when a head URL is present.
            if (!EmptyUtil.isEmpty(user.getUserHead())) {
                ((App) getApplicationContext()).getAppComponent().imageLoader().loadImage(getApplicationContext(), user.getUserHead(), ivHeadAccount);
                tvPhoneNumAccount.setText(user.getUserPhone());
            }
            tv_user_name_account.setText(user.getUserCname());
            tvUserInvitationCode.setText(user.getInvitationcode());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the name from the cached user and the phone from UserData's current user while
        // still logged in, then repaints the remaining fields through updateUserInfo.
        if (tv_user_name_account != null && user != null) {
            tv_user_name_account.setText(user.getUserCname());
        }
        if (!EmptyUtil.isEmpty(tvPhoneNumAccount) && UserData.getInstance().isLogin()) {
            tvPhoneNumAccount.setText(UserData.getInstance().getUser().getPhone());
        }
        updateUserInfo();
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

    SHARE_MEDIA platform = null;  //平台名称
    String authType = "";   //授权登录的类型
    private UMShareAPI mShareAPI;   //SHareAPI

    String uid = "";

    /**
     * 更新用户，头像服务器
     */
    @Override
    public void updateUserInfo() {
        if (user != null) {
            // Sex 0 shows 男 and any other value shows 女, which matches the 0 and 1 that
            // genderClick sends.
            setTv.setText(user.getSex() == 0 ? "男" : "女");
            birthdayTv.setText(user.getBirthday());
            if (!EmptyUtil.isEmpty(user.getProvince())) {
                // Region text is set only when a province exists, joined as province, city and
                // district with single spaces.
                regionTv.setText(user.getProvince() + " " + user.getCity() + " " + user.getDistrict());
            }
            userNameSignatureTv.setText(user.getPersonalized());
            tvPhoneNumAccount.setText(user.getUserPhone());
            ((App) getApplicationContext()).getAppComponent().imageLoader().loadImage(getApplicationContext(), user.getBackground(), personalHomePageIv);
            ((App) getApplicationContext()).getAppComponent().imageLoader().loadImage(getApplicationContext(), user.getUserHead(), ivHeadAccount);
        }
    }


    @Override
    public void setImage() {
        // Loads the freshly picked local file into whichever view the pending upload targets.
        if (isBackground) {
            ((App) getApplicationContext()).getAppComponent().imageLoader().loadImage(getApplicationContext(), path, personalHomePageIv);

        } else {
            ((App) getApplicationContext()).getAppComponent().imageLoader().loadImage(getApplicationContext(), path, ivHeadAccount);
        }
    }

    /**
     * Minimum gap in milliseconds used by onMoreClick; lastTime holds the time of the previous
     * call.
     */
    private long delay = 1000;
    private long lastTime;

    @Override
    public void updateBackground(int result) {
        // A result of -1 means failure: the fields are not refreshed and message 2 marks the
        // dialog failed. Any other value refreshes the fields and sends message 3.
        if (result != -1) {
            updateUserInfo();

        }
        final int what = result == -1 ? 2 : 3;
        handler.sendEmptyMessage(what);
    }

    /**
     * 头像点击
     *
     * @param view
     */
    public void headAccountClick(View view) {
        // Avatar mode: the upload response goes to updateHeadPortrait, and setImage targets
        // ivHeadAccount.
        isBackground = false;
        FromDownToUpDialog fdtuDialog = new FromDownToUpDialog();
        fdtuDialog.setDialogButClickListener(new FromDownToUpDialog.DialogButClickListener() {
            @Override
            public void topButClickListener() {
                // Camera and gallery both use CHOOSE_REQUEST, so onActivityResult treats them
                // alike. The gallery allows a single picture, and neither source crops.
                PictureSelector.create(NewAccountActivity.this).openCamera(PictureMimeType.ofImage()).enableCrop(false).forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void middleButClickListener() {
                PictureSelector.create(NewAccountActivity.this).openGallery(PictureMimeType.ofImage()).selectionMode(PictureConfig.SINGLE).enableCrop(false).forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        fdtuDialog.show(this, null, "选择图片");
    }

    /**
     * 用户名点击
     *
     * @param view
     */
    public void userNameClick(View view) {
        UserNameActivity.open(this);
    }

    /**
     * 性别命名点击
     *
     * @param view
     */
    public void genderClick(View view) {
        FromDownToUpDialog fdtuDialog = new FromDownToUpDialog();
        fdtuDialog.setDialogButClickListener(new FromDownToUpDialog.DialogButClickListener() {
            @Override
            public void topButClickListener() {
                User userBirthday = UserData.getInstance().getUser();
                // The top button sends sex 0 and the middle button sends 1. The ids come from
                // UserData's current user, not the cached field.
                mPresenter.updateSex(userBirthday.getId(), userBirthday.getUid(), 0);
            }

            @Override
            public void middleButClickListener() {

                User userBirthday = UserData.getInstance().getUser();
                mPresenter.updateSex(userBirthday.getId(), userBirthday.getUid(), 1);
            }
        });
        fdtuDialog.show(this, "男", "女");
    }

    /**
     * 生日点击
     *
     * @param view
     */
    public void birthdayClick(View view) {
        // The six flags in setType enable only the first three columns, so the picker selects a
        // date without a time.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            Date birthdaydate;

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                birthdaydate = date;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String birthdayTime = simpleDateFormat.format(date);
                // The label changes before the request is sent, so it shows the new date whatever
                // the presenter call returns.
                birthdayTv.setText(birthdayTime);
                long time = date.getTime();
                User userBirthday = UserData.getInstance().getUser();

                mPresenter.updateBirthday(userBirthday.getId(), userBirthday.getUid(), birthdayTime);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }


    /**
     * Parallel region lists filled by initRegionData. options2Items.get(p) holds the cities of
     * province p, and options3Items.get(p).get(c) holds the districts of city c in that province.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * 地区选择
     *
     * @param view
     */
    public void regionClick(View view) {
        // Until the region data is read there is nothing to pick.
        if (options1Items.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String addressprovince = options1Items.get(options1);
                // The three indices walk those parallel lists; for example 2, 0, 1 picks the
                // second district of the first city of the third province.
                String addresscity = options2Items.get(options1).get(option2);
                String addresscounty = options3Items.get(options1).get(option2).get(options3);

                User userRegion = UserData.getInstance().getUser();
                mPresenter.updateRegion(userRegion.getId(), userRegion.getUid(), addressprovince, addresscity, addresscounty);
            }
        })
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * 初始化地区数据
     */
    private void initRegionData() {
        // 解析数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream input = getAssets().open("province_data.xml");
                    SAXParserFactory spf = SAXParserFactory.newInstance();
                    SAXParser parser = spf.newSAXParser();
                    // The handler appends into lists of its own; regionClick hands the picker
                    // the full lists once the main thread has them.
                    ArrayList<String> provinces = new ArrayList<>();
                    ArrayList<ArrayList<String>> cities = new ArrayList<>();
                    ArrayList<ArrayList<ArrayList<String>>> counties = new ArrayList<>();
                    XmlParserHandler xmlHandler = new XmlParserHandler(provinces, cities, counties);
                    // parse reads the whole document before it returns, so the lists are complete
                    // before they are handed to the main thread.
                    parser.parse(input, xmlHandler);
                    input.close();
                    runOnUiThread(() -> {
                        options1Items = provinces;
                        options2Items = cities;
                        options3Items = counties;
                    });
                } catch (Exception e) {
                    // A read or parse error is only logged; the fields stay empty and regionClick
                    // keeps ignoring taps.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 用户个性签名点击
     *
     * @param view
     */
    public void userSignatureClick(View view) {

        SettingSignatureActivity.open(this, "user_signature");

    }

    /**
     * 个人主页点击
     *
     * @param view
     */
    public void personalHomePageClick(View view) {
        // Background mode: the upload response goes to updateBackground, and setImage targets
        // personalHomePageIv.
        isBackground = true;

        FromDownToUpDialog fdtuDialog = new FromDownToUpDialog();
        fdtuDialog.setDialogButClickListener(new FromDownToUpDialog.DialogButClickListener() {
            @Override
            public void topButClickListener() {
                PictureSelector.create(NewAccountActivity.this).openCamera(PictureMimeType.ofImage()).enableCrop(false).forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void middleButClickListener() {
                PictureSelector.create(NewAccountActivity.this).openGallery(PictureMimeType.ofImage()).selectionMode(PictureConfig.SINGLE).enableCrop(false).forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        fdtuDialog.show(this, null, "选择图片");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for CHOOSE_REQUEST is handled; cancellations and other request codes
        // fall through without effect.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        //存储图片对象
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Only the first picked item is used, and a null or empty list shows no
                        // dialog and uploads nothing.
                        if (null != selectList && selectList.size() > 0) {
                            // Message 1 queues creation of the progress dialog on the main thread
                            // before the upload starts.
                            handler.sendEmptyMessage(1);
                            if (null == instance) {
                                instance = SendImageQiniuUtil.getInstance();
                                instance.setSendImageQiniuResponse(this);
                            }
                            path = selectList.get(0).getPath();
                            // Uploads with the session token, and the outcome arrives in
                            // responseImagePath.
                            instance.sendImage(path, getApplicationContext(), UserData.getInstance().getToken());
                        }
                        break;
                }
                break;
        }
    }


    /**
     * 手机号码点击
     *
     * @param view
     */

    public void phoneClick(View view) {
        AccountBindingSettingActivity.open(this);
    }


    /**
     * 退出登录
     *
     * @param view
     */
    public void outLoginClick(View view) {

        // Clears the login state, then closes this screen.
        UserData.getInstance().loginOut();


        finish();

    }

    /**
     * 两次调用间隔小于 delay 时返回 true
     */
    public boolean onMoreClick() {
        // With delay 1000, two calls 400 ms apart return true and two calls 1500 ms apart return
        // false. The first call ever returns false because lastTime starts at 0. lastTime is
        // updated on every call, even one that returns true.
        boolean flag = false;
        long time = System.currentTimeMillis() - lastTime;
        if (time < delay) {
            flag = true;
        }
        lastTime = System.currentTimeMillis();
        return flag;
    }

    /**
     * Message codes: 1 creates and shows the upload dialog at 0%, 2 switches it to the failure
     * style and 3 to the success style. Codes 2 and 3 do nothing if no dialog was created.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    sweetAlertDialog = new SweetAlertDialog(NewAccountActivity.this, 5);
                    sweetAlertDialog.setTitleText("上传中");
                    sweetAlertDialog.setProgressTv("0%");
                    sweetAlertDialog.show();
                    break;
                case 2:
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.changeAlertType(1);

                        sweetAlertDialog.setTitleText("上传失败");
                    }
                    break;
                case 3:
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.changeAlertType(2);

                        sweetAlertDialog.setTitleText("上传成功");
                    }
                    break;
            }
        }
    };

    /**
     * Starts this screen from the given activity without any extras.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, NewAccountActivity.class);
        activity.startActivity(intent);

    }

    @OnClick(R.id.tv_copy)
    public void onViewClicked() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the cached user's invitation code to the clipboard as plain text.
        cm.setPrimaryClip(ClipData.newPlainText("text", user.getInvitationcode()));
        ToastUtil.showShort("复制成功");
    }

    @Override
    public void responseImagePath(boolean isSendSuccess, String key, String path) {
        if (isSendSuccess) {
            User userRegion = UserData.getInstance().getUser();
            if (isBackground) {
                mPresenter.updateBackground(path, userRegion.getId(), userRegion.getUid());
            } else {
                mPresenter.updateHeadPortrait(userRegion.getId(), userRegion.getUid(), path);
            }
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void responseImagePaths(boolean isSendSuccess, Map<String, String> paths) {

    }

    @Override
    public void progressListener(int percent) {
        // The displayed progress is the reported percent minus 10, floored at 0: 5 shows 0%, 60
        // shows 50% and 100 shows 90%.
        percent = percent - 10 < 0 ? 0 : percent - 10;
        sweetAlertDialog.setProgressTv(percent + "%");
    }
}
