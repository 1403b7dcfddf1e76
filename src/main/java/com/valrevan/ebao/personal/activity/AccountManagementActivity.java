/*
 * Shows account details with entries for phone number, password change, gesture password and
 * logout. On create it reads the current user's ids and registers with UserInfoChaLisManager, so
 * onMyInfoDTOChanged can refresh name, card number and phone. It then fills those fields from the
 * cached MyInfoDTO. The gesture label is recomputed from the stored gesture password on every
 * onStart. Logout goes through CommonUser, and only a successful LOGIN_OUT callback clears the
 * stored user info and closes the screen.
 */
package com.valrevan.ebao.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valrevan.app.user.CommonUser;
import cn.valrevan.app.user.User;
import cn.valrevan.app.user.UserParamsHelper;
import cn.valrevan.app.user.UserConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.login.common.LoginConfig;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.support.UserInfoChaLisManager;
import com.valrevan.ebao.support.UserInfoChangeListener;
import com.valrevan.ebao.util.SpUtils;
import com.valrevan.ebao.util.StringUtils;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao123.std.personal.dto.UserDTO;
import com.valrevan.ebao123.std.personalcCenter.dto.MyInfoDTO;

public class AccountManagementActivity extends BaseActivity implements View.OnClickListener,UserInfoChangeListener {
    private String pMiId;
    private String userId;
    private RelativeLayout phone_num_lay;
    private RelativeLayout change_pwd_lay;
    private RelativeLayout gesture_pwd_lay;
    private TextView gesture_pwd_value;
    private TextView account_name_value;
    private TextView social_security_value;
    private TextView phone_num_value;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_management);
        initView();
        // Registered before the first fill so that later info changes reach this screen; onDestroy
        // unregisters it so the manager does not keep the destroyed activity.
        addUserChangeListener();
        loadData();
        initMyInfoDtoView(UserHelper.getInstance().getMyInfoDTO());
    }

    private void addUserChangeListener() {
        UserInfoChaLisManager.getInstance().addListener(this);
    }

    /**
     * Description : 绑定数据
     */

    private void loadData() {
        // Any non-empty stored gesture password for this userId counts as enabled; a null or empty
        // value shows the unopened label.
        if (TextUtils.isEmpty(SpUtils.getGesturePwd(userId))) {
            gesture_pwd_value.setText(R.string.gesture_unopen);
        } else {
            gesture_pwd_value.setText(R.string.gesture_opened);
        }
    }

    /**
     * Description : 设置个人数据
     */
    private void initMyInfoDtoView(MyInfoDTO myInfoDTO){
        // A null DTO leaves the labels as the layout set them. Name and card number pass through
        // replaceDefaultString, while the phone number is shown as is.
        if(myInfoDTO != null){
            account_name_value.setText(StringUtils.replaceDefaultString(myInfoDTO.getReal_name()));
            social_security_value.setText(StringUtils.replaceDefaultString(myInfoDTO.getCard_no()));
            phone_num_value.setText(myInfoDTO.getPhone_no());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super means no info-change callback reaches this activity once it
        // is being destroyed.
        UserInfoChaLisManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs again each time the screen comes back to the foreground, for example after
        // GesturePwdActivity, so the gesture label reflects any change made there.
        loadData();

    }

    private void initView() {
        setTitle(R.string.account_management);
        // Precondition: a logged-in user, because getUserDTO() is dereferenced here with no null
        // check.
        userId = UserHelper.getInstance().getUserDTO().getId();
        pMiId = UserHelper.getInstance().getUserDTO().getMiId();
        phone_num_lay = (RelativeLayout) findViewById(R.id.phone_num_lay);
        change_pwd_lay = (RelativeLayout) findViewById(R.id.change_pwd_lay);
        gesture_pwd_lay = (RelativeLayout) findViewById(R.id.gesture_pwd_lay);
        gesture_pwd_value = (TextView) findViewById(R.id.gesture_pwd_value);
        account_name_value = (TextView) findViewById(R.id.account_name_value);
        social_security_value = (TextView) findViewById(R.id.social_security_value);
        phone_num_value = (TextView) findViewById(R.id.phone_num_value);

        phone_num_lay.setOnClickListener(this);
        change_pwd_lay.setOnClickListener(this);
        gesture_pwd_lay.setOnClickListener(this);
        findViewById(R.id.acc_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.phone_num_lay://手机号
                Intent intent = new Intent(AccountManagementActivity.this,ChangPhoneNumberActivity.class);
                startActivity(intent);
                break;
            case R.id.change_pwd_lay://修改密码
                Intent intent2 =new Intent(this,ModifyPasswordActivity.class);
                // Tells ModifyPasswordActivity it was opened from the personal centre to change
                // the password (jump type 5).
                intent2.putExtra(LoginConfig.Extra_source,LoginConfig.PERSIONAL_MODIFY_PWD);
                startActivity(intent2);
                break;
            case R.id.gesture_pwd_lay://手势密码
                Intent intent4 = new Intent(AccountManagementActivity.this,GesturePwdActivity.class);
                startActivity(intent4);
                break;
            case R.id.acc_logout :
                loginOut();
                break ;
        }
    }

    private void loginOut() {
        User mUser = CommonUser.getCommonUser();
        // Registers this activity so that the logout result arrives in finishCallBack.
        mUser.addListener(this);
        mUser.loginOut(UserParamsHelper.getLoginOutParams());
    }

    @Override
    public void finishCallBack(String tag, String code, Object obj, String... keys) {
        // Callbacks with another tag or a non-success code are ignored, so a failed logout leaves
        // the stored user info and this screen in place.
        if (UserConfig.LOGIN_OUT.equals(tag) && CodeConst.SUCCESS.equals(code)) {
            UIUtils.showToast(this, "恭喜你，退出登录成功！");
            // Local user info is cleared only after the server reports success, and only then is
            // the screen closed.
            UserHelper.getInstance().removeAllUserInfo();
            finish();
        }

    }

    @Override
    public void onLoginStateChanged(int state, UserDTO user) {

    }

    @Override
    public void onMyInfoDTOChanged(MyInfoDTO myInfoDTO) {
        // Reached through UserInfoChaLisManager; it reuses the same null-safe fill that onCreate
        // uses.
        initMyInfoDtoView(myInfoDTO);
    }
}
