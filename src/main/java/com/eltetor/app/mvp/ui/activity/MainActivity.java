/*
 * Runs a news screen that holds eight content pages in a ViewPager, paired with a horizontal
 * RecyclerView tab strip and a sliding side menu for account, favourites, reading history, search,
 * feedback and settings. initData restores the page fragments or creates them. It loads a locally
 * saved user, starts push and then stops it again when the "pushChecked" preference is false, and
 * builds the pager before calling initView. initView wires the menu and keeps the strip selection
 * and the pager page in step through the shared lastPosition index. onResume and the EventBus
 * handler setUserInfo both fill the menu's name and avatar views, so setMenu must have run before
 * either one. The back key exits only on a second press within two seconds.
 */
package com.eltetor.app.mvp.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.JPushManager;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.entity.Buttom;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.ui.adapter.ButtomAdapter;
import com.eltetor.app.mvp.ui.adapter.ViewPagerAdapter;
import com.eltetor.app.mvp.ui.fragment.RecommendNewsFragment;
import com.eltetor.app.mvp.ui.fragment.TabNewsFragment;
import com.eltetor.app.mvp.ui.fragment.VideoFragment;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.SpUtil;
import com.eltetor.app.view.CircleImageView;
import com.eltetor.app.view.ScrollSpeedLinearLayoutManger;
import com.eltetor.app.view.slidingmenu.lib.SlidingMenu;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Deprecated

