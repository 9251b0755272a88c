// Stand-in for the store step that runs an update; the follow-up count query is kept unrun.
package app.queries;

import android.database.sqlite.SQLiteDatabase;

import app.persistence.SqliteEventStore;
import retry.Executable;

public final class StatementWork implements Executable {
    public final int kind;
    public final SqliteEventStore store;
    public final String sql;
    public final String countSql;

    public StatementWork(int kind, SqliteEventStore store, String sql, String countSql) {
        this.kind = kind;
        this.store = store;
        this.sql = sql;
        this.countSql = countSql;
    }

    @Override
    public Object execute(Object database) {
        ((SQLiteDatabase) database).compileStatement(sql).execute();
        return null;
    }
}
