/*
 * Target keys that CommonOrganization.postRequest compares with equals to pick a reply DTO. Each
 * one is also passed as the target to RequestManager.post. Only GET_HOSPITAL_FILTER_INFO is final.
 */
package cn.valrevan.app.organization;

public class OrganizationConfig {

    public static String QUERY_DRUG_STORE = "query_drugstore";
    public static String QUERY_HOSPITAL_STORE = "query_hospitalstore";
    public static String QUERY_AGENCIES = "query_agencies";
    public static String GET_HOSPITAL_DETAIL = "get_hospital_detail";
    public static String GET_HOSPITAL_EVALUATE_INFOS = "get_hospital_evaluate_infos";
    public static String GET_MICAT = "get_micat";
    public static String GET_MICAT_DETAIL = "get_micat_detail";
    public static final String GET_HOSPITAL_FILTER_INFO="getHospitalFilterInfo";
}
