/*
 * Collects account, contact, address, scheduling, technician, invoice, tax, survey and provider
 * text for one work order record in a single serializable bean. Every field is a private String
 * reached only through its get/set pair. No method reads any field but its own, so values never
 * depend on call order. Related values such as tax and invoice figures sit side by side but are
 * never computed from each other here.
 */
package com.telrara.DTO;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping any of these fields changes it, and copies serialized earlier then
 * fail to deserialize.
 */
public class UpcomingDTO implements Serializable {

    /**
     * Every field is a String, including amounts, percentages, times and the Is fields, so callers
     * must parse them. No value is range-checked or given a default, and unset fields are null.
     */
    private String AccountNo;
    private String CompanyKey;
    private String WorkOrderNo;
    /**
     * TransactionAmount and InvoiceAmount are separate fields and nothing copies one into the
     * other, so a caller that fills only one leaves the other null.
     */
    private String TransactionAmount;
    /**
     * AppKey and CompanyKey are ordinary fields, not marked transient, so Java serialization
     * writes them out with everything else.
     */
    private String AppKey;
    private String ProviderCompanyName;
    /**
     * CancelReason is kept whatever WorkorderStatus holds, and no setter clears it when the status
     * changes.
     */
    private String CancelReason;
    private String ServiceDescription;
    private String ServiceName;
    /**
     * LogoImagePath and EmployeePhoto are stored as text only; no file or image is loaded.
     */
    private String LogoImagePath;
    /**
     * KeyMap is a single String, not a map type, and the class keeps it as opaque text.
     */
    private String KeyMap;
    private String InvoiceNo;
    /**
     * The three survey fields are set independently, so SurveyStatus is not updated when SurveyURL
     * or SurveyId changes.
     */
    private String SurveyStatus;
    private String SurveyURL;
    private String SurveyId;
    /**
     * IsCustomerConfirmed and WOOnMyWay hold text, not booleans, so any string, empty included, is
     * kept as set and nothing maps it to true or false.
     */
    private String IsCustomerConfirmed;
    private String ServicesAttribute;
    private String ServicesTarget;
    private String InvoiceAmount;
    private String EmployeePhoto;
    /**
     * TechnicianName is its own field and is not built from FirstName, MiddleName or LastName,
     * which are stored separately.
     */
    private String TechnicianName;
    /**
     * Billing and service addresses are two parallel sets of six fields each: two address lines,
     * city, state, zip and gate code. Nothing copies one set to the other, so a record with the
     * same address for both needs both sets filled.
     */
    private String BillingGateCode;
    private String BillingZipCode;
    private String BillingCity;
    private String BillingState;
    private String BillingAddressLine2;
    private String BillingAddressLine1;
    private String ServiceGateCode;
    private String ServiceZipCode;
    private String ServiceCity;
    private String ServiceState;
    private String ServiceAddressLine2;
    private String ServiceAddressLine1;
    private String EmployeeNo;
    private String WorkorderStatus;
    /**
     * TimeIn and TimeOut are independent strings. No check keeps TimeOut after TimeIn, and no
     * duration is derived from them or from TotalEstimationTime.
     */
    private String TimeOut;
    private String TimeIn;
    private String ServiceInstruction;
    private String TotalEstimationTime;
    /**
     * ServiceDate, ServiceDateTime, ServiceStartStartTime and ServiceStartEndTime are stored
     * separately. Changing the date does not touch the combined date-time or the start values, so
     * callers must keep them consistent.
     */
    private String ServiceDateTime;
    private String ServiceStartEndTime;
    private String ServiceStartStartTime;
    private String ServiceDate;
    private String SecondaryPhone;
    private String PrimaryPhone;
    private String SecondaryEmail;
    private String PrimaryEmail;
    private String LastName;
    private String MiddleName;
    private String FirstName;
    /**
     * AccountCompanyName and ProviderCompanyName are two distinct fields, and setting one leaves
     * the other unchanged.
     */
    private String AccountCompanyName;
    /**
     * TaxAmount is not derived from TaxPercent. With TaxPercent 8 and InvoiceAmount 100, TaxAmount
     * stays whatever was last set, not 8, until a caller sets it.
     */
    private String TaxPercent;
    private String TaxAmount;
    private String InvoiceStatus;
    private String WOOnMyWay;

    /**
     * Bean tools lower the first letter of an accessor's property name unless its first two
     * letters are both capitals. So getWOOnMyWay stays WOOnMyWay while getFirstName becomes
     * firstName, and renaming the accessor changes the property name those tools use.
     */
    public String getWOOnMyWay()
    {
        return WOOnMyWay;
    }

