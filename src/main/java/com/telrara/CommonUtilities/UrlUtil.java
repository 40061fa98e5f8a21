/*
 * Holds the web addresses the app calls: a portal base, endpoints built by appending API paths to
 * it, and a separate payment page address.
 */
package com.telrara.CommonUtilities;

public class UrlUtil {
    /**
     * The portal's address is a setting: the system property portal.url, this value by default.
     */
    public static final String URL=System.getProperty("portal.url", "https://api.customer-portal.example/");

    /**
     * A fixed sandbox address; unlike the other addresses, it ignores the portal.url property.
     */
    public static final String URL_lifestyle="https://sandboxapi.customer-portal.example/";
    /**
     * Each endpoint is fixed when the class loads, so portal.url must be set before UrlUtil is
     * first used; setting it later changes nothing.
     */
    public static final String URL_DASHBOARD=URL+"/api/Customer/GetDashboradDetailsList";

    public static final String URL_GetWorkorderDetailForAllCompany= URL+"/api/Customer/GetWorkorderDetailForAllCompany";

    public static final String URL_GeneratePaymentToken= URL+"/api/Customer/GeneratePaymentTokenForMobileService";

    /**
     * Addresses ending in ? expect the caller to append the query string.
     */
    public static final String URL_SendLifeStyleRescheduleEmailForUpComingServicesAsync
            =URL+"/api/Customer/SendLifeStyleRescheduleEmailForUpComingServicesAsync?";

    public static final String URL_GetPendingAgreements= URL+"/api/Customer/GetPendingAgreements";

    public static final String URL_GetAccountDocuments= URL+"/api/Customer/GetAccountDocuments";

    public static final String URL_GetWorkOrderDocuments= URL+"/api/Customer/GetWorkOrderDocuments";

    public static final String URL_GetTransactions= URL+"/api/Customer/GetTransactions";

    public static final String URL_GetEmployeeOnTheWayLocation=
            URL+"/api/Customer/GetEmployeeOnTheWayLocation?";

    /**
     * Read from payment.url, or the default, once at class load; the caller appends the token
     * after tokenString=.
     */
    public static final String URL_GeneralPayment= System.getProperty("payment.url", "https://payments.billing-portal.example/")
            + "payment/GeneralPayment/Index?tokenString=";

    public static final String URL_GetEmployeeDetail=
            URL+"/api/Customer/GetEmployeeDetail?";

    public static final String URL_ServiceRequest=
            URL+"/api/Customer/ServiceRequestForMobile";

    public static final String URL_ServiceComplaint=
            URL+"/api/Customer/ServiceComplaintForMobile";

    public static final String URL_UpdateWorkOrderFlagToConfirmed=
            URL+"/api/Customer/UpdateWorkOrderFlagToConfirmed?";
}
