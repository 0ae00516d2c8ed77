/*
 * Shows the signed-in student's documents as a list of rows fetched from the server. Tapping a row
 * opens a web page, opens a copy already saved on the device, or downloads the file with Volley
 * into app-private storage and then opens it. onCreate loads the profile and student details from
 * local stores, starts the list request with this activity registered as observer, and binds the
 * header views. The reply comes back through update, which parses the JSON and builds the rows.
 * Opening a saved file picks a viewer by content type, and password-protected files first pass
 * through a dialog that checks the pass key.
 */
package com.pelratec.mancosa.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.Documents.get.DocumentsListResponse.Document;
import com.pelratec.mancosa.models.Documents.get.DocumentsListResponse.DocumentsListResponse;
import com.pelratec.mancosa.models.MediaModel;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.network.NetworkUrls;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.imageView.AudioPlayerActivity;
import com.pelratec.mancosa.ui.imageView.DocumentsLoaderActivity;
import com.pelratec.mancosa.ui.imageView.ImageGalleryActivity;
import com.pelratec.mancosa.ui.imageView.WebViewActivity;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class DocumentsActivity  extends MainActivityMancosa implements Observer {
    //region Private Variables
    private Context context;
    /**
     * The three layout fields below are assigned in setUI; getDocumentsData relies on them, so
     * setUI must have run before a list reply is handled.
     */
    private LinearLayout linearNoDocuments;
    private LinearLayout linearDocumentsLayout;
    private LinearLayout linearDocuments;
    private MaterialTextView tvRegistrationNumber;
    private MaterialTextView tvDocumentsCount;
    private StudentDetailsModel studentDetailsModel;
    private UserProfileModel userProfileModel = null;
    /**
     * Shared by the list request and every download; each new show replaces the handler that later
     * close calls act on.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    /**
     * Created on the first download and reused by later ones, then stopped in onDestroy so queued
     * requests do not outlive the activity.
     */
    private RequestQueue mRequestQueue = null;
    //endregion

    //region onCreate

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_documents);

        try {
            context = this;

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Must run before setUI, which reads studentDetailsModel to fill the header.
            getUserData();

            // Only starts the request; the rows are built later in update, after setUI has found
            // the views.
            getDocumentsListFromServer();

            setUI();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }
    //endregion

    @Override
    public void onDestroy() {
        // The queue exists only if a download was started, hence the null check.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    //region init
    private void setUI() {
        try {
            linearNoDocuments = findViewById(R.id.linearNoDocuments);
            linearDocumentsLayout = findViewById(R.id.linearDocumentsLayout);
            tvRegistrationNumber = findViewById(R.id.tvRegistrationNumber);
            tvDocumentsCount = findViewById(R.id.tvDocumentsCount);
            linearDocuments = findViewById(R.id.linearDocuments);

            // If no profile or student details were found, the header line keeps its layout text.
            if (studentDetailsModel != null) {
                String firstName = "";
                String surname = "";
                String regNo = "";

                if (studentDetailsModel.getFirstName() != null && studentDetailsModel.getFirstName().trim().length() > 0) {
                    String str = studentDetailsModel.getFirstName().trim().toLowerCase();
                    // Capitalises only the first letter: "JOHN" trims and lowercases to "john",
                    // then the leading "j" becomes "J", giving "John".
                    firstName = str.replaceFirst(Character.toString(str.charAt(0)), Character.toString(Character.toUpperCase(str.charAt(0))));
                }

                if (studentDetailsModel.getSurname() != null && studentDetailsModel.getSurname().trim().length() > 0) {
                    String str = studentDetailsModel.getSurname().trim().toLowerCase();
                    surname = str.replaceFirst(Character.toString(str.charAt(0)), Character.toString(Character.toUpperCase(str.charAt(0))));
                }

                if (studentDetailsModel.getRegistrationNumber() != null && studentDetailsModel.getRegistrationNumber().trim().length() > 0) {
                    regNo = studentDetailsModel.getRegistrationNumber().trim();
                }

                // Builds a line such as "12345 - John Smith"; a missing part leaves an empty slot,
                // for example "12345 -  Smith".
                tvRegistrationNumber.setText(regNo + " - " + firstName + " " + surname);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion

    //region getUserData
    private void getUserData() {
        try {
            UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
            UserProfileModel userProfileModelTemp = userProfileDataStore.getProfileData(this);
            // A profile counts only if its user name is not blank; otherwise userProfileModel
            // stays null and no student details are loaded.
            if (userProfileModelTemp != null && userProfileModelTemp.getUserName() != null && userProfileModelTemp.getUserName().trim().length() > 0) {
                userProfileModel = userProfileModelTemp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (userProfileModel != null) {
                StudentDetailsDataStore studentDetailsDataStore = new StudentDetailsDataStore();
                // Student details are looked up by the profile's user name.
                studentDetailsModel = studentDetailsDataStore.getData(this, userProfileModel.getUserName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region getDocumentsListFromServer
    private void getDocumentsListFromServer() {
        try {

            if (MainApplication.isInternetOn()) {
                UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
                userProfileDataStore.getProfileData(DocumentsActivity.this);

                // Progress is shown and this activity registers as observer before the request
                // starts, so update can receive the reply and close the progress.
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                getDocumentsProcessData(this);
            } else {
                // Offline, no request is sent; the user only sees a toast and the list stays
                // empty.
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }

        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }
    //endregion

    //region getDocumentsData
    private void getDocumentsData(final String result) {
        try {
            DocumentsListResponse documentsListResponse = JsonObjectParser.fetchDocumentsList(result);
            if (documentsListResponse != null) {
                final List<Document> list = documentsListResponse.getDocuments();

                // A null or empty list shows the "no documents" panel instead of the list panel.
                if (list != null && list.size() > 0) {
                    linearNoDocuments.setVisibility(View.GONE);
                    linearDocumentsLayout.setVisibility(View.VISIBLE);
                } else {
                    linearNoDocuments.setVisibility(View.VISIBLE);
                    linearDocumentsLayout.setVisibility(View.GONE);
                }

                // The loop condition also guards a null list; each row is inflated on its own and
                // has its own catch, so one bad record skips only its row.
                for (int index = 0; list != null && index < list.size(); index++) {
                    try {
                        View documentsDataLayout = getLayoutInflater().inflate(R.layout.activity_documents_layout, null);
                        MaterialTextView tvProgramme = documentsDataLayout.findViewById(R.id.tvProgramme);
                        MaterialTextView tvIntake = documentsDataLayout.findViewById(R.id.tvIntake);
                        MaterialTextView tvYearOfProgramme = documentsDataLayout.findViewById(R.id.tvYearOfProgramme);
                        MaterialTextView tvDocumentType = documentsDataLayout.findViewById(R.id.tvDocumentType);
                        LinearLayout linearMainLayout = documentsDataLayout.findViewById(R.id.linearMainLayout);

                        // Declared final so the click listener can use this row's record.
                        final Document model = list.get(index);

                        // Blank values, as judged by Utils.isaNull, leave the layout's default
                        // text in place.
                        if (!Utils.isaNull(model.getProgram())) tvProgramme.setText(model.getProgram());
                        if (!Utils.isaNull(model.getIntake())) tvIntake.setText("Intake: " + model.getIntake());
                        if (!Utils.isaNull(model.getYearOfProgram()))
                            tvYearOfProgramme.setText("Year: " + model.getYearOfProgram());
                        if (!Utils.isaNull(model.getUploadDocumentType())) tvDocumentType.setText(model.getUploadDocumentType());

                        linearMainLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The choice is made in order. A file path of "web_url" (any
                                    // case) means the current-name field holds a URL to open in
                                    // the web view. Otherwise, a non-blank local path means the
                                    // file was already downloaded and is opened directly.
                                    // Otherwise the file is downloaded first.
                                    if (model.getFilePath() != null && model.getFilePath().equalsIgnoreCase("web_url")) {
                                        String url = model.getUploadDocumentCurrentName();
                                        Intent intent = new Intent(context, WebViewActivity.class);
                                        intent.putExtra("redirectUrl", url);
                                        intent.putExtra("title", tvDocumentType.getText().toString());
                                        context.startActivity(intent);
                                    } else if (model.getDocumentLocalPath() != null && model.getDocumentLocalPath().trim().length() > 0) {
                                        // The record keeps the local path that downloadMedia sets,
                                        // so a second tap on the same row opens the saved file and
                                        // does not download it again.
                                        viewDocument(model);
                                    } else {
                                        mProgressBarHandler = ProgressBarHandler.show(context);
                                        MainApplication.showShortToast(context, "Downloading..");
                                        downloadMedia(model);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });


                        linearDocuments.addView(documentsDataLayout);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Shows the number of records, or "0" when the list is null.
                tvDocumentsCount.setText("" + (list != null ? list.size() : 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region update
    @Override
    public void update(Observable arg0, Object arg1) {
        try {
            // Only Intent payloads are handled, and the extras are scanned key by key. Example:
            // extras {success:"ok", mode:"documents", result:"{...}"} pass the String and mode
            // checks, so the progress closes and the JSON is parsed.
            if (arg1 instanceof Intent) {
                Intent intent = (Intent) arg1;
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    return;
                }
                for (String key : extras.keySet()) {
                    if (key.equals("success")) {
                        if (extras.get(key) instanceof String && extras.containsKey("mode")) {
                            // Prefixing "" turns a missing mode into the text "null", so the
                            // comparison cannot throw.
                            String modeKey = "" + extras.getString("mode");
                            if (modeKey.equalsIgnoreCase("Documents")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                final String result = extras.getString("result");
                                getDocumentsData(result);
                            }
                        }
                    } else if (key.equals("error")) {
                        // Any "error" key closes the progress and shows the message built by
                        // getErrorMessage.
                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                        Object dataObj = extras.get(key);
                        String errorMessage = getErrorMessage(extras, key);
                        MainApplication.showShortToast(context, errorMessage);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region getErrorMessage
    public String getErrorMessage(Bundle extras, String key) {
        String errormsg = "";
        try {
            // A CNError gives a message resolved against the context; any other value uses its
            // toString. A null value throws inside the try, and "" is returned.
            Object obj = extras.get(key);
            if (obj instanceof CNError) {
                CNError error = (CNError) obj;
                errormsg = error.getMessage(context);
            } else {
                errormsg = obj.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errormsg;
    }
    //endregion

    //region onOptionsItemSelected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button is handled; it finishes the activity, and the item is still
        // passed to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region DownloadMedia
    protected void downloadMedia(final Document mediaModel) {
        try {
            String downloadUrl = mediaModel.getFilePath();
            // Spaces are percent-encoded and a relative path is joined to the media base URL.
            // Example: "docs/My File.pdf" becomes "<base>/docs/My%20File.pdf".
            downloadUrl = downloadUrl.replaceAll(" ", "%20");
            if (!downloadUrl.toLowerCase().startsWith("http")) {
                downloadUrl = NetworkUrls.getInstance(context).getMediaGetUrl() + "/" + downloadUrl;
            }

            String lastSegment = Uri.parse(downloadUrl).getLastPathSegment();
            // Keeps only the extension of the last path segment, for example ".pdf", and falls
            // back to ".png" when there is no dot. With the current millisecond time 123456, the
            // stored name becomes "123456.pdf".
            String filename = lastSegment != null && lastSegment.contains(".") ? lastSegment.substring(lastSegment.lastIndexOf(".")) : ".png";
            filename = System.currentTimeMillis() + filename;

            // A final copy so the response listener writes to the same name that was built here.
            final String docName = filename;

            InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, downloadUrl,
                    new Response.Listener<byte[]>() {
                        @Override
                        public void onResponse(byte[] response) {
                            if (response != null) {
                                try {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);

                                    FileOutputStream outputStream;
                                    // openFileOutput with MODE_PRIVATE writes into getFilesDir(),
                                    // which is why the full path is rebuilt below from that
                                    // directory and docName. The finally block closes the stream
                                    // even when the write fails.
                                    outputStream = openFileOutput(docName, Context.MODE_PRIVATE);
                                    try {
                                        outputStream.write(response);
                                    } finally {
                                        outputStream.close();
                                    }

                                    Toast.makeText(context, "Download complete.", Toast.LENGTH_LONG).show();

                                    File path = context.getFilesDir();
                                    File file = new File(path, docName);

                                    // Stores the saved path on the same record the row's listener
                                    // holds, so later taps take the local-file branch.
                                    mediaModel.setDocumentLocalPath(file.getPath());

                                    viewDocument(mediaModel);
                                } catch (Exception e) {
                                    Log.d("KEY_ERROR", "UNABLE TO DOWNLOAD FILE");
                                    e.printStackTrace();
                                }
                            }
                        }
                    } ,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed download only closes the progress and logs; no file is
                            // written and the record keeps no local path.
                            ProgressBarHandler.closeProgress(mProgressBarHandler);

                            error.printStackTrace();
                        }
                    },
                    null

            );
            // Sets a 50-second timeout. Because retry rethrows the error, Volley makes no further
            // attempt, and the first failure reaches the error listener.
            request.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            if (mRequestQueue == null) {
                // HurlStack performs the HTTP calls; the application context is used so the queue
                // does not hold this activity.
                mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack());
            }
            mRequestQueue.add(request);

            // The progress opened here is closed by the response listener or the error listener.
            mProgressBarHandler = ProgressBarHandler.show(DocumentsActivity.this);
        } catch (Exception e) {
            // If building or queueing the request throws, the progress is closed so it does not
            // stay on screen.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }
    //endregion

    //region viewDocument
    public void viewDocument(Document model) {
        String filePath = model.getDocumentLocalPath();
        // Prefixing "" turns a null pass key into the text "null", which the check below rejects
        // as a real key.
        String passKey = "" + model.getPassKey();
        String isPasswordProtected = model.getIsPasswordProtected();

        // The dialog is shown only when the flag is "yes" or "y" (any case) and the key is neither
        // blank nor "null". Example: flag "Y" with key "abc" asks for the password; flag "no"
        // opens the file with empty protection values.
        if (isPasswordProtected != null && (isPasswordProtected.equalsIgnoreCase("yes") || isPasswordProtected.equalsIgnoreCase("y")) && !passKey.trim().equalsIgnoreCase("null") && passKey.trim().length() > 0) {
            confirmDialog(context, model);
        } else {
            viewDocument(filePath, "", "");
        }
    }
    //endregion

    //region confirmDialog
    private void confirmDialog(Context context, final Document model) {
        try {
            // Trimmed once here; the typed text is compared against this value without trimming
            // and without regard to case.
            final String docPassword = ("" + model.getPassKey()).trim();
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This first content view is replaced at the second setContentView call by an inflated
            // layout with a minimum width and a rounded background.
            dialog.setContentView(R.layout.otp_dialog1);
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            android.view.View layout = inflater.inflate(R.layout.otp_dialog1, null);
            // Minimum width is 90% of the visible display frame; for example, a 1080-pixel-wide
            // frame gives 972.
            layout.setMinimumWidth((int) (displayRectangle.width() * 0.90F));
            layout.setBackgroundResource(R.drawable.login_layout_corners);
            dialog.setContentView(layout);
            // The dialog cannot be dismissed with back or an outside tap; only the No and Yes
            // buttons close it.
            dialog.setCancelable(false);
            MaterialTextView tvMessage = dialog.findViewById(R.id.tv_message);
            MaterialTextView tvMailInfo = dialog.findViewById(R.id.tv_mail_info);
            final EditText txtPinEntry = dialog.findViewById(R.id.txt_pin_entry);
            MaterialTextView tvNo = dialog.findViewById(R.id.tv_no);
            MaterialTextView tvYes = dialog.findViewById(R.id.tv_yes);
            txtPinEntry.setInputType(InputType.TYPE_CLASS_TEXT);
            txtPinEntry.setHint("Enter Password");
            txtPinEntry.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            tvMessage.setText("Document is protected. Please enter a document open password.");
            tvMailInfo.setVisibility(View.GONE);
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // On a match, the file opens with protection "Y" and the key, which the
                        // PDF loader receives as extras. On a mismatch, the field is cleared and
                        // the dialog stays open for another try.
                        if (txtPinEntry.getText().toString().equalsIgnoreCase(docPassword)) {
                            String filePath = model.getDocumentLocalPath();
                            viewDocument(filePath, "Y", docPassword);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(context, "Incorrect Password", Toast.LENGTH_SHORT).show();
                            txtPinEntry.setText(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region viewDocument
    public void viewDocument(String filePath, String isPasswordProtected, String passKey) {
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<MediaModel> arrayListAudio = new ArrayList<>();
            // The content type is derived from the file path and picks one of four branches: audio
            // player, image/video gallery, PDF loader, or a system chooser.
            String contentType = ContentType.getContentType(filePath);
            if (ContentType.isAudioType(contentType)) {
                MediaModel dataModel = new MediaModel();
                dataModel.setLocalFilePath(filePath);
                arrayListAudio.add(dataModel);
                Intent intent = new Intent(context, AudioPlayerActivity.class);
                intent.putExtra("arrayList", arrayListAudio);

                // The list always holds exactly one item here, so "playall" is always false and
                // playback starts at index 0.
                if (arrayListAudio.size() > 1) {
                    intent.putExtra("playall", true);
                } else {
                    intent.putExtra("playall", false);
                }
                intent.putExtra("songIndex", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (ContentType.isImageType(contentType) || ContentType.isVideoType(contentType)) {
                arrayList.add(filePath);

                Intent intent = new Intent(context, ImageGalleryActivity.class);
                intent.putStringArrayListExtra("arrayList", arrayList);
                intent.putExtra("path", filePath);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (ContentType.isPdfType(contentType)) {
                Bundle bundle = new Bundle();
                bundle.putString("file_path", filePath);
                bundle.putString("title", "Document");
                // Prefixing "" turns null arguments into the text "null" rather than leaving the
                // extras missing.
                bundle.putString("IsPasswordProtected", "" + isPasswordProtected);
                bundle.putString("PassKey", "" + passKey);

                Intent intent = new Intent(context, DocumentsLoaderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                final File file = new File(filePath);
                Uri uri = Uri.fromFile(file);
                // For other types, the MIME type is looked up from the file extension and may be
                // null when the extension is unknown.
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String mimeType = mime.getMimeTypeFromExtension(extension);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The file sits in app-private storage, so it is shared through a FileProvider
                // content URI with read permission granted to the chosen app; getUriForFile throws
                // if the file lies outside that provider's configured paths.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(
                        context,
                        "com.pelratec.mancosa.provider",
                        file), mimeType);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    // This inner catch covers a chooser launch that throws, so only this error is
                    // logged.
                    startActivity(Intent.createChooser(intent, "Complete action using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region InputStreamVolleyRequest
    static class InputStreamVolleyRequest extends Request<byte[]> {
        /**
         * Receives the raw body bytes that parseNetworkResponse returns.
         */
        private final Response.Listener<byte[]> mListener;
        //map holding the headers of the last response
        public Map<String, String> responseHeaders;
        /**
         * Returned by getParams, which Volley uses to build a form body for POST or PUT requests;
         * the download here passes null and uses GET.
         */
        private Map<String, String> mParams;

        /**
         * @param requestType type of the request (i.e. GET,POST etc.)
         * @param url    URL of the request
         * @param mListener {@link Response.Listener}
         * @param errorListener {@link Response.ErrorListener}
         * @param requestParams request parameters
         */
        public InputStreamVolleyRequest(int requestType, String url, Response.Listener<byte[]> mListener,
                                        Response.ErrorListener errorListener, HashMap<String, String> requestParams) {

            // Failures and timeouts are delivered to errorListener by the Volley base class.
            super(requestType, url, errorListener);
            // this request would never use cache.
            setShouldCache(false);
            this.mListener = mListener;
            this.mParams = requestParams;
        }

        @Override
        protected Map<String, String> getParams()
                throws AuthFailureError {
            return mParams;
        };



        @Override
        protected void deliverResponse(byte[] response) {
            // Volley calls this on the main thread with the bytes returned by
            // parseNetworkResponse, so the listener can touch views.
            mListener.onResponse(response);
        }

        /**
         * Runs on a Volley worker thread. It keeps the response headers in responseHeaders and
         * returns the body unchanged as the result; the cache entry is built but never stored,
         * because caching is turned off.
         */
        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {

            //Initialise local responseHeaders map with response headers received
            responseHeaders = response.headers;

            //Pass the response data here
            return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        }

    }

    //endregion
}
