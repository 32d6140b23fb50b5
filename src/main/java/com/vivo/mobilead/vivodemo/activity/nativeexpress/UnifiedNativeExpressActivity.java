/*
 * Loads and shows one native express ad for a position ID that arrives in the launching intent's
 * "position_id" extra. doInit wires the size fields, the auto-size checkboxes and the video policy
 * spinner into plain fields, and onClick reads those fields when the load button is pressed. Each
 * load destroys any previous ad view, builds AdParams and starts a new request whose answer comes
 * back through expressListener. onAdReady puts the returned view into the container and hooks up
 * mediaListener. Its play and pause callbacks keep isPlaying current, and the video controller
 * button reads isPlaying to choose between pause and resume.
 */
package com.vivo.mobilead.vivodemo.activity.nativeexpress;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.vivodemo.R;
import com.vivo.mobilead.vivodemo.activity.BaseActivity;
import com.vivo.mobilead.vivodemo.util.Utils;

public class UnifiedNativeExpressActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = UnifiedNativeExpressActivity.class.getSimpleName();
    private EditText widthEdt, heightEdt;
    private CheckBox autoWidthCkb, autoHeightCkb;

    /**
     * Holds at most one ad view, because onAdReady empties it before adding the new one.
     */
    private FrameLayout container;
    /**
     * Null when the intent has no "position_id" extra, and it is passed to the builder either way.
     */
    private String positionId;
    private Spinner videoPolicySpn;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;
    /**
     * The spinner position itself, so the order of the R.array.videoPolicy entries decides which
     * value setVideoPolicy receives; it starts at 0, the same as the first entry.
     */
    private int videoPolicy;
    /**
     * These mirror the checkboxes; when one is true the matching typed size is parsed but never
     * passed to the builder.
     */
    private boolean autoWidth, autoHeight;
    /**
     * Changed only by onVideoPlay and onVideoPause; it starts false, so the first controller press
     * before any playback calls resume.
     */
    private boolean isPlaying = false;
    private boolean containerError = false;

    private UnifiedVivoNativeExpressListener expressListener = new UnifiedVivoNativeExpressListener() {
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdReady................");
            showTip("广告加载成功");

            // A null view is ignored and the previously shown ad stays in place.
            if (adView != null) {
                // Kept so the load button, the video controller and onDestroy can all reach the
                // current ad.
                nativeExpressView = adView;
                nativeExpressView.setMediaListener(mediaListener);
                container.removeAllViews();
                container.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "onAdFailed................");
            showTip("广告加载失败:" + vivoAdError.toString());
        }

        @Override
        public void onAdClick(VivoNativeExpressView view) {
            Log.i(TAG, "onAdClick................");
            showTip("广告被点击");
        }

        @Override
        public void onAdShow(VivoNativeExpressView view) {
            Log.i(TAG, "onAdShow................");
            showTip("广告曝光");
        }

        @Override
        public void onAdClose(VivoNativeExpressView view) {
            Log.i(TAG, "onAdClose................");
            showTip("广告被关闭");
            // Only the container is cleared; nativeExpressView still points at the closed ad, so
            // the controller can still act on it and onDestroy or the next load destroys it.
            container.removeAllViews();
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause................");
            isPlaying = false;
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay................");
            isPlaying = true;
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG, "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion................");
        }
    };

    @Override
    protected void doInit() {
        setContentView(R.layout.activity_native_express);
        container = findViewById(R.id.fl_container);
        widthEdt = findViewById(R.id.edt_width);
        heightEdt = findViewById(R.id.edt_height);
        autoWidthCkb = findViewById(R.id.ckb_autoWidth);
        autoHeightCkb = findViewById(R.id.ckb_autoHeight);
        videoPolicySpn = findViewById(R.id.spn_videoPolicy);

        // Each string in R.array.videoPolicy is one row, and the selected row index becomes
        // videoPolicy.
        videoPolicySpn.setAdapter(new ArrayAdapter(this, R.layout.item_simple_text, R.id.tv_text, getResources().getStringArray(R.array.videoPolicy)));
        videoPolicySpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                videoPolicy = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        autoWidthCkb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                autoWidth = b;
                // Disabling the field only blocks typing; its text stays and is still parsed in
                // onClick.
                widthEdt.setEnabled(!b);
            }
        });
        autoHeightCkb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                autoHeight = b;
                heightEdt.setEnabled(!b);
            }
        });

        findViewById(R.id.btn_load).setOnClickListener(this);
        findViewById(R.id.btn_videoController).setOnClickListener(this);

        if (getIntent() != null) {
            positionId = getIntent().getStringExtra("position_id");
        }
    }

    @Override
    public void onClick(View view) {
        //失去焦点 确保软件盘隐藏
        widthEdt.clearFocus();
        heightEdt.clearFocus();

        if (view.getId() == R.id.btn_load) {
            // The old ad is destroyed before a new request, so repeated presses do not leave
            // earlier views alive.
            if (nativeExpressView != null) {
                nativeExpressView.destroy();
                container.removeAllViews();
            }

            System.out.println("positionId:" + positionId);
            Utils.hideSoftInput(this);
            int width, height;

            // parseInt gives 0 for empty or non-numeric text, so "" and "abc" both give 0, while
            // "320" gives 320.
            width = parseInt(widthEdt.getText().toString());
            height = parseInt(heightEdt.getText().toString());

            AdParams.Builder builder = new AdParams.Builder(positionId);

            // 设置视频播放策略
            builder.setVideoPolicy(videoPolicy);

            // A size is sent only when it is fixed and positive: unchecked auto width with "320"
            // calls setNativeExpressWidth(320), while checked auto width, "0" or "abc" leaves the
            // width unset.
            if (!autoWidth && width > 0) {
                //设置固定宽度时 请将开发者设置的宽度（单位dp）传入builder
                builder.setNativeExpressWidth(width);
            }

            if (!autoHeight && height > 0) {
                //设置固定高度时 请将开发者设置的高度（单位dp）传入builder
                builder.setNativeExpressHegiht(height);
            }

            // A fresh ad object is built for every load and replaces the previous reference; the
            // result arrives later in expressListener.
            nativeExpressAd = new UnifiedVivoNativeExpressAd(this, builder.build(), expressListener);

            nativeExpressAd.loadAd();
        } else if (view.getId() == R.id.btn_videoController) {
            if (nativeExpressView != null) {
                // The toggle follows the last media callback, so it pauses while playing and
                // resumes otherwise.
                if (isPlaying) {
                    nativeExpressView.pause();
                } else {
                    nativeExpressView.resume();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the view from the latest onAdReady is destroyed, since earlier views were destroyed
        // when the next load started.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            container.removeAllViews();
        }
    }

    /**
     * Integer.parseInt throws on empty text, spaces, decimals and values outside the int range,
     * and each of these ends at return 0, for example "12.5" or "99999999999" give 0.
     */
    private int parseInt(String intstr) {
        try {
            return Integer.parseInt(intstr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
