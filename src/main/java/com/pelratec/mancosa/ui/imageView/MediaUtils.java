/*
 * Shows media thumbnails for messages and maps a content type to an icon or a server category.
 * loadBitmap posts its work to the main thread, sets a delivery tick on an optional status view,
 * then loads either the image itself (from a URL or a local file) or a type icon chosen by
 * getDefaultFileBitmap, each as a 300x300 center crop without memory or network caching.
 * getContentTypeServerCode does not take part in loading and folds every non-media type into
 * "doc". All methods are static and keep no state.
 */
package com.pelratec.mancosa.ui.imageView;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public class MediaUtils {
    public static void loadBitmap(final ImageView imageView, final String filePath, final String contentType, final long serverMessageId, final ImageView imgViewStatus) {
        try {

            // A handler on the main looper lets callers invoke loadBitmap from any thread; the
            // ImageView changes run later on the UI thread, so the method returns before anything
            // is shown.
            Handler handler =
                    new Handler(Looper.getMainLooper());

            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (imgViewStatus != null) {
                            // Any positive server id shows the double tick; zero or a negative id
                            // shows the single tick.
                            if (serverMessageId > 0)
                                imgViewStatus.setImageResource(R.drawable.media_double_tick);
                            else
                                imgViewStatus.setImageResource(R.drawable.media_single_tick);
                        }
                        if (ContentType.isImageType(contentType)) {
                            // The check ignores case and also matches "https"; any other path,
                            // including a relative one, is read as a local file. A null filePath
                            // throws here and is caught below, leaving the view unchanged.
                            if (filePath.toLowerCase().startsWith("http")) {
                                // Both caches are skipped, so each call fetches and decodes again;
                                // the placeholder shows until the load completes, and the empty
                                // callbacks ignore both success and failure.
                                Picasso.get().load(filePath).centerCrop()
                                        .resize(300, 300)
                                        .placeholder(R.drawable.media_progress)
                                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                        .into(imageView, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError(Exception e) {

                                            }
                                        });
                            } else {
                                File file = new File(filePath);
                                Picasso.get().load(file).centerCrop()
                                        .resize(300, 300)
                                        .placeholder(R.drawable.media_progress)
                                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                        .into(imageView, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError(Exception e) {

                                            }
                                        });
                            }

                        } else {
                            // Non-image content shows a bundled type icon instead of a preview of
                            // the file.
                            int defaultResource = getDefaultFileBitmap(contentType);
                            Picasso.get().load(defaultResource).centerCrop()
                                    .resize(300, 300)
                                    .placeholder(R.drawable.media_progress)
                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .networkPolicy(NetworkPolicy.NO_CACHE)
                                    .into(imageView, new com.squareup.picasso.Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError(Exception e) {

                                        }
                                    });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static int getDefaultFileBitmap(String contentType) {
        try {
            // The first matching predicate wins, so this order decides the icon when a type passes
            // more than one check; unmatched types and exceptions both end at the text icon.
            if (ContentType.isTextType(contentType))
                return R.drawable.doc_txt;
            else if (ContentType.isZipType(contentType))
                return R.drawable.doc_zip;
            else if (ContentType.isPPtDocType(contentType))
                return R.drawable.doc_ppt;
            else if (ContentType.isXlsType(contentType))
                return R.drawable.doc_excel;
            else if (ContentType.isAudioType(contentType))
                return R.drawable.doc_audio;
            else if (ContentType.isVideoType(contentType))
                return R.drawable.doc_video;
            else if (ContentType.isPdfType(contentType))
                return R.drawable.doc_pdf;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.drawable.doc_txt;
    }
    public static String getContentTypeServerCode(String contentType) {
        try {
            // Audio, video, image and pdf get their own codes; text, zip, presentation and
            // spreadsheet types, unmatched types and exceptions all yield "doc". Example: a pdf
            // type returns "pdf", an unknown type returns "doc".
            if (ContentType.isAudioType(contentType))
                return "audio";
            else if (ContentType.isVideoType(contentType))
                return "video";
            else if (ContentType.isImageType(contentType))
                return "image";
            else if (ContentType.isPdfType(contentType))
                return "pdf";
            else if (ContentType.isTextType(contentType))
                return "doc";
            else if (ContentType.isZipType(contentType))
                return "doc";
            else if (ContentType.isPPtDocType(contentType))
                return "doc";
            else if (ContentType.isXlsType(contentType))
                return "doc";
        } catch (Exception e) {
            e.printStackTrace();
            return "doc";
        }

        return "doc";
    }
}
