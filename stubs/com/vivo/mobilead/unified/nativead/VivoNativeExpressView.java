// Stand-in for the ad SDK (not served by any registry): only what this project calls.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.AdBoxView;

/**
 * A native express ad: a box sized from the width and height in dp that were set. Its close
 * control reports onAdClose and leaves the removal to the caller; pause() and resume() report to
 * the MediaListener; destroy() takes it down.
 */
public class VivoNativeExpressView extends AdBoxView {
    private final UnifiedVivoNativeExpressListener listener;
    private MediaListener mediaListener;

    VivoNativeExpressView(Context context, AdParams adParams, UnifiedVivoNativeExpressListener listener) {
        super(context, "Native express ad", "X");
        this.listener = listener;
        setSizeDp(adParams.getNativeExpressWidth(), adParams.getNativeExpressHeight());
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void pause() {
        if (mediaListener != null) {
            mediaListener.onVideoPause();
        }
    }

    public void resume() {
        if (mediaListener != null) {
            mediaListener.onVideoPlay();
        }
    }

    public void destroy() {
        remove();
    }

    @Override
    protected void onShow() {
        listener.onAdShow(this);
    }

    @Override
    protected void onClick() {
        listener.onAdClick(this);
    }

    @Override
    protected void onClose() {
        listener.onAdClose(this);
    }
}
