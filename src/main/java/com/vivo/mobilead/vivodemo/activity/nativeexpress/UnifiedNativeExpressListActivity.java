/*
 * Shows an endlessly growing list that mixes text rows with native express ads. Each page from
 * loadDatas adds ten random text rows and requests two ads from two position IDs. Every filled ad
 * is inserted at adLoadCount * 3. A scroll listener asks for the next page only when the list is
 * idle at its bottom and mIsLoading is false. mIsLoading clears on every second ad answer.
 * ExpressAdapter keeps rows as Datas and moves each ad view into its holder's container, tagging
 * it with its adapter position so onAdClose can remove that row. onDestroy destroys every ad view
 * ever received.
 */
package com.vivo.mobilead.vivodemo.activity.nativeexpress;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.vivodemo.R;
import com.vivo.mobilead.vivodemo.activity.BaseActivity;
import com.vivo.mobilead.vivodemo.util.Utils;

import java.util.ArrayList;
import java.util.Random;

public class UnifiedNativeExpressListActivity extends BaseActivity {
    private static final String TAG = "NativeExpressList";

    private RecyclerView rv_datas;
    private ExpressAdapter adapter;
    /**
     * Every filled ad view is collected here for onDestroy; closing an ad removes its row from the
     * adapter but not its entry here.
     */
    private ArrayList<VivoNativeExpressView> nativeExpressViews = new ArrayList<>();
    /**
     * Counts filled ads only and sets where the next one goes: the first ad lands at index 3, the
     * second at 6 and the third at 9, with earlier ads counted as rows.
     */
    private int adLoadCount = 0;
    /**
     * Counts every ad answer, filled or failed; a page's loading ends with its second answer.
     */
    private int adAnswerCount = 0;
    /**
     * Set by loadDatas and cleared by the answer count; while true, reaching the bottom does not
     * start another page.
     */
    private boolean mIsLoading = false;

    private UnifiedVivoNativeExpressListener expressListener = new UnifiedVivoNativeExpressListener() {
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdReady................");
            showTip("广告加载成功");

            if (adView != null) {
                // The counter is raised before the insert, so the first ad becomes the fourth row,
                // after three text rows.
                adLoadCount++;
                adView.setMediaListener(mediaListener);
                // After the first page there are 10 text rows t0 to t9; the ad at index 3 follows
                // t2, and the next ad at index 6 falls between t4 and t5.
                adapter.insertPosition(adLoadCount * 3, new ADData(adView));
                nativeExpressViews.add(adView);
            }
            // Two ads are requested per page, so loading ends with the page's second answer.
            if (++adAnswerCount % 2 == 0) {
                mIsLoading = false;
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "onAdFailed................");
            showTip("广告加载失败:" + vivoAdError.toString());
            // Failures count as answers too, so a page whose two requests both fail still ends
            // loading.
            if (++adAnswerCount % 2 == 0) {
                mIsLoading = false;
            }
        }

        @Override
        public void onAdClick(VivoNativeExpressView view) {
            Log.i(TAG, "onAdClick................");
            showTip("广告被点击");
        }

        @Override
        public void onAdShow(VivoNativeExpressView view) {
            Log.i(TAG, "onAdShow................");
            showTip("广告曝光");
        }

