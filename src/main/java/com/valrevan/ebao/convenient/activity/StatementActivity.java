/*
 * Shows one claim settlement and its related help. On create it asks for this year's settlement
 * list and loads the first entry's detail and social-security knowledge. When the detail arrives
 * it fills the header and both row lists, then asks for medication knowledge for that settlement's
 * year. All results arrive through finishCallBack by tag and are dropped unless the code is
 * success. clmAnaDTO stays null until the first detail arrives. That null gates the first-list
 * handling, the header click and group clicks.
 */
package com.valrevan.ebao.convenient.activity;

import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.valrevan.app.siabout.CommonSiAbout;
import cn.valrevan.app.siabout.SiAboutConfig;
import cn.valrevan.app.siabout.SiAboutParamsHelper;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.convenient.adapter.PayformAdapter;
import com.valrevan.ebao.convenient.bean.CostFormBean;
import com.valrevan.ebao.convenient.common.ConvenientConfig;
import com.valrevan.ebao.personal.common.PersonalUtil;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.util.DateUtils;
import com.valrevan.ebao.util.NumberUtils;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao123.std.clmana.dto.ClmAnaDTO;
import com.valrevan.ebao123.std.clmana.dto.ClmDocDTO;
import com.valrevan.ebao123.std.clmana.dto.ClmListDTO;
import com.valrevan.ebao123.std.clmana.dto.ClmPayDTO;

/**
 * 结算单：最新一张结算单（6104 取本年列表的第一张，6101 取详情），支付单与费用单，社保知识（6103）与用药知识（6102）；
 * 点抬头选择其他结算单（SelectStatementListActivity），点费用单一行看费用明细（MedicineCostDetailsActivity）
 */
