/*
 * Shows the activity_chatting layout and forwards media file paths to the fragment tagged
 * chatting_fragment.
 */
package com.pelratec.mancosa.ui.chat;

import android.os.Bundle;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;

public class ChattingActivity extends MainActivityMancosa {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatting);
    }

    @Override
    public void onBackPressed() {
        try {
            // Finishes with RESULT_OK instead of calling super, so a caller that started this
            // screen for a result gets OK on back.
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addMediaFile(String path, String type) {
        try {
            ChattingFragment chattingFragment = (ChattingFragment) getSupportFragmentManager().findFragmentByTag("chatting_fragment");
            // The path is dropped when the fragment is missing or not visible; the type argument
            // is not forwarded.
            if (chattingFragment != null && chattingFragment.isVisible()) {
                chattingFragment.addMediaFile(path, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
