/*
 * Holds the parsed body of one JSON response as a flat set of named arrays. Each JSON key is bound
 * by @SerializedName to a List, typed either to an element class from this package or to
 * List<Object>. Gson fills the fields by reflection, so the strings inside the annotations decide
 * which JSON property lands where, not the Java field or accessor names. No field depends on
 * another and each accessor only reads or assigns one field, so they can be called in any order.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every section starts as null and stays null when the response omits the key or sends an explicit
 * JSON null, while an empty JSON array yields an empty list. Callers must therefore null-check a
 * section before iterating it. A typo or case change in an annotation string does not raise an
 * error; it just leaves that field null.
 */
public class DBAModuleGetResponse {
    /**
     * Gson matches these keys case-sensitively. This class mixes PascalCase keys such as Header
     * with all-lowercase keys such as documentddl further down, so each annotation must copy the
     * payload's spelling exactly rather than follow one style.
     */
    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    @SerializedName("Message")
    @Expose
    private List<Message> message = null;
    /**
     * StudentInfo and SrStudentInfo further down are separate keys bound to separate element
     * types. Data sent under one key never appears through the other's accessor.
     */
    @SerializedName("StudentInfo")
    @Expose
    private List<StudentInfo> studentInfo = null;
    @SerializedName("YearDDL")
    @Expose
    private List<YearDDL> yearDDL = null;
    /**
     * The Java field is camel-cased as dbaData while the key stays DBAData. Renaming the field or
     * its accessors does not affect parsing, but editing the annotation string changes which JSON
     * property fills it.
     */
    @SerializedName("DBAData")
    @Expose
    private List<DBAData> dbaData = null;
    /**
     * The key spelling ExampModulePerIntakeProgram, like ExampModuleList below, is matched
     * literally. The field and type names repeat it as it stands.
     */
    @SerializedName("ExampModulePerIntakeProgram")
    @Expose
    private List<ExampModulePerIntakeProgram> exampModulePerIntakeProgram = null;
    /**
     * The key ends in List but the element type is ExampModule, so one JSON array element maps to
     * one ExampModule instance.
     */
    @SerializedName("ExampModuleList")
    @Expose
    private List<ExampModule> exampModuleList = null;
    @SerializedName("Program")
    @Expose
    private List<Program> program = null;
    @SerializedName("NewYear")
    @Expose
    private List<NewYear> newYear = null;
    @SerializedName("NewSem")
    @Expose
    private List<NewSem> newSem = null;
    @SerializedName("AssessmentIntake")
    @Expose
    private List<AssessmentIntake> assessmentIntake = null;
    @SerializedName("NewStudentIntake")
    @Expose
    private List<NewStudentIntake> newStudentIntake = null;
    /**
     * Discount is typed List<Object>, so Gson chooses the element types itself. Under its default
     * object handling, JSON objects become LinkedTreeMap, numbers become Double, and strings and
     * booleans become String and Boolean. Code reading these entries has to inspect or cast each
     * one.
     */
    @SerializedName("Discount")
    @Expose
    private List<Object> discount = null;
    @SerializedName("SrStudentInfo")
    @Expose
    private List<SrStudentInfo> srStudentInfo = null;
    /**
     * The field keeps the key's lowercase p followed by uppercase RC, while the accessors are
     * getPRCCellList and setPRCCellList. Gson writes the field directly and ignores accessors, so
     * the mismatch does not affect parsing. The PRCEmailList and PRCAddressList fields below
     * follow the same pattern.
     */
    @SerializedName("PRCCellList")
    @Expose
    private List<PRCCell> pRCCellList = null;
    @SerializedName("PRCEmailList")
    @Expose
    private List<PRCEmail> pRCEmailList = null;
    @SerializedName("PRCAddressList")
    @Expose
    private List<PRCAddress> pRCAddressList = null;
    @SerializedName("PaymentPlan")
    @Expose
    private List<PaymentPlan> paymentPlan = null;
    /**
     * From here down to citizenship the keys are all lowercase, and each must stay lowercase to
     * match.
     */
    @SerializedName("documentddl")
    @Expose
    private List<Documentddl> documentddl = null;
    /**
     * SupportingDocumentDDL is untyped, like Discount, and unrelated to the typed
     * SupportingDocumentList at the end. The two keys fill different fields, and entries here
     * arrive as generic maps or primitives.
     */
    @SerializedName("SupportingDocumentDDL")
    @Expose
    private List<Object> supportingDocumentDDL = null;
    @SerializedName("bursarycompany")
    @Expose
    private List<Bursarycompany> bursarycompany = null;
    @SerializedName("relationshipddl")
    @Expose
    private List<Relationshipddl> relationshipddl = null;
    @SerializedName("idtype")
    @Expose
    private List<Idtype> idtype = null;
    @SerializedName("feepayment")
    @Expose
    private List<Feepayment> feepayment = null;
    @SerializedName("registudentcounciler")
    @Expose
    private List<Registudentcounciler> registudentcounciler = null;
    @SerializedName("returnnqflevel")
    @Expose
    private List<Returnnqflevel> returnnqflevel = null;
    @SerializedName("dnpsubprogramcategory")
    @Expose
    private List<Dnpsubprogramcategory> dnpsubprogramcategory = null;
    /**
     * The key and field are plural (instituteregions), while each element is an Instituteregion.
     * Disabilityratings, bloodgroups, phonetypes, emailtypes and regaddresstypes below pair a
     * plural key with a singular type in the same way.
     */
    @SerializedName("instituteregions")
    @Expose
    private List<Instituteregion> instituteregions = null;
    @SerializedName("reglearningmode")
    @Expose
    private List<Reglearningmode> reglearningmode = null;
    @SerializedName("regmethodofteaching")
    @Expose
    private List<Regmethodofteaching> regmethodofteaching = null;
    @SerializedName("gender")
    @Expose
    private List<Gender> gender = null;
    @SerializedName("programcategory")
    @Expose
    private List<Programcategory> programcategory = null;
    @SerializedName("regstudenttype")
    @Expose
    private List<Regstudenttype> regstudenttype = null;
    @SerializedName("regexaminationcenter")
    @Expose
    private List<Regexaminationcenter> regexaminationcenter = null;
    @SerializedName("regworkshopcenter")
    @Expose
    private List<Regworkshopcenter> regworkshopcenter = null;
    /**
     * The key and field are regcampus but the element type is Regcampu. The type name is used as
     * it stands.
     */
    @SerializedName("regcampus")
    @Expose
    private List<Regcampu> regcampus = null;
    @SerializedName("regpaymentplansr")
    @Expose
    private List<Regpaymentplansr> regpaymentplansr = null;
    @SerializedName("regipaymentmethod")
    @Expose
    private List<Regipaymentmethod> regipaymentmethod = null;
    @SerializedName("occupation")
    @Expose
    private List<Occupation> occupation = null;
    @SerializedName("sector")
    @Expose
    private List<Sector> sector = null;
    @SerializedName("title")
    @Expose
    private List<Title> title = null;
    @SerializedName("regnationality")
    @Expose
    private List<Regnationality> regnationality = null;
    @SerializedName("regrace")
    @Expose
    private List<Regrace> regrace = null;
    @SerializedName("disabilitystatus")
    @Expose
    private List<Disabilitystatus> disabilitystatus = null;
    @SerializedName("disabilityratings")
    @Expose
    private List<Disabilityrating> disabilityratings = null;
    @SerializedName("bloodgroups")
    @Expose
    private List<Bloodgroup> bloodgroups = null;
    @SerializedName("reghighestqualification")
    @Expose
    private List<Reghighestqualification> reghighestqualification = null;
    @SerializedName("matricqualification")
    @Expose
    private List<Matricqualification> matricqualification = null;
    @SerializedName("qualificationlevel")
    @Expose
    private List<Qualificationlevel> qualificationlevel = null;
    @SerializedName("phonetypes")
    @Expose
    private List<Phonetype> phonetypes = null;
    @SerializedName("emailtypes")
    @Expose
    private List<Emailtype> emailtypes = null;
    @SerializedName("regaddresstypes")
    @Expose
    private List<Regaddresstype> regaddresstypes = null;
    @SerializedName("preferreddayofmonth")
    @Expose
    private List<Preferreddayofmonth> preferreddayofmonth = null;
    @SerializedName("citizenship")
    @Expose
    private List<Citizenship> citizenship = null;
    /**
     * Keys return to PascalCase here and keep it through SupportingDocumentList.
     */
    @SerializedName("MainDetails")
    @Expose
    private List<MainDetail> mainDetails = null;
    @SerializedName("MaxNoofYear")
    @Expose
    private List<MaxNoofYear> maxNoofYear = null;
    @SerializedName("FromYearToYearValues")
    @Expose
    private List<FromYearToYearValue> fromYearToYearValues = null;
    /**
     * Each DurationinYear element carries its value as a String under the same DurationinYears
     * key. Any arithmetic on a duration therefore needs the caller to parse it and to handle text
     * that is not a number.
     */
    @SerializedName("DurationinYears")
    @Expose
    private List<DurationinYear> durationinYears = null;
    /**
     * The three Registration lists are independent arrays. Nothing in this class links a phone,
     * email or address entry to a particular student record, so any pairing is up to the caller.
     */
    @SerializedName("RegistrationPhonesList")
    @Expose
    private List<RegistrationPhones> registrationPhonesList = null;
    @SerializedName("RegistrationEmailsList")
    @Expose
    private List<RegistrationEmails> registrationEmailsList = null;
    @SerializedName("RegistrationAddressesList")
    @Expose
    private List<RegistrationAddresses> registrationAddressesList = null;
    @SerializedName("KinPersonalProfileList")
    @Expose
    private List<KinPersonalProfile> kinPersonalProfileList = null;
    @SerializedName("StudentQualificationsList")
    @Expose
    private List<StudentQualifications> studentQualificationsList = null;
    @SerializedName("StudentEmploymentsList")
    @Expose
    private List<StudentEmployments> studentEmploymentsList = null;
    /**
     * The three employer lists are untyped, unlike the typed StudentEmploymentsList just above.
     * Their elements come through as generic Gson maps or primitives rather than as model objects.
     */
    @SerializedName("EmployerPhonesList")
    @Expose
    private List<Object> employerPhonesList = null;
    @SerializedName("EmployerEmailsList")
    @Expose
    private List<Object> employerEmailsList = null;
    @SerializedName("EmployerAddressesList")
    @Expose
    private List<Object> employerAddressesList = null;
    /**
     * SupportingDocumentList is the typed counterpart of the untyped SupportingDocumentDDL list
     * further up. Each key fills only its own field.
     */
    @SerializedName("SupportingDocumentList")
    @Expose
    private List<SupportingDocument> supportingDocumentList = null;

