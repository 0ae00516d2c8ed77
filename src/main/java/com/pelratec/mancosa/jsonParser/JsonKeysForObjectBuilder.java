/*
 * Holds JSON key names as String constants for request bodies built elsewhere in the app; the
 * class has no methods and no state. Each value is written as a key exactly as spelled, so any
 * change of case, spelling or underscore yields a different key. Many constants share one value,
 * such as ModuleId, IntakeId, OTPID and RegistrationNumber, so different names can write the same
 * key. As public static final Strings they are compile-time constants that Java copies into each
 * caller, so changing a value means recompiling every class that uses it.
 */
package com.pelratec.mancosa.jsonParser;

/**
 * No constructor is declared, so Java supplies a public no-argument one; every member is static,
 * so an instance carries nothing.
 */
public class JsonKeysForObjectBuilder {


    //---------------------------------------- Constants ---------------------------------------------


    public static final String ID = "Id";

    public static final String REFERENCE = "Reference";

    /**
     * PageSize and PageNumber are separate keys from PAGE_INDEX's PageIndex further down; a paged
     * request writes whichever names its builder passes.
     */
    public static final String PAGE_SIZE = "PageSize";

    public static final String PAGE_NUMBER = "PageNumber";

    public static final String PREFERRED_INTAKE_ID = "PreferredIntakeId";

    public static final String PROGRAM_ID = "ProgramId";

    public static final String CATEGORY = "Category";

    /**
     * REASON_FOR_REQUEST holds the same value as REASON_FOR_REQUEST_DEREG below, so either name
     * writes one key.
     */
    public static final String DEREGISTRATION_ID ="DeRegistrationId";
    public static final String REASON_FOR_REQUEST ="ReasonForRequest";

    public static final String CONTENT_TYPE = "ContentType";

    /**
     * The values of DEFERRAL_SEMESTER and DEFERRAL_YEAR are repeated by SEMESTER_DEFERRAL,
     * DEFERRAL_SEMESTER_P, YEAR_DEFERRAL and DEFERRAL_YEAR_P, so all those names write just these
     * two keys.
     */
    public static final String DEFERRAL_SEMESTER = "DeferralSemester";

    public static final String DEFERRAL_YEAR = "DeferralYear";

    public static final String REASON = "Reason";

    public static final String AMOUNT = "Amount";

    public static final String UPLOADED_ID_PROOF = "UploadedIDProof";

    /**
     * UPLOADED_PROOF_OF_PAYMENT1 holds this same value; setting both names on one JSON object
     * leaves a single entry, with the later value kept.
     */
    public static final String UPLOADED_PROOF_OF_PAYMENT = "UploadedProofOfPayment";

    public static final String MESSAGE_TYPE = "MessageType";

    public static final String TOKEN = "Token";

    public static final String FROM_USER_TYPE="FromUserType";

    public static final String FROM_USER_ID="FromUserID";

    public static final String MESSAGE="Message";

    /**
     * The value spells PlatForm with a capital F, as TO_USER_DEVICE_PLATFORM does; JSON keys are
     * case-sensitive, so Platform would be a different key.
     */
    public static final String FROM_USER_DEVICE_PLATFORM="FromUserDevicePlatForm";

    public static final String TO_USER_DEVICE_PLATFORM="ToUserDevicePlatForm";

    public static final String TO_USER_ID="ToUserID";

    public static final String IS_SHARED_FILE="IsSharedFile";

    public static final String DOCUMENT_TYPE_ID="DocumentTypeID";

    public static final String MESSAGE_ID="MessageId";

    public static final String UPLOAD_ID_PROOF_DOCUMENT_CURRENT_NAME="UploadIDProofDocumentCurrentName";

    public static final String UPLOAD_ID_PROOF_FILE_PATH="UploadIDProofFilePath";

    public static final String UPLOAD_ID_PROOF_DOCUMENT_ORIGINAL_NAME="UploadIDProofDocumentOriginalName";

    public static final String UPLOAD_PROOF_OF_PAYMENT_DOCUMENT_CURRENT_NAME="UploadProofOfPaymentDocumentCurrentName";

    public static final String UPLOAD_PROOF_OF_PAYMENT_FILE_PATH="UploadProofOfPaymentFilePath";

    public static final String UPLOAD_PROOF_OF_PAYMENT_DOCUMENT_ORIGINAL_NAME="UploadProofOfPaymentDocumentOriginalName";

    public static final String RSVP_TYPE="RSVPType";

    public static final String IS_ATTENDING="IsAttending";

    public static final String NO_OF_GUESTS="NoOfGuests";

    public static final String VENUE_ID="VenueId";

    public static final String QUERY_COMMENTS="QueryComments";

    public static final String EXAM_QUESTION_ID="ExamQuestionId";

    public static final String ANSWER="Answer";

