/*
 * Holds three strings as a mutable bean with a plain getter and setter for each. It is not
 * Serializable, and every value is null until set.
 */
package com.telrara.DTO;

public class Accounts {
String AccountNo;
String CompanyKey;
String AppKey;

public String getAccountNo() {
    return AccountNo;
}

public void setAccountNo(String accountNo) {
    AccountNo = accountNo;
}

public String getCompanyKey() {
    return CompanyKey;
}

public void setCompanyKey(String companyKey) {
    CompanyKey = companyKey;
}

public String getAppKey() {
    return AppKey;
}

public void setAppKey(String appKey) {
    AppKey = appKey;
}
}
