/*
 * Returns the carousel images from a query as a list of ImageDTO entries, each holding a name,
 * order, image ID and URL as strings. The list starts empty, so a response with no images gives an
 * empty list rather than null.
 */
package com.valrevan.ebao123.std.home.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图片信息查询返回对象
 */
public class TurnImgDTO extends BaseDTO{
	/** serialVersionUID. */
	private static final long serialVersionUID = 1L;

	private List<ImageDTO> img_list = new ArrayList<ImageDTO>();

	/**
	 * Returns the stored list itself, not a copy, so adding to it changes this DTO; if the setter
	 * is given null, this returns null.
	 */
	public List<ImageDTO> getImg_list() {
		return img_list;
	}
	public void setImg_list(List<ImageDTO> img_list) {
		this.img_list = img_list;
	}




	public static class ImageDTO {
		private String name;
		private String order;
		private String image_id;
		private String url;
		
		public String getName() {
			return FormatUtils.formatString(name);
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getOrder() {
			return FormatUtils.formatString(order);
		}
		public void setOrder(String order) {
			this.order = order;
		}
		public String getImage_id() {
			return FormatUtils.formatString(image_id);
		}
		public void setImage_id(String image_id) {
			this.image_id = image_id;
		}
		public String getUrl() {
			return FormatUtils.formatString(url);
		}
		public void setUrl(String url) {
			this.url = url;
		}
	}
}
