/*
 * Carries the same work-order strings as AllWorkorderDto except IsCustomerConfirmed and WOOnMyWay,
 * each behind a plain getter and setter. Every field is private, so unlike in AllWorkorderDto,
 * other classes in the package can reach the values only through these accessors. Setters keep the
 * reference they receive and getters hand it back. There is no validation, conversion, defaulting
 * or cross-field logic, so anything not set reads as null. Instances are Serializable, and no
 * field is transient, so default serialization writes all of them.
 */
package com.telrara.DTO;

import java.io.Serializable;

/**
 * Neither this class nor AllWorkorderDto is a subtype of the other, so one cannot stand in for the
 * other. Moving a record between them means copying each value accessor by accessor, and
 * AllWorkorderDto's two extra fields are left out. Without a declared serialVersionUID, any change
 * to the members changes the computed one, and older serialized streams stop deserializing.
 */
public class CompletedDTO implements Serializable {
          /**
           * JavaBeans property names come from the accessor names, not these capitalized field
           * names, so AccountNo is exposed as property accountNo.
           */
          private   String AccountNo;
    private  String WorkOrderNo;
    private   String EmployeeNo;
    private   String AccountCompanyName;
    private  String FirstName;
    private   String MiddleName;
    private   String LastName;
    private   String PrimaryEmail;
    private   String SecondaryEmail;
    private   String PrimaryPhone;
    private   String SecondaryPhone;
    /**
     * Date and time parts are separate strings with no shared format, so ordering two values with
     * compareTo goes by characters; for example, "10" sorts before "9".
     */
    private   String ServiceDate;
    private   String ServiceStartStartTime;
    private   String ServiceStartEndTime;
    private   String ServiceDateTime;
    private   String TotalEstimationTime;
    private   String ServiceInstruction;
    /**
     * No check ties TimeOut to TimeIn; either can be set alone or in any order.
     */
    private    String TimeIn;
    private    String TimeOut;
    /**
     * Any text is accepted as WorkorderStatus, including null and empty; no set of allowed
     * statuses is enforced.
     */
    private   String WorkorderStatus;
    private   String ServiceAddressLine1;
    private  String ServiceAddressLine2;
    private  String ServiceState;
    private   String ServiceCity;
    private   String ServiceZipCode;
    private  String ServiceGateCode;
    private  String BillingAddressLine1;
    private   String BillingAddressLine2;
    private  String BillingState;
    private  String BillingCity;
    private  String BillingZipCode;
    private   String BillingGateCode;
    private   String TechnicianName;
    private   String EmployeePhoto;
    /**
     * InvoiceAmount, TaxAmount and TransactionAmount are independent strings, and none is
     * recalculated when another changes. After InvoiceAmount is set to "100.00", TransactionAmount
     * still holds its earlier value.
     */
    private   String InvoiceAmount;
    private  String ServicesTarget;
    private   String ServicesAttribute;
    private  String SurveyId;
    private  String SurveyURL;
    private   String SurveyStatus;
    /**
     * TaxPercent has no range or format check, so "8", "8%" and "0.08" are all stored as given.
     */
    private   String TaxPercent;
    private   String TaxAmount;
    private   String CompanyKey;
    private   String InvoiceNo;
    private   String KeyMap;
    private   String ServiceName;
    private   String ServiceDescription;
    /**
     * Stays null unless setCancelReason is called, and nothing clears it when other fields change.
     */
    private   String CancelReason;
    private  String ProviderCompanyName;
    private  String AppKey;
    private   String InvoiceStatus;
    private  String TransactionAmount;
    private  String LogoImagePath;

    /**
     * Returns the stored reference as is, or null if setAccountNo was never called.
     */
    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getWorkOrderNo() {
        return WorkOrderNo;
    }

