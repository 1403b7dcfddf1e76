/*
 * Gives the app one shared object for reading and writing four greenDAO record types kept in
 * SQLite. getInstance builds it on first use, takes the DaoSession from AndroidApplication and
 * caches the message, Micat, knowledge and Ss-info DAOs that every later method relies on. Save
 * methods use insert-or-replace, so a record whose key is already stored overwrites that row. Load
 * methods read rows, some filtered by one column or paged, and either copy the entities into a
 * fresh list or convert Micat and knowledge rows into the DTO types the rest of the app uses.
 */
package cn.valrevan.app.sql;

import android.content.Context;

import cn.valrevan.app.sql.greendao.DaoSession;
import cn.valrevan.app.sql.greendao.DbMessage;
import cn.valrevan.app.sql.greendao.DbMessageDao;
import cn.valrevan.app.sql.greendao.DbSsInfo;
import cn.valrevan.app.sql.greendao.DbSsInfoDao;
import cn.valrevan.app.sql.greendao.Knowledge;
import cn.valrevan.app.sql.greendao.KnowledgeDao;
import cn.valrevan.app.sql.greendao.MicatInfo;
import cn.valrevan.app.sql.greendao.MicatInfoDao;

import com.valrevan.ebao.application.AndroidApplication;
import com.valrevan.ebao123.std.docss.dto.DocSsListDTO;
import com.valrevan.ebao123.std.micat.dto.MiCatListDTO;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DBHelper {
    private static Context appContext;

    private DBHelper() {
    }

    private static DBHelper instance = null;
    private DaoSession mDaoSession;
    private DbMessageDao msgDao;
    private MicatInfoDao micatDao;
    private KnowledgeDao knowledgeDao;
    private DbSsInfoDao ssInfoDao;

    /**
     * Creates the singleton and wires the DAOs only on the first call; later calls return the same
     * instance whatever context they pass, so the DAOs always come from the first session
     * obtained.
     */
    public static DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper();
            if (appContext == null) {
                appContext = context.getApplicationContext();
            }
            instance.mDaoSession = AndroidApplication.getDaoSession(context);
            instance.msgDao = instance.mDaoSession.getDbMessageDao();
            instance.micatDao = instance.mDaoSession.getMicatInfoDao();
            instance.knowledgeDao = instance.mDaoSession.getKnowledgeDao();
            instance.ssInfoDao = instance.mDaoSession.getDbSsInfoDao();

        }
        return instance;
    }

    public void createAllTable() {
        // Passing true adds IF NOT EXISTS, so calling this when the table exists does nothing;
        // only the DbMessage table is created here.
        DbMessageDao.createTable(mDaoSession.getDatabase(), true);
    }

    /**
     * Returns the messages whose MiId equals miID, in reverse of the order the query yields them;
     * no ORDER BY is set, so rows A, B, C as SQLite returns them come back as C, B, A. An
     * unmatched miID gives an empty list.
     */
    public List<DbMessage> loadAllMessage(String miID) {
        List<DbMessage> msgs = new ArrayList<DbMessage>();
        QueryBuilder<DbMessage> qb = msgDao.queryBuilder();
        // Put any QueryBuilder conditions first
        qb.where(DbMessageDao.Properties.MiId.eq(miID));
        List<DbMessage> tmpMessages = qb.list();
        int len = tmpMessages.size();
        for (int i = len - 1; i >= 0; i--) {
            msgs.add(tmpMessages.get(i));
        }
        return msgs;
    }

    public long saveMessage(DbMessage msg) {
        return msgDao.insertOrReplace(msg);
    }

    /**
     * 保存to数据中的数据
     *
     * @param messages
     */
    public void saveMessage(List<DbMessage> messages) {
        // Writes the whole list inside one transaction, so a failure partway leaves none of it
        // applied.
        msgDao.insertOrReplaceInTx(messages);

    }

    /**
     * 删除to数据中的数据
     *
     * @param messages
     */
    public void deleteMessage(List<DbMessage> messages) {
        msgDao.deleteInTx(messages);

    }

    /**
     * 更新to数据中的数据
     *
     * @param messages
     */
    public void updateMessageList(List<DbMessage> messages) {
        msgDao.updateInTx(messages);

    }

    /**
     * 更新to数据中的数据
     *
     * @param message
     */
    public void updateMessage(DbMessage message) {
        msgDao.update(message);

    }

    public List<DbSsInfo> loadAllSsInfo() {
        List<DbSsInfo> infos = new ArrayList<DbSsInfo>();
        // Copies the rows in loadAll order into a separate list holding the same entity objects.
        List<DbSsInfo> tmpInfo = ssInfoDao.loadAll();
        int len = tmpInfo.size();
        for (int i = 0; i < len; i++) {
            infos.add(tmpInfo.get(i));
        }
        return infos;
    }

    public List<DbSsInfo> loadAllSsInfo(int offset, int limit) {
        List<DbSsInfo> infos = new ArrayList<DbSsInfo>();
        // greenDAO only accepts an offset together with a limit; with offset 20 and limit 10 this
        // returns the 21st to 30th rows in the table's natural order.
        QueryBuilder<DbSsInfo> qb = ssInfoDao.queryBuilder().limit(limit).offset(offset);
        Query<DbSsInfo> query = qb.build();
        List<DbSsInfo> tmpInfo = query.list();
        int len = tmpInfo.size();
        for (int i = 0; i < len; i++) {
            infos.add(tmpInfo.get(i));
        }
        return infos;
    }

    public void saveMicat(MicatInfo micat) {
        micatDao.insertOrReplace(micat);
    }

    /**
     * Pages through Micat rows of one type and maps each to a MiCat DTO, copying seven string
     * fields; miCatTypeId itself is not copied.
     */
    public List<MiCatListDTO.MiCat> loadMicatList(int offset, int limit, int miCatTypeId) {
        List<MicatInfo> result = null;
        QueryBuilder<MicatInfo> queryBuilder = micatDao.queryBuilder().where(MicatInfoDao.Properties.MiCatTypeId.eq(miCatTypeId)).limit(limit).offset(offset);
        Query<MicatInfo> query = queryBuilder.build();
        result = query.list();
        List<MiCatListDTO.MiCat> newList = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            MiCatListDTO.MiCat micat = new MiCatListDTO.MiCat();
            MicatInfo info = result.get(i);
            micat.setDocId(info.getDocId());
            micat.setMiItemName(info.getMiItemName());
            micat.setManufName(info.getManufName());
            micat.setMiItemLvlId(info.getMiItemLvlId());
            micat.setMiItemLvlValue(info.getMiItemLvlValue());
            micat.setSpecDesc(info.getSpecDesc());
            micat.setMiItemCode(info.getMiItemCode());
            newList.add(micat);
        }
        return newList;
    }

    public void saveKnowledge(Knowledge knowledge) {
        knowledgeDao.insertOrReplace(knowledge);
    }

    /**
     * Pages through knowledge rows whose DocLableId equals docLableId and turns each into a Doc
     * DTO, with the stored date becoming the publish time.
     */
    public List<DocSsListDTO.Doc> loadKnowledgeList(int offset, int limit, String docLableId) {
        List<Knowledge> result = null;
        QueryBuilder<Knowledge> queryBuilder = knowledgeDao.queryBuilder().where(KnowledgeDao.Properties.DocLableId.eq(docLableId)).limit(limit).offset(offset);
        Query<Knowledge> query = queryBuilder.build();
        result = query.list();
        List<DocSsListDTO.Doc> newList = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            DocSsListDTO.Doc doc = new DocSsListDTO.Doc();
            Knowledge info = result.get(i);
            doc.setTitle(info.getTitle());
            doc.setPubTime(info.getDate());
            doc.setDocSsId(info.getDocSsId());
            // Labels are stored as one ';'-joined string: "a;b" becomes [a, b], and trailing empty
            // pieces are dropped, so "a;b;" also gives [a, b]; Arrays.asList returns a fixed-size
            // list backed by the split array.
            List<String> lables = Arrays.asList(info.getLabels().split(";"));
            doc.setLabels(lables);
            newList.add(doc);
        }
        return newList;
    }

    public void saveInfor(List<DbSsInfo> ssInfos) {
        // One transaction for the whole list; a row whose INFO_ID is already stored is replaced.
        ssInfoDao.insertOrReplaceInTx(ssInfos);
    }

    public void saveInfor(DbSsInfo ssinfo) {
        ssInfoDao.insertOrReplace(ssinfo);
    }
}
