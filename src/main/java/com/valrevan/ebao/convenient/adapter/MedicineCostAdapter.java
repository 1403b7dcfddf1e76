/*
 * Lists the cost items of a claim, one row per ClmDtlDTO.ClmDetail, with item name, copay type,
 * amount in yuan and box count. The list is fixed at construction and stored by reference, and
 * there is no setData, so updates go into that list followed by notifyDataSetChanged. getView
 * inflates item_cost_detail through the inflater created once in the constructor and caches
 * widgets in a ViewHolder tag. It then sets the icon's state from whether the item has a doc id.
 */
package com.valrevan.ebao.convenient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao123.std.clmana.dto.ClmDtlDTO;

import java.util.ArrayList;
import java.util.List;

public class MedicineCostAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Overwritten by the constructor, so this initial empty list is never bound.
     */
    private List<ClmDtlDTO.ClmDetail> mList = new ArrayList<ClmDtlDTO.ClmDetail>();
    private LayoutInflater mInflater;

    class ViewHolder {
        private TextView cost_medicine_name;
        private TextView tex_medicine_type;
        private TextView tex_box_num;
        private TextView cost_medicine_money;
        private ImageView img_cost_select;
    }

    public MedicineCostAdapter(Context context, List<ClmDtlDTO.ClmDetail> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns Object, so callers cast the result to ClmDtlDTO.ClmDetail.
     */
    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClmDtlDTO.ClmDetail clmDetail = mList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_cost_detail, null);
            holder = new ViewHolder();
            holder.cost_medicine_name = (TextView) convertView.findViewById(R.id.cost_medicine_name);
            holder.tex_medicine_type = (TextView) convertView.findViewById(R.id.tex_medicine_type);
            holder.tex_box_num = (TextView) convertView.findViewById(R.id.tex_box_num);
            holder.cost_medicine_money = (TextView) convertView.findViewById(R.id.cost_medicine_money);
            holder.img_cost_select = (ImageView) convertView.findViewById(R.id.img_cost_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A non-empty doc id gives the enabled knowledge icon, and an empty or null one gives the
        // disabled drawable. Both are set explicitly so recycled rows do not keep the previous
        // item's state.
        if (!TextUtils.isEmpty(clmDetail.getDoc_id())) {
            holder.img_cost_select.setClickable(true);
            holder.img_cost_select.setBackgroundResource(R.drawable.knowledge);
        } else {
            holder.img_cost_select.setClickable(false);
            holder.img_cost_select.setBackgroundResource(R.drawable.knowledge_disable);
        }
        // Values are concatenated as they come, so a sum of 12.5 shows "12.5元" and a count of 3
        // shows "3盒".
        holder.cost_medicine_money.setText(clmDetail.getSum_money() + "元");
        holder.cost_medicine_name.setText(clmDetail.getItem_name());
        holder.tex_medicine_type.setText(clmDetail.getCopay_type());
        holder.tex_box_num.setText(clmDetail.getCnt() + "盒");

        holder.img_cost_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return convertView;
    }

}
