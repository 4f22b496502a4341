package com.google.android.exoplayer2;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class a implements Function {
    public final int kind;
    
    public a(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object apply(final Object o) {
        // Kind 0 expects a database and any other kind a statement. A mismatched argument throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k((SupportSQLiteDatabase)o);
            default:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement.a((SupportSQLiteStatement)o);
        }
    }
}
