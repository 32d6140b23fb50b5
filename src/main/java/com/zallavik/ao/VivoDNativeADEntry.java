/*
 * Loads one vivo native ad for a given ad id and, once the SDK delivers it, shows it in a square
 * overlay centred on the hosting activity. DefineNativeADInsertEntry creates the VivoNativeAd with
 * this instance as listener and starts loading. onADLoaded keeps the first response, calls showAD
 * to attach the overlay and look up mllContent, then picks one of five render methods by material
 * mode, and finally hands addata to readyCallback. The render methods share mNativeResponse,
 * mllContent and mContext, so they only work after showAD has run. mContext must be an Activity,
 * since it is cast to one.
 */
package com.zallavik.ao;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.um.R;
import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.zallavik.ws.vdzqazxtm;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class VivoDNativeADEntry implements NativeAdListener  {
    private static final String TAG = "NativeAdActivity";
    VivoNativeAd mVivoNativeAd;
    VivoADData addata;
    vdzqazxtm showCallback;
    FrameLayout fl;
    ImageView iv;
    String nativeid;
    private Context mContext;
    int entryType;
    static boolean isOnShow=false;
    VivoReadyCback readyCallback;
    /**
     * Container that every render method adds its ad view into. showAD assigns it by looking up
     * app_bg in the activity after the overlay is attached, so it stays null until the first
     * successful showAD.
     */
    FrameLayout mllContent;
    private NativeResponse mNativeResponse;
    private NativeVideoView videoView;
    private ViewGroup mAppDownloadAdView;
    private ViewGroup mWebSiteAdView;
    /**
     * When true, the large-image and multi-image layouts pass the install button to registerView
     * as a clickable view; when false, they register the container alone.
     */
    private boolean isRegister = true;
    /**
     * When true, showVideo starts playback right after the view is registered; it starts false.
     */
    private boolean isAuto = false;
    /**
     * Mirrors this class's own callbacks, but its onADLoaded neither builds the overlay nor calls
     * readyCallback, so it depends on mllContent having been set by an earlier showAD.
     */
    private NativeAdListener mNativeAdListener = new NativeAdListener() {
        @Override
        public void onADLoaded(List<NativeResponse> nativeResponses) {
            // A null list, an empty list or a null first entry all count as no ad; only the first
            // response is ever used.
            if (nativeResponses != null && nativeResponses.size() > 0 && nativeResponses.get(0) != null) {
                mNativeResponse = nativeResponses.get(0);
                mllContent.removeAllViews();
                // Material mode picks the layout: 4 is video, -1 has no image, 1 is three images,
                // 2 is one large image, and any other value falls through to the tiny-image
                // layout.
                if (mNativeResponse.getMaterialMode() == 4) {
                    showVideo();
                } else if (mNativeResponse.getMaterialMode() == -1) {
                    showNoneImageAd();
                } else if(mNativeResponse.getMaterialMode() == 1){
                    showMultiImageAd();
                }else if (mNativeResponse.getMaterialMode() == 2) {
                    showLargeImageAd();
                }else {
                    showTinyImageAd();
                }
            } else {
                Log.i(TAG, "NOADReturn");
                showTip("返回广告列表为空");
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.i(TAG, "onNoAD:" + adError);
            showTip("广告加载失败：" + adError);
        }

        @Override
        public void onClick(NativeResponse nativeResponse) {
            showTip("广告被点击了！");
        }
    };
    /**
     * Stores the arguments in fields, creates a fresh addata for this load and starts an
     * asynchronous request, whose result arrives later through onADLoaded or onNoAD below. Passing
     * a Context that is not an Activity throws ClassCastException at the cast.
     */
    public void DefineNativeADInsertEntry(Context context, String nid, vdzqazxtm showCallback, VivoReadyCback readyCallback, int type) {
        entryType=type;
        mContext = context;
        this.showCallback = showCallback;
        nativeid = nid;
        this.readyCallback=readyCallback;
        Log.i("DefineNativeAd", "nativeid" + nativeid);
        addata = new VivoADData();
        NativeAdParams.Builder builder = new NativeAdParams.Builder(nativeid);
        // Passing this as the listener is what routes SDK results to the class's own onADLoaded,
        // onNoAD and onClick methods.
        mVivoNativeAd = new VivoNativeAd((Activity) context, builder.build(), this);
        mVivoNativeAd.loadAd();
        Log.i("DefineNativeAd", "\ufffd\ufffd\u02be\u052d\ufffd\ufffd\ufffd\ufffd\ufffd");
    }

    /**
     * Performs a blocking HTTP GET and decodes the body only when the status is 200; any other
     * status or any exception returns null. The connection is disconnected in finally on every
     * path. Only a connect timeout of 5000 ms is set. On the Android main thread the call throws
     * NetworkOnMainThreadException, which is caught here and becomes null.
     */
    public static Bitmap getBitmap(String path) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");        //设置请求方法为GET
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {    //返回200，表示连接成功
                InputStream inputStream = conn.getInputStream();
                // decodeStream returns null when the bytes are not a decodable image, so a 200
                // response can still yield null.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Builds the on-screen overlay for the current response. Any exception is printed and
     * swallowed, so a failure here leaves fl and mllContent as they were before the call.
     */
    private void showAD(){
        try {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            System.out.println("adItem===" + mNativeResponse);//mNativeResponse在广告回调时赋值
            if (mNativeResponse != null) {
                // Detaching the previous overlay first keeps repeated loads from stacking several
                // frames on the activity.
                if (fl!=null&&fl.getParent()!=null) {
                    ((ViewGroup) fl.getParent()).removeView(fl);
                }
                ViewGroup contentView =(ViewGroup) mInflater.inflate(R.layout.message_sdk, null);
                mAppDownloadAdView=contentView.findViewById(com.dorbevo.ozglmn.vivo.R.id.app_layout);
                // A view can have only one parent, so app_layout must be taken out of its inflated
                // root before fl.addView below, or that call throws IllegalStateException.
                contentView.removeView(mAppDownloadAdView);
                DisplayMetrics localDisplayMetrics =((Activity) mContext).getApplicationContext().getResources().getDisplayMetrics();
                int w=localDisplayMetrics.widthPixels;
                int h=localDisplayMetrics.heightPixels;
                fl=new FrameLayout(mContext);
                FrameLayout.LayoutParams vlp;
                // The frame is a square whose side is 3/5 of the shorter screen side, centred on
                // the screen. For example, portrait 1080x2340 gives side 648, leftMargin 216 and
                // topMargin 1170-324=846. Landscape 2340x1080 gives the same side, with leftMargin
                // 846 and topMargin 216. The integer division truncates odd halves.
                if(h>w) {
                     vlp = new FrameLayout.LayoutParams(w * 3 / 5, w * 3 / 5);
                     vlp.leftMargin=w/5;
                     vlp.topMargin=h/2-w*3/5/2;
                }else {
                     vlp = new FrameLayout.LayoutParams(h * 3 / 5, h * 3 / 5);
                     vlp.leftMargin=w/2-h*3/5/2;
                     vlp.topMargin=h/5;
                }
                fl.setLayoutParams(vlp);
                fl.addView(mAppDownloadAdView);
                ((Activity) mContext).addContentView(fl,vlp);
                // The lookup runs only after fl is attached, because Activity.findViewById
                // searches the window's view tree, and app_bg is only reachable there once the
                // overlay is added.
                mllContent = ((Activity) mContext).findViewById(com.dorbevo.ozglmn.vivo.R.id.app_bg);
                showCallback.onGgShow();

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Order matters here. showAD must run first because it assigns mllContent. removeAllViews then
     * clears any earlier ad before the new one is rendered, and readyCallback fires only after
     * rendering has finished.
     */
    @Override
    public void onADLoaded(List<NativeResponse> nativeResponses) {
        if (nativeResponses != null && nativeResponses.size() > 0 && nativeResponses.get(0) != null) {
            mNativeResponse = nativeResponses.get(0);
            showAD();
            mllContent.removeAllViews();
            if (mNativeResponse.getMaterialMode() == 4) {
                showVideo();
            } else if (mNativeResponse.getMaterialMode() == -1) {
                showNoneImageAd();
            } else if(mNativeResponse.getMaterialMode() == 1){
                showMultiImageAd();
            }else if (mNativeResponse.getMaterialMode() == 2) {
                showLargeImageAd();
            }else { // 单小图
                showTinyImageAd();
            }
            // Hands over the VivoADData created in DefineNativeADInsertEntry.
            readyCallback.doCallBack(addata);
        } else {
            Log.i(TAG, "NOADReturn");
            showTip("返回广告列表为空");
        }
    }

    /**
     * A failed load is only logged and printed; neither readyCallback nor showCallback is called,
     * so callers receive no signal on this path.
     */
    @Override
    public void onNoAD(AdError adError) {
        Log.i(TAG, "onNoAD:" + adError);
        showTip("广告加载失败：" + adError);
    }

    @Override
    public void onClick(NativeResponse nativeResponse) {
        showTip("广告被点击了！");
    }

    /**
     * Fills the icon, title and description, then registers the whole container as the click area,
     * with no separate button.
     */
    private void showNoneImageAd() {
        VivoNativeAdContainer vivoNativeAdContainer = (VivoNativeAdContainer) LayoutInflater.from(mContext).inflate(com.dorbevo.ozglmn.vivo.R.layout.layout_stream_no_image, null);
        ImageView ivIcon = vivoNativeAdContainer.findViewById(com.dorbevo.ozglmn.vivo.R.id.iv_icon);
        TextView tvTitle = vivoNativeAdContainer.findViewById(com.dorbevo.ozglmn.vivo.R.id.tv_title);
        TextView tvDesc = vivoNativeAdContainer.findViewById(com.dorbevo.ozglmn.vivo.R.id.tv_desc);
        tvTitle.setText(mNativeResponse.getTitle());
        tvDesc.setText(mNativeResponse.getDesc());
        Picasso.with(mContext).load(mNativeResponse.getIconUrl()).into(ivIcon);
        renderAdLogoAndTag(vivoNativeAdContainer);
        mllContent.addView(vivoNativeAdContainer);
        mNativeResponse.registerView(vivoNativeAdContainer, null, null);
    }

    /**
     * Reads the first image URL with get(0), so this layout expects getImgUrl to hold at least one
     * entry.
     */
    private void showTinyImageAd() {
        VivoNativeAdContainer vivoNativeAdContainer = (VivoNativeAdContainer) LayoutInflater.from(mContext).inflate(com.dorbevo.ozglmn.vivo.R.layout.layout_stream_tiny_image, null);
        ImageView ivImage = vivoNativeAdContainer.findViewById(com.dorbevo.ozglmn.vivo.R.id.iv_image);
        TextView tvTitle = vivoNativeAdContainer.findViewById(com.dorbevo.ozglmn.vivo.R.id.tv_title);
        Picasso.with(mContext).load(mNativeResponse.getImgUrl().get(0)).into(ivImage);
        tvTitle.setText(mNativeResponse.getTitle());
        renderAdLogoAndTag(vivoNativeAdContainer);
        mllContent.addView(vivoNativeAdContainer);
        mNativeResponse.registerView(vivoNativeAdContainer, null, null);
    }
    /**
     * Keeps the video view in a field and registers both the install button and the video view
     * with the response. The media listener only logs playback events.
     */
    private void showVideo() {
        VivoNativeAdContainer vivoNativeAdContainer = (VivoNativeAdContainer) LayoutInflater.from(mContext).inflate(com.dorbevo.ozglmn.vivo.R.layout.layout_stream_video, null);
        videoView = vivoNativeAdContainer.findViewById(com.dorbevo.ozglmn.vivo.R.id.nvv_video);
        Button btnInstall = vivoNativeAdContainer.findViewById(com.dorbevo.ozglmn.vivo.R.id.btn_install);
        TextView tvTitle = vivoNativeAdContainer.findViewById(com.dorbevo.ozglmn.vivo.R.id.tv_title);
        tvTitle.setText(mNativeResponse.getTitle());
        renderAdLogoAndTag(vivoNativeAdContainer);
        mllContent.addView(vivoNativeAdContainer);
        mNativeResponse.registerView(vivoNativeAdContainer, null, btnInstall, videoView);

        // With the default isAuto of false, playback is not started here.
        if (isAuto) {
            videoView.start();
        }

        videoView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.v(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.v(TAG, "onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.v(TAG, "onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError error) {
                Log.v(TAG, "onVideoError");
            }

            @Override
            public void onVideoCompletion() {
                Log.v(TAG, "onVideoCompletion");
            }
        });
    }

    /**
     * 图片TextView Button
     * 小图单独处理
     */
    private void showLargeImageAd() {
        // The image height can only be computed after layout has measured the image view's width,
        // so sizing and loading happen in a one-shot global layout listener. The height keeps the
        // material's aspect ratio: a 1280x720 image in a view 1000 px wide gives
        // round(1000/1280*720)=round(562.5)=563.
        final VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(mContext).inflate(com.dorbevo.ozglmn.vivo.R.layout.layout_stream_large_image, null);
        final ImageView ivImage = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.iv_image);
        ImageView ivIcon = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.iv_icon);
        LinearLayout llAppInfo = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.ll_app_info);
        TextView tvAppTitle = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.tv_app_title);
        Button btnInstall = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.btn_install);
        TextView tvTitle = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.tv_title);
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //移除GlobalLayout
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                //获取素材size
                int bitmapWidth = mNativeResponse.getImgDimensions()[0];
                int bitmapHeight = mNativeResponse.getImgDimensions()[1];
                float imageViewWidth = ivImage.getMeasuredWidth();
                int imageViewHeight = Math.round(imageViewWidth / bitmapWidth * bitmapHeight);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                lp.height = imageViewHeight;
                ivImage.setLayoutParams(lp);
                // The image is loaded only after its height is set, and only when at least one URL
                // exists.
                if (!mNativeResponse.getImgUrl().isEmpty()) {
                    Picasso.with(mContext).load(mNativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
                }
            }
        });

        if (!TextUtils.isEmpty(mNativeResponse.getIconUrl())) {
            Picasso.with(mContext).load(mNativeResponse.getIconUrl()).into(ivIcon);
        }

        // Ad type 1 hides the app-info row and shows the title in tvTitle. Other types hide
        // tvTitle and put the title in the app row instead. Type 8 also hides the install button,
        // while the rest get a background chosen by setButton.
        if (mNativeResponse.getAdType() == 1) {
            llAppInfo.setVisibility(View.GONE);
            tvTitle.setText(mNativeResponse.getTitle());
        } else {
            tvTitle.setVisibility(View.GONE);
            tvAppTitle.setText(mNativeResponse.getTitle());
            if (mNativeResponse.getAdType() == 8){
                btnInstall.setVisibility(View.GONE);
            }else {
                setButton(btnInstall);
            }
        }

        renderAdLogoAndTag(adView);
        mllContent.addView(adView);
        if(isRegister){
            mNativeResponse.registerView(adView, null, btnInstall);
        }else {
            mNativeResponse.registerView(adView, null, null);
        }
    }

    /**
     * 3小图
     */
    private void showMultiImageAd() {
        // Sizes three images to equal width once the row has been measured, then loads URLs 0, 1
        // and 2, so this layout expects at least three image URLs.
        final VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(mContext).inflate(com.dorbevo.ozglmn.vivo.R.layout.layout_stream_multi_image, null);
        LinearLayout llMultiImage = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.ll_multi_image);
        ImageView ivImage = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.iv_image);
        ImageView ivImage1 = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.iv_image1);
        ImageView ivImage2 = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.iv_image2);
        LinearLayout llAppInfo = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.ll_app_info);
        TextView tvAppTitle = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.tv_app_title);
        Button btnInstall = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.btn_install);
        final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                int bitmapWidth = mNativeResponse.getImgDimensions()[0];
                int bitmapHeight = mNativeResponse.getImgDimensions()[1];
                int layoutWidth = llMultiImage.getMeasuredWidth();
                //素材区中间有间隙1DP
                int adImageWidth = (layoutWidth - dp2px(mContext, 2)) / 3;
                float ratio = (float) adImageWidth / bitmapWidth;
                int adImageHeight = Math.round(bitmapHeight * ratio);
                LinearLayout.LayoutParams adLayoutParams = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
                adLayoutParams.width = adImageWidth;
                adLayoutParams.height = adImageHeight;
                ivImage.setLayoutParams(adLayoutParams);
                LinearLayout.LayoutParams adLayoutParams1 = (LinearLayout.LayoutParams) ivImage1.getLayoutParams();
                adLayoutParams1.width = adImageWidth;
                adLayoutParams1.height = adImageHeight;
                ivImage1.setLayoutParams(adLayoutParams1);
                LinearLayout.LayoutParams adLayoutParams2 = (LinearLayout.LayoutParams) ivImage2.getLayoutParams();
                adLayoutParams2.width = adImageWidth;
                adLayoutParams2.height = adImageHeight;
                ivImage2.setLayoutParams(adLayoutParams2);

                Picasso.with(mContext).load(mNativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
                Picasso.with(mContext).load(mNativeResponse.getImgUrl().get(1)).noFade().into(ivImage1);
                Picasso.with(mContext).load(mNativeResponse.getImgUrl().get(2)).noFade().into(ivImage2);
            }
        };

        // The listener is registered before the view is added to mllContent, so it fires on the
        // first layout pass after the view is attached.
        adView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        if (mNativeResponse.getAdType() == 1) {
            llAppInfo.setVisibility(View.GONE);
        } else {
            tvAppTitle.setText(mNativeResponse.getTitle());
            if (mNativeResponse.getAdType() == 8){
                btnInstall.setVisibility(View.GONE);
            }else {
                setButton(btnInstall);
            }
        }
        renderAdLogoAndTag(adView);
        mllContent.addView(adView);
        if(isRegister){
            mNativeResponse.registerView(adView, null, btnInstall);
        }else {
            mNativeResponse.registerView(adView, null, null);
        }
    }

    /**
     * Converts dp to pixels by multiplying by the display density, and the int cast truncates the
     * result. For example, 2dp at density 2.75 is 5.5, which becomes 5.
     */
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Picks the button background from the app status: 0 uses the install drawable, 1 uses the
     * open drawable, and any other value uses the detail drawable.
     */
    private void setButton(Button btn_adInstall) {
        switch (mNativeResponse.getAPPStatus()) {
            case 0:
                btn_adInstall.setBackgroundDrawable(mContext.getResources().getDrawable(com.dorbevo.ozglmn.vivo.R.drawable.bg_install_btn));
                break;
            case 1:
                btn_adInstall.setBackgroundDrawable(mContext.getResources().getDrawable(com.dorbevo.ozglmn.vivo.R.drawable.bg_open_btn));
                break;
            /**
             * 默认类型：详情
             */
            default:
                btn_adInstall.setBackgroundDrawable(mContext.getResources().getDrawable(com.dorbevo.ozglmn.vivo.R.drawable.bg_detail_btn));
                break;
        }
    }

    /**
     * Shows exactly one of the logo image or the mark text. A logo bitmap from the response comes
     * first. Next is a mark URL loaded by Picasso. Otherwise the text view shows the mark text,
     * then the ad tag, then the fixed fallback "广告".
     */
    private void renderAdLogoAndTag(View adView) {
        ImageView ivAdMarkLogo = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.iv_ad_mark_logo);
        TextView tvAdMarkText = adView.findViewById(com.dorbevo.ozglmn.vivo.R.id.tv_ad_mark_text);
        if (mNativeResponse.getAdLogo() != null) {
            ivAdMarkLogo.setVisibility(View.VISIBLE);
            tvAdMarkText.setVisibility(View.GONE);
            ivAdMarkLogo.setImageBitmap(mNativeResponse.getAdLogo());
        } else if (!TextUtils.isEmpty(mNativeResponse.getAdMarkUrl())) {
            ivAdMarkLogo.setVisibility(View.VISIBLE);
            tvAdMarkText.setVisibility(View.GONE);
            Picasso.with(mContext).load(mNativeResponse.getAdMarkUrl()).into(ivAdMarkLogo);
        } else {
            String adMark;
            if (!TextUtils.isEmpty(mNativeResponse.getAdMarkText())) {
                adMark = mNativeResponse.getAdMarkText();
            } else if (!TextUtils.isEmpty(mNativeResponse.getAdTag())) {
                adMark = mNativeResponse.getAdTag();
            } else {
                adMark = "广告";
            }
            tvAdMarkText.setVisibility(View.VISIBLE);
            ivAdMarkLogo.setVisibility(View.GONE);
            tvAdMarkText.setText(adMark);
        }
    }


    /**
     * 显示提示文字消息
     *
     * @param msg 提示消息
     */
    protected void showTip(String msg) {
        // Writes to standard output only and shows nothing on screen; a subclass can override this
        // protected method to surface the messages in the UI.
        System.out.println(msg);
    }
}