    /**
     * Returns the stored list itself, not a copy. Elements added or removed through the returned
     * reference change what every later call sees, and every getter below returns its field the
     * same way.
     */
    public List<Header> getHeader() {
        return header;
    }

    /**
     * Stores the caller's reference without copying or checking it. Later changes the caller makes
     * to that list show through this object, and passing null makes the section look as if the
     * response lacked the key. Every setter below behaves the same way.
     */
    public void setHeader(List<Header> header) {
        this.header = header;
    }

    /**
     * May return null when the response carries no Message key, so check the result before reading
     * an element.
     */
    public List<Message> getMessage() {
        return message;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }

    public List<StudentInfo> getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(List<StudentInfo> studentInfo) {
        this.studentInfo = studentInfo;
    }

    public List<YearDDL> getYearDDL() {
        return yearDDL;
    }

    public void setYearDDL(List<YearDDL> yearDDL) {
        this.yearDDL = yearDDL;
    }

    /**
     * The accessor name follows the camel-cased field, not the DBAData key, so searching for the
     * key finds only the annotation.
     */
    public List<DBAData> getDbaData() {
        return dbaData;
    }

    public void setDbaData(List<DBAData> dbaData) {
        this.dbaData = dbaData;
    }

    public List<ExampModulePerIntakeProgram> getExampModulePerIntakeProgram() {
        return exampModulePerIntakeProgram;
    }

