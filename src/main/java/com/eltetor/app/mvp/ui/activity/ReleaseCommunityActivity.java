/*
 * Lets a user write and submit a community post with a title, body text, an optional category from
 * the channels passed in the launching intent, and either gallery images or a video. Submission
 * starts in checkDate, which checks the text and then takes one of three paths: upload the video
 * and submit its returned URL, upload the images and submit their joined URLs from
 * responseImagePaths, or submit text alone. Each path ends in sendDate, which passes everything to
 * the presenter. selectList holds the current gallery selection and is shared by the gallery, the
 * adapter, the video controls and both uploads, while the visibility of rlVideo tells checkDate
 * which kind of media is selected.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerReleaseCommunityComponent;
import com.eltetor.app.di.module.ReleaseCommunityModule;
import com.eltetor.app.entity.Channel;
import com.eltetor.app.entity.ChatModule;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.ReleaseCommunityContract;
import com.eltetor.app.mvp.presenter.ReleaseCommunityPresenter;
import com.eltetor.app.mvp.ui.adapter.ReleaseCommunityAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.JsonUtil;
import com.eltetor.app.utils.SendImageQiniuUtil;
import com.eltetor.app.utils.SweetAlertUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.utils.UploadUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ReleaseCommunityActivity extends BaseActivity<ReleaseCommunityPresenter>
        implements ReleaseCommunityContract.View, SendImageQiniuUtil.SendImageQiniuResponse {
    @BindView(R.id.et_theme_title)
    EditText etThemeTitle;
    @BindView(R.id.et_theme_content)
    EditText etThemeContent;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.iv_video_preview)
    ImageView ivVideoPreview;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @BindView(R.id.rl_select_type)
    RelativeLayout rlSelectType;
    @BindView(R.id.toolbar_right_text)
    TextView rightText;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.ll_del_video)
    LinearLayout llDelVideo;
    private ReleaseCommunityAdapter releaseCommunityAdapter;
    /**
     * Current gallery selection; onActivityResult replaces it, deleting the video clears it, and
     * both uploads read their paths from it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ChatModule chatModule;
    private OptionsPickerView pvOptions;
    private String chatTitle;
    private String chatContent;
    /**
     * Stays empty until a category is picked, so a post without a chosen category sends an empty
     * id.
     */
    private String channelId = "";
    /**
     * Set only by responseImagePaths to the uploaded image URLs joined with @; null when no images
     * are sent.
     */
    String img = "";
    private List<String> imageList = new ArrayList<>();
    private String videoUrl;
    /**
     * Upload helper, fetched on the first image upload and kept so that its response listener is
     * registered once.
     */
    private SendImageQiniuUtil instance;
    private String[] iamgeArray;
    private boolean isUpload = false;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerReleaseCommunityComponent.builder()
                .appComponent(appComponent)
                .releaseCommunityModule(new ReleaseCommunityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_release_community;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("提交");
        Intent intent = getIntent();
        if (!EmptyUtil.isEmpty(intent)) {
            chatModule = (ChatModule) intent.getSerializableExtra("ChatModule");
        }
        // Must come after chatModule is read, because the picker is built from its channels;
        // without a ChatModule no picker exists.
        selectDialog();
        rvPhotoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPhotoList.setItemAnimator(new DefaultItemAnimator());
        releaseCommunityAdapter = new ReleaseCommunityAdapter();
        // Seeds the list with one LocalMedia that has no path; the handlers below and checkDate
        // treat an empty path at index 0 as this placeholder rather than a chosen file.
        releaseCommunityAdapter.addData(new LocalMedia());
        rvPhotoList.setAdapter(releaseCommunityAdapter);
        releaseCommunityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_theme_photo:
                        if (!EmptyUtil.isEmpty(selectList)) {
                            // The pathless placeholder is dropped so that only real files are
                            // passed to the gallery as the preselection.
                            if (EmptyUtil.isEmpty(selectList.get(0).getPath())) {
                                selectList.remove(0);
                            }
                        }
                        // Opens the gallery for images and videos, one to nine items; the choice
                        // comes back through onActivityResult.
                        PictureSelector.create(ReleaseCommunityActivity.this)
                                .openGallery(PictureMimeType.ofAll())
                                .maxSelectNum(9)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .minimumCompressSize(100)
                                .selectionMedia(selectList)
                                .forResult(188);
                        break;
                    case R.id.ll_del:
                        // Removes the tapped item from the adapter's own list; if that empties it,
                        // a fresh pathless placeholder is added so the list does not stay empty.
                        List data = adapter.getData();
                        data.remove(position);
                        if (data.size() == 0) {
                            data.add(new LocalMedia());
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    public void selectDialog() {
        if (!EmptyUtil.isEmpty(chatModule)) {
            List<Channel> channel = chatModule.getChannel();
            final List<String> stringList = new ArrayList<>();
            // Names are added in channel order, so the picker index options1 points to the same
            // channel in both lists; for example, picking the second name stores the id of
            // channel.get(1).
            for (Channel channels : channel) {
                stringList.add(channels.getName());
            }
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    channelId = channel.get(options1).getId();
                    tvClassify.setText("分类：" + stringList.get(options1));
                }
            }).build();
            pvOptions.setPicker(stringList);
        }
    }


    @OnClick({R.id.toolbar_right_text, R.id.rl_select_type, R.id.ll_del_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_type: //选择分类
                // pvOptions is null when no ChatModule arrived, and then this click does nothing.
                if (pvOptions != null) pvOptions.show();
                break;
            case R.id.toolbar_right_text:  //提交
                // Submission goes ahead only when UserData reports that the user is logged in.
                if (UserData.getInstance().isLogin(true)) {
                    checkDate();
                }
                break;
            case R.id.ll_del_video:
                // Switches back to image mode: hiding rlVideo makes checkDate skip the video path,
                // and clearing selectList means the next gallery pick starts with no preselection.
                rlVideo.setVisibility(View.INVISIBLE);
                rvPhotoList.setVisibility(View.VISIBLE);
                selectList.clear();
                break;
        }
    }




    @Override
    public void showLoading() {
        SweetAlertUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        SweetAlertUtil.dissmiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Starts this screen, putting the ChatModule under the same key that initData reads back.
     */
    public static void open(Activity activity, ChatModule chatModule) {
        Intent intent = new Intent(activity, ReleaseCommunityActivity.class);
        intent.putExtra("ChatModule", chatModule);
        activity.startActivity(intent);
    }

    /**
     * Checks the trimmed title first and then the body, stopping with a toast at the first empty
     * one, and then picks the submission path; both upload paths return here and submit later from
     * their callbacks.
     */
    private void checkDate() {
        chatContent = etThemeContent.getText().toString().trim();
        chatTitle = etThemeTitle.getText().toString().trim();
        if (EmptyUtil.isEmpty(chatTitle)) {
            ToastUtil.showShort("标题不能为空");
            return;
        }
        if (EmptyUtil.isEmpty(chatContent)) {
            {
                ToastUtil.showShort("内容不能为空");
                return;
            }
        }
        // Media from an earlier submit is not sent again: the upload below sets it anew.
        img = null;
        videoUrl = null;
        // A visible video area means onActivityResult found a video. Otherwise images are uploaded
        // only when the first entry has a real path, so the placeholder on its own gives a text
        // post.
        if (rlVideo.getVisibility() == View.VISIBLE) {
            uploadVideo();  //上传视频
            return;
        } else {
            if (selectList.size() >= 1) {
                if (!EmptyUtil.isEmpty(selectList.get(0).getPath())) {
                    uploadImage();
                    return;
                }
            }
        }
        sendDate();
    }

    //提交数据
    private void sendDate() {
        // img and videoUrl are set by this submit's upload alone; a text post sends neither.
        mPresenter.releaseCommunity(channelId, img, videoUrl, chatTitle, chatContent);
    }

    //上传图片
    private void uploadImage() {
        // The loading dialog stays up during the upload, and progressListener feeds the upload
        // percentage to it.
        showLoading();
        List<String> sendImagePaths = new ArrayList<>();
        for (LocalMedia lm : selectList) {
            sendImagePaths.add(lm.getPath());
        }
        // Registered once, after which the helper reports back through responseImagePaths and
        // progressListener.
        if (instance == null) {
            instance = SendImageQiniuUtil.getInstance();
            instance.setSendImageQiniuResponse(this);
        }
        // Every selected path is sent, and the result arrives asynchronously, so nothing is
        // submitted from here.
        instance.sendImages(sendImagePaths, getApplicationContext(), UserData.getInstance().getToken());
    }

    //上传视频
    private void uploadVideo() {
        showLoading();
        // Only the first selected item is uploaded; onActivityResult has already identified it as
        // a video.
        UploadUtil.uploadVideo(selectList.get(0).getPath(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("e", e.getMessage());
                // OkHttp calls back on its own thread; the dialog and the toast need the main one.
                runOnUiThread(() -> {
                    hideLoading();
                    ToastUtil.showShort("上传失败请重新上传");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Entity entity = JsonUtil.parseJsonToBean(string, Entity.class);
                if (!EmptyUtil.isEmpty(entity) && !EmptyUtil.isEmpty(entity.getResult())) {
                    // The parsed result field is taken as the video URL. A body that does not
                    // parse, or carries no URL, is a failed upload and no submission is made.
                    videoUrl = (String) entity.getResult();
                    sendDate();
                } else {
                    runOnUiThread(() -> {
                        hideLoading();
                        ToastUtil.showShort("上传失败请重新上传");
                    });
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The returned list replaces selectList and becomes the source for both
                    // uploads.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item's type is checked. If it is a video, the screen switches
                    // to video mode and returns before the adapter is updated, so the photo list
                    // keeps what it showed before.
                    if (PictureMimeType.isHasVideo(selectList.get(0).getMimeType())) {
                        rlVideo.setVisibility(View.VISIBLE);
                        rvPhotoList.setVisibility(View.INVISIBLE);
                        //显示视频封面
                        ((App) this.getApplicationContext()).getAppComponent().imageLoader()
                                .loadImage(this.getApplicationContext(), selectList.get(0).getPath(), ivVideoPreview);
                        return;
                    }
                    // Image mode: the adapter now shows the new selection.
                    releaseCommunityAdapter.setNewData(selectList);
                    break;
            }

        }

    }

    @Override
    public void responseImagePath(boolean isSendSuccess, String key, String path) {
    }

    @Override
    public void responseImagePaths(boolean isSendSuccess, Map<String, String> pathMap) {
        // Joins every uploaded URL with @ and then drops the trailing separator; for example,
        // values a and b build a@b@, which becomes a@b, and then the post is submitted.
        if (isSendSuccess) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : pathMap.entrySet()) {
                String value = entry.getValue();
                sb.append(value);
                sb.append("@");
            }
            String s = sb.toString();
            img = s.substring(0, s.length() - 1);
            sendDate();
        } else {
            // On failure no post is sent, and img stays null as checkDate left it.
            SweetAlertUtil.error();
        }
    }

    @Override
    public void progressListener(int percent) {
        // Receives upload progress from the helper and shows it in the loading dialog that
        // uploadImage opened.
        SweetAlertUtil.setDialogProgress(percent);
    }
}
