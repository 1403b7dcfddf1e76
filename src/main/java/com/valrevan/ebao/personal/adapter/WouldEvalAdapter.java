/*
 * Binds a list of treatments still awaiting evaluation to rows of hospital, treatment type and
 * treatment date, reusing row views through a cached ViewHolder. The adapter is also its own
 * item-click listener, so the caller must register it on the list for clicks to work. A click
 * opens EstimateDetailActivity with "type" set to "0", passing that treatment's id and type.
 */
package com.valrevan.ebao.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrevan.ebao.personal.activity.EstimateDetailActivity;
import com.valrevan.ebao.personal.common.PersonalUtil;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao123.std.evaluate.dto.UnevalDTO;

import java.util.ArrayList;

public class WouldEvalAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private Context mContext;
    private ArrayList<UnevalDTO.Uneval> mwouldList;
    private LayoutInflater mInflater;

    public WouldEvalAdapter(Context context, ArrayList<UnevalDTO.Uneval> wouldList) {
        this.mContext = context;
        this.mwouldList = wouldList;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mwouldList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_mine_would_estimate, null);
            viewHolder.would_treatment_hop = (TextView) convertView.findViewById(R.id.would_treatment_hop);
            viewHolder.would_treatment_type = (TextView) convertView.findViewById(R.id.would_treatment_type);
            viewHolder.would_treatment_date_value = (TextView) convertView.findViewById(R.id.would_treatment_date_value);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.would_treatment_hop.setText(mwouldList.get(position).getHosp());
        // The shared treatment-type styling is applied to the view on every bind, before the type
        // text is set, so recycled rows are styled the same way.
        PersonalUtil.setTreatTpyeStyle(mContext, viewHolder.would_treatment_type);
        viewHolder.would_treatment_type.setText(mwouldList.get(position).getTreat_type());
        viewHolder.would_treatment_date_value.setText(mwouldList.get(position).getTreat_date());

        return convertView;
    }


    class ViewHolder {
        TextView would_treatment_hop;
        TextView would_treatment_type;
        TextView would_treatment_date_value;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, EstimateDetailActivity.class);
        mIntent.putExtra("type", "0");
        // The clicked list position is shifted down by one to index the data, so list position 1
        // opens the first treatment and position 3 the third.
        mIntent.putExtra("treatment_id", mwouldList.get(position - 1).getTreatment_id());
        mIntent.putExtra("treatment_type", mwouldList.get(position - 1).getTreat_type());
        mContext.startActivity(mIntent);
    }
}
