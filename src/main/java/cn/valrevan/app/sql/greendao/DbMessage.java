/*
 * Plain holder for one stored message: a Long id plus six string fields, with an empty
 * constructor, an id-only constructor and an all-fields constructor. DBHelper selects these rows
 * by miId when loading messages.
 */
package cn.valrevan.app.sql.greendao;

public class DbMessage {

    /**
     * Boxed Long, so it may be null, unlike a primitive long.
     */
    private Long id;
    private String tm_msg_id;
    private String miId;
    private String title;
    private String content;
    private String read_flag;
    /**
     * read_flag and send_time are kept as plain strings; no parsing or format is enforced here.
     */
    private String send_time;

    public DbMessage() {
    }

    public DbMessage(Long id) {
        this.id = id;
    }

    public DbMessage(Long id, String tm_msg_id, String miId, String title, String content, String read_flag, String send_time) {
        this.id = id;
        this.tm_msg_id = tm_msg_id;
        this.miId = miId;
        this.title = title;
        this.content = content;
        this.read_flag = read_flag;
        this.send_time = send_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTm_msg_id() {
        return tm_msg_id;
    }

    public void setTm_msg_id(String tm_msg_id) {
        this.tm_msg_id = tm_msg_id;
    }

    public String getMiId() {
        return miId;
    }

    public void setMiId(String miId) {
        this.miId = miId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRead_flag() {
        return read_flag;
    }

    public void setRead_flag(String read_flag) {
        this.read_flag = read_flag;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

}
