/*
 * Builds the contact-details step of a registration flow. It shows rows for student and
 * next-of-kin phone numbers, emails and addresses, plus the kin name and relationship, all filled
 * from the module response that ArticulationFragmentNew holds. onCreateView reads that response
 * and the country list, then setUI binds both sections and wires the save button. Saved rows are
 * prefilled when the activity reports completed pre-registration. Each row is inflated into a
 * LinearLayout and tagged with a view-type string, and validation, duplicate-type checks and the
 * collectors that build RegPhones, RegEmails and RegAddresses find rows again by walking those
 * layouts. Dropdowns share selectedDropdownView, which the activity-result launcher fills with the
 * picked text, and province and city lists read citiesModuleResponse, which only
 * setArticulationCities sets.
 */
package com.pelratec.mancosa.ui.registrations.Articulation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Emailtype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Phonetype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regaddresstype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.RegistrationAddresses;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.RegistrationEmails;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.RegistrationPhones;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Relationshipddl;
import com.pelratec.mancosa.models.Atriculation.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.Atriculation.get.Country.Regcountry;
import com.pelratec.mancosa.models.Atriculation.post.ContactDetails.HeaderDetails;
import com.pelratec.mancosa.models.Atriculation.post.ContactDetails.MainEntity;
import com.pelratec.mancosa.models.Atriculation.post.ContactDetails.RegAddresses;
import com.pelratec.mancosa.models.Atriculation.post.ContactDetails.RegEmails;
import com.pelratec.mancosa.models.Atriculation.post.ContactDetails.RegPhones;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regcity;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regprovince;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.ReturningRegCitiesModuleResponse;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Most of the form state lives in the inflated views rather than in fields: the row layouts are
 * the store for user input, and the fields below only hold references to shared data and the host.
 */
public class ArticulationContactDetailsFragment extends Fragment
{
    /**
     * Inflated layout; every lookup by id in this class goes through it, including those in save
     * and validation long after creation.
     */
    private View rootView;
    private Context context;
    /**
     * Host cast to MainRegistrationActivity. It supplies the pre-registration flag, the OTP state,
     * the city request and the two send methods used on save.
     */
    private MainRegistrationActivity activity;
    /**
     * Source of the phone, email and address types, the relationships and the saved contact data.
     * Most methods read it without a null check, so it must be loaded before onCreateView runs;
     * otherwise the binders throw and their catch blocks print the error.
     */
    private AtriculationModuleGetResponse moduleResponse;
    /**
     * Country list used by both phone rows and address rows; the lookups treat null as no
     * countries and return empty results.
     */
    private RegCountryResponse regCountryResponse;
    /**
     * Provinces and cities set only by setArticulationCities. While it is null, tapping the
     * province or city dropdown opens nothing and shows no message.
     */
    private ReturningRegCitiesModuleResponse citiesModuleResponse;

