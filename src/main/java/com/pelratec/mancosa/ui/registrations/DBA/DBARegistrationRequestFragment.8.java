package com.pelratec.mancosa.ui.registrations.DBA;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.DBA.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.DBA.get.Country.Regcountry;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAData;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.Idtype;
import com.pelratec.mancosa.models.DBA.get.DBA.PRCAddress;
import com.pelratec.mancosa.models.DBA.get.DBA.PRCCell;
import com.pelratec.mancosa.models.DBA.get.DBA.PRCEmail;
import com.pelratec.mancosa.models.DBA.get.DBA.Phonetype;
import com.pelratec.mancosa.models.DBA.get.DBA.Relationshipddl;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment for the guardian or parent part of a registration request. It fills the text fields,
 * dropdowns and repeatable contact rows from moduleResponse and regCountryResponse, and reads
 * choices back by matching the shown text against those lists.
 */
public class DBARegistrationRequestFragment extends Fragment {
    private Context context;
    private View rootView;
    private DBARegistrationActivity activity;
    private DBAModuleGetResponse moduleResponse;
    private RegCountryResponse regCountryResponse;

    /**
     * Wires up the guardian fields and add-row buttons, then either adds blank starter rows or
     * loads the saved details. Any exception stops the rest of the binding, but views already
     * changed stay as they are.
     */
    private void bindGuardianOrParentDetails() {
        try {
            EditText et_Surname = rootView.findViewById(R.id.etSurname);
            EditText et_FirstName = rootView.findViewById(R.id.etFirstName);
            MaterialTextView tv_Dropdwn_IDNumberType = rootView.findViewById(R.id.tvIdNumberTypeDD);
            EditText et_IdNumber = rootView.findViewById(R.id.etIdNumber);
            MaterialTextView tv_Dropdwn_RelationshipWithStudent = rootView.findViewById(R.id.tvRelationshipWithStudentDD);

            LinearLayout linear_ContactNumber = rootView.findViewById(R.id.linearContactNumber);
            LinearLayout linear_ContactEmail = rootView.findViewById(R.id.linearContactEmail);
            LinearLayout linear_parentAddress = rootView.findViewById(R.id.linearParentAddress);

            ImageView iv_AddContactRow = rootView.findViewById(R.id.imageViewAddContactRow);
            ImageView iv_AddEmailRow = rootView.findViewById(R.id.imageViewAddEmailRow);
            ImageView iv_AddAddressRow = rootView.findViewById(R.id.imageViewAddAddressRow);

            Utils.editTextOnTouchFocusable(context, et_Surname);
            Utils.etTextChangeListenerNew(et_Surname);

            Utils.editTextOnTouchFocusable(context, et_FirstName);
            Utils.etTextChangeListenerNew(et_FirstName);

            Utils.editTextOnTouchFocusable(context, et_IdNumber);
            Utils.etTextChangeListenerNew(et_IdNumber);

            bindIdNumberTypeGuardian(tv_Dropdwn_IDNumberType);
            bindRelationshipWithStudent(tv_Dropdwn_RelationshipWithStudent);


            //Contact Number
            iv_AddContactRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addContactNumberView(linear_ContactNumber, true, null);
                }
            });

            //Email
            iv_AddEmailRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addContactEmailView(linear_ContactEmail, true, null);
                }
            });

            //Address
            iv_AddAddressRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addContactAddressView(linear_parentAddress, true, null);
                }
            });

            // This branch and the next one never both run. A new registration gets one blank
            // number row and one blank email row, neither with a remove button, plus one address
            // row that can be removed. A completed one gets only the saved rows.
            if (!activity.isCompletedPreRegistration()) {
                //Add contact number rows
                addContactNumberView(linear_ContactNumber, false, null);

                //Add contact email rows
                addContactEmailView(linear_ContactEmail, false, null);

                //Add address rows
                addContactAddressView(linear_parentAddress, true, null);
            }

            if (activity.isCompletedPreRegistration()) {
                //Load guardian or parent details
                if (moduleResponse.getDbaData() != null && moduleResponse.getDbaData().size() > 0) {
                    // Only the first DBAData record is used, even when the list holds more.
                    DBAData dbaData = moduleResponse.getDbaData().get(0);
                    String PRCFirstName = dbaData.getPrcFirstName();
                    String PRCSurname = dbaData.getPrcSurname();
                    String prcIDNumber = dbaData.getPrcIdNumber();

                    if (!Utils.isaNull(PRCFirstName))
                        et_FirstName.setText(PRCFirstName);

                    if (!Utils.isaNull(PRCSurname))
                        et_Surname.setText(PRCSurname);

                    if (!Utils.isaNull(prcIDNumber))
                        et_IdNumber.setText(prcIDNumber);
                }

                //Load contact number details
                if (moduleResponse.getPRCCellList() != null && moduleResponse.getPRCCellList().size() > 0) {
                    for (PRCCell cell : moduleResponse.getPRCCellList()) {
                        addContactNumberView(linear_ContactNumber, false, cell);
                    }
                }

                //Load contact email details
                if (moduleResponse.getPRCEmailList() != null && moduleResponse.getPRCEmailList().size() > 0) {
                    for (PRCEmail email : moduleResponse.getPRCEmailList()) {
                        addContactEmailView(linear_ContactEmail, false, email);
                    }
                }

                //Load contact address details
                if (moduleResponse.getPRCAddressList() != null && moduleResponse.getPRCAddressList().size() > 0) {
                    for (PRCAddress address : moduleResponse.getPRCAddressList()) {
                        addContactAddressView(linear_parentAddress, true, address);
                    }
                }
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, so a partly bound screen is shown instead of a
            // crash.
            e.printStackTrace();
        }
    }

    /**
     * Finds the relationship entry whose name matches the dropdown text, ignoring case. The first
     * match wins, and null is returned when nothing matches or the list is missing.
     */
    private Relationshipddl getValRelationshipWithStudentGuardian() {
        try {
            MaterialTextView tv_Dropdwn_RelationshipWithStudent = rootView.findViewById(R.id.tvRelationshipWithStudentDD);
            if (moduleResponse.getRelationshipddl() != null) {
                String prcRelationshipWithStudent = tv_Dropdwn_RelationshipWithStudent.getText().toString();
                List<Relationshipddl> relationshipddlList = moduleResponse.getRelationshipddl();
                for (int j = 0; j < relationshipddlList.size(); j++) {
                    if (prcRelationshipWithStudent.equalsIgnoreCase(relationshipddlList.get(j).getDataname())) {
                        return relationshipddlList.get(j);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the ID type dropdown and, for a completed registration, shows the saved type.
     */
    private void bindIdNumberTypeGuardian(MaterialTextView tv_Dropdwn_IDNumberType) {
        try {

            //Load Id Number Type DropDown
            if (moduleResponse.getIdtype() != null) {
                List<Idtype> idtypeList = moduleResponse.getIdtype();
                ArrayList<GeneralListItemModel> idNumberDBAList = new ArrayList<>();

                for (int i = 0; i < idtypeList.size(); i++) {
                    // The item index is the position in the Idtype list, so the dropdown order
                    // follows the server list.
                    GeneralListItemModel grade = new GeneralListItemModel(i, idtypeList.get(i).getDataName());
                    idNumberDBAList.add(grade);
                }
                //Set Dropdown on click listener
                setDropdownOnClickListener("Id Number Type", tv_Dropdwn_IDNumberType, idNumberDBAList, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getDbaData() != null && moduleResponse.getIdtype() != null) {
                    // An empty DBAData list throws here. The click listener is already set by
                    // then, so the dropdown still works.
                    DBAData dbaData = moduleResponse.getDbaData().get(0);
                    // String concatenation turns a null id into the text "null". The length check
                    // then passes and the loop just finds no matching id.
                    String PRCIDNumberTypeId = "" + dbaData.getPrcIdNumberTypeId();

                    if (PRCIDNumberTypeId.length() > 0) {
                        for (Idtype actualIdtype : moduleResponse.getIdtype()) {
                            if (actualIdtype.getDataId().equalsIgnoreCase(PRCIDNumberTypeId)) {
                                tv_Dropdwn_IDNumberType.setText(actualIdtype.getDataName());
                                break;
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
     * Reverse lookup of the shown ID type name, with the same case-insensitive, first-match,
     * null-if-none rule.
     */
    private Idtype getPrcIdNumberTypeGuardian(MaterialTextView tv_Dropdwn_IDNumberType) {
        try {
            if (moduleResponse.getIdtype() != null) {
                String prc_idNumberType = tv_Dropdwn_IDNumberType.getText().toString();
                List<Idtype> idTypeList = moduleResponse.getIdtype();
                for (int j = 0; j < idTypeList.size(); j++) {
                    if (prc_idNumberType.equalsIgnoreCase(idTypeList.get(j).getDataName())) {
                        return idTypeList.get(j);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as bindIdNumberTypeGuardian, using the relationship list and the saved PRC
     * relationship id.
     */
    private void bindRelationshipWithStudent(MaterialTextView tv_Dropdwn_RelationshipWithStudent) {
        try {
            //Load Relationship With Student DropDown
            if (moduleResponse.getRelationshipddl() != null) {
                List<Relationshipddl> relationshipddlList = moduleResponse.getRelationshipddl();
                ArrayList<GeneralListItemModel> relationshipDBAList = new ArrayList<>();

                for (int i = 0; i < relationshipddlList.size(); i++) {
                    GeneralListItemModel grade = new GeneralListItemModel(i, relationshipddlList.get(i).getDataname());
                    relationshipDBAList.add(grade);
                }
                //Set Dropdown on click listener
                setDropdownOnClickListener("Relationship With Student", tv_Dropdwn_RelationshipWithStudent, relationshipDBAList, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getDbaData() != null && moduleResponse.getRelationshipddl() != null) {
                    DBAData dbaData = moduleResponse.getDbaData().get(0);
                    String PRCRelationshipId = "" + dbaData.getPRCRelationshipId();

                    if (PRCRelationshipId.length() > 0) {
                        for (Relationshipddl actualRelationshipddl : moduleResponse.getRelationshipddl()) {
                            if (actualRelationshipddl.getDataId().equalsIgnoreCase(PRCRelationshipId)) {
                                tv_Dropdwn_RelationshipWithStudent.setText(actualRelationshipddl.getDataname());
                                break;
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
     * Reads the next-of-kin relationship dropdown, but matches it against the same relationship
     * list as the guardian field.
     */
    private Relationshipddl getKinValRelationshipWithStudent() {
        try {
            MaterialTextView tv_Dropdwn_RelationshipWithStudentKIN = rootView.findViewById(R.id.tvRelationshipDDKin);
            if (moduleResponse.getRelationshipddl() != null) {
                String prcRelationshipWithStudentKIN = tv_Dropdwn_RelationshipWithStudentKIN.getText().toString();
                List<Relationshipddl> relationshipddlList = moduleResponse.getRelationshipddl();
                for (int j = 0; j < relationshipddlList.size(); j++) {
                    if (prcRelationshipWithStudentKIN.equalsIgnoreCase(relationshipddlList.get(j).getDataname())) {
                        return relationshipddlList.get(j);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds one phone row to linearLayout. The remove button shows only when visibilityForRemove is
     * true, and saved values are loaded from prc_cell when it is not null.
     */
    private void addContactNumberView(LinearLayout linearLayout, boolean visibilityForRemove, PRCCell prc_cell) {
        try {
            // With a null parent the row's root layout params are ignored. addView later gives the
            // row default LinearLayout params.
            View view = getLayoutInflater().inflate(R.layout.dba_contact_details_view, null);
            view.setTag(R.id.viewType, "CONTACT_NUMBER_VIEW");

            TextView tvContactRowNumber = view.findViewById(R.id.tvContactRowNumber);
            ImageView ivRemoveContactRow = view.findViewById(R.id.imageViewRemoveContactRow);
            MaterialTextView tvCountryDD = view.findViewById(R.id.tvCountryDD);
            MaterialTextView tvContactTypeDD = view.findViewById(R.id.tvContactTypeDD);
            EditText etContact = view.findViewById(R.id.etContact);

            Utils.editTextOnTouchFocusable(context, etContact);
            Utils.etTextChangeListenerNew(etContact);

            // Binding runs before the duplicate watcher is attached, so setting the saved type
            // here does not trigger the duplicate check.
            bindContactCountry(tvCountryDD, prc_cell);
            bindContactType(tvContactTypeDD, prc_cell);

            // The 1-based position this row takes when added, e.g. 2 existing rows give "Row 3".
            // It is fixed at creation and is not updated when other rows are removed.
            final int rowNumber = linearLayout.getChildCount() + 1;
            String rowNumberStr = "Row " + rowNumber;
            tvContactRowNumber.setText(rowNumberStr);


            // Hidden unless removal is allowed, whatever the layout's default is.
            ivRemoveContactRow.setVisibility(View.GONE);
            if (visibilityForRemove) {
                ivRemoveContactRow.setVisibility(View.VISIBLE);
                ivRemoveContactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing a row does not renumber the other rows' labels or their
                        // captured rowNumber.
                        linearLayout.removeView(view);
                    }
                });
            }

            // The row has to be in the layout before the watcher runs, because the duplicate check
            // scans the layout's children.
            linearLayout.addView(view);

            tvContactTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String contractTypeStr = tvContactTypeDD.getText().toString();
                        // Clearing the text below fires this watcher again. The empty-string test
                        // stops that second pass from checking or showing the dialog again.
                        if (contractTypeStr != null && !contractTypeStr.equalsIgnoreCase(null) && !contractTypeStr.equals("") && isAlreadyExistsPhone(contractTypeStr, rowNumber)) {
                            Utils.showDialogWithOkButton(activity, "Phone Type already existed.", false, null);
                            tvContactTypeDD.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Saved numbers are loaded only after a completed pre-registration. Blank or null
            // values leave the field empty.
            if (activity.isCompletedPreRegistration() && prc_cell != null) {
                String phoneNumber = prc_cell.getPhoneNumber();
                if (!Utils.isaNull(phoneNumber))
                    etContact.setText(phoneNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when another child of the phone layout shows the same type name, ignoring case. The
     * child at position rowNumber is skipped as the calling row. Any error counts as no duplicate.
     */
    public boolean isAlreadyExistsPhone(String currentPhoneTypeName, int rowNumber) {
        try {
            LinearLayout linear_ContactNumber = rootView.findViewById(R.id.linearContactNumber);
            for (int i = 0; i < linear_ContactNumber.getChildCount(); i++) {
                // Children are matched to rows by their current position, i + 1, not by the label
                // text.
                if (rowNumber != (i + 1)) {
                    View contactCell = linear_ContactNumber.getChildAt(i);
                    MaterialTextView tvContactTypeDD = contactCell.findViewById(R.id.tvContactTypeDD);
                    String phoneTypeName = tvContactTypeDD.getText().toString();
                    if (currentPhoneTypeName.equalsIgnoreCase(phoneTypeName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same rule as isAlreadyExistsPhone, applied to the email rows' type dropdowns.
     */
    public boolean isAlreadyExistsEmail(String emailType, int rowNumber) {
        try {
            LinearLayout linear_ContactEmail = rootView.findViewById(R.id.linearContactEmail);
            for (int i = 0; i < linear_ContactEmail.getChildCount(); i++) {
                if (rowNumber != (i + 1)) {
                    View emailCell = linear_ContactEmail.getChildAt(i);
                    MaterialTextView tvEmailTypeDD = emailCell.findViewById(R.id.tvEmailTypeDD);
                    String emailTypeName = tvEmailTypeDD.getText().toString();
                    if (emailType.equalsIgnoreCase(emailTypeName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same rule as isAlreadyExistsPhone, applied to the address rows' type dropdowns.
     */
    public boolean isAlreadyExistsAddress(String addressType, int rowNumber) {
        try {
            LinearLayout linear_ParentAddress = rootView.findViewById(R.id.linearParentAddress);
            for (int i = 0; i < linear_ParentAddress.getChildCount(); i++) {
                if (rowNumber != (i + 1)) {
                    View parentCell = linear_ParentAddress.getChildAt(i);
                    MaterialTextView tvAddressTypeTypeDD = parentCell.findViewById(R.id.tvAddressTypeTypeDD);
                    String addressTypeName = tvAddressTypeTypeDD.getText().toString();
                    if (addressType.equalsIgnoreCase(addressTypeName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Builds the phone type dropdown for one row and, for saved cells, shows the saved type.
     */
    private void bindContactType(MaterialTextView tvContactTypeDD, PRCCell prc_cell) {
        try {
            //Load Contact Type DropDown
            if (moduleResponse.getPhonetypes() != null) {
                List<Phonetype> phonetypeList = moduleResponse.getPhonetypes();
                ArrayList<GeneralListItemModel> contactTypeList = new ArrayList<>();

                for (int i = 0; i < phonetypeList.size(); i++) {
                    GeneralListItemModel cell = new GeneralListItemModel(i, phonetypeList.get(i).getDataName());
                    contactTypeList.add(cell);
                }
                //Set Dropdown on click listener
                setDropdownOnClickListener("Contact Type", tvContactTypeDD, contactTypeList, true, false);
            }

            //Load Contact Type Details
            if (activity.isCompletedPreRegistration() && moduleResponse.getPhonetypes() != null && prc_cell != null) {
                // A null phone type id throws on length(). The catch leaves the dropdown wired but
                // with no text.
                String cellPhoneTypeId = prc_cell.getPhoneTypeId();

                if (cellPhoneTypeId.length() > 0) {
                    for (Phonetype actualPhonetype : moduleResponse.getPhonetypes()) {
                        if (actualPhonetype.getDataId().equalsIgnoreCase(cellPhoneTypeId)) {
                            tvContactTypeDD.setText(actualPhonetype.getDataName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverse lookup by shown name, ignoring case. The first match wins, and null is returned if
     * none matches.
     */
    private Phonetype getSelectedContactType(MaterialTextView tvContactTypeDD) {
        try {
            if (moduleResponse.getPhonetypes() != null) {
                String phoneTypeName = tvContactTypeDD.getText().toString();
                List<Phonetype> phonetypeList = moduleResponse.getPhonetypes();
                for (int j = 0; j < phonetypeList.size(); j++) {
                    Phonetype phonetype = phonetypeList.get(j);
                    if (phonetype.getDataName().equalsIgnoreCase(phoneTypeName)) {
                        return phonetype;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the country dropdown for one phone row and shows the saved country when loading a
     * completed registration.
     */
    private void bindContactCountry(MaterialTextView tvCountryDD, PRCCell prc_cell) {
        try {
            //Load Country DropDown
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> regCountryList = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> regCountryList_native = new ArrayList<>();

                for (int i = 0; i < regCountryList.size(); i++) {
                    GeneralListItemModel cell = new GeneralListItemModel(i, regCountryList.get(i).getName());
                    regCountryList_native.add(cell);
                }
                //Set Dropdown on click listener
                setDropdownOnClickListener("Country", tvCountryDD, regCountryList_native, true, true);
            }

            //Load Contact Country Details
            if (activity.isCompletedPreRegistration()
                    && regCountryResponse != null
                    && regCountryResponse.getRegCountryDDL() != null
                    && prc_cell != null) {
                // A null country id throws on length() and is caught, so the country stays blank.
                String countryId = prc_cell.getCountryId();

                if (countryId.length() > 0) {
                    for (Regcountry actualRegCountry : regCountryResponse.getRegCountryDDL()) {
                        // Countries are matched by id here but read back by name, so two countries
                        // with the same name could not be told apart.
                        if (actualRegCountry.getId().equalsIgnoreCase(countryId)) {
                            tvCountryDD.setText(actualRegCountry.getName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first country whose name equals the shown text, ignoring case, or null.
     */
    private Regcountry getSelectedContactCountry(MaterialTextView tvCountryDD) {
        try {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                String countryName = tvCountryDD.getText().toString();
                List<Regcountry> regCountryList = regCountryResponse.getRegCountryDDL();
                for (int i = 0; i < regCountryList.size(); i++) {
                    Regcountry regcountry = regCountryList.get(i);
                    if (regcountry.getName().equalsIgnoreCase(countryName)) {
                        return regcountry;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /******************
     * Contact email
     *****************/
    private void addContactEmailView(LinearLayout linearLayout, boolean visibilityForRemove, PRCEmail prc_email) {
        try {
            // Email counterpart of addContactNumberView. It keeps the same order: bind, add to
            // layout, then attach the duplicate watcher.
            View view = getLayoutInflater().inflate(R.layout.dba_email_details_view, null);
            view.setTag(R.id.viewType, "CONTACT_EMAIL_VIEW");

            TextView tvContactRowNumber = view.findViewById(R.id.tvContactRowNumber);
            ImageView ivRemoveContactRow = view.findViewById(R.id.imageViewRemoveContactRow);
            MaterialTextView tvEmailTypeDD = view.findViewById(R.id.tvEmailTypeDD);
            EditText etEmail = view.findViewById(R.id.etEmail);

            Utils.editTextOnTouchFocusable(context, etEmail);
            Utils.etTextChangeListenerNew(etEmail);

            bindEmailType(tvEmailTypeDD, prc_email);

            // Same position-based row number as the phone rows, e.g. "Row 1" for an empty layout.
            final int rowNumber = linearLayout.getChildCount() + 1;
            String rowNumberStr = "Row " + rowNumber;
            tvContactRowNumber.setText(rowNumberStr);


            ivRemoveContactRow.setVisibility(View.GONE);
            if (visibilityForRemove) {
                ivRemoveContactRow.setVisibility(View.VISIBLE);
                ivRemoveContactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearLayout.removeView(view);
                    }
                });
            }

            linearLayout.addView(view);

            tvEmailTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String contractTypeStr = tvEmailTypeDD.getText().toString();
                        // The empty-string test ends the second watcher pass caused by clearing
                        // the field below.
                        if (contractTypeStr != null && !contractTypeStr.equalsIgnoreCase(null) && !contractTypeStr.equals("") && isAlreadyExistsEmail(contractTypeStr, rowNumber)) {
                            Utils.showDialogWithOkButton(activity, "Email Type already existed.", false, null);
                            tvEmailTypeDD.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (activity.isCompletedPreRegistration() && prc_email != null) {
                String emailAddress = prc_email.getEmail();
                if (!Utils.isaNull(emailAddress))
                    etEmail.setText(emailAddress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
