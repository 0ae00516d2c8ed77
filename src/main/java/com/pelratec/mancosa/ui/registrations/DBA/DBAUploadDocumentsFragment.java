/*
 * Shows the upload-documents tab of DBA registration. It reads the parsed module response through
 * DBAFragmentNew.getInstance(), so that fragment must exist when this view is created. The spinner
 * holds a placeholder followed by the module's document type names. Choosing a type that already
 * has an attachment in the activity's media map opens a replace-confirmation dialog. Tapping the
 * image resolves the chosen name to its type id and hands it to the activity's upload flow, but
 * only after pre-registration is complete. The list below is rebuilt from the activity's media
 * map, and each row opens a local copy or downloads the server copy.
 */
package com.pelratec.mancosa.ui.registrations.DBA;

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
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.Documentddl;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.service.network.NetworkUrls;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.specialRequests.Deferral.DeferralActivity;

import java.util.ArrayList;
import java.util.List;

public class DBAUploadDocumentsFragment extends Fragment {

    private View rootView;
    private Context context;
    private DBAModuleGetResponse moduleResponse;
    private DBARegistrationActivity activity;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.tab_upload_documents, container, false);

        try {
            context = getActivity();
            activity = (DBARegistrationActivity) getActivity();
            // If no DBAFragmentNew instance exists, this throws before setUI runs, leaving the
            // spinner without an adapter and the image without a click listener.
            moduleResponse = DBAFragmentNew.getInstance().getDBAModuleGetResponse();
            setUI();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    private void setUI() {
        try {
            AppCompatSpinner spDocumentType = rootView.findViewById(R.id.spDocumentType);
            ImageView ivImageDocument = rootView.findViewById(R.id.ivImageDocument);
            // Binding comes first because updateSupportingDocsView ends by setting the spinner to
            // position 0.
            bindDocumentTypes(spDocumentType);
            updateSupportingDocsView();

            ivImageDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (activity.isCompletedPreRegistration()) {
                            // The selected item is the display text, so the id is found by
                            // matching names; the placeholder text normally matches no type and
                            // leaves the id empty.
                            String uploadDocumentType = spDocumentType.getSelectedItem().toString();
                            String uploadDocumentTypeId = "";
                            if (moduleResponse.getDocumentddl() != null) {
                                // The loop does not stop at the first match, so with duplicate
                                // names, for example two "ID" entries with ids 5 and 9, the later
                                // id (9) is used.
                                for (int i = 0; i < moduleResponse.getDocumentddl().size(); i++) {
                                    if (moduleResponse.getDocumentddl().get(i).getUploadDocumentType().equalsIgnoreCase(uploadDocumentType)) {
                                        uploadDocumentTypeId = moduleResponse.getDocumentddl().get(i).getUploadDocumentTypeId();
                                    }
                                }
                            }
                            // An empty id covers both the placeholder choice and a null document
                            // list, so no upload starts.
                            if (uploadDocumentTypeId.trim().length() < 1) {
                                MainApplication.showShortToast(context, "Please select document type..");
                                return;
                            }
                            activity.selectAndUploadAttachment(ivImageDocument, uploadDocumentType, uploadDocumentTypeId, "DBA");
                        } else {
                            MainApplication.showShortToast(context, "After Registration Request only documents can upload..");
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
     * Re-enables a disabled view 2000 ms later through a Handler bound to the calling thread's
     * Looper; an already enabled view is left alone.
     */
    private void postDelayEnableView(final View view) {
        try {
            if (!view.isEnabled()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void bindDocumentTypes(final Spinner spDocumentType) {
        try {
            // The placeholder sits at index 0, so spinner position i+1 corresponds to document
            // list index i. For example, three types give four entries.
            List<String> list = new ArrayList<String>();
            list.add("Select Document Type");
            if (moduleResponse.getDocumentddl() != null) {
                for (int i = 0; i < moduleResponse.getDocumentddl().size(); i++) {
                    list.add(moduleResponse.getDocumentddl().get(i).getUploadDocumentType());
                }
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spDocumentType.setAdapter(dataAdapter);
            // Selecting the placeholder, or any name without a matching type, returns early, so no
            // duplicate check runs.
            spDocumentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    try {

                        String uploadDocumentType = adapterView.getItemAtPosition(position).toString();
                        String uploadDocumentTypeId = "";
                        if (moduleResponse.getDocumentddl() != null) {
                            for (int i = 0; i < moduleResponse.getDocumentddl().size(); i++) {
                                if (moduleResponse.getDocumentddl().get(i).getUploadDocumentType().equalsIgnoreCase(uploadDocumentType)) {
                                    uploadDocumentTypeId = moduleResponse.getDocumentddl().get(i).getUploadDocumentTypeId();
                                }
                            }
                        }
                        if (uploadDocumentTypeId.trim().length() < 1) {
                            return;
                        }
                        // Attachments are matched by document type id, not by the map key, with a
                        // case-insensitive comparison.
                        SimpleArrayMap<String, SpecialRequestMediaModel> attachedMediaArray = activity.getMedia();

                        // The loop does not stop after a match, so two attachments of the same
                        // type open two stacked dialogs.
                        for (int i = 0; i < attachedMediaArray.size(); i++) {
                            if (attachedMediaArray.valueAt(i).getDocumentTypeId().equalsIgnoreCase(uploadDocumentTypeId)) {

                                final Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                final Rect windowSize = new Rect();
                                // The width comes from the activity window's visible frame. For
                                // example, a 1080 px frame gives a minimum dialog width of
                                // (int)(1080 × 0.85) = 918 px.
                                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(windowSize);
                                LayoutInflater layoutInflaterAndroid = (LayoutInflater) getActivity().
                                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View dialogView = layoutInflaterAndroid.inflate(R.layout.pre_registration_document_conformation, null);
                                dialogView.setMinimumWidth((int) (windowSize.width() * 0.85f));
                                dialog.setContentView(dialogView);
                                // Not cancelable, so back presses and outside taps cannot close
                                // it; one of the two buttons must be used.
                                dialog.setCancelable(false);
                                try {
                                    if (dialog.getWindow() != null) {
                                        // A transparent window background lets the inflated
                                        // layout's own background show.
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                final ImageView image = dialog.findViewById(R.id.imgStudent);
                                // The shared confirmation layout has a student image that this
                                // prompt does not use.
                                image.setVisibility(View.GONE);
                                MaterialTextView tvUploadDocument = dialog.findViewById(R.id.tvUploadDocument);
                                tvUploadDocument.setText("Type of document already existed. Replace the Document?");
                                // btnCancel resets the spinner to the placeholder. "OK" only dismisses,
                                // leaving the chosen type selected for upload.
                                final MaterialButton btnCancel = (MaterialButton) dialog.findViewById(R.id.btnCancel);
                                MaterialButton btnSend = (MaterialButton) dialog.findViewById(R.id.btnSend);
                                btnSend.setText("OK");
                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        spDocumentType.setSelection(0);
                                        dialog.dismiss();
                                    }
                                });
                                btnSend.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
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
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Public so it can be called again after attachments change. The layout is cleared first so
     * repeated calls do not duplicate rows.
     */
    public void updateSupportingDocsView() {
        try {
            LinearLayout linearLayout = rootView.findViewById(R.id.linearDocuments);
            AppCompatSpinner spDocumentType = rootView.findViewById(R.id.spDocumentType);
            linearLayout.removeAllViews();

            SimpleArrayMap<String, SpecialRequestMediaModel> attachedMediaArray = activity.getMedia();
            for (int i = 0; i < attachedMediaArray.size(); i++) {
                final SpecialRequestMediaModel model = attachedMediaArray.valueAt(i);
                SpannableString spannableString = getSpannableString(model, model.getDocumentType());
                // Rows are skipped when there is no usable path (null label), when the type equals
                // PROFORMA ignoring case, or when the type contains "OtherUpload". That last check
                // is case-sensitive.
                if (spannableString != null && !model.getDocumentType().equalsIgnoreCase(DeferralActivity.PROFORMA) &&
                        !model.getDocumentType().contains("OtherUpload")) {
                    View view = getLayoutInflater().inflate(R.layout.file_picker_list_item, null);
                    ImageView imagePicker = view.findViewById(R.id.file_picker_image);
                    TextView textViewFileName = view.findViewById(R.id.file_picker_text);
                    // The row's text view is tagged with its document type id.
                    textViewFileName.setTag(model.getDocumentTypeId());
                    textViewFileName.setText(spannableString);
                    TextView textViewDesc = view.findViewById(R.id.doc_description);
                    // The literal string "null" counts as no description, so the description view
                    // keeps its layout visibility.
                    if (model.getDocDescription() != null && !model.getDocDescription().equals("") &&
                            !model.getDocDescription().equalsIgnoreCase("null")) {
                        textViewDesc.setVisibility(View.VISIBLE);
                        textViewDesc.setText(model.getDocDescription());
                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                String localMediaPath = model.getLocalMediaPath();
                                String serverMediaPath = model.getServerMediaPath();

                                // A usable local path takes priority over the server path. When
                                // neither is usable, the tap does nothing.
                                if (localMediaPath != null && !localMediaPath.equalsIgnoreCase("") && !localMediaPath.equalsIgnoreCase("null")) {
                                    activity.viewMedia(localMediaPath, model.getDocumentType());
                                } else if (serverMediaPath != null && !serverMediaPath.equalsIgnoreCase("") && !serverMediaPath.equalsIgnoreCase("null")) {
                                    String url = NetworkUrls.getInstance(context).getMediaGetUrl();
                                    // A server path that already contains the base media URL is
                                    // used as is. Otherwise it is joined with a slash, so base B
                                    // and path "docs/a.pdf" give "B/docs/a.pdf".
                                    if (!serverMediaPath.contains(url)) {
                                        url = url + "/" + serverMediaPath;
                                    } else {
                                        url = serverMediaPath;
                                    }
                                    activity.downloadMedia(url, model.getDocumentType(), model.getDocumentTypeId());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    linearLayout.addView(view);
                }
            }
            // Resets the spinner to the placeholder after every rebuild.
            spDocumentType.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the row label as the name plus the path's extension, styled underlined, bold and
     * blue. Returns null when neither path is usable.
     */
    private SpannableString getSpannableString(SpecialRequestMediaModel model, String name) {
        SpannableString spannableString = null;
        try {
            String mediaPath = null;
            if (model != null) {
                mediaPath = model.getLocalMediaPath();
            }
            if ((mediaPath == null || mediaPath.equalsIgnoreCase("") || mediaPath.equalsIgnoreCase("null")) && model != null) {
                mediaPath = model.getServerMediaPath();
            }
            if (mediaPath != null && !mediaPath.equalsIgnoreCase("") && !mediaPath.equalsIgnoreCase("null")) {
                String extension = ".png";
                // The extension is taken only when the last dot comes after the last slash.
                // "/a/scan.pdf" gives ".pdf", while "/dir.v2/file" and a path with no dot keep
                // ".png".
                if (mediaPath.lastIndexOf(".") > mediaPath.lastIndexOf("/")) {
                    extension = mediaPath.substring(mediaPath.lastIndexOf("."));
                }
                spannableString = new SpannableString(name + extension);
                // All three spans cover the whole label, from 0 to its length.
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }
}