    /**
     * The letters of the value are used exactly as written, including Qusetion; editing them
     * changes the key that is sent, not only how the constant reads.
     */
    public static final String RANDOM_QUSETION_ID="RandomQusetionID";

    public static final String EXAM_SCHEDULE_ID="ExamScheduleId";

    public static final String EXAMINATION_TYPE_ID="ExaminationTypeId";

    public static final String IS_CORRECT="IsCorrect";

    /**
     * RSVP_VENUE_ID holds the same VenueId as VENUE_ID, so both names produce one key.
     */
    public static final String RSVP_VENUE_ID="VenueId";

    public static final String AUTHORISATION_TYPE_ID="AuthorisationTypeId";

    public static final String SERVER_ID="ServerId";

    public static final String REGISTRATION_NUMBER="RegistrationNumber";

    public static final String NEW_PASSWORD="NewPassword";

    public static final String FIRST_NAME="FirstName";

    public static final String MOODLE_INTAKE="MoodleIntake";

    public static final String CURRENT_INTAKE="CurrentIntake";

    public static final String INTAKE_PROGRAM_ID="IntakeProgramId";

    public static final String YEAR_OF_PROGRAM="YearOfProgram";

    /**
     * SUR_NAME's value is the single word Surname, and YEAR1 holds plain Year; neither value
     * matches its constant name letter for letter.
     */
    public static final String SUR_NAME="Surname";

    public static final String YEAR1="Year";

    public static final String SEMESTER="Semester";

    public static final String MODULE_ID="ModuleId";

    public static final String EXAMINATION_DATE="ExaminationDate";

    public static final String EXAMINATION_START_TIME="ExaminationStartTime";

    public static final String EXAMINATION_END_TIME="ExaminationEndTime";

    public static final String TYPE="Type";
    public static final String MODULE_TYPE="ModuleType";

    /**
     * Most constants in this group repeat earlier values (ModuleId, IntakeId, Semester, ProgramId,
     * Comments, OTPID, RegistrationNumber); the distinct ones include AegrotatRequestId,
     * FinalExaminationTypeId and ExamAuthInfoID.
     */
    public static final String Module_Id_AEGRO="ModuleId";
    public static final String INTAKE_ID_AEGRO="IntakeId";
    public  static final String SEMESTER_AEGRO="Semester";
    public static final String PROGRAM_ID_AEGRO="ProgramId";
    /**
     * YearOfPrograme here and YEAR_OF_PROGRAM_AEGRO's YearOfProgram differ by a trailing e, so
     * they are two separate keys, not aliases.
     */
    public static final String YEAR_OF_PROGRAME_AEGRO="YearOfPrograme";
    public static final String REASON_FOR_APPLICATION_AEGRO="ReasonForApplication";
    public static final String YEAR_OF_PROGRAM_AEGRO="YearOfProgram";
    public static final String DATE_OF_REQUEST_AEGRO="DateOfRequest";
    public static final String COMMENTS_AEGRO="Comments";
    public static final String AEGROTAT_REQUEST_ID_AEGRO="AegrotatRequestId";
    public static final String FINAL_EXAMINATION_TYPE_ID_AEGRO="FinalExaminationTypeId";
    public static final String EXAM_AUTH_INFO_ID="ExamAuthInfoID";
    public static final String SUPP_EXAMINATION_TYPE_ID_AEGRO="SuppExaminationTypeId";
    public static final String AEGROTAT_MODULE_ID_AEGRO="AegrotatModuleId";
    public static final String FILE_TYPE="FileType";
    public static final String COMPARED_DOCUMENT_ID="ComparedDocumentID";
    /**
     * FileOrginalName lacks the i that DOCUMENT_ORIGINAL_NAME's value has, so the two constants
     * write different keys.
     */
    public static final String FILE_ORGINAL_NAME="FileOrginalName";
    public static final String DOCUMENT_NAME="DocumentName";
    public static final String DOCUMENT_ORIGINAL_NAME="DocumentOriginalName";
    public static final String DOCUMENT_DESCRIPTION="DocumentDescription";
    public static final String OTP_ID_AEGRO="OTPID";
    public static final String REGISTRATION_NUMBER_AEGRO="RegistrationNumber";


    /**
     * AEGROTAT_REQUEST_ID, AEGROTAT_REQUEST_ID1 and AEGROTAT_REQUEST_ID_AEGRO hold one string, as
     * do INTAKE_ID and INTAKE_ID1, and COUNTRY_ID and COUNTRY_ID1; a numbered suffix does not make
     * a distinct key.
     */
    public static final String AEGROTAT_REQUEST_ID="AegrotatRequestId";
    public static final String INTAKE_ID="IntakeId";
    public static final String AEGROTAT_REQUEST_ID1="AegrotatRequestId";
    public static final String INTAKE_ID1="IntakeId";
    public static final String COUNTRY_ID="CountryId";
    public static final String HOUSE_OR_BUILDING_OR_FLAT_NUMBER="HouseOrBuildingOrFlatNumber";
    public static final String BUILDING_NAME="BuildingName";
    public static final String STREET_NAME="StreetName";
    public static final String SUB_URBAN_OR_AREA="SuburbanOrArea";
    public static final String CITY_ID="CityId";
    public static final String COUNTRY_ID1="CountryId";
    public static final String PROVINCE_ID="ProvinceId";
    public static final String POSTAL_CODE="PostalCode";
    public static final String EMAIL="Email";

