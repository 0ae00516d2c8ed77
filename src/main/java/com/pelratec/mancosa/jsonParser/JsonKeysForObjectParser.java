/*
 * Declares only string constants: each is a public static final String set from a literal, with no
 * methods and no instance state, and the class comment says they are the gson key names used for
 * different objects. Each value is a compile-time constant, so javac copies it into every class
 * that reads it, and a changed value reaches another class only when that class is recompiled.
 * Many constants share one value, and equal literals are interned, so those constants are the same
 * String object. Java string comparison is case-sensitive, so constants whose values differ only
 * in case or one letter are distinct keys and can't stand in for each other.
 */
package com.pelratec.mancosa.jsonParser;

/**
 * This class refers to the gson key names for different objects
 */
public class JsonKeysForObjectParser {
    /**
     * Writing final static instead of static final changes nothing. ANSWER, QUESTION and
     * IS_CORRECT hold the same values as SQ_ANSWER, SQ_QUESTION and SQ_IS_CORRECT further down, so
     * either name gives the identical key.
     */
    public final static String ANSWER = "Answer";
    public final static String QUESTION = "Question";
    public final static String IS_CORRECT = "IsCorrect";
    /**
     * The value CountByStudent is also held by COUNT_BY_STUDENT_DEREF and COUNT_BY_STUDENT_SI, so
     * changing the literal here leaves those two unchanged and the names would then give different
     * keys.
     */
    public final static String COUNT_BY_STUDENT = "CountByStudent";
    /**
     * Six constants hold IsActive: this one, IS_ACTIVE_SS, ISACTIVE, FB_IS_ACTIVE, RECORD_STATUS
     * and SA_IS_ACTIVE. Since they are equal constants, any two of them placed as case labels in
     * one switch on a String make javac reject the duplicate label.
     */
    public final static String IS_ACTIVE = "IsActive";
    public final static String ACTIVE_CHAT_COLLECTION = "ActiveChatCollection";
    /**
     * The name says member while the value is StudentChatCollection, so a search for the key
     * string finds this constant only by its value, not by its name.
     */
    public final static String MEMBER_CHAT_COLLECTION = "StudentChatCollection";
    /**
     * UPLOADED_PROOF_OF_PAYMENT_DEREF holds the same UploadedProofOfPayment value, so the two
     * names are interchangeable only while both literals stay equal.
     */
    public final static String UPLOADED_PROOF_OF_PAYMENT = "UploadedProofOfPayment";
    /**
     * The underscore is part of the value, so FRP_Code is matched as written. The related keys use
     * their own forms: FRP_ID is FRPID with no underscore, while FRP_RATING_TYPE keeps the
     * underscore in FRP_RatingType.
     */
    public final static String FRP_CODE = "FRP_Code";
    public final static String IS_APPROVED = "IsApproved";
    /**
     * The nine constants ending in _SS hold the same nine values as the nine SA_ constants near
     * the end of the class, so each _SS constant has an SA_ twin with an equal value. The value
     * keeps a lower-case to in IsAssignedtoStudent, and a key written with a capital T would not
     * match it.
     */
    public static final String IS_ASSIGNED_TO_STUDENT_SS = "IsAssignedtoStudent";
    public static final String VENUE_SEAT_LIST_ID_SS = "VenueSeatListId";
    public static final String ROW_NAME_SS = "RowName";
    public static final String SEAT_NUMBER_SS = "SeatNumber";
    public static final String SELECTED_BY_SS = "SelectedBy";
    public static final String SELECTED_ON_SS = "SelectedOn";
    public static final String GRADUATION_DATE_ID_SS = "GraduationDateId";
    public static final String REGISTRATION_NUMBER_SS = "RegistrationNumber";
    public static final String IS_ACTIVE_SS = "IsActive";
    /**
     * The constants ending in _SI are spread across the whole class rather than kept together, so
     * a search for the suffix is the surest way to find them all.
     */
    public static final String AGE_SI = "Age";
    /**
     * CELL_NUMBER and PHONE_NUMBER both hold CellNumber, while PHONE_NUMBER_SI holds PhoneNumber.
     * So PHONE_NUMBER and PHONE_NUMBER_SI name two different keys even though their names differ
     * only by the suffix.
     */
    public static final String CELL_NUMBER = "CellNumber";
    public static final String CAMPUS_NAME_SI = "CampusName";
    /**
     * CURRENT_INTAKE_ID_ML holds the same CurrentIntakeId. CURRENT_INATAKE_ID_A (CurrentInatakeId)
     * and CURRENT_INTAKE_ID1_ML (CurrentIntakeId1) are separate keys whose values differ from this
     * one.
     */
    public static final String CURRENT_INTAKE_ID_SI = "CurrentIntakeId";
    public static final String CURRENT_REGISTRATION_DATE_SI = "CurrentRegistrationDate";
    public static final String EMAIL_SI = "Email";
    public static final String FULL_NAME_SI = "FullName";
    /**
     * Six constants hold Intake: INTAKE_SI, INTAKE_PNI, INTAKE_AEGRO, SQ_INTAKE, INTAKE_PD and
     * INTAKE. Each of them gives exactly the same string whichever one a caller picks.
     */
    public static final String INTAKE_SI = "Intake";
    public static final String INTAKE_ID_SI = "IntakeId";
    public static final String PROGRAM_NAME_SI = "ProgramName";
    public static final String LEARNING_MODE_SI = "LearningMode";
    public static final String LEARNING_MODE_ID_SI = "LearningModeId";
    public static final String METHOD_OF_TEACHING_SI = "MethodOfTeaching";
    public static final String METHOD_OF_TEACHING_ID_SI = "MethodOfTeachingId";
    /**
     * MODULE_NAME holds the same ModuleName. MODULE_NAME_ML and MODULE_NAME_DM hold the
     * all-lower-case modulename, which a case-sensitive lookup treats as a separate key.
     */
    public static final String MODULE_NAME_AEGRO = "ModuleName";
    /**
     * Module identifiers appear in three spellings: ModuleId here and in MODULE_ID_1; ModuleID in
     * MODULE_ID and SQ_MODULE_ID; and moduleid in MODULE_ID_DM and MODULE_ID_ML. DEF_MODULE_ID
     * (DefModuleid) is a fourth, separate key.
     */
    public static final String MODULE_ID_AEGRO = "ModuleId";
    public static final String INTAKE_MONTH_PNI = "IntakeMonth";
    /**
     * PhoneNumber here is not the value of PHONE_NUMBER, which holds CellNumber, so the two names
     * can't be swapped.
     */
    public static final String PHONE_NUMBER_SI = "PhoneNumber";
    public static final String PREFERRED_NEW_INTAKE_PNI = "PreferredNewIntake";
    public static final String FEE_STATUS_SI = "FeeStatus";
    public static final String DISPLAY_MESSAGE_SI = "DisplayMessage";
    /**
     * Comments is also the value of COMMENTS_AEGRO and COMMENTS. VERIFIER_COMMENTS_AEGRO,
     * VERIFIER_COMMENTS_SI and QUERY_COMMENTS are distinct keys.
     */
    public static final String RQ_COMMENTS = "Comments";
    public static final String REQUEST_TYPE_DEREF = "RequestType";
    public static final String RECEIVED_DATE_DEREF = "ReceivedDate";
    public static final String EXAM_TYPE_CODE_AEGRO = "ExamTypeCode";
    public static final String INTAKE_CODE_PNI = "IntakeCode";
    public static final String INTAKE_YEAR_PNI = "IntakeYear";
    public static final String ISACTIVE = "IsActive";
    public static final String INTAKE_PNI = "Intake";
    public static final String VENUE = "Venue";
    /**
     * The block of constants ending in _PS, from TransactionId through CountryCode, all use
     * upper-camel values. Several of them share values with later payment constants: AMOUNT_PD,
     * TRANSACTION_STATUS_CODE_PD, STATUS_NAME_PS, REDIRECT_URL and RESPONSE_URL.
     */
    public static final String TRANSACTION_ID_PS = "TransactionId";
    public static final String REFERENCE_PS = "Reference";
    public static final String AMOUNT_PS = "Amount";
    public static final String TRANSACTION_DATE_PS = "TransactionDate";
    public static final String TRANSACTION_STATUS_CODE_PS = "TransactionStatusCode";
    public static final String TRANSACTION_STATUS_DESCRIPTION_PS = "TransactionStatusDescription";
    public static final String RESULT_CODE_PS = "ResultCode";
    public static final String RESULT_DESCRIPTION_PS = "ResultDescription";
    public static final String RISK_INDICATOR_PS = "RiskIndicator";
    public static final String PAYMENT_METHOD_PS = "PaymentMethod";
    public static final String REDIRECT_URL_PS = "RedirectUrl";
    public static final String RESPONSE_URL_PS = "ResponseUrl";
    /**
     * The value Checksum has a lower-case s. A key spelled CheckSum, as the constant name splits
     * it, would not match this value.
     */
    public static final String CHECK_SUM_PS = "Checksum";
    public static final String CURRENCY_PS = "Currency";
    public static final String IS_RESPONSE_UPDATED_PS = "IsResponseUpdated";
    public static final String CREATED_ON_PS = "CreatedOn";
    public static final String UPDATED_ON_PS = "UpdatedOn";
    /**
     * Three error keys differ only in case: ErrorMessage here, Errormessage in ERROR_MESSAGE and
     * errormessage in RSVP_ERROR_MESSAGE. EXISTING_ERROR_MESSAGE and EXCEPTION_MESSAGE are further
     * separate keys, so each object's key has to be taken from its own constant.
     */
    public static final String ERROR_MESSAGE_PS = "ErrorMessage";
    public static final String PAY_REQUEST_ID_PS = "PayRequestId";
    public static final String LOGIN_ID_PS = "LoginId";
    public static final String EMAIL_ID_PS = "EmailId";
    /**
     * ID_PS and ID_DEREF both hold Id. ID_1 holds the lower-case id used by the snake-case group,
     * so that key is not the same.
     */
    public static final String ID_PS = "Id";
    public static final String TYPE_PS = "Type";
    public static final String DEVICE_ID_PS = "DeviceId";
    public static final String PAYMENT_DATE_TIME_PS = "PaymentDateTime";
    public static final String PAYMENT_DETAIL_PS = "PaymentDetail";
    /**
     * The value keeps a capital F in PlatForm. STUDENT_DEVICE_PLATFORM and the ST_BT_ device keys
     * use their own spellings and are separate keys.
     */
    public static final String PLATFORM_PS = "PlatForm";
    public static final String COUNTRY_CODE_PS = "CountryCode";
    /**
     * The trailing 1 appears only in the name: the value is the lower-case type. TYPE_PS and TYPE
     * hold the capitalised Type, so they don't match this key.
     */
    public static final String TYPE1 = "type";
    public static final String PREFERRED_NEW_INTAKE = "PreferredNewIntake";
    public static final String REASON_DEREF = "ReasonForRequest";
    public static final String REQUEST_SUMMARY = "RequestSummary";
    /**
     * AnswerdeTime and the AnsweredTime of SQ_ANSWERED_TIME differ in their last letters, so they
     * are two separate keys. A caller reading one of them won't find data stored under the other.
     */
    public static final String ANSWERDE_TIME = "AnswerdeTime";
    /**
     * CurrentInatakeId is matched as written. CURRENT_INATAKE_A and CURRENT_INATAKE_AEGRO hold the
     * shorter CurrentInatake, which is a separate key.
     */
    public static final String CURRENT_INATAKE_ID_A = "CurrentInatakeId";
    public static final String PROGRAM_CODE_SI = "ProgramCode";
    /**
     * Despite its name, this constant holds CellNumber, the same value as CELL_NUMBER, and not the
     * PhoneNumber of PHONE_NUMBER_SI.
     */
    public static final String PHONE_NUMBER = "CellNumber";
    public static final String RQ_STATUS = "Status";
    /**
     * GraudationVenue is compared character for character. GRADUATION_VENUES holds the lower-case
     * graduationvenues, a different key.
     */
    public static final String GRAUDATION_VENUE = "GraudationVenue";
    public static final String GRADUATION_DATE = "GraduationDate";
    public static final String GRADUATION_TIME = "GraduationTime";
    public static final String GRADUATION_DESCRIPTION = "GraduationDescription";
    public static final String PREFERRED_INTAKE_MODE_DDL = "PreferredIntakeModeddl";
    /**
     * From here through DATA_1 the values are lower snake case, unlike the upper-camel values in
     * most of the class. Where a snake-case constant has an upper-camel twin, the name carries a
     * trailing 1 or _1 to tell the two apart. PRODUCT_ID, CUSTOM_FIELDS, GROUP_ID, MOBILE_NUMBER,
     * STUDENT_FULL_NAME, STUDENT_NUMBER and QUERY_CATEGORY, further down, follow the same snake
     * style.
     */
    public static final String ID_1 = "id";
    public static final String SPAM = "spam";
    public static final String RESPONDER_ID = "responder_id";
    public static final String REQUESTER_ID = "requester_id";
    public static final String PRIORITY = "priority";
    public static final String EMAIL_CONFIG_ID = "email_config_id";
    public static final String IS_ESCALATED = "is_escalated";
    public static final String FR_ESCALATED = "fr_escalated";
    public static final String SOURCE = "source";
    public static final String COMPANY_ID = "company_id";
    public static final String TO_EMAILS = "to_emails";
    public static final String FWD_EMAILS = "fwd_emails";
    public static final String REPLY_CC_EMAILS = "reply_cc_emails";
    public static final String CC_EMAILS = "cc_emails";
    public static final String FR_DUE_BY = "fr_due_by";
    public static final String DUE_BY = "due_by";
    public static final String CREATED_AT = "created_at";
    public static final String UPDATED_AT = "updated_at";
    public static final String ASSOCIATION_TYPE = "association_type";
    /**
     * Unlike SUBJECT1, STATUS_1 and TYPE1, whose digit stays in the name, this value includes the
     * digit itself. So source1 is a separate key from the plain source held by SOURCE.
     */
    public static final String SOURCE1 = "source1";
    /**
     * The value is the lower-case status. STATUS, RQ_STATUS and STATUS_DEREF hold the capitalised
     * Status, and a case-sensitive lookup keeps the two apart.
     */
    public static final String STATUS_1 = "status";
    public static final String SUBJECT1 = "subject";
    public static final String TAGS = "tags";
    public static final String DESCRIPTION_TEXT = "description_text";
    public static final String DATA_1 = "data";
    /**
     * RegDataList is held only here, so this is the sole constant for that key.
     */
    public static final String REG_DATA_LIST = "RegDataList";
    public static final String YEAR_OF_PROGRAM_SI = "YearOfProgram";
    public static final String LEARNING_MODE_ID_LM = "LearningModeId";
    /**
     * The underscores are part of the value and are matched as written, unlike most of the other
     * keys, which have none.
     */
    public static final String NLRD_LEARNER_ACHIEVEMENT_TYPE_ID_LM = "NLRD_Learner_Achievement_Type_Id";
    public static final String LAST_REGISTRATION_NUMBER_LM = "LastRegistrationNumber";
    public static final String SEMESTER_AEGRO = "Semester";
    public static final String INTAKE_AEGRO = "Intake";
    public static final String YEAR_OF_PROGRAM_AEGRO = "YearOfProgram";
    public static final String IS_AEGRO_APPLIED_AEGRO = "IsAegroApplied";
    public static final String REGISTRATION_NUMBER_AEGRO = "RegistrationNumber";
    public static final String DATE_OF_APPLICATION_AEGRO = "DateOfApplication";
    public static final String IS_REQUEST_APPROVED_AEGRO = "IsRequestApproved";
    public static final String VERIFIER_COMMENTS_AEGRO = "VerifierComments";
    public static final String COMMENTS_AEGRO = "Comments";
    public static final String AEGROTAT_REQUEST_ID_AEGRO = "AegrotatRequestId";
    public static final String AEGROTAT_DOCUMENT_ID_AEGRO = "AegrotatDocumentId";
    public static final String REASON_FOR_APPLICATION_AEGRO = "ReasonForApplication";
    public static final String FILE_PATH_AEGRO = "FilePath";
    public static final String FILE_NAME = "FileName";
    /**
     * The value is lower case throughout. AEGROTAT_DATA holds the upper-camel AegrotatData and
     * names a different key.
     */
    public static final String AEGROTAT_LIST = "aegrotatlist";
    public static final String GRADUATION_DETAILS = "GraduationDetails";
    public static final String GRADUATION_SESSION_ID = "GraduationSessionId";
    public static final String NO_OF_GUESTS = "NoOfGuests";
    public static final String STATUS = "Status";
    public static final String CREATED_ON = "CreatedOn";
    public static final String UPDATED_ON = "UpdatedOn";
    public static final String UPDATED_BY = "UpdatedBy";
    /**
     * RegistrationID ends in capital ID, while REGISTRATION_ID_SI holds RegistrationId. The two
     * are different strings under String.equals.
     */
    public static final String REGISTRATION_ID = "RegistrationID";
    /**
     * The POST constant's value repeats its name, but SERVER_PRO_MEDIA_GET_URL below holds
     * FilesToBeReceivedURL. A search for that key text therefore finds the GET constant only by
     * its value.
     */
    public static final String SERVER_PRO_MEDIA_POST_URL = "ServerProMediaPostUrl";
    public static final String FROM_DATE = "FromDate";
    public static final String TO_DATE = "ToDate";
    /**
     * The field is named Header in mixed case, not upper case like the rest, so callers have to
     * write JsonKeysForObjectParser.Header exactly.
     */
    public static final String Header = "Header";
    /**
     * The names starting GET_ hold plain key strings such as GetFeedbackFromApp. GET_COUNTRIES
     * breaks the pattern with the value Countries, which is also not the Countrys held by
     * COUNTRYS.
     */
    public static final String GET_FEEDBACK_FROM_APP = "GetFeedbackFromApp";
    public static final String GET_SPECIAL_REQUEST_ACCESS = "GetSpecialRequestAccess";
    public static final String SERVER_PRO_MEDIA_GET_URL = "FilesToBeReceivedURL";
    public static final String PRODUCT_ID = "product_id";
    public static final String GET_LOG_A_QUERY = "GetLogaQuery";
    public static final String GET_PAYMENT_URLS = "GetPaymentURLs";
    public static final String NEW_REQUEST_TYPE = "NewRequestType";
    public static final String IS_CELL_NUMBER_UPDATED = "IsCellNumberUpdated";
    public static final String COUNTRY_CODE_DETAILS = "CountryCodeDetails";
    public static final String COUNTRY_NAME = "CountryName";
    public static final String COUNTRY_CODE_ISO2 = "CountryCodeISO2";
    public static final String COUNTRY_CODE_ISO3 = "CountryCodeISO3";
    public static final String STD_CODE = "STDCode";
    public static final String AUTO_SELECT_ALL_BACKLOG_MODULES_SI = "AutoSelectAllBacklogModules";
    /**
     * DateOfRequest is also held by DATE_OF_REQUEST and DATE_OF_REQUEST1, so the three names give
     * one string even though this name speaks of an application date.
     */
    public static final String APPLICATION_DATE_DM = "DateOfRequest";
    public static final String ASSESSMENT_INTAKE_DM = "AssessmentIntake";
    public static final String PROGRAMME_CODE_DEREF = "ProgrammeCode";
    public static final String INTAKE_NAME_DEREF = "IntakeName";
    public static final String STATUS_DEREF = "Status";
    public static final String UPLOADED_PROOF_OF_PAYMENT_DEREF = "UploadedProofOfPayment";
    public static final String BATCHED_ON_DEREF = "BatchedOn";
    public static final String BATCH_CLOSED_ON_DEREF = "BatchClosedOn";
    public static final String BATCH_ID_DEREF = "BatchId";
    public static final String ID_DEREF = "Id";
    public static final String DESCRIPTION_DEREF = "Description";
    public static final String REQUEST_ID_DEREF = "RequestId";
    public static final String REQUEST_STATUS_DEREF = "RequestStatus";
    /**
     * Program identifiers come in four strings: ProgramID (this and PROGRAM_ID_DEFER), ProgramId
     * (PROGRAM_ID, PROGRAM_ID_SI, PROGRAM_ID_ML, PROGRAM_ID_AEGRO, PROGRAMME_ID_DM), ProgrammeID
     * (PROGRAMME_ID_DEREF, SQ_PROGRAMME_ID) and ProgrammeId (PROGRAMME_ID).
     */
    public static final String PROGRAM_ID_DEREF="ProgramID";
    public static final String UPDATED_BY_DEREF = "UpdatedBy";
    public static final String UPDATED_ON_DEREF = "UpdatedOn";
    /**
     * IntakeProgramID is shared with INTAKE_PROGRAM_ID. INTAKE_PROGRAM_ID_DM and _ML hold
     * IntakeProgramId, while INTAKE_PROGRAMME_ID2 and INTAKE_PROGRAMME_ID hold IntakeProgrammeID
     * and IntakeProgrammeId, so there are four distinct keys.
     */
    public static final String INTAKE_PROGRAM_ID_DEREF = "IntakeProgramID";
    public static final String CURRENT_INTAKE_DEREF = "CurrentIntake";
    /**
     * Year-of-programme keys take six forms: YearOfProgramme here, YearofProgramme
     * (YEAR_OF_PROGRAMME), YearOfProgram, Yearofprogram, yearofprogram and YearOfPrograme. Each
     * constant returns only its own form.
     */
    public static final String YEAR_OF_PROGRAMME_DEREF = "YearOfProgramme";
    public static final String CURRENT_PROGRAMME_DEREF1 = "CurrentProgramme";
    public static final String PROGRAM_NAME_DEREF = "ProgramName";
    public static final String PROGRAMME_NAME_DEREF = "ProgrammeName";
    /**
     * YearOfPrograme is matched exactly and is a separate key from both YearOfProgram and
     * YearOfProgramme.
     */
    public static final String YEAR_OF_PROGRAME_AEGRO = "YearOfPrograme";
    public static final String SEMESTER_RR = "Semester";
    public static final String LEARNING_MODE_DEREF = "LearningMode";
    public static final String METHOD_OF_TEACHING_DEREF = "MethodOfTeaching";
    /**
     * DocumentTypeDDL ends in capitals. DOCUMENT_TYPE_DDL, DOCUMENT_TYPEDDL and
     * DOCUMENT_TYPE_DDL_DEREG hold DocumentTypeddl, which is a different string.
     */
    public static final String DOCUMENT_TYPES_DDL = "DocumentTypeDDL";
    public static final String IN_TAKE_NAME = "IntakeName";
    public static final String IN_TAKE_CODE = "IntakeCode";
    /**
     * Through SQ_INTAKE, the SQ_ constants repeat values held by older constants, such as Answer,
     * Question, IsCorrect, Semester, YearOfProgram, Title and Intake. Either name gives the same
     * key.
     */
    public static final String SQ_ANSWER = "Answer";
    public static final String SQ_EXAM_DATE = "ExamDate";
    public static final String SQ_ANSWERED_TIME = "AnsweredTime";
    public static final String SQ_IS_CORRECT = "IsCorrect";
    public static final String SQ_MODULE_ID = "ModuleID";
    public static final String SQ_PROGRAMME_ID = "ProgrammeID";
    public static final String SQ_QUESTION = "Question";
    public static final String SQ_SEMESTER = "Semester";
    public static final String SQ_YEAR_OF_PROGRAM = "YearOfProgram";
    public static final String SQ_TITLE = "Title";
    public static final String SQ_STUDENT_NUMBER = "StudentNumber";
    public static final String SQ_INTAKE = "Intake";
    public static final String TIME_ZONE = "TimeZone";
    public static final String INTAKE_PROGRAM_ID_DM = "IntakeProgramId";
    public static final String GENDER = "Gender";
    /**
     * The constant name gives no hint of the value, Dateofbirth, which has a lower-case o and b.
     */
    public static final String DOB = "Dateofbirth";
    public static final String ATTACHMENTS = "attachments";
    public static final String DATA = "Data";
    public static final String NAME = "Name";
    public static final String FILE_PATH = "FilePath";
    public static final String COURIER_DETAILS = "CourierDetails";
    public static final String DOCUMENTS_DETAILS = "DocumentsDetails";
    public static final String HISTORY = "History";
    public static final String REASON_FOR_REQUEST_DM = "ReasonForRequest";
    public static final String NEW_INTAKE_ID_DM = "NewIntakeId";
    public static final String LOG_A_QUERY_ID = "LogaQueryId";
    /**
     * Neither name contains its value: YEAR_OF_PROGRAMME_DM holds DeferralYear and SEMESTER_DD
     * holds DeferralSemester. Anyone matching keys by name must check the value first.
     */
    public static final String YEAR_OF_PROGRAMME_DM = "DeferralYear";
    public static final String SEMESTER_DD = "DeferralSemester";
    public static final String DEFERRAL_ID_DM = "DeferralId";
    /**
     * Lower-case moduleid is shared with MODULE_ID_ML. It is not the ModuleId or ModuleID of the
     * other module constants.
     */
    public static final String MODULE_ID_DM = "moduleid";
    public static final String PROGRAMME_ID_DM = "ProgramId";
    public static final String INTAKE_PROGRAM_ID_ML = "IntakeProgramId";
    /**
     * SEMESTER_DDL and SEMESTER_DDL_RR hold the same SemesterDDL, and YEAR_DDL and YEAR_DDL_RR
     * hold the same YearDDL, so each pair yields one key.
     */
    public static final String SEMESTER_DDL = "SemesterDDL";
    public static final String YEAR_DDL = "YearDDL";
    public static final String SEMESTER_DDL_RR = "SemesterDDL";
    public static final String YEAR_DDL_RR = "YearDDL";
    /**
     * The all-lower-case yearofprogram is shared by YEAR_OF_PROGRAM_DM and YEAR_OF_PROGRAM_ML.
     */
    public static final String YEAR_OF_PROGRAM_DEFERRAL = "yearofprogram";
    public static final String INTAKE_ID = "IntakeId";
    public static final String INTAKE_YEAR = "IntakeYear";
    public static final String INTAKE_MONTH = "IntakeMonth";
    public static final String REPORTING_TIME = "ReportingTime";
    public static final String EXAMINATION_DATE = "ExaminationDate";
    public static final String REGISTRATION_END_TIME = "RegistrationEndTime";
    public static final String START_TIME = "StartTime";
    public static final String END_TIME = "EndTime";
    public static final String INTIME_REGISTRATION_CUTOFF_DATE = "IntimeRegistrationCutOffDate";
    /**
     * Both graduation validation values begin with Graduvation, and only that exact spelling
     * matches them.
     */
    public static final String GRADUVATION_CUTOFF_DT_VALIDATION = "GraduvationCutOffDtValidation";
    public static final String GRADUVATION_DT_VALIDATION = "GraduvationDtValidation";
    public static final String COUNTRY_GROUP = "CountryGroup";
    public static final String LEARNING_MODE_CODE_LM = "LearningModeCode";
    public static final String LEARNING_MODE_DDL_LM = "LearningModeDDL";
    public static final String DOCUMENT_NAME_AE = "DocumentName";
    /**
     * DocumentTypeid ends in a lower-case d. DOCUMENT_TYPE_ID_AE1 and DOCUMENT_TYPE_ID hold
     * DocumentTypeId, and DOCUMENT_TYPE_ID_1 holds DocumentTypeID, so these make three different
     * keys.
     */
    public static final String DOCUMENT_TYPE_ID_AE = "DocumentTypeid";
    public static final String FBR_ID = "FBRID";
    public static final String CITY_ID = "CityId";
    public static final String COUNTRY_ID = "CountryId";
    public static final String IS_ACKNOWLEDGED = "IsAcknowledged";
    public static final String PREFIX_ID = "PrefixId";
    public static final String ID_NUMBER = "IdNumber";
    public static final String SURNAME = "Surname";
    public static final String UPLOAD_DOCUMENT_TYPE_ID_D = "UploadDocumentTypeId";
    public static final String UPLOAD_DOCUMENT_TYPE_D = "UploadDocumentType";
    public static final String UPLOAD_DOCUMENT_TYPE_CODE_D = "UploadDocumentTypeCode";
    public static final String SPD_TITLE = "Title";
    public static final String SPD_FIRST_NAME = "FirstName";
    public static final String SPD_SURNAME = "Surname";
    public static final String FLAG_IMAGE = "FlagImage";
    public static final String CELL = "Cell";
    public static final String PROGRAM = "Program";
    public static final String DOCUMENT_ORIGINAL_NAME = "DocumentOriginalName";
    public static final String DOCUMENT_CONTENT_TYPE = "DocumentContentType";
    public static final String IMAGE_UPLOAD = "ImageUpload";
    public static final String DEPARTMENT_EMAIL = "DepartmentEmail";
    public static final String DEPARTMENT1 = "department";
    public static final String DESCRIPTION1 = "description";
    public static final String EMAIL_1 = "email";
    public static final String ASSESSMENT_INTAKE_ID_AEGRO = "AssessmentIntakeId";
    public static final String CREATED_BY = "CreatedBy";
    /**
     * The lower-case o in YearofProgramme sets this key apart from the YearOfProgramme of
     * YEAR_OF_PROGRAMME_DEREF.
     */
    public static final String YEAR_OF_PROGRAMME = "YearofProgramme";
    public static final String PROGRAM_AEGRO = "Program";
    public static final String INTAKE_PD = "Intake";
    public static final String PROGRAM_PD = "Program";
    public static final String REGISTRATION_INTAKE_AM = "RegistrationIntake";
    public static final String CURRENT_INTAKE = "CurrentIntake";
    /**
     * The lower-case y in Registrationyear is part of the key and is matched as written.
     */
    public static final String REGISTRATION_YEAR_AM = "Registrationyear";
    public static final String INTAKE_PROGRAM_ID = "IntakeProgramID";
    public static final String PROGRAMME_ID = "ProgrammeId";
    public static final String MODULE_ID = "ModuleID";
    /**
     * The lower-case randomquestions differs from the RandomQuestions held by RANDOM_QUESTIONS, so
     * the two constants are not interchangeable.
     */
    public static final String RANDOM_QUESTIONS1 = "randomquestions";
    /**
     * The digit 1 here sits in the value as well as the name, so CurrentIntakeId1 never matches
     * the plain CurrentIntakeId.
     */
    public static final String CURRENT_INTAKE_ID1_ML = "CurrentIntakeId1";
    public static final String CREATED_ON_AEGRO = "CreatedOn";
    public static final String SUPPORTING_DOCUMENT_LIST_AEGRO = "SupportingDocumentlist";
    public static final String PROGRAM_ID_AEGRO = "ProgramId";
    public static final String DOCUMENT_TYPE_ID_AE1 = "DocumentTypeId";
    public static final String DOCUMENT_PATH_AEGRO = "DocumentPath";
    /**
     * Lower-case semester is shared with SEMESTER_DM. SEMESTER_AEGRO, SEMESTER_RR, SQ_SEMESTER and
     * INTAKE_PROGRAMME_SEMESTER hold the capitalised Semester.
     */
    public static final String SEMESTER_ML = "semester";
    public static final String CURRENT_ASSESSMENT_INTAKE_ML = "CurrentAssessmentIntake";
    public static final String LEARNING_MODE_ID_ML = "LearningModeId";
    public static final String METHOD_OF_TEACHING_ID_ML = "MethodOfTeachingId";
    public static final String ASSESSMENT_INTAKE_ID_ML = "AssessmentIntakeId";
    /**
     * New_IntakeId, with its underscore, is also the value of NEW_INTAKE_ID,
     * PREFERRED_NEW_INTAKE_DM and NEW_INTAKE1_ID_DM. NEW_INTAKE_ID_DM holds NewIntakeId without
     * the underscore.
     */
    public static final String NEW_INTAKE_ID_ML = "New_IntakeId";
    public static final String MODULE_TYPE_ML = "ModuleType";
    /**
     * RANDOM_QUSETIONID and SQ_RANDOM_QUSETION_ID both hold RandomQusetionID, and that exact
     * spelling is what lookups compare.
     */
    public static final String RANDOM_QUSETIONID = "RandomQusetionID";
    public static final String STUDENT_QUESTIONS = "StudentQuestions";
    public static final String STUDENT_QUESTION_ID = "StudentQuestionID";
    public static final String QUESTION_TYPE = "QuestionType";
    public static final String MODULE_CODE_ML = "modulecode";
    public static final String MODULE_NAME_ML = "modulename";
    public static final String EXAMINATION_TYPE_ID = "ExaminationTypeID";
    public static final String EXAM_AUTH_DOCUMENT_ID = "ExamAuthDocumentID";
    public static final String EXAM_AUTH_FROM_DATE = "ExamAuthFromDate";
    public static final String EXAM_AUTH_TO_DATE = "ExamAuthToDate";
    public static final String EXAM_AUTH_INFO_ID = "ExamAuthInfoID";
    public static final String DOCUMENT_CODE = "DocumentCode";
    public static final String DOCUMENT_NAME = "DocumentName";
    public static final String LEARNING_MODE_PREFIX_CHAR_LM = "LearningModePrefixChar";
    /**
     * REGISTRATION_NUMBER_ML holds the same lower-case registrationnumber. Seven other constants,
     * such as REGISTRATION_NUMBER and SPD_REGISTRATION_NUMBER, hold the upper-camel
     * RegistrationNumber.
     */
    public static final String REGISTRATION_NUMBER_DM = "registrationnumber";
    public static final String REGISTRATION_NUMBER_ML = "registrationnumber";
    public static final String MODULE_LIST_ML = "modulelist";
    public static final String MODULE_TYPE= "ModuleType";
    public static final String MODULE_NAME= "ModuleName";
    public static final String MODULE_CODE_DM= "modulecode";
    public static final String MODULE_NAME_DM = "modulename";
    public static final String LEARNING_MODE_ID_MOT = "LearningModeId";
    public static final String PREFIX_CHAR_MOT = "PrefixChar";
    public static final String METHOD_OF_TEACHING_ID_MOT = "MethodOfTeachingId";
    public static final String COMMON_DATA_ID = "CommonDataId";
    public static final String COMMON_DATA_CODE = "CommonDataCode";
    public static final String COMMON_DATA = "CommonData";
    public static final String DISPLAY_ORDER = "DisplayOrder";
    public static final String METHOD_OF_TEACHING_CODE_MOT = "MethodOfTeachingCode";
    public static final String PREFIXES = "Prefixes";
    public static final String IS_DOCUMENT_VERIFIED_AEGRO = "IsDocumentVerified";
    /**
     * IsSubmimimumMet is matched letter for letter as it stands.
     */
    public static final String IS_SUB_MIMIMUM_MET_AEGRO = "IsSubmimimumMet";
    public static final String IS_QA_VERIFIED = "IsQAVerified";
    public static final String IS_ELIGIBLE_FOR_OSA = "IsEligibleForOSA";
    public static final String IS_AUTHORISED = "IsAuthorised";
    public static final String IS_ACCOUNT_CLEARANCE_VERIFIED = "IsAccountClearanceVerified";
    public static final String IS_CHECKED_MODULE_AEGRO = "IsCheckedModule";
    public static final String STUDENT_ID = "StudentID";
    public static final String REJECTED_DOCUMENT_IDS = "RejectedDocumentIds";
    /**
     * IsAuthorised is held by IS_AUTHORISED, IS_AUTHORISED_AEGRO and FINAL_STATUS, so these three
     * names give one key.
     */
    public static final String IS_AUTHORISED_AEGRO = "IsAuthorised";
    public static final String MODULES_LIST_AEGRO = "ModulesList";
    public static final String FINAL_EXAM_TYPE_AEGRO = "finalexamtype";
    public static final String SUPPLY_EXAM_TYPE_AEGRO = "supplyexamtype";
    public static final String MIS_USER_ID = "MISUserID";
    /**
     * AuthorisedOn and the AuthorizedOn of the next constant differ only by s and z. They are two
     * keys, and AUTHORIZED_ON repeats AuthorizedOn. The same split holds between
     * AUTHORISED_BY_AEGRO and AUTHORIZED_BY.
     */
    public static final String AUTHORISED_ON_AEGRO = "AuthorisedOn";
    public static final String AUTHORIZED_ON_AEGRO = "AuthorizedOn";
    public static final String DOCUMENT_TYPE_ID_1 = "DocumentTypeID";
    /**
     * Documentddl is not DocumentDDL, the value of DOCUMENT_DDL_D, nor DocumentTypeddl.
     */
    public static final String DOCUMENT_DDL = "Documentddl";
    public static final String UPLOAD_DOCUMENT_TYPE_CODE_AEGRO = "UploadDocumentTypeCode";
    public static final String UPLOAD_DOCUMENT_ORIGINAL_NAME_AEGRO = "UploadDocumentOriginalName";
    public static final String UPLOAD_DOCUMENT_CURRENT_NAME_AEGRO = "UploadDocumentCurrentName";
    public static final String FINAL_EXAMINATION_TYPE_ID_AEGRO = "FinalExaminationTypeId";
    public static final String SUPP_EXAMINATION_TYPE_ID_AEGRO = "SuppExaminationTypeId";
    public static final String FINAL_EXAM_AEGRO = "FinalExam";
    public static final String SUPPLY_EXAM_AEGRO = "SupplyExam";
    public static final String AUTHORISED_BY_AEGRO = "AuthorisedBy";


