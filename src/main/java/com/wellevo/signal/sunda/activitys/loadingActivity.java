/*
 * Shows activity_loading without a title bar, injects its views through xUtils, and on every
 * resume posts a LoadingToMainRunnable to run one second later.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import org.xutils.x;

import com.wellevo.signal.sunda.R;

public class loadingActivity extends Activity {
    private String tag = loadingActivity.class.getSimpleName();

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requestWindowFeature must be called before setContentView, or Android throws an
        // AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);    //禁用android自带标头栏

        setContentView(R.layout.activity_loading);
        x.view().inject(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
            // The post happens in onResume, not in onCreate, so each return to this screen
            // schedules another LoadingToMainRunnable.
            new Handler().postDelayed(new LoadingToMainRunnable(loadingActivity.this), 1 * 1000);
    }

}
