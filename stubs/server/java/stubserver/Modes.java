/*
 * Part of the stand-in for the college's server (see StubServer): what each method and Mode the
 * app sends reads from and writes to the store, and the keys its reply carries (the keys the
 * app's parsers read). Rows of a student carry "_student"; fields starting with "_" never leave
 * the server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.now;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

final class Modes {

    interface Handler {
        void reply(Call c);
    }

    private static final Map<String, Handler> HANDLERS = new HashMap<>();

    /** Registers a handler for "Mode" (any method) or "Method/Mode" entries, comma separated. */
    private static void on(String keys, Handler h) {
        for (String k : keys.split(","))
            HANDLERS.put(k.trim().toLowerCase(Locale.ROOT), h);
    }

    static Handler handler(String method, String mode) {
        Handler h = HANDLERS.get((method + "/" + mode).toLowerCase(Locale.ROOT));
        return h != null ? h : HANDLERS.get(mode.toLowerCase(Locale.ROOT));
    }

    // ============================================================== sign-in and the home screen

    /** CommunicationLogin: LoginDetails with the student's settings and the media base. */
    static JsonObject login(Call c) {
        if (c.failure != null)
            return c.failure;
        JsonObject d = Call.pick(c.student, "StudentId", "RegistrationNumber", "FirstName", "Surname", "Email", "IsEligibleForOSA",
                "ExamAuthFromDate", "ExamAuthToDate", "IsShowResultsOnApp", "IsMBAProgram", "IsSOEProgramCategory", "ShowMessageOnApp",
                "GetFeedbackFromApp", "IsRecordAudio", "RecordAudioIntervelSeconds", "AudioDurationSeconds", "IsRecordVideo",
                "RecordVideoIntervelSeconds", "VideoDurationSeconds", "MfnThreshold");
        d.addProperty("FilesToBeReceivedURL", c.server.mediaBaseUrl());
        c.student.addProperty("LastLoginOn", now());
        c.put("LoginDetails", d);
        return c.reply;
    }

    static {
        on("profile", c -> {
            JsonObject p = Call.pick(c.student, "FirstName", "Surname", "Gender", "Email", "Cell", "YearOfProgram", "Program");
            p.addProperty("ServerId", c.s("RegistrationNumber"));
            p.addProperty("ProfilePic", c.s("ProfilePic").isEmpty() ? "" : c.server.mediaBaseUrl() + "/" + c.s("ProfilePic"));
            c.put("ProfileDetails", p);
        });
        on("Nonmaintenance", c -> c.table("Departments"));
        on("MessageCategories", c -> c.put("Categories", c.rows("MessageCategories")).put("SubCategories", c.rows("MessageSubCategories")));
        on("GetNotifications", c -> page(c, "Notifications", c.rows("Notifications")));
        on("ReadNotification", c -> {
            // ReadStatus "1" marks a notification the student has not read yet (as the app counts them).
            JsonObject r = c.row("Notifications", "PushNotificationId", c.p("MessageId"));
            if (r == null) {
                c.fail("No such notification.");
                return;
            }
            r.addProperty("ReadStatus", "0");
            r.addProperty("UpdatedOn", now());
        });
        on("updatefirebaseid", c -> c.student.addProperty("FirebaseDeviceId", c.p("FirebaseDeviceId")));
        on("ForgotPassword", c -> {
            c.insert("Outbox", obj("To", c.s("Email"), "Subject", "Your student portal password", "Body",
                    "Dear " + c.s("FirstName") + ", your password is " + c.s("Password") + ".", "SentOn", now()));
            c.head().addProperty("Comments", "Password details are sent to " + c.s("Email"));
        });
        on("ChangePassword", c -> {
            String pw = c.p("NewPassword");
            if (pw.isEmpty()) {
                c.fail("Please enter the new password.");
                return;
            }
            c.student.addProperty("Password", pw);
            c.head().addProperty("Comments", "Password changed successfully");
        });
        on("GetMessageInfo", c -> {
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject m : c.rows("MessageInfo"))
                if (!"1".equals(str(m, "MessageReadStatus")))
                    open.add(m);
            c.put("MessageInfo", open);
        });
        on("PostMessageReadStatus", c -> {
            JsonObject m = c.row("MessageInfo", "MessageId", c.p("MessageId"));
            if (m == null) {
                c.fail("No such message.");
                return;
            }
            m.addProperty("MessageReadStatus", c.p("MessageReadStatus"));
            m.addProperty("ReadOn", now());
        });
        on("GetFeedbackInfo", c -> {
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject f : c.rows("FeedbackInfo"))
                if (!"Y".equalsIgnoreCase(str(f, "IsFeedbackReceived")))
                    open.add(f);
            c.put("FeedbackInfo", open).put("FeedBackPoints", open.isEmpty() ? new ArrayList<JsonObject>() : c.rows("FeedBackPoints"));
        });
        on("SaveFeedback", c -> {
            JsonObject f = c.row("FeedbackInfo", "FBRID", c.p("FBRID"));
            if (f == null) {
                c.fail("No such feedback request.");
                return;
            }
            f.addProperty("FeedbackStatus", c.p("FeedbackStatus"));
            if ("Submit".equalsIgnoreCase(c.p("FeedbackStatus"))) {
                f.addProperty("IsFeedbackReceived", "Y");
                for (JsonObject r : c.partRows("Tran_FeedbackResponses")) {
                    r.addProperty("FBRID", c.p("FBRID"));
                    r.addProperty("CreatedOn", now());
                    c.insert("FeedbackResponses", r);
                }
            }
        });

        // ======================================================================= chat

        on("studentchat", c -> page(c, "StudentChatCollection", c.rows("Chat")));
        on("savechat", c -> {
            JsonObject m = chatMessage(c);
            c.put("ActiveChatCollection", obj("ChatMessageID", str(m, "ChatMessageID"), "CreatedOn", str(m, "CreatedOn")));
        });
        on("readchat", c -> {
            String ids = "," + c.p("ChatMessageIDs").replace(" ", "") + ",";
            for (JsonObject r : c.own("Chat"))
                if (ids.contains("," + str(r, "ChatMessageID") + ",")) {
                    r.addProperty("ToUserMessageStatus", "true");
                    r.addProperty("UpdatedOn", now());
                }
        });

        // ================================================= news, documents, results, queries

        on("NewsAnnouncementNotices", c -> c.put("NewsAnnouncementNotices", c.rows("News")));
        on("Documents", c -> c.put("Documents", c.rows("Documents")));
        on("MarksView", c -> c.put("MarksView", c.rows("Marks", "ProgramId")));
        on("GetLogaQuery", c -> c.put("GetLogaQuery", c.rows("Queries")));
        on("LogaQuery", c -> {
            List<JsonObject> saved = new ArrayList<>();
            for (JsonObject q : c.partRows("LogaQuery").isEmpty() ? single(c.flat()) : c.partRows("LogaQuery")) {
                JsonObject d = c.row("Departments", "DepartmentId", str(q, "DepartmentId"));
                if (str(q, "Subject").isEmpty() || d == null) {
                    c.fail("Please choose a department and enter a subject.");
                    return;
                }
                JsonObject row = obj("LogaQueryId", c.id(), "DepartmentId", str(q, "DepartmentId"), "Department", str(d, "Department"),
                        "Subject", str(q, "Subject"), "QueryComments", str(q, "QueryComments"), "Status", "Open", "QueryStatus", "Open",
                        "Criteria", "", "Comments", "", "RepliedBy", "", "RepliedOn", "", "RaisedDate", now());
                c.insert("Queries", row);
                saved.add(Call.clean(row));
            }
            c.put("LogaQuery", saved);
            c.head().addProperty("Comments", "Data Submitted Successfully.");
        });
        on("QMSStudentTicketsFrmMIS/GetFreshDeskLogaQuery", c -> {
            List<JsonObject> tickets = new ArrayList<>();
            for (JsonObject q : c.rows("Queries"))
                tickets.add(obj("TicketID", str(q, "LogaQueryId"), "QueryId", str(q, "LogaQueryId"), "subject", str(q, "Subject"),
                        "description_text", str(q, "QueryComments"), "Department", str(q, "Department"), "status", str(q, "QueryStatus"),
                        "created_at", str(q, "RaisedDate"), "student_number", c.s("RegistrationNumber")));
            c.set("Data", obj("StudentTicketsList", toArray(tickets)));
        });

        // =============================================================== payments

        on("GetOnlinePayments", c -> c.put("OnlinePayments", "0".equals(c.p("PaymentDetailId")) ? c.rows("OnlinePayments") : c.rows("OnlinePayments", "PaymentDetailId")));
        on("OnlinePayments/GetPaymentURLs", c -> {
            JsonObject due = c.row("OnlinePayments", "PaymentDetailId", c.p("Id", "PaymentDetailId"));
            if (due == null) {
                c.fail("No such payment.");
                return;
            }
            String ref = "PAY" + c.id();
            String base = c.server.baseUrl() + StubServer.PAY + ref;
            c.insert("PaymentRequests", obj("Reference", ref, "PaymentDetailId", str(due, "PaymentDetailId"), "Amount", c.p("Amount"),
                    "Email", c.p("Email"), "Status", "Pending", "RedirectUrl", base, "ResponseUrl", base + "/done", "CreatedOn", now()));
            c.put("GetPaymentURLs", obj("Reference", ref, "RedirectUrl", base, "ResponseUrl", base + "/done"));
        });
        on("PaymentStatus", c -> {
            JsonObject pay = c.row("PaymentRequests", "Reference", c.p("Reference"));
            if (pay == null) {
                c.fail("No such payment reference.");
                return;
            }
            String status = str(pay, "Status");
            String code = status.equals("Successful") ? "1" : status.equals("Cancelled") ? "2" : "0";
            JsonObject due = c.row("OnlinePayments", "PaymentDetailId", str(pay, "PaymentDetailId"));
            if (due != null && code.equals("1")) {
                due.addProperty("TransactionStatusCode", "1");
                due.addProperty("StatusName", "Paid");
            }
            c.put("PaymentStatus", obj("TransactionId", str(pay, "Reference"), "TransactionDate", str(pay, "UpdatedOn").isEmpty() ? str(pay, "CreatedOn") : str(pay, "UpdatedOn"),
                    "Amount", str(pay, "Amount"), "PaymentDetail", due == null ? "" : str(due, "PaymentDescription"), "PaymentMethod", "Card",
                    "StatusName", status, "TransactionStatusCode", code));
        });
    }

    // ======================================== one-time codes, OSA readiness and exam authentication

    static {
        on("authotp", c -> {
            String mobile = c.p("MobileNumber").isEmpty() ? c.s("Cell") : c.p("MobileNumber");
            String code = c.server.otp(), id = c.id();
            c.insert("OTP", obj("OTPValidationID", id, "OTP", code, "MobileNumber", mobile, "Email", c.s("Email"), "OTPEventType",
                    c.p("OTPEventType", "OTPEvent"), "Method", c.method, "CreatedOn", now(), "_millis", "" + System.currentTimeMillis(), "Used", "N"));
            c.insert("Outbox", obj("To", mobile, "Subject", "One-time PIN", "Body", "Your one-time PIN is " + code + ".", "SentOn", now()));
            // The app compares the typed code with the one in the reply, then sends its id (OTPID) with the request.
            c.put("OTPDetails", obj("OTP", code, "OTPnumber", code, "OTPValidationID", id, "OTPID", id, "Email", c.s("Email"),
                    "MobileNumber", mobile, "IsAuthorised", "Y", "RegistrationNumber", c.s("RegistrationNumber"), "StudentId", c.sid));
        });
        on("otpsession", c -> {
            JsonObject o = c.row("OTP", "OTPValidationID", c.p("OTPValidationID"));
            long age = o == null ? 0 : System.currentTimeMillis() - Long.parseLong(str(o, "_millis"));
            if (o == null || !str(o, "OTP").equals(c.p("OTP")) || "Y".equals(str(o, "Used")) || age > 10 * 60 * 1000L) {
                c.fail("Invalid or expired OTP.");
                return;
            }
            String session = "SS" + c.id();
            o.addProperty("Used", "Y");
            o.addProperty("StudentSessionId", session);
            c.put("OTPSession", obj("OTPValidationID", str(o, "OTPValidationID"), "StudentSessionId", session));
        });
        on("updatephone", c -> {
            if (session(c) == null)
                return;
            c.student.addProperty("Cell", c.p("MobileNumber"));
            c.student.addProperty("IsCellNumberUpdated", "Y");
            c.put("PhoneNumberUpdateCollection", obj("RegistrationNumber", c.s("RegistrationNumber"), "MobileNumber", c.s("Cell"), "IsCellNumberUpdated", "Y"));
            c.put("StudentDetails", examStudent(c));
        });
        on("studentinfo", c -> c.put("StudentDetails", examStudent(c)));
        on("StudentExamAuthMainDetails", c -> c.put("StudentDetails", examStudent(c)).table("AuthorisationDetails").table("OtpTypes")
                .table("DocumentsDetails").table("AuthorisationTypes").table("SuspectTypes").table("Uploadeddocuments"));
        on("ExamsInfo", c -> c.table("ExaminationDetails"));
        on("CombinedModuleExamAuthInfo", c -> c.table("ExamAuthUploadeddocuments").table("ExamAuthModuleDetails").table("RandomQuestions"));
        on("examauthuploaddocs", c -> c.table("ExamAuthUploadeddocuments", "ExamAuthInfoID"));
        on("Countries", c -> c.table("Countries"));
        on("saveexamauth", c -> {
            if (session(c) == null)
                return;
            JsonObject exam = c.row("ExaminationDetails", "ExamScheduleId", c.p("ExamScheduleId"));
            if (exam == null) {
                c.fail("No such examination.");
                return;
            }
            JsonObject a = c.flat();
            a.remove("Mode");
            a.addProperty("ExamAuthInfoID", c.id());
            a.addProperty("RegistrationNumber", c.s("RegistrationNumber"));
            for (String[] k : new String[][]{{"ExamScheduleId", "ExamScheduleId"}, {"AssessmentIntake", "AssessmentIntake"}, {"ProgramId", "ProgramId"},
                    {"ProgrammeName", "Program"}, {"ModuleID", "ModuleID"}, {"ModuleName", "ModuleName"}, {"ExaminationTypeID", "ExamTypeID"},
                    {"ExaminationDate", "ExamDate"}, {"ExaminationStartTime", "StartTime"}, {"ExaminationEndTime", "EndTime"}, {"ExDate", "ExDate"},
                    {"MoodleIntake", "MoodleIntake"}})
                a.addProperty(k[0], str(exam, k[1]));
            a.addProperty("CellNumber", c.s("Cell"));
            a.addProperty("Email", c.s("Email"));
            a.addProperty("IsAuthorised", "N");
            a.addProperty("CreatedOn", now());
            a.addProperty("UpdatedOn", now());
            c.insert("ExamAuthModuleDetails", a);
            c.put("ExamAuthSave", obj("ExamAuthInfoID", str(a, "ExamAuthInfoID")));
        });
        on("StudentQuestions", c -> {
            askDuringExam(c);
            c.table("StudentQuestions");
        });
        on("randomquestion", c -> {
            JsonObject q = c.row("StudentQuestions", "ExamQuestionId", c.p("ExamQuestionId"));
            if (q == null) {
                c.fail("No such question.");
                return;
            }
            q.addProperty("Answer", c.p("Answer"));
            q.addProperty("IsCorrect", c.p("IsCorrect"));
            q.addProperty("AnsweredTime", now());
            q.addProperty("UpdatedOn", now());
            c.put("RandomQuestions", obj("StudentQuestionID", str(q, "ExamQuestionId"), "RandomQusetionID", str(q, "RandomQusetionID"),
                    "StudentNumber", c.s("RegistrationNumber"), "Answer", str(q, "Answer"), "IsCorrect", str(q, "IsCorrect"),
                    "AnswerdeTime", str(q, "AnsweredTime"), "IsActive", "Y", "CreatedBy", c.s("RegistrationNumber"), "CreatedOn", str(q, "CreatedOn"),
                    "UpdatedBy", c.s("RegistrationNumber"), "UpdatedOn", str(q, "UpdatedOn")));
        });
    }

    /** The one-time-code session a request names (StudentSessionId), or null after failing the call. */
    static JsonObject session(Call c) {
        String s = c.p("StudentSessionId");
        JsonObject o = s.isEmpty() ? null : c.row("OTP", "StudentSessionId", s);
        if (o == null)
            c.fail("Please verify the one-time PIN first.");
        return o;
    }

    /** The student's OSA record: the stored one, with the profile fields taken from the student. */
    static JsonObject examStudent(Call c) {
        List<JsonObject> rows = c.rows("ExamAuthStudents");
        JsonObject r = rows.isEmpty() ? new JsonObject() : rows.get(0);
        r.addProperty("RegistrationNumber", c.s("RegistrationNumber"));
        r.addProperty("FirstName", c.s("FirstName"));
        r.addProperty("Surname", c.s("Surname"));
        r.addProperty("Email", c.s("Email"));
        r.addProperty("CellNumber", c.s("Cell"));
        r.addProperty("IsCellNumberUpdated", c.s("IsCellNumberUpdated").isEmpty() ? "N" : c.s("IsCellNumberUpdated"));
        r.addProperty("IdNumber", c.s("IdNumber"));
        r.addProperty("Dateofbirth", c.s("DateOfBirth"));
        r.addProperty("Program", c.s("Program"));
        r.addProperty("Intake", c.s("Intake"));
        return r;
    }

    /**
     * While a student's authenticated exam is running, the exam system asks one identity question
     * (from the RandomQuestions pool) that the student has to answer within minutes.
     */
    static void askDuringExam(Call c) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        long t = System.currentTimeMillis();
        for (JsonObject a : c.own("ExamAuthModuleDetails")) {
            if (!"Y".equalsIgnoreCase(str(a, "IsAuthorised")) || c.row("StudentQuestions", "_exam", str(a, "ExamAuthInfoID")) != null)
                continue;
            try {
                String day = str(a, "ExaminationDate").split("[ T]")[0];
                // the end time (HH:mm) includes its minute
                if (t < f.parse(day + " " + str(a, "ExaminationStartTime")).getTime() || t >= f.parse(day + " " + str(a, "ExaminationEndTime")).getTime() + 60000)
                    continue;
            } catch (java.text.ParseException e) {
                continue;
            }
            List<JsonObject> pool = c.rows("RandomQuestions");
            if (pool.isEmpty())
                return;
            JsonObject q = pool.get(c.own("StudentQuestions").size() % pool.size());
            c.insert("StudentQuestions", obj("ExamQuestionId", c.id(), "RandomQusetionID", str(q, "RandomQusetionID"), "Question", str(q, "Question"),
                    "Title", "Identity check", "Intake", str(a, "AssessmentIntake"), "ProgrammeID", str(a, "ProgramId"), "ModuleID", str(a, "ModuleID"),
                    "YearOfProgram", c.s("YearOfProgram"), "Semester", "", "ExamDate", str(a, "ExaminationDate"), "StudentNumber", c.s("RegistrationNumber"),
                    "Answer", "", "IsCorrect", "", "AnsweredTime", "", "CreatedBy", "ExamSystem",
                    "CreatedOn", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()), "UpdatedBy", "", "UpdatedOn", "",
                    "_exam", str(a, "ExamAuthInfoID")));
        }
    }

    // ===================================== registration forms (GetRegistrations, GetDBARegistrations)

    static final String RE_REG_KEYS = "PreferredNewIntake,AssessmentIntake,paymentplanDDL,YearDDL,SemesterDDL,LearningModeDDL,MethodOfTeachingDDL,DocumentDDL";
    static final String RETURNING_KEYS = "NewStudentIntake,NewYear,NewSem,GuardianOrParent,PaymentPlan,Documentddl,BursaryCompany,Relationshipddl,Idtype,"
            + "FeePayment,RegCountry,RegLearningMode,RegMethodofTeaching,ProgramCategory,RegProgram,StudentStatus,RegExaminationCenter,RegWorkshopCenter,"
            + "RegCampus,StudentSbumit,RegPaymentMethod,PreferredDayofMonth,PhoneTypes,EmailTypes,RegAddressTypes,CitizenShip,SubProgramCategory,PRCCellList,"
            + "PRCEmailList,PRCAddressList,AllowProgramChange,MaxNoofYear,FromYearToYearValues,DurationinYears,returnnqflevel,ExemptionDDlist,ExemptionDataList";
    static final String APPLICATION_KEYS = "YearDDL,ExampModulePerIntakeProgram,ExampModuleList,Program,NewYear,NewSem,AssessmentIntake,NewStudentIntake,Discount,"
            + "SrStudentInfo,PRCCellList,PRCEmailList,PRCAddressList,PaymentPlan,documentddl,SupportingDocumentDDL,bursarycompany,relationshipddl,idtype,"
            + "feepayment,registudentcounciler,returnnqflevel,dnpsubprogramcategory,instituteregions,reglearningmode,regmethodofteaching,gender,"
            + "programcategory,regstudenttype,regexaminationcenter,regworkshopcenter,regcampus,regpaymentplansr,regipaymentmethod,occupation,sector,title,"
            + "regnationality,regrace,disabilitystatus,disabilityratings,bloodgroups,reghighestqualification,matricqualification,qualificationlevel,"
            + "phonetypes,emailtypes,regaddresstypes,preferreddayofmonth,citizenship,MaxNoofYear,FromYearToYearValues,DurationinYears,"
            + "StudentQualificationsList,StudentEmploymentsList,EmployerPhonesList,EmployerEmailsList,EmployerAddressesList";

    static {
        on("GetRegistrations/getRegType", c -> {
            String type = c.s("RegistrationType");
            if (type.isEmpty()) {
                c.put("Message", obj("Message", "There is no registration open for you at the moment."));
                return;
            }
            c.put("Message", new ArrayList<JsonObject>()).put("MainDetails", obj("NewRequestType", type));
            if (type.equalsIgnoreCase("ReReg") || type.equalsIgnoreCase("SemReReg")) {
                JsonObject r = request(c, "RegDataList");
                // As for returning registrations, a row with id 0 stands for "not saved yet" (the form reads the first row).
                c.put("StudentInfo", studentInfo(c, r, "RegistrationRequestId")).put("RegDataList", single(r == null ? obj("RegistrationRequestId", "0") : Call.clean(r)));
                c.put("modulelist", r == null ? c.rows("modulelist", "IntakeId") : savedModules(c, r));
                keys(c, RE_REG_KEYS);
                c.put("SupportingDocumentList", documents(c, r, "RegistrationRequestId"));
            } else if (type.equalsIgnoreCase("NewProg")) {
                JsonObject r = request(c, "ArticulatData");
                // No saved application: no ArticulatData key (the form checks it for null, then reads row 0).
                c.put("StudentInfo", studentInfo(c, r, "RegistrationRequestId"));
                if (r != null)
                    c.put("ArticulatData", Call.clean(r));
                keys(c, APPLICATION_KEYS);
                contacts(c, "RegistrationPhonesList", "RegistrationEmailsList", "RegistrationAddressesList", "KinPersonalProfileList");
                byPerson(c);
                c.table("Documentddl");
                c.put("SupportingDocumentList", documents(c, r, "RegistrationRequestId"));
            } else {
                JsonObject r = request(c, "ReturningData");
                // With no saved request the form still reads the first row (its id 0 means not saved yet).
                c.put("StudentInfo", studentInfo(c, r, "RegistrationRequestId")).put("ReturningData", single(r == null ? obj("RegistrationRequestId", "0") : Call.clean(r)));
                c.put("ModuleList", returningModules(c, r));
                keys(c, RETURNING_KEYS);
                if (r != null)
                    c.put("PRCCellList", filled(r, "_RegPhonesList", "PhoneNumber")).put("PRCEmailList", filled(r, "_RegEmailsList", "Email"))
                            .put("PRCAddressList", places(c, filled(r, "_RegAddressesList", "StreetName"))).put("ExemptionDataList", exemptions(c, r));
                c.put("SupportingDocumentList", documents(c, r, "RegistrationRequestId"));
            }
        });
        on("GetDBARegistrations/getRegType", c -> {
            JsonObject info = first(c.rows("StudentInfo"));
            if (info == null || !"Masters".equalsIgnoreCase(str(info, "ProgramCategory"))) {
                c.put("Message", obj("Message", "The DBA is open to students of a Masters programme."));
                return;
            }
            JsonObject r = request(c, "DBAData");
            c.put("Message", new ArrayList<JsonObject>()).put("MainDetails", obj("NewRequestType", "DBA"));
            c.put("StudentInfo", studentInfo(c, r, "RegistrationRequestId"));
            if (r != null)
                c.put("DBAData", Call.clean(r));
            keys(c, APPLICATION_KEYS);
            contacts(c, "RegistrationPhonesList", "RegistrationEmailsList", "RegistrationAddressesList", "KinPersonalProfileList");
            byPerson(c);
            c.table("Documentddl");
            c.put("SupportingDocumentList", documents(c, r, "RegistrationRequestId"));
        });
        on("PreferedIntakeChange,GetProgramandIntakeModules", c -> {
            // The student's modules of the next year, offered in the intake the student picks.
            JsonObject intake = c.row("Intakes", "IntakeId", c.p("PreferredIntakeId", "New_IntakeId", "IntakeId"));
            List<JsonObject> modules = c.rows(c.mode.equalsIgnoreCase("GetProgramandIntakeModules") ? "moduleList" : "modulelist");
            if (intake != null)
                for (JsonObject m : modules) {
                    for (String k : new String[]{"IntakeId", "intakeid", "New_IntakeId", "AssessmentIntakeId"})
                        m.addProperty(k, str(intake, "IntakeId"));
                    m.addProperty("CurrentAssessmentIntake", str(intake, "Intake"));
                    m.addProperty("AssessmentIntake", str(intake, "Intake"));
                }
            c.put("modulelist", modules).put("moduleList", modules).put("AssessmentIntake", intake == null ? c.rows("AssessmentIntake") : single(Call.clean(intake)));
            if (c.mode.equalsIgnoreCase("GetProgramandIntakeModules"))
                c.put("ModuleList", modules).table("ExemptionDDlist");
        });
        on("getCitiesProvince", c -> c.put("regcities", c.rows("Cities", "CountryId")).put("regprovinces", c.rows("Provinces", "CountryId"))
                .put("Citys", c.rows("Cities", "CountryId")).put("Provinces", c.rows("Provinces", "CountryId")));
        on("getregcountry", c -> c.put("RegCountryDDL", c.rows("Countries")));
        on("jobcategory", c -> c.table("JobCategoryDDL"));
        on("ProgramDDL", c -> c.table("ProgramDDL", "ProgramCategoryId"));
        on("ProgramChange", c -> c.table("YearOfProgarmList").table("RegistrationRequestsExemptionsList", "ProgramId")
                .table("CampusList"));
        on("ReRegSave", c -> saved(c, "RegDataList", "RegistrationRequestId", "ReRegDetails"));
        on("ReturningSave", c -> {
            saved(c, "ReturningData", "RegistrationRequestId", "RetuningDetails");
            // The form sends some choices under other names than it reads them back.
            JsonObject r = request(c, "ReturningData");
            if (r != null)
                for (String[] k : new String[][]{{"LearningModeId", "New_LearningModeId"}, {"MethodOfTeachingId", "New_MethodOfTeachingId"},
                        {"PreferredDayofPayentId", "PreferredDayofPayment"}, {"IsRPLApplication", "IsRPLRegistration"}, {"IsDiscountRaised", "IsDiscountRequestRaised"}})
                    r.addProperty(k[1], str(r, k[0]));
        });
        on("ArtSave", c -> application(c, "ArticulatData", "ArticulatData"));
        on("DBASave", c -> application(c, "DBAData", "DBADetails"));
        on("RegistrationPostData/contactdetailssaveupdate,DBARegistrationPostData/contactdetailssaveupdate", c -> {
            if (otp(c))
                saveContacts(c);
            contacts(c, "RegistrationPhonesList", "RegistrationEmailsList", "RegistrationAddressesList", "KinPersonalProfileList");
        });
        on("qualificationsaveorupdate", c -> {
            if (otp(c))
                upsert(c, "StudentQualificationsList", "StudentQualificationId", c.partRows("StudentQualificationslist").isEmpty()
                        ? c.partRows("StudentQualificationsList") : c.partRows("StudentQualificationslist"));
            for (JsonObject r : c.own("StudentQualificationsList")) {
                name(c, r, "returnnqflevel", "NQFLevelId", "NQFLevelName", "DataName");
                name(c, r, "reghighestqualification", "QualificationId", "Qualification", "DataName");
            }
            c.table("StudentQualificationsList");
        });
        on("employeesaveorupdate", c -> {
            if (!otp(c))
                return;
            List<JsonObject> rows = c.partRows("StudentEmploymentsList");
            for (JsonObject r : rows)
                if (r.has("employeremail"))
                    r.add("EmployerEmail", r.remove("employeremail"));
            upsert(c, "StudentEmploymentsList", "StudentEmploymentId", rows);
            for (JsonObject r : c.own("StudentEmploymentsList")) {
                for (String k : new String[]{"FromDate", "ToDate"})
                    r.addProperty(k, isoDate(str(r, k)));
                name(c, r, "sector", "EmploymentSectorId", "SectorName", "DataName");
                JsonObject[] place = {c.row("Countries", "CountryId", str(r, "EmployerCountryID")), c.row("Provinces", "ProvinceId", str(r, "EmployerProvinceID")),
                        c.row("Cities", "CityId", str(r, "EmployerCityID"))};
                r.addProperty("CountryName", place[0] == null ? "" : str(place[0], "CountryName"));
                r.addProperty("ProvinceName", place[1] == null ? "" : str(place[1], "ProvinceName"));
                r.addProperty("CityName", place[2] == null ? "" : str(place[2], "Cityname"));
            }
            c.table("StudentEmploymentsList");
        });
        on("TermsAndConditions", c -> c.table("TermsAndConditions", "Category").table("TermsAndConditionsURL").table("DissertationTCModules"));
    }

    // ========================================================================== special requests

    static {
        on("GetSpecialRequestAccess", c -> c.put("GetSpecialRequestAccess", Call.pick(c.student, "EnableAegrotat", "EnableDeferral",
                "EnableDeregistration", "EnableChangeProgram", "EnableChangeElective", "EnableDBA", "EnableManageExemptions", "EnableBursary")));
        on("aegrotatlist", c -> c.table("aegrotatlist").table("AegrotatRequestStatusList"));
        on("getaegrotat", c -> {
            JsonObject r = c.p("AegrotatRequestId").isEmpty() || c.p("AegrotatRequestId").equals("0") ? null
                    : c.row("aegrotatlist", "AegrotatRequestId", c.p("AegrotatRequestId"));
            c.put("Message", new ArrayList<JsonObject>()).put("StudentInfo", studentInfo(c, r, "AegrotatRequestId"))
                    .put("AegrotatData", r == null ? none() : single(Call.clean(r)));
            keys(c, "ModulesList,IntakeDDl,DocumentTypeddl,finalexamtype,supplyexamtype");
            c.put("SupportingDocumentlist", documents(c, r, "AegrotatRequestId"));
        });
        on("aegrotatintakechange", c -> c.table("finalexamtype", "IntakeId").table("supplyexamtype", "IntakeId"));
        on("finalexamtypechange", c -> {
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject t : c.rows("supplyexamtype", "IntakeId"))
                if (c.p("FinalExamTypeId").isEmpty() || str(t, "FinalExaminationTypeId").equals(c.p("FinalExamTypeId")))
                    types.add(t);
            c.put("supplyexamtype", types);
        });
        on("getaegrotatmodules,getaegrotatmodulesView", c -> {
            // The modules of the intake, each marked with the student's aegrotat request that names it.
            List<JsonObject> modules = c.rows("ModulesList", "IntakeId");
            for (JsonObject r : c.own("aegrotatlist"))
                for (JsonObject m : modules)
                    if (r.has("_AegrotatModulesList"))
                        for (JsonElement e : r.getAsJsonArray("_AegrotatModulesList"))
                            if (str(e.getAsJsonObject(), "ModuleId").equals(str(m, "ModuleId"))) {
                                m.addProperty("AegrotatRequestId", str(r, "AegrotatRequestId"));
                                m.addProperty("AegrotatModuleId", str(r, "AegrotatRequestId") + str(m, "ModuleId"));
                                m.addProperty("IsAegroApplied", "Y");
                                m.addProperty("IsAuthorised", "W".equals(str(r, "IsRequestApproved")) ? "" : str(r, "IsRequestApproved"));
                            }
            c.put("ModulesList", modules);
        });
        on("AegrotatSave", c -> {
            saved(c, "aegrotatlist", "AegrotatRequestId", "AegrotatDetails");
            JsonObject r = c.row("aegrotatlist", "AegrotatRequestId", str(c.head(), "serverid"));
            if (r == null)
                return;
            isoDates(r);
            r.addProperty("IsRequestApproved", "W"); // waiting for the examinations office (as the list shows it)
            r.addProperty("ModulesRequestCount", "" + (r.has("_AegrotatModulesList") ? r.getAsJsonArray("_AegrotatModulesList").size() : 0));
            r.addProperty("ModulesApprovedCount", "0");
            r.addProperty("ModulesRejectedCount", "0");
            c.head().addProperty("Comments", "Aegrotat request submitted successfully.");
        });
        on("GetDefferalInfo", c -> {
            JsonObject r = request(c, "DeferralData");
            c.put("Message", new ArrayList<JsonObject>()).put("StudentInfo", studentInfo(c, r, "DeferralId"))
                    .put("DeferralData", r == null ? none() : single(Call.clean(r)));
            keys(c, "PreferredNewIntake,YearDDL,SemesterDDL,AssessmentIntake,DefferalModules,DocumentTypeDDL,DeferralSemYear");
            c.put("SupportingDocumentList", documents(c, r, "DeferralId"));
        });
        on("GetDefferalModules", c -> {
            // A year's deferral covers the modules of that year; a semester's those of the current year in that semester.
            boolean year = "Y".equalsIgnoreCase(c.p("DeferralForYearOrSem"));
            List<JsonObject> modules = new ArrayList<>();
            for (JsonObject m : c.rows("DefferalModules"))
                if (year ? str(m, "yearofprogram").equals(c.p("DeferralYear"))
                        : str(m, "yearofprogram").equals(c.s("YearOfProgram")) && str(m, "semester").equals(c.p("DeferralSemester"))) {
                    if (!c.p("PreferredIntakeId").isEmpty())
                        m.addProperty("New_IntakeId", c.p("PreferredIntakeId"));
                    modules.add(m);
                }
            c.put("Message", new ArrayList<JsonObject>()).table("AssessmentIntake").put("DefferalModules", modules);
        });
        on("GetDefferalPreferredIntake", c -> c.put("PreferredIntakeModeddl", c.rows("PreferredNewIntake", "IntakeId")));
        on("savedeff", c -> {
            saved(c, "DeferralData", "DeferralId", "DeferralDetails");
            JsonObject r = c.row("DeferralData", "DeferralId", str(c.head(), "serverid"));
            if (r == null)
                return;
            // The stored deferral as the form reads it back: period, deferred year and new intake.
            isoDates(r);
            r.addProperty("DeferralForYearOrSemOrModules", c.p("DeferralForYearOrSem"));
            r.addProperty("YearOfProgram", "Y".equalsIgnoreCase(c.p("DeferralForYearOrSem")) ? c.p("DeferralYear") : c.s("YearOfProgram"));
            r.addProperty("New_IntakeId", c.p("PreferredIntakeId"));
            c.head().addProperty("Comments", "Deferral request submitted successfully.");
        });
        on("GetDeRegInfo", c -> {
            JsonObject r = request(c, "DeRegData");
            c.put("Message", new ArrayList<JsonObject>()).put("StudentInfo", studentInfo(c, r, "DeRegistrationId"))
                    .put("DeRegData", r == null ? none() : single(Call.clean(r)));
            keys(c, "DocumentTypeddl,LiabilitiesList");
            c.put("SupportingDocumentlist", documents(c, r, "DeRegistrationId"));
        });
        on("acceptliabilities,copacceptliabilities", c -> {
            if (!otp(c))
                return;
            // The request whose liabilities are accepted keeps the answer (the form then no longer asks).
            JsonObject req = c.mode.equalsIgnoreCase("acceptliabilities") ? c.row("DeRegData", "DeRegistrationId", c.p("DeRegistrationId"))
                    : c.row("PreviousRequests", "RegistrationChangeId", c.p("RegistrationChangeId"));
            if (req == null) {
                c.fail("No such request.");
                return;
            }
            req.addProperty("AcceptLiability", c.p("AcceptLiability"));
            req.addProperty("AcknowledgeLiability", c.p("AcknowledgeLiability"));
            for (JsonObject l : c.own("LiabilitiesList")) {
                l.addProperty("IsAccepted", "Y");
                l.addProperty("AcceptedOn", now());
            }
            JsonObject r = c.flat();
            r.remove("Mode");
            r.addProperty("AcceptedOn", now());
            r.addProperty("Kind", c.mode);
            c.insert("AcceptedLiabilities", r);
            c.head().addProperty("Comments", "Liabilities accepted.");
        });
        on("savedereg", c -> {
            saved(c, "DeRegData", "DeRegistrationId", "DeRegDetails");
            JsonObject r = c.row("DeRegData", "DeRegistrationId", str(c.head(), "serverid"));
            if (r != null)
                isoDates(r);
        });
        on("GetProgramChangeInfo", c -> c.put("ProfileInfo", studentInfo(c, null, "")).table("Programs"));
        on("BasicInfoandRequestTypes", c -> c.put("StudentInfo", studentInfo(c, null, "")).table("RequestTypes"));
        on("getdropdownpreviousrequestinfo", c -> {
            c.put("Message", new ArrayList<JsonObject>());
            keys(c, "ChangeRequestedModulesList,ElectiveChangeRequestedModulesList,MethoofTeaching,Learningmode,Intakes,IntakePrograms,"
                    + "PreviousRequests,ProgramChangeDocumentTypeddl,LiabilitiesList");
        });
        on("ProgramChangeRequestForRegistrationOptionNumberChange", c -> {
            List<JsonObject> modules = new ArrayList<>();
            for (JsonObject m : c.rows("NewProgramModules"))
                if (str(m, "IntakeProgramId").equals(c.p("New_IntakeProgramId")))
                    modules.add(m);
            c.table("CurrentProgramModules").put("NewProgramModules", modules).table("Intakes");
        });
        on("ElactiveChangeRequest", c -> c.put("Message", new ArrayList<JsonObject>()).table("ElectiveModules").table("Intakes"));
        on("ExemptionsChangeRequest", c -> c.put("Message", new ArrayList<JsonObject>())
                .table("PreviousExemptedModules").table("ProgramModules").table("NQFLevel").table("YearsList").table("ExemptedList"));
        on("Postprogramchange", c -> changeRequest(c, "Programme change", "ChangeRequestedModulesList", "RegistrationChangeModules"));
        on("PostElectiveModuleChange", c -> changeRequest(c, "Elective module change", "ElectiveChangeRequestedModulesList", "RegistrationChangeModules"));
        on("PostManageExemption", c -> changeRequest(c, "Manage exemptions", "ExemptedList", "RegistrationChangesExemptions"));
        on("viewbursary", c -> c.put("Message", new ArrayList<JsonObject>()).table("busarylist").table("viewlist").table("modulelist", "IntakeId"));
        on("bursarycompany", c -> c.table("bursarycompanieslist"));
        on("savebursary", c -> {
            if (!otp(c))
                return;
            JsonObject r = merge(c, "busarylist", "BursaryRequestId");
            JsonObject co = c.row("bursarycompanieslist", "BursaryInstitutionId", c.p("ContactPersonfromBursaryDeptId"));
            if (co != null)
                r.addProperty("CompanyName", str(co, "CompanyName"));
            r.addProperty("RecordStatus", "Waiting For Authorisation");
            c.head().addProperty("Comments", "Bursary request saved successfully.");
            c.head().addProperty("serverid", str(r, "BursaryRequestId"));
        });
    }

    // ======================================================================= profile details

    static {
        on("GetDataModificationRequests", Modes::basicInfo);
        on("UpdateChangeBasicInfo", c -> {
            JsonObject r = c.flat();
            r.remove("Mode");
            r.addProperty("DataModificationRequestId", c.id());
            r.addProperty("Status", "Pending");
            r.addProperty("CreatedOn", now());
            c.insert("DataModificationRequests", r);
            basicInfo(c); // the form is filled again from the reply
            c.head().addProperty("Comments", "Your request has been submitted.");
            c.head().addProperty("serverid", str(r, "DataModificationRequestId"));
        });
        on("GetContactDetails", c -> {
            contacts(c, "RegistrationPhones", "RegistrationEmails", "RegistrationAddressess", "KINDetails");
            c.table("Relationships").table("PhoneTypes").table("EmailTypes").table("AddressTypes");
        });
        on("CommunicationAndroidPostData/contactdetailssaveupdate", c -> {
            saveContacts(c);
            contacts(c, "RegistrationPhones", "RegistrationEmails", "RegistrationAddressess", "KINDetails");
        });
    }

    // ==================================================================== graduation RSVP

    static {
        on("CommunicationGetData/RSVP", c -> {
            if (!"Y".equalsIgnoreCase(c.s("IsGraduating"))) {
                c.put("Errormessage", obj("errormessage", "You are not on the graduation list for the coming ceremonies."));
                return;
            }
            c.put("Errormessage", obj("errormessage", ""));
            JsonObject p = Call.pick(c.student, "PrefixId", "Title", "FirstName", "Surname", "RegistrationNumber");
            JsonObject g = first(c.rows("GraduationDetails"));
            for (String k : new String[]{"VenueId", "GraduationDateId", "GraduationDate", "SessionStartTime"})
                p.addProperty(k, g == null ? "" : str(g, k));
            p.addProperty("GraduationSessionId", g == null ? "" : str(g, "GraduationDateId"));
            c.put("StudentpersonalDetails", p).table("CourierDetails").table("GraduationDetails").table("DocumentList").table("BasicInformationDetails");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject seat : c.rows("seatsallocation"))
                if (c.s("RegistrationNumber").equals(str(seat, "RegistrationNumber")))
                    mine.add(seat);
            c.put("SelectedSeatsInfo", mine);
        });
        on("RSVPNonmaintenance", c -> c.table("graduationvenues").table("graduationdatesandsessions").table("Prefixes").table("Guests"));
        on("RSVPAddress", c -> c.put("Countrys", c.rows("Countries")).put("Provinces", c.rows("Provinces", "CountryId")).put("Citys", c.rows("Cities", "CountryId", "ProvinceId")));
        on("RSVPSeatsInfo", c -> {
            String date = c.p("GraduationDateId", "GraduationSessionId");
            List<JsonObject> seats = new ArrayList<>();
            for (JsonObject seat : c.rows("seatsallocation"))
                if (date.isEmpty() || str(seat, "GraduationDateId").equals(date))
                    seats.add(seat);
            c.put("Venuwiseseats", c.rows("Venuwiseseats", "VenueId")).put("seatsallocation", seats);
        });
        on("CommunicationAndroidPostData/RSVP,RSVPPostData", Modes::rsvp);
        on("graduationceremony", c -> {
            JsonObject g = first(c.rows("GraduationDetails"));
            JsonObject d = Call.pick(c.student, "RegistrationNumber", "PrefixId", "FirstName", "Surname", "ProgramId");
            d.addProperty("StudentGraduationId", g == null ? "" : str(g, "StudentGraduationId"));
            d.addProperty("VenueId", g == null ? "" : str(g, "VenueId"));
            boolean sent = !c.own("CeremonyDataModifications").isEmpty();
            d.addProperty("IsGraduationCeremonySubmitted", sent ? "Y" : "N");
            // The screen shows this message instead of the form: no graduation, or a change already sent.
            d.addProperty("ExistingErrorMessage", g == null ? "You are not on the graduation list for the coming ceremonies."
                    : sent ? "Your ceremony data change has been submitted to the graduation office." : "");
            c.put("GraduationDetails", d).put("VenueDetails", c.rows("graduationvenues")).table("VenuChangeReason");
        });
        on("datamodification", c -> {
            JsonObject r = c.flat();
            r.remove("Mode");
            r.addProperty("CreatedOn", now());
            c.insert("CeremonyDataModifications", r);
            c.head().addProperty("Comments", "Data Submitted Successfully.");
        });
    }

    /**
     * The student's basic details as the form shows them: those of the latest pending change
     * request when there is one (title, gender and ID type as list ids), else the record's.
     */
    static void basicInfo(Call c) {
        JsonObject i = Call.pick(c.student, "PrefixId", "FirstName", "CallingName", "Surname", "Initials", "Gender", "DateOfBirth", "IdNumberTypeId");
        i.addProperty("IDNumber", c.s("IdNumber"));
        JsonObject g = c.row("Gender", "GenderName", c.s("Gender"));
        if (g != null)
            i.addProperty("Gender", str(g, "GenderId"));
        JsonObject r = request(c, "DataModificationRequests");
        if (r != null && "Pending".equals(str(r, "Status"))) {
            String[][] keys = {{"Title", "PrefixId"}, {"FirstName", "FirstName"}, {"CallingName", "CallingName"}, {"Surname", "Surname"},
                    {"Gender", "Gender"}, {"DateofBirth", "DateOfBirth"}, {"IDType", "IdNumberTypeId"}, {"IDorPassportNumber", "IDNumber"}};
            for (String[] k : keys)
                i.addProperty(k[1], str(r, k[0]));
            i.addProperty("Initials", str(r, "FirstName").replaceAll("(\\S)\\S*\\s*", "$1 ").trim());
            try {
                i.addProperty("DateOfBirth", new java.text.SimpleDateFormat("yyyy-MM-dd").format(
                        new java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(str(r, "DateofBirth"))));
            } catch (java.text.ParseException keptAsSent) {
            }
        }
        c.put("StudentInformation", i).table("Prefix").table("Gender").table("IdTypes").table("DataModificationRequests");
    }

    /** RSVP for the graduation ceremony: attendance, guests, title, courier address and seats. */
    static void rsvp(Call c) {
        JsonObject g = first(c.own("GraduationDetails"));
        if (g == null) {
            c.fail("You are not on the graduation list.");
            return;
        }
        // Seats: the chosen ones must be free (or the student's own) before anything is stored.
        String ids = "," + c.p("GraduationSeatIds").replace(" ", "") + ",";
        String reg = c.s("RegistrationNumber");
        for (JsonObject seat : c.server.table("seatsallocation"))
            if (ids.contains("," + str(seat, "VenueSeatListId") + ",") && "Y".equalsIgnoreCase(str(seat, "IsAssignedtoStudent"))
                    && !reg.equals(str(seat, "RegistrationNumber"))) {
                c.fail("Seat " + str(seat, "RowName") + ":" + str(seat, "SeatNumber") + " is already taken.");
                return;
            }
        for (String k : new String[]{"RSVPType", "VenueId", "GraduationDateId", "GraduationRegistrationTime", "IsAttending", "NoOfGuests", "PrefixId",
                "Surname", "FirstName", "UploadedIDProof", "UploadIDProofDocumentOriginalName", "UploadIDProofDocumentCurrentName", "UploadIDProofFilePath",
                "UploadedProofOfPayment", "UploadProofOfPaymentDocumentOriginalName", "UploadProofOfPaymentDocumentCurrentName", "UploadProofOfPaymentFilePath"})
            if (!c.p(k).isEmpty())
                g.addProperty(k, c.p(k));
        JsonObject venue = c.row("graduationvenues", "VenueID", str(g, "VenueId"));
        if (venue != null)
            g.addProperty("Venue", str(venue, "Venue"));
        JsonObject date = c.row("graduationdatesandsessions", "GraduationDateId", str(g, "GraduationDateId"));
        if (date != null) {
            g.addProperty("GraduationDate", str(date, "GraduationDate"));
            g.addProperty("SessionStartTime", str(date, "SessionStartTime"));
        }
        g.addProperty("IsAcknowledged", "Y");
        g.addProperty("UpdatedOn", now());
        List<JsonObject> address = c.partRows("Address");
        if (!address.isEmpty() && !str(address.get(0), "HouseOrBuildingOrFlatNumber").isEmpty()) {
            JsonObject a = address.get(0);
            name(c, a, "Cities", "CityId", "City", "City");
            name(c, a, "Provinces", "ProvinceId", "ProvinceName", "ProvinceName");
            name(c, a, "Countries", "CountryId", "CountryName", "CountryName");
            c.replace("CourierDetails", single(a));
        }
        // Seats: release the student's earlier ones, then take the chosen ones.
        for (JsonObject seat : c.server.table("seatsallocation"))
            if (reg.equals(str(seat, "RegistrationNumber")) && !ids.contains("," + str(seat, "VenueSeatListId") + ",")) {
                seat.addProperty("IsAssignedtoStudent", "N");
                seat.addProperty("RegistrationNumber", "");
            }
        for (JsonObject seat : c.server.table("seatsallocation"))
            if (ids.contains("," + str(seat, "VenueSeatListId") + ",")) {
                seat.addProperty("IsAssignedtoStudent", "Y");
                seat.addProperty("RegistrationNumber", reg);
                seat.addProperty("SelectedBy", reg);
                seat.addProperty("SelectedOn", now());
            }
        c.head().addProperty("Comments", "Data Submitted Successfully.");
    }

    // ================================================================== helpers

    /** Puts each listed key from the table of the same name. */
    static void keys(Call c, String list) {
        for (String k : list.split(","))
            c.table(k.trim());
    }

    static List<JsonObject> none() {
        return new ArrayList<>();
    }

    static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The student's saved request in a table (the latest), or null. */
    static JsonObject request(Call c, String table) {
        List<JsonObject> own = c.own(table);
        return own.isEmpty() ? null : own.get(own.size() - 1);
    }

    /**
     * The student's record as the forms read it: the stored StudentInfo row with the profile
     * fields taken from the student, and the state of the saved request, if any.
     */
    static JsonObject studentInfo(Call c, JsonObject request, String idField) {
        JsonObject r = first(c.rows("StudentInfo"));
        if (r == null)
            r = new JsonObject();
        for (String k : new String[]{"StudentId", "RegistrationNumber", "FirstName", "Surname", "Email", "ProgramId", "ProgramCode", "YearOfProgram", "Intake", "IntakeId"})
            r.addProperty(k, c.s(k));
        r.addProperty("FullName", c.s("FirstName") + " " + c.s("Surname"));
        r.addProperty("StudentName", c.s("FirstName") + " " + c.s("Surname"));
        r.addProperty("PhoneNumber", c.s("Cell"));
        r.addProperty("Cell", c.s("Cell"));
        r.addProperty("ProgramName", c.s("Program"));
        r.addProperty("Program", c.s("Program"));
        r.addProperty("CurrentIntakeId", c.s("IntakeId"));
        r.addProperty("CurrentIntakeName", c.s("Intake"));
        r.addProperty("CurrentInatakeId", c.s("IntakeId")); // the request forms' spelling
        r.addProperty("CurrentInatake", c.s("Intake"));
        r.addProperty("ProgramID", c.s("ProgramId"));
        r.addProperty("yearofprogram", c.s("YearOfProgram"));
        if (request != null) {
            r.addProperty("ProcessStatus", str(request, "ProcessStatus"));
            if (!idField.isEmpty())
                r.addProperty(idField, str(request, idField));
            r.addProperty("RegistrationRequestId", str(request, idField.isEmpty() ? "RegistrationRequestId" : idField));
        }
        return r;
    }

    /** The modules of a saved re-registration request, as the form reads them back (modulelist rows with the chosen values). */
    static List<JsonObject> savedModules(Call c, JsonObject request) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : filled(request, "_ReRegistrationRequestModules", "ModuleId"))
            for (JsonObject row : c.rows("modulelist"))
                if (str(row, "moduleid").equals(str(m, "ModuleId"))) {
                    for (String[] k : new String[][]{{"yearofprogram", "YearOfProgram"}, {"semester", "Semester"}, {"AssessmentIntakeId", "New_IntakeId"},
                            {"New_IntakeId", "New_IntakeId"}, {"MethodOfTeachingId", "MethodOfTeachingId"}, {"LearningModeId", "LearningModeId"}})
                        row.addProperty(k[0], str(m, k[1]));
                    out.add(row);
                }
        return out;
    }

    /** The returning-registration modules; for a saved request, those it holds are selected, with their chosen intake, year and semester. */
    static List<JsonObject> returningModules(Call c, JsonObject request) {
        List<JsonObject> modules = c.rows("moduleList");
        if (request != null)
            for (JsonObject row : modules) {
                row.addProperty("IsModuleSelect", "N");
                for (JsonObject m : filled(request, "_RetRegModulesList", "ModuleId"))
                    if (str(row, "ModuleID").equals(str(m, "ModuleId"))) {
                        row.addProperty("IsModuleSelect", "Y");
                        row.addProperty("AssessmentIntake", str(m, "New_IntakeId"));
                        row.addProperty("NewYear", str(m, "YearOfProgram"));
                        row.addProperty("NewSemester", str(m, "Semester"));
                    }
            }
        return modules;
    }

    /** The exemptions a saved returning request asks for, with the module and NQF level names the form shows. */
    static List<JsonObject> exemptions(Call c, JsonObject request) {
        List<JsonObject> out = filled(request, "_RegistrationRequestsExemptionsList", "ProgramModuleId");
        for (JsonObject e : out) {
            JsonObject module = c.row("ExemptionDDlist", "ModuleID", str(e, "ProgramModuleId"));
            e.addProperty("ProgramModuleName", module == null ? "" : str(module, "ModuleName"));
            JsonObject level = c.row("returnnqflevel", "DataId", str(e, "ClearedModuleNQFLevel"));
            e.addProperty("NQFLevel", level == null ? "" : str(level, "DataName"));
        }
        return out;
    }

    /** Address rows with the country, province and city names the forms show beside the posted ids. */
    static List<JsonObject> places(Call c, List<JsonObject> addresses) {
        for (JsonObject a : addresses) {
            name(c, a, "Countries", "CountryId", "CountryName", "CountryName");
            name(c, a, "Provinces", "ProvinceId", "ProvinceName", "ProvinceName");
            name(c, a, "Cities", "CityId", "CityName", "City");
        }
        return addresses;
    }

    /** The rows of a list saved with a request whose given field is filled (the forms send empty placeholder rows). */
    static List<JsonObject> filled(JsonObject request, String list, String field) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = request.get(list);
        if (e != null && e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray())
                if (x.isJsonObject() && !str(x.getAsJsonObject(), field).isEmpty())
                    out.add(x.getAsJsonObject().deepCopy());
        return out;
    }

    /** The supporting documents uploaded for a saved request (none before it is saved). */
    static List<JsonObject> documents(Call c, JsonObject request, String idField) {
        List<JsonObject> out = new ArrayList<>();
        if (request == null)
            return out;
        String id = str(request, idField);
        for (JsonObject d : c.rows("SupportingDocuments"))
            if (id.equals(str(d, "RequestId")))
                out.add(obj("UploadDocumentTypeId", str(d, "UploadDocumentTypeId"), "UploadDocumentType", str(d, "UploadDocumentType"),
                        "FilePath", str(d, "FilePath"), "UploadDocumentDesc", str(d, "UploadDocumentDesc").isEmpty() ? str(d, "FileName") : str(d, "UploadDocumentDesc"), "DocumentTypeId", str(d, "UploadDocumentTypeId"),
                        "DocumentType", str(d, "UploadDocumentType"), "DocumentDescription", str(d, "FileName")));
        return out;
    }

    /**
     * A request sent with a one-time code: its OTPID (when the request names one) must be a code
     * this student was sent. Returns false after failing the call.
     */
    static boolean otp(Call c) {
        String id = c.p("OTPID", "OTPId", "OTPValidationID");
        if (id.isEmpty() || c.row("OTP", "OTPValidationID", id) != null)
            return true;
        c.fail("Invalid OTP.");
        return false;
    }

    /**
     * Saves a request into the student's row of a table (a new row, or the one whose id the
     * request names): every value of the request, its lists under "_" + name, a new id.
     */
    static JsonObject merge(Call c, String table, String idField) {
        String id = c.p(idField);
        JsonObject row = id.isEmpty() || id.equals("0") ? null : c.row(table, idField, id);
        if (row == null) {
            row = new JsonObject();
            row.addProperty(idField, c.id());
            row.addProperty("DateOfRequest", now());
            c.insert(table, row);
        }
        JsonObject flat = c.flat();
        for (String k : new String[]{"Mode", "Datanames", "OTPID", "OTPId", idField})
            flat.remove(k);
        for (Map.Entry<String, JsonElement> e : flat.entrySet())
            if (!e.getValue().getAsString().isEmpty()) // empty values keep what is stored (numeric fields stay numbers)
                row.add(e.getKey(), e.getValue());
        lists(c.main, row);
        // What the lists of requests show beside the posted values.
        for (String k : new String[]{"RegistrationNumber", "FirstName", "Surname", "ProgramId", "ProgramCode", "YearOfProgram"})
            if (str(row, k).isEmpty())
                row.addProperty(k, c.s(k));
        row.addProperty("FullName", c.s("FirstName") + " " + c.s("Surname"));
        if (str(row, "Program").isEmpty())
            row.addProperty("Program", c.s("Program"));
        name(c, row, "IntakeDDl", "IntakeId", "Intake", "Intake");
        name(c, row, "Intakes", "IntakeId", "Intake", "Intake");
        JsonObject fin = c.row("finalexamtype", "ExamTypeId", str(row, "FinalExaminationTypeId"));
        JsonObject sup = c.row("supplyexamtype", "ExamTypeId", str(row, "SuppExaminationTypeId"));
        if (fin != null)
            row.addProperty("FinalExam", str(fin, "ExamType"));
        if (sup != null)
            row.addProperty("SupplyExam", str(sup, "ExamType"));
        if (str(row, "DateOfApplication").isEmpty())
            row.addProperty("DateOfApplication", str(row, "DateOfRequest"));
        if (str(row, "IsRequestApproved").isEmpty())
            row.addProperty("IsRequestApproved", "P");
        row.addProperty("ProcessStatus", "Submitted");
        row.addProperty("RequestStatus", "Submitted");
        row.addProperty("UpdatedOn", now());
        return row;
    }

    private static void lists(JsonElement e, JsonObject row) {
        if (e.isJsonObject())
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (en.getValue().isJsonArray())
                    row.add("_" + en.getKey(), en.getValue().deepCopy());
                else
                    lists(en.getValue(), row);
            }
    }

    /** Saves a request (see merge) and answers "key": [{idField: id}] as the form reads it. */
    static void saved(Call c, String table, String idField, String key) {
        if (!otp(c))
            return;
        JsonObject row = merge(c, table, idField);
        if (idField.equals("RegistrationRequestId")) {
            // A registration request: the college sends a pro-forma invoice, kept with the request.
            JsonObject intake = c.row("Intakes", "IntakeId", c.p("New_IntakeId", "PreferredIntakeId", "IntakeId", "NewIntakeId"));
            JsonObject plan = c.row("PaymentPlan", "PaymentPlanId", c.p("New_PaymentPlanId", "PaymentPlanId"));
            if (intake != null)
                row.addProperty("New_IntakeId", str(intake, "IntakeId"));
            if (plan != null)
                row.addProperty("New_PaymentPlanId", str(plan, "PaymentPlanId"));
            String path = "Invoices/" + c.s("RegistrationNumber") + "_" + str(row, idField) + ".pdf";
            c.server.putFile(path, StubServer.pdf("Pro-forma invoice " + str(row, idField), "Student: " + c.s("FirstName") + " " + c.s("Surname")
                    + " (" + c.s("RegistrationNumber") + ")", "Programme: " + c.s("Program"), "Intake: " + (intake == null ? "" : str(intake, "Intake")),
                    "Payment plan: " + (plan == null ? "" : str(plan, "PaymentPlan"))));
            row.addProperty("ProformaInvoice", path);
            row.addProperty("newIntakeId", str(row, "New_IntakeId"));
            row.addProperty("newPaymentPlanId", str(row, "New_PaymentPlanId"));
            c.insert("Outbox", obj("To", c.s("Email"), "Subject", "Your pro-forma invoice", "Body", "Attached: " + path, "SentOn", now()));
        }
        c.put(key, obj(idField, str(row, idField)));
        c.head().addProperty("Comments", "Data Submitted Successfully.");
        c.head().addProperty("serverid", str(row, idField));
    }

    /** Dates the request forms send as dd-MMM-yyyy, stored as the server's yyyy-MM-dd. */
    static void isoDates(JsonObject row) {
        for (String k : new String[]{"DateOfRequest", "DateOfApplication"})
            try {
                java.util.Date d = new java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(str(row, k));
                row.addProperty(k, new java.text.SimpleDateFormat("yyyy-MM-dd").format(d));
            } catch (java.text.ParseException ignored) {
                // already the server's form
            }
    }

    /** A registration change request: listed under PreviousRequests, its modules under listKey. */
    static void changeRequest(Call c, String type, String listKey, String modulesKey) {
        if (!otp(c))
            return;
        JsonObject r = merge(c, "PreviousRequests", "RegistrationChangeId");
        JsonObject code = c.row("RequestTypes", "Id", c.p("ChangeRequestTypeId"));
        JsonObject program = c.row("IntakePrograms", "IntakeProgramId", c.p("New_IntakeProgramId"));
        r.addProperty("RequestType", type);
        r.addProperty("RegistrationChangeTypeCode", code == null ? "" : str(code, "Code"));
        r.addProperty("RequestRaisedOn", now());
        r.addProperty("Status", "Waiting For Authorisation");
        r.addProperty("QueCurrentStatus", "With the registrations office");
        r.addProperty("IsRequestApproved", "Pending");
        r.addProperty("IsRequestSignedByStudent", "Y");
        r.addProperty("OldProgram", c.s("Program"));
        r.addProperty("ChangeRequestProgram", program == null ? "" : str(program, "Program"));
        for (JsonObject old : c.own(listKey))
            if (str(old, "RegistrationChangeId").equals(str(r, "RegistrationChangeId")))
                c.server.table(listKey).remove(old); // an edited request replaces its modules
        for (JsonObject m : c.partRows(modulesKey)) {
            for (String k : new ArrayList<>(m.keySet()))
                if (str(m, k).isEmpty())
                    m.remove(k); // numeric fields of the lists are read as numbers
            JsonObject module = c.row("ProgramModules", "ModuleId", str(m, "ProgramModuleId"));
            if (module != null)
                m.addProperty("ModuleName", str(module, "ModuleName"));
            JsonObject nqf = c.row("NQFLevel", "CommonDataId", str(m, "ClearedModuleNQFLevel"));
            if (nqf != null)
                m.addProperty("NQFLevel", str(nqf, "CommonData"));
            m.addProperty("RegistrationChangeId", str(r, "RegistrationChangeId"));
            m.addProperty("Status", "Waiting For Authorisation");
            c.insert(listKey, m);
        }
        c.head().addProperty("Comments", type + " request submitted successfully.");
        c.head().addProperty("serverid", str(r, "RegistrationChangeId"));
    }

    /** The NewProg/DBA forms put contact rows in the student's or the next of kin's lists by CommonDataCode (Student / Kin). */
    static void byPerson(Call c) {
        for (String k : new String[]{"RegistrationPhonesList", "RegistrationEmailsList", "RegistrationAddressesList"})
            for (JsonElement e : c.reply.getAsJsonArray(k))
                e.getAsJsonObject().addProperty("CommonDataCode", str(e.getAsJsonObject(), "Type").isEmpty() ? "Student" : str(e.getAsJsonObject(), "Type"));
    }

    /**
     * A NewProg or DBA application, saved as a request. The form reads back the programme applied for as ProgramId
     * (with its category), the intakes, campus and student type by name and some choices under other names than it
     * sends them.
     */
    static void application(Call c, String table, String key) {
        saved(c, table, "RegistrationRequestId", key);
        JsonObject r = request(c, table);
        if (r == null || !c.reply.has(key))
            return;
        JsonObject programme = c.row("ProgramDDL", "ProgramId", str(r, "New_IntakeProgramId"));
        if (programme != null)
            for (String k : new String[]{"ProgramId", "Program", "ProgramCategoryId", "ProgramSubCategoryId"})
                r.addProperty(k, str(programme, k));
        for (String[] k : new String[][]{{"StrctureIntake", "AssessmentIntake", "IntakeId", "New_ProgramStructureIntakeId", "Intake"},
                {"Intake", "AssessmentIntake", "IntakeId", "New_IntakeId", "Intake"}, {"CampusName", "CampusList", "CampusId", "New_CampusId", "CampusName"},
                {"StudentType", "regstudenttype", "id", "New_StudentTypeId", "name"}}) {
            JsonObject l = c.row(k[1], k[2], str(r, k[3]));
            r.addProperty(k[0], l == null ? "" : str(l, k[4]));
        }
        for (String[] k : new String[][]{{"MethodOfTeachingId", "New_MethodOfTeachingId"}, {"PreferredDayofPayentId", "PreferredDayofPayment"},
                {"IsRPLApplication", "IsRPLRegistration"}})
            r.addProperty(k[1], str(r, k[0]));
        for (String k : new String[]{"DateOfRequest", "JobCommencementDate", "DebitOrderDate", "DateofEnrollmentContract"})
            r.addProperty(k, isoDate(str(r, k)));
    }

    /** A date the forms send as dd-MMM-yyyy, kept as the server gives dates back (yyyy-MM-ddT00:00:00); other text stays. */
    static String isoDate(String date) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.ENGLISH).format(new java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).parse(date));
        } catch (java.text.ParseException e) {
            return date;
        }
    }

    /** Adds or updates the student's rows of a table by their id field (empty or 0: new). */
    static void upsert(Call c, String table, String idField, List<JsonObject> rows) {
        for (JsonObject r : rows) {
            JsonObject old = str(r, idField).isEmpty() || str(r, idField).equals("0") ? null : c.row(table, idField, str(r, idField));
            if (old == null) {
                r.addProperty(idField, c.id());
                r.addProperty("StudentId", c.sid);
                c.insert(table, r);
            } else {
                for (Map.Entry<String, JsonElement> e : r.entrySet())
                    old.add(e.getKey(), e.getValue());
                old.addProperty("UpdatedOn", now());
            }
        }
    }

    /** The student's phones, e-mails, addresses and next of kin under the four keys given. */
    static void contacts(Call c, String phones, String emails, String addresses, String kin) {
        List<JsonObject> p = c.rows("Phones"), e = c.rows("Emails"), a = c.rows("Addresses");
        for (JsonObject r : p) {
            name(c, r, "PhoneTypes", "PhoneTypeId", "PhoneType", "CommonData");
            name(c, r, "Countries", "CountryId", "CountryName", "CountryName");
        }
        for (JsonObject r : e)
            name(c, r, "EmailTypes", "EmailTypeId", "EmailType", "CommonData");
        for (JsonObject r : a) {
            name(c, r, "Countries", "CountryId", "CountryName", "CountryName");
            name(c, r, "Provinces", "ProvinceId", "ProvinceName", "ProvinceName");
            name(c, r, "Cities", "CityId", "CityName", "City");
        }
        c.put(phones, p).put(emails, e).put(addresses, a).put(kin, c.rows("Kin"));
    }

    /** Replaces the student's phones, e-mails, addresses and next of kin with those posted. */
    static void saveContacts(Call c) {
        List<JsonObject> p = c.partRows("UDTT_RegPhones"), e = c.partRows("UDTT_RegEmails"), a = c.partRows("UDTT_RegAddresses");
        if (p.isEmpty())
            p = c.partRows("RegPhonesList");
        if (e.isEmpty())
            e = c.partRows("RegEmailsList");
        if (a.isEmpty())
            a = c.partRows("RegAddressesList");
        if (p.isEmpty() && e.isEmpty() && a.isEmpty() && c.p("Kin_Surname").isEmpty()) {
            c.fail("No contact details were sent.");
            return;
        }
        for (JsonObject r : p) {
            r.addProperty("RegistrationPhoneId", c.id());
            r.addProperty("StudentId", c.sid);
        }
        for (JsonObject r : e) {
            r.addProperty("RegistrationEmailId", c.id());
            r.addProperty("StudentId", c.sid);
        }
        if (!p.isEmpty())
            c.replace("Phones", p);
        if (!e.isEmpty())
            c.replace("Emails", e);
        if (!a.isEmpty())
            c.replace("Addresses", a);
        if (!c.p("Kin_Surname").isEmpty())
            c.replace("Kin", single(obj("Kin_Firstname", c.p("Kin_Firstname"), "Kin_Surname", c.p("Kin_Surname"), "Kin_RelationshipId",
                    c.p("Kin_RelationshipId"), "StudentId", c.sid, "RegistrationNumber", c.s("RegistrationNumber"), "RegistrationId", c.s("RegistrationId"))));
        for (JsonObject r : p)
            if ("Y".equalsIgnoreCase(str(r, "IsPreferredPhone")))
                c.student.addProperty("Cell", str(r, "PhoneNumber"));
        c.head().addProperty("Comments", "Contact details saved successfully.");
    }

    /** Sets row[nameField] from the lookup table's row whose idField (or lookupId) matches. */
    static void name(Call c, JsonObject row, String lookup, String idField, String nameField, String lookupName) {
        String id = str(row, idField);
        JsonObject l = id.isEmpty() ? null : c.row(lookup, idField, id);
        if (l == null && !id.isEmpty())
            l = c.row(lookup, "CommonDataId", id);
        if (l != null)
            row.addProperty(nameField, str(l, lookupName));
    }

    /** One page of rows under key, with the Header's PageNumber and NumberOfPages (pages from 1). */
    static void page(Call c, String key, List<JsonObject> rows) {
        int size = parse(c.p("PageSize"), 50);
        int page = Math.max(1, parse(c.p("PageNumber"), 1));
        int pages = size <= 0 ? 1 : (rows.size() + size - 1) / size;
        int from = size <= 0 ? 0 : Math.min(rows.size(), (page - 1) * size);
        int to = size <= 0 ? rows.size() : Math.min(rows.size(), from + size);
        c.put(key, new ArrayList<>(rows.subList(from, to)));
        c.head().addProperty("PageNumber", "" + page);
        c.head().addProperty("NumberOfPages", "" + pages);
        c.set("UTCTimeStamp", new JsonPrimitive("" + System.currentTimeMillis() / 1000));
    }

    /** Stores a chat message the student sends (text, or a file when the call is an upload). */
    static JsonObject chatMessage(Call c) {
        List<JsonObject> media = c.partRows("ChatMediaDetails"); // an upload sends the message as a one-row list
        JsonObject m = media.isEmpty() ? c.flat() : media.get(0);
        m.remove("Mode");
        m.addProperty("ChatMessageID", c.id());
        m.addProperty("FromUserType", "Student");
        m.addProperty("FromUserID", c.sid);
        m.addProperty("StudentID", c.sid);
        if (str(m, "ToUserID").isEmpty())
            m.addProperty("ToUserID", "0");
        m.addProperty("MISUserID", str(m, "ToUserID"));
        m.addProperty("RegistrationNumber", c.s("RegistrationNumber"));
        if (str(m, "MessageContentType").isEmpty())
            m.addProperty("MessageContentType", str(m, "MessageType").isEmpty() ? "Text" : str(m, "MessageType"));
        m.addProperty("isSharedFile", str(m, "IsSharedFile").isEmpty() ? "N" : str(m, "IsSharedFile"));
        m.addProperty("ToUserMessageStatus", "false");
        m.addProperty("IsActive", "Y");
        if (c.uploadPath != null) {
            m.addProperty("FileUrl", c.uploadPath);
            if (str(m, "FileOrginalName").isEmpty())
                m.addProperty("FileOrginalName", c.uploadName);
            m.addProperty("MessageContentType", "File");
        }
        String t = now();
        m.addProperty("CreatedOn", t);
        m.addProperty("UpdatedOn", t);
        m.addProperty("LastUpdatedTime", t);
        return c.insert("Chat", m);
    }

    static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static List<JsonObject> single(JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        l.add(o);
        return l;
    }

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows)
            a.add(r);
        return a;
    }

    // ================================================================== uploads

    /** After an upload is stored: what the endpoint records, and the reply its caller reads. */
    static void uploaded(Call c) {
        String endpoint = c.method.toLowerCase(Locale.ROOT);
        String path = c.uploadPath;
        if (endpoint.startsWith("savestudentchatmediafile")) {
            JsonObject m = chatMessage(c);
            c.put("ActiveChatCollection", obj("ChatMessageID", str(m, "ChatMessageID"), "FileUrl", path, "CreatedOn", str(m, "CreatedOn")));
            return;
        }
        c.set("Data", obj("Status", StubServer.SUCCESS, "FilesToReceiveUrl", c.server.mediaBaseUrl() + "/", "ImagePath", path));
        c.put("UploadDetail", obj("FilePath", path, "FileName", c.uploadName));
        if ((endpoint.startsWith("examauthsavemediafile") || endpoint.startsWith("examauthsaveexammediafile")) && session(c) == null)
            return; // OSA photos are sent within the session of a checked one-time PIN
        if (endpoint.startsWith("examauthsavemediafile")) {
            // An OSA readiness document (ID1, ID2, PHOTO): replaces the student's earlier one of that type.
            String type = c.p("DocumentTypeID", "DocumentTypeId");
            for (JsonObject old : c.own("Uploadeddocuments"))
                if (str(old, "DocumentTypeID").equals(type))
                    c.server.table("Uploadeddocuments").remove(old);
            JsonObject d = c.insert("Uploadeddocuments", obj("DocumentID", c.id(), "RegistrationNumber", c.s("RegistrationNumber"), "DocumentTypeID", type,
                    "DocumentName", c.uploadName, "DocumentOriginalName", c.p("DocumentOriginalName").isEmpty() ? c.uploadName : c.p("DocumentOriginalName"),
                    "DocumentFilePath", path, "FileUrl", path, "DocumentContentType", c.p("DocumentContentType", "ContentType"), "Token", c.p("Token"),
                    "IsApproved", "", "Comments", "", "CreatedBy", c.s("RegistrationNumber"), "CreatedOn", now(), "UpdatedBy", "", "UpdatedOn", now()));
            c.put("DocumentsSave", obj("DocumentID", str(d, "DocumentID"), "FileUrl", path, "Token", str(d, "Token")));
        } else if (endpoint.startsWith("examauthsaveexammediafile")) {
            // The selfie taken to authenticate for an exam module. A self authorisation (the app matched
            // the face) completes the module's authentication; one for the support team stays pending.
            String info = c.p("ExamAuthInfoID", "AuthorisationInfoId");
            JsonObject type = c.row("AuthorisationTypes", "AuthorisationTypeId", c.p("AuthorisationTypeId"));
            boolean self = type == null || !"STAU".equalsIgnoreCase(str(type, "AuthorisationTypeCode"));
            JsonObject d = c.insert("ExamAuthUploadeddocuments", obj("ExamAuthDocumentID", c.id(), "ExamAuthInfoID", info,
                    "RegistrationNumber", c.s("RegistrationNumber"), "AuthorisationRequestId", c.p("AuthorisationRequestId"),
                    "AuthorisationTypeId", c.p("AuthorisationTypeId"), "SuspectTypeId", c.p("SuspectTypeId"), "DocumentName", c.uploadName,
                    "DocumentOriginalName", c.uploadName, "DocumentFilePath", path, "DocumentContentType", c.p("DocumentContentType", "ContentType"),
                    "SaveInSharedLocation", "Y", "Token", c.p("Token"), "StudentDevicePlatform", "Android", "StudentDeviceId", c.p("StudentDeviceId"),
                    "ComparedDocumentID", c.p("ComparedDocumentID"), "Comments", c.p("Comments"), "IsApproved", self ? "Y" : "", "CreatedBy", c.s("RegistrationNumber"),
                    "CreatedOn", now(), "UpdatedBy", "", "UpdatedOn", now()));
            JsonObject auth = c.row("ExamAuthModuleDetails", "ExamAuthInfoID", info);
            if (auth != null && self) {
                auth.addProperty("IsAuthorised", "Y");
                auth.addProperty("UpdatedOn", now());
            }
            c.put("ExamAuthDocumentsSave", obj("ExamAuthDocumentID", str(d, "ExamAuthDocumentID"), "FileUrl", path, "Token", str(d, "Token")));
        } else {
            // Supporting documents of requests and registrations, ID proofs, certificates, proctoring media.
            JsonObject d = c.insert("SupportingDocuments", obj("DocumentId", c.id(), "Endpoint", c.method, "Mode", c.mode, "RequestId",
                    c.p("RegistrationRequestId", "AegrotatRequestId", "DeferralId", "DeRegistrationId", "RegistrationChangeId", "RequestId", "ServerId", "serverid", "Id"),
                    "UploadDocumentTypeId", c.p("UploadDocumentTypeId", "DocumentTypeId", "DocumentTypeID"), "UploadDocumentType", c.p("UploadDocumentType"),
                    "FilePath", path, "FileName", c.uploadName, "UploadDocumentDesc", c.p("UploadDocumentDesc"), "CreatedOn", now()));
            if (str(d, "UploadDocumentType").isEmpty())
                name(c, d, "DocumentDDL", "UploadDocumentTypeId", "UploadDocumentType", "UploadDocumentType");
        }
    }
}
