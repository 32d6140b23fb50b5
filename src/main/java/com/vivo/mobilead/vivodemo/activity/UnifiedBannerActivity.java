/*
 * Loads a banner ad on request and places the returned view into one of three containers, chosen
 * by which show button is tapped. The refresh interval is read at construction, and doInit builds
 * the ad params once from it. Each load releases any earlier ad object and creates a new one bound
 * to vivoBannerAdListener. onAdReady stores the view in bannerView, and each show method moves it
 * into its container and clears the field. onDestroy destroys the ad and empties all three
 * containers.
 */
package com.vivo.mobilead.vivodemo.activity;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.vivodemo.R;
import com.vivo.mobilead.vivodemo.util.SettingSp;

/**
 * director: 横幅广告
 */
public class UnifiedBannerActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = UnifiedBannerActivity.class.getSimpleName();



    // 广告轮播间隔时间，单位秒
    private int refreshInterval;

    private UnifiedVivoBannerAd vivoBannerAd;
    private AdParams adParams;

    private FrameLayout flContainerTop;
    private FrameLayout flContainerMiddle;
    private FrameLayout flContainerBottom;
    /**
     * Holds the view from the latest onAdReady until a show button places it; null means nothing
     * is waiting to be placed.
     */
    private View bannerView;// 广告view

    {
        // Instance initializers run during construction, so the setting is already read when
        // initParams copies it into the builder.
        refreshInterval = SettingSp.getInstance().getInt("banner_ad_time", 15);
    }


    @Override
    protected void doInit() {
        setContentView(R.layout.activity_unified_banner);
        findViewById(R.id.btn_load).setOnClickListener(this);
        findViewById(R.id.btn_show_top).setOnClickListener(this);
        findViewById(R.id.btn_show_middle).setOnClickListener(this);
        findViewById(R.id.btn_show_bottom).setOnClickListener(this);

        // Runs before doInit returns, so adParams is set before any load click can reach loadAd.
        initParams();
        flContainerTop = findViewById(R.id.fl_container_top);
        flContainerMiddle = findViewById(R.id.fl_container_middle);
        flContainerBottom = findViewById(R.id.fl_container_bottom);
    }


    private void initParams() {
        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POSITION_ID");
        // The interval is fixed into adParams here, so a setting changed later only takes effect
        // when this screen is opened again.
        builder.setRefreshIntervalSeconds(refreshInterval);
        adParams = builder.build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_load:
                loadAd();
                break;
            case R.id.btn_show_top:
                showTopAd();
                break;
            case R.id.btn_show_middle:
                showMiddleAd();
                break;
            case R.id.btn_show_bottom:
                showBottomAd();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // vivoBannerAd is null if no load was ever tapped.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        // These rely on doInit having assigned the three containers.
        flContainerTop.removeAllViews();
        flContainerMiddle.removeAllViews();
        flContainerBottom.removeAllViews();
    }

    private void loadAd() {
        // The previous instance is destroyed rather than just dropped when a new load replaces it.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(this, adParams, vivoBannerAdListener);
        vivoBannerAd.loadAd();
    }

    private void showTopAd() {
        // Adding and then nulling means a second tap does nothing until another onAdReady arrives,
        // because a view may have only one parent and addView on an attached view throws.
        if (bannerView != null) {
            flContainerTop.addView(bannerView);
            bannerView = null;
        }
    }

    private void showMiddleAd() {
        if (bannerView != null) {
            flContainerMiddle.addView(bannerView);
            bannerView = null;
        }
    }

    private void showBottomAd() {
        if (bannerView != null) {
            flContainerBottom.addView(bannerView);
            bannerView = null;
        }
    }

    private UnifiedVivoBannerAdListener vivoBannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdShow() { // 广告曝光时回调
            Log.i(TAG, "onAdReady");
            showTip("广告展示了");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError adError) { // 广告加载失败的回调，adError中带有失败的原因描述
            showTip("广告加载失败：" + adError.getCode() + "  " + adError.getMsg());
        }

        @Override
        public void onAdReady(@NonNull View adView) { // 广告加载成功时回调
            showTip("广告准备好了");
            // Stored rather than added, so the user picks the container; a later onAdReady
            // overwrites a view that was never placed.
            bannerView = adView;
        }

        @Override
        public void onAdClick() { // 广告被点击时的回调
            showTip("广告被点击了");
        }

        @Override
        public void onAdClose() { // 广告被关闭的回调
            showTip("广告关闭了");
        }
    };


}
