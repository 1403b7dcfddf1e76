/*
 * Shows catalogue entries (MiCatListDTO.MiCat) in one of two layouts, chosen by the flag given at
 * construction. setData appends each batch to the existing rows instead of replacing them, so
 * successive calls build one growing list. getView inflates item_micat once per recycled view and
 * binds name, item code and manufacturer. It then adds the spec description for the drug category,
 * or the item level value for any other category.
 */
package com.valrevan.ebao.convenient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.convenient.activity.MicatListActivity;
import com.valrevan.ebao123.std.micat.dto.MiCatListDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于身边的目录查询列表适配器
 */
public class MicatListAdapter extends BaseAdapter {

    private Context context;
    private List<MiCatListDTO.MiCat> mList = new ArrayList<MiCatListDTO.MiCat>();
    /**
     * Defaults to 0 with the one-argument constructor, which then takes the non-drug branch unless
     * MicatListActivity.INTENT_DRUGS is 0.
     */
    private int flag; //项目类别

    public MicatListAdapter(Context context) {
        this.context = context;
    }

    public MicatListAdapter(Context context, int flag) {
        this.context = context;
        this.flag = flag;
    }

    /**
     * Adds to the rows already held and nothing here clears them, so passing the same batch twice
     * duplicates its rows.
     */
    public void setData(List<MiCatListDTO.MiCat> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MiCatListDTO.MiCat getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_micat, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvmiItemLvlValue = (TextView) convertView.findViewById(R.id.tv_miItemLvlValue);
            holder.middleLayout = (RelativeLayout) convertView.findViewById(R.id.layout_middle);
            holder.tvMiItemCode = (TextView) convertView.findViewById(R.id.tv_miItemCode);
            holder.tvSpecDesc = (TextView) convertView.findViewById(R.id.tv_specDesc);
            holder.tvManufName = (TextView) convertView.findViewById(R.id.tv_manufName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MiCatListDTO.MiCat mMiCat = mList.get(position);
        holder.tvName.setText(mMiCat.getMiItemName());
        holder.tvMiItemCode.setText(mMiCat.getMiItemCode());
        holder.tvManufName.setText(mMiCat.getManufName());

        // The flag never changes after construction, so every row takes the same branch, and the
        // visibility set in one branch is never undone by the other on recycled views.
        if (flag == MicatListActivity.INTENT_DRUGS) {
            holder.tvSpecDesc.setText(mMiCat.getSpecDesc());
            // Only drug rows store the doc id, under the comment_view_tag key next to the
            // ViewHolder tag.
            convertView.setTag(R.id.comment_view_tag, mMiCat.getDocId());
        } else {
            holder.tvSpecDesc.setVisibility(View.GONE);
            holder.tvmiItemLvlValue.setVisibility(View.VISIBLE);
            holder.tvmiItemLvlValue.setText(mMiCat.getMiItemLvlValue());
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvmiItemLvlValue;
        TextView tvMiItemCode;
        TextView tvSpecDesc;
        TextView tvManufName;
        RelativeLayout middleLayout;
    }
}
