package com.pelratec.mancosa.jsonParser;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelratec.mancosa.constants.Constants;
import com.pelratec.mancosa.models.ChatDetailsModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentDocumentsModel;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthStudentInfoModel;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthUploadedDocumentsModel;
import com.pelratec.mancosa.models.Queries.RaiseQuery.RaisedQueriesModel;
import com.pelratec.mancosa.models.RSVPModels.CourierDetailsModel;
import com.pelratec.mancosa.models.RSVPModels.RSVPModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegProgram;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RetRegModulePostResponse;

import org.json.JSONObject;

import static com.pelratec.mancosa.jsonParser.JsonKeysForObjectBuilder.*;

/**
 * Builds the request bodies the app sends. CommonWebService puts what a caller passes on under
 * "MainEntity", so each builder gives the part that goes there, or the "HeaderDetails" part that
 * the caller wraps as {"Datanames":"HeaderDetails","HeaderDetails":{...}}. Keys come from
 * JsonKeysForObjectBuilder.
 * <p>
 * Request models are written with Gson under the names their @JsonProperty or @SerializedName
 * annotations give; @JsonIgnore fields and null values are left out. The JSONObject builders never
 * throw: a failing put is printed and the object built so far is returned.
 */
public class JsonObjectBuilder {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                JsonProperty property = field.getAnnotation(JsonProperty.class);
                return property != null && property.value().length() > 0 ? property.value() : field.getName();
            })
            .addSerializationExclusionStrategy(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    return field.getAnnotation(JsonIgnore.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .disableHtmlEscaping()
            .create();

    private static String toJson(Object model) {
        return GSON.toJson(model);
    }

    //---------------------------------------------------------------- Request models as JSON text

    public static String getMessageCategoriesRequest(com.pelratec.mancosa.models.Notifications.get.MessageCategoriesRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getNotificationsRequest(com.pelratec.mancosa.models.Notifications.get.GetNotificationsRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getNewsAnnouncementNoticesRequest(com.pelratec.mancosa.models.News.get.NewsAnnouncementNoticesRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getDocumentsListRequest(com.pelratec.mancosa.models.Documents.get.DocumentsListRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getOnlinePaymentsRequest(com.pelratec.mancosa.models.Payments.GetOnlinePaymentsRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getPaymentURLsRequest(com.pelratec.mancosa.models.Payments.GetPaymentURLsRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getPaymentStatusRequest(com.pelratec.mancosa.models.Payments.PaymentStatusRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String sendProfileData(com.pelratec.mancosa.models.Profile.post.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getContactDetailsSaveUpdateProfile(com.pelratec.mancosa.models.Profile.post.ContactDetailsSaveUpdateRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String sendCeremonyDataModificationDetails(com.pelratec.mancosa.models.RSVPModels.Ceremony.post.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getReRegistrationData(com.pelratec.mancosa.models.ReRegistration.post.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getReturningRegData(RetRegModulePostResponse postData) {
        return toJson(postData);
    }

    /**
     * One programme of the returning registration, kept with its list item.
     */
    public static String getStringForJson(RegProgram regProgram) {
        return toJson(regProgram);
    }

    public static String getArticulationRegistrationData(com.pelratec.mancosa.models.Atriculation.post.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getArticulationContactDetailsData(com.pelratec.mancosa.models.Atriculation.post.ContactDetails.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getArticulationQualificationData(com.pelratec.mancosa.models.Atriculation.post.Qualification.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getArticulationEmploymentData(com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getDBARegistrationData(com.pelratec.mancosa.models.DBA.post.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getDBAContactDetailsData(com.pelratec.mancosa.models.DBA.post.ContactDetails.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getDBAQualificationData(com.pelratec.mancosa.models.DBA.post.Qualification.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getDBAEmploymentData(com.pelratec.mancosa.models.DBA.post.EmployeeDetails.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getBursaryChangeData(com.pelratec.mancosa.models.Bursary.post.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getChangeProgramData(com.pelratec.mancosa.models.ChangeProgram.post.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getCOPAcceptLiabilities(com.pelratec.mancosa.models.ChangeProgram.post.AcceptLiabilities.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getElectiveModuleChangeData(com.pelratec.mancosa.models.ElectiveChange.post.PostElectiveModuleChangeRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getManageExemptionsData(com.pelratec.mancosa.models.ManageExemptions.post.ManageExemptionRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getAuthOTPRequest(com.pelratec.mancosa.models.SpecialRequest.common.AuthOTPRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getSupdocsRequest(com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getAegrotatListRequest(com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatListRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getAegrotatDataRequest(com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getAegrotatIntakeChangeRequest(com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatIntakeChangeRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getFinalExamTypeChangeRequest(com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.FinalExamTypeChangeRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getAegrotatModulesRequest(com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.GetAegrotatModulesRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getAegrotaData(com.pelratec.mancosa.models.SpecialRequest.aegrotat.post.AegrotatSaveRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String GetDeferralnfoRequest(com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getDeferralModulesRequest(com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralModulesRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getDeferralData(com.pelratec.mancosa.models.SpecialRequest.deferral.post.SaveDeffRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getDeRegDataRequest(com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getAcceptLiabilities(com.pelratec.mancosa.models.SpecialRequest.dereg.post.AcceptLiabilities.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getDeRegData(com.pelratec.mancosa.models.SpecialRequest.dereg.post.SaveDeRegRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getExamMonitoringData(com.pelratec.mancosa.models.ExamMonitoring.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    public static String getProgramChangeInfoRequest(com.pelratec.mancosa.models.SpecialRequest.programchange.get.ProgramChangeInfoRequest.MainEntity mainEntity) {
        return toJson(mainEntity);
    }

    //------------------------------------------------------------------------- Mode-only requests

    /**
     * {"Mode": mode}: a whole request for the plain reads (e.g. "profile", "MarksView"), or the
     * header a caller wraps.
     */
    public static JSONObject getCommonData(String mode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(MODE, mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * {"Mode": mode}, the header of the registration and change-request reads.
     */
    public static JSONObject getCommonDetails(String mode) {
        return getCommonData(mode);
    }

    //------------------------------------------------------------------------ Requests with values

    /**
     * One page of the student's chat messages; type 1 asks only for those changed after
     * lastUpdatedTime, 0 for all.
     */
    public static JSONObject getCommonDetails(String mode, String studentId, int type, int pageSize, int pageNumber, String lastUpdatedTime) {
        JSONObject jsonObject = getCommonData(mode);
        try {
            jsonObject.put(CHAT_STUDENT_ID, studentId);
            jsonObject.put(TYPE, type);
            jsonObject.put(PAGE_SIZE, pageSize);
            jsonObject.put(PAGE_NUMBER, pageNumber);
            jsonObject.put(LAST_UPDATED_TIME, lastUpdatedTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject geFirebaseDetails(String mode, String firebaseDeviceId) {
        JSONObject jsonObject = getCommonData(mode);
        try {
            jsonObject.put(FIREBASE_DEVICE_ID, firebaseDeviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject getChangePassword(String newPassword) {
        JSONObject jsonObject = getCommonData(Constants.CHANGE_PASSWORD);
        try {
            jsonObject.put(NEW_PASSWORD, newPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * category names the terms asked for; empty for all.
     */
    public static JSONObject getTermsAndConditionsDetails(String mode, String category) {
        JSONObject jsonObject = getCommonData(mode);
        try {
            jsonObject.put(CATEGORY, category);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Answer to a random identity question (keyId: RandomQusetionID, keyMainId: ExamQuestionId).
     */
    public static JSONObject getQuestionAnswerDetails(String mode, String registrationNumber, String keyId, String answer, boolean isCorrect, String keyMainId) {
        JSONObject jsonObject = getCommonData(mode);
        try {
            jsonObject.put(REGISTRATION_NUMBER, registrationNumber);
            jsonObject.put(RANDOM_QUSETION_ID, keyId);
            jsonObject.put(EXAM_QUESTION_ID, keyMainId);
            jsonObject.put(ANSWER, answer);
            jsonObject.put(IS_CORRECT, isCorrect);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Header of the programmes offered for an intake ("ProgramDDL").
     */
    public static JSONObject getArticulationProgram(String oldIntakeProgramId, String intakeId) {
        JSONObject jsonObject = getCommonData(Constants.MODE_PROGRAM_DDL);
        try {
            jsonObject.put(OLD_INTAKE_PROGRAM_ID, oldIntakeProgramId);
            jsonObject.put(INTAKE_ID, intakeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Header of the details of one programme ("ProgramChange").
     */
    public static JSONObject getProgramChangeValues(String programId) {
        JSONObject jsonObject = getCommonData(Constants.MODE_PROGRAM_CHANGE);
        try {
            jsonObject.put(PROGRAM_ID, programId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Header of the modules for a preferred intake ("PreferedIntakeChange").
     */
    public static JSONObject getReRegistrationModules(String preferredIntakeId, String registrationRequestId, String registrationId) {
        JSONObject jsonObject = getCommonData(Constants.MODE_PREFERED_INTAKE_CHANGE);
        try {
            jsonObject.put(PREFERRED_INTAKE_ID_RM, preferredIntakeId);
            jsonObject.put(REGISTRATION_REQUEST_ID_RM, registrationRequestId);
            jsonObject.put(REGISTRATION_ID_RM, registrationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Header of the modules of a programme in a new intake and year ("GetProgramandIntakeModules").
     */
    public static JSONObject getReturningRegistrationModules(String newIntakeId, String yearOfProgram, String intakeProgramId) {
        JSONObject jsonObject = getCommonData(Constants.MODE_PROGRAM_AND_INTAKE_MODULES);
        try {
            jsonObject.put(NEW_INTAKE_ID_REREG_M, newIntakeId);
            jsonObject.put(YEAR_OF_PROGRAM_REREG_M, yearOfProgram);
            jsonObject.put(INTAKE_PROGRAM_ID_REREG_M, intakeProgramId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Header of the modules of the programme change chosen so far.
     */
    public static JSONObject getProgramChangeDetails(String mode, String newIntakeProgramId, String newRegistrationOption, String newYearOfProgram, String newProgramStructureIntakeId) {
        JSONObject jsonObject = getCommonData(mode);
        try {
            jsonObject.put(NEW_INTAKE_PROGRAM_ID, newIntakeProgramId);
            jsonObject.put(NEW_REGISTRATION_OPTION, newRegistrationOption);
            jsonObject.put(NEW_YEAR_OF_PROGRAM, newYearOfProgram);
            jsonObject.put(NEW_PROGRAM_STRUCTURE_INTAKE_ID, newProgramStructureIntakeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Header of the intakes a deferral can move to.
     */
    public static JSONObject getDeferralPreferredIntake(String mode, String deferralForYearOrSem, String deferralYear, String deferralSemester) {
        JSONObject jsonObject = getCommonData(mode);
        try {
            jsonObject.put(DEFERRAL_FOR_YEAR_OR_SEM_P, deferralForYearOrSem);
            jsonObject.put(DEFERRAL_YEAR_P, deferralYear);
            jsonObject.put(DEFERRAL_SEMESTER_P, deferralSemester);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The whole request for the seats of a venue and graduation session.
     */
    public static JSONObject getSeatsInfo(String venueId, String graduationSessionId, String mode) {
        JSONObject jsonObject = getCommonData(mode);
        try {
            jsonObject.put(VENUE_ID, venueId);
            jsonObject.put(GRADUATION_SESSION_ID, graduationSessionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //------------------------------------------------------------------------------ Model requests

    /**
     * Header of a chat message the student sends; the same object is one row of
     * "ChatMediaDetails" when a file goes with it.
     */
    public static JSONObject getChatDetailsJsonObject(ChatDetailsModel model, String mode) {
        JSONObject jsonObject = getCommonData(mode);
        try {
            jsonObject.put(TOKEN, model.getToken());
            jsonObject.put(SUB_TOKEN, model.getSubToken());
            jsonObject.put(FROM_USER_TYPE, model.getMessaeSourceFrom());
            jsonObject.put(FROM_USER_ID, model.getFromUserId());
            jsonObject.put(TO_USER_ID, model.getToUserId());
            jsonObject.put(CHAT_MIS_USER_ID, model.getMisUserId());
            jsonObject.put(CHAT_STUDENT_ID, model.getStudentId());
            jsonObject.put(CHAT_GROUP_ID, model.getChatGroupId());
            jsonObject.put(DEPARTMENT_ID, model.getDepartmentId());
            jsonObject.put(REGISTRATION_NUMBER, model.getRegistrationNumber());
            jsonObject.put(EXAMINATION_SCHEDULE_ID, model.getExaminationScheduleID());
            jsonObject.put(MESSAGE_TYPE, model.getMessageContentType());
            jsonObject.put(MESSAGE, model.getMessage());
            jsonObject.put(FILE_TYPE, model.getFileType());
            jsonObject.put(FILE_ORGINAL_NAME, model.getFileOriginalName());
            jsonObject.put(IS_SHARED_FILE, model.getIsSharedFile());
            jsonObject.put(FROM_USER_DEVICE_PLATFORM, model.getFromUserDevicePlatForm());
            jsonObject.put(TO_USER_DEVICE_PLATFORM, model.getToUserDevicePlatForm());
            jsonObject.put(IS_MESSAGE_DELETE_FROM_USER, model.getIsMessageDeleteFromUser());
            jsonObject.put(FROM_USER_DELETE_MESSAGE_ON, model.getFromUserDeleteMessageOn());
            jsonObject.put(IS_MESSAGE_DELETE_TO_USER, model.getIsMessageDeleteToUser());
            jsonObject.put(TO_USER_DELETE_MESSAGE_ON, model.getToUserDeleteMessageOn());
            jsonObject.put(TO_USER_MESSAGE_STATUS, model.getToUserMessageStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * One row of the "LogaQuery" list of a new query; its local id goes as the token.
     */
    public static JSONObject getLogaQueryData(RaisedQueriesModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TOKEN, model.getLogaQueryId());
            jsonObject.put(DEPARTMENT_ID, model.getDepartmentId());
            jsonObject.put(SUBJECT, model.getSubject());
            jsonObject.put(QUERY_COMMENTS, model.getQueryComments());
            jsonObject.put(COMMENTS, model.getComments());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Header of the graduation RSVP the student sends.
     */
    public static JSONObject getRSVPData(RSVPModel model) {
        JSONObject jsonObject = getCommonData(Constants.RSVP_POST);
        try {
            jsonObject.put(STUDENT_GRADUATION_ID, model.getStudentGraduationId());
            jsonObject.put(RSVP_TYPE, model.getRsvpType());
            jsonObject.put(RSVP_VENUE_ID, model.getVenueId());
            jsonObject.put(GRADUATION_DATE_ID, model.getGraduationDateId());
            jsonObject.put(GRADUATION_REGISTRATION_TIME, model.getGraduationRegistrationTime());
            jsonObject.put(IS_ATTENDING, model.getIsAttending());
            jsonObject.put(NO_OF_GUESTS, model.getNoOfGuests());
            jsonObject.put(GRADUATION_SEAT_IDS, model.getGraduationSeatIds());
            jsonObject.put(PREFIX_ID, model.getPrefixId());
            jsonObject.put(SUR_NAME, model.getSurname());
            jsonObject.put(FIRST_NAME, model.getFirstName());
            jsonObject.put(UPLOADED_PROOF_OF_PAYMENT, model.getUploadedProofOfPayment());
            jsonObject.put(UPLOAD_PROOF_OF_PAYMENT_DOCUMENT_ORIGINAL_NAME, model.getUploadProofOfPaymentDocumentOriginalName());
            jsonObject.put(UPLOAD_PROOF_OF_PAYMENT_DOCUMENT_CURRENT_NAME, model.getUploadProofOfPaymentDocumentCurrentName());
            jsonObject.put(UPLOAD_PROOF_OF_PAYMENT_FILE_PATH, model.getUploadProofOfPaymentFilePath());
            jsonObject.put(UPLOADED_ID_PROOF, model.getUploadedIDProof());
            jsonObject.put(UPLOAD_ID_PROOF_DOCUMENT_ORIGINAL_NAME, model.getUploadIDProofDocumentOriginalName());
            jsonObject.put(UPLOAD_ID_PROOF_DOCUMENT_CURRENT_NAME, model.getUploadIDProofDocumentCurrentName());
            jsonObject.put(UPLOAD_ID_PROOF_FILE_PATH, model.getUploadIDProofFilePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * One row of the "Address" list of the RSVP: where a student who does not attend gets the
     * certificate.
     */
    public static JSONObject getAddressData(CourierDetailsModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(HOUSE_OR_BUILDING_OR_FLAT_NUMBER, model.getHouseOrBuildingOrFlatNumber());
            jsonObject.put(BUILDING_NAME, model.getBuildingName());
            jsonObject.put(STREET_NAME, model.getStreetName());
            jsonObject.put(SUB_URBAN_OR_AREA, model.getSuburbanOrArea());
            jsonObject.put(COUNTRY_ID, model.getCountryId());
            jsonObject.put(PROVINCE_ID, model.getProvinceId());
            jsonObject.put(CITY_ID, model.getCityId());
            jsonObject.put(POSTAL_CODE, model.getPostalCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Header of an exam authentication, with the session of the one-time PIN just checked.
     */
    public static JSONObject saveExamAuth(TranExamAuthStudentInfoModel model, String studentSessionId, String otpValidationId) {
        JSONObject jsonObject = getCommonData(Constants.MODE_SAVE_EXAM_AUTH);
        try {
            jsonObject.put(STUDENT_SESSION_ID, studentSessionId);
            jsonObject.put(OTP_VALIDATION_ID, otpValidationId);
            jsonObject.put(REGISTRATION_NUMBER, model.getRegistrationNumber());
            jsonObject.put(ASSESSMENT_INTAKE, model.getAssessmentIntake());
            jsonObject.put(PROGRAM_ID, model.getProgrammeId());
            jsonObject.put(MODULE_ID, model.getModuleId());
            jsonObject.put(EXAM_SCHEDULE_ID, model.getExamScheduleId());
            jsonObject.put(EXAMINATION_TYPE_ID, model.getExaminationTypeId());
            jsonObject.put(EXAMINATION_DATE, model.getExaminationDate());
            jsonObject.put(EXAMINATION_START_TIME, model.getExaminationStartTime());
            jsonObject.put(EXAMINATION_END_TIME, model.getExaminationEndTime());
            jsonObject.put(MOODLE_INTAKE, model.getMoodleIntake());
            jsonObject.put(AUTHORISATION_TYPE_ID, model.getAuthorisationTypeId());
            jsonObject.put(LATTITTUDE, model.getLattittude());
            jsonObject.put(LONGITTUDE, model.getLongittude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Whole request of an identity document upload (ID photos), with the session of the one-time
     * PIN: {"Datanames":"HeaderDetails","HeaderDetails":{...}}.
     */
    public static JSONObject mediaReport(ExamAuthStudentDocumentsModel model, String mode, String studentSessionId, String otpValidationId) {
        JSONObject header = getCommonData(mode);
        try {
            header.put(STUDENT_SESSION_ID, studentSessionId);
            header.put(OTP_VALIDATION_ID, otpValidationId);
            header.put(TOKEN, model.getToken());
            header.put(REGISTRATION_NUMBER, model.getStudentNumber());
            header.put(DOCUMENT_TYPE_ID, model.getDocumentTypeID());
            header.put(DOCUMENT_NAME, model.getDocumentName());
            header.put(DOCUMENT_ORIGINAL_NAME, model.getDocumentOriginalName());
            header.put(CONTENT_TYPE, model.getDocumentContentType());
            header.put(DOCUMENT_DESCRIPTION, model.getDocumentDescription());
            header.put(IS_AUTO_APPROVED, model.getIsAutoApproved());
            header.put(COMMENTS, model.getComments());
            header.put(SAVE_IN_SHARED_LOCATION, "Y");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wrapHeader(header);
    }

    /**
     * Whole request of a photo upload during exam authentication, shaped like mediaReport.
     */
    public static JSONObject mediaReportExamAuth(TranExamAuthUploadedDocumentsModel model, String mode, String studentSessionId, String otpValidationId) {
        JSONObject header = getCommonData(mode);
        try {
            header.put(STUDENT_SESSION_ID, studentSessionId);
            header.put(OTP_VALIDATION_ID, otpValidationId);
            header.put(TOKEN, model.getToken());
            header.put(REGISTRATION_NUMBER, model.getRegistrationNumber());
            header.put(EXAM_AUTH_INFO_ID, model.getAuthorisationInfoId());
            header.put(AUTHORISATION_TYPE_ID, model.getAuthorisationTypeId());
            header.put(SUSPECT_TYPE_ID, model.getSuspectTypeId());
            header.put(COMPARED_DOCUMENT_ID, model.getComparedDocumentId());
            header.put(DOCUMENT_NAME, model.getDocumentName());
            header.put(DOCUMENT_ORIGINAL_NAME, model.getDocumentOriginalName());
            header.put(CONTENT_TYPE, model.getDocumentContentType());
            header.put(COMMENTS, model.getComment());
            header.put(IS_SAVE_IN_SHARED_LOCATION, "Y");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wrapHeader(header);
    }

    private static JSONObject wrapHeader(JSONObject header) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(DATA_NAMES, HEADER_DETAILS);
            jsonObject.put(HEADER_DETAILS, header);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
