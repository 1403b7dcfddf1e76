/*
 * Looks up the progress of a social security card by ID number and lists the result. The search
 * button validates the typed number and, if it passes, posts a request through the shared
 * CommonHandle, whose reply arrives in finishCallBack. The activity registers as a listener in
 * onCreate, before any search can be sent. Failed replies are counted in errCount so the error
 * message changes after repeated failures.
 */
package com.valrevan.ebao.hall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.handle.CommonHandle;
import cn.valrevan.app.handle.HandleConfig;
import cn.valrevan.app.handle.HandleParamsHelper;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.hall.adapter.ProgressQueryListAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.ToastUtils;
import com.valrevan.ebao.util.ValidateUtils;
import com.valrevan.ebao123.std.bussiness.dto.SiCardStateQueryDTO;

/**
 * <p>
 * Description:社保卡办理进度查询
 */
public class ProgressQueryActivity extends BaseActivity implements View.OnClickListener {

    private EditText etSearch;
    private Button btnSearch;
    private ListView listview;
    private ProgressQueryListAdapter adapter;
    /**
     * Counts failed replies since the last success; a success resets it to 0.
     */
    private int errCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_progress_query);
        // Registered before initView wires the search button, so no request can go out before this
        // activity is listening.
        CommonHandle.getCommonHandle().addListener(this);
        initView();
    }

    private void initView() {

        tvTitle.setText("社保卡进度查询");
        listview = (ListView) findViewById(R.id.listView);
        adapter = new ProgressQueryListAdapter(this);
        listview.setAdapter(adapter);
        btnSearch = (Button) findViewById(R.id.btn_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        btnSearch.setOnClickListener(this);
    }

    private void sendRequest(String idCardNo) {
        ComrequestParams mParams = HandleParamsHelper.getQuerySiCardStateParams(idCardNo);
        // The reply returns through finishCallBack under QUERY_SICARD_STATE.
        CommonHandle.getCommonHandle().postRequest(mParams, HandleConfig.QUERY_SICARD_STATE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                String strSearch = etSearch.getText().toString().trim();
                // Empty input and input that fails ValidateUtils.checkIdCard are rejected with a
                // toast; only trimmed input that passes both checks is sent.
                if (TextUtils.isEmpty(strSearch)) {
                    ToastUtils.makeText(this, "请输入证件号");
                } else if (!ValidateUtils.checkIdCard(strSearch)) {
                    ToastUtils.makeText(this, "请输入正确的证件号");
                } else {
                    sendRequest(strSearch);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finishCallBack(String callBackTag, String errCode, Object result, String... extInfo) {
        if (HandleConfig.QUERY_SICARD_STATE.equals(callBackTag)) {

            if (CodeConst.SUCCESS.equals(errCode)) {
                errCount = 0;
                SiCardStateQueryDTO mSiCardStateQueryDTO = (SiCardStateQueryDTO) result;
                // A success without a card number is treated as no match, and the adapter keeps
                // its previous rows.
                if (TextUtils.isEmpty(mSiCardStateQueryDTO.getSiCardNo())) {
                    ToastUtils.makeText(this, "未找到符合条件的结果");
                } else {
                    adapter.setListData(mSiCardStateQueryDTO);
                }

            } else {
                // Trace: the first three failures each show the retry message and raise errCount
                // to 3. The fourth failure and every later one show the other message, and
                // errCount stays at 3 until a success resets it.
                if (errCount >= 3) {
                    ToastUtils.makeText(this, "数据查询失败，请拨打12333咨询社保客服");
                } else {
                    errCount++;
                    ToastUtils.makeText(this, "数据查询失败，请稍候再试");
                }
            }
        }
    }
}