    public static final String SUB_TOKEN="SubToken";
    public static final String MODE="Mode";
    public static final String APPLICATION_DATE="ApplicationDate";
    public static final String ASSESSMENT_INTAKE="AssessmentIntake";

    /**
     * PreferredNewIntake differs both from NEW_IN_TAKE's NewIntake and from PREFERRED_INTAKE_ID's
     * PreferredIntakeId, so each of the three writes its own key.
     */
    public static final String PREFERRED_NEW_INTAKE_DEFERRAL="PreferredNewIntake";

    public static final String YEAR_DEFERRAL="DeferralYear";

    /**
     * DeferralForSemOrYear here and DEFERRAL_FOR_YEAR_OR_SEM's DeferralForYearOrSem are different
     * keys; the word order inside the value decides which one is written.
     */
    public static final String DEFERRAL_FOR_SEM_OR_YEAR="DeferralForSemOrYear";
    public static final String SEMESTER_DEFERRAL="DeferralSemester";
    public static final String UPLOADED_PROOF_OF_PAYMENT1="UploadedProofOfPayment";

    /**
     * Values with an underscore, such as Current_IntakeId, New_IntakeId and New_IntakeProgramId,
     * are distinct from plain IntakeId or IntakeProgramId, because the underscore is part of the
     * key.
     */
    public static final String CURRENT_INTAKE_ID="Current_IntakeId";

    public static final String NEW_INTAKE_PROGRAM_ID1="New_IntakeProgramId";

    public static final String NEW_INTAKE_ID="New_IntakeId";

    public static final String NEW_INTAKE_PROGRAM_ID="New_IntakeProgramId";

    public static final String CURRENT_YEAR_OF_PROGRAMME="CurrentYearOfProgramme";

    public static final String NEW_YEAR_OF_PROGRAM="New_YearOfProgram";

    public static final String CURRENT_PROGRAMME="CurrentProgramme";

    public static final String NEW_REGISTRATION_OPTION="New_RegistrationOption";

    public static final String NEW_PROGRAM_STRUCTURE_INTAKE_ID="New_ProgramStructureIntakeId";

    /**
     * Programmeid uses the Programme spelling and ends in a lowercase id, so it is not the same
     * key as PROGRAM_ID's ProgramId.
     */
    public static final String PROGRAMME_ID="Programmeid";

    public static final String YEAR_OF_PROGRAM_REREG_M="YearOfProgram";

    public static final String SEMESTER_REREG_M="Semester";

    public static final String REGISTRATION_NUMBER_REREG_S="RegistrationNumber";

    public static final String OTP_ID_REREG_S="OTPID";

    public static final String REGISTRATION_REQUEST_ID_REREG_S="RegistrationRequestId";

    public static final String PAYMENT_PLAN_ID_REREG_S="PaymentPlanId";

    public static final String REGISTRATION_ID_REREG_S="RegistrationId";

    public static final String PREFERRED_INTAKE_ID_REREG_S="PreferredIntakeId";

    /**
     * The _REREG_M and _REREG_S constants repeat values that other constants also hold, including
     * Current_IntakeId, IntakeProgramId, New_IntakeId, ModuleId, OTPID and PreferredIntakeId.
     */
    public static final String CURRENT_INTAKE_ID_REREG_M="Current_IntakeId";
    public static final String INTAKE_PROGRAM_ID_REREG_M="IntakeProgramId";
    public static final String NEW_INTAKE_ID_REREG_M="New_IntakeId";
    public static final String PAYMENT_DETAIL_ID="PaymentDetailId";

    public static final String MODULE_ID_REREG_M="ModuleId";

    public static final String MODULE_TYPE_REREG_M="ModuleType";

    public static final String LEARNING_MODE_ID_REREG_M="LearningModeId";
    public static final String METHOD_OF_TEACHING_ID_REREG_M="MethodOfTeachingId";


    public static final String DEPARTMENT_ID="DepartmentId";

    public static final String PREFIX_ID="PrefixId";


    /**
     * The _P and _RM constants likewise repeat existing keys: PreferredIntakeId, DeferralYear,
     * DeferralSemester, RegistrationRequestId and RegistrationId.
     */
    public static final String PREFERRED_INTAKE_ID_P="PreferredIntakeId";

