/*
 * Runs the main screen: a three-tab FragmentTabHost inside a DrawerLayout whose drawer shows the
 * personal-center panel. onCreate wires the views, shows the logged-in or logged-out panel from
 * the UserDTO held by UserHelper, registers with UserInfoChaLisManager for login and profile
 * changes, and starts a Umeng update check whose result waits in the response field for the update
 * item. Opening the drawer, or a login event, calls loadData, which requests profile info through
 * CommonUser; finishCallBack stores the reply in UserHelper, and onMyInfoDTOChanged redraws the
 * name and badges. onDestroy removes the listener that onCreate added.
 */
package com.valrevan.ebao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.valrevan.app.user.CommonUser;
import cn.valrevan.app.user.UserParamsHelper;
import cn.valrevan.app.user.UserConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.fragment.ConvenienPeopleFragment;
import com.valrevan.ebao.fragment.HallFragment;
import com.valrevan.ebao.fragment.IndexFragment;
import com.valrevan.ebao.login.activity.LoginActivity;
import com.valrevan.ebao.personal.activity.AboutActivity;
import com.valrevan.ebao.personal.activity.AccountManagementActivity;
import com.valrevan.ebao.personal.activity.MessageListActivity;
import com.valrevan.ebao.personal.activity.MineEvaluateActivity;
import com.valrevan.ebao.personal.activity.SettingActivity;
import com.valrevan.ebao.personal.listener.OnArticleSelectedListener;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.ActivityHelper;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.support.UserInfoChaLisManager;
import com.valrevan.ebao.support.UserInfoChangeListener;
import com.valrevan.ebao.util.AppUtils;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao123.std.personal.dto.UserDTO;
import com.valrevan.ebao123.std.personalcCenter.dto.MyInfoDTO;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 主界面
 * 
 */
public class HomeActivity extends BaseActivity implements OnArticleSelectedListener, View.OnClickListener, UmengUpdateListener, UserInfoChangeListener {

    /**
     * fragmentArray, mImageViewArray and mTextviewArray are parallel: index i gives tab i's
     * fragment, icon and label, and the label is also the tab tag. initView loops over
     * fragmentArray.length and indexes the other two, so all three must keep the same length.
     */
    @SuppressWarnings("rawtypes")
    private Class fragmentArray[] = { IndexFragment.class, HallFragment.class, ConvenienPeopleFragment.class };
    private int mImageViewArray[] = {R.drawable.tab_home, R.drawable.tab_hall, R.drawable.tab_convenience};
    private String mTextviewArray[] = {"首页", "大厅", "便民"};

    private LayoutInflater layoutInflater;

    @SuppressWarnings("deprecation")
    private FragmentTabHost mTabHost;
    private DrawerLayout drawerLayout;

    private Button btn_login;

    private View unlogin_lay;
    private View login_lay;

    private TextView tv_mes_num;
    private TextView tv_appr_num;
    private TextView tex_username;
    private TextView versionTv;

    private View layout_setting;
    private View layout_about;

    private View layout_message;// 我的消息
    private View layout_appraise;// 我的评价

    /**
     * Holds the last update result that was reported as available and not ignored; it stays null
     * until onUpdateReturned sees status 0, and actionUpdate treats null as already up to date.
     */
    private UpdateResponse response;
    
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast, because the current time minus 0 is far above 2000.
     */
    private long mExitTime;
    /**
     * Copied from the current UserDTO on each loadData call and used to build the profile request
     * parameters.
     */
    private String userId;
    private String pMiId;

