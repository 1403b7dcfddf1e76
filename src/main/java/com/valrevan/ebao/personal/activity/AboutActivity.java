/*
 * Shows the about screen, with entries for introduction, help, feedback and sharing and a label
 * giving the app name and version. Every click, from the page or from the share popup, goes
 * through the single onClick switch. The share entry creates an image and opens a share board
 * limited to six SHARE_MEDIA platforms. Picking a platform runs shareBoardlistener, which shares
 * the text and that image, and umShareListener reports the outcome in a toast. initPopupWindow
 * builds a separate share menu whose buttons route back into the same onClick. onActivityResult
 * forwards results to UMShareAPI.
 */
package com.valrevan.ebao.personal.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.login.activity.LoginActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 说明 ：关于页面 包括简介 使用帮助 意见反馈 分享
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created only in initPopupWindow. The cancel button dismisses it, which fires
     * poponDismissListener.
     */
    private PopupWindow share_pop;//分享菜单出现window
    private View view;      //加载的View

    // 分享所需控件
    private RelativeLayout share_sina_lay;
    private RelativeLayout share_tencentwb_lay;
    private RelativeLayout share_space_lay;
    private RelativeLayout share_qq_lay;
    private RelativeLayout share_wechat_lay;
    private RelativeLayout share_friends_lay;
    /**
     * Assigned on each layout_share click and read by the board callback and the popup platform
     * cases; it stays null until the share entry is first clicked.
     */
    private UMImage image;//友盟分享的图片
    private TextView tex_app_name;//名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        tvTitle.setText(R.string.mine_about);
        initView();
    }

    /**
     * Wires the six text entries to onClick and builds the name label from the app_version
     * resource; for example, a version of 2.1 shows as "社保123  v2.1".
     */
    private void initView() {
        ((TextView) findViewById(R.id.layout_introduce)).setOnClickListener(this);//社保123简介
        ((TextView) findViewById(R.id.layout_help)).setOnClickListener(this);//使用帮助
        ((TextView) findViewById(R.id.layout_feedback)).setOnClickListener(this);//意见反馈
        ((TextView) findViewById(R.id.layout_share)).setOnClickListener(this);//分享
        ((TextView) findViewById(R.id.tv_term_of_service)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_privacy_policy)).setOnClickListener(this);
        tex_app_name = (TextView) findViewById(R.id.tex_app_name);
        tex_app_name.setText("社保123  v"+getString(R.string.app_version));

    }

    /**
     * 初始化PopupWindow
     */
    private void initPopupWindow() {
        // Inflated with a null parent, so the root's layout params are not applied; the
        // PopupWindow constructor below supplies the width (full) and the height (wrap).
        view = getLayoutInflater().inflate(R.layout.share_menu, null);
        // 按钮初始化
        share_sina_lay = (RelativeLayout) view.findViewById(R.id.share_sina_lay);
        share_tencentwb_lay = (RelativeLayout) view.findViewById(R.id.share_tencentwb_lay);
        share_space_lay = (RelativeLayout) view.findViewById(R.id.share_space_lay);
        share_qq_lay = (RelativeLayout) view.findViewById(R.id.share_qq_lay);
        share_wechat_lay = (RelativeLayout) view.findViewById(R.id.share_wechat_lay);
        share_friends_lay = (RelativeLayout) view.findViewById(R.id.share_friends_lay);
        Button btn_share_cancel = (Button) view.findViewById(R.id.btn_share_cancel);

        share_sina_lay.setOnClickListener(this);//新浪微博
        share_tencentwb_lay.setOnClickListener(this);//腾讯微博
        share_space_lay.setOnClickListener(this);//空间
        share_qq_lay.setOnClickListener(this);//QQ
        share_wechat_lay.setOnClickListener(this);//微信
        share_friends_lay.setOnClickListener(this);//微信 朋友圈
        btn_share_cancel.setOnClickListener(this);//取消

        // 初始化设置
        share_pop = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Outside-touchable plus a non-null background drawable let a tap outside the popup
        // dismiss it, and focusable lets the popup receive Back and key events.
        share_pop.setOutsideTouchable(true);
        share_pop.setFocusable(true);
        share_pop.setBackgroundDrawable(new BitmapDrawable());
        // Starts the window at full opacity. The dismiss listener restores the same value, so the
        // page ends at alpha 1 however it was dimmed while the popup was shown.
        backgroundAlpha(1f);//设置屏幕透明度
        share_pop.setOnDismissListener(new poponDismissListener());
    }

    @Override
    public void onClick(View v) {
        // One switch serves both the page entries and the popup buttons, because all of them
        // register this activity as their click listener.
        switch (v.getId()) {
            case R.id.layout_introduce://社保123简介
                startActivity(new Intent(AboutActivity.this, IntroduceActivity.class));
                break;
            case R.id.layout_help://使用帮助
                startActivity(new Intent(AboutActivity.this, HelpActivity.class));
                break;
            case R.id.layout_feedback://意见反馈
                // Feedback needs a logged-in user; when the UserDTO is null, the user is sent to
                // LoginActivity instead.
                if (UserHelper.getInstance().getUserDTO() != null) {
                    startActivity(new Intent(AboutActivity.this, FeedBackActivity.class));
                } else {
                    startActivity(new Intent(AboutActivity.this, LoginActivity.class));
                }
                break;
            case R.id.layout_share://分享
                // The image is created before the board opens, so a platform chosen from this
                // board always sees a non-null image in shareBoardlistener.
                image =
                        new UMImage(AboutActivity.this,
                                R.drawable.ic_launcher);//资源文件
                // The board lists only these six platforms, and choosing one goes to
                // shareBoardlistener rather than to the popup cases below.
                new ShareAction(AboutActivity.this).setDisplayList(SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.TENCENT)
                        .setShareboardclickCallback(shareBoardlistener)
                        .open();
                break;
            case R.id.share_sina_lay://新浪微博
                // This case shares only the text and the download link, while the other popup
                // platform cases also attach image.
                new ShareAction(AboutActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
                        .withText(getString(R.string.share_content))
                        .withTargetUrl(getString(R.string.share_downloadurl))
                        .share();
                break;
            case R.id.share_tencentwb_lay://腾讯微博
                new ShareAction(AboutActivity.this).setPlatform(SHARE_MEDIA.TENCENT).setCallback(umShareListener)
                        .withText(getString(R.string.share_content))
                        .withTargetUrl(getString(R.string.share_downloadurl))
                        .withMedia(image)
                        .share();
                break;
            case R.id.share_space_lay://空间
                new ShareAction(AboutActivity.this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                        .withText(getString(R.string.share_content))
                        .withTargetUrl(getString(R.string.share_downloadurl))
                        .withMedia(image)
                        .share();
                break;
            case R.id.share_qq_lay://qq
                new ShareAction(AboutActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                        .withText(getString(R.string.share_content))
                        .withTargetUrl(getString(R.string.share_downloadurl))
                        .withMedia(image)
                        .share();
                break;
            case R.id.share_wechat_lay://微信
                new ShareAction(AboutActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                        .withText(getString(R.string.share_content))
                        .withTargetUrl(getString(R.string.share_downloadurl))
                        .withMedia(image)
                        .share();
                break;
            case R.id.share_friends_lay://微信 朋友圈
                new ShareAction(AboutActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                        .withText(getString(R.string.share_content))
                        .withTargetUrl(getString(R.string.share_downloadurl))
                        .withMedia(image)
                        .share();
                break;
            case R.id.btn_share_cancel://取消
                // Dismissing the popup fires poponDismissListener, which resets the window alpha
                // to 1.
                share_pop.dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Description : 监听popwindow的关闭，恢复屏幕亮度
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Restores full opacity so the page is not left dimmed after the popup closes.
            backgroundAlpha(1f);
        }
    }

    /**
     * 根据参数改变当前页面的透明度
     *
     * @param bgAlpha 0-1 之间的数
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's whole window: 0.5f makes it half transparent and 1f
        // makes it opaque. The copied attributes take effect only when passed back through
        // setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Description :分享的监听回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Each of the three callbacks only shows a short toast naming the platform and the
            // outcome; no retry or state change follows.
            Toast.makeText(AboutActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(AboutActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(AboutActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Description : 分享面板中点击平台时的回调
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Unlike the popup cases, this path sends no target URL, only the text and the image
            // that was set when the board was opened.
            new ShareAction(AboutActivity.this).setPlatform(share_media).setCallback(umShareListener)
                    .withText(getString(R.string.share_content))
                    .withMedia(image)
                    .share();
        }
    };

    /**
     * Description : 将页面返回结果交给友盟分享处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first, then passes the same request code, result code and data to UMShareAPI
        // so the share library can handle results from screens it started.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(AboutActivity.this).onActivityResult(requestCode, resultCode, data);
    }

}
