/*
 * Shows the details of one of the user's evaluations of a medical visit and lets the user edit and
 * resubmit it. onCreate binds the views, attaches the listeners, then asks CommonSiAbout for the
 * evaluation detail, with this activity registered as its listener. finishCallBack then receives
 * the result, routed by tag, and fills the header, the overall rating, the content editor, the
 * per-item score list and the tag chips. Score rows write the user's ratings back into scoreList,
 * and tag clicks keep label_list in step. The submit button packs both lists into one request, and
 * on success it updates the cached pending-evaluation count and closes the screen.
 */
package com.valrevan.ebao.personal.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valrevan.app.siabout.CommonSiAbout;
import cn.valrevan.app.siabout.SiAboutParamsHelper;
import cn.valrevan.app.siabout.SiAboutConfig;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.DensityUtil;
import com.valrevan.ebao.util.StringUtils;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao.util.Utils;
import com.valrevan.ebao.view.FlowLayout;
import com.valrevan.ebao.view.NoScrollListView;
import com.valrevan.ebao123.std.evaluate.dto.EvalDetailDTO;
import com.valrevan.ebao123.std.evaluate.dto.SaveEvalRequestDTO;
import com.valrevan.ebao123.std.personalcCenter.dto.MyInfoDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价页面
 *
 */
public class EstimateDetailActivity extends BaseActivity {
    private View detail_rating_rel;
    private TextView detail_hosptal;
    private TextView detail_in_treatment_cost;
    private TextView detail_in_treatment_diagnose;
    private TextView detail_in_treatment_date;
    private TextView detail_in_treatment_type;
    private TextView detail_ratingBar_value;
    private NoScrollListView other_estimate_list;
    private LinearLayout detail_other_estimate;
    private RatingBar detail_ratingBar;
    private OtherEstimateAdapter estimateAdapter;
    private CommonSiAbout commonSiAbout;
    private Button estimate_submit;
    private EditText estimate_edittext;
    private TextView estimate_edittext_num;
    private int text_num;
    private int tatol_num = 200;
    private TextView detail_diagnose_result;
    private RatingBar detail_other_ratingBar;
    private LayoutInflater mInflater;
    private String userId;
    private String pMiId;
    private String treatment_type;
    private String treatment_id;
    private String eval_id;
    /**
     * One list instance is shared with OtherEstimateAdapter (see initView). finishCallBack refills
     * it in place, each row's rating listener writes its score into it, and the submit handler
     * reads it.
     */
    private ArrayList<EvalDetailDTO.ScoreDef> scoreList = new ArrayList<>();
    private TextView tagView;
    /**
     * Label ids of the chips currently selected. It is seeded from chips the server marks chosen
     * and toggled by TvClickListener; the submit handler copies it in its current order.
     */
    private List<String> label_list = new ArrayList<>();
    /**
     * Rebuilt from scoreList on each submit tap.
     */
    private ArrayList<SaveEvalRequestDTO.Score> submitScores = new ArrayList<>();
    private RelativeLayout detail_other_estimate_rel;
    private LinearLayout rel_line_tag;
    private RelativeLayout rel_estimate_tag;

    /**
     * Container of the content editor. It is hidden when the server's check_flag is "0", and its
     * visibility then decides whether typed content is sent.
     */
    private View estimate_edittext_lay;
    private View estimate_edittext_line1;
    private View estimate_edittext_line2;

    /* hospital_environment  */
    private TextView hospital_environment_value;
    private RatingBar hospital_environment_ratingBar;

    /* medical_level  */
    private TextView medical_level_value;
    private RatingBar medical_level_ratingBar;

    /* service_attitude  */
    private TextView service_attitude_value;
    private RatingBar service_attitude_ratingBar;

    /* wait_diagnose_time  */
    private TextView wait_diagnose_time_value;
    private RatingBar wait_diagnose_time_ratingBar;

    /* hospitalize_cost  */
    private TextView hospitalize_cost_value;
    private RatingBar hospitalize_cost_ratingBar;



    private String str="";
    private String strId="";



