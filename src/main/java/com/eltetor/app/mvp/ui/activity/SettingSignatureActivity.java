/*
 * Edits one field of the current user's profile (signature, region, gender, birthday or background
 * image), chosen by the tag passed to open. initData reads that tag, shows only the matching
 * layout, prefills it from UserData and may open a picker at once. The toolbar's right text then
 * checks the choice held in fields and hands it to the presenter. Region data is parsed from an
 * XML asset on a worker thread and reaches the main thread as handler message 0, which builds the
 * three-level picker. A background image is uploaded by OkHttp as a multipart form, and the
 * outcome drives handler messages 1 to 3 for the progress dialog.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.eltetor.app.R;
import com.eltetor.app.api.Api;
import com.eltetor.app.di.component.DaggerSettingSignatureComponent;
import com.eltetor.app.di.module.SettingSignatureModule;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.SettingSignatureContract;
import com.eltetor.app.mvp.presenter.SettingSignaturePresenter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.utils.XmlParserHandler;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.SweetAlertDialog;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SettingSignatureActivity extends BaseActivity<SettingSignaturePresenter> implements SettingSignatureContract.View {
    @BindView(R.id.right_tv)
    TextView toolbarRightText;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.mask_Layer)
    LoadingLayout maskLayer;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    //更改个性签名标记
    public static final String USER_SIGNATURE = "user_signature";
    //更改地区标记
    public static final String REGION = "region";
    //更改性别标记
    public static final String GENDER = "gender";
    //更改生日标记
    public static final String BIRTHDAY = "birthday";
    //更改背景标记
    public static final String BACKGROUND = "background";
    @BindView(R.id.user_signature_layout)
    LinearLayout userSignatureLayout;
    @BindView(R.id.region_layout)
    RelativeLayout regionLayout;
    @BindView(R.id.gender_layout)
    LinearLayout genderLayout;
    @BindView(R.id.birthday_layout)
    RelativeLayout birthdayLayout;
    @BindView(R.id.background_layout)
    RelativeLayout backgroundLayout;
    @BindView(R.id.region_tv)
    TextView regionTv;
    /**
     * Shared by selectSex and reviseTheHeadImage; each call replaces it, and the button listeners
     * dismiss whichever dialog it holds when they are tapped.
     */
    private Dialog dialog;
    /**
     * Window in milliseconds used by onMoreClick; two calls closer than this count as a repeat.
     */
    private long delay = 1000;// 判断点击时间
    /**
     * Time of the previous onMoreClick call; it starts at 0, so the first call is never a repeat.
     */
    private long lastTime;
    /**
     * One of the five tag constants, read from the launching intent; initData and onClick both
     * switch on it, and any other value leaves every layout hidden and the submit button inert.
     */
    private String identification;//标记
    /**
     * -1 means nothing chosen yet; onClick will not submit until a dialog button sets 0 or 1.
     */
    private int sex = -1;//1:女  0:男
    @BindView(R.id.background_iv)
    ImageView backgroundIv;
    /**
     * Local path of the picked image, set only in onActivityResult; while it is null or empty the
     * upload button just shows a toast.
     */
    private String path;
    private OkHttpClient client = new OkHttpClient();
    /**
     * Created by handler message 1; messages 2 and 3 change it only if it exists.
     */
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Null until handler message 0 has built the picker after a successful parse; the region
     * button parses again while it is null.
     */
    private OptionsPickerView pvOptions;
    /**
     * Filled by XmlParserHandler on the parse thread; options2Items.get(i) holds the cities of
     * province i, and options3Items.get(i).get(j) holds the counties of city j in that province.
     */
    private ArrayList<String> options1Items = new ArrayList<>();//省
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>(); //县/区
    /**
     * Serves only as the "chosen" flag for onClick; the value sent to the presenter is
     * birthdayTime.
     */
    private Date birthdaydate;//选择日期
    private String addressprovince;//选择省
    private String addresscity;//选择市
    private String addresscounty;//选择县/区
    private String birthdayTime;//生日时间

    /**
     * Drops queued messages and nulls the handler, so a late upload callback going through
     * sendUploadMessage posts nothing once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (client != null) {
            client = null;
        }
    }

    /**
     * 开启页面
     */
    public static void open(Activity activity, String Identification) {
        Intent intent = new Intent(activity, SettingSignatureActivity.class);
        intent.putExtra("Identification", Identification);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module wrapping this view, then inject fills mPresenter
        // through SettingSignatureActivity_MembersInjector.
        DaggerSettingSignatureComponent
                .builder()
                .appComponent(appComponent)
                .settingSignatureModule(new SettingSignatureModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_signature;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Default submit label; only BACKGROUND overrides it.
        toolbarRightText.setText("完成");
        identification = getIntent().getStringExtra("Identification");
        switch (identification) {
            case USER_SIGNATURE:
                titleTv.setText("修改个性签名");
                userSignatureLayout.setVisibility(View.VISIBLE);
                String personalized = UserData.getInstance().getUser().getPersonalized();
                etUserName.setText(personalized);
                break;
            case REGION:
                titleTv.setText("修改地区");
                regionLayout.setVisibility(View.VISIBLE);
                // Parsing runs asynchronously and message 0 pops the picker up when done, while
                // the stored region text is shown in the meantime.
                initRegionData();
                regionTv.setText(UserData.getInstance().getUser().getRegion());
                break;
            case GENDER:
                titleTv.setText("修改性别");
                genderLayout.setVisibility(View.VISIBLE);
                // The choice dialog opens at once; nothing is prefilled, so sex stays -1 until a
                // button is tapped.
                selectSex();
                break;
            case BIRTHDAY:
                titleTv.setText("修改生日");
                birthdayLayout.setVisibility(View.VISIBLE);
                // The stored birthday is only displayed; birthdaydate stays null, so submitting
                // without picking a new date shows a toast instead.
                selectDialog();
                birthdayTv.setText(UserData.getInstance().getUser().getBirthday());
                break;
            case BACKGROUND:
                titleTv.setText("修改背景");
                toolbarRightText.setText("上传");
                backgroundLayout.setVisibility(View.VISIBLE);
                // Any exception from loading the stored background is printed and the image is
                // left empty.
                try {
                    String backgroundPath = UserData.getInstance().getUser().getBackground();
                    if (!TextUtils.isEmpty(backgroundPath)) {
                        Glide.with(this).load(backgroundPath).into(backgroundIv);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The image source dialog opens immediately on entering this mode.
                reviseTheHeadImage();
                break;
        }
    }

    @OnClick({R.id.right_tv, R.id.region_but, R.id.birthday_but, R.id.background_but})
    public void onClick(View view) {
        // The click is dropped whenever ClickViewUtil.avoidRepeatClick returns false.
        if (!ClickViewUtil.avoidRepeatClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.right_tv:
                switch (identification) {
                    case USER_SIGNATURE:
                        User user = UserData.getInstance().getUser();
                        String id = user.getId();
                        String uid = user.getUid();
                        // The trimmed text is sent even when empty.
                        String personalized = etUserName.getText().toString().trim();
                        mPresenter.updateUserInfo(id, uid, personalized);
                        break;
                    case REGION:
                        // Only the province is checked, because onOptionsSelect sets province,
                        // city and county together.
                        if (TextUtils.isEmpty(addressprovince)) {
                            ToastUtil.showLong("请选择地区");
                        } else {
                            User userRegion = UserData.getInstance().getUser();
                            mPresenter.updateRegion(userRegion.getId(), userRegion.getUid(), addressprovince, addresscity, addresscounty);
                        }
                        break;
                    case GENDER:
                        if (sex != -1) {
                            User userBirthday = UserData.getInstance().getUser();
                            mPresenter.updateSex(userBirthday.getId(), userBirthday.getUid(), sex);
                        } else {
                            ToastUtil.showLong("请选择性别");
                        }
                        break;
                    case BIRTHDAY:
                        // Null is the unset default. Only onTimeSelect assigns a value.
                        if (birthdaydate != null) {
                            User userBirthday = UserData.getInstance().getUser();
                            mPresenter.updateBirthday(userBirthday.getId(), userBirthday.getUid(), birthdayTime);
                        } else {
                            ToastUtil.showLong("请选择生日");
                        }
                        break;
                    case BACKGROUND:
                        if (!TextUtils.isEmpty(path)) {
                            // Message 1 is queued before the upload is enqueued, and the
                            // main-thread queue runs messages in order, so the progress dialog
                            // exists before any failure message 2 from the callback is handled.
                            handler.sendEmptyMessage(1);
                            sendImage(path);
                        } else {
                            ToastUtil.showLong("请选择图片");
                        }
                        break;
                }
                break;
            case R.id.region_but:
                // A null picker means parsing has not finished or failed, so parsing is started
                // again and the picker opens when message 0 arrives.
                if (pvOptions != null) {
                    //弹出选择器
                    pvOptions.show();
                } else {
                    initRegionData();
                }
                break;
            case R.id.birthday_but:
                // A new date picker is built on each tap.
                selectDialog();
                break;
            case R.id.background_but:
                reviseTheHeadImage();
                break;
        }
    }

    @Override
    public void showLoading() {
        maskLayer.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
        maskLayer.setLoadingStatus(LoadingLayout.Status.loading_success);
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

    /**
     * Returns true when the previous call was under delay ago, and always records the current
     * time. Example: calls at 5000 ms and 5600 ms give a difference of 600 < 1000, so true; a call
     * at 7000 ms then gives 1400, so false.
     */
    public boolean onMoreClick() {
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        long diffTime = currentTime - lastTime;
        if (diffTime < delay) {
            flag = true;
        }
        lastTime = System.currentTimeMillis();
        return flag;
    }

    @Override
    public void updataSuccess() {
        ToastUtil.showShort("修改成功");
        finish();
    }

    @Override
    public void updateBackground(boolean isSuccess) {
        if (isSuccess) {
            handler.sendEmptyMessage(3);
            finish();
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * 性别选择
     */
    private void selectSex() {
        // Reuses the photo dialog layout as a full-width bottom sheet, relabelling the album
        // button "男" and the camera button "女".
        dialog = new Dialog(this, R.style.dialog_setting);
        View inflate = View.inflate(this, R.layout.dialog_header_photo, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        dialog.show();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Setting the width to the display width after show makes the sheet span the screen.
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);

        Button btnCancelHeader = (Button) inflate.findViewById(R.id.btn_cancel_header);
        Button btnAlbum = (Button) inflate.findViewById(R.id.btn_album_dialog);
        btnAlbum.setText("男");
        Button btnTakePhoto = (Button) inflate.findViewById(R.id.btn_take_photo);
        btnTakePhoto.setText("女");
        btnCancelHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickViewUtil.avoidRepeatClick(v)) {
                    return;
                }
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 0 stands for male, matching the field note.
                sex = 0;
            }
        });

        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickViewUtil.avoidRepeatClick(v)) {
                    return;
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // 1 stands for female.
                sex = 1;
            }
        });
    }

    /**
     * 背景图片选择
     */
    private void reviseTheHeadImage() {
        // Same bottom sheet with the layout's own labels; both choices launch PictureSelector with
        // request code 188, which onActivityResult matches.
        dialog = new Dialog(this, R.style.dialog_setting);
        View inflate = View.inflate(this, R.layout.dialog_header_photo, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        dialog.show();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);

        Button btnCancelHeader = (Button) inflate.findViewById(R.id.btn_cancel_header);
        Button btnAlbum = (Button) inflate.findViewById(R.id.btn_album_dialog);
        Button btnTakePhoto = (Button) inflate.findViewById(R.id.btn_take_photo);
        btnCancelHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Single selection without cropping, so onActivityResult only reads one entry.
                PictureSelector.create(SettingSignatureActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(false)
                        .forResult(188);
            }
        });

        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The camera path returns through the same request code 188.
                PictureSelector.create(SettingSignatureActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(false)
                        .forResult(188);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves path and the preview as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://选择图片完成
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // Only the first entry is used, in line with single selection.
                        path = selectList.get(0).getPath();
                        try {
                            if (!TextUtils.isEmpty(path)) {
                                Glide.with(this).load(path).into(backgroundIv);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    public void sendImage(String imagePath) {
        // Posts the file as the form part "pic" with type image/png to Api.getIp() plus the upload
        // path. The callbacks run on an OkHttp thread, so dialog changes go through the handler.
        File file = new File(imagePath);
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("pic", "defaul.png", RequestBody.create(MEDIA_TYPE_PNG, file));
        MultipartBody requestBody = builder.build();
        String url = Api.getIp() + "/open/file/chatupload/image";
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendUploadMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String responseBody = response.body().string();
                    Entity<String> stringEntity = new Gson().fromJson(responseBody, new Entity<String>().getClass());
                    // A code of "0" counts as success, and the returned result is handed to the
                    // presenter as the new background.
                    if (stringEntity.getCode().equals("0")) {
                        User userRegion = UserData.getInstance().getUser();
                        // The presenter is called from the OkHttp callback thread, not the main
                        // thread.
                        mPresenter.updateBackground(userRegion.getId(), userRegion.getUid(), stringEntity.getResult());
                    } else {
                        sendUploadMessage(2);
                    }
                } catch (Exception e) {
                    sendUploadMessage(2);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads handler into a local once, so a null assigned by onDestroy cannot change between the
     * check and the send.
     */
    private void sendUploadMessage(int what) {
        Handler h = handler;
        if (h != null) {
            h.sendEmptyMessage(what);
        }
    }

    /**
     * 弹出时间选择器
     */
    public void selectDialog() {
        // Only year, month and day columns are shown; each selection overwrites the previous one.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                birthdaydate = date;
                // Formats as year-month-day with zero-padded fields, so month 3 becomes "03"; this
                // string is what updateBirthday receives.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                birthdayTime = simpleDateFormat.format(date);
                birthdayTv.setText(birthdayTime);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .build();
        pvTime.show();
    }

    /**
     * 构建并弹出地区选择器
     */
    private void setData() {
        // Builds a fresh picker each time message 0 arrives and shows it immediately.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                addressprovince = options1Items.get(options1);
                // The three indices select along the nested lists: for options1=2, option2=0 and
                // options3=1 this picks the third province, its first city and that city's second
                // county.
                addresscity = options2Items.get(options1).get(option2);
                addresscounty = options3Items.get(options1).get(option2).get(options3);

                String s3 = addressprovince;
                String s4 = addresscity;
                String s5 = addresscounty;

                // Shown as the three names joined by single spaces.
                regionTv.setText(s3 + " " + s4 + " " + s5);

            }
        }).build();

        // 设置三级联动效果
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Created during field initialisation, so it runs on the thread that builds the activity.
     * Message codes: 0 region data parsed, 1 upload started, 2 upload failed, 3 upload succeeded.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setData();
                    break;
                case 1:
                    // Each upload creates a new progress dialog and replaces the reference.
                    sweetAlertDialog = new SweetAlertDialog(SettingSignatureActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                    sweetAlertDialog.setTitleText("上传中");
                    sweetAlertDialog.show();
                    break;
                case 2:
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        sweetAlertDialog.setTitleText("上传失败");
                    }
                    break;
                case 3:
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        sweetAlertDialog.setTitleText("上传成功");
                    }
                    break;
            }

        }
    };

    /**
     * Parses the province asset off the main thread into the three option lists. On any exception
     * the stack trace is printed, no message 0 is sent and the picker stays null, so the region
     * button tries again.
     */
    private void initRegionData() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    InputStream input = getAssets().open("province_data.xml");
                    SAXParserFactory spf = SAXParserFactory.newInstance();
                    //获得SAX解析器
                    SAXParser parser = spf.newSAXParser();
                    //实例化解析处理器
                    XmlParserHandler xmlHandler = new XmlParserHandler(options1Items,options2Items,options3Items);
                    //开始解析
                    parser.parse(input, xmlHandler);
                    //关闭流
                    input.close();
                    Log.d("", "");

                    // Sent only after parsing has filled the lists, so setData always sees
                    // complete data.
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
