/*
 * Shows chat messages as rows in a list with sticky date headers. Each row is a bubble whose
 * layout depends on whether the message came from the student. Inside the bubble goes one view
 * chosen by the file type: an image, audio, video, document or plain text. For file rows, whether
 * the file is already on disk decides between a preview and a download prompt. Sent messages also
 * get a status mark derived from their message id and the recipient's status. Headers are grouped
 * by the date label that getDate produces, and getHeaderId turns that same label into a numeric
 * id.
 */
package com.pelratec.mancosa.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.models.ChatDetailsModel;
import com.pelratec.mancosa.ui.chat.ChattingFragment;
import com.pelratec.mancosa.ui.imageView.MediaUtils;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ChattingAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Only getHeaderView uses this inflater; rows are inflated through other inflater instances in
     * addSentMessage.
     */
    private LayoutInflater inflater = null;
    private final Context context;
    private final ChattingFragment chattingFragment;
    /**
     * The caller's list is stored by reference, not copied, so items the caller adds or removes
     * appear once notifyDataSetChanged is called. getCount, getView, getHeaderId and getHeaderView
     * all index into it.
     */
    private ArrayList<ChatDetailsModel> arrayList;

    public ChattingAdapter(Context mContext, ChattingFragment chattingFragment, ArrayList<ChatDetailsModel> objects) {
        this.context = mContext;
        this.chattingFragment = chattingFragment;
        this.arrayList = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    /**
     * Returns the position itself as a boxed Integer, not the message. Callers that need the
     * ChatDetailsModel use getSelectedObject, which throws IndexOutOfBoundsException for a
     * position outside the list.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ChatDetailsModel getSelectedObject(int pos) {
        return arrayList.get(pos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // On a null model, or if addSentMessage throws, the recycled view is returned unchanged,
        // and it may be null. A row that addSentMessage cannot build is never null.
        ChatDetailsModel selectedObject = arrayList.get(position);
        View rowView;
        if (selectedObject != null) {
            try {
                rowView = addSentMessage(selectedObject, convertView, parent);
            } catch (Exception e) {
                e.printStackTrace();
                rowView = convertView;
            }
        } else {
            rowView = convertView;
        }
        return rowView;
    }

    private class HeaderViewHolder {
        MaterialTextView tvDate;
    }

    /**
     * Builds an outer bubble for the direction, then one inner view chosen by file type. A null
     * file type throws here; the catch at the end then returns the recycled view instead, or an
     * empty view when there is none.
     */
    private View addSentMessage(final ChatDetailsModel chattingModel, View convertView, ViewGroup parent) {
        View convertViewDefault;
        try {
            final String fileType = chattingModel.getFileType();
            // "S" only when the source is "Student", ignoring case; every other source, including
            // unknown ones, renders as a received message.
            String messageType = messageType(chattingModel); // S - Sent R - Received

            // Concatenating with "" turns a null message into the literal text "null" instead of
            // throwing.
            String messageString = "" + chattingModel.getMessage();
            // Either a one-element array (the local path when the file is on disk, otherwise the
            // server URL) for file messages, or null for anything else or when the check throws.
            final String[] urls = getUrl(chattingModel);
            LayoutInflater viewInflaterChatting;
            int inFlaterResource;
            int chattingTextView;
            int drawableID;
            // Only "R" takes the left-hand "other" layouts; the text layout and bubble drawable
            // chosen here are used only by the plain-text branch below.
            if (messageType.equalsIgnoreCase("R")) {
                inFlaterResource = R.layout.chatting_other_layout;
                chattingTextView = R.layout.chatting_text_other;
                drawableID = R.drawable.chat_corners_other;
            } else {
                inFlaterResource = R.layout.chatting_self_layout;
                chattingTextView = R.layout.chatting_text_self;
                drawableID = R.drawable.chat_corners_self;
            }
            viewInflaterChatting = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A new bubble is inflated on every call with a null root, and convertView is ignored
            // on this path, so rows are never recycled and every getView builds a fresh view tree.
            convertViewDefault = LayoutInflater.from(parent.getContext())
                    .inflate(inFlaterResource, null);

            // Whichever inner view the file-type branches build is added into this container at
            // the end, just before the bubble is returned.
            LinearLayout linearChattingView = (LinearLayout) convertViewDefault.findViewById(R.id.linearChattingView);

            View convertView1;
            if (fileType.equalsIgnoreCase("image")) {
                convertView1 = viewInflaterChatting.inflate(
                        R.layout.chatting_images_view, null);

                // With null or empty urls the image layout is still added to the bubble, just with
                // nothing inside it.
                if (urls != null && urls.length > 0) {
                    // More than three entries switch to the grid: the "more images" strip is shown
                    // and setImagesAll fills up to four slots.
                    if (urls.length > 3) {
                        ((LinearLayout) convertView1
                                .findViewById(R.id.linearMoreImagesView))
                                .setVisibility(View.VISIBLE);

                        setImagesAll(
                                (LinearLayout) convertView1
                                        .findViewById(R.id.linearPhoto1),
                                (LinearLayout) convertView1
                                        .findViewById(R.id.linearPhoto2),
                                (LinearLayout) convertView1
                                        .findViewById(R.id.linearPhoto3),
                                (LinearLayout) convertView1
                                        .findViewById(R.id.linearPhoto4), urls);
                    } else {
                        // Single-image path: one list item is inflated, given a timestamp and a
                        // send status, and put into the single-image container.
                        LinearLayout linearSingleImage = (LinearLayout) convertView1.findViewById(R.id.linearSingleImageView);
                        linearSingleImage.setVisibility(View.VISIBLE);
                        String contentType = ContentType.getContentType(urls[0]);

                        View imageView = viewInflaterChatting.inflate(R.layout.chatting_image_list_item, null);
                        ImageView imgPhoto = (ImageView) imageView.findViewById(R.id.imgPhoto);
                        LinearLayout linearMask = (LinearLayout) imageView.findViewById(R.id.linearMask);
                        LinearLayout linearDownload = (LinearLayout) imageView.findViewById(R.id.linearDownload);

                        MaterialTextView tvTimeStamp = (MaterialTextView) imageView.findViewById(R.id.tvTimeStamp);
                        tvTimeStamp.setText(getTime(chattingModel));

                        setSendStatus(chattingModel, imageView);

                        // urls[0] is whatever getUrl picked: the local path when the file exists,
                        // otherwise the server URL, so the viewer receives whichever copy is
                        // available. Failures in viewAttachment are caught so a tap cannot crash
                        // the list.
                        imgPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    chattingFragment.viewAttachment(urls[0], chattingModel);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        // When the file is on disk, the mask is cleared and Glide loads the local
                        // file with a progress placeholder. Otherwise nothing remote is loaded: a
                        // tinted mask, the download control and a static placeholder stand in for
                        // the picture.
                        if (isLocalFileExists(chattingModel)) {
                            linearMask.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                            Glide.with(context).load(chattingModel.getLocalFilePath()).centerCrop().placeholder(R.drawable.chat_media_progress).into(imgPhoto);
                        } else {
                            linearMask.setBackgroundColor(ContextCompat.getColor(context, R.color.download_mask_color));
                            linearDownload.setVisibility(View.VISIBLE);
                            imgPhoto.setBackgroundResource(R.drawable.chat_image_placeholder);
                        }
                        linearSingleImage.addView(imageView);
                    }
                }
            } else if (fileType.equalsIgnoreCase("audio")) {
                convertView1 = viewInflaterChatting.inflate(R.layout.chatting_audios_view, null);
                LinearLayout linearDownload = (LinearLayout) convertView1.findViewById(R.id.linearDownload);
                ImageView imgPlayOrPause = (ImageView) convertView1.findViewById(R.id.imgPlayOrPause);
                MaterialTextView tvDuration = (MaterialTextView) convertView1.findViewById(R.id.tvDuration);
                MaterialTextView tvTimeStamp = (MaterialTextView) convertView1.findViewById(R.id.tvTimeStamp);
                tvTimeStamp.setText(getTime(chattingModel));

                // Only a downloaded file shows the play button and an "Audio_"-prefixed name;
                // otherwise the download control shows and the label is blanked.
                if (isLocalFileExists(chattingModel)) {
                    linearDownload.setVisibility(View.GONE);
                    imgPlayOrPause.setVisibility(View.VISIBLE);
                    tvDuration.setText("Audio_" + chattingModel.getFileOriginalName());
                } else {
                    linearDownload.setVisibility(View.VISIBLE);
                    imgPlayOrPause.setVisibility(View.GONE);
                    tvDuration.setText("");
                }
                convertView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            } else if (fileType.equalsIgnoreCase("video")) {
                convertView1 = viewInflaterChatting.inflate(
                        R.layout.chatting_videos_view, null);

                ImageView imgPhoto = (ImageView) convertView1.findViewById(R.id.imgPhoto);
                ImageView imgPlayVideo = (ImageView) convertView1.findViewById(R.id.imgPlayVideo);
                LinearLayout linearMask = (LinearLayout) convertView1.findViewById(R.id.linearMask);
                LinearLayout linearDownload = (LinearLayout) convertView1.findViewById(R.id.linearDownload);

                // Same rule as single images: a local file gets a Glide thumbnail and a play
                // overlay, while a missing file gets a download mask and the video placeholder,
                // with the play overlay hidden.
                if (isLocalFileExists(chattingModel)) {
                    linearMask.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    imgPlayVideo.setVisibility(View.VISIBLE);
                    linearDownload.setVisibility(View.GONE);
                    Glide.with(context).load(chattingModel.getLocalFilePath()).centerCrop().placeholder(R.drawable.chat_media_progress).into(imgPhoto);
                } else {
                    linearMask.setBackgroundColor(ContextCompat.getColor(context, R.color.download_mask_color));
                    linearDownload.setVisibility(View.VISIBLE);
                    imgPlayVideo.setVisibility(View.GONE);
                    imgPhoto.setBackgroundResource(R.drawable.chat_video_placeholder);
                }
                MaterialTextView tvTimeStamp = (MaterialTextView) convertView1.findViewById(R.id.tvTimeStamp);
                tvTimeStamp.setText(getTime(chattingModel));

                convertView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            } else if (fileType.equalsIgnoreCase("pdf")
                    || fileType.equalsIgnoreCase("txt")
                    || fileType.equalsIgnoreCase("doc")
                    || fileType.equalsIgnoreCase("ppt")
                    || fileType.equalsIgnoreCase("xls")
            ) {
                convertView1 = viewInflaterChatting.inflate(
                        R.layout.chatting_documents_view, null);
                ImageView imgDocumentType = (ImageView) convertView1.findViewById(R.id.imgDocumentType);
                LinearLayout linearDownload = (LinearLayout) convertView1.findViewById(R.id.linearDownload);
                // The icon is a drawable resource picked by file type, not the document itself.
                // Picasso loads it with both memory and network caching off, cropped to 300x300.
                int drawableId = MediaUtils.getDefaultFileBitmap(fileType);

                Picasso.get().load(drawableId).centerCrop().resize(300, 300).placeholder(R.drawable.chat_media_progress).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(imgDocumentType, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });

                // The download control is hidden exactly when isLocalFileExists holds, so it
                // reappears if the local copy is deleted or empty.
                if (isLocalFileExists(chattingModel)) {
                    linearDownload.setVisibility(View.GONE);
                } else {
                    linearDownload.setVisibility(View.VISIBLE);
                }
                MaterialTextView tvFileName = (MaterialTextView) convertView1.findViewById(R.id.tvFileName);
                tvFileName.setText("Report_" + chattingModel.getFileOriginalName());

                MaterialTextView tvTimeStamp = (MaterialTextView) convertView1.findViewById(R.id.tvTimeStamp);
                tvTimeStamp.setText(getTime(chattingModel));

                MaterialTextView tvFileType = (MaterialTextView) convertView1.findViewById(R.id.tvFileType);
                tvFileType.setText(fileType);
                // Single images, documents and text call setSendStatus; audio and video rows never
                // do, so their status views keep the layout's defaults.
                setSendStatus(chattingModel, convertView1);
                convertView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            chattingFragment.viewAttachment(urls[0], chattingModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Any file type not matched above, including an empty string, falls through to a
                // plain-text bubble.
                convertView1 = viewInflaterChatting.inflate(
                        chattingTextView, null);
                LinearLayout linearBackground = (LinearLayout) convertView1.findViewById(R.id.linearBackground);
                // drawableID was chosen by direction above, so sent and received text bubbles get
                // different corner shapes.
                linearBackground.setBackgroundResource(drawableID);

                MaterialTextView tvMessage = (MaterialTextView) convertView1.findViewById(R.id.tvMessage);
                setSendStatus(chattingModel, convertView1);


                tvMessage.setText("" + messageString);
                MaterialTextView tvTimeStamp = (MaterialTextView) convertView1.findViewById(R.id.tvTimeStamp);
                tvTimeStamp.setText(getTime(chattingModel));
            }
            linearChattingView.addView(convertView1);
            return convertViewDefault;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building the row yields the recycled view, or a bare empty View
            // when there is none, so getView never receives null from here.
            convertViewDefault = convertView != null ? convertView : new View(parent.getContext());
        }
        return convertViewDefault;

    }

    /**
     * True only for a path that is non-null, not blank, not the literal text "null" in any case,
     * and names an existing file of non-zero length. For example, "NULL" gives false, and so does
     * a path to a zero-byte file left by an interrupted download.
     */
    private boolean isLocalFileExists(ChatDetailsModel item) {
        boolean status = false;
        String localFilePath = item.getLocalFilePath();
        if (localFilePath != null && localFilePath.trim().length() > 0 && !localFilePath.trim().equalsIgnoreCase("null")) {
            File file = new File(localFilePath);
            if (file.exists() && file.length() > 0) {
                status = true;
            }
        }
        return status;
    }

    /**
     * Received messages are left untouched. For sent ones, the message id decides the state: 0
     * means pending and shows the spinner, a negative id shows the error icon, and a positive id
     * shows the double tick. Any exception, such as a view lacking these ids, is swallowed.
     */
    private void setSendStatus(ChatDetailsModel chattingModel, View view) {
        try {
            String messageType = messageType(chattingModel); // S - Sent R - Received

            if (!messageType.equalsIgnoreCase("R")) {
                int chatMessageId = NumberUtil.convertToint(chattingModel.getChatMessageId(), 0);
                ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
                ImageView imgStatus = (ImageView) view.findViewById(R.id.imgStatus);

                // Both indicators are reset before branching, so each case below only has to flip
                // what differs from the "tick visible" default.
                progress.setVisibility(View.GONE);
                imgStatus.setVisibility(View.VISIBLE);

                if (chatMessageId == 0) {
                    progress.setVisibility(View.VISIBLE);
                    imgStatus.setVisibility(View.GONE);
                } else {
                    if (chatMessageId < 0) {
                        imgStatus.setImageResource(R.mipmap.custom_error_icon);
                    } else {
                        // Both outcomes show the same icon and differ only in tint: green unless
                        // the recipient status is "true" or "1", then blue. A null status throws
                        // here and is caught, leaving the icon visible with the layout's default
                        // image.
                        if (!chattingModel.getToUserMessageStatus().equalsIgnoreCase("true") && !chattingModel.getToUserMessageStatus().equalsIgnoreCase("1")) {
                            imgStatus.setImageResource(R.mipmap.ic_action_send_all);
                            ImageViewCompat.setImageTintList(imgStatus, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green3)));
                        } else {
                            imgStatus.setImageResource(R.mipmap.ic_action_send_all);
                            ImageViewCompat.setImageTintList(imgStatus, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue)));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the four grid slots in order: slots 1 to 3 get urls[0] to urls[2], and slot 4 gets
     * urls[3]. Each slot is inflated and filled independently, and an exception stops the
     * remaining slots without affecting the row.
     */
    private void setImagesAll(LinearLayout linearPhoto1, LinearLayout linearPhoto2, LinearLayout linearPhoto3, LinearLayout linearPhoto4, String[] urls) {
        try {
            LayoutInflater viewInflaterChatting = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (urls.length > 0) {
                String contentType = ContentType.getContentType(urls[0]);

                View imageView = viewInflaterChatting.inflate(
                        R.layout.chatting_image_list_item, null);
                ImageView imgPhoto = (ImageView) imageView
                        .findViewById(R.id.imgPhoto);
                MediaUtils.loadBitmap(imgPhoto, urls[0], contentType, 0L, null);
                linearPhoto1.addView(imageView);
            }
            if (urls.length > 1) {
                String contentType = ContentType.getContentType(urls[1]);

                View imageView = viewInflaterChatting.inflate(
                        R.layout.chatting_image_list_item, null);
                ImageView imgPhoto = (ImageView) imageView
                        .findViewById(R.id.imgPhoto);
                MediaUtils.loadBitmap(imgPhoto, urls[1], contentType, 0L, null);
                linearPhoto2.addView(imageView);
            }
            if (urls.length > 2) {
                String contentType = ContentType.getContentType(urls[2]);

                View imageView = viewInflaterChatting.inflate(
                        R.layout.chatting_image_list_item, null);
                ImageView imgPhoto = (ImageView) imageView
                        .findViewById(R.id.imgPhoto);
                MediaUtils.loadBitmap(imgPhoto, urls[2], contentType, 0L, null);
                linearPhoto3.addView(imageView);
            }
            // With more than four URLs, the fourth slot uses the overlay layout and shows how many
            // images it stands for. For example, 6 URLs display "3", covering urls[3] to urls[5].
            if (urls.length > 4) {
                String contentType = ContentType.getContentType(urls[3]);

                View imageView = viewInflaterChatting.inflate(
                        R.layout.chatting_image_list_item_all, null);
                ImageView imgPhoto = (ImageView) imageView
                        .findViewById(R.id.imgPhoto);
                MaterialTextView tvImagesCount = (MaterialTextView) imageView
                        .findViewById(R.id.tvImagesCount);
                MediaUtils.loadBitmap(imgPhoto, urls[3], contentType, 0L, null);
                tvImagesCount.setText("" + (urls.length - 3));
                linearPhoto4.addView(imageView);
            } else if (urls.length > 3) {
                String contentType = ContentType.getContentType(urls[3]);

                View imageView = viewInflaterChatting.inflate(
                        R.layout.chatting_image_list_item, null);
                ImageView imgPhoto = (ImageView) imageView
                        .findViewById(R.id.imgPhoto);
                MediaUtils.loadBitmap(imgPhoto, urls[3], contentType, 0L, null);
                linearPhoto4.addView(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the view-holder pattern: the date text view is looked up once and stored in the tag,
     * and recycled headers reuse it.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        try {
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.chatting_date_view, parent, false);
                holder.tvDate = (MaterialTextView) convertView.findViewById(R.id.tvDate);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            // The date lookup has its own try, so a failure leaves whatever text a recycled header
            // already showed while still making it visible.
            try {
                String date = getDate(arrayList.get(position));
                holder.tvDate.setText(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tvDate.setVisibility(View.VISIBLE);
            // The header is drawn slightly translucent, at alpha 0.9, over the rows that scroll
            // beneath it.
            convertView.setAlpha(0.9f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // the header id is built from the date label's characters in order, so items on the same date share a header
        long headerId = 0;
        try {
            String date = getDate(arrayList.get(position));
            // An empty label gives id 0. A null label throws at isEmpty and is caught, also giving
            // 0, so every message whose date cannot be labelled shares one header group.
            if (date.isEmpty()) return headerId;

            // Long arithmetic wraps silently on long labels, so the value serves only as a
            // grouping key; equal labels always give equal ids.
            char[] chars = date.toCharArray();

            for (char aChar : chars) {
                // Example: "AB" gives 31 * 65 + 66 = 2081, and "BA" gives 31 * 66 + 65 = 2111.
                headerId = 31 * headerId + aChar;
            }
        } catch (Exception e) {
        }

        return headerId;
    }


    /**
     * Any source other than "Student" counts as received. A null source throws
     * NullPointerException, which the callers in this class catch.
     */
    public String messageType(ChatDetailsModel selectedObject) {
        String messageType = "R";

        String sourceFrom = selectedObject.getMessaeSourceFrom();
        if (sourceFrom.equalsIgnoreCase("Student")) {
            messageType = "S";
        }
        return messageType;
    }

    public String[] getUrl(ChatDetailsModel chattingModel) {
        try {
            // A message counts as a file when its content type is "File" or its file type is one
            // of the listed media or document kinds. A null content type throws here and the
            // method returns null.
            if (chattingModel.getMessageContentType().equalsIgnoreCase("File") || chattingModel.getFileType().equalsIgnoreCase("image")
                    || chattingModel.getFileType().equalsIgnoreCase("audio") || chattingModel.getFileType().equalsIgnoreCase("video")
                    || chattingModel.getFileType().equalsIgnoreCase("txt") || chattingModel.getFileType().equalsIgnoreCase("doc")
                    || chattingModel.getFileType().equalsIgnoreCase("ppt") || chattingModel.getFileType().equalsIgnoreCase("xls")
                    || chattingModel.getFileType().equalsIgnoreCase("pdf")) {

                if (isLocalFileExists(chattingModel)) {
                    return new String[]{chattingModel.getLocalFilePath()};
                } else {
                    return new String[]{chattingModel.getServerFileUrl()};
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The same label text feeds both the header text and getHeaderId, so the grouping matches
     * exactly what each header displays.
     */
    public String getDate(ChatDetailsModel selectedObject) {
        return DateUtils.getLabelDate(selectedObject.getCreatedOn(), true);
    }

    /**
     * Supplies the timestamp shown on every kind of row.
     */
    public String getTime(ChatDetailsModel selectedObject) {
        return DateUtils.getLabelTime(selectedObject.getCreatedOn());
    }
}
