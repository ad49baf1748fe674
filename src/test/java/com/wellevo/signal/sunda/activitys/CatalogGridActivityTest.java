/*
 * Opens the catalog from the About screen and checks that its grid adapter holds four entries,
 * each a map whose "name" and "img" keys give the label and the icon resource.
 */
package com.wellevo.signal.sunda.activitys;

import android.widget.GridView;
import android.widget.ListAdapter;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CatalogGridActivityTest {

    /** About opens the catalog, which shows the band models, each with its icon. */
    @Test
    public void aboutOpensTheCatalogWithItsEntries() throws Exception {
        TestSupport.startApp(false);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TestSupport.click(about.findViewById(R.id.about_rl_catalog));
        // The catalog is built from the intent that About started, so it gets the same extras as a
        // real launch.
        CatalogGridActivity activity = Robolectric.buildActivity(CatalogGridActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();

        ListAdapter adapter = ((GridView) activity.findViewById(R.id.catalog_grid)).getAdapter();
        assertEquals(4, adapter.getCount());
        // Adapter items are maps, so the row's label and icon are read by key rather than from
        // views.
        Map<?, ?> first = (Map<?, ?>) adapter.getItem(0);
        assertEquals("Sleep band", first.get("name"));
        assertEquals(R.drawable.device_icon_1, first.get("img"));
    }
}