    public void setExampModulePerIntakeProgram(List<ExampModulePerIntakeProgram> exampModulePerIntakeProgram) {
        this.exampModulePerIntakeProgram = exampModulePerIntakeProgram;
    }

    public List<ExampModule> getExampModuleList() {
        return exampModuleList;
    }

    public void setExampModuleList(List<ExampModule> exampModuleList) {
        this.exampModuleList = exampModuleList;
    }

    public List<Program> getProgram() {
        return program;
    }

    public void setProgram(List<Program> program) {
        this.program = program;
    }

    public List<NewYear> getNewYear() {
        return newYear;
    }

    public void setNewYear(List<NewYear> newYear) {
        this.newYear = newYear;
    }

    public List<NewSem> getNewSem() {
        return newSem;
    }

    public void setNewSem(List<NewSem> newSem) {
        this.newSem = newSem;
    }

    public List<AssessmentIntake> getAssessmentIntake() {
        return assessmentIntake;
    }

    public void setAssessmentIntake(List<AssessmentIntake> assessmentIntake) {
        this.assessmentIntake = assessmentIntake;
    }

    public List<NewStudentIntake> getNewStudentIntake() {
        return newStudentIntake;
    }

    public void setNewStudentIntake(List<NewStudentIntake> newStudentIntake) {
        this.newStudentIntake = newStudentIntake;
    }

