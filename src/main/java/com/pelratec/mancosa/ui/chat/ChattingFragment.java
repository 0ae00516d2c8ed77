/*
 * Shows and sends the chat between the signed-in student and one staff user within one department,
 * backed by a local chat store and a remote web service. On creation it reads the staff and
 * department ids from the host activity's intent, loads stored messages into a sticky-header list,
 * starts a server sync and reports unread incoming messages as read. Outgoing text or one
 * attachment becomes a model that is saved locally and then handed to the web service. Results
 * arrive later through update(), which receives them because the fragment registers itself as an
 * observer on the host activity. A handler repeats the sync every delayTime milliseconds while the
 * fragment is resumed and pauses it during attachment downloads. The chatIds map is shared by
 * loading, merging and result filtering to tell new, changed and unchanged messages apart.
 */
package com.pelratec.mancosa.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.MimeTypeMap;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.database.ChatDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.ChatDetailsModel;
import com.pelratec.mancosa.models.MediaModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.adapters.ChattingAdapter;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.imageView.AudioPlayerActivity;
import com.pelratec.mancosa.ui.imageView.ImageGalleryActivity;
import com.pelratec.mancosa.ui.imageView.MediaGalleryUtils;
import com.pelratec.mancosa.ui.imageView.MediaUtils;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Observer lets the host activity push web service results into update(); the fragment only works
 * when hosted by MainActivityMancosa.
 */
public class ChattingFragment extends Fragment implements Observer {

    private View rootView;
    private Context context;
    private MainActivityMancosa mainActivity;
    private ImageView imgBack, imgVideoCall, imgAudioCall, imgAttach, imgSend;
    private EditText etChatView;
    /**
     * fab is a jump-to-bottom button that listViewPosition shows whenever the last row is not
     * fully visible; userFab is hidden in setUI and not used again here.
     */
    FloatingActionButton fab, userFab;
    private StickyListHeadersListView lvChatting;
    private ChattingAdapter chattingAdapter;

