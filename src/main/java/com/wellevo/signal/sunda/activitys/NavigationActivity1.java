/*
 * First page of a five-page guide. It places the title and next button at margins set as fractions
 * of the screen size, so the layout scales with the display. Next opens page two and closes this
 * page, and finish just closes it.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.util.ScreenUtil;

import org.xutils.x;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class NavigationActivity1 extends Activity {
    @ViewInject(R.id.navigation1_tv)
    private TextView titleView;
    @ViewInject(R.id.navigation1_btn_next)
    private TextView nextButton;
    private String logTag = NavigationActivity1.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation1);
        x.view().inject(this);
        adjustLayout();
    }

    /**
     * Margins are fractions of the screen's width and height, truncated to int. For example, on a
     * 1080x1920 screen the title gets left 264 and top 1056, and the next button gets top 1419.
     */
    private void adjustLayout() {
        int screenHeight = ScreenUtil.getScreenHeight(this);
        int screenWidth = ScreenUtil.getScreenWidth(this);
        // RelativeLayout params, so both views are expected to sit directly in a RelativeLayout.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (screenWidth * 0.245), (int) (screenHeight * 0.55), 0, 0);
        titleView.setLayoutParams(params);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) (screenHeight * 0.7395), 0, 0);
        nextButton.setLayoutParams(params);
    }

    @Event(value = { R.id.navigation1_btn_next, R.id.navigation1_btn_finish })
    private void onXutilsClick(View v) {
        switch (v.getId()) {
        case R.id.navigation1_btn_next:
            startActivity(new Intent(this, NavigationActivity2.class));
            finish();
            break;
        case R.id.navigation1_btn_finish:
            finish();
            break;
        }
    }
}
