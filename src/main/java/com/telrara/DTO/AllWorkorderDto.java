/*
 * Carries one work order's values as a flat, mutable set of strings: customer, schedule, service
 * and billing addresses, technician, invoice, tax, survey and cancellation. Every value is kept as
 * text, including amounts, percentages, dates and times. Nothing is parsed, checked, defaulted or
 * derived, so callers convert and validate on their own. Each field has a getter and setter that
 * return or store the reference unchanged, with no required call order and no rule tying one field
 * to another. Instances are Serializable, and every field is a non-transient String, so default
 * serialization writes them all.
 */
package com.telrara.DTO;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class's
 * members. Adding, removing or renaming a field or method changes that value, and streams written
 * before the change then fail to deserialize with an InvalidClassException. No constructor is
 * declared, so only the implicit no-argument one exists.
 */
public class AllWorkorderDto implements Serializable {
    /**
     * Fields are package-private, so other classes in com.telrara.DTO can read and write
     * them directly and bypass the accessors. Every field starts as null.
     */
    String AccountNo;
    String WorkOrderNo;
    String EmployeeNo;
    String AccountCompanyName;
    String FirstName;
    String MiddleName;
    String LastName;
    String PrimaryEmail;
    String SecondaryEmail;
    String PrimaryPhone;
    String SecondaryPhone;
    /**
     * ServiceDate, the two start-window times and ServiceDateTime are separate strings, and
     * setting one never updates another. A caller that moves the date must also replace
     * ServiceDateTime, or the two will disagree.
     */
    String ServiceDate;
    String ServiceStartStartTime;
    String ServiceStartEndTime;
    String ServiceDateTime;
    /**
     * No unit or format is attached: text such as "90" or "1:30" is returned exactly as set, and
     * reading it as minutes or hours is left to the caller.
     */
    String TotalEstimationTime;
    String ServiceInstruction;
    /**
     * TimeIn and TimeOut are never compared, so a TimeOut earlier than TimeIn, or one set while
     * TimeIn is still null, is accepted as is.
     */
    String TimeIn;
    String TimeOut;
    String WorkorderStatus;
    /**
     * Service and billing address fields are independent copies; setting a service line never
     * fills the matching billing line, even when the two addresses are the same.
     */
    String ServiceAddressLine1;
    String ServiceAddressLine2;
    String ServiceState;
    String ServiceCity;
    String ServiceZipCode;
    String ServiceGateCode;
    String BillingAddressLine1;
    String BillingAddressLine2;
    String BillingState;
    String BillingCity;
    String BillingZipCode;
    String BillingGateCode;
    String TechnicianName;
    String EmployeePhoto;
    /**
     * Amounts are text, so nothing is summed here. With InvoiceAmount "100.00" and TaxPercent "8",
     * TaxAmount keeps whatever was last set until the caller computes 8.00 and stores it.
     */
    String InvoiceAmount;
    String ServicesTarget;
    String ServicesAttribute;
    /**
     * This method sits ahead of the IsCustomerConfirmed field, which Java allows because method
     * bodies may use fields declared later. The return type is String, not boolean, so JavaBeans
     * introspection reads this as property isCustomerConfirmed rather than as an is-accessor for
     * customerConfirmed.
     */
    public String getIsCustomerConfirmed() {
        return IsCustomerConfirmed;
    }

    public void setIsCustomerConfirmed(String isCustomerConfirmed) {
        IsCustomerConfirmed = isCustomerConfirmed;
    }

    /**
     * No string is read as true or false here; "true", "1" and "Y" are all stored and returned as
     * plain text, and an unset value is null.
     */
    String IsCustomerConfirmed;
    String SurveyId;
    String SurveyURL;
    String SurveyStatus;
    String TaxPercent;
    String TaxAmount;
    String CompanyKey;
    String InvoiceNo;
    String KeyMap;
    String ServiceName;
    String ServiceDescription;
    String CancelReason;
    String ProviderCompanyName;
    String AppKey;
    String InvoiceStatus;
    String TransactionAmount;
    String LogoImagePath;
    /**
     * This is text rather than a flag and has no default, so it reads as null until setWOOnMyWay
     * runs.
     */
    String WOOnMyWay;

    /**
     * The two letters after "get" are both upper case, so JavaBeans introspection keeps the
     * property name WOOnMyWay as is, whereas getAccountNo yields accountNo.
     */
    public String getWOOnMyWay() {
        return WOOnMyWay;
    }

