/*
 * Last guide page. It places the over button and three text views at margins set as fractions of
 * the screen size. There is no next page; the over button just closes the guide.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.util.ScreenUtil;

import org.xutils.x;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class NavigationActivity5 extends Activity {
    @ViewInject(R.id.navigation5_btn_over)
    private TextView overButton;
    @ViewInject(R.id.navigation5_tv1)
    private TextView textView1;
    @ViewInject(R.id.navigation5_tv2)
    private TextView textView2;
    @ViewInject(R.id.navigation5_tv3)
    private TextView textView3;

    private String logTag = NavigationActivity5.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation5);
        x.view().inject(this);
        adjustLayout();
    }

    /**
     * On a 1080x1920 screen, the over button sits 1574 down. The first text sits 270 from the left
     * and 625 down. The second and third texts both sit 810 from the left, at 418 and 796 down.
     * Values are truncated.
     */
    private void adjustLayout() {
        int screenHeight = ScreenUtil.getScreenHeight(this);
        int screenWidth = ScreenUtil.getScreenWidth(this);
        // RelativeLayout params, so all four views are expected to sit directly in a
        // RelativeLayout.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) (screenHeight * 0.82), 0, 0);
        overButton.setLayoutParams(params);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (screenWidth * 0.25), (int) (screenHeight * 0.326), 0, 0);
        textView1.setLayoutParams(params);

        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (screenWidth * 0.75), (int) (screenHeight * 0.218), 0, 0);
        textView2.setLayoutParams(params);

        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (screenWidth * 0.75), (int) (screenHeight * 0.415), 0, 0);
        textView3.setLayoutParams(params);
    }

    @Event(value = { R.id.navigation5_btn_over })
    private void onXutilsClick(View v) {
        switch (v.getId()) {
        case R.id.navigation5_btn_over:
            finish();
            break;
        }
    }
}
