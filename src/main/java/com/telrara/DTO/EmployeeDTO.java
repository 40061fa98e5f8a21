/*
 * Carries one employee's names, contact channels, address, identifiers and profile text as a plain
 * mutable bean. Values move only through direct field access or the paired get/set methods, and
 * each pair reads and writes just its own field, so a value read back is exactly the reference
 * last stored. No method depends on another being called first, and no field is derived from
 * another.
 */
package com.telrara.DTO;

/**
 * Plain holder of employee profile text. Every field is a String with package access, so other
 * classes in com.telrara.DTO can read or write them directly without the accessors. Unset
 * fields stay null. Setters keep whatever they are given, including null or empty text, with no
 * trimming or checks.
 */
public class EmployeeDTO {

    /**
     * Field names start with a capital, but bean tools that go through the accessors lower the
     * first letter. For example, getFirstName gives firstName and getCellPhone1 gives cellPhone1,
     * while code or serializers that read fields directly see FirstName. Renaming either side
     * changes the name those tools use.
     */
    String FirstName;
    String MiddleName;
    String LastName;
    String PrimaryEmail;
    String SecondaryEmail;
    String PrimaryPhone;
    String SecondaryPhone;
    /**
     * The two cell numbers and the primary and secondary phone and email pairs are independent
     * slots. Nothing fills the second from the first, and nothing orders them.
     */
    String CellPhone1;
    String CellPhone2;
    /**
     * The link fields are free text, and nothing here checks that they look like URLs.
     */
    String LinkedInLink;
    String FacebookLink;
    String TwitterLink;
    String GoogleLink;
    /**
     * EmployeeNo and LicenceNo are strings, so a value such as 00042 keeps its leading zeros
     * exactly and is never treated as a number.
     */
    String LicenceNo;
    String EmployeeNo;
    String AddressLine1;
    String AddressLine2;
    String StateName;
    String EmployeeStatus;
    String City;
    String ZipCode;
    /**
     * EmployeePhoto, EmployeeRating and EmployeeEprofile are held as text like every other field.
     * A rating is never parsed or range-checked here, and turning it into a number is left to the
     * caller.
     */
    String EmployeePhoto;
    String EmployeeRating;
    String EmployeeEprofile;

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


    public String getCellPhone1()
    {
        return CellPhone1;
    }

    public void setCellPhone1(String value)
    {
        this.CellPhone1=value;
    }


    public String getCellPhone2()
    {
        return CellPhone2;
    }

    public void setCellPhone2(String value)
    {
        this.CellPhone2=value;
    }


    public String getLinkedInLink()
    {
        return LinkedInLink;
    }

    public void setLinkedInLink(String value)
    {
        this.LinkedInLink=value;
    }


    public String getFacebookLink()
    {
        return FacebookLink;
    }

    public void setFacebookLink(String value)
    {
        this.FacebookLink=value;
    }


    public String getTwitterLink()
    {
        return TwitterLink;
    }

    public void setTwitterLink(String value)
    {
        this.TwitterLink=value;
    }


    public String getGoogleLink()
    {
        return GoogleLink;
    }

    public void setGoogleLink(String value)
    {
        this.GoogleLink=value;
    }


    public String getLicenceNo()
    {
        return LicenceNo;
    }

    public void setLicenceNo(String value)
    {
        this.LicenceNo=value;
    }


    public String getEmployeeNo()
    {
        return EmployeeNo;
    }

    public void setEmployeeNo(String value)
    {
        this.EmployeeNo=value;
    }


    public String getAddressLine1()
    {
        return AddressLine1;
    }

    public void setAddressLine1(String value)
    {
        this.AddressLine1=value;
    }


    public String getAddressLine2()
    {
        return AddressLine2;
    }

    public void setAddressLine2(String value)
    {
        this.AddressLine2=value;
    }


    public String getStateName()
    {
        return StateName;
    }

    public void setStateName(String value)
    {
        this.StateName=value;
    }


    public String getEmployeeStatus()
    {
        return EmployeeStatus;
    }

    public void setEmployeeStatus(String value)
    {
        this.EmployeeStatus=value;
    }


    public String getCity()
    {
        return City;
    }

    public void setCity(String value)
    {
        this.City=value;
    }


    public String getZipCode()
    {
        return ZipCode;
    }

    public void setZipCode(String value)
    {
        this.ZipCode=value;
    }


    public String getEmployeePhoto()
    {
        return EmployeePhoto;
    }

    public void setEmployeePhoto(String value)
    {
        this.EmployeePhoto=value;
    }


    public String getEmployeeRating()
    {
        return EmployeeRating;
    }

    public void setEmployeeRating(String value)
    {
        this.EmployeeRating=value;
    }


    public String getEmployeeEprofile()
    {
        return EmployeeEprofile;
    }

    public void setEmployeeEprofile(String value)
    {
        this.EmployeeEprofile=value;
    }


}
