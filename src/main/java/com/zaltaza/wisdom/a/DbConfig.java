package com.zaltaza.wisdom.a;

import org.xutils.DbManager;

public class DbConfig {
    static DbManager.a_2 config;

    public static DbManager.a_2 getConfig() {
        if (config == null) {
            config = new DbManager.a_2().a("wisdom_edu.db").a(1).a(new DbManager.DbOpenListener() {
                @Override
                public void onDbOpened(DbManager dbManager) {
                    dbManager.getDatabase().enableWriteAheadLogging();
                }
            }).a(new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager dbManager, int i, int i1) {

                }
            });
        }
        return config;
    }
}
