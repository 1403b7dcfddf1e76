/*
 * Carries a list of claim documents, each an id and a name, with both strings passed through
 * FormatUtils.formatString when read.
 */
package com.valrevan.ebao123.std.clmana.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.ArrayList;
import java.util.List;

public class ClmDocDTO extends BaseDTO{

	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty ArrayList, so getList is non-null unless setList is given null. The
	 * getter hands out this same list.
	 */
	private List<Doc> list = new ArrayList<Doc>();

	public List<Doc> getList() {
		return list;
	}

	public void setList(List<Doc> list) {
		this.list = list;
	}
	
	public static class Doc{
		private String doc_id;
		private String doc_name;
		public String getDoc_id() {
			return FormatUtils.formatString(doc_id);
		}
		public void setDoc_id(String doc_id) {
			this.doc_id = doc_id;
		}
		public String getDoc_name() {
			return FormatUtils.formatString(doc_name);
		}
		public void setDoc_name(String doc_name) {
			this.doc_name = doc_name;
		}
	}
}
