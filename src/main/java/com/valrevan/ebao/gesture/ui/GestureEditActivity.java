package com.valrevan.ebao.gesture.ui;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.gesture.widget.GestureContentView;
import com.valrevan.ebao.gesture.widget.GestureDrawline;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.SpUtils;
import com.valrevan.ebao.util.UIUtils;

/**
 * 设置手势密码：绘制两次，一致则保存
 */
public class GestureEditActivity extends BaseActivity {

    private TextView mTextTip;
    private FrameLayout mGestureContainer;
    private GestureContentView mGestureContentView;
    // 第一次绘制的手势密码，null 表示还没有绘制
    private String mFirstPassword;
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_edit);
        setTitle(R.string.setup_gesture_code);
        userId = UserHelper.getInstance().getCurrentUser();
        setUpViews();
    }

    private void setUpViews() {
        mTextTip = (TextView) findViewById(R.id.text_tip);
        mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
        // 初始化一个显示各个点的viewGroup
        mGestureContentView = new GestureContentView(this, false, "",
                new GestureDrawline.GestureCallBack() {

                    @Override
                    public void onGestureCodeInput(String inputCode) {
                        if (mFirstPassword == null) {
                            mFirstPassword = inputCode;
                            mTextTip.setText(R.string.setup_gesture_pattern_again);
                            mGestureContentView.clearDrawlineState(0L);
                        } else if (inputCode.equals(mFirstPassword)) {
                            SpUtils.setGesturePwd(userId, inputCode);
                            SpUtils.setGestureCount(userId, 5);
                            mGestureContentView.clearDrawlineState(0L);
                            UIUtils.showToast(GestureEditActivity.this, R.string.set_gesture_pattern);
                            finish();
                        } else {
                            // 两次不一致，重新开始
                            mFirstPassword = null;
                            mTextTip.setText(R.string.setup_gesture_pattern_error);
                            Animation shakeAnimation = AnimationUtils.loadAnimation(
                                    GestureEditActivity.this, R.anim.shake);
                            mTextTip.startAnimation(shakeAnimation);
                            mGestureContentView.clearDrawlineState(1000L);
                        }
                    }

                    @Override
                    public void checkedSuccess() {
                    }

                    @Override
                    public void checkedFail() {
                    }
                });
        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(mGestureContainer);
    }
}