public class MainActivity extends BaseActivity {
    /**
     * Page index for which setPageSelectedPosition last scrolled the strip. It is compared with
     * the new position to tell a forward move from a backward one, and it changes only when a
     * scroll is issued.
     */
    int oldSelectedPosition;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    private ButtomAdapter buttomAdapter;
    private List<Integer> normalList, downList;
    @BindView(R.id.main_activity_layout)
    RelativeLayout activityLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.prompt_iv)
    ImageView promptIv;
    /**
     * Static so that the static openMenu can reach it without an instance. Each setMenu call
     * replaces it with a new SlidingMenu attached to that activity.
     */
    private static SlidingMenu menu;
    private TextView tv_login;
    private CircleImageView iv_head;
    private FragmentManager supportFragmentManager;
    private Fragment currentFragment;
    private TabNewsFragment tabNewsCaijingFragment;
    private TabNewsFragment tabNewsSiluFragment;
    private TabNewsFragment tabNewsHumanityFragment;
    private VideoFragment tabVideoFragment;
    private TabNewsFragment tabNewsLifeFragment;
    private TabNewsFragment tabNewsMilitaryScienceFragment;
    private RecommendNewsFragment tabNewsRecommendFragment;
    private TabNewsFragment tabNewsCityFragment;
    private ArrayList<Fragment> mFragementList;
    /**
     * Fragment-manager tags, indexed like mFragementList. The restore branch of initData looks
     * fragments up by these tags, and switchPage adds them under FRAGMENT_TAG[position], so this
     * order must match the order of the list. Entries 1–3 and 5–7 are also the arguments passed to
     * the matching TabNewsFragment.newInstance calls.
     */
    private String[] FRAGMENT_TAG = {"9258269deede4f2d9171aea96ae3de5a", "20fab8fc4faa4b04aed08468a4e7af45", "52a69ac64ba94f229e19034d628594ee", "084f0dda6368492aa1c3ae9dd56d4f6b",
            "TAB_VIDEO", "ccbb1182e8244adcac5e731c85896f65", "9a4f85ffa41f4946adaa0eaa0de3d762", "8747bd4e9d4b44e59a2423287ce057c7"};
    private static Context mContext;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This runs first and already uses the bound promptIv, so the views must be bound before
        // initData is called.
        isShowPrompt();

        supportFragmentManager = getSupportFragmentManager();
        mContext=this;
        //        检查是否保存了fragment
        if (savedInstanceState != null) {
            // 因为之前内存吃紧,被系统回收了,现在重新获取一下
            tabNewsRecommendFragment = (RecommendNewsFragment) supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[0]);
            // After the activity is recreated, the fragment manager already holds the old
            // fragments under these tags. Reusing them avoids attaching duplicates.
            // findFragmentByTag returns null for any tag that was never added.
            tabNewsCaijingFragment = (TabNewsFragment) supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[1]);
            tabNewsSiluFragment = (TabNewsFragment) supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[2]);
            tabNewsHumanityFragment = (TabNewsFragment) supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[3]);
            tabVideoFragment = (VideoFragment) supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[4]);
            tabNewsLifeFragment = (TabNewsFragment) supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[5]);
            tabNewsMilitaryScienceFragment = (TabNewsFragment) supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[6]);
            tabNewsCityFragment = (TabNewsFragment) supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[7]);
        } else {

            // 创建新的fragment
            tabNewsRecommendFragment = RecommendNewsFragment.newInstance();
            tabNewsCaijingFragment = TabNewsFragment.newInstance("20fab8fc4faa4b04aed08468a4e7af45");
            tabNewsSiluFragment = TabNewsFragment.newInstance("52a69ac64ba94f229e19034d628594ee");
            tabNewsHumanityFragment = TabNewsFragment.newInstance("084f0dda6368492aa1c3ae9dd56d4f6b");
            tabVideoFragment = new VideoFragment();
            tabNewsLifeFragment = TabNewsFragment.newInstance("ccbb1182e8244adcac5e731c85896f65");
            tabNewsMilitaryScienceFragment = TabNewsFragment.newInstance("9a4f85ffa41f4946adaa0eaa0de3d762");
            tabNewsCityFragment = TabNewsFragment.newInstance("8747bd4e9d4b44e59a2423287ce057c7");
            // currentFragment is assigned only on this fresh-creation branch.
            currentFragment = tabNewsRecommendFragment; //记录当前的fragment
        }

        // Loads the stored user into UserData before onResume reads it for the menu header.
        if (UserData.getInstance().isLocalLogin()) {
            UserData.getInstance().loadLocalUser();
        }

        JPushManager.newInstence(this).initJPush(); //启动极光推送

        // Push is always initialised first and then stopped when the preference is false, so this
        // order must stay as it is.
        boolean pushChecked = SpUtil.getInstance(this)
                .getBoolean("pushChecked");

        if (!pushChecked) {
            JPushManager.newInstence(this).stopJPush(); //停止极光推送
        }

        if (mFragementList == null) {
            mFragementList = new ArrayList<>();
        }


        // The order of these adds sets the page indices: 0 is the recommend page, whose index the
        // click handler casts to RecommendNewsFragment, and 4 is the video page, which
        // onPageSelected treats specially.
        mFragementList.add(tabNewsRecommendFragment);
        mFragementList.add(tabNewsCaijingFragment);
        mFragementList.add(tabNewsSiluFragment);
        mFragementList.add(tabNewsHumanityFragment);
        mFragementList.add(tabVideoFragment);

        mFragementList.add(tabNewsLifeFragment);
        mFragementList.add(tabNewsMilitaryScienceFragment);
        mFragementList.add(tabNewsCityFragment);

        final ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragementList, getBaseContext());
        mViewPager.setAdapter(viewPagerAdapter);
        // Keeps three pages on each side of the current one alive. For example, while on page 4,
        // pages 1 to 7 are retained.
        mViewPager.setOffscreenPageLimit(3);


        // Runs after the adapter is set, because the listeners registered in initView call
        // mViewPager.setCurrentItem and read the adapter data.
        initView();
    }



    /**
     * Receives User objects posted on the simple EventBus. The name is always overwritten (with
     * empty text when it is blank), but the avatar changes only when a head URL is present, so the
     * old image stays otherwise. tv_login and iv_head come from setMenu.
     */
    @Subscriber
    public void  setUserInfo(User user){
        if (!EmptyUtil.isEmpty(user.getCname())){

            tv_login.setText(user.getCname());
        }else {

            tv_login.setText("");
        }
        if(!EmptyUtil.isEmpty(user.getUserHead())){

            ((App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this, user.getUserHead(), iv_head, true);
        }
    }

    /**
     * Scrolls the tab strip after a selection. It reads lastPosition, which both callers have
     * already set to position. Moving forward past the first visible item, with 8 items and
     * lastPosition 3, gives a target of 7 because 3 is not above 6. Moving backward to 5 scrolls
     * to 3, and moving back to 1 or 0 scrolls to 0. With any layout manager that is not a
     * LinearLayoutManager, nothing happens.
     */
    private void setPageSelectedPosition(int position) {

        int showSelectedPosition = 0;
        RecyclerView.LayoutManager layoutManager = mRecycleView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            int firstItemPosition = linearManager.findFirstVisibleItemPosition();
            if (lastPosition > firstItemPosition && oldSelectedPosition <= position) {
                int lastItemPosition = linearManager.findLastVisibleItemPosition();
                if (lastPosition >= lastItemPosition || oldSelectedPosition < position) {
                    if (lastPosition > buttomAdapter.getData().size() - 2) {
                        if (lastPosition + 1 > buttomAdapter.getData().size() - 1) {
                            showSelectedPosition = buttomAdapter.getData().size() - 1;
                        } else {
                            showSelectedPosition = lastPosition + 1;
                        }
                    } else {
                        showSelectedPosition = buttomAdapter.getData().size() - 1;
                    }
                    mRecycleView.smoothScrollToPosition(showSelectedPosition);
                    oldSelectedPosition = position;
                }
            } else {
                if (lastPosition > 1 && lastPosition - 2 >= 0) {
                    showSelectedPosition = lastPosition - 2;
                }
                mRecycleView.smoothScrollToPosition(showSelectedPosition);
                oldSelectedPosition = position;
            }
        }
    }

    /**
     * Creates the data list that backs the tab strip; on each call it also replaces downList with
     * a new empty list.
     */
    private List<Buttom> getData() {
        downList = new ArrayList<>();
        final List<Buttom> list =new ArrayList<>();
        return list;
    }

    /**
     * Index of the selected tab and page. It is shared by the click handler, the page listener and
     * setPageSelectedPosition, and starts at 0 to match the recommend page.
     */
    private int lastPosition = 0;

    public void initView() {
        setMenu();
        mRecycleView.setLayoutManager(new ScrollSpeedLinearLayoutManger(this, 2.5f));
        // With no item animator, the notifyItemChanged calls made on selection redraw the items
        // without a change animation.
        mRecycleView.setItemAnimator(null);
        buttomAdapter = new ButtomAdapter(getData(), this);
        mRecycleView.setAdapter(buttomAdapter);
        oldSelectedPosition = 0;

        buttomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the tab that is already selected does nothing except on index 0, where
                // the recommend page is asked to scroll to the top.
                if (position == lastPosition) {
                    if (position == 0) {
                        RecommendNewsFragment fragment = (RecommendNewsFragment) mFragementList.get(position);
                        fragment.onTop();
                    }
                } else {
                    ((Buttom) adapter.getData().get(position)).setSelect(true);
                    ((Buttom) adapter.getData().get(lastPosition)).setSelect(false);
                    adapter.notifyItemChanged(position);
                    adapter.notifyItemChanged(lastPosition);
                    // lastPosition is updated before setCurrentItem. The onPageSelected callback
                    // that follows therefore clears and then sets the same item, which ends up
                    // selected, and runs setPageSelectedPosition a second time.
                    lastPosition = position;
                    mViewPager.setCurrentItem(position);
                    setPageSelectedPosition(position);
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than the video page at index 4 stops all JZVideoPlayer playback.
                if (position != 4) {
                    JZVideoPlayer.releaseAllVideos();
                }
                ((Buttom) buttomAdapter.getData().get(lastPosition)).setSelect(false);
                ((Buttom) buttomAdapter.getData().get(position)).setSelect(true);
                lastPosition = position;
                buttomAdapter.notifyDataSetChanged();
                setPageSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

    }

    @Override
    protected void onResume() {

        // This refreshes the header every time the screen returns. It relies on tv_login and
        // iv_head, which setMenu creates during initData.
        if(UserData.getInstance().isLogin()){
            User user=UserData.getInstance().getUser();
            if (!EmptyUtil.isEmpty(user.getCname())){

                tv_login.setText(user.getCname());
            }else {

                tv_login.setText("");
            }
            if(!EmptyUtil.isEmpty(user.getUserHead())){

                Glide.with(this).load(user.getUserHead()).into(iv_head);
            }
        }else {

            tv_login.setText("登陆/注册");
            // Logged-out state: default prompt text and the placeholder avatar.
            iv_head.setImageDrawable(getResources().getDrawable(R.mipmap.ic_head_portrait));
        }
        super.onResume();
    }

    /**
     * Description:设置侧滑菜单
     */
    private void setMenu() {

        float menuWidthPercent =0.75625f;
        // Menu width is a fraction of the screen width. With a windowWidth of 1080 it is 816.75,
        // and the int cast below turns that into 816.
        final float menuWidth = MyApplication.windowWidth * menuWidthPercent;
        menu = new SlidingMenu(MainActivity.this);
        menu.setBackgroundColor(Color.WHITE);
        menu.setMode(0);
        //设置菜单拉出触发的位置
        menu.setTouchModeAbove(2);
        //设置滑动菜单的宽度
        menu.setBehindWidth((int) menuWidth);
        //设置滑动菜单阴影的宽度
        menu.setShadowWidth(100);

        // 菜单拉出时缩小上层内容
        menu.setAboveCanvasTransformer((canvas, percentOpen) -> {
            // Scales the content from 1.0 when the menu is closed down to 0.893 when it is fully
            // open, and to 0.9465 when half open. The pivot is at x 0 and half the height, so the
            // content shrinks toward its left edge.
            float f = 1.0f - 0.107f * percentOpen;
            canvas.scale(f, f, 0, canvas.getHeight() / 2);
            LogUtils.debugInfo("menu滑动了");
        });

        menu.setFadeDegree(0.35f);
        menu.attachToActivity(MainActivity.this, 1);
        menu.setMenu(R.layout.layout_sliding_menu);
        // These views exist only in the menu layout set just above, so the lookups must come after
        // setMenu(R.layout...).
        tv_login = (TextView) menu.getMenu().findViewById(R.id.tv_login);
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                login();
            }
        });
        iv_head = (CircleImageView) menu.getMenu().findViewById(R.id.iv_head);
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                login();
            }
        });
        menu.getMenu().findViewById(R.id.tv_my_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UserData.getInstance().isLogin(true)){
                    MyCollectActivity.open(MainActivity.this);
                }

            }
        });

        menu.getMenu().findViewById(R.id.tv_read_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UserData.getInstance().isLogin(true)) {

                    ReadRecordActivity.open(MainActivity.this);

                }

            }
        });

        menu.getMenu().findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens search only when avoidRepeatClick accepts the click.
                if (ClickViewUtil.avoidRepeatClick(v))
                    SearchActivity.open(MainActivity.this);
            }
        });

        menu.getMenu().findViewById(R.id.tv_complaint_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ComplaintFeedbackActivity.open(MainActivity.this);
            }
        });

        menu.getMenu().findViewById(R.id.tv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SettingActivity.open(MainActivity.this);
            }
        });
    }

    /**
     * Calls onResume directly to refresh the header from UserData, then opens the account screen
     * only when isLogin(true) returns true.
     */
    private void login() {

        onResume();
        if (UserData.getInstance().isLogin(true))

            NewAccountActivity.open(MainActivity.this);
    }

    /**
     * Description:当子页面是fragment 需要用到这种切换方式
     *
     * @param position
     */

    private void switchPage(int position) {
        // Fragment-based page switching inside llContainer, as an alternative to the pager.
        // Choosing the fragment already shown does nothing. A fragment shown for the first time is
        // added under FRAGMENT_TAG[position], so the restore branch can find it later.
        Fragment to = mFragementList.get(position);// 获取即将要显示的fragment
        if (to != currentFragment) {
            // Stops any video playback before the visible page changes.
            JZVideoPlayer.releaseAllVideos();

            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            if (!to.isAdded()) {
                fragmentTransaction.add(R.id.llContainer, to, FRAGMENT_TAG[position]);
                //添加到父容器里
            }

            fragmentTransaction.hide(currentFragment);
            fragmentTransaction.show(to);//显示即将要显示的
            // commitAllowingStateLoss does not throw when the activity state is already saved, but
            // in that case this change can be lost on restore.
            fragmentTransaction.commitAllowingStateLoss(); //提交事务,允许状态丢失
            currentFragment = to;

        }
    }





    public static void openMenu() {
        // Does nothing when EmptyUtil reports the menu as empty, for example before any
        // MainActivity has run setMenu.
        if (!EmptyUtil.isEmpty(menu))
            menu.showMenu();
        
    }

    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // super is not called, so the default back behaviour is skipped and exit() alone
            // decides what happens.
            exit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // A first press at time t shows the hint and records t. A second press at t+1500 ms
        // finishes the activity and ends the process, while a press at t+2500 ms shows the hint
        // again and restarts the two-second window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * 用于判断引导页是否显示
     */
    public void isShowPrompt(){
        // The "isShowPrompt" flag in the "WELCOMETAG" preferences is written as true as soon as
        // the overlay is shown, not when it is tapped. The overlay therefore appears only on the
        // first launch, even if it is never dismissed.
        SharedPreferences pref = getSharedPreferences("WELCOMETAG", Context.MODE_PRIVATE);
        boolean isShowPrompt = pref.getBoolean("isShowPrompt", false);
        if(!isShowPrompt){
            promptIv.setVisibility(View.VISIBLE);
            SharedPreferences.Editor edit = pref.edit();
            edit.putBoolean("isShowPrompt",true);
            edit.apply();
            promptIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptIv.setVisibility(View.GONE);
                }
            });
        }
    }
}
