/*
 * Shared constants for the app: Android permission names copied from the platform Manifest, folder
 * names for app storage, and a long list of mode strings grouped by feature area such as requests,
 * registration, exam authorisation, deferrals, bursaries, aegrotats and chat. Nothing here
 * computes anything. Every value is a literal, a platform field or a simple product, read directly
 * through the class. Most fields are static final, but a few are plain static. Those can be
 * reassigned at run time, and every later reader in the process then sees the new value.
 */
package com.pelratec.mancosa.constants;

import android.Manifest;

public class Constants {
    /**
     * ID1_CODE, ID2_CODE and SELFIE_CODE are not final, so they are not compile-time constants.
     * Callers read them at run time rather than having them inlined, and any code that overwrites
     * one changes it for everyone.
     */
    public static String ID1_CODE = "ID1";
    public static String ID2_CODE = "ID2";
    public static String SELFIE_CODE = "PHOTO";

    /**
     * These fields copy Manifest.permission strings, which are compile-time constants. Callers
     * therefore pass exactly the names the platform expects when checking or requesting
     * permissions.
     */
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    public static final String RECORD_AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO;
    public static final String READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    public static final String WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS;
    public static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    /**
     * The platform treats POST_NOTIFICATIONS as a runtime permission only from API level 33. Being
     * a string constant, it still compiles into callers whatever the minimum level.
     */
    public static final String POST_NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS;


    /**
     * INTERNAL_STORAGE_PATH and PROFILE_PICTURES_PATH hold single names with no separator, so any
     * full path has to be built by joining them to a base directory.
     */
    public static final String INTERNAL_STORAGE_PATH = "Pics";
    /**
     * LogUtils.generateLogOnSD uses this as the log folder name. On API 29 and above it sits under
     * the app files directory; below that it sits under a hidden app-named folder on external
     * storage.
     */
    public static final String INTERNAL_STORAGE_LOGS = "Logs";
    public static final String UPDATE_FIRE_BASE_ID = "updatefirebaseid";


    /**
     * STUDENT_INFO and GET_STUDENT_INFO hold the same text, so any string comparison treats them
     * as one mode. Editing one without the other makes them diverge.
     */
    public static final String STUDENT_INFO = "studentinfo";
    public static final String GET_STUDENT_INFO = "studentinfo";
    public static final String FORGOT_PASSWORD = "ForgotPassword";
    public static final String EXTRA_ERROR = "error";
    public static final String EXTRA_SUCCESS = "success";
    public static final String MARKS_VIEW = "MarksView";
    public static final String CHANGE_PASSWORD = "ChangePassword";
    public static final String CALL_TYPE = "CallType";

    /**
     * MODE_AUTH_OTP and MODE_RE_REG_AUTH_OTP further down both hold "authotp" and are
     * interchangeable when compared as strings.
     */
    public static final String MODE_AUTH_OTP = "authotp";
    public static final String CHAT_READ_STATUS = "readchat";
    /**
     * Unlike most mode strings, this value contains a "/". The same holds for
     * EXAM_AUTH_POST_MEDIA, MODE_UPLOAD_REGISTRATION_DOCS_POST and
     * MODE_UPLOAD_STUDENT_ID_PROOF_POST, so each carries two path-like segments.
     */
    public static final String CHAT_POST_MEDIA_DATA = "SaveStudentChatMediaFile/Post";

    public static final String MODE_DOCUMENTS = "Documents";

    public static final String MODE_PAYMENT_STATUS ="PaymentStatus";

