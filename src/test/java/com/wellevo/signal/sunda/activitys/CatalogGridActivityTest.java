package com.wellevo.signal.sunda.activitys;

import android.widget.GridView;
import android.widget.ListAdapter;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CatalogGridActivityTest {

    /** The catalog shows the band models, each with its icon. */
    @Test
    public void showsTheCatalogEntries() throws Exception {
        TestSupport.reset(RuntimeEnvironment.getApplication());
        CatalogGridActivity activity = Robolectric.buildActivity(CatalogGridActivity.class).setup().get();
        ListAdapter adapter = ((GridView) activity.findViewById(R.id.catalog_grid)).getAdapter();
        assertEquals(4, adapter.getCount());
        Map<?, ?> first = (Map<?, ?>) adapter.getItem(0);
        assertEquals("Sleep band", first.get("name"));
        assertEquals(R.drawable.device_icon_1, first.get("img"));
    }
}
