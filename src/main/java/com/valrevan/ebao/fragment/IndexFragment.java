/*
 * Runs the app's home screen: a banner carousel, a fixed grid of six service entries, a short list
 * of insurance news items and a message-count badge on the right title button. The view is built
 * once and reused, and it starts two requests through the shared CommonSiAbout object: banner
 * images first, because that call assigns and registers `about`, then the news page, or cached
 * rows when offline. Both replies return through finishCallBack, matched by tag. The two refresh
 * flags keep the pull-to-refresh spinner running until both replies have arrived. News from the
 * server is written to the local database, so later offline starts can show it.
 */
package com.valrevan.ebao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.siabout.CommonSiAbout;
import cn.valrevan.app.siabout.SiAboutParamsHelper;
import cn.valrevan.app.siabout.SiAboutConfig;
import cn.valrevan.app.sql.DBHelper;
import cn.valrevan.app.sql.greendao.DbSsInfo;
import cn.valrevan.app.volley.RequestConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseFragment;
import com.valrevan.ebao.convenient.activity.CostCountActivity;
import com.valrevan.ebao.convenient.activity.FindAgenciesActivity;
import com.valrevan.ebao.convenient.activity.FindHospitalActivity;
import com.valrevan.ebao.convenient.activity.FindPharmacyActivity;
import com.valrevan.ebao.convenient.activity.SiDicHtmlActivity;
import com.valrevan.ebao.convenient.activity.StatementActivity;
import com.valrevan.ebao.hall.activity.MedicalSubmitAccountQueryActivity;
import com.valrevan.ebao.hall.activity.OldPensionGetQueryActivity;
import com.valrevan.ebao.hall.activity.TotalBasicInfoActivity;
import com.valrevan.ebao.hall.activity.TotalSIPaymentQueryActivity;
import com.valrevan.ebao.index.Bean.IndexModuleBean;
import com.valrevan.ebao.index.activity.BrowserActivity;
import com.valrevan.ebao.index.activity.InformationListActivity;
import com.valrevan.ebao.index.adapter.IndexModuleAdapter;
import com.valrevan.ebao.index.adapter.InformationListAdapter;
import com.valrevan.ebao.personal.activity.MessageListActivity;
import com.valrevan.ebao.personal.listener.OnArticleSelectedListener;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.support.UserInfoChaLisManager;
import com.valrevan.ebao.support.UserInfoChangeListener;
import com.valrevan.ebao.util.NetworkUtils;
import com.valrevan.ebao.util.ToastUtils;
import com.valrevan.ebao.view.BadgeView;
import com.valrevan.ebao.view.ImageCycleView;
import com.valrevan.ebao.view.NoScrollGridView;
import com.valrevan.ebao.view.NoScrollListView;
import com.valrevan.ebao.view.RefreshScrollView;
import com.valrevan.ebao123.std.docssinfo.dto.DocSsInfoListDTO;
import com.valrevan.ebao123.std.home.dto.TurnImgDTO;
import com.valrevan.ebao123.std.personal.dto.UserDTO;
import com.valrevan.ebao123.std.personalcCenter.dto.MyInfoDTO;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own clicks, grid and list item clicks, pull-to-refresh and user-info changes, and
 * receives request replies through finishCallBack once registered with `about`.
 */
public class IndexFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, RefreshScrollView.OnRefreshScrollViewListener, UserInfoChangeListener {

    private TextView title;
    private ImageButton left_percenter_Btn;
    private ImageButton rightBtn;
    private ImageCycleView mAdView;// 轮播
    private NoScrollGridView gridView;
    private NoScrollListView listview;
    private IndexModuleAdapter gridViewAdapter;
    private TextView btn_index_more;
    private ImageView imgViewLeft1;
    private ImageView imgViewLeft2;
    private ImageView imgViewRight;

    private CommonSiAbout about;

