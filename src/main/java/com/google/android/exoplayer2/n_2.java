/*
 * Function whose behaviour is picked by the kind fixed at construction: kind 0 returns the version
 * of the SupportSQLiteDatabase it receives, and any other kind maps a User to one of two fixed
 * strings by its expiry time.
 */
package com.google.android.exoplayer2;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welsalia.common.data.bean.User;

public final class n_2 implements Function {
    public final int kind;
    
    public n_2(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object apply(final Object o) {
        switch (kind) {
            case 0:
                return ((SupportSQLiteDatabase)o).getVersion();
            default: {
                final User user = (User)o;
                // A null user is handled like one with no expiry time, so it also gets the first
                // string.
                final String expireTime = user != null ? user.getExpireTime() : null;
                // Without an expiry time the user gets the offer text, otherwise the member label.
                return expireTime == null || expireTime.length() == 0
                        ? "9.9\u5143\u5f00\u901a\u4f1a\u5458\uff0c\u4ec5\u9650\u4eca\u65e5"
                        : "\u4f1a\u5458\u5c0a\u4eab\u7248";
            }
        }
    }
}