    /**
     * The value lists Year before Sem and adds Modules, an order unlike the name. The value alone
     * decides which key is used.
     */
    public final static String DEFERRAL_FOR_SEM_OR_YEAR_DM = "DeferralForYearOrSemOrModules";
    public static final String PROGRAM_ID_DEFER = "ProgramID";
    public final static String LEARNING_MODE_LM = "LearningMode";
    public final static String METHOD_OF_TEACHING_MOT = "MethodOfTeaching";
    /**
     * DEFFERAL_MODULES_ADM and DEFFERAL_MODULES hold the same DefferalModules.
     */
    public final static String DEFFERAL_MODULES_ADM = "DefferalModules";
    public final static String IS_MANDATORY_AEGRO = "IsMandatory";

    public static final String PRE_APPROVED_REGISTRATION_ID1 = "PreApprovedRegistrationId";
    public static final String RANDOM_QUESTIONS = "RandomQuestions";
    public static final String MODULE_ID_1 = "ModuleId";
    public static final String EXAM_DATE_AEGRO = "ExamDate";
    public static final String NEW_INTAKE_ID = "New_IntakeId";
    public static final String PAYMENT_PLAN_ID_PP = "PaymentPlanId";
    public static final String CURRENCY_CODE = "CurrencyCode";
    public static final String AMOUNT_PD = "Amount";
    public static final String INTAKE_PROGRAMME_ID2 = "IntakeProgrammeID";
    /**
     * The ST_BT_ constants, with names spelling ID as I_D, hold upper-camel keys for chat messages
     * and users. This one holds ExaminationScheduleID, which differs from both its own name and
     * the ExamScheduleId of EXAM_SCHEDULE_ID.
     */
    public static final String ST_BT_APPOINTMENT_I_D = "ExaminationScheduleID";
    public static final String ST_BT_CHAT_GROUP_I_D = "ChatGroupID";
    public static final String ST_BT_CHAT_MESSAGE_I_D = "ChatMessageID";
    public static final String ST_BT_FROM_USER_I_D = "FromUserID";
    public static final String ST_BT_TO_USER_I_D = "ToUserID";
    public static final String ST_BT_TO_USER_DEVICE_PLAT_FORM = "ToUserDevicePlatForm";
    public static final String ST_BT_FROM_USER_DEVICE_PLAT_FORM = "FromUserDevicePlatForm";
    public static final String ST_BT_REPORT_TYPE_I_D = "ReportTypeID";
    public static final String ST_BT_TO_USER_MESSAGE_STATUS = "ToUserMessageStatus";
    public static final String ST_BT_IS_MESSAGE_DELETE_TO_USER = "IsMessageDeleteToUser";
    public static final String ST_BT_IS_MESSAGE_DELETE_FROM_USER = "IsMessageDeleteFromUser";
    public static final String ST_BT_TO_USER_DELETE_MESSAGE_ON = "ToUserDeleteMessageOn";
    public static final String ST_BT_FROM_USER_DELETE_MESSAGE_ON = "FromUserDeleteMessageOn";
    public static final String ST_BT_LAST_UPDATED_TIME = "LastUpdatedTime";
    public static final String ST_BT_SUB_TOKEN = "SubToken";
    public static final String ST_BT_ROW = "Row";
    public static final String ST_BT_TOKEN = "Token";
    public static final String ST_BT_MESSAGE = "Message";
    public static final String ST_BT_MESSAGE_CONTENT_TYPE = "MessageContentType";
    /**
     * FileUrl is also held by File_Url. ST_BT_FILE_U_R_L holds FileURL with capitals, a different
     * key.
     */
    public static final String ST_BT_FILE_URL = "FileUrl";
    public static final String ST_BT_FILE_TYPE = "FileType";
    public static final String ST_BT_FILE_ORGINAL_NAME = "FileOrginalName";
    public static final String ST_BT_FILE_U_R_L = "FileURL";
    /**
     * isSharedFile starts with a lower-case letter, unlike the other ST_ values.
     */
    public static final String ST_IS_SHARED_FILE = "isSharedFile";
    public static final String EXAM_AUTH_UPLOAD_DOCS = "examauthuploaddocs";
    public static final String EX_DATE = "ExDate";
    public static final String REGISTRATION_DOCUMENT_ID = "RegistrationDocumentId";
    public static final String SUBJECT = "Subject";
    public static final String MESSAGE_INFO = "MessageInfo";
    public static final String SHORT_MESSAGE = "ShortMessage";
    public static final String READ_STATUS = "ReadStatus";
    public static final String SENT_ON = "SentOn";
    public static final String MESSAGE_SUB_CATEGORY_CODE = "MessageSubCategoryCode";
    public static final String REFERENCE = "Reference";
    /**
     * The value is ExamAuthConsultantId, which is spelled differently from the constant name. Only
     * the value takes part in key matching.
     */
    public static final String EXAM_AUTH_CONSULANT_ID = "ExamAuthConsultantId";
    public static final String TYPE = "Type";
    public static final String DOCUMENT_FILE_PATH = "DocumentFilePath";
    public static final String VENUE_CODE = "VenueCode";
    public static final String VENUE_ID = "VenueId";
    public static final String PROGRAMME_CODE = "ProgrammeCode";
    public static final String INTAKE_CODE = "IntakeCode";
    public static final String EXAM_SCHEDULE_ID = "ExamScheduleId";
    public static final String UPLOAD_ID_PROOF_DOCUMENT_CURRENT_NAME = "UploadIDProofDocumentCurrentName";
    public static final String UPLOAD_ID_PROOF_DOCUMENT_ORIGINAL_NAME = "UploadIDProofDocumentOriginalName";
    public static final String REGISTRATION_START_TIME = "RegistrationStartTime";
    public static final String REGISTRATION_ID_SI = "RegistrationId";
    /**
     * LastUpdatedTime is shared with ST_BT_LAST_UPDATED_TIME. LAST_UPDATE_TIME holds
     * LastUpdateTime, without the d, as a separate key.
     */
    public static final String LAST_UPDATED_TIME = "LastUpdatedTime";
    public static final String REGION_ID = "RegionId";
    public static final String CITY = "City";
    public static final String PROVINCE_NAME = "ProvinceName";

