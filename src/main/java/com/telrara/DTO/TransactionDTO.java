/*
 * Holds one transaction's account, numbers, dates, type, assignee, amount and status as a mutable
 * bean. Each field is read or written on its own through its accessor pair.
 */
package com.telrara.DTO;

public class TransactionDTO {

    /**
     * The fields have package access, so other classes in com.telrara.DTO can read or change them
     * without going through the accessors.
     */
    String CompanyKey;

    String AccountNo ;

    String AccountName;

    String TransactionNo;

    String WorkOrderNo;

    /**
     * Dates are kept as strings, so sorting them compares characters, not time. That matches date
     * order only when every value shares a fixed-width layout with the year first.
     */
    String TransactionDate;

    String TransactionType;

    String AssignedTo;

    String DueDate;

    /**
     * Amount is text too. When ordered as strings, 9.50 comes after 10.00 because the character 9
     * is greater than 1.
     */
    String Amount;

    String Status;

    public String getAccountNo()
    {
        return AccountNo;
    }

    public void setAccountNo(String value)
    {
        this.AccountNo=value;
    }

    public String getCompanyKey()
    {
        return CompanyKey;
    }

    public void setCompanyKey(String value)
    {
        this.CompanyKey=value;
    }

    public String getAccountName()
    {
        return AccountName;
    }

    public void setAccountName(String value)
    {
        this.AccountName=value;
    }

    public String getTransactionDate()
    {
        return TransactionDate;
    }

    public void setTransactionDate(String value)
    {
        this.TransactionDate=value;
    }

    public String getTransactionType()
    {
        return TransactionType;
    }

    public void setTransactionType(String value)
    {
        this.TransactionType=value;
    }


    public String getTransactionNo()
    {
        return TransactionNo;
    }

    public void setTransactionNo(String value)
    {
        this.TransactionNo=value;
    }


    public String getWorkOrderNo()
    {
        return WorkOrderNo;
    }

    public void setWorkOrderNo(String value)
    {
        this.WorkOrderNo=value;
    }

    public String getAssignedTo()
    {
        return AssignedTo;
    }

    public void setAssignedTo(String value)
    {
        this.AssignedTo=value;
    }

    public String getDueDate()
    {
        return DueDate;
    }

    public void setDueDate(String value)
    {
        this.DueDate=value;
    }

    public String getAmount()
    {
        return Amount;
    }

    public void setAmount(String value)
    {
        this.Amount=value;
    }

    public String getStatus()
    {
        return Status;
    }

    public void setStatus(String value)
    {
        this.Status=value;
    }
}
