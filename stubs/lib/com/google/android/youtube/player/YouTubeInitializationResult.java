// Stand-in for the YouTube Android Player API (YouTubeInitializationResult), which was never
// published to a registry. Only the value YouTubeThumbnailView reports for a missing key.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    DEVELOPER_KEY_INVALID
}
