/*
 * Drives the banner, float icon, interstitial and reward video screens under Robolectric by
 * clicking their buttons, then checks the toasts and views that result. Button clicks go through
 * tap, which drains the main looper so that posted ad callbacks have run before each assertion.
 * Overlaid ads are reached through adOver, which expects the content frame to hold the screen's
 * layout plus exactly one added box. The reward test rewrites the saved "setting" preferences
 * partway through, to show that an empty position id fails the next load.
 */
package com.vivo.mobilead.vivodemo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.vivodemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The banner, float icon, interstitial and reward video screens, as a user taps through them. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    /**
     * A click only queues what the ad code posts to the main thread; idling the main looper runs
     * those posts so that the toast or the added view exists for the next assertion.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The ad box put over the screen, after the screen's own layout. */
    private static ViewGroup adOver(Activity activity) {
        // Index 0 is the screen's own layout and index 1 is the ad box, so any other count fails
        // here; this also catches a second overlay stacked on the first.
        assertEquals(2, content(activity).getChildCount());
        return (ViewGroup) content(activity).getChildAt(1);
    }

    @Test
    public void bannerIsShownOnceInTheChosenContainer() {
        // setup() runs create, start and resume, so BaseActivity's onCreate has already called
        // doInit and built the screen before the first tap.
        UnifiedBannerActivity banner = Robolectric.buildActivity(UnifiedBannerActivity.class).setup().get();
        tap(banner, R.id.btn_load);
        assertEquals("广告准备好了", ShadowToast.getTextOfLatestToast());

        // The banner is shown in the middle and then at the top, but it must stay only in the
        // middle container: the second show adds nothing, so a single banner is never placed
        // twice.
        tap(banner, R.id.btn_show_middle);
        tap(banner, R.id.btn_show_top);
        assertEquals(1, ((FrameLayout) banner.findViewById(R.id.fl_container_middle)).getChildCount());
        assertEquals(0, ((FrameLayout) banner.findViewById(R.id.fl_container_top)).getChildCount());
        assertEquals("广告展示了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void floatIconIsShownAndDestroyed() {
        UnifiedFloatIconActivity icon = Robolectric.buildActivity(UnifiedFloatIconActivity.class).setup().get();
        tap(icon, R.id.btn_load);
        assertEquals("广告加载成功", ShadowToast.getTextOfLatestToast());
        tap(icon, R.id.btn_show);
        // This is called only for its assertion that the icon's box was added over the layout.
        adOver(icon);
        assertEquals("广告曝光", ShadowToast.getTextOfLatestToast());
        tap(icon, R.id.btn_destory);
        // Destroying the icon removes its box again, which leaves only the screen's own layout.
        assertEquals(1, content(icon).getChildCount());

        tap(icon, R.id.btn_multi_page);
        // The multi-page button opens another instance of the same screen, which is read back from
        // the shadow's record of started activities.
        assertEquals(UnifiedFloatIconActivity.class.getName(), shadowOf(icon).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialImageAndVideoAdsAreShown() {
        UnifiedInterstitialActivity interstitial = Robolectric.buildActivity(UnifiedInterstitialActivity.class).setup().get();
        tap(interstitial, R.id.btn_load_image);
        assertEquals("广告加载成功", ShadowToast.getTextOfLatestToast());
        tap(interstitial, R.id.btn_show_image);
        assertEquals("广告展示成功", ShadowToast.getTextOfLatestToast());
        // Child 1 of the interstitial box is clicked as its close control, and closing detaches
        // the box.
        adOver(interstitial).getChildAt(1).performClick();
        assertEquals("广告被关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(1, content(interstitial).getChildCount());

        tap(interstitial, R.id.btn_load_video);
        tap(interstitial, R.id.btn_show_video);
        assertEquals("开始播放视频广告", ShadowToast.getTextOfLatestToast());
        // Advancing the clock by five seconds lets the video ad play through to its completion
        // callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("视频播放完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardVideoPlaysAndAnEmptyPositionIdFails() {
        UnifiedRewardVideoActivity reward = Robolectric.buildActivity(UnifiedRewardVideoActivity.class).setup().get();
        tap(reward, R.id.btn_load);
        tap(reward, R.id.btn_show);
        // showedToast searches every toast shown so far, because the play-start toast follows the
        // show toast and has become the latest.
        assertTrue(ShadowToast.showedToast("广告展示成功"));
        assertEquals("开始播放视频广告", ShadowToast.getTextOfLatestToast());
        adOver(reward);

        // commit writes synchronously, and the failure below depends on the screen reading the id
        // from preferences at load time rather than once at creation.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                .putString("video_position_id", "").commit();
        tap(reward, R.id.btn_load);
        assertEquals("广告加载失败:40001  position id is empty", ShadowToast.getTextOfLatestToast());
    }
}