    //Requests Start
    public static final String MODE_BASIC_INFO_AND_REQUEST_TYPES = "BasicInfoandRequestTypes";
    /**
     * Mode values mix their casing, for example "profile" beside "ChangeRequestsGetData". Java
     * string equality is case-sensitive, so each value has to stay exactly as written to keep
     * matching.
     */
    public static final String MODE_GET_LOG_A_QUERY = "GetLogaQuery";
    public static final String MODE_GET_FD_LOG_A_QUERY = "GetFreshDeskLogaQuery";
    public static final String MODE_LOG_A_QUERY = "LogaQuery";
    public static final String COMMUNICATION_GET_DATA = "CommunicationGetData";
    public static final String COMMUNICATION_ANDROID_POST_DATA = "CommunicationAndroidPostData";
    public static final String MODE_NON_MAINTENANCE = "Nonmaintenance";
    public static final String MODE_PROFILE = "profile";
    public static final String MODE_DATA_MODIFICATION = "datamodification";
    public static final String MODE_CHANGE_REQUESTS_GET_DATA = "ChangeRequestsGetData";
    public static final String MODE_CHANGE_REQUESTS_POST_DATA = "ChangeRequestsPostData";
    public static final String MODE_GET_DATA_MODIFICATION_REQUESTS = "GetDataModificationRequests";
    public static final String MODE_TERMS_AND_CONDITIONS = "TermsAndConditions";
    public static final String MODE_UPDATE_CHANGE_BASIC_INFO = "UpdateChangeBasicInfo";
    public static final String MODE_CONTACT_DETAILS_SAVE_UPDATE = "contactdetailssaveupdate";
    public static final String MODE_COP_ACCEPT_LIABILITIES = "copacceptliabilities";
    public static final String MODE_MESSAGE_CATEGORIES = "MessageCategories";
    public static final String MODE_STUDENT_QUESTIONS = "StudentQuestions";
    public static final String MODE_MESSAGE_INFO = "GetMessageInfo";
    public static final String POST_MESSAGE_READ_STATUS = "PostMessageReadStatus";
    public static final String MODE_EMPLOYEE_SAVE_OR_UPDATE = "employeesaveorupdate";
    public static final String MODE_QUALIFICATION_SAVE_OR_UPDATE = "qualificationsaveorupdate";
    public static final String MODE_UPDATE_PHONE = "updatephone";
    public static final String SAVE_FEEDBACK = "SaveFeedback";
    public static final String MODE_GET_FEEDBACK_INFO = "GetFeedbackInfo";

    public static final String QMS_STUDENT_TICKETS_FRM_MIS = "QMSStudentTicketsFrmMIS";
    public static final String RSVP_SEATS_INFO="RSVPSeatsInfo";
    public static final String GET_COMMON_DATA="CommonData";
    public static final String POST_CHAT_DATA = "StudentChatPostData";
    public static final String RSVP_POST = "RSVPPostData";
    public static final String RSVP_ADDRESS = "RSVPAddress";
    public static final String SAVE_FEEDBACK_LATER = "Later";
    public static final String SAVE_FEEDBACK_SUBMIT = "Submit";
    //Requests End

    //Registration Start
    public static final String MODE_ONLINE_PAYMENTS = "OnlinePayments";
    public static final String MODE_REGISTRATION_POST_DATA = "RegistrationPostData";
    public static final String MODE_FINAL_EXAM_TYPE_CHANGE = "finalexamtypechange";
    public static final String MODE_PREFERED_INTAKE_CHANGE = "PreferedIntakeChange";
    public static final String MODE_EXEMPTIONS_CHANGE_REQUEST = "ExemptionsChangeRequest";
    public static final String MODE_ELACTIVE_CHANGE_REQUEST = "ElactiveChangeRequest";
    public static final String MODE_PROGRAM_CHANGE = "ProgramChange";
    public static final String MODE_POST_PROGRAM_CHANGE = "Postprogramchange";
    public static final String MODE_PROGRAM_AND_INTAKE_MODULES = "GetProgramandIntakeModules";
    public static final String MODE_COMBINED_MODULE_EXAM_AUTH_INFO = "CombinedModuleExamAuthInfo";
    public static final String MODE_POST_ELECTIVE_MODULE_CHANGE = "PostElectiveModuleChange";
    public static final String MODE_POST_MANAGE_EXEMPTION = "PostManageExemption";
    public static final String MODE_POST_ACCEPT_LIABILITIES = "acceptliabilities";
    public static final String MODE_PROGRAM_CHANGE_REQUEST = "ProgramChangeRequestForRegistrationOptionNumberChange";
    //Registration End