    /**
     * Set by onRefresh and cleared when the banner reply arrives; together with flag_isrefresh_ss
     * it decides when the spinner stops.
     */
    private boolean flag_isrefresh_ad;
    private boolean flag_isrefresh_ss;

    /**
     * Holds the formatted image URLs, in the same order as mImage, so a carousel position indexes
     * both lists alike.
     */
    private ArrayList<String> mImageUrl = null;
    private List<TurnImgDTO.ImageDTO> mImage;

    private OnArticleSelectedListener mListener;

    private RefreshScrollView refreshScrollview;

    private InformationListAdapter listviewAdapter;
    /**
     * This same list object is handed to listviewAdapter, so it is only changed in place with
     * clear and addAll, never reassigned.
     */
    private List<DbSsInfo> infoLists = new ArrayList<>();
    private DbSsInfo dbSsInfo;

    private BadgeView badge;
    private DBHelper dbHelper;

    /**
     * Scratch list rebuilt from each successful server reply before it is copied into infoLists.
     */
    private List<DbSsInfo> dbSsInfos = new ArrayList<>();

    /**
     * isFirst stays true until any data has been shown; isDbData marks that the list currently
     * holds cached rows. Together they let only a failed first reply fall back to the database.
     */
    private boolean isFirst = true;
    private boolean isDbData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything is built only while view is null, so a later onCreateView returns the
        // existing view without re-inflating or resending requests.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_index, null);

            dbHelper = DBHelper.getInstance(mContext);
            refreshScrollview = (RefreshScrollView) view.findViewById(R.id.scrollView);
            View contentView = inflater.inflate(R.layout.index_content, null);

            refreshScrollview.setupContainer(mContext, contentView);
            refreshScrollview.setOnRefreshScrollViewListener(this);

            title = (TextView) view.findViewById(R.id.tv_title);
            title.setText(R.string.index_title);
            btn_index_more = (TextView) view.findViewById(R.id.btn_index_more);
            btn_index_more.setOnClickListener(this);

            left_percenter_Btn = (ImageButton) view.findViewById(R.id.leftBtn);
            left_percenter_Btn.setImageResource(R.drawable.personal_btn_selector);
            left_percenter_Btn.setOnClickListener(this);

            rightBtn = (ImageButton) view.findViewById(R.id.rightBtn);
            rightBtn.setImageResource(R.drawable.message_btn_selector);

            // The badge is attached to the message button; loadDbMesData and changeMyinfoDto show
            // or hide it.
            badge = new BadgeView(mContext, rightBtn);
            badge.setTextColor(mContext.getResources().getColor(R.color.white));
            badge.setTextSize(10);
            badge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            badge.setBadgeBackgroundColor(mContext.getResources().getColor(R.color.color_red_f66f6b));
            rightBtn.setOnClickListener(this);

            mAdView = (ImageCycleView) view.findViewById(R.id.ad_view);
            gridView = (NoScrollGridView) view.findViewById(R.id.index_module_gridview);
            gridViewAdapter = new IndexModuleAdapter(mContext, initModuleData());
            gridView.setOnItemClickListener(this);
            gridView.setAdapter(gridViewAdapter);

            listview = (NoScrollListView) view.findViewById(R.id.index_recommend_listview);
            listview.setOnItemClickListener(this);
            // The adapter reads infoLists directly, so each change to that list is followed by
            // notifyDataSetChanged.
            listviewAdapter = new InformationListAdapter(mContext, infoLists);
            listview.setAdapter(listviewAdapter);

            imgViewLeft1 = (ImageView) view.findViewById(R.id.img_card1);
            imgViewLeft2 = (ImageView) view.findViewById(R.id.img_card2);
            imgViewRight = (ImageView) view.findViewById(R.id.img_card3);
            imgViewLeft1.setOnClickListener(this);
            imgViewLeft2.setOnClickListener(this);
            imgViewRight.setOnClickListener(this);

