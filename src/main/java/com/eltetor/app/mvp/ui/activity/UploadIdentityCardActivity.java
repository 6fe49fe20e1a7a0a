/*
 * Lets the user pick or shoot a cropped photo of each side of an identity card, uploads each image
 * as a multipart POST, and then submits the two returned keys together. Tapping a side sets
 * isPhotoAlbum to 1 or 2 and opens a bottom dialog whose buttons route back into onClick. The
 * picker result arrives in onActivityResult under request code 188 and goes to sendImage, whose
 * OkHttp callback runs off the main thread and stores the URL and key for the side chosen by
 * isPhotoAlbum. That callback and perfected report through handler, which owns the progress dialog
 * states and the image preview. The toolbar action runs perfected only once both URLs are set.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.eltetor.app.R;
import com.eltetor.app.api.Api;
import com.eltetor.app.api.service.ReaPacketManagementService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.IdentityCard;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.StringUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.SweetAlertDialog;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.utils.DeviceUtils;
import com.eltetor.mvp.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadIdentityCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Base client; sendImage derives its upload client from this one through newBuilder, changing
     * only the timeouts.
     */
    private final OkHttpClient client = new OkHttpClient();
    @BindView(R.id.upload_identity_zheng_iv)
    ImageView zhengmianIv;
    @BindView(R.id.upload_identity_explain_tv)
    TextView explainTv;
    @BindView(R.id.upload_identity_fanmian_iv)
    ImageView fanmianIv;
    private Dialog dialog;
    private SweetAlertDialog sweetAlertDialog;
    /**
     * 1 means the front side and 2 the back side; onResponse reads it when the upload finishes to
     * decide which URL, key and ImageView to fill.
     */
    private int isPhotoAlbum;
    /**
     * Set only by a successful upload; both URLs must be non-empty before the toolbar action calls
     * perfected.
     */
    private String idZhengUrl;
    private String idFanUrl;
    /**
     * Value of the "id" extra put by open, sent as the third argument of perfected; it is not the
     * user id.
     */
    private String id;

    /**
     * Target of the next preview: onResponse sets it on the network thread just before posting
     * message 0, and handler case 0 loads into it.
     */
    ImageView view;
    /**
     * Counts timeout retries in sendImage's failure callback; retrying stops once it reaches 3.
     */
    int serversLoadTimes = 0;

    /**
     * Keys returned by the upload endpoint; these, not the URLs, are what perfected submits.
     */
    private String idZhengKey;
    private String idFanKey;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.upload_identity_card_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Null when the activity was started without going through open.
        id = getIntent().getStringExtra("id");
        String s = getResources().getString(R.string.upload_identity_card_explain);
        // Draws the matching part of the explanation text in red.
        StringUtil.partTextViewColor(explainTv, s, "手持", getResources().getColor(R.color.red));
    }

    /**
     * Launcher that stores the id under the same "id" key initData reads.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, UploadIdentityCardActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Receives both the ButterKnife-bound clicks and the three dialog buttons, which
     * reviseTheHeadImage registers with this activity as their listener.
     */
    @OnClick({R.id.upload_identity_zheng, R.id.upload_identity_fan, R.id.right_tv})
    @Override
    public void onClick(View v) {
        // Every case runs only when ClickViewUtil.avoidRepeatClick returns true for the tapped
        // view.
        if (ClickViewUtil.avoidRepeatClick(v)) {
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    // An exception while dismissing is printed and the camera still opens.
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Camera and album both crop to 16:9 and return under request code 188, so
                    // onActivityResult treats them alike.
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .enableCrop(true)
                            .withAspectRatio(16, 9)
                            .forResult(188);


                    break;
                case R.id.btn_album_dialog:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(1)
                            .enableCrop(true)
                            .withAspectRatio(16, 9)
                            .forResult(188);

                    break;
                case R.id.btn_cancel_header:
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.upload_identity_zheng:
                    // Side is recorded before the dialog opens, because the upload result is
                    // matched to a side only through this field.
                    isPhotoAlbum = 1;
                    reviseTheHeadImage();
                    break;
                case R.id.upload_identity_fan:
                    isPhotoAlbum = 2;
                    reviseTheHeadImage();
                    break;
                case R.id.right_tv:
                    // Only the URLs are checked; the keys are filled in the same step of
                    // onResponse.
                    if (TextUtils.isEmpty(idFanUrl) || TextUtils.isEmpty(idZhengUrl)) {
                        ToastUtil.showLong("需要正反两张照片");
                    } else {
                        perfected();
                    }
                    break;
            }


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 188:
                    // With no network the selection is dropped and only a toast is shown.
                    if (DeviceUtils.netIsConnected(getApplicationContext())) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Only the first selected item is uploaded.
                        if (selectList != null && selectList.size() > 0) {
                            LocalMedia localMedia = selectList.get(0);
                            String imageAdress = localMedia.getPath();
                            sendImage(imageAdress);
                        }
                    } else {
                        ToastUtil.showLong("请链接网络");
                    }
                    break;
            }
        }

    }


    /**
     * 修改头像
     */
    private void reviseTheHeadImage() {

        // A new dialog replaces the field each time, so the dismiss calls in onClick act on the
        // latest one.
        dialog = new Dialog(this, R.style.dialog_setting);
        View view = View.inflate(this, R.layout.dialog_header_photo, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);

        // The window width is set to the full display width after show.
        dialog.show();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);

        Button btn_cancel_header = (Button) view.findViewById(R.id.btn_cancel_header);
        Button btn_album = (Button) view.findViewById(R.id.btn_album_dialog);
        Button btn_take_photo = (Button) view.findViewById(R.id.btn_take_photo);
        // All three buttons call back into onClick, where their ids pick the camera, album or
        // cancel case.
        btn_take_photo.setOnClickListener(this);
        btn_album.setOnClickListener(this);
        btn_cancel_header.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Clears pending messages; setting the field to null makes every later network callback
        // skip its UI updates through the null checks.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Deletes the picker's cached image files.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
    }

    /**
     * Message codes: 0 shows the uploaded image and marks success, 1 marks the submission done, 2
     * marks failure, and 3 opens a new progress dialog. It is created with the activity, so it
     * runs on the main thread's looper, which lets the network callbacks touch views only through
     * it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // obj holds the local file path, so the preview shows the picked file, not the
                    // server URL.
                    Glide.with(view.getContext()).load(msg.obj.toString()).into(view);
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.changeAlertType(2);
                        sweetAlertDialog.setTitleText("上传成功");
                    }
                    break;
                case 1:

                    if (sweetAlertDialog != null) {
                        // perfected posts obj as the Integer 1, so code is "1" and confirming the
                        // dialog finishes the activity.
                        final String code = msg.obj.toString();
                        sweetAlertDialog.changeAlertType(2);
                        sweetAlertDialog.setTitleText("上传成功");
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog alertDialog) {
                                if (!TextUtils.isEmpty(code)) {
                                    if (code.equals("1")) {
                                        finish();
                                    }
                                }
                            }
                        });

                    }
                    break;
                case 2:

                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.changeAlertType(1);
                        sweetAlertDialog.setTitleText("上传失败");
                    }
                    break;
                case 3:

                    // Each upload or submission replaces the dialog reference with a fresh one.
                    sweetAlertDialog = new SweetAlertDialog(UploadIdentityCardActivity.this, 5);
                    sweetAlertDialog.setTitleText("上传中");
                    sweetAlertDialog.show();
                    break;
            }

        }
    };

    /**
     * Submits both image keys with the logged-in user's id and the intent id; a code of "0" posts
     * message 1, while any other code or an error posts message 2.
     */
    public void perfected() {
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }

        // This local shadows the field, which is why the intent id is passed as this.id.
        String id = UserData.getInstance().getUserId();
        App mAppcation = (App) this.getApplicationContext();

        IRepositoryManager repositoryManager = mAppcation.getAppComponent().repositoryManager();
        RxErrorHandler rxErrorHandler = mAppcation.getAppComponent().rxErrorHandler();
        repositoryManager.obtainRetrofitService(ReaPacketManagementService.class)
                .perfected(idZhengKey, idFanKey, this.id, id).
                observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Entity<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Entity<String> entity) throws Exception {
                        // Reduces the response to its code string for onNext.
                        return Observable.just(entity.getCode());
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new ErrorHandleSubscriber<String>(rxErrorHandler) {
                    @Override
                    public void onNext(String result) {
                        if (result.equals("0")) {
                            if (handler != null) {
                                Message message = handler.obtainMessage();
                                // Autoboxed to Integer; handler case 1 reads it back through
                                // toString as "1".
                                message.obj = 1;
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        } else {
                            if (handler != null) {
                                handler.sendEmptyMessage(2);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes to RxErrorHandler first, then the dialog switches to the
                        // failure state.
                        super.onError(t);
                        if (handler != null) {
                            handler.sendEmptyMessage(2);
                        }

                    }
                });

    }


    /**
     * Sends one form part named "img" with a fixed file name and image/png type whatever the
     * picked file is, to Api.getIp() plus the upload path. Message 3 opens the progress dialog
     * first; the result comes back as message 0 or 2.
     */
    public void sendImage(final String ImagePath) {
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }

        String Path = ImagePath;

        File file = new File(Path);
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");


        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        requestBody.addFormDataPart("img", "defaul.png", RequestBody.create(MEDIA_TYPE_PNG, file));

        MultipartBody mBody = requestBody.build();

        //Request
        String url = Api.getIp() + "/open/file/upload/prespace";
        final Request request = new Request.Builder()
                .url(url)//请求接口。如果需要传参拼接到接口后面。
                .post(mBody)//传参数、文件或者混合，改一下就行请求体就行
                .build();
        // Shares the base client's pool and settings, with a 120 s read timeout and a 10 s connect
        // timeout.
        final OkHttpClient uploadClient = client.newBuilder()
                .readTimeout(120, TimeUnit.SECONDS)//设置超时时间
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .build();
        // Asynchronous: both callbacks run on an OkHttp thread, so they change UI only by posting
        // to the handler.
        uploadClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        try {
                            // retry up to three times when the failure was caused by a timeout
                            if (e.getCause() instanceof SocketTimeoutException && serversLoadTimes < 3) {
                                serversLoadTimes++;
                                // Re-enqueues the same request with this same callback, so a retry
                                // reports back into these two methods.
                                uploadClient.newCall(request).enqueue(this);
                            } else {
                                if (handler != null) {
                                    // Failures that are not retried, or that come after three
                                    // retries, show the failure state.
                                    handler.sendEmptyMessage(2);
                                }
                            }
                        } catch (Exception ex) {
                            if (handler != null) {
                                handler.sendEmptyMessage(2);
                            }

                            ex.printStackTrace();

                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {

                        // Copied to a local so the null check and the later sends use one
                        // reference even if onDestroy clears the field in between.
                        Handler handler1 = handler;

                        try {
                            if (handler1 != null) {
                                // Unreadable JSON or missing data throws here and ends in the
                                // catch below, which posts the failure state.
                                String json = response.body().string();
                                IdentityCard entity = new Gson().fromJson(json, IdentityCard.class);
                                Message message = handler1.obtainMessage();
                                // Uses isPhotoAlbum as it is when the response arrives, not as it
                                // was when the upload started.
                                if (isPhotoAlbum == 1) {
                                    idZhengUrl = entity.getData().getUrl();
                                    idZhengKey = entity.getData().getKey();
                                    view = zhengmianIv;
                                    message.obj = ImagePath;
                                } else {
                                    idFanUrl = entity.getData().getUrl();
                                    idFanKey = entity.getData().getKey();
                                    view = fanmianIv;
                                    message.obj = ImagePath;
                                }
                                message.what = 0;
                                handler1.sendMessage(message);
                            }
                        } catch (Exception ex) {
                            if (handler1 != null) {
                                handler1.sendEmptyMessage(2);
                            }
                            ex.printStackTrace();
                        }
                    }
                });
    }
}
