/*
 * A searchable medical catalogue list for one item type, chosen by the INTENT_FLAG extra, built on
 * CommonSearchActivity. initView reads the flag and sets the title and hints. sendRequest pages
 * through GET_MICAT results, using the main adapter's row count as the offset. finishCallBack
 * shows each successful page, saving browsed (non-search) rows to the local database tagged by
 * type. If the first request fails, it reads pages from that database instead. Only the drugs type
 * opens a detail screen when a row is tapped.
 */
package com.valrevan.ebao.convenient.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.organization.CommonOrganization;
import cn.valrevan.app.organization.OrganizationConfig;
import cn.valrevan.app.organization.OrganizationParamsHelper;
import cn.valrevan.app.sql.DBHelper;
import cn.valrevan.app.sql.greendao.MicatInfo;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.convenient.adapter.MicatListAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.Config;
import com.valrevan.ebao123.std.micat.dto.MiCatListDTO;

import java.util.ArrayList;
import java.util.List;

public class MicatListActivity extends CommonSearchActivity implements
		View.OnFocusChangeListener, AdapterView.OnItemClickListener {
	/**
	 * Type flags, passed in under INTENT_FLAG and sent as the catalogue type in requests and
	 * database rows.
	 */
	public static final int INTENT_DRUGS = 1;
	public static final int INTENT_DIAGNOSIS = 2;
	public static final int INTENT_MATERIAL = 3;
	public static final int INTENT_PROBLEM = 4;
	public static String INTENT_FLAG = "intent_flag";
	private int flag;

	private List<MiCatListDTO.MiCat> defaultList;
	@Override
	protected void initView() {
		flag = getIntent().getExtras().getInt(INTENT_FLAG);
		int titleId = 0;
		switch (flag) {
		case INTENT_DRUGS:
			titleId = R.string.drugs;
			// Only the drugs list listens for row taps, which open DrugDetailsActivity.
			listview.setOnItemClickListener(this);
			break;
		case INTENT_DIAGNOSIS:
			titleId = R.string.consulting;
			break;
		case INTENT_MATERIAL:
			titleId = R.string.material_science;
			break;
		}
		String titleStr = getResources().getString(titleId);
		String hintStr = String.format(
				getResources().getString(R.string.catalogue_search_hint),
				titleStr);
		layoutTitle.setTitle(titleStr);
		layoutTitle.setHint(hintStr);
		mEditText.setHint(hintStr);
		
		defaultList = new ArrayList<MiCatListDTO.MiCat>();

	}

	@Override
	protected void setAdapter() {
		// Two adapters of the same type: one for the browse list and one for search results, both
		// built for the current flag.
		adapter = new MicatListAdapter(this, flag);
		adapterSearch = new MicatListAdapter(this, flag);
		super.setAdapter();
	}

	@Override
	protected void sendRequest(String searchStr, Boolean isLoad) {
		// 新的查询（非加载更多）从空列表开始
		if (!isLoad) {
			setAdapter();
		}
			CommonOrganization mCommonOrganization = CommonOrganization
					.getCommonOrganization();

			// When loading more, the start index is the number of rows already shown, e.g. 20 rows
			// loaded gives "20"; a new search starts at "0".
			ComrequestParams mParams = OrganizationParamsHelper
					.getMiCatListParams(String.valueOf(flag), searchStr, ""
							+ (isLoad ? adapter.getCount() : 0), ""
							+ Config.DEFAULT_PAGE_COUNT);

			// Registers on the shared CommonOrganization instance so the reply reaches
			// finishCallBack.
			mCommonOrganization.addListener(this);

			mCommonOrganization
					.postRequest(mParams, OrganizationConfig.GET_MICAT);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// When the watched view gains focus it is hidden along with the main list, and focus moves
		// to the title bar's input.
		if (hasFocus) {
			v.setVisibility(View.GONE);
			layoutTitle.setFocus();
			listview.setVisibility(View.GONE);
		}
	}

	@Override
	public void finishCallBack(String method, String errorNum, Object obj,
			String... args) {
		if (OrganizationConfig.GET_MICAT.equals(method)) {
			if (CodeConst.SUCCESS.equals(errorNum)) {
				refreshList(obj);
				// Clearing isFirstLoad after any success means later failures never switch to the
				// database. isLoadFormDb keeps the fallback from running twice.
				isFirstLoad = false;
			} else if (!isLoadFormDb && isFirstLoad) {// 首次请求失败时读取本地数据
				isLoadFormDb = true;
				isFirstLoad = false;
				loadDataFromDataBase();
			}
			// Ends the list's loading state after every GET_MICAT reply, whether it succeeded or
			// failed.
			listview.onLoadComplete();
		}

	}

	private void refreshList(Object obj) {
		MiCatListDTO miCatListDTO = (MiCatListDTO) obj;
		List<MiCatListDTO.MiCat> list = miCatListDTO.getMiCatList();
		((MicatListAdapter) adapter).setData(list);
		listview.setVisibility(View.VISIBLE);
		listview.setResultSize(list.size());
		// Search results go to the separate search list and are not saved; browsed rows are each
		// saved with the current flag so database paging can filter by type.
		if (isSearch) {
			listviewSearch.setVisibility(View.VISIBLE);
			((MicatListAdapter) adapterSearch).setData(list);
			listviewSearch.setAdapter(adapterSearch);
		} else {
			for (int i = 0; i < list.size(); i++) {
				MiCatListDTO.MiCat micat = list.get(i);
				MicatInfo micatInfo = new MicatInfo();
				micatInfo.setDocId(micat.getDocId());
				micatInfo.setManufName(micat.getManufName());
				micatInfo.setMiItemLvlId(micat.getMiItemLvlId());
				micatInfo.setMiItemLvlValue(micat.getMiItemLvlValue());
				micatInfo.setSpecDesc(micat.getSpecDesc());
				micatInfo.setMiItemCode(micat.getMiItemCode());
				micatInfo.setMiItemName(micat.getMiItemName());
				// The stored type id is the same flag that loadMicatList filters on.
				micatInfo.setMiCatTypeId(flag);
				DBHelper.getInstance(this).saveMicat(micatInfo);
			}
		}
	}

	@Override
	protected void loadDataFromDataBase() {
		// Paging starts at the current adapter count, matching the offset used for network
		// requests.
		List<MiCatListDTO.MiCat> list = DBHelper.getInstance(this).loadMicatList(
				adapter.getCount(), Config.DEFAULT_PAGE_COUNT, flag);
		((MicatListAdapter) adapter).setData(list);
		// The list is told how many rows this database page returned, as it is for network pages.
		listview.setResultSize(list.size());
		listview.setVisibility(View.VISIBLE);
		super.loadDataFromDataBase();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, DrugDetailsActivity.class);
		// The document id is read from the tapped row's view tag under R.id.comment_view_tag.
		intent.putExtra(DrugDetailsActivity.DOC_ID,
				(String) view.getTag(R.id.comment_view_tag));
		startActivity(intent);
	}
}