    /**
     * The element type is Object, so values returned here need instanceof checks or casts before
     * use. With Gson defaults a whole number such as 5 arrives as Double 5.0.
     */
    public List<Object> getDiscount() {
        return discount;
    }

    /**
     * Accepts any objects at all. When this response is serialized again, Gson writes each element
     * according to its runtime type.
     */
    public void setDiscount(List<Object> discount) {
        this.discount = discount;
    }

    public List<SrStudentInfo> getSrStudentInfo() {
        return srStudentInfo;
    }

    public void setSrStudentInfo(List<SrStudentInfo> srStudentInfo) {
        this.srStudentInfo = srStudentInfo;
    }

    /**
     * Returns the list filled from the PRCCellList key, even though the backing field name starts
     * with a lowercase p.
     */
    public List<PRCCell> getPRCCellList() {
        return pRCCellList;
    }

    public void setPRCCellList(List<PRCCell> pRCCellList) {
        this.pRCCellList = pRCCellList;
    }

    public List<PRCEmail> getPRCEmailList() {
        return pRCEmailList;
    }

    public void setPRCEmailList(List<PRCEmail> pRCEmailList) {
        this.pRCEmailList = pRCEmailList;
    }

    public List<PRCAddress> getPRCAddressList() {
        return pRCAddressList;
    }

    public void setPRCAddressList(List<PRCAddress> pRCAddressList) {
        this.pRCAddressList = pRCAddressList;
    }

    public List<PaymentPlan> getPaymentPlan() {
        return paymentPlan;
    }

    public void setPaymentPlan(List<PaymentPlan> paymentPlan) {
        this.paymentPlan = paymentPlan;
    }

    public List<Documentddl> getDocumentddl() {
        return documentddl;
    }

    public void setDocumentddl(List<Documentddl> documentddl) {
        this.documentddl = documentddl;
    }

