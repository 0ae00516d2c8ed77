/*
 * Shows a hosted payment page in a WebView, waits for it to reach the payment's response URL, then
 * asks the server for the transaction status and shows the outcome in a dialog. onCreate parses
 * the "PaymentData" extra and loads the first entry's redirect URL. PaymentWebViewClient checks
 * each finished page against that entry's response URL. On the first match it waits four seconds,
 * destroys the WebView and calls getTransactionDetailsFromServer, which sends a "PaymentStatus"
 * request with the stored credentials and the saved reference. The reply arrives in update, which
 * either parses it and opens showConfirmationDialog or shows an error toast; the dialog's close
 * button ends the activity with RESULT_OK.
 */
package com.pelratec.mancosa.ui.payments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.Payments.GetPaymentURLsResponse.GetPaymentURL;
import com.pelratec.mancosa.models.Payments.GetPaymentURLsResponse.GetPaymentURLsResponse;
import com.pelratec.mancosa.models.Payments.PaymentStatusRequest.MainEntity;
import com.pelratec.mancosa.models.Payments.PaymentStatusResponse.PaymentStatusResponse;
import com.pelratec.mancosa.models.Payments.PaymentStatusResponse.Paymentstatus;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;

import java.util.Observable;
import java.util.Observer;

public class WebRedirectActivity extends MainActivityMancosa implements Observer {
    /**
     * Set when the status request starts; closed in update when a reply or error arrives, or in
     * getTransactionDetailsFromServer when it fails early.
     */
    ProgressBarHandler mProgressBarHandler = null;

    private WebView wb;
    private Context context;
    /**
     * Raw JSON from the "PaymentData" intent extra, parsed once in onCreate into
     * getPaymentURLsResponse.
     */
    private String jsonObject;
    private GetPaymentURLsResponse getPaymentURLsResponse;