    /**
     * The parameter has the field's exact name and hides it, so "this." is required. Without it,
     * the line would assign the parameter to itself and leave the field unchanged.
     */
    public void setWOOnMyWay(String WOOnMyWay) {
        this.WOOnMyWay = WOOnMyWay;
    }

    /**
     * Only the path text is kept; no file is opened, so a path that points nowhere is not detected
     * here.
     */
    public String getLogoImagePath() {
    return LogoImagePath;
}

    public void setLogoImagePath(String logoImagePath) {
        LogoImagePath = logoImagePath;
    }

    public String getTransactionAmount() {
    return TransactionAmount;
}

    public void setTransactionAmount(String transactionAmount) {
        TransactionAmount = transactionAmount;
    }

    public String getInvoiceStatus() {
    return InvoiceStatus;
}

    public void setInvoiceStatus(String invoiceStatus) {
        InvoiceStatus = invoiceStatus;
    }

    public String getAppKey() {
    return AppKey;
}

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public String getProviderCompanyName() {
    return ProviderCompanyName;
}

    public void setProviderCompanyName(String providerCompanyName) {
        ProviderCompanyName = providerCompanyName;
    }

    public String getCancelReason() {
    return CancelReason;
}

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    public String getServiceDescription() {
    return ServiceDescription;
}

    public void setServiceDescription(String serviceDescription) {
        ServiceDescription = serviceDescription;
    }

    public String getServiceName() {
    return ServiceName;
}

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public String getKeyMap() {
    return KeyMap;
}

    public void setKeyMap(String keyMap) {
        KeyMap = keyMap;
    }

