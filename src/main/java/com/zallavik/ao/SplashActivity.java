/*
 * Starts the game behind a vivo splash ad. onCreate reads the game activity's class name from
 * SPUtil under "mainGame_Activity" and initialises ChggTakeValueDeal. It then picks the splash
 * orientation from the screen size and asks the SDK for an ad with ChggManager's splash position
 * id. Every ad outcome ends in toNextActivity, which starts that class and finishes this screen.
 * After dismissal, the canJump flag, shared by next, onPause and onResume, holds the jump until
 * the activity is in the foreground.
 */
package com.zallavik.ao;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;
import com.zallavik.util.SPUtil;

public class SplashActivity extends Activity implements SplashAdListener{
	private static final String TAG ="SplashActivity";
	/**
	 * Set in onCreate and used as the Intent target in toNextActivity; stays null if the class
	 * lookup throws ClassNotFoundException.
	 */
	Class actClass;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        try {
     	    String activityName = SPUtil.getValue(SplashActivity.this, "mainGame_Activity", null);
            actClass=Class.forName(activityName);
            System.out.println("==actClass=="+actClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
     
        ChggTakeValueDeal.getInstance().init(SplashActivity.this);
		
		Log.d(TAG, "onCreate");
		System.out.println("SplashActivity oncreate");
		final int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		final int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		System.out.println(screenWidth+","+screenHeight);
		// Orientation 1 only for a strictly taller screen, e.g. 1080x2340; landscape and square
		// screens get 2.
		if (screenHeight>screenWidth){
			splashOrientation=1;
			System.out.println("\ufffd\ufffd\ufffd\ufffd");
		}else{
			splashOrientation=2;
			System.out.println("\ufffd\ufffd\ufffd\ufffd");
		}
		System.out.println(screenHeight+",,"+screenWidth);
		System.out.println(",vivo_ad_splashPoId,"+ChggManager.getInstance().vivo_ad_splashPoId);
		// Must run after splashOrientation is set, because fetchSplashAD reads that field into the
		// builder.
		fetchSplashAD(this, ChggManager.getInstance().vivo_ad_splashPoId, this);
	}

	int splashOrientation;
	/**
	 * The listener passed here is this activity, so the SDK's callbacks below drive navigation.
	 */
	private void fetchSplashAD(Activity activity, String adPositionId,  SplashAdListener adListener) {
		SplashAdParams.Builder builder = new SplashAdParams.Builder(adPositionId);
		builder.setFetchTimeout(3000);
		// The app label from getApplicationName becomes the ad's title; the description is left
		// empty.
		builder.setAppTitle(getApplicationName());
		builder.setAppDesc("");
		builder.setSplashOrientation(splashOrientation);
		VivoSplashAd vivoSplashAd = new VivoSplashAd(activity, adListener, builder.build());
		vivoSplashAd.loadAd();

	}

	/**
	 * Resolves the label through the PackageManager entry for this package.
	 */
	public String getApplicationName() {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
		return applicationName;
	}
	
	/**
	 * Starts false, so the first onResume only sets it and does not jump.
	 */
	public boolean canJump = false;
	@Override
	public void onADDismissed() {
		VADLog.d(TAG, "onADDismissed");
		System.out.println("======onADDismissed======");
		// Jumps at once if the activity is resumed; after an onPause it only sets canJump, and the
		// next onResume completes the jump.
		this.next();// 跳转主界面
	}

	@Override
	public void onNoAD(AdError error) {
		System.out.println("" + error.getErrorCode() + error.getErrorMsg());
		VADLog.d(TAG, "" + error.getErrorMsg());
		// A failed fetch skips the canJump handshake and leaves immediately.
		toNextActivity();
	}

	@Override
	public void onADPresent() {
		VADLog.d(TAG, "onADPresent");
	}

	@Override  
	public void onADClicked() {
		VADLog.d(TAG, "onADClicked");
	}

	/**
	 * 通过canJump控制当前开屏页面是否可以跳转，
	 * onResume也会回调该方法，保证用户能够看到对应页
	 */
	private void next() {
		if(canJump) {
			toNextActivity();
		} else {
			canJump = true;
		}
	}

	private void toNextActivity(){
		System.out.println("=====toNextActivity======");

		Intent intent = new Intent(this, actClass);
		startActivity(intent);

		// finish removes the splash from the back stack, so Back from the game does not return
		// here.
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing here makes a dismissal that arrives while paused defer to onResume.
		canJump = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("resume_canJump:"+canJump);
		// True here only if onADDismissed set the flag while paused; next then sees true and
		// jumps.
		if (canJump) {
			System.out.println("======onResume======");
			this.next();
		}
		canJump = true;
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // 开屏期间屏蔽返回键和Home键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	private void showTip(String s) {
		Toast.makeText( SplashActivity.this,s, Toast.LENGTH_SHORT).show();
	}
}
