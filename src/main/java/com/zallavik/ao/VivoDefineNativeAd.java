/*
 * Loads one vivo native ad and shows it as a centred overlay on the host activity. The constructor
 * starts loading. onADLoaded stores the first response in mNativeResponse and calls showAd, which
 * builds the overlay from negtive_sdk and fills the title, description and button. A one-time
 * layout listener then sizes and loads the image once the view is measured. Results go to the
 * vdzqazxtm callback: onGgShow after showing, onClose(false) when the close view is tapped, and
 * onFailed on a load error. The context must be an Activity, because it is cast for the window
 * manager, addContentView and the SDK constructor.
 */
package com.zallavik.ao;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.example.um.R;
import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.zallavik.ws.vdzqazxtm;

import java.util.List;

public class VivoDefineNativeAd implements NativeAdListener{
	private static final String TAG = "NativeAdvance640X320Activity";
	private Context actcontext;
	private AQuery mAQuery;
	private boolean isRegister = true;
	private boolean isAllRegister = true;
	private NativeResponse mNativeResponse;
	/**
	 * adcb is stored before loadAd so callbacks arriving from the load can reach it.
	 */
	public VivoDefineNativeAd(Context ctx,String id,vdzqazxtm adcb) {
		actcontext=ctx;
		this.adcb=adcb;
		mAQuery=new AQuery(actcontext);
		NativeAdParams.Builder builder = new NativeAdParams.Builder(id);
		mVivoNativeAd = new VivoNativeAd((Activity)actcontext, builder.build(), this);
		mVivoNativeAd.loadAd();	
	}
	VivoNativeAd mVivoNativeAd;
	public FrameLayout nativeAdContainer ;
	public void showAd(){
		// Nothing is shown until onADLoaded has stored a response.
		if(mNativeResponse==null){
			return;
		}
		// Detaches the previous overlay so repeated calls do not stack containers.
		if(nativeAdContainer!=null && nativeAdContainer.getParent()!=null){
			((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);
		}
		nativeAdContainer=new FrameLayout(actcontext);

		final int screenWidth = ((Activity)actcontext).getWindowManager().getDefaultDisplay().getWidth();
		final int screenHeight = ((Activity)actcontext).getWindowManager().getDefaultDisplay().getHeight();
		
		// Width is 3/4 of the shorter screen side, e.g. 1080x2340 portrait gives 810, and
		// 2340x1080 landscape also gives 810.
		int containerWidth=screenWidth*3/4;
		FrameLayout.LayoutParams  lpContainer;
		if (screenHeight>screenWidth){
			lpContainer=new FrameLayout.LayoutParams(containerWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
		}else{
			containerWidth=screenHeight*3/4;
			lpContainer=new FrameLayout.LayoutParams(containerWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
		}
		lpContainer.gravity=Gravity.CENTER;
		
		// The layout is inflated without a root, and adView is detached from it because a view may
		// have only one parent before addView.
		ViewGroup vgtemp=(ViewGroup)LayoutInflater.from(actcontext).inflate(R.layout.negtive_sdk, null);
		final VivoNativeAdContainer adView=vgtemp.findViewById(com.dorbevo.ozglmn.vivo.R.id.native_ad_container1);
		vgtemp.removeView(adView);
		
		nativeAdContainer.addView(adView);
		((Activity)actcontext).addContentView(nativeAdContainer, lpContainer);
		
		final ImageView ivImage=adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.img_iv1);
		final TextView tvDesc=adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.desc_tv1);
		final TextView tvAppTitle=adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.title_tv1);
		final Button btnInstall= adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.click_bn1);

