/*
 * Plays a list of audio items through ProtectService and mirrors the player's state on screen. On
 * creation the activity starts the service with a MyPlayerListener. That listener reposts each
 * player callback on the EventBus under a tag, and the tagged subscribers here update the play
 * icon, seek bar and time labels. The service hands back a PlayerControlListener through the
 * "setPlayerControlListener" event; only then is the presenter asked for the list, and
 * setAdapterData passes the audio URLs to that controller. AudioDialog holds the list, and
 * dialogSelectPosition keeps the header, the dialog's highlighted row and the controller's playing
 * index in step.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerAudioFrequencyComPonent;
import com.eltetor.app.di.module.AudioFrequencyModule;
import com.eltetor.app.entity.AudioDialogBean;
import com.eltetor.app.entity.AudioInfo;
import com.eltetor.app.entity.Share;
import com.eltetor.app.mvp.contract.AudioFrequencyContract;
import com.eltetor.app.mvp.imp.PlayerControlListener;
import com.eltetor.app.mvp.imp.PlayerListener;
import com.eltetor.app.mvp.presenter.AudioFrequencyPresenter;
import com.eltetor.app.mvp.service.ProtectService;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.DateUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.SweetAlertUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.ShareNoCollectDialog;
import com.eltetor.app.view.dialog.AudioDialog;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Serves as the presenter's view, as the seek bar's listener and as the dialog's load-more
 * callback, so all three feed into the same playerPosition and adb state.
 */
public class AudioFrequencyActivity extends BaseActivity<AudioFrequencyPresenter> implements AudioFrequencyContract.View, SeekBar.OnSeekBarChangeListener, AudioDialog.LoadMore {


    //顶部图
    @BindView(R.id.audio_frequency_iv)
    ImageView topIv;
    //时间数字
    @BindView(R.id.audio_frequency_day)
    TextView dayTv;
    @BindView(R.id.audio_frequency_year)
    TextView yearTv;
    @BindView(R.id.audio_frequency_month_tv)
    TextView frequencyMonthTv;
    @BindView(R.id.audio_frequency_month)
    TextView monthTv;
    @BindView(R.id.audio_frequency_month_us)
    TextView monthUsTv;

    @BindView(R.id.audio_frequency_line)
    View line;
    @BindView(R.id.audio_frequency_comma)
    TextView comma;


    //文字内容
    @BindView(R.id.audio_frequency_content)
    TextView contentTv;

    //开始和结束时间
    @BindView(R.id.audio_frequency_start_time)
    TextView startTimeTv;
    @BindView(R.id.audio_frequency_end_time)
    TextView endTimeTv;

    @BindView(R.id.audio_frequency_seek_bar)
    SeekBar seekBar;


    //图片按钮
    @BindView(R.id.audio_frequency_previous_audio)
    ImageView previousAudio;
    @BindView(R.id.audio_frequency_start)
    ImageView audioStart;
    @BindView(R.id.audio_frequency_start1)
    ImageView audioStart1;
    @BindView(R.id.audio_frequency_next_audio)
    ImageView nextAudio;
    @BindView(R.id.audio_frequency_bottom)
    ImageView bottomBut;
    @BindView(R.id.audio_frequency_top_iv_layout)
    RelativeLayout topIvLayout;


    //弹出popWind
    private AudioDialog audioDialog;

    //播放控制
    private PlayerControlListener playerControlListener;
    /**
     * Set by the presenter through isPlayerFirst and isPlayerLast; these two flags decide whether
     * the previous and next buttons act or only show a toast.
     */
    private boolean isPlayerFirst;
    private boolean isPlayerLast;
    /**
     * True once an item with a non-empty audio URL is known, either from the intent or from the
     * first list that loads; it picks which branch setAdapterData takes.
     */
    boolean initDataIsNull;

    //播放中的position
    private int playerPosition = -1;
    /**
     * True while the user drags the seek bar, so that progress events do not move the thumb under
     * their finger.
     */
    private boolean isSeekBarTouch;
    //总时长
    private long duration;

    //广播
    private AudioBroadcastReceiver mHomeKeyReceiver = null;
    /**
     * Set by the system broadcast receiver and read by the delayed CLOSE_AUDIO check, which skips
     * its own pause when a Home, recent-apps, lock or screen-off event arrived in the meantime.
     */
    boolean isHaveBroadcast = false;
    //当前选择的数据
    private AudioDialogBean adb;

