/*
 * Runs the common-question search on top of the CommonSearchActivity flow, always asking the
 * knowledge service for documents labelled "FILETYPE3". A successful response fills the list. When
 * the response comes from loading the full list rather than a typed search, each document is also
 * written to the local database. A first failed request falls back to one page read from that
 * database instead. Rows open the detail screen using the id stored in the row view's tag.
 */
package com.valrevan.ebao.convenient.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.valrevan.app.siknowledge.CommonSiKnowledge;
import cn.valrevan.app.siknowledge.SiKnowledge;
import cn.valrevan.app.siknowledge.SiKnowledgeParamsHelper;
import cn.valrevan.app.siknowledge.SiKnowledgeConfig;
import cn.valrevan.app.sql.DBHelper;
import cn.valrevan.app.sql.greendao.Knowledge;
import cn.valrevan.app.volley.CodeConst;

import com.valrevan.ebao.convenient.adapter.ProblemAdapter;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.Config;
import com.valrevan.ebao123.std.docss.dto.DocSsListDTO;

import java.util.List;

public class ProblemActivity extends CommonSearchActivity implements View.OnFocusChangeListener, AdapterView.OnItemClickListener {

    @Override
    protected void initView() {
        layoutTitle.setTitle("常见问题");
        layoutTitle.setHint("请输入问题名称");
        mEditText.setHint("请输入问题名称");
    }

    @Override
    protected void setAdapter() {
        adapter = new ProblemAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
    }

    @Override
    protected void sendRequest(String searchStr, Boolean isLoad) {
        // 新的查询（非加载更多）从空列表开始
        if (!isLoad) {
            // A fresh adapter makes getCount return 0, so the request below starts at offset 0.
            setAdapter();
        }
        SiKnowledge mKnowledge = CommonSiKnowledge.getCommonSiKnowledge();
        // The listener is added on each request, on the shared instance returned by
        // getCommonSiKnowledge.
        mKnowledge.addListener(this);
        // Offset is the current item count when loading more, e.g. 20 items give start 20; a new
        // search starts at 0.
        mKnowledge.searchSiKnowledgeList(SiKnowledgeParamsHelper.getSearchSiKnowledgeListParams(searchStr, "MIC330400",
                new String[]{"FILETYPE3"}, (isLoad ? adapter.getCount() : 0) + "", Config.DEFAULT_PAGE_COUNT + ""));
    }

    @Override
    public void finishCallBack(String reqType, String code, Object obj, String... paras) {
        if (SiKnowledgeConfig.SEARCH_SI_KNOWLEDGE_LIST.equals(reqType)) {// 查询问题法规列表
            if (CodeConst.SUCCESS.equals(code)) {// 查询问题法规列表成功
                refreshList(obj);
                isFirstLoad = false;
            } else {
                // The cache is read only if the first request failed and has not been read before;
                // both flags are set so that, within this class, a later failure does not read it
                // again.
                if (!isLoadFormDb && isFirstLoad) {
                    isLoadFormDb = true;
                    isFirstLoad = false;
                    loadDataFromDataBase();
                }
            }
            // Runs for every response to this request type, success or failure.
            listview.onLoadComplete();
        }
    }

    /**
     * @description 查询刷新view头部adapter和列表显示数据
     */
    private void refreshList(Object obj) {
        DocSsListDTO miDtoResult = (DocSsListDTO) obj;
        List<DocSsListDTO.Doc> listdata = miDtoResult.getDoclist();

        listview.setVisibility(View.VISIBLE);
        // The result size is the size of this page alone, not a running total.
        listview.setResultSize(listdata.size());
        ((ProblemAdapter) adapter).setData(listdata);

        // A search result is only shown; only the full listing is written to the database.
        if (isSearch) {//搜索数据
            listview.setAdapter(adapter);
        } else {//加载全部数据
            for (int i = 0; i < listdata.size(); i++) {
                DocSsListDTO.Doc doc = listdata.get(i);
                Knowledge problem = new Knowledge();
                problem.setDocSsId(doc.getDocSsId());
                problem.setDate(doc.getPubTime());
                problem.setTitle(doc.getTitle());
                problem.setDocLableId("FILETYPE3");

                // Labels are joined with ';'; a null label list leaves labels unset.
                String labels = "";
                if (doc.getLabels() != null) {
                    for (int j = 0; j < doc.getLabels().size(); j++) {
                        labels += (j > 0 ? ";" : "") + doc.getLabels().get(j);
                    }
                    problem.setLabels(labels);
                }
                DBHelper.getInstance(this).saveKnowledge(problem);
            }
        }
        listview.setVisibility(View.VISIBLE);
    }

    /**
     * @description 点击列表加载对应的详细信息
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent mIntent = new Intent(this, SiDicHtmlActivity.class);
        // The id is read from the row view's tag under R.id.comment_view_tag, not from the
        // adapter's data.
        mIntent.putExtra("docSsId", view.getTag(R.id.comment_view_tag).toString());
        startActivity(mIntent);
    }

    /**
     * @description 从缓存数据库获取列表数据
     */
    @Override
    protected void loadDataFromDataBase() {
        // Reads one page from the cache, after the rows already shown.
        List<DocSsListDTO.Doc> list = DBHelper.getInstance(this).loadKnowledgeList(adapter.getCount(), Config.DEFAULT_PAGE_COUNT, "FILETYPE3");
        ((ProblemAdapter) adapter).setData(list);
        listview.setResultSize(list.size());
        listview.setVisibility(View.VISIBLE);
    }

}