    /**
     * Overwrites any earlier number, with no check for null, blanks or duplicates across
     * instances.
     */
    public void setWorkOrderNo(String workOrderNo) {
        WorkOrderNo = workOrderNo;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public String getAccountCompanyName() {
        return AccountCompanyName;
    }

    public void setAccountCompanyName(String accountCompanyName) {
        AccountCompanyName = accountCompanyName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getPrimaryEmail() {
        return PrimaryEmail;
    }

    public void setPrimaryEmail(String primaryEmail) {
        PrimaryEmail = primaryEmail;
    }

    public String getSecondaryEmail() {
        return SecondaryEmail;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        SecondaryEmail = secondaryEmail;
    }

    public String getPrimaryPhone() {
        return PrimaryPhone;
    }

    public void setPrimaryPhone(String primaryPhone) {
        PrimaryPhone = primaryPhone;
    }

    public String getSecondaryPhone() {
        return SecondaryPhone;
    }

    public void setSecondaryPhone(String secondaryPhone) {
        SecondaryPhone = secondaryPhone;
    }

    public String getServiceDate() {
        return ServiceDate;
    }

    public void setServiceDate(String serviceDate) {
        ServiceDate = serviceDate;
    }

    public String getServiceStartStartTime() {
        return ServiceStartStartTime;
    }

    public void setServiceStartStartTime(String serviceStartStartTime) {
        ServiceStartStartTime = serviceStartStartTime;
    }

    public String getServiceStartEndTime() {
        return ServiceStartEndTime;
    }

    public void setServiceStartEndTime(String serviceStartEndTime) {
        ServiceStartEndTime = serviceStartEndTime;
    }

    /**
     * ServiceDateTime is not built from ServiceDate and the start times; after changing those, the
     * caller must set this one too, or the values disagree.
     */
    public String getServiceDateTime() {
        return ServiceDateTime;
    }

    public void setServiceDateTime(String serviceDateTime) {
        ServiceDateTime = serviceDateTime;
    }

    public String getTotalEstimationTime() {
        return TotalEstimationTime;
    }

    public void setTotalEstimationTime(String totalEstimationTime) {
        TotalEstimationTime = totalEstimationTime;
    }

    public String getServiceInstruction() {
        return ServiceInstruction;
    }

    public void setServiceInstruction(String serviceInstruction) {
        ServiceInstruction = serviceInstruction;
    }

    public String getTimeIn() {
        return TimeIn;
    }

    public void setTimeIn(String timeIn) {
        TimeIn = timeIn;
    }

    public String getTimeOut() {
        return TimeOut;
    }

    public void setTimeOut(String timeOut) {
        TimeOut = timeOut;
    }

    public String getWorkorderStatus() {
        return WorkorderStatus;
    }

    public void setWorkorderStatus(String workorderStatus) {
        WorkorderStatus = workorderStatus;
    }

    /**
     * Service address lines are never copied into the billing ones, so each set must be filled on
     * its own.
     */
    public String getServiceAddressLine1() {
        return ServiceAddressLine1;
    }

    public void setServiceAddressLine1(String serviceAddressLine1) {
        ServiceAddressLine1 = serviceAddressLine1;
    }

    public String getServiceAddressLine2() {
        return ServiceAddressLine2;
    }

    public void setServiceAddressLine2(String serviceAddressLine2) {
        ServiceAddressLine2 = serviceAddressLine2;
    }

    public String getServiceState() {
        return ServiceState;
    }

    public void setServiceState(String serviceState) {
        ServiceState = serviceState;
    }

    public String getServiceCity() {
        return ServiceCity;
    }

    public void setServiceCity(String serviceCity) {
        ServiceCity = serviceCity;
    }

    public String getServiceZipCode() {
        return ServiceZipCode;
    }

    public void setServiceZipCode(String serviceZipCode) {
        ServiceZipCode = serviceZipCode;
    }

    public String getServiceGateCode() {
        return ServiceGateCode;
    }

    public void setServiceGateCode(String serviceGateCode) {
        ServiceGateCode = serviceGateCode;
    }

    public String getBillingAddressLine1() {
        return BillingAddressLine1;
    }

    public void setBillingAddressLine1(String billingAddressLine1) {
        BillingAddressLine1 = billingAddressLine1;
    }

    public String getBillingAddressLine2() {
        return BillingAddressLine2;
    }

    public void setBillingAddressLine2(String billingAddressLine2) {
        BillingAddressLine2 = billingAddressLine2;
    }

    public String getBillingState() {
        return BillingState;
    }

    public void setBillingState(String billingState) {
        BillingState = billingState;
    }

    public String getBillingCity() {
        return BillingCity;
    }

    public void setBillingCity(String billingCity) {
        BillingCity = billingCity;
    }

    public String getBillingZipCode() {
        return BillingZipCode;
    }

    public void setBillingZipCode(String billingZipCode) {
        BillingZipCode = billingZipCode;
    }

    public String getBillingGateCode() {
        return BillingGateCode;
    }

    public void setBillingGateCode(String billingGateCode) {
        BillingGateCode = billingGateCode;
    }

    public String getTechnicianName() {
        return TechnicianName;
    }

    public void setTechnicianName(String technicianName) {
        TechnicianName = technicianName;
    }

    /**
     * Only the text is returned; no image is read, so an empty or stale value is not detected
     * here.
     */
    public String getEmployeePhoto() {
        return EmployeePhoto;
    }

    public void setEmployeePhoto(String employeePhoto) {
        EmployeePhoto = employeePhoto;
    }

    public String getInvoiceAmount() {
        return InvoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        InvoiceAmount = invoiceAmount;
    }

    public String getServicesTarget() {
        return ServicesTarget;
    }

    public void setServicesTarget(String servicesTarget) {
        ServicesTarget = servicesTarget;
    }

    public String getServicesAttribute() {
        return ServicesAttribute;
    }

    public void setServicesAttribute(String servicesAttribute) {
        ServicesAttribute = servicesAttribute;
    }

    public String getSurveyId() {
        return SurveyId;
    }

    public void setSurveyId(String surveyId) {
        SurveyId = surveyId;
    }

    /**
     * The URL is not parsed or encoded; malformed text is stored and returned unchanged.
     */
    public String getSurveyURL() {
        return SurveyURL;
    }

    public void setSurveyURL(String surveyURL) {
        SurveyURL = surveyURL;
    }

    public String getSurveyStatus() {
        return SurveyStatus;
    }

    public void setSurveyStatus(String surveyStatus) {
        SurveyStatus = surveyStatus;
    }

    public String getTaxPercent() {
        return TaxPercent;
    }

    public void setTaxPercent(String taxPercent) {
        TaxPercent = taxPercent;
    }

    public String getTaxAmount() {
        return TaxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        TaxAmount = taxAmount;
    }

    public String getCompanyKey() {
        return CompanyKey;
    }

    public void setCompanyKey(String companyKey) {
        CompanyKey = companyKey;
    }

    /**
     * InvoiceNo and InvoiceStatus are separate, and setting one neither sets nor resets the other.
     */
    public String getInvoiceNo() {
        return InvoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }

    public String getKeyMap() {
        return KeyMap;
    }

    public void setKeyMap(String keyMap) {
        KeyMap = keyMap;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public String getServiceDescription() {
        return ServiceDescription;
    }

    public void setServiceDescription(String serviceDescription) {
        ServiceDescription = serviceDescription;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    public String getProviderCompanyName() {
        return ProviderCompanyName;
    }

    public void setProviderCompanyName(String providerCompanyName) {
        ProviderCompanyName = providerCompanyName;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public String getInvoiceStatus() {
        return InvoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        InvoiceStatus = invoiceStatus;
    }

    public String getTransactionAmount() {
        return TransactionAmount;
    }

    /**
     * The amount is stored as text, so "25.5" and "25.50" stay different strings even though they
     * are the same number.
     */
    public void setTransactionAmount(String transactionAmount) {
        TransactionAmount = transactionAmount;
    }

    public String getLogoImagePath() {
        return LogoImagePath;
    }

    /**
     * Accepts any text, including null; the path is not checked against any file or folder.
     */
    public void setLogoImagePath(String logoImagePath) {
        LogoImagePath = logoImagePath;
    }
}
