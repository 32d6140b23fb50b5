// Stand-in for the ad SDK (not served by any registry): only what this project calls.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdServer;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * A native ad's video: a dark box; start() plays it, reporting to its MediaListener.
 */
public class NativeVideoView extends FrameLayout {
    private MediaListener mediaListener;

    public NativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF263238);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void start() {
        AdServer.play(mediaListener);
    }
}
