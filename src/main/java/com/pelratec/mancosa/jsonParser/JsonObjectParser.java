/*
 * Converts JSON text from the server into the app's model objects by two routes. The upper methods
 * hand the whole text to Gson, which fills one response class or, through a TypeToken, a typed
 * list, and lets parse errors reach the caller. The lower methods use org.json: each finds one
 * named array, builds a model per element and copies selected keys, when present, through the
 * shared getString helper, some values also passing through the date, time, integer or status
 * helpers at the end. These list builders catch every exception and return the list built so far,
 * never null. The ticket list method feeds each element to the single-ticket parser.
 */
package com.pelratec.mancosa.jsonParser;

import android.text.Html;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.IntakeChange.ArticulationProgramResponse;
import com.pelratec.mancosa.models.Atriculation.get.JobCategory.JobCategoryResponse;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.ProgramChangeResponse;
import com.pelratec.mancosa.models.Atriculation.get.StudentEmploymentsListResponse;
import com.pelratec.mancosa.models.Atriculation.get.StudentQualificationsListResponse;
import com.pelratec.mancosa.models.Bursary.get.BursaryCompanyData;
import com.pelratec.mancosa.models.Bursary.get.BursaryResponseData;
import com.pelratec.mancosa.models.ChangeProgram.ChangeProgramResponse;
import com.pelratec.mancosa.models.ChangeProgram.ProgramChangeRequestResponse;
import com.pelratec.mancosa.models.ChatDetailsModel;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DepartmentsModel;
import com.pelratec.mancosa.models.Documents.get.DocumentsListResponse.DocumentsListResponse;
import com.pelratec.mancosa.models.ElectiveChange.ElectiveChangeResponse;
import com.pelratec.mancosa.models.FeedbackInfoModel;
import com.pelratec.mancosa.models.FeedbackModel;
import com.pelratec.mancosa.models.ManageExemptions.ManageExemptionsResponse;
import com.pelratec.mancosa.models.MessageInfoModel;
import com.pelratec.mancosa.models.News.get.NewsAnnouncementNoticesResponse.NewsAnnouncementNoticesResponse;
import com.pelratec.mancosa.models.Notifications.get.GetNotificationsResponse.GetNotificationsResponse;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse.MessageCategoriesResponse;
import com.pelratec.mancosa.models.OSAModels.AuthorisationTypesModel;
import com.pelratec.mancosa.models.OSAModels.CountryCodeDetailsModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthDocumentTypesModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentDocumentsModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentFinalAuthModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentsInfoModel;
import com.pelratec.mancosa.models.OSAModels.ExamModuleInfoModel;
import com.pelratec.mancosa.models.OSAModels.OTPTypesModel;
import com.pelratec.mancosa.models.OSAModels.RandomQuestionsModel;
import com.pelratec.mancosa.models.OSAModels.SuspectTypesModel;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthStudentInfoModel;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthUploadedDocumentsModel;
import com.pelratec.mancosa.models.OSAModels.UploadedDocumentsModel;
import com.pelratec.mancosa.models.Payments.GetOnlinePaymentsResponse.GetOnlinePaymentsResponse;
import com.pelratec.mancosa.models.Payments.GetPaymentURLsResponse.GetPaymentURLsResponse;
import com.pelratec.mancosa.models.Payments.PaymentStatusResponse.PaymentStatusResponse;
import com.pelratec.mancosa.models.Profile.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse.GetContactDetailsResponse;
import com.pelratec.mancosa.models.Profile.get.GetDataModificationRequests;
import com.pelratec.mancosa.models.Queries.FreshDeskRaiseQuery.FreshDeskRaisedTicketDetailsModel;
import com.pelratec.mancosa.models.Queries.RaiseQuery.RaisedQueriesModel;
import com.pelratec.mancosa.models.QuestionAnswerModel;
import com.pelratec.mancosa.models.RSVPModels.BasicInformationDetailsModel;
import com.pelratec.mancosa.models.RSVPModels.Ceremony.get.GraduationCeremonyDetails;
import com.pelratec.mancosa.models.RSVPModels.CitiesModel;
import com.pelratec.mancosa.models.RSVPModels.CountriesModel;
import com.pelratec.mancosa.models.RSVPModels.CourierDetailsModel;
import com.pelratec.mancosa.models.RSVPModels.DocumentTypeDDL;
import com.pelratec.mancosa.models.RSVPModels.GraduationDateAndSessionsModel;
import com.pelratec.mancosa.models.RSVPModels.GraduationDetailsModel;
import com.pelratec.mancosa.models.RSVPModels.GraduationVenuesModel;
import com.pelratec.mancosa.models.RSVPModels.PrefixesModel;
import com.pelratec.mancosa.models.RSVPModels.ProvincesModel;
import com.pelratec.mancosa.models.RSVPModels.SeatsAllocationModel;
import com.pelratec.mancosa.models.RSVPModels.SelectedSeatsInfoModel;
import com.pelratec.mancosa.models.RSVPModels.StudentPersonalDetailsModel;
import com.pelratec.mancosa.models.RSVPModels.VenueWiseSeatsModel;
import com.pelratec.mancosa.models.ReRegistration.ReRegDataModel;
import com.pelratec.mancosa.models.ReRegistration.ReregDocumentsModel;
import com.pelratec.mancosa.models.ReRegistration.get.PreferedIntakeChangeResponse;
import com.pelratec.mancosa.models.ReRegistration.get.ReRegistrationGetResponse;
import com.pelratec.mancosa.models.RegChange.RegistrationChangeBasicInfoResponse;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RetRegModuleGetResponse;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.ReturningRegCitiesModuleResponse;
import com.pelratec.mancosa.models.SpecialRequest.SpecialRequestModel;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse.AegrotatDataResponse;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatIntakeChangeResponse.AegrotatIntakeChangeResponse;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatListResponse.AegrotatListResponse;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.FinalExamTypeChangeResponse.FinalExamTypeChangeResponse;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.GetAegrotatModulesResponse.GetAegrotatModulesResponse;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.post.AegrotatSaveRequest.MainEntity;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralModulesResponse.GetDeferralModulesResponse;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.GetDefferalInfoResponse;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.PreferredNewIntake;
import com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse.DeRegDataResponse;
import com.pelratec.mancosa.models.SpecialRequest.programchange.get.ProgramChangeInfoResponse.ProgramChangeInfoResponse;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.StudentQuestionsModel;
import com.pelratec.mancosa.models.TermsAndConditions.TermsAndConditionsResponse;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so calls share no state with one another; each Gson
 * method builds a fresh Gson instance per call rather than reusing one.
 */
public class JsonObjectParser {
    /*News/Notifications*/
    //fetchNotificationsResponse
    public static GetNotificationsResponse fetchNotificationsResponse(String receivedJson) {
        // Gson reads the text through a StringReader and fills a new GetNotificationsResponse,
        // matching JSON keys to the class's fields; keys with no matching field are ignored, and
        // absent ones leave the field as the class itself initializes it. Malformed JSON or a type
        // mismatch throws Gson's unchecked JsonSyntaxException straight to the caller, and a null
        // argument fails in the StringReader constructor with a NullPointerException. Each method
        // below that takes a class literal works the same way.
        return new Gson().fromJson(new StringReader(receivedJson),
                GetNotificationsResponse.class);
    }

