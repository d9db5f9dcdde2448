/*
 * Keeps one greenDAO master and session for the database file hsfood.db, shared through a lazily
 * created singleton. initialize opens a writable database through MyOpenHelper and builds the
 * session. reset clears the session and closes the database, so a later initialize opens it again.
 * Both methods are synchronized and guarded by isInitialized, so a repeated call does nothing.
 */
package com.tortavo.huafen.bean.greendao;

import android.content.Context;

import com.tortavo.huafen.utils.HsLogUtils;

public class GreenDaoHelper {
    public static final String DB_NAME = "hsfood.db";//统一数据库名
    private boolean isInitialized;
    private static volatile GreenDaoHelper mHelper;// 多线程访问
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    /**
     * 初始化数据库
     */
    public synchronized void initialize(Context context) {
        if (isInitialized) {
            return;
        }
        DaoMaster.OpenHelper helper = new MyOpenHelper(context, DB_NAME, null);
        daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
        isInitialized = true;
        HsLogUtils.auto("*******************************初始化用户数据库*******************************");
    }


    /**
     * 释放数据库
     */
    public synchronized void reset() {
        if (isInitialized) {
            daoSession.clear();
            daoSession = null;
            daoMaster.getDatabase().close();
            daoMaster = null;
            isInitialized = false;
            HsLogUtils.auto("*******************************释放用户数据库*******************************");
        }
    }

    /**
     * This read is not synchronized and returns null before initialize and after reset.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 使用单例模式获得操作数据库的对象
     */
    public static GreenDaoHelper getInstance() {
        if (mHelper == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a helper; volatile makes the published instance visible to the unlocked
            // first check.
            synchronized (GreenDaoHelper.class) {// 保证异步处理安全操作
                if (mHelper == null) {
                    mHelper = new GreenDaoHelper();
                }
            }
        }
        return mHelper;
    }
}
