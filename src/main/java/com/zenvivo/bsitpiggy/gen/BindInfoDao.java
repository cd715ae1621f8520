/*
 * Maps BindInfo objects to rows of the SQLite table BIND_INFO for greenDAO's AbstractDao, which
 * calls back into these methods to insert, update, load and refresh entities. The table has 46
 * columns: a Long key in _id, then 45 TEXT columns, with one unique index on BIND_ID. Each column
 * uses one position everywhere: the Properties ordinal, its place in createTable, the cursor
 * offset in both readEntity overloads, and that position plus one as the parameter index in both
 * bindValues overloads. Adding, removing or reordering a field means changing all five places
 * together. When createTable runs with ifNotExists set, it leaves an existing table as it is, so a
 * changed column list does not reach databases that already hold the table.
 */
package com.zenvivo.bsitpiggy.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvivo.bsitpiggy.model.BindInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long type argument is the key type returned by readKey, getKey and updateKeyAfterInsert, and
 * it lines up with the _id column declared INTEGER PRIMARY KEY.
 */
public class BindInfoDao extends AbstractDao<BindInfo, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out rather than using this
     * constant, so renaming the table means changing it in all three places.
     */
    public static final String TABLENAME = "BIND_INFO";

    /**
     * Properties of entity BindInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, the entity field name, a primary-key flag
         * and the column name. Id is the only entry whose flag is true. Its ordinal 0 is the
         * offset that readKey and both readEntity overloads use for the key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * BIND_ID carries the unique index that createTable builds. Queries that filter on this
         * property can use that index, and no two rows may hold the same non-null value here.
         */
        public final static Property BindId = new Property(1, String.class, "bindId", false, "BIND_ID");
        public final static Property MerUserId = new Property(2, String.class, "merUserId", false, "MER_USER_ID");
        public final static Property EacType = new Property(3, String.class, "eacType", false, "EAC_TYPE");
        /**
         * Times and dates such as createTime are declared String here and TEXT in the table.
         * Ordering a query by them therefore compares the characters, not points in time.
         */
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property EleCustomerName = new Property(5, String.class, "eleCustomerName", false, "ELE_CUSTOMER_NAME");
        public final static Property MobilePhone = new Property(6, String.class, "mobilePhone", false, "MOBILE_PHONE");
        public final static Property EleSex = new Property(7, String.class, "eleSex", false, "ELE_SEX");
        public final static Property TaxFlag = new Property(8, String.class, "taxFlag", false, "TAX_FLAG");
        public final static Property WorkType = new Property(9, String.class, "workType", false, "WORK_TYPE");
        public final static Property CertType = new Property(10, String.class, "certType", false, "CERT_TYPE");
        public final static Property CertNo = new Property(11, String.class, "certNo", false, "CERT_NO");
        public final static Property AcctNo = new Property(12, String.class, "acctNo", false, "ACCT_NO");
        public final static Property OpenBrc = new Property(13, String.class, "openBrc", false, "OPEN_BRC");
        public final static Property ReferNo = new Property(14, String.class, "referNo", false, "REFER_NO");
        public final static Property Password = new Property(15, String.class, "password", false, "PASSWORD");
        public final static Property EacAcctType = new Property(16, String.class, "eacAcctType", false, "EAC_ACCT_TYPE");
        public final static Property ImgCheckValue = new Property(17, String.class, "imgCheckValue", false, "IMG_CHECK_VALUE");
        public final static Property ImgBase = new Property(18, String.class, "imgBase", false, "IMG_BASE");
        public final static Property IdImgFront = new Property(19, String.class, "idImgFront", false, "ID_IMG_FRONT");
        public final static Property IdImgBack = new Property(20, String.class, "idImgBack", false, "ID_IMG_BACK");
        public final static Property ImgBaseUrl = new Property(21, String.class, "imgBaseUrl", false, "IMG_BASE_URL");
        public final static Property IdImgFrontUrl = new Property(22, String.class, "idImgFrontUrl", false, "ID_IMG_FRONT_URL");
        public final static Property IdImgBackUrl = new Property(23, String.class, "idImgBackUrl", false, "ID_IMG_BACK_URL");
        public final static Property Status = new Property(24, String.class, "status", false, "STATUS");
        public final static Property AccountStatus = new Property(25, String.class, "accountStatus", false, "ACCOUNT_STATUS");
        public final static Property InnerFlag = new Property(26, String.class, "innerFlag", false, "INNER_FLAG");
        public final static Property ActiveDate = new Property(27, String.class, "activeDate", false, "ACTIVE_DATE");
        public final static Property EacAccNo = new Property(28, String.class, "eacAccNo", false, "EAC_ACC_NO");
        public final static Property SubAcct = new Property(29, String.class, "subAcct", false, "SUB_ACCT");
        public final static Property CardNo = new Property(30, String.class, "cardNo", false, "CARD_NO");
        public final static Property UserId = new Property(31, String.class, "userId", false, "USER_ID");
        /**
         * Amounts are held as text as well, so a comparison or ORDER BY on this property is
         * character by character. For example, "9" sorts after "10" because '9' is greater than
         * '1'.
         */
        public final static Property EacAmt = new Property(32, String.class, "eacAmt", false, "EAC_AMT");
        public final static Property DeviceId = new Property(33, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Nickname = new Property(34, String.class, "nickname", false, "NICKNAME");
        public final static Property Sex = new Property(35, String.class, "sex", false, "SEX");
        public final static Property Icon = new Property(36, String.class, "icon", false, "ICON");
        public final static Property IconUrl = new Property(37, String.class, "iconUrl", false, "ICON_URL");
        public final static Property Birthday = new Property(38, String.class, "birthday", false, "BIRTHDAY");
        public final static Property RelationId = new Property(39, String.class, "relationId", false, "RELATION_ID");
        public final static Property DeviceStatus = new Property(40, String.class, "deviceStatus", false, "DEVICE_STATUS");
        public final static Property DeviceBindTime = new Property(41, String.class, "deviceBindTime", false, "DEVICE_BIND_TIME");
        public final static Property IntegralBalance = new Property(42, String.class, "integralBalance", false, "INTEGRAL_BALANCE");
        public final static Property Bank = new Property(43, String.class, "bank", false, "BANK");
        public final static Property BankName = new Property(44, String.class, "bankName", false, "BANK_NAME");
        /**
         * Ordinal 45 is the highest, giving 46 properties for 46 columns. A new property would
         * take ordinal 46, position 46 in createTable, cursor offset 46 and statement parameter
         * 47.
         */
        public final static Property BankIconUrl = new Property(45, String.class, "bankIconUrl", false, "BANK_ICON_URL");
    }


    /**
     * Passes the DaoConfig, which holds the table metadata this class is set up with, straight to
     * AbstractDao without a session.
     */
    public BindInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument form, but it also passes the owning DaoSession to AbstractDao.
     */
    public BindInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both the CREATE TABLE and the CREATE UNIQUE INDEX
        // statements. With ifNotExists true, a second call skips both objects if they exist. With
        // it false, SQLite raises an error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the table's rowid. An insert that leaves
        // it NULL gets the next rowid from SQLite, which updateKeyAfterInsert then copies back to
        // the entity. None of the TEXT columns is NOT NULL, so any field may be missing; this
        // matches the null checks in bindValues and the isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"BIND_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BIND_ID\" TEXT," + // 1: bindId
                "\"MER_USER_ID\" TEXT," + // 2: merUserId
                "\"EAC_TYPE\" TEXT," + // 3: eacType
                "\"CREATE_TIME\" TEXT," + // 4: createTime
                "\"ELE_CUSTOMER_NAME\" TEXT," + // 5: eleCustomerName
                "\"MOBILE_PHONE\" TEXT," + // 6: mobilePhone
                "\"ELE_SEX\" TEXT," + // 7: eleSex
                "\"TAX_FLAG\" TEXT," + // 8: taxFlag
                "\"WORK_TYPE\" TEXT," + // 9: workType
                "\"CERT_TYPE\" TEXT," + // 10: certType
                "\"CERT_NO\" TEXT," + // 11: certNo
                "\"ACCT_NO\" TEXT," + // 12: acctNo
                "\"OPEN_BRC\" TEXT," + // 13: openBrc
                "\"REFER_NO\" TEXT," + // 14: referNo
                "\"PASSWORD\" TEXT," + // 15: password
                "\"EAC_ACCT_TYPE\" TEXT," + // 16: eacAcctType
                "\"IMG_CHECK_VALUE\" TEXT," + // 17: imgCheckValue
                "\"IMG_BASE\" TEXT," + // 18: imgBase
                "\"ID_IMG_FRONT\" TEXT," + // 19: idImgFront
                "\"ID_IMG_BACK\" TEXT," + // 20: idImgBack
                "\"IMG_BASE_URL\" TEXT," + // 21: imgBaseUrl
                "\"ID_IMG_FRONT_URL\" TEXT," + // 22: idImgFrontUrl
                "\"ID_IMG_BACK_URL\" TEXT," + // 23: idImgBackUrl
                "\"STATUS\" TEXT," + // 24: status
                "\"ACCOUNT_STATUS\" TEXT," + // 25: accountStatus
                "\"INNER_FLAG\" TEXT," + // 26: innerFlag
                "\"ACTIVE_DATE\" TEXT," + // 27: activeDate
                "\"EAC_ACC_NO\" TEXT," + // 28: eacAccNo
                "\"SUB_ACCT\" TEXT," + // 29: subAcct
                "\"CARD_NO\" TEXT," + // 30: cardNo
                "\"USER_ID\" TEXT," + // 31: userId
                "\"EAC_AMT\" TEXT," + // 32: eacAmt
                "\"DEVICE_ID\" TEXT," + // 33: deviceId
                "\"NICKNAME\" TEXT," + // 34: nickname
                "\"SEX\" TEXT," + // 35: sex
                "\"ICON\" TEXT," + // 36: icon
                "\"ICON_URL\" TEXT," + // 37: iconUrl
                "\"BIRTHDAY\" TEXT," + // 38: birthday
                "\"RELATION_ID\" TEXT," + // 39: relationId
                "\"DEVICE_STATUS\" TEXT," + // 40: deviceStatus
                "\"DEVICE_BIND_TIME\" TEXT," + // 41: deviceBindTime
                "\"INTEGRAL_BALANCE\" TEXT," + // 42: integralBalance
                "\"BANK\" TEXT," + // 43: bank
                "\"BANK_NAME\" TEXT," + // 44: bankName
                "\"BANK_ICON_URL\" TEXT);"); // 45: bankIconUrl
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BIND_INFO_BIND_ID ON \"BIND_INFO\"" +
                " (\"BIND_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping a table also drops its indexes, so IDX_BIND_INFO_BIND_ID goes with
        // it and needs no statement of its own. If ifExists is false and the table is absent,
        // execSQL raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIND_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement whose parameters follow the column order of createTable, one
     * parameter per column. AbstractDao calls this before running the statement for an entity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BindInfo entity) {
        // Clearing first matters when the same statement runs for several entities. A parameter
        // skipped below because its field is null then stays NULL, instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        // Parameter indexes start at 1 while Property ordinals start at 0, so each index is the
        // ordinal plus one: id has ordinal 0 and goes to parameter 1. With a null id nothing is
        // bound, the parameter stays NULL, and on insert SQLite picks the _id itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A null bindId leaves the column NULL, and the unique index accepts NULL in many rows. A
        // non-null value already held by another row makes the insert fail with a constraint
        // error.
        String bindId = entity.getBindId();
        if (bindId != null) {
            stmt.bindString(2, bindId);
        }

        String merUserId = entity.getMerUserId();
        if (merUserId != null) {
            stmt.bindString(3, merUserId);
        }

        String eacType = entity.getEacType();
        if (eacType != null) {
            stmt.bindString(4, eacType);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }

        String eleCustomerName = entity.getEleCustomerName();
        if (eleCustomerName != null) {
            stmt.bindString(6, eleCustomerName);
        }

        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(7, mobilePhone);
        }

        String eleSex = entity.getEleSex();
        if (eleSex != null) {
            stmt.bindString(8, eleSex);
        }

        String taxFlag = entity.getTaxFlag();
        if (taxFlag != null) {
            stmt.bindString(9, taxFlag);
        }

        String workType = entity.getWorkType();
        if (workType != null) {
            stmt.bindString(10, workType);
        }

        String certType = entity.getCertType();
        if (certType != null) {
            stmt.bindString(11, certType);
        }

        String certNo = entity.getCertNo();
        if (certNo != null) {
            stmt.bindString(12, certNo);
        }

        String acctNo = entity.getAcctNo();
        if (acctNo != null) {
            stmt.bindString(13, acctNo);
        }

        String openBrc = entity.getOpenBrc();
        if (openBrc != null) {
            stmt.bindString(14, openBrc);
        }

        String referNo = entity.getReferNo();
        if (referNo != null) {
            stmt.bindString(15, referNo);
        }

        // Ordinal 15 goes to parameter 16, the sixteenth column in createTable. The
        // skipped-if-null pattern is the same as for every other text field.
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(16, password);
        }

        String eacAcctType = entity.getEacAcctType();
        if (eacAcctType != null) {
            stmt.bindString(17, eacAcctType);
        }

        String imgCheckValue = entity.getImgCheckValue();
        if (imgCheckValue != null) {
            stmt.bindString(18, imgCheckValue);
        }

        String imgBase = entity.getImgBase();
        if (imgBase != null) {
            stmt.bindString(19, imgBase);
        }

        String idImgFront = entity.getIdImgFront();
        if (idImgFront != null) {
            stmt.bindString(20, idImgFront);
        }

        String idImgBack = entity.getIdImgBack();
        if (idImgBack != null) {
            stmt.bindString(21, idImgBack);
        }

        String imgBaseUrl = entity.getImgBaseUrl();
        if (imgBaseUrl != null) {
            stmt.bindString(22, imgBaseUrl);
        }

        String idImgFrontUrl = entity.getIdImgFrontUrl();
        if (idImgFrontUrl != null) {
            stmt.bindString(23, idImgFrontUrl);
        }

        String idImgBackUrl = entity.getIdImgBackUrl();
        if (idImgBackUrl != null) {
            stmt.bindString(24, idImgBackUrl);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(25, status);
        }

        String accountStatus = entity.getAccountStatus();
        if (accountStatus != null) {
            stmt.bindString(26, accountStatus);
        }

        String innerFlag = entity.getInnerFlag();
        if (innerFlag != null) {
            stmt.bindString(27, innerFlag);
        }

        String activeDate = entity.getActiveDate();
        if (activeDate != null) {
            stmt.bindString(28, activeDate);
        }

        String eacAccNo = entity.getEacAccNo();
        if (eacAccNo != null) {
            stmt.bindString(29, eacAccNo);
        }

        String subAcct = entity.getSubAcct();
        if (subAcct != null) {
            stmt.bindString(30, subAcct);
        }

        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(31, cardNo);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(32, userId);
        }

        // The amount is bound with bindString, unchanged, so the TEXT column stores exactly the
        // characters the entity holds. No number parsing takes place here.
        String eacAmt = entity.getEacAmt();
        if (eacAmt != null) {
            stmt.bindString(33, eacAmt);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(34, deviceId);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(35, nickname);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(36, sex);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(37, icon);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(38, iconUrl);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(39, birthday);
        }

        String relationId = entity.getRelationId();
        if (relationId != null) {
            stmt.bindString(40, relationId);
        }

        String deviceStatus = entity.getDeviceStatus();
        if (deviceStatus != null) {
            stmt.bindString(41, deviceStatus);
        }

        String deviceBindTime = entity.getDeviceBindTime();
        if (deviceBindTime != null) {
            stmt.bindString(42, deviceBindTime);
        }

        String integralBalance = entity.getIntegralBalance();
        if (integralBalance != null) {
            stmt.bindString(43, integralBalance);
        }

        String bank = entity.getBank();
        if (bank != null) {
            stmt.bindString(44, bank);
        }

        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(45, bankName);
        }

        // This is the last field: ordinal 45 goes to parameter 46, so the highest parameter number
        // equals the table's column count.
        String bankIconUrl = entity.getBankIconUrl();
        if (bankIconUrl != null) {
            stmt.bindString(46, bankIconUrl);
        }
    }

    /**
     * Does the same work as the DatabaseStatement overload, but on Android's own SQLiteStatement
     * type. Both overloads use identical indexes, since a mismatch would write the same entity
     * into different columns depending on the statement type in use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BindInfo entity) {
        // Clears the bindings for the same reason as the other overload: a null field must come
        // out as NULL, not as a value left from an earlier entity.
        stmt.clearBindings();

        // The key again goes to parameter 1 only when set. Otherwise SQLite fills _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The unique BIND_ID rule holds here too: a duplicate non-null value makes the statement
        // fail.
        String bindId = entity.getBindId();
        if (bindId != null) {
            stmt.bindString(2, bindId);
        }

        String merUserId = entity.getMerUserId();
        if (merUserId != null) {
            stmt.bindString(3, merUserId);
        }

        String eacType = entity.getEacType();
        if (eacType != null) {
            stmt.bindString(4, eacType);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }

        String eleCustomerName = entity.getEleCustomerName();
        if (eleCustomerName != null) {
            stmt.bindString(6, eleCustomerName);
        }

        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(7, mobilePhone);
        }

        String eleSex = entity.getEleSex();
        if (eleSex != null) {
            stmt.bindString(8, eleSex);
        }

        String taxFlag = entity.getTaxFlag();
        if (taxFlag != null) {
            stmt.bindString(9, taxFlag);
        }

        String workType = entity.getWorkType();
        if (workType != null) {
            stmt.bindString(10, workType);
        }

        String certType = entity.getCertType();
        if (certType != null) {
            stmt.bindString(11, certType);
        }

        String certNo = entity.getCertNo();
        if (certNo != null) {
            stmt.bindString(12, certNo);
        }

        String acctNo = entity.getAcctNo();
        if (acctNo != null) {
            stmt.bindString(13, acctNo);
        }

        String openBrc = entity.getOpenBrc();
        if (openBrc != null) {
            stmt.bindString(14, openBrc);
        }

        String referNo = entity.getReferNo();
        if (referNo != null) {
            stmt.bindString(15, referNo);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(16, password);
        }

        String eacAcctType = entity.getEacAcctType();
        if (eacAcctType != null) {
            stmt.bindString(17, eacAcctType);
        }

        String imgCheckValue = entity.getImgCheckValue();
        if (imgCheckValue != null) {
            stmt.bindString(18, imgCheckValue);
        }

        String imgBase = entity.getImgBase();
        if (imgBase != null) {
            stmt.bindString(19, imgBase);
        }

        String idImgFront = entity.getIdImgFront();
        if (idImgFront != null) {
            stmt.bindString(20, idImgFront);
        }

        String idImgBack = entity.getIdImgBack();
        if (idImgBack != null) {
            stmt.bindString(21, idImgBack);
        }

        String imgBaseUrl = entity.getImgBaseUrl();
        if (imgBaseUrl != null) {
            stmt.bindString(22, imgBaseUrl);
        }

        String idImgFrontUrl = entity.getIdImgFrontUrl();
        if (idImgFrontUrl != null) {
            stmt.bindString(23, idImgFrontUrl);
        }

        String idImgBackUrl = entity.getIdImgBackUrl();
        if (idImgBackUrl != null) {
            stmt.bindString(24, idImgBackUrl);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(25, status);
        }

        String accountStatus = entity.getAccountStatus();
        if (accountStatus != null) {
            stmt.bindString(26, accountStatus);
        }

        String innerFlag = entity.getInnerFlag();
        if (innerFlag != null) {
            stmt.bindString(27, innerFlag);
        }

        String activeDate = entity.getActiveDate();
        if (activeDate != null) {
            stmt.bindString(28, activeDate);
        }

        String eacAccNo = entity.getEacAccNo();
        if (eacAccNo != null) {
            stmt.bindString(29, eacAccNo);
        }

        String subAcct = entity.getSubAcct();
        if (subAcct != null) {
            stmt.bindString(30, subAcct);
        }

        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(31, cardNo);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(32, userId);
        }

        String eacAmt = entity.getEacAmt();
        if (eacAmt != null) {
            stmt.bindString(33, eacAmt);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(34, deviceId);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(35, nickname);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(36, sex);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(37, icon);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(38, iconUrl);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(39, birthday);
        }

        String relationId = entity.getRelationId();
        if (relationId != null) {
            stmt.bindString(40, relationId);
        }

        String deviceStatus = entity.getDeviceStatus();
        if (deviceStatus != null) {
            stmt.bindString(41, deviceStatus);
        }

        String deviceBindTime = entity.getDeviceBindTime();
        if (deviceBindTime != null) {
            stmt.bindString(42, deviceBindTime);
        }

        String integralBalance = entity.getIntegralBalance();
        if (integralBalance != null) {
            stmt.bindString(43, integralBalance);
        }

        String bank = entity.getBank();
        if (bank != null) {
            stmt.bindString(44, bank);
        }

        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(45, bankName);
        }

        // The last parameter is 46, kept in step with index 46 in the DatabaseStatement overload.
        String bankIconUrl = entity.getBankIconUrl();
        if (bankIconUrl != null) {
            stmt.bindString(46, bankIconUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, the first column of this entity's block in the row. isNull
        // is checked first because getLong has no way to return null. With offset 0, a row whose
        // _id is NULL yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public BindInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so a row carrying other
        // columns in front can still be read. For example, with offset 10 the key is read at
        // column 10 and bankIconUrl at column 55. The arguments go to BindInfo's constructor by
        // position, so their order must match its parameter list. Swapping two String arguments
        // would still compile but would fill the wrong fields.
        BindInfo entity = new BindInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bindId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // merUserId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // eacType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // eleCustomerName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mobilePhone
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // eleSex
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // taxFlag
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // workType
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // certType
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // certNo
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // acctNo
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // openBrc
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // referNo
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // password
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // eacAcctType
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // imgCheckValue
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // imgBase
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // idImgFront
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // idImgBack
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // imgBaseUrl
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // idImgFrontUrl
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // idImgBackUrl
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // status
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // accountStatus
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // innerFlag
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // activeDate
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // eacAccNo
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // subAcct
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // cardNo
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // userId
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // eacAmt
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // deviceId
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // nickname
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // sex
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // icon
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // iconUrl
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // birthday
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // relationId
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // deviceStatus
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // deviceBindTime
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // integralBalance
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // bank
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // bankName
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45) // bankIconUrl
        );
        // Each call creates a new object. The overload below is the one that writes into an
        // existing instance instead.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BindInfo entity, int offset) {
        // Overwrites every field of the given BindInfo from the row, including id, at the same
        // offsets as the constructor form. A NULL column sets the field to null, so no field keeps
        // a value from before the read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBindId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMerUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEacType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEleCustomerName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMobilePhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEleSex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTaxFlag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWorkType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCertType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCertNo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAcctNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOpenBrc(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReferNo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPassword(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEacAcctType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setImgCheckValue(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setImgBase(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIdImgFront(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIdImgBack(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setImgBaseUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIdImgFrontUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIdImgBackUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStatus(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAccountStatus(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setInnerFlag(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setActiveDate(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setEacAccNo(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSubAcct(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCardNo(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUserId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setEacAmt(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setDeviceId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setNickname(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSex(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setIcon(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setIconUrl(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setBirthday(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setRelationId(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setDeviceStatus(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setDeviceBindTime(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setIntegralBalance(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setBank(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setBankName(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        // Offset 45 is the last, matching ordinal 45 and the 46-column layout used throughout.
        entity.setBankIconUrl(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
    }

    @Override
    protected final Long updateKeyAfterInsert(BindInfo entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Because _id is INTEGER PRIMARY KEY,
        // it is the row's _id, so storing it gives the entity the key its row actually received,
        // including when id was null beforehand.
        entity.setId(rowId);
        // The returned value, boxed to Long, is the key the base class uses for the entity from
        // here on.
        return rowId;
    }

    @Override
    public Long getKey(BindInfo entity) {
        // A null entity yields null instead of throwing. A null id also yields null, meaning the
        // entity has no row key yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BindInfo entity) {
        // Unlike getKey, this expects a non-null entity; passing null throws a
        // NullPointerException. It returns false when id is unset, as for an entity that was never
        // inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that BindInfo can be changed in place through its
        // setters. updateKeyAfterInsert and the in-place readEntity both work that way.
        return true;
    }

}
