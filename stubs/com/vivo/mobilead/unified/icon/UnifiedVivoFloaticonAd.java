// Stand-in for the ad SDK (not served by any registry): only what this project calls.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdServer;
import com.vivo.mobilead.unified.base.view.AdBoxView;

/**
 * A float icon: once loaded, showAd puts a small box at the activity's right edge; destroy()
 * takes it away, and a destroyed ad shows nothing more.
 */
public class UnifiedVivoFloaticonAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoFloaticonListener listener;
    private boolean ready;
    private AdBoxView icon;

    public UnifiedVivoFloaticonAd(Activity activity, AdParams adParams, UnifiedVivoFloaticonListener listener) {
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
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity) {
        if (!ready || icon != null) {
            return;
        }
        icon = new AdBoxView(activity, "Ad", "x") {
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
                destroy();
                listener.onAdClose();
            }
        };
        icon.setSizeDp(64, 64);
        activity.addContentView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void destroy() {
        ready = false;
        if (icon != null) {
            icon.remove();
            icon = null;
        }
    }
}
