package com.valrevan.ebao.hall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao123.std.pay.dto.SocInsStatDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName: CustomPaymentAdapter.java
 * 
 */
public class CustomPaymentAdapter extends BaseAdapter {

	/**
	 * Status codes that getPayImage compares against each row's per-insurance status strings.
	 */
	private LayoutInflater mInflater;
	// 有缴费纪录
	public static final String HAVE_PAY = "1";
	// 应缴费,未缴
	public static final String WOULD_PAY = "2";
	// 无缴费信息

	public static final String NO_JOIN = "3";

	private ArrayList<SocInsStatDTO.PayStat> mData = new ArrayList<SocInsStatDTO.PayStat>();

	public CustomPaymentAdapter(Context mContext) {
		mInflater = LayoutInflater.from(mContext);
	}

	/**
	 * Copies the given entries into the adapter's own list, so later changes to the caller's list
	 * are not seen. A null list throws from addAll.
	 */
	public void setData(List<SocInsStatDTO.PayStat> list) {
		mData.clear();
		mData.addAll(list);
		this.notifyDataSetChanged();
	}

	/**
	 * The number of items in the list.
	 * 
	 * @see android.widget.ListAdapter#getCount()
	 */
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	/**
	 * 
	 * @see android.widget.ListAdapter#getItem(int)
	 */
	public SocInsStatDTO.PayStat getItem(int position) {
		return mData.get(position);
	}

	/**
	 * Use the array index as a unique id.
	 * 
	 * @see android.widget.ListAdapter#getItemId(int)
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Make a view to hold each row.
	 * 
	 * @see android.widget.ListAdapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		ViewHolder mHolder;

		// When convertView is not null, we can reuse it directly, there is no
		// need
		// to re-inflate it. We only inflate a new View when the convertView
		// supplied
		// by ListView is null.
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.item_activity_search_payment, null);

			// Children are reached by position, not id. The layout's first child must be a group
			// holding the year text and then five icons, in the order read here. Reordering the
			// layout breaks these casts.
			mHolder.mYear = (TextView) ((ViewGroup) ((ViewGroup) convertView)
					.getChildAt(0)).getChildAt(0);

			mHolder.mOld = (ImageView) ((ViewGroup) ((ViewGroup) convertView)
					.getChildAt(0)).getChildAt(1);

			mHolder.mMedical = (ImageView) ((ViewGroup) ((ViewGroup) convertView)
					.getChildAt(0)).getChildAt(2);

			mHolder.mBorn = (ImageView) ((ViewGroup) ((ViewGroup) convertView)
					.getChildAt(0)).getChildAt(3);

			mHolder.mJobHurt = (ImageView) ((ViewGroup) ((ViewGroup) convertView)
					.getChildAt(0)).getChildAt(4);

			mHolder.mMisJob = (ImageView) ((ViewGroup) ((ViewGroup) convertView)
					.getChildAt(0)).getChildAt(5);

			// The holder sits in the untagged slot. The month tag set below uses a keyed slot, so
			// the two never overwrite each other.
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		// 本数据的缴费月份放到tag中
		convertView
				.setTag(R.id.pension_month, this.getItem(position).getColl_mon());

		mHolder.mYear.setText(DateUtils.formatDate(this.getItem(position).getColl_mon(),
				"yyyy-MM"));

		// Each holder field is bound to its own status getter. The order of these calls does not
		// have to follow the layout order.
		mHolder.mOld.setImageResource(this.getPayImage(mData.get(position)
				.getYl_coll_stat()));
		mHolder.mMedical.setImageResource(this.getPayImage(mData.get(position)
				.getYil_coll_stat()));
		mHolder.mMisJob.setImageResource(this.getPayImage(mData.get(position)
				.getSye_coll_stat()));
		mHolder.mJobHurt.setImageResource(this.getPayImage(mData.get(position)
				.getGs_coll_stat()));
		mHolder.mBorn.setImageResource(this.getPayImage(mData.get(position)
				.getSy_coll_stat()));

		return convertView;
	}

	/**
	 * 返回缴费图标
	 * 
	 * @param collStat
	 * @return
	 */
	int getPayImage(String collStat) {
		// A null or unrecognised status gets the same icon as NO_JOIN. Calling equals on the
		// constant keeps a null status from throwing.
		int num = R.drawable.social_icon_nothing;
		if (CustomPaymentAdapter.HAVE_PAY.equals(collStat)) {
			num = R.drawable.social_icon_pay;
		} else if (CustomPaymentAdapter.WOULD_PAY.equals(collStat)) {
			num = R.drawable.social_icon_unpaid;
		} else if (CustomPaymentAdapter.NO_JOIN.equals(collStat)) {
			num = R.drawable.social_icon_nothing;
		}
		return num;
	}

	class ViewHolder {
		TextView mYear;
		ImageView mOld;
		ImageView mMedical;
		ImageView mBorn;

		ImageView mJobHurt;
		ImageView mMisJob;
	}

	/**
	 * Plain holder of six string fields. As a non-static inner class, an instance needs an
	 * enclosing adapter.
	 */
	public class SiPay {

		private String sipay_yearmonth;
		private String sipay_ei;
		private String sipay_mi;
		private String sipay_ui;
		private String sipay_ai;
		private String sipay_bi;

		public String getSipay_yearmonth() {
			return sipay_yearmonth;
		}

		public void setSipay_yearmonth(String sipay_yearmonth) {
			this.sipay_yearmonth = sipay_yearmonth;
		}

		public String getSipay_ei() {
			return sipay_ei;
		}

		public void setSipay_ei(String sipay_ei) {
			this.sipay_ei = sipay_ei;
		}

		public String getSipay_mi() {
			return sipay_mi;
		}

		public void setSipay_mi(String sipay_mi) {
			this.sipay_mi = sipay_mi;
		}

		public String getSipay_ui() {
			return sipay_ui;
		}

		public void setSipay_ui(String sipay_ui) {
			this.sipay_ui = sipay_ui;
		}

		public String getSipay_ai() {
			return sipay_ai;
		}

		public void setSipay_ai(String sipay_ai) {
			this.sipay_ai = sipay_ai;
		}

		public String getSipay_bi() {
			return sipay_bi;
		}

		public void setSipay_bi(String sipay_bi) {
			this.sipay_bi = sipay_bi;
		}

	}
}