            // The order matters: sendRequestGetAdInfo assigns `about` and registers this fragment,
            // and sendRequestGetDocInfo then uses `about`. If the order were reversed, the news
            // request would call a null field.
            sendRequestGetAdInfo();
            if (NetworkUtils.isNetworkAvailable()) {
                sendRequestGetDocInfo();
            } else {
                // Offline, the first six cached rows are shown, the same page size as the server
                // request ("0", "6").
                loadDbData(0, 6);
            }

            // The badge is only loaded for a logged-in user, because loadDbMesData reads the
            // user's id without a null check.
            if (UserHelper.getInstance().getUserDTO() != null) {
                loadDbMesData();
            }
            // Removed again in onDestroy, so the manager stops calling this fragment once it is
            // gone.
            UserInfoChaLisManager.getInstance().addListener(this);
        }
        return view;
    }

    /**
     * 读取当前登陆使用人的数据库消息数
     */
    private void loadDbMesData() {
        // The count is capped for display. For example, 120 stored messages show "99+", 5 show
        // "5", and 0 hides the badge.
        String miID = UserHelper.getInstance().getUserDTO().getMiId();
        int msg_num = dbHelper.loadAllMessage(miID).size();
        if (msg_num > 0) {
            badge.show();
            if (msg_num > 99) {
                badge.setText("99+");
            } else {
                badge.setText(String.valueOf(msg_num));
            }
        } else {
            badge.hide();
        }
    }

    /**
     * The MyInfoDTO argument is not read; this only recounts the current user's stored messages.
     * Logged out (no user), it counts 0 and hides the badge.
     */
    private void changeMyinfoDto(MyInfoDTO myInfoDTO) {
        UserDTO user = UserHelper.getInstance().getUserDTO();
        int msg_num = user == null ? 0 : dbHelper.loadAllMessage(user.getMiId()).size();
        if (msg_num > 0) {
            badge.show();
            if (msg_num > 99) {
                badge.setText("99+");
            } else {
                badge.setText(String.valueOf(msg_num));
            }
        } else {
            badge.hide();
        }
    }

    /**
     * 读取所有参保列表
     *
     * @param offset
     * @param limit
     */
    private void loadDbData(int offset, int limit) {
        // The rows are appended, not replaced. This is safe because the method only runs at
        // creation or after a failed first reply, and in both cases infoLists is still empty.
        isDbData = true;
        isFirst = false;
        List<DbSsInfo> list = dbHelper.loadAllSsInfo(offset, limit);
        infoLists.addAll(list);
        listviewAdapter.notifyDataSetChanged();
    }

    //参保信息、、、、、、、请求
    private void sendRequestGetDocInfo() {
        // Offset "0" and count "6" are sent as strings. The key "index" comes back as keys[0], so
        // finishCallBack can ignore replies meant for other screens.
        ComrequestParams mParams = SiAboutParamsHelper.getDocSsInfoListParams("0", "6");
        about.getDocSsInfoList(mParams, "index");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            mListener = (OnArticleSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnArticleSelectedListener");
        }
    }

    private void sendRequestGetAdInfo() {
        // The argument "3" is passed as given to build the banner request. `about` is the shared
        // instance that every later request and callback goes through.
        ComrequestParams mParams = SiAboutParamsHelper.getTurnImgParams("3");
        about = CommonSiAbout.getCommonSiAbout();
        about.addListener(this);
        about.getTurnImg(mParams);
    }

    /**
     * 初始化首页面板按钮数据
     *
     * @return
     */
    private ArrayList<IndexModuleBean> initModuleData() {
        // moduleIconId has six entries, so the string array must not hold more than six names, or
        // the loop throws. Grid positions 0 to 5 follow this order and match the cases in
        // onItemClick.
        String[] moduleName = mContext.getResources().getStringArray(R.array.index_module_item);
        int[] moduleIconId = {R.drawable.service_information, R.drawable.service_security, R.drawable.service_aged, R.drawable.service_healthinsurance, R.drawable.service_settlement, R.drawable.service_cost};
        ArrayList<IndexModuleBean> moduleList = new ArrayList<IndexModuleBean>();
        for (int i = 0; i < moduleName.length; i++) {
            IndexModuleBean bean = new IndexModuleBean();
            bean.setModuleName(moduleName[i]);
            bean.setModuleIcon(moduleIconId[i]);
            moduleList.add(bean);
        }
        return moduleList;
    }

    @Override
    public void onClick(View v) {
        // Views whose ids are not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.leftBtn:
                // mListener is set in onAttach, which throws if the activity lacks the interface,
                // so it is never null here.
                mListener.onArticleSelected();
                break;
            case R.id.rightBtn:
                startActivity(new Intent(mContext, MessageListActivity.class));
                break;
            case R.id.img_card1:// 地图定位-医院
                startActivity(new Intent(mContext, FindHospitalActivity.class));
                break;
            case R.id.img_card2:// 地图定位-药店
                startActivity(new Intent(mContext, FindPharmacyActivity.class));
                break;
            case R.id.img_card3:// 地图定位-经办机构
                startActivity(new Intent(mContext, FindAgenciesActivity.class));
                break;
            case R.id.btn_index_more:// 更多资讯列表
                startActivity(new Intent(mContext, InformationListActivity.class));
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开始轮播
        mAdView.startImageCycle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止轮播
        mAdView.pushImageCycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the user-info manager to match the registration in onCreateView.
        UserInfoChaLisManager.getInstance().removeListener(this);
        // 停止轮播
        mAdView.pushImageCycle();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = null;
        // Grid positions follow the order built by initModuleData. A position beyond 5 only shows
        // a toast and leaves intent null.
        if (parent.getId() == R.id.index_module_gridview) {
            switch (position) {
                case 0:// 参保基本信息
                    intent = new Intent(mContext, TotalBasicInfoActivity.class);
                    break;
                case 1:// 社保缴费记录
                    intent = new Intent(mContext, TotalSIPaymentQueryActivity.class);
                    break;
                case 2:// 养老金领取
                    intent = new Intent(mContext, OldPensionGetQueryActivity.class);
                    break;
                case 3:// 医疗报销
                    intent = new Intent(mContext, MedicalSubmitAccountQueryActivity.class);
                    break;
                case 4:// 结算单
                    intent = new Intent(mContext, StatementActivity.class);
                    break;
                case 5:// 费用试算
                    intent = new Intent(mContext, CostCountActivity.class);
                    break;

                default:
                    ToastUtils.makeText(mContext, "暂未开发。。。");
                    break;
            }
            startActivityForUser(intent);// 需要登陆判断
        } else if (parent.getId() == R.id.index_recommend_listview) {
            Intent intent1 = new Intent(mContext, SiDicHtmlActivity.class);
            // The position indexes infoLists, which is the same list the adapter displays, so the
            // tapped row and its id agree.
            intent1.putExtra("infoId", infoLists.get(position).getInfoId());
            startActivity(intent1);
        }
    }

    @Override
    public void finishCallBack(String tag, String code, Object obj, String... keys) {
        // A banner reply loads images only on success with a non-null object. Either way, its
        // refresh flag is cleared.
        if (SiAboutConfig.GET_TURNIMG.equals(tag)) {// 轮播图
            if (CodeConst.SUCCESS.equals(code) && obj != null) {
                loadTurningData((TurnImgDTO) obj);

            }
            flag_isrefresh_ad = false;
        } else if (SiAboutConfig.GET_DOC_SS_INFO_LIST.equals(tag) && "index".equals(keys[0])) {// 参保信息（只取首页自己的请求，资讯列表页用 0/1）
            if (CodeConst.SUCCESS.equals(code)) {
                loadInforData(obj);
                isFirst = false;
                isDbData = false;
            } else {
                // A failed first server reply falls back to the cached rows.
                if (!isDbData && isFirst) {
                    loadDbData(0, 6);
                }
            }
            flag_isrefresh_ss = false;
        }
        // For example, during a refresh both flags start true. The banner reply clears one and the
        // spinner keeps going; the news reply clears the other and stopRefresh runs. Outside a
        // refresh both flags are already false, so any reply calls stopRefresh.
        if (!flag_isrefresh_ad && !flag_isrefresh_ss) {
            refreshScrollview.stopRefresh();
        }
    }

    /**
     * 加载参保信息
     *
     * @param obj
     */
    private void loadInforData(Object obj) {
        DocSsInfoListDTO listDTO = (DocSsInfoListDTO) obj;
        // Each server item is converted to a DbSsInfo and saved through saveInfor. This is what
        // fills the cache that loadDbData reads when offline.
        dbSsInfos.clear();

        for (DocSsInfoListDTO.SsInfo info : listDTO.getSsInfoList()) {
            dbSsInfo = new DbSsInfo();
            dbSsInfo.setInfoId(info.getInfoId());
            dbSsInfo.setInfoTitle(info.getInfoTitle());
            dbSsInfo.setImgId1(info.getImgId1());
            dbSsInfo.setImgId2(info.getImgId2());
            dbSsInfo.setImgId3(info.getImgId3());
            dbSsInfo.setDispType(info.getDispType());
            dbSsInfos.add(dbSsInfo);
            dbHelper.saveInfor(dbSsInfo);
        }

        // The list is replaced in place, so the six rows from a refresh take the place of the old
        // ones instead of being added after them.
        infoLists.clear();
        infoLists.addAll(dbSsInfos);
        listviewAdapter.notifyDataSetChanged();
    }

    /**
     * 加载轮播图信息
     */
    private void loadTurningData(TurnImgDTO obj) {
        // Each URL is built by formatting index_img_url with the base URL and the image id. mImage
        // keeps the items themselves, so a click can look up the link for that position.
        mImageUrl = new ArrayList<String>();
        mImage = obj.getImg_list();
        for (int i = 0; i < obj.getImg_list().size(); i++) {
            mImageUrl.add(String.format(getResources().getString(R.string.index_img_url), RequestConfig.EBAO_APP_BASE_URL, obj.getImg_list().get(i).getImage_id()));
            Log.d(mImageUrl.get(i));
        }
        mAdView.setImageResources(mImageUrl, mAdCycleViewListener);
    }

    /**
     * 广告轮换接口
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(int position, View imageView) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            // The position matches mImage because the URLs were built from it in the same order.
            intent.putExtra(BrowserActivity.BROWSER_URL, mImage.get(position).getUrl());
            startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // 使用图片缓存库来载入网络图片
            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.banner_pic_default).showImageOnFail(R.drawable.banner_pic_default).showImageForEmptyUri(R.drawable.banner_pic_default).cacheInMemory(true).cacheOnDisk(true).build();

            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.displayImage(imageURL, imageView, options);
        }
    };

    @Override
    public void onRefresh() {
        if (refreshScrollview != null) {
            // Both flags are set before either request goes out, so the first reply to arrive
            // cannot stop the spinner early.
            flag_isrefresh_ss = true;
            flag_isrefresh_ad = true;
            sendRequestGetDocInfo();
            sendRequestGetAdInfo();
        }
    }

    /**
     * Login changes are not handled here. The badge is refreshed only through onMyInfoDTOChanged.
     */
    @Override
    public void onLoginStateChanged(int loginState, UserDTO userDTO) {

    }

    @Override
    public void onMyInfoDTOChanged(MyInfoDTO myInfoDTO) {
        // A null DTO is swapped for an empty one before the badge is recounted. changeMyinfoDto
        // does not read it either way.
        if (myInfoDTO != null) {

        } else {
            myInfoDTO = new MyInfoDTO();
        }
        changeMyinfoDto(myInfoDTO);
    }
}
