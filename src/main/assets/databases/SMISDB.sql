-- Schema of the app's local database "SMISDB", run once by SQLiteAssetHelper when the database is
-- first opened. The mappers read columns by position, so the column order of each table is the
-- order of their bindings and cursor indexes. Values are stored as text except where a mapper
-- reads a number. The first column is the key that INSERT OR REPLACE matches, except where noted.

-- UserProfileMapper; Password, Status and StudentId are stored encrypted. No key: the last row read wins.
CREATE TABLE UserProfile (
    UserName TEXT,
    Password TEXT,
    Status TEXT,
    StudentId TEXT
);

-- StudentDetailsMapper; every column but RegistrationNumber is stored encrypted.
CREATE TABLE StudentProfile (
    RegistrationNumber TEXT PRIMARY KEY,
    FirstName TEXT,
    SurName TEXT,
    Gender TEXT,
    Email TEXT,
    Cell TEXT,
    ProfilePic TEXT,
    YearOfProgram TEXT,
    Program TEXT
);

-- DepartmentsMapper
CREATE TABLE Departments (
    DepartmentId TEXT PRIMARY KEY,
    DepartmentCode TEXT,
    Department TEXT,
    DepartmentEmail TEXT
);

-- MessageCategoriesMapper
CREATE TABLE get_message_category (
    MessageCategoryId TEXT PRIMARY KEY,
    category TEXT,
    CategoryCode TEXT
);

-- MessageSubCategoriesMapper
CREATE TABLE get_message_sub_category (
    MessageSubCategoryId TEXT PRIMARY KEY,
    MessageSubCategory TEXT,
    MessageSubCategoryCode TEXT,
    MessageCategoryId TEXT
);

-- NotificationsMapper; the two flags are read as numbers.
CREATE TABLE get_notifications (
    PushNotificationId TEXT PRIMARY KEY,
    RegistrationNumber TEXT,
    ProgrammeId TEXT,
    ModuleId TEXT,
    MessageCategoryId TEXT,
    MessageSubCategoryId TEXT,
    ShortMessage TEXT,
    Message TEXT,
    FileName TEXT,
    FileType TEXT,
    FileUrl TEXT,
    PostedOn TEXT,
    ExpiredOn TEXT,
    SentOn TEXT,
    IsPushNoficationInitiated INTEGER,
    ReadStatus INTEGER,
    IsActive TEXT,
    CreatedBy TEXT,
    CreatedOn TEXT,
    UpdatedBy TEXT,
    UpdatedOn TEXT
);

-- ChatDetailsMapper; 34 columns, RecordStatus read as a number.
CREATE TABLE chat_details2 (
    LocalMessageId TEXT PRIMARY KEY,
    ChatMessageId TEXT,
    FromUserId TEXT,
    ToUserId TEXT,
    MessaeSourceFrom TEXT,
    StudentId TEXT,
    ExaminationScheduleID TEXT,
    MessageContentType TEXT,
    ReportType TEXT,
    Message TEXT,
    ServerFileUrl TEXT,
    FileType TEXT,
    FromUserDevicePlatForm TEXT,
    IsMessageDeleteFromUser TEXT,
    FromUserDeleteMessageOn TEXT,
    ToUserDevicePlatForm TEXT,
    ToUserMessageStatus TEXT,
    IsMessageDeleteToUser TEXT,
    ToUserDeleteMessageOn TEXT,
    CreatedOn TEXT,
    ViewedOn TEXT,
    UpdatedOn TEXT,
    MISUserId TEXT,
    Token TEXT,
    SubToken TEXT,
    ChatGroupId TEXT,
    FileOriginalName TEXT,
    RecordStatus INTEGER,
    LastUpdatedTime TEXT,
    RowNumber TEXT,
    IsSharedFile TEXT,
    RegistrationNumber TEXT,
    DepartmentId TEXT,
    DepartmentName TEXT
);

-- ChatMediaLocalPathDetailsMapper; joined to chat_details2 on LocalMessageId.
CREATE TABLE chat_local_media_path_details (
    LocalMessageId TEXT PRIMARY KEY,
    LocalFilePath TEXT
);

-- RaisedQueriesMapper
CREATE TABLE RaisedQueries (
    LogaQueryId TEXT PRIMARY KEY,
    DepartmentId TEXT,
    Department TEXT,
    Subject TEXT,
    QueryComments TEXT,
    Status TEXT,
    QueryStatus TEXT,
    Criteria TEXT,
    Comments TEXT,
    RepliedBy TEXT,
    RepliedOn TEXT,
    RaisedDate TEXT
);