    /**
     * Elements are untyped, as with getDiscount, so each entry must be inspected before use.
     */
    public List<Object> getSupportingDocumentDDL() {
        return supportingDocumentDDL;
    }

    public void setSupportingDocumentDDL(List<Object> supportingDocumentDDL) {
        this.supportingDocumentDDL = supportingDocumentDDL;
    }

    public List<Bursarycompany> getBursarycompany() {
        return bursarycompany;
    }

    public void setBursarycompany(List<Bursarycompany> bursarycompany) {
        this.bursarycompany = bursarycompany;
    }

    public List<Relationshipddl> getRelationshipddl() {
        return relationshipddl;
    }

    public void setRelationshipddl(List<Relationshipddl> relationshipddl) {
        this.relationshipddl = relationshipddl;
    }

    public List<Idtype> getIdtype() {
        return idtype;
    }

    public void setIdtype(List<Idtype> idtype) {
        this.idtype = idtype;
    }

    public List<Feepayment> getFeepayment() {
        return feepayment;
    }

    public void setFeepayment(List<Feepayment> feepayment) {
        this.feepayment = feepayment;
    }

    public List<Registudentcounciler> getRegistudentcounciler() {
        return registudentcounciler;
    }

    public void setRegistudentcounciler(List<Registudentcounciler> registudentcounciler) {
        this.registudentcounciler = registudentcounciler;
    }

    public List<Returnnqflevel> getReturnnqflevel() {
        return returnnqflevel;
    }

    public void setReturnnqflevel(List<Returnnqflevel> returnnqflevel) {
        this.returnnqflevel = returnnqflevel;
    }

    public List<Dnpsubprogramcategory> getDnpsubprogramcategory() {
        return dnpsubprogramcategory;
    }

    public void setDnpsubprogramcategory(List<Dnpsubprogramcategory> dnpsubprogramcategory) {
        this.dnpsubprogramcategory = dnpsubprogramcategory;
    }

    public List<Instituteregion> getInstituteregions() {
        return instituteregions;
    }

    public void setInstituteregions(List<Instituteregion> instituteregions) {
        this.instituteregions = instituteregions;
    }

    public List<Reglearningmode> getReglearningmode() {
        return reglearningmode;
    }

    public void setReglearningmode(List<Reglearningmode> reglearningmode) {
        this.reglearningmode = reglearningmode;
    }

    public List<Regmethodofteaching> getRegmethodofteaching() {
        return regmethodofteaching;
    }

    public void setRegmethodofteaching(List<Regmethodofteaching> regmethodofteaching) {
        this.regmethodofteaching = regmethodofteaching;
    }

    public List<Gender> getGender() {
        return gender;
    }

    public void setGender(List<Gender> gender) {
        this.gender = gender;
    }

    public List<Programcategory> getProgramcategory() {
        return programcategory;
    }

    public void setProgramcategory(List<Programcategory> programcategory) {
        this.programcategory = programcategory;
    }

    public List<Regstudenttype> getRegstudenttype() {
        return regstudenttype;
    }

    public void setRegstudenttype(List<Regstudenttype> regstudenttype) {
        this.regstudenttype = regstudenttype;
    }

    public List<Regexaminationcenter> getRegexaminationcenter() {
        return regexaminationcenter;
    }

    public void setRegexaminationcenter(List<Regexaminationcenter> regexaminationcenter) {
        this.regexaminationcenter = regexaminationcenter;
    }

    public List<Regworkshopcenter> getRegworkshopcenter() {
        return regworkshopcenter;
    }

    public void setRegworkshopcenter(List<Regworkshopcenter> regworkshopcenter) {
        this.regworkshopcenter = regworkshopcenter;
    }

    /**
     * Element type Regcampu, as declared on the field above.
     */
    public List<Regcampu> getRegcampus() {
        return regcampus;
    }

    public void setRegcampus(List<Regcampu> regcampus) {
        this.regcampus = regcampus;
    }

