/*
 * Serves as a menu of six buttons, each of which opens UnifiedNativeExpressActivity with its own
 * position ID in the "position_id" extra, the key that activity reads. A separate public method
 * opens the ad list screen.
 */
package com.vivo.mobilead.vivodemo.activity.nativeexpress;

import android.content.Intent;
import android.view.View;

import com.vivo.mobilead.vivodemo.R;
import com.vivo.mobilead.vivodemo.activity.BaseActivity;

public class UnifiedNativeExpressTypeListActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void doInit() {
        setContentView(R.layout.activity_native_express_type_list);
        //main
        findViewById(R.id.btn_material).setOnClickListener(this);
        //materialGroup
        findViewById(R.id.btn_materialGroup).setOnClickListener(this);
        //materialLeft
        findViewById(R.id.btn_materialLeft).setOnClickListener(this);
        //materialRight
        findViewById(R.id.btn_materialRight).setOnClickListener(this);
        //materialTop
        findViewById(R.id.btn_materialTop).setOnClickListener(this);
        //materialBottom
        findViewById(R.id.btn_materialBottom).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every button opens the same single-ad screen, and only the extra differs.
        Intent intent = new Intent(this, UnifiedNativeExpressActivity.class);
        switch (v.getId()) {
            case R.id.btn_materialBottom:
                intent.putExtra("position_id", "YOUR_MATERIAL_BOTTOM_POSITION_ID");
                break;
            case R.id.btn_materialGroup:
                intent.putExtra("position_id", "YOUR_MATERIAL_GROUP_POSITION_ID");
                break;
            case R.id.btn_materialLeft:
                intent.putExtra("position_id", "YOUR_MATERIAL_LEFT_POSITION_ID");
                break;
            case R.id.btn_materialRight:
                intent.putExtra("position_id", "YOUR_MATERIAL_RIGHT_POSITION_ID");
                break;
            case R.id.btn_materialTop:
                intent.putExtra("position_id", "YOUR_MATERIAL_TOP_POSITION_ID");
                break;
            // btn_material has no case of its own, so it reaches this default, as would any other
            // view that gets this listener.
            default:
                intent.putExtra("position_id", "YOUR_MATERIAL_POSITION_ID");
                break;
        }
        startActivity(intent);
    }

    /**
     * This method is public and takes a View, which is the signature an android:onClick attribute
     * needs; no listener set in doInit calls it.
     */
    public void onExpresListClick(View view) {
        startActivity(UnifiedNativeExpressListActivity.class);
    }

}
