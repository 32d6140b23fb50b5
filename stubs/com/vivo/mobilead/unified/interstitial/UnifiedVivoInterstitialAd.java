// Stand-in for the ad SDK (not served by any registry): only what this project calls.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdServer;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.AdBoxView;

/**
 * An interstitial: once loaded, a full-screen box; a video one also plays its video to the
 * MediaListener. Each load shows once.
 */
public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;
    private final AdParams adParams;
    private MediaListener mediaListener;
    private boolean ready;
    private boolean video;

    public UnifiedVivoInterstitialAd(Activity activity, UnifiedVivoInterstitialAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
        this.adParams = adParams;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        load(false);
    }

    public void loadVideoAd() {
        load(true);
    }

    private void load(final boolean video) {
        AdServer.post(new Runnable() {
            @Override
            public void run() {
                String positionId = adParams.getPositionId();
                // The fill is decided locally by AdServer.fills, with no network request, where
                // the SDK asks its ad service.
                if (!AdServer.fills(positionId)) {
                    listener.onAdFailed(AdServer.failure(positionId));
                    return;
                }
                ready = true;
                UnifiedVivoInterstitialAd.this.video = video;
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        show(activity);
    }

    public void showVideoAd(Activity activity) {
        show(activity);
    }

    private void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        new AdBoxView(activity, video ? "Interstitial video ad" : "Interstitial ad", "Close") {
            @Override
            protected void onShow() {
                listener.onAdShow();
                if (video) {
                    AdServer.play(mediaListener);
                }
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
