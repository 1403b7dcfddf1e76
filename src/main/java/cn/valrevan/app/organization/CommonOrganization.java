/*
 * Sends the hospital, drug store, agency and drug catalogue lookups through one shared instance.
 * postRequest maps an OrganizationConfig target to the DTO class for the reply. It passes the
 * target, the parameters from OrganizationParamsHelper, this object and that class to
 * RequestManager.post. getCommonOrganization creates the instance on first use and sets the
 * callback manager whenever it is missing.
 */
package cn.valrevan.app.organization;

import cn.valrevan.app.abs.callback.CallBackManager;
import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.volley.RequestManager;

import com.valrevan.ebao123.common.dto.find.AgencyBaseListDTO;
import com.valrevan.ebao123.common.dto.find.DrugBaseListDTO;
import com.valrevan.ebao123.common.dto.find.HospitalBaseListDTO;
import com.valrevan.ebao123.common.dto.find.detail.FindHospitalDetail;
import com.valrevan.ebao123.common.dto.find.filter.FindHosFilterInfoDTO;
import com.valrevan.ebao123.std.micat.dto.MiCatDetailDTO;
import com.valrevan.ebao123.std.micat.dto.MiCatListDTO;
import com.valrevan.ebao123.std.organization.dto.TmEvStarColDTO;

public class CommonOrganization extends Organization {

    private static CommonOrganization mCommonOrganization;

    public static CommonOrganization getCommonOrganization() {
        if (null == mCommonOrganization) {
            mCommonOrganization = new CommonOrganization();
        }

        // This check runs on every call, so a cleared mCallbackManager is refilled from
        // CallBackManager.getInstance() before the instance is returned.
        if (null == mCommonOrganization.mCallbackManager) {
            mCommonOrganization.mCallbackManager = CallBackManager.getInstance();
        }

        return mCommonOrganization;
    }

    /**
     * 发送请求，按 target 选择返回数据的 DTO 类型
     */
    public void postRequest(ComrequestParams mParams, String target) {
        // A target that matches no branch leaves dto null, and the request is still posted. A null
        // target throws NullPointerException at the first equals.
        Class<?> dto = null;
        if (target.equals(OrganizationConfig.QUERY_DRUG_STORE)) {
            dto = DrugBaseListDTO.class;
        } else if (target.equals(OrganizationConfig.QUERY_HOSPITAL_STORE)) {
            dto = HospitalBaseListDTO.class;
        } else if (target.equals(OrganizationConfig.QUERY_AGENCIES)) {
            dto = AgencyBaseListDTO.class;
        } else if (target.equals(OrganizationConfig.GET_HOSPITAL_DETAIL)) {
            dto = FindHospitalDetail.class;
        } else if (target.equals(OrganizationConfig.GET_HOSPITAL_EVALUATE_INFOS)) {
            // The evaluations come in dataMap.evaluateinfos, the same reply form as the detail.
            dto = FindHospitalDetail.class;
        } else if (target.equals(OrganizationConfig.GET_MICAT)) {
            dto = MiCatListDTO.class;
        } else if (target.equals(OrganizationConfig.GET_MICAT_DETAIL)) {
            dto = MiCatDetailDTO.class;
        } else if (target.equals(OrganizationConfig.GET_HOSPITAL_FILTER_INFO)) {
            dto = FindHosFilterInfoDTO.class;
        }

        RequestManager.post(target, mParams, this, dto, "");
    }


}
