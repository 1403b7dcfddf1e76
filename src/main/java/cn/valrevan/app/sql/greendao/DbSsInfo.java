/*
 * Plain bean with six string fields and no behavior beyond getters and setters; any field may be
 * null, and the no-argument constructor leaves all of them null.
 */
package cn.valrevan.app.sql.greendao;

/**
 * Row of a home-page news item, keyed by infoId. imgId1 to imgId3 are image ids, and dispType is
 * the display style of the row.
 */
public class DbSsInfo {

    private String infoId;
    private String infoTitle;
    private String imgId1;
    private String imgId2;
    private String imgId3;
    private String dispType;

    public DbSsInfo() {
    }

    /**
     * Sets only the key; the other five fields stay null until their setters are called.
     */
    public DbSsInfo(String infoId) {
        this.infoId = infoId;
    }

    /**
     * Argument order must follow infoId, infoTitle, imgId1, imgId2, imgId3, dispType; all six are
     * strings, so a swap still compiles.
     */
    public DbSsInfo(String infoId, String infoTitle, String imgId1, String imgId2, String imgId3, String dispType) {
        this.infoId = infoId;
        this.infoTitle = infoTitle;
        this.imgId1 = imgId1;
        this.imgId2 = imgId2;
        this.imgId3 = imgId3;
        this.dispType = dispType;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getImgId1() {
        return imgId1;
    }

    public void setImgId1(String imgId1) {
        this.imgId1 = imgId1;
    }

    public String getImgId2() {
        return imgId2;
    }

    public void setImgId2(String imgId2) {
        this.imgId2 = imgId2;
    }

    public String getImgId3() {
        return imgId3;
    }

    public void setImgId3(String imgId3) {
        this.imgId3 = imgId3;
    }

    public String getDispType() {
        return dispType;
    }

    public void setDispType(String dispType) {
        this.dispType = dispType;
    }

}