    //Exam Authorization Start
    public static final String MODE_PROGRAM_DDL = "ProgramDDL";
    public static final String MODE_SAVE_EXAM_AUTH = "saveexamauth";
    /**
     * STUDENT_EXAM_AUTH_MAIN_DETAILS and GET_EXAM_AUTH_MAIN_DETAILS hold identical text, as do
     * MODE_MODULE_DETAILS and GET_MODULE_DETAILS below. Either name of a pair yields the same
     * value.
     */
    public static final String STUDENT_EXAM_AUTH_MAIN_DETAILS = "StudentExamAuthMainDetails";
    public static final String GET_EXAM_AUTH_MAIN_DETAILS = "StudentExamAuthMainDetails";
    public static final String EXAM_AUTH_GET_DATA = "ExamAuthGetData";
    public static final String EXAM_AUTH_ANDROID_POST_DATA = "ExamAuthAndroidPostData";
    public static final String EXAM_AUTH_POST_MEDIA = "SaveMediaFile/ExamAuthPost";
    public static final String EXAM_AUTH_SAVE_EXAM_MEDIA_FILE = "ExamAuthSaveExamMediaFile";
    //Exam Authorization End

    //In System Exams Start
    public static final String MODE_MODULE_DETAILS = "ExamsInfo";
    public static final String GET_MODULE_DETAILS = "ExamsInfo";
    public static final String MODE_GET_REGISTRATIONS = "GetRegistrations";
    public static final String MODE_GET_PAYMENT_URLS = "GetPaymentURLs";
    public static final String MODE_GET_ONLINE_PAYMENTS = "GetOnlinePayments";
    public static final String MODE_OTP_SESSION = "otpsession";
    //In System Exams End

    //Re-Registration Start
    public static final String MODE_REREG_SAVE = "ReRegSave";
    public static final String MODE_REREG_SAVE_SUP_DOC = "ReRegSaveSupdocs";
    public static final String MODE_RE_REG_AUTH_OTP = "authotp";
    public static final String MODE_SAVE_DOCS = "savedocs";
    public static final String MODE_RETURNING_SAVE = "ReturningSave";
    //Re-Registration End

    //Defferals Start
    public static final String MODE_GET_DEFFERAL_INFO="GetDefferalInfo";
    /**
     * This group spells the word two ways: "Defferal" in the get modes and "Deferral" in the save
     * modes. Each literal is matched as written, so the spellings must not be normalised.
     */
    public static final String MODE_GET_DEFFERAL_MODULES="GetDefferalModules";
    public static final String MODE_SAVE_DEFERRAL="savedeff";
    public static final String MODE_SAVE_DEFERRAL_SUP_DOC="saveDeferralSupdocs";
    public static final String MODE_DEFFERAL_PREFERRED_INTAKE="GetDefferalPreferredIntake";
    public static final String MODE_SAVE_DEFERRAL_POP_DOC="saveDeferralPopDocs";
    //Defferals End

    //De-Registrations Start
    public static final String MODE_GET_DEREG_INFO="GetDeRegInfo";
    public static final String MODE_SAVE_DEREG="savedereg";
    public static final String MODE_SAVE_DEREG_SUP_DOC="saveDeRegSupdocs";
    public static final String MODE_SAVE_DEREG_POP_DOC="saveDeRegPopDocs";
    //De-Registrations End

    //Program Change Start
    public static final String MODE_GET_PROGRAM_CHANGE_INFO = "GetProgramChangeInfo";
    /**
     * Program change values are split across groups. The get and supporting-document modes sit
     * here, while MODE_PROGRAM_CHANGE, MODE_POST_PROGRAM_CHANGE and MODE_PROGRAM_CHANGE_REQUEST
     * sit in the registration group.
     */
    public static final String MODE_SAVE_PROGRAM_CHANGE_SUP_DOC = "saveProgChangeSupdocs";

    //Bursary Applications Start
    public static final String MODE_SAVE_BURSARY="savebursary";
    public static final String MODE_VIEW_BURSARY="viewbursary";
    public static final String MODE_BURSARY_COMPANY="bursarycompany";
    public static final String MODE_COUNTRIES="Countries";
    //Bursary Applications End

