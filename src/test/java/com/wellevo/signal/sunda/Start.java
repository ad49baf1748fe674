package com.wellevo.signal.sunda;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.wellevo.signal.sunda.activitys.MainActivity;
import com.wellevo.signal.sunda.activitys.loadingActivity;
import com.wellevo.signal.sunda.band.Band;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README, "Start"): the app in its host. Creates the Application, the services and the
 * band stand-in with four days of records, launches loadingActivity, lets it open MainActivity,
 * pulls the main screen down once as a user would to sync, saves each screen as a PNG under
 * target/ and prints what the main screen shows. Run by name only: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Band band = TestSupport.startApp(true);
        band.steps = 6420;
        band.distance = 452;
        band.calories = 21530;
        for (int day = 0; day < 4; day++) {
            for (int slot = 32; slot < 80; slot += 4) {
                band.setSteps(day, slot, 40, 300 + 60 * day + slot, 25, 0);
            }
            for (int slot = 4; slot < 24; slot++) {
                int sample = slot % 3 == 0 ? 10 : 3;
                band.setSleep(day, slot, sample, sample, sample, sample, sample, sample, sample, sample);
            }
        }

        loadingActivity loading = Robolectric.buildActivity(loadingActivity.class).setup().get();
        save(loading, "loading");
        TestSupport.idle(1000);
        Intent next = shadowOf(loading).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSupport.idle(6000);
        save(main, "main");

        View refresh = main.findViewById(R.id.refresh_view);
        touch(refresh, MotionEvent.ACTION_DOWN, 100);
        touch(refresh, MotionEvent.ACTION_MOVE, 500);
        touch(refresh, MotionEvent.ACTION_UP, 500);
        TestSupport.idle(30000);
        save(main, "main-synced");

        System.out.println("Main screen, " + text(main, R.id.main_sub_date) + ": "
                + text(main, R.id.main_sub_progress_step) + " steps, "
                + text(main, R.id.main_sub_progress_percent_step) + " of the target, "
                + text(main, R.id.main_sub_distance) + " " + text(main, R.id.main_sub_distance_unit) + ", "
                + text(main, R.id.main_sub_calorie) + " kcal; band "
                + (DeviceManager.getInstance().getBleManager().getConnectionState() == 2 ? "connected" : "not connected"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 200, y, 0));
    }

    private static void save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-" + name + ".png");
    }
}
