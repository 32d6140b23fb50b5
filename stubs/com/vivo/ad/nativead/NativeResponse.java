// Stand-in for the ad SDK (not served by any registry): only what this project calls.
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * One native ad. Whoever plays the ad server (a test, or the README example) fills its fields and
 * queues it with VivoNativeAd.queueAnswer.
 */
public class NativeResponse {
    public int materialMode;
    public int adType;
    public int appStatus;
    public String title;
    public String desc;
    public String iconUrl;
    public List<String> imgUrl = new ArrayList<>();
    public int[] imgDimensions = {0, 0};
    public Bitmap adLogo;
    public String adMarkUrl;
    public String adMarkText;
    public String adTag;
    private NativeAdListener listener;

    /**
     * Set by VivoNativeAd when it hands the ad out: the listener that hears of taps.
     */
    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public int getMaterialMode() {
        return materialMode;
    }

    public int getAdType() {
        return adType;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public int[] getImgDimensions() {
        return imgDimensions;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public String getAdMarkUrl() {
        return adMarkUrl;
    }

    public String getAdMarkText() {
        return adMarkText;
    }

    public String getAdTag() {
        return adTag;
    }

    /**
     * Makes a tap on the container or on clickView reach the listener's onClick. The stand-in draws
     * no logo of its own, so adLogoParams is not used.
     */
    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams adLogoParams, View clickView) {
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(NativeResponse.this);
            }
        };
        container.setOnClickListener(onClick);
        if (clickView != null) {
            clickView.setOnClickListener(onClick);
        }
    }

    /**
     * As above; the video plays when its caller starts it.
     */
    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams adLogoParams, View clickView, NativeVideoView videoView) {
        registerView(container, adLogoParams, clickView);
    }
}
