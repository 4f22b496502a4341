package androidx.camera.camera2.internal.compat.workaround;

import android.os.Bundle;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import analytics.AnalyticsListener;

import com.google.android.exoplayer2.a1_2;
import com.google.android.exoplayer2.c1_2;
import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.drm.c_2;
import com.google.android.exoplayer2.k0;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.mediacodec.d_2;

import java.util.regex.Pattern;

import util.Consumer;
import util.ListenerSet;

/**
 * One object serves several callback interfaces. The type that target must have depends on which
 * interface method is called, and kind only selects the branch in invoke.
 */
public final class b implements CallbackToFutureAdapter.Resolver, InputConnectionCompat.OnCommitContentListener,
        ListenerSet.Event, Consumer, MediaCodecUtil.f_2 {
    public final int kind;
    public final Object target;

    public b(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Target must be a WaitForRepeatingRequestStart, otherwise the cast throws
        // ClassCastException.
        return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) this.target, completer);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        // Target must be a View here.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, flags, bundle);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 2 reports field n of the a1_2 target to the listener. Every other kind only
        // dereferences obj, so a null listener throws.
        switch (kind) {
            case 2: {
                a1_2 state = (a1_2) this.target;
                c1_2.c_2 listener = (c1_2.c_2) obj;
                int ignored = d0_2.l0;
                listener.Q(state.n);
                return;
            }
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }

    /* Scores 1 if the codec supports the format, 0 if not and -1 if the query fails. */
    @Override
    public final int a(Object obj) {
        k0 format = (k0) this.target;
        d_2 codecInfo = (d_2) obj;
        Pattern pattern = MediaCodecUtil.a_4;
        int score = -1;
        try {
            // DecoderQueryException is swallowed, so a failing codec scores -1, below both
            // supported and unsupported codecs, and nothing propagates.
            score = codecInfo.c(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException unused) {
        }
        return score;
    }

    @Override
    public final void accept(Object obj) {
        ((c_2.a) obj).e((Exception) this.target);
    }

}
