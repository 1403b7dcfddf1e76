/*
 * Binds DrugstoreDTO records to recycled pharmacy rows showing name, address, an optional phone
 * and the distance, and wires two actions on each row. setData or the list constructor replaces
 * the list by reference and triggers a redraw. getView inflates item_side_service once per
 * recycled view, keeps its widgets in a ViewHolder tag, then binds the item at that position. The
 * call area opens the phone dialer with phone1. The go area starts MapDetailActivity with the
 * whole DTO when latitude and longitude are both present, and otherwise shows a toast.
 */
package com.valrevan.ebao.convenient.adapter;

import android.app.Dialog;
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
import com.valrevan.ebao123.std.organization.dto.DrugstoreDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐药店列表适配器
 */
public class FindPharmacyAdatper extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so the one-argument constructor shows no rows until setData is called.
     */
    private List<DrugstoreDTO> pharmacies = new ArrayList<DrugstoreDTO>();
    private Dialog dialog;

    public FindPharmacyAdatper(Context context) {
        this.context = context;
    }

    public FindPharmacyAdatper(Context context, List<DrugstoreDTO> pharmacies) {
        this.context = context;
        this.pharmacies = pharmacies;
    }

    /**
     * Stores the caller's list, not a copy, and asks the list view to redraw.
     */
    public void setData(List<DrugstoreDTO> pharmacies) {
        this.pharmacies = pharmacies;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pharmacies.size();
    }

    @Override
    public DrugstoreDTO getItem(int position) {
        return pharmacies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_side_service, null);
            holder = new ViewHolder();
            holder.mHospitalName = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.mHospitalPhone = (TextView) convertView.findViewById(R.id.tv_item_tel);
            holder.mHospitalAddress = (TextView) convertView.findViewById(R.id.tv_item_addr);
            holder.mHospitalDistance = (TextView) convertView.findViewById(R.id.tv_item_distance);
            holder.mLinearCall = (LinearLayout) convertView.findViewById(R.id.layout_call);
            holder.mLinearGo = (LinearLayout) convertView.findViewById(R.id.layout_goto);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listeners below can capture this row's item.
        final DrugstoreDTO mPharmacy = getItem(position);
        holder.mHospitalName.setText(mPharmacy.getDrugstore_name());
        holder.mHospitalAddress.setText(mPharmacy.getAddr());
        // Visibility is set in both branches because a recycled row may have hidden the phone for
        // an earlier pharmacy that had none.
        if (TextUtils.isEmpty(mPharmacy.getPhone1())) {
            holder.mHospitalPhone.setVisibility(View.GONE);
        } else {
            holder.mHospitalPhone.setVisibility(View.VISIBLE);
            holder.mHospitalPhone.setText(mPharmacy.getPhone1());
        }
        // An unparseable distance stays 0 and shows "0m", and 850.9 shows "850m". 3456 becomes
        // 3.456, goes through DigitalUtil.keepOneDecimal and gets "km" appended, and any value
        // over 10000 shows ">10.0km".
        double distance = 0;
        try {
            distance = Double.parseDouble(mPharmacy.getDistance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (distance < 1000) {
            holder.mHospitalDistance.setText(String.valueOf((int) distance) + "m");
        } else if (distance > 10000) {
            holder.mHospitalDistance.setText(">10.0km");
        } else {
            distance = distance / 1000;
            holder.mHospitalDistance.setText(String.valueOf(DigitalUtil.keepOneDecimal(distance)) + "km");
        }
        // Listeners are replaced on each bind, so a reused row acts on its current pharmacy rather
        // than the one it showed before.
        holder.mLinearCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mPharmacy.getPhone1();
                // An empty phone does nothing, which matches the hidden phone text.
                if (!TextUtils.isEmpty(phone)) {
                    call(phone);
                }
            }
        });
        holder.mLinearGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both coordinates must be non-empty strings; their values are not parsed here.
                if (mPharmacy != null && !TextUtils.isEmpty(mPharmacy.getLatitude()) && !TextUtils.isEmpty(mPharmacy.getLongitude())) {
                    Intent intent = new Intent(context, MapDetailActivity.class);
                    // The DTO travels whole under the "dto" key, so putExtra requires DrugstoreDTO
                    // to be Serializable or Parcelable.
                    intent.putExtra("dto", mPharmacy);
                    context.startActivity(intent);
                } else {
                    ToastUtils.makeText(context, "暂不能定位");
                }
            }
        });
        return convertView;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
     * so no call permission is needed.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    class ViewHolder {
        TextView mHospitalName;
        TextView mHospitalPhone;
        TextView mHospitalLevel;
        TextView mHospitalAddress;
        TextView mHospitalDistance;
        TextView mHospitalType;
        LinearLayout mLinearCall;
        LinearLayout mLinearGo;
    }
}
