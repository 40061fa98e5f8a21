/*
 * Holds a document's account number, title, path, provider company name and creation date as
 * mutable strings with plain accessors. It is not Serializable.
 */
package com.telrara.DTO;

public class DocumentCompleteDTO {
    String AccountNo;
    String Title;
    String Path;
    String ProviderCompanyName;
    /**
     * CreatedDate is never parsed, so no date format is enforced and an unset value reads as null.
     */
    String CreatedDate;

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