    /**
     * Inflates the layout first so rootView is ready, then sets context and activity before setUI,
     * because the binders use both. Any exception, including a failed cast of the host, is
     * printed, and the inflated view is still returned even if it is only partly bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.articulation_contact_details, container, false);
        try
        {
            context = getActivity();
            activity = (MainRegistrationActivity) getActivity();
            // Both references are read once here; the fragment keeps using whatever objects these
            // getters returned when the view was created.
            moduleResponse = ArticulationFragmentNew.getInstance().getArticulationData();
            regCountryResponse = ArticulationFragmentNew.getInstance().getRegCountryResponse();
            setUI();
            setRegistrationData();

        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return rootView;
    }

    /**
     * Binds the student section, then the kin name fields and kin rows, then wires the save
     * button. The save bar itself is made visible only after completed pre-registration.
     */
    private void setUI()
    {
        try
        {
            bindStudentContactDetails();
            bindKinContactDetails();

            final MaterialTextView tvSave = rootView.findViewById(R.id.tvSave);
            setSaveVisibility();
            tvSave.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // Disabling before the save blocks a second tap from sending the same data
                        // twice. postDelayEnableView turns the button back on two seconds later,
                        // whether validation passed, failed or threw.
                        tvSave.setEnabled(false);
                        saveRegistrationData();
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                    // Placed after the try so the button is re-enabled even when
                    // saveRegistrationData throws.
                    postDelayEnableView(tvSave);
                }
            });
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Schedules re-enabling only when the view is already disabled, so calling it on an enabled
     * view does nothing. The Handler binds to the calling thread's looper, which for a click is
     * the main thread, so setEnabled runs on the UI thread after 2000 ms.
     */
    private void postDelayEnableView(final View view)
    {
        try
        {
            if (view.isEnabled() == false)
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        view.setEnabled(true);
                    }
                }, 2000);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Wires the three add buttons of the student section, then replays saved phones, emails and
     * addresses whose common data code is student, ignoring case. Rows added by the buttons get a
     * remove icon. Saved phone and email rows are added without one, while saved address rows get
     * one. Every row is tagged with a student view type that the collectors and validators filter
     * on.
     */
    private void bindStudentContactDetails()
    {
        try
        {
            final LinearLayout linearContactNumberStudent = rootView.findViewById(R.id.linearContactNumberStudent);
            final LinearLayout linearContactEmailStudent = rootView.findViewById(R.id.linearContactEmailStudent);
            final LinearLayout linearCourierAddressStudent = rootView.findViewById(R.id.linearCourierAddressStudent);

            final ImageView addNumberButtonStudent = rootView.findViewById(R.id.imageViewAddContactRowStudent);
            final ImageView addEmailButtonStudent = rootView.findViewById(R.id.imageViewAddEmailRowStudent);
            final ImageView addAddressButtonStudent = rootView.findViewById(R.id.imageViewAddCourierAddressRowStudent);

            addNumberButtonStudent.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // A null model means the new row starts blank; the view type string keeps it
                    // in the student section for save, validation and duplicate checks.
                    addContactNumberView(linearContactNumberStudent, true, null, "CONTACT_NUMBER_VIEW_STUDENT");
                }
            });

            addEmailButtonStudent.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    addContactEmailView(linearContactEmailStudent, true, null, "CONTACT_EMAIL_VIEW_STUDENT");
                }
            });

            addAddressButtonStudent.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    addContactAddressView(linearCourierAddressStudent, true, null, "CONTACT_ADDRESS_VIEW_STUDENT");
                }
            });

            // Saved rows are added in list order, and the code comparison ignores case, so Student
            // and STUDENT both land here. An exception while replaying is printed and the
            // remaining rows are skipped.
            if (moduleResponse.getRegistrationPhonesList() != null && moduleResponse.getRegistrationPhonesList().size() > 0)
                for (RegistrationPhones registrationPhones : moduleResponse.getRegistrationPhonesList())
                {
                    if (registrationPhones.getCommonDataCode().equalsIgnoreCase("student"))
                        addContactNumberView(linearContactNumberStudent, false, registrationPhones, "CONTACT_NUMBER_VIEW_STUDENT");
                }

            if (moduleResponse.getRegistrationEmailsList() != null && moduleResponse.getRegistrationEmailsList().size() > 0)
                for (RegistrationEmails registrationEmails : moduleResponse.getRegistrationEmailsList())
                {
                    if (registrationEmails.getCommonDataCode().equalsIgnoreCase("student"))
                        addContactEmailView(linearContactEmailStudent, false, registrationEmails, "CONTACT_EMAIL_VIEW_STUDENT");
                }

            if (moduleResponse.getRegistrationAddressesList() != null && moduleResponse.getRegistrationAddressesList().size() > 0)
                for (RegistrationAddresses registrationAddresses : moduleResponse.getRegistrationAddressesList())
                {
                    if (registrationAddresses.getCommonDataCode().equalsIgnoreCase("student"))
                        addContactAddressView(linearCourierAddressStudent, true, registrationAddresses, "CONTACT_ADDRESS_VIEW_STUDENT");
                }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Sets up the kin name fields and relationship dropdown and wires the kin add buttons. It then
     * prefills from the first kin profile and from the saved rows coded kin. Unlike the student
     * section, every kin row, saved or added by tapping, gets a remove icon.
     */
    private void bindKinContactDetails()
    {
        try
        {
            final LinearLayout linearKinContactNumber = rootView.findViewById(R.id.linearKinContactNumber);
            final LinearLayout linearKinContactEmail = rootView.findViewById(R.id.linearKinContactEmail);
            final LinearLayout linearKinCourierAddress = rootView.findViewById(R.id.linearKinCourierAddress);

            final EditText etSurnameKin = rootView.findViewById(R.id.etSurnameKin);
            final EditText etFirstNameKin = rootView.findViewById(R.id.etFirstNameKin);
            final MaterialTextView tvRelationshipKin = rootView.findViewById(R.id.tvRelationshipDDKin);
            final ImageView addNumberButtonKin = rootView.findViewById(R.id.imageViewAddKinContactRow);
            final ImageView addEmailButtonKin = rootView.findViewById(R.id.imageViewAddKinEmailRow);
            final ImageView addAddressButtonKin = rootView.findViewById(R.id.imageViewAddKinCourierAddressRow);

            Utils.editTextOnTouchFocusable(context, etSurnameKin);
            Utils.etTextChangeListenerNew(etSurnameKin);

            Utils.editTextOnTouchFocusable(context, etFirstNameKin);
            Utils.etTextChangeListenerNew(etFirstNameKin);

            // This call only wires the dropdown; the saved relationship name is written below from
            // the kin profile.
            bindRelationshipWithStudent(tvRelationshipKin);

            addNumberButtonKin.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    addContactNumberView(linearKinContactNumber, true, null, "CONTACT_NUMBER_VIEW_KIN");
                }
            });

            addEmailButtonKin.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    addContactEmailView(linearKinContactEmail, true, null, "CONTACT_EMAIL_VIEW_KIN");
                }
            });

            addAddressButtonKin.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    addContactAddressView(linearKinCourierAddress, true, null, "CONTACT_ADDRESS_VIEW_KIN");
                }
            });

            // Only the first kin profile is used; any further entries in the list are ignored.
            if (moduleResponse.getKinPersonalProfileList() != null && moduleResponse.getKinPersonalProfileList().size() > 0)
            {
                etSurnameKin.setText(moduleResponse.getKinPersonalProfileList().get(0).getKinSurname());
                etFirstNameKin.setText(moduleResponse.getKinPersonalProfileList().get(0).getKinFirstname());
                // Appending an empty string turns the id into text for comparison with getDataId.
                // The loop stops at the first relationship whose id matches ignoring case, and
                // leaves the dropdown unchanged if none matches.
                String kinRelationshipId = moduleResponse.getKinPersonalProfileList().get(0).getKinRelationshipId() + "";
                if (kinRelationshipId.length() > 0)
                    for (Relationshipddl relationshipddl : moduleResponse.getRelationshipddl())
                    {
                        if (relationshipddl.getDataId().equalsIgnoreCase(kinRelationshipId))
                        {
                            tvRelationshipKin.setText(relationshipddl.getDataname());
                            break;
                        }
                    }
            }


            // Saved kin rows are matched on the code kin ignoring case, the same way the student
            // section matches student.
            if (moduleResponse.getRegistrationPhonesList() != null && moduleResponse.getRegistrationPhonesList().size() > 0)
                for (RegistrationPhones registrationPhones : moduleResponse.getRegistrationPhonesList())
                {
                    if (registrationPhones.getCommonDataCode().equalsIgnoreCase("kin"))
                        addContactNumberView(linearKinContactNumber, true, registrationPhones, "CONTACT_NUMBER_VIEW_KIN");
                }

            if (moduleResponse.getRegistrationEmailsList() != null && moduleResponse.getRegistrationEmailsList().size() > 0)
                for (RegistrationEmails registrationEmails : moduleResponse.getRegistrationEmailsList())
                {
                    if (registrationEmails.getCommonDataCode().equalsIgnoreCase("kin"))
                        addContactEmailView(linearKinContactEmail, true, registrationEmails, "CONTACT_EMAIL_VIEW_KIN");
                }

            if (moduleResponse.getRegistrationAddressesList() != null && moduleResponse.getRegistrationAddressesList().size() > 0)
                for (RegistrationAddresses registrationAddresses : moduleResponse.getRegistrationAddressesList())
                {
                    if (registrationAddresses.getCommonDataCode().equalsIgnoreCase("kin"))
                        addContactAddressView(linearKinCourierAddress, true, registrationAddresses, "CONTACT_ADDRESS_VIEW_KIN");
                }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Inflates one phone row, tags it with viewType, wires its country and type dropdowns, appends
     * it to linearLayout and, when a saved model is given after completed pre-registration, fills
     * the number. linearLayout is both where the row goes and the layout its remove icon acts on.
     */
    private void addContactNumberView(final LinearLayout linearLayout, boolean isRemoveButtonVisible, RegistrationPhones registrationPhones, String viewType)
    {
        try
        {
            LayoutInflater inflator = getLayoutInflater();
            final View contactNumberView = inflator.inflate(R.layout.articulation_contact_details_view, null);
            // The tag is keyed by R.id.viewType. Readers turn it into text with + "", so an
            // untagged child gives the text null and is skipped by every tag comparison.
            contactNumberView.setTag(R.id.viewType, viewType);

            final TextView tvContactRowNumber = contactNumberView.findViewById(R.id.tvContactRowNumber);
            final ImageView imageViewRemoveContactRow = contactNumberView.findViewById(R.id.imageViewRemoveContactRow);
            final MaterialTextView tvCountryDD = contactNumberView.findViewById(R.id.tvCountryDD);
            final MaterialTextView tvContactTypeDD = contactNumberView.findViewById(R.id.tvContactTypeDD);

            final EditText etContact = contactNumberView.findViewById(R.id.etContact);
            Utils.editTextOnTouchFocusable(context, etContact);
            Utils.etTextChangeListenerNew(etContact);

            // Both binders run before the type watcher is attached below, so a prefilled phone
            // type is written without a duplicate check.
            bindContactCountry(tvCountryDD, registrationPhones);
            bindContactType(tvContactTypeDD, registrationPhones);


            int childViewCount = linearLayout.getChildCount();
            // This is the 1-based position the row has when it is added, captured once. With two
            // rows already present, the row shows "Row 3". The duplicate check passes the row's
            // current 1-based position to isAlreadyExistsPhone instead.
            final int rowNumb = childViewCount + 1;
            tvContactRowNumber.setText("Row " + rowNumb);
            // Hidden by default; only callers passing true get a working remove icon. Removing a
            // row leaves the labels of later rows unchanged: after removing Row 1 of three, the
            // others still read Row 2 and Row 3 while their positions are now 1 and 2.
            imageViewRemoveContactRow.setVisibility(View.GONE);
            if (isRemoveButtonVisible)
            {
                imageViewRemoveContactRow.setVisibility(View.VISIBLE);
                imageViewRemoveContactRow.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        linearLayout.removeView(contactNumberView);
                    }
                });
            }
            // The row is added before the watcher exists, so indexOfChild inside the watcher finds
            // it at its current position.
            linearLayout.addView(contactNumberView);

            tvContactTypeDD.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    try
                    {
                        String typeName = tvContactTypeDD.getText().toString();
                        // Only non-empty text is checked, which also keeps the check from running
                        // again when the duplicate branch clears the field. The position is
                        // recomputed on each change: for the third child it is 3, so
                        // isAlreadyExistsPhone compares this row's type with every other row but
                        // not itself.
                        if (typeName != null && typeName.equalsIgnoreCase(null) == false && typeName.equals("") == false)
                            if (isAlreadyExistsPhone(typeName, viewType, linearLayout.indexOfChild(contactNumberView) + 1))
                            {
                                // On a match the user is told and the type is cleared, leaving the
                                // dropdown empty so validation flags it if the form is saved as
                                // is.
                                Utils.showDialogWithOkButton(activity, "Phone Type already existed.", false, null);
                                tvContactTypeDD.setText("");
                            }
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });

            // The saved number is filled only after completed pre-registration, the same condition
            // under which the type and country binders prefill.
            if (activity.isCompletedPreRegistration())
            {
                if (registrationPhones != null)
                {
                    String contactNo = registrationPhones.getPhoneNumber();
                    if (Utils.isaNull(contactNo) == false)
                        etContact.setText(contactNo);
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the phone-type items from moduleResponse, numbered by list index, and after completed
     * pre-registration shows the saved type found by id. The choice is kept only as display text,
     * and getSelectedContactType maps that text back to a Phonetype by name. Example: types [A, B]
     * become items (0, A) and (1, B); picking B writes B, and saving resolves it to B's data id.
     */
    private void bindContactType(final MaterialTextView tvContactType, RegistrationPhones registrationPhones)
    {
        try
        {

            if (moduleResponse.getPhonetypes() != null)
            {
                List<Phonetype> itemList = moduleResponse.getPhonetypes();
                ArrayList<GeneralListItemModel> generalListItemList = new ArrayList<>();
                for (int x = 0; x < itemList.size(); x++)
                {
                    GeneralListItemModel model = new GeneralListItemModel(x, itemList.get(x).getDataName());
                    generalListItemList.add(model);
                }
                String title = "Contact Type";
                // isListForm is false here, so a type list shorter than 15 entries opens as an
                // inline menu instead of a separate screen.
                setDropdownOnClickListener(title, tvContactType, generalListItemList, true, false);
            }

            if (activity.isCompletedPreRegistration())
            {
                if (moduleResponse.getPhonetypes() != null && registrationPhones != null)
                {
                    String selectedId = registrationPhones.getPhoneTypeId();
                    // An empty saved id leaves the field blank; otherwise the first type whose id
                    // matches ignoring case is shown.
                    if (selectedId.length() > 0)
                        for (Phonetype phonetype : moduleResponse.getPhonetypes())
                        {
                            if (phonetype.getDataId().equalsIgnoreCase(selectedId))
                            {
                                tvContactType.setText(phonetype.getDataName());
                                break;
                            }
                        }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Reverse lookup by display name, ignoring case. It returns the first match, or null when the
     * text matches nothing (such as an empty field) or the type list is null.
     */
    private Phonetype getSelectedContactType(MaterialTextView tvContactType)
    {
        try
        {
            if (moduleResponse.getPhonetypes() != null)
            {
                String selPhoneName = tvContactType.getText().toString();
                List<Phonetype> list = moduleResponse.getPhonetypes();
                for (int x = 0; x < list.size(); x++)
                {
                    if (list.get(x).getDataName().equalsIgnoreCase(selPhoneName))
                        return list.get(x);
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as bindContactType for the country of a phone row, but with isListForm true, so
     * the country list opens GeneralListActivity whatever its length. No watcher is attached here,
     * so changing a phone country requests no cities.
     */
    private void bindContactCountry(final MaterialTextView tvCountryDD, RegistrationPhones registrationPhones)
    {
        try
        {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null)
            {
                List<Regcountry> itemList = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> generalListItemList = new ArrayList<>();
                for (int x = 0; x < itemList.size(); x++)
                {
                    GeneralListItemModel model = new GeneralListItemModel(x, itemList.get(x).getName());
                    generalListItemList.add(model);
                }
                String title = "Country";
                setDropdownOnClickListener(title, tvCountryDD, generalListItemList, true, true);
            }

            if (activity.isCompletedPreRegistration())
            {
                // The saved country is matched by id against getId, ignoring case, stopping at the
                // first hit.
                if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null && registrationPhones != null)
                {
                    String selectedId = registrationPhones.getCountryId();
                    if (selectedId.length() > 0)
                        for (Regcountry regCountry : regCountryResponse.getRegCountryDDL())
                        {
                            if (regCountry.getId().equalsIgnoreCase(selectedId))
                            {
                                tvCountryDD.setText(regCountry.getName());
                                break;
                            }
                        }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Resolves the phone row's country text to a Regcountry by name, first match, ignoring case.
     * It returns null when nothing matches, and getPrPhoneDetails then sends an empty country id
     * and code.
     */
    private Regcountry getSelectedContactCountry(MaterialTextView tvCountryDD)
    {
        try
        {

            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null)
            {
                String selectedName = tvCountryDD.getText().toString();
                List<Regcountry> regCountryList = regCountryResponse.getRegCountryDDL();
                for (int x = 0; x < regCountryList.size(); x++)
                    if (regCountryList.get(x).getName().equalsIgnoreCase(selectedName))
                    {
                        return regCountryList.get(x);
                    }
            }

        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Email counterpart of addContactNumberView: one row with a type dropdown and an address
     * field, tagged with viewType and appended to linearLayout. The local named contactNumberView
     * holds this email row.
     */
    private void addContactEmailView(final LinearLayout linearLayout, boolean isRemoveButtonVisible, RegistrationEmails registrationEmails, String viewType)
    {
        try
        {
            LayoutInflater inflator = getLayoutInflater();
            final View contactNumberView = inflator.inflate(R.layout.articulation_email_details_view, null);
            contactNumberView.setTag(R.id.viewType, viewType);

            final TextView tvContactRowNumber = contactNumberView.findViewById(R.id.tvContactRowNumber);
            final ImageView imageViewRemoveContactRow = contactNumberView.findViewById(R.id.imageViewRemoveContactRow);
            final MaterialTextView tvEmailTypeDD = contactNumberView.findViewById(R.id.tvEmailTypeDD);
            final EditText etEmail = contactNumberView.findViewById(R.id.etEmail);
            Utils.editTextOnTouchFocusable(context, etEmail);
            Utils.etTextChangeListenerNew(etEmail);

            // The type is bound, and possibly prefilled, before the watcher below exists, so a
            // saved email type is not checked for duplicates.
            bindEmailType(tvEmailTypeDD, registrationEmails);

            int childViewCount = linearLayout.getChildCount();
            // This is the 1-based position when the row is added, captured once for the label.
            // The duplicate check passes the row's current position instead.
            final int rowNumb = childViewCount + 1;
            tvContactRowNumber.setText("Row " + rowNumb);
            imageViewRemoveContactRow.setVisibility(View.GONE);
            if (isRemoveButtonVisible)
            {
                imageViewRemoveContactRow.setVisibility(View.VISIBLE);
                imageViewRemoveContactRow.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        linearLayout.removeView(contactNumberView);
                    }
                });
            }
            linearLayout.addView(contactNumberView);

            tvEmailTypeDD.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    try
                    {
                        String typeName = tvEmailTypeDD.getText().toString();
                        // Same guard and position logic as the phone row. Empty text is skipped,
                        // which also absorbs the setText("") in the duplicate branch.
                        if (typeName != null && typeName.equalsIgnoreCase(null) == false && typeName.equals("") == false)
                            if (isAlreadyExistsEmail(typeName, viewType, linearLayout.indexOfChild(contactNumberView) + 1))
                            {
                                Utils.showDialogWithOkButton(activity, "Email Type already existed.", false, null);
                                tvEmailTypeDD.setText("");
                            }
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });

            // Only the email text is filled here; bindEmailType has already set the type under the
            // same condition.
            if (activity.isCompletedPreRegistration())
            {
                if (registrationEmails != null)
                {
                    String emailId = registrationEmails.getEmail();
                    if (Utils.isaNull(emailId) == false)
                        etEmail.setText(emailId);
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the email-type items from moduleResponse and, after completed pre-registration, shows
     * the saved type found by id. Items are numbered by index, and the choice is later resolved
     * back by name through getEmailType.
     */
    private void bindEmailType(final MaterialTextView tvEmailType, RegistrationEmails registrationEmails)
    {
        try
        {
            if (moduleResponse.getEmailtypes() != null)
            {
                List<Emailtype> itemList = moduleResponse.getEmailtypes();
                ArrayList<GeneralListItemModel> generalListItemList = new ArrayList<>();
                for (int x = 0; x < itemList.size(); x++)
                {
                    GeneralListItemModel model = new GeneralListItemModel(x, itemList.get(x).getDataName());
                    generalListItemList.add(model);
                }
                String title = "Email Type";
                setDropdownOnClickListener(title, tvEmailType, generalListItemList, true, false);
            }

            if (activity.isCompletedPreRegistration())
            {
                if (moduleResponse.getEmailtypes() != null && registrationEmails != null)
                {
                    String selectedId = registrationEmails.getEmailTypeId();
                    // An empty saved id leaves the field blank, and so does a non-empty id that
                    // matches no type.
                    if (selectedId.length() > 0)
                        for (Emailtype emailtype : moduleResponse.getEmailtypes())
                        {
                            if (emailtype.getDataId().equalsIgnoreCase(selectedId))
                            {
                                tvEmailType.setText(emailtype.getDataName());
                                break;
                            }
                        }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Maps the row's displayed type back to an Emailtype by name, ignoring case. It returns null
     * for no match or a null list, and the caller then sends an empty type id.
     */
    private Emailtype getEmailType(MaterialTextView tvEmailType)
    {
        try
        {
            if (moduleResponse.getEmailtypes() != null)
            {
                String selEmailName = tvEmailType.getText().toString();
                List<Emailtype> list = moduleResponse.getEmailtypes();
                for (int x = 0; x < list.size(); x++)
                {
                    if (list.get(x).getDataName().equalsIgnoreCase(selEmailName))
                        return list.get(x);
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Inflates one address row and binds its dropdowns in a fixed order: address type, then
     * country with its prefill, then the province and city tap handlers. The row is then labelled,
     * appended and given its duplicate-type watcher. Finally, the text fields are filled from the
     * saved address after completed pre-registration.
     */
    private void addContactAddressView(final LinearLayout linearLayout, boolean isRemoveButtonVisible, RegistrationAddresses registrationAddresses, String viewType)
    {
        try
        {
            LayoutInflater inflator = getLayoutInflater();
            final View contactNumberView = inflator.inflate(R.layout.articulation_address_details_view, null);
            contactNumberView.setTag(R.id.viewType, viewType);

            final TextView tvContactRowNumber = contactNumberView.findViewById(R.id.tvContactRowNumber);
            final ImageView imageViewRemoveContactRow = contactNumberView.findViewById(R.id.imageViewRemoveContactRow);
            final MaterialTextView tvAddressTypeTypeDD = contactNumberView.findViewById(R.id.tvAddressTypeTypeDD);
            final EditText etHouseNumber = contactNumberView.findViewById(R.id.etHouseNumber);
            final EditText etBuldingName = contactNumberView.findViewById(R.id.etBuldingName);
            final EditText etStreetName = contactNumberView.findViewById(R.id.etStreetName);
            final EditText etSuburbArea = contactNumberView.findViewById(R.id.etSuburbArea);
            final MaterialTextView tvCountry = contactNumberView.findViewById(R.id.tvCountry);
            final MaterialTextView tvProvince = contactNumberView.findViewById(R.id.tvProvince);
            final MaterialTextView tvCity = contactNumberView.findViewById(R.id.tvCity);
            final EditText etPostalCode = contactNumberView.findViewById(R.id.etPostalCode);


            bindAddressType(tvAddressTypeTypeDD, registrationAddresses);

            Utils.editTextOnTouchFocusable(context, etHouseNumber);
            Utils.etTextChangeListenerNew(etHouseNumber);

            Utils.editTextOnTouchFocusable(context, etBuldingName);
            Utils.etTextChangeListenerNew(etBuldingName);

            Utils.editTextOnTouchFocusable(context, etStreetName);
            Utils.etTextChangeListenerNew(etStreetName);

            Utils.editTextOnTouchFocusable(context, etSuburbArea);
            Utils.etTextChangeListenerNew(etSuburbArea);

            // Country, province and city views are passed together so that the country watcher can
            // clear both dependants whenever the country changes.
            bindCountry(tvCountry, tvProvince, tvCity, registrationAddresses);

            // Province and city get tap handlers that build their lists on demand, because their
            // data comes from citiesModuleResponse, which may be set after this row exists.
            bindProvince(tvProvince, tvCountry);

            bindCity(tvCity, tvProvince);

            Utils.editTextOnTouchFocusable(context, etPostalCode);
            Utils.etTextChangeListenerNew(etPostalCode);


            int childViewCount = linearLayout.getChildCount();
            // This is the 1-based position when the row is added, captured once for the label.
            // The duplicate check passes the row's current position instead.
            final int rowNumb = childViewCount + 1;
            tvContactRowNumber.setText("Row " + rowNumb);
            imageViewRemoveContactRow.setVisibility(View.GONE);
            if (isRemoveButtonVisible)
            {
                imageViewRemoveContactRow.setVisibility(View.VISIBLE);
                imageViewRemoveContactRow.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        linearLayout.removeView(contactNumberView);
                    }
                });
            }
            linearLayout.addView(contactNumberView);

            tvAddressTypeTypeDD.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    try
                    {
                        String typeName = tvAddressTypeTypeDD.getText().toString();
                        // Same guard as the other row kinds. isAlreadyExistsAddress picks the
                        // layout from viewType, so duplicates are checked only within one section,
                        // and the student and kin sections may each use the same address type.
                        if (typeName != null && typeName.equalsIgnoreCase(null) == false && typeName.equals("") == false)
                            if (isAlreadyExistsAddress(typeName, viewType, linearLayout.indexOfChild(contactNumberView) + 1))
                            {
                                Utils.showDialogWithOkButton(activity, "Address Type already existed.", false, null);
                                tvAddressTypeTypeDD.setText("");
                            }
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });

            if (activity.isCompletedPreRegistration())
            {
                if (registrationAddresses != null)
                {
                    // Each saved text is written only when Utils.isaNull reports false for it;
                    // otherwise the field stays empty for the user.
                    String houseNumber = registrationAddresses.getHouseOrBuildingOrFlatNumber();
                    String buldingName = registrationAddresses.getBuildingName();
                    String streetName = registrationAddresses.getStreetName();
                    String suburbName = registrationAddresses.getSuburbanOrArea();
                    String postalCode = registrationAddresses.getPostalCode();
                    registrationAddresses.getIsPreferredContactAddress();

                    if (Utils.isaNull(houseNumber) == false)
                        etHouseNumber.setText(houseNumber);

                    if (Utils.isaNull(buldingName) == false)
                        etBuldingName.setText(buldingName);

                    if (Utils.isaNull(streetName) == false)
                        etStreetName.setText(streetName);

                    if (Utils.isaNull(suburbName) == false)
                        etSuburbArea.setText(suburbName);

                    if (Utils.isaNull(postalCode) == false)
                        etPostalCode.setText(postalCode);
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Wires the country dropdown of an address row and adds a watcher that reacts to every country
     * change. After completed pre-registration, it writes the saved country, province and city
     * names straight into the three fields rather than matching ids.
     */
    private void bindCountry(final MaterialTextView tvCountry, final MaterialTextView tvProvince, final MaterialTextView tvCity, RegistrationAddresses registrationAddresses)
    {
        try
        {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null)
            {
                List<Regcountry> itemList = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> generalListItemList = new ArrayList<>();
                for (int x = 0; x < itemList.size(); x++)
                {
                    GeneralListItemModel model = new GeneralListItemModel(x, itemList.get(x).getName());
                    generalListItemList.add(model);
                }
                String title = "Country";
                setDropdownOnClickListener(title, tvCountry, generalListItemList, true, true);
                // The watcher fires for any text change, including the result launcher writing a
                // picked country and the prefill below, so each of those also triggers a city
                // request. getCountryId returns an empty string when the text matches no country,
                // and the request is still made with it.
                tvCountry.addTextChangedListener(new TextWatcher()
                {
                    String beforeText = "";

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                        this.beforeText = s.toString();
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        try
                        {
                            String countryId = getCountryId(tvCountry);
                            // Province and city are cleared before the request, so no selection
                            // left over from the previous country stays visible or gets saved.
                            tvCity.setText("");
                            tvProvince.setText("");
                            activity.getRetRegistrationCities(countryId);
                        } catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                });
            }

            if (activity.isCompletedPreRegistration())
            {
                if (registrationAddresses != null)
                {
                    String countryId = registrationAddresses.getCountryId() + "";
                    String countryName = registrationAddresses.getCountryName();

                    String provinceId = registrationAddresses.getProvinceId() + "";
                    String provinceName = registrationAddresses.getProvinceName();

                    String cityId = registrationAddresses.getCityId() + "";
                    String cityName = registrationAddresses.getCityName();

                    // The country is written first: its watcher then clears province and city
                    // while they are still empty, and the writes that follow set them. Writing
                    // province or city first would let the country watcher wipe them. Nothing is
                    // shown when regCountryResponse is null.
                    if (regCountryResponse != null)
                    {
                        if (Utils.isaNull(countryName) == false)
                            tvCountry.setText(countryName);

                        if (Utils.isaNull(provinceName) == false)
                            tvProvince.setText(provinceName);

                        if (Utils.isaNull(cityName) == false)
                            tvCity.setText(cityName);
                    }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up a country id by the displayed name, ignoring case. The loop does not stop at a
     * match, so if two entries share a name the later one's id is returned. With no match or no
     * list, it returns an empty string.
     */
    public String getCountryId(MaterialTextView materialTextView)
    {
        String selectedCountryId = "";
        try
        {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null)
            {
                for (int x = 0; x < regCountryResponse.getRegCountryDDL().size(); x++)
                {
                    String name = regCountryResponse.getRegCountryDDL().get(x).getName();
                    String selName = materialTextView.getText().toString();
                    if (selName.equalsIgnoreCase(name))
                    {
                        selectedCountryId = regCountryResponse.getRegCountryDDL().get(x).getId();
                    }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return selectedCountryId;

    }

    /**
     * Gives the province field a tap handler that refuses to open until a country is chosen. It
     * then builds the list from citiesModuleResponse, filtered by the chosen country's id. When
     * citiesModuleResponse or its province list is null, the tap does nothing and shows no
     * message.
     */
    private void bindProvince(MaterialTextView mTextViewProvince, final MaterialTextView mTextViewCountry)
    {
        mTextViewProvince.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Empty text, or the word select ignoring case and surrounding spaces, counts
                    // as no country.
                    if (mTextViewCountry.getText().toString().length() < 1 || mTextViewCountry.getText().toString().trim().equalsIgnoreCase("select"))
                    {
                        MainApplication.showShortToast(context, "Please select Country..");
                        return;
                    }
                    selectedDropdownView = mTextViewProvince;
                    String countryId = getCountryId(mTextViewCountry);
                    if (citiesModuleResponse != null && citiesModuleResponse.getRegprovinces() != null)
                    {
                        int count = 0;
                        ArrayList<GeneralListItemModel> provinceList = new ArrayList<>();
                        for (Regprovince regprovince : citiesModuleResponse.getRegprovinces())
                        {
                            // Items are numbered with their own counter, so ids run 0, 1, 2 within
                            // the filtered list. For example, if only the third and fifth
                            // provinces belong to the country, they become items 0 and 1.
                            if (regprovince.getCountryId().equalsIgnoreCase(countryId))
                            {
                                GeneralListItemModel model = new GeneralListItemModel(count, regprovince.getProvinceName());
                                provinceList.add(model);
                                count = count + 1;
                            }
                        }
                        // Opens the list built from the provinces of the chosen country at this
                        // moment, then restores this listener so the next tap rebuilds it.
                        setDropdownOnClickListener("Province", mTextViewProvince, provinceList, true, true);
                        // Because isListForm is true, the installed listener launches
                        // GeneralListActivity, and the picked name comes back later through
                        // generalListActivityResultLauncher into the view this handler stored.
                        mTextViewProvince.callOnClick();
                        mTextViewProvince.setOnClickListener(this);
                    }
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Same lookup as getCountryId over the provinces in citiesModuleResponse: case-insensitive
     * name match, last match wins, and an empty string when nothing matches or the data is
     * missing. Names are matched across all countries, not only the selected one.
     */
    public String getProvinceId(MaterialTextView materialTextView)
    {
        String selectedId = "";
        try
        {
            if (citiesModuleResponse != null && citiesModuleResponse.getRegprovinces() != null)
            {
                for (int x = 0; x < citiesModuleResponse.getRegprovinces().size(); x++)
                {
                    String name = citiesModuleResponse.getRegprovinces().get(x).getProvinceName();
                    String selName = materialTextView.getText().toString();
                    if (selName.equalsIgnoreCase(name))
                    {
                        selectedId = citiesModuleResponse.getRegprovinces().get(x).getProvinceId();
                    }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return selectedId;

    }

    /**
     * Mirror of bindProvince one level down. It needs a chosen province, filters cities by the id
     * getProvinceId gives for it, and opens a list titled Select City. The local named
     * provinceList holds cities.
     */
    private void bindCity(MaterialTextView mTextViewCity, final MaterialTextView mTextViewProvince)
    {
        mTextViewCity.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // An empty province, or one reading select, blocks the list with a toast.
                    if (mTextViewProvince.getText().toString().length() < 1 || mTextViewProvince.getText().toString().trim().equalsIgnoreCase("select"))
                    {
                        MainApplication.showShortToast(context, "Please select Province..");
                        return;
                    }
                    selectedDropdownView = mTextViewCity;
                    String provinceId = getProvinceId(mTextViewProvince);
                    if (citiesModuleResponse != null && citiesModuleResponse.getRegcities() != null)
                    {
                        int count = 0;
                        ArrayList<GeneralListItemModel> provinceList = new ArrayList<>();
                        for (Regcity regcity : citiesModuleResponse.getRegcities())
                        {
                            // When the province name matched nothing, provinceId is empty, and
                            // only cities whose province id is also empty pass this filter.
                            if (regcity.getProvinceId().equalsIgnoreCase(provinceId))
                            {
                                GeneralListItemModel model = new GeneralListItemModel(count, regcity.getCityname());
                                provinceList.add(model);
                                count = count + 1;
                            }
                        }
                        // Opens the list built from the cities of the chosen province at this
                        // moment, then restores this listener so the next tap rebuilds it.
                        setDropdownOnClickListener("Select City", mTextViewCity, provinceList, true, true);
                        mTextViewCity.callOnClick();
                        mTextViewCity.setOnClickListener(this);
                    }
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Case-insensitive name lookup over every city, keeping the last match, with an empty string
     * when nothing matches. Saving uses it to turn each address row's city text into an id.
     */
    public String getCityId(MaterialTextView materialTextView)
    {
        String selectedId = "";
        try
        {
            if (citiesModuleResponse != null && citiesModuleResponse.getRegcities() != null)
            {
                for (int x = 0; x < citiesModuleResponse.getRegcities().size(); x++)
                {
                    String name = citiesModuleResponse.getRegcities().get(x).getCityname();
                    String selName = materialTextView.getText().toString();
                    if (selName.equalsIgnoreCase(name))
                    {
                        selectedId = citiesModuleResponse.getRegcities().get(x).getCityId();
                    }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return selectedId;

    }

    /**
     * Builds the address-type items from moduleResponse and, after completed pre-registration,
     * shows the saved type. The prefill loop has no break, so if several entries share the saved
     * id the last one's name is shown. An id matching nothing leaves the field unchanged.
     */
    private void bindAddressType(final MaterialTextView tvAddressType, RegistrationAddresses registrationAddresses)
    {
        try
        {
            if (moduleResponse.getRegaddresstypes() != null)
            {
                List<Regaddresstype> itemList = moduleResponse.getRegaddresstypes();
                ArrayList<GeneralListItemModel> generalListItemList = new ArrayList<>();
                for (int x = 0; x < itemList.size(); x++)
                {
                    GeneralListItemModel model = new GeneralListItemModel(x, itemList.get(x).getDataName());
                    generalListItemList.add(model);
                }
                String title = "Address Type";
                setDropdownOnClickListener(title, tvAddressType, generalListItemList, true, false);
            }

            if (activity.isCompletedPreRegistration())
            {
                if (registrationAddresses != null)
                {
                    String selectedId = registrationAddresses.getAddressTypeId();
                    if (moduleResponse.getRegaddresstypes() != null)
                        for (Regaddresstype regaddresstype : moduleResponse.getRegaddresstypes())
                        {
                            if (regaddresstype.getDataId().equalsIgnoreCase(selectedId))
                            {
                                tvAddressType.setText(regaddresstype.getDataName());
                            }
                        }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Maps the displayed address type back to a Regaddresstype by name, first match, ignoring
     * case; null if none, and the collectors then send an empty type id.
     */
    private Regaddresstype getSelectedAddressType(MaterialTextView tvAddressType)
    {
        try
        {
            if (moduleResponse.getRegaddresstypes() != null)
            {
                String selAddressType = tvAddressType.getText().toString();
                List<Regaddresstype> itemList = moduleResponse.getRegaddresstypes();
                for (int x = 0; x < itemList.size(); x++)
                {
                    String dataName = itemList.get(x).getDataName();
                    if (selAddressType.equalsIgnoreCase(dataName))
                    {
                        return itemList.get(x);
                    }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Wires the kin relationship dropdown with items numbered by index; it writes no text itself.
     */
    private void bindRelationshipWithStudent(MaterialTextView tvRelationship)
    {
        try
        {
            if (moduleResponse.getRelationshipddl() != null)
            {
                List<Relationshipddl> itemList = moduleResponse.getRelationshipddl();
                ArrayList<GeneralListItemModel> generalListItemList = new ArrayList<>();
                for (int x = 0; x < itemList.size(); x++)
                {
                    GeneralListItemModel model = new GeneralListItemModel(x, itemList.get(x).getDataname());
                    generalListItemList.add(model);
                }
                String title = "Relationship With Student";
                setDropdownOnClickListener(title, tvRelationship, generalListItemList, true, false);

                // Kin_RelationshipId will be bound by Kin details
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Finds the relationship view again through rootView and maps its text to a Relationshipddl by
     * name, ignoring case. It returns null when nothing matches, and save then sends an empty
     * relationship id.
     */
    private Relationshipddl getKinValRelationshipWithStudent()
    {
        try
        {
            MaterialTextView tvKinRelationship = rootView.findViewById(R.id.tvRelationshipDDKin);
            if (moduleResponse.getRelationshipddl() != null)
            {
                String selRelName = tvKinRelationship.getText().toString();
                List<Relationshipddl> list = moduleResponse.getRelationshipddl();
                for (int x = 0; x < list.size(); x++)
                {
                    if (selRelName.equalsIgnoreCase(list.get(x).getDataname()))
                        return list.get(x);
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Placeholder address added on save when neither section has an address row, so the posted
     * list is never empty. Every field is an empty string and the type is Student.
     */
    public RegAddresses getEmptyPrcAddressDetails()
    {
        RegAddresses registrationAddresses = new RegAddresses();
        registrationAddresses.setType("Student");
        registrationAddresses.setAddressTypeId("");
        registrationAddresses.setHouseOrBuildingOrFlatNumber("");
        registrationAddresses.setBuildingName("");
        registrationAddresses.setSuburbanOrArea("");
        registrationAddresses.setCountryId("");
        registrationAddresses.setProvinceId("");
        registrationAddresses.setCityId("");
        registrationAddresses.setPostalCode("");
        registrationAddresses.setIsPreferredContactAddress("");
        registrationAddresses.setStreetName("");
        return registrationAddresses;
    }

    /**
     * Placeholder email, with type Student and empty fields, added on save when no email rows
     * exist.
     */
    public RegEmails getEmptyPrEmailDetails()
    {
        RegEmails registrationEmails = new RegEmails();
        registrationEmails.setType("Student");
        registrationEmails.setEmailTypeId("");
        registrationEmails.setEmail("");
        registrationEmails.setIsPreferredEmail("");
        return registrationEmails;
    }

    /**
     * Placeholder phone, with type Student and empty fields, added on save when no phone rows
     * exist.
     */
    public RegPhones getEmptyPrPhoneDetails()
    {
        RegPhones registrationPhones = new RegPhones();
        registrationPhones.setType("Student");
        registrationPhones.setPhoneTypeId("");
        registrationPhones.setStdCode("");
        registrationPhones.setCountryId("");
        registrationPhones.setPhoneNumber("");
        registrationPhones.setIsPreferredPhone("");
        return registrationPhones;
    }

    //ContactAddress models
    public List<RegAddresses> gerPrAddressDetails()
    {
        // Walks the student address layout, then the kin one, and turns each tagged row into a
        // RegAddresses, so student rows come first, each section in screen order. Dropdown texts
        // are turned back into ids through the name lookups, and text matching nothing gives an
        // empty id. On an exception, the rows gathered so far are returned.
        List<RegAddresses> list = new ArrayList<>();
        try
        {
            LinearLayout linearLayout = rootView.findViewById(R.id.linearCourierAddressStudent);
            int count = linearLayout.getChildCount();
            for (int x = 0; x < count; x++)
            {
                View childView = linearLayout.getChildAt(x);
                // The tag check skips any child not added by addContactAddressView with the
                // matching section type.
                String viewType = childView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW_STUDENT"))
                {
                    MaterialTextView tvAddressTypeTypeDD = childView.findViewById(R.id.tvAddressTypeTypeDD);
                    EditText etHouseNumber = childView.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = childView.findViewById(R.id.etBuldingName);
                    EditText etStreetName = childView.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = childView.findViewById(R.id.etSuburbArea);
                    MaterialTextView tvCountry = childView.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = childView.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = childView.findViewById(R.id.tvCity);
                    EditText etPostalCode = childView.findViewById(R.id.etPostalCode);

                    String houseNumber = etHouseNumber.getText().toString();
                    String buildingName = etBuldingName.getText().toString();
                    String streetName = etStreetName.getText().toString();
                    String suburbArea = etSuburbArea.getText().toString();
                    // Ids are resolved at save time against the current country and cities data,
                    // not at the moment the user picked the names.
                    String countryId = getCountryId(tvCountry) + "";
                    String provinceId = getProvinceId(tvProvince) + "";
                    String cityId = getCityId(tvCity) + "";
                    String postalCode = etPostalCode.getText().toString();

                    Regaddresstype regaddresstype = getSelectedAddressType(tvAddressTypeTypeDD);
                    String addressTypeId = "";
                    if (regaddresstype != null)
                        addressTypeId = regaddresstype.getDataId();

                    RegAddresses registrationAddresses = new RegAddresses();
                    registrationAddresses.setType("Student");
                    registrationAddresses.setAddressTypeId(addressTypeId);
                    registrationAddresses.setHouseOrBuildingOrFlatNumber(houseNumber);
                    registrationAddresses.setBuildingName(buildingName);
                    registrationAddresses.setSuburbanOrArea(suburbArea);
                    registrationAddresses.setCountryId(countryId);
                    registrationAddresses.setProvinceId(provinceId);
                    registrationAddresses.setCityId(cityId);
                    registrationAddresses.setPostalCode(postalCode);
                    registrationAddresses.setIsPreferredContactAddress("");
                    registrationAddresses.setStreetName(streetName);
                    list.add(registrationAddresses);
                }
            }

            LinearLayout linearKinCourierAddress = rootView.findViewById(R.id.linearKinCourierAddress);
            int countKin = linearKinCourierAddress.getChildCount();
            for (int x = 0; x < countKin; x++)
            {
                View childView = linearKinCourierAddress.getChildAt(x);
                String viewType = childView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW_KIN"))
                {
                    MaterialTextView tvAddressTypeTypeDD = childView.findViewById(R.id.tvAddressTypeTypeDD);
                    EditText etHouseNumber = childView.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = childView.findViewById(R.id.etBuldingName);
                    EditText etStreetName = childView.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = childView.findViewById(R.id.etSuburbArea);
                    MaterialTextView tvCountry = childView.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = childView.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = childView.findViewById(R.id.tvCity);
                    EditText etPostalCode = childView.findViewById(R.id.etPostalCode);

                    String houseNumber = etHouseNumber.getText().toString();
                    String buildingName = etBuldingName.getText().toString();
                    String streetName = etStreetName.getText().toString();
                    String suburbArea = etSuburbArea.getText().toString();
                    String countryId = getCountryId(tvCountry) + "";
                    String provinceId = getProvinceId(tvProvince) + "";
                    String cityId = getCityId(tvCity) + "";
                    String postalCode = etPostalCode.getText().toString();

                    Regaddresstype regaddresstype = getSelectedAddressType(tvAddressTypeTypeDD);
                    String addressTypeId = "";
                    if (regaddresstype != null)
                        addressTypeId = regaddresstype.getDataId();

                    RegAddresses registrationAddresses = new RegAddresses();
                    // Kin rows are sent with the type KIN, student rows with Student.
                    registrationAddresses.setType("KIN");
                    registrationAddresses.setAddressTypeId(addressTypeId);
                    registrationAddresses.setHouseOrBuildingOrFlatNumber(houseNumber);
                    registrationAddresses.setBuildingName(buildingName);
                    registrationAddresses.setSuburbanOrArea(suburbArea);
                    registrationAddresses.setCountryId(countryId);
                    registrationAddresses.setProvinceId(provinceId);
                    registrationAddresses.setCityId(cityId);
                    registrationAddresses.setPostalCode(postalCode);
                    registrationAddresses.setIsPreferredContactAddress("");
                    registrationAddresses.setStreetName(streetName);
                    list.add(registrationAddresses);
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return list;
    }

    //ContactDetails email
    public List<RegEmails> getPrEmailDetails()
    {
        // Same walk for email rows, student first and then kin. Each row gives its email text and
        // a type id resolved by name, which is empty when the text matches no type.
        List<RegEmails> list = new ArrayList<>();
        try
        {
            LinearLayout linearLayout = rootView.findViewById(R.id.linearContactEmailStudent);
            int count = linearLayout.getChildCount();
            for (int x = 0; x < count; x++)
            {
                View childView = linearLayout.getChildAt(x);
                String viewType = childView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_EMAIL_VIEW_STUDENT"))
                {
                    MaterialTextView tvEmailTypeDD = childView.findViewById(R.id.tvEmailTypeDD);
                    EditText etEmail = childView.findViewById(R.id.etEmail);
                    String email = etEmail.getText().toString();

                    Emailtype emailtype = getEmailType(tvEmailTypeDD);
                    String emailTypeId = "";
                    if (emailtype != null)
                        emailTypeId = emailtype.getDataId();

                    RegEmails registrationEmails = new RegEmails();
                    registrationEmails.setType("Student");
                    registrationEmails.setEmailTypeId(emailTypeId);
                    registrationEmails.setEmail(email);
                    registrationEmails.setIsPreferredEmail("");
                    list.add(registrationEmails);
                }
            }

            LinearLayout linearKinContactEmail = rootView.findViewById(R.id.linearKinContactEmail);
            int countKin = linearKinContactEmail.getChildCount();
            for (int x = 0; x < countKin; x++)
            {
                View childView = linearKinContactEmail.getChildAt(x);
                String viewType = childView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_EMAIL_VIEW_KIN"))
                {
                    MaterialTextView tvEmailTypeDD = childView.findViewById(R.id.tvEmailTypeDD);
                    EditText etEmail = childView.findViewById(R.id.etEmail);
                    String email = etEmail.getText().toString();

                    Emailtype emailtype = getEmailType(tvEmailTypeDD);
                    String emailTypeId = "";
                    if (emailtype != null)
                        emailTypeId = emailtype.getDataId();

                    RegEmails registrationEmails = new RegEmails();
                    registrationEmails.setType("KIN");
                    registrationEmails.setEmailTypeId(emailTypeId);
                    registrationEmails.setEmail(email);
                    registrationEmails.setIsPreferredEmail("");
                    list.add(registrationEmails);
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Reports whether another row in the same section already shows selName as its phone type,
     * ignoring case. The section is chosen by viewType, and an unknown view type returns false.
     * currPosition is the caller's 1-based position, and that row is skipped: with three rows and
     * currPosition 2, rows 1 and 3 are compared.
     */
    public boolean isAlreadyExistsPhone(String selName, String viewType, int currPosition)
    {
        try
        {
            if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW_STUDENT"))
            {
                LinearLayout linearLayout = rootView.findViewById(R.id.linearContactNumberStudent);
                int count = linearLayout.getChildCount();
                for (int x = 0; x < count; x++)
                {
                    int rowNumb = x + 1;
                    if (currPosition != rowNumb)
                    {
                        View child = linearLayout.getChildAt(x);
                        MaterialTextView tvContactTypeDD = child.findViewById(R.id.tvContactTypeDD);
                        String typeName = tvContactTypeDD.getText().toString();
                        if (selName.equalsIgnoreCase(typeName))
                            return true;
                    }
                }
            } else if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW_KIN"))
            {
                LinearLayout linearLayout = rootView.findViewById(R.id.linearKinContactNumber);
                int count = linearLayout.getChildCount();
                for (int x = 0; x < count; x++)
                {
                    int rowNumb = x + 1;
                    if (currPosition != rowNumb)
                    {
                        View child = linearLayout.getChildAt(x);
                        MaterialTextView tvContactTypeDD = child.findViewById(R.id.tvContactTypeDD);
                        String typeName = tvContactTypeDD.getText().toString();
                        if (selName.equalsIgnoreCase(typeName))
                            return true;
                    }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Email version of isAlreadyExistsPhone: it compares selName with the type shown by every
     * other row in the section picked by viewType.
     */
    public boolean isAlreadyExistsEmail(String selName, String viewType, int currPosition)
    {
        try
        {
            if (viewType.equalsIgnoreCase("CONTACT_EMAIL_VIEW_STUDENT"))
            {
                LinearLayout linearLayout = rootView.findViewById(R.id.linearContactEmailStudent);
                int count = linearLayout.getChildCount();
                for (int x = 0; x < count; x++)
                {
                    int rowNumb = x + 1;
                    if (currPosition != rowNumb)
                    {
                        View child = linearLayout.getChildAt(x);
                        MaterialTextView tvEmailTypeDD = child.findViewById(R.id.tvEmailTypeDD);
                        String typeName = tvEmailTypeDD.getText().toString();
                        if (selName.equalsIgnoreCase(typeName))
                            return true;
                    }
                }
            } else if (viewType.equalsIgnoreCase("CONTACT_EMAIL_VIEW_KIN"))
            {
                LinearLayout linearLayout = rootView.findViewById(R.id.linearKinContactEmail);
                int count = linearLayout.getChildCount();
                for (int x = 0; x < count; x++)
                {
                    int rowNumb = x + 1;
                    if (currPosition != rowNumb)
                    {
                        View child = linearLayout.getChildAt(x);
                        MaterialTextView tvEmailTypeDD = child.findViewById(R.id.tvEmailTypeDD);
                        String typeName = tvEmailTypeDD.getText().toString();
                        if (selName.equalsIgnoreCase(typeName))
                            return true;
                    }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Address version, with the same section choice, 1-based skip and case-insensitive comparison.
     * An empty type on another row matches only an empty selName, which the callers never pass.
     */
    public boolean isAlreadyExistsAddress(String selName, String viewType, int currPosition)
    {
        try
        {
            if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW_STUDENT"))
            {
                LinearLayout linearLayout = rootView.findViewById(R.id.linearCourierAddressStudent);
                int count = linearLayout.getChildCount();
                for (int x = 0; x < count; x++)
                {
                    int rowNumb = x + 1;
                    if (currPosition != rowNumb)
                    {
                        View child = linearLayout.getChildAt(x);
                        MaterialTextView tvAddressTypeTypeDD = child.findViewById(R.id.tvAddressTypeTypeDD);
                        String typeName = tvAddressTypeTypeDD.getText().toString();
                        if (selName.equalsIgnoreCase(typeName))
                            return true;
                    }
                }
            } else if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW_KIN"))
            {
                LinearLayout linearLayout = rootView.findViewById(R.id.linearKinCourierAddress);
                int count = linearLayout.getChildCount();
                for (int x = 0; x < count; x++)
                {
                    int rowNumb = x + 1;
                    if (currPosition != rowNumb)
                    {
                        View child = linearLayout.getChildAt(x);
                        MaterialTextView tvAddressTypeTypeDD = child.findViewById(R.id.tvAddressTypeTypeDD);
                        String typeName = tvAddressTypeTypeDD.getText().toString();
                        if (selName.equalsIgnoreCase(typeName))
                            return true;
                    }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return false;
    }

    //ContactDetails models
    public List<RegPhones> getPrPhoneDetails()
    {
        // Builds a RegPhones for every tagged phone row, student section first. The country name
        // is resolved to a Regcountry, which supplies the country id and, as the std code, its
        // ISO2 code.
        List<RegPhones> list = new ArrayList<>();
        try
        {
            LinearLayout linearLayout = rootView.findViewById(R.id.linearContactNumberStudent);
            int count = linearLayout.getChildCount();
            for (int x = 0; x < count; x++)
            {
                View childView = linearLayout.getChildAt(x);
                String viewType = childView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW_STUDENT"))
                {
                    MaterialTextView tvCountryDD = childView.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactTypeDD = childView.findViewById(R.id.tvContactTypeDD);
                    EditText etContact = childView.findViewById(R.id.etContact);

                    String contact = etContact.getText().toString();
                    // With no matching country, both the country id and the std code stay empty,
                    // and the row is still added to the list.
                    Regcountry regcountry = getSelectedContactCountry(tvCountryDD);
                    String stdCode = "";
                    String countryId = "";
                    if (regcountry != null)
                    {
                        countryId = regcountry.getId();
                        stdCode = regcountry.getCountryCodeISO2();
                    }


                    Phonetype phonetype = getSelectedContactType(tvContactTypeDD);
                    String phoneTypeId = "";
                    if (phonetype != null)
                        phoneTypeId = phonetype.getDataId();

                    RegPhones registrationPhones = new RegPhones();
                    registrationPhones.setType("Student");
                    registrationPhones.setPhoneTypeId(phoneTypeId);
                    registrationPhones.setStdCode(stdCode);
                    registrationPhones.setCountryId(countryId);
                    registrationPhones.setPhoneNumber(contact);
                    registrationPhones.setIsPreferredPhone("");
                    list.add(registrationPhones);
                }
            }

            LinearLayout linearKinContactNumber = rootView.findViewById(R.id.linearKinContactNumber);
            int countKin = linearKinContactNumber.getChildCount();
            for (int x = 0; x < countKin; x++)
            {
                View childView = linearKinContactNumber.getChildAt(x);
                String viewType = childView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW_KIN"))
                {
                    MaterialTextView tvCountryDD = childView.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactTypeDD = childView.findViewById(R.id.tvContactTypeDD);
                    EditText etContact = childView.findViewById(R.id.etContact);

                    String contact = etContact.getText().toString();
                    Regcountry regcountry = getSelectedContactCountry(tvCountryDD);
                    String stdCode = "";
                    String countryId = "";
                    if (regcountry != null)
                    {
                        countryId = regcountry.getId();
                        stdCode = regcountry.getCountryCodeISO2();
                    }


                    Phonetype phonetype = getSelectedContactType(tvContactTypeDD);
                    String phoneTypeId = "";
                    if (phonetype != null)
                        phoneTypeId = phonetype.getDataId();

                    RegPhones registrationPhones = new RegPhones();
                    registrationPhones.setType("KIN");
                    registrationPhones.setPhoneTypeId(phoneTypeId);
                    registrationPhones.setStdCode(stdCode);
                    registrationPhones.setCountryId(countryId);
                    registrationPhones.setPhoneNumber(contact);
                    registrationPhones.setIsPreferredPhone("");
                    list.add(registrationPhones);
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Runs full validation, and only when it passes gathers the kin header and all rows into a
     * MainEntity, serializes it with JsonObjectBuilder and hands the JSON to the activity. When
     * validation fails nothing is sent; the validators have already shown their messages and
     * scrolled to the first flagged view.
     */
    public void saveRegistrationData()
    {
        try
        {
            if (isValidSpinnerData())
            {
                final EditText etSurnameKin = rootView.findViewById(R.id.etSurnameKin);
                final EditText etFirstNameKin = rootView.findViewById(R.id.etFirstNameKin);
                Relationshipddl kinrelationship = getKinValRelationshipWithStudent();
                String kinValRelationshipIntegrationCode = "";
                if (kinrelationship != null)
                    kinValRelationshipIntegrationCode = kinrelationship.getDataId();

                // The text 0 is used when the module response has no student info; otherwise the
                // first entry's registration id is sent.
                String studentRegId = "0";
                if (moduleResponse != null)
                {
                    if (moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0)
                    {
                        studentRegId = String.valueOf(moduleResponse.getStudentInfo().get(0).getRegistrationId());
                    }
                }

                HeaderDetails headerDetails = new HeaderDetails();
                // Fixed mode value placed in the header of every save from this screen.
                headerDetails.setMode("contactdetailssaveupdate");
                headerDetails.setRegistrationId(studentRegId);
                headerDetails.setKinFirstname(etFirstNameKin.getText().toString());
                headerDetails.setKinSurname(etSurnameKin.getText().toString());
                headerDetails.setKinRelationshipId(kinValRelationshipIntegrationCode);

                //ContactDetails models
                List<RegPhones> phoneList = new ArrayList<>();
                List<RegEmails> emailList = new ArrayList<RegEmails>();
                List<RegAddresses> addressList = new ArrayList<RegAddresses>();

                List<RegPhones> itemPhoneList = getPrPhoneDetails();
                if (itemPhoneList != null && itemPhoneList.size() > 0)
                    phoneList.addAll(itemPhoneList);

                List<RegEmails> itemEmailList = getPrEmailDetails();
                if (itemEmailList != null && itemEmailList.size() > 0)
                    emailList.addAll(itemEmailList);

                List<RegAddresses> itemAddressList = gerPrAddressDetails();
                if (itemAddressList != null && itemAddressList.size() > 0)
                    addressList.addAll(itemAddressList);


                // Each list gets one empty Student placeholder if the form had no rows of that
                // kind, so the JSON always carries at least one phone, email and address entry.
                // For example, two phone rows and no email rows give two phones and one
                // placeholder email.
                if (phoneList.size() < 1)
                    phoneList.add(getEmptyPrPhoneDetails());
                if (emailList.size() < 1)
                    emailList.add(getEmptyPrEmailDetails());
                if (addressList.size() < 1)
                    addressList.add(getEmptyPrcAddressDetails());


                MainEntity mainEntity = new MainEntity();
                // Names the four parts set just below, in the same order.
                String datanames = "HeaderDetails,RegPhonesList,RegEmailsList,RegAddressesList";
                mainEntity.setDatanames(datanames);
                mainEntity.setHeaderDetails(headerDetails);
                mainEntity.setRegPhonesList(phoneList);
                mainEntity.setRegEmailsList(emailList);
                mainEntity.setRegAddressesList(addressList);

                String postJson = JsonObjectBuilder.getArticulationContactDetailsData(mainEntity);
                // With OTP authentication active, the JSON goes out together with the
                // re-registration OTP id; otherwise it is sent through sendRegistrationData.
                if (activity.getIsAuthenticateOTP())
                    activity.sendArticulationDataToServer(postJson, activity.getReRegistrationOTPId());
                else
                    activity.sendRegistrationData(postJson);
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void setRegistrationData()
    {

    }

    /**
     * Validates the whole form: kin surname, first name and relationship first, then the student
     * phones, emails and addresses, then the kin ones. Each failing field gets an error background
     * and is added to errViewList. It returns true only when every check passed. An exception is
     * printed, and the value reached so far is returned.
     */
    private boolean isValidSpinnerData()
    {
        boolean isValid = true;
        try
        {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            //KinDetails
            EditText etSurnameKin = rootView.findViewById(R.id.etSurnameKin);
            EditText etFirstNameKin = rootView.findViewById(R.id.etFirstNameKin);
            MaterialTextView tvRelationshipDDKin = rootView.findViewById(R.id.tvRelationshipDDKin);

            ArrayList<View> errViewList = new ArrayList<>();
            String errmsg = "";

            // The first failure among the kin header fields picks the message, and later failures
            // only add their views. Example: an empty surname and an empty relationship give the
            // surname message, with both views in the list.
            if (isValidEditTextData(etSurnameKin) == false)
            {
                isValid = false;
                errmsg = "Please Select Surname";
                errViewList.add(etSurnameKin);
            }

            if (isValidEditTextData(etFirstNameKin) == false)
            {
                if (isValid)
                    errmsg = "Please Select First Name";
                isValid = false;
                errViewList.add(etFirstNameKin);
            }

            if (isValidSpinnerData(tvRelationshipDDKin) == false)
            {
                if (isValid)
                    errmsg = "Please Select Kin Relationship with Student.";
                isValid = false;
                errViewList.add(tvRelationshipDDKin);
            }


            // errViewList is the same list object inside each validator, so views they flag are
            // added here as well. Each validator works on its own copy of errmsg and shows it in
            // its own toast when it is not empty.
            if (validateStudentContacts(isValid, errViewList, errmsg) == false)
                isValid = false;
            // Once isValid is false, each later validator receives false and returns false.
            // Example: with a valid kin header and a student phone row lacking a type,
            // validateStudentContacts shows the contact-type message. The later calls receive
            // false with the still-empty errmsg, so they show no toast but each scrolls to the
            // first flagged view.
            if (validateStudentEmails(isValid, errViewList, errmsg) == false)
                isValid = false;
            if (validateStudentAddress(isValid, errViewList, errmsg) == false)
                isValid = false;


            if (validateKinContacts(isValid, errViewList, errmsg) == false)
                isValid = false;
            if (validateKinEmails(isValid, errViewList, errmsg) == false)
                isValid = false;
            if (validateKinAddress(isValid, errViewList, errmsg) == false)
                isValid = false;


            // Uses this method's own errmsg, which holds only a kin header message.
            // errViewList.get(0) is the first view flagged anywhere, and kin header fields come
            // first when they failed.
            if (isValid == false)
            {
                if (errmsg.length() > 0)
                    MainApplication.showShortToast(context, errmsg);
                if (errViewList.size() > 0)
                    Utils.focusOnView(scrollView, errViewList.get(0));
                return false;
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return isValid;
    }

    /**
     * Checks each student address row for a type, house number, country, province and city;
     * building name, street, suburb and postal code may be left empty. Only the first failure
     * while isValid is still true sets errmsg, so a failure passed in from an earlier section
     * keeps this method from replacing the message.
     */
    private boolean validateStudentAddress(boolean isValid, ArrayList<View> errViewList, String errmsg)
    {
        try
        {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearLayout = rootView.findViewById(R.id.linearCourierAddressStudent);
            int count = linearLayout.getChildCount();
            for (int x = 0; x < count; x++)
            {
                View childView = linearLayout.getChildAt(x);
                String viewType = childView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW_STUDENT"))
                {
                    MaterialTextView tvAddressTypeTypeDD = childView.findViewById(R.id.tvAddressTypeTypeDD);
                    EditText etHouseNumber = childView.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = childView.findViewById(R.id.etBuldingName);
                    EditText etStreetName = childView.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = childView.findViewById(R.id.etSuburbArea);
                    MaterialTextView tvCountry = childView.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = childView.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = childView.findViewById(R.id.tvCity);
                    EditText etPostalCode = childView.findViewById(R.id.etPostalCode);

                    if (isValidSpinnerData(tvAddressTypeTypeDD) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Student Address Type";
                        isValid = false;
                        errViewList.add(tvAddressTypeTypeDD);
                    }

                    if (isValidEditTextData(etHouseNumber) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Student House Number";
                        isValid = false;
                        errViewList.add(etHouseNumber);
                    }

                    if (isValidSpinnerData(tvCountry) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Student Country.";
                        isValid = false;
                        errViewList.add(tvCountry);
                    }

                    if (isValidSpinnerData(tvProvince) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Student Provience";
                        isValid = false;
                        errViewList.add(tvProvince);
                    }

                    if (isValidSpinnerData(tvCity) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Student City";
                        isValid = false;
                        errViewList.add(tvCity);
                    }
                }
            }

            // Shows this method's copy of errmsg if it is not empty, and scrolls to the first view
            // in the shared list, which may belong to an earlier section.
            if (isValid == false)
            {
                if (errmsg.length() > 0)
                    MainApplication.showShortToast(context, errmsg);
                if (errViewList.size() > 0)
                    Utils.focusOnView(scrollView, errViewList.get(0));
                return false;
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return isValid;
    }

    /**
     * Kin counterpart of validateStudentAddress, with the same required fields and kin messages,
     * walking the kin address layout.
     */
    private boolean validateKinAddress(boolean isValid, ArrayList<View> errViewList, String errmsg)
    {
        try
        {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearLayout = rootView.findViewById(R.id.linearKinCourierAddress);
            int count = linearLayout.getChildCount();
            for (int x = 0; x < count; x++)
            {
                View childView = linearLayout.getChildAt(x);
                String viewType = childView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW_KIN"))
                {
                    MaterialTextView tvAddressTypeTypeDD = childView.findViewById(R.id.tvAddressTypeTypeDD);
                    EditText etHouseNumber = childView.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = childView.findViewById(R.id.etBuldingName);
                    EditText etStreetName = childView.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = childView.findViewById(R.id.etSuburbArea);
                    MaterialTextView tvCountry = childView.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = childView.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = childView.findViewById(R.id.tvCity);
                    EditText etPostalCode = childView.findViewById(R.id.etPostalCode);

                    if (isValidSpinnerData(tvAddressTypeTypeDD) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Kin Address Type";
                        isValid = false;
                        errViewList.add(tvAddressTypeTypeDD);
                    }

                    if (isValidEditTextData(etHouseNumber) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Kin House Number";
                        isValid = false;
                        errViewList.add(etHouseNumber);
                    }

                    if (isValidSpinnerData(tvCountry) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Kin Country.";
                        isValid = false;
                        errViewList.add(tvCountry);
                    }

                    if (isValidSpinnerData(tvProvince) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Kin Provience";
                        isValid = false;
                        errViewList.add(tvProvince);
                    }

                    if (isValidSpinnerData(tvCity) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Kin City";
                        isValid = false;
                        errViewList.add(tvCity);
                    }
                }
            }

            if (isValid == false)
            {
                if (errmsg.length() > 0)
                    MainApplication.showShortToast(context, errmsg);
                if (errViewList.size() > 0)
                    Utils.focusOnView(scrollView, errViewList.get(0));
                return false;
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return isValid;
    }

    /**
     * Requires a type and non-blank email text in every student email row; the email text is
     * checked only for being non-blank after trimming.
     */
    private boolean validateStudentEmails(boolean isValid, ArrayList<View> errViewList, String errmsg)
    {
        try
        {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearLayout = rootView.findViewById(R.id.linearContactEmailStudent);
            int count = linearLayout.getChildCount();
            for (int x = 0; x < count; x++)
            {
                View childView = linearLayout.getChildAt(x);
                String viewType = childView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_EMAIL_VIEW_STUDENT"))
                {
                    MaterialTextView tvEmailTypeDD = childView.findViewById(R.id.tvEmailTypeDD);
                    EditText etEmail = childView.findViewById(R.id.etEmail);

                    if (isValidSpinnerData(tvEmailTypeDD) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Student Email Type";
                        isValid = false;
                        errViewList.add(tvEmailTypeDD);
                    }

                    if (isValidEditTextData(etEmail) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Student Email.";
                        isValid = false;
                        errViewList.add(etEmail);
                    }
                }
            }

            if (isValid == false)
            {
                if (errmsg.length() > 0)
                    MainApplication.showShortToast(context, errmsg);
                if (errViewList.size() > 0)
                    Utils.focusOnView(scrollView, errViewList.get(0));
                return false;
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return isValid;
    }

    /**
     * Kin counterpart of validateStudentEmails, walking the kin email layout with the same two
     * checks.
     */
    private boolean validateKinEmails(boolean isValid, ArrayList<View> errViewList, String errmsg)
    {
        try
        {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearLayout = rootView.findViewById(R.id.linearKinContactEmail);
            int count = linearLayout.getChildCount();
            for (int x = 0; x < count; x++)
            {
                View childView = linearLayout.getChildAt(x);
                String viewType = childView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_EMAIL_VIEW_KIN"))
                {
                    MaterialTextView tvEmailTypeDD = childView.findViewById(R.id.tvEmailTypeDD);
                    EditText etEmail = childView.findViewById(R.id.etEmail);

                    if (isValidSpinnerData(tvEmailTypeDD) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Kin Email Type";
                        isValid = false;
                        errViewList.add(tvEmailTypeDD);
                    }

                    if (isValidEditTextData(etEmail) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Kin Email.";
                        isValid = false;
                        errViewList.add(etEmail);
                    }
                }
            }

            if (isValid == false)
            {
                if (errmsg.length() > 0)
                    MainApplication.showShortToast(context, errmsg);
                if (errViewList.size() > 0)
                    Utils.focusOnView(scrollView, errViewList.get(0));
                return false;
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return isValid;
    }

    /**
     * Requires a country, a contact type and a non-blank number in every student phone row,
     * checked in that order, so an entirely empty row reports the country message.
     */
    private boolean validateStudentContacts(boolean isValid, ArrayList<View> errViewList, String errmsg)
    {
        try
        {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearLayout = rootView.findViewById(R.id.linearContactNumberStudent);
            int count = linearLayout.getChildCount();
            for (int x = 0; x < count; x++)
            {
                View childView = linearLayout.getChildAt(x);
                String viewType = childView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW_STUDENT"))
                {
                    MaterialTextView tvCountryDD = childView.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactTypeDD = childView.findViewById(R.id.tvContactTypeDD);
                    EditText etContact = childView.findViewById(R.id.etContact);

                    if (isValidSpinnerData(tvCountryDD) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Student Country";
                        isValid = false;
                        errViewList.add(tvCountryDD);
                    }

                    if (isValidSpinnerData(tvContactTypeDD) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Student Contact Type";
                        isValid = false;
                        errViewList.add(tvContactTypeDD);
                    }

                    if (isValidEditTextData(etContact) == false)
                    {
                        if (isValid)
                            errmsg = "Please enter Student Contact";
                        isValid = false;
                        errViewList.add(etContact);
                    }
                }
            }

            if (isValid == false)
            {
                if (errmsg.length() > 0)
                    MainApplication.showShortToast(context, errmsg);
                if (errViewList.size() > 0)
                    Utils.focusOnView(scrollView, errViewList.get(0));
                return false;
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return isValid;
    }

    /**
     * Kin counterpart of validateStudentContacts, with the same three checks in the same order on
     * the kin phone layout.
     */
    private boolean validateKinContacts(boolean isValid, ArrayList<View> errViewList, String errmsg)
    {
        try
        {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearLayout = rootView.findViewById(R.id.linearKinContactNumber);
            int count = linearLayout.getChildCount();
            for (int x = 0; x < count; x++)
            {
                View childView = linearLayout.getChildAt(x);
                String viewType = childView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW_KIN"))
                {
                    MaterialTextView tvCountryDD = childView.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactTypeDD = childView.findViewById(R.id.tvContactTypeDD);
                    EditText etContact = childView.findViewById(R.id.etContact);

                    if (isValidSpinnerData(tvCountryDD) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Kin Country";
                        isValid = false;
                        errViewList.add(tvCountryDD);
                    }

                    if (isValidSpinnerData(tvContactTypeDD) == false)
                    {
                        if (isValid)
                            errmsg = "Please Select Kin Contact Type";
                        isValid = false;
                        errViewList.add(tvContactTypeDD);
                    }

                    if (isValidEditTextData(etContact) == false)
                    {
                        if (isValid)
                            errmsg = "Please enter Kin Contact";
                        isValid = false;
                        errViewList.add(etContact);
                    }
                }
            }

            if (isValid == false)
            {
                if (errmsg.length() > 0)
                    MainApplication.showShortToast(context, errmsg);
                if (errViewList.size() > 0)
                    Utils.focusOnView(scrollView, errViewList.get(0));
                return false;
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return isValid;
    }

    /**
     * A dropdown counts as unset when its trimmed text is empty or equals select ignoring case; it
     * then gets the spinner error background and returns false. The result launcher puts the
     * normal background back when a choice is returned from the list screen. An exception counts
     * as valid.
     */
    private boolean isValidSpinnerData(MaterialTextView materialTextView)
    {
        try
        {
            String mName = materialTextView.getText().toString().trim();
            if (mName.equalsIgnoreCase("Select") || mName.length() < 1)
            {
                materialTextView.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                return false;
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * A view counts as empty when its trimmed text has no characters, and it is then marked with
     * error_style. MaterialTextView is tested before EditText, and any other view type passes.
     */
    private boolean isValidEditTextData(View view)
    {
        try
        {
            if (view instanceof MaterialTextView)
            {
                String data = ((MaterialTextView) view).getText().toString().trim();
                if (data.length() < 1)
                {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }

            } else if (view instanceof EditText)
            {
                String data = ((EditText) view).getText().toString().trim();
                if (data.length() < 1)
                {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            }

        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return true;
    }

    // Dropdown view that receives the item picked in the general list screen
    MaterialTextView selectedDropdownView = null;

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as AndroidX
     * requires. On RESULT_OK with data, it writes the picked item's text to selectedDropdownView;
     * if that text is not empty, it restores the normal spinner background and removes the
     * compound drawables. Cancelled results, or a null view, change nothing. The write also fires
     * any TextWatcher on that view, such as the country watcher or a duplicate-type check.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>()
            {
                @Override
                public void onActivityResult(ActivityResult result)
                {
                    if (result.getResultCode() == Activity.RESULT_OK)
                    {
                        try
                        {
                            if (result.getData() != null)
                            {
                                GeneralListItemModel generalListItemModel = result.getData().getParcelableExtra("GeneralModel");
                                if (generalListItemModel != null && selectedDropdownView != null)
                                {
                                    selectedDropdownView.setText(generalListItemModel.getListItemText());

                                    if (selectedDropdownView.getText().toString().length() != 0)
                                    {
                                        selectedDropdownView.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                        selectedDropdownView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }
                                }
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            });

    /**
     * Replaces the view's click listener with one that records the view in selectedDropdownView
     * and opens the given items. Lists shorter than 15 that are not in list form use UiUtility's
     * inline menu; everything else launches GeneralListActivity with the title and sort flag.
     * Example: 10 phone types open inline, 10 provinces open the activity because isListForm is
     * true, and 20 types open the activity.
     */
    private void setDropdownOnClickListener(final String title, final MaterialTextView materialTextView, final ArrayList<GeneralListItemModel> list, final boolean isSortData, final boolean isListForm)
    {
        materialTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    selectedDropdownView = (MaterialTextView) v;
                    if (list.size() < 15 && isListForm == false)
                        UiUtility.selectGeneralListMenuItem(context, selectedDropdownView, list);
                    else
                        try
                        {
                            Intent intent = new Intent(context, GeneralListActivity.class);
                            // Lists of more than 30 items go through MainApplication.setHugeData
                            // instead of the intent. For 30 or fewer, setHugeData receives null
                            // and the items travel as a parcelable extra. Example: 200 countries
                            // use setHugeData, while 12 cities use the extra.
                            if (list.size() > 30)
                                ((MainApplication) (getActivity().getApplication())).setHugeData(list);
                            else
                            {
                                ((MainApplication) (getActivity().getApplication())).setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", list);
                            }

                            intent.putExtra("Title", title);
                            intent.putExtra("isSortData", isSortData);
                            generalListActivityResultLauncher.launch(intent);
                        } catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Parses the JSON with JsonObjectParser and replaces citiesModuleResponse; the province and
     * city dropdowns read the new data on their next tap. Fields already showing a province or
     * city keep their text, and their ids are resolved against whatever data is current at save
     * time.
     */
    public void setArticulationCities(String registrationCitiesResponse)
    {
        ReturningRegCitiesModuleResponse cities = JsonObjectParser.fetchReturningRegCities(registrationCitiesResponse);
        citiesModuleResponse = cities;
    }

    /**
     * Shows the submit bar only after completed pre-registration; otherwise it leaves the
     * visibility the layout gave it. An exception, such as a missing activity, is printed.
     */
    public void setSaveVisibility()
    {
        try
        {
            LinearLayout linearLayout = rootView.findViewById(R.id.layoutSubmit);
            boolean isCompletedPreRegistration = activity.isCompletedPreRegistration();
            if (isCompletedPreRegistration)
                linearLayout.setVisibility(View.VISIBLE);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
