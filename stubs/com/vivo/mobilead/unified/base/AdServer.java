// Stand-in for the ad SDK (not served by any registry): plays the ad service, with no network.
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.callback.MediaListener;

import java.util.HashSet;
import java.util.Set;

/**
 * How the stand-in ad service answers: on the main thread, as a service's answers arrive; a
 * request with a null or empty position id fails, as does one that noAdNext marked; any other is
 * filled (native ads excepted, see VivoNativeAd).
 */
public final class AdServer {
    public static final int ERROR_POSITION_ID = 40001;
    public static final int ERROR_NO_AD = 40002;
    /** How long a stand-in video plays, and a splash stays up. */
    public static final long PLAY_MILLIS = 5000;
    private static final Set<String> noAdNext = new HashSet<>();

    private AdServer() {
    }

    /**
     * The next request for this position id finds no ad, as when the service has none to give.
     */
    public static void noAdNext(String positionId) {
        noAdNext.add(positionId);
    }

    private static boolean hasId(String positionId) {
        return positionId != null && !positionId.isEmpty();
    }

    /**
     * Takes up a noAdNext mark.
     */
    public static boolean fills(String positionId) {
        return hasId(positionId) && !noAdNext.remove(positionId);
    }

    public static String failureMessage(String positionId) {
        return hasId(positionId) ? "no ad" : "position id is empty";
    }

    public static int failureCode(String positionId) {
        return hasId(positionId) ? ERROR_NO_AD : ERROR_POSITION_ID;
    }

    public static VivoAdError failure(String positionId) {
        return new VivoAdError(failureCode(positionId), failureMessage(positionId));
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void postDelayed(Runnable answer, long millis) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, millis);
    }

    /**
     * Plays a video: reports its start now and its completion once it has played.
     */
    public static void play(final MediaListener listener) {
        if (listener == null) {
            return;
        }
        listener.onVideoStart();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoCompletion();
            }
        }, PLAY_MILLIS);
    }
}