    public static final String SUSPECT_TYPE_CODE = "SuspectTypeCode";
    public static final String RSVP_TYPE = "RSVPType";
    public static final String REPLIED_ON = "RepliedOn";
    public static final String SUSPECT_TYPE_NAME = "SuspectTypeName";

    public static final String EXAMINATION_DETAILS = "ExaminationDetails";
    public static final String SUSPECT_TYPE_ID = "SuspectTypeId";
    public static final String AUTHORISE_DETAILS = "AuthoriseDetails";
    public static final String AUTHORIZED_BY = "AuthorizedBy";
    public static final String REPLIED_BY = "RepliedBy";
    public static final String AUTHORIZED_ON = "AuthorizedOn";

    public static final String MAIN_DETAILS = "MainDetails";
    public static final String AUTHORISATION_TYPE_CODE = "AuthorisationTypeCode";
    public static final String IS_ACCOUNT_CLEARANCE_VERIFIED_ON ="IsAccountClearanceVerifiedOn";
    public static final String IS_ACCOUNT_CLEARANCE_VERIFIED_BY = "IsAccountClearanceVerifiedBy";
    public static final String AUTHORISATION_TYPE_ID = "AuthorisationTypeId";
    public static final String IS_QA_VERIFIED_BY = "IsQAVerifiedBy";
    public static final String DEFFERAL_MODULES = "DefferalModules";
    public static final String IS_ATTENDING = "IsAttending";
    /**
     * The value carries a TimeStamp suffix that the name leaves out.
     */
    public static final String LAST_LOGIN_TIME = "LastLoginTimeStamp";
    public static final String DEF_MODULE_ID = "DefModuleid";
    public static final String PD_PROGRAM = "Program";
    /**
     * The audio and video values that follow include Seconds in the key text itself, as in
     * AudioDurationSeconds.
     */
    public static final String AUDIO_DURATION_SECONDS = "AudioDurationSeconds";
    public static final String IS_RECORD_AUDIO = "IsRecordAudio";
    public static final String RECORD_AUDIO_INTERVEL_SECONDS = "RecordAudioIntervelSeconds";
    public static final String RECORD_VIDEO_INTERVEL_SECONDS = "RecordVideoIntervelSeconds";
    public static final String PD_YEAR_OF_PROGRAM = "YearOfProgram";
    public static final String VIDEO_DURATION_SECONDS = "VideoDurationSeconds";
    public static final String OTP_DETAILS = "OTPDetails";
    public static final String MESSAGE_CATEGORY_ID = "MessageCategoryId";
    public static final String TOKEN = "Token";
    public static final String FIRST_NAME = "FirstName";
    /**
     * Despite the PREFERRED in its name, this holds New_IntakeId, not PreferredNewIntake.
     * PREFERRED_NEW_INTAKE and PREFERRED_NEW_INTAKE_PNI hold PreferredNewIntake.
     */
    public static final String PREFERRED_NEW_INTAKE_DM = "New_IntakeId";
    public static final String PROGRAM_ID_ML = "ProgramId";
    public static final String CATEGORY_CODE = "CategoryCode";
    public static final String EXAMINATION_END_TIME = "ExaminationEndTime";
    public static final String EXAMINATION_START_TIME = "ExaminationStartTime";
    public static final String IMAGE_PATH = "ImagePath";
    public static final String IS_TICKET_EXISTS = "IsTicketExists";
    public static final String RAISED_DATE = "RaisedDate";
    public static final String EXISTING_ERROR_MESSAGE = "ExistingErrorMessage";

