/*
 * Builds an aegrotat MainEntity with a HeaderDetails part and checks the exact JSON that
 * JsonObjectBuilder produces from it. The key names Datanames, HeaderDetails, Mode and
 * AegrotatRequestId must match in spelling and case, and because a whole string is compared, their
 * order matters too.
 */
package com.pelratec.mancosa.jsonParser;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataRequest.HeaderDetails;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataRequest.MainEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Request models go out under the keys their annotations name, which the server reads the Mode by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonObjectBuilderTest {

    @Test
    public void aegrotatRequestUsesAnnotatedKeys() throws Exception {
        HeaderDetails header = new HeaderDetails();
        header.setMode("getaegrotat");
        header.setAegrotatRequestId("7");
        MainEntity entity = new MainEntity();
        entity.setDatanames("HeaderDetails");
        entity.setHeaderDetails(header);

        // The builder's string is reparsed so that the comparison goes through JSONObject's own
        // serialisation rather than the builder's spacing.
        JSONObject json = new JSONObject(JsonObjectBuilder.getAegrotatDataRequest(entity));

        assertEquals("{\"Datanames\":\"HeaderDetails\",\"HeaderDetails\":{\"Mode\":\"getaegrotat\",\"AegrotatRequestId\":\"7\"}}", json.toString());
    }
}
