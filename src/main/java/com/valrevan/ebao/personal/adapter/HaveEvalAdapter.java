/*
 * Binds a list of already-submitted evaluations to rows showing hospital, dates, star grade, text,
 * review status and any rejection reason. Each row view is built once, its child views are cached
 * in a ViewHolder stored as the view's tag, and later binds reuse them. The string codes
 * check_state and edit_flag choose the status label and colour, and which re-evaluation controls
 * show. Tapping the re-evaluation button opens EstimateDetailActivity for that row's treatment and
 * evaluation ids.
 */
package com.valrevan.ebao.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrevan.ebao.personal.activity.EstimateDetailActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao123.std.evaluate.dto.MyEvalDTO;

import java.util.ArrayList;

public class HaveEvalAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied, so later changes to the caller's list show up here once the
     * adapter is told to refresh.
     */
    private ArrayList<MyEvalDTO.MyEval> mhaveList;
    private LayoutInflater mInflater;

    public HaveEvalAdapter(final Context context, ArrayList<MyEvalDTO.MyEval> haveList) {
        this.mContext = context;
        this.mhaveList = haveList;
        // The inflater is looked up once here and reused for every new row in getView.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mhaveList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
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
            convertView = mInflater.inflate(R.layout.item_mine_have_estimate, null);
            viewHolder.have_treatment_hop = (TextView) convertView.findViewById(R.id.have_treatment_hop);
            viewHolder.have_audit_status = (TextView) convertView.findViewById(R.id.have_audit_status);
            viewHolder.have_evaluate_date_value = (TextView) convertView.findViewById(R.id.have_evaluate_date_value);

            viewHolder.have_evaluate_ratingbar = (RatingBar) convertView.findViewById(R.id.have_evaluate_ratingbar);

            viewHolder.have_treatment_date_value = (TextView) convertView.findViewById(R.id.have_treatment_date_value);

            viewHolder.have_evaluate_content = (TextView) convertView.findViewById(R.id.have_evaluate_content);

            viewHolder.reason_content = (TextView) convertView.findViewById(R.id.reason_content);

            viewHolder.reason_lay = (RelativeLayout) convertView.findViewById(R.id.reason_lay);

            viewHolder.tex_revaluation = (TextView) convertView.findViewById(R.id.tex_revaluation);

            viewHolder.not_pass_lay = (LinearLayout) convertView.findViewById(R.id.not_pass_lay);
            viewHolder.rel_explain = (RelativeLayout) convertView.findViewById(R.id.rel_explain);
            viewHolder.btn_revaluation = (LinearLayout) convertView.findViewById(R.id.btn_revaluation);
            viewHolder.explain_content = (TextView) convertView.findViewById(R.id.explain_content);
            // Storing the holder as the tag lets later calls skip every findViewById lookup for
            // this row view.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.have_treatment_hop.setText(mhaveList.get(position).getHosp_name());
        // check_state codes "0" to "3" map to four fixed labels; "1" is drawn green, "3" red and
        // the others grey, so for example "3" shows 未通过 in red.
        if (mhaveList.get(position).getCheck_state().equals("0")) {
            viewHolder.have_audit_status.setText("默认评价");
            viewHolder.have_audit_status.setTextColor(mContext.getResources().getColor(R.color.color_gray_9c9c9c));

        } else if (mhaveList.get(position).getCheck_state().equals("1")) {

            viewHolder.have_audit_status.setText("审核中");
            viewHolder.have_audit_status.setTextColor(mContext.getResources().getColor(R.color.color_green_92cb2d));

        } else if (mhaveList.get(position).getCheck_state().equals("2")) {
            viewHolder.have_audit_status.setText("已通过");
            viewHolder.have_audit_status.setTextColor(mContext.getResources().getColor(R.color.color_gray_9c9c9c));
        } else if (mhaveList.get(position).getCheck_state().equals("3")) {
            viewHolder.have_audit_status.setText("未通过");
            viewHolder.have_audit_status.setTextColor(mContext.getResources().getColor(R.color.color_red_ea4340));
        }
        viewHolder.have_evaluate_date_value.setText(mhaveList.get(position).getEval_date());

        viewHolder.have_treatment_date_value.setText(mhaveList.get(position).getTreat_date());

        // An empty or null comment falls back to the default string resource, so the content line
        // is never left blank.
        if (TextUtils.isEmpty(mhaveList.get(position).getContent())) {
            viewHolder.have_evaluate_content.setText(R.string.eval_content_default);
        } else {
            viewHolder.have_evaluate_content.setText(mhaveList.get(position).getContent());

        }
        // The rejection-reason block is shown only when a reason exists; it is set to GONE rather
        // than INVISIBLE so the row shrinks when there is none.
        if (TextUtils.isEmpty(mhaveList.get(position).getReject_reason())) {
            viewHolder.reason_lay.setVisibility(View.GONE);
        } else {
            viewHolder.reason_lay.setVisibility(View.VISIBLE);
            viewHolder.reason_content.setText(mhaveList.get(position).getReject_reason());
        }

        // The grade arrives as a string and must parse as a float: "4.5" fills four and a half
        // stars, while a non-numeric value throws NumberFormatException during binding.
        viewHolder.have_evaluate_ratingbar.setRating(Float.parseFloat(mhaveList.get(position)
                .getGrade()));

        // Edit flag "0" hides the whole block, "1" shows it with the button only, and "2" and "3"
        // hide the button and explain why.
        if (mhaveList.get(position).getEdit_flag().equals("0")) {
            viewHolder.not_pass_lay.setVisibility(View.GONE);
        } else if (mhaveList.get(position).getEdit_flag().equals("1")) {
            viewHolder.not_pass_lay.setVisibility(View.VISIBLE);
            viewHolder.rel_explain.setVisibility(View.GONE);
            viewHolder.btn_revaluation.setVisibility(View.VISIBLE);
        } else if (mhaveList.get(position).getEdit_flag().equals("2")) {
            viewHolder.not_pass_lay.setVisibility(View.VISIBLE);
            viewHolder.rel_explain.setVisibility(View.VISIBLE);
            viewHolder.btn_revaluation.setVisibility(View.GONE);
            viewHolder.explain_content.setText(R.string.explain_countout);
        } else if (mhaveList.get(position).getEdit_flag().equals("3")) {
            viewHolder.not_pass_lay.setVisibility(View.VISIBLE);
            viewHolder.rel_explain.setVisibility(View.VISIBLE);
            viewHolder.btn_revaluation.setVisibility(View.GONE);
            viewHolder.explain_content.setText(R.string.explain_overtime);
        }

        // A new listener is attached on every bind because row views are reused. It captures this
        // call's position, so a recycled view opens the entry it is currently showing.
        viewHolder.btn_revaluation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.setClass(mContext, EstimateDetailActivity.class);
                // The "type" extra is "1" here and "0" in WouldEvalAdapter, which is how the two
                // adapters open the same detail screen differently; eval_id is passed only here.
                mIntent.putExtra("type", "1");
                mIntent.putExtra("treatment_id",
                        mhaveList.get(position).getTreatment_id());
                mIntent.putExtra("eval_id",
                        mhaveList.get(position).getEval_id());
                mContext.startActivity(mIntent);
            }
        });

        return convertView;
    }


    /**
     * Caches the child views found at inflation time; tex_revaluation is looked up but never
     * written during binding.
     */
    class ViewHolder {
        TextView have_treatment_hop;
        TextView have_audit_status;
        TextView have_evaluate_date_value;
        RatingBar have_evaluate_ratingbar;
        TextView have_treatment_date_value;
        TextView have_evaluate_content;
        TextView reason_content;
        RelativeLayout reason_lay;
        TextView tex_revaluation;
        LinearLayout not_pass_lay;
        RelativeLayout rel_explain;
        LinearLayout btn_revaluation;
        TextView explain_content;
    }

}
