/*
 * Holds a page of document search results, where each Doc has an id, a title, a publish time and a
 * list of label strings. Doc's scalar getters format their values through
 * FormatUtils.formatString. Both doclist and labels are returned as stored and stay null until
 * set.
 */
package com.valrevan.ebao123.std.docss.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.List;

/**
 * 文档搜索DTO
 */
public class DocSsListDTO extends BaseDTO {
	private static final long serialVersionUID = 7538926580783724112L;
	private List<Doc> doclist;
	public List<Doc> getDoclist() {
		return doclist;
	}
	public void setDoclist(List<Doc> doclist) {
		this.doclist = doclist;
	}
	
	public static class Doc{
		private String docSsId;//文档id
		private String title;//文档标题
		private String pubTime;//文档上传时间
		/**
		 * Labels arrive here as plain strings, not as the DocLabel pairs used in DocSsFilterDTO.
		 */
		private List<String> labels;//文档标签
		public String getDocSsId() {
			return FormatUtils.formatString(docSsId);
		}
		public void setDocSsId(String docSsId) {
			this.docSsId = docSsId;
		}
		public String getTitle() {
			return FormatUtils.formatString(title);
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getPubTime() {
			return FormatUtils.formatString(pubTime);
		}
		public void setPubTime(String pubTime) {
			this.pubTime = pubTime;
		}
		public List<String> getLabels() {
			return labels;
		}
		public void setLabels(List<String> labels) {
			this.labels = labels;
		}
	}
}
