package com.pelratec.mancosa.ui.registrations;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegExaminationCenter;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegWorkshopCenter;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RetRegModuleGetResponse;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.service.network.NetworkUrls;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.application.MainApplication;
import java.util.ArrayList;
import java.util.List;

/**
 * Returning-student registration page. The bind methods read moduleResponse, activity, context and
 * rootView, so all must be set before they run.
 */
public class ReturningRegistrationFragment extends Fragment {

    private View rootView;
    private MainRegistrationActivity activity;
    private Context context;
    private RetRegModuleGetResponse moduleResponse;

    /**
     * Fills the exam center dropdown and shows a preselected venue. The student's current center
     * is set first, then the center saved in the returning data, which overwrites it when it
     * matches a venue. Any failure is logged and leaves the field as it was.
     */
    private void bindExamCenter() {
        try {
            MaterialTextView tvExamCenter = rootView.findViewById(R.id.tvExamCenterDD);
            if (moduleResponse.getRegExaminationCenter() != null) {
                List<RegExaminationCenter> examCenterList = moduleResponse.getRegExaminationCenter();
                ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();
                for (int i = 0; i < examCenterList.size(); i++) {
                    // The item id is the list index, not the venue id, so it follows the server
                    // list order.
                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, examCenterList.get(i).getVenue());
                    generalListItemModels.add(generalListItemModel);
                }
                setDropdownOnClickListener("Exam Center ", tvExamCenter, generalListItemModels, true, false);
            }
            // This inner try stops a failure here, such as an empty StudentInfo list on get(0),
            // from skipping the returning-data step below. That step runs afterwards and
            // overwrites this value when it finds a match.
            try {
                if (moduleResponse.getStudentInfo() != null && moduleResponse.getRegExaminationCenter() != null) {
                    String centerId = "" + moduleResponse.getStudentInfo().get(0).getExamCentreId();
                    if (!isaNull(centerId)) {
                        for (RegExaminationCenter examCenter : moduleResponse.getRegExaminationCenter()) {
                            if (examCenter.getVenueID().equalsIgnoreCase(centerId)) {
                                tvExamCenter.setText(examCenter.getVenue());
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //set user selected Exam Center
            if (moduleResponse.getReturningData() != null && moduleResponse.getRegExaminationCenter() != null) {
                // Only the first returning-data entry is read; an empty list throws and is caught
                // by the outer try.
                String centerVenueId = "" + moduleResponse.getReturningData().get(0).getNewExamCentreId();
                if (centerVenueId.length() > 0) {
                    for (RegExaminationCenter examCenter : moduleResponse.getRegExaminationCenter()) {
                        if (examCenter.getVenueID().equalsIgnoreCase(centerVenueId)) {
                            tvExamCenter.setText(examCenter.getVenue());
                            break;
                        }
                    }
                }
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null && moduleResponse.getRegExaminationCenter() != null) {
                String centerVenueId = "" + moduleResponse.getReturningData().get(0).getNewExamCentreId();
                if (centerVenueId.length() > 0) {
                    for (RegExaminationCenter examCenter : moduleResponse.getRegExaminationCenter()) {
                        if (examCenter.getVenueID().equalsIgnoreCase(centerVenueId)) {
                            tvExamCenter.setText(examCenter.getVenue());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fetching the selected Exam Center
    private RegExaminationCenter getSelectedExamCenter() {
        RegExaminationCenter returningExamCenter;
        try {
            // The selection is recovered from the displayed venue text, compared
            // case-insensitively. The first venue with that name wins, and null comes back when
            // nothing matches, the list is null or the lookup throws.
            String selectedExamCenter = ((MaterialTextView) rootView.findViewById(R.id.tvExamCenterDD)).getText().toString();
            if (moduleResponse.getRegExaminationCenter() != null) {
                List<RegExaminationCenter> examCenterList = moduleResponse.getRegExaminationCenter();
                for (int i = 0; i < examCenterList.size(); i++) {
                    if (selectedExamCenter.equalsIgnoreCase(examCenterList.get(i).getVenue())) {
                        returningExamCenter = examCenterList.get(i);
                        return returningExamCenter;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the workshop dropdown and shows a preselected venue. The student's current workshop is
     * set first, then the one saved in the returning data, which overwrites it when it matches a
     * venue. Any failure is logged and leaves the field as it was.
     */
    private void bindWorkShop() {
        try {
            MaterialTextView tvWorkshop = rootView.findViewById(R.id.tvWorkShopDD);
            if (moduleResponse.getRegWorkshopCenter() != null) {
                List<RegWorkshopCenter> workShopList = moduleResponse.getRegWorkshopCenter();
                ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();
                for (int i = 0; i < workShopList.size(); i++) {
                    // The item id is the list index, not the venue id, so it follows the server
                    // list order.
                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, workShopList.get(i).getVenue());
                    generalListItemModels.add(generalListItemModel);
                }

                setDropdownOnClickListener("Work Shop", tvWorkshop, generalListItemModels, true, false);
            }
            try {
                if (moduleResponse.getStudentInfo() != null && moduleResponse.getRegWorkshopCenter() != null) {
                    String centerId = "" + moduleResponse.getStudentInfo().get(0).getWorkshopId();
                    if (!isaNull(centerId)) {
                        for (RegWorkshopCenter workShop : moduleResponse.getRegWorkshopCenter()) {
                            if (workShop.getVenueID().equalsIgnoreCase(centerId)) {
                                tvWorkshop.setText(workShop.getVenue());
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //set user selected workshop center
            if (moduleResponse.getReturningData() != null && moduleResponse.getRegWorkshopCenter() != null) {
                // Only the first returning-data entry is read; an empty list throws and is caught
                // by the outer try.
                String centerVenueId = "" + moduleResponse.getReturningData().get(0).getNewWorkshopId();
                if (centerVenueId.length() > 0) {
                    for (RegWorkshopCenter workShop : moduleResponse.getRegWorkshopCenter()) {
                        if (workShop.getVenueID().equalsIgnoreCase(centerVenueId)) {
                            tvWorkshop.setText(workShop.getVenue());
                            break;
                        }
                    }
                }
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null && moduleResponse.getRegWorkshopCenter() != null) {
                String centerVenueId = "" + moduleResponse.getReturningData().get(0).getNewWorkshopId();
                if (centerVenueId.length() > 0) {
                    for (RegWorkshopCenter workShop : moduleResponse.getRegWorkshopCenter()) {
                        if (workShop.getVenueID().equalsIgnoreCase(centerVenueId)) {
                            tvWorkshop.setText(workShop.getVenue());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fetching the selected WorkShop
    private RegWorkshopCenter getSelectedWorkShop() {
        RegWorkshopCenter returningWorkshop;
        try {
            // The selection is recovered from the displayed venue text, compared
            // case-insensitively. The first venue with that name wins, and null comes back when
            // nothing matches, the list is null or the lookup throws.
            String selectedWorkshopCenter = ((MaterialTextView) rootView.findViewById(R.id.tvWorkShopDD)).getText().toString();
            if (moduleResponse.getRegWorkshopCenter() != null) {
                List<RegWorkshopCenter> workshopCenterList = moduleResponse.getRegWorkshopCenter();
                for (int i = 0; i < workshopCenterList.size(); i++) {
                    if (selectedWorkshopCenter.equalsIgnoreCase(workshopCenterList.get(i).getVenue())) {
                        returningWorkshop = workshopCenterList.get(i);
                        return returningWorkshop;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ActivityResultLauncher<Intent> generalListActivityResultLauncher;
    MaterialTextView materialTextView1;

    // Short lists open a popup menu, long lists or list forms open GeneralListActivity
    private void setDropdownOnClickListener(String Title, MaterialTextView materialTextView, ArrayList<GeneralListItemModel> listData, boolean isSortData, boolean isListForm) {
        materialTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // This is kept in a field because the list activity's result comes back after
                    // this listener has returned.
                    materialTextView1 = (MaterialTextView) view;
                    // A list of 15 or more items, or any list form, opens GeneralListActivity;
                    // fewer items use a popup menu. For example, 10 venues show a popup, 20 go in
                    // the Intent, and 40 go through MainApplication.
                    if (listData.size() >= 15 || isListForm) {
                        try {
                            Intent intent = new Intent(context, GeneralListActivity.class);
                            // Lists over 30 items go through the application object instead of the
                            // Intent, which keeps them out of the Binder transaction that carries
                            // extras. Shorter lists clear whatever list an earlier large dropdown
                            // left there.
                            if (listData.size() > 30) {
                                ((MainApplication) getActivity().getApplication()).setHugeData(listData);
                            } else {
                                ((MainApplication) getActivity().getApplication()).setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", listData);
                            }
                            intent.putExtra("Title", Title);
                            intent.putExtra("isSortData", isSortData);
                            generalListActivityResultLauncher.launch(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        selectGeneralListMenuItem(context, materialTextView1, listData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void selectGeneralListMenuItem(Context context, MaterialTextView textView, ArrayList<GeneralListItemModel> menuItem) {
        try {
            ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.MyPopupMenu);
            final PopupMenu popupMenu = new PopupMenu(ctw, textView, Gravity.END);
            popupMenu.getMenuInflater().inflate(R.menu.list_menu, popupMenu.getMenu());
            UiUtility.setForceShowIcon(popupMenu);
            // The inflated menu is emptied so only the passed items appear, each with its list
            // index as the item id.
            popupMenu.getMenu().clear();
            for (int i = 0; i < menuItem.size(); i++)
                popupMenu.getMenu().add(0, i, 0, menuItem.get(i).getListItemText());

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    textView.setText(item.getTitle().toString());
                    // The background changes only when the chosen title is not empty.
                    if (textView.getText().toString().length() != 0)
                        textView.setBackgroundResource(R.drawable.edit_text_spinner_background);

                    // Learning mode, tuition, payment and program fields trigger their dependent
                    // updates; other fields, such as exam center and workshop, have no follow-up.
                    setConditionSelectedDropdown(textView);

                    return false;
                }
            });

            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by view id after a popup choice. A null view does nothing.
     */
    private void setConditionSelectedDropdown(MaterialTextView textView) {

        if (textView != null) {
            int viewId = textView.getId();
            if (viewId == R.id.tvLearningModeDD) {
                setConditionLearningMode(false);
            }

            if (viewId == R.id.tvRegistrationToTuitionsDD) {
                setConditionRegistrationToTuition(false);
            }

            if (viewId == R.id.tvPaymentMethodDD) {
                setConditionToPaymentMethod(false);
            }

            if (viewId == R.id.tvPaymentOfFeeDD) {
                setConditionToPaymentOfFee();
            }

            if (viewId == R.id.tvProgramDD) {
                setConditionToChangeProgram();
            }
        }
    }

    private void bindDocumentDetails() {
        try {
            AppCompatSpinner spinnerDocumentType = rootView.findViewById(R.id.spDocumentType);
            ImageView imgAddDocument = rootView.findViewById(R.id.ivImageDocument);

            ArrayList<String> documentTypeList = new ArrayList<>();
            // Position 0 is a placeholder that matches no document type, so selecting it leaves
            // the id empty. The selection listener then returns early and the add button shows a
            // toast.
            documentTypeList.add("Select Document Type");
            if (moduleResponse.getDocumentddl() != null) {
                for (int i = 0; i < moduleResponse.getDocumentddl().size(); i++) {
                    documentTypeList.add(moduleResponse.getDocumentddl().get(i).getUploadDocumentType());
                }

                ArrayAdapter<String> states = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, documentTypeList);
                states.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerDocumentType.setAdapter(states);

                spinnerDocumentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            String selectedDocumentType = parent.getItemAtPosition(position).toString();
                            String documentTypeId = "";
                            // There is no break, so when type names repeat, the last matching
                            // entry supplies the id.
                            for (int i = 0; i < moduleResponse.getDocumentddl().size(); i++) {
                                if (moduleResponse.getDocumentddl().get(i).getUploadDocumentType().equalsIgnoreCase(selectedDocumentType)) {
                                    documentTypeId = moduleResponse.getDocumentddl().get(i).getUploadDocumentTypeId();
                                }
                            }
                            if (documentTypeId.trim().length() < 1)
                                return;

                            //check if selected document type and uploaded document type are same...
                            SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = activity.getMedia();
                            for (int i = 0; i < mediaMap.size(); i++) {
                                SpecialRequestMediaModel model = mediaMap.valueAt(i);
                                String docTypeIdItem = model.getDocumentTypeId();

                                // One confirmation dialog is shown for each stored media entry of
                                // the selected type.
                                if (docTypeIdItem.equalsIgnoreCase(documentTypeId)) {
                                    Dialog dialog = new Dialog(context);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    Rect displayRectangle = new Rect();
                                    getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

                                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.pre_registration_document_conformation, null);
                                    // The dialog takes 85% of the visible window width, e.g. 918
                                    // px on a 1080 px frame.
                                    layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
                                    dialog.setContentView(layout);
                                    dialog.setCancelable(false);
                                    try {
                                        // A transparent window lets the layout's own background
                                        // shape show; a failure here only loses that styling.
                                        if (dialog.getWindow() != null)
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    ((ImageView) dialog.findViewById(R.id.imgStudent)).setVisibility(View.GONE);
                                    ((MaterialTextView) dialog.findViewById(R.id.tvUploadDocument)).setText(R.string.document_already_existed);

                                    final MaterialButton btnCancel = dialog.findViewById(R.id.btnCancel);
                                    final MaterialButton btnSend = dialog.findViewById(R.id.btnSend);
                                    btnSend.setText("OK");
                                    btnCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Cancel moves the spinner back to the placeholder; OK
                                            // keeps the already uploaded type selected.
                                            spinnerDocumentType.setSelection(0);
                                            dialog.dismiss();
                                        }
                                    });

                                    btnSend.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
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

                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
            }

            imgAddDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String documentTypeId = "";
                        String selectedDocumentType = spinnerDocumentType.getSelectedItem().toString();

                        for (int i = 0; i < moduleResponse.getDocumentddl().size(); i++) {
                            if (moduleResponse.getDocumentddl().get(i).getUploadDocumentType().equalsIgnoreCase(selectedDocumentType)) {
                                documentTypeId = moduleResponse.getDocumentddl().get(i).getUploadDocumentTypeId();
                            }
                        }
                        if (documentTypeId.trim().length() < 1) {
                            MainApplication.showShortToast(context, "Please select document type..");
                            return;
                        }
                        activity.selectAndUploadAttachment(imgAddDocument, selectedDocumentType, documentTypeId, "MoveYear");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The rows are rebuilt after the spinner is set up, so the reset to the placeholder
            // goes through the early-return path of the listener.
            updateSupportingDocsView();
            setUpdateProformaView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the supporting-document rows from activity.getMedia() on every call, discarding the
     * previous rows first.
     */
    protected void updateSupportingDocsView() {
        LinearLayout linearLayout = rootView.findViewById(R.id.linearDocuments);
        AppCompatSpinner spinnerDocumentType = rootView.findViewById(R.id.spDocumentType);
        linearLayout.removeAllViews();

        SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = activity.getMedia();
        for (int i = 0; i < mediaMap.size(); i++) {
            String mediaKey = mediaMap.keyAt(i);
            // The first key starting with "OtherUpload" ends the whole method, so later entries
            // are not listed and the spinner reset at the end does not run.
            if (mediaKey.startsWith("OtherUpload")) {
                return;
            }
            final SpecialRequestMediaModel model = mediaMap.valueAt(i);
            SpannableString documentType = getSpannableString(model, model.getDocumentType());
            // Entries with no local or server path get a null label and are skipped. Proforma
            // entries are skipped too, matched by the constant or by a "pro-forma" or "proforma"
            // prefix in any case.
            if (documentType == null || model.getDocumentType().equalsIgnoreCase(MainRegistrationActivity.PROFORMA) || model.getDocumentType().toLowerCase().startsWith("pro-forma") || model.getDocumentType().toLowerCase().startsWith("proforma"))
                continue;

            @SuppressLint("InflateParams") View myView = getLayoutInflater().inflate(R.layout.file_picker_list_item, null);
            ImageView myImage = (ImageView) myView.findViewById(R.id.file_picker_image);
            TextView myText = (TextView) myView.findViewById(R.id.file_picker_text);
            TextView myDescText = (TextView) myView.findViewById(R.id.doc_description);
            // The text "null" is treated the same as a missing description.
            if (model.getDocDescription() != null && !model.getDocDescription().equals("") && !model.getDocDescription().equalsIgnoreCase("null")) {
                myDescText.setVisibility(View.VISIBLE);
                myDescText.setText(model.getDocDescription());
            }

            // The tag carries the document type id, so a row can be found by type.
            myText.setTag(model.getDocumentTypeId());
            myText.setText(documentType);
            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String localMediaPath = model.getLocalMediaPath();
                        String serverMediaPath = model.getServerMediaPath();
                        // A local copy is opened directly and wins over a server copy. An empty or
                        // "null" path counts as absent, and with neither path the tap does
                        // nothing.
                        if (localMediaPath != null && !localMediaPath.equalsIgnoreCase("") && !localMediaPath.equalsIgnoreCase("null")) {
                            activity.viewMedia(localMediaPath, model.getDocumentType());
                        } else if (serverMediaPath != null && !serverMediaPath.equalsIgnoreCase("") && !serverMediaPath.equalsIgnoreCase("null")) {
                            String mediaGetUrl = NetworkUrls.getInstance(context).getMediaGetUrl();
                            // Relative server paths get the media base URL prepended, so
                            // "docs/a.pdf" becomes mediaGetUrl + "/docs/a.pdf". Paths that already
                            // contain it are left alone.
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
            linearLayout.addView(myView);
        }

        try {
            // Resets to the placeholder after each rebuild. The selection listener returns early
            // for position 0, so no dialog appears.
            spinnerDocumentType.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a blue, bold, underlined label of type plus extension from the local path, falling
     * back to the server path. Returns null when neither is set or the model is null.
     */
    private SpannableString getSpannableString(SpecialRequestMediaModel model, String documentType) {
        SpannableString semantics = null;
        String filePath = "";
        if (model != null)
            filePath = model.getLocalMediaPath();
        if ((filePath == null || filePath.equalsIgnoreCase("") || filePath.equalsIgnoreCase("null")) && (model != null)) {
            filePath = model.getServerMediaPath();
        }
        if (filePath != null && !filePath.equalsIgnoreCase("") && !filePath.equalsIgnoreCase("null")) {
            String extension = ".png";
            // The extension runs from the last dot to the end of the path. For example,
            // "Transcript" with "up/file.pdf" gives "Transcript.pdf", and a path with no dot gets
            // ".png".
            if (filePath.contains(".")) {
                extension = filePath.substring(filePath.lastIndexOf("."));
            }
            semantics = new SpannableString(documentType + extension);
            semantics.setSpan(new UnderlineSpan(), 0, semantics.length(), 0);
            semantics.setSpan(new StyleSpan(Typeface.BOLD), 0, semantics.length(), 0);
            semantics.setSpan(new ForegroundColorSpan(Color.BLUE), 0, semantics.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return semantics;
    }

}
