/*
 * Function that runs one call on the SupportSQLiteDatabase passed to apply, chosen by the
 * construction-time kind: kind 0 returns its attached databases.
 */
package com.google.android.exoplayer2;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class u_2 implements Function {
    public final int kind;
    
    public u_2(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object apply(final Object o) {
        switch (kind) {
            case 0:
                return ((SupportSQLiteDatabase)o).getAttachedDbs();
            default:
                // This may end the current transaction so other threads can take the lock, then
                // start a new one, and reports whether it yielded.
                return ((SupportSQLiteDatabase)o).yieldIfContendedSafely();
        }
    }
}
