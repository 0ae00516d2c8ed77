/*
 * Shows a single YouTube video in a fragment: onCreateView inflates the layout, reads the video ID
 * from the "data" argument, finds the player view and passes the ID to initYouTubePlayerView. That
 * method ties the player to the view lifecycle and starts or cues the video once the player
 * reports ready.
 */
package com.pelratec.mancosa.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelratec.mancosa.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YoutubeFragment extends Fragment {

    private YouTubePlayerView youTubePlayerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.news_youtube_fragment_view, container, false);

        // Arguments holding a "data" string must be set before the fragment is shown; without any
        // arguments, getArguments returns null and this line throws.
        final String videoId = this.getArguments().getString("data");

        youTubePlayerView = (YouTubePlayerView) view.findViewById(R.id.youtubePlayerView);
        initYouTubePlayerView(videoId);
        return view;
    }

    private void initYouTubePlayerView(final String videoId) {
        try {
            // Registering the player view as a lifecycle observer lets it follow the lifecycle of
            // the fragment's view.
            getViewLifecycleOwner().getLifecycle().addObserver(youTubePlayerView);
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // Plays the video if the fragment's lifecycle is resumed and only cues it
                    // otherwise, starting at 0 seconds.
                    YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, getLifecycle(), videoId, 0f);
                }
            });
        }catch (Exception e){
            // Any failure in this setup is printed and swallowed, so the view is still returned
            // without a video loaded.
            e.printStackTrace();
        }
    }

}
