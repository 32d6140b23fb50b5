// Stand-in for the ad SDK (not served by any registry): only what this project calls.
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.AdServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * A native ad request. The stand-in has no ads of its own: each request with a position id takes
 * the next answer that its caller queued (a test, or the README example, playing the ad server),
 * and none queued answers onNoAD.
 */
public class VivoNativeAd {
    private static final Queue<List<NativeResponse>> answers = new LinkedList<>();
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /**
     * Queues the ad server's next answer: these ads, or with none an empty list.
     */
    public static void queueAnswer(NativeResponse... ads) {
        answers.add(Arrays.asList(ads));
    }

    public void loadAd() {
        final String positionId = params.getPositionId();
        final List<NativeResponse> ads = AdServer.fills(positionId) ? answers.poll() : null;
        AdServer.post(new Runnable() {
            @Override
            public void run() {
                if (ads == null) {
                    listener.onNoAD(new AdError(AdServer.failureCode(positionId), AdServer.failureMessage(positionId)));
                    return;
                }
                for (NativeResponse ad : ads) {
                    ad.setListener(listener);
                }
                listener.onADLoaded(new ArrayList<>(ads));
            }
        });
    }
}
