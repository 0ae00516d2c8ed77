package com.pelratec.mancosa.ui.imageView;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.MediaModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Plays the audio files of the "arrayList" extra (MediaModel entries, played from their local file
 * path), starting at "songIndex". With "playall" the next file starts when one ends. Play/pause,
 * previous, next and a seek bar with the elapsed and total time.
 */
public class AudioPlayerActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {
    private ArrayList<MediaModel> songsList = new ArrayList<>();
    private int currentSongIndex = 0;
    private boolean playAll = false;

    private MediaPlayer mediaPlayer;
    private ImageButton btnPlay, btnNext, btnPrevious;
    private SeekBar seekBar;
    private TextView tvSongTitle, tvCurrentDuration, tvTotalDuration;
    private final Utilities utils = new Utilities();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Moves the seek bar and the elapsed time every 100 ms while a file plays.
     */
    private final Runnable updateTimeTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (mediaPlayer != null) {
                    long totalDuration = mediaPlayer.getDuration();
                    long currentDuration = mediaPlayer.getCurrentPosition();
                    tvTotalDuration.setText(utils.milliSecondsToTimer(totalDuration));
                    tvCurrentDuration.setText(utils.milliSecondsToTimer(currentDuration));
                    seekBar.setProgress(utils.getProgressPercentage(currentDuration, totalDuration));
                    if (mediaPlayer.isPlaying()) {
                        handler.postDelayed(this, 100);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_player);
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            btnPlay = findViewById(R.id.btnPlay);
            btnNext = findViewById(R.id.btnNext);
            btnPrevious = findViewById(R.id.btnPrevious);
            seekBar = findViewById(R.id.seekBar);
            tvSongTitle = findViewById(R.id.tvSongTitle);
            tvCurrentDuration = findViewById(R.id.tvCurrentDuration);
            tvTotalDuration = findViewById(R.id.tvTotalDuration);
            seekBar.setMax(100);
            seekBar.setOnSeekBarChangeListener(this);

            Object list = getIntent().getSerializableExtra("arrayList");
            if (list instanceof ArrayList) {
                songsList = (ArrayList<MediaModel>) list;
            }
            playAll = getIntent().getBooleanExtra("playall", false);
            currentSongIndex = getIntent().getIntExtra("songIndex", 0);

            btnPlay.setOnClickListener(v -> {
                if (mediaPlayer == null) {
                    playSong(currentSongIndex);
                } else if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    btnPlay.setImageResource(android.R.drawable.ic_media_play);
                } else {
                    mediaPlayer.start();
                    btnPlay.setImageResource(android.R.drawable.ic_media_pause);
                    handler.post(updateTimeTask);
                }
            });
            btnNext.setOnClickListener(v -> {
                if (currentSongIndex < songsList.size() - 1) {
                    playSong(currentSongIndex + 1);
                }
            });
            btnPrevious.setOnClickListener(v -> {
                if (currentSongIndex > 0) {
                    playSong(currentSongIndex - 1);
                }
            });

            if (currentSongIndex >= 0 && currentSongIndex < songsList.size()) {
                playSong(currentSongIndex);
            } else {
                Toast.makeText(this, "No audio to play", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playSong(int index) {
        try {
            currentSongIndex = index;
            String path = songsList.get(index).getLocalFilePath();
            tvSongTitle.setText(path == null ? "" : new File(path).getName());
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
            btnPlay.setImageResource(android.R.drawable.ic_media_pause);
            seekBar.setProgress(0);
            handler.post(updateTimeTask);
        } catch (Exception e) {
            e.printStackTrace();
            // A file that can't be played leaves no player, so Play tries it again.
            releasePlayer();
            btnPlay.setImageResource(android.R.drawable.ic_media_play);
            Toast.makeText(this, "Unable to play this file", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(updateTimeTask);
        btnPlay.setImageResource(android.R.drawable.ic_media_play);
        if (playAll && currentSongIndex < songsList.size() - 1) {
            playSong(currentSongIndex + 1);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(updateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mediaPlayer != null) {
            int position = utils.progressToTimer(seekBar.getProgress(), mediaPlayer.getDuration());
            mediaPlayer.seekTo(position);
            handler.post(updateTimeTask);
        }
    }

    private void releasePlayer() {
        handler.removeCallbacks(updateTimeTask);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
