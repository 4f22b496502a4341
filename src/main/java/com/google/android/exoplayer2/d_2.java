package com.google.android.exoplayer2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.exoplayer2.c1_2;
import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.p0_2;
import com.google.android.exoplayer2.r0_2;

import java.util.regex.Pattern;

import text.Cue;
import util.ListenerSet;

public final class d_2 implements Function, g_2.a, MediaCodecUtil.f_2, ListenerSet.Event {
    public final int kind;

    public d_2(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int a(final Object o) {
        final String name = ((com.google.android.exoplayer2.mediacodec.d_2)o).a_4;
        final Pattern pattern = MediaCodecUtil.a_4;
        int score;
        // The prefix match is case sensitive. "OMX.google.aac.decoder" scores 1, and any other
        // name scores 0.
        if (name.startsWith("OMX.google")) {
            score = 1;
        }
        else {
            score = 0;
        }
        return score;
    }

    @Override
    public final Object apply(final Object o) {
        // Kind 0 returns the integrity check as a Boolean. Other kinds return the new row id,
        // which is -1 when the insert fails.
        switch (kind) {
            case 0:
                return ((SupportSQLiteDatabase)o).isDatabaseIntegrityOk();
            default:
                return ((SupportSQLiteStatement)o).executeInsert();
        }
    }

    @Override
    public final g_2 c(final Bundle bundle) {
        // Kind 1 rebuilds a p0_2, and every other kind rebuilds a Cue.
        switch (kind) {
            case 1: {
                final d_2 creator = p0_2.t;
                // Keys are field indexes in base 36, so 0 becomes "0". Below 10 these match the
                // decimal digits.
                final String string = bundle.getString(Integer.toString(0, 36), "");
                string.getClass();
                final Bundle liveBundle = bundle.getBundle(Integer.toString(1, 36));
                final p0_2.e_2 live;
                // Each missing nested bundle falls back to a shared default instance instead of
                // null.
                if (liveBundle == null) {
                    live = p0_2.e_2.s;
                }
                else {
                    live = (p0_2.e_2)p0_2.e_2.t.c(liveBundle);
                }
                final Bundle metadataBundle = bundle.getBundle(Integer.toString(2, 36));
                final r0_2 metadata;
                if (metadataBundle == null) {
                    metadata = r0_2.T;
                }
                else {
                    metadata = (r0_2)r0_2.U.c(metadataBundle);
                }
                final Bundle clippingBundle = bundle.getBundle(Integer.toString(3, 36));
                final p0_2.c_2 clipping;
                if (clippingBundle == null) {
                    clipping = p0_2.c_2.t;
                }
                else {
                    clipping = (p0_2.c_2)p0_2.b.s.c(clippingBundle);
                }
                final Bundle requestBundle = bundle.getBundle(Integer.toString(4, 36));
                final p0_2.h_2 request;
                if (requestBundle == null) {
                    request = p0_2.h_2.p;
                }
                else {
                    request = (p0_2.h_2)p0_2.h_2.q.c(requestBundle);
                }
                return new p0_2(string, clipping, null, live, metadata, request);
            }
            default:
                final Cue empty = Cue.EMPTY;
                final Cue.Builder builder = new Cue.Builder();
                // Each Cue field is set only when its key is present. Absent keys keep the
                // builder's defaults.
                final CharSequence charSequence = bundle.getCharSequence(Cue.keyForField(0));
                if (charSequence != null) {
                    builder.text = charSequence;
                }
                final Layout.Alignment alignment = (Layout.Alignment)bundle.getSerializable(Cue.keyForField(1));
                if (alignment != null) {
                    builder.textAlignment = alignment;
                }
                final Layout.Alignment alignment2 = (Layout.Alignment)bundle.getSerializable(Cue.keyForField(2));
                if (alignment2 != null) {
                    builder.multiRowAlignment = alignment2;
                }
                final Bitmap bitmap = (Bitmap)bundle.getParcelable(Cue.keyForField(3));
                if (bitmap != null) {
                    builder.bitmap = bitmap;
                }
                // Line and line type are applied only as a pair. If either key is missing, both
                // are ignored.
                if (bundle.containsKey(Cue.keyForField(4)) && bundle.containsKey(Cue.keyForField(5))) {
                    final float line = bundle.getFloat(Cue.keyForField(4));
                    final int lineType = bundle.getInt(Cue.keyForField(5));
                    builder.line = line;
                    builder.lineType = lineType;
                }
                if (bundle.containsKey(Cue.keyForField(6))) {
                    builder.lineAnchor = bundle.getInt(Cue.keyForField(6));
                }
                if (bundle.containsKey(Cue.keyForField(7))) {
                    builder.position = bundle.getFloat(Cue.keyForField(7));
                }
                if (bundle.containsKey(Cue.keyForField(8))) {
                    builder.positionAnchor = bundle.getInt(Cue.keyForField(8));
                }
                // Text size (key 10) and its type (key 9) are likewise applied only together.
                if (bundle.containsKey(Cue.keyForField(10)) && bundle.containsKey(Cue.keyForField(9))) {
                    final float textSize = bundle.getFloat(Cue.keyForField(10));
                    final int textSizeType = bundle.getInt(Cue.keyForField(9));
                    builder.textSize = textSize;
                    builder.textSizeType = textSizeType;
                }
                if (bundle.containsKey(Cue.keyForField(11))) {
                    builder.size = bundle.getFloat(Cue.keyForField(11));
                }
                if (bundle.containsKey(Cue.keyForField(12))) {
                    builder.bitmapHeight = bundle.getFloat(Cue.keyForField(12));
                }
                if (bundle.containsKey(Cue.keyForField(13))) {
                    builder.windowColor = bundle.getInt(Cue.keyForField(13));
                    builder.windowColorSet = true;
                }
                // This must run after key 13 is read. A window color counts only when key 14 holds
                // true, and otherwise the flag is cleared again even though the color was stored.
                if (!bundle.getBoolean(Cue.keyForField(14), false)) {
                    builder.windowColorSet = false;
                }
                if (bundle.containsKey(Cue.keyForField(15))) {
                    builder.verticalType = bundle.getInt(Cue.keyForField(15));
                }
                if (bundle.containsKey(Cue.keyForField(16))) {
                    builder.shearDegrees = bundle.getFloat(Cue.keyForField(16));
                }
                return builder.build();
        }
    }

    @Override
    public final void invoke(final Object o) {
        ((c1_2.c_2)o).onRepeatModeChanged(kind);
    }
}
