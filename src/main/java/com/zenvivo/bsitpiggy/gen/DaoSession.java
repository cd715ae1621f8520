/*
 * Builds the single BindInfoDao for one database session and registers it for BindInfo, so generic
 * session calls on BindInfo objects reach that DAO. The constructor clones the shared config and
 * gives the clone its own identity scope, and clear() empties that scope.
 */
package com.zenvivo.bsitpiggy.gen;

import com.zenvivo.bsitpiggy.model.BindInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bindInfoDaoConfig;

    private final BindInfoDao bindInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that scope changes stay in this session and do not touch the shared map entry;
        // this must happen before the DAO below is built from it.
        bindInfoDaoConfig = daoConfigMap.get(BindInfoDao.class).clone();
        bindInfoDaoConfig.initIdentityScope(type);

        bindInfoDao = new BindInfoDao(bindInfoDaoConfig, this);

        registerDao(BindInfo.class, bindInfoDao);
    }

    public void clear() {
        bindInfoDaoConfig.clearIdentityScope();
    }

    public BindInfoDao getBindInfoDao() {
        return bindInfoDao;
    }

}
