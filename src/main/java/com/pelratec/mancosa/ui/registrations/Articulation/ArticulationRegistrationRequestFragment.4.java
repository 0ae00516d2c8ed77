package com.pelratec.mancosa.ui.registrations.Articulation;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Bloodgroup;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Citizenship;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Disabilityrating;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Disabilitystatus;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Occupation;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Reghighestqualification;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regrace;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Sector;
import com.pelratec.mancosa.models.Atriculation.get.JobCategory.JobCategoryResponse;
import com.pelratec.mancosa.models.Atriculation.get.JobCategory.Jobcategory;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fills the articulation registration form. Each bind method loads a dropdown's options from
 * moduleResponse, or jobCategoryResponse, and prefills it from the first student-info record. Each
 * get method maps the shown text back to its lookup entry.
 */
public class ArticulationRegistrationRequestFragment extends Fragment {

    /**
     * Used when the job commencement date field is tapped, so it must be set before the user can
     * click it.
     */
    private Context context;
    /**
     * Every bind and get method looks its views up here. If this is null they throw, and their
     * catch swallows it.
     */
    private View rootView;
    /**
     * Job categories come from their own response, which may be absent while moduleResponse is
     * present, so it is checked for null separately.
     */
    private JobCategoryResponse jobCategoryResponse;
    /**
     * Every method except bindJobCategory's option building reads this without a null check. If it
     * is null, the first call on it throws and the catch leaves the field unbound.
     */
    private AtriculationModuleGetResponse moduleResponse;
    /**
     * Options are built before prefilling, so the dropdown stays usable even when the prefill step
     * throws, for example on an empty student-info list.
     */
    private void bindCitizenShip(){
        try
        {
            final MaterialTextView tvCitizenshipDD = rootView.findViewById(R.id.tvCitizenshipDD);
            if(moduleResponse.getCitizenship()!=null)
            {
                List<Citizenship> citizenship=moduleResponse.getCitizenship();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<citizenship.size();i++)
                {
                    // The item id is the list position, not the citizenship data id. The selection
                    // is read back by name in getCitizenShip, so the two never need to agree.
                    GeneralListItemModel generalListItemModel=new GeneralListItemModel(i,citizenship.get(i).getDataName());
                    generalList.add(generalListItemModel);
                }
                setDropdownOnClickListener("CitizenShip",tvCitizenshipDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getCitizenship()!=null)
                {
                    // Only the first student-info record is used, and an empty list throws here,
                    // so the catch leaves the field blank. Concatenation turns a null field into
                    // the text "null". That passes the length check and then matches no entry
                    // unless one has the id "null".
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getCitezenship();
                    if(id.length()>0)
                    {
                        for (Citizenship dd:moduleResponse.getCitizenship())
                        {
                            // Ids are compared as text ignoring case, so a numeric id of 5 matches
                            // a data id of "5".
                            if(dd.getDataId().equalsIgnoreCase(id))
                            {
                                tvCitizenshipDD.setText(dd.getDataName());
                                break;
                            }
                        }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the first entry whose name equals the shown text, ignoring case. It returns null
     * when nothing matches, when the list is missing or when a lookup throws. Two entries with the
     * same name always resolve to the first.
     */
    private Citizenship getCitizenShip(){
        try
        {
            MaterialTextView tvCitizenshipDD = rootView.findViewById(R.id.tvCitizenshipDD);
            String s=tvCitizenshipDD.getText().toString();
            if(moduleResponse.getCitizenship()!=null) {
                List<Citizenship> generalList = moduleResponse.getCitizenship();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getDataName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as bindCitizenShip, keyed on race id and name.
     */
    private void bindRace(){
        try
        {
            final MaterialTextView tvRaceDD = rootView.findViewById(R.id.tvRaceDD);
            if(moduleResponse.getRegrace()!=null)
            {
                List<Regrace> regrace=moduleResponse.getRegrace();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<regrace.size();i++)
                {
                    GeneralListItemModel generalListItemModel=new GeneralListItemModel(i,regrace.get(i).getName());
                    generalList.add(generalListItemModel);
                }
                setDropdownOnClickListener("Race",tvRaceDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getRegrace()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getRaceId();
                    if(id.length()>0)
                    {
                        for (Regrace dd:moduleResponse.getRegrace())
                        {
                            if(dd.getId().equalsIgnoreCase(id))
                            {
                                tvRaceDD.setText(dd.getName());
                                break;
                            }
                        }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Same name matching as getCitizenShip, against race names.
     */
    private Regrace getRace(){
        try
        {
            MaterialTextView tvRaceDD = rootView.findViewById(R.id.tvRaceDD);
            String s=tvRaceDD.getText().toString();
            if(moduleResponse.getRegrace()!=null) {
                List<Regrace> generalList = moduleResponse.getRegrace();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * The two options are fixed here rather than loaded from moduleResponse. Their item ids are 1
     * and 2 instead of list positions.
     */
    private void bindRuralUrban(){
        try
        {
            final MaterialTextView tvRuralOrUrbanDD = rootView.findViewById(R.id.tvRuralOrUrbanDD);
            ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
            GeneralListItemModel g1=new GeneralListItemModel(1,"Rural");
            GeneralListItemModel g2=new GeneralListItemModel(2,"Urban");
            generalList.add(g1);
            generalList.add(g2);
            setDropdownOnClickListener("Rural or Urban",tvRuralOrUrbanDD,generalList,true,false);
            if(moduleResponse.getSrStudentInfo()!=null)
            {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getRuralOrUrban();
                    if(id.length()>0)
                    {
                        // Rules out a null field, which the concatenation above turned into the
                        // text "null".
                        if(!id.equalsIgnoreCase("null")) {
                            // Stored codes are single letters matched ignoring case: "r" or "R"
                            // shows Rural, and "u" or "U" shows Urban. Any other value is shown
                            // unchanged.
                            if (id.equalsIgnoreCase("r"))
                                tvRuralOrUrbanDD.setText("Rural");
                            else if (id.equalsIgnoreCase("u"))
                                tvRuralOrUrbanDD.setText("Urban");
                            else
                                tvRuralOrUrbanDD.setText(id);

                        }
                    }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    // Returns the selected value as its one-letter code ("R" or "U").
    private String getRuralUrban(){
        try
        {
            MaterialTextView tvRuralOrUrbanDD = rootView.findViewById(R.id.tvRuralOrUrbanDD);
            String s=tvRuralOrUrbanDD.getText().toString();
            // Takes the first letter of whatever is shown, so "Urban" gives "U". An unrecognised
            // stored value shown as it is gives its own first letter. Empty text makes substring
            // throw, and the catch returns "".
            s=s.substring(0,1).toUpperCase();
            return s;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Same pattern as bindCitizenShip, keyed on disability level id and disability status name.
     */
    private void bindDisablityLevel(){
        try
        {
            final MaterialTextView tvDisabilityLevelDD = rootView.findViewById(R.id.tvDisabilityLevelDD);
            if(moduleResponse.getDisabilitystatus()!=null)
            {
                List<Disabilitystatus> modules=moduleResponse.getDisabilitystatus();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<modules.size();i++)
                {
                    GeneralListItemModel g1=new GeneralListItemModel(i,modules.get(i).getName());
                    generalList.add(g1);
                }
                setDropdownOnClickListener("Disablity Level",tvDisabilityLevelDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getDisabilitystatus()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getDisabilityLevelId();
                    if(id.length()>0)
                    {
                        for (Disabilitystatus dd:moduleResponse.getDisabilitystatus())
                        {
                            if(dd.getId().equalsIgnoreCase(id))
                            {
                                tvDisabilityLevelDD.setText(dd.getName());
                                break;
                            }
                        }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * The disability level dropdown is backed by the disability status list, so this reads the
     * selection back from that list.
     */
    private Disabilitystatus getDisabilityStatus(){
        try
        {
            MaterialTextView tvDisabilityLevelDD = rootView.findViewById(R.id.tvDisabilityLevelDD);
            String s=tvDisabilityLevelDD.getText().toString();
            if(moduleResponse.getDisabilitystatus()!=null) {
                List<Disabilitystatus> generalList = moduleResponse.getDisabilitystatus();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as bindCitizenShip, keyed on disability rating id and name.
     */
    private void bindDisablityRating(){
        try
        {

            final MaterialTextView tvDisabilityRatingDD = rootView.findViewById(R.id.tvDisabilityRatingDD);
            if(moduleResponse.getDisabilityratings()!=null)
            {
                List<Disabilityrating> modules=moduleResponse.getDisabilityratings();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<modules.size();i++)
                {
                    GeneralListItemModel g1=new GeneralListItemModel(i,modules.get(i).getName());
                    generalList.add(g1);
                }
                setDropdownOnClickListener("Disablity Rating",tvDisabilityRatingDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getDisabilityratings()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getDisabilityRatingId();
                    if(id.length()>0){
                    for (Disabilityrating dd:moduleResponse.getDisabilityratings())
                    {
                        if(dd.getId().equalsIgnoreCase(id))
                        {
                            tvDisabilityRatingDD.setText(dd.getName());
                            break;
                        }
                    }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private Disabilityrating getDisabilityRating(){
        try
        {
            MaterialTextView tvDisabilityRatingDD = rootView.findViewById(R.id.tvDisabilityRatingDD);
            String s=tvDisabilityRatingDD.getText().toString();
            if(moduleResponse.getDisabilityratings()!=null) {
                List<Disabilityrating> generalList = moduleResponse.getDisabilityratings();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as bindCitizenShip, keyed on blood group id and name.
     */
    private void bindBloodGroup(){
        try
        {

            final MaterialTextView tvBloodGroupDD = rootView.findViewById(R.id.tvBloodGroupDD);
            if(moduleResponse.getBloodgroups()!=null)
            {
                List<Bloodgroup> modules=moduleResponse.getBloodgroups();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<modules.size();i++)
                {
                    GeneralListItemModel g1=new GeneralListItemModel(i,modules.get(i).getDataName());
                    generalList.add(g1);
                }
                setDropdownOnClickListener("Blood Group",tvBloodGroupDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getBloodgroups()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getBloodGroupId();
                    if(id.length()>0)
                    {
                        for (Bloodgroup dd:moduleResponse.getBloodgroups())
                        {
                            if(dd.getDataId().equalsIgnoreCase(id))
                            {
                                tvBloodGroupDD.setText(dd.getDataName());
                                break;
                            }
                        }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private Bloodgroup getBloodgroup(){
        try
        {
            MaterialTextView tvBloodGroupDD = rootView.findViewById(R.id.tvBloodGroupDD);
            String s=tvBloodGroupDD.getText().toString();
            if(moduleResponse.getBloodgroups()!=null) {
                List<Bloodgroup> generalList = moduleResponse.getBloodgroups();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getDataName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as bindCitizenShip, keyed on highest qualification id and name.
     */
    private void bindHighestQualification(){
        try
        {
            final MaterialTextView tvHighestQualificationDD = rootView.findViewById(R.id.tvHighestQualificationDD);
            if(moduleResponse.getReghighestqualification()!=null)
            {
                List<Reghighestqualification> modules=moduleResponse.getReghighestqualification();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<modules.size();i++)
                {
                    GeneralListItemModel g1=new GeneralListItemModel(i,modules.get(i).getDataName());
                    generalList.add(g1);
                }
                setDropdownOnClickListener("Highest Qualification",tvHighestQualificationDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getReghighestqualification()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getHighestQualificationId();
                    if(id.length()>0)
                    {
                        for (Reghighestqualification dd:moduleResponse.getReghighestqualification())
                        {
                            if(dd.getDataId().equalsIgnoreCase(id))
                            {
                                tvHighestQualificationDD.setText(dd.getDataName());
                                break;
                            }
                        }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private Reghighestqualification getHighestQualification(){
        try
        {
            MaterialTextView tvHighestQualificationDD = rootView.findViewById(R.id.tvHighestQualificationDD);
            String s=tvHighestQualificationDD.getText().toString();
            if(moduleResponse.getReghighestqualification()!=null) {
                List<Reghighestqualification> generalList = moduleResponse.getReghighestqualification();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getDataName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as bindCitizenShip, keyed on occupation id and name.
     */
    private void bindOccupation(){
        try
        {
            final MaterialTextView tvOccupationDD = rootView.findViewById(R.id.tvOccupationDD);
            if(moduleResponse.getOccupation()!=null)
            {
                List<Occupation> modules=moduleResponse.getOccupation();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<modules.size();i++)
                {
                    GeneralListItemModel g1=new GeneralListItemModel(i,modules.get(i).getDataName());
                    generalList.add(g1);
                }
                setDropdownOnClickListener("Occupation",tvOccupationDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getOccupation()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getOccupationId();
                    if(id.length()>0)
                    {
                        for (Occupation dd:moduleResponse.getOccupation())
                        {
                            if(dd.getDataId().equalsIgnoreCase(id))
                            {
                                tvOccupationDD.setText(dd.getDataName());
                                break;
                            }
                        }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private Occupation getOccupation(){
        try
        {
            MaterialTextView tvOccupationDD = rootView.findViewById(R.id.tvOccupationDD);
            String s=tvOccupationDD.getText().toString();
            if(moduleResponse.getOccupation()!=null) {
                List<Occupation> generalList = moduleResponse.getOccupation();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getDataName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as bindCitizenShip, keyed on employment sector id and name.
     */
    private void bindEmploymentSector(){
        try
        {

            final MaterialTextView tvEmploymentSectorDD = rootView.findViewById(R.id.tvEmploymentSectorDD);
            if(moduleResponse.getSector()!=null)
            {
                List<Sector> modules=moduleResponse.getSector();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<modules.size();i++)
                {
                    GeneralListItemModel g1=new GeneralListItemModel(i,modules.get(i).getDataName());
                    generalList.add(g1);
                }
                setDropdownOnClickListener("Employment Sector",tvEmploymentSectorDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getSector()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getEmploymentSectorId();
                    if(id.length()>0)
                    {
                        for (Sector dd:moduleResponse.getSector())
                        {
                            if(dd.getDataId().equalsIgnoreCase(id))
                            {
                                tvEmploymentSectorDD.setText(dd.getDataName());
                                break;
                            }
                        }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Same name matching as getCitizenShip, against sector names.
     */
    private Sector getEmploymentSector(){
        try
        {
            MaterialTextView tvEmploymentSectorDD = rootView.findViewById(R.id.tvEmploymentSectorDD);
            String s=tvEmploymentSectorDD.getText().toString();
            if(moduleResponse.getSector()!=null) {
                List<Sector> generalList = moduleResponse.getSector();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getDataName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Shows today's date first, so the field is never empty. A stored commencement date then
     * replaces it.
     */
    private void bindJobCommencementDate(){
        try
        {
            final EditText etJobCommencementDate = rootView.findViewById(R.id.etJobCommencementDate);
            // Month abbreviations follow the device locale, so the default text differs by
            // language.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String todayDate = sdf.format(new Date());
            etJobCommencementDate.setText(todayDate+"");
            Utils.etTextChangeListenerAegrotat(etJobCommencementDate);
            etJobCommencementDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateUtils.showDatePickerDialogWithMaxDate(context,etJobCommencementDate);
                }
            });
            if(moduleResponse.getSrStudentInfo()!=null)
            {
                // Concatenation makes a null date the text "null", and the checks below act on
                // that string.
                String date = ""+moduleResponse.getSrStudentInfo().get(0).getJobCommencementDate();
                if(!Utils.isaNull(date))
                {
                    if(date.length()>0)
                    {
                        // A stored value shaped yyyy-MM-ddT00:00:00 becomes yyyy-MM-dd followed by
                        // two spaces. A time other than midnight is left in the text.
                        date=date.replace("T"," ");
                        date=date.replace("00:00:00"," ");
                        etJobCommencementDate.setText(DateUtils.getLabelDate(date,false,"yyyy-MM-dd",true));
                    }
                }

            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Unlike the other dropdowns, the options come from jobCategoryResponse, and the last listener
     * flag is true.
     */
    private void bindJobCategory(){
        try
        {
            final MaterialTextView tvJobCategoryDD = rootView.findViewById(R.id.tvJobCategoryDD);
            if(jobCategoryResponse!=null)
            {
                if(jobCategoryResponse.getJobCategoryDDL()!=null)
                {
                    List<Jobcategory> modules=jobCategoryResponse.getJobCategoryDDL();
                    ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                    for (int i=0;i<modules.size();i++)
                    {
                        GeneralListItemModel g1=new GeneralListItemModel(i,modules.get(i).getDataName());
                        generalList.add(g1);
                    }
                    setDropdownOnClickListener("Job Category",tvJobCategoryDD,generalList,true,true);
                }
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(jobCategoryResponse!=null)
                {
                    if(jobCategoryResponse.getJobCategoryDDL()!=null)
                    {
                        // Prefill needs both responses: the stored id comes from moduleResponse
                        // and the names come from jobCategoryResponse.
                        String id=""+moduleResponse.getSrStudentInfo().get(0).getJobCategoryId();
                        if(id.length()>0)
                        {
                            for (Jobcategory dd:jobCategoryResponse.getJobCategoryDDL())
                            {
                                if(dd.getDataId().equalsIgnoreCase(id))
                                {
                                    tvJobCategoryDD.setText(dd.getDataName());
                                    break;
                                }
                            }
                        }
                    }
                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null when jobCategoryResponse or its list is missing, as well as when no name
     * matches.
     */
    private Jobcategory getJobCategory(){
        try
        {
            MaterialTextView tvJobCategoryDD = rootView.findViewById(R.id.tvJobCategoryDD);
            String s=tvJobCategoryDD.getText().toString();
            if(jobCategoryResponse!=null) {
                if(jobCategoryResponse.getJobCategoryDDL()!=null) {
                    List<Jobcategory> generalList = jobCategoryResponse.getJobCategoryDDL();
                    for (int j = 0; j < generalList.size(); j++) {
                        if(s.equalsIgnoreCase(generalList.get(j).getDataName()))
                        {
                            return generalList.get(j);
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }



}
