// Stand-in for the YouTube Android Player API (YouTubeThumbnailLoader), which was never published
// to a registry. Holds only what NewsAdapterNew uses. No network and no picture: once both a video
// id and a listener are set, the listener hears onThumbnailLoaded for a non-empty id and
// onThumbnailError otherwise.
package com.google.android.youtube.player;

public class YouTubeThumbnailLoader {

    private final YouTubeThumbnailView view;
    private String videoId;
    private OnThumbnailLoadedListener listener;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setVideo(String videoId) {
        this.videoId = videoId;
        report();
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
        report();
    }

    private void report() {
        if (listener == null || videoId == null) {
            return;
        }
        if (videoId.trim().isEmpty()) {
            listener.onThumbnailError(view, ErrorReason.NOT_PLAYABLE);
        } else {
            listener.onThumbnailLoaded(view, videoId);
        }
    }

    public enum ErrorReason {
        NOT_PLAYABLE
    }

    public interface OnThumbnailLoadedListener {

        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }
}
