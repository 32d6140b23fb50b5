/*
 * Loads a reward video ad and shows it when asked. A load reads the position id from settings and
 * builds params with a BackUrlInfo. It then creates a fresh ad object, attaches mediaListener, and
 * starts loading. Show acts on the latest object and does nothing before the first load.
 * adListener reports the ad lifecycle and mediaListener reports video playback, both through logs
 * and tips.
 */
package com.vivo.mobilead.vivodemo.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.vivodemo.R;
import com.vivo.mobilead.vivodemo.util.SettingSp;

public class UnifiedRewardVideoActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = UnifiedRewardVideoActivity.class.getSimpleName();




    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    /**
     * Kept as fields, but both are used only to attach the click listener in doInit.
     */
    private Button btnLoad;
    private Button btnShow;

    @Override
    protected void doInit() {
        setContentView(R.layout.activity_video);
        btnLoad = findViewById(R.id.btn_load);
        btnLoad.setOnClickListener(this);
        btnShow = findViewById(R.id.btn_show);
        btnShow.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_load) {
            // Read on every load click, so a changed id applies to the next load.
            String posId = SettingSp.getInstance().getStringValue("video_position_id", "YOUR_REWARD_VIDEO_POSITION_ID");
            AdParams.Builder builder = new AdParams.Builder(posId);
            String url = "vivobrowser://browser.vivo.com";
            String buttonText = "testabcdteststststststtsst";
            // The URL and button text travel with the params into the ad object.
            BackUrlInfo backUrlInfo = new BackUrlInfo(url, buttonText);
            builder.setBackUrlInfo(backUrlInfo);
            // A new object replaces any earlier one, so show always targets the most recent load.
            vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this, builder.build(), adListener);
            // Set before loadAd so playback callbacks are registered before loading begins.
            vivoRewardVideoAd.setMediaListener(mediaListener);
            vivoRewardVideoAd.loadAd();
        } else if (v.getId() == R.id.btn_show) {
            // Guards a show tap made before any load.
            if (vivoRewardVideoAd != null) {
                vivoRewardVideoAd.showAd(this);
            }
        }

    }


    /**
     * Field initializers run at construction, so this listener exists before onClick can pass it
     * to a new ad, even though it is declared below onClick.
     */
    private UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.i(TAG, "onAdReady");
            showTip("广告加载成功");

        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.i(TAG, "onAdFailed:" + error.toString());
            showTip("广告加载失败:" + error.getCode() + "  " + error.getMsg());
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
            showTip("广告被点击");
        }

        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow");
            showTip("广告展示成功");
        }

        @Override
        public void onAdClose() {
            Log.i(TAG, "onAdClose");
            showTip("广告被关闭");
        }
    };

    /**
     * Also assigned at construction, ready before the load click attaches it.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart");
            showTip("开始播放视频广告");
        }

        @Override
        public void onVideoPause() {
            // Pause and play events are only logged, without a tip.
            Log.i(TAG, "onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay....");

        }

        @Override
        public void onVideoError(VivoAdError error) {
            // Unlike the interstitial screen, this logs only the error's string form, not its
            // code.
            Log.i(TAG, "onVideoError:" + error.toString());
            showTip("视频播放错误");
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion");
            showTip("视频播放完成");
        }
    };


}
