/*
 * Plain holder for one knowledge row: title, date, docSsId, labels and docLableId, all strings.
 * KnowledgeDao uses docSsId as the primary key, and DBHelper pages rows by docLableId and maps
 * them to Doc DTOs.
 */
package cn.valrevan.app.sql.greendao;

public class Knowledge {

    private String title;

    private String date;

    private String docSsId;
    /**
     * All labels in one string separated by ';', which DBHelper splits into a list when loading.
     */
    private String labels;
    private String docLableId;

    public Knowledge() {
    }

    public Knowledge(String docSsId) {
        this.docSsId = docSsId;
    }

    public Knowledge(String title, String date, String docSsId, String labels, String docLableId) {
        this.title = title;
        this.date = date;
        this.docSsId = docSsId;
        this.labels = labels;
        this.docLableId = docLableId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDocSsId() {
        return docSsId;
    }

    public void setDocSsId(String docSsId) {
        this.docSsId = docSsId;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getDocLableId() {
        return docLableId;
    }

    public void setDocLableId(String docLableId) {
        this.docLableId = docLableId;
    }

}