    /**
     * Both taken from the first GetPaymentURL entry; reference identifies the transaction in the
     * later status request.
     */
    private String redirectUrl;
    private String reference;
    /**
     * Keeps the status lookup to a single run even when the callback page fires onPageFinished
     * more than once, for example after redirects or reloads of the same URL.
     */
    private boolean isCallbackHandled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_redirect);

        try{
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            context = WebRedirectActivity.this;

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                jsonObject = extras.getString("PaymentData");
                // A missing, empty or whitespace-only extra leaves getPaymentURLsResponse null, so
                // nothing is loaded below and the WebView stays blank.
                if (jsonObject != null && jsonObject.trim().length() > 0) {
                    getPaymentURLsResponse = JsonObjectParser.fetchGetPaymentURLs(jsonObject);
                }
            }

            try {
                getSupportActionBar().setTitle("Payment");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setElevation(0);

                wb = findViewById(R.id.webView);
                // These settings are applied before loadUrl, so the first page already loads with
                // them.
                wb.getSettings().setJavaScriptEnabled(true);
                wb.getSettings().setLoadWithOverviewMode(true);
                wb.getSettings().setUseWideViewPort(true);
                wb.getSettings().setBuiltInZoomControls(true);
                wb.getSettings().setPluginState(WebSettings.PluginState.ON);
                wb.getSettings().setDomStorageEnabled(true);

                // The client is attached before the first load so that every navigation passes
                // through shouldOverrideUrlLoading and onPageFinished.
                wb.setWebViewClient(new PaymentWebViewClient());

                // Only the first URL entry is used; any further entries are ignored.
                if(getPaymentURLsResponse != null && getPaymentURLsResponse.getGetPaymentURLs().size() > 0){
                    GetPaymentURL getPaymentURL = getPaymentURLsResponse.getGetPaymentURLs().get(0);

                    redirectUrl = getPaymentURL.getRedirectUrl();
                    reference = getPaymentURL.getReference();

                    wb.loadUrl(redirectUrl);
                }
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }


    }


    private class PaymentWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try{
                if(getPaymentURLsResponse != null && getPaymentURLsResponse.getGetPaymentURLs().size() > 0){
                    // Compare URLs ignoring any non-alphanumeric characters to detect the payment callback page
                    String targetUrl = url.replaceAll("[^a-zA-Z0-9]","");
                    String callbackUrl = getPaymentURLsResponse.getGetPaymentURLs().get(0).getResponseUrl().replaceAll("[^a-zA-Z0-9]","");
                    boolean isCallbackFound = false;

                    // replaceAll never returns null; a URL made only of punctuation becomes empty
                    // and is never treated as the callback.
                    if(targetUrl != null && targetUrl.length() > 0 && targetUrl.equalsIgnoreCase(callbackUrl)){
                        isCallbackFound = true;
                    }


                    // Either an exact case-insensitive match or the normalized match counts; the
                    // flag is set before posting so later page loads cannot schedule a second
                    // lookup.
                    if(!isCallbackHandled && (getPaymentURLsResponse.getGetPaymentURLs().get(0).getResponseUrl().equalsIgnoreCase(url) || isCallbackFound)){
                        isCallbackHandled = true;
                        // Handler() binds to the calling thread's looper, here the UI thread that
                        // runs WebViewClient callbacks, so the delayed work runs on the UI thread
                        // 4000 ms later while the callback page stays visible.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // From here on wb must not be used again; only the status request
                                // and dialog follow.
                                wb.destroy();
                                getTransactionDetailsFromServer();
                            }
                        },4000);

                    }
                }
            }
            catch (Exception ex){
                ex.printStackTrace();
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try{
                view.loadUrl(url);
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
            return true;

        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            try {
                handler.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Parses the JSON result from update; if parsing yields null, no dialog appears and the
     * activity stays open on the destroyed WebView.
     */
    private void getPaymentStatusData(String jsonObject){
        try{
            PaymentStatusResponse paymentStatusResponse = JsonObjectParser.fetchPaymentStatus(jsonObject);

            if(paymentStatusResponse != null){
                showConfirmationDialog(paymentStatusResponse);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Needs reference to have been set in onCreate; if the stored profile has no username, no
     * request is sent.
     */
    private void getTransactionDetailsFromServer() {
        try{
            if(MainApplication.isInternetOn()){
                mProgressBarHandler = ProgressBarHandler.show(context);

                UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(context);
                if(userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0){
                    String username = userProfileModel.getUserName();
                    String password = userProfileModel.getPassword();

                    // Registered before the request is sent so that the reply can reach update.
                    this.addObserver(this);

                    MainEntity paymentIdRequest = new MainEntity();
                    paymentIdRequest.setMode("PaymentStatus");
                    paymentIdRequest.setReference(reference);

                    String jsonString = JsonObjectBuilder.getPaymentStatusRequest(paymentIdRequest);

                    // update acts on a success only when its "mode" extra equals this same
                    // "PaymentStatus" string.
                    WebserviceHandler.getInstance(WebRedirectActivity.this).getPaymentsStatusData(username,password,""+jsonString, "PaymentStatus");
                }
            }
            else{
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context,getString(R.string.no_internet_connection));
            }
        }
        catch (Exception ex){
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            ex.printStackTrace();
        }
    }

    private void showConfirmationDialog(PaymentStatusResponse paymentStatusResponse){
        try{
            final Dialog dialog = new Dialog(WebRedirectActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog ends up with a content view twice; the second, inflated layout below
            // replaces the first, and all findViewById calls resolve into it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(R.layout.transaction_confirmation_dialog);

            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.transaction_confirmation_dialog, null);
            // Minimum width is 90% of the visible window frame, e.g. a 1080 px frame gives 972 px.
            layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            dialog.setContentView(layout);

            ImageView imgStatus = dialog.findViewById(R.id.imgStatus);
            MaterialTextView tvPaymentStatus = dialog.findViewById(R.id.tvPaymentStatus);
            MaterialTextView tvPaymentStatusDesc = dialog.findViewById(R.id.tvPaymentStatusDesc);
            MaterialTextView tvPaymentType = dialog.findViewById(R.id.tvPaymentType);
            MaterialTextView tvCardType = dialog.findViewById(R.id.tvCardType);
            MaterialTextView tvTransactionDate = dialog.findViewById(R.id.tvTransactionDate);
            MaterialTextView tvTotalAmount = dialog.findViewById(R.id.tvTotalAmount);
            MaterialTextView tvTransactionId = dialog.findViewById(R.id.tvTransactionId);
            MaterialButton btnClose = dialog.findViewById(R.id.btnClose);

            // Shown before its fields are filled; the views are updated afterwards while already
            // visible.
            dialog.show();

            // With an empty status list the dialog shows its default layout, and the close button
            // gets no listener.
            if(paymentStatusResponse != null && paymentStatusResponse.getPaymentStatus().size() > 0){
                Paymentstatus paymentstatus = paymentStatusResponse.getPaymentStatus().get(0);

                // Status code "1" selects the success style, "2" the declined style, and any other
                // value the pending style with a generic message.
                if(paymentstatus.getTransactionStatusCode().equalsIgnoreCase("1")){
                    imgStatus.setBackgroundResource(R.drawable.success);

                    // Below API 23 the deprecated Resources.getColor is used;
                    // ContextCompat.getColor covers newer versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tvPaymentStatus.setTextColor(ContextCompat.getColor(context, R.color.green));
                    } else {
                        tvPaymentStatus.setTextColor(getResources().getColor(R.color.green));
                    }

                    tvPaymentStatusDesc.setText("Your Payment has been processed successfully");

                    btnClose.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green));
                }
                else if(paymentstatus.getTransactionStatusCode().equalsIgnoreCase("2")){
                    imgStatus.setBackgroundResource(R.drawable.failure);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tvPaymentStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
                    } else {
                        tvPaymentStatus.setTextColor(getResources().getColor(R.color.red));
                    }

                    tvPaymentStatusDesc.setText("Your Payment has been declined.");

                    btnClose.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red));
                }
                else{
                    imgStatus.setBackgroundResource(R.drawable.pending);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tvPaymentStatus.setTextColor(ContextCompat.getColor(context, R.color.indication_color));
                    } else {
                        tvPaymentStatus.setTextColor(getResources().getColor(R.color.indication_color));
                    }

                    tvPaymentStatusDesc.setText("Something Went Wrong");

                    btnClose.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.indication_color));
                }

                // Concatenating with "" turns a null field into the text "null" instead of
                // throwing.
                tvPaymentStatus.setText(""+paymentstatus.getStatusName());
                tvTransactionDate.setText(""+paymentstatus.getTransactionDate());
                tvPaymentType.setText(""+paymentstatus.getPaymentMethod());
                tvCardType.setText(""+paymentstatus.getPaymentDetail());
                tvTotalAmount.setText(""+paymentstatus.getAmount());
                tvTransactionId.setText(""+paymentstatus.getTransactionId());

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // RESULT_OK is returned whatever the payment outcome; the caller only
                            // learns that the dialog was closed.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                        catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                });
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void update(Observable observable, Object object) {
        try{
            Bundle extras;
            if (object instanceof Intent) {
                extras = ((Intent) object).getExtras();

                if (extras == null) return;

                for (String key : extras.keySet()) {

                    if (key.equals("success")) {
                        if (extras.get(key) instanceof String) {
                            if(extras.containsKey("mode") && (""+extras.getString("mode")).equalsIgnoreCase("PaymentStatus")){
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                getPaymentStatusData(extras.getString("result"));
                            }
                        }
                    } else if (key.equals("error")) {

                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                        String errorMsg = getErrorMessage(extras,key);
                        MainApplication.showShortToast(context,errorMsg);
                    }
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * A CNError gives its context-resolved message and any other value gives its toString(). A
     * missing key gives a null obj; the resulting NullPointerException is caught, so the toast
     * text is "".
     */
    public String getErrorMessage(Bundle extras, String key) {
        String errorMessage="";
        try {
            Object obj = extras.get(key);
            if (obj instanceof CNError) {
                CNError err = (CNError) obj;
                errorMessage = err.getMessage(context);
            } else {
                errorMessage = obj.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorMessage;
    }
}
