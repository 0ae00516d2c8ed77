/*
 * Checks that the hand-kept R classes of the cardview and maps libraries carry the ids the app's
 * resource table assigns. Every field's id must resolve back to a resource whose entry name equals
 * the field name and whose type name equals the nested class name, and a final count catches
 * fields that appear or vanish.
 */
package com.pelratec.mancosa;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The R classes kept as source hold the ids the resource table gives their names (res/values/public.xml). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeptRClassesTest {

    @Test
    public void cardviewAndMapsIdsMatchTheResourceTable() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> r : new Class<?>[] {androidx.cardview.R.class, com.google.android.gms.maps.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // Styleable fields are attribute arrays and indices rather than resource ids, so
                // they cannot be looked up in the resource table.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field f : type.getDeclaredFields()) {
                    int id = f.getInt(null);
                    assertEquals(type.getSimpleName() + "/" + f.getName(),
                            f.getName(), res.getResourceEntryName(id).replace('.', '_'));
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                    checked++;
                }
            }
        }
        // Total of checked fields across both R classes; adding or removing a kept field must
        // change this number.
        assertEquals(54, checked);
    }
}
