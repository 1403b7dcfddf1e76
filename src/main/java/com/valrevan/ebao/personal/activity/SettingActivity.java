/*
 * Settings screen holding a message-push toggle, stored through SpUtils, and a cache-size label
 * with a confirm dialog for clearing the app cache directory. initData syncs both from storage,
 * and it runs again after a clear so the label shows the new size.
 */
package com.valrevan.ebao.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.valrevan.ebao.application.AndroidApplication;
import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.ClearCacheDialog;
import com.valrevan.ebao.util.DataCleanManager;
import com.valrevan.ebao.util.SpUtils;

import java.io.File;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private ToggleButton message_push_toggle;
    private RelativeLayout clear_cache_lay;
    private TextView cache_value;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting);
        setTitle(R.string.mine_setting);
        initView();
        initData();

    }

    private void initView() {
        message_push_toggle = (ToggleButton) findViewById(R.id.message_push_toggle);
        clear_cache_lay = (RelativeLayout) findViewById(R.id.clear_cache_lay);
        cache_value = (TextView) findViewById(R.id.cache_value);
        message_push_toggle.setOnCheckedChangeListener(this);
        clear_cache_lay.setOnClickListener(this);

    }

    /**
     * Runs after initView has registered the toggle listener. setChecked fires onCheckedChanged
     * only when the state actually changes, which writes the stored value back unchanged.
     */
    private void initData() {
        if (SpUtils.getMesPush()) {
            message_push_toggle.setChecked(true);
        } else {
            message_push_toggle.setChecked(false);
        }
        // If the size lookup throws, the stack trace is printed and the label keeps its previous
        // text.
        try {
            cache_value.setText(DataCleanManager.getTotalCacheSize(new File(AndroidApplication.getInstance().getCacheDirPath())));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_cache_lay:
                final ClearCacheDialog confirmDialog = new ClearCacheDialog(this);
                confirmDialog.show();
                confirmDialog.setClicklistener(new ClearCacheDialog.ClickListenerInterface() {

                    @Override
                    public void doConfirm() {
                        // Cleans the same directory whose size is shown, then recomputes the label
                        // through initData before closing the dialog.
                        DataCleanManager.cleanInternalCache(new File(AndroidApplication.getInstance().getCacheDirPath()));
                        initData();
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        confirmDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mirrors the toggle state straight into preferences on every change.
        if (isChecked) {
            SpUtils.setMesPush(true);
        } else {
            SpUtils.setMesPush(false);
        }
    }
}