-- RecordsSyncDateMapper; all but the id read as numbers.
CREATE TABLE ReportsSyncDate (
    ReportId TEXT PRIMARY KEY,
    LastUpdatedTime INTEGER,
    PageNumber INTEGER,
    TotalNumberOfPages INTEGER
);

-- ExamModuleInfoMapper
CREATE TABLE ExamModuleInfo (
    ExamScheduleId TEXT PRIMARY KEY,
    RegistrationNumber TEXT,
    AssessmentIntake TEXT,
    ProgrammeId TEXT,
    ProgrammeName TEXT,
    ModuleId TEXT,
    ModuleName TEXT,
    ExaminationTypeId TEXT,
    ExaminationDate TEXT,
    ExaminationStartTime TEXT,
    ExaminationEndTime TEXT,
    ExDate TEXT,
    CellNumber TEXT,
    Email TEXT,
    IsAuthorised TEXT,
    MoodleIntake TEXT
);

-- StudentsInfoMapper
CREATE TABLE StudentInfo (
    RegistrationID TEXT PRIMARY KEY,
    RegistrationNumber TEXT,
    Intake TEXT,
    IntakeProgrammeId TEXT,
    ProgrammeId TEXT,
    YearOfProgramme TEXT,
    CellNumber TEXT,
    IsCellNumberUpdated TEXT,
    ExamCentreId TEXT,
    IsAuthorised TEXT,
    CreatedBy TEXT,
    CreatedOn TEXT,
    UpdatedBy TEXT,
    UpdatedOn TEXT,
    Program TEXT,
    Email TEXT,
    ExamVenueCountryCode TEXT,
    ExamVenueCountry TEXT,
    ExamAuthConsultantId TEXT,
    IdNumber TEXT,
    Surname TEXT,
    FirstName TEXT,
    Dob TEXT
);

-- StudentFinalAuthMapper
CREATE TABLE StudentFinalAuth (
    InfoAuthID TEXT PRIMARY KEY,
    StudentUpdateID TEXT,
    StudentNumber TEXT,
    IsAuthorised TEXT,
    Comments TEXT,
    RejectedDocuments TEXT,
    AuthorizedBy TEXT,
    AuthorizedOn TEXT,
    CreatedBy TEXT,
    CreatedOn TEXT,
    UpdatedBy TEXT,
    UpdatedOn TEXT
);

-- StudentDocumentsMapper; keyed by the document's token.
CREATE TABLE StudentDocuments (
    LocalMessageId TEXT PRIMARY KEY,
    StudentDocumentID TEXT,
    StudentUpdateID TEXT,
    StudentNumber TEXT,
    DocumentTypeID TEXT,
    DocumentName TEXT,
    DocumentOriginalName TEXT,
    DocumentContentType TEXT,
    ServerFilePath TEXT,
    LocalFilePath TEXT,
    Token TEXT,
    IsApproved TEXT,
    CreatedBy TEXT,
    CreatedOn TEXT,
    UpdatedBy TEXT,
    UpdatedOn TEXT,
    IsAutoApproved TEXT,
    DocumentDescription TEXT,
    Comments TEXT
);

-- DocumentTypesMapper
CREATE TABLE DocumentTypes (
    DocumentTypeID TEXT PRIMARY KEY,
    DocumentCode TEXT,
    DocumentName TEXT,
    IsMandatory TEXT,
    IsActive TEXT,
    CreatedBy TEXT,
    CreatedOn TEXT,
    UpdatedBy TEXT,
    UpdatedOn TEXT
);

-- AuthorisationTypesMapper
CREATE TABLE AuthorisationTypes (
    AuthorisationTypeId TEXT PRIMARY KEY,
    AuthorisationTypeCode TEXT,
    AuthorisationTypeName TEXT,
    IsActive TEXT,
    CreatedBy TEXT,
    CreatedOn TEXT,
    UpdatedBy TEXT,
    UpdatedOn TEXT
);

-- SuspectTypesMapper
CREATE TABLE SuspectTypes (
    SuspectTypeId TEXT PRIMARY KEY,
    SuspectTypeCode TEXT,
    SuspectTypeName TEXT,
    IsActive TEXT,
    CreatedBy TEXT,
    CreatedOn TEXT,
    UpdatedBy TEXT,
    UpdatedOn TEXT
);

-- OTPTypesMapper
CREATE TABLE OTPTypes (
    OTPEventId TEXT PRIMARY KEY,
    OTPEventCode TEXT,
    OTPEvent TEXT,
    OTPValidityInMinutes TEXT,
    IsActive TEXT
);

