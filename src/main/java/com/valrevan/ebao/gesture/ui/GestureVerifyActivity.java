/*
 * Checks a drawn gesture pattern against the one stored for the current user, then acts on the
 * result according to a mode flag passed in the launching intent. onCreate reads the user id and
 * the intent extras, then builds a GestureContentView whose callback does one of three things:
 * opens the edit screen, clears the stored pattern, or logs in with the saved credentials. Each
 * wrong attempt lowers a per-user counter kept through SpUtils. When that counter reaches zero,
 * the stored pattern is wiped and a dialog leads to a fresh login. Login results come back through
 * finishCallBack, and results from LoginActivity come back through onActivityResult.
 */
package com.valrevan.ebao.gesture.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.user.CommonUser;
import cn.valrevan.app.user.UserParamsHelper;
import cn.valrevan.app.user.UserConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.activity.HomeActivity;
import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.gesture.widget.GestureContentView;
import com.valrevan.ebao.gesture.widget.GestureDrawline;
import com.valrevan.ebao.login.activity.LoginActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.ActivityHelper;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.support.obj.UserLoginKey;
import com.valrevan.ebao.util.SpUtils;
import com.valrevan.ebao.util.UIUtils;

/**
 * 验证手势密码
 */
public class GestureVerifyActivity extends BaseActivity implements
        View.OnClickListener {
    //验证成功后进入修改手势密码页面
    public static final int MODIFY_GESTURE = 0;
    //验证成功后清除手势密码
    public static final int Verify_GESTURE = 1;
    //验证成功后自动登录
    public static final int Verify_GESTURE_LOGIN = 2;
    /**
     * Intent extra keys read by ObtainExtraData; PARAM_INTENT_FLAG selects one of the three modes
     * declared above.
     */
    public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";
    public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";
    public static final String PARAM_INTENT_FLAG = "PARAM_INTENT_FLAG";
    private String mParamPhoneNumber;
    private int mParamIntentCode;
    private TextView text_phone_number;
    private TextView mTextForget;
    private GestureContentView mGestureContentView;
    private TextView mTextTip;
    private FrameLayout mGestureContainer;
    /**
     * Mode taken from PARAM_INTENT_FLAG; onCreate, checkedSuccess and startLogin all branch on it.
     */
    private int flag;
    private String userId;
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_verify);
        // userId must be set before setUpViews runs, because that method loads this user's stored
        // pattern and attempt counter by it.
        userId = UserHelper.getInstance().getCurrentUser();
        ObtainExtraData();
        setUpViews();
        setUpListeners();

        // Both branches set the same title; only the prompt text differs by mode.
        if (flag == Verify_GESTURE_LOGIN) {
            setTitle(R.string.title_gesture_code);
            text_phone_number.setText(R.string.out_gesture_code);
        } else {
            setTitle(R.string.title_gesture_code);
            text_phone_number.setText(R.string.old_gesture_code);
        }
    }

    private void ObtainExtraData() {
        mParamPhoneNumber = getIntent().getStringExtra(PARAM_PHONE_NUMBER);
        mParamIntentCode = getIntent().getIntExtra(PARAM_INTENT_CODE, 0);
        // With no flag extra the screen behaves as the auto-login check; a missing intent code
        // defaults to 0.
        flag = getIntent().getIntExtra(PARAM_INTENT_FLAG, Verify_GESTURE_LOGIN);
    }

    private void setUpViews() {
        text_phone_number = (TextView) findViewById(R.id.text_phone_number);
        mTextTip = (TextView) findViewById(R.id.text_tip);
        mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
        mTextForget = (TextView) findViewById(R.id.text_forget_gesture);

        // 初始化一个显示各个点的viewGroup
        String pwd = SpUtils.getGesturePwd(userId);
        // The stored pattern for this user is handed to the widget, which reports each input
        // through checkedSuccess or checkedFail.
        mGestureContentView = new GestureContentView(this, true, pwd,
                new GestureDrawline.GestureCallBack() {

                    @Override
                    public void onGestureCodeInput(String inputCode) {

                    }

                    @Override
                    public void checkedSuccess() {
                        // Clears the drawn lines at once, with no delay, before leaving or logging
                        // in.
                        mGestureContentView.clearDrawlineState(0L);
                        // Modify and login modes restore the attempt counter to 5; clear mode
                        // instead overwrites the stored pattern with an empty string and closes.
                        if (flag == MODIFY_GESTURE) {
                            SpUtils.setGestureCount(userId, 5);
                            startEditGesture();
                        } else if (flag == Verify_GESTURE) {
                            SpUtils.setGesturePwd(userId, "");
                            finish();
                        } else {
                            SpUtils.setGestureCount(userId, 5);
                            login();
                        }
                    }

                    @Override
                    public void checkedFail() {
                        // The wrong pattern stays visible for 1000 ms before it is cleared.
                        mGestureContentView.clearDrawlineState(1000L);
                        int count = SpUtils.getGestureCount(userId);
                        // Counter example: a stored 5 becomes 4, and the tip shows 4. On the fifth
                        // wrong try it reaches 0, so the stored pattern is wiped and the login
                        // dialog opens, while the stored counter is left at 1.
                        count -= 1;
                        mTextTip.setText(getString(R.string.gesture_error_count,
                                count));
                        mTextTip.setVisibility(View.VISIBLE);
                        if (count <= 0) {
                            SpUtils.setGesturePwd(userId,"");
                            showDialog();
                        } else {
                            SpUtils.setGestureCount(userId,count);
                            Animation shakeAnimation = AnimationUtils
                                    .loadAnimation(GestureVerifyActivity.this,
                                            R.anim.shake);
                            mTextTip.startAnimation(shakeAnimation);
                        }
                    }
                });
        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(mGestureContainer);
    }

    private void setUpListeners() {
        mTextForget.setOnClickListener(this);
    }

    /**
     * Masks an 11-character number as its first three characters, four asterisks, then characters
     * 8 to 11; for example, 12345678901 becomes 123****8901. Null, empty or shorter input gives an
     * empty string, and characters past the eleventh are dropped.
     */
    private String getProtectedMobile(String phone_no) {
        String protectedMobile;
        if (TextUtils.isEmpty(phone_no) || phone_no.length() < 11) {
            protectedMobile = "";
        } else {
            StringBuilder mStringBuilder = new StringBuilder();
            mStringBuilder.append(phone_no.subSequence(0, 3));
            mStringBuilder.append("****");
            mStringBuilder.append(phone_no.subSequence(7, 11));
            protectedMobile = mStringBuilder.toString();
        }

        return protectedMobile;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_forget_gesture:
                startLogin();
                break;
            default:
                break;
        }
    }

    private void startEditGesture() {
        Intent intent = new Intent();
        intent.setClass(this, GestureEditActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Modify mode sends isClearGesture false with request code 1; every other mode sends true with
     * request code 2. onActivityResult branches on the same two codes.
     */
    private void startLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        if (flag == MODIFY_GESTURE) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isClearGesture", false);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 1);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isClearGesture", true);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK closes this screen. With RESULT_OK, code 1 moves on to
        // editing, code 2 passes RESULT_OK back to the caller and closes, and any other code does
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                startEditGesture();
            } else if (requestCode == 2) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Rebuilds the login request from the key UserHelper keeps (user name, MD5 password, type).
     * This activity is registered as listener before login is called, so finishCallBack receives
     * the answer.
     */
    private void login() {
        UserLoginKey mKey = UserHelper.getInstance().getUserLoginKey();

        ComrequestParams mParams = UserParamsHelper.getLoginParams(
                mKey.getUserName(), mKey.getMd5Psd(), mKey.getType());

        CommonUser mUser = CommonUser.getCommonUser();
        mUser.addListener(this);
        mUser.login(mParams);
    }

    @Override
    public void finishCallBack(String tag, String code, Object obj,
                               String... keys) {
        // Only LOGIN results are handled. On success, ActivityHelper is asked to pop all
        // activities except HomeActivity; otherwise a toast asks the user to log in again.
        if (UserConfig.LOGIN.equals(tag)) {
            if (CodeConst.SUCCESS.equals(code)) {
                ActivityHelper.getInstance().popAllActivityExceptOne(
                        HomeActivity.class);
            } else {
                UIUtils.showToast(GestureVerifyActivity.this, "请重新登录！");
            }
        }
    }
    /**
     * 显示登录提示框
     */
    private void showDialog() {
        // The dialog is built once and reused; its click listener is reattached on every call.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.BaseDialog);
            View view = LayoutInflater.from(this).inflate(
                    R.layout.dialog_now_login, null);
            dialog.setContentView(view);
        }
        dialog.findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startLogin();
            }
        });
        dialog.show();
        // Not cancelable, so the back key cannot dismiss it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is four fifths of the screen, multiplied before dividing so integer math keeps the
        // value: 1080 * 4 / 5 = 864, whereas taking 4 / 5 first would give 0.
        params.width = UIUtils.getScreenWidth(this) * 4 / 5;
        window.setAttributes(params);
    }
}
