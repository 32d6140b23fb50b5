/*
 * Loads, shows and destroys a floating icon ad from buttons, and can open another copy of this
 * screen so the icon can be tried across pages. Each load reads the position id from settings and
 * creates a fresh ad object in the single field. Show and destroy act on whatever object the last
 * load made and do nothing before the first load. The screen's own onDestroy also destroys that
 * object. The listener only logs each event and shows a tip.
 */
package com.vivo.mobilead.vivodemo.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonListener;
import com.vivo.mobilead.vivodemo.R;
import com.vivo.mobilead.vivodemo.util.SettingSp;

public class UnifiedFloatIconActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = UnifiedFloatIconActivity.class.getSimpleName();

    private UnifiedVivoFloaticonAd unifiedVivoFloaticonAd;


    @Override
    protected void doInit() {
        setContentView(R.layout.activity_floaticon);

        findViewById(R.id.btn_show).setOnClickListener(this);
        findViewById(R.id.btn_load).setOnClickListener(this);
        findViewById(R.id.btn_multi_page).setOnClickListener(this);
        findViewById(R.id.btn_destory).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_load) {
            // Read on every load click, so a changed setting applies to the next load without
            // reopening the screen.
            String posId = SettingSp.getInstance().getStringValue("float_icon", "YOUR_FLOAT_ICON_POSITION_ID");
            AdParams adParams = new AdParams.Builder(posId).build();
            // Replaces the field each time, so show and destroy always target the most recent
            // load.
            unifiedVivoFloaticonAd = new UnifiedVivoFloaticonAd(this, adParams, floaticonListener);
            unifiedVivoFloaticonAd.loadAd();
        } else if (v.getId() == R.id.btn_show) {
            if (unifiedVivoFloaticonAd != null) {
                // showAd receives this activity, so the icon is shown on the page whose button was
                // tapped.
                unifiedVivoFloaticonAd.showAd(this);
            }
        } else if (v.getId() == R.id.btn_destory) {
            if (unifiedVivoFloaticonAd != null) {
                unifiedVivoFloaticonAd.destroy();
            }
        } else if (v.getId() == R.id.btn_multi_page) {
            // Each tap stacks a new instance of this activity with its own ad field, so every page
            // loads, shows and destroys its own icon independently.
            startActivity(new Intent(this, UnifiedFloatIconActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the page closes without ever loading.
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.destroy();
        }
    }

    private UnifiedVivoFloaticonListener floaticonListener = new UnifiedVivoFloaticonListener() {
        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow");
            showTip("广告曝光");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.i(TAG, "onAdFailed:" + vivoAdError.toString());
            showTip("广告加载失败:" + vivoAdError.toString());

        }

        @Override
        public void onAdReady() {
            Log.i(TAG, "onAdReady");
            showTip("广告加载成功");
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
            showTip("广告被点击");
        }

        @Override
        public void onAdClose() {
            Log.i(TAG, "onAdClose");
            showTip("广告被关闭");
        }
    };
}
