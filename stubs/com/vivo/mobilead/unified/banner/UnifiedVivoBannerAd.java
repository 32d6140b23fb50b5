// Stand-in for the ad SDK (not served by any registry): only what this project calls.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdServer;
import com.vivo.mobilead.unified.base.view.AdBoxView;

/**
 * A banner: once loaded, a plain box 50 dp high that the caller places; its close control takes
 * it away. A load that destroy() overtakes answers nothing.
 */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.post(new Runnable() {
            @Override
            public void run() {
                String positionId = adParams.getPositionId();
                if (destroyed) {
                    return;
                }
                if (!AdServer.fills(positionId)) {
                    listener.onAdFailed(AdServer.failure(positionId));
                    return;
                }
                AdBoxView banner = new AdBoxView(activity, "Banner ad", "X") {
                    @Override
                    protected void onShow() {
                        listener.onAdShow();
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
                };
                banner.setSizeDp(0, 50);
                listener.onAdReady(banner);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
