// Stand-in for the ad SDK (not served by any registry): only what this project calls.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdServer;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.AdBoxView;

/**
 * A reward video: once loaded, a full-screen box that plays its video to the MediaListener. Each
 * load shows once.
 */
public class UnifiedVivoRewardVideoAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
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
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        new AdBoxView(activity, "Reward video ad", "Close") {
            @Override
            protected void onShow() {
                listener.onAdShow();
                AdServer.play(mediaListener);
            }

            @Override
            protected void onClick() {
                listener.onAdClick();
            }

            @Override
            protected void onClose() {
                remove();
                listener.onAdClose();
            }
        }.showFullScreen(activity);
    }
}
