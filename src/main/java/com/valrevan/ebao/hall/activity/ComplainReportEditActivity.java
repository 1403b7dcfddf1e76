/*
 * Lets the user fill in and submit a complaint against an enterprise, keeping an unsent draft
 * between visits. initView fills the complainant's name, id and phone from UserHelper and restores
 * any draft from the complain_edit_info preferences. It then attaches text watchers that enable
 * the submit button only when enterprise name and fact description are both non-blank. Submitting
 * checks the 200-character limits and posts a SAVE_COMPLAINT request built by
 * getComplaintRequestDTO. Success clears the draft and closes the screen, and pressing back saves
 * the current form as the new draft.
 */
package com.valrevan.ebao.hall.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.handle.CommonHandle;
import cn.valrevan.app.handle.HandleConfig;
import cn.valrevan.app.handle.HandleParamsHelper;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.JsonUtil;
import com.valrevan.ebao.util.ToastUtils;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.util.Utils;
import com.valrevan.ebao123.std.bussiness.dto.ComplaintRequestDTO;

/**
 * 我要投诉
 */
public class ComplainReportEditActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvUserName, tvUserPhone, tvUserId, tvFactdescNum, tvReqdescNum;
    private EditText etEntName, etEntAddr, etEntChrgMan, etEntPhone, etFactDesc, etReqDesc;
    private ToggleButton toggleAnmFlag, toggleTeamFlag;
    private Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_total_complain_edit);
        initView();
    }

    private void initView() {
        tvTitle.setText("我要投诉");
        tvUserName = (TextView) findViewById(R.id.tv_complain_name);
        tvUserPhone = (TextView) findViewById(R.id.tv_complain_phone);
        tvUserId = (TextView) findViewById(R.id.tv_complain_id);

        etEntName = (EditText) findViewById(R.id.et_complain_entname);
        etEntAddr = (EditText) findViewById(R.id.et_complain_entaddr);
        etEntChrgMan = (EditText) findViewById(R.id.et_complain_entchrgman);
        etEntPhone = (EditText) findViewById(R.id.et_complain_entphone);
        etFactDesc = (EditText) findViewById(R.id.et_complain_factdesc);
        etReqDesc = (EditText) findViewById(R.id.et_complain_reqdesc);
        tvFactdescNum = (TextView) findViewById(R.id.tv_complain_factdesc_num);
        tvReqdescNum = (TextView) findViewById(R.id.tv_complain_reqdesc_num);

        toggleAnmFlag = (ToggleButton) findViewById(R.id.toggle_anmflag);
        toggleTeamFlag = (ToggleButton) findViewById(R.id.toggle_teamflag);

        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);

        // The draft is restored before the watchers are attached, so the restored text fires none
        // of them. The submit button therefore keeps its layout state until a watched field is
        // edited.
        setDefaultData();
        tvUserName.setText(UserHelper.getInstance().getUserDTO().getUserName());
        // The user DTO's id is shown here and is later read back and sent as pIdNo by
        // getComplaintRequestDTO.
        tvUserId.setText(UserHelper.getInstance().getUserDTO().getId());
        tvUserPhone.setText(UserHelper.getInstance().getUserDTO().getPhone());

        etEntName.addTextChangedListener(new MyTextWatcher(etEntName.getId()));
        etFactDesc.addTextChangedListener(new MyTextWatcher(etFactDesc.getId()));
        etReqDesc.addTextChangedListener(new MyTextWatcher(etReqDesc.getId()));
    }

    private void setDefaultData() {
        ComplaintRequestDTO complain = getComplainEditInfo();
        if (complain != null) {
            etEntName.setText(complain.getEntName());
            etEntAddr.setText(complain.getEntAddr());
            etEntChrgMan.setText(complain.getEntChrgMan());
            etEntPhone.setText(complain.getEntPhone());
            etFactDesc.setText(complain.getFactDesc());
            etReqDesc.setText(complain.getReqDesc());
            // A toggle is checked only when its saved flag equals "1".
            toggleAnmFlag.setChecked(complain.getAnmFlag().equals("1"));
            toggleTeamFlag.setChecked(complain.getTeamFlag().equals("1"));
        }
    }

    private void sendRequest(ComplaintRequestDTO obj) {
        CommonHandle mCommonHandle = CommonHandle.getCommonHandle();
        ComrequestParams mParams = HandleParamsHelper.getComplaintParams(obj);
        // Registered before posting so the SAVE_COMPLAINT answer reaches finishCallBack.
        mCommonHandle.addListener(this);
        mCommonHandle.postRequest(mParams, HandleConfig.SAVE_COMPLAINT);
    }

    @Override
    public void finishCallBack(String tag, String code, Object obj, String... keys) {
        if (HandleConfig.SAVE_COMPLAINT.equals(tag)) {
            if (CodeConst.SUCCESS.equals(code)) {
                ToastUtils.makeText(this, "提交成功");
                // Clearing the draft on success keeps the next visit from prefilling a complaint
                // already sent; on failure both the form and the draft stay.
                setComplainEditInfo(null);
                finish();
            } else {
                ToastUtils.makeText(this, "数据提交失败，请尝试其他投诉方式");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                String factDesc = etFactDesc.getText().toString().trim();
                String reqDesc = etReqDesc.getText().toString().trim();
                // Limits apply to trimmed text measured in chars: a fact description or a request
                // of 201 characters blocks sending and shows a toast.
                if (factDesc.length() > 200 || reqDesc.length() > 200) {
                    UIUtils.showToast(this, "内容已超过最大限制");
                } else {
                    sendRequest(getComplaintRequestDTO());
                }
                break;
        }
    }

    /**
     * One watcher class serves three fields; the view id stored at construction picks the branch
     * in afterTextChanged.
     */
    class MyTextWatcher implements TextWatcher {
        private int viewId;

        public MyTextWatcher(int id) {
            viewId = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (viewId) {
                case R.id.et_complain_entname:
                    // The button is enabled only when both name and fact description are non-empty
                    // after trimming; for example, name "ABC" with a description of only spaces
                    // keeps it disabled.
                    if (!TextUtils.isEmpty(etEntName.getText().toString().trim()) && !TextUtils.isEmpty(etFactDesc.getText().toString().trim())) {
                        btnSubmit.setEnabled(true);
                    } else {
                        btnSubmit.setEnabled(false);
                    }
                    break;
                case R.id.et_complain_factdesc:
                    // The same check is repeated here so that editing either field can toggle the
                    // button.
                    if (!TextUtils.isEmpty(etEntName.getText().toString().trim()) && !TextUtils.isEmpty(etFactDesc.getText().toString().trim())) {
                        btnSubmit.setEnabled(true);
                    } else {
                        btnSubmit.setEnabled(false);
                    }
                    // Each description field passes the edited text and its own counter view to
                    // Utils.textNumCommon.
                    Utils.textNumCommon(ComplainReportEditActivity.this, s, tvFactdescNum);
                    break;
                case R.id.et_complain_reqdesc:
                    Utils.textNumCommon(ComplainReportEditActivity.this, s, tvReqdescNum);
                    break;
            }
        }
    }

    /**
     * Builds the DTO both for submitting and for saving the draft, so the draft has the same shape
     * as what is sent. Toggles become the strings "1" or "0", and entCode is always empty.
     */
    private ComplaintRequestDTO getComplaintRequestDTO() {
        String userId = UserHelper.getInstance().getUserDTO().getId();
        String pName = tvUserName.getText().toString().trim();
        String pIdNo = tvUserId.getText().toString().trim();
        String phone = tvUserPhone.getText().toString().trim();

        String entName = etEntName.getText().toString().trim();
        String entAddr = etEntAddr.getText().toString().trim();
        String entChrgMan = etEntChrgMan.getText().toString().trim();
        String entPhone = etEntPhone.getText().toString().trim();
        String factDesc = etFactDesc.getText().toString().trim();
        String reqDesc = etReqDesc.getText().toString().trim();
        String teamFlag = toggleTeamFlag.isChecked() ? "1" : "0";
        String anmFlag = toggleAnmFlag.isChecked() ? "1" : "0";
        ComplaintRequestDTO dto = new ComplaintRequestDTO();
        // The user id is always sent; name and id number only when not anonymous (anmFlag "0").
        dto.setUserId(userId);
        if (!toggleAnmFlag.isChecked()) {
            dto.setpName(pName);
            dto.setpIdNo(pIdNo);
        }
        // Phone and enterprise fields are set whether or not the complaint is anonymous.
        dto.setPhone(phone);
        dto.setEntName(entName);
        dto.setEntAddr(entAddr);
        dto.setEntChrgMan(entChrgMan);
        dto.setEntPhone(entPhone);
        dto.setFactDesc(factDesc);
        dto.setReqDesc(reqDesc);
        dto.setAnmFlag(anmFlag);
        dto.setTeamFlag(teamFlag);
        dto.setEntCode("");
        return dto;
    }

    @Override
    public void onBackPressed() {
        // Every back press overwrites the draft with the current form, even an empty one, before
        // the default back handling runs.
        setComplainEditInfo(getComplaintRequestDTO());
        super.onBackPressed();
    }

    /**
     * Name of the preferences file that holds the draft under the key "complain".
     */
    private String COMPLAIN_EDIT_INFO = "complain_edit_info";

    private void setComplainEditInfo(ComplaintRequestDTO obj) {
        SharedPreferences complainShare = getSharedPreferences(COMPLAIN_EDIT_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = complainShare.edit();
        // A null argument wipes the whole file; otherwise the DTO is stored as JSON. commit writes
        // synchronously.
        if (obj == null) {
            editor.clear();
        } else {
            editor.putString("complain", JsonUtil.objectToJson(obj));
        }
        editor.commit();
    }

    private ComplaintRequestDTO getComplainEditInfo() {
        SharedPreferences complainShare = getSharedPreferences(COMPLAIN_EDIT_INFO, Context.MODE_PRIVATE);
        String info = complainShare.getString("complain", "");
        ComplaintRequestDTO mInfo = null;
        // A missing or empty entry yields null. A draft that fails to parse is logged and also
        // yields null, so setDefaultData leaves the fields untouched.
        if (!TextUtils.isEmpty(info)) {
            try {
                mInfo = (ComplaintRequestDTO) JsonUtil.jsonToBean(info, ComplaintRequestDTO.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mInfo = null;
        }
        return mInfo;
    }
}
