/*
 * Response holding a list of HandleDTO entries next to the inherited return code; the list is
 * stored and returned by reference, with no formatting applied.
 */
package com.valrevan.ebao123.common.dto.find;

import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.std.organization.dto.HandleDTO;

import java.util.ArrayList;

public class AgencyBaseListDTO extends BaseDTO{
	

	
	private static final long serialVersionUID = 684410261443976117L;
	private  ArrayList<HandleDTO> list;

	public  ArrayList<HandleDTO> getList() {
		return list;
	}

	public void setList( ArrayList<HandleDTO> list) {
		this.list = list;
	}




}
