package com.google.android.exoplayer2;

import java.io.Closeable;

public final class w implements Runnable {
    public final int kind;
    public final Closeable target;

    public w(final Closeable target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 expects a QueryInterceptorDatabase, and any other kind a
        // QueryInterceptorStatement. A mismatch throws ClassCastException.
        switch (kind) {
            case '\0':
                QueryInterceptorDatabase.b((QueryInterceptorDatabase)target);
                break;
            default:
                QueryInterceptorStatement.a((QueryInterceptorStatement)target);
                break;
        }
    }
}
