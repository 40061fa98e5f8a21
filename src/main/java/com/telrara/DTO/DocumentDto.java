/*
 * Holds the same five document strings as DocumentCompleteDTO plus CompanyLogoPath, each with a
 * plain getter and setter. The two classes are unrelated types, so values must be copied field by
 * field between them.
 */
package com.telrara.DTO;

public class DocumentDto{
    String AccountNo;
    String Title;
    String Path;
    String ProviderCompanyName;
    String CreatedDate;
    /**
     * Its accessors come first in the class, but member order has no effect; the field stays null
     * unless setCompanyLogoPath is called.
     */
    String CompanyLogoPath;

    public String getCompanyLogoPath() {
        return CompanyLogoPath;
    }

    public void setCompanyLogoPath(String companyLogoPath) {
        CompanyLogoPath = companyLogoPath;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getProviderCompanyName() {
        return ProviderCompanyName;
    }

    public void setProviderCompanyName(String providerCompanyName) {
        ProviderCompanyName = providerCompanyName;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }
}