public class StatementActivity extends BaseActivity implements View.OnClickListener,
		ExpandableListView.OnGroupClickListener, AdapterView.OnItemClickListener {
	/**
	 * Request code matched in onActivityResult for the settlement picker.
	 */
	private static final int REQUEST_SELECT_STATEMENT = 1;

	private LinearLayout statement_top_lay;
	private TextView statement_date, statement_hosp, statement_diagnose_type, statement_diagnose;
	private TextView statement_total_cost_value, statement_deductible_value;
	private RadioGroup statement_group;
	private ExpandableListView statement_list;
	private ListView knowledge_list, medicine_knowledge_list;

	private CommonSiAbout mCommonSiAbout;
	private String p_mi_id;
	/**
	 * Current settlement detail; null until the first successful STATEMENTS_INFO result, and
	 * checked before any click uses it.
	 */
	private ClmAnaDTO clmAnaDTO;
	/** 当前显示：支付单或费用单 */
	private int loadType = ConvenientConfig.LOAD_PAY_FORM;
	private List<ClmPayDTO> payList = new ArrayList<ClmPayDTO>();
	/**
	 * Cost form shown as ClmPayDTO rows so PayformAdapter can display it; row i matches costForms
	 * entry i.
	 */
	private List<ClmPayDTO> costRows = new ArrayList<ClmPayDTO>();
	/**
	 * Carries item_cat_id for each cost category, looked up by group position on click.
	 */
	private List<CostFormBean> costForms = new ArrayList<CostFormBean>();
	/**
	 * Keeps the doc objects behind each adapter's name strings, in the same order, so a clicked
	 * row position maps back to its doc id.
	 */
	private List<ClmDocDTO.Doc> socialDocs = new ArrayList<ClmDocDTO.Doc>();
	private List<ClmDocDTO.Doc> medicineDocs = new ArrayList<ClmDocDTO.Doc>();
	private ArrayAdapter<String> socialAdapter, medicineAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statement);
		setTitle(R.string.statements_unscramble);
		initView();
		p_mi_id = UserHelper.getInstance().getUserDTO().getMiId();
		mCommonSiAbout = CommonSiAbout.getCommonSiAbout();
		mCommonSiAbout.addListener(this);
		// 先取本年结算单列表，以第一张为最新结算单
		mCommonSiAbout.getStatementsList(SiAboutParamsHelper.getStatementsListParams(p_mi_id, DateUtils.getCurrentYear(), "0", "1"));
	}

	private void initView() {
		statement_top_lay = (LinearLayout) findViewById(R.id.statement_top_lay);
		statement_date = (TextView) findViewById(R.id.statement_date);
		statement_hosp = (TextView) findViewById(R.id.statement_hosp);
		statement_diagnose_type = (TextView) findViewById(R.id.statement_diagnose_type);
		statement_diagnose = (TextView) findViewById(R.id.statement_diagnose);
		statement_total_cost_value = (TextView) findViewById(R.id.statement_total_cost_value);
		statement_deductible_value = (TextView) findViewById(R.id.statement_deductible_value);
		statement_group = (RadioGroup) findViewById(R.id.statement_group);
		statement_list = (ExpandableListView) findViewById(R.id.statement_list);
		statement_top_lay.setOnClickListener(this);

		// The footer holds both knowledge lists, so they scroll below the pay or cost rows inside
		// the expandable list.
		View footer = LayoutInflater.from(this).inflate(R.layout.statements_expan_footer, null);
		knowledge_list = (ListView) footer.findViewById(R.id.knowledge_list);
		medicine_knowledge_list = (ListView) footer.findViewById(R.id.medicine_knowledge_list);
		socialAdapter = new ArrayAdapter<String>(this, R.layout.item_statements_knowledge, R.id.knowledge_doc_name);
		medicineAdapter = new ArrayAdapter<String>(this, R.layout.item_statements_knowledge, R.id.knowledge_doc_name);
		knowledge_list.setAdapter(socialAdapter);
		medicine_knowledge_list.setAdapter(medicineAdapter);
		knowledge_list.setOnItemClickListener(this);
		medicine_knowledge_list.setOnItemClickListener(this);
		// The footer is added before setAdapter; on older Android versions, adding a footer after
		// an adapter is set throws.
		statement_list.addFooterView(footer);
		statement_list.setAdapter(new PayformAdapter(this, payList));
		statement_list.setOnGroupClickListener(this);
		statement_list.setEmptyView(UIUtils.getEmptyView(statement_list, this, getString(R.string.statement_empty_text)));

		statement_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each switch builds a fresh adapter over the chosen list, and loadType tells
				// onGroupClick and setStatement which form is showing.
				if (checkedId == R.id.btn_pay_form) {
					loadType = ConvenientConfig.LOAD_PAY_FORM;
					statement_list.setAdapter(new PayformAdapter(StatementActivity.this, payList));
				} else if (checkedId == R.id.btn_cost_form) {
					loadType = ConvenientConfig.LOAD_COST_FORM;
					statement_list.setAdapter(new PayformAdapter(StatementActivity.this, costRows));
				}
			}
		});
	}

	/** 取一张结算单的详情及其社保知识 */
	private void loadStatement(String clm_id) {
		// The two requests are independent: the detail fills the header and rows, and the
		// knowledge fills the social list.
		mCommonSiAbout.getStatementsInfo(SiAboutParamsHelper.getStatementsInfoParams(p_mi_id, clm_id));
		mCommonSiAbout.getStatementsKnowledge(SiAboutParamsHelper.getStatementsKnowledgeParams(p_mi_id, clm_id, "0", "20"));
	}

	@Override
	public void finishCallBack(String tag, String code, Object obj, String... others) {
		// Any non-success code drops the result and leaves the screen as it was; showing the code
		// is BaseActivity's job.
		if (!CodeConst.SUCCESS.equals(code)) {
			return;
		}
		if (SiAboutConfig.STATEMENTS_LIST.equals(tag)) {
			// 只在还没有结算单时取第一张（选择页也会收到同一回调）
			ClmListDTO clmListDTO = (ClmListDTO) obj;
			// An empty or missing list requests nothing, so the list's empty view stays.
			if (clmAnaDTO == null && clmListDTO.getList() != null && clmListDTO.getList().size() > 0) {
				loadStatement(clmListDTO.getList().get(0).getClm_id());
			}
		} else if (SiAboutConfig.STATEMENTS_INFO.equals(tag)) {
			setStatement((ClmAnaDTO) obj);
		} else if (SiAboutConfig.STATEMENTS_KNOWLEDGE.equals(tag)) {
			setDocs(socialDocs, socialAdapter, (ClmDocDTO) obj);
		} else if (SiAboutConfig.GET_MEDICAL_KNOWLEDGE.equals(tag)) {
			setDocs(medicineDocs, medicineAdapter, (ClmDocDTO) obj);
		}
	}

	private void setStatement(ClmAnaDTO dto) {
		clmAnaDTO = dto;
		statement_date.setText(DateUtils.formatToString(dto.getClm_date()));
		statement_hosp.setText(dto.getEnt());
		PersonalUtil.setTreatTpyeStyle(this, statement_diagnose_type);
		statement_diagnose_type.setText(dto.getMed_type());
		statement_diagnose.setText(dto.getDiag());
		statement_total_cost_value.setText(NumberUtils.doubleFormat2(dto.getPay_tot()));
		statement_deductible_value.setText(NumberUtils.doubleFormat2(dto.getDeduc()));

		// payList is cleared and refilled in place, not replaced, because adapters created by the
		// radio listener hold this same list object.
		payList.clear();
		if (dto.getPay_list() != null) {
			payList.addAll(dto.getPay_list());
		}
		// 费用单：药物 1、诊疗 2、材料 3、其他 4
		costForms.clear();
		costForms.add(newCostForm("药物费用", "1", dto.getDrug_fee()));
		costForms.add(newCostForm("诊疗费用", "2", dto.getExam_fee()));
		costForms.add(newCostForm("材料费用", "3", dto.getCsum_fee()));
		costForms.add(newCostForm("其他费用", "4", dto.getOther_fee()));
		costRows.clear();
		// Cost rows are rebuilt in costForms order, so group position n in the cost view is
		// costForms.get(n).
		for (CostFormBean bean : costForms) {
			ClmPayDTO row = new ClmPayDTO();
			row.setDisp_name(bean.getDisp_name());
			row.setMoney(bean.getMoney());
			costRows.add(row);
		}
		statement_list.setAdapter(new PayformAdapter(this,
				loadType == ConvenientConfig.LOAD_COST_FORM ? costRows : payList));

		String clm_date = dto.getClm_date();
		// The first four characters of clm_date are sent as the year; for example, a date starting
		// "2015" requests medication knowledge for "2015". Shorter dates skip the request.
		if (clm_date.length() >= 4) {
			mCommonSiAbout.getMedicalKnowledge(SiAboutParamsHelper.getMedicalKnowledgeParams(p_mi_id, clm_date.substring(0, 4), "0", "20"));
		}
	}

	private CostFormBean newCostForm(String disp_name, String item_cat_id, String money) {
		CostFormBean bean = new CostFormBean();
		bean.setDisp_name(disp_name);
		bean.setItem_cat_id(item_cat_id);
		bean.setMoney(money);
		return bean;
	}

	private void setDocs(List<ClmDocDTO.Doc> docs, ArrayAdapter<String> adapter, ClmDocDTO dto) {
		// Both the doc list and the adapter are cleared, so a repeat result replaces the entries
		// rather than appending; a null list leaves both empty.
		docs.clear();
		adapter.clear();
		if (dto.getList() != null) {
			docs.addAll(dto.getList());
		}
		for (ClmDocDTO.Doc doc : docs) {
			adapter.add(doc.getDoc_name());
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks before the first settlement loads do nothing.
		if (v.getId() == R.id.statement_top_lay && clmAnaDTO != null) {
			Intent intent = new Intent(this, SelectStatementListActivity.class);
			intent.putExtra("clm_date", clmAnaDTO.getClm_date());
			intent.putExtra("ent", clmAnaDTO.getEnt());
			intent.putExtra("med_type", clmAnaDTO.getMed_type());
			startActivityForResult(intent, REQUEST_SELECT_STATEMENT);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or missing data leaves the current settlement shown.
		if (requestCode == REQUEST_SELECT_STATEMENT && resultCode == RESULT_OK && data != null) {
			loadStatement(data.getStringExtra("clm_id"));
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Returning false in the pay view lets the list do its default expand or collapse.
		if (loadType != ConvenientConfig.LOAD_COST_FORM || clmAnaDTO == null) {
			return false;
		}
		Intent intent = new Intent(this, MedicineCostDetailsActivity.class);
		intent.putExtra("clm_id", clmAnaDTO.getClm_id());
		// groupPosition indexes costForms directly; it lines up because the cost adapter is built
		// from costRows, which follow the same order.
		intent.putExtra("item_cat_id", costForms.get(groupPosition).getItem_cat_id());
		intent.putExtra("med_type", clmAnaDTO.getMed_type());
		intent.putExtra("clm_date", clmAnaDTO.getClm_date());
		intent.putExtra("entr_date", clmAnaDTO.getEntr_date());
		intent.putExtra("disch_date", clmAnaDTO.getDisch_date());
		startActivity(intent);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both knowledge lists share this listener, so the parent decides which doc list the
		// position indexes.
		List<ClmDocDTO.Doc> docs = parent == knowledge_list ? socialDocs : medicineDocs;
		Intent intent = new Intent(this, SiDicHtmlActivity.class);
		intent.putExtra("docSsId", docs.get(position).getDoc_id());
		startActivity(intent);
	}
}