    /**
     * The same list instance is handed to ChattingAdapter, so every load or merge mutates it in
     * place and then notifies the adapter; assigning a new list would leave the adapter showing
     * the old one.
     */
    private ArrayList<ChatDetailsModel> arrayList = new ArrayList<>();
    private LinearLayout layoutChatView;
    private MaterialTextView tvDoctorName, tvSpeciality;
    private String misUserId, studentId, departmentId;
    private View imageViewInflated;
    private ImageView imageView;
    /**
     * Pending attachments keyed by file path, with the value telling whether the file is shared;
     * the send button reads only index 0, and sendMessage clears the whole map afterwards.
     */
    private SimpleArrayMap<String, Boolean> attachmentsMap = new SimpleArrayMap<>();
    /**
     * Maps each local message id to its updatedOn string; it mirrors arrayList and decides whether
     * an incoming message is new, changed or already shown.
     */
    private SimpleArrayMap<String, String> chatIds = new SimpleArrayMap<>();
    /**
     * Sync interval in milliseconds: 20000 at start, lowered once to 10000 by the first send, and
     * never raised again in this class.
     */
    private int delayTime = 20000;
    private UserProfileModel userProfileModel = null;
    /**
     * Binds to the looper of the thread that constructs the fragment; every sync post goes through
     * this one handler so removeCallbacks can cancel the pending run.
     */
    private Handler mHandler = new Handler();
    /**
     * Shown while an attachment downloads and closed either in update() when the DownloadChatMedia
     * result arrives or in the catch block of downloadFile.
     */
    ProgressBarHandler mProgressBarHandler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_chatting, container, false);

        // The host activity doubles as the context; if the fragment is not attached, nothing is
        // initialised and an empty inflated view is returned.
        context = getActivity();
        try {
            if (context != null) {
                if (getActivity() instanceof MainActivityMancosa) {
                    mainActivity = (MainActivityMancosa) context;
                    Intent intent = getActivity().getIntent();
                    misUserId = intent.getStringExtra("misUserId");
                    departmentId = intent.getStringExtra("toDepartmentId");
                    MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                    // studentId stays null when no stored profile exists, and the later store
                    // queries then run with a null student id.
                    userProfileModel = mancosaUserDetails.getProfileData();
                    if (userProfileModel != null)
                        studentId = userProfileModel.getStudentId();

                    // Order matters: getUserData may swap in the profile from
                    // UserProfileDataStore, setUI needs studentId and departmentId to load stored
                    // messages, and syncData needs the profile's credentials.
                    getUserData();
                    setUI();
                    syncData();

                    ChatDetailsDataStore chatDetailsDataStore = new ChatDetailsDataStore();
                    // Unread messages for this student and staff user come from the local store;
                    // the fourth argument is passed as the literal "MISUser".
                    ArrayList<ChatDetailsModel> list = chatDetailsDataStore.getUnreadData(context, studentId, misUserId, "MISUser");

                    // These are reported as read right away, so opening the chat counts as viewing
                    // them.
                    sendReadStatusToServer(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /*
     * Initialize UI
     * */
    private void setUI() {
        // Looks up all views, hides the call and scroll buttons, binds the adapter, loads stored
        // chats and wires the listeners; any failure is caught, which can leave later views
        // unwired.
        try {
            imgBack = rootView.findViewById(R.id.imgBack);
            lvChatting = rootView.findViewById(R.id.lvChatting);
            imgVideoCall = rootView.findViewById(R.id.imgVideoCall);
            imgAudioCall = rootView.findViewById(R.id.imgAudioCall);
            etChatView = rootView.findViewById(R.id.etChatView);
            imgAttach = rootView.findViewById(R.id.imgAttach);
            imgSend = rootView.findViewById(R.id.imgSend);
            layoutChatView = rootView.findViewById(R.id.layoutChatView);

            tvDoctorName = rootView.findViewById(R.id.tvDoctorName);
            tvSpeciality = rootView.findViewById(R.id.tvSpeciality);
            fab = rootView.findViewById(R.id.fab);
            userFab = rootView.findViewById(R.id.userFab);

            // The call icons and userFab stay hidden throughout; fab comes back only through
            // listViewPosition.
            fab.setVisibility(View.GONE);
            userFab.setVisibility(View.GONE);
            imgVideoCall.setVisibility(View.GONE);
            imgAudioCall.setVisibility(View.GONE);

            tvDoctorName.setText("");
            tvSpeciality.setText("");

            if (arrayList != null) {
                chattingAdapter = new ChattingAdapter(context, this, arrayList);
                lvChatting.setAdapter(chattingAdapter);

                // Must run after setAdapter, because setChattingData notifies chattingAdapter and
                // scrolls lvChatting.
                setChattingData();
            }

            layoutChatView.setVisibility(View.VISIBLE);
            /*
             * Set click listener to return to previous activity
             * */
            onBackActivity(imgBack);

            imgAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        invokePicturesMenu(imgAttach);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            imgSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The first send shortens the sync interval from 20 s to 10 s and restarts
                        // the timer so a reply arrives sooner; since delayTime is never raised
                        // again, this branch runs once. removeCallbacks before postDelayed keeps
                        // only one sync chain alive.
                        if (delayTime > 10000) {
                            delayTime = 10000;
                            mHandler.removeCallbacks(mUpdateTimeTask);
                            mHandler.postDelayed(mUpdateTimeTask, delayTime);
                        }

                        String textMessage = etChatView.getText().toString();
                        String filePath = "";
                        boolean isSharedFile = false;
                        // Only the first pending attachment goes out with the text; for example
                        // one attached image gives its path and shared flag, while no attachment
                        // leaves an empty path and sends plain text.
                        int mediaCount = attachmentsMap.size();
                        if (mediaCount > 0) {
                            filePath = attachmentsMap.keyAt(0);
                            isSharedFile = attachmentsMap.valueAt(0);
                        }

                        // sendMessage itself ignores a send with blank text and no file, but still
                        // clears the input box and attachments.
                        sendMessage(textMessage, filePath, isSharedFile);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Scrolls to the newest message and hides the button at once, without
                        // waiting for the scroll listener to re-evaluate.
                        setSelectionFromTop();
                        fab.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Both scroll callbacks recompute fab visibility, so it reacts to flings as well as to
            // state changes.
            lvChatting.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                    listViewPosition();
                }

                @Override
                public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                    listViewPosition();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back finishes the whole host activity with RESULT_OK rather than popping this fragment.
     */
    private void onBackActivity(final View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }

    /**
     * Starts a server fetch of this student's chats when online; results come back through
     * update() with mode studentchat, and offline ticks are skipped until the next timer run.
     */
    private void syncData() {
        try {
            if (MainApplication.isInternetOn()) {
                // Registering before the request ensures the fragment is an observer by the time
                // the result is delivered.
                mainActivity.addObserver(this);
                String username = userProfileModel.getUserName();
                String password = userProfileModel.getPassword();

                mainActivity.getUserChatData(username, password, "studentchat", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the periodic sync chain; each run of mUpdateTimeTask re-posts itself.
        mHandler.postDelayed(mUpdateTimeTask, delayTime);
    }

    // Stop the periodic sync
    @Override
    public void onPause() {
        // Cancelling the pending run stops the chain while paused, and onResume starts it again.
        super.onPause();
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * Syncs first, then re-posts with the current delayTime, so a change to the interval takes
     * effect from the next post; syncData catches its own errors, so the chain keeps going.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            try {
                syncData();
                mHandler.postDelayed(this, delayTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /*
     * Handle listview position
     * */
    public void listViewPosition() {
        // The fab is shown by default and hidden only when the last adapter row is visible and its
        // bottom edge fits inside the list.
        try {
            //for logic of scroll to bottom
            fab.setVisibility(View.VISIBLE);
            // For example, with 30 rows the last visible position must be 29; a bottom edge of
            // 1200 px in a 1250 px list hides the fab, while 1300 px means the row is cut off and
            // the fab stays.
            if (lvChatting.getLastVisiblePosition() == lvChatting.getAdapter().getCount() - 1 && lvChatting.getChildAt(lvChatting.getChildCount() - 1).getBottom() <= lvChatting.getHeight()) {
                fab.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Load stored chat data and display it in the chat view
     * */
    private void setChattingData() {
        // Full reload from the local store for this student and department, which replaces the
        // list and rebuilds chatIds so both describe the same messages; the staff id is not part
        // of this query.
        try {
            if (arrayList != null) {

                ChatDetailsDataStore chatDetailsDataStore = new ChatDetailsDataStore();
                ArrayList<ChatDetailsModel> data = chatDetailsDataStore.getDataFromStudentDepartmentId(context, studentId, departmentId);

                // Both are cleared together so no stale id survives that would make a later
                // message look like an update.
                arrayList.clear();
                chatIds.clear();

                if (data != null && data.size() > 0) {
                    arrayList.addAll(data);
                    for (ChatDetailsModel model : arrayList) {
                        chatIds.put(model.getLocalMessageId(), model.getUpdatedOn());
                    }
                }

                chattingAdapter.notifyDataSetChanged();
                chattingAdapter.notifyDataSetInvalidated();

                // After a full reload the view always jumps to the newest message.
                setSelectionFromTop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges a batch into the shown list. Known ids replace their row in place; unknown ids are
     * appended and sorted when sort is true. Example: shown A, B and incoming B2, C (B2 has B's
     * id) gives A, B2, C.
     */
    private void updateChatView(ArrayList<ChatDetailsModel> chatList, boolean sort, boolean followSelection) {
        try {
            if (chatList != null && chatList.size() > 0) {
                ArrayList<ChatDetailsModel> newItems = new ArrayList<>();
                SimpleArrayMap<String, ChatDetailsModel> updateChatIds = new SimpleArrayMap<>();

                for (ChatDetailsModel model : chatList) {
                    // A new id is recorded immediately, so a second copy of it in the same batch
                    // is handled as a replacement rather than added twice.
                    if (chatIds.containsKey(model.getLocalMessageId())) {
                        updateChatIds.put(model.getLocalMessageId(), model);
                    } else {
                        newItems.add(model);
                        chatIds.put(model.getLocalMessageId(), model.getUpdatedOn());
                    }
                }

                boolean updateList = false;

                int updSize = updateChatIds.size();
                if (updSize > 0) {
                    // Scanning from the end finds recent rows first, and the loop breaks once
                    // every pending replacement has been placed.
                    for (int i = arrayList.size() - 1; i >= 0; i--) {
                        ChatDetailsModel model = arrayList.get(i);

                        String itemId = model.getLocalMessageId();
                        ChatDetailsModel newModel = updateChatIds.get(itemId);
                        if (newModel != null) {
                            updateList = true;
                            arrayList.set(i, newModel);
                            // Refreshing the stored updatedOn lets update() skip this same version
                            // when the next sync delivers it again.
                            chatIds.put(newModel.getLocalMessageId(), newModel.getUpdatedOn());

                            updateChatIds.remove(itemId);
                            if (updateChatIds.size() < 1)
                                break;
                        }
                    }
                }

                // Sorting happens only when rows were added; pure replacements keep their
                // positions.
                if (newItems.size() > 0) {
                    updateList = true;
                    arrayList.addAll(newItems);
                    if (sort) {
                        // Sort the list
                        Collections.sort(arrayList, new MessageTimeComparator());
                    }
                }

                // The adapter is notified only when something changed, which avoids a redraw on
                // every sync that brings nothing new.
                if (updateList) {
                    chattingAdapter.notifyDataSetChanged();
                    chattingAdapter.notifyDataSetInvalidated();
                }

                // Callers pass true for their own sends, or when the user was already at the
                // bottom, so reading older messages is not interrupted.
                if (followSelection) {
                    setSelectionFromTop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses the natural order of ChatDetailsModel by calling b.compareTo(a); the field that
     * compareTo compares is defined in the model.
     */
    public static class MessageTimeComparator implements Comparator<ChatDetailsModel> {
        @Override
        public int compare(ChatDetailsModel a, ChatDetailsModel b) {

            return b.compareTo(a);
        }
    }

    /*
     * Used to set selection of listview to the bottom
     * */
    private void setSelectionFromTop() {
        try {
            if (lvChatting != null) {
                // Posting defers the jump until after the current message is handled, giving the
                // list a chance to lay out rows that were just added; the position passed is the
                // row count, which points at the end of the list.
                new Handler().post(new Runnable() {
                    public void run() {
                        lvChatting.setSelectionFromTop(lvChatting.getCount(), 0);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks incoming messages as read on the server. Only those not sent by "Student" and whose
     * recipient status is not "true" are counted; their server ids are joined with commas, e.g.
     * 101 from staff with status false and 102 from Student give "101".
     */
    private void sendReadStatusToServer(ArrayList<ChatDetailsModel> sharedchatData) {
        try {
            if (sharedchatData != null && sharedchatData.size() >= 1) {
                if (MainApplication.isInternetOn()) {

                    // The matching ids also go to the handler as a list, alongside the joined
                    // string that is placed in the JSON.
                    ArrayList<String> updatedIds = new ArrayList<>();

                    StringBuilder chatMessageIds = new StringBuilder();
                    for (int i = 0; i < sharedchatData.size(); i++) {
                        ChatDetailsModel sharedChatDetailsModel = sharedchatData.get(i);
                        if (!sharedChatDetailsModel.getMessaeSourceFrom().equalsIgnoreCase("Student") && !sharedChatDetailsModel.getToUserMessageStatus().equalsIgnoreCase("true")) {
                            if (chatMessageIds.length() > 0) {
                                chatMessageIds.append(",");
                            }
                            chatMessageIds.append(sharedChatDetailsModel.getChatMessageId());
                            updatedIds.add(sharedChatDetailsModel.getChatMessageId());
                        }

                    }

                    // No request is made when nothing qualifies; the offline toast appears only
                    // when the input list is non-empty.
                    if (chatMessageIds.length() > 0) {
                        MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                        UserProfileModel userProfileModel = mancosaUserDetails.getProfileData();

                        // Uses the same wrapper as plain text sends: Datanames names the key
                        // HeaderDetails, which holds the read-status fields for this student.
                        JSONObject headerDetails = new JSONObject();
                        headerDetails.put("Mode", "readchat");
                        headerDetails.put("ChatMessageIDs", chatMessageIds.toString());
                        headerDetails.put("ToUserMessageStatus", "true");
                        headerDetails.put("ToUserDevicePlatForm", "Android");
                        headerDetails.put("FromUserID", studentId);

                        JSONObject jsonDatas = new JSONObject();
                        jsonDatas.put("Datanames", "HeaderDetails");
                        jsonDatas.put("HeaderDetails", headerDetails);

                        String userName = userProfileModel.getUserName();
                        String password = userProfileModel.getPassword();

                        WebserviceHandler webserviceHandler = WebserviceHandler.getInstance(context);
                        webserviceHandler.sendChatReadStatusData(userName, password, jsonDatas.toString(), updatedIds);
                    }

                } else {
                    MainApplication.showShortToast(context, "Network unavailable.");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * send  message to server on user interaction
     * */
    public void sendMessage(String messageText, String filePath, boolean isSharedFile) {
        try {

            // Needs non-blank text or a file path; text with only spaces and no file is dropped,
            // though the box is still cleared below. The untrimmed text is what gets sent.
            if (messageText.trim().length() > 0 || filePath.length() > 0) {
                //To get one new message
                ChatDetailsModel model = getMessage(messageText, filePath, isSharedFile);
                ArrayList<ChatDetailsModel> chatList = new ArrayList<>();
                chatList.add(model);

                //Save that in DB
                ChatDetailsDataStore chatDetailsDataStore = new ChatDetailsDataStore();
                // The message is stored before any network call, so it survives a failed send; its
                // local media path is stored too.
                chatDetailsDataStore.save(context, chatList);
                chatDetailsDataStore.saveLocalMediaPaths(context, chatList);
                //Send that message to server
                boolean sendToServer = false;
                // A non-empty path picks the upload route even though getMessage builds the model
                // as a file only when the file exists.
                if (filePath.length() > 0) {
                    sendToServer = mediaSendToServer(model);
                } else {
                    sendToServer = dataSendToServer(model);
                }
                if (!sendToServer) {
                    //If it not sent, mark it as not sent in DB
                    chatList.get(0).setChatMessageId("-1");
                    // Saving again with the same local id updates the stored row, which changes
                    // its server id from "0" to "-1".
                    chatDetailsDataStore.save(context, chatList);
                }

                //Update
                updateChatView(chatList, false, true);
            }

            // Input and attachments are cleared in every case, including a send that was ignored.
            etChatView.setText("");
            attachmentsMap.clear();
            hideAttachmentView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Create a ChatDetailsModel and return that
     * */
    public ChatDetailsModel getMessage(String messageText, String filePath, boolean isSharedFile) {
        // Builds a new outgoing model. Token is studentId_misUserId and subToken is the current
        // time in milliseconds, e.g. student S1, staff M7 and time 123456 give local id
        // "S1_M7_123456". An attachment named photo.jpg becomes "123456.jpg".
        ChatDetailsModel chatDetailsModel = new ChatDetailsModel();
        try {
            final String newToken, subToken;
            newToken = studentId + "_" + misUserId;
            long date = System.currentTimeMillis();
            subToken = date + "";

            final String updatedOn;
            final String fileName;
            final String fileType;
            final boolean isFile;

            //Check if it is attachment or not
            if (filePath != null && filePath.trim().length() > 0 && new File(filePath).exists()) {
                int itemIndex = filePath.lastIndexOf(".");
                String file_ext = filePath.contains(".") ? filePath.substring(itemIndex) : "";
                fileName = subToken + file_ext;
                // The content type comes from the path and is then mapped to the server's type
                // code, which is what gets stored as fileType.
                String fileExtension = ContentType.getContentType(filePath);
                //To get Type of the attachment
                fileType = MediaUtils.getContentTypeServerCode(fileExtension);
                isFile = true;
            } else {
                fileName = "plain";
                fileType = "";
                isFile = false;
            }

            MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
            String registrationNumber = mancosaUserDetails.getRegistrationNumber();

            // One timestamp serves as the created, updated and last-updated time, so a fresh
            // message has equal values in all three.
            updatedOn = DateUtils.getServerDate(new Date(), "yyyy-MM-dd HH:mm:ss", false);
            //Setting data to model
            chatDetailsModel.setLocalMessageId(newToken + "_" + subToken);
            // "0" means the server has not yet assigned an id; sendMessage replaces it with "-1"
            // when the send could not be started.
            chatDetailsModel.setChatMessageId("0");
            chatDetailsModel.setMessaeSourceFrom("Student");
            chatDetailsModel.setFromUserId(studentId);
            chatDetailsModel.setToUserId(misUserId);
            chatDetailsModel.setStudentId(studentId);
            chatDetailsModel.setMisUserId(misUserId);
            chatDetailsModel.setExaminationScheduleID("");
            chatDetailsModel.setDepartmentId(departmentId);
            chatDetailsModel.setReportType("");
            chatDetailsModel.setMessage(messageText);
            chatDetailsModel.setMessageContentType("Text");
            chatDetailsModel.setFileOriginalName("");
            chatDetailsModel.setServerFileUrl("");
            chatDetailsModel.setLocalFilePath("");
            // These text defaults are overwritten only for file messages, so a text message keeps
            // an empty original name and path.
            chatDetailsModel.setFileType("plain");
            if (isFile) {
                chatDetailsModel.setMessageContentType("File");
                chatDetailsModel.setFileOriginalName(fileName);
                chatDetailsModel.setLocalFilePath(filePath);
                chatDetailsModel.setFileType(fileType);
            }
            chatDetailsModel.setFromUserDevicePlatForm("Android");
            chatDetailsModel.setIsMessageDeleteFromUser("");
            chatDetailsModel.setFromUserDeleteMessageOn("");
            chatDetailsModel.setToUserDevicePlatForm("");
            // The recipient status is stored as the string "false"; sendReadStatusToServer
            // compares against the string "true".
            chatDetailsModel.setToUserMessageStatus("false");
            chatDetailsModel.setIsMessageDeleteToUser("");
            chatDetailsModel.setToUserDeleteMessageOn("");
            chatDetailsModel.setCreatedOn(updatedOn);
            chatDetailsModel.setViewedOn("");
            chatDetailsModel.setUpdatedOn(updatedOn);
            chatDetailsModel.setToken(newToken);
            chatDetailsModel.setSubToken(subToken);
            chatDetailsModel.setChatGroupId("");
            chatDetailsModel.setRecordStatus(0);
            chatDetailsModel.setLastUpdatedTime(updatedOn);
            chatDetailsModel.setIsSharedFile("N");
            if (isSharedFile) {
                chatDetailsModel.setIsSharedFile("Y");

            }
            chatDetailsModel.setRegistrationNumber(registrationNumber);


        } catch (Exception e) {
            // On any error the partly filled model is still returned, and sendMessage saves and
            // sends it anyway.
            e.printStackTrace();
        }
        return chatDetailsModel;
    }

    /**
     * Returns true once the request is handed to WebserviceHandler, not when the server confirms;
     * confirmation or failure reaches update() under mode savechat.
     */
    private boolean dataSendToServer(ChatDetailsModel model) {
        boolean sendToServer = false;
        try {
            if (MainApplication.isInternetOn()) {
                JSONObject currentChatRecord = JsonObjectBuilder.getChatDetailsJsonObject(model, "savechat");
                JSONObject jsonDatas = new JSONObject();
                jsonDatas.put("Datanames", "HeaderDetails");
                jsonDatas.put("HeaderDetails", currentChatRecord);

                // Registration precedes the request so its result can reach update().
                mainActivity.addObserver(this);

                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                UserProfileModel userProfileModel = mancosaUserDetails.getProfileData();

                String userName = userProfileModel.getUserName();
                String password = userProfileModel.getPassword();

                WebserviceHandler webserviceHandler = WebserviceHandler.getInstance(context);
                webserviceHandler.sendChatPlainData(userName, password, jsonDatas.toString(), model);

                sendToServer = true;
            } else {
                // Offline: shows a toast and returns false, which makes sendMessage store the
                // message with server id "-1".
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sendToServer;
    }

    /*
     * Method to handle attachment forms and sending to server
     * */
    private boolean mediaSendToServer(ChatDetailsModel model) {
        // Sends the record inside a one-element JSONArray under ChatMediaDetails, unlike the
        // HeaderDetails wrapper used for text, and passes the file name, type code and local path
        // separately for the upload.
        boolean sendToServer = false;
        try {
            if (MainApplication.isInternetOn()) {
                JSONObject chatjson = JsonObjectBuilder.getChatDetailsJsonObject(model, "savechat");
                JSONArray chatDetailsJsonArray = new JSONArray();
                chatDetailsJsonArray.put(chatjson);
                JSONObject jsonDatas = new JSONObject();
                jsonDatas.put("ChatMediaDetails", chatDetailsJsonArray);

                mainActivity.addObserver(this);

                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                UserProfileModel userProfileModel = mancosaUserDetails.getProfileData();

                String userName = userProfileModel.getUserName();
                String password = userProfileModel.getPassword();

                WebserviceHandler webserviceHandler = WebserviceHandler.getInstance(context);
                webserviceHandler.uploadChatsMedia(userName, password, model.getFileOriginalName(),
                        model.getFileType(), model.getLocalFilePath(), jsonDatas.toString(), model);

                sendToServer = true;
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sendToServer;
    }

    /**
     * Fetches a message's attachment from its server URL into a new local file: app-internal
     * storage on Android 10 (Q) and later, MediaGalleryUtils.createFile below that. The sync stays
     * stopped until the result arrives or an error occurs.
     */
    private void downloadFile(ChatDetailsModel model) {
        try {
            if (MainApplication.isInternetOn()) {
                String url = model.getServerFileUrl();

                String filePath;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    filePath = MediaGalleryUtils.createInternalFile(context, model.getFileOriginalName());
                } else {
                    filePath = MediaGalleryUtils.createFile(context, model.getFileOriginalName());
                }

                mProgressBarHandler = ProgressBarHandler.show(context);
                mainActivity.addObserver(this);

                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                UserProfileModel userProfileModel = mancosaUserDetails.getProfileData();

                String userName = userProfileModel.getUserName();
                String password = userProfileModel.getPassword();

                WebserviceHandler webserviceHandler = WebserviceHandler.getInstance(context);
                // The server message id is passed so update() can find the stored model again
                // through the ServerId extra.
                webserviceHandler.downloadAttachment(userName, password, "DownloadChatMedia", url, filePath, model.getChatMessageId(), "");
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
                // Offline, the download is skipped and the sync chain that viewAttachment stopped
                // is restarted.
                mHandler.postDelayed(mUpdateTimeTask, delayTime);
            }
        } catch (Exception e) {
            // The error path also restarts the sync chain, so a failed download does not leave
            // syncing off.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            mHandler.postDelayed(mUpdateTimeTask, delayTime);
            e.printStackTrace();
        }
    }

    /**
     * Handles web service results posted as an Intent. Each extras key is checked, and only
     * "success" and "error" matter; the mode extra tells which request the result belongs to.
     */
    @Override
    public void update(Observable observable, Object object) {
        try {
            if (object != null && (object instanceof Intent)) {
                Intent intent = (Intent) object;

                Bundle b = intent.getExtras();
                if (b == null)
                    return;

                Set<String> set = b.keySet();
                for (String key : set) {
                    //To Handle Success cases
                    if (key.equals("success")) {
                        // A success counts only when its value is a String and a mode is present.
                        if (b.get(key) instanceof String && b.containsKey("mode")) {

                            // studentchat comes from the periodic sync and savechat from this
                            // fragment's own sends; both deliver models under "data".
                            if (b.getString("mode").equalsIgnoreCase("studentchat") || b.getString("mode").equalsIgnoreCase("savechat")) {

                                ArrayList<ChatDetailsModel> data = b.getParcelableArrayList("data");

                                if (data != null && data.size() > 0) {
                                    // If the fab is hidden the user is at the bottom, so the view
                                    // keeps following new messages; otherwise their scroll
                                    // position is kept.
                                    boolean followSelection = fab.getVisibility() == View.GONE;
                                    ArrayList<ChatDetailsModel> allChats = new ArrayList<>();
                                    for (ChatDetailsModel model : data) {
                                        // Results can hold other conversations, so only this
                                        // student's messages for this department are kept.
                                        if (model.getDepartmentId().equalsIgnoreCase(departmentId) && model.getStudentId().equalsIgnoreCase(studentId)) {

                                            String lastUpdate = chatIds.get(model.getLocalMessageId());
                                            // Versions already shown are skipped: a known id with
                                            // the same updatedOn is dropped, while a newer
                                            // updatedOn or an unknown id goes through to the
                                            // merge.
                                            if (lastUpdate == null || !lastUpdate.equalsIgnoreCase(model.getUpdatedOn()))
                                                allChats.add(model);
                                        }
                                    }

                                    if (allChats.size() > 0) {
                                        // Sync results are sorted because server messages can
                                        // arrive in any order relative to local ones.
                                        updateChatView(allChats, true, followSelection);

                                        // Only synced messages are reported as read;
                                        // sendReadStatusToServer also filters out the student's
                                        // own messages.
                                        if (b.getString("mode").equalsIgnoreCase("studentchat")) {
                                            sendReadStatusToServer(allChats);
                                        }
                                    }
                                }
                            }

                            // After a successful download the stored model is reloaded by server
                            // id; if its local file exists it opens in a viewer and its row is
                            // refreshed without scrolling.
                            if (b.getString("mode").equalsIgnoreCase("DownloadChatMedia")) {
                                try {
                                    String serverId = b.getString("ServerId");
                                    if (serverId != null) {
                                        ChatDetailsDataStore dataStore = new ChatDetailsDataStore();
                                        ChatDetailsModel data = dataStore.getData(context, serverId);

                                        String path = data.getLocalFilePath();
                                        if (path != null && !path.toLowerCase().equals("null") && path.length() > 0 && new File(path).exists()) {

                                            //To view downloaded media
                                            ArrayList<MediaModel> mediaModels = new ArrayList<>();
                                            MediaModel mediaModel = new MediaModel();
                                            mediaModel.setServerMessageId("0");
                                            mediaModel.setMediaName(data.getFileOriginalName());
                                            mediaModel.setLocalFilePath(data.getLocalFilePath());

                                            mediaModels.add(mediaModel);

                                            viewMedia(0, mediaModels);

                                            ArrayList<ChatDetailsModel> chatDetailsList = new ArrayList<>();
                                            chatDetailsList.add(data);
                                            updateChatView(chatDetailsList, false, false);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Any DownloadChatMedia success closes the progress view and restarts
                        // syncing, even when the downloaded file could not be found.
                        if (b.getString("mode").equalsIgnoreCase("DownloadChatMedia")) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            if (mHandler != null) {
                                mHandler.postDelayed(mUpdateTimeTask, delayTime);
                            }
                        }

                        // Skips the error checks for this key; the loop then moves on to the
                        // remaining keys.
                        continue;
                    }

                    //To Handle error cases
                    if (key.equals("error")) {
                        b.get(key);

                        getErrorMessage(b, key);

                        if (b.containsKey("mode")) {

                            // A failed savechat can still carry models; they are merged with the
                            // same filters but without sorting.
                            if (b.getString("mode").equalsIgnoreCase("savechat")) {

                                ArrayList<ChatDetailsModel> sharedMessages;
                                sharedMessages = b.getParcelableArrayList("data");
                                if (sharedMessages != null && sharedMessages.size() > 0) {
                                    boolean followSelection = fab.getVisibility() == View.GONE;
                                    ArrayList<ChatDetailsModel> allChats = new ArrayList<>();
                                    for (ChatDetailsModel model : sharedMessages) {
                                        if (model.getDepartmentId().equalsIgnoreCase(departmentId) && model.getStudentId().equalsIgnoreCase(studentId)) {

                                            String lastUpdate = chatIds.get(model.getLocalMessageId());
                                            if (lastUpdate == null || !lastUpdate.equalsIgnoreCase(model.getUpdatedOn()))
                                                allChats.add(model);
                                        }
                                    }

                                    if (allChats.size() > 0) {
                                        updateChatView(allChats, false, followSelection);
                                    }
                                }
                            }

                            // A failed download also closes the progress view and restarts the
                            // sync chain that viewAttachment had stopped.
                            if (b.getString("mode").equalsIgnoreCase("DownloadChatMedia")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                if (mHandler != null) {
                                    mHandler.postDelayed(mUpdateTimeTask, delayTime);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method extracts the error message from the object
     *
     * @param b    :Bundle from which error message is to be extracted
     * @param key: Key in the Bundle which corresponds to error
     * @return : Error String Message
     */
    public String getErrorMessage(Bundle b, String key) {
        // A CNError is resolved to text through the context; any other value uses toString. Any
        // exception, for example a missing value, is caught and leaves the empty string.
        String errorMsg = "";
        try {
            Object object = b.get(key);
            if (object instanceof CNError) {
                CNError cnError;
                cnError = (CNError) object;
                errorMsg = cnError.getMessage(context);

            } else {
                errorMsg = object.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorMsg;
    }

    /*
     * Add an attached media file and show its preview
     * */
    public void addMediaFile(String filePath, boolean isSharedFile) {
        // Only existing files are accepted; adding the same path again only overwrites its shared
        // flag, because the path is the map key.
        try {
            if (new File(filePath).exists()) {
                attachmentsMap.put(filePath, isSharedFile);

                addImage(filePath);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the preview chip for an attachment, inflating the stub only on first use and caching
     * both the chip and its image view in fields for later calls.
     */
    private void addImage(String filePath) {
        try {
            if (imageViewInflated == null) {
                imageViewInflated = getStubView(R.id.image_attachment_view_stub, R.id.image_content);
            }

            if (imageView == null) {
                imageView = imageViewInflated.findViewById(R.id.image_content);
            }

            imageViewInflated.setVisibility(View.VISIBLE);

            if (imageView == null) {
                return;
            }

            try {
                String contentType = ContentType.getContentType(filePath);
                // A failed preview load is ignored, so the chip still appears with a blank image.
                MediaUtils.loadBitmap(imageView, filePath, contentType, 0L, null);
            } catch (Exception e) {
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the stub for the attachments chip. If the stub has already been
     * inflated it returns the inflated view.
     */
    private View getStubView(final int id, final int inflatedId) {
        // A view with inflatedId already in the tree means the stub was inflated before, so that
        // view is returned; otherwise the stub is inflated once and its click handlers are
        // attached.
        View stubInflatedView = rootView.findViewById(inflatedId);
        if (stubInflatedView == null) {
            try {
                ViewStub stub = rootView.findViewById(id);
                View inflated = stub.inflate();
                stubInflatedView = inflated;
                ImageButton playButton = (ImageButton) inflated.findViewById(R.id.play_slideshow_button);
                ImageButton removeButton = (ImageButton) inflated.findViewById(R.id.remove_image_button);
                // Tapping the chip opens the pending attachment (code 1), and the remove button
                // discards every pending attachment (code 3).
                inflated.setOnClickListener(new MessageOnClick(1));
                removeButton.setOnClickListener(new MessageOnClick(3));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stubInflatedView;
    }

    /**
     * Hides the preview chip but leaves attachmentsMap untouched; callers clear it first when the
     * attachment is discarded.
     */
    public void hideAttachmentView() {
        try {
            if (imageViewInflated != null) {
                imageViewInflated.setVisibility(View.GONE);
            }
            chattingAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chip click handler selected by a code: 1 opens the first pending attachment, 3 clears all of
     * them and hides the chip, and any other code does nothing.
     */
    private class MessageOnClick implements View.OnClickListener {
        private int requestCode;

        public MessageOnClick(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(View v) {
            try {
                switch (requestCode) {
                    case 1:
                        if (attachmentsMap.size() > 0) {
                            // No model is passed, so a missing local file cannot start a download
                            // from here.
                            viewAttachment(attachmentsMap.keyAt(0), null);
                        }
                        break;
                    case 3:
                        attachmentsMap.clear();
                        hideAttachmentView();
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the attach menu anchored to the attach icon; camera, gallery and documents requests go
     * to the host activity. Returning true consumes every click, including unmatched items.
     */
    private void invokePicturesMenu(ImageView imageView) {
        try {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.MyPopupMenu);
            PopupMenu popup = new PopupMenu(wrapper, imageView, Gravity.END);
            popup.getMenuInflater().inflate(R.menu.media_pictures_menu, popup.getMenu());
            Utils.setForceShowIcon(popup);

            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.take_photo:
                        mainActivity.openCamera();
                        break;
                    case R.id.attach_image:
                        mainActivity.openGallery();
                        break;
                    case R.id.documents:
                        mainActivity.openDocuments();
                        break;
                }

                return true;
            });

            popup.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a local file if usable; otherwise downloads it when a model is given. The path must be
     * non-blank, not the literal "null" and an existing non-empty file, so a stored "null" or a
     * zero-byte file falls through to the download.
     */
    public void viewAttachment(String path, ChatDetailsModel model) {
        try {
            if (path != null && !path.toLowerCase().equals("null") && path.trim().length() > 0 && new File(path).exists() && new File(path).length() > 0) {
                ArrayList<MediaModel> mediaModels = new ArrayList<>();
                MediaModel mediaModel = new MediaModel();
                mediaModel.setServerMessageId("0");
                mediaModel.setMediaName("Media");
                mediaModel.setLocalFilePath(path);

                mediaModels.add(mediaModel);

                viewMedia(0, mediaModels);
            } else {
                if (model != null) {
                    // The sync is stopped for the duration of the download and restarted from
                    // update() or downloadFile.
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    downloadFile(model);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a viewer from the content type of the item at position. Audio opens the audio player
     * with every audio item, and "playall" is true only when more than one is present. Images and
     * videos open the gallery with all their paths. Anything else goes to a system chooser.
     */
    private void viewMedia(int position, ArrayList<MediaModel> mediaModels) {
        try {
            MediaModel model = mediaModels.get(position);
            ArrayList<String> path = new ArrayList<>();
            ArrayList<MediaModel> audioChat = new ArrayList<>();
            for (int i = 0; i < mediaModels.size(); i++) {
                String contentType = ContentType.getContentType(mediaModels.get(i).getLocalFilePath());
                if (ContentType.isImageType(contentType) || ContentType.isVideoType(contentType)) {
                    path.add(mediaModels.get(i).getLocalFilePath());
                }
                if (ContentType.isAudioType(contentType)) {
                    audioChat.add(mediaModels.get(i));
                }
            }
            String contentType = ContentType.getContentType(model.getLocalFilePath());
            if (ContentType.isAudioType(contentType)) {
                Intent intent = new Intent(context, AudioPlayerActivity.class);
                intent.putExtra("arrayList", audioChat);
                if (audioChat.size() > 1) {
                    intent.putExtra("playall", true);
                } else {
                    intent.putExtra("playall", false);
                }
                // Playback always starts at index 0 of the audio list, whatever position was
                // passed.
                intent.putExtra("songIndex", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (ContentType.isImageType(contentType) || ContentType.isVideoType(contentType)) {
                Intent intent = new Intent(context, ImageGalleryActivity.class);
                intent.putStringArrayListExtra("arrayList", path);
                intent.putExtra("path", mediaModels.get(position).getLocalFilePath() + "");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                File file = new File(model.getLocalFilePath());
                Uri uri = Uri.fromFile(file);
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                // The MIME type comes from the file extension; an unknown extension gives a null
                // type.
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A content URI from FileProvider, plus the read-grant flag, lets another app open
                // the file; the authority must match the provider declared by the app, and a file
                // outside its configured paths throws, which the outer catch handles.
                intent.setDataAndType(FileProvider.getUriForFile(context, "com.pelratec.mancosa.provider", file), mimeType);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    // The chooser start is guarded so a missing handler app does not end the whole
                    // method.
                    startActivity(Intent.createChooser(intent, "Complete action using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches user profile data and updates fields.
     */
    private void getUserData() {
        // Replaces the profile only when UserProfileDataStore returns one with a non-blank user
        // name; otherwise the one from MancosaUserDetails stays. studentId is not read again here.
        try {
            UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
            UserProfileModel userProfileModel = userProfileDataStore.getProfileData(context);

            if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                this.userProfileModel = userProfileModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
