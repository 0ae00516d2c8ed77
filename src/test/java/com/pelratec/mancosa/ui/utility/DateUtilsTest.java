package com.pelratec.mancosa.ui.utility;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Server date strings become the labels the screens show; unparsable ones stay as they are. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilsTest {

    @Test
    public void serverTimeBecomesDisplayLabels() {
        assertEquals("05-Mar-2024 02:30 PM", DateUtils.getLabelDateAndTime("2024-03-05 14:30:00", false));
        assertEquals("Tue, 05 Mar 2024", DateUtils.getLabelDateAndTime("2024-03-05 14:30:00", true));
        assertEquals("05-Mar-2024", DateUtils.getLabelDate("2024-03-05", false, DateUtils.DATE_SERVER_FORMAT_OFFSET_10, true));
        // unparsable ones come back unchanged
        assertEquals("soon", DateUtils.getLabelDateAndTime("soon", false));
        assertEquals("", DateUtils.getLabelDate(null, false, true));
    }
}