-- TranExamAuthStudentInfoMapper
CREATE TABLE ExamAuthStudentInfo (
    AuthorisationInfoId TEXT PRIMARY KEY,
    RegistrationNumber TEXT,
    AssessmentIntake TEXT,
    ProgrammeId TEXT,
    ModuleId TEXT,
    ExaminationTypeId TEXT,
    ExaminationDate TEXT,
    ExaminationStartTime TEXT,
    ExaminationEndTime TEXT,
    Lattittude TEXT,
    Longittude TEXT,
    StudentDevicePlatform TEXT,
    StudentDeviceId TEXT,
    AuthorisationTypeId TEXT,
    AuthorisationStatus TEXT,
    AuthorisedBy TEXT,
    AuthorisedOn TEXT,
    CreatedBy TEXT,
    CreatedOn TEXT,
    UpdatedBy TEXT,
    UpdatedOn TEXT,
    ProgrammeName TEXT,
    ModuleName TEXT,
    ExDate TEXT,
    ExamScheduleId TEXT,
    CellNumber TEXT,
    Email TEXT,
    MoodleIntake TEXT
);

-- TranExamAuthUploadedDocumentsMapper; LocalMessageId need not be unique, so the server's
-- DocumentId is the key.
CREATE TABLE ExamAuthUploadedDocuments (
    LocalMessageId TEXT,
    DocumentId TEXT PRIMARY KEY,
    StudentRegistrationId TEXT,
    RegistrationNumber TEXT,
    AuthorisationInfoId TEXT,
    SuspectTypeId TEXT,
    DocumentName TEXT,
    DocumentOriginalName TEXT,
    DocumentFilePath TEXT,
    DocumentContentType TEXT,
    SaveInSharedLocation TEXT,
    Token TEXT,
    StudentDevicePlatform TEXT,
    StudentDeviceId TEXT,
    ComparedDocumentId TEXT,
    Comment TEXT,
    IsApproved TEXT,
    IsActive TEXT,
    CreatedBy TEXT,
    CreatedOn TEXT,
    UpdatedBy TEXT,
    UpdatedOn TEXT,
    LocalFilePath TEXT,
    AuthorisationTypeId TEXT
);

-- UploadedDocumentsMapper; same layout and key as ExamAuthUploadedDocuments.
CREATE TABLE UploadedDocuments (
    LocalMessageId TEXT,
    DocumentId TEXT PRIMARY KEY,
    StudentRegistrationId TEXT,
    RegistrationNumber TEXT,
    AuthorisationInfoId TEXT,
    SuspectTypeId TEXT,
    DocumentName TEXT,
    DocumentOriginalName TEXT,
    DocumentFilePath TEXT,
    DocumentContentType TEXT,
    SaveInSharedLocation TEXT,
    Token TEXT,
    StudentDevicePlatform TEXT,
    StudentDeviceId TEXT,
    ComparedDocumentId TEXT,
    Comment TEXT,
    IsApproved TEXT,
    IsActive TEXT,
    CreatedBy TEXT,
    CreatedOn TEXT,
    UpdatedBy TEXT,
    UpdatedOn TEXT,
    LocalFilePath TEXT,
    AuthorisationTypeId TEXT
);

-- RandomQuestionsMapper; Status read as a number.
CREATE TABLE randomQuestions (
    RandomQusetionID TEXT PRIMARY KEY,
    Question TEXT,
    QuestionType TEXT,
    IsActive TEXT,
    LastUpdateTime TEXT,
    Status INTEGER
);

-- QuestionAnswerMapper
CREATE TABLE questionAnswer (
    StudentQuestionID TEXT PRIMARY KEY,
    RandomQusetionID TEXT,
    StudentNumber TEXT,
    Answer TEXT,
    IsCorrect TEXT,
    AnswerdeTime TEXT,
    IsActive TEXT,
    CreatedBy TEXT,
    CreatedOn TEXT,
    UpdatedBy TEXT,
    UpdatedOn TEXT
);

-- TranExamAuthGeoLocationMapper
CREATE TABLE ExamAuthGeoLocation (
    GeoLocationId TEXT PRIMARY KEY,
    StudentRegistrationId TEXT,
    RegistrationNumber TEXT,
    AuthorisationInfoId TEXT,
    SuspectTypeId TEXT,
    Lattittude TEXT,
    Longittude TEXT,
    IsApproved TEXT,
    IsActive TEXT,
    CreatedBy TEXT,
    CreatedOn TEXT,
    UpdatedBy TEXT,
    UpdatedOn TEXT
);
