/*
 * Lists nearby service agencies with name, address, phone and distance, and gives each row a call
 * action and a show-on-map action. The list is empty unless one is passed in, and setData swaps in
 * a new list and refreshes. Each bind fills the cached views and installs new click listeners that
 * capture that row's HandleDTO, so a recycled row always acts on its current agency. Dialing goes
 * through call, which opens the dialer with the number rather than placing the call.
 */
package com.valrevan.ebao.convenient.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrevan.ebao.convenient.activity.map.MapDetailActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.DigitalUtil;
import com.valrevan.ebao.util.ToastUtils;
import com.valrevan.ebao123.std.organization.dto.HandleDTO;

import java.util.ArrayList;
import java.util.List;

public class FindAgenciesAdatper extends BaseAdapter {
    private Context context;
    /**
     * Empty by default, so with the one-argument constructor getCount returns 0 until setData is
     * called.
     */
    private List<HandleDTO> agencies = new ArrayList<HandleDTO>();
    public FindAgenciesAdatper(Context context) {
        super();
        this.context = context;
    }
    public FindAgenciesAdatper(Context context,List<HandleDTO> list) {
        super();
        this.context = context;
        this.agencies = list;
    }
    public void setData(List<HandleDTO> list) {
        this.agencies = list;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return agencies.size();
    }

    @Override
    public HandleDTO getItem(int position) {
        return agencies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_side_service, null);
            holder.mHospitalName = (TextView)convertView.findViewById(R.id.tv_item_name);
            holder.mHospitalPhone = (TextView)convertView.findViewById(R.id.tv_item_tel);
            holder.mHospitalAddress = (TextView)convertView.findViewById(R.id.tv_item_addr);
            holder.mHospitalDistance = (TextView)convertView.findViewById(R.id.tv_item_distance);
            holder.mLinearCall = (LinearLayout)convertView.findViewById(R.id.layout_call);
            holder.mLinearGo = (LinearLayout)convertView.findViewById(R.id.layout_goto);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HandleDTO dto = getItem(position);
        holder.mHospitalName.setText(dto.getAgency_name());
        holder.mHospitalAddress.setText(dto.getAddr());
        // Visibility is set both ways because a recycled row may come from an agency with or
        // without a phone.
        if (TextUtils.isEmpty(dto.getPhone())) {
            holder.mHospitalPhone.setVisibility(View.GONE);
        }else {
            holder.mHospitalPhone.setVisibility(View.VISIBLE);
            holder.mHospitalPhone.setText(dto.getPhone());
        }
        // A distance that is missing or fails to parse leaves 0, so the row shows "0m".
        double dis = 0;
        try {
            dis = Double.parseDouble(dto.getDistance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Distance is taken as metres: 650 shows "650m", 25000 shows ">10.0km", and 2345 becomes
        // 2.345 before keepOneDecimal and the "km" suffix.
        if(dis<1000){
            holder.mHospitalDistance.setText((int)dis + "m");
        }else if(dis>10000){
            holder.mHospitalDistance.setText(">10.0km");
        }else{
            double fdis = dis/1000;
            holder.mHospitalDistance.setText(DigitalUtil.keepOneDecimal(fdis) + "km");
        }
        // Listeners are replaced on every bind, so the captured dto always matches the current
        // position.
        holder.mLinearCall.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                final String phone = dto.getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    call(phone);
                }
            }
        });
        holder.mLinearGo.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                // Without both coordinates the map screen is not opened and a toast is shown
                // instead.
                if (dto == null || TextUtils.isEmpty(dto.getLatitude())
                        || TextUtils.isEmpty(dto.getLongitude())) {
                    
                    ToastUtils.makeText(context, "暂不能定位");
                } else {
                    Intent intent = new Intent(context, MapDetailActivity.class);
                    // The whole DTO goes to the map screen as the "dto" extra, so HandleDTO must
                    // be storable in an Intent.
                    intent.putExtra("dto", dto);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer filled with "tel:" plus the number; the user still has to
        // place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
    
    
    class ViewHolder {
        TextView mHospitalName;
        TextView mHospitalAddress;
        TextView mHospitalPhone;
        TextView mHospitalLevel;
        TextView mHospitalType;
        TextView mHospitalDistance;
        LinearLayout mLinearCall;
        LinearLayout mLinearGo;
    }
}
