/*
 * Opens the app's greenDAO database lazily through DevOpenHelper and keeps one DaoMaster and
 * DaoSession for each Application instance. getInstance compares the stored Application with the
 * current one and opens the database again when they differ. It uses double-checked locking on a
 * volatile field, so threads calling at the same time build at most one instance for each
 * Application.
 */
package com.zenvivo.bsitpiggy.gen;

import com.zenvivo.bsitpiggy.base.BaseApplication;

/**
 * greenDAO 数据库管理：整个应用共用一个数据库和一个 DaoSession
 */
public class GreenDaoManager {

    private static final String DB_NAME = "bsitpiggy.db";

    private static volatile GreenDaoManager mInstance;
    /**
     * 打开数据库所用的 Application。一个进程里通常只有一个；若宿主（如 Robolectric）
     * 新建了 Application，就为它重新打开数据库。
     */
    private final BaseApplication application;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private GreenDaoManager(BaseApplication application) {
        this.application = application;
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(application, DB_NAME, null);
        // The constructor opens the database for writing, so the first getInstance call does disk
        // work on the calling thread.
        mDaoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }

    public static GreenDaoManager getInstance() {
        BaseApplication application = BaseApplication.getmAppContext();
        // The unlocked check skips the lock once an instance exists for the current Application,
        // and the check inside the lock stops two threads from both building one.
        if (mInstance == null || mInstance.application != application) {
            synchronized (GreenDaoManager.class) {
                if (mInstance == null || mInstance.application != application) {
                    mInstance = new GreenDaoManager(application);
                }
            }
        }
        return mInstance;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }
}
