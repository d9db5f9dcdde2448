/*
 * Open helper that GreenDaoHelper passes to DaoMaster; onUpgrade is overridden with an empty body,
 * so a schema version change runs no migration and leaves existing tables as they are.
 */
package com.tortavo.huafen.bean.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
    }
}
