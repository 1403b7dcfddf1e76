/*
 * Binds a list of HospitalDTO records to recycled hospital rows for a ListView. setData or the
 * list constructor swaps in the list by reference, and notifyDataSetChanged makes the view call
 * getCount and getView again. getView inflates item_side_hospital once per recycled view and
 * caches its widgets in a ViewHolder stored as the view tag. It then fills name, address, level,
 * grade, rating and a metre or kilometre distance from the item at that position. Because rows are
 * reused, each bind first makes the optional widgets visible and then hides the ones the current
 * item lacks.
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
import com.valrevan.ebao.util.DigitalUtil;
import com.valrevan.ebao123.std.organization.dto.HospitalDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐就医列表适配器
 */
public class FindHospictalAdatper extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so the one-argument constructor yields zero rows until setData supplies a
     * list.
     */
    private List<HospitalDTO> hospitalList = new ArrayList<HospitalDTO>();
    private Dialog dialog;

    public FindHospictalAdatper(Context context) {
        this.context = context;
    }

    public FindHospictalAdatper(Context context, List<HospitalDTO> hospitalList) {
        this.context = context;
        this.hospitalList = hospitalList;
    }

    /**
     * Keeps the caller's list itself, so changes the caller later makes to it show up on the next
     * redraw.
     */
    public void setData(List<HospitalDTO> hospitalList) {
        this.hospitalList = hospitalList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hospitalList.size();
    }

    @Override
    public HospitalDTO getItem(int position) {
        return hospitalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_side_hospital, null);
            holder = new ViewHolder();
            holder.mHospitalName = (TextView) convertView.findViewById(R.id.tv_honpital_name);
            holder.mHospitalLevel = (TextView) convertView.findViewById(R.id.tv_hospital_level);
            holder.mHospitalGrade = (TextView) convertView.findViewById(R.id.tv_hospital_grade);
            holder.mRatingBar = (RatingBar) convertView.findViewById(R.id.ratingBar_honpital);
            holder.mHospitalAddress = (TextView) convertView.findViewById(R.id.tv_honpital_addr);
            holder.mHospitalDistance = (TextView) convertView.findViewById(R.id.tv_hospital_distance);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HospitalDTO mFindHospital = hospitalList.get(position);
        // A recycled row may have hidden these for an earlier hospital; without this reset they
        // would stay hidden for the new item.
        holder.mHospitalLevel.setVisibility(View.VISIBLE);
        holder.mHospitalGrade.setVisibility(View.VISIBLE);
        holder.mRatingBar.setVisibility(View.VISIBLE);
        // Stores the hospital id under a separate key, so it sits beside the ViewHolder, which
        // occupies the plain tag.
        convertView.setTag(R.id.comment_view_tag, mFindHospital.getHosp_id());
        holder.mHospitalName.setText(mFindHospital.getHosp_name());
        holder.mHospitalAddress.setText(mFindHospital.getAddr());
        if (!TextUtils.isEmpty(mFindHospital.getLevel())) {
            holder.mHospitalLevel.setText(mFindHospital.getLevel());
        } else {
            holder.mHospitalLevel.setVisibility(View.GONE);
        }
        // Runs after the emptiness check, so the level is shown only when it is non-empty and
        // is_selfpay is "1"; any other is_selfpay value hides it even if the level has text.
        if ("1".equals(mFindHospital.getIs_selfpay())) {
            holder.mHospitalLevel.setText(mFindHospital.getLevel());
        } else {
            holder.mHospitalLevel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mFindHospital.getGrade())) {
            holder.mHospitalGrade.setText(mFindHospital.getGrade());
        } else {
            // INVISIBLE rather than GONE keeps the grade's space in the layout.
            holder.mHospitalGrade.setVisibility(View.INVISIBLE);
        }
        // Stars appear only when star_lvl_all has text and ev_p_cnt, read as an integer, exceeds
        // 5; a hospital with exactly 5 evaluations shows no rating bar.
        if (!TextUtils.isEmpty(mFindHospital.getStar_lvl_all()) && Integer.valueOf(mFindHospital.getEv_p_cnt()) > 5) {
            holder.mRatingBar.setRating(Float.parseFloat(mFindHospital.getStar_lvl_all()));
        } else {
            holder.mRatingBar.setVisibility(View.GONE);
        }
        // A distance that fails to parse leaves 0 and displays as "0m".
        double distance = 0;
        try {
            distance = Double.parseDouble(mFindHospital.getDistance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Distance is in metres: 523.7 shows "523m" (truncated, not rounded), and 2500 becomes
        // 2.5, is passed through DigitalUtil.keepOneDecimal and gets "km" appended. Exactly 10000
        // still takes the kilometre branch as 10.0, and anything above 10000 shows the fixed text
        // ">10.0km".
        if (distance < 1000) {
            holder.mHospitalDistance.setText(String.valueOf((int) distance) + "m");
        } else if (distance > 10000) {
            holder.mHospitalDistance.setText(">10.0km");
        } else {
            distance = distance / 1000;
            holder.mHospitalDistance.setText(String.valueOf(DigitalUtil.keepOneDecimal(distance)) + "km");
        }
        return convertView;
    }


    class ViewHolder {
        TextView mHospitalName;
        TextView mHospitalLevel;
        TextView mHospitalGrade;
        TextView mHospitalAddress;
        TextView mHospitalDistance;
        RatingBar mRatingBar;
    }
}
