/*
 * Settings screen for the current user's gesture password, driven by the value stored through
 * SpUtils. onResume rereads that value every time the screen returns, so the switch and the modify
 * row show whatever GestureEditActivity or GestureVerifyActivity saved. Clicks only launch those
 * screens; this class never writes the stored password itself.
 */
package com.valrevan.ebao.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.gesture.ui.GestureEditActivity;
import com.valrevan.ebao.gesture.ui.GestureVerifyActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.SpUtils;

public class GesturePwdActivity extends BaseActivity implements View.OnClickListener{
	
	private RelativeLayout alter_gesture_lay;
	private View alter_gesture_line;

	private ToggleButton gesture_switch;
	
	private String userId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesturepwd);
		setTitle(R.string.geture_pwd);
		userId = UserHelper.getInstance().getCurrentUser();
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// An empty or missing stored value means no gesture password is set, so the switch is off
		// and the modify row and its divider are hidden.
		String gesturePwd = SpUtils.getGesturePwd(userId);
		if (TextUtils.isEmpty(gesturePwd)) {
			gesture_switch.setChecked(false);
			alter_gesture_lay.setVisibility(View.GONE);
			alter_gesture_line.setVisibility(View.GONE);
		} else {
			gesture_switch.setChecked(true);
			alter_gesture_lay.setVisibility(View.VISIBLE);
			alter_gesture_line.setVisibility(View.VISIBLE);
		}
	}
	
	private void initView() {
		gesture_switch = (ToggleButton) findViewById(R.id.gesture_switchd);
		gesture_switch.setOnClickListener(this);

		alter_gesture_lay = (RelativeLayout) findViewById(R.id.alter_gesture_lay);
		alter_gesture_lay.setOnClickListener(this);
		
		alter_gesture_line = findViewById(R.id.alter_gesture_line);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.gesture_switchd: // 手势密码开关
			// ToggleButton flips its checked state before onClick runs, so checked here means the
			// user just turned the switch on and must draw a new gesture. Unchecked means turning
			// it off, which first requires verification. If the user backs out, onResume resets
			// the switch from the stored value.
			if (gesture_switch.isChecked()) {
				Intent checked_intent = new Intent(this, GestureEditActivity.class);
				startActivity(checked_intent);
			} else {
				Intent unchecked_intent = new Intent(this,GestureVerifyActivity.class);
				unchecked_intent.putExtra(GestureVerifyActivity.PARAM_INTENT_FLAG, GestureVerifyActivity.Verify_GESTURE);
				startActivity(unchecked_intent);
			}
			break;
		case R.id.alter_gesture_lay: // 修改手势密码
			Intent intent = new Intent(this, GestureVerifyActivity.class);
			// The MODIFY_GESTURE flag tells the verify screen this is a change request, not the
			// turn-off case above.
			intent.putExtra(GestureVerifyActivity.PARAM_INTENT_FLAG, GestureVerifyActivity.MODIFY_GESTURE);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