    public static final String CURRENT_INATAKE_AEGRO = "CurrentInatake";
    public static final String CATEGORY ="Category";
    public static final String DESCRIPTION = "Description";
    public static final String CHAT_MESSAGE_ID = "ChatMessageID";
    public static final String UPLOAD_DOCUMENT_FOLDER_D = "UploadDocumentFolder";
    public static final String PAYMENT_HISTORY_ID_PS = "PaymentHistoryId";
    public static final String COMPARED_DOCUMENT_ID = "ComparedDocumentID";


    public static final String STATUS_NAME_PD = "StatusName";
    public static final String TRANSACTION_STATUS_CODE_PD = "TransactionStatusCode";
    public static final String PAYMENT_TYPE_PD = "PaymentType";
    public static final String PAYABLE_IN_MONTHS_PP = "PayableInMonths";
    public static final String AEGROTAT_DATA = "AegrotatData";
    public static final String BASIC_INFORMATION_DETAILS = "BasicInformationDetails";
    public static final String PAYMENT_DESCRIPTION_PD = "PaymentDescription";
    public static final String NO_OF_INSTALLMENTS_PP = "NoOfInstallments";
    public static final String PAYMENT_PLAN_PP = "PaymentPlan";

    /**
     * The value ends in DDl with a lower-case l, and only that form matches.
     */
    public static final String INTAKE_DDL_AEGRO = "IntakeDDl";

