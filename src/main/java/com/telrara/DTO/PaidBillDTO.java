/*
 * Gathers the keys, account, entity and amount values for a paid bill into one mutable bean. Each
 * field is set and read on its own through its matching accessors.
 */
package com.telrara.DTO;

public class PaidBillDTO {

    String AppKey;

    String CompanyKey;

    String AccountNo;

    String EntityType;

    String EntityNumber;

    /**
     * The amount is text, so a value such as 12.5 or 12.50 is stored exactly as written and is
     * never parsed, rounded or checked here.
     */
    String TransactionAmount;

    /**
     * ReturnURL is stored as given, with no format check.
     */
    String ReturnURL;

    public String getAppKey()
    {
        return AppKey;
    }

    public void setAppKey(String value)
    {
        this.AppKey=value;
    }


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


    public String getEntityType()
    {
        return EntityType;
    }

    public void setEntityType(String value)
    {
        this.EntityType=value;
    }


    public String getEntityNumber()
    {
        return EntityNumber;
    }

    public void setEntityNumber(String value)
    {
        this.EntityNumber=value;
    }


    public String getTransactionAmount()
    {
        return TransactionAmount;
    }

    public void setTransactionAmount(String value)
    {
        this.TransactionAmount=value;
    }


    public String getReturnURL()
    {
        return ReturnURL;
    }

    public void setReturnURL(String value)
    {
        this.ReturnURL=value;
    }
}
