package androidx.camera.core.impl.utils;

public final class f_2 {

    public static void logWithFlag(String tag, boolean flag, String tagKey) {
        // The message is tag followed by the flag text, so "ready" and true give "readytrue".
        com.kwad.sdk.core.e.c_2.d(tagKey, tag + flag);
    }

    public static String concatThree(String first, String second, String third) {
        // A null argument appears as "null" in the result.
        return first + second + third;
    }

}
