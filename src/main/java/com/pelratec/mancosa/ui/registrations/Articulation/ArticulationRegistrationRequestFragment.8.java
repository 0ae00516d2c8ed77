package com.pelratec.mancosa.ui.registrations.Articulation;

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
import com.pelratec.mancosa.models.Atriculation.get.Articulation.ArticulatDatum;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Idtype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.PRCAddress;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.PRCCell;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.PRCEmail;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Phonetype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Relationshipddl;
import com.pelratec.mancosa.models.Atriculation.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.Atriculation.get.Country.Regcountry;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the parent or guardian section of the articulation registration form. It binds the
 * dropdowns from the module response and adds repeatable rows for phone, email and address. When
 * pre-registration is complete, it pre-fills everything from saved data.
 */
public class ArticulationRegistrationRequestFragment extends Fragment {

    /**
     * These fields must be set before any bind or add method runs. A null here surfaces as an
     * exception, which each method's catch prints and then swallows.
     */
    private Context context;
    private AtriculationModuleGetResponse moduleResponse;
    private MainRegistrationActivity activity;
    private RegCountryResponse regCountryResponse;
    private View rootView;

    /**
     * Wires the guardian fields, the add-row buttons and the starting rows. Any failure stops the
     * rest of this method silently after the stack trace is printed.
     */
    private void bindGuardianOrParentDetails(){
        try {
            EditText etSurname, etFirstName, etIdNumber;
            MaterialTextView tvIdNumberTypeDD, tvRelationshipWithStudentDD;
            LinearLayout linearContactNumberGuardian, linearContactEmailGuardian, linearParentAddressGuardian;
            ImageView imageViewAddContactRow, imageViewAddEmailRow, imageViewAddAddressRow;

            etSurname = rootView.findViewById(R.id.etSurname);
            etFirstName = rootView.findViewById(R.id.etFirstName);
            tvIdNumberTypeDD = rootView.findViewById(R.id.tvIdNumberTypeDD);
            etIdNumber = rootView.findViewById(R.id.etIdNumber);
            tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);

            linearContactNumberGuardian = rootView.findViewById(R.id.linearContactNumber);
            linearContactEmailGuardian = rootView.findViewById(R.id.linearContactEmail);
            linearParentAddressGuardian = rootView.findViewById(R.id.linearParentAddress);

            imageViewAddContactRow = rootView.findViewById(R.id.imageViewAddContactRow);
            imageViewAddEmailRow = rootView.findViewById(R.id.imageViewAddEmailRow);
            imageViewAddAddressRow = rootView.findViewById(R.id.imageViewAddAddressRow);

            Utils.editTextOnTouchFocusable(context, etSurname);
            Utils.etTextChangeListenerNew(etSurname);

            Utils.editTextOnTouchFocusable(context, etFirstName);
            Utils.etTextChangeListenerNew(etFirstName);

            Utils.editTextOnTouchFocusable(context, etIdNumber);
            Utils.etTextChangeListenerNew(etIdNumber);

            bindIdNumberTypeGuardian(tvIdNumberTypeDD);
            bindRelationshipWithStudent(tvRelationshipWithStudentDD);

            imageViewAddContactRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addContactNumberView(linearContactNumberGuardian, true, null);
                }
            });

            imageViewAddEmailRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addContactEmailView(linearContactEmailGuardian, true, null);
                }
            });

            imageViewAddAddressRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addContactAddressView(linearParentAddressGuardian, true, null);
                }
            });
            // A fresh form starts with one row in each section. The first phone row and the first
            // email row get no remove button, but the address row does.
            if(!activity.isCompletedPreRegistration()){
                addContactNumberView(linearContactNumberGuardian, false, null);
                addContactEmailView(linearContactEmailGuardian, false, null);
                addContactAddressView(linearParentAddressGuardian, true, null);
            }
            // With saved data, one row is added per saved entry. An absent or empty list adds no
            // row for that section, so the section then starts with no rows at all.
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null && moduleResponse.getArticulatData().size() > 0) {
                    // Only the first data entry supplies the guardian name and ID number. Blank
                    // values leave the fields untouched.
                    ArticulatDatum data = moduleResponse.getArticulatData().get(0);
                    String prcFirstName = data.getPrcFirstName();
                    String prcSurname = data.getPrcSurname();
                    String prcIdNumber = data.getPrcIdNumber();
                    if (!Utils.isaNull(prcFirstName)) {
                        etFirstName.setText(prcFirstName);
                    }
                    if (!Utils.isaNull(prcSurname)) {
                        etSurname.setText(prcSurname);
                    }
                    if (!Utils.isaNull(prcIdNumber)) {
                        etIdNumber.setText(prcIdNumber);
                    }
                }
                if (moduleResponse.getPRCCellList() != null && moduleResponse.getPRCCellList().size() > 0) {
                    for (PRCCell cell : moduleResponse.getPRCCellList()) {
                        addContactNumberView(linearContactNumberGuardian, false, cell);
                    }
                }
                if (moduleResponse.getPRCEmailList() != null && moduleResponse.getPRCEmailList().size() > 0) {
                    for (PRCEmail cell : moduleResponse.getPRCEmailList()) {
                        addContactEmailView(linearContactEmailGuardian, false, cell);
                    }
                }
                if (moduleResponse.getPRCAddressList() != null && moduleResponse.getPRCAddressList().size() > 0) {
                    for (PRCAddress cell : moduleResponse.getPRCAddressList()) {
                        addContactAddressView(linearParentAddressGuardian, true, cell);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps the relationship name shown in the guardian dropdown back to its model entry.
     */
    private Relationshipddl getValRelationshipWithStudentGuardian(){
        try {
            MaterialTextView tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);
            if(moduleResponse.getRelationshipddl()!=null){
                String strRelationshipName = tvRelationshipWithStudentDD.getText().toString();
                List<Relationshipddl> surburbDDList = moduleResponse.getRelationshipddl();
                for(int i = 0; i<surburbDDList.size(); i++){
                    // The match is by displayed name, ignoring case, and the first match wins.
                    // Returns null when nothing matches or the list is absent.
                    if(strRelationshipName.equalsIgnoreCase(surburbDDList.get(i).getDataname())){
                        return surburbDDList.get(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the ID type dropdown. When pre-registration is complete, it also preselects the saved
     * type by comparing its id as text.
     */
    private void bindIdNumberTypeGuardian(MaterialTextView tvAddressTypeTypeDD){
        try {
            if(moduleResponse.getIdtype()!=null){
                List<Idtype> idtypes = moduleResponse.getIdtype();
                ArrayList<GeneralListItemModel> list = new ArrayList<>();
                for (int i = 0; i < idtypes.size(); i++) {
                    // The item id is the position in the server list, not the server data id.
                    // Lookups back to the model go by display name instead.
                    list.add(new GeneralListItemModel(i, idtypes.get(i).getDataName()));
                }
                setDropdownOnClickListener("Id Number Type", tvAddressTypeTypeDD, list, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null && moduleResponse.getIdtype()!=null) {
                    // This reads the first entry without checking the size. An empty list throws
                    // here, and the catch below swallows it, so the dropdown stays bound but
                    // nothing is preselected.
                    ArticulatDatum data = moduleResponse.getArticulatData().get(0);
                    String strPrcIdNumberTypeId = "" + data.getPrcIdNumberTypeId();
                    if(strPrcIdNumberTypeId.length()>0){
                        for(Idtype idtype : moduleResponse.getIdtype()){
                            if(idtype.getDataId().equalsIgnoreCase(strPrcIdNumberTypeId)){
                                tvAddressTypeTypeDD.setText(idtype.getDataName());
                                break;
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps the shown ID type name back to its model entry, ignoring case. Returns null if none
     * matches.
     */
    private Idtype getPrcIdNumberTypeGuardian(MaterialTextView tvIdNumberTypeDD){
        try {
            if(moduleResponse.getIdtype()!=null){
                String strPrcIdNumberTypeId = tvIdNumberTypeDD.getText().toString();
                List<Idtype> idtypes = moduleResponse.getIdtype();
                for(int i = 0; i<idtypes.size(); i++){
                    if(strPrcIdNumberTypeId.equalsIgnoreCase(idtypes.get(i).getDataName())){
                        return idtypes.get(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the relationship dropdown and preselects the saved relationship by id.
     */
    private void bindRelationshipWithStudent(MaterialTextView tvDD){
        try {
            if(moduleResponse.getRelationshipddl()!=null){
                List<Relationshipddl> objDDL = moduleResponse.getRelationshipddl();
                ArrayList<GeneralListItemModel> list = new ArrayList<>();
                for (int i = 0; i < objDDL.size(); i++) {
                    list.add(new GeneralListItemModel(i, objDDL.get(i).getDataname()));
                }
                setDropdownOnClickListener("Relationship With Student", tvDD, list, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null && moduleResponse.getRelationshipddl()!=null) {
                    // As in the ID type binding, an empty list throws here. The relationship
                    // dropdown then stays usable, but nothing is preselected.
                    ArticulatDatum data = moduleResponse.getArticulatData().get(0);
                    String strPrcRelationshipId = "" + data.getPRCRelationshipId();
                    if(strPrcRelationshipId.length()>0){
                        for(Relationshipddl obj : moduleResponse.getRelationshipddl()){
                            if(obj.getDataId().equalsIgnoreCase(strPrcRelationshipId)){
                                tvDD.setText(obj.getDataname());
                                break;
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as the guardian version, but it reads the next-of-kin relationship dropdown
     * instead.
     */
    private Relationshipddl getKinValRelationshipWithStudent(){
        try {
            MaterialTextView tvRelationshipDDKin = rootView.findViewById(R.id.tvRelationshipDDKin);
            if(moduleResponse.getRelationshipddl()!=null){
                String strRelationshipName = tvRelationshipDDKin.getText().toString();
                List<Relationshipddl> relationshipddlList = moduleResponse.getRelationshipddl();
                for(int i = 0; i<relationshipddlList.size(); i++){
                    if(strRelationshipName.equalsIgnoreCase(relationshipddlList.get(i).getDataname())){
                        return relationshipddlList.get(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds one phone row to the layout. A null cell gives an empty row; otherwise its type,
     * country and number are pre-filled.
     */
    private void addContactNumberView(LinearLayout layout, boolean isRemovable, PRCCell cell) {
        try {
            // Inflating with no parent means the root's layout_* attributes are ignored. The row
            // then gets default params when it is added below.
            View v = getLayoutInflater().inflate(R.layout.articulation_contact_details_view, null);
            // The tag records which kind of row this view is, so rows can be told apart inside a
            // container.
            v.setTag(R.id.viewType, "CONTACT_NUMBER_VIEW");

            TextView tvContactRowNumber = v.findViewById(R.id.tvContactRowNumber);
            ImageView imageViewRemoveContactRow = v.findViewById(R.id.imageViewRemoveContactRow);
            MaterialTextView tvCountryDD = v.findViewById(R.id.tvCountryDD);
            MaterialTextView tvContactTypeDD = v.findViewById(R.id.tvContactTypeDD);

            EditText etContact = v.findViewById(R.id.etContact);

            Utils.editTextOnTouchFocusable(context, etContact);
            Utils.etTextChangeListenerNew(etContact);
            bindContactCountry(tvCountryDD, cell);
            bindContactType(tvContactTypeDD, cell);

            // The row number is fixed when the row is built and is never renumbered. For example,
            // with two rows already present the new row shows "Row 3", and its duplicate check
            // skips the child at index 2.
            int rowNumber = layout.getChildCount() + 1;
            tvContactRowNumber.setText("Row " + rowNumber);
            imageViewRemoveContactRow.setVisibility(View.GONE);
            if (isRemovable) {
                imageViewRemoveContactRow.setVisibility(View.VISIBLE);
                imageViewRemoveContactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layout.removeView(v);
                    }
                });
            }
            layout.addView(v);

            // The watcher is attached only after the row is added and its type is pre-filled.
            // Because of that order, a type set from saved data is not checked for duplicates.
            // Attaching it earlier would run the check on those pre-filled values.
            tvContactTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        String strContactType = tvContactTypeDD.getText().toString();
                        if(strContactType!=null && !strContactType.equalsIgnoreCase(null) && !strContactType.equals("")){
                            boolean isAlreadyExists = isAlreadyExistsPhone(strContactType, rowNumber);
                            if(isAlreadyExists){
                                Utils.showDialogWithOkButton(activity, "Phone Type already existed.", false, null);
                                // Clearing the text fires this watcher again with an empty string.
                                // The empty check above skips that case, so the reset does not
                                // loop or show a second dialog.
                                tvContactTypeDD.setText("");
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // The number is filled in only when completed pre-registration data is present and
            // this row was built from a saved entry.
            if (activity.isCompletedPreRegistration()) {
                if (cell != null) {
                    String strContactNumber = cell.getPhoneNumber();
                    if (!Utils.isaNull(strContactNumber)) {
                        etContact.setText(strContactNumber);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true if another phone row already shows this type. Returns false when no row
     * matches, and also when the lookup throws.
     */
    public boolean isAlreadyExistsPhone(String strPhoneType, int rowNumber){
        try {
            LinearLayout linearContactNumber = rootView.findViewById(R.id.linearContactNumber);
            for(int i = 0; i<linearContactNumber.getChildCount(); i++){
                int j = i+1;
                // This skips the child whose 1-based position equals the caller's row number, so a
                // row is never compared with itself. Every other row's type text is compared
                // without regard to case.
                if (rowNumber == j) continue;
                MaterialTextView tvPhoneTypeDD = linearContactNumber.getChildAt(i).findViewById(R.id.tvContactTypeDD);
                if(strPhoneType.equalsIgnoreCase(tvPhoneTypeDD.getText().toString())){
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Same rule as for phone rows, applied to the email type dropdowns.
     */
    public boolean isAlreadyExistsEmail(String strPhoneType, int rowNumber){
        try {
            LinearLayout linearContactEmail = rootView.findViewById(R.id.linearContactEmail);
            for(int i = 0; i<linearContactEmail.getChildCount(); i++){
                int j = i+1;
                if (rowNumber == j) continue;
                MaterialTextView tvEmailTypeDD = linearContactEmail.getChildAt(i).findViewById(R.id.tvEmailTypeDD);
                if(strPhoneType.equalsIgnoreCase(tvEmailTypeDD.getText().toString())){
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same rule as for phone rows, applied to the address type dropdowns.
     */
    public boolean isAlreadyExistsAddress(String strAddressType, int rowNumber){
        try {
            LinearLayout linearContactEmail = rootView.findViewById(R.id.linearParentAddress);
            for(int i = 0; i<linearContactEmail.getChildCount(); i++){
                int j = i+1;
                if (rowNumber == j) continue;
                MaterialTextView tvAddressTypeTypeDD = linearContactEmail.getChildAt(i).findViewById(R.id.tvAddressTypeTypeDD);
                if(strAddressType.equalsIgnoreCase(tvAddressTypeTypeDD.getText().toString())){
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Binds the contact type choices and preselects the saved type for this row's cell, if any.
     */
    private void bindContactType(MaterialTextView tvDD, PRCCell cell){
        try {
            if(moduleResponse.getPhonetypes()!=null){
                List<Phonetype> educationtypelist = moduleResponse.getPhonetypes();
                ArrayList<GeneralListItemModel> list = new ArrayList<>();
                for (int i = 0; i < educationtypelist.size(); i++) {
                    list.add(new GeneralListItemModel(i, educationtypelist.get(i).getDataName()));
                }
                setDropdownOnClickListener("Contact Type", tvDD, list, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getPhonetypes()!=null && cell != null) {
                    String phoneTypeId = cell.getPhoneTypeId();
                    // A null phone type id throws here. The catch leaves the dropdown bound but
                    // without a selection.
                    if(phoneTypeId.length()>0){
                        for(Phonetype obj : moduleResponse.getPhonetypes()){
                            if(obj.getDataId().equalsIgnoreCase(phoneTypeId)){
                                tvDD.setText(obj.getDataName());
                                break;
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the phone type whose name matches the shown text, or null if none matches.
     */
    private Phonetype getSelectedContactType(MaterialTextView tvDD){
        try {
            if(moduleResponse.getPhonetypes()!=null){
                String selectedItem = tvDD.getText().toString();
                List<Phonetype> resp = moduleResponse.getPhonetypes();
                for(int i = 0; i<resp.size(); i++){
                    // The argument order is reversed from the other lookups here. A null data name
                    // throws, and the catch turns that into a null return.
                    if(resp.get(i).getDataName().equalsIgnoreCase(selectedItem)){
                        return resp.get(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The country list comes from a separate response. If that response or its list is absent,
     * this row gets no country dropdown.
     */
    private void bindContactCountry(MaterialTextView tvDD, PRCCell cell){
        try {
            if(regCountryResponse!=null && regCountryResponse.getRegCountryDDL()!=null){
                List<Regcountry> objDDL = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> list = new ArrayList<>();
                for (int i = 0; i < objDDL.size(); i++) {
                    list.add(new GeneralListItemModel(i, objDDL.get(i).getName()));
                }
                setDropdownOnClickListener("Country", tvDD, list, true, true);
            }

            if (activity.isCompletedPreRegistration()) {
                if (regCountryResponse!=null && regCountryResponse.getRegCountryDDL()!=null && cell != null) {
                    String phoneTypeId = cell.getCountryId();
                    // The saved country is matched by id, ignoring case. The first match is
                    // displayed.
                    if(phoneTypeId.length()>0){
                        for(Regcountry obj : regCountryResponse.getRegCountryDDL()){
                            if(obj.getId().equalsIgnoreCase(phoneTypeId)){
                                tvDD.setText(obj.getName());
                                break;
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps the shown country name back to its entry, ignoring case. Returns null if none matches.
     */
    private Regcountry getSelectedContactCountry(MaterialTextView tvDD){
        try {
            if(regCountryResponse!=null && regCountryResponse.getRegCountryDDL()!=null){
                String selectedItem = tvDD.getText().toString();
                List<Regcountry> resp = regCountryResponse.getRegCountryDDL();
                for(int i = 0; i<resp.size(); i++){
                    if(resp.get(i).getName().equalsIgnoreCase(selectedItem)){
                        return resp.get(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds one email row. A null entry leaves it blank; otherwise the saved type and address are
     * pre-filled.
     */
    private void addContactEmailView(LinearLayout layout, boolean isRemovable, PRCEmail contactEmail) {
        try {
            View v = getLayoutInflater().inflate(R.layout.articulation_email_details_view, null);
            v.setTag(R.id.viewType, "CONTACT_EMAIL_VIEW");

            TextView tvContactRowNumber = v.findViewById(R.id.tvContactRowNumber);
            ImageView imageViewRemoveContactRow = v.findViewById(R.id.imageViewRemoveContactRow);
            MaterialTextView tvEmailTypeDD = v.findViewById(R.id.tvEmailTypeDD);
            EditText etEmail = v.findViewById(R.id.etEmail);

            Utils.editTextOnTouchFocusable(context, etEmail);
            Utils.etTextChangeListenerNew(etEmail);

            bindEmailType(tvEmailTypeDD, contactEmail);

            // This is fixed at build time, as for phone rows. Removing an earlier row does not
            // renumber this one.
            int rowNumber = layout.getChildCount() + 1;
            tvContactRowNumber.setText("Row " + rowNumber);
            imageViewRemoveContactRow.setVisibility(View.GONE);
            if (isRemovable) {
                imageViewRemoveContactRow.setVisibility(View.VISIBLE);
                imageViewRemoveContactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layout.removeView(v);
                    }
                });
            }
            layout.addView(v);

            // Uses the same duplicate rule as phone rows: a repeated email type shows a dialog and
            // is cleared back to empty.
            tvEmailTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        String strContactType = tvEmailTypeDD.getText().toString();
                        if(strContactType!=null && !strContactType.equalsIgnoreCase(null) && !strContactType.equals("")){
                            boolean isAlreadyExists = isAlreadyExistsEmail(strContactType, rowNumber);
                            if(isAlreadyExists){
                                Utils.showDialogWithOkButton(activity, "Email Type already existed.", false, null);
                                tvEmailTypeDD.setText("");
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            if (activity.isCompletedPreRegistration()) {
                if (contactEmail != null) {
                    String strContactEmail = contactEmail.getEmail();
                    if (!Utils.isaNull(strContactEmail)) {
                        etEmail.setText(strContactEmail);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