    /**
     * The bean travels as a Serializable extra under "adb", which is the key initIntentInfo reads
     * back.
     */
    public static void open(Activity con, AudioDialogBean adb) {
        Intent it = new Intent(con, AudioFrequencyActivity.class);
        it.putExtra("adb", adb);
        con.startActivity(it);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module bound to this view, which injects mPresenter before
        // initView and initData use it.
        DaggerAudioFrequencyComPonent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .audioFrequencyModule(new AudioFrequencyModule(this))
                .build()
                .inject(this);
    }

    /**
     * Registers on the EventBus so the tagged subscribers below receive the events that
     * MyPlayerListener posts once the service starts calling it.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        //开启Service
        initService();
        //注册
        EventBus.getDefault().register(this);
        return R.layout.audio_frequency_new_layout;
    }


    /**
     * The dialog must exist before initIntentInfo runs, because both initIntentInfo and
     * dialogSelectPosition call into audioDialog.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //弹出
        audioDialog = new AudioDialog(this);
        //加载更多的监听
        audioDialog.setLoadMore(this);
        seekBar.setOnSeekBarChangeListener(this);

        //获取传递来的数据
        initIntentInfo();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Header width is 611/720 of the window width, height is 9/16 of that width before
        // rounding, and top margin is 20/720; e.g. width 1080 gives 916 wide, 515 high and a 30
        // margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (MyApplication.windowWidth / 720f * 611), (int) (((MyApplication.windowWidth / 720f * 611) / 16) * 9));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0, (int) (MyApplication.windowWidth / 720f * 20), 0, 0);
        topIvLayout.setLayoutParams(layoutParams);
    }

    private void initService() {
        // The listener is kept in myPlayerListener until onDestroy clears it; the service's
        // callbacks reach this screen only through the events it posts.
        Intent intent = new Intent(getApplicationContext(), ProtectService.class);
        myPlayerListener = new MyPlayerListener();
        intent.putExtra("PlayerListener", myPlayerListener);
        startService(intent);
    }

    /**
     * A cast or read failure is caught and leaves adb null, which then counts the same as no data.
     */
    private void initIntentInfo() {
        AudioDialogBean adb = null;
        try {
            adb = (AudioDialogBean) getIntent().getSerializableExtra("adb");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Needs a non-null bean with a non-empty audio URL; otherwise nothing is selected yet and
        // the first loaded list supplies the starting item.
        initDataIsNull = (!(adb == null || TextUtils.isEmpty(adb.getAudio())));
        playerPosition = 0;
        if (initDataIsNull) {
            // Position 0 is selected and shown; if no controller has arrived yet, the play call
            // inside dialogSelectPosition is skipped and playback starts later in setAdapterData.
            dialogSelectPosition(adb, playerPosition);
            adb.setPlayer(true);
            audioDialog.initData(adb);
        }
    }


    @OnClick({R.id.audio_frequency_bottom, R.id.audio_frequency_previous_audio, R.id.audio_frequency_start1
            ,R.id.audio_frequency_next_audio, R.id.my_toolbar_back,R.id.mall_shopping_cart
    })
    public void onClick(View v) {
        // Repeated taps on the same view are filtered out here before any action runs.
        if (ClickViewUtil.avoidRepeatClick(v)) {
            switch (v.getId()) {
                case R.id.my_toolbar_back:
                    killMyself();
                    break;
                case R.id.audio_frequency_bottom:
                    //底部的按钮
                    audioDialog.show(this);
                    break;
                case R.id.mall_shopping_cart:
                    // Sharing needs a selected item with an id; the loading dialog opened here is
                    // dismissed in share() when the presenter answers.
                    if(adb != null && !TextUtils.isEmpty(adb.getId())){
                        mPresenter.getShare(adb.getId());
                        SweetAlertUtil.showLoading(this);
                    }
                    break;

                case R.id.audio_frequency_previous_audio:
                    //上一个
                    if (isPlayerFirst) {
                        ToastUtil.showShort("已经是第一条了");
                    } else {
                        // The controller moves first, and then the dialog is told which position
                        // it moved away from, so the list highlight follows the player.
                        if (playerControlListener != null) {
                            playerControlListener.playPreviousBinder();
                        }
                        audioDialog.setPreviousAudio(playerPosition);
                    }
                    break;
                case R.id.audio_frequency_next_audio:
                    //下一个
                    if (isPlayerLast) {
                        ToastUtil.showShort("已经是最后一条了");
                    } else {
                        // Mirrors the previous-button case: the controller advances, then the
                        // dialog updates from the current playerPosition.
                        if (playerControlListener != null) {
                            playerControlListener.playNextBinder();
                        }
                        audioDialog.setNextAudio(playerPosition);
                    }
                    break;
                case R.id.audio_frequency_start1:
                    //播放或暂停
                    if (playerControlListener != null) {
                        // Asks the controller to play or pause, then refreshes the dialog's marker
                        // for the current row; the icon changes later through the mMediaPlaying or
                        // mMediaPause events.
                        playerControlListener.playBinder();
                    }
                    audioDialog.setPlayerPosition(playerPosition);
                    break;
            }
        }

    }

    @Override
    public void share(Share b) {
        // Closes the loading dialog opened by the share button before showing the share sheet.
        SweetAlertUtil.dissmiss();
        ShareNoCollectDialog shareDialog = new ShareNoCollectDialog(this);
        shareDialog.setShare(b);
        shareDialog.show();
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

    /**
     * Stops the playback service, releases the dialog and finishes. It is reached from the toolbar
     * back button, the back key and onDestroy.
     */
    @Override
    public void killMyself() {
        //关闭播放服务
        Intent intent = new Intent(this, ProtectService.class);
        stopService(intent);
        audioDialog.onDestroy();
        finish();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeekBarTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Treats progress as a percentage of duration, dividing before multiplying; e.g. duration
        // 245000 at progress 40 gives 2450 × 40 = 98000.
        isSeekBarTouch = false;
        if (playerControlListener != null) {
            playerControlListener.playToBinder((int) (duration / 100 * seekBar.getProgress()));
        }
    }

    /**
     * Any Glide failure, for example on a view whose context is no longer valid, is printed and
     * ignored, so a missed icon update never crashes the screen.
     */
    public void setImage(Context context, int id, ImageView iv) {
        try {
            Glide.with(context).load(id).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Always targets the play/pause button audioStart1, so the player-state subscribers only pass
     * the resource.
     */
    public void setImage(int id) {
        try {
            Glide.with(this).load(id).into(audioStart1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the presenter with each loaded page; how the list reaches the controller depends
     * on whether an item was already known.
     */
    @Override
    public void setAdapterData(List<AudioDialogBean> list) {
        if (initDataIsNull) {
            // When the dialog still holds only the intent's item, that single URL, taken from the
            // adb field, is sent to the controller and played right away, before the loaded list
            // is handed on.
            List<AudioDialogBean> data = audioDialog.getData();
            if (!EmptyUtil.isEmpty(data)) {
                if (data.size() == 1) {
                    if (playerControlListener != null) {
                        List<String> list1 = new ArrayList<>();
                        list1.add(adb.getAudio());
                        playerControlListener.setUrls(list1);
                        //播放列表中只有一条时进行播放
                        playerControlListener.playBinder();
                    }
                }
            }
            audioDialog.setData(list);
            // The controller's URL list is then rebuilt from the list passed in, in the same order
            // as its items, so indexes match the dialog's positions.
            if (playerControlListener != null) {
                List<String> urls = new ArrayList<>();
                for (int x = 0; x < list.size(); x++) {
                    urls.add(list.get(x).getAudio());
                }
                playerControlListener.setUrls(urls);
            }
        } else {
            // With nothing known yet, the first item of a non-empty list becomes the selection and
            // starts playing; an empty or null list changes nothing here.
            if (list != null && list.size() > 0) {
                playerPosition = 0;
                AudioDialogBean adb = list.get(playerPosition);
                dialogSelectPosition(adb, playerPosition);
                adb.setPlayer(true);
                audioDialog.initData(list);
                if (playerControlListener != null) {
                    List<String> urls = new ArrayList<>();
                    for (int x = 0; x < list.size(); x++) {
                        urls.add(list.get(x).getAudio());
                    }
                    playerControlListener.setUrls(urls);
                    playerControlListener.playBinder();
                }
                // From here on, later pages take the first branch.
                initDataIsNull = true;
            }
        }
        // The date decorations are shown only while the dialog holds at least one item.
        List<AudioDialogBean> data = audioDialog.getData();
        if(data!=null && data.size()>0){
            frequencyMonthTv.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            comma.setVisibility(View.VISIBLE);
        }else{
            frequencyMonthTv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            comma.setVisibility(View.GONE);
        }
    }

    @Override
    public void isPlayerLast(boolean isPlayerLast) {
        // When set, the next button shows the _nodown icon and taps only show a toast.
        this.isPlayerLast = isPlayerLast;
        if (isPlayerLast) {
            nextAudio.setImageResource(R.mipmap.audio_frequency_next_audio_nodown);
        } else {
            nextAudio.setImageResource(R.mipmap.audio_frequency_next_audio);
        }
    }

    @Override
    public void isPlayerFirst(boolean isPlayerFirst) {
        this.isPlayerFirst = isPlayerFirst;
        if (isPlayerFirst) {
            previousAudio.setImageResource(R.mipmap.audio_frequency_previous_audio_nodown);
        } else {
            previousAudio.setImageResource(R.mipmap.audio_frequency_previous_audio);
        }
    }

    @Override
    public void dialogLoadMoreRequested() {
        // The dialog asks for more rows; the presenter's answer comes back through setAdapterData.
        mPresenter.loadMoreList();
    }

    @Override
    public void dialogSelectPosition(AudioDialogBean adb, int playerPosition) {
        this.adb = adb;
        if (adb != null && adb.getCreateFlag()!=0L) {
            long longTime = adb.getCreateFlag();
            // createFlag is in seconds and is widened to milliseconds as a long, e.g. 1500000000
            // becomes 1500000000000.
            longTime = longTime * 1000;
            // Indexes 0, 1 and 2 are used as year, month and day by the views they fill.
            int[] times = DateUtil.getTimes(longTime);
            dayTv.setText(String.valueOf(times[2]));
            yearTv.setText(String.valueOf(times[0]));
            monthUsTv.setText(DateUtil.getMonth(String.valueOf(times[1]), false));
            monthTv.setText(DateUtil.getNumFormatCh(times[1]));
            contentTv.setText(adb.getTitle());
            if (TextUtils.isEmpty(adb.getAimg())) {
                // A blank image is normalised to an empty string before loading, and the
                // placeholder and error drawables cover a missing or failed image.
                adb.setAimg("");
            }
            try {
                Glide.with(topIv).asBitmap().load(adb.getAimg()).apply(new RequestOptions().placeholder(R.mipmap.audio_player_default).error(R.mipmap.audio_player_default)).into(topIv);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Must run before playerPosition is reassigned, so the dialog clears the marker on the
            // old row and then sets it on the new one.
            audioDialog.setStopPosition(this.playerPosition);
            this.playerPosition = playerPosition;
            audioDialog.setPlayerPosition(this.playerPosition);
            //有音频地址时播放选中的位置
            if (!TextUtils.isEmpty(adb.getAudio())) {
                if (playerControlListener != null) {
                    // Only items with an audio URL are played; others just change the header and
                    // the highlight.
                    playerControlListener.playPositionBinder(this.playerPosition);
                }
            }

            frequencyMonthTv.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            comma.setVisibility(View.VISIBLE);
        } else {
            dayTv.setText("");
            yearTv.setText("");
            monthUsTv.setText("");
            monthTv.setText("");
            contentTv.setText("");
            frequencyMonthTv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            comma.setVisibility(View.GONE);
        }
    }

    /**
     * Receives plain String events; the two messages handled here pause playback differently.
     */
    @org.simple.eventbus.Subscriber
     public void close(String msg){
        if (msg.equals("CLOSE_AUDIO")){
            //延迟检查，若期间收到系统广播（Home键、锁屏等）则不暂停
            new Handler().postDelayed(() -> {
                if (!isHaveBroadcast) {
                    setImage( AudioFrequencyActivity.this,R.mipmap.audio_frequency_stop,audioStart1);
                    if (playerControlListener != null) {
                        playerControlListener.playPauseBinder();
                    }
                }
                isHaveBroadcast = false;
            },1000);
        }
        if (msg.equals("GO_ON_RED_ENVE_LOPES_CAMPAIGN")) {
            // This message pauses immediately, with no broadcast check.
            setImage( AudioFrequencyActivity.this,R.mipmap.audio_frequency_stop,audioStart1);
            if (playerControlListener != null) {
                playerControlListener.playPauseBinder();
            }
        }
    }






    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the screen and stops the service, then still lets the default handling
            // run.
            killMyself();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The receiver and EventBus registrations taken in onResume and initView are released
        // here.
        unregisterHomeKeyReceiver(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        //解除播放监听
        if (playerControlListener != null) {
            // Detaches this screen's listener from the controller and drops both references, so
            // the service no longer holds them.
            playerControlListener.setPlayerListener(null);
            playerControlListener = null;
        }
        if (myPlayerListener != null) {
            myPlayerListener = null;
        }
        //关闭播放服务
        killMyself();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume; registerHomeKeyReceiver returns early once a receiver
        // exists.
        registerHomeKeyReceiver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    //系统提供的广播接收者，从该接收者内部获取到当前的点击回调
    public class AudioBroadcastReceiver extends BroadcastReceiver {
        /**
         * 系统广播中原因字段的key
         */
        private final String SYSTEM_DIALOG_REASON_KEY = "reason";
        // 长按Home键 或者 activity切换键
        private final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        // 按 Home键
        private final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        // 锁屏
        private final String SYSTEM_DIALOG_REASON_LOCK = "lock";
        // 长按Home键
        private final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
        /**
         * Has the same value as SYSTEM_DIALOG_REASON_RECENT_APPS.
         */
        private final String SYSTEM_DIALOG_REASON_RECENTAPPS = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            assert action != null;
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                isHaveBroadcast = true;
            } else if (action.equals(android.content.Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    // Home键点击事件
                    isHaveBroadcast = true;
                    setImage( AudioFrequencyActivity.this,R.mipmap.audio_frequency_stop,audioStart1);
                    if (playerControlListener != null) {
                        playerControlListener.playPauseBinder();
                    }
                } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    // 最近任务切换
                    isHaveBroadcast = true;
                    setImage( AudioFrequencyActivity.this,R.mipmap.audio_frequency_stop,audioStart1);
                    if (playerControlListener != null) {
                        playerControlListener.playPauseBinder();
                    }
                } else if (SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {

                    isHaveBroadcast = true;
                } else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {

                    isHaveBroadcast = true;
                    setImage( AudioFrequencyActivity.this,R.mipmap.audio_frequency_stop,audioStart1);
                    if (playerControlListener != null) {
                        playerControlListener.playPauseBinder();
                    }
                } else if (SYSTEM_DIALOG_REASON_RECENTAPPS.equals(reason)) {

                    isHaveBroadcast = true;
                    setImage( AudioFrequencyActivity.this,R.mipmap.audio_frequency_stop,audioStart1);
                    if (playerControlListener != null) {
                        playerControlListener.playPauseBinder();
                    }
                }
            }

        }
    }


    private MyPlayerListener myPlayerListener;

    /**
     * Listens for both close-system-dialogs and screen-off; the reason extra tells the dialog
     * cases apart.
     */
    private void registerHomeKeyReceiver(Context context) {
        // 已注册时不再重复注册，避免泄漏旧的接收者
        if (mHomeKeyReceiver != null) {
            return;
        }
        mHomeKeyReceiver = new AudioBroadcastReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        homeFilter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    /**
     * Does nothing if no receiver was ever registered.
     */
    private void unregisterHomeKeyReceiver(Context context) {
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    /**
     * A request from elsewhere to pause: it changes the icon and also tells the controller to
     * pause.
     */
    @Subscriber(tag = "goToXXXmMediaPause")
    private void goToXXXmMediaPause(AudioInfo audioInfo) {
        setImage(R.mipmap.audio_frequency_stop);
        if (playerControlListener != null) {
            playerControlListener.playPauseBinder();
        }
    }

    /**
     * Raised by the service after it has paused, so only the icon changes here.
     */
    @Subscriber(tag = "mMediaPause")
    private void mMediaPause(AudioInfo audioInfo) {
        setImage(R.mipmap.audio_frequency_stop);
    }


    /**
     * Shows the loading icon while the player buffers.
     */
    @Subscriber(tag = "mMediaLoading")
    public void mMediaLoading(AudioInfo audioInfo) {
        setImage(R.mipmap.audio_frequency_load);
    }

    @Subscriber(tag = "mMediaStop")
    public void mMediaStop(AudioInfo audioInfo) {
        Log.e("progress", "停止");
        setImage(R.mipmap.audio_frequency_stop);
    }

    @Subscriber(tag = "mMediaPlaying")
    public void mMediaPlaying(AudioInfo audioInfo) {
        setImage(R.mipmap.audio_frequency_start);
    }

    /**
     * 播放进度
     *
     * @param audioInfo
     */
    @Subscriber(tag = "mMediaPlayerProgress")
    public void mMediaPlayerProgress(AudioInfo audioInfo) {
        // The thumb follows the percentage the service reports, except while the user is dragging
        // it.
        if (!isSeekBarTouch) {
            seekBar.setProgress(audioInfo.getPlayerProgress());
        }
    }

    /**
     * 缓存进度
     *
     * @param audioInfo
     */
    @Subscriber(tag = "mMediaPlayerLoadProgress")
    public void mMediaPlayerLoadProgress(AudioInfo audioInfo) {
        // Shows how much has buffered as the seek bar's secondary progress.
        seekBar.setSecondaryProgress(audioInfo.getLoadProgress());
    }


    @Subscriber(tag = "setTime")
    public void setTime(AudioInfo audioInfo) {
        // duration is kept for converting seek bar percentages back into a position in
        // onStopTrackingTouch.
        duration = audioInfo.getDuration();
        startTimeTv.setText(audioInfo.getChangeTime());
        endTimeTv.setText(audioInfo.getTime());
    }


    /**
     * Being static, it holds no reference to the activity; it reaches the screen only by posting
     * AudioInfo objects under tags that match the subscribers in this class.
     */
    public static class MyPlayerListener implements PlayerListener {
        @Override
        public void mMediaLoading() {
            Log.e("progress", "加载中");
            EventBus.getDefault().post(new AudioInfo(), "mMediaLoading");
        }

        @Override
        public void mMediaPause() {
            Log.e("progress", "暂停");
            EventBus.getDefault().post(new AudioInfo(), "mMediaPause");
        }

        @Override
        public void mMediaStop() {
            Log.e("progress", "停止");
            EventBus.getDefault().post(new AudioInfo(), "mMediaStop");
        }

        @Override
        public void mMediaNext() {
            EventBus.getDefault().post(new AudioInfo(), "mMediaNext");
        }

        @Override
        public void mMediaPlaying(String playUrl, int playerPosition) {
            Log.e("progress", "播放中 playUrl = " + playUrl);
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setPlayerPosition(playerPosition);
            EventBus.getDefault().post(audioInfo, "mMediaPlaying");
        }

        @Override
        public void mMediaPlayerProgress(long progress, int playerProgress) {
            Log.e("progress", "播放的进度 = " + progress + "      百分比进度 = " + playerProgress);
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setProgress(progress);
            audioInfo.setPlayerProgress(playerProgress);
            EventBus.getDefault().post(audioInfo, "mMediaPlayerProgress");
        }

        @Override
        public void mMediaPlayerLoadProgress(int loadProgress) {
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setLoadProgress(loadProgress);
            EventBus.getDefault().post(audioInfo, "mMediaPlayerLoadProgress");
        }

        @Override
        public void setTime(String changeTime, String time, long duration) {
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setChangeTime(changeTime);
            audioInfo.setTime(time);
            audioInfo.setDuration(duration);
            EventBus.getDefault().post(audioInfo, "setTime");
        }

        @Override
        public void setPlayerControlListener(PlayerControlListener playerControlListener) {
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setPlayerControlListener(playerControlListener);
            EventBus.getDefault().post(audioInfo, "setPlayerControlListener");
        }
    }

    @Subscriber(tag = "setPlayerControlListener")
    private void setPlayerControlListener(AudioInfo audioInfo) {
        // The list is requested only after a controller exists, so setAdapterData can always pass
        // URLs to it and start playback.
        playerControlListener = audioInfo.getPlayerControlListener();
        //拿到播放控制后加载列表
        mPresenter.initList();
    }

    @Subscriber(tag = "mMediaNext")
    private void mMediaNext(AudioInfo audioInfo) {
        if (playerControlListener != null) {
            playerControlListener.playNextBinder();
        }
        audioDialog.setNextAudio(playerPosition);
        if (isPlayerLast) {
            ToastUtil.showShort("已经是最后一条了");
        }
    }

}
