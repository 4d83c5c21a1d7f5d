/*
 * Lazily creates one shared DAO configuration for the wisdom_edu.db database at version 1, which
 * later calls reuse. Every open of the database turns on write-ahead logging.
 */
package com.zaltaza.wisdom.db;

import org.xutils.DbManager;

public class DbConfig {
    static DbManager.DaoConfig config;

    public static DbManager.DaoConfig getConfig() {
        // Built on the first call only; later calls return the same object, so every manager
        // opened with it points at the same database file.
        if (config == null) {
            config = new DbManager.DaoConfig().setDbName("wisdom_edu.db").setDbVersion(1).setDbOpenListener(new DbManager.DbOpenListener() {
                @Override
                public void onDbOpened(DbManager dbManager) {
                    // Write-ahead logging lets reads go on while a write is in progress.
                    dbManager.getDatabase().enableWriteAheadLogging();
                }
            }).setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager dbManager, int oldVersion, int newVersion) {

                }
            });
        }
        return config;
    }
}
