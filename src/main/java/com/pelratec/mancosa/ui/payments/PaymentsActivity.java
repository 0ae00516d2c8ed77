/*
 * Shows the signed-in student's online payments, lets them start paying one, and opens a finance
 * chat. onCreate reads the stored profile and student details, starts the payments request, then
 * binds the views. Server replies come back through update as Intent extras keyed by mode.
 * "GetOnlinePayments" replies build the payment rows. "GetPaymentURLs" replies open
 * WebRedirectActivity, and an OK result from it reloads the list.
 */
package com.pelratec.mancosa.ui.payments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.SPKeyConstants;
import com.pelratec.mancosa.database.DepartmentsDataStore;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.DepartmentsModel;
import com.pelratec.mancosa.models.Payments.GetOnlinePaymentsResponse.GetOnlinePaymentsResponse;
import com.pelratec.mancosa.models.Payments.GetOnlinePaymentsResponse.OnlinePayment;
import com.pelratec.mancosa.models.Payments.GetPaymentURLsRequest.MainEntity;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.chat.ChattingActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class PaymentsActivity extends MainActivityMancosa  implements Observer {

    private LinearLayout linearNoPayments;
    private LinearLayout linearPaymentsLayout;
    private MaterialTextView tvRegistrationNumber;
    private MaterialTextView tvPaymentsCount;
    private LinearLayout linearPayments;
    private FloatingActionButton floatingActionButton;

    private Context context;
    /**
     * Stays null unless the stored profile has a non-blank user name, so student details are
     * loaded only for such a profile.
     */
    private UserProfileModel userProfileModel=null;
    private StudentDetailsModel studentDetailsModel;
    /**
     * Set when a payments load starts; closed when update receives a reply or error, or when the
     * load cannot start.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    /**
     * Holds the most recently parsed payments reply; each load replaces it.
     */
    private GetOnlinePaymentsResponse getOnlinePaymentsResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_main);

        try {
            context = this;

            // getUserData must run before setUI, because setUI builds the header from
            // studentDetailsModel. The payments request is started before the view fields are
            // looked up.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getUserData();

            getPaymentsListFromServer();

            setUI();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUI() {
        try {
            linearNoPayments=(LinearLayout)findViewById(R.id.linearNoPayments);
            linearPaymentsLayout=(LinearLayout)findViewById(R.id.linearPaymentsLayout);

            tvRegistrationNumber=(MaterialTextView)findViewById(R.id.tvRegistrationNumber);
            tvPaymentsCount=(MaterialTextView)findViewById(R.id.tvPaymentsCount);

            linearPayments=(LinearLayout)findViewById(R.id.linearPayments);
            floatingActionButton=(FloatingActionButton)findViewById(R.id.floatingActionButton);

            // The header is filled only when student details were loaded; otherwise it keeps its
            // layout text.
            if(studentDetailsModel!=null)
            {
                String firstName = "";
                String surName = "";

                if (studentDetailsModel.getFirstName() != null && studentDetailsModel.getFirstName().trim().length() > 0) {

                    firstName = studentDetailsModel.getFirstName().trim().toLowerCase();
                    // Lower-cases the trimmed name, then upper-cases the first occurrence of its
                    // first letter, which is index 0. For example, "  SMITH " becomes "smith" and
                    // then "Smith".
                    firstName = firstName.replaceFirst(Character.toString(firstName.charAt(0)),
                            Character.toString(Character.toUpperCase(firstName.charAt(0))));

                }

                if (studentDetailsModel.getSurname() != null && studentDetailsModel.getSurname().trim().length() > 0) {

                    surName = studentDetailsModel.getSurname().trim().toLowerCase();
                    surName = surName.replaceFirst(Character.toString(surName.charAt(0)),
                            Character.toString(Character.toUpperCase(surName.charAt(0))));

                }

                String registrationNumber="";

                if (studentDetailsModel.getRegistrationNumber() != null && studentDetailsModel.getRegistrationNumber().trim().length() > 0) {

                    registrationNumber = studentDetailsModel.getRegistrationNumber().trim();
                }

                // For example, this gives "12345 - John Smith" followed by the program on the next
                // line. String concatenation renders a null program as "null".
                tvRegistrationNumber.setText(registrationNumber+" - "+firstName+ " "+surName+"\n"+studentDetailsModel.getProgram());
            }

            // The button opens a chat with the finance department, identified by the code "FIN".
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        DepartmentsDataStore departmentsDataStore=new DepartmentsDataStore();
                        DepartmentsModel departmentsModel=  departmentsDataStore.getDataByCode(context,"FIN");

                        String studentId = "";
                        // The profile and details are read again from storage at click time, not
                        // taken from the fields.
                        UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(context);

                        if(userProfileModel!=null)
                        {
                            StudentDetailsModel studentDetailsModel = new StudentDetailsDataStore().getData(context, userProfileModel.getUserName());
                            studentId = studentDetailsModel.getRegistrationNumber().trim();
                        }

                        // The chat opens only when a non-blank registration number was found;
                        // otherwise the click does nothing.
                        if (studentId != null && studentId.length() > 0) {

                            Intent intent = new Intent(context, ChattingActivity.class);
                            intent.putExtra("studentId", studentId);
                            intent.putExtra("misUserId", "0");

                            // Without a matching "FIN" department, the chat starts with no
                            // toDepartmentId extra.
                            if(departmentsModel!=null)
                            intent.putExtra("toDepartmentId", departmentsModel.getDepartmentId());

                            startActivity(intent);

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

    /**
     * Parses the raw reply, switches between the empty-state and list layouts, and rebuilds one
     * row per payment. Any failure is caught here, leaving the views as they were at that point.
     */
    private void getPaymentsData(String result) {
        List<OnlinePayment> arrayListPayments = null;

        try {

            getOnlinePaymentsResponse = JsonObjectParser.fetchGetOnlinePayments(result);

            arrayListPayments = getOnlinePaymentsResponse.getOnlinePayments();

            if(arrayListPayments!=null && arrayListPayments.size() > 0)
            {
                linearNoPayments.setVisibility(View.GONE);
                linearPaymentsLayout.setVisibility(View.VISIBLE);
            }else
            {
                linearNoPayments.setVisibility(View.VISIBLE);
                linearPaymentsLayout.setVisibility(View.GONE);
            }

            // Clear rows from a previous load so a refresh does not duplicate them
            linearPayments.removeAllViews();

            // Each row is built inside its own try, so a row that throws is skipped and the rest
            // are still added.
            for (int i = 0; i < arrayListPayments.size(); i++) {
                try {
                    View view = getLayoutInflater().inflate(R.layout.activity_payments_layout, null);

                    MaterialTextView tvDescription = view.findViewById(R.id.tvDescription);
                    MaterialTextView tvAmount = view.findViewById(R.id.tvAmount);
                    MaterialTextView tvPaymentType = view.findViewById(R.id.tvPaymentType);
                    MaterialTextView tvPaymentStatus = view.findViewById(R.id.tvPaymentStatus);
                    MaterialTextView tvTransactionStatus = view.findViewById(R.id.tvTransactionStatus);
                    MaterialTextView tvPay = view.findViewById(R.id.tvPay);

                    LinearLayout linearAmount = view.findViewById(R.id.linearAmount);
                    LinearLayout linearPaymentType = view.findViewById(R.id.linearPaymentType);
                    LinearLayout linearPaymentStatus = view.findViewById(R.id.linearPaymentStatus);
                    LinearLayout linearTransactionStatus = view.findViewById(R.id.linearTransactionStatus);

                    OnlinePayment model = arrayListPayments.get(i);

                    // A transaction status code of "1" hides the Pay link; any other value,
                    // including null, shows it.
                    if(model.getTransactionStatusCode()!=null && model.getTransactionStatusCode().equalsIgnoreCase("1")){
                        tvPay.setVisibility(View.GONE);
                    }else  tvPay.setVisibility(View.VISIBLE);

                    // Whether the description is shown depends on the program field, while the
                    // text itself comes from the payment description.
                    if(model.getProgram()!=null && !model.getProgram().equalsIgnoreCase("null") && !model.getProgram().equalsIgnoreCase("")){
                        tvDescription.setText(model.getPaymentDescription());
                    }else tvDescription.setVisibility(View.GONE);

                    if(model.getAmount()!=null && !model.getAmount().equalsIgnoreCase("null") && !model.getAmount().equalsIgnoreCase("")){

                        String amount=model.getAmount().toLowerCase(Locale.ROOT);

                        // An amount that already starts with "R" or "r" is shown as is. Otherwise
                        // it is parsed and shown with two decimals, so "1500" becomes "R 1500.00".
                        // A non-numeric value throws here, and that row is skipped.
                        if (amount.startsWith("r"))
                        {
                            tvAmount.setText(model.getAmount());
                        }else
                        {
                            double doubleAmount=Double.parseDouble(model.getAmount());
                            String tempDouble = String.format("%.2f", doubleAmount);
                            tvAmount.setText("R "+tempDouble);
                        }

                    }else tvAmount.setText("-");

                    if(model.getPaymentType()!=null && !model.getPaymentType().equalsIgnoreCase("null") && !model.getPaymentType().equalsIgnoreCase(""))
                    {
                        tvPaymentType.setText(model.getPaymentType());
                    }else tvPaymentType.setText("-");

                    if(model.getStatusName()!=null && !model.getStatusName().equalsIgnoreCase("null") && !model.getStatusName().equalsIgnoreCase(""))
                    {
                        tvPaymentStatus.setText(model.getStatusName());
                    }else tvPaymentStatus.setText("-");

                    if(model.getTransactionStatusCode()!=null && !model.getTransactionStatusCode().equalsIgnoreCase("null") && !model.getTransactionStatusCode().equalsIgnoreCase(""))
                    {
                        // The raw status code is shown, not a name for it.
                        tvTransactionStatus.setText(model.getTransactionStatusCode());
                    }else tvTransactionStatus.setText("-");

                    tvPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                if(model!=null)
                                {
                                    // Amount is sent in cents
                                    String payAmount = model.getAmount().trim().replaceFirst("^[Rr]\\s*", "");
                                    // The leading "R" and any spaces after it are stripped first,
                                    // so both display forms convert. A value BigDecimal cannot
                                    // parse throws before any request is sent, and the toast below
                                    // is then not shown either.
                                    int finalAmount = new BigDecimal(payAmount).movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValue();
                                    // Example: "1500.50" is sent as "150050". The amount is
                                    // converted exactly, so fractions of a cent are rounded, with
                                    // halves going up.
                                    getPaymentURLS(model.getPaymentDetailId(),""+finalAmount);
                                }

                                // This toast appears after the URL request has been queued, not
                                // after its reply.
                                showToast("Under Development");

                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });

                    linearPayments.addView(view);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The count is the size of the parsed list, so it includes any rows skipped because of
            // errors.
            tvPaymentsCount.setText(""+arrayListPayments.size());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the "GetPaymentURLs" request for one payment, with the amount in cents as text, the
     * student's e-mail, and the stored credentials. The reply is handled in update.
     */
    public void getPaymentURLS(String paymentDetailId, String amount) {

        try {
            UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(context);
            StudentDetailsModel studentDetailsModel = new StudentDetailsDataStore().getData(context, userProfileModel.getUserName());

            // The request goes out only when the stored user name is non-blank.
            if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {

                String userName = userProfileModel.getUserName();
                String password = userProfileModel.getPassword();

                MainEntity mainEntity = new MainEntity();
                // This mode string must match the "GetPaymentURLs" branch in update for the reply
                // to reach redirectToPaymentScreen.
                mainEntity.setMode("GetPaymentURLs");
                mainEntity.setId(paymentDetailId);
                mainEntity.setAmount(amount);
                mainEntity.setEmail(studentDetailsModel.getEmail());

                String parameters = JsonObjectBuilder.getPaymentURLsRequest(mainEntity);

                WebserviceHandler webserviceHandler = WebserviceHandler.getInstance(this);
                webserviceHandler.getPaymentURLSData(userName, password, "" + parameters, "GetPaymentURLs");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Allows to fetch user profile as well as student details from database and store it for future use.
     */
    private void getUserData() {
        try {

            // The profile is kept in the field only if its user name is non-blank. Otherwise the
            // field stays null and the second block loads no details.
            UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(this);

            if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {

                this.userProfileModel = userProfileModel;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            if (userProfileModel != null) {
                // The details are looked up by the profile's user name, and a null result is
                // stored as is.
                StudentDetailsModel studentDetailsModel = new StudentDetailsDataStore().getData(this, userProfileModel.getUserName());
                this.studentDetailsModel = studentDetailsModel;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is intended to fetch payments list from server.
     */
    private void getPaymentsListFromServer() {
        try {

            // When offline, no request is made and only a no-connection toast is shown. The
            // progress handle may still be null at that point.
            if (MainApplication.isInternetOn()) {
                new UserProfileDataStore().getProfileData(this);

                // The progress indicator is shown before the request, and update closes it when a
                // reply or error arrives.
                this.mProgressBarHandler = ProgressBarHandler.show(PaymentsActivity.this.context);
                // This activity registers as its own observer so that the replies reach update.
                this.addObserver(this);
                getPaymentsProcessData(PaymentsActivity.this);
            } else {
                ProgressBarHandler.closeProgress(this.mProgressBarHandler);
                MainApplication.showShortToast(PaymentsActivity.this.context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(this.mProgressBarHandler);
            e.printStackTrace();
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        try {
            if (data instanceof Intent) {
                Bundle dataBundle = ((Intent) data).getExtras();
                if (dataBundle == null)
                    return;

                for (String key : dataBundle.keySet()) {
                    if (key.equals("success")) {
                        // A success is acted on only when its value is a String and a "mode" extra
                        // is present. The mode then selects how the "result" extra is used.
                        if (dataBundle.get(key) instanceof String) {
                            if (dataBundle.containsKey("mode")) {
                                // Appending "" turns a missing mode into "null", which matches
                                // neither branch below.
                                String mode = dataBundle.getString("mode") + "";

                                if (mode.equalsIgnoreCase("GetOnlinePayments")) {
                                    ProgressBarHandler.closeProgress(this.mProgressBarHandler);
                                    getPaymentsData(dataBundle.getString("result"));
                                }
                                if (mode.equalsIgnoreCase("GetPaymentURLs")) {
                                    ProgressBarHandler.closeProgress(this.mProgressBarHandler);
                                    redirectToPaymentScreen(dataBundle.getString("result"));
                                }
                            }
                        }
                    } else if (key.equals("error")) {
                        // Any error closes the progress indicator and is shown as a short toast.
                        ProgressBarHandler.closeProgress(this.mProgressBarHandler);

                        dataBundle.get(key);
                        String error = getErrorMessage(dataBundle, key);

                        MainApplication.showShortToast(PaymentsActivity.this.context, error);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the raw URL reply to WebRedirectActivity under "PaymentData" and waits for its
     * result.
     */
    private void redirectToPaymentScreen(String str) {
        try {
            Intent i = new Intent(this, WebRedirectActivity.class);
            i.putExtra("PaymentData", str);
            // UPDATE_PAYMENT_LIST must match the check in onActivityResult.
            startActivityForResult(i, SPKeyConstants.UPDATE_PAYMENT_LIST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts an error extra into text. A CNError gives its localized message, and other objects
     * give toString.
     */
    public String getErrorMessage(Bundle dataBundle, String key) {
        String error = "";

        try {
            // A null value makes toString throw; the exception is caught here and an empty string
            // is returned.
            Object obj = dataBundle.get(key);
            if (obj instanceof CNError)
                error = ((CNError) obj).getMessage(this.context);
            else
                error = obj.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return error;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The Up arrow closes this screen. Super is still called for every item
                // afterwards.
                case android.R.id.home:
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the payment screen reloads the list. Other results, including a
        // cancel, leave the rows unchanged.
        if (requestCode==SPKeyConstants.UPDATE_PAYMENT_LIST && resultCode == RESULT_OK) {
            try {
              getPaymentsListFromServer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
