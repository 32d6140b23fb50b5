/*
 * Tests the native express flow: the style screen opens the single-ad screen with each style's
 * position id, that screen sizes its ad from typed dp values or leaves the size to the ad, and the
 * list screen mixes ads into pages of rows. Screens are built with Robolectric, and the main
 * looper is drained after each action so that the ad callbacks have run. loadExpress types a size,
 * loads, and measures the container's single child against a 320 by 400 px limit, which lets the
 * tests compare sizes. The list tests read adapter view types, treating 2 as an ad row and 1 as a
 * data row.
 */
package com.vivo.mobilead.vivodemo.activity.nativeexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.AdServer;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.vivodemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The native express styles, the single ad screen they open and the list screen. */
@RunWith(RobolectricTestRunner.class)
public class NativeExpressScreensTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The style arrives as the position_id extra; a screen built without this extra, as noId is
     * below, fails its load with an empty id.
     */
    private static UnifiedNativeExpressActivity expressScreen(String positionId) {
        Intent intent = new Intent().putExtra("position_id", positionId);
        return Robolectric.buildActivity(UnifiedNativeExpressActivity.class, intent).setup().get();
    }

    private static View loadExpress(UnifiedNativeExpressActivity screen, String width, String height) {
        ((EditText) screen.findViewById(R.id.edt_width)).setText(width);
        ((EditText) screen.findViewById(R.id.edt_height)).setText(height);
        screen.findViewById(R.id.btn_load).performClick();
        idle();
        FrameLayout container = screen.findViewById(R.id.fl_container);
        // Each load must leave exactly one child, so a second load on the same screen replaces the
        // earlier ad instead of adding one beside it.
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        // AT_MOST specs let the ad pick its own size up to 320 by 400 px, so a fixed size set from
        // the typed values shows up as the measured size.
        ad.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        return ad;
    }

    @Test
    public void expressAdIsSizedFromTheTypedDpAndItsVideoButtonPausesAndResumes() {
        UnifiedNativeExpressActivity screen = expressScreen("YOUR_MATERIAL_POSITION_ID");
        View ad = loadExpress(screen, "200", "100");
        // A typed size of 200 by 100 dp is measured as 200 by 100 px, so the test display converts
        // dp to px one to one.
        assertEquals(200, ad.getMeasuredWidth());
        assertEquals(100, ad.getMeasuredHeight());
        assertEquals("广告曝光", ShadowToast.getTextOfLatestToast());

        // Two clicks toggle the video control, and the screen's log must show onVideoPlay before
        // onVideoPause.
        screen.findViewById(R.id.btn_videoController).performClick();
        screen.findViewById(R.id.btn_videoController).performClick();
        String log = ShadowLog.getLogsForTag("UnifiedNativeExpressActivity").toString();
        assertTrue(log.contains("onVideoPlay") && log.indexOf("onVideoPlay") < log.indexOf("onVideoPause"));

        ((ViewGroup) ad).getChildAt(1).performClick();
        assertEquals(0, ((FrameLayout) screen.findViewById(R.id.fl_container)).getChildCount());
    }

    @Test
    public void autoBoxesAndUnreadableSizesLeaveTheSizeUnset() {
        UnifiedNativeExpressActivity screen = expressScreen("YOUR_MATERIAL_POSITION_ID");
        // An empty width and a non-numeric height both leave the size unset, so the ad sizes
        // itself; this is the baseline for the auto boxes.
        View unset = loadExpress(screen, "", "abc");
        // Checking both auto boxes disables the edit fields, so the typed 200 and 100 are ignored
        // and the ad measures the same as the unset load.
        screen.findViewById(R.id.ckb_autoWidth).performClick();
        screen.findViewById(R.id.ckb_autoHeight).performClick();
        assertFalse(screen.findViewById(R.id.edt_width).isEnabled());
        View auto = loadExpress(screen, "200", "100");
        assertEquals(unset.getMeasuredWidth(), auto.getMeasuredWidth());
        assertEquals(unset.getMeasuredHeight(), auto.getMeasuredHeight());
        assertTrue(auto.getMeasuredWidth() != 200 && auto.getMeasuredHeight() != 100);

        // This screen is built without the position_id extra, so its load fails with code 40001.
        UnifiedNativeExpressActivity noId = Robolectric.buildActivity(UnifiedNativeExpressActivity.class).setup().get();
        noId.findViewById(R.id.btn_load).performClick();
        idle();
        assertEquals("广告加载失败:VivoAdError{code=40001, msg='position id is empty'}", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listInsertsThePagesAdsAndLoadsTheNextPageAtTheBottom() {
        UnifiedNativeExpressListActivity list = Robolectric.buildActivity(UnifiedNativeExpressListActivity.class).setup().get();
        // The first page loads as the screen starts, so one idle is enough to fill the adapter.
        idle();
        RecyclerView rv = list.findViewById(R.id.rv_datas);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // Twelve rows: ten data rows plus ads at rows 3 and 6.
        assertEquals(12, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(3));
        assertEquals(2, adapter.getItemViewType(6));

        rv.smoothScrollToPosition(11);
        // Scrolling to the last row asks for the next page; two seconds of clock let the smooth
        // scroll and the load finish, giving 24 rows with ads also at 9 and 12.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(24, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(9));
        assertEquals(2, adapter.getItemViewType(12));

        // Scrolling back to the top gives rows 3 and 5 view holders, which closeAdInRow needs.
        rv.scrollToPosition(0);
        idle();
        // Closing the ad at row 3 moves the row 6 ad to row 5, so these two calls close the first
        // two ads: 24 − 2 = 22, rows 3 to 6 become data, and the row 9 ad now sits at row 7.
        closeAdInRow(rv, 3);
        closeAdInRow(rv, 5);
        assertEquals(22, adapter.getItemCount());
        for (int row : new int[]{3, 4, 5, 6}) {
            assertEquals(1, adapter.getItemViewType(row));
        }
        assertEquals(2, adapter.getItemViewType(7));
    }

    @Test
    public void aPageWithOneAdFailedStillLoadsTheNextPage() {
        // With the load for the left style failing, the first page has one ad fewer: 11 rows and a
        // no-ad toast.
        AdServer.noAdNext("YOUR_MATERIAL_LEFT_POSITION_ID");
        UnifiedNativeExpressListActivity list = Robolectric.buildActivity(UnifiedNativeExpressListActivity.class).setup().get();
        idle();
        RecyclerView rv = list.findViewById(R.id.rv_datas);
        assertEquals(11, rv.getAdapter().getItemCount());
        assertTrue(ShadowToast.showedToast("广告加载失败:VivoAdError{code=40002, msg='no ad'}"));

        // The failure must not stop paging: scrolling to the last row still adds a full page, and
        // 11 + 12 = 23.
        rv.smoothScrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(23, rv.getAdapter().getItemCount());
    }

    private static void closeAdInRow(RecyclerView rv, int row) {
        // In an ad row the express view is the first child of the row's container, and its child 1
        // is clicked as the close control.
        LinearLayout container = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.container);
        ((VivoNativeExpressView) container.getChildAt(0)).getChildAt(1).performClick();
        idle();
    }

    @Test
    public void stylesOpenTheAdScreenWithTheirPositionIdsAndTheList() {
        UnifiedNativeExpressTypeListActivity styles = Robolectric.buildActivity(UnifiedNativeExpressTypeListActivity.class).setup().get();
        // buttons and ids are parallel arrays: each style button must start the single-ad screen
        // with the id at the same index.
        int[] buttons = {R.id.btn_material, R.id.btn_materialGroup, R.id.btn_materialLeft, R.id.btn_materialRight, R.id.btn_materialTop, R.id.btn_materialBottom};
        String[] ids = {"YOUR_MATERIAL_POSITION_ID", "YOUR_MATERIAL_GROUP_POSITION_ID", "YOUR_MATERIAL_LEFT_POSITION_ID",
                "YOUR_MATERIAL_RIGHT_POSITION_ID", "YOUR_MATERIAL_TOP_POSITION_ID", "YOUR_MATERIAL_BOTTOM_POSITION_ID"};
        for (int i = 0; i < buttons.length; i++) {
            styles.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(styles).getNextStartedActivity();
            assertEquals(UnifiedNativeExpressActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(ids[i], opened.getStringExtra("position_id"));
        }
        ViewGroup layout = (ViewGroup) styles.findViewById(R.id.btn_material).getParent();
        // The list entry is reached as child 6 of the buttons' parent, after the six style
        // buttons.
        layout.getChildAt(6).performClick();
        assertEquals(UnifiedNativeExpressListActivity.class.getName(), shadowOf(styles).getNextStartedActivity().getComponent().getClassName());
    }
}
