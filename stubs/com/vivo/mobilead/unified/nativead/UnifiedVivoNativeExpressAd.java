// Stand-in for the ad SDK (not served by any registry): only what this project calls.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdServer;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoNativeExpressListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.post(new Runnable() {
            @Override
            public void run() {
                String positionId = adParams.getPositionId();
                if (!AdServer.fills(positionId)) {
                    listener.onAdFailed(AdServer.failure(positionId));
                    return;
                }
                // The view is built locally with no fetched content, where the SDK shows the ad
                // its service returned.
                listener.onAdReady(new VivoNativeExpressView(activity, adParams, listener));
            }
        });
    }
}
