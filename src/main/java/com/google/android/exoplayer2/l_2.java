package com.google.android.exoplayer2;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import analytics.AnalyticsListener;

import com.kwad.sdk.core.e.c_2;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import decoder.DecoderReuseEvaluation;

import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

import util.ListenerSet;

public final class l_2 implements Function, ListenerSet.Event {
    public static Object invokeUnsignedByte(byte[] bytes, int index, Function1 function) {
        // The byte is read as unsigned, so -1 reaches the function as 255. An index outside the
        // array throws.
        return function.invoke(UByte.box_impl(UByteArray.get_w2LRezQ(bytes, index)));
    }

    public static StringBuilder appendMarker(String prefix, SimpleTypeMarker marker, String suffix) {
        // Returns the builder rather than a String so callers can keep appending.
        return new StringBuilder(prefix).append(marker).append(suffix);
    }

    public static void reportError(int code, String message, String extra, IUiListener listener) {
        listener.onError(new UiError(code, message, extra));
    }

    public static void appendHexAndLog(int value, StringBuilder builder, String tag) {
        // Hex is lowercase with no prefix or padding: 255 gives "ff" and -1 gives "ffffffff". The
        // caller's builder is changed in place before its whole content is logged.
        builder.append(Integer.toHexString(value));
        c_2.d(tag, builder.toString());
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener)obj).getClass();
    }

    public l_2() {
    }

    /**
     * The arguments are ignored.
     */
    public l_2(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.k0 format, DecoderReuseEvaluation evaluation) {
    }

    @Override
    public Object apply(Object obj) {
        return ((SupportSQLiteDatabase)obj).getPath();
    }
}
