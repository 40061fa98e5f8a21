/*
 * Bundles one pending item's title, agreement state, signature link, lead and provider details,
 * schedule date, document type, account and company key into a serializable bean. The fields are
 * private, so the accessors are the only way in or out, and each getter and setter pair touches
 * just its own field.
 */
package com.telrara.DTO;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and copies serialized before the change then
 * fail to load.
 */
public class PendingDTO implements Serializable {

    private String Title;
    /**
     * The signed flag is a String, not a boolean, so any text, empty included, is kept as set.
     */
    private String IsAgreementSigned;
    private String SignatureLinkforAgree;
    private String LeadNumber;
    private String ProviderCompanyName;
    private String ScheduleStartDate;
    private String DocType;
    private String AccountNo;
    private String CompanyKey;

    public String getCompanyKey()
    {
        return CompanyKey;
    }

    public void setCompanyKey(String value)
    {
        this.CompanyKey=value;
    }


    public String getAccountNo()
    {
        return AccountNo;
    }

    public void setAccountNo(String value)
    {
        this.AccountNo=value;
    }


    public String getScheduleStartDate()
    {
        return ScheduleStartDate;
    }

    public void setScheduleStartDate(String value)
    {
        this.ScheduleStartDate=value;
    }


    public String getDocType()
    {
        return DocType;
    }

    public void setDocType(String value)
    {
        this.DocType=value;
    }


    public String getTitle()
    {
        return Title;
    }

    public void setTitle(String value)
    {
        this.Title=value;
    }


    public String getIsAgreementSigned()
    {
        return IsAgreementSigned;
    }

    public void setIsAgreementSigned(String value)
    {
        this.IsAgreementSigned=value;
    }


    public String getSignatureLinkforAgree()
    {
        return SignatureLinkforAgree;
    }

    public void setSignatureLinkforAgree(String value)
    {
        this.SignatureLinkforAgree=value;
    }


    public String getLeadNumber()
    {
        return LeadNumber;
    }

    public void setLeadNumber(String value)
    {
        this.LeadNumber=value;
    }


    public String getProviderCompanyName()
    {
        return ProviderCompanyName;
    }

    public void setProviderCompanyName(String value)
    {
        this.ProviderCompanyName=value;
    }
}
