/*
 * Plays the video named by the "path" intent extra in a VideoView with standard media controls,
 * starting at once; the up button and the back key both finish the activity with RESULT_OK.
 */
package com.pelratec.mancosa.ui.imageView;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelratec.mancosa.R;

public class VideoPlayer extends AppCompatActivity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);
        try {
            // A missing action bar throws here, and the catch then skips all setup below, so
            // nothing plays.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            String path = getIntent().getStringExtra("path");
            videoView = (VideoView) findViewById(R.id.videoview);
            MediaController mediaController = new MediaController(this);
            // Anchoring places the control bar over the video view.
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            Uri video = Uri.parse(path);
            videoView.setVideoURI(video);
            videoView.requestFocus();
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    setResult(RESULT_OK);
                    this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        // True is returned for every item, so no menu selection reaches the superclass.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            switch (keyCode) {
                // Only the back key is handled here; every other key goes to the default handling.
                case KeyEvent.KEYCODE_BACK:
                    setResult(RESULT_OK);
                    this.finish();
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
