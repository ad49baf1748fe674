/*
 * Second guide page. It positions the title, tip and next button by screen fractions, then picks
 * the icon image and whether the icon row shows from the stored device type. A type of -1 shows
 * the unavailable image, and so does a type whose binary string has no '1' at position 7. Next
 * opens page three and closes this page, and finish just closes it.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.util.ByteUtils;
import com.wellevo.signal.sunda.util.ScreenUtil;

import org.xutils.x;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class NavigationActivity2 extends Activity {
    @ViewInject(R.id.navigation2_rl_title)
    private RelativeLayout titleLayout;
    @ViewInject(R.id.navigation2_btn_next)
    private TextView nextButton;
    @ViewInject(R.id.navigation2_img)
    private ImageView iconView;
    @ViewInject(R.id.navigation2_ll_titleicon)
    private LinearLayout iconLayout;
    @ViewInject(R.id.navigation2_tv5)
    private TextView tipView;

    private String logTag = NavigationActivity2.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation2);
        x.view().inject(this);
        adjustLayout();
    }

    /**
     * Each view gets a new params object, because reusing one instance would make the views share
     * the same margins.
     */
    private void adjustLayout() {
        int screenHeight = ScreenUtil.getScreenHeight(this);
        int screenWidth = ScreenUtil.getScreenWidth(this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // On a screen 1920 high, the title row starts 272 pixels down (1920 × 0.142, truncated).
        params.setMargins(0, (int) (screenHeight * 0.142), 0, 0);
        titleLayout.setLayoutParams(params);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (screenWidth * 0.375), (int) (screenHeight * 0.386), 0, 0);
        tipView.setLayoutParams(params);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) (screenHeight * 0.7395), 0, 0);
        nextButton.setLayoutParams(params);
        int deviceType = DeviceManager.getInstance().getDeviceType();
        // A type of -1 means no type is known, so the icon row is hidden and the unavailable image
        // shows.
        if (deviceType == -1) {
            iconLayout.setVisibility(View.GONE);
            iconView.setImageResource(R.drawable.navigation2_un);
        } else {
            String typeStr = ByteUtils.toBinary8(deviceType);
            Log.i(logTag, "type = " + deviceType + ",   typeStr = " + typeStr);
            // Only position 7 of the 8-character binary string decides this page. For example,
            // "00000001" shows the icon row and the normal image.
            String bit7 = String.valueOf(typeStr.charAt(7));
            if (bit7.equals("1")) {
                iconLayout.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.navigation2);
            } else {
                iconLayout.setVisibility(View.GONE);
                iconView.setImageResource(R.drawable.navigation2_un);
            }
        }
    }

    @Event(value = { R.id.navigation2_btn_next, R.id.navigation2_btn_finish })
    private void onXutilsClick(View v) {
        switch (v.getId()) {
        case R.id.navigation2_btn_next:
            startActivity(new Intent(this, NavigationActivity3.class));
            finish();
            break;
        case R.id.navigation2_btn_finish:
            finish();
            break;
        }
    }
}
