/*
 * Loads a vivo unified express native ad and places its ready-made view centred over the host
 * activity. The constructor creates nativeAdContainer and the shared centred WRAP_CONTENT params
 * vlp, then starts the load. onAdReady wraps the returned view in positive_sdk's container and
 * adds it to the activity. onAdShow, onAdFailed and onAdClose forward to the vdzqazxtm callback,
 * and onAdClose also destroys the view and detaches the overlay. showTip only prints to standard
 * output.
 */
package com.zallavik.ao;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.um.R;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.vivodemo.util.Utils;
import com.zallavik.ws.vdzqazxtm;

public class VivoDefineNativeAd1 implements UnifiedVivoNativeExpressListener {
	private static final String TAG = "VivoDefineNativeAd1";
	private Context actcontext;
	private vdzqazxtm adcb;
	private boolean isRegister = true;
	private boolean isAllRegister = true;
	private NativeResponse mNativeResponse;
	private UnifiedVivoNativeExpressAd nativeExpressAd;
	private VivoNativeExpressView nativeExpressView;
	FrameLayout.LayoutParams vlp=null;
	public VivoDefineNativeAd1(Context ctx, String id, vdzqazxtm adcb) {
		actcontext = ctx;
		this.adcb = adcb;
		if (nativeExpressView != null) {
			nativeExpressView.destroy();
			if (nativeAdContainer != null
					&& nativeAdContainer.getParent() != null) {
				nativeAdContainer.removeAllViews();
				((ViewGroup) nativeAdContainer.getParent())
						.removeView(nativeAdContainer);
			}
		}
		// Created before loadAd so onAdReady always finds a container to fill.
		nativeAdContainer = new FrameLayout(actcontext);
		Utils.hideSoftInput((Activity) actcontext);
		AdParams.Builder builder = new AdParams.Builder(id);
		builder.setVideoPolicy(2);
		
		vlp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		vlp.gravity=Gravity.CENTER;
		
		
		nativeExpressAd = new UnifiedVivoNativeExpressAd((Activity)actcontext, builder.build(), this);
		nativeExpressAd.loadAd();
		// 通过UnifiedVivoNativeExpressAd的loadAd方法加载广告
	}

	@Override
	public void onAdReady(VivoNativeExpressView adView) {
		Log.i(TAG, "");
		showTip("\u5e7f\u544a\u52a0\u8f7d\u6210\u529f");
		if (adView == null) {
			return;
		}
		// Kept so onAdClose can destroy the same view later.
		nativeExpressView = adView;
		
		// 设置视频回调监听器
		nativeExpressView.setMediaListener(new MediaListener() {
			@Override
			public void onVideoPlay() {
			}

			@Override
			public void onVideoPause() {
			}

			@Override
			public void onVideoCompletion() {
			}

			@Override
			public void onVideoError(VivoAdError error) {
			}

			@Override
			public void onVideoStart() {
			}
		});
		// Clearing first keeps only one ad view inside the container.
		nativeAdContainer.removeAllViews();
		
		ViewGroup vgtemp=(ViewGroup)LayoutInflater.from(actcontext).inflate(R.layout.positive_sdk, null);
		FrameLayout adView1=vgtemp.findViewById(com.dorbevo.ozglmn.vivo.R.id.native_ad_container2);
		// Detached from the inflated parent so it can be added to nativeAdContainer.
		vgtemp.removeView(adView1);
		adView1.addView(nativeExpressView);
		
		nativeAdContainer.addView(adView1,vlp);
		 ((Activity)actcontext).addContentView(nativeAdContainer, vlp);
		
	}

	public FrameLayout nativeAdContainer ;
	@Override
	public void onAdFailed(VivoAdError adError) {
		Log.i(TAG, "onAdFailed................");
		showTip(adError.toString());
		adcb.onFailed(adError.toString());
	}

	@Override
	public void onAdClick(VivoNativeExpressView adView) {
		Log.i(TAG, "");
		showTip("");
	}

	@Override
	public void onAdShow(VivoNativeExpressView adView) {
		Log.i(TAG, "");
		showTip("");
		adcb.onGgShow();
	}

	@Override
	public void onAdClose(VivoNativeExpressView adView) {
		Log.i(TAG, "");
		showTip("");
		// Destroys the view, then empties and detaches the container before reporting
		// onClose(false); this expects the container to still have a parent.
		nativeExpressView.destroy();
		nativeAdContainer.removeAllViews();
		((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
		adcb.onClose(false);
	}

	protected void showTip(String s) {
		System.out.println(s);
	}

}
