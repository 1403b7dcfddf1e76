/*
 * Shows the evaluations of a hospital, one row per TmEvStarColDTO, with user code, evaluation
 * time, text and a star rating. The list comes by reference from the constructor or from setData,
 * which also triggers a redraw. getView inflates item_hospital_evaluate once per recycled view,
 * caches its widgets in a ViewHolder tag and binds the item at that position.
 */
package com.valrevan.ebao.convenient.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao123.std.organization.dto.TmEvStarColDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院评价
 *
 */
public class HospitalEvaluateAdapter extends BaseAdapter {

    private Context context;
    /**
     * Empty by default, so the one-argument constructor gives zero rows until setData runs.
     */
    private List<TmEvStarColDTO> evaluations = new ArrayList<TmEvStarColDTO>();
    private Dialog dialog;

    public HospitalEvaluateAdapter(Context context) {
        this.context = context;
    }

    public HospitalEvaluateAdapter(Context context, List<TmEvStarColDTO> evaluations) {
        this.context = context;
        this.evaluations = evaluations;
    }

    /**
     * Replaces the list with the caller's own instance and notifies the view to rebind all rows.
     */
    public void setData(List<TmEvStarColDTO> evaluations) {
        this.evaluations = evaluations;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return evaluations.size();
    }

    @Override
    public TmEvStarColDTO getItem(int position) {
        return evaluations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hospital_evaluate, null);
            holder = new ViewHolder();
            holder.tvEvaluateName = (TextView) convertView.findViewById(R.id.tv_evaluate_name);
            holder.tvEvaluateTime = (TextView) convertView.findViewById(R.id.tv_evaluate_time);
            holder.mRatingBar = (RatingBar) convertView.findViewById(R.id.ratingBar_evaluate);
            holder.tvEvaluateInfo = (TextView) convertView.findViewById(R.id.tv_evaluate_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TmEvStarColDTO evaluation = evaluations.get(position);
        // The user code is what appears as the evaluator's name.
        holder.tvEvaluateName.setText(evaluation.getUser_code());
        holder.tvEvaluateTime.setText(evaluation.getEv_time());
        holder.tvEvaluateInfo.setText(evaluation.getEv_content());

        // The rating bar is shown when star_lvl_all is non-empty and above 0; "4.5" draws four and
        // a half stars.
        if (!TextUtils.isEmpty(evaluation.getStar_lvl_all()) && Float.parseFloat(evaluation.getStar_lvl_all()) > 0) {
            // Visibility is set explicitly because a recycled row may have had its rating bar
            // hidden for an earlier evaluation; an empty value or "0" hides it here.
            holder.mRatingBar.setVisibility(View.VISIBLE);
            holder.mRatingBar.setRating(Float.parseFloat(evaluation.getStar_lvl_all()));
        } else {
            holder.mRatingBar.setVisibility(View.GONE);
        }

        return convertView;
    }


    class ViewHolder {
        TextView tvEvaluateName;
        TextView tvEvaluateTime;
        TextView tvEvaluateInfo;
        RatingBar mRatingBar;
    }
}