    /**
     * Maps the text into MessageCategoriesResponse with the same Gson call; each call returns a
     * new object, not shared with earlier results.
     */
    public static MessageCategoriesResponse fetchMessageCategoriesResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                MessageCategoriesResponse.class);
    }

    /**
     * Fills NewsAnnouncementNoticesResponse; as with the other class-based readers, a payload
     * whose top level is an array rather than an object throws JsonSyntaxException instead of
     * returning a value.
     */
    public static NewsAnnouncementNoticesResponse fetchNewsAnnouncementNoticesResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                NewsAnnouncementNoticesResponse.class);
    }

    /**
     * Fills DocumentsListResponse from the text with one Gson call.
     */
    public static DocumentsListResponse fetchDocumentsList(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                DocumentsListResponse.class);
    }

    /**
     * Fills ProgramChangeInfoResponse; fetchProgramChangeInfoResponse makes the identical call on
     * the same type, so either gives equal results for the same text.
     */
    public static ProgramChangeInfoResponse fetchProgramChangeInfo(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                ProgramChangeInfoResponse.class);
    }

    /**
     * Reads the text into MainEntity, the type imported from the aegrotat post package, using the
     * same Gson mapping as the response readers around it.
     */
    public static MainEntity fetchAegrotatSaveRequest(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                MainEntity.class);
    }

    /**
     * Fills PaymentStatusResponse; a JSON value that cannot convert to the matching Java field,
     * such as an object where a String is declared, throws JsonSyntaxException.
     */
    public static PaymentStatusResponse fetchPaymentStatus(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                PaymentStatusResponse.class);
    }

    /**
     * Fills GetPaymentURLsResponse with the shared Gson pattern.
     */
    public static GetPaymentURLsResponse fetchGetPaymentURLs(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                GetPaymentURLsResponse.class);
    }

    /**
     * Fills GetOnlinePaymentsResponse with the shared Gson pattern.
     */
    public static GetOnlinePaymentsResponse fetchGetOnlinePayments(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                GetOnlinePaymentsResponse.class);
    }

    /**
     * Fills DeRegDataResponse with the shared Gson pattern.
     */
    public static DeRegDataResponse fetchDeRegData(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                DeRegDataResponse.class);
    }

    /**
     * Fills GetDeferralModulesResponse; the deferral group continues with
     * fetchDeferralPreferredIntake and fetchGetDefferalInfoRequest below.
     */
    public static GetDeferralModulesResponse fetchGetDeferralModules(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                GetDeferralModulesResponse.class);
    }

    public static List<PreferredNewIntake> fetchDeferralPreferredIntake(String receivedJson) {
        // The anonymous TypeToken subclass keeps the generic argument PreferredNewIntake at run
        // time, so Gson builds each element as that class; with a plain List.class Gson would fill
        // the list with generic maps instead. The text must be a top-level JSON array, so
        // [{...},{...}] gives a two-element list.
        Type listType = new TypeToken<List<PreferredNewIntake>>() {
        }.getType();
        // Unlike the class-based readers this passes the String itself rather than a StringReader,
        // and Gson returns null for a null argument instead of throwing.
        return new Gson().fromJson(receivedJson, listType);
    }

    /**
     * Fills GetDefferalInfoResponse; the method name carries the same spelling as the class.
     */
    public static GetDefferalInfoResponse fetchGetDefferalInfoRequest(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                GetDefferalInfoResponse.class);
    }

    /**
     * Fills RegistrationChangeBasicInfoResponse with the shared Gson pattern.
     */
    public static RegistrationChangeBasicInfoResponse fetchRegistrationChangeBasicInfoRequest(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                RegistrationChangeBasicInfoResponse.class);
    }

    /**
     * Fills BursaryResponseData; fetchBursaryCompany reads a separate payload into
     * BursaryCompanyData.
     */
    public static BursaryResponseData fetchBursaryRequest(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                BursaryResponseData.class);
    }

    /**
     * Fills BursaryCompanyData with the shared Gson pattern.
     */
    public static BursaryCompanyData fetchBursaryCompany(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                BursaryCompanyData.class);
    }

    /**
     * Fills ElectiveChangeResponse with the shared Gson pattern.
     */
    public static ElectiveChangeResponse fetchElectiveChangeRequest(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                ElectiveChangeResponse.class);
    }

    /**
     * Fills ManageExemptionsResponse with the shared Gson pattern.
     */
    public static ManageExemptionsResponse fetchManageExemptionsChangeRequest(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                ManageExemptionsResponse.class);
    }

    /**
     * Fills ChangeProgramResponse from the ChangeProgram package; the method name does not name
     * the type, so callers receive a ChangeProgramResponse.
     */
    public static ChangeProgramResponse fetchPreviousRequestInfoData(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                ChangeProgramResponse.class);
    }

    /**
     * Fills ProgramChangeRequestResponse, the other ChangeProgram package type;
     * fetchProgramChangeResponse targets a different class from the Atriculation package.
     */
    public static ProgramChangeRequestResponse fetchProgramChangeData(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                ProgramChangeRequestResponse.class);
    }

    /**
     * Fills AegrotatIntakeChangeResponse; the aegrotat readers here each target their own class
     * and share nothing between calls.
     */
    public static AegrotatIntakeChangeResponse fetchAegrotatIntakeChangeRequest(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                AegrotatIntakeChangeResponse.class);
    }

    /**
     * Fills FinalExamTypeChangeResponse with the shared Gson pattern.
     */
    public static FinalExamTypeChangeResponse fetchFinalExamTypeChangeRequest(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                FinalExamTypeChangeResponse.class);
    }

    /**
     * Fills GetAegrotatModulesResponse with the shared Gson pattern.
     */
    public static GetAegrotatModulesResponse fetchGetAegrotatModules(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                GetAegrotatModulesResponse.class);
    }

    /**
     * Fills AegrotatDataResponse with the shared Gson pattern.
     */
    public static AegrotatDataResponse fetchAegrotatDataRequest(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                AegrotatDataResponse.class);
    }

    /**
     * Fills AegrotatListResponse with the shared Gson pattern.
     */
    public static AegrotatListResponse fetchAegrotatListRequest(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                AegrotatListResponse.class);
    }

    /**
     * Same target type and same call as fetchProgramChangeInfo above.
     */
    public static ProgramChangeInfoResponse fetchProgramChangeInfoResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                ProgramChangeInfoResponse.class);
    }

    /**
     * Fills RetRegModuleGetResponse; fetchReturningChangeProgramModules reads a bare module array
     * from the same package instead.
     */
    public static RetRegModuleGetResponse fetchReturningRegWC(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                RetRegModuleGetResponse.class);
    }

    /**
     * Fills ReRegistrationGetResponse with the shared Gson pattern.
     */
    public static ReRegistrationGetResponse fetchReRegistrationGetResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                ReRegistrationGetResponse.class);
    }

    /**
     * Fills ReturningRegCitiesModuleResponse with the shared Gson pattern.
     */
    public static ReturningRegCitiesModuleResponse fetchReturningRegCities(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                ReturningRegCitiesModuleResponse.class);
    }

    /**
     * Fills the Atriculation package's ArticulationProgramResponse; fetchDBAPrograms targets a
     * class of the same simple name in the DBA package, so the import decides which one this
     * method returns.
     */
    public static ArticulationProgramResponse fetchArticulationPrograms(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                ArticulationProgramResponse.class);
    }

    /**
     * Uses the fully qualified DBA class because the simple name is already taken by the imported
     * Atriculation class.
     */
    public static com.pelratec.mancosa.models.DBA.get.IntakeChange.ArticulationProgramResponse fetchDBAPrograms(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                com.pelratec.mancosa.models.DBA.get.IntakeChange.ArticulationProgramResponse.class);
    }

    /**
     * Fills the Atriculation ProgramChange class; its DBA counterpart is read by
     * fetchDBAProgramChangeResponse.
     */
    public static ProgramChangeResponse fetchProgramChangeResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                ProgramChangeResponse.class);
    }

    /**
     * Fully qualified for the same name clash as fetchDBAPrograms.
     */
    public static com.pelratec.mancosa.models.DBA.get.ProgramChange.ProgramChangeResponse fetchDBAProgramChangeResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                com.pelratec.mancosa.models.DBA.get.ProgramChange.ProgramChangeResponse.class);
    }

    /**
     * Fills PreferedIntakeChangeResponse from the ReRegistration package with the shared Gson
     * pattern.
     */
    public static PreferedIntakeChangeResponse fetchPreferedIntakeChangeResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                PreferedIntakeChangeResponse.class);
    }

    /**
     * Fills the Atriculation JobCategoryResponse; fetchDBAJobCategoryResponse reads the DBA class
     * of the same simple name.
     */
    public static JobCategoryResponse fetchJobCategoryResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                JobCategoryResponse.class);
    }

    /**
     * Fully qualified DBA JobCategoryResponse, kept apart from the imported Atriculation one.
     */
    public static com.pelratec.mancosa.models.DBA.get.JobCategory.JobCategoryResponse fetchDBAJobCategoryResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                com.pelratec.mancosa.models.DBA.get.JobCategory.JobCategoryResponse.class);
    }

    /**
     * Fills the Atriculation StudentEmploymentsListResponse;
     * fetchDBAStudentEmploymentsListResponse reads the DBA class of the same name.
     */
    public static StudentEmploymentsListResponse fetchStudentEmploymentsListResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                StudentEmploymentsListResponse.class);
    }

    /**
     * Fills GetContactDetailsResponse with the shared Gson pattern.
     */
    public static GetContactDetailsResponse fetchContactDetailsResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                GetContactDetailsResponse.class);
    }

    /**
     * Fills the Profile package's RegCountryResponse; three classes share that simple name, and
     * fetchRegCountryResponse and fetchDBARegCountryResponse read the Atriculation and DBA ones.
     */
    public static RegCountryResponse fetchRegCountryResponseProfile(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                RegCountryResponse.class);
    }

    /**
     * Fully qualified DBA StudentEmploymentsListResponse.
     */
    public static com.pelratec.mancosa.models.DBA.get.StudentEmploymentsListResponse fetchDBAStudentEmploymentsListResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                com.pelratec.mancosa.models.DBA.get.StudentEmploymentsListResponse.class);
    }

    /**
     * Fills the Atriculation StudentQualificationsListResponse; the DBA class of the same name is
     * read by the next method.
     */
    public static StudentQualificationsListResponse fetchStudentQualificationsListResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                StudentQualificationsListResponse.class);
    }

    /**
     * Fully qualified DBA StudentQualificationsListResponse.
     */
    public static com.pelratec.mancosa.models.DBA.get.StudentQualificationsListResponse fetchDBAStudentQualificationsListResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                com.pelratec.mancosa.models.DBA.get.StudentQualificationsListResponse.class);
    }

    /**
     * Returns the Atriculation RegCountryResponse, named in full because the imported one is the
     * Profile class.
     */
    public static com.pelratec.mancosa.models.Atriculation.get.Country.RegCountryResponse fetchRegCountryResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                com.pelratec.mancosa.models.Atriculation.get.Country.RegCountryResponse.class);
    }

    /**
     * Returns the DBA RegCountryResponse, the third class with that simple name.
     */
    public static com.pelratec.mancosa.models.DBA.get.Country.RegCountryResponse fetchDBARegCountryResponse(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                com.pelratec.mancosa.models.DBA.get.Country.RegCountryResponse.class);
    }

    public static ArrayList<com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module> fetchReturningChangeProgramModules(String receivedJson) {
        // The TypeToken keeps ArrayList of the ReturningRegWithCarrying Module class at run time,
        // so Gson returns an ArrayList of those modules; a top-level JSON object instead of an
        // array throws JsonSyntaxException.
        Type listType = new TypeToken<ArrayList<com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module>>() {
        }.getType();
        // Goes through a StringReader like the class-based readers, so a null argument throws
        // here, unlike fetchDeferralPreferredIntake.
        return new Gson().fromJson(new StringReader(receivedJson), listType);
    }

    /**
     * Fills AtriculationModuleGetResponse; fetchDBAModule is the DBA counterpart.
     */
    public static AtriculationModuleGetResponse fetchAtriculationModule(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                AtriculationModuleGetResponse.class);
    }

    /**
     * Fills DBAModuleGetResponse with the shared Gson pattern.
     */
    public static DBAModuleGetResponse fetchDBAModule(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                DBAModuleGetResponse.class);
    }

    /**
     * The text is read into GetDataModificationRequests, whatever the method name suggests.
     */
    public static GetDataModificationRequests fetchUserDetails(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                GetDataModificationRequests.class);
    }

    /**
     * Fills TermsAndConditionsResponse with the shared Gson pattern.
     */
    public static TermsAndConditionsResponse fetchTermsAndConditionsDetails(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                TermsAndConditionsResponse.class);
    }

    /**
     * Fills GraduationCeremonyDetails with the shared Gson pattern.
     */
    public static GraduationCeremonyDetails fetchGraduationCeremonyDetails(String receivedJson) {
        return new Gson().fromJson(new StringReader(receivedJson),
                GraduationCeremonyDetails.class);
    }

    /*fetchStudentDetails*/
    public static ArrayList<StudentDetailsModel> fetchStudentDetails(String Events) {
        // Builds one StudentDetailsModel per element of the ProfileDetails array, the pattern the
        // hand-written list parsers below follow. Keys are case-sensitive, each is copied only
        // when present, and values arrive as trimmed strings from getString. The list is created
        // before the try block so it is returned even when parsing fails; a caller sees an empty
        // list both for an empty array and for any failure, since the exception is only printed.
        ArrayList<StudentDetailsModel> list = new ArrayList<>();
        try {
            // The JSONObject constructor throws JSONException when the text is not a JSON object,
            // for example when the server sends a bare array; that lands in the catch below.
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            // optJSONArray yields null when ProfileDetails is absent or not an array; the length()
            // call in the loop header then throws NullPointerException, which the catch turns into
            // an empty result.
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("ProfileDetails");
            // Elements are visited in array order and the list keeps that order.
            for (int i = 0; i < m_jsonArray.length(); i++) {
                StudentDetailsModel di = new StudentDetailsModel();

                // getJSONObject throws when an element is not an object, such as a bare string;
                // the loop stops there and elements added before it stay in the list.
                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                // The presence check matters: getString throws for a missing key, and since the
                // whole loop shares one try, one absent field would otherwise end the parse for
                // every later element. A key present with a JSON null still passes and comes back
                // as an empty string.
                if (isContainsKey(m_jsonObjectEvents, "ServerId")) {
                    // ServerId is stored through setRegistrationNumber; the JSON key and the model
                    // field have different names.
                    di.setRegistrationNumber(getString("ServerId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "FirstName")) {
                    di.setFirstName(getString("FirstName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Surname")) {
                    di.setSurname(getString("Surname", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Gender")) {
                    di.setGender(getString("Gender", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Email")) {
                    di.setEmail(getString("Email", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Cell")) {
                    di.setCell(getString("Cell", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ProfilePic")) {
                    di.setProfilePic(getString("ProfilePic", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "YearOfProgram")) {
                    di.setYearOfProgram(getString("YearOfProgram", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Program")) {
                    di.setProgram(getString("Program", m_jsonObjectEvents));
                }
                // The model is added only after every field is copied, so an exception while
                // reading one element drops that element whole rather than adding a half-filled
                // one.
                list.add(di);
            }
        } catch (Exception e) {
            // Only prints the stack trace; the caller gets no signal that parsing failed.
            e.printStackTrace();
        }
        // Never null: an empty or partial list on failure, otherwise one model per array element.
        return list;
    }

    /*fetchSpecialRequestDetails*/
    public static ArrayList<SpecialRequestModel> fetchSpecialRequestDetails(String Events) {
        // Reads the GetSpecialRequestAccess array into SpecialRequestModel objects. The Enable
        // flags are kept as text: getString renders a JSON boolean as "true" or "false" and a
        // number as its digits, so callers compare strings, not booleans.
        ArrayList<SpecialRequestModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            // A missing or non-array GetSpecialRequestAccess ends in an empty list through the
            // same NullPointerException path as in fetchStudentDetails.
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("GetSpecialRequestAccess");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                SpecialRequestModel di = new SpecialRequestModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "EnableAegrotat")) {
                    di.setEnableAegrotat(getString("EnableAegrotat", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "EnableDeferral")) {
                    di.setEnableDeferral(getString("EnableDeferral", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "EnableDeregistration")) {
                    di.setEnableDeregistration(getString("EnableDeregistration", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "EnableChangeProgram")) {
                    di.setEnableChangeProgram(getString("EnableChangeProgram", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "EnableChangeElective")) {
                    di.setEnableChangeElective(getString("EnableChangeElective", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "EnableDBA")) {
                    di.setEnableDBA(getString("EnableDBA", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "EnableManageExemptions")) {
                    di.setEnableManageExemptions(getString("EnableManageExemptions", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "EnableBursary")) {
                    di.setEnableBursary(getString("EnableBursary", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchRaisedQueriesDetails*/
    public static ArrayList<RaisedQueriesModel> fetchRaisedQueriesDetails(String Events) {
        // Reads GetLogaQuery into RaisedQueriesModel objects, one per query in array order;
        // RaisedDate and RepliedOn are copied as sent, with no getServerDate normalization.
        ArrayList<RaisedQueriesModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            // The array key is GetLogaQuery exactly; a payload using any other spelling yields an
            // empty list.
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("GetLogaQuery");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                RaisedQueriesModel di = new RaisedQueriesModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "LogaQueryId")) {
                    di.setLogaQueryId(getString("LogaQueryId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "DepartmentId")) {
                    di.setDepartmentId(getString("DepartmentId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Department")) {
                    di.setDepartment(getString("Department", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Subject")) {
                    di.setSubject(getString("Subject", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "QueryComments")) {
                    di.setQueryComments(getString("QueryComments", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Status")) {
                    di.setStatus(getString("Status", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "QueryStatus")) {
                    di.setQueryStatus(getString("QueryStatus", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Criteria")) {
                    di.setCriteria(getString("Criteria", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Comments")) {
                    di.setComments(getString("Comments", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RepliedBy")) {
                    di.setRepliedBy(getString("RepliedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RepliedOn")) {
                    di.setRepliedOn(getString("RepliedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RaisedDate")) {
                    di.setRaisedDate(getString("RaisedDate", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchDepartmentsDetails*/
    public static ArrayList<DepartmentsModel> fetchDepartmentsDetails(String Events) {
        // Reads the Departments array into DepartmentsModel objects, keeping id, code, name and
        // e-mail as text.
        ArrayList<DepartmentsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("Departments");
            // Unlike most parsers here, this tests for a missing or empty array first, so those
            // cases return an empty list without the exception path and without a printed stack
            // trace.
            if (m_jsonArray != null && m_jsonArray.length() > 0) {
                for (int i = 0; i < m_jsonArray.length(); i++) {
                    DepartmentsModel di = new DepartmentsModel();

                    JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                    if (isContainsKey(m_jsonObjectEvents, "DepartmentId")) {
                        di.setDepartmentId(getString("DepartmentId", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "DepartmentCode")) {
                        di.setDepartmentCode(getString("DepartmentCode", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "Department")) {
                        di.setDepartment(getString("Department", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "DepartmentEmail")) {
                        di.setDepartmentEmail(getString("DepartmentEmail", m_jsonObjectEvents));
                    }
                    list.add(di);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchCitiesDetails*/
    public static ArrayList<CitiesModel> fetchCitiesDetails(String Events) {
        // Reads the Citys array, spelled exactly as the server key, into CitiesModel objects; ids,
        // DisplayOrder and TimeZone stay strings.
        ArrayList<CitiesModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("Citys");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                CitiesModel di = new CitiesModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "CityId")) {
                    di.setCityId(getString("CityId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CountryId")) {
                    di.setCountryId(getString("CountryId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ProvinceId")) {
                    di.setProvinceId(getString("ProvinceId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RegionId")) {
                    di.setRegionId(getString("RegionId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CityCode")) {
                    di.setCityCode(getString("CityCode", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "City")) {
                    di.setCity(getString("City", m_jsonObjectEvents));
                }
                // Latitude and Longitude are stored as text, so a JSON number such as 1.5 becomes
                // "1.5" and callers parse it before any arithmetic.
                if (isContainsKey(m_jsonObjectEvents, "Latitude")) {
                    di.setLatitude(getString("Latitude", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Longitude")) {
                    di.setLongitude(getString("Longitude", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "TimeZone")) {
                    di.setTimeZone(getString("TimeZone", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "DisplayOrder")) {
                    di.setDisplayOrder(getString("DisplayOrder", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ProgramCategoryId")) {
                    di.setProgramCategoryId(getString("ProgramCategoryId", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchCountriesDetails*/
    public static ArrayList<CountriesModel> fetchCountriesDetails(String Events) {
        // Reads the Countrys array into CountriesModel objects; fetchCountriesCodeDetails reads a
        // Countries array into another model, so the two are not interchangeable.
        ArrayList<CountriesModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("Countrys");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                CountriesModel di = new CountriesModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "CountryId")) {
                    di.setCountryId(getString("CountryId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CountryCodeISO2")) {
                    di.setCountryCodeISO2(getString("CountryCodeISO2", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CountryCodeISO3")) {
                    di.setCountryCodeISO3(getString("CountryCodeISO3", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CountryGroup")) {
                    di.setCountryGroup(getString("CountryGroup", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CountryName")) {
                    di.setCountryName(getString("CountryName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CurrencyCode")) {
                    di.setCurrencyCode(getString("CurrencyCode", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Currency")) {
                    di.setCurrency(getString("Currency", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Nationality")) {
                    di.setNationality(getString("Nationality", m_jsonObjectEvents));
                }
                // The STDCode key feeds setStdCode; only the capitalisation differs between key
                // and setter.
                if (isContainsKey(m_jsonObjectEvents, "STDCode")) {
                    di.setStdCode(getString("STDCode", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "FlagImage")) {
                    di.setFlagImage(getString("FlagImage", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "DisplayOrder")) {
                    di.setDisplayOrder(getString("DisplayOrder", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchGraduationDateAndSessionsDetails*/
    public static ArrayList<GraduationDateAndSessionsModel> fetchGraduationDateAndSessionsDetails(String Events) {
        // Reads graduationdatesandsessions, all lower case as sent, into
        // GraduationDateAndSessionsModel objects. Only GraduationDate is normalized; the session,
        // registration and reporting times are copied as received.
        ArrayList<GraduationDateAndSessionsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("graduationdatesandsessions");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                GraduationDateAndSessionsModel di = new GraduationDateAndSessionsModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "GraduationDateId")) {
                    di.setGraduationDateId(getString("GraduationDateId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "VenueId")) {
                    di.setVenueId(getString("VenueId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationDate")) {
                    // getServerDate turns each T into a space and each slash into a hyphen, so a
                    // value shaped yyyy/MM/ddTHH:mm:ss is stored as yyyy-MM-dd HH:mm:ss.
                    di.setGraduationDate(getServerDate(getString("GraduationDate", m_jsonObjectEvents)));
                }
                if (isContainsKey(m_jsonObjectEvents, "SessionStartTime")) {
                    di.setSessionStartTime(getString("SessionStartTime", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "SessionEndTime")) {
                    di.setSessionEndTime(getString("SessionEndTime", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RegistrationStartTime")) {
                    di.setRegistrationStartTime(getString("RegistrationStartTime", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RegistrationEndTime")) {
                    di.setRegistrationEndTime(getString("RegistrationEndTime", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ReportingTime")) {
                    di.setReportingTime(getString("ReportingTime", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchGraduationVenuesDetails*/
    public static ArrayList<GraduationVenuesModel> fetchGraduationVenuesDetails(String Events) {
        // Reads graduationvenues into GraduationVenuesModel objects, one per venue in array order.
        ArrayList<GraduationVenuesModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("graduationvenues");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                GraduationVenuesModel di = new GraduationVenuesModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                // The keys here end in ID (VenueID, VenueTypeID) while other parsers read VenueId;
                // org.json keys are case-sensitive, so each parser must keep the spelling its
                // payload uses.
                if (isContainsKey(m_jsonObjectEvents, "VenueID")) {
                    di.setVenueID(getString("VenueID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "VenueTypeID")) {
                    di.setVenueTypeID(getString("VenueTypeID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "VenueCode")) {
                    di.setVenueCode(getString("VenueCode", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Venue")) {
                    di.setVenue(getString("Venue", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchPrefixesDetails*/
    public static ArrayList<PrefixesModel> fetchPrefixesDetails(String Events) {
        // Reads the Prefixes array; each entry's CommonDataId, CommonDataCode and CommonData
        // become one PrefixesModel.
        ArrayList<PrefixesModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("Prefixes");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                PrefixesModel di = new PrefixesModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "CommonDataId")) {
                    di.setCommonDataId(getString("CommonDataId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CommonDataCode")) {
                    di.setCommonDataCode(getString("CommonDataCode", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CommonData")) {
                    di.setCommonData(getString("CommonData", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchProvincesDetails*/
    public static ArrayList<ProvincesModel> fetchProvincesDetails(String Events) {
        // Reads the Provinces array into ProvincesModel objects, keeping each province's CountryId
        // and DisplayOrder as text.
        ArrayList<ProvincesModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("Provinces");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                ProvincesModel di = new ProvincesModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "ProvinceId")) {
                    di.setProvinceId(getString("ProvinceId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CountryId")) {
                    di.setCountryId(getString("CountryId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ProvinceCode")) {
                    di.setProvinceCode(getString("ProvinceCode", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ProvinceName")) {
                    di.setProvinceName(getString("ProvinceName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "DisplayOrder")) {
                    di.setDisplayOrder(getString("DisplayOrder", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchStudentPersonalDetails*/
    public static ArrayList<StudentPersonalDetailsModel> fetchStudentPersonalDetails(String Events) {
        // Reads StudentpersonalDetails into StudentPersonalDetailsModel objects, one per array
        // element.
        ArrayList<StudentPersonalDetailsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("StudentpersonalDetails");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                StudentPersonalDetailsModel di = new StudentPersonalDetailsModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "PrefixId")) {
                    di.setPrefixId(getString("PrefixId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Title")) {
                    di.setTitle(getString("Title", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "FirstName")) {
                    di.setFirstName(getString("FirstName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Surname")) {
                    di.setSurname(getString("Surname", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RegistrationNumber")) {
                    di.setRegistrationNumber(getString("RegistrationNumber", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "VenueId")) {
                    di.setVenueId(getString("VenueId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationDateId")) {
                    di.setGraduationDateId(getString("GraduationDateId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationDate")) {
                    // GraduationDate passes through getServerDate, while SessionStartTime above it
                    // and the ids are copied unchanged.
                    di.setGraduationDate(getServerDate(getString("GraduationDate", m_jsonObjectEvents)));
                }
                if (isContainsKey(m_jsonObjectEvents, "SessionStartTime")) {
                    di.setSessionStartTime(getString("SessionStartTime", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationSessionId")) {
                    di.setGraduationSessionId(getString("GraduationSessionId", m_jsonObjectEvents));
                }

                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchCourierDetails*/
    public static ArrayList<CourierDetailsModel> fetchCourierDetails(String Events) {
        // Reads CourierDetails into CourierDetailsModel objects, with both ids and display names
        // for city, province and country.
        ArrayList<CourierDetailsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("CourierDetails");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                CourierDetailsModel di = new CourierDetailsModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "HouseOrBuildingOrFlatNumber")) {
                    di.setHouseOrBuildingOrFlatNumber(getString("HouseOrBuildingOrFlatNumber", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "BuildingName")) {
                    di.setBuildingName(getString("BuildingName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "StreetName")) {
                    di.setStreetName(getString("StreetName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "SuburbanOrArea")) {
                    di.setSuburbanOrArea(getString("SuburbanOrArea", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CityId")) {
                    di.setCityId(getString("CityId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "City")) {
                    di.setCity(getString("City", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ProvinceId")) {
                    di.setProvinceId(getString("ProvinceId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ProvinceName")) {
                    di.setProvinceName(getString("ProvinceName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CountryId")) {
                    di.setCountryId(getString("CountryId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CountryName")) {
                    di.setCountryName(getString("CountryName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "PostalCode")) {
                    di.setPostalCode(getString("PostalCode", m_jsonObjectEvents));
                }
                // IsPreferredContactAddress stays a string, so a JSON true arrives as "true".
                if (isContainsKey(m_jsonObjectEvents, "IsPreferredContactAddress")) {
                    di.setIsPreferredContactAddress(getString("IsPreferredContactAddress", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchGraduationDetails*/
    public static ArrayList<GraduationDetailsModel> fetchGraduationDetails(String Events) {
        // Reads GraduationDetails but keeps a single record: the one with the largest
        // StudentGraduationId, found in one pass over the array. Every element is still fully
        // parsed before the comparison, and the returned list holds zero or one model.
        ArrayList<GraduationDetailsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("GraduationDetails");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                GraduationDetailsModel di = new GraduationDetailsModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "StudentGraduationId")) {
                    di.setStudentGraduationId(getString("StudentGraduationId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RegistrationNumber")) {
                    di.setRegistrationNumber(getString("RegistrationNumber", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ProgramId")) {
                    di.setProgramId(getString("ProgramId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RSVPType")) {
                    di.setRsvpType(getString("RSVPType", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "VenueId")) {
                    di.setVenueId(getString("VenueId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Venue")) {
                    di.setVenue(getString("Venue", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationDateId")) {
                    di.setGraduationDateId(getString("GraduationDateId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationDate")) {
                    // GraduationDate is normalized by getServerDate; GraduationRegistrationTime
                    // and SessionStartTime are not.
                    di.setGraduationDate(getServerDate(getString("GraduationDate", m_jsonObjectEvents)));
                }
                if (isContainsKey(m_jsonObjectEvents, "SessionStartTime")) {
                    di.setSessionStartTime(getString("SessionStartTime", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationRegistrationTime")) {
                    di.setGraduationRegistrationTime(getString("GraduationRegistrationTime", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsAttending")) {
                    di.setIsAttending(getString("IsAttending", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "NoOfGuests")) {
                    di.setNoOfGuests(getString("NoOfGuests", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "PrefixId")) {
                    di.setPrefixId(getString("PrefixId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Title")) {
                    di.setTitle(getString("Title", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "FirstName")) {
                    di.setFirstName(getString("FirstName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Surname")) {
                    di.setSurname(getString("Surname", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadedIDProof")) {
                    di.setUploadedIDProof(getString("UploadedIDProof", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadIDProofDocumentOriginalName")) {
                    di.setUploadIDProofDocumentOriginalName(getString("UploadIDProofDocumentOriginalName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadIDProofDocumentCurrentName")) {
                    di.setUploadIDProofDocumentCurrentName(getString("UploadIDProofDocumentCurrentName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadIDProofFilePath")) {
                    di.setUploadIDProofFilePath(getString("UploadIDProofFilePath", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadedProofOfPayment")) {
                    di.setUploadedProofOfPayment(getString("UploadedProofOfPayment", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadProofOfPaymentDocumentOriginalName")) {
                    di.setUploadProofOfPaymentDocumentOriginalName(getString("UploadProofOfPaymentDocumentOriginalName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadProofOfPaymentDocumentCurrentName")) {
                    di.setUploadProofOfPaymentDocumentCurrentName(getString("UploadProofOfPaymentDocumentCurrentName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadProofOfPaymentFilePath")) {
                    di.setUploadProofOfPaymentFilePath(getString("UploadProofOfPaymentFilePath", m_jsonObjectEvents));
                }
                // The account clearance and QA verification flags, with their by and on fields,
                // are stored as text exactly as received.
                if (isContainsKey(m_jsonObjectEvents, "IsAccountClearanceVerified")) {
                    di.setIsAccountClearanceVerified(getString("IsAccountClearanceVerified", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsAccountClearanceVerifiedBy")) {
                    di.setIsAccountClearanceVerifiedBy(getString("IsAccountClearanceVerifiedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsAccountClearanceVerifiedOn")) {
                    di.setIsAccountClearanceVerifiedOn(getString("IsAccountClearanceVerifiedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsQAVerified")) {
                    di.setIsQAVerified(getString("IsQAVerified", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsQAVerifiedBy")) {
                    di.setIsQAVerifiedBy(getString("IsQAVerifiedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsQAVerifiedOn")) {
                    di.setIsQAVerifiedOn(getString("IsQAVerifiedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationRefNo")) {
                    di.setGraduationRefNo(getString("GraduationRefNo", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsAcknowledged")) {
                    di.setIsAcknowledged(getString("IsAcknowledged", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsAttended")) {
                    di.setIsAttended(getString("IsAttended", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsRSVPUploadDocuments")) {
                    di.setIsRSVPUploadDocuments(getString("IsRSVPUploadDocuments", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationLetterName")) {
                    di.setGraduationLetterName(getString("GraduationLetterName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationLetterPath")) {
                    di.setGraduationLetterPath(getString("GraduationLetterPath", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsRSVPProofofPayment")) {
                    di.setIsRSVPProofofPayment(getString("IsRSVPProofofPayment", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduvationDtValidation")) {
                    // The server key is spelled GraduvationDtValidation while the setter is
                    // setGraduationDtValidation; renaming either side breaks the mapping, and the
                    // cut-off key below has the same spelling.
                    di.setGraduationDtValidation(getString("GraduvationDtValidation", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduvationCutOffDtValidation")) {
                    di.setGraduationCutOffDtValidation(getString("GraduvationCutOffDtValidation", m_jsonObjectEvents));
                }
                // Keeps only the highest id seen so far. With ids "5", "9", "7" in order: 5 goes
                // in as the first entry, 9 beats 5 so the list is cleared and refilled with 9, and
                // 7 loses, leaving one model with id 9. On a tie the earlier record stays, because
                // the test is strictly greater.
                if (list.size() > 0) {
                    // Ids are strings, so both go through NumberUtil.convertToint with 0 as the
                    // second argument before comparing; a string comparison would rank "9" above
                    // "10".
                    int storeddiId = NumberUtil.convertToint(list.get(0).getStudentGraduationId(), 0);
                    int diId = NumberUtil.convertToint(di.getStudentGraduationId(), 0);
                    if (diId > storeddiId) {
                        // Clearing before adding keeps the list at no more than one model.
                        list.clear();
                        list.add(di);
                    }
                } else {
                    list.add(di);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchDocumentDDL*/
    public static ArrayList<DocumentTypeDDL> fetchDocumentDDL(String Events) {
        // Reads DocumentList into DocumentTypeDDL objects; fetchReregDocumentsDetails reads the
        // same four UploadDocument fields from a different array key into another model.
        ArrayList<DocumentTypeDDL> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("DocumentList");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                DocumentTypeDDL di = new DocumentTypeDDL();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "UploadDocumentTypeId")) {
                    di.setUploadDocumentTypeId(getString("UploadDocumentTypeId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadDocumentTypeCode")) {
                    di.setUploadDocumentTypeCode(getString("UploadDocumentTypeCode", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadDocumentType")) {
                    di.setUploadDocumentType(getString("UploadDocumentType", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadDocumentFolder")) {
                    di.setUploadDocumentFolder(getString("UploadDocumentFolder", m_jsonObjectEvents));
                }

                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchBasicInfoDetails*/
    public static ArrayList<BasicInformationDetailsModel> fetchBasicInfoDetails(String Events) {
        // Reads BasicInformationDetails into BasicInformationDetailsModel objects; the
        // GraudationVenue key keeps the server's spelling and feeds setGraudationVenue.
        ArrayList<BasicInformationDetailsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("BasicInformationDetails");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                BasicInformationDetailsModel di = new BasicInformationDetailsModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "Column1")) {
                    di.setColumn1(getString("Column1", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "StudentName")) {
                    di.setStudentName(getString("StudentName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationDescription")) {
                    di.setGraduationDescription(getString("GraduationDescription", m_jsonObjectEvents));
                }
                // Unlike the other graduation parsers, GraduationDate here is copied as received,
                // without getServerDate.
                if (isContainsKey(m_jsonObjectEvents, "GraduationDate")) {
                    di.setGraduationDate(getString("GraduationDate", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationTime")) {
                    di.setGraduationTime(getString("GraduationTime", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationRegistrationStartTime")) {
                    di.setGraduationRegistrationStartTime(getString("GraduationRegistrationStartTime", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraudationVenue")) {
                    di.setGraudationVenue(getString("GraudationVenue", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GuestAdmission")) {
                    di.setGuestAdmission(getString("GuestAdmission", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RSVPLink")) {
                    di.setRSVPLink(getString("RSVPLink", m_jsonObjectEvents));
                }

                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchSelectedSeatsInfoDetails*/
    public static ArrayList<SelectedSeatsInfoModel> fetchSelectedSeatsInfoDetails(String Events) {
        // Reads SelectedSeatsInfo into SelectedSeatsInfoModel objects; fetchSeatsAllocationDetails
        // reads the same nine keys from the seatsallocation array into SeatsAllocationModel.
        ArrayList<SelectedSeatsInfoModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("SelectedSeatsInfo");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                SelectedSeatsInfoModel di = new SelectedSeatsInfoModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "VenueSeatListId")) {
                    di.setVenueSeatListId(getString("VenueSeatListId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationDateId")) {
                    di.setGraduationDateId(getString("GraduationDateId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RowName")) {
                    di.setRowName(getString("RowName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "SeatNumber")) {
                    di.setSeatNumber(getString("SeatNumber", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsAssignedtoStudent")) {
                    di.setIsAssignedtoStudent(getString("IsAssignedtoStudent", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RegistrationNumber")) {
                    di.setRegistrationNumber(getString("RegistrationNumber", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "SelectedBy")) {
                    di.setSelectedBy(getString("SelectedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "SelectedOn")) {
                    di.setSelectedOn(getString("SelectedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsActive")) {
                    di.setIsActive(getString("IsActive", m_jsonObjectEvents));
                }

                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchVenueWiseSeatsDetails*/
    public static ArrayList<VenueWiseSeatsModel> fetchVenueWiseSeatsDetails(String Events) {
        // Reads the Venuwiseseats array, spelled as the server sends it, into VenueWiseSeatsModel
        // objects, one per seat row.
        ArrayList<VenueWiseSeatsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("Venuwiseseats");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                VenueWiseSeatsModel di = new VenueWiseSeatsModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "VenueSeatId")) {
                    di.setVenueSeatId(getString("VenueSeatId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "VenueId")) {
                    di.setVenueId(getString("VenueId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RowName")) {
                    di.setRowName(getString("RowName", m_jsonObjectEvents));
                }
                // The NoofSeats key feeds setNoOfSeats and stays a string, so a count of 12
                // arrives as "12".
                if (isContainsKey(m_jsonObjectEvents, "NoofSeats")) {
                    di.setNoOfSeats(getString("NoofSeats", m_jsonObjectEvents));
                }

                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchSeatsAllocationDetails*/
    public static ArrayList<SeatsAllocationModel> fetchSeatsAllocationDetails(String Events) {
        // Reads seatsallocation, all lower case, into SeatsAllocationModel objects in array order.
        ArrayList<SeatsAllocationModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("seatsallocation");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                SeatsAllocationModel di = new SeatsAllocationModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "VenueSeatListId")) {
                    di.setVenueSeatListId(getString("VenueSeatListId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "GraduationDateId")) {
                    di.setGraduationDateId(getString("GraduationDateId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RowName")) {
                    di.setRowName(getString("RowName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "SeatNumber")) {
                    di.setSeatNumber(getString("SeatNumber", m_jsonObjectEvents));
                }
                // IsAssignedtoStudent and IsActive stay text, so a caller checking assignment
                // compares strings.
                if (isContainsKey(m_jsonObjectEvents, "IsAssignedtoStudent")) {
                    di.setIsAssignedtoStudent(getString("IsAssignedtoStudent", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "RegistrationNumber")) {
                    di.setRegistrationNumber(getString("RegistrationNumber", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "SelectedBy")) {
                    di.setSelectedBy(getString("SelectedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "SelectedOn")) {
                    di.setSelectedOn(getString("SelectedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsActive")) {
                    di.setIsActive(getString("IsActive", m_jsonObjectEvents));
                }

                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchStudentInfoDetails*/
    public static ArrayList<ExamAuthStudentsInfoModel> fetchStudentInfoDetails(String Events) {
        // Reads StudentDetails into ExamAuthStudentsInfoModel objects, one per element;
        // registration id and number, year, cell number and its update flag get an extra trim
        // after getString.
        ArrayList<ExamAuthStudentsInfoModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = null;
            // The array is looked up only if the key exists, so a payload without StudentDetails
            // leaves the array null and skips parsing.
            if (isContainsKey(m_jsonObjectMain, "StudentDetails")) {
                m_jsonArray = m_jsonObjectMain.optJSONArray("StudentDetails");
            }
            // The null check also covers a key whose value is not an array, so both cases return
            // an empty list without throwing.
            if (m_jsonArray != null) {
                for (int i = 0; i < m_jsonArray.length(); i++) {
                    ExamAuthStudentsInfoModel di = new ExamAuthStudentsInfoModel();

                    JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                    if (isContainsKey(m_jsonObjectEvents, "RegistrationID")) {
                        di.setRegistrationID(getString("RegistrationID", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "RegistrationNumber")) {
                        di.setRegistrationNumber(getString("RegistrationNumber", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "Intake")) {
                        di.setIntake(getString("Intake", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "IntakeProgrammeId")) {
                        di.setIntakeProgrammeId(getString("IntakeProgrammeId", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "ProgrammeId")) {
                        di.setProgrammeId(getString("ProgrammeId", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "YearofProgramme")) {
                        di.setYearOfProgramme(getString("YearofProgramme", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "CellNumber")) {
                        di.setCellNumber(getString("CellNumber", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "IsCellNumberUpdated")) {
                        di.setIsCellNumberUpdated(getString("IsCellNumberUpdated", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "ExamCentreId")) {
                        di.setExamCentreId(getString("ExamCentreId", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "IsAuthorised")) {
                        di.setIsAuthorised(getString("IsAuthorised", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "CreatedBy")) {
                        di.setCreatedBy(getString("CreatedBy", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "CreatedOn")) {
                        di.setCreatedOn(getString("CreatedOn", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "UpdatedBy")) {
                        di.setUpdatedBy(getString("UpdatedBy", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "UpdatedOn")) {
                        di.setUpdatedOn(getString("UpdatedOn", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "Program")) {
                        di.setProgram(getString("Program", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "Email")) {
                        di.setEmail(getString("Email", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "ExamVenueCountryCode")) {
                        di.setExamVenueCountryCode(getString("ExamVenueCountryCode", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "ExamVenueCountry")) {
                        di.setExamVenueCountry(getString("ExamVenueCountry", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "ExamAuthConsultantId")) {
                        di.setExamAuthConsultantId(getString("ExamAuthConsultantId", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "IdNumber")) {
                        di.setIdNumber(getString("IdNumber", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "Surname")) {
                        di.setSurname(getString("Surname", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "FirstName")) {
                        di.setFirstName(getString("FirstName", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "Dateofbirth")) {
                        // The Dateofbirth key is stored through setDob, and no date normalization
                        // is applied.
                        di.setDob(getString("Dateofbirth", m_jsonObjectEvents));
                    }
                    list.add(di);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchOTPTypesDetails*/
    public static ArrayList<OTPTypesModel> fetchOTPTypesDetails(String Events) {
        // Reads OtpTypes into OTPTypesModel objects; the OTPEventId and OTPEventCode are trimmed.
        ArrayList<OTPTypesModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("OtpTypes");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                OTPTypesModel di = new OTPTypesModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "OTPEventId")) {
                    di.setOtpEventId(getString("OTPEventId", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "OTPEventCode")) {
                    di.setOtpEventCode(getString("OTPEventCode", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "OTPEvent")) {
                    di.setOtpEvent(getString("OTPEvent", m_jsonObjectEvents));
                }
                // OTPValidityInMinutes stays a string, so a JSON 5 arrives as "5" and callers
                // convert it before using it as a duration.
                if (isContainsKey(m_jsonObjectEvents, "OTPValidityInMinutes")) {
                    di.setOtpValidityInMinutes(getString("OTPValidityInMinutes", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsActive")) {
                    di.setIsActive(getString("IsActive", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchDocumentTypesDetails*/
    public static ArrayList<ExamAuthDocumentTypesModel> fetchDocumentTypesDetails(String Events) {
        // Reads DocumentsDetails into ExamAuthDocumentTypesModel objects, trimming the type id and
        // code.
        ArrayList<ExamAuthDocumentTypesModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("DocumentsDetails");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                ExamAuthDocumentTypesModel di = new ExamAuthDocumentTypesModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "DocumentTypeId")) {
                    di.setDocumentTypeId(getString("DocumentTypeId", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "DocumentCode")) {
                    di.setDocumentCode(getString("DocumentCode", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "DocumentName")) {
                    di.setDocumentName(getString("DocumentName", m_jsonObjectEvents));
                }
                // IsMandatory and IsActive stay text, in whatever form the server sent.
                if (isContainsKey(m_jsonObjectEvents, "IsMandatory")) {
                    di.setIsMandatory(getString("IsMandatory", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsActive")) {
                    di.setIsActive(getString("IsActive", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedBy")) {
                    di.setCreatedBy(getString("CreatedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedOn")) {
                    di.setCreatedOn(getString("CreatedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedBy")) {
                    di.setUpdatedBy(getString("UpdatedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedOn")) {
                    di.setUpdatedOn(getString("UpdatedOn", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchAuthTypes*/
    public static ArrayList<AuthorisationTypesModel> fetchAuthTypes(String Events) {
        // Reads AuthorisationTypes into AuthorisationTypesModel objects, trimming the id, code and
        // name and copying the audit fields as text.
        ArrayList<AuthorisationTypesModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("AuthorisationTypes");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                AuthorisationTypesModel di = new AuthorisationTypesModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "AuthorisationTypeId")) {
                    di.setAuthorisationTypeId(getString("AuthorisationTypeId", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "AuthorisationTypeCode")) {
                    di.setAuthorisationTypeCode(getString("AuthorisationTypeCode", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "AuthorisationTypeName")) {
                    di.setAuthorisationTypeName(getString("AuthorisationTypeName", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedBy")) {
                    di.setCreatedBy(getString("CreatedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedOn")) {
                    di.setCreatedOn(getString("CreatedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedBy")) {
                    di.setUpdatedBy(getString("UpdatedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedOn")) {
                    di.setUpdatedOn(getString("UpdatedOn", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchSuspectTypes*/
    public static ArrayList<SuspectTypesModel> fetchSuspectTypes(String Events) {
        // Reads SuspectTypes into SuspectTypesModel objects with the same id, code, name and
        // audit-field layout as fetchAuthTypes.
        ArrayList<SuspectTypesModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("SuspectTypes");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                SuspectTypesModel di = new SuspectTypesModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "SuspectTypeId")) {
                    di.setSuspectTypeId(getString("SuspectTypeId", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "SuspectTypeCode")) {
                    di.setSuspectTypeCode(getString("SuspectTypeCode", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "SuspectTypeName")) {
                    di.setSuspectTypeName(getString("SuspectTypeName", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedBy")) {
                    di.setCreatedBy(getString("CreatedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedOn")) {
                    di.setCreatedOn(getString("CreatedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedBy")) {
                    di.setUpdatedBy(getString("UpdatedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedOn")) {
                    di.setUpdatedOn(getString("UpdatedOn", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchAuthDetails*/
    public static ArrayList<ExamAuthStudentFinalAuthModel> fetchAuthDetails(String Events) {
        // Reads AuthorisationDetails into ExamAuthStudentFinalAuthModel objects. Several keys land
        // on differently named setters: AuthorisationRequestId feeds setInfoAuthID and
        // RegistrationNumber feeds setStudentNumber.
        ArrayList<ExamAuthStudentFinalAuthModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("AuthorisationDetails");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                ExamAuthStudentFinalAuthModel di = new ExamAuthStudentFinalAuthModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "AuthorisationRequestId")) {
                    di.setInfoAuthID(getString("AuthorisationRequestId", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "RegistrationNumber")) {
                    di.setStudentNumber(getString("RegistrationNumber", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "IsAuthorised")) {
                    di.setIsAuthorised(getString("IsAuthorised", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "AuthorizedBy")) {
                    di.setAuthorizedBy(getString("AuthorizedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "AuthorizedOn")) {
                    di.setAuthorizedOn(getString("AuthorizedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Comments")) {
                    di.setComments(getString("Comments", m_jsonObjectEvents));
                }
                // RejectedDocumentIds is stored as text; if the server sends a JSON array,
                // getString stores its JSON form, such as [3,7], and the caller has to split it.
                if (isContainsKey(m_jsonObjectEvents, "RejectedDocumentIds")) {
                    di.setRejectedDocuments(getString("RejectedDocumentIds", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedBy")) {
                    di.setCreatedBy(getString("CreatedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedOn")) {
                    di.setCreatedOn(getString("CreatedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedBy")) {
                    di.setUpdatedBy(getString("UpdatedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedOn")) {
                    di.setUpdatedOn(getString("UpdatedOn", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchStudentDocumentsDetails*/
    public static ArrayList<ExamAuthStudentDocumentsModel> fetchStudentDocumentsDetails(String Events) {
        // Reads Uploadeddocuments into ExamAuthStudentDocumentsModel objects; DocumentID feeds
        // setStudentDocumentID and RegistrationNumber feeds setStudentNumber.
        ArrayList<ExamAuthStudentDocumentsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("Uploadeddocuments");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                ExamAuthStudentDocumentsModel di = new ExamAuthStudentDocumentsModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "DocumentID")) {
                    di.setStudentDocumentID(getString("DocumentID", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "RegistrationNumber")) {
                    di.setStudentNumber(getString("RegistrationNumber", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "DocumentTypeID")) {
                    di.setDocumentTypeID(getString("DocumentTypeID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "DocumentName")) {
                    di.setDocumentName(getString("DocumentName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "DocumentOriginalName")) {
                    di.setDocumentOriginalName(getString("DocumentOriginalName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "DocumentFilePath")) {
                    di.setServerFilePath(getString("DocumentFilePath", m_jsonObjectEvents));
                }
                // FileUrl and DocumentFilePath both write the server file path; FileUrl is read
                // second, so when both keys are present the FileUrl value wins.
                if (isContainsKey(m_jsonObjectEvents, "FileUrl")) {
                    di.setServerFilePath(getString("FileUrl", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "DocumentContentType")) {
                    di.setDocumentContentType(getString("DocumentContentType", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Token")) {
                    di.setToken(getString("Token", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsApproved")) {
                    di.setIsApproved(getString("IsApproved", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedBy")) {
                    di.setCreatedBy(getString("CreatedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedOn")) {
                    di.setCreatedOn(getString("CreatedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedBy")) {
                    di.setUpdatedBy(getString("UpdatedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedOn")) {
                    di.setUpdatedOn(getString("UpdatedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Comments")) {
                    di.setComments(getString("Comments", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchUploadedDocumentsDetails*/
    public static ArrayList<UploadedDocumentsModel> fetchUploadedDocumentsDetails(String Events) {
        // Reads uploaded exam-authorisation documents into UploadedDocumentsModel objects from
        // whichever of two array keys the payload uses.
        ArrayList<UploadedDocumentsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            // Prefers ExamAuthUploadeddocuments and falls back to the all-lower-case
            // examauthuploaddocs; since key lookup is case-sensitive, these are two distinct keys.
            String arrayKey = "ExamAuthUploadeddocuments";
            if (!isContainsKey(m_jsonObjectMain, "ExamAuthUploadeddocuments")) {
                arrayKey = "examauthuploaddocs";
            }

            // If neither key exists the loop is skipped and an empty list returns without an
            // exception; a key whose value is not an array still takes the NullPointerException
            // route into the catch.
            if (isContainsKey(m_jsonObjectMain, arrayKey)) {
                JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray(arrayKey);
                for (int i = 0; i < m_jsonArray.length(); i++) {
                    UploadedDocumentsModel di = new UploadedDocumentsModel();

                    JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                    if (isContainsKey(m_jsonObjectEvents, "ExamAuthDocumentID")) {
                        di.setDocumentId(getString("ExamAuthDocumentID", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "ExamAuthInfoID")) {
                        di.setAuthorisationInfoId(getString("ExamAuthInfoID", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "RegistrationNumber")) {
                        di.setRegistrationNumber(getString("RegistrationNumber", m_jsonObjectEvents));
                    }
                    // AuthorisationRequestId feeds setStudentRegistrationId, and ExamAuthInfoID
                    // above feeds setAuthorisationInfoId; key and setter names differ.
                    if (isContainsKey(m_jsonObjectEvents, "AuthorisationRequestId")) {
                        di.setStudentRegistrationId(getString("AuthorisationRequestId", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "SuspectTypeId")) {
                        di.setSuspectTypeId(getString("SuspectTypeId", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "DocumentName")) {
                        di.setDocumentName(getString("DocumentName", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "DocumentOriginalName")) {
                        di.setDocumentOriginalName(getString("DocumentOriginalName", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "DocumentFilePath")) {
                        di.setDocumentFilePath(getString("DocumentFilePath", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "DocumentContentType")) {
                        di.setDocumentContentType(getString("DocumentContentType", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "SaveInSharedLocation")) {
                        di.setSaveInSharedLocation(getString("SaveInSharedLocation", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "Token")) {
                        di.setToken(getString("Token", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "StudentDevicePlatform")) {
                        di.setStudentDevicePlatform(getString("StudentDevicePlatform", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "StudentDeviceId")) {
                        di.setStudentDeviceId(getString("StudentDeviceId", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "ComparedDocumentID")) {
                        di.setComparedDocumentId(getString("ComparedDocumentID", m_jsonObjectEvents));
                    }
                    // The Comments key feeds the singular setComment.
                    if (isContainsKey(m_jsonObjectEvents, "Comments")) {
                        di.setComment(getString("Comments", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "IsApproved")) {
                        di.setIsApproved(getString("IsApproved", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "CreatedBy")) {
                        di.setCreatedBy(getString("CreatedBy", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "CreatedOn")) {
                        di.setCreatedOn(getString("CreatedOn", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "UpdatedBy")) {
                        di.setUpdatedBy(getString("UpdatedBy", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "UpdatedOn")) {
                        di.setUpdatedOn(getString("UpdatedOn", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "AuthorisationTypeId")) {
                        di.setAuthorisationTypeId(getString("AuthorisationTypeId", m_jsonObjectEvents));
                    }
                    list.add(di);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchCountryCodeDetails*/
    public static ArrayList<CountryCodeDetailsModel> fetchCountryCodeDetails(String Events) {
        // Reads "CountryCodeDetails". fetchCountriesCodeDetails reads the same fields from
        // "Countries".
        ArrayList<CountryCodeDetailsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("CountryCodeDetails");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                CountryCodeDetailsModel di = new CountryCodeDetailsModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "CountryId")) {
                    di.setCountryId(getString("CountryId", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "CountryCodeISO2")) {
                    di.setCountryCodeISO2(getString("CountryCodeISO2", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "CountryCodeISO3")) {
                    di.setCountryCodeISO3(getString("CountryCodeISO3", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "CountryName")) {
                    di.setCountryName(getString("CountryName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "STDCode")) {
                    di.setSTDCode(getString("STDCode", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchCountriesCodeDetails*/
    public static ArrayList<CountryCodeDetailsModel> fetchCountriesCodeDetails(String Events) {
        // Uses the same model and fields as fetchCountryCodeDetails; it is unrelated to
        // fetchCountriesDetails, which reads the Countrys key into CountriesModel.
        ArrayList<CountryCodeDetailsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("Countries");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                CountryCodeDetailsModel di = new CountryCodeDetailsModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "CountryId")) {
                    di.setCountryId(getString("CountryId", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "CountryCodeISO2")) {
                    di.setCountryCodeISO2(getString("CountryCodeISO2", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "CountryCodeISO3")) {
                    di.setCountryCodeISO3(getString("CountryCodeISO3", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "CountryName")) {
                    di.setCountryName(getString("CountryName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "STDCode")) {
                    di.setSTDCode(getString("STDCode", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchExamModuleInfo*/
    public static ArrayList<ExamModuleInfoModel> fetchExamModuleInfo(String Events) {
        // Reads ExaminationDetails into ExamModuleInfoModel objects, renaming several keys on the
        // way: ProgramId and Program become programme id and name, ExamTypeID the examination type
        // id, ExamDate, StartTime and EndTime the examination date and times, and Cell the cell
        // number.
        ArrayList<ExamModuleInfoModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("ExaminationDetails");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                ExamModuleInfoModel di = new ExamModuleInfoModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "ExamScheduleId")) {
                    di.setExamScheduleId(getString("ExamScheduleId", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "RegistrationNumber")) {
                    di.setRegistrationNumber(getString("RegistrationNumber", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "AssessmentIntake")) {
                    di.setAssessmentIntake(getString("AssessmentIntake", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "ProgramId")) {
                    di.setProgrammeId(getString("ProgramId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Program")) {
                    di.setProgrammeName(getString("Program", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ModuleID")) {
                    di.setModuleId(getString("ModuleID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ModuleName")) {
                    di.setModuleName(getString("ModuleName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ExamTypeID")) {
                    di.setExaminationTypeId(getString("ExamTypeID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ExamDate")) {
                    // ExamDate is normalized by getServerDate, the same T and slash rewrite used
                    // for graduation dates.
                    di.setExaminationDate(getServerDate(getString("ExamDate", m_jsonObjectEvents)));
                }
                if (isContainsKey(m_jsonObjectEvents, "StartTime")) {
                    // getServerTime replaces each lower-case h with a colon, so "09h30" is stored
                    // as "09:30"; a value already written with a colon passes through unchanged.
                    di.setExaminationStartTime(getServerTime(getString("StartTime", m_jsonObjectEvents)));
                }
                if (isContainsKey(m_jsonObjectEvents, "EndTime")) {
                    di.setExaminationEndTime(getServerTime(getString("EndTime", m_jsonObjectEvents)));
                }
                // ExDate is copied raw beside the normalized ExamDate, so both forms reach the
                // model.
                if (isContainsKey(m_jsonObjectEvents, "ExDate")) {
                    di.setExDate(getString("ExDate", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Cell")) {
                    di.setCellNumber(getString("Cell", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Email")) {
                    di.setEmail(getString("Email", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsAuthorised")) {
                    di.setIsAuthorised(getString("IsAuthorised", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "MoodleIntake")) {
                    di.setMoodleIntake(getString("MoodleIntake", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchExamAuthUploadedDocumentsDetails*/
    public static ArrayList<TranExamAuthUploadedDocumentsModel> fetchExamAuthUploadedDocumentsDetails(String Events) {
        // Same key fallback and field mapping as fetchUploadedDocumentsDetails, but each element
        // fills a TranExamAuthUploadedDocumentsModel; a field added to one of the two methods is
        // not picked up by the other.
        ArrayList<TranExamAuthUploadedDocumentsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            String arrayKey = "ExamAuthUploadeddocuments";
            if (!isContainsKey(m_jsonObjectMain, "ExamAuthUploadeddocuments")) {
                arrayKey = "examauthuploaddocs";
            }
            if (isContainsKey(m_jsonObjectMain, arrayKey)) {
                JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray(arrayKey);
                for (int i = 0; i < m_jsonArray.length(); i++) {
                    TranExamAuthUploadedDocumentsModel di = new TranExamAuthUploadedDocumentsModel();

                    JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                    if (isContainsKey(m_jsonObjectEvents, "ExamAuthDocumentID")) {
                        di.setDocumentId(getString("ExamAuthDocumentID", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "ExamAuthInfoID")) {
                        di.setAuthorisationInfoId(getString("ExamAuthInfoID", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "RegistrationNumber")) {
                        di.setRegistrationNumber(getString("RegistrationNumber", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "AuthorisationRequestId")) {
                        di.setStudentRegistrationId(getString("AuthorisationRequestId", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "SuspectTypeId")) {
                        di.setSuspectTypeId(getString("SuspectTypeId", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "DocumentName")) {
                        di.setDocumentName(getString("DocumentName", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "DocumentOriginalName")) {
                        di.setDocumentOriginalName(getString("DocumentOriginalName", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "DocumentFilePath")) {
                        di.setDocumentFilePath(getString("DocumentFilePath", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "DocumentContentType")) {
                        di.setDocumentContentType(getString("DocumentContentType", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "SaveInSharedLocation")) {
                        di.setSaveInSharedLocation(getString("SaveInSharedLocation", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "Token")) {
                        di.setToken(getString("Token", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "StudentDevicePlatform")) {
                        di.setStudentDevicePlatform(getString("StudentDevicePlatform", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "StudentDeviceId")) {
                        di.setStudentDeviceId(getString("StudentDeviceId", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "ComparedDocumentID")) {
                        di.setComparedDocumentId(getString("ComparedDocumentID", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "Comments")) {
                        di.setComment(getString("Comments", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "IsApproved")) {
                        di.setIsApproved(getString("IsApproved", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "CreatedBy")) {
                        di.setCreatedBy(getString("CreatedBy", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "CreatedOn")) {
                        di.setCreatedOn(getString("CreatedOn", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "UpdatedBy")) {
                        di.setUpdatedBy(getString("UpdatedBy", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "UpdatedOn")) {
                        di.setUpdatedOn(getString("UpdatedOn", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "AuthorisationTypeId")) {
                        di.setAuthorisationTypeId(getString("AuthorisationTypeId", m_jsonObjectEvents));
                    }
                    list.add(di);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchExamAuthModuleDetails*/
    public static ArrayList<TranExamAuthStudentInfoModel> fetchExamAuthModuleDetails(String Events) {
        // Reads ExamAuthModuleDetails into TranExamAuthStudentInfoModel objects, one per module;
        // ExaminationDate is normalized with getServerDate.
        ArrayList<TranExamAuthStudentInfoModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("ExamAuthModuleDetails");
            for (int i = 0; i < m_jsonArray.length(); i++) {
                TranExamAuthStudentInfoModel di = new TranExamAuthStudentInfoModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "ExamAuthInfoID")) {
                    di.setAuthorisationInfoId(getString("ExamAuthInfoID", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "RegistrationNumber")) {
                    di.setRegistrationNumber(getString("RegistrationNumber", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "AssessmentIntake")) {
                    di.setAssessmentIntake(getString("AssessmentIntake", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "ProgramId")) {
                    di.setProgrammeId(getString("ProgramId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ProgrammeName")) {
                    di.setProgrammeName(getString("ProgrammeName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ModuleID")) {
                    di.setModuleId(getString("ModuleID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ModuleName")) {
                    di.setModuleName(getString("ModuleName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ExaminationTypeID")) {
                    di.setExaminationTypeId(getString("ExaminationTypeID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ExaminationDate")) {
                    di.setExaminationDate(getServerDate(getString("ExaminationDate", m_jsonObjectEvents)));
                }
                // The start and end times are copied as received, unlike fetchExamModuleInfo,
                // which passes its times through getServerTime.
                if (isContainsKey(m_jsonObjectEvents, "ExaminationStartTime")) {
                    di.setExaminationStartTime(getString("ExaminationStartTime", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ExaminationEndTime")) {
                    di.setExaminationEndTime(getString("ExaminationEndTime", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ExDate")) {
                    di.setExDate(getString("ExDate", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ExamScheduleId")) {
                    di.setExamScheduleId(getString("ExamScheduleId", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CellNumber")) {
                    di.setCellNumber(getString("CellNumber", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Email")) {
                    di.setEmail(getString("Email", m_jsonObjectEvents));
                }
                // IsAuthorised feeds setAuthorisationStatus here, while fetchExamModuleInfo stores
                // the same key through setIsAuthorised.
                if (isContainsKey(m_jsonObjectEvents, "IsAuthorised")) {
                    di.setAuthorisationStatus(getString("IsAuthorised", m_jsonObjectEvents));
                }
                // Lattittude and Longittude keep the server's spelling in both the key and the
                // setter.
                if (isContainsKey(m_jsonObjectEvents, "Lattittude")) {
                    di.setLattittude(getString("Lattittude", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Longittude")) {
                    di.setLongittude(getString("Longittude", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedOn")) {
                    di.setCreatedOn(getString("CreatedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedOn")) {
                    di.setUpdatedOn(getString("UpdatedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "MoodleIntake")) {
                    di.setMoodleIntake(getString("MoodleIntake", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchRandomQuestions*/
    public static ArrayList<RandomQuestionsModel> fetchRandomQuestions(String Events) {
        // Reads random questions into RandomQuestionsModel objects, one per element, trimming id,
        // question and type.
        ArrayList<RandomQuestionsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            // Tries RandomQuestions first and then randomquestions; if neither key is present the
            // list is returned empty without an exception.
            String arrayKey = "RandomQuestions";
            if (!isContainsKey(m_jsonObjectMain, "RandomQuestions")) {
                arrayKey = "randomquestions";
            }
            if (isContainsKey(m_jsonObjectMain, arrayKey)) {
                JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray(arrayKey);
                for (int i = 0; i < m_jsonArray.length(); i++) {
                    RandomQuestionsModel di = new RandomQuestionsModel();

                    JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                    if (isContainsKey(m_jsonObjectEvents, "RandomQusetionID")) {
                        di.setRandomQusetionID(getString("RandomQusetionID", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "Question")) {
                        di.setQuestion(getString("Question", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "QuestionType")) {
                        di.setQuestionType(getString("QuestionType", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "IsActive")) {
                        di.setIsActive(getString("IsActive", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "LastUpdateTime")) {
                        di.setLastUpdateTime(getString("LastUpdateTime", m_jsonObjectEvents));
                    }
                    if (isContainsKey(m_jsonObjectEvents, "Status")) {
                        // Status is the one field read as a number: getInteger accepts a JSON
                        // number or numeric text such as "2" and throws JSONException otherwise.
                        // That exception is caught below and ends the whole parse, keeping only
                        // the questions already added.
                        di.setRecordStatus(getInteger("Status", m_jsonObjectEvents));
                    }
                    list.add(di);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchMemberChat*/
    public static ArrayList<ChatDetailsModel> fetchMemberChat(String Events) {
        // Reads StudentChatCollection into ChatDetailsModel objects and derives three fields the
        // server does not send directly: student id, staff user id and a local message id.
        ArrayList<ChatDetailsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("StudentChatCollection");

            for (int i = 0; i < m_jsonArray.length(); i++) {
                ChatDetailsModel di = new ChatDetailsModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "ChatMessageID")) {
                    di.setChatMessageId(getString("ChatMessageID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "FromUserID")) {
                    di.setFromUserId(getString("FromUserID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ToUserID")) {
                    di.setToUserId(getString("ToUserID", m_jsonObjectEvents));
                }
                // FromUserType is stored as the message source; the direction test further down
                // depends on it.
                if (isContainsKey(m_jsonObjectEvents, "FromUserType")) {
                    di.setMessaeSourceFrom(getString("FromUserType", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "MISUserID")) {
                    di.setMisUserId(getString("MISUserID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "StudentID")) {
                    di.setStudentId(getString("StudentID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ExaminationScheduleID")) {
                    di.setExaminationScheduleID(getString("ExaminationScheduleID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "MessageContentType")) {
                    di.setMessageContentType(getString("MessageContentType", m_jsonObjectEvents));
                }
                // ReportTypeID is stored through setReportType.
                if (isContainsKey(m_jsonObjectEvents, "ReportTypeID")) {
                    di.setReportType(getString("ReportTypeID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Message")) {
                    di.setMessage(getString("Message", m_jsonObjectEvents));
                }
                // The key FileOrginalName is read exactly as spelled and stored through
                // setFileOriginalName.
                if (isContainsKey(m_jsonObjectEvents, "FileOrginalName")) {
                    di.setFileOriginalName(getString("FileOrginalName", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "FileUrl")) {
                    di.setServerFileUrl(getString("FileUrl", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "FileType")) {
                    di.setFileType(getString("FileType", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "FromUserDevicePlatForm")) {
                    di.setFromUserDevicePlatForm(getString("FromUserDevicePlatForm", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsMessageDeleteFromUser")) {
                    di.setIsMessageDeleteFromUser(getString("IsMessageDeleteFromUser", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "FromUserDeleteMessageOn")) {
                    di.setFromUserDeleteMessageOn(getString("FromUserDeleteMessageOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ToUserDevicePlatForm")) {
                    di.setToUserDevicePlatForm(getString("ToUserDevicePlatForm", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ToUserMessageStatus")) {
                    di.setToUserMessageStatus(getString("ToUserMessageStatus", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsMessageDeleteToUser")) {
                    di.setIsMessageDeleteToUser(getString("IsMessageDeleteToUser", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ToUserDeleteMessageOn")) {
                    di.setToUserDeleteMessageOn(getString("ToUserDeleteMessageOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Token")) {
                    di.setToken(getString("Token", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "SubToken")) {
                    di.setSubToken(getString("SubToken", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ChatGroupID")) {
                    di.setChatGroupId(getString("ChatGroupID", m_jsonObjectEvents));
                }
                // getRecordStatus maps IsActive inverted to a number: "Y" gives 0, "N" gives 1,
                // and anything else, including a JSON null, gives 0.
                if (isContainsKey(m_jsonObjectEvents, "IsActive")) {
                    di.setRecordStatus(getRecordStatus("IsActive", m_jsonObjectEvents));
                } else {
                    // Without IsActive the status is set to 0, the same value as a "Y" record.
                    di.setRecordStatus(0);
                }
                if (isContainsKey(m_jsonObjectEvents, "LastUpdatedTime")) {
                    di.setLastUpdatedTime(getString("LastUpdatedTime", m_jsonObjectEvents));
                } else {
                    // A missing LastUpdatedTime is stored as an empty string rather than left
                    // unset, so the field is always assigned.
                    di.setLastUpdatedTime("");
                }
                // CreatedOn and UpdatedOn pass through getServerDate, so a T between date and time
                // becomes a space.
                if (isContainsKey(m_jsonObjectEvents, "CreatedOn")) {
                    di.setCreatedOn(getServerDate(getString("CreatedOn", m_jsonObjectEvents)));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedOn")) {
                    di.setUpdatedOn(getServerDate(getString("UpdatedOn", m_jsonObjectEvents)));
                }
                // isSharedFile starts with a lower-case letter, unlike the other keys in this
                // object.
                if (isContainsKey(m_jsonObjectEvents, "isSharedFile")) {
                    di.setIsSharedFile(getString("isSharedFile", m_jsonObjectEvents));
                }

                if (isContainsKey(m_jsonObjectEvents, "RegistrationNumber")) {
                    di.setRegistrationNumber(getString("RegistrationNumber", m_jsonObjectEvents));
                }
                // Derives ids from message direction: when FromUserType is Student, in any letter
                // case, the sender is the student and the recipient the staff user; for any other
                // source the roles swap. These assignments overwrite the StudentID and MISUserID
                // values read above.
                if (di.getMessaeSourceFrom().equalsIgnoreCase("Student")) {
                    // The "" + prefix turns the id into a String; a null id becomes the text
                    // "null".
                    di.setStudentId("" + di.getFromUserId());
                    di.setMisUserId("" + di.getToUserId());
                } else {
                    di.setStudentId("" + di.getToUserId());
                    di.setMisUserId("" + di.getFromUserId());
                }
                // The local message id joins Token and SubToken with an underscore, so Token "abc"
                // and SubToken "2" give "abc_2".
                di.setLocalMessageId(di.getToken() + "_" + di.getSubToken());

                // DepartmentId is read after the derived ids, so the direction swap does not touch
                // it.
                if (isContainsKey(m_jsonObjectEvents, "DepartmentId")) {
                    di.setDepartmentId(getString("DepartmentId", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchMessageInfoData*/
    public static ArrayList<MessageInfoModel> fetchMessageInfoData(String Events) {
        // Reads MessageInfo into MessageInfoModel objects, trimming every field, ForceMsgToRead
        // included.
        ArrayList<MessageInfoModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("MessageInfo");
            // An absent or empty MessageInfo array returns an empty list directly, without the
            // exception path.
            if (m_jsonArray != null && m_jsonArray.length() > 0) {
                for (int i = 0; i < m_jsonArray.length(); i++) {
                    MessageInfoModel di = new MessageInfoModel();

                    JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                    if (isContainsKey(m_jsonObjectEvents, "MessageId")) {
                        di.setMessageId(getString("MessageId", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "RegistrationNumber")) {
                        di.setRegistrationNumber(getString("RegistrationNumber", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "MessageTitle")) {
                        di.setMessageTitle(getString("MessageTitle", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "Message")) {
                        di.setMessage(getString("Message", m_jsonObjectEvents).trim());
                    }
                    if (isContainsKey(m_jsonObjectEvents, "ForceMsgToRead")) {
                        di.setForceMsgToRead(getString("ForceMsgToRead", m_jsonObjectEvents).trim());
                    }
                    list.add(di);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchFeedbackInfoData*/
    public static ArrayList<FeedbackInfoModel> fetchFeedbackInfoData(String Events) {
        // Reads FeedbackInfo into FeedbackInfoModel objects; every field is trimmed and kept as
        // text.
        ArrayList<FeedbackInfoModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("FeedbackInfo");

            for (int i = 0; i < m_jsonArray.length(); i++) {
                FeedbackInfoModel di = new FeedbackInfoModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "FBRID")) {
                    di.setFbrId(getString("FBRID", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "ForceOnFeedback")) {
                    di.setForceOnFeedback(getString("ForceOnFeedback", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "RegistrationNumber")) {
                    di.setRegistrationNumber(getString("RegistrationNumber", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "RequestSummary")) {
                    di.setRequestSummary(getString("RequestSummary", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "IsFeedbackReceived")) {
                    di.setIsFeedbackReceived(getString("IsFeedbackReceived", m_jsonObjectEvents).trim());
                }
                // IsActive feeds setFbIsActive on this model.
                if (isContainsKey(m_jsonObjectEvents, "IsActive")) {
                    di.setFbIsActive(getString("IsActive", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "IsRequestOpen")) {
                    di.setIsRequestOpen(getString("IsRequestOpen", m_jsonObjectEvents).trim());
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchFeedbackData*/
    public static ArrayList<FeedbackModel> fetchFeedbackData(String Events) {
        // Reads FeedBackPoints into FeedbackModel objects; the underscore keys FRP_Code and
        // FRP_RatingType map to setFrpCode and setFrpRatingType.
        ArrayList<FeedbackModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("FeedBackPoints");

            for (int i = 0; i < m_jsonArray.length(); i++) {
                FeedbackModel di = new FeedbackModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "FRPID")) {
                    di.setFrpId(getString("FRPID", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "FRP_Code")) {
                    di.setFrpCode(getString("FRP_Code", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "FRP")) {
                    di.setFrp(getString("FRP", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "FRP_RatingType")) {
                    di.setFrpRatingType(getString("FRP_RatingType", m_jsonObjectEvents).trim());
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchStudentQuestionsInfo*/
    public static ArrayList<StudentQuestionsModel> fetchStudentQuestionsInfo(String Events) {
        // Reads StudentQuestions into StudentQuestionsModel objects, one per element; id and
        // question text are trimmed.
        ArrayList<StudentQuestionsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("StudentQuestions");

            for (int i = 0; i < m_jsonArray.length(); i++) {
                StudentQuestionsModel di = new StudentQuestionsModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "ExamQuestionId")) {
                    di.setExamQuestionId(getString("ExamQuestionId", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "RandomQusetionID")) {
                    di.setRandomQusetionID(getString("RandomQusetionID", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "Question")) {
                    di.setQuestion(getString("Question", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "Intake")) {
                    di.setIntake(getString("Intake", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ProgrammeID")) {
                    di.setProgrammeID(getString("ProgrammeID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "ModuleID")) {
                    di.setModuleID(getString("ModuleID", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "YearOfProgram")) {
                    di.setYearOfProgram(getString("YearOfProgram", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Semester")) {
                    di.setSemester(getString("Semester", m_jsonObjectEvents));
                }
                // ExamDate and CreatedOn go through getServerDate, while UpdatedOn and
                // AnsweredTime are copied as received.
                if (isContainsKey(m_jsonObjectEvents, "ExamDate")) {
                    di.setExamDate(getServerDate(getString("ExamDate", m_jsonObjectEvents)));
                }
                if (isContainsKey(m_jsonObjectEvents, "StudentNumber")) {
                    di.setStudentNumber(getString("StudentNumber", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Answer")) {
                    di.setAnswer(getString("Answer", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "IsCorrect")) {
                    di.setIsCorrect(getString("IsCorrect", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "AnsweredTime")) {
                    di.setAnsweredTime(getString("AnsweredTime", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedBy")) {
                    di.setCreatedBy(getString("CreatedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedOn")) {
                    di.setCreatedOn(getServerDate(getString("CreatedOn", m_jsonObjectEvents)));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedBy")) {
                    di.setUpdatedBy(getString("UpdatedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedOn")) {
                    di.setUpdatedOn(getString("UpdatedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "Title")) {
                    di.setTitle(getString("Title", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchQuestionAnswer*/
    public static ArrayList<QuestionAnswerModel> fetchQuestionAnswer(String Events) {
        // Reads the RandomQuestions array, with no lower-case fallback, and treats each element as
        // an answer record; fetchRandomQuestions reads the same key as question definitions with
        // different fields.
        ArrayList<QuestionAnswerModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("RandomQuestions");

            for (int i = 0; i < m_jsonArray.length(); i++) {
                QuestionAnswerModel di = new QuestionAnswerModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "StudentQuestionID")) {
                    di.setStudentQuestionID(getString("StudentQuestionID", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "RandomQusetionID")) {
                    di.setRandomQusetionID(getString("RandomQusetionID", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "StudentNumber")) {
                    di.setStudentNumber(getString("StudentNumber", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "Answer")) {
                    di.setAnswer(getString("Answer", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "IsCorrect")) {
                    di.setIsCorrect(getString("IsCorrect", m_jsonObjectEvents).trim());
                }
                // The key is spelled AnswerdeTime, matching setAnswerdeTime;
                // fetchStudentQuestionsInfo reads AnsweredTime instead.
                if (isContainsKey(m_jsonObjectEvents, "AnswerdeTime")) {
                    di.setAnswerdeTime(getString("AnswerdeTime", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "IsActive")) {
                    di.setIsActive(getString("IsActive", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedBy")) {
                    di.setCreatedBy(getString("CreatedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "CreatedOn")) {
                    di.setCreatedOn(getString("CreatedOn", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedBy")) {
                    di.setUpdatedBy(getString("UpdatedBy", m_jsonObjectEvents));
                }
                if (isContainsKey(m_jsonObjectEvents, "UpdatedOn")) {
                    di.setUpdatedOn(getString("UpdatedOn", m_jsonObjectEvents));
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchSupportingDocuments*/
    public static ArrayList<SpecialRequestMediaModel> fetchSupportingDocuments(String Events) {
        // Reads supporting-document entries into SpecialRequestMediaModel objects from
        // SupportingDocumentList or, failing that, SupportingDocumentDDL.
        ArrayList<SpecialRequestMediaModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = null;
            if (isContainsKey(m_jsonObjectMain, "SupportingDocumentList")) {
                m_jsonArray = m_jsonObjectMain.optJSONArray("SupportingDocumentList");
            } else {
                // If neither key exists, optJSONArray on the fallback key returns null and the
                // loop header throws into the catch, giving an empty list.
                m_jsonArray = m_jsonObjectMain.optJSONArray("SupportingDocumentDDL");
            }
            for (int i = 0; i < m_jsonArray.length(); i++) {
                SpecialRequestMediaModel di = new SpecialRequestMediaModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "UploadDocumentTypeId")) {
                    di.setDocumentTypeId(getString("UploadDocumentTypeId", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadDocumentType")) {
                    di.setDocumentType(getString("UploadDocumentType", m_jsonObjectEvents).trim());
                }
                // FilePath becomes the model's server media path and UploadDocumentDesc its
                // description, both trimmed.
                if (isContainsKey(m_jsonObjectEvents, "FilePath")) {
                    di.setServerMediaPath(getString("FilePath", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadDocumentDesc")) {
                    di.setDocDescription(getString("UploadDocumentDesc", m_jsonObjectEvents).trim());
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchReregDocumentsDetails*/
    public static ArrayList<ReregDocumentsModel> fetchReregDocumentsDetails(String Events) {
        // Reads document types into ReregDocumentsModel objects, trimming all four UploadDocument
        // fields.
        ArrayList<ReregDocumentsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = null;
            // Prefers DocumentDDL and falls back to Documentddl; the two spellings differ only in
            // case, and a payload with neither ends in the catch with an empty list.
            if (isContainsKey(m_jsonObjectMain, "DocumentDDL")) {
                m_jsonArray = m_jsonObjectMain.optJSONArray("DocumentDDL");
            } else {
                m_jsonArray = m_jsonObjectMain.optJSONArray("Documentddl");
            }
            for (int i = 0; i < m_jsonArray.length(); i++) {
                ReregDocumentsModel di = new ReregDocumentsModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "UploadDocumentTypeId")) {
                    di.setUploadDocumentTypeId(getString("UploadDocumentTypeId", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadDocumentTypeCode")) {
                    di.setUploadDocumentTypeCode(getString("UploadDocumentTypeCode", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadDocumentType")) {
                    di.setUploadDocumentType(getString("UploadDocumentType", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "UploadDocumentFolder")) {
                    di.setUploadDocumentFolder(getString("UploadDocumentFolder", m_jsonObjectEvents).trim());
                }

                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchRegDataList*/
    public static ArrayList<ReRegDataModel> fetchRegDataList(String Events) {
        // Reads RegDataList into ReRegDataModel objects; New_IntakeId and New_PaymentPlanId map to
        // setNewIntakeId and setNewPaymentPlanId.
        ArrayList<ReRegDataModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            JSONArray m_jsonArray = m_jsonObjectMain.optJSONArray("RegDataList");

            for (int i = 0; i < m_jsonArray.length(); i++) {
                ReRegDataModel di = new ReRegDataModel();

                JSONObject m_jsonObjectEvents = m_jsonArray.getJSONObject(i);
                if (isContainsKey(m_jsonObjectEvents, "RegistrationRequestId")) {
                    di.setRegistrationRequestId(getString("RegistrationRequestId", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "DateOfRequest")) {
                    di.setDateOfRequest(getString("DateOfRequest", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "New_IntakeId")) {
                    di.setNewIntakeId(getString("New_IntakeId", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "New_PaymentPlanId")) {
                    di.setNewPaymentPlanId(getString("New_PaymentPlanId", m_jsonObjectEvents).trim());
                }
                if (isContainsKey(m_jsonObjectEvents, "ProformaInvoice")) {
                    di.setProformaInvoice(getString("ProformaInvoice", m_jsonObjectEvents).trim());
                }
                list.add(di);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*fetchSubmitTicketResponseDetailsList*/
    public static ArrayList<FreshDeskRaisedTicketDetailsModel> fetchSubmitTicketResponseDetailsList(String Events) {
        // Collects one ticket model per element of Data.StudentTicketsList. A missing Data or list
        // key gives an empty list; a Data value that is not an object, or a list element that is
        // not an object, throws into the catch and keeps the tickets parsed so far.
        ArrayList<FreshDeskRaisedTicketDetailsModel> list = new ArrayList<>();
        try {
            JSONObject m_jsonObjectMain = new JSONObject(Events);
            if (isContainsKey(m_jsonObjectMain, "Data")) {
                JSONObject m_jsonObjectData = m_jsonObjectMain.getJSONObject("Data");
                if (isContainsKey(m_jsonObjectData, "StudentTicketsList")) {
                    JSONArray m_jsonArray = m_jsonObjectData.getJSONArray("StudentTicketsList");
                    for (int i = 0; i < m_jsonArray.length(); i++) {
                        // Each element is turned back into JSON text by string concatenation and
                        // parsed again by fetchSubmitTicketResponseDetails. That method catches
                        // its own errors, so a bad field inside one ticket yields a partly filled
                        // model rather than ending this loop.
                        list.add(fetchSubmitTicketResponseDetails("" + m_jsonArray.getJSONObject(i)));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static FreshDeskRaisedTicketDetailsModel fetchSubmitTicketResponseDetails(String data) {
        // Builds one ticket model from a JSON object's text. Fields are read in a fixed order
        // inside a single try, so an exception stops the reading and the model is returned with
        // only the earlier fields set; the result is never null.
        FreshDeskRaisedTicketDetailsModel model = new FreshDeskRaisedTicketDetailsModel();
        try {
            // A null or malformed argument throws here, and the model comes back with no fields
            // set.
            JSONObject m_jsonObjectEvents = new JSONObject(data);

            if (isContainsKey(m_jsonObjectEvents, "HasAnException")) {
                // getBoolean throws for anything but a boolean or the text true/false; with
                // HasAnException read first, a bad value there leaves every field unset.
                model.setHasAnException(getBoolean("HasAnException", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "ExceptionMessage")) {
                model.setExceptionMessage(getString("ExceptionMessage", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "IsTicketExists")) {
                model.setTicketExists(getBoolean("IsTicketExists", m_jsonObjectEvents));
            }
            // cc_emails and the other e-mail lists are stored as JSON text: getString on an array
            // gives its serialized form, such as [] for an empty list.
            if (isContainsKey(m_jsonObjectEvents, "cc_emails")) {
                model.setCcEmailsJson(getString("cc_emails", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "fwd_emails")) {
                model.setFwdEmailsJson(getString("fwd_emails", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "reply_cc_emails")) {
                model.setReplyCcEmailsJson(getString("reply_cc_emails", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "fr_escalated")) {
                // fr_escalated, spam and is_escalated are also read as booleans, so each can end
                // the ticket parse in the same way.
                model.setFrEscalated(getBoolean("fr_escalated", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "spam")) {
                model.setSpam(getBoolean("spam", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "email_config_id")) {
                model.setEmailConfigId(getString("email_config_id", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "group_id")) {
                model.setGroupId(getString("group_id", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "priority")) {
                model.setPriority(getString("priority", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "requester_id")) {
                model.setRequesterId(getString("requester_id", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "responder_id")) {
                model.setResponderId(getString("responder_id", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "source")) {
                model.setSource(getString("source", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "company_id")) {
                model.setCompanyId(getString("company_id", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "status")) {
                model.setStatus(getString("status", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "subject")) {
                model.setSubject(getString("subject", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "association_type")) {
                model.setAssociationType(getString("association_type", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "to_emails")) {
                model.setToEmails(getString("to_emails", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "product_id")) {
                model.setProductId(getString("product_id", m_jsonObjectEvents));
            }
            // id is stored as text; a numeric JSON id such as 1024 becomes "1024".
            if (isContainsKey(m_jsonObjectEvents, "id")) {
                model.setId(getString("id", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "email")) {
                model.setEmail(getString("email", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "type")) {
                model.setType(getString("type", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "due_by")) {
                model.setDueBy(getString("due_by", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "fr_due_by")) {
                model.setFrDueBy(getString("fr_due_by", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "is_escalated")) {
                model.setEscalated(getBoolean("is_escalated", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "description")) {
                // Html.fromHtml turns the HTML description into plain text: tags are dropped and
                // entities such as &amp; are decoded. description_text below is stored as
                // received.
                model.setDescription(Html.fromHtml(getString("description", m_jsonObjectEvents)).toString());
            }
            if (isContainsKey(m_jsonObjectEvents, "description_text")) {
                model.setDescriptionText(getString("description_text", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "custom_fields")) {
                // The raw custom_fields JSON text is stored first, then read again below to fill
                // individual fields.
                model.setCustomFieldsJson(getString("custom_fields", m_jsonObjectEvents));

                // getString returns the nested object's JSON text, which the inner JSONObject
                // parses; a JSON null here comes back as an empty string, which that parse
                // rejects.
                String custom_fields = getString("custom_fields", m_jsonObjectEvents);
                if (custom_fields != null) {
                    // The inner try keeps a bad custom_fields value from ending the rest of the
                    // ticket: its exception is printed and reading resumes at created_at.
                    try {
                        JSONObject jo = new JSONObject(custom_fields);

                        // These reads use JSONObject.getString directly, so they skip the helper's
                        // trimming and its mapping of JSON null to an empty string.
                        if (jo.has("department")) {
                            model.setDepartment(jo.getString("department"));
                        }
                        if (jo.has("student_full_name")) {
                            model.setStudentFullName(jo.getString("student_full_name"));
                        }
                        if (jo.has("student_number")) {
                            model.setStudentNumber(jo.getString("student_number"));
                        }
                        if (jo.has("mobile_number")) {
                            model.setMobileNumber(jo.getString("mobile_number"));
                        }
                        // The custom field source feeds setSource1, kept apart from the top-level
                        // source stored by setSource above.
                        if (jo.has("source")) {
                            model.setSource1(jo.getString("source"));
                        }
                        if (jo.has("query_category")) {
                            model.setQueryCategory(jo.getString("query_category"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // created_at and updated_at are stored as sent, without getServerDate.
            if (isContainsKey(m_jsonObjectEvents, "created_at")) {
                model.setCreatedAt(getString("created_at", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "updated_at")) {
                model.setUpdatedAt(getString("updated_at", m_jsonObjectEvents));
            }
            // If tags or attachments are arrays, they are stored as their JSON text.
            if (isContainsKey(m_jsonObjectEvents, "tags")) {
                model.setTags(getString("tags", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "attachments")) {
                model.setAttachments(getString("attachments", m_jsonObjectEvents));
            }
            // Top-level query_category, student_full_name, student_number, Department, source1 and
            // mobile_number are read after custom_fields, so when a value appears in both places
            // the top-level one overwrites the custom field.
            if (isContainsKey(m_jsonObjectEvents, "query_category")) {
                model.setQueryCategory(getString("query_category", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "student_full_name")) {
                model.setStudentFullName(getString("student_full_name", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "student_number")) {
                model.setStudentNumber(getString("student_number", m_jsonObjectEvents));
            }
            // Top-level Department is capitalised, unlike the lower-case department key inside
            // custom_fields; both feed setDepartment.
            if (isContainsKey(m_jsonObjectEvents, "Department")) {
                model.setDepartment(getString("Department", m_jsonObjectEvents));
            }
            // TicketID and TicketRefNo fill their own fields and do not overwrite id.
            if (isContainsKey(m_jsonObjectEvents, "TicketID")) {
                model.setTicketID(getString("TicketID", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "TicketRefNo")) {
                model.setTicketRefNo(getString("TicketRefNo", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "source1")) {
                model.setSource1(getString("source1", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "mobile_number")) {
                model.setMobileNumber(getString("mobile_number", m_jsonObjectEvents));
            }
            if (isContainsKey(m_jsonObjectEvents, "QueryId")) {
                model.setQueryId(getString("QueryId", m_jsonObjectEvents));
            }
        } catch (Exception e) {
            // Stops reading at the first failure; the model keeps whatever was set before it.
            e.printStackTrace();
        }
        return model;
    }

    //region Common methods
    public static String getString(String key, JSONObject json) throws JSONException {
        // Reads a key as trimmed text. getString throws JSONException if the key is missing, which
        // is why callers check isContainsKey first. A JSON null, and a literal "null" in any case,
        // both come back as "" because Android's org.json renders a JSON null as the text "null";
        // numbers and booleans come back in text form, and a nested object or array as its JSON
        // text.
        if (!json.getString(key).equalsIgnoreCase("null"))
            return (json.getString(key) + "").trim();
        // The helper never returns null: the result is either the trimmed value or an empty
        // string.
        return "";
    }

    private static Object getObject(String key, JSONObject json) throws JSONException {
        return json.get(key);
    }

    private static int getInteger(String key, JSONObject json) throws JSONException {
        // getInt accepts a JSON number or numeric text and throws JSONException for anything else;
        // a fractional number is truncated, so 2.9 becomes 2.
        return json.getInt(key);
    }

    private static JSONObject getJsonObject(String key, JSONObject json) throws JSONException {
        return json.getJSONObject(key);
    }

    private static boolean getBoolean(String key, JSONObject json) throws JSONException {
        // Returns getBoolean's result: true or false for a JSON boolean or the text "true"/"false"
        // in any case, and JSONException for any other value.
        return json.getBoolean(key) + "" != null ? json.getBoolean(key) : false;
    }

    public static boolean isContainsKey(JSONObject json, String key) {
        // Wraps has(), which is true for a key whose value is JSON null, so presence does not
        // guarantee a usable value.
        return json.has(key);
    }

    public static String getServerTime(String time) {
        try {
            // Rewrites the server's h time separator to a colon: every lower-case h is replaced,
            // so "14h05" becomes "14:05", and an upper-case H is left alone.
            if (time.contains("h")) {
                time = time.replace("h", ":");
            }
        } catch (Exception e) {
            // A null time throws NullPointerException at contains; it is caught here and null is
            // returned unchanged.
            e.printStackTrace();
        }
        // Returns the input unchanged when it has no h.
        return time;
    }

    public static String getServerDate(String date) {
        try {
            // Normalizes in two independent passes: each T becomes a space, then each slash a
            // hyphen. A value shaped dd/MM/yyyyTHH:mm ends as dd-MM-yyyy HH:mm; only the
            // separators change, never the order of the fields.
            if (date.contains("T")) {
                date = date.replace("T", " ");
            }
            if (date.contains("/")) {
                date = date.replace("/", "-");
            }
        } catch (Exception e) {
            // As in getServerTime, a null input is caught here and returned as null.
            e.printStackTrace();
        }
        return date;
    }

    private static int getRecordStatus(String key, JSONObject json) throws JSONException {
        // Maps a Y/N text flag to an inverted number: "y" or "Y" gives 0, "n" or "N" gives 1, and
        // any other text, including the "null" of a JSON null, falls through to 0.
        try {
            String status = json.getString(key) + "";
            if (status.equalsIgnoreCase("y")) {
                return 0;
            } else if (status.equalsIgnoreCase("n")) {
                return 1;
            }
        } catch (Exception e) {
            // A lookup failure, such as a missing key, is caught here and also yields 0, so the
            // method returns 0 rather than throwing.
            e.printStackTrace();
        }
        return 0;
    }
    //endregion
}