		// Clicking removes the overlay on the UI thread and reports onClose(false).
		final View unlike = nativeAdContainer.findViewById(com.dorbevo.ozglmn.vivo.R.id.close_iv1);
        unlike.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				System.out.println("===unlike=");
				((Activity)actcontext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);
					}
				});
				adcb.onClose(false);
			}
		});
				
		ViewTreeObserver vto = adView.getViewTreeObserver();
               
		
		// Runs after the first layout, so ivImage has a measured width; it unregisters itself so
		// the resize happens once, and the API-level branch picks the removal method that exists
		// on that release.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                  adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
               } else {
                  adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
              }

				    int oldw = mNativeResponse.getImgDimensions()[0];
				    int oldh = mNativeResponse.getImgDimensions()[1];
				    float w = ivImage.getMeasuredWidth();
				    
					int tx=((Activity)actcontext).getWindowManager().getDefaultDisplay().getWidth();
					int ty=((Activity)actcontext).getWindowManager().getDefaultDisplay().getHeight();
					// 横屏时图片宽度不超过屏幕宽度的一半
					if (tx>ty && w>(tx/2)){
						w=tx/2;
					}
					
					// Height keeps the ad image's aspect ratio: a 1280x720 image at width 810
					// gives 455.625, rounded to 456, then capped at half the screen height.
					float h = w / oldw * oldh;
					try {
						h= Math.round(h);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(h>(ty/2)){
						h=ty/2;
					}
					// The cast requires the image view's parent in the layout to be a
					// RelativeLayout.
					RelativeLayout.LayoutParams p= (RelativeLayout.LayoutParams)ivImage.getLayoutParams();
					p.height=(int) h;
					ivImage.setLayoutParams(p);
					
					System.out.println(mNativeResponse.getImgUrl());
					if(mNativeResponse.getImgUrl()!=null){
						// Only the first image URL is loaded, with no fade.
						Picasso.with(actcontext).load(mNativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
					}
				}
			});

			String desc = mNativeResponse.getDesc();
			tvDesc.setText(desc == null ? "" : desc);
			
			String title = mNativeResponse.getTitle();
			tvAppTitle.setText(title == null ? "" : title);
			
			// Ad type 8 hides the button; every other type styles it by app status.
			if(mNativeResponse.getAdType()==8){
				btnInstall.setVisibility(View.GONE);
			}else{
				setButton(btnInstall);
			}
			
			// Both flags are private and initialised true with no other assignment, so the
			// registration that includes btnInstall is the one taken.
			if(isAllRegister){
				if(isRegister){
					mNativeResponse.registerView(adView, null, btnInstall);
				}else{
					mNativeResponse.registerView(adView, null, null);
				}
				
			}
			// Reported right after registration, before Picasso has finished loading the image.
			adcb.onGgShow();
	}
	
	 /**
     * 根据app当前的状态来设置按钮背景
     * @param btn_adInstall
     */
    private void setButton(Button btn_adInstall){
        // Status 0 uses the install background, 1 the open background, and any other value the
        // detail background.
        switch (mNativeResponse.getAPPStatus()) {
            case 0:
            	btn_adInstall.setBackgroundDrawable(actcontext.getApplicationContext().getResources().getDrawable(com.dorbevo.ozglmn.vivo.R.drawable.bg_install_btn));
                break;
                
            case 1:
            	btn_adInstall.setBackgroundDrawable(actcontext.getApplicationContext().getResources().getDrawable(com.dorbevo.ozglmn.vivo.R.drawable.bg_open_btn));
            	break;
                 
            default:
            	 btn_adInstall.setBackgroundDrawable(actcontext.getApplicationContext().getResources().getDrawable(com.dorbevo.ozglmn.vivo.R.drawable.bg_detail_btn));
                break;
        }
    }

	@Override
	public void onADLoaded(List<NativeResponse> nativeResponses) {
		// A null or empty list, or a null first item, returns without calling any vdzqazxtm
		// method.
		if(null==nativeResponses || nativeResponses.size()<=0 || null==nativeResponses.get(0)){
			System.out.println("NOADReturn");
			return;
		}
		System.out.println("");
		mNativeResponse=nativeResponses.get(0);
		showAd();
	}

	@Override
	public void onClick(NativeResponse arg0) {
	}
	
	private vdzqazxtm adcb;
	@Override
	public void onNoAD(AdError error) {
		if(adcb!=null){
			// Error code and message are joined with a comma.
			adcb.onFailed(""+error.getErrorCode()+","+error.getErrorMsg());
		}
	}
}
