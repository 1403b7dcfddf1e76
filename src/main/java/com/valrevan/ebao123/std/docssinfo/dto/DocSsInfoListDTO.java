/*
 * Carries a list of display entries on top of whatever BaseDTO supplies. The outer object only
 * holds the list. Each nested SsInfo entry stores its title, id, three image ids and display type
 * exactly as set. Every getter on an entry returns the value passed through
 * FormatUtils.formatString, never the raw field.
 */
package com.valrevan.ebao123.std.docssinfo.dto;

import cn.leos.data.format.FormatUtils;

import com.valrevan.ebao123.common.dto.BaseDTO;

import java.util.List;

public class DocSsInfoListDTO extends BaseDTO {

    private static final long serialVersionUID = 5068195470415449178L;
    /**
     * Null until setSsInfoList is called. The getter returns this same list reference with no
     * formatting, unlike the string getters in SsInfo.
     */
    private List<SsInfo> ssInfoList = null;

    public List<SsInfo> getSsInfoList() {
        return ssInfoList;
    }

    public void setSsInfoList(List<SsInfo> ssInfoList) {
        this.ssInfoList = ssInfoList;
    }

    /**
     * Static nested, so entries can be built and added to the list without an outer
     * DocSsInfoListDTO instance.
     */
    public static class SsInfo {
        private String infoTitle;
        private String imgId1;
        private String imgId2;
        private String imgId3;
        private String infoId;
        private String dispType;

        /**
         * Every SsInfo getter follows this shape: the field is stored untouched by its setter and
         * formatted only on the way out.
         */
        public String getInfoTitle() {
            return FormatUtils.formatString(infoTitle);
        }

        public void setInfoTitle(String infoTitle) {
            this.infoTitle = infoTitle;
        }

        public String getImgId1() {
            return FormatUtils.formatString(imgId1);
        }

        public void setImgId1(String imgId1) {
            this.imgId1 = imgId1;
        }

        public String getImgId2() {
            return FormatUtils.formatString(imgId2);
        }

        public void setImgId2(String imgId2) {
            this.imgId2 = imgId2;
        }

        public String getImgId3() {
            return FormatUtils.formatString(imgId3);
        }

        public void setImgId3(String imgId3) {
            this.imgId3 = imgId3;
        }

        public String getInfoId() {
            return FormatUtils.formatString(infoId);
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public String getDispType() {
            return FormatUtils.formatString(dispType);
        }

        public void setDispType(String dispType) {
            this.dispType = dispType;
        }

    }
}
