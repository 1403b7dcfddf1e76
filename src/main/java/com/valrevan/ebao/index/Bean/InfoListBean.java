/*
 * Serializable data holder, through BaseDTO, for a list of DbSsInfo records; the list is null
 * until set, and the setter keeps the caller's list reference.
 */
package com.valrevan.ebao.index.Bean;

import cn.valrevan.app.sql.greendao.DbSsInfo;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.List;

public class InfoListBean extends BaseDTO {

	private static final long serialVersionUID = 5068195470415449178L;
	
	private List<DbSsInfo> ssInfoList = null;

	public List<DbSsInfo> getSsInfoList() {
		return ssInfoList;
	}

	public void setSsInfoList(List<DbSsInfo> ssInfoList) {
		this.ssInfoList = ssInfoList;
	}

}
