/*
 * Builds the document-upload tab of the articulation registration. onCreateView reads the parsed
 * module from ArticulationFragmentNew.getInstance(), then setUI fills the document-type spinner
 * from that module's document list and lists the media already held in the host activity's media
 * map. Picking a type that already has media opens a replace-confirmation dialog. Tapping the
 * image uploads through the activity once pre-registration is complete, using the type id matched
 * by name. Tapping a listed document opens its local copy if there is one, and otherwise downloads
 * the server copy.
 */
package com.pelratec.mancosa.ui.registrations.Articulation;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.service.network.NetworkUrls;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import com.pelratec.mancosa.ui.specialRequests.Deferral.DeferralActivity;

import java.util.ArrayList;

public class ArticulationUploadDocumentsFragment extends Fragment {

    private Context context;
    private View rootView;
    private MainRegistrationActivity activity;
    private AtriculationModuleGetResponse moduleResponse;


    public ArticulationUploadDocumentsFragment() {
        // Empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab_upload_documents, container, false);
        try {
            context = getActivity();
            activity = ((MainRegistrationActivity) getActivity());
            // Throws if no ArticulationFragmentNew is registered. The catch below then skips
            // setUI, leaving the layout unbound.
            moduleResponse =  ArticulationFragmentNew.getInstance().getArticulationData();
            setUI();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return rootView;
    }
    private void setUI() {
        try {
            final AppCompatSpinner spDocumentType = (AppCompatSpinner) rootView.findViewById(R.id.spDocumentType);
            final ImageView ivImageDocument = (ImageView) rootView.findViewById(R.id.ivImageDocument);
            // The spinner is bound before updateSupportingDocsView runs, which resets its
            // selection to the placeholder at index 0.
            bindDocumentTypes(spDocumentType);

            updateSupportingDocsView();

            ivImageDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Uploads are only allowed after the activity reports pre-registration
                        // complete; otherwise a toast explains this.
                        if(activity.isCompletedPreRegistration()) {
                            String selectedDocument = spDocumentType.getSelectedItem().toString();

                            // Finds the id by case-insensitive name match, and the last match wins
                            // if names repeat. The placeholder text is not taken from the list, so
                            // unless a listed type shares it, the id stays empty.
                            String selectedDocTypeId = "";
                            if (moduleResponse.getDocumentddl() != null) {
                                for (int i = 0; i < moduleResponse.getDocumentddl().size(); i++) {
                                    if (moduleResponse.getDocumentddl().get(i).getUploadDocumentType().equalsIgnoreCase(selectedDocument)) {
                                        selectedDocTypeId = moduleResponse.getDocumentddl().get(i).getUploadDocumentTypeId();
                                    }
                                }
                            }

                            // An id that is empty or only whitespace counts as no selection.
                            if (selectedDocTypeId.trim().length() < 1) {
                                MainApplication.showShortToast(context, "Please select document type..");
                                return;
                            }
                            activity.selectAndUploadAttachment(ivImageDocument, selectedDocument, selectedDocTypeId, "NewProg");


                        }else{
                            MainApplication.showShortToast(context,"After Registration Request only documents can upload..");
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
     * Re-enables a disabled view after 2000 ms and does nothing if the view is already enabled.
     * The Handler binds to the looper of the calling thread.
     */
    private void postDelayEnableView(final View v){
        try {
            if(!v.isEnabled()){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setEnabled(true);
                    }
                },2000);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindDocumentTypes(final Spinner spinner) {
        try {
            ArrayList<String> spinnerArray = new ArrayList<>();
            // The placeholder sits at index 0, so spinner position n corresponds to documentddl
            // index n-1; for example, position 3 is the third listed type.
            spinnerArray.add("Select Document Type");
            if (moduleResponse.getDocumentddl() != null) {
                for (int i = 0; i < moduleResponse.getDocumentddl().size(); i++) {
                    spinnerArray.add(moduleResponse.getDocumentddl().get(i).getUploadDocumentType());
                }
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, spinnerArray);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(arrayAdapter);
            // Selecting the placeholder yields an empty id and returns before the media check.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        String itemValue = parent.getItemAtPosition(position).toString();

                        String selectedDocTypeId = "";
                        if (moduleResponse.getDocumentddl() != null) {
                            for (int i = 0; i < moduleResponse.getDocumentddl().size(); i++) {
                                if (moduleResponse.getDocumentddl().get(i).getUploadDocumentType().equalsIgnoreCase(itemValue)) {
                                    selectedDocTypeId = moduleResponse.getDocumentddl().get(i).getUploadDocumentTypeId();
                                }
                            }
                        }

                        if (selectedDocTypeId.trim().length() < 1) {
                            return;
                        }

                        // Scans every stored media entry for the same type id. Each match opens
                        // its own dialog, so two stored files of one type show two dialogs.
                        SimpleArrayMap<String, SpecialRequestMediaModel> dictMedia = activity.getMedia();
                        for (int i = 0; i < dictMedia.size(); i++) {
                            SpecialRequestMediaModel model = dictMedia.valueAt(i);

                            if (model.getDocumentTypeId().equalsIgnoreCase(selectedDocTypeId)) {
                                final Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                Rect displayRectangle = new Rect();
                                // Sets the dialog's minimum width to 85% of the visible frame; for
                                // example, a frame 1080 px wide gives 918 px.
                                Window window = getActivity().getWindow();
                                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View view1 = inflater.inflate(R.layout.pre_registration_document_conformation, null);
                                view1.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
                                dialog.setContentView(view1);
                                // Not cancelable, so the user must answer with one of the two
                                // buttons.
                                dialog.setCancelable(false);
                                try {
                                    if (dialog.getWindow() != null) {
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ImageView imgStudent = (ImageView) dialog.findViewById(R.id.imgStudent);
                                imgStudent.setVisibility(View.GONE);
                                MaterialTextView tvUploadDocument = (MaterialTextView) dialog.findViewById(R.id.tvUploadDocument);
                                tvUploadDocument.setText("Type of document already existed. Replace the Document?");
                                MaterialButton btnCancel = (MaterialButton) dialog.findViewById(R.id.btnCancel);
                                MaterialButton btnSend = (MaterialButton) dialog.findViewById(R.id.btnSend);
                                btnSend.setText("OK");

                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancel resets the spinner to the placeholder, so a later
                                        // upload tap without a new pick shows the select-type
                                        // toast.
                                        spinner.setSelection(0);
                                        dialog.dismiss();
                                    }
                                });
                                btnSend.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // OK only closes the dialog and leaves the chosen type
                                        // selected for the next upload tap.
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the document list from the activity's media map. The list is cleared first, so
     * repeated calls do not duplicate rows.
     */
    public void updateSupportingDocsView() {
        try {
            LinearLayout lnrDocList = (LinearLayout) rootView.findViewById(R.id.linearDocuments);
            AppCompatSpinner spDocumentType = (AppCompatSpinner) rootView.findViewById(R.id.spDocumentType);
            lnrDocList.removeAllViews();

            SimpleArrayMap<String, SpecialRequestMediaModel> dictMedia = activity.getMedia();
            for (int i = 0; i < dictMedia.size(); i++) {
                final SpecialRequestMediaModel model = dictMedia.valueAt(i);

                SpannableString spanString = getSpannableString(model, model.getDocumentType());

                // Skips entries with no usable path (getSpannableString returns null), the
                // PROFORMA type, and any type whose name contains "OtherUpload".
                if (spanString != null && !model.getDocumentType().equalsIgnoreCase(DeferralActivity.PROFORMA) && !model.getDocumentType().contains("OtherUpload")) {
                    View view = getLayoutInflater().inflate(R.layout.file_picker_list_item, null);
                    ImageView ivPickerImage = (ImageView) view.findViewById(R.id.file_picker_image);
                    final TextView tvPickerText = (TextView) view.findViewById(R.id.file_picker_text);
                    // The row's text view is tagged with the type id, so the row can be matched
                    // back to its media entry.
                    tvPickerText.setTag(model.getDocumentTypeId());
                    tvPickerText.setText(spanString);

                    final TextView tvDocDescription = (TextView) view.findViewById(R.id.doc_description);
                    // The description is shown only when it is non-empty and not the literal
                    // "null"; otherwise the view keeps its layout default.
                    if (model.getDocDescription() != null && !model.getDocDescription().equals("") && !model.getDocDescription().equalsIgnoreCase("null")) {
                        tvDocDescription.setVisibility(View.VISIBLE);
                        tvDocDescription.setText(model.getDocDescription());
                    }
                    lnrDocList.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                String localMediaPath = model.getLocalMediaPath();
                                String serverMediaPath = model.getServerMediaPath();
                                // The local path is preferred over the server path. Empty strings
                                // and the text "null" both count as missing.
                                if (localMediaPath != null && !localMediaPath.equalsIgnoreCase("") && !localMediaPath.equalsIgnoreCase("null")) {
                                    activity.viewMedia(localMediaPath, model.getDocumentType());

                                } else if (serverMediaPath != null && !serverMediaPath.equalsIgnoreCase("") && !serverMediaPath.equalsIgnoreCase("null")) {
                                    String mediaGetUrl = NetworkUrls.getInstance(context).getMediaGetUrl();
                                    // Relative paths are prefixed with the media base URL; for
                                    // example, "a/b.pdf" becomes mediaGetUrl + "/a/b.pdf". Paths
                                    // that already contain the base are left unchanged.
                                    if (!serverMediaPath.contains(mediaGetUrl)) {
                                        serverMediaPath = mediaGetUrl + "/" + serverMediaPath;
                                    }
                                    activity.downloadMedia(serverMediaPath, model.getDocumentType(), model.getDocumentTypeId());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }
            // Returns the spinner to the placeholder after every rebuild.
            spDocumentType.setSelection(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns null when neither path is usable. Otherwise it returns an underlined, bold, blue
     * label made of the type name plus the file extension; for example, type "ID" with path
     * "x/id.pdf" gives "ID.pdf", while "a.b/scan" gives "ID.png" because its last dot comes before
     * its last slash.
     */
    private SpannableString getSpannableString(SpecialRequestMediaModel model, String documentType) {
        SpannableString spanString = null;
        try {
            String docPath = model != null ? model.getLocalMediaPath() : null;
            // Falls back to the server path when the local path is null, empty or "null".
            if ((docPath == null || docPath.equalsIgnoreCase("") || docPath.equalsIgnoreCase("null")) && model != null) {
                docPath = model.getServerMediaPath();
            }
            if (docPath != null && !docPath.equalsIgnoreCase("") && !docPath.equalsIgnoreCase("null")) {
                String extn = ".png";
                // A file name without a dot gets ".png" as its extension.
                if (docPath.lastIndexOf(".") > docPath.lastIndexOf("/")) {
                    extn = docPath.substring(docPath.lastIndexOf("."));
                }
                spanString = new SpannableString(documentType + extn);
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(), 0);
                spanString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spanString;
    }



}
