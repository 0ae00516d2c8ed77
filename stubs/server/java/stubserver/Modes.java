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
        on("ReadNotification,PostNotificationReadStatus", c -> {
            String ids = "," + c.p("PushNotificationIds", "PushNotificationId", "NotificationId") + ",";
            int n = 0;
            for (JsonObject r : c.own("Notifications"))
                if (ids.contains("," + str(r, "PushNotificationId") + ",")) {
                    r.addProperty("ReadStatus", true);
                    r.addProperty("UpdatedOn", now());
                    n++;
                }
            if (n == 0)
                c.fail("No such notification.");
        });
        on("updatefirebaseid", c -> c.student.addProperty("FirebaseDeviceId", c.p("FirebaseDeviceId", "FirebaseId", "DeviceId", "Token")));
        on("ForgotPassword", c -> {
            c.insert("Outbox", obj("To", c.s("Email"), "Subject", "Your student portal password", "Body",
                    "Dear " + c.s("FirstName") + ", your password is " + c.s("Password") + ".", "SentOn", now()));
            c.head().addProperty("Comments", "Password details are sent to " + c.s("Email"));
        });
        on("ChangePassword", c -> {
            String pw = c.p("NewPassword", "Password", "NewPass");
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
            c.put("Data", obj("StudentTicketsList", toArray(tickets)));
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
        String s = c.p("StudentSessionId", "StudentSessionID", "SessionId", "SessionToken");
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
                String day = str(a, "ExaminationDate").split(" ")[0];
                if (t < f.parse(day + " " + str(a, "ExaminationStartTime")).getTime() || t > f.parse(day + " " + str(a, "ExaminationEndTime")).getTime())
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

    // ================================================================== helpers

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
        c.put("UTCTimeStamp", new JsonPrimitive("" + System.currentTimeMillis() / 1000));
    }

    /** Stores a chat message the student sends (text, or a file when the call is an upload). */
    static JsonObject chatMessage(Call c) {
        JsonObject m = c.flat();
        m.remove("Mode");
        m.addProperty("ChatMessageID", c.id());
        m.addProperty("FromUserType", "Student");
        m.addProperty("FromUserID", c.sid);
        m.addProperty("StudentID", c.sid);
        if (str(m, "ToUserID").isEmpty())
            m.addProperty("ToUserID", "0");
        m.addProperty("MISUserID", str(m, "ToUserID"));
        m.addProperty("RegistrationNumber", c.s("RegistrationNumber"));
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
        c.put("Data", obj("Status", StubServer.SUCCESS, "FilesToReceiveUrl", c.server.mediaBaseUrl() + "/", "ImagePath", path));
        c.put("UploadDetail", obj("FilePath", path, "FileName", c.uploadName));
        if (endpoint.startsWith("examauthsavemediafile")) {
            // An OSA readiness document (ID1, ID2, PHOTO): replaces the student's earlier one of that type.
            String type = c.p("DocumentTypeID", "DocumentTypeId");
            for (JsonObject old : c.own("Uploadeddocuments"))
                if (str(old, "DocumentTypeID").equals(type))
                    c.server.table("Uploadeddocuments").remove(old);
            JsonObject d = c.insert("Uploadeddocuments", obj("DocumentID", c.id(), "RegistrationNumber", c.s("RegistrationNumber"), "DocumentTypeID", type,
                    "DocumentName", c.uploadName, "DocumentOriginalName", c.p("DocumentOriginalName").isEmpty() ? c.uploadName : c.p("DocumentOriginalName"),
                    "DocumentFilePath", path, "FileUrl", path, "DocumentContentType", c.p("DocumentContentType"), "Token", c.p("Token"),
                    "IsApproved", "", "Comments", "", "CreatedBy", c.s("RegistrationNumber"), "CreatedOn", now(), "UpdatedBy", "", "UpdatedOn", now()));
            c.put("DocumentsSave", obj("DocumentID", str(d, "DocumentID"), "FileUrl", path, "Token", str(d, "Token")));
        } else if (endpoint.startsWith("examauthsaveexammediafile")) {
            // The selfie taken to authenticate for an exam module; the module's authentication is then complete.
            String info = c.p("ExamAuthInfoID", "ExamAuthInfoId", "AuthorisationInfoId");
            JsonObject d = c.insert("ExamAuthUploadeddocuments", obj("ExamAuthDocumentID", c.id(), "ExamAuthInfoID", info,
                    "RegistrationNumber", c.s("RegistrationNumber"), "AuthorisationRequestId", c.p("AuthorisationRequestId"),
                    "AuthorisationTypeId", c.p("AuthorisationTypeId"), "SuspectTypeId", c.p("SuspectTypeId"), "DocumentName", c.uploadName,
                    "DocumentOriginalName", c.uploadName, "DocumentFilePath", path, "DocumentContentType", c.p("DocumentContentType"),
                    "SaveInSharedLocation", "Y", "Token", c.p("Token"), "StudentDevicePlatform", "Android", "StudentDeviceId", c.p("StudentDeviceId"),
                    "ComparedDocumentID", c.p("ComparedDocumentID"), "Comments", "", "IsApproved", "Y", "CreatedBy", c.s("RegistrationNumber"),
                    "CreatedOn", now(), "UpdatedBy", "", "UpdatedOn", now()));
            JsonObject auth = c.row("ExamAuthModuleDetails", "ExamAuthInfoID", info);
            if (auth != null) {
                auth.addProperty("IsAuthorised", "Y");
                auth.addProperty("UpdatedOn", now());
            }
            c.put("ExamAuthDocumentsSave", obj("ExamAuthDocumentID", str(d, "ExamAuthDocumentID"), "FileUrl", path, "Token", str(d, "Token")));
        } else {
            // Supporting documents of requests and registrations, ID proofs, certificates, proctoring media.
            c.insert("SupportingDocuments", obj("DocumentId", c.id(), "Endpoint", c.method, "Mode", c.mode,
                    "UploadDocumentTypeId", c.p("UploadDocumentTypeId", "DocumentTypeId", "DocumentTypeID"), "UploadDocumentType", c.p("UploadDocumentType", "DocumentType"),
                    "FilePath", path, "FileName", c.uploadName, "CreatedOn", now()));
        }
    }
}
