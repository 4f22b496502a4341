/*
 * Function that reads one property of the SupportSQLiteDatabase passed to apply, chosen by the
 * construction-time kind: kind 0 gives whether it is read-only, any other kind its page size.
 */
package com.google.android.exoplayer2;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class p_2 implements Function {
    public final int kind;
    
    public p_2(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object apply(final Object o) {
        switch (kind) {
            case 0:
                return ((SupportSQLiteDatabase)o).isReadOnly();
            default:
                return ((SupportSQLiteDatabase)o).getPageSize();
        }
    }
}
