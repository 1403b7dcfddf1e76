/*
 * Shows medical-insurance payments as an expandable list. Each group is one PayStat row showing
 * the month, payment status and self-paid amount, and it has exactly one child showing that
 * PayStat's MedInsDetDTO detail. Config.WORKER_FLAG picks the child layout. One layout shows the
 * government contribution, level, county and month. The worker layout adds one inflated row per
 * coll_stat_list entry with category, base, unit and self amounts. refreshListData swaps the list
 * and notifies the view.
 */
package com.valrevan.ebao.hall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.Config;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.util.NumberUtils;
import com.valrevan.ebao.util.StringUtils;
import com.valrevan.ebao123.std.pay.dto.MedInsDetDTO;
import com.valrevan.ebao123.std.pay.dto.MedInsStatDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共医疗负担，自定义适配器
 * 
 */
public class CusMiPaymentAdapter extends BaseExpandableListAdapter {

    /**
     * Backs both levels: getGroup and getChild return the same PayStat, because each group has a
     * single child.
     */
    private List<MedInsStatDTO.PayStat> mList;

    private LayoutInflater inflater;
    
    private Context context;

    public CusMiPaymentAdapter(Context context) {
        mList = new ArrayList<MedInsStatDTO.PayStat>();
        this.context=context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list must not be null, because getGroupCount calls size() on it.
     */
    public void refreshListData(List<MedInsStatDTO.PayStat> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        ChildViewHolder holder = null;
        ChildViewHolder workerHolder = null;
        // The child always shows the detail of its group's PayStat. childPosition is not used,
        // since there is only one child.
        MedInsDetDTO info = mList.get(groupPosition).getDetail();
        if (convertView == null) {
            // The layout is chosen when the view is inflated. A recycled view is assumed to match
            // the current flag, because the tag is cast to the same holder type either way.
            if (!Config.WORKER_FLAG) {
                holder = new ChildViewHolder();
                convertView = inflater.inflate(R.layout.item_mi_payment_detail, null);
                holder.tvGovCall = (TextView)convertView.findViewById(R.id.tv_org_coll);
                holder.tvCollLvl = (TextView)convertView.findViewById(R.id.tv_grade);
                holder.tvAddr = (TextView)convertView.findViewById(R.id.tv_addr);
                holder.tvDate = (TextView)convertView.findViewById(R.id.tv_date);
                convertView.setTag(holder);
            }else{
                workerHolder = new ChildViewHolder();
                convertView = inflater.inflate(R.layout.item_mi_payment_detail_worker, null);
                workerHolder.tvOrgName = (TextView)convertView.findViewById(R.id.tv_org_name);
                workerHolder.tvBase = (TextView)convertView.findViewById(R.id.tv_base);
                workerHolder.layoutTypes = (LinearLayout)convertView.findViewById(R.id.layout_type);
            
                workerHolder.tvAddr = (TextView)convertView.findViewById(R.id.tv_addr);
                workerHolder.tvDate = (TextView)convertView.findViewById(R.id.tv_date);
                convertView.setTag(workerHolder);
            }
        } else {
            if (!Config.WORKER_FLAG) {
                holder = (ChildViewHolder)convertView.getTag();
            }else{
                workerHolder = (ChildViewHolder)convertView.getTag();
            }

        }
        // Brings the number of insurance rows in line with the entry count. For example, 3
        // existing rows and 5 entries inflate 2 rows with ids 3 and 4. 5 rows and 2 entries remove
        // the last 3.
        if (Config.WORKER_FLAG){
            int cNumber=workerHolder.layoutTypes.getChildCount();
            int tNumber= info.getColl_stat_list().size();
            if (cNumber>tNumber){
                workerHolder.layoutTypes.removeViews(tNumber, cNumber - tNumber);
            }else if (cNumber<tNumber){
                for (int i=cNumber;i<info.getColl_stat_list().size();i++) {
                    View nview = inflater.inflate(R.layout.mi_payment_insurance, null);
                    // Each row's id is its list index, so the fill loop below can find it with
                    // convertView.findViewById(i).
                    nview.setId(i);
                    workerHolder.layoutTypes.addView(nview);
                }
            }
            workerHolder.tvOrgName.setText(StringUtils.replaceDefaultString(info.getSi_org_name()));
            
            for (int i=0; i<info.getColl_stat_list().size();i++) {
                View typeView = convertView.findViewById(i);
                // An index with no matching row is skipped and not filled.
                if (typeView!=null) {
                    ((TextView)typeView.findViewById(R.id.tv_type)).setText(StringUtils.replaceDefaultString(info.getColl_stat_list().get(i).getSi_cat()));
                    ((TextView)typeView.findViewById(R.id.tv_base)).setText(NumberUtils.doubleFormat2(info.getColl_stat_list().get(i).getColl_base()));
                    ((TextView)typeView.findViewById(R.id.tv_org_coll)).setText(NumberUtils.doubleFormat2(info.getColl_stat_list().get(i).getOrg_coll()));
                    ((TextView)typeView.findViewById(R.id.tv_self_coll)).setText(NumberUtils.doubleFormat2(info.getColl_stat_list().get(i).getSelf_coll()));
                }
            }
            
            workerHolder.tvAddr.setText(StringUtils.replaceDefaultString(info.getCounty()));
            workerHolder.tvDate.setText(StringUtils.replaceDefaultString(DateUtils.formatToString(info.getMonth())));
            return convertView;
            
        }else {
            holder.tvGovCall.setText(StringUtils.replaceDefaultString(info.getGov_call()));
            holder.tvCollLvl.setText(StringUtils.replaceDefaultString(info.getColl_lvl()));
            holder.tvAddr.setText(StringUtils.replaceDefaultString(info.getCounty()));
            holder.tvDate.setText(StringUtils.replaceDefaultString(DateUtils.formatToString(info.getMonth())));
            return convertView;
        }
        
    }

    /**
     * Each group always has one child.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // 父控件数量
        return mList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    	GroupViewHolder holder;
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_mi_payment, null);

			// 绑定ListView父项组件
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvCollStatu = (TextView) convertView.findViewById(R.id.tv_pay_statu);
			holder.tvSelfColl = (TextView) convertView.findViewById(R.id.tv_coll);
			holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);

			convertView.setTag(holder);

		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		// The arrow is set on every bind, because a recycled view may still show another group's
		// arrow state.
		if (isExpanded) {
			holder.arrow.setImageResource(R.drawable.health_icon_arrow_unfold);

		} else {

			holder.arrow.setImageResource(R.drawable.health_icon_arrow_packup);
		}

		// 填充ListView父项数据
		MedInsStatDTO.PayStat bean = mList.get(groupPosition);

		holder.tvDate.setText(DateUtils.formatToString(bean.getMonth()));
		// The status is shown as-is, with no default-string replacement, unlike the self-paid
		// amount below.
		holder.tvCollStatu.setText(bean.getColl_stat());
        holder.tvSelfColl.setText(StringUtils.replaceDefaultString(bean.getSelf_coll()));
       
		return convertView;
        
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Used by both child layouts. Only the fields of the inflated layout are assigned, and the
     * rest stay null.
     */
    class ChildViewHolder {
        TextView tvDate;
        TextView tvGovCall;
        TextView tvCollLvl;
        TextView tvAddr;
        TextView tvOrgName;
        TextView tvBase;
        LinearLayout layoutTypes;
    }

    class GroupViewHolder {
        TextView tvDate;
        TextView tvCollStatu;
        TextView tvSelfColl;
        public LinearLayout gerenmoneyLayout;
        public ImageView arrow;// 箭头
    }

}
