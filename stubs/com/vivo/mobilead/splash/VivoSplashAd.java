// Stand-in for the ad SDK (not served by any registry): only what this project calls.
package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.unified.base.AdServer;
import com.vivo.mobilead.unified.base.view.AdBoxView;

/**
 * A splash: a full-screen box over the activity with the app's title, dismissed by its skip
 * control or once it has been up for AdServer.PLAY_MILLIS.
 */
public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        AdServer.post(new Runnable() {
            @Override
            public void run() {
                String positionId = params.getPositionId();
                if (!AdServer.fills(positionId)) {
                    listener.onNoAD(new AdError(AdServer.failureCode(positionId), AdServer.failureMessage(positionId)));
                    return;
                }
                show();
            }
        });
    }

    private void show() {
        final AdBoxView splash = new AdBoxView(activity, "Splash ad\n" + params.getAppTitle(), "Skip") {
            @Override
            protected void onShow() {
                listener.onADPresent();
            }

            @Override
            protected void onClick() {
                listener.onADClicked();
            }

            @Override
            protected void onClose() {
                dismiss(this);
            }
        };
        splash.showFullScreen(activity);
        AdServer.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss(splash);
            }
        }, AdServer.PLAY_MILLIS);
    }

    private void dismiss(AdBoxView splash) {
        if (splash.getParent() != null) {
            splash.remove();
            listener.onADDismissed();
        }
    }
}
