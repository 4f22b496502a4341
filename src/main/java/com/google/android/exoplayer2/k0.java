package com.google.android.exoplayer2;

public final class k0 implements Runnable {
    public final int kind;
    public final Object target;

    public k0(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 expects a QueryInterceptorStatement, and any other kind an InvalidationTracker.
        switch (kind) {
            case '\0':
                QueryInterceptorStatement.c((QueryInterceptorStatement)target);
                break;
            default:
                ((InvalidationTracker)target).onAutoCloseCallback();
                break;
        }
    }
}