    public List<Regpaymentplansr> getRegpaymentplansr() {
        return regpaymentplansr;
    }

    public void setRegpaymentplansr(List<Regpaymentplansr> regpaymentplansr) {
        this.regpaymentplansr = regpaymentplansr;
    }

    public List<Regipaymentmethod> getRegipaymentmethod() {
        return regipaymentmethod;
    }

    public void setRegipaymentmethod(List<Regipaymentmethod> regipaymentmethod) {
        this.regipaymentmethod = regipaymentmethod;
    }

    public List<Occupation> getOccupation() {
        return occupation;
    }

    public void setOccupation(List<Occupation> occupation) {
        this.occupation = occupation;
    }

    public List<Sector> getSector() {
        return sector;
    }

    public void setSector(List<Sector> sector) {
        this.sector = sector;
    }

    public List<Title> getTitle() {
        return title;
    }

    public void setTitle(List<Title> title) {
        this.title = title;
    }

    public List<Regnationality> getRegnationality() {
        return regnationality;
    }

    public void setRegnationality(List<Regnationality> regnationality) {
        this.regnationality = regnationality;
    }

    public List<Regrace> getRegrace() {
        return regrace;
    }

    public void setRegrace(List<Regrace> regrace) {
        this.regrace = regrace;
    }

    public List<Disabilitystatus> getDisabilitystatus() {
        return disabilitystatus;
    }

    public void setDisabilitystatus(List<Disabilitystatus> disabilitystatus) {
        this.disabilitystatus = disabilitystatus;
    }

    public List<Disabilityrating> getDisabilityratings() {
        return disabilityratings;
    }

    public void setDisabilityratings(List<Disabilityrating> disabilityratings) {
        this.disabilityratings = disabilityratings;
    }

    public List<Bloodgroup> getBloodgroups() {
        return bloodgroups;
    }

    public void setBloodgroups(List<Bloodgroup> bloodgroups) {
        this.bloodgroups = bloodgroups;
    }

    public List<Reghighestqualification> getReghighestqualification() {
        return reghighestqualification;
    }

    public void setReghighestqualification(List<Reghighestqualification> reghighestqualification) {
        this.reghighestqualification = reghighestqualification;
    }

    public List<Matricqualification> getMatricqualification() {
        return matricqualification;
    }

    public void setMatricqualification(List<Matricqualification> matricqualification) {
        this.matricqualification = matricqualification;
    }

    public List<Qualificationlevel> getQualificationlevel() {
        return qualificationlevel;
    }

    public void setQualificationlevel(List<Qualificationlevel> qualificationlevel) {
        this.qualificationlevel = qualificationlevel;
    }

    public List<Phonetype> getPhonetypes() {
        return phonetypes;
    }

    public void setPhonetypes(List<Phonetype> phonetypes) {
        this.phonetypes = phonetypes;
    }

    public List<Emailtype> getEmailtypes() {
        return emailtypes;
    }

    public void setEmailtypes(List<Emailtype> emailtypes) {
        this.emailtypes = emailtypes;
    }

    public List<Regaddresstype> getRegaddresstypes() {
        return regaddresstypes;
    }

    public void setRegaddresstypes(List<Regaddresstype> regaddresstypes) {
        this.regaddresstypes = regaddresstypes;
    }

    public List<Preferreddayofmonth> getPreferreddayofmonth() {
        return preferreddayofmonth;
    }

    public void setPreferreddayofmonth(List<Preferreddayofmonth> preferreddayofmonth) {
        this.preferreddayofmonth = preferreddayofmonth;
    }

    public List<Citizenship> getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(List<Citizenship> citizenship) {
        this.citizenship = citizenship;
    }

    /**
     * With Gson's default settings, sections that are still null are left out entirely when this
     * object is serialized back to JSON, rather than written as null.
     */
    public List<MainDetail> getMainDetails() {
        return mainDetails;
    }