    //Aegrotats Start
    public static final String MODE_GET_AEGROTAT_MODULES="getaegrotatmodules";
    public static final String MODE_GET_AEGROTAT_MODULES_VIEW="getaegrotatmodulesView";
    public static final String MODE_GET_AEGROTAT="getaegrotat";
    public static final String MODE_AEGROTAT_SAVE="AegrotatSave";
    public static final String MODE_AEGROTAT_INTAKE_CHANGE="aegrotatintakechange";
    public static final String MODE_SAVE_AEGROTAT_SUP_DOC="saveAegrotatSupdocs";
    public static final String MODE_AEGROTAT_LIST="aegrotatlist";
    public static final String MODE_SAVE_AEGROTAT_POP_DOC="saveAegrotatPopDocs";
    //Aegrotats End

    //DBA Start
    public static final String MODE_DBA_REGISTRATION_POST_DATA = "DBARegistrationPostData";
    public static final String MODE_DBA_SAVE = "DBASave";
    public static final String MODE_GET_DBA_REGISTRATIONS = "GetDBARegistrations";
    /**
     * GET_EXAM_AUTH_UPLOAD_DOCS sits in the DBA group although its name points at exam
     * authorisation. Its literal differs from every exam authorisation value above.
     */
    public static final String GET_EXAM_AUTH_UPLOAD_DOCS = "examauthuploaddocs";
    //DBA End

    public static final String MODE_GET_REG_COUNTRY="getregcountry";
    public static final String MODE_GET_REG_TYPE="getRegType";
    public static final String MODE_GET_NOTIFICATIONS="GetNotifications";
    public static final String MODE_READ_NOTIFICATION="ReadNotification";

    public static final String GET_UPLOADED_DOCS="uploadeddocs";
    public static final String GET_DOCUMNEMT_RESPONSE_DATA="DocumentResponse";

    public static final String MODE_GRADUATION_CEREMONY="graduationceremony";

    public static final String MODE_JOB_CATEGORY="jobcategory";

    public static final String MODE_GET_CITIES_PROVINCE="getCitiesProvince";
    public static final String MODE_UPLOAD_REGISTRATION_DOCS_POST="UploadRegistrationDocs/Post";

    public static final String MODE_RANDOM_QUESTION="randomquestion";
    public static final String MODE_DROPDOWN_PREVIOUS_REQUEST_INFO="getdropdownpreviousrequestinfo";

    public static final String MODE_NEWS_ANNOUNCEMENT_NOTICES = "NewsAnnouncementNotices";
    public static final String MODE_RSVP_NON_MAINTAINCE = "RSVPNonmaintenance";
    public static final String MODE_RSVP = "RSVP";

    public static final String MODE_GET_SPECIAL_REQUEST_ACCESS = "GetSpecialRequestAccess";

    //Upload Student Id proof
    public static final String MODE_UPLOAD_STUDENT_ID_PROOF_POST = "UploadStudentIDProof/Post";

    //Profile pictures start
    public static final String PROFILE_PICTURES_PATH = "ProfilePics";
    //Profile Pictures end

    //Notifications code start
    public static final String MODE_MEMBER_CHAT = "studentchat";
    public static final String MODE_SAVE_CHAT = "savechat";
    public static final String MODE_DOWNLOAD_CHAT_MEDIA = "DownloadChatMedia";
    /**
     * UPDATE_PHONE_NUMBER is not final, unlike the neighbouring mode strings, so code elsewhere
     * can reassign it for the whole process.
     */
    public static String UPDATE_PHONE_NUMBER = "PHONE_NUMBER";
    public static final String MODE_GET_CONTACT_DETAILS = "GetContactDetails";

    /**
     * The product 60*1000 is evaluated in int arithmetic and then widened to a long holding 60000
     * milliseconds. The field is not final, so the duration can be changed at run time.
     */
    public static long backgroundCallDuration =  60*1000; //1 minute

    /**
     * SEND_MESSAGE_SKIP and SEND_MESSAGE_GOT_IT are the int codes 0 and 1. Being distinct, a
     * comparison tells which choice a caller passed.
     */
    public static final int SEND_MESSAGE_SKIP = 0;
    public static final int SEND_MESSAGE_GOT_IT = 1;
}
