/*
 * Drives an ExpandableListView of payment lines, where each group is a ClmPayDTO with a display
 * name and a money amount, and its children are the entries of its dtl_list. The list is taken by
 * reference in the constructor. Group and child views are inflated through one shared inflater and
 * cached in separate holder classes, and money is formatted by NumberUtils.doubleFormat2. A group
 * whose dtl_list is null or empty reports zero children, draws no arrow and makes its children
 * unselectable.
 */
package com.valrevan.ebao.convenient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.NumberUtils;
import com.valrevan.ebao123.std.clmana.dto.ClmPayDTO;

import java.util.ArrayList;
import java.util.List;

public class PayformAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ClmPayDTO> mList = new ArrayList<ClmPayDTO>();
    private LayoutInflater mInflater;

    public PayformAdapter(Context context, List<ClmPayDTO> payDTOs) {
        this.context = context;
        mList = payDTOs;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    /**
     * A null dtl_list counts as zero children, so such a group expands to nothing.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (mList.get(groupPosition).getDtl_list() == null) {
            return 0;
        }
        return mList.get(groupPosition).getDtl_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    /**
     * Reads dtl_list directly, so it is meant for child positions below getChildrenCount of that
     * group.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getDtl_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions within the group, which is why hasStableIds returns false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ClmPayDTO clmPayDTO = mList.get(groupPosition);
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_statement_form, null);
            holder = new GroupViewHolder();
            holder.statements_disp_name = (TextView) convertView.findViewById(R.id.statements_disp_name);
            holder.statements_disp_money = (TextView) convertView.findViewById(R.id.statements_disp_money);
            holder.statements_arrow = (ImageView) convertView.findViewById(R.id.statements_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Resource 0 clears the arrow image for groups with nothing to expand. Otherwise the
        // unfold arrow shows when the group is expanded and the packup arrow when it is collapsed.
        if (mList.get(groupPosition).getDtl_list() == null || getChildrenCount(groupPosition) < 1) {
            holder.statements_arrow.setImageResource(0);
        } else {
            if (isExpanded) {
                holder.statements_arrow.setImageResource(R.drawable.health_icon_arrow_unfold);
            } else {
                holder.statements_arrow.setImageResource(R.drawable.health_icon_arrow_packup);
            }
        }
        holder.statements_disp_name.setText(clmPayDTO.getDisp_name());
        holder.statements_disp_money.setText(NumberUtils.doubleFormat2(clmPayDTO.getMoney()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The cast requires the dtl_list entries to be ClmPayDTO; a child shows the same name and
        // money fields as a group.
        ClmPayDTO clmPayDTO = (ClmPayDTO) mList.get(groupPosition).getDtl_list().get(childPosition);
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_statements_detail, null);
            holder = new ChildViewHolder();
            holder.payform_detail_name = (TextView) convertView.findViewById(R.id.payform_detail_name);
            holder.payform_detail_money = (TextView) convertView.findViewById(R.id.payform_detail_money);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.payform_detail_name.setText(clmPayDTO.getDisp_name());
        holder.payform_detail_money.setText(NumberUtils.doubleFormat2(clmPayDTO.getMoney()));
        return convertView;
    }

    /**
     * Mirrors the arrow rule: groups without details have no selectable children.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        if (mList.get(groupPosition).getDtl_list() == null || getChildrenCount(groupPosition) < 1) {
            return false;
        }
        return true;
    }

    class GroupViewHolder {
        TextView statements_disp_name;
        TextView statements_disp_money;
        ImageView statements_arrow;
    }

    class ChildViewHolder {
        TextView payform_detail_name;
        TextView payform_detail_money;
    }
}