    public void setMainDetails(List<MainDetail> mainDetails) {
        this.mainDetails = mainDetails;
    }

    public List<MaxNoofYear> getMaxNoofYear() {
        return maxNoofYear;
    }

    public void setMaxNoofYear(List<MaxNoofYear> maxNoofYear) {
        this.maxNoofYear = maxNoofYear;
    }

    public List<FromYearToYearValue> getFromYearToYearValues() {
        return fromYearToYearValues;
    }

    public void setFromYearToYearValues(List<FromYearToYearValue> fromYearToYearValues) {
        this.fromYearToYearValues = fromYearToYearValues;
    }

    /**
     * Returns a list of single-string holders. Reading one duration requires a null check on the
     * list, a bounds check, and then getDurationinYears on an element.
     */
    public List<DurationinYear> getDurationinYears() {
        return durationinYears;
    }

    public void setDurationinYears(List<DurationinYear> durationinYears) {
        this.durationinYears = durationinYears;
    }

    public List<RegistrationPhones> getRegistrationPhonesList() {
        return registrationPhonesList;
    }

    public void setRegistrationPhonesList(List<RegistrationPhones> registrationPhonesList) {
        this.registrationPhonesList = registrationPhonesList;
    }

    public List<RegistrationEmails> getRegistrationEmailsList() {
        return registrationEmailsList;
    }

    public void setRegistrationEmailsList(List<RegistrationEmails> registrationEmailsList) {
        this.registrationEmailsList = registrationEmailsList;
    }

    public List<RegistrationAddresses> getRegistrationAddressesList() {
        return registrationAddressesList;
    }

    public void setRegistrationAddressesList(List<RegistrationAddresses> registrationAddressesList) {
        this.registrationAddressesList = registrationAddressesList;
    }

    public List<KinPersonalProfile> getKinPersonalProfileList() {
        return kinPersonalProfileList;
    }

    public void setKinPersonalProfileList(List<KinPersonalProfile> kinPersonalProfileList) {
        this.kinPersonalProfileList = kinPersonalProfileList;
    }

    public List<StudentQualifications> getStudentQualificationsList() {
        return studentQualificationsList;
    }

    public void setStudentQualificationsList(List<StudentQualifications> studentQualificationsList) {
        this.studentQualificationsList = studentQualificationsList;
    }

    public List<StudentEmployments> getStudentEmploymentsList() {
        return studentEmploymentsList;
    }

    public void setStudentEmploymentsList(List<StudentEmployments> studentEmploymentsList) {
        this.studentEmploymentsList = studentEmploymentsList;
    }

    /**
     * Untyped entries, so each one needs an instanceof check or cast before use.
     */
    public List<Object> getEmployerPhonesList() {
        return employerPhonesList;
    }

    public void setEmployerPhonesList(List<Object> employerPhonesList) {
        this.employerPhonesList = employerPhonesList;
    }

    public List<Object> getEmployerEmailsList() {
        return employerEmailsList;
    }

    public void setEmployerEmailsList(List<Object> employerEmailsList) {
        this.employerEmailsList = employerEmailsList;
    }

    /**
     * Same untyped handling as the other two employer lists.
     */
    public List<Object> getEmployerAddressesList() {
        return employerAddressesList;
    }

    public void setEmployerAddressesList(List<Object> employerAddressesList) {
        this.employerAddressesList = employerAddressesList;
    }

    /**
     * Null when the response has no SupportingDocumentList key; an empty list when the key holds
     * an empty array.
     */
    public List<SupportingDocument> getSupportingDocumentList() {
        return supportingDocumentList;
    }

    /**
     * Like every other setter here, it replaces the reference outright. Any list previously
     * returned by the getter is no longer connected to this object.
     */
    public void setSupportingDocumentList(List<SupportingDocument> supportingDocumentList) {
        this.supportingDocumentList = supportingDocumentList;
    }
}
