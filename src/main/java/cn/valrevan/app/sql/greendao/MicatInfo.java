/*
 * Plain holder for one Micat row: seven string fields and an Integer type id, with empty,
 * docId-only and all-fields constructors. DBHelper saves these with insert-or-replace, selects a
 * page of them by miCatTypeId and copies the seven string fields into MiCat DTOs, leaving the type
 * id behind.
 */
package cn.valrevan.app.sql.greendao;

public class MicatInfo {

    private String docId;
    private String miItemName;
    private String specDesc;
    private String miItemCode;
    private String miItemLvlId;
    private String miItemLvlValue;
    private String manufName;
    /**
     * Boxed Integer, so it may be null; it is the only non-string field and the one DBHelper
     * compares against an int type id when paging.
     */
    private Integer miCatTypeId;

    public MicatInfo() {
    }

    /**
     * Sets only docId; every other field stays null until its setter is called.
     */
    public MicatInfo(String docId) {
        this.docId = docId;
    }

    public MicatInfo(String docId, String miItemName, String specDesc, String miItemCode, String miItemLvlId, String miItemLvlValue, String manufName, Integer miCatTypeId) {
        this.docId = docId;
        this.miItemName = miItemName;
        this.specDesc = specDesc;
        this.miItemCode = miItemCode;
        this.miItemLvlId = miItemLvlId;
        this.miItemLvlValue = miItemLvlValue;
        this.manufName = manufName;
        this.miCatTypeId = miCatTypeId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getMiItemName() {
        return miItemName;
    }

    public void setMiItemName(String miItemName) {
        this.miItemName = miItemName;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    public String getMiItemCode() {
        return miItemCode;
    }

    public void setMiItemCode(String miItemCode) {
        this.miItemCode = miItemCode;
    }

    public String getMiItemLvlId() {
        return miItemLvlId;
    }

    public void setMiItemLvlId(String miItemLvlId) {
        this.miItemLvlId = miItemLvlId;
    }

    public String getMiItemLvlValue() {
        return miItemLvlValue;
    }

    public void setMiItemLvlValue(String miItemLvlValue) {
        this.miItemLvlValue = miItemLvlValue;
    }

    public String getManufName() {
        return manufName;
    }

    public void setManufName(String manufName) {
        this.manufName = manufName;
    }

    public Integer getMiCatTypeId() {
        return miCatTypeId;
    }

    public void setMiCatTypeId(Integer miCatTypeId) {
        this.miCatTypeId = miCatTypeId;
    }
}