    /**
     * The Enable flag keys are scattered through the class: EnableDeferral, EnableChangeElective,
     * EnableChangeProgram, EnableManageExemptions, EnableDeregistration, EnableBursary, EnableDBA
     * and EnableAegrotat.
     */
    public static final String ENABLE_DEFERRAL  = "EnableDeferral";

    public static final String DOCUMENT_TYPE_DDL = "DocumentTypeddl";

    public static final String UPLOAD_DOCUMENT_FOLDER = "UploadDocumentFolder";

    public static final String UPLOAD_DOCUMENT_ORIGINAL_NAME = "UploadDocumentOriginalName";

    public static final String UPLOAD_DOCUMENT_TYPE = "UploadDocumentType";
    public static final String EXAM_AUTH_MODULE_DETAILS = "ExamAuthModuleDetails";

    /**
     * Uploadeddocuments has a lower-case d. EXAM_AUTH_UPLOADED_DOCUMENTS has a longer value with
     * the same lower-case ending.
     */
    public static final String UPLOADED_DOCUMENTS = "Uploadeddocuments";
    public static final String UPLOAD_DOCUMENT_TYPE_ID = "UploadDocumentTypeId";
    public static final String COMMENTS = "Comments";
    public static final String PROFORMA_INVOICE = "ProformaInvoice";
    public static final String HAS_AN_EXCEPTION = "HasAnException";
    public static final String ENABLE_CHANGE_ELECTIVE = "EnableChangeElective";
    public static final String FRP_ID = "FRPID";
    public static final String STUDENTNAME = "StudentName";
    public static final String FRP = "FRP";
    public static final String ENABLE_CHANGE_PROGRAM = "EnableChangeProgram";