    public void setWOOnMyWay(String value)
    {
        this.WOOnMyWay=value;
    }

    public String getIsCustomerConfirmed()
    {
        return IsCustomerConfirmed;
    }

    public void setIsCustomerConfirmed(String value)
    {
        this.IsCustomerConfirmed=value;
    }

    public String getAccountNo()
    {
        return AccountNo;
    }

    public void setAccountNo(String value)
    {
        this.AccountNo=value;
    }

    public String getWorkOrderNo()
    {
        return WorkOrderNo;
    }

    public void setWorkOrderNo(String value)
    {
        this.WorkOrderNo=value;
    }

    public String getEmployeeNo()
    {return EmployeeNo;}

    public void setEmployeeNo(String value)
    {
        this.EmployeeNo=value;
    }


    public String getAccountCompanyName()
    {
        return AccountCompanyName;
    }

    public void setAccountCompanyName(String value)
    {
        this.AccountCompanyName=value;
    }


    public String getFirstName()
    {
        return FirstName;
    }

    public void setFirstName(String value)
    {
        this.FirstName=value;
    }


    public String getMiddleName()
    {
        return MiddleName;
    }

    public void setMiddleName(String value)
    {
        this.MiddleName=value;
    }


    public String getLastName()
    {
        return LastName;
    }

    public void setLastName(String value)
    {
        this.LastName=value;
    }


    public String getPrimaryEmail()
    {
        return PrimaryEmail;
    }

    public void setPrimaryEmail(String value)
    {
        this.PrimaryEmail=value;
    }


    public String getSecondaryEmail()
    {
        return SecondaryEmail;
    }

    public void setSecondaryEmail(String value)
    {
        this.SecondaryEmail=value;
    }


    public String getPrimaryPhone()
    {
        return PrimaryPhone;
    }

    public void setPrimaryPhone(String value)
    {
        this.PrimaryPhone=value;
    }


    public String getSecondaryPhone()
    {
        return SecondaryPhone;
    }

    public void setSecondaryPhone(String value)
    {
        this.SecondaryPhone=value;
    }


    public String getServiceDate()
    {
        return ServiceDate;
    }

    public void setServiceDate(String value)
    {
        this.ServiceDate=value;
    }


    public String getServiceStartStartTime()
    {
        return ServiceStartStartTime;
    }

    public void setServiceStartStartTime(String value)
    {
        this.ServiceStartStartTime=value;
    }


    public String getServiceStartEndTime()
    {
        return ServiceStartEndTime;
    }

    public void setServiceStartEndTime(String value)
    {
        this.ServiceStartEndTime=value;
    }


    public String getServiceDateTime()
    {
        return ServiceDateTime;
    }

    public void setServiceDateTime(String value)
    {
        this.ServiceDateTime=value;
    }


    public String getTotalEstimationTime()
    {
        return TotalEstimationTime;
    }

    public void setTotalEstimationTime(String value)
    {
        this.TotalEstimationTime=value;
    }


    public String getServiceInstruction()
    {
        return ServiceInstruction;
    }

    public void setServiceInstruction(String value)
    {
        this.ServiceInstruction=value;
    }


    public String getTimeIn()
    {
        return TimeIn;
    }

    public void setTimeIn(String value)
    {
        this.TimeIn=value;
    }


    public String getTimeOut()
    {
        return TimeOut;
    }

    public void setTimeOut(String value)
    {
        this.TimeOut=value;
    }


    public String getWorkorderStatus()
    {
        return WorkorderStatus;
    }

    public void setWorkorderStatus(String value)
    {
        this.WorkorderStatus=value;
    }


    public String getServiceAddressLine1()
    {
        return ServiceAddressLine1;
    }

    public void setServiceAddressLine1(String value)
    {
        this.ServiceAddressLine1=value;
    }


    public String getServiceAddressLine2()
    {
        return ServiceAddressLine2;
    }

    public void setServiceAddressLine2(String value)
    {
        this.ServiceAddressLine2=value;
    }


    public String getServiceState()
    {
        return ServiceState;
    }

    public void setServiceState(String value)
    {
        this.ServiceState=value;
    }


    public String getServiceCity()
    {
        return ServiceCity;
    }

    public void setServiceCity(String value)
    {
        this.ServiceCity=value;
    }


    public String getServiceZipCode()
    {
        return ServiceZipCode;
    }

    public void setServiceZipCode(String value)
    {
        this.ServiceZipCode=value;
    }


    public String getServiceGateCode()
    {
        return ServiceGateCode;
    }

