// Stand-in for xUtils3 (org.xutils, not served by any registry here): only the members this app calls.
package org.xutils;

import android.app.Application;

import org.xutils.db.DbManagerImpl;

/** Entry point: x.Ext.init(app) once in Application.onCreate, then x.http() and x.getDb(..). */
public final class x {
    private static Application app;
    private static HttpManager httpManager;

    private x() {
    }

    public static Application app() {
        if (app == null) {
            throw new IllegalStateException("x.Ext.init(app) must be called in Application.onCreate");
        }
        return app;
    }

    public static synchronized HttpManager http() {
        if (httpManager == null) httpManager = new HttpManager();
        return httpManager;
    }

    public static DbManager getDb(DbManager.DaoConfig daoConfig) {
        return DbManagerImpl.getInstance(daoConfig);
    }

    public static class Ext {
        private Ext() {
        }

        public static void init(Application app) {
            x.app = app;
        }
    }
}