    public static final String ENABLE_MANAGE_EXEMPTIONS = "EnableManageExemptions";

    public static final String STUDENT_TICKETS_LIST = "StudentTicketsList";
    public static final String PROCESS_STATUS_SI =  "ProcessStatus";

    public static final String TICKET_REF_NO = "TicketRefNo";
    public static final String TICKET_ID = "TicketID";

    /**
     * Countries here and Countrys in COUNTRYS are two different keys, as are Citys in CITYS.
     */
    public static final String GET_COUNTRIES = "Countries";
    public static final String VENUE_TYPE_ID = "VenueTypeID";
    public static final String EXAM_VENUE_COUNTRY = "ExamVenueCountry";
    public static final String EXAM_VENUE_COUNTRY_CODE = "ExamVenueCountryCode";
    /**
     * The CD_ constants hold address field keys. Several of them equal earlier values: CityId,
     * CountryId, CountryName, City, ProvinceId and ProvinceName.
     */
    public static final String CD_STREET_NAME = "StreetName";
    public static final String CD_CITY = "City";
    public static final String CD_COUNTRY_ID = "CountryId";
    public static final String CD_COUNTRY_NAME = "CountryName";
    public static final String CD_BUILDING_NAME = "BuildingName";
    public static final String CD_HOUSE_OR_BUILDING_OR_FLAT_NUMBER = "HouseOrBuildingOrFlatNumber";
    public static final String CD_IS_PREFERRED_CONTACT_ADDRESS = "IsPreferredContactAddress";
    public static final String CD_CITY_ID = "CityId";
    public static final String CD_PROVINCE_ID = "ProvinceId";
    public static final String CD_PROVINCE_NAME = "ProvinceName";
    public static final String CD_POSTAL_CODE = "PostalCode";
    public static final String CD_SUB_URBAN_OR_AREA = "SuburbanOrArea";
    public static final String EXAM_TYPE_ID = "ExamTypeID";
    public static final String OTP_SESSION = "OTPSession";
    public static final String ENABLE_DEREGISTRATION = "EnableDeregistration";

    public static final String TYPE_ID = "TypeId";
    /**
     * Lattittude and Longittude, with doubled t, are different keys from the Latitude and
     * Longitude held by LATITUDE and LONGITUDE.
     */
    public static final String LATTITTUDE = "Lattittude";
    public static final String LONGITTUDE = "Longittude";
    public static final String ENABLE_BURSARY = "EnableBursary";


    public static final String NEW_PAYMENT_PLAN_ID = "New_PaymentPlanId";

    public static final String EXAM_TYPE_ID_AEGRO = "ExamTypeId";
    public static final String ENABLE_DBA = "EnableDBA";
    public static final String IS_RECORD_VIDEO = "IsRecordVideo";

    public static final String SAVE_IN_SHARED_LOCATION = "SaveInSharedLocation";

    public static final String IS_ATTENDED = "IsAttended";
    public static final String ENABLE_AEGROTAT = "EnableAegrotat";

    /**
     * The name says CENTER while the value spells ExamCentreId, and the value is what gets
     * compared.
     */
    public static final String EXAM_CENTER_ID = "ExamCentreId";
    public static final String ALLOW_MULTIPLE_DOCUMENTS_AEGRO = "AllowMultipleDocuments";

    public static final String CRITERIA = "Criteria";
    public static final String COUNT_BY_STUDENT_DEREF = "CountByStudent";
    public static final String DISPLAY_MESSAGE_DEREF = "DisplayMessage";
    public static final String ALLOW_EDIT_THE_REQUEST_BY_STUDENT_DEREF = "AllowEditTheRequestByStudent";
    public static final String SHOW_MESSAGE_ON_APP = "ShowMessageOnApp";
    public static final String IS_RSVP_PROOF_OF_PAYMENT = "IsRSVPProofofPayment";
    public static final String IS_RSVP_UPLOAD_DOCUMENTS = "IsRSVPUploadDocuments";
    public static final String DOCUMENT_TYPES = "DocumentTypes";
    public static final String ALLOW_EDIT_THE_REQUEST_BY_STUDENT_SI = "AllowEditTheRequestByStudent";
    public static final String COUNT_BY_STUDENT_SI = "CountByStudent";
    public static final String DISPLAY_MESSAGE = "DisplayMessage";
    public static final String FEEDBACK_INFO = "FeedbackInfo";
    public static final String FEEDBACK_POINTS = "FeedBackPoints";
    public static final String STUDENT_PERSONAL_DETAILS = "StudentpersonalDetails";
    public static final String REGISTRATION_NUMBER = "RegistrationNumber";
    public static final String INTAKE_PROGRAMME_ID = "IntakeProgrammeId";
    public static final String PROGRAMME_NAME = "ProgrammeName";
    public static final String EMAIL = "Email";
    /**
     * PAGE_NUMBER is paired by meaning with TOTAL_NUMBER_OF_PAGES, whose value is NumberOfPages
     * rather than a string like TotalNumberOfPages.
     */
    public static final String PAGE_NUMBER = "PageNumber";
    public static final String ONLINE_PAYMENTS = "OnlinePayments";
    public static final String POSTED_ON = "PostedOn";
    public static final String STATUS_NAME_PS = "StatusName";
    public static final String QUERY_ID = "QueryId";
    public static final String FRP_RATING_TYPE = "FRP_RatingType";
    public static final String QUERY_COMMENTS = "QueryComments";
    public static final String MAX_ALLOWED_GUESTS = "MaxAllowedGuests";
    public static final String PROFORMA = "Proforma";
    public static final String INTAKE_CODE_AEGRO = "IntakeCode";
    public static final String DATE_OF_REQUEST = "DateOfRequest";
    /**
     * DATE_OF_REQUEST1 holds the same DateOfRequest as the line before; the digit is in the name
     * only.
     */
    public static final String DATE_OF_REQUEST1 = "DateOfRequest";

