package androidx.camera.core.impl.utils;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

import analytics.AnalyticsListener;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import util.ListenerSet;

public final class g_2 implements Function, ListenerSet.Event {

    public static String buildString(int initialCapacity, String first, int second) {
        // The capacity is only a sizing hint, and longer results still grow. For example, (4,
        // "id", 7) gives "id7".
        return new StringBuilder(initialCapacity).append(first).append(second).toString();
    }

    public static IntIterator intRangeIterator(int first, int second) {
        // Both bounds are inclusive, so (1, 3) yields 1, 2, 3. If first is greater than second, it
        // yields nothing.
        return new IntRange(first, second).iterator();
    }
    public static String concatWithInt(String first, int number, String second) {
        // ("a", 5, "b") gives "a5b".
        return first + number + second;
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    public g_2() {
    }

    public g_2(AnalyticsListener.EventTime eventTime, long time) {
    }

    @Override
    public Object apply(Object obj) {
        // Returns the first column of the first row. A query with no rows throws
        // SQLiteDoneException.
        return ((SupportSQLiteStatement) obj).simpleQueryForString();
    }

}
