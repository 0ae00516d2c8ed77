/*
 * Shows the terms and conditions for one request type, passed in as an intent extra together with
 * the JSON text. The JSON is parsed only when it begins with "{". setUI then builds a heading, a
 * declaration sentence, and the numbered terms whose category matches the type, after sorting them
 * by sequence number. For re-registration and returning registration, terms in the DISSERTATION
 * category are gathered into a second section. Up navigation closes the screen.
 */
package com.pelratec.mancosa.ui.registrations;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.TermsAndConditions.TermsAndCondition;
import com.pelratec.mancosa.models.TermsAndConditions.TermsAndConditionsResponse;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TermsAndConditionsActivity extends AppCompatActivity {

    /**
     * Both values come from intent extras. A null type makes setUI throw at its first comparison;
     * the exception is caught and the text view keeps its layout default.
     */
    String termsAndConditions,type;
    public static final String CHANGE_ELECTIVE = "ChangeElective";
    public static final String CHANGE_PROGRAM = "ChangeProgram";
    public static final String RE_REGISTRATION = "Re-Registration";
    public static final String RETURNING_REGISTRATION = "Returning Registration";
    public static final String GENERAL = "General";
    public static final String DEFERRAL = "Deferral";
    public static final String AEGROTATS = "Aegrotats";
    public static final String BURSARY_REQUEST = "BursaryRequest";
    public static final String EXEMPTIONS = "Exemptions";
    public static final String DISSERTATION = "DISSERTATION";
    public static final String DE_REGISTRATION = "Deregistration";
    public static final String DBA = "DBA";

    TermsAndConditionsResponse termsAndConditionsResponse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            termsAndConditions = getIntent().getStringExtra("termsAndConditions");
            type = getIntent().getStringExtra("type");

            // When the JSON is null or does not start with "{", the response stays null and only
            // the heading and declaration are shown.
            if (termsAndConditions != null && termsAndConditions.startsWith("{")) {
                termsAndConditionsResponse = JsonObjectParser.fetchTermsAndConditionsDetails(termsAndConditions);
            }
            setUI();
        }
        catch (Exception e){
            e.printStackTrace();

        }

    }

    private void setUI() {
        try {
            String declarationText;
            // Re-Registration gets the full phrase. Returning Registration and Aegrotats add their
            // name to the base phrase, and any other type leaves the sentence ending at "for".
            if (type.equalsIgnoreCase(TermsAndConditionsActivity.RE_REGISTRATION)) {
                declarationText = "Declaration by student relating to application for Re-Registration";
            } else {
                declarationText = "Declaration by student relating to application for";

            }

            if (type.equalsIgnoreCase(TermsAndConditionsActivity.RETURNING_REGISTRATION)) {
                declarationText = declarationText + " Returning Registration";
            }
            if (type.equalsIgnoreCase(TermsAndConditionsActivity.AEGROTATS)) {
                declarationText = declarationText + " Aegrotats";
            }


            TextView tvTermsAndConditions = (TextView) findViewById(R.id.tvTermsAndConditions);
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilderDissertation = new StringBuilder();

            if (termsAndConditionsResponse != null) {
                List<TermsAndCondition> list = termsAndConditionsResponse.getTermsAndConditions();
                termsAndConditionsResponse.getDissertationTCModules();
                if (list != null) {
                    sortList(list);

                    for (TermsAndCondition model : list) {
                        // Categories are matched case-insensitively, and each match is written as
                        // "seq. text" on its own line; for example, seq "3" gives "3. ..."
                        // followed by a newline.
                        if (model.getCategory().equalsIgnoreCase(type)) {
                            stringBuilder.append(model.getSeqNum()).append(". ").append(model.getTermAndCondition()).append("\n");
                        }
                        // For the two registration types, DISSERTATION-category terms are
                        // collected separately, in the same sorted order.
                        if ((type.equalsIgnoreCase(RE_REGISTRATION) || type.equalsIgnoreCase(RETURNING_REGISTRATION)) && model.getCategory().equalsIgnoreCase(DISSERTATION)) {
                            stringBuilderDissertation.append(model.getSeqNum()).append(". ").append(model.getTermAndCondition()).append("\n");
                        }

                    }


                }
            }
            String terms = "Terms and Conditions"+"\n\n"+declarationText +"\n\n" + stringBuilder;
            // The dissertation section is appended only when at least one such term was collected.
            if (stringBuilderDissertation.length() > 0) {
                terms += "\n\n"+DISSERTATION  + "\n\n" + stringBuilderDissertation;
            }
            tvTermsAndConditions.setText(terms);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public boolean onSupportNavigateUp(){
        finish();
        return true;
    }
    private void sortList(List<TermsAndCondition> list){
        try {
            // Sorts in place the list held by the parsed response. Any exception from the sort is
            // ignored, and setUI continues with the list as it stands.
            Collections.sort(list, new Comparator<TermsAndCondition>() {
                @Override
                public int compare(TermsAndCondition o1, TermsAndCondition o2) {

                    int compareResult = -1;
                    try {
                        int o1Num = NumberUtil.convertToint(o1.getSeqNum(), 0);
                        int o2Num = NumberUtil.convertToint(o2.getSeqNum(), 0);
                        // When both sequence numbers convert to positive ints (0 is the fallback),
                        // they are compared numerically; for example, "2" against "10" gives -8.
                        // Otherwise their digit-only forms are compared.
                        if(o1Num >0 && o2Num>0) {
                            compareResult = o1Num - o2Num;
                        }else {
                            int o1IntPart = extractInt(o1.getSeqNum());
                            int o2IntPart = extractInt(o2.getSeqNum());

                            compareResult = o1IntPart - o2IntPart;
                        }

                    } catch (Exception e) {
                        compareResult = -1;
                    }

                    return compareResult;
                }

                int extractInt(String s) {
                    // Drops every non-digit, so "1.2" becomes 12 and "a" becomes 0. A digit run
                    // beyond the int range throws, which compare catches and turns into -1.
                    String num = s.replaceAll("\\D", "");
                    // return 0 if no digits found
                    return num.isEmpty() ? 0 : Integer.parseInt(num);
                }

            });
        }
        catch (Exception e){

        }

    }
}