    private CommonUser commonUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dralay_personal_center);
        // initView must run before initUserLoginState, because that method toggles login_lay and
        // unlogin_lay, which are only looked up in initView.
        initView();
        UserDTO mDto = UserHelper.getInstance().getUserDTO();
        initUserLoginState(mDto);
        UserInfoChaLisManager.getInstance().addListener(this);
        UmengUpdateAgent.setDefault();
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        // Auto popup is off, so the check only reports to onUpdateReturned, and the dialog appears
        // only when the user taps the update item.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(this);
        UmengUpdateAgent.update(this);
    }
    
    @Override
    protected void onDestroy() {
        UserInfoChaLisManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Does nothing when no user is logged in. Otherwise it reads the id and MiId, registers this
     * activity for CommonUser callbacks, and sends the profile request, whose reply arrives in
     * finishCallBack tagged GET_MY_USER_INFO.
     */
    public void loadData() {
        if (UserHelper.getInstance().getUserDTO() != null) {
            userId = UserHelper.getInstance().getUserDTO().getId();
            pMiId = UserHelper.getInstance().getUserDTO().getMiId();
            commonUser = CommonUser.getCommonUser();
            commonUser.addListener(this);
            commonUser.getMyUserInfo(UserParamsHelper.getMyUserInfoParams(userId, pMiId));
        }
    }
    
    @Override
    public void onStartCallBack(String tag, String... others){

    }
    
    @Override
    public void finishCallBack(String tag, String resultCode, Object myObject, String... others) {
        // Only a successful GET_MY_USER_INFO reply is handled. Other tags and result codes are
        // ignored, and the payload is cast to MyInfoDTO before being stored in UserHelper.
        if (UserConfig.GET_MY_USER_INFO.equals(tag)) {
            if (CodeConst.SUCCESS.equals(resultCode)) {
                MyInfoDTO myInfoDTO = (MyInfoDTO) myObject;
                UserHelper.getInstance().setMyInfoDTO(myInfoDTO);
            }
        }
    }

    private void initUserLoginState(UserDTO mDto) {
        // A null DTO means no user is logged in, so the drawer shows the login panel instead of
        // the account header.
        if (mDto != null) {
            unlogin_lay.setVisibility(View.GONE);
            login_lay.setVisibility(View.VISIBLE);
        } else {
            login_lay.setVisibility(View.GONE);
            unlogin_lay.setVisibility(View.VISIBLE);

        }
    }
    
    /**
     * 更新我的信息页面
     * 
     * @param myInfoDTO
     */
    private void changeMyinfoDto(MyInfoDTO myInfoDTO) {
        // The display name falls back in order from name to real_name to phone_no, and then to
        // user_name even if that is empty. For example, an empty name with real_name "Li" shows
        // "Li".
        if (!TextUtils.isEmpty(myInfoDTO.getName())) {
            tex_username.setText(myInfoDTO.getName());
        } else if (!TextUtils.isEmpty(myInfoDTO.getReal_name())) {
            tex_username.setText(myInfoDTO.getReal_name());
        } else if (!TextUtils.isEmpty(myInfoDTO.getPhone_no())) {
            tex_username.setText(myInfoDTO.getPhone_no());
        } else {
            tex_username.setText(myInfoDTO.getUser_name());
        }

        // The badge is hidden when the count is empty or exactly "0", and the count must otherwise
        // be a decimal integer string. Values above 99 are capped: "150" shows "99+" plus the
        // message suffix, while "5" shows "5" plus the suffix.
        if ( !TextUtils.isEmpty(myInfoDTO.getMsg_count()) && !myInfoDTO.getMsg_count().equals("0")) {
            tv_mes_num.setVisibility(View.VISIBLE);
            int msg_num = Integer.valueOf(myInfoDTO.getMsg_count());
            if(msg_num>99) {
                tv_mes_num.setText("99+" + getString(R.string.meessage_num));
            }else {
                tv_mes_num.setText(myInfoDTO.getMsg_count() + getString(R.string.meessage_num));
            }
        } else {
            tv_mes_num.setVisibility(View.GONE);
        }
        
        // The evaluation badge follows the same rules as the message badge: it is hidden on empty
        // or "0" and capped at "99+" above 99.
        if (!TextUtils.isEmpty(myInfoDTO.getEval_count()) && !myInfoDTO.getEval_count().equals("0")) {
            tv_appr_num.setVisibility(View.VISIBLE);
            int eval_num = Integer.valueOf(myInfoDTO.getEval_count());
            if(eval_num>99) {
                tv_appr_num.setText("99+" + getString(R.string.appr_num));
            }else {
                tv_appr_num.setText(myInfoDTO.getEval_count() + getString(R.string.appr_num));
            }
        } else {
            tv_appr_num.setVisibility(View.GONE);
        }
        
    }

    /**
     * 初始化组件
     */
    private void initView() {
        layoutInflater = LayoutInflater.from(this);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must come before any addTab call; the tab fragments are placed in the
        // realtabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        drawerLayout.setScrimColor(getResources().getColor(R.color.popup_main_background));
        login_lay = findViewById(R.id.login_lay);
        unlogin_lay = findViewById(R.id.unlogin_lay);
        tex_username = (TextView) findViewById(R.id.tex_username);
        tv_mes_num = (TextView) findViewById(R.id.tv_mes_num);
        tv_appr_num = (TextView) findViewById(R.id.tv_appr_num);
        layout_setting = findViewById(R.id.layout_setting);
        layout_about = findViewById(R.id.layout_about);
        layout_message = findViewById(R.id.layout_message);
        layout_appraise = findViewById(R.id.layout_appraise);
        
        btn_login = (Button) findViewById(R.id.bt_login);
        
        login_lay.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        layout_setting.setOnClickListener(this);
        layout_about.setOnClickListener(this);
        layout_message.setOnClickListener(this);
        layout_appraise.setOnClickListener(this);
        
        findViewById(R.id.layout_update).setOnClickListener(this);
        versionTv = (TextView) findViewById(R.id.tv_version);
        setVersionName();

        // Builds one tab per fragment class, with the label as its tag and an indicator view from
        // getTabItemView.
        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            // 给每个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextviewArray[i]).setIndicator(getTabItemView(i));
            // 将Tab按钮添加进Tab选项卡中
            mTabHost.addTab(tabSpec, fragmentArray[i], null);
        }

        mTabHost.setOnTabChangedListener( new TabHost.OnTabChangeListener() {
            public void onTabChanged(String tabId) {
                // The drawer can be swiped open only on the first tab. On any other tab it is
                // locked closed, so a swipe there cannot open it.
                if (mTabHost.getCurrentTab() == 0) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                } else {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
            }
        });

        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Runs each time the drawer finishes opening, so the name and badge counts are
                // fetched again on every open.
                loadData();//更新信息
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }
        });
    }

    private void setVersionName() {
        // Prefixes the app version name with "V", so a version name of 1.2.0 shows as "V1.2.0".
        versionTv.setText("V" + AppUtils.getVersionName(this));
    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int index) {
        // Each call inflates a fresh indicator view with no parent, because every tab needs its
        // own view instance.
        View view = layoutInflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(mImageViewArray[index]);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(mTextviewArray[index]);
        return view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2 seconds exit. For example, a press at time 10000 with
            // mExitTime at 0 shows the toast and stores 10000; a second press at 11500 differs by
            // 1500, which is not above 2000, so all activities are popped. Both branches return
            // true, so the default back handling never finishes just this activity.
            if((System.currentTimeMillis()-mExitTime) > 2000){
                UIUtils.showToast(HomeActivity.this, "再按一次退出程序" );
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityHelper.getInstance().popAllActivityExceptOne(null);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onArticleSelected() {
        toggle();
    }

    private void toggle() {
        // isDrawerVisible is also true while the drawer is partly open, so a drawer caught
        // mid-slide is closed rather than opened.
        if (drawerLayout.isDrawerVisible(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // bt_login sits on the logged-out panel and opens login, while login_lay is the
            // logged-in header and opens account management. The message and evaluation items go
            // through startActivityForUser instead of startActivity.
            case R.id.bt_login://登录
                Intent oIntent1 = new Intent(this, LoginActivity.class);
                startActivity(oIntent1);
                break;
            case R.id.login_lay:
                Intent oIntent = new Intent(this, AccountManagementActivity.class);
                startActivity(oIntent);
                break;
            case R.id.layout_message: //我的消息
                startActivityForUser(new Intent(this, MessageListActivity.class));
                break;
            case R.id.layout_appraise: //我的评价
                startActivityForUser(new Intent(this, MineEvaluateActivity.class));
                break;
            case R.id.layout_setting:
                Intent sIntent = new Intent(this, SettingActivity.class);
                startActivity(sIntent);
                break;
            case R.id.layout_update:
                actionUpdate();
                break;
            case R.id.layout_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // 0: 有更新; 1、7: 无需更新
        if (updateStatus == 0 && !UmengUpdateAgent.isIgnore(this, updateInfo)) {
            response = updateInfo;
        } else if (updateStatus == 1 || updateStatus == 7) {
            setVersionName();
        }
    }

    public void actionUpdate() {
        // Shows the up-to-date toast when nothing is stored, when the stored result has no update,
        // or when that version has been ignored since it was stored.
        if (response == null || !response.hasUpdate || UmengUpdateAgent.isIgnore(this, response)) {
            UIUtils.showToast(this, R.string.newest_version);
        } else {
            UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
                @Override
                public void onClick(int status) {
                    UmengUpdateAgent.isIgnore(HomeActivity.this, response);
                }
            });
            // Shows the Umeng dialog for the stored response, the only path by which the update
            // prompt appears.
            UmengUpdateAgent.showUpdateDialog(HomeActivity.this, response);
        }
    }

    /**
     * 登录状态改变时, 更新主页和我的页面
     */
    @Override
    public void onLoginStateChanged(int loginStatus, UserDTO loginUserDTO) {
        // The drawer panel always follows the new login state; only a login event also closes the
        // drawers and fetches fresh profile data.
        initUserLoginState(loginUserDTO);
        // 1: 用户登录
        if(loginStatus == UserInfoChangeListener.HAVE_LOGIN){
            drawerLayout.closeDrawers();
            
            loadData();
        }
    }

    @Override
    public void onMyInfoDTOChanged(MyInfoDTO myInfoDTO) {
        if (myInfoDTO == null) {
            // A null DTO is replaced with an empty one, so changeMyinfoDto always receives an
            // object to read.
            myInfoDTO = new MyInfoDTO();
        }
        changeMyinfoDto(myInfoDTO);
    }
    
}