    public static final String DEFERRAL_FOR_YEAR_OR_SEM_P="DeferralForYearOrSem";

    public static final String DEFERRAL_YEAR_P="DeferralYear";

    public static final String DEFERRAL_SEMESTER_P="DeferralSemester";

    public static final String DEFERRAL_FOR_YEAR_OR_SEM="DeferralForYearOrSem";

    public static final String PREFERRED_INTAKE_ID_RM="PreferredIntakeId";

    public static final String REGISTRATION_REQUEST_ID_RM="RegistrationRequestId";

    public static final String REGISTRATION_ID_RM="RegistrationId";
    public static final String OLD_INTAKE_PROGRAM_ID="OldIntakeProgramId";

    public static final String STUDENT_SESSION_ID="StudentSessionId";

    public static final String MESSAGE_READ_STATUS="MessageReadStatus";

    public static final String IS_MESSAGE_DELETE_FROM_USER="IsMessageDeleteFromUser";

    public static final String FROM_USER_DELETE_MESSAGE_ON="FromUserDeleteMessageOn";

    public static final String IS_MESSAGE_DELETE_TO_USER="IsMessageDeleteToUser";

    public static final String TO_USER_DELETE_MESSAGE_ON="ToUserDeleteMessageOn";

    public static final String TO_USER_MESSAGE_STATUS="ToUserMessageStatus";

    public static final String FIREBASE_DEVICE_ID="FirebaseDeviceId";

    public static final String HEADER_DETAILS="HeaderDetails";

    public static final String LAST_UPDATED_TIME="LastUpdatedTime";

    public static final String GRADUATION_SEAT_IDS="GraduationSeatIds";

    public static final String GRADUATION_REGISTRATION_TIME="GraduationRegistrationTime";

    public static final String STUDENT_IDS="StudentIds";

    public static final String GRADUATION_SESSION_ID="GraduationSessionId";

    public static final String GRADUATION_DATE_ID="GraduationDateId";

    public static final String STUDENT_GRADUATION_ID="StudentGraduationId";

    /**
     * These two equal DATE_OF_REQUEST, DATE_OF_REQUEST_AEGRO and REASON_FOR_REQUEST, so a
     * deregistration body and other requests write identical key names.
     */
    public static final String DATE_OF_REQUEST_DEREG="DateOfRequest";
    public static final String REASON_FOR_REQUEST_DEREG="ReasonForRequest";

    /**
     * The chat identifiers end in ID with a capital D, while keys such as StudentSessionId end in
     * Id; swapping one form for the other writes a different key.
     */
    public static final String CHAT_MIS_USER_ID="MISUserID";
    public static final String CHAT_STUDENT_ID="StudentID";
    public static final String CHAT_GROUP_ID="ChatGroupID";

    public static final String FRPID="FRPID";
    public static final String FBRID="FBRID";

    public static final String EXAMINATION_SCHEDULE_ID="ExaminationScheduleID";

    public static final String SUSPECT_TYPE_ID="SuspectTypeId";

    public static final String PAGE_INDEX="PageIndex";

    /**
     * SAVE_IN_SHARED_LOCATION and IS_SAVE_IN_SHARED_LOCATION both hold the all-lowercase
     * saveinsharedlocation, the only value here that does not start with a capital; the IS_ prefix
     * does not change the key.
     */
    public static final String SAVE_IN_SHARED_LOCATION="saveinsharedlocation";

    public static final String IS_SAVE_IN_SHARED_LOCATION="saveinsharedlocation";

    public static final String FINAL_EXAM_TYPE_ID="FinalExamTypeId";

    public static final String SUPP_EXAMINATION_TYPE_ID="SuppExaminationTypeId";

    public static final String IS_AUTO_APPROVED="IsAutoApproved";

    public static final String FILE_URL="FileUrl";

    public static final String FEEDBACK_STATUS="FeedbackStatus";

    public static final String OTP_VALIDATION_ID="OTPValidationID";

    public static final String COMMENTS="Comments";

    public static final String DATA_NAMES="Datanames";

    public static final String DATE_OF_REQUEST="DateOfRequest";

    public static final String DEFERRAL_ID="DeferralId";

    /**
     * Lattittude and Longittude are written with doubled letters, and a key spelled Latitude or
     * Longitude is a different key.
     */
    public static final String LATTITTUDE="Lattittude";

    public static final String LONGITTUDE="Longittude";

    public static final String NEW_IN_TAKE="NewIntake";

    public static final String OTP_ID="OTPID";

    public static final String REGISTRATION_REQUEST_MODULES="RegistrationRequestModules";

    public static final String RESPONSE="Response";

    /**
     * Before adding a key, search the existing values: an equal value means the same key under
     * another name, and JSON writes only one entry for it.
     */
    public static final String SUBJECT="Subject";
}