    public void setServiceGateCode(String value)
    {
        this.ServiceGateCode=value;
    }


    public String getBillingAddressLine1()
    {
        return BillingAddressLine1;
    }

    public void setBillingAddressLine1(String value)
    {
        this.BillingAddressLine1=value;
    }


    public String getBillingAddressLine2()
    {
        return BillingAddressLine2;
    }

    public void setBillingAddressLine2(String value)
    {
        this.BillingAddressLine2=value;
    }


    public String getBillingState()
    {
        return BillingState;
    }

    public void setBillingState(String value)
    {
        this.BillingState=value;
    }


    public String getBillingCity()
    {
        return BillingCity;
    }

    public void setBillingCity(String value)
    {
        this.BillingCity=value;
    }


    public String getBillingZipCode()
    {
        return BillingZipCode;
    }

    public void setBillingZipCode(String value)
    {
        this.BillingZipCode=value;
    }


    public String getBillingGateCode()
    {
        return BillingGateCode;
    }

    public void setBillingGateCode(String value)
    {
        this.BillingGateCode=value;
    }


    public String getTechnicianName()
    {
        return TechnicianName;
    }

    public void setTechnicianName(String value)
    {
        this.TechnicianName=value;
    }


    public String getEmployeePhoto()
    {
        return EmployeePhoto;
    }

    public void setEmployeePhoto(String value)
    {
        this.EmployeePhoto=value;
    }


    public String getInvoiceAmount()
    {
        return InvoiceAmount;
    }

    public void setInvoiceAmount(String value)
    {
        this.InvoiceAmount=value;
    }


    public String getServicesTarget()
    {
        return ServicesTarget;
    }

    public void setServicesTarget(String value)
    {
        this.ServicesTarget=value;
    }


    public String getServicesAttribute()
    {
        return ServicesAttribute;
    }

    public void setServicesAttribute(String value)
    {
        this.ServicesAttribute=value;
    }


    public String getSurveyId()
    {
        return SurveyId;
    }

    public void setSurveyId(String value)
    {
        this.SurveyId=value;
    }


    /**
     * The bean property name here is surveyURL, since only the first letter is lowered.
     */
    public String getSurveyURL()
    {
        return SurveyURL;
    }

    public void setSurveyURL(String value)
    {
        this.SurveyURL=value;
    }


    public String getSurveyStatus()
    {
        return SurveyStatus;
    }

    public void setSurveyStatus(String value)
    {
        this.SurveyStatus=value;
    }


    public String getTaxPercent()
    {
        return TaxPercent;
    }

    public void setTaxPercent(String value)
    {
        this.TaxPercent=value;
    }


    public String getTaxAmount()
    {
        return TaxAmount;
    }

    public void setTaxAmount(String value)
    {
        this.TaxAmount=value;
    }


    public String getCompanyKey()
    {
        return CompanyKey;
    }

    public void setCompanyKey(String value)
    {
        this.CompanyKey=value;
    }


    public String getInvoiceNo()
    {
        return InvoiceNo;
    }

    public void setInvoiceNo(String value)
    {
        this.InvoiceNo=value;
    }


    public String getKeyMap()
    {
        return KeyMap;
    }

    public void setKeyMap(String value)
    {
        this.KeyMap=value;
    }


    public String getServiceName()
    {
        return ServiceName;
    }

    public void setServiceName(String value)
    {
        this.ServiceName=value;
    }


    public String getServiceDescription()
    {
        return ServiceDescription;
    }

    public void setServiceDescription(String value)
    {
        this.ServiceDescription=value;
    }


    public String getCancelReason()
    {
        return CancelReason;
    }

    public void setCancelReason(String value)
    {
        this.CancelReason=value;
    }


    public String getProviderCompanyName()
    {
        return ProviderCompanyName;
    }

    public void setProviderCompanyName(String value)
    {
        this.ProviderCompanyName=value;
    }


    public String getAppKey()
    {
        return AppKey;
    }

    public void setAppKey(String value)
    {
        this.AppKey=value;
    }


    public String getInvoiceStatus()
    {
        return InvoiceStatus;
    }

    public void setInvoiceStatus(String value)
    {
        this.InvoiceStatus=value;
    }


    public String getTransactionAmount()
    {
        return TransactionAmount;
    }

    public void setTransactionAmount(String value)
    {
        this.TransactionAmount=value;
    }


    /**
     * Returns the path exactly as set, or null if it was never set; no existence check is made.
     */
    public String getLogoImagePath()
    {
        return LogoImagePath;
    }

    public void setLogoImagePath(String value)
    {
        this.LogoImagePath=value;
    }




}
