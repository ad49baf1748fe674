package com.wellevo.signal.sunda;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {

    /** Every id of the hand-kept R that the packaged resources hold names that same resource. */
    @Test
    public void everyResolvedIdNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int resolved = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())
                        || type == R.styleable.class) {
                    continue;
                }
                int id = field.getInt(null);
                String typeName;
                try {
                    typeName = res.getResourceTypeName(id);
                } catch (Resources.NotFoundException e) {
                    continue;
                }
                resolved++;
                assertEquals(type.getSimpleName(), typeName);
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
        assertTrue(resolved > 0);
    }
}