    public String getInvoiceNo() {
    return InvoiceNo;
}

    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }

    public String getCompanyKey() {
    return CompanyKey;
}

    public void setCompanyKey(String companyKey) {
        CompanyKey = companyKey;
    }

    public String getTaxAmount() {
    return TaxAmount;
}

    public void setTaxAmount(String taxAmount) {
        TaxAmount = taxAmount;
    }

    public String getTaxPercent() {
    return TaxPercent;
}

    public void setTaxPercent(String taxPercent) {
        TaxPercent = taxPercent;
    }

    public String getSurveyStatus() {
    return SurveyStatus;
}

    public void setSurveyStatus(String surveyStatus) {
        SurveyStatus = surveyStatus;
    }

    public String getSurveyURL() {
    return SurveyURL;
}

    public void setSurveyURL(String surveyURL) {
        SurveyURL = surveyURL;
    }

    public String getSurveyId() {
    return SurveyId;
}

    public void setSurveyId(String surveyId) {
        SurveyId = surveyId;
    }

    public String getServicesAttribute() {
    return ServicesAttribute;
}

    public void setServicesAttribute(String servicesAttribute) {
        ServicesAttribute = servicesAttribute;
    }

    public String getServicesTarget() {
    return ServicesTarget;
}

    public void setServicesTarget(String servicesTarget) {
        ServicesTarget = servicesTarget;
    }

    public String getInvoiceAmount() {
    return InvoiceAmount;
}

    public void setInvoiceAmount(String invoiceAmount) {
        InvoiceAmount = invoiceAmount;
    }

    /**
     * The value is returned exactly as set; this class does not load or check any image.
     */
    public String getEmployeePhoto() {
    return EmployeePhoto;
}

    public void setEmployeePhoto(String employeePhoto) {
        EmployeePhoto = employeePhoto;
    }

    public String getTechnicianName() {
    return TechnicianName;
}

    public void setTechnicianName(String technicianName) {
        TechnicianName = technicianName;
    }

    public String getBillingGateCode() {
    return BillingGateCode;
}

    public void setBillingGateCode(String billingGateCode) {
        BillingGateCode = billingGateCode;
    }

    public String getBillingZipCode() {
    return BillingZipCode;
}

    public void setBillingZipCode(String billingZipCode) {
        BillingZipCode = billingZipCode;
    }

    public String getBillingCity() {
    return BillingCity;
}

    public void setBillingCity(String billingCity) {
        BillingCity = billingCity;
    }

    public String getBillingState() {
    return BillingState;
}

    public void setBillingState(String billingState) {
        BillingState = billingState;
    }

    public String getBillingAddressLine2() {
    return BillingAddressLine2;
}

    public void setBillingAddressLine2(String billingAddressLine2) {
        BillingAddressLine2 = billingAddressLine2;
    }

    public String getBillingAddressLine1() {
    return BillingAddressLine1;
}

    public void setBillingAddressLine1(String billingAddressLine1) {
        BillingAddressLine1 = billingAddressLine1;
    }

    public String getServiceGateCode() {
    return ServiceGateCode;
}

    public void setServiceGateCode(String serviceGateCode) {
        ServiceGateCode = serviceGateCode;
    }

    public String getServiceZipCode() {
    return ServiceZipCode;
}

    public void setServiceZipCode(String serviceZipCode) {
        ServiceZipCode = serviceZipCode;
    }

    public String getServiceCity() {
    return ServiceCity;
}

    public void setServiceCity(String serviceCity) {
        ServiceCity = serviceCity;
    }

    public String getServiceState() {
    return ServiceState;
}

    public void setServiceState(String serviceState) {
        ServiceState = serviceState;
    }

    public String getServiceAddressLine2() {
    return ServiceAddressLine2;
}

    public void setServiceAddressLine2(String serviceAddressLine2) {
        ServiceAddressLine2 = serviceAddressLine2;
    }

    public String getServiceAddressLine1() {
    return ServiceAddressLine1;
}

    public void setServiceAddressLine1(String serviceAddressLine1) {
        ServiceAddressLine1 = serviceAddressLine1;
    }

    /**
     * Status is free text with no allowed set or transition rule, so any string, including empty
     * or null, replaces the previous one.
     */
    public String getWorkorderStatus() {
    return WorkorderStatus;
}

    public void setWorkorderStatus(String workorderStatus) {
        WorkorderStatus = workorderStatus;
    }

    public String getTimeOut() {
    return TimeOut;
}

    public void setTimeOut(String timeOut) {
        TimeOut = timeOut;
    }

    public String getTimeIn() {
    return TimeIn;
}

    public void setTimeIn(String timeIn) {
        TimeIn = timeIn;
    }

    public String getServiceInstruction() {
    return ServiceInstruction;
}

    public void setServiceInstruction(String serviceInstruction) {
        ServiceInstruction = serviceInstruction;
    }

    public String getTotalEstimationTime() {
    return TotalEstimationTime;
}

    public void setTotalEstimationTime(String totalEstimationTime) {
        TotalEstimationTime = totalEstimationTime;
    }

    public String getServiceDateTime() {
    return ServiceDateTime;
}

    public void setServiceDateTime(String serviceDateTime) {
        ServiceDateTime = serviceDateTime;
    }

    public String getServiceStartEndTime() {
    return ServiceStartEndTime;
}

    public void setServiceStartEndTime(String serviceStartEndTime) {
        ServiceStartEndTime = serviceStartEndTime;
    }

    public String getServiceStartStartTime() {
    return ServiceStartStartTime;
}

    public void setServiceStartStartTime(String serviceStartStartTime) {
        ServiceStartStartTime = serviceStartStartTime;
    }

    public String getServiceDate() {
    return ServiceDate;
}

    public void setServiceDate(String serviceDate) {
        ServiceDate = serviceDate;
    }

    public String getSecondaryPhone() {
    return SecondaryPhone;
}

    public void setSecondaryPhone(String secondaryPhone) {
        SecondaryPhone = secondaryPhone;
    }

    public String getPrimaryPhone() {
    return PrimaryPhone;
}

    public void setPrimaryPhone(String primaryPhone) {
        PrimaryPhone = primaryPhone;
    }

    public String getSecondaryEmail() {
    return SecondaryEmail;
}

    public void setSecondaryEmail(String secondaryEmail) {
        SecondaryEmail = secondaryEmail;
    }

    public String getPrimaryEmail() {
    return PrimaryEmail;
}

    public void setPrimaryEmail(String primaryEmail) {
        PrimaryEmail = primaryEmail;
    }

    public String getLastName() {
    return LastName;
}

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getMiddleName() {
    return MiddleName;
}

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public String getFirstName() {
    return FirstName;
}

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getAccountCompanyName() {
    return AccountCompanyName;
}

    public void setAccountCompanyName(String accountCompanyName) {
        AccountCompanyName = accountCompanyName;
    }

    public String getEmployeeNo() {
    return EmployeeNo;
}

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public String getWorkOrderNo() {
    return WorkOrderNo;
}

    public void setWorkOrderNo(String workOrderNo) {
        WorkOrderNo = workOrderNo;
    }

    public String getAccountNo() {
    return AccountNo;
}

    /**
     * Stores the reference without trimming or a null check, so " 42" and "42" stay distinct, and
     * a null passed here is what getAccountNo returns.
     */
    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }
}
