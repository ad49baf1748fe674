/*
 * Fourth guide page. It places the next button, title row and a text view at margins set as
 * fractions of the screen size. Next opens the last page and closes this one, and finish just
 * closes it.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.util.ScreenUtil;

import org.xutils.x;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class NavigationActivity4 extends Activity {
    @ViewInject(R.id.navigation4_ll_title)
    private LinearLayout titleLayout;
    @ViewInject(R.id.navigation4_btn_next)
    private TextView nextButton;
    @ViewInject(R.id.navigation4_tv4)
    private TextView textView;

    private String logTag = NavigationActivity4.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation4);
        x.view().inject(this);
        adjustLayout();
    }

    /**
     * On a 1080x1920 screen, the next button sits 374 down. The title row sits 1075 down, and the
     * text sits 626 from the left and 1660 down. Fractions are truncated to int.
     */
    private void adjustLayout() {
        int screenHeight = ScreenUtil.getScreenHeight(this);
        int screenWidth = ScreenUtil.getScreenWidth(this);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) (screenHeight * 0.195), 0, 0);
        nextButton.setLayoutParams(params);
        // The title row uses MATCH_PARENT width, so only its top margin matters.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) (screenHeight * 0.56), 0, 0);
        titleLayout.setLayoutParams(params);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (screenWidth * 0.58), (int) (screenHeight * 0.865), 0, 0);
        textView.setLayoutParams(params);
    }

    @Event(value = { R.id.navigation4_btn_next, R.id.navigation4_btn_finish })
    private void onXutilsClick(View v) {
        switch (v.getId()) {
        case R.id.navigation4_btn_next:
            startActivity(new Intent(this, NavigationActivity5.class));
            finish();
            break;
        case R.id.navigation4_btn_finish:
            finish();
            break;
        }
    }
}
