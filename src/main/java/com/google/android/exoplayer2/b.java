package com.google.android.exoplayer2;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class b implements Function {
    public final int kind;
    
    public b(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object apply(final Object o) {
        // Kind 0 expects a database. Other kinds expect a statement and return the affected row
        // count boxed as Integer.
        switch (kind) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.m((SupportSQLiteDatabase)o);
            default:
                return ((SupportSQLiteStatement)o).executeUpdateDelete();
        }
    }
}
