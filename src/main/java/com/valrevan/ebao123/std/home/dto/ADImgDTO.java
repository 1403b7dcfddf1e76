/*
 * Carries one advertisement image ID back from an ad query; the getter returns the ID through
 * FormatUtils.formatString, while the setter stores the raw value.
 */
package com.valrevan.ebao123.std.home.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

/**
 * 广告信息查询返回对象
 */
public class ADImgDTO extends BaseDTO{
	/** serialVersionUID. */
	private static final long serialVersionUID = 1L;
	private String image_id; // 广告图片ID

	public String getImage_id() {
		return FormatUtils.formatString(image_id);
	}
	public void setImage_id(String image_id) {
		this.image_id = image_id;
	}
}