    /**
     * The order matters: initView finds the views that initListener attaches to, and loadData runs
     * last because its callback writes into those views and the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimate_detail);
        setTitle(R.string.title_comment);
        initView();
        initListener();
        loadData();
    }

    /**
     * Reads the user and visit ids, registers this activity for callbacks and requests the detail;
     * the result arrives in finishCallBack under the GET_MY_EVA_DETAIL tag. An empty eval_id is
     * later read as a first-time evaluation (see the submit success branch).
     */
    private void loadData() {
        userId = UserHelper.getInstance().getUserDTO().getId();
        pMiId = UserHelper.getInstance().getUserDTO().getMiId();
        treatment_type = getIntent().getStringExtra("treatment_type");
        treatment_id = getIntent().getStringExtra("treatment_id");
        eval_id = getIntent().getStringExtra("eval_id");
        commonSiAbout = CommonSiAbout.getCommonSiAbout();
        commonSiAbout.addListener(this);
        commonSiAbout.getMyEvaDetail(SiAboutParamsHelper.getMyEvaDetailParams(treatment_id,eval_id,userId,pMiId));
    }

    /**
     * Dispatches on the request tag, then on the result code; any code not matched here leaves the
     * screen unchanged without a message.
     */
    @Override
    public void finishCallBack(String tag, String code, Object obj, String... params) {
        if(SiAboutConfig.GET_MY_EVA_DETAIL.equals(tag)){
            if(CodeConst.SUCCESS.equals(code)){
                EvalDetailDTO detailDTO = ((EvalDetailDTO)obj);
                detail_hosptal.setText(detailDTO.getHosp());
                detail_in_treatment_date.setText(StringUtils.replaceDefaultString(detailDTO.getTreat_date()));
                detail_in_treatment_type.setText(StringUtils.replaceDefaultString(treatment_type));
                // With no diagnosis, both the diagnosis label and its value are hidden rather than
                // showing a placeholder.
                if(!TextUtils.isEmpty(detailDTO.getDiagnosis())){
                    detail_diagnose_result.setText(StringUtils.replaceDefaultString(detailDTO.getDiagnosis()));
                }else{
                    detail_in_treatment_diagnose.setVisibility(View.GONE);
                    detail_diagnose_result.setVisibility(View.GONE);

                }
                detail_in_treatment_cost.setText(StringUtils.replaceDefaultString(detailDTO.getTreat_cost()));
                // The grade string is parsed as a float; text that is not a number throws
                // NumberFormatException. If the value differs from the bar's current rating, the
                // listener from initListener runs, so the rank text is filled too: grade "4" shows
                // level4.
                detail_ratingBar.setRating(Float.valueOf(detailDTO.getGrade()));
                // Flag "0" hides the editor and its divider lines; the submit handler then sends
                // empty content.
                if(detailDTO.getCheck_flag().equals("0")){
                    estimate_edittext_lay.setVisibility(View.GONE);
                    estimate_edittext_line1.setVisibility(View.GONE);
                    estimate_edittext_line2.setVisibility(View.GONE);
                }else {
                    estimate_edittext.setText(detailDTO.getContent());

                }
                // Cleared and refilled in place rather than reassigned, so the adapter, which
                // holds this same list, sees the new rows when notified.
                scoreList.clear();
                scoreList.addAll(detailDTO.getScoreList());
                // An empty score list hides the list view instead of leaving an empty area.
                if(scoreList != null && scoreList.size()>0){
                    estimateAdapter.notifyDataSetChanged();
                }else{
                    other_estimate_list.setVisibility(View.GONE);
                }
                List <EvalDetailDTO.Label>  lables = detailDTO.getLabellist();//我标签的列表
                if(lables != null && lables.size() >0){
                    FlowLayout flowLayout = (FlowLayout) findViewById(R.id.estimate_flow);
                    // One LayoutParams object serves every chip: a 14dp left and 18dp top margin,
                    // converted to pixels for the screen density.
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtil.dip2px(this,14), DensityUtil.dip2px(this,18), 0, 0);
                    for (EvalDetailDTO.Label label : lables) {
                        tagView = new TextView(this);
                        tagView.setHeight(DensityUtil.dip2px(this,32));
                        tagView.setText(label.getDesc());
                        // Chips the server marks "1" start selected, and their ids go straight
                        // into label_list so a resubmit without touching them keeps them.
                        if(label.getChooseFlg().equals("1")){
                            tagView.setBackgroundResource(R.drawable.estimate_tag_checked);
                            tagView.setTextColor(getResources().getColor(R.color.color_blue_009df3));
                            tagView.setTag(R.id.tag_isclick, true);//判断 状态是否被单击
                            label_list.add(label.getLabelId());//已选标签随评价提交
                        }else{
                            tagView.setTag(R.id.tag_isclick, false);//判断 状态是否被单击
                            tagView.setBackgroundResource(R.drawable.estimate_tag_nomal);
                            tagView.setTextColor(getResources().getColor(R.color.color_gray_9c9c9c));
                        }
                        tagView.setGravity(Gravity.CENTER);
                        tagView.setTextSize(14);
                        // Each chip carries two view tags, its selected flag and its label id,
                        // which TvClickListener reads and updates.
                        tagView.setTag(R.id.tag_labelid, label.getLabelId());
                        tagView.setOnClickListener(new TvClickListener(tagView));
                        flowLayout.addView(tagView,layoutParams);
                    }
                } else {
                    rel_line_tag.setVisibility(View.GONE);
                    rel_estimate_tag.setVisibility(View.GONE);
                }
            }else if(CodeConst.CMT_GET_EVAL_DETAIL_ERROR.equals(code)){
                UIUtils.showToast(this,"获取评价详情失败 ");
            }
        }else if(SiAboutConfig.SUBMIT_EVA_INFO.equals(tag)){
            // On success the cached pending-evaluation count drops by one only for a first
            // evaluation (empty eval_id): "3" becomes "2". The if has no braces, so it covers only
            // the next statement; the DTO is stored back and the screen closes in both cases.
            if(CodeConst.SUCCESS.equals(code)){
            	UIUtils.showToast(this,"评价成功");
            	MyInfoDTO dto = UserHelper.getInstance().getMyInfoDTO();
            	if (TextUtils.isEmpty(eval_id))//重新评价不改变待评价数
            	dto.setEval_count((Integer.parseInt(dto.getEval_count())-1)+"");//待评价数 -1
				UserHelper.getInstance().setMyInfoDTO(dto);
                finish();
            }else if(CodeConst.CMT_SAVE_EVAL_ERROR.equals(code)) {
                UIUtils.showToast(this, "评价失败 ");
            }else if(CodeConst.CMT_UPD_MAX_TIMES_ERROR.equals(code)){
                UIUtils.showToast(this,"超出评价修改次数 ");
            }else if(CodeConst.CMT_UPD_MAX_DAYS_ERROR.equals(code)){
                UIUtils.showToast(this,"超出评价修改时限 ");
            }

        }
    }

    //判断点击事件
    private final class TvClickListener implements View.OnClickListener {
        /**
         * Each listener keeps its own chip, because the activity's tagView field is reassigned on
         * every pass of the chip loop and, by click time, refers to the last chip built.
         */
        private TextView tagView;

        public TvClickListener(TextView tagView) {
            super();
            this.tagView = tagView;
        }

        @Override
        public void onClick(View v) {
        	// The flag is set on every chip before its listener is attached, so unboxing here
        	// always finds a value.
        	Boolean isclick = (Boolean) tagView.getTag(R.id.tag_isclick);
            if(!isclick) {
            	tagView.setBackgroundResource(R.drawable.estimate_tag_checked);
            	tagView.setTextColor(getResources().getColor(R.color.color_blue_009df3));
            	tagView.setTag(R.id.tag_isclick, true);
            	label_list.add((String) tagView.getTag(R.id.tag_labelid));
            }else{
                tagView.setBackgroundResource(R.drawable.estimate_tag_nomal);
                tagView.setTextColor(getResources().getColor(R.color.color_gray_9c9c9c));
            	tagView.setTag(R.id.tag_isclick, false);
            	// The cast selects remove(Object), so the first matching id string is removed
            	// rather than an element at an index.
            	label_list.remove((String)tagView.getTag(R.id.tag_labelid));
            }
        }

    }


    /**
     * mInflater is used later by the adapter's getView to inflate rows. The adapter receives the
     * scoreList instance itself, which is why that list is only ever changed in place.
     */
    private void initView() {
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        estimate_edittext_lay = findViewById(R.id.estimate_edittext_lay);
        estimate_edittext_line1 =  findViewById(R.id.estimate_edittext_line1);
        estimate_edittext_line2 =  findViewById(R.id.estimate_edittext_line2);
        estimate_edittext = (EditText) findViewById(R.id.estimate_edittext);
        detail_hosptal = (TextView) findViewById(R.id.detail_hosptal);//就诊医院
        detail_in_treatment_date = (TextView) findViewById(R.id.detail_in_treatment_date);//就诊时间
        detail_in_treatment_type = (TextView) findViewById(R.id.detail_in_treatment_type);//就诊类型
        detail_in_treatment_cost = (TextView) findViewById(R.id.detail_in_treatment_cost);//总费用
        detail_in_treatment_diagnose = (TextView) findViewById(R.id.detail_in_treatment_diagnose);//诊断结果
        detail_diagnose_result = (TextView) findViewById(R.id.detail_diagnose_result);//诊断结果
        detail_ratingBar_value = (TextView) findViewById(R.id.detail_ratingBar_value);
        other_estimate_list = (NoScrollListView) findViewById(R.id.other_estimate_list);

        estimate_edittext_num = (TextView) findViewById(R.id.estimate_edittext_num);

        detail_other_estimate = (LinearLayout) findViewById(R.id.detail_other_estimate);
        detail_ratingBar = (RatingBar) findViewById(R.id.detail_ratingBar);
        estimate_submit = (Button) findViewById(R.id.estimate_submit);
        rel_estimate_tag = (RelativeLayout) findViewById(R.id.rel_estimate_tag);
        rel_line_tag = (LinearLayout) findViewById(R.id.rel_line_tag);
        estimateAdapter =new OtherEstimateAdapter(scoreList);
        other_estimate_list.setAdapter(estimateAdapter);
    }

    private void initListener() {
        estimate_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, passing the current text and the counter view to
                // Utils.textNumCommon.
                Utils.textNumCommon(EstimateDetailActivity.this,s,estimate_edittext_num);
            }
        });

        //总体评价，最低1星，并显示对应的评价文字
        detail_ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Zero stars are raised to one; setRating(1) calls this listener again with 1, and
                // that call shows the level1 text.
                if (rating < 1) {
                    rating = 1;
                    ratingBar.setRating(1);
                }
                detail_ratingBar_value.setText(getRankText(rating));
            }
        });
      
		//触摸EditText时阻止父布局拦截触摸事件，抬起后恢复，解决滑动冲突
		estimate_edittext.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				v.getParent().requestDisallowInterceptTouchEvent(true);

				switch (event.getAction() & MotionEvent.ACTION_MASK) {

				case MotionEvent.ACTION_UP:

					v.getParent().requestDisallowInterceptTouchEvent(false);

					break;
				}

				// Returning false leaves the event for the EditText itself, so focus, cursor
				// placement and scrolling inside the field still work.
				return false;
			}
		});

        estimate_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No images are attached to the request; null is passed through.
                String[] images = null;

                // Snapshot of the selected label ids at tap time, in the order they were selected.
                String [] labelids = new String[label_list.size()];
                for(int i=0;i<label_list.size();i++){
                    labelids[i] = label_list.get(i);
                }
                //评分对应的必填项
                submitScores.clear();
                // Scores are copied from scoreList, which the row listeners update in place, so
                // this sends what is currently on screen. submitScores is cleared first so that
                // repeated taps do not append duplicates.
                for(int i = 0 ;i<scoreList.size();i++){
                    SaveEvalRequestDTO.Score scores = new SaveEvalRequestDTO.Score();
                    scores.setScore(scoreList.get(i).getScore());//页面赋值
                    scores.setScoreId(scoreList.get(i).getScoreId());//服务器返回的
                    submitScores.add(scores);
                }
                //评价内容隐藏，不需要
                if(estimate_edittext_lay.getVisibility()==View.VISIBLE){
                    // The 200-character limit is checked on the untrimmed text, while the trimmed
                    // text is sent, so 190 letters plus 15 trailing spaces is refused. The overall
                    // rating is truncated to an int before being sent: 4.0 becomes "4".
                    if(estimate_edittext.getText().toString().length()<=200){
                        commonSiAbout.submitEvaInfo(SiAboutParamsHelper.getSubmitEvaInfoParams(eval_id,userId,pMiId,treatment_id,((int)(detail_ratingBar.getRating()))+"",submitScores,labelids,estimate_edittext.getText().toString().trim(),images));
                    }else {
                        UIUtils.showToast(EstimateDetailActivity.this,"内容已超过最大限制");
                    }
                }else{
                    // With the editor hidden, content is always sent as an empty string, whatever
                    // the field holds.
                    commonSiAbout.submitEvaInfo(SiAboutParamsHelper.getSubmitEvaInfoParams(eval_id,userId,pMiId,treatment_id,((int)(detail_ratingBar.getRating()))+"",submitScores,labelids,"",images));
                }
            }
        });
    }


    /**
     * Truncates the rating and maps 1 to 5 onto the level1 to level5 strings; any other value,
     * such as 0, gives "". A rating of 3.5 maps to level3.
     */
    private String getRankText(float rating) {
        return ((int) rating) == 1 ? getResources().getString(R.string.level1) : ((int) rating) == 2 ? getResources().getString(R.string.level2) :
                ((int) rating) == 3 ? getResources().getString(R.string.level3) : ((int) rating) == 4 ? getResources().getString(R.string.level4) :
                        ((int) rating) == 5 ? getResources().getString(R.string.level5) : "";
    }

    /**
     * One row per ScoreDef: a name, a rating bar and a rank text. A row's rating changes are
     * written straight back into the shared list.
     */
    class OtherEstimateAdapter extends BaseAdapter {
        /**
         * Shared by every row, these are overwritten by whichever row's listener fires, just
         * before getRankText reads them, so the text always comes from the row being rated.
         */
        private String star1;
        private String star2;
        private String star3;
        private String star4;
        private String star5;
        ArrayList<EvalDetailDTO.ScoreDef> scoreDefs;

        public OtherEstimateAdapter(ArrayList<EvalDetailDTO.ScoreDef> scoreList) {
            this.scoreDefs = scoreList;
        }

        @Override
        public int getCount() {
            return scoreDefs.size();
        }

        @Override
        public EvalDetailDTO.ScoreDef getItem(int position) {
            return scoreDefs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflated without a parent, so the row is not attached here; the list view adds
                // it itself.
                convertView = mInflater.inflate(R.layout.detail_rating_rel, null);
                viewHolder.detail_other_tex = (TextView) convertView.findViewById(R.id.detail_other_tex);
                viewHolder.detail_other_ratingBar = (RatingBar) convertView.findViewById(R.id.detail_other_ratingBar);
                viewHolder.detail_other_value = (TextView) convertView.findViewById(R.id.detail_other_value);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final ViewHolder holder = viewHolder;
            viewHolder.detail_other_ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                     star1 = scoreDefs.get(position).getStar1();
                     star2 = scoreDefs.get(position).getStar2();
                     star3 = scoreDefs.get(position).getStar3();
                     star4 = scoreDefs.get(position).getStar4();
                     star5 = scoreDefs.get(position).getStar5();
                    // A row rating is never below 1 star. Setting it to 1 here fires this listener
                    // again with rating = 1.
                    if (rating < 1) {
                        rating = 1;
                        ratingBar.setRating(1);
                    }
                    // The score is stored as an integer string, so 3.0 is stored as "3"; this is
                    // the value the submit handler sends.
                    scoreDefs.get(position).setScore(((int)rating)+"");
                    // Only items whose display flag is "1" show a rank text; for the others the
                    // text is blanked, which also clears text left over on a recycled row.
                    if(scoreDefs.get(position).getDispFlg().equals("1")){
                        holder.detail_other_value.setText(getRankText(rating));
                    }else{
                        holder.detail_other_value.setText("");
                    }

                }
            });
            // Called after the listener is installed, so when the parsed score differs from the
            // bar's current value, the new listener fills the rank text for this position. A score
            // that is not a number throws NumberFormatException.
            viewHolder.detail_other_ratingBar.setRating(Float.valueOf(scoreDefs.get(position).getScore()));
            viewHolder.detail_other_tex.setText(scoreDefs.get(position).getName());
            return convertView;
        }

        /**
         * Uses the item's own star texts only when all five are non-empty; otherwise it falls back
         * to the shared level1 to level5 resources, using the same mapping as the activity's
         * getRankText.
         */
        private String getRankText(float rating) {
            if(!TextUtils.isEmpty(star1) && !TextUtils.isEmpty(star2) && !TextUtils.isEmpty(star3)
                    && !TextUtils.isEmpty(star4) && !TextUtils.isEmpty(star5)){
                return ((int) rating) == 1 ? star1 : ((int) rating) == 2 ? star2 :
                        ((int) rating) ==3 ? star3 : ((int) rating) == 4 ? star4 :
                                ((int) rating) == 5 ? star5 : "";
            }else{
                return ((int) rating) == 1 ? getResources().getString(R.string.level1) : ((int) rating) == 2 ? getResources().getString(R.string.level2) :
                        ((int) rating) == 3 ? getResources().getString(R.string.level3) : ((int) rating) == 4 ? getResources().getString(R.string.level4) :
                                ((int) rating) == 5 ? getResources().getString(R.string.level5) : "";
            }

        }

        /**
         * Row view references cached in the row view's tag, so findViewById runs only when a row
         * is first inflated.
         */
        class ViewHolder {
            TextView detail_other_tex;
            RatingBar detail_other_ratingBar;
            TextView detail_other_value;
        }
    }
}