    public static final String SEMESTER_DM ="semester";
    public static final String QUERY_CATEGORY = "query_category";
    public static final String MESSAGE_TITLE = "MessageTitle";

    public static final String COUNTRYS = "Countrys";


    public static final String MESSAGE_ID = "MessageId";
    public static final String PUSH_NOTIFICATION_ID = "PushNotificationId";
    public static final String NEWS_AND_ANNOUNCEMENT_ID = "NewsandAnnouncementId";

    public static final String VALIDITY_ID = "ValidityId";

    public static final String TITLE = "Title";

    public static final String AEGROTAT_MODULE_ID_AEGRO = "AegrotatModuleId";
    public static final String ALLOW_EDIT_THE_REQUEST_BY_STUDENT_DE = "AllowEditTheRequestByStudent";
    public static final String ALL_BACKLOG_MODULES_MUST_BE_SELECTED_SI = "AllBacklogModulesMustBeSelected";
    public static final String ASSESSMENT_INTAKE = "AssessmentIntake";
    public static final String ASSESSMENT_INTAKE_ID_DM = "AssessmentIntakeId";
    public static final String ASSESSMENT_INTAKE_PNI = "AssessmentIntake";
    public static final String AUTHORISATION_DETAILS = "AuthorisationDetails";
    public static final String AUTHORISATION_REQUEST_ID = "AuthorisationRequestId";
    public static final String AUTHORISATION_TYPES = "AuthorisationTypes";
    public static final String AUTHORISATION_TYPE_NAME = "AuthorisationTypeName";
    public static final String CATEGORIES = "Categories";
    public static final String CITYS = "Citys";
    public static final String CITY_CODE = "CityCode";
    /**
     * Column1 is a literal key that includes the digit.
     */
    public static final String COLUMN1 = "Column1";
    public static final String CONSULTANT_DEREF = "Consultant";
    public static final String CURRENCY = "Currency";
    public static final String CURRENT_INATAKE_A = "CurrentInatake";
    public static final String CURRENT_INTAKE_ID_ML = "CurrentIntakeId";
    public static final String CURRENT_YEAR_OF_PROGRAM = "CurrentYearOfProgram";
    public static final String CURRENT_YEAR_OF_PROGRAM_DM = "CurrentYearOfProgram";
    public static final String CUSTOM_FIELDS = "custom_fields";
    public static final String DEFERRAL_DATA = "DeferralData";
    public static final String DEPARTMENT = "Department";
    public static final String DEPARTMENTS = "Departments";
    public static final String DEPARTMENT_CODE = "DepartmentCode";
    public static final String DEPARTMENT_ID = "DepartmentId";
    public static final String DEREGISTRATION_ID = "DeRegistrationId";
    public static final String DE_REG_DATA = "DeRegData";
    public static final String DOCUMENTS = "Documents";
    public static final String DOCUMENT_DDL_D = "DocumentDDL";
    public static final String DOCUMENT_ID = "DocumentID";
    public static final String DOCUMENT_TYPEDDL = "DocumentTypeddl";
    public static final String DOCUMENT_TYPE_DDL_DEREG = "DocumentTypeddl";
    public static final String DOCUMENT_TYPE_ID = "DocumentTypeId";
    /**
     * Errormessage, with a lower-case m, is one of three distinct error keys along with
     * ErrorMessage and errormessage.
     */
    public static final String ERROR_MESSAGE = "Errormessage";
    public static final String EXAM_AUTH_UPLOADED_DOCUMENTS = "ExamAuthUploadeddocuments";
    public static final String EXAM_DATE = "ExamDate";
    public static final String EXAM_TYPE_AEGRO = "ExamType";
    public static final String EXAM_VENUE_AM = "ExamVenue";
    public static final String EXCEPTION_MESSAGE = "ExceptionMessage";
    public static final String EXPIRED_ON = "ExpiredOn";
    public static final String FB_IS_ACTIVE = "IsActive";
    /**
     * The name says FINAL_STATUS, but the value is IsAuthorised, the same string as IS_AUTHORISED.
     */
    public static final String FINAL_STATUS = "IsAuthorised";
    public static final String FORCE_MSG_TO_READ = "ForceMsgToRead";
    public static final String FORCE_ON_FEEDBACK = "ForceOnFeedback";
    public static final String FROM_USER_TYPE = "FromUserType";
    public static final String FULL_NAME_AEGRO = "FullName";
    /**
     * The mixed-case field name File_Url has to be written exactly in callers. Its value equals
     * ST_BT_FILE_URL.
     */
    public static final String File_Url = "FileUrl";
    public static final String GRADUATION_DATE1 = "GraduationDate";
    /**
     * The value is lower case throughout, as are graduationvenues and seatsallocation nearby.
     */
    public static final String GRADUATION_DATES_AND_SESSIONS = "graduationdatesandsessions";
    public static final String GRADUATION_DATE_ID = "GraduationDateId";
    public static final String GRADUATION_LETTER_NAME = "GraduationLetterName";
    public static final String GRADUATION_LETTER_PATH = "GraduationLetterPath";
    public static final String GRADUATION_REF_NO = "GraduationRefNo";
    public static final String GRADUATION_REGISTRATION_START_TIME = "GraduationRegistrationStartTime";
    public static final String GRADUATION_REGISTRATION_TIME = "GraduationRegistrationTime";
    public static final String GRADUATION_VENUES = "graduationvenues";
    public static final String GROUP_ID = "group_id";
    public static final String GUESTS = "Guests";
    public static final String GUEST_ADMISSION = "GuestAdmission";
    public static final String INTAKE = "Intake";
    public static final String INTAKE_CODE_A = "IntakeCode";
    public static final String INTAKE_ID_AEGRO = "IntakeId";
    public static final String INTAKE_ID_PNI = "IntakeId";
    public static final String INTAKE_PROGRAMME_SEMESTER = "Semester";
    public static final String IS_FEEDBACK_RECEIVED = "IsFeedbackReceived";
    public static final String IS_MANDATORY = "IsMandatory";
    public static final String IS_MBA_PROGRAM = "IsMBAProgram";
    /**
     * IsPushNoficationInitiated is compared exactly as spelled.
     */
    public static final String IS_PUSHNOFICATION_INITIATED = "IsPushNoficationInitiated";
    public static final String IS_QA_VERIFIED_ON = "IsQAVerifiedOn";
    public static final String IS_REQUEST_OPEN = "IsRequestOpen";
    public static final String IS_SHOW_RESULTS_ON_APP = "IsShowResultsOnApp";
    public static final String IS_SOE_PROGRAM_CATEGORY = "IsSOEProgramCategory";
    public static final String LAST_UPDATE_TIME = "LastUpdateTime";
    public static final String LATITUDE = "Latitude";
    /**
     * The value ends with a lower-case id, unlike LiabilityList and LiabilityValue.
     */
    public static final String LIABILITY_ID = "Liabilityid";
    public static final String LIABILITY_LIST = "LiabilityList";
    public static final String LIABILITY_VALUE = "LiabilityValue";
    public static final String LOGIN_DETAILS = "LoginDetails";
    public static final String LONGITUDE = "Longitude";
    public static final String MESSAGE = "Message";
    public static final String MESSAGE_SUB_CATEGORY = "MessageSubCategory";
    public static final String MESSAGE_SUB_CATEGORY_ID = "MessageSubCategoryId";
    public static final String METHOD_OF_TEACHING_DDL_MOT = "MethodOfTeachingDDL";
    public static final String MFN_THRESHOLD = "MfnThreshold";
    public static final String MOBILE_NUMBER = "mobile_number";
    public static final String MODULE_ID_ML = "moduleid";
    public static final String MOODLE_INTAKE = "MoodleIntake";
    public static final String NATIONALITY = "Nationality";
    public static final String NEWS_ANNOUNCEMENT_NOTICES = "NewsAnnouncementNotices";
    public static final String NEW_INTAKE1_ID_DM = "New_IntakeId";
    public static final String NEW_INTAKE_CODE_DM = "NewIntakeCode";
    public static final String NOTIFICATIONS = "Notifications";
    public static final String OTP_EVENT = "OTPEvent";
    public static final String OTP_EVENT_CODE = "OTPEventCode";
    public static final String OTP_EVENT_ID = "OTPEventId";
    /**
     * The value is OtpTypes in mixed case, while the other OTP keys, such as OTPEvent and
     * OTPSession, keep OTP in capitals.
     */
    public static final String OTP_TYPES_DETAILS = "OtpTypes";
    public static final String OTP_VALIDITY_IN_MINUTES = "OTPValidityInMinutes";
    public static final String PAYMENT_DETAIL_ID_PD = "PaymentDetailId";
    /**
     * paymentplanDDL begins in lower case, unlike PaymentPlan and PaymentPlanId.
     */
    public static final String PAYMENT_PLAN_DDL_PP = "paymentplanDDL";
    public static final String PAYMENT_STATUS = "PaymentStatus";
    public static final String PHONE_NUMBER_UPDATE_COLLECTION = "PhoneNumberUpdateCollection";
    public static final String POSTED_DAYS = "PostedDays";
    public static final String PROFILE_DETAILS = "ProfileDetails";
    public static final String PROFILE_PIC = "ProfilePic";
    public static final String PROGRAMME_ID_DEREF = "ProgrammeID";
    public static final String PROGRAM_CATEGORY_ID = "ProgramCategoryId";
    public static final String PROGRAM_CODE = "ProgramCode";
    public static final String PROGRAM_CODE_DEREF = "ProgramCode";
    public static final String PROGRAM_ID = "ProgramId";
    public static final String PROGRAM_ID_SI = "ProgramId";
    public static final String PROGRAM_NAME = "ProgramName";
    public static final String PROVINCES = "Provinces";
    public static final String PROVINCE_CODE = "ProvinceCode";
    public static final String PROVINCE_ID = "ProvinceId";
    public static final String QUERY_STATUS = "QueryStatus";
    /**
     * RECORD_STATUS holds IsActive, so it reads the same key as IS_ACTIVE despite its name.
     */
    public static final String RECORD_STATUS = "IsActive";
    public static final String REDIRECT_URL = "RedirectUrl";
    public static final String REGISTRATION_NUMBER_FB = "RegistrationNumber";
    public static final String REGISTRATION_NUMBER_PD = "RegistrationNumber";
    public static final String REGISTRATION_NUMBER_SI = "RegistrationNumber";
    public static final String REGISTRATION_REQUEST_ID = "RegistrationRequestId";
    public static final String REGISTRATION_REQUEST_ID_SI = "RegistrationRequestId";
    public static final String REGISTRATION_REQUEST_MODULE_ID = "RegistrationRequestModuleId";
    public static final String RESPONSE_URL = "ResponseUrl";
    public static final String RSVP_COUNTRY_ID = "CountryId";
    public static final String RSVP_DISPLAY_ORDER = "DisplayOrder";
    /**
     * The all-lower-case errormessage is distinct from both Errormessage and ErrorMessage.
     */
    public static final String RSVP_ERROR_MESSAGE = "errormessage";
    public static final String RSVP_LINK = "RSVPLink";
    /**
     * VenueID ends in capitals. VENUE_ID and VWS_VENUE_ID hold VenueId, so they are a different
     * key.
     */
    public static final String RSVP_VENUE_ID = "VenueID";
    /**
     * The SA_ block repeats the nine values of the _SS block near the top. An SA_ constant and its
     * _SS twin give the same interned string.
     */
    public static final String SA_GRADUATION_DATE_ID = "GraduationDateId";
    public static final String SA_IS_ACTIVE = "IsActive";
    public static final String SA_IS_ASSIGNED_TO_STUDENT = "IsAssignedtoStudent";
    public static final String SA_REGISTRATION_NUMBER = "RegistrationNumber";
    public static final String SA_ROW_NAME = "RowName";
    public static final String SA_SEAT_NUMBER = "SeatNumber";
    public static final String SA_SELECTED_BY = "SelectedBy";
    public static final String SA_SELECTED_ON = "SelectedOn";
    public static final String SA_VENUE_SEAT_LIST_ID = "VenueSeatListId";
    /**
     * seatsallocation and Venuwiseseats are matched exactly as they stand.
     */
    public static final String SEATS_ALLOCATION = "seatsallocation";
    public static final String SELECTED_SEATS_INFO = "SelectedSeatsInfo";
    public static final String SEMESTER_ONE_BACK_LOGS_SI = "SemesterOneBacklogs";
    public static final String SERVER_ID = "ServerId";
    public static final String SESSION_END_TIME = "SessionEndTime";
    public static final String SESSION_START_TIME = "SessionStartTime";
    public static final String SHORT_DESCRIPTION = "ShortDescription";
    public static final String SPD_PREFIX_ID = "PrefixId";
    public static final String SPD_REGISTRATION_NUMBER = "RegistrationNumber";
    public static final String SQ_EXAM_QUESTION_ID = "ExamQuestionId";
    public static final String SQ_RANDOM_QUSETION_ID = "RandomQusetionID";
    public static final String STUDENT_DETAILS = "StudentDetails";
    public static final String STUDENT_DEVICE_ID = "StudentDeviceId";
    public static final String STUDENT_DEVICE_PLATFORM = "StudentDevicePlatform";
    /**
     * student_full_name uses snake case and is a different key from FullName, held by FULL_NAME_SI
     * and FULL_NAME_AEGRO.
     */
    public static final String STUDENT_FULL_NAME = "student_full_name";
    public static final String STUDENT_GRADUATION_ID = "StudentGraduationId";
    /**
     * StudentId here differs in case from the StudentID held by STUDENT_ID.
     */
    public static final String STUDENT_ID_SI = "StudentId";
    public static final String STUDENT_INFO_AM = "StudentInfo";
    public static final String STUDENT_INFO_DEREG = "StudentInfo";
    public static final String STUDENT_INFO_SI = "StudentInfo";
    /**
     * student_number is snake case. STUDENT_NUMBER_ANSWER and SQ_STUDENT_NUMBER hold
     * StudentNumber, so the two forms don't match each other.
     */
    public static final String STUDENT_NUMBER = "student_number";
    public static final String STUDENT_NUMBER_ANSWER = "StudentNumber";
    public static final String SUB_CATEGORIES = "SubCategories";
    public static final String SUPPORTING_DOCUMENT_FILE = "SupportingDocumentFile";
    public static final String SUPPORTING_DOCUMENT_LIST = "SupportingDocumentlist";
    public static final String SUSPECT_TYPES = "SuspectTypes";
    public static final String TOTAL_NUMBER_OF_PAGES = "NumberOfPages";
    public static final String TRANSACTION_TYPE_PS = "TransactionType";
    public static final String UPLOADED_ID_PROOF = "UploadedIDProof";
    public static final String UPLOAD_DOCUMENT_CURRENT_NAME = "UploadDocumentCurrentName";
    public static final String UPLOAD_DOCUMENT_DESC = "UploadDocumentDesc";
    public static final String UPLOAD_DOCUMENT_DESC_AEGRO = "UploadDocumentDesc";
    public static final String UPLOAD_DOCUMENT_TYPE_AEGRO = "UploadDocumentType";
    public static final String UPLOAD_DOCUMENT_TYPE_CODE = "UploadDocumentTypeCode";
    public static final String UPLOAD_DOCUMENT_TYPE_DEF = "UploadDocumentType";
    public static final String UPLOAD_DOCUMENT_TYPE_ID_AEGRO = "UploadDocumentTypeId";
    public static final String UPLOAD_DOCUMENT_TYPE_ID_DEF = "UploadDocumentTypeId";
    public static final String UPLOAD_ID_PROOF_FILE_PATH = "UploadIDProofFilePath";
    public static final String UPLOAD_PROOF_OF_PAYMENT_DOCUMENT_CURRENT_NAME = "UploadProofOfPaymentDocumentCurrentName";
    public static final String UPLOAD_PROOF_OF_PAYMENT_DOCUMENT_ORIGINAL_NAME = "UploadProofOfPaymentDocumentOriginalName";
    public static final String UPLOAD_PROOF_OF_PAYMENT_FILE_PATH = "UploadProofOfPaymentFilePath";
    public static final String UTC_TIME_STAMP = "UTCTimeStamp";
    public static final String VALIDITY = "Validity";
    public static final String VENU_WISE_SEATS = "Venuwiseseats";
    public static final String VERIFIER_COMMENTS_SI = "VerifierComments";
    /**
     * NoofSeats has a lower-case o in of, unlike the NoOfGuests of NO_OF_GUESTS.
     */
    public static final String VWS_NO_OF_SEATS = "NoofSeats";
    public static final String VWS_ROW_NAME = "RowName";
    public static final String VWS_VENUE_ID = "VenueId";
    public static final String VWS_VENUE_SEAT_ID = "VenueSeatId";
    /**
     * YearOfProgram is held by this constant, YEAR_OF_PROGRAM_SI, YEAR_OF_PROGRAM_AEGRO,
     * SQ_YEAR_OF_PROGRAM and PD_YEAR_OF_PROGRAM. The next three constants hold the lower-case
     * forms Yearofprogram and yearofprogram.
     */
    public static final String YEAR_OF_PROGRAM = "YearOfProgram";
    public static final String YEAR_OF_PROGRAM_DEREF = "Yearofprogram";
    public static final String YEAR_OF_PROGRAM_DM = "yearofprogram";
    public static final String YEAR_OF_PROGRAM_ML = "yearofprogram";

}
