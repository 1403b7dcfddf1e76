/*
 * Response holding a list of DrugstoreDTO entries next to the inherited return code; the list is
 * kept and handed back as the same reference.
 */
package com.valrevan.ebao123.common.dto.find;

import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.std.organization.dto.DrugstoreDTO;

import java.util.ArrayList;

public class DrugBaseListDTO extends BaseDTO{

	private static final long serialVersionUID = -3874301368135102283L;
	private ArrayList<DrugstoreDTO> list;

	public ArrayList<DrugstoreDTO> getList() {
		return list;
	}

	public void setList(ArrayList<DrugstoreDTO> list) {
		this.list = list;
	}




}
