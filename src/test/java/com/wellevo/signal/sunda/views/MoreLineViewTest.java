/*
 * Checks how MoreLineView handles one and two data series. setDataList builds chart.points, with
 * the points of each series following each other in the list. The segments helper lays the chart
 * out at 600 by 400, draws it, and counts the line segments drawn in orange and in blue from the
 * canvas history.
 */
package com.wellevo.signal.sunda.views;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MoreLineViewTest {

    /**
     * One series draws one line; two share the labels' x positions and one scale, and each joins
     * only its own points.
     */
    @Test
    public void takesOneAndTwoSeries() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Built with a null attribute set, as in code.
        MoreLineView chart = new MoreLineView(activity, null);
        // Three bottom labels give three x positions, which every series shares.
        chart.setBottomTextList(new ArrayList<String>(Arrays.asList("1", "2", "3")));
        chart.setDataList(Collections.singletonList(new ArrayList<Integer>(Arrays.asList(1, 5, 2))));
        assertEquals(3, chart.points.size());
        // One series of three points is joined by two orange segments, and nothing is drawn in
        // blue.
        assertArrayEquals(new int[] {2, 0}, segments(chart));

        chart.setDataList(Arrays.asList(new ArrayList<Integer>(Arrays.asList(1, 5, 2)),
                new ArrayList<Integer>(Arrays.asList(3, 8, 0))));
        // Points 0 to 2 belong to the first series and 3 to 5 to the second, so index i matches
        // index i + 3 on the x axis.
        assertEquals(6, chart.points.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(chart.points.get(i).targetX, chart.points.get(i + 3).targetX);
        }
        // 8, in the second series, is the highest point, and 0 sits lowest
        LineView.DataPoint top = chart.points.get(0);
        for (LineView.DataPoint dp : chart.points) {
            // A smaller targetY is higher on the screen, so the loop keeps the point with the
            // lowest targetY.
            top = dp.targetY < top.targetY ? dp : top;
        }
        assertEquals(8, top.value);
        // Point 5 (value 0) sits lower than point 0 (value 1), so both series share one scale.
        assertTrue(chart.points.get(5).targetY > chart.points.get(0).targetY);
        // Each series gets two segments in its own color; no segment joins the last point of one
        // series to the first point of the other.
        assertArrayEquals(new int[] {2, 2}, segments(chart));
    }

    /** Lays the chart out and counts the orange and blue line segments it draws. */
    private static int[] segments(View chart) {
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        // The LEGACY graphics mode on the class lets ShadowCanvas record each drawLine call along
        // with its paint.
        ShadowCanvas shadow = shadowOf(canvas);
        int[] counts = new int[2];
        // Lines in any other color are left out of the counts.
        for (int i = 0; i < shadow.getLinePaintHistoryCount(); i++) {
            int color = shadow.getDrawnLine(i).paint.getColor();
            if (color == Color.parseColor("#F29600")) {
                counts[0]++;
            } else if (color == Color.parseColor("#00A0E9")) {
                counts[1]++;
            }
        }
        return counts;
    }
}
