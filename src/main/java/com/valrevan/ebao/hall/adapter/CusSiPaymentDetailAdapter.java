/*
 * Lists social-insurance payment details, one row per insurance category. setData copies rows into
 * the adapter's own list and resets hasTip. getView shows the category and three amounts. Under
 * WORKER_FLAG the base and unit columns come from coll_base and org_coll, and otherwise from
 * coll_lvl and grv_coll. setViewData writes each amount, or a status icon when the amount is
 * empty.
 */
package com.valrevan.ebao.hall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.Config;
import com.valrevan.ebao.util.NumberUtils;
import com.valrevan.ebao.util.StringUtils;
import com.valrevan.ebao123.std.pay.dto.SocInsDetDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 社保缴费明细适配器
 * 
 */
public class CusSiPaymentDetailAdapter extends BaseAdapter {

    /**
     * The adapter's own list. setData copies rows into it, so the caller's list is not kept.
     */
    private ArrayList<SocInsDetDTO.CollDetail> mData = new ArrayList<SocInsDetDTO.CollDetail>();

    private LayoutInflater mInflater;

    private Context mContext;
    /**
     * Codes compared with each row's getColl_stat() in setViewData to pick the icon shown for an
     * empty amount.
     */
    private String STATU_FLAG_PAY = "1";
    private String STATU_FLAG_NOPAY = "2";
    private String STATU_FLAG_NOTIINSURED = "3";
    /**
     * Becomes true once any drawn cell has an empty amount and status "1". Only setData resets it,
     * so it covers rows getView has drawn since the last setData.
     */
    public boolean hasTip = false;

    public CusSiPaymentDetailAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<SocInsDetDTO.CollDetail> list) {
        hasTip = false;
        mData.clear();
        // The list passed in must not be null, because addAll would throw on it.
        mData.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler mHodler;
        if (convertView == null) {
            mHodler = new ViewHodler();
            convertView = mInflater.inflate(R.layout.item_sipayment_detail_parent, null);
            mHodler.mSiType = (TextView) convertView.findViewById(R.id.si_type);
            mHodler.mBaseLine = (TextView) convertView.findViewById(R.id.si_base_line);
            mHodler.mUnitPay = (TextView) convertView.findViewById(R.id.si_unity);
            mHodler.mPersonPay = (TextView) convertView.findViewById(R.id.si_person);
            mHodler.mDownDetail = (LinearLayout) convertView.findViewById(R.id.si_down_detail);
            convertView.setTag(mHodler);
        } else {
            mHodler = (ViewHodler) convertView.getTag();
        }
        SocInsDetDTO.CollDetail detail = mData.get(position);
        // One status applies to all three amount cells in the row.
        String statu = detail.getColl_stat();
        mHodler.mSiType.setText(StringUtils.replaceDefaultString(detail.getSi_cat()));
        setViewData(mHodler.mPersonPay, detail.getSelf_coll(), statu);
        // Worker rows show base and unit amounts. Other rows show level and government amounts in
        // the same two cells.
        if (Config.WORKER_FLAG) {
            setViewData(mHodler.mBaseLine, detail.getColl_base(), statu);
            setViewData(mHodler.mUnitPay, detail.getOrg_coll(), statu);
        } else {
            setViewData(mHodler.mBaseLine, detail.getColl_lvl(), statu);
            setViewData(mHodler.mUnitPay, detail.getGrv_coll(), statu);
        }
        return convertView;
    }

    class ViewHodler {
        ImageView mDownTag;
        TextView mSiType;
        TextView mBaseLine;
        TextView mUnitPay;
        TextView mPersonPay;
        LinearLayout mDownDetail;
    }

    private void setViewData(TextView view, String data, String statu) {
        // A non-empty amount is shown with two decimals. An empty amount shows a status icon
        // instead of text. Each branch clears the other's leftovers, since views are recycled.
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (!TextUtils.isEmpty(data)) {
            view.setText(NumberUtils.doubleFormat2(data));
        } else {
            view.setText("");
            // An unknown status shows neither amount nor icon.
            if (STATU_FLAG_PAY.equals(statu)) {
                hasTip = true;
                view.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        mContext.getResources().getDrawable(R.drawable.social_icon_pay), null);
            } else if (STATU_FLAG_NOPAY.equals(statu)) {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        mContext.getResources().getDrawable(R.drawable.social_icon_unpaid), null);
            } else if (STATU_FLAG_NOTIINSURED.equals(statu)) {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        mContext.getResources().getDrawable(R.drawable.social_icon_nothing), null);
            }
        }
    }
}
