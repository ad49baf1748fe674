/*
 * Third guide page. It positions the next button and title by screen height, then uses the stored
 * device type to choose the image and whether the text shows. A type of -1 hides the text and
 * shows the unavailable image, and so does a type whose binary string has no '1' at position 5.
 * Next opens page four and closes this page, and finish just closes it.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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

public class NavigationActivity3 extends Activity {
    @ViewInject(R.id.navigation3_rl_title)
    private RelativeLayout titleLayout;
    @ViewInject(R.id.navigation3_btn_next)
    private TextView nextButton;
    @ViewInject(R.id.navigation3_img)
    private ImageView imageView;
    @ViewInject(R.id.navigation3_tv1)
    private TextView textView;
    private String logTag = NavigationActivity3.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation3);
        x.view().inject(this);
        adjustLayout();
    }

    /**
     * Only the screen height is used here: with 1920, the next button gets top 1419 and the title
     * 138 (0.7395 and 0.072, truncated).
     */
    private void adjustLayout() {
        int screenHeight = ScreenUtil.getScreenHeight(this);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) (screenHeight * 0.7395), 0, 0);
        nextButton.setLayoutParams(params);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) (screenHeight * 0.072), 0, 0);
        titleLayout.setLayoutParams(params);
        int deviceType = DeviceManager.getInstance().getDeviceType();
        // A type of -1 means no type is known, so the text is hidden and the unavailable image
        // shows.
        if (deviceType == -1) {
            textView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.navigation3_un);
        } else {
            String typeStr = ByteUtils.toBinary8(deviceType);
            Log.i(logTag, "type = " + deviceType + ",   typeStr = " + typeStr);
            // This page tests position 5, where page two tests position 7. For example, "00000100"
            // shows the text and the normal image.
            String bit5 = String.valueOf(typeStr.charAt(5));
            if (bit5.equals("1")) {
                textView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.navigation3);
            } else {
                textView.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.navigation3_un);
            }
        }
    }

    @Event(value = { R.id.navigation3_btn_next, R.id.navigation3_btn_finish })
    private void onXutilsClick(View v) {
        switch (v.getId()) {
        case R.id.navigation3_btn_next:
            startActivity(new Intent(this, NavigationActivity4.class));
            finish();
            break;
        case R.id.navigation3_btn_finish:
            finish();
            break;
        }
    }
}
