/*
 * Lets the signed-in user change their password. The finish button is enabled only while all three
 * fields hold non-blank text. A click validates the new password locally, then sends MD5 hashes of
 * the new and old passwords through CommonUser. On a successful callback it stores a local message
 * record, clears the saved user info and opens LoginActivity.
 */
package com.valrevan.ebao.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import cn.valrevan.app.sql.DBHelper;
import cn.valrevan.app.sql.greendao.DbMessage;
import cn.valrevan.app.user.CommonUser;
import cn.valrevan.app.user.User;
import cn.valrevan.app.user.UserParamsHelper;
import cn.valrevan.app.user.UserConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.login.activity.LoginActivity;
import com.valrevan.ebao.login.common.PasswordUtil;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.util.ToastUtils;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.util.Utils;
import com.valrevan.ebao.view.EditTextWithDelete;
import com.valrevan.ebao123.std.personal.dto.UserDTO;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditTextWithDelete mEditOriginalPwd;
    private EditTextWithDelete mEditNewPwdOnce;
    private EditTextWithDelete mEditNewPwdTwice;
    private Button mBtnModifyPwdFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        initView();
        initListener();
        checkBtnStatus();
    }

    /**
     * Called once from onCreate, so the button starts disabled, and again after every edit of any
     * field. Whitespace-only input counts as empty.
     */
    private void checkBtnStatus() {
        if (!TextUtils.isEmpty(mEditOriginalPwd.getText().toString().trim())
                && !TextUtils.isEmpty(mEditNewPwdOnce.getText().toString().trim())
                && !TextUtils.isEmpty(mEditNewPwdTwice.getText().toString().trim())) {
            mBtnModifyPwdFinish.setEnabled(true);
        } else {
            mBtnModifyPwdFinish.setEnabled(false);
        }
    }

    private void initListener() {
        mBtnModifyPwdFinish.setOnClickListener(this);

        // One watcher is shared by all three fields, and only afterTextChanged reacts.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBtnStatus();
            }
        };

        mEditOriginalPwd.addTextChangedListener(textWatcher);
        mEditNewPwdOnce.addTextChangedListener(textWatcher);
        mEditNewPwdTwice.addTextChangedListener(textWatcher);

    }

    private void initView() {
        initTopbar();
        tvTitle.setText(R.string.modify_password);
        mEditOriginalPwd = (EditTextWithDelete) findViewById(R.id.et_modify_Pwd);
        mEditNewPwdOnce = (EditTextWithDelete) findViewById(R.id.et_modify_Pwd_new_one);
        mEditNewPwdTwice = (EditTextWithDelete) findViewById(R.id.et_modify_Pwd_new_two);
        mBtnModifyPwdFinish = (Button) findViewById(R.id.btn_modify_Pwd_finish);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_modify_Pwd_finish:
                modifyPwd();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows its toast and stops: both new entries must
     * pass PasswordUtil, match each other and differ from the original. For example, old "abc123"
     * and new "abc123" twice fails only the last check and shows tip2.
     */
    private void modifyPwd() {
        String orginalPwd = this.mEditOriginalPwd.getText().toString().trim();
        String newPwdOnce = this.mEditNewPwdOnce.getText().toString().trim();
        String newPwdTwice = this.mEditNewPwdTwice.getText().toString().trim();
        if (!PasswordUtil.checkPasswordForm(newPwdOnce)
                || !PasswordUtil.checkPasswordForm(newPwdTwice)) {
            ToastUtils.makeText(this, getString(R.string.modify_pwd_error_tip1));
            return;
        }
        if (!newPwdOnce.equals(newPwdTwice)) {
            ToastUtils.makeText(this, getString(R.string.modify_pwd_error_tip3));
            return;
        }
        if (orginalPwd.equals(newPwdOnce)) {
            ToastUtils.makeText(this, getString(R.string.modify_pwd_error_tip2));
            return;
        }
        modifyPsd(orginalPwd, newPwdOnce);
    }

    /**
     * @param oldPsd 原密码
     * @param newPsd 新密码
     */
    private void modifyPsd(String oldPsd, String newPsd) {
        User mUser = CommonUser.getCommonUser();
        mUser.addListener(this);
        // The new password hash comes first and the old one second. Only the MD5 hashes are passed
        // to the params helper.
        mUser.modifyPsd(UserParamsHelper.getModifyPsdParams(Utils.md5(newPsd), Utils.md5(oldPsd)));
    }

    @Override
    public void finishCallBack(String tag, String code, Object data, String... others) {

        // Other tags and any non-success code are ignored here without feedback.
        if (UserConfig.MODIFY_PSD.equals(tag) && CodeConst.SUCCESS.equals(code)) {
            UIUtils.showToast(this, "恭喜你，修改密码成功");
            // Must run before removeAllUserInfo, because it reads the user DTO for the MiId.
            addChangeInfoDb();
            //退出登录
            UserHelper.getInstance().removeAllUserInfo();
            // Reuses the incoming intent, redirected to LoginActivity. CLEAR_TOP removes
            // activities above an existing LoginActivity in the task, and SINGLE_TOP reuses that
            // instance if it is on top.
            Intent intent = getIntent();
            intent.setClass(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    private void addChangeInfoDb() {
        UserDTO mDto = UserHelper.getInstance().getUserDTO();
        if (mDto != null) {
            DbMessage message = new DbMessage();
            // The current time in milliseconds is passed as a string and formatted to the pattern
            // shown.
            message.setSend_time(DateUtils.formatDate(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm:ss"));
            message.setRead_flag("0");
            message.setTitle("修改密码成功");
            message.setContent("恭喜你，修改密码成功!");
            message.setMiId(mDto.getMiId());
            DBHelper.getInstance(this).saveMessage(message);
        } else {
            UIUtils.showToast(this, "用户未登录");
        }
    }
}
