/*
 * Response holding a list of HospitalDTO entries next to the inherited return code; the list is
 * kept and returned by reference without formatting.
 */
package com.valrevan.ebao123.common.dto.find;

import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.std.organization.dto.HospitalDTO;

import java.util.ArrayList;

public class HospitalBaseListDTO extends BaseDTO{

	
	private static final long serialVersionUID = 4983378333492413159L;
	private ArrayList<HospitalDTO> list;

	public ArrayList<HospitalDTO> getList() {
		return list;
	}

	public void setList(ArrayList<HospitalDTO> list) {
		this.list = list;
	}



}
