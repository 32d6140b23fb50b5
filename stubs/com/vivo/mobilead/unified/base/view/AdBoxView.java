// Stand-in for the ad SDK (not served by any registry): the plain box that its ads show as.
package com.vivo.mobilead.unified.base.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A coloured box with a label and a close control, and no content fetched. Attached to a window it
 * reports onShow, a tap reports onClick, its close control (child 1) reports onClose.
 */
public abstract class AdBoxView extends FrameLayout {
    private int widthPx;
    private int heightPx;

    public AdBoxView(Context context, String label, String closeText) {
        super(context);
        setBackgroundColor(0xFF283593);
        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setTextColor(Color.WHITE);
        labelView.setPadding(dp(16), dp(16), dp(16), dp(16));
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView closeView = new TextView(context);
        closeView.setText(closeText);
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundColor(0xFF616161);
        closeView.setPadding(dp(6), dp(2), dp(6), dp(2));
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AdBoxView.this.onClick();
            }
        });
    }

    protected abstract void onShow();

    protected abstract void onClick();

    protected abstract void onClose();

    /**
     * Fixes the box's size in dp; 0 leaves that side to the layout.
     */
    public void setSizeDp(int widthDp, int heightDp) {
        widthPx = dp(widthDp);
        heightPx = dp(heightDp);
        requestLayout();
    }

    /**
     * Puts the box over the whole activity.
     */
    public void showFullScreen(Activity activity) {
        activity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes the box off the screen.
     */
    public void remove() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widthPx > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthPx, MeasureSpec.EXACTLY);
        }
        if (heightPx > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightPx, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onShow();
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
