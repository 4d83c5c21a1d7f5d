/*
 * Builds the session's single DAO from the shared config map and registers it under the NetDisk
 * entity class. That registration lets the session's generic entity methods reach it.
 */
package com.zaltaza.wisdom.greendao.gen;

import com.zaltaza.wisdom.application.model.NetDisk;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The greenDAO session holding the app's DAOs (NetDiskDao), shaped as greenDAO's generator makes it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig netDiskDaoConfig;

    private final NetDiskDao netDiskDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned, so that the identity scope set up next belongs to this session alone. The
        // constructor throws if the map holds no NetDiskDao entry.
        netDiskDaoConfig = daoConfigMap.get(NetDiskDao.class).clone();
        netDiskDaoConfig.initIdentityScope(type);

        netDiskDao = new NetDiskDao(netDiskDaoConfig, this);

        registerDao(NetDisk.class, netDiskDao);
    }

    public NetDiskDao getNetDiskDao() {
        return netDiskDao;
    }
}
