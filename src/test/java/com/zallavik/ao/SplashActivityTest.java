/*
 * Tests SplashActivity as the launcher entry of the game build: it shows the splash ad with a skip
 * control, consumes the back key, and once the ad is dismissed starts GameActivity and finishes.
 * launch resolves the launcher intent through the package manager, so the intent carries the MAIN
 * action and LAUNCHER category only if the manifest declares SplashActivity for them; otherwise
 * the activity is built with a null intent. A dismissal that arrives while the activity is paused
 * is held until resume. An empty splash position id in the manifest meta-data makes the game start
 * at once. splashOrientation is 1 by default and 2 under the land qualifier.
 */
package com.zallavik.ao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbevo.ozglmn.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts what a phone's launcher starts for the app's game icon, SplashActivity. */
    private ActivityController<SplashActivity> launch() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = pm.queryIntentActivities(main, 0);
        Intent intent = null;
        for (ResolveInfo entry : entries) {
            // Prints every launcher entry with its label, so a run shows which activities the app
            // exposes to a launcher.
            System.out.println("launcher entry: " + entry.activityInfo.loadLabel(pm) + " (" + entry.activityInfo.name + ")");
            if (entry.activityInfo.name.equals(SplashActivity.class.getName())) {
                intent = new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            }
        }
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    /**
     * Gathers all text under a view depth-first, adding a space after each TextView's text, so one
     * string can be compared; the trailing space is trimmed by the caller.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    @Test
    public void launcherShowsTheSplashThenHandsOverToTheGame() {
        ActivityController<SplashActivity> controller = launch();
        SplashActivity splash = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = textOf(splash.findViewById(android.R.id.content)).trim();
        System.out.println("SplashActivity shows: " + shown);
        // After trimming, the string is the two-line splash label, then a space, then the skip
        // text.
        assertEquals("Splash ad\nVivo Ad Demo Skip", shown);
        assertEquals(1, splash.splashOrientation);
        // onKeyDown returns true for back, so the key is consumed and nothing is started.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Five seconds of clock let the splash ad run out and be dismissed, and the dismissal
        // hands over to the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("SplashActivity hands over to: " + next.getComponent().getClassName());
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void dismissedWhilePausedHandsOverOnResume() {
        ActivityController<SplashActivity> controller = launch();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is paused before the ad runs out; the dismissal still comes, but nothing is
        // started or finished while paused.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(controller.get().isFinishing());

        controller.resume();
        // Resuming carries out the held handover at once, with no further idling.
        assertEquals(GameActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "land")
    public void withNoSplashAdTheGameStartsAtOnceInLandscape() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // SPUtil.getValue reads this meta-data, so vivo_ad_splashPoId comes back as the empty
        // string; it has to be set before launch.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg)
                .applicationInfo.metaData.putString("vivo_ad_splashPoId", "");
        ActivityController<SplashActivity> controller = launch();
        assertEquals(2, controller.get().splashOrientation);
        shadowOf(Looper.getMainLooper()).idle();
        // With no ad, the handover needs only one idle and no advance of the clock.
        assertEquals(GameActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
