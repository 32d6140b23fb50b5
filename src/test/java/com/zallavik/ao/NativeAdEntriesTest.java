/*
 * Drives the plug-in's native ad entry points from inside the game's activity:
 * VivoDNativeADEntry's insert entry, the VivoDefineNativeAd and VivoDefineNativeAd1 overlays, and
 * the static getBitmap download. Most tests queue the native response the load is to answer with,
 * call the entry as the game would, drain the main looper, then inspect the views added to the
 * game's app_bg frame or content frame. Both game callbacks append to one list, heard, so the
 * tests check which events fired and in what order. ad(materialMode) fills every field a layout
 * reads, with urls pointing at port 9 on the local host, where the test starts no server.
 */
package com.zallavik.ao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorbevo.ozglmn.GameActivity;
import com.dorbevo.ozglmn.vivo.R;
import com.sun.net.httpserver.HttpServer;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.zallavik.ws.vdzqazxtm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The plug-in's native ad entries and getBitmap, as the game calls them. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdEntriesTest {
    /**
     * setUp rebuilds the game activity for every test, so views added by an earlier test never
     * carry over.
     */
    private GameActivity game;
    private VivoDNativeADEntry entry;
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Records each game callback as a short string, with the close flag and the failure text
     * inline, so that assertions can compare whole sequences.
     */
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

    /**
     * Records only whether the data handed in was null.
     */
    private final VivoReadyCback ready = new VivoReadyCback() {
        public void doCallBack(VivoADData vivoADData) {
            heard.add(vivoADData == null ? "ready null" : "ready");
        }
    };

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        entry = new VivoDNativeADEntry();
    }

    /**
     * Only materialMode changes between calls; tests then set adType, appStatus or the mark fields
     * on the result. The image dimensions are 1280 by 720.
     */
    private static NativeResponse ad(int materialMode) {
        NativeResponse ad = new NativeResponse();
        ad.materialMode = materialMode;
        ad.title = "Title " + materialMode;
        ad.desc = "Description";
        ad.iconUrl = "http://127.0.0.1:9/icon.png";
        ad.imgUrl = Arrays.asList("http://127.0.0.1:9/1.png", "http://127.0.0.1:9/2.png", "http://127.0.0.1:9/3.png");
        ad.imgDimensions = new int[]{1280, 720};
        ad.adMarkText = "Mark";
        return ad;
    }

    /** Loads the ad as the game does and returns what is drawn in the box. */
    private View show(NativeResponse ad) {
        // Each test relies on the queued response being what the next load answers with.
        VivoNativeAd.queueAnswer(ad);
        entry.DefineNativeADInsertEntry(game, "YOUR_NATIVE_POSITION_ID", callback, ready, 0);
        // The load answers through posted callbacks, so the box appears only after the looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout appBg = game.findViewById(R.id.app_bg);
        // One child means a new call replaces any earlier ad instead of stacking it, which
        // materialModeChoosesTheLayout relies on when it calls show five times.
        assertEquals(1, appBg.getChildCount());
        return appBg.getChildAt(0);
    }

    private static int backgroundOf(View view) {
        // The resource the background was inflated from tells the install, open and detail button
        // styles apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void loadedAdIsShownInACentredBox() {
        NativeResponse ad = ad(2);
        View adView = show(ad);
        // Order matters: the game's show callback comes before the ready callback, and ready
        // receives data that is not null.
        assertEquals(Arrays.asList("show", "ready"), heard);
        assertEquals("Title 2", ((TextView) adView.findViewById(R.id.tv_app_title)).getText().toString());
        assertEquals(R.drawable.bg_install_btn, backgroundOf(adView.findViewById(R.id.btn_install)));
        assertEquals("Mark", ((TextView) adView.findViewById(R.id.tv_ad_mark_text)).getText().toString());

        // 320x470 px portrait: a square of 3/5 of the width, centred.
        FrameLayout.LayoutParams box = (FrameLayout.LayoutParams) ((View) adView.getParent().getParent().getParent()).getLayoutParams();
        // Worked through: 320 × 3/5 = 192 for the width, (320 − 192) / 2 = 64 for the left margin,
        // and (470 − 192) / 2 = 139 for the top margin.
        assertEquals(192, box.width);
        assertEquals(64, box.leftMargin);
        assertEquals(139, box.topMargin);

        // The click handler prints to standard output, so System.out is swapped for a buffer and
        // restored in finally, even if the click throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            adView.findViewById(R.id.btn_install).performClick();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("广告被点击了！"));
    }

    @Test
    public void materialModeChoosesTheLayout() {
        // The video ad's title, video, button and mark all fit the box, the button's text readable.
        View video = show(ad(4));
        // A height above 0 after layout shows that each part was given room in the box and not
        // squeezed out.
        for (int id : new int[]{R.id.tv_title, R.id.nvv_video, R.id.btn_install, R.id.tv_ad_mark_text}) {
            assertTrue(video.findViewById(id).getHeight() > 0);
        }
        TextView go = video.findViewById(R.id.btn_install);
        assertEquals("Go", go.getText().toString());
        // A luminance below 0.5 means the button's text colour is dark.
        assertTrue(Color.luminance(go.getCurrentTextColor()) < 0.5f);
        // Each materialMode picks its own layout, told apart by a view that only that layout has:
        // -1 has a description, 1 has multiple images, 2 has the app info row without multiple
        // images, and 3 has a single image without app info.
        assertNotNull(show(ad(-1)).findViewById(R.id.tv_desc));
        assertNotNull(show(ad(1)).findViewById(R.id.ll_multi_image));
        View large = show(ad(2));
        assertNotNull(large.findViewById(R.id.ll_app_info));
        assertNull(large.findViewById(R.id.ll_multi_image));
        View tiny = show(ad(3));
        assertNotNull(tiny.findViewById(R.id.iv_image));
        assertNull(tiny.findViewById(R.id.ll_app_info));
    }

    @Test
    public void adTypeAndAppStatusStyleTheAppRow() {
        NativeResponse plain = ad(2);
        // adType 1 hides the app row and puts the title in tv_title instead.
        plain.adType = 1;
        View plainView = show(plain);
        assertEquals(View.GONE, plainView.findViewById(R.id.ll_app_info).getVisibility());
        assertEquals("Title 2", ((TextView) plainView.findViewById(R.id.tv_title)).getText().toString());

        NativeResponse noButton = ad(1);
        // adType 8 hides the install button.
        noButton.adType = 8;
        assertEquals(View.GONE, show(noButton).findViewById(R.id.btn_install).getVisibility());

        NativeResponse open = ad(2);
        // appStatus 1 gives the open-button background and 2 the detail background; a status left
        // unset gives the install background checked in loadedAdIsShownInACentredBox.
        open.appStatus = 1;
        assertEquals(R.drawable.bg_open_btn, backgroundOf(show(open).findViewById(R.id.btn_install)));
        NativeResponse other = ad(1);
        other.appStatus = 2;
        assertEquals(R.drawable.bg_detail_btn, backgroundOf(show(other).findViewById(R.id.btn_install)));
    }

    @Test
    public void adMarkTakesLogoThenUrlThenTextThenTagThenTheDefault() {
        // The mark's order of precedence as this test walks it: a logo bitmap beats a mark url, a
        // url hides the text, a null mark text falls back to adTag, and with no tag the default
        // text is used.
        NativeResponse logo = ad(3);
        logo.adLogo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        logo.adMarkUrl = "http://127.0.0.1:9/mark.png";
        View logoView = show(logo);
        assertEquals(View.VISIBLE, logoView.findViewById(R.id.iv_ad_mark_logo).getVisibility());
        assertEquals(View.GONE, logoView.findViewById(R.id.tv_ad_mark_text).getVisibility());

        NativeResponse url = ad(3);
        url.adMarkUrl = "http://127.0.0.1:9/mark.png";
        assertEquals(View.GONE, show(url).findViewById(R.id.tv_ad_mark_text).getVisibility());

        NativeResponse tag = ad(3);
        tag.adMarkText = null;
        tag.adTag = "Tag";
        View tagView = show(tag);
        assertEquals("Tag", ((TextView) tagView.findViewById(R.id.tv_ad_mark_text)).getText().toString());
        assertEquals(View.GONE, tagView.findViewById(R.id.iv_ad_mark_logo).getVisibility());

        NativeResponse none = ad(3);
        // An empty mark text counts as missing, just as null does.
        none.adMarkText = "";
        assertEquals("广告", ((TextView) show(none).findViewById(R.id.tv_ad_mark_text)).getText().toString());
    }

    @Test
    public void emptyAnswerOrNoAdPrintsATip() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            // An empty queued answer and then an empty position id: neither reaches a game
            // callback or adds app_bg, and each only prints its tip.
            VivoNativeAd.queueAnswer();
            entry.DefineNativeADInsertEntry(game, "YOUR_NATIVE_POSITION_ID", callback, ready, 0);
            entry.DefineNativeADInsertEntry(game, "", callback, ready, 0);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("返回广告列表为空"));
        assertTrue(printed.toString().contains("广告加载失败：40001,position id is empty"));
        assertTrue(heard.isEmpty());
        assertNull(game.findViewById(R.id.app_bg));
    }

    @Test
    public void getBitmapFetchesThePictureOverHttp() throws Exception {
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free port, which is read back below to build the url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/ad.png");
            // A body length of -1 sends the 404 with no body, and getBitmap must then return null
            // instead of throwing.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            try (OutputStream body = exchange.getResponseBody()) {
                if (found) {
                    png.writeTo(body);
                }
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Decoding to the 3 by 2 size of the encoded PNG shows that the bytes arrived whole.
            Bitmap bitmap = VivoDNativeADEntry.getBitmap(base + "/ad.png");
            assertEquals(3, bitmap.getWidth());
            assertEquals(2, bitmap.getHeight());
            assertNull(VivoDNativeADEntry.getBitmap(base + "/missing.png"));
        } finally {
            server.stop(0);
        }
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
        // Constructing the overlay starts the load itself; there is no separate load call.
        VivoDefineNativeAd overlay = new VivoDefineNativeAd(game, "YOUR_NATIVE_POSITION_ID", callback);
        shadowOf(Looper.getMainLooper()).idle();

        // nativeAdContainer is read directly and must sit centred in the game's content frame.
        FrameLayout box = overlay.nativeAdContainer;
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) box.getLayoutParams()).gravity);
        assertEquals(game.findViewById(android.R.id.content), box.getParent());
        assertEquals("Title", text(box, R.id.title_tv1));
        assertEquals("Description", text(box, R.id.desc_tv1));
        assertEquals(View.VISIBLE, box.findViewById(R.id.click_bn1).getVisibility());
        assertEquals(Arrays.asList("show"), heard);

        // The close view detaches the box and reports the close to the game with false.
        box.findViewById(R.id.close_iv1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(box.getParent());
        assertEquals(Arrays.asList("show", "close false"), heard);
    }

    @Test
    public void nativeOverlayWithNoAdReportsTheFailure() {
        // No answer is queued, so the load fails and only onFailed is heard, with the code and the
        // message joined by a comma.
        new VivoDefineNativeAd(game, "YOUR_NATIVE_POSITION_ID", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed 40002,no ad"), heard);
    }

    @Test
    public void expressOverlayShowsAndClosesThroughTheGamesCallback() {
        // The express overlay's ad view is the first child of native_ad_container2 inside the box.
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

        // An empty position id fails through onFailed with the error's own text, which is the
        // third event heard.
        new VivoDefineNativeAd1(game, "", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("failed VivoAdError{code=40001, msg='position id is empty'}", heard.get(2));
    }
}
