/*
 * Helpers shared by the web services. sendBroadcast posts an in-process broadcast carrying a
 * result's extras. replaceExtraCharsFromResponse unwraps a reply that arrived as a quoted, escaped
 * JSON string.
 */
package com.pelratec.mancosa.service.network;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelratec.mancosa.R;

final class NetworkManager {


    static void sendBroadcast(String action, Bundle extras,
                              Context context) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtras(extras);

        // Adds the app's authenticator identifier only when the extras lack one, so a value from
        // the caller wins.
        if (!intent.hasExtra(NetworkConstants.EXTRA_APPLICATION_IDENTIFIER)) {
            intent.putExtra(NetworkConstants.EXTRA_APPLICATION_IDENTIFIER,
                    context.getString(R.string.authenticator_identifier));
        }
        // Send the broadcast via LocalBroadcastManager so that it stays within the app process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Strips at most one quote from each end, then turns \" into " and \\ into \. For example,
     * "{\"id\":1}" with its outer quotes becomes {"id":1}, and a lone " becomes "".
     */
    static String replaceExtraCharsFromResponse(String response) {
        if (response.startsWith("\"")) {
            response = response.substring(1);
        }

        if (response.endsWith("\"")) {
            response = response.substring(0, response.length() - 1);
        }
        response= response.replace("\\\"", "\"");
        response= response.replace("\\\\", "\\");
        return response;
    }

}
