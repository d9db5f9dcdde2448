/*
 * greenDAO session that GreenDaoHelper gets from DaoMaster.newSession; it passes only the database
 * to the base session and registers no DAOs.
 */
package com.tortavo.huafen.bean.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);
    }

    /**
     * GreenDaoHelper.reset calls this; the session holds nothing to release.
     */
    public void clear() {
    }
}
