package com.zallavik.ao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorbevo.ozglmn.GameActivity;
import com.dorbevo.ozglmn.vivo.R;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.zallavik.ws.vdzqazxtm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The plug-in's two native overlays, VivoDefineNativeAd and VivoDefineNativeAd1, as the game calls them. */
@RunWith(RobolectricTestRunner.class)
public class VivoDefineNativeAdTest {
    private GameActivity game;
    private final List<String> heard = new ArrayList<>();

    private final vdzqazxtm callback = new vdzqazxtm() {
        public void onGgShow() {
            heard.add("show");
        }

        public void onClose(boolean b) {
            heard.add("close " + b);
        }

        public void onFailed(String s) {
            heard.add("failed " + s);
        }
    };

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void nativeOverlayShowsTheAdAndItsCloseViewTakesItAway() {
        NativeResponse ad = new NativeResponse();
        ad.title = "Title";
        ad.desc = "Description";
        ad.imgUrl = Arrays.asList("http://127.0.0.1:9/1.png");
        ad.imgDimensions = new int[]{640, 320};
        VivoNativeAd.queueAnswer(ad);
        VivoDefineNativeAd overlay = new VivoDefineNativeAd(game, "YOUR_NATIVE_POSITION_ID", callback);
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout box = overlay.nativeAdContainer;
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) box.getLayoutParams()).gravity);
        assertEquals(game.findViewById(android.R.id.content), box.getParent());
        assertEquals("Title", text(box, R.id.title_tv1));
        assertEquals("Description", text(box, R.id.desc_tv1));
        assertEquals(View.VISIBLE, box.findViewById(R.id.click_bn1).getVisibility());
        assertEquals(Arrays.asList("show"), heard);

        box.findViewById(R.id.close_iv1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(box.getParent());
        assertEquals(Arrays.asList("show", "close false"), heard);
    }

    @Test
    public void nativeOverlayWithNoAdReportsTheFailure() {
        new VivoDefineNativeAd(game, "YOUR_NATIVE_POSITION_ID", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed 40002,no ad"), heard);
    }

    @Test
    public void expressOverlayShowsAndClosesThroughTheGamesCallback() {
        VivoDefineNativeAd1 overlay = new VivoDefineNativeAd1(game, "YOUR_EXPRESS_POSITION_ID", callback);
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout box = overlay.nativeAdContainer;
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) box.getLayoutParams()).gravity);
        ViewGroup adBox = box.findViewById(R.id.native_ad_container2);
        VivoNativeExpressView adView = (VivoNativeExpressView) adBox.getChildAt(0);
        assertEquals(Arrays.asList("show"), heard);

        ((ViewGroup) adView).getChildAt(1).performClick();
        assertEquals(0, box.getChildCount());
        assertEquals(Arrays.asList("show", "close false"), heard);

        new VivoDefineNativeAd1(game, "", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("failed VivoAdError{code=40001, msg='position id is empty'}", heard.get(2));
    }
}
