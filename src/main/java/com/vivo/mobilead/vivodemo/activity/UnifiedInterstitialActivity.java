/*
 * Loads and shows interstitial ads in an image form and a video form, each with its own position
 * id and params. The ids are read from settings at construction, and initParams builds both
 * AdParams once in doInit, each with a BackUrlInfo. Either load button creates a new ad object in
 * the one shared field, so the show buttons act on whichever load ran last. Both forms share
 * adListener for lifecycle events. Only the video path attaches mediaListener for playback events.
 */
package com.vivo.mobilead.vivodemo.activity;

import android.util.Log;
import android.view.View;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.vivodemo.R;
import com.vivo.mobilead.vivodemo.util.SettingSp;

public class UnifiedInterstitialActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = UnifiedInterstitialActivity.class.getSimpleName();

    private String videoPosId;
    private String imagePosId;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private AdParams videoAdParams;
    private AdParams imageAdParams;
    {
        // Runs at construction, before doInit calls initParams, so both builders receive the
        // stored ids or these defaults.
        videoPosId = SettingSp.getInstance().getStringValue("interstitial_video_position_id", "YOUR_INTERSTITIAL_VIDEO_POSITION_ID");
        imagePosId = SettingSp.getInstance().getStringValue("interstitial_position_id", "YOUR_INTERSTITIAL_POSITION_ID");
    }


    /**
     * Shared by both forms, so its tips do not say whether the image or the video ad raised them.
     */
    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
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
     * Attached only in loadVideoAd, so image ads report no playback events here.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart");
            showTip("开始播放视频广告");
        }

        @Override
        public void onVideoPause() {
            // Pause and play only log and show no tip, unlike the other playback events.
            Log.i(TAG, "onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay....");

        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.i(TAG, "onVideoError:" + error.getCode() + "  " + error.toString());
            showTip("视频播放错误");
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion");
            showTip("视频播放完成");
        }
    };


    @Override
    protected void doInit() {
        setContentView(R.layout.activity_unified_interstitial);

        // Both params are ready before the buttons can trigger a load.
        initParams();

        findViewById(R.id.btn_load_image).setOnClickListener(this);
        findViewById(R.id.btn_load_video).setOnClickListener(this);
        findViewById(R.id.btn_show_image).setOnClickListener(this);
        findViewById(R.id.btn_show_video).setOnClickListener(this);
    }

    private void initParams() {
        AdParams.Builder builder1 = new AdParams.Builder(videoPosId);
        String url1 = "vivobrowser://browser.vivo.com";
        String buttonText1 = "testabcdteststststststtsst";
        // BackUrlInfo pairs a URL with button text; the video and image params get identical
        // values.
        BackUrlInfo backUrlInfo1 = new BackUrlInfo(url1, buttonText1);
        builder1.setBackUrlInfo(backUrlInfo1);
        videoAdParams = builder1.build();

        AdParams.Builder builder2 = new AdParams.Builder(imagePosId);
        String url2 = "vivobrowser://browser.vivo.com";
        String buttonText2 = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo2 = new BackUrlInfo(url2, buttonText2);
        builder2.setBackUrlInfo(backUrlInfo2);
        imageAdParams = builder2.build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_load_image:
                loadImageAd();
                break;

            case R.id.btn_show_image:
                showImageAd();
                break;

            case R.id.btn_load_video:
                loadVideoAd();
                break;
            case R.id.btn_show_video:
                showVideoAd();
                break;

            default:
                break;
        }
    }

    private void loadVideoAd() {
        // Overwrites the field shared with the image path, so the previous ad object, of either
        // kind, is dropped.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(this, adListener, videoAdParams);
        // The media listener is set before loadVideoAd, so it is in place for any playback events.
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
    }

    private void showVideoAd() {
        if (vivoInterstitialAd != null) {
            // The video show takes the activity, while the image show below takes no argument.
            vivoInterstitialAd.showVideoAd(this);
        }
    }

    /**
     * Image ads use imageAdParams and loadAd and get no media listener.
     */
    private void loadImageAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(this, adListener, imageAdParams);
        vivoInterstitialAd.loadAd();
    }

    private void showImageAd() {
        if (vivoInterstitialAd != null) {
            // Does nothing before the first load of either kind.
            vivoInterstitialAd.showAd();
        }
    }
}