        @Override
        public void onAdClose(VivoNativeExpressView view) {
            Log.i(TAG, "onAdClose................");
            showTip("广告被关闭");
            // The tag is the adapter position written in bindView; removePosition rebinds the
            // rows that move up, so their tags follow.
            int position = (int) view.getTag();
            adapter.removePosition(position);
        }
    };


    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG, "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion................");
        }
    };

    @Override
    protected void doInit() {
        setContentView(R.layout.activity_native_express_list);

        rv_datas = findViewById(R.id.rv_datas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_datas.setLayoutManager(layoutManager);
        adapter = new ExpressAdapter(this);
        rv_datas.setAdapter(adapter);
        rv_datas.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false when no content remains below, which means the
                // list is at its bottom.
                final boolean scrollToBootom = !recyclerView.canScrollVertically(1);//是否滑动到底部
                // All three checks are needed: a load in progress blocks, and acting only on the
                // idle state triggers at most one load per scroll gesture.
                if (!mIsLoading && newState == RecyclerView.SCROLL_STATE_IDLE && scrollToBootom) { // 滑到底部
                    loadDatas();
                }
            }
        });
        // The first page is loaded right away, without waiting for a scroll.
        loadDatas();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (VivoNativeExpressView expressView : nativeExpressViews) {
            expressView.destroy();
        }
    }

    private void loadDatas() {
        // The size is checked only when a load starts and counts ad rows too; a full page adds up
        // to 12 rows, so after nine full pages (108 rows) no more loads happen.
        if (adapter.getItemCount() > 100) {
            return;
        }
        // This is set before the requests so that scrolling during them cannot start a second
        // page; the early return above leaves it unchanged.
        mIsLoading = true;
        ArrayList<Datas> remoteDatas = new ArrayList<>();
        Random ran = new Random();
        for (int i = 0; i < 10; i++) {
            remoteDatas.add(new NormalData("测试数据" + ran.nextInt()));
        }
        // Text rows are appended before ads are requested so the list is long enough for the
        // insert index, because ArrayList.add(index, ...) throws when the index is past the size.
        adapter.appendDatas(remoteDatas);
        // Exactly two requests go out per page, which matches the modulo 2 check in both listener
        // answers.
        loadAdData("YOUR_MATERIAL_POSITION_ID");
        loadAdData("YOUR_MATERIAL_LEFT_POSITION_ID");
    }

    private void loadAdData(String posId) {
        AdParams.Builder builder = new AdParams.Builder(posId);
        // Video policy 0 is fixed here, and the width is the value from Utils.getScreenDp, so list
        // ads are requested at screen width.
        builder.setVideoPolicy(0);
        builder.setNativeExpressWidth(Utils.getScreenDp(this));
        UnifiedVivoNativeExpressAd nativeExpressAd = new UnifiedVivoNativeExpressAd(this, builder.build(), expressListener);
        nativeExpressAd.loadAd();
    }

    /**
     * The kind of a row; its two constants also serve as RecyclerView view types.
     */
    private interface Datas {
        int TYPE_NOMAL = 1;
        int TYPE_AD = 2;

        int getDataType();
    }

    private class NormalData implements Datas {
        private String text;

        public NormalData(String text) {
            this.text = text;
        }

        @Override
        public int getDataType() {
            return TYPE_NOMAL;
        }

        public String getText() {
            return text;
        }
    }

    private class ADData implements Datas {
        private VivoNativeExpressView view;

        public ADData(VivoNativeExpressView view) {
            this.view = view;
        }

        @Override
        public int getDataType() {
            return TYPE_AD;
        }

        public VivoNativeExpressView getView() {
            return view;
        }
    }

    /**
     * Both row kinds use the same item layout: text rows fill textView, and ad rows fill
     * container.
     */
    private static class ExpressHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private TextView textView;

        public ExpressHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            textView = itemView.findViewById(R.id.tv_text);
        }

        public void bind(String text) {
            textView.setText(text);
        }

        /**
         * An Android view can have only one parent, so an ad view still attached to an earlier
         * holder is detached first; addView would throw otherwise.
         */
        public void bindView(@NonNull View view, int position) {
            container.removeAllViews();
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (null != viewGroup) {
                viewGroup.removeView(view);
            }
            // This tag is what onAdClose reads to find the row to remove.
            view.setTag(position);
            container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private class ExpressAdapter extends RecyclerView.Adapter<ExpressHolder> {
        private Activity activity;
        private ArrayList<Datas> datas = new ArrayList<>();

        public ExpressAdapter(Activity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public ExpressHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ExpressHolder(LayoutInflater.from(activity).inflate(R.layout.item_simple_text, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ExpressHolder viewHolder, int position) {
            // Any type other than TYPE_NOMAL is handled as an ad; distinct view types mean a
            // holder is only reused for rows of the same kind.
            if (getItemViewType(position) == Datas.TYPE_NOMAL) {
                NormalData normalData = (NormalData) datas.get(position);
                viewHolder.bind(normalData.getText());
            } else {
                ADData adData = (ADData) datas.get(position);
                viewHolder.bindView(adData.getView(), position);
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public int getItemViewType(int position) {
            return datas.get(position).getDataType();
        }

        public void appendDatas(ArrayList<? extends Datas> newDatas) {
            datas.addAll(newDatas);
            // Rebinds every row, because the appended block can sit after rows that shifted when
            // ads were inserted.
            notifyDataSetChanged();
        }

        public void insertPosition(int position, ADData adData) {
            datas.add(position, adData);
            notifyItemInserted(position);
        }

        public void removePosition(int position) {
            datas.remove(position);
            notifyItemRemoved(position);
            // Every row after the removed one shifts up by one and is rebound; removing index 3
            // from 12 rows leaves 11 and rebinds rows 3 to 10.
            notifyItemRangeChanged(position, datas.size() - position);
        }
    }
}
