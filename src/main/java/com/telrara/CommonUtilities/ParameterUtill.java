/*
 * Gathers the program's shared constants into one class with no methods and no instance state;
 * callers read the fields directly through the class name. Most members are String fields whose
 * value spells the field's own name, so the text matched at run time is exactly what the
 * identifier shows. A smaller group holds dotted action-style strings. Another group holds 28
 * final int codes in the 104–108, 201–211, 301–310 and 401–402 bands, and no two of those codes
 * share a value. Final fields with literal initializers are compile-time constants copied into
 * each class that reads them, while the non-final fields are ordinary static variables read at run
 * time.
 */
package com.telrara.CommonUtilities;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance carries
 * nothing, because every member is static and exists once per loaded class. The class is not
 * final, so a subclass could be declared, but it would share these same static fields rather than
 * get its own copies.
 */
public class ParameterUtill {
    /**
     * The value repeats the field name with the same case. Java string equality and hash lookups
     * are case-sensitive, so "DashboardResponse" and a spelling such as "dashboardResponse" are
     * different texts. The field is not final, so readers get its current value at run time, and
     * an assignment from any code is seen by every later reader.
     */
    public static String DashboardResponse="DashboardResponse";
    public static String handler="handler";
    /**
     * Three different strings share this root in the class: "leadId" here, "LeadId" further down
     * and "lead_id" in the lower-case group. They never compare equal, so a value written under
     * one is not found when read under another.
     */
    public static String leadId="leadId";
    /**
     * Service_JsonResponse, Sales_JsonResponse and Mechanical_Inspection_JsonResponse are separate
     * strings. A value stored under one of them cannot be read back through the other two.
     */
    public static String Service_JsonResponse="Service_JsonResponse";
    public static String TaskResponse="TaskResponse";
    public static String ActivityResponse="ActivityResponse";
    public static String User_Info_Id="User_Info_Id";
    public static String audioUploader="audioUploader";
    public static String imageUploader="imageUploader";
    public static String AgreementChecklistId="AgreementChecklistId";
    public static String IsMailSent="IsMailSent";
    /**
     * This is the first final String in the class. Because it is static, final and initialized
     * with a literal, the compiler copies "TripChargesQty" into every class that reads it. Editing
     * the literal here changes only classes compiled afterwards, and a class built earlier keeps
     * the old text. The non-final neighbours are read from this class each time instead.
     */
    public static final String TripChargesQty="TripChargesQty";
    public static final String IsInvoiceMailSent="IsInvoiceMailSent";
    /**
     * "WorkorderId" has a lower-case o, and "WorkOrderId", declared later, has an upper-case one.
     * The two hold distinct texts and are not interchangeable even though they read alike.
     */
    public static String WorkorderId="WorkorderId";
    public static String SubWorkOrderId="SubWorkOrderId";
    public static String LeadMailId="LeadMailId";
    /**
     * FRONT_IMAGE (107) and BACK_IMAGE (108) join BEFORE_IMAGE (104), AFTER_IMAGE (105) and
     * REQUEST_AUDIO_RECORD (106) to fill 104 through 108 once each. Across all 28 final int codes
     * in the class no value repeats, so a switch over them has no duplicate case labels. A new
     * code must avoid every value already taken.
     */
    public static final int FRONT_IMAGE = 107;
    public static final int BACK_IMAGE = 108;


    public static String SubWorkOrderNo="SubWorkOrderNo";
    public static String WorkorderStatus="WorkorderStatus";
    /**
     * The CompleteSWO_ prefix stays in the value. So "CompleteSWO_IsCustomerNotPresent" and the
     * plain "IsCustomerNotPresent" a few fields below are two separate strings, and reading one
     * does not see what was written under the other.
     */
    public static String CompleteSWO_IsCustomerNotPresent="CompleteSWO_IsCustomerNotPresent";
    public static String CompleteSWO_TechSignPath="CompleteSWO_TechSignPath";
    public static String CompleteSWO_CustSignPath="CompleteSWO_CustSignPath";
    public static String IsCustomerNotPresent="IsCustomerNotPresent";
    public static String accountDiscountSetupDcs="accountDiscountSetupDcs";
    public static String RefId="RefId";
    public static String WorkingType="WorkingType";
    public static String PropertyType="PropertyType";
    public static String WarrantyExpireDate="WarrantyExpireDate";
    public static final String TaskTemplateId="TaskTemplateId";
    public static String SizeId="SizeId";
    public static String UnitId="UnitId";
    public static String UnitName="UnitName";
    public static String SequenceNo="SequenceNo";
    public static String ActivityLogTypeMasterExtDc="ActivityLogTypeMasterExtDc";
    public static String ParentTaskId="ParentTaskId";
    public static String IsVendorPayTax="IsVendorPayTax";
    public static String VendorPayTax="VendorPayTax";
    public static String IsProposalFollowUp="IsProposalFollowUp";
    public static String POCFirstName="POCFirstName";
    public static String POCMiddleName="POCMiddleName";
    public static String POCLastName="POCLastName";
    /**
     * The str prefix is part of the value. "strWarrantyDate", "strInstalledOn" and
     * "strAssociatedWith" do not equal WarrantyDate, InstalledOn or AssociatedWith declared
     * elsewhere, so each pair stores and reads separately.
     */
    public static String strWarrantyDate="strWarrantyDate";
    public static String strInstalledOn="strInstalledOn";
    public static String strAssociatedWith="strAssociatedWith";

    public static String TaxAmt="TaxAmt";
    public static String TaskName="TaskName";
    public static String RepairNo="RepairNo";
    public static String PSPTitle="PSPTitle";

    public static String CustomerImage="CustomerImage";
    public static String CreatedBy="CreatedBy";
    public static String CreatedDate="CreatedDate";
    public static String CustomerName="CustomerName";
    public static String CustomerId="CustomerId";
    /**
     * The value is "PrimayPhone", spelled exactly as the field, and it is a different string from
     * "PrimaryPhone" declared later. A read using one never finds data stored under the other.
     */
    public static String PrimayPhone="PrimayPhone";
    public static String SecondaryPhone="SecondaryPhone";
    public static String SecondaryEmail="SecondaryEmail";
    public static String PrimaryEmail="PrimaryEmail";
    public static String BillingAddress1="BillingAddress1";
    public static String BillingAddress2="BillingAddress2";
    public static String BillingCity="BillingCity";
    public static String BillingState="BillingState";
    public static String BillingZipcode="BillingZipcode";
    public static String ServiceName="ServiceName";
    /**
     * "ServicesAddress1" has an s after Service, so it is not equal to ServiceAddress1 declared
     * later. The two differ by that one character.
     */
    public static String ServicesAddress1="ServicesAddress1";
    public static String VisibilityId="VisibilityId";
    public static String FrequencyName="FrequencyName";
    public static String ScheduleStartDate="ScheduleStartDate";
    public static String PriorityStr="PriorityStr";
    public static String StepOrder="StepOrder";
    /**
     * Status, status, StatusName, StatusId and StatusSysName are five distinct strings. The first
     * two differ only in the case of the first letter, which Java string comparison does not
     * ignore.
     */
    public static String Status="Status";
    public static String StatusSysName="StatusSysName";
    public static String CategoryName="CategoryName";

    public static String SubWOStatus="SubWOStatus";
    public static String ServiceSysName="ServiceSysName";
    public static String ClockStatus="ClockStatus";
    public static String Tab_WebLeadListStatusFragment="Tab_WebLeadListStatusFragment";
    public static String SelectedTabStatus="SelectedTabStatus";
    /**
     * Unlike its neighbours, this value is a dotted package-style string rather than a copy of the
     * field name. Code that matches it must use this field or the same full text; writing out the
     * field name as a literal will not match.
     */
    public static String Selected_Service_Refresh_Activity="com.info.dreampestservices.leadNow.Activity";

    /**
     * Latitude and Longitude here are the bare words. TimeInLatitude, TimeOutLatitude,
     * ServiceAddressLatitude and OnMyWaySentSMSTimeLatitude, with their Longitude partners
     * declared later, are separate strings that keep their prefixes.
     */
    public static String SubWOEmployeeWorkingTimeId = "SubWOEmployeeWorkingTimeId";
    public static String TimeOut = "TimeOut";
    public static String Latitude = "Latitude";
    public static String Longitude = "Longitude";

    public static String AudioFilePath = "AudioFilePath";
    public static String SubWOType = "SubWOType";
    public static String BillingPrimaryPhone = "BillingPrimaryPhone";

    public static String AppliedMaintDiscount = "AppliedMaintDiscount";
    public static String IssueRepairId = "IssueRepairId";
    public static String IssueRepairPartId = "IssueRepairPartId";
    public static String IssueRepairLaborId = "IssueRepairLaborId";

    public static String WorkOrderDc = "WorkOrderDc";
    public static String ServiceMasterDc = "ServiceMasterDc";
    public static String TemplateFooter = "TemplateFooter";
    public static String IsClientApproved = "IsClientApproved";
    public static String SubWOActualHourNo = "SubWOActualHourNo";
    public static String BillingStageMasterDcs = "BillingStageMasterDcs";
    public static String AgreementChecklistSysName = "AgreementChecklistSysName";

    public static String AccountPSPId = "AccountPSPId";
    public static String PSPDiscount = "PSPDiscount";
    public static String PSPCharges = "PSPCharges";
    public static String ApplicableForMaintenance = "ApplicableForMaintenance";
    /**
     * Short generic values such as "Value", "Name", "Type" and "Id" are equal to any identical
     * text from anywhere in the program. The field adds no prefix or namespace of its own.
     */
    public static String Value="Value";
    public static String FieldSalesPerson="FieldSalesPerson";
    public static String InsideSalesPerson="InsideSalesPerson";
    public static String Zipcode="Zipcode";
    /**
     * "SourceCatagory" keeps that spelling in its value. LeadSourceCatagoryId and
     * LeadSourceCatagoryName use the same spelling, while SourceCategoryId, SourceSubCategoryId
     * and LeadSourceSubCategoryId use "Category". Each of these is a distinct string.
     */
    public static String SourceCatagory="SourceCatagory";
    public static String LeadCommercialScopeId="LeadCommercialScopeId";
    public static String LeadDocumentId="LeadDocumentId";
    public static String CustomerExtDc="CustomerExtDc";
    public static String SubWOCompleteTimeId="SubWOCompleteTimeId";
    public static String TermsConditions="TermsConditions";
    public static String ServiceIssue="ServiceIssue";
    public static String Qty="Qty";
    public static String TemplateHeader="TemplateHeader";
    /**
     * "Complete" here is the same text as the final Sales_Complete. equals() returns true between
     * them, so code cannot tell which field a value came from. "Completed" and "CompletePending",
     * declared elsewhere, are different strings.
     */
    public static String Complete="Complete";

    public static String PaidAmount="PaidAmount";
    public static String Frequency="Frequency";
    /**
     * REQUEST_AUDIO_RECORD (106) sits in the 104–108 band with the image codes. Because it is a
     * final int with a literal initializer, it can serve as a case label in a switch statement,
     * which a non-final field cannot.
     */
    public static final int REQUEST_AUDIO_RECORD = 106;
    public static final int AFTER_IMAGE = 105;
    public static final int BEFORE_IMAGE = 104;
    /**
     * This final field holds a bare folder name with no path separator. Joining it to a parent
     * path needs a separator, which the File(parent, child) constructor adds but plain string
     * concatenation does not.
     */
    public static final String AUDIO_RECORDER_FOLDER = "GoGetQuality";
    public static String SalesType="SalesType";

    public static String ElectronicAuthForm = "ElectronicAuthForm";
    public static String AccountNumber = "AccountNumber";
    public static String AccountElectronicAuthorizationFormSigned = "AccountElectronicAuthorizationFormSigned";
    public static String BillingCountry = "BillingCountry";
    /**
     * BillingCounty and BillingCountry differ by one letter in both name and value. The texts are
     * distinct, so a mistyped reference addresses the other slot rather than failing.
     */
    public static String BillingCounty= "BillingCounty";
    public static String BillingMapcode= "BillingMapcode";
    public static String CheckNo= "CheckNo";
    public static String CheckBackImagePath="CheckBackImagePath";
    public static String CheckFrontImagePath="CheckFrontImagePath";
    public static String ActualDurationInMin="ActualDurationInMin";
    public static String Manufacturer="Manufacturer";

    public static String BillingCellNo="BillingCellNo";
    public static String BillingFirstName ="BillingFirstName";
    public static String BillingLastName ="BillingLastName";
    public static String SchoolDistrict ="SchoolDistrict";
    public static String SpecialInstruction ="SpecialInstruction";
    public static String StartLocation ="StartLocation";

    public static String ServiceFirstName ="ServiceFirstName";
    public static String ServiceDirection ="ServiceDirection";

    public static String IsRemoved="IsRemoved";
    public static String IsStdPrice="IsStdPrice";
    public static String IsWarranty="IsWarranty";
    public static String IsInitialTaxApplicable = "IsInitialTaxApplicable";
    public static String IsMaintTaxApplicable = "IsMaintTaxApplicable";
    public static String IsChecked = "IsChecked";
    public static String IsApplied = "IsApplied";
    public static String ApplicableForInitial = "ApplicableForInitial";
    public static String CurrentOutstanding = "CurrentOutstanding";
    public static String PreviousBalance = "PreviousBalance";
    public static String AccountNo = "AccountNo";
    public static String InvoiceAmt="InvoiceAmt";
    public static String InvoicePayType="InvoicePayType";
    public static String ServiceGroupSysName="ServiceGroupSysName";
    public static String EmployeeNo_Mobile="EmployeeNo_Mobile";

    public static String HolidayQBPayrollItemName="HolidayQBPayrollItemName";

    /**
     * The value keeps its underscores and mixed case exactly. The field holds only this text; any
     * true or false state saved under it lives wherever the caller stores it.
     */
    public static String Keep_Me_Logged_In="Keep_Me_Logged_In";
    public static String SalesAppDate="SalesAppDate";
    public static String BranchSysName="BranchSysName";


    public static String ChargeName="ChargeName";
    public static String DiscountName="DiscountName";
    public static String TaxId="TaxId";

    /**
     * GRAPH_IMAGE is 303 in the 300 band. GRAPH_IMAGE_TYPE ("Graph") and TERMITE_GRAPH_IMAGE_TYPE
     * are separate string constants, and nothing in this class ties the int code to either of
     * them.
     */
    public static final int GRAPH_IMAGE = 303;
    /**
     * These status fields are declared in lower case but hold capitalised values: "Lost", "Won",
     * "Open" and "Proposed". A comparison of one of these values against "lost" with equals()
     * fails; only equalsIgnoreCase accepts both forms.
     */
    public static String lost = "Lost";
    public static String won = "Won";
    public static String open = "Open";
    /**
     * CompletePending (final) and pending (not final) hold the same text, "CompletePending". Only
     * the final one is inlined at compile time, and only the other can be reassigned at run time,
     * after which the two would no longer agree.
     */
    public static final String CompletePending="CompletePending";
    public static String pending = "CompletePending";
    public static String proposed = "Proposed";
    public static String strWOEquipmentHistoryId="strWOEquipmentHistoryId";
    public static String strLastServiceDate="strLastServiceDate";
    public static String strNextServiceDate="strNextServiceDate";
    public static String strPreferredMonth="strPreferredMonth";
    public static String strServiceDate="strServiceDate";
    public static String strServiceStatus="strServiceStatus";

    public static String FilePath="FilePath";
    public static String FileName="FileName";
    public static String IsAddedAfterApproval="IsAddedAfterApproval";

    /**
     * EDIT_PART (306) and EDIT_LABOR (309) share the 300 band with SALES_DOCUMENT (301),
     * NO_DOCUMENT (302) and GRAPH_IMAGE (303). Later fields in the same band take 304, 305, 307,
     * 308 and 310, so 301 through 310 each appear exactly once.
     */
    public static final int EDIT_PART = 306;
    public static final int EDIT_LABOR = 309;
    public static final int SALES_DOCUMENT = 301;
    public static final int NO_DOCUMENT = 302;
    /**
     * NO_IMAGE_TERMITE (401) and IMAGE_TERMITE (402) are the only codes in the 400 band.
     */
    public static final int NO_IMAGE_TERMITE = 401;
    public static final int IMAGE_TERMITE = 402;
    public static String WoOtherProductId="WoOtherProductId";

    public static String ProductId="ProductId";
    public static String ProductName="ProductName";
    public static String PartDesc="PartDesc";
    public static String ProductionAmount="ProductionAmount";
    /**
     * DriveTime, LatestStartTime and EarliestStartTime are final String constants, so they are
     * valid case labels in a switch on a String. Non-final fields such as TimeIn cannot appear
     * there.
     */
    public static final String DriveTime="DriveTime";
    /**
     * The BlockTime_ values keep the prefix, so "BlockTime_IsActive" is distinct from the plain
     * "IsActive" declared later. The group continues further down, for eleven BlockTime_ fields in
     * all.
     */
    public static String BlockTime_IsActive="BlockTime_IsActive";
    public static String BlockTime_EmployeeName="BlockTime_EmployeeName";
    public static String BlockTime_fromDate="BlockTime_fromDate";
    public static String BlockTime_toDate="BlockTime_toDate";
    public static final String LatestStartTime="LatestStartTime";
    public static final String EarliestStartTime="EarliestStartTime";
    public static String TechnicianComment = "TechnicianComment";

    public static String Sales_JsonResponse="Sales_JsonResponse";

    /**
     * The ACTION fields hold dotted strings that do not echo their names.
     * "com.refresh.sales.activity" is a prefix of WO_LEAD_REFRESH_STEP_FIVE's
     * "com.refresh.sales.activity_stepfive", so a startsWith test would match both, while equals
     * keeps them apart. No two dotted values in the class are the same.
     */
    public static String WO_LEAD_REFRESH_ACTIVITY_ACTION = "com.refresh.sales.activity";
    public static String FINISH_PAGER_ACTIVITY_ACTION = "com.finish.pageractivity";
    public static String FRONT_BACK_IMAGE_DELETE_ACTION = "com.refresh.sales.front_back_image";
    public static String WO_LEAD_REFRESH_STEP_FIVE = "com.refresh.sales.activity_stepfive";
    /**
     * The SERVICE_ and SALES_ fields below hold upper-case values equal to their names. These can
     * never equal the dotted strings or the mixed-case strings elsewhere, because those contain
     * dots or lower-case letters. SERVICE_SUMMERY_FRAGMENT keeps that spelling in its value too.
     */
    public static String SERVICE_SUMMERY_FRAGMENT = "SERVICE_SUMMERY_FRAGMENT";
    public static String SERVICE_DETAIL_FRAGMENT = "SERVICE_DETAIL_FRAGMENT";
    public static String SERVICE_THIRD_FRAGMENT = "SERVICE_THIRD_FRAGMENT";
    public static String SERVICE_INVOICE_FRAGMENT = "SERVICE_INVOICE_FRAGMENT";
    public static String SERVICE_SIGNATURE_REQUEST = "SERVICE_SIGNATURE_REQUEST";
    public static String SERVICE_EQUIPMENT_FRAGMENT = "SERVICE_EQUIPMENT_FRAGMENT";
    public static String SERVICE_GENERAL_INFO_FRAGMENT = "SERVICE_GENERAL_INFO_FRAGMENT";
    public static String SALES_SIGNATURE_REQUEST = "SALES_SIGNATURE_REQUEST";
    public static String SALES_ONE_FRAGMENT = "SALES_ONE_FRAGMENT";
    public static String SALES_TWO_FRAGMENT = "SALES_TWO_FRAGMENT";
    public static String SALES_THREE_FRAGMENT = "SALES_THREE_FRAGMENT";
    public static String SALES_FOUR_FRAGMENT = "SALES_FOUR_FRAGMENT";
    public static String LEAD_ACTIVITY_REFRESH_ACTION = "com.refresh.lead.activity";
    public static String REQUEST_FOR_DELETE_WO = "REQUEST_FOR_DELETE_WO";
    public static String TASK_ACTIVITY_REFRESH_ACTION = "com.refresh.task.activity";
    public static String ACTION_REFRESH_UNSIGNED_DOC = "com.refresh.unsigned.document";
    public static String SELECTED_STATUS_SETTINGS = "com.status.selectsettings";
    /**
     * USING_CAMERA_OR_GALLERY, CAMERA, GALLERY and DOCUMENT hold lower-case values. Matching is
     * case-sensitive, so "Camera" or "CAMERA" would not equal CAMERA's value "camera".
     */
    public static String USING_CAMERA_OR_GALLERY = "using_camera_or_gallery";
    public static String CAMERA = "camera";
    public static String GALLERY = "gallery";
    public static String DOCUMENT = "document";
    /**
     * The 200 band is filled without a gap or a repeat. SERVICE_DATA 201, SERVICE_IMAGE 202,
     * SIGNATURE_IMAGE 203, NO_IMAGE 204, SD_CARD_IMAGE 205, NO_SIGNATURE 206, PROFILE_IMAGE 207,
     * SALES_DATA 208 and SALES_IMAGE 209 are joined further down by TERMITE_7A_IMAGE 210 and
     * TERMITE_8_IMAGE 211, so 212 is the next free value.
     */
    public static final int NO_SIGNATURE = 206;
    public static final int PROFILE_IMAGE = 207;
    public static final int NO_IMAGE = 204;
    public static final int SERVICE_DATA = 201;
    public static final int SALES_DATA = 208;
    public static final int SERVICE_IMAGE = 202;
    public static final int SIGNATURE_IMAGE = 203;
    public static final int SD_CARD_IMAGE = 205;
    public static final int SALES_IMAGE = 209;
    /**
     * GRAPH_IMAGE_TYPE holds "Graph", not its own name. TERMITE_GRAPH_IMAGE_TYPE is a separate
     * constant, and its value "TERMITE_GRAPH_IMAGE" does not echo its field name either.
     */
    public static String GRAPH_IMAGE_TYPE = "Graph";
    /**
     * TERMITE_FLORIDA_INSPECTION and FLORIDA_INSPECTION_FRAGMENT use the same words in a different
     * order with a different suffix, and their values compare unequal.
     */
    public static String FLORIDA_INSPECTION_FRAGMENT = "FLORIDA_INSPECTION_FRAGMENT";
    public static String TERMITE_INSPECTION_FRAGMENT = "TERMITE_INSPECTION_FRAGMENT";
    public static String TERMITE_MAIN_FRAGMENT = "TERMITE_MAIN_FRAGMENT";
    public static String TERMITE_FLORIDA_INSPECTION = "TERMITE_FLORIDA_INSPECTION";
    /**
     * The four *_TYPE values are short words ("Before", "After", "FrontImage" and "BackImage")
     * rather than copies of the field names, so code storing or filtering by type has to use these
     * exact texts. The int codes BEFORE_IMAGE, AFTER_IMAGE, FRONT_IMAGE and BACK_IMAGE are
     * separate fields, and nothing here maps a code to its string.
     */
    public static String BEFORE_IMAGE_TYPE = "Before";
    public static String AFTER_IMAGE_TYPE = "After";
    public static String FRONT_IMAGE_TYPE = "FrontImage";
    public static String BACK_IMAGE_TYPE = "BackImage";
    /**
     * SURVEY_SALES, SURVEY_SERVICE and SURVEY_MECHANICAL take 304, 305 and 308 in the 300 band;
     * 306 is EDIT_PART, so SERVICE_ADDRESS_IMAGE takes 310.
     */
    public static final int SURVEY_SALES = 304;
    public static final int SURVEY_SERVICE = 305;
    public static final int SERVICE_ADDRESS_IMAGE = 310;
    /**
     * NO_SERVICE_ADDRESS_IMAGE takes 307, the value between 305 and 308. With it, every value from
     * 301 to 310 is used exactly once, so a new code in this band has to start at 311.
     */
    public static final int NO_SERVICE_ADDRESS_IMAGE = 307;
    /**
     * These two codes extend the 200 band past SALES_IMAGE (209), taking 210 and 211.
     */
    public static final int TERMITE_7A_IMAGE = 210;
    public static final int TERMITE_8_IMAGE = 211;
    /**
     * The values name two sections, "TexasTermite_Section7A" and "TexasTermite_Section8". They
     * line up with the 7A and 8 int codes only by name; no field here links a code to its string.
     */
    public static String TEXASTERMITESECTION7A_IMAGE_TYPE = "TexasTermite_Section7A";
    public static String TEXASTERMITESECTION8_IMAGE_TYPE = "TexasTermite_Section8";
    public static String TERMITE_GRAPH_IMAGE_TYPE = "TERMITE_GRAPH_IMAGE";
    public static final int SURVEY_MECHANICAL = 308;
    public static String Mechanical_Inspection_JsonResponse = "Mechanical_Inspection_JsonResponse";
    /**
     * Three synch-status strings appear in the class: Mechanical_Inspection_synch_status here, and
     * Sales_lead_synch_status and Service_workorder_synch_status later. Each is its own string, so
     * a status written under one is not seen through another.
     */
    public static String Mechanical_Inspection_synch_status = "Mechanical_Inspection_synch_status";
    /**
     * Most TAB_ fields hold dotted strings. TAB_REFRESH_OPPORTUNITYDATA instead holds its own
     * name, and TAB_INVOICE and TAB_CLIENTAPPROVAL hold dotted texts whose words differ from their
     * field names. Any match sees the value, not the field name.
     */
    public static String TAB_MACHANICAL_CREATE_WO = "com.refresh.mechanical.create_wo";
    public static String TAB_FINISHACTIVITY_STOPJOB = "com.refresh.activity.stopjob_mechanical";
    public static String TAB_FINISHACTIVITY_UPDATECOMPANYDETAIL = "com.refresh.mechanical.updatecompanydetail";
    public static String TAB_MACHANICAL_PO = "com.refresh.mechanical.po";
    public static String TAB_REFRESH_OPPORTUNITYDATA = "TAB_REFRESH_OPPORTUNITYDATA";
    public static String TAB_FINISHACTIVITY_CONVERTOPPORTUNITY = "com.refresh.mechanical.convertopportunity";
    public static String TAB_FINISHACTIVITY_EDITOPPORTUNITY = "com.refresh.mechanical.editopportunity";
    public static String TAB_REFRESH_CHECKIMAGES = "com.refresh.checkimages";
    public static String TAB_INVOICE = "com.refresh.mechanical.completeandsyncsubwo";
    public static String TAB_CLIENTAPPROVAL = "com.refresh.mechanical.syncsubworkorder";
    public static String SendDate = "SendDate";
    public static String OtherDocSysName = "OtherDocSysName";

    /**
     * The lower-case and snake_case strings in this group, such as accountinfo_url, fname, lead_id
     * and email_id, match their field names exactly. They are distinct from similar camel-case or
     * Pascal-case strings elsewhere, such as LeadId or EmailId.
     */
    public static String accountinfo_url = "accountinfo_url";
    public static String fname = "fname";
    public static String lname = "lname";
    public static String lead_id = "lead_id";
    public static String imagelink = "imagelink";
    public static String confidentpercent = "confidentpercent";
    public static String acomment = "acomment";
    public static String accNo = "accNo";
    /**
     * companyKey here, CompanyKey and Company_Key are three unequal strings in this class.
     */
    public static String companyKey = "companyKey";
    public static String leadinfo_url = "leadinfo_url";
    public static String email_id = "email_id";
    public static String requestCode = "requestCode";
    public static String phno = "phno";
    public static String file_name = "file_name";
    /**
     * This is the only non-final int field. It has no initializer, so it holds 0 until some code
     * assigns it. Because it is static, one value is shared by every reader in the process, and
     * the last assignment wins.
     */
    public static int created_by;
    /**
     * status and description differ from Status and Description only by the case of their first
     * letter. Java treats them as separate strings.
     */
    public static String status = "status";
    public static String description = "description";

    public static String LeadName = "LeadName";
    public static String LeadNumber = "LeadNumber";
    public static String JobDesc = "JobDesc";
    public static String DocType = "DocType";
    /**
     * The value is "Ischange" with a lower-case c, while the field is named IsChange. A caller
     * that writes the field name as a literal will not match, so referencing this field gives the
     * exact text.
     */
    public static String IsChange = "Ischange";
    public static String IsCreateWOforInCompleteIssue = "IsCreateWOforInCompleteIssue";
    public static String Agenda = "Agenda";
    public static String MobileUniqueId = "MobileUniqueId";
    public static String OtherDocumentPath = "OtherDocumentPath";
    public static String WOOtherDocTitle = "WOOtherDocTitle";
    public static String WoOtherDocDescription = "WoOtherDocDescription";
    public static String WOOtherDocId = "WOOtherDocId";
    public static String WOOtherDocPath = "WOOtherDocPath";

    public static String IsAgreementGenerated = "IsAgreementGenerated";
    public static String ImageUrl = "ImageUrl";
    public static String IsBillingAddressSame = "IsBillingAddressSame";
    public static String UnitCharges = "UnitCharges";
    public static String HolidayHelperPrice = "HolidayHelperPrice";
    public static String HolidayHelperWrntyPrice = "HolidayHelperWrntyPrice";
    public static String ValidFrom = "ValidFrom";
    public static String ValidTo = "ValidTo";
    public static String LetterTemplateId = "LetterTemplateId";
    public static String LetterTemplateType = "LetterTemplateType";
    public static String ItemName = "ItemName";
    public static String ItemNo = "ItemNo";
    public static String FrequencyId = "FrequencyId";
    public static String LastServices = "LastServices";
    public static String CurrentServices = "CurrentServices";
    public static String TechNote = "TechNote";
    public static String IsElectronicSignatureAvailable = "IsElectronicSignatureAvailable";
    /**
     * Username, UserName, userName and User_Name are four separate strings in this class. They
     * differ only in letter case or an underscore, so the same one has to be used when a value is
     * written and when it is read.
     */
    public static String Username = "Username";
    public static String Text = "Text";
    public static String ValidTill = "ValidTill";
    public static String ImagesDetail = "ImagesDetail";
    public static String Part = "Part";
    public static String QuoteEquipmentPartId = "QuoteEquipmentPartId";
    /**
     * Id, _id and auto_id are three different strings, each equal to its own field name.
     */
    public static String Id = "Id";
    public static String Sequence = "Sequence";
    public static String ItemType = "ItemType";
    public static String ItemNumber = "ItemNumber";
    public static String ModelNumber = "ModelNumber";
    public static String UnitPrice = "UnitPrice";
    public static String Discount = "Discount";
    public static String Tax = "Tax";
    public static String ImageCaption = "ImageCaption";
    public static String ImageDescription = "ImageDescription";
    public static String EmployeeNo = "EmployeeNo";
    public static String SubmittedBy = "SubmittedBy";
    public static String SubmittedDate = "SubmittedDate";
    public static String Reason = "Reason";
    public static String HourConfigId = "HourConfigId";
    /**
     * Four groups share one layout: ResFR, ResTM, CommFR and CommTM each take the suffixes
     * PartPriceType, LaborTax, MaterialTax and FullTax, giving sixteen strings in all. The ResTM
     * group is declared much later in the class than the other three.
     */
    public static String ResFRPartPriceType = "ResFRPartPriceType";
    public static String ResFRLaborTax = "ResFRLaborTax";
    public static String ResFRMaterialTax = "ResFRMaterialTax";
    public static String ResFRFullTax = "ResFRFullTax";
    public static String StdQBPayrollItemName = "StdQBPayrollItemName";
    /**
     * StdPrice, AftHrsStdPrice, WrntyStdPrice and WrntyAftHrsStdPrice, each also with a Helper
     * prefix, make eight price strings. The Helper values keep the prefix, so "HelperStdPrice"
     * never equals "StdPrice".
     */
    public static String AftHrsStdPrice = "AftHrsStdPrice";
    public static String StdPrice = "StdPrice";
    public static String WrntyAftHrsStdPrice = "WrntyAftHrsStdPrice";
    public static String WrntyStdPrice = "WrntyStdPrice";
    public static String HelperAftHrsStdPrice = "HelperAftHrsStdPrice";
    public static String HelperWrntyAftHrsStdPrice = "HelperWrntyAftHrsStdPrice";
    public static String HelperStdPrice = "HelperStdPrice";
    public static String HelperWrntyStdPrice = "HelperWrntyStdPrice";
    public static String CommTMPartPriceType = "CommTMPartPriceType";
    public static String CommTMLaborTax = "CommTMLaborTax";
    public static String CommTMMaterialTax = "CommTMMaterialTax";
    public static String CommTMFullTax = "CommTMFullTax";
    public static String CommFRPartPriceType = "CommFRPartPriceType";
    public static String CommFRLaborTax = "CommFRLaborTax";
    public static String CommFRMaterialTax = "CommFRMaterialTax";
    public static String CommFRFullTax = "CommFRFullTax";
    /**
     * HolidayLaborPrice and HolidayLaborWrntyPrice pair with HolidayHelperPrice and
     * HolidayHelperWrntyPrice declared earlier. All four are distinct texts.
     */
    public static String HolidayLaborPrice = "HolidayLaborPrice";
    public static String HolidayLaborWrntyPrice = "HolidayLaborWrntyPrice";
    public static String RepairDesc = "RepairDesc";
    public static String ApplicationMethodId = "ApplicationMethodId";
    public static String ActualTime = "ActualTime";
    public static String CategoryMasterDc = "CategoryMasterDc";
    public static String IsDefault = "IsDefault";
    public static String AccountItemHistoryId = "AccountItemHistoryId";
    public static String AccountId = "AccountId";
    public static String IsApprove = "IsApprove";

    /**
     * EmployeeExtDc and EmployeeExtDcs, declared later, differ only by the trailing s. The two
     * texts are not equal.
     */
    public static String EmployeeExtDc = "EmployeeExtDc";
    public static String EmployeeId = "EmployeeId";
    public static String SoldServiceId = "SoldServiceId";
    public static String LastName = "LastName";
    public static String FirstName = "FirstName";
    public static String RepairName = "RepairName";
    public static String Priority = "Priority";
    public static String WorkOrderId = "WorkOrderId";
    public static String SubWorkOrderNoteId = "SubWorkOrderNoteId";
    public static String TechnicianSignaturePath = "TechnicianSignaturePath";
    public static String TechnicianName = "TechnicianName";
    public static String GoogleLink = "GoogleLink";
    public static String TwitterLink = "TwitterLink";
    public static String LinkedInLink = "LinkedInLink";
    public static String FacebookLink = "FacebookLink";
    public static String CompanySize = "CompanySize";
    public static String IndustryId = "IndustryId";
    public static String WorkordersDcs = "WorkordersDcs";
    public static String StatusName = "StatusName";
    public static String Name = "Name";
    public static String ServiceJobDescriptionId = "ServiceJobDescriptionId";
    public static String LaborDescription = "LaborDescription";
    public static String Website = "Website";
    public static String StatusId = "StatusId";
    public static String Comment = "Comment";
    public static String AddressSubType = "AddressSubType";
    public static String AddressType = "AddressType";
    public static String AddressTypeId = "AddressTypeId";
    public static String IsStandard = "IsStandard";
    public static String DiscountSetupName = "DiscountSetupName";
    public static String DiscountSetupId = "DiscountSetupId";
    public static String InspectionCompletedTime = "InspectionCompletedTime";
    public static String SerialNumber = "SerialNumber";
    public static String ModifiedDate = "ModifiedDate";
    public static String ModifiedBy = "ModifiedBy";
    /**
     * These seven fields continue the BlockTime_ group begun earlier, and each keeps the prefix in
     * its value. BlockTime_EmployeeNo therefore differs from the plain EmployeeNo.
     */
    public static String BlockTime_Description = "BlockTime_Description";
    public static String BlockTime_Title = "BlockTime_Title";
    public static String BlockTime_modifyDate = "BlockTime_modifyDate";
    public static String BlockTime_EmployeeBlockTimeId = "BlockTime_EmployeeBlockTimeId";
    public static String BlockTime_BlockType = "BlockTime_BlockType";
    public static String BlockTime_EmployeeNo = "BlockTime_EmployeeNo";
    public static String BlockTime_EmployeeBlockTimeAssignmentId = "BlockTime_EmployeeBlockTimeAssignmentId";
    public static String Note = "Note";
    public static String Direction = "Direction";
    public static String Type = "Type";
    public static String Company = "Company";
    public static String County = "County";
    public static String City = "City";
    public static String State = "State";
    public static String Zip = "Zip";
    public static String Country = "Country";
    /**
     * EmailId, Email, email_id, EmployeeEmail and PrimaryEmail are all separate strings.
     */
    public static String EmailId = "EmailId";
    public static String FaxNo = "FaxNo";
    public static String CellNo = "CellNo";
    public static String Email = "Email";
    public static String DepartmentExtSerDc = "DepartmentExtSerDc";
    public static String Address1 = "Address1";
    public static String Address2 = "Address2";
    public static String EmployeeExtDcs = "EmployeeExtDcs";
    public static String AssignedByEmployeeExt = "AssignedByEmployeeExt";
    public static String ParentTask = "ParentTask";
    public static String MobileTimeOut = "MobileTimeOut";
    public static String CategoryMasterId = "CategoryMasterId";
    public static String SysName = "SysName";
    public static String AreaId = "AreaId";
    public static String DepartmentId = "DepartmentId";
    public static String CityId = "CityId";
    public static String StateId = "StateId";
    public static String Multiplier = "Multiplier";
    public static String CountryId = "CountryId";
    public static String ServiceAddressCityId = "ServiceAddressCityId";
    public static String ServiceAddressStateId = "ServiceAddressStateId";
    public static String ServiceAddressCountryId = "ServiceAddressCountryId";
    public static String CountrySysName = "CountrySysName";
    public static String StateSysName = "StateSysName";
    public static String CitySysName = "CitySysName";
    public static String SourceSysName = "SourceSysName";
    public static String AreaSysName = "AreaSysName";
    public static String DepartmentSysName = "DepartmentSysName";
    public static String IndustryName = "IndustryName";
    public static String AssignedTo = "AssignedTo";
    public static String CountryName = "CountryName";
    public static String StateName = "StateName";
    public static String CityName = "CityName";
    public static String SourceId = "SourceId";
    public static String SourceCategoryId = "SourceCategoryId";
    public static String SourceSubCategoryId = "SourceSubCategoryId";
    public static String CompanySysName = "CompanySysName";
    public static String CompanySlogan = "CompanySlogan";
    public static String CompanyCity = "CompanyCity";
    public static String CompanyWebsite = "CompanyWebsite";
    public static String CompanyZipcode = "CompanyZipcode";
    public static String CompanyCountry = "CompanyCountry";
    public static String CompanyAddressLine2 = "CompanyAddressLine2";
    public static String CompanyAddressLine1 = "CompanyAddressLine1";
    /**
     * AmtPaid here and the earlier PaidAmount put the same two words in opposite order and hold
     * different text. A value stored under one is not found under the other.
     */
    public static String AmtPaid = "AmtPaid";
    public static String PaymentMode = "PaymentMode";
    public static String ItemAccountType = "ItemAccountType";
    public static String SubWoPaymentId = "SubWoPaymentId";
    public static String RecieptPath = "RecieptPath";
    public static String LogoImagePath = "LogoImagePath";
    public static String BarcodeUrl = "BarcodeUrl";
    public static String InvoiceAmount = "InvoiceAmount";
    public static String CollectedAmount = "CollectedAmount";
    public static String PaymentInfo = "PaymentInfo";
    public static String ApplicationMethods = "ApplicationMethods";
    public static String ApplicationMethodName = "ApplicationMethodName";
    public static String ServiceZipcode = "ServiceZipcode";
    public static String ServiceState = "ServiceState";
    public static String ServiceCountry = "ServiceCountry";
    public static String ServiceCity = "ServiceCity";
    public static String MobileAccountNo = "MobileAccountNo";
    public static String MobileTimeIn = "MobileTimeIn";
    public static String InstalledArea = "InstalledArea";
    public static String LaborType = "LaborType";
    public static String LaborCost = "LaborCost";
    public static String PartName = "PartName";
    public static String PartCode = "PartCode";
    public static String PartCategorySysName = "PartCategorySysName";
    public static String Description = "Description";
    public static String IsFail = "IsFail";
    public static String ServicePOCId = "ServicePOCId";
    public static String ServiceType = "ServiceType";
    public static String InitialServiceDate = "InitialServiceDate";
    public static String RecurringServiceMonth = "RecurringServiceMonth";
    public static String WarrantyDate = "WarrantyDate";
    public static String PartType = "PartType";
    public static String LaborHours = "LaborHours";
    public static String LaborPrice = "LaborPrice";
    public static String LaborWrntyPrice = "LaborWrntyPrice";
    public static String PartPriceType = "PartPriceType";
    public static String LeadTypeId = "LeadTypeId";
    public static String AssociatedWith = "AssociatedWith";
    public static String SourceFullName = "SourceFullName";
    public static String RouteNo = "RouteNo";
    public static String RouteName = "RouteName";
    public static String IsDefaultEmail = "IsDefaultEmail";
    public static String IsZipEnabled = "IsZipEnabled";
    /**
     * ServiceAddress1 here and ServicesAddress1 earlier differ by one letter and compare unequal.
     */
    public static String ServiceAddress1 = "ServiceAddress1";
    public static String ServiceAddress2 = "ServiceAddress2";
    public static String ServiceCounty = "ServiceCounty";
    public static String TimeIn = "TimeIn";
    public static String StageId = "StageId";
    public static String ScheduleEndDate = "ScheduleEndDate";
    public static String AreaName = "AreaName";
    public static String BranchName = "BranchName";
    public static String Title = "Title";
    public static String ModuleKey = "ModuleKey";
    public static String DiscountType = "DiscountType";
    public static String BranchMasterId = "BranchMasterId";
    public static String CompanyMastersDc = "CompanyMastersDc";
    public static String CompanyId = "CompanyId";
    public static String OperateMedium = "OperateMedium";
    public static String ExpectedClosingDate = "ExpectedClosingDate";
    public static String Stage = "Stage";
    public static String WorkOrderNo = "WorkOrderNo";
    public static String EmployeeEmail = "EmployeeEmail";
    public static String CompanyName = "CompanyName";
    public static String FullName = "FullName";
    public static String ServiceId = "ServiceId";
    public static String PriorityId = "PriorityId";
    public static String AssignedToStr = "AssignedToStr";
    public static String LeadStatusId = "LeadStatusId";
    public static String LeadSourceCatagoryId = "LeadSourceCatagoryId";
    public static String LeadSourceSubCategoryId = "LeadSourceSubCategoryId";
    public static String LeadServiceId = "LeadServiceId";
    public static String FollowUpDate = "FollowUpDate";
    public static String CustomerPONumber = "CustomerPONumber";
    public static String LookupPricingId = "LookupPricingId";
    public static String LogTypeId = "LogTypeId";
    public static String ScheduleStartDateTime = "ScheduleStartDateTime";
    public static String ScheduleEndDateTime = "ScheduleEndDateTime";
    public static String PreferredMonths = "PreferredMonths";
    public static String PriceNotToExceed = "PriceNotToExceed";
    public static String WorkingDate = "WorkingDate";
    public static String PackageCost = "PackageCost";
    public static String Months = "Months";
    public static String PackageName = "PackageName";
    public static String ParentActivityId = "ParentActivityId";
    public static String ParentActivity = "ParentActivity";
    public static String LogTypeStr = "LogTypeStr";
    public static String FlowType = "FlowType";
    public static String LeadStageId = "LeadStageId";
    public static String VisibilitySysName = "VisibilitySysName";
    public static String ChargeMasterId = "ChargeMasterId";
    public static String SubWOInspectionId = "SubWOInspectionId";
    public static String IsCompleted = "IsCompleted";
    public static String LeadAgreementChecklistSetupId = "LeadAgreementChecklistSetupId";
    public static String ResetId = "ResetId";
    public static String DepartmentMasterId = "DepartmentMasterId";
    public static String ScopeId = "ScopeId";
    public static String TermsId = "TermsId";
    public static String UserName = "UserName";
    public static String SalesAutoReportType = "SalesAutoReportType";
    public static String TargetDescription = "TargetDescription";
    public static String ScopeDescription = "ScopeDescription";
    public static String TermsTitle = "TermsTitle";
    public static String LeadCommercialTargetId = "LeadCommercialTargetId";
    public static String LeadCommercialTermsId = "LeadCommercialTermsId";
    public static String LeadAppliedDiscountId = "LeadAppliedDiscountId";
    public static String LeadCommMaintInfoId = "LeadCommMaintInfoId";
    /**
     * DiscountPercentage here and DiscountPercent later are unequal strings. The same holds for
     * DiscountAmount and DiscountAmt.
     */
    public static String DiscountCode = "DiscountCode";
    public static String DiscountDescription = "DiscountDescription";
    public static String DiscountSysName = "DiscountSysName";
    public static String DiscountPercentage = "DiscountPercentage";
    public static String UrgencyId = "UrgencyId";
    public static String ServicePackageId = "ServicePackageId";
    public static String userName = "userName";
    public static String LeadCommercialDetailId = "LeadCommercialDetailId";
    public static String LeadCommercialDiscountId = "LeadCommercialDiscountId";
    public static String UrgencyName = "UrgencyName";
    public static String ServicePackageName = "ServicePackageName";
    public static String LeadValue = "LeadValue";
    public static String BranchId = "BranchId";
    public static String auto_id = "auto_id";
    public static String Checked = "Checked";
    public static String _id = "_id";
    /**
     * AD_ZipCode, ZipCode, Zipcode and Zip are four distinct strings. The case of the c in ZipCode
     * versus Zipcode is enough to keep those two apart.
     */
    public static String AD_ZipCode = "AD_ZipCode";
    public static String HourConfigMasterId = "HourConfigMasterId";
    public static String ContactId = "ContactId";
    public static String ApplyOnPartPrice = "ApplyOnPartPrice";
    public static String ApplyOnLaborPrice = "ApplyOnLaborPrice";
    public static String HourConfigDescription = "HourConfigDescription";
    public static String AfterHourRateConfigId = "AfterHourRateConfigId";
    public static String CustomerSignaturePath = "CustomerSignaturePath";
    public static String IsEmailSendForMobile = "IsEmailSendForMobile";
    public static String TermsOfServiceContent = "TermsOfServiceContent";
    public static String TermsOfServiceSysName = "TermsOfServiceSysName";
    public static String ValidFor = "ValidFor";
    public static String CoverLetterSysName = "CoverLetterSysName";
    public static String IntroContent = "IntroContent";
    public static String IsAgreementValidFor = "IsAgreementValidFor";
    public static String IsCustomerEmail = "IsCustomerEmail";
    public static String IntroSysName = "IntroSysName";
    public static String CloseDate = "CloseDate";
    public static String EstimatedValue = "EstimatedValue";
    public static String IsActive = "IsActive";
    public static String LeadCommInitialInfoId = "LeadCommInitialInfoId";
    public static String TargetName = "TargetName";
    public static String TargetId = "TargetId";
    public static String CompanyMappingKey = "CompanyMappingKey";
    public static String CompanyKey = "CompanyKey";
    public static String IsAgreementSigned = "IsAgreementSigned";
    public static String BilledAmount = "BilledAmount";
    public static String InspectionDate = "InspectionDate";
    public static String LeadStatusName = "LeadStatusName";
    public static String LeadStatusSysName = "LeadStatusSysName";
    public static String LeadSourceCatagoryName = "LeadSourceCatagoryName";

    public static String LeadImageId = "LeadImageId";
    public static String LeadImagePath = "LeadImagePath";
    public static String LeadImageType = "LeadImageType";
    public static String LeadImageCaption = "LeadImageCaption";
    public static String ServiceAddressImagePath = "ServiceAddressImagePath";
    public static String ServiceAddressName = "ServiceAddressName";
    public static String ServiceAddressId = "ServiceAddressId";
    public static String TermiteStateType = "TermiteStateType";
    public static String QuoteId = "QuoteId";
    public static String QuoteNo = "QuoteNo";
    public static String IsPartTaxable = "IsPartTaxable";
    public static String CreatedByDevice = "CreatedByDevice";
    public static String QuoteStatus = "QuoteStatus";
    public static String NonStdPartAmt = "NonStdPartAmt";
    public static String QuoteLaborId = "QuoteLaborId";
    public static String QuoteEquipmentLaborId = "QuoteEquipmentLaborId";
    public static String PurchaseStepOrder = "PurchaseStepOrder";
    public static String PurchaseDate = "PurchaseDate";

    public static String QuoteEquipmentId = "QuoteEquipmentId";
    public static String ZipCode = "ZipCode";
    public static String MiscChargeAmt = "MiscChargeAmt";
    public static String MileageChargesAmt = "MileageChargesAmt";
    public static String TripChargeName = "TripChargeName";
    public static String TripChargeMasterId = "TripChargeMasterId";
    public static String LeadStageName = "LeadStageName";
    public static String LeadStageSysName = "LeadStageSysName";
    public static String EPARegNumber = "EPARegNumber";
    public static String IsIncludeDetailOnInvoice = "IsIncludeDetailOnInvoice";
    public static String TimeSlot = "TimeSlot";

    public static String IsHolidayHrs = "IsHolidayHrs";
    public static String IsChargeTaxOnFullAmount = "IsChargeTaxOnFullAmount";
    public static String ProposedAmount = "ProposedAmount";
    public static String OtherInstruction = "OtherInstruction";
    public static String SignatureLinkforAgree = "SignatureLinkforAgree";
    public static String TotalApprovedAmt = "TotalApprovedAmt";
    public static String EquipmentDesc = "EquipmentDesc";
    public static String WoImageId = "WoImageId";
    public static String WoImagePath = "WoImagePath";
    public static String WoImageType = "WoImageType";
    public static String ActHrsDescription = "ActHrsDescription";
    public static String SubWOActualHourId = "SubWOActualHourId";
    /**
     * SubWOActualHourId and SubWorkOrderActualHourId hold different texts, one abbreviated and one
     * spelled out. They are not aliases of each other.
     */
    public static String SubWorkOrderActualHourId = "SubWorkOrderActualHourId";
    public static String ProposalFollowUpDays = "ProposalFollowUpDays";
    public static String ServiceFollowUpDays = "ServiceFollowUpDays";
    public static String RangeFrom = "RangeFrom";
    public static String RangeTo = "RangeTo";
    public static String IsCouponApplied = "IsCouponApplied";
    public static String VendorQuoteNo = "VendorQuoteNo";
    public static String DiscountPercent = "DiscountPercent";
    public static String LastPaymentMode = "LastPaymentMode";
    /**
     * The pairs MileageChargesName/MileageChargeName and MileageChargesAmt/MileageChargeAmt each
     * differ by a single s. Each pair is two distinct strings.
     */
    public static String MileageChargesName = "MileageChargesName";
    public static String MileageChargeName = "MileageChargeName";
    public static String MileageChargeAmt = "MileageChargeAmt";
    public static String OtherTripChargesAmt = "OtherTripChargesAmt";
    public static String OtherUnitCharges = "OtherUnitCharges";
    public static String DisplayLeadDays = "DisplayLeadDays";
    public static String DisplayLeadFor = "DisplayLeadFor";
    public static String FromDate = "FromDate";
    public static String ToDate = "ToDate";
    public static String TimeSlotTitle = "TimeSlotTitle";
    public static String DepartmentTypeSysName = "DepartmentTypeSysName";
    public static String EmployeeTypeId = "EmployeeTypeId";
    public static String FinalUnitBasedInitialPrice = "FinalUnitBasedInitialPrice";
    public static String FinalUnitBasedMaintPrice = "FinalUnitBasedMaintPrice";
    public static String HelperPrice = "HelperPrice";
    public static String HelperWrntyPrice = "HelperWrntyPrice";

    public static String HelperHours = "HelperHours";
    public static String IsServiceFollowUp = "IsServiceFollowUp";
    public static String AppliedInitialDiscount = "AppliedInitialDiscount";
    public static String ActualAmt = "ActualAmt";

    public static String IsSendDocWithOutSign = "IsSendDocWithOutSign";
    public static String DiagnosticChargeName = "DiagnosticChargeName";
    public static String RepairStdCost = "RepairStdCost";
    public static String CellPhone1 = "CellPhone1";
    public static String CellPhone2 = "CellPhone2";
    public static String TaskNotification = "TaskNotification";
    public static String IsNewEmailNotification = "IsNewEmailNotification";
    public static String IsResetNotification ="IsResetNotification";
    public static String OfficeNotes = "OfficeNotes";
    public static String Notes = "Notes";
    public static String IsEmployeeBlockTime = "IsEmployeeBlockTime";
    public static String ReminderDate = "ReminderDate";
    public static String IsEmployeePresetSignature = "IsEmployeePresetSignature";
    public static String IsOfficeNotesNotification = "IsOfficeNotesNotification";
    public static String TotalValue = "TotalValue";
    public static String NewEmailNotificationEmail = "NewEmailNotificationEmail";
    public static String ResetNotificationEmail = "ResetNotificationEmail";
    public static String OfficeNotesNotificationEmail = "OfficeNotesNotificationEmail";
    public static String SalesAutoReportEmail = "SalesAutoReportEmail";
    /**
     * TermsnConditions, TermsConditions and LeadGeneralTermsConditions are three unequal values.
     */
    public static String TermsnConditions = "TermsnConditions";
    public static String JobType = "JobType";
    public static String ServiceCellNo = "ServiceCellNo";
    public static String ServiceInstruction = "ServiceInstruction";
    public static String ServicePrimaryPhone = "ServicePrimaryPhone";
    public static String ServiceJobDescription = "ServiceJobDescription";
    public static String ServiceSchoolDistrict = "ServiceSchoolDistrict";
    public static String NoofBathroom = "NoofBathroom";
    public static String ServicePrimaryEmail = "ServicePrimaryEmail";
    public static String NoofBedroom = "NoofBedroom";
    public static String ServiceLastName = "ServiceLastName";
    public static String NoOfStory = "NoOfStory";
    public static String ServiceSecondaryPhone = "ServiceSecondaryPhone";
    public static String ServiceSecondaryEmail = "ServiceSecondaryEmail";
    public static String BillingPrimaryEmail = "BillingPrimaryEmail";
    public static String BillingSecondaryEmail = "BillingSecondaryEmail";
    public static String BillingMiddleName = "BillingMiddleName";
    public static String BillingSecondaryPhone = "BillingSecondaryPhone";
    public static String ActivityId = "ActivityId";
    public static String TaxSysName = "TaxSysName";
    public static String CompanyHolidaysMasterId="CompanyHolidaysMasterId";
    public static String SalesTaxConfigMasterId = "SalesTaxConfigMasterId";
    public static String StateMasterDc = "StateMasterDc";
    public static String StateMasterExtDc = "StateMasterExtDc";
    public static String CountryMasterExtDc = "CountryMasterExtDc";
    public static String AppointmentInfoDto ="AppointmentInfoDto";
    public static String FollowUpFromTaskId="FollowUpFromTaskId";
    public static String BillingSchoolDistrict="BillingSchoolDistrict";
    public static String MobileAddressId="MobileAddressId";
    public static String SalesRepId="SalesRepId";
    public static String ServiceAddressStr="ServiceAddressStr";
    public static String WebLeadNumber="WebLeadNumber";
    /**
     * PocFirstName here and POCFirstName earlier differ only in letter case, so they are separate
     * strings. The middle-name and last-name pairs differ the same way.
     */
    public static String PocFirstName="PocFirstName";
    public static String PocLastName="PocLastName";
    public static String PocEmail="PocEmail";
    public static String PocCell="PocCell";
    public static String PocMiddleName="PocMiddleName";
    public static String AddressLine1 = "AddressLine1";
    public static String AddressLine2 = "AddressLine2";

    public static String TemplateName = "TemplateName";
    public static String TemplateSubject = "TemplateSubject";
    public static String TemplateContent = "TemplateContent";
    public static String AccountName = "AccountName";
    public static String CustomerPrimaryServiceAddressDc = "CustomerPrimaryServiceAddressDc";
    public static String DispatchTime="DispatchTime";
    public static String DeclineReason="DeclineReason";



    public static String SalesCommission="SalesCommission";
    public static String LeadTypeSysName = "LeadTypeSysName";
    public static String Stages="Stages";
    public static String LeadGeneralTermsConditions="LeadGeneralTermsConditions";
    public static String MiddleName="MiddleName";
    public static String LeadNo="LeadNo";
    public static String IsDeleted="IsDeleted";
    public static String Participants="Participants";

    public static String AD_Commnet = "AD_Commnet";
    public static String AD_Customer_Detail = "AD_Customer_Detail";
    public static String AccountDetail = "AccountDetail";
    public static String ActivityCommentExtDcs = "ActivityCommentExtDcs";
    /**
     * ActivityTime is final with a literal value, so it is inlined into readers and valid as a
     * switch case label.
     */
    public static final String ActivityTime = "ActivityTime";
    public static String ActualLaborHrsPrice = "ActualLaborHrsPrice";
    public static String ActualQty = "ActualQty";
    public static String ActualTimeInt = "ActualTimeInt";
    public static String AfterHrsDuration = "AfterHrsDuration";
    public static String AppliedDiscountAmt = "AppliedDiscountAmt";
    public static String Appointment = "Appointment";
    public static String Area = "Area";
    public static String AssignedByStr = "AssignedByStr";
    public static String AttributeId = "AttributeId";
    public static String Attributes = "Attributes";
    public static String AudioFile = "AudioFile";
    public static String BillableAmt = "BillableAmt";
    public static String BillableDurationInMin = "BillableDurationInMin";
    public static String BillingPOCId = "BillingPOCId";
    public static String CalculatedActualTimeInt = "CalculatedActualTimeInt";
    public static String CategoryId = "CategoryId";
    public static String CategorySysName = "CategorySysName";
    public static String ChargeAmount = "ChargeAmount";
    public static String ChargeType = "ChargeType";
    public static String CheckedItemPosition = "CheckedItemPosition";
    public static String ChildActivities = "ChildActivities";
    public static String ChildTasks = "ChildTasks";
    public static String ClientCreatedDate = "ClientCreatedDate";
    public static String CommentId = "CommentId";
    public static String CompanyState = "CompanyState";
    public static String Company_Id = "Company_Id";
    public static String Company_Key = "Company_Key";
    /**
     * Completed is final and distinct from Complete and Incomplete. For example, a
     * contains("Complete") test matches "Completed" and "CompletePending" but not "Incomplete",
     * because the c in Incomplete is lower-case.
     */
    public static final String Completed = "Completed";
    public static String Confidence = "Confidence";
    public static String ContentId = "ContentId";
    public static String ContentSysName = "ContentSysName";
    public static String CostAdjustment = "CostAdjustment";
    public static String Count = "Count";
    public static String CustomerAddressId = "CustomerAddressId";
    public static String CustomerFeedback = "CustomerFeedback";
    public static String CustomerPocExtDc = "CustomerPocExtDc";
    public static String CustomerRating = "CustomerRating";
    public static String CustomerTypeId = "CustomerTypeId";
    public static String DateGrabbed = "DateGrabbed";
    /**
     * DefaultLabel and Label are both final, so both are compile-time constants.
     */
    public static final String DefaultLabel = "DefaultLabel";
    public static String DefaultPercentage = "DefaultPercentage";
    public static String DiagnosticChargeAmt = "DiagnosticChargeAmt";
    public static String DiagnosticChargeMasterId = "DiagnosticChargeMasterId";
    public static String DiscountAmount = "DiscountAmount";
    public static String DiscountAmt = "DiscountAmt";
    public static String DiscountSetupSysName = "DiscountSetupSysName";
    public static final String Dispatch = "Dispatch";
    public static String DivisionMasterId = "DivisionMasterId";
    public static String DivisionSysName = "DivisionSysName";
    public static String DrivingLicenseNo = "DrivingLicenseNo";
    public static String DueDate = "DueDate";
    public static String EquipmentCategorySysName = "EquipmentCategorySysName";
    public static String EquipmentCode = "EquipmentCode";
    public static String EquipmentCustomName = "EquipmentCustomName";
    public static String EquipmentName = "EquipmentName";
    public static String EquipmentNo = "EquipmentNo";
    public static String EquipmentNumber = "EquipmentNumber";
    public static String EquipmentType = "EquipmentType";
    public static String ExpirationDate = "ExpirationDate";
    public static String FeedbackRating = "FeedbackRating";
    public static String FinalAmount = "FinalAmount";
    /**
     * The value is the plain state word "Florida". Texas, declared further down, follows the same
     * pattern, and both are final.
     */
    public static final String Florida = "Florida";
    public static String FromTime = "FromTime";
    public static String HolidayDate = "HolidayDate";
    public static String IAgreeTerms = "IAgreeTerms";
    public static final String Incomplete = "Incomplete";
    public static String Industry = "Industry";
    public static String InsideSalesPersonName = "InsideSalesPersonName";
    public static String InstallationDate = "InstallationDate";
    public static String InstalledOn = "InstalledOn";
    public static String InvoicePath = "InvoicePath";
    public static String IsChangeStdPartPrice = "IsChangeStdPartPrice";
    public static String IsChangedScopeDesc = "IsChangedScopeDesc";
    public static String IsChangedTargetDesc = "IsChangedTargetDesc";
    public static String IsDiscountPercent = "IsDiscountPercent";
    public static final String IsHelper = "IsHelper";
    public static String IsInspectionCompleted = "IsInspectionCompleted";
    public static String IsLaborTaxable = "IsLaborTaxable";
    public static String IsPDFGenerated = "IsPDFGenerated";
    public static String IsPrimary = "IsPrimary";
    public static String IsProposalFromMobile = "IsProposalFromMobile";
    public static String IsResendAgreementProposalMail = "IsResendAgreementProposalMail";
    public static String IsServiceBased = "IsServiceBased";
    public static String IsServiceStatus = "IsServiceStatus";
    public static String IsSystem = "IsSystem";
    public static String ItemCustomName = "ItemCustomName";
    public static String ItemSysName = "ItemSysName";
    public static String Itemcode = "Itemcode";
    public static final String Label = "Label";
    public static String LaborCostType = "LaborCostType";
    public static String LaborHrsPrice = "LaborHrsPrice";
    public static String LaborPercent = "LaborPercent";
    public static String Lead = "Lead";
    public static String LeadCode = "LeadCode";
    public static String LeadExtDcs = "LeadExtDcs";
    public static String LeadId = "LeadId";
    public static String LeadMediaDcs = "LeadMediaDcs";
    public static String LeadNoteId = "LeadNoteId";
    public static String LeadServiceName = "LeadServiceName";
    public static String LeadServiceSysName = "LeadServiceSysName";
    public static String LeadStageStatusName = "LeadStageStatusName";
    public static String LeadTaskId = "LeadTaskId";
    public static String LeadType = "LeadType";
    public static String LeadTypeName = "LeadTypeName";
    public static String LicenceNo = "LicenceNo";
    public static String LoginLocalEmployeeNo = "LoginLocalEmployeeNo";
    public static String Mechanical = "Mechanical";
    /**
     * Both NEARBY_ fields are final and hold upper-case values equal to their names.
     */
    public static final String NEARBY_LEAD_STATUS = "NEARBY_LEAD_STATUS";
    public static final String NEARBY_OPPORTUNITY_STATUS = "NEARBY_OPPORTUNITY_STATUS";
    /**
     * New is final and holds the short word "New", which equals any other "New" text in the
     * program.
     */
    public static final String New = "New";
    public static String NextServiceDate = "NextServiceDate";
    public static String NonStdLaborAmt = "NonStdLaborAmt";
    public static String NonStdRepairAmt = "NonStdRepairAmt";
    public static String NonStdServiceTermsConditions = "NonStdServiceTermsConditions";
    /**
     * The value "Not Started" contains a space, unlike the field name NotStarted. A comparison
     * against "NotStarted" therefore fails.
     */
    public static final String NotStarted = "Not Started";
    public static String OnMyWaySentSMSTime = "OnMyWaySentSMSTime";
    public static String OnMyWaySentSMSTimeLatitude = "OnMyWaySentSMSTimeLatitude";
    public static String OnMyWaySentSMSTimeLongitude = "OnMyWaySentSMSTimeLongitude";
    public static final String OnRoute = "OnRoute";
    public static String OrderBy = "OrderBy";
    public static String OtherDiagnosticChargesAmt = "OtherDiagnosticChargesAmt";
    public static String PSPMasterDc = "PSPMasterDc";
    public static String PSPMasterId = "PSPMasterId";
    public static String PartCostAdjustment = "PartCostAdjustment";
    public static String PartPercent = "PartPercent";
    public static String PrimaryPhone = "PrimaryPhone";
    public static String PrimaryServiceId = "PrimaryServiceId";
    public static String PrimaryServiceSysName = "PrimaryServiceSysName";
    public static String PrioritySysName = "PrioritySysName";
    public static String ProductAmount = "ProductAmount";
    public static String QBDiscountMappingName = "QBDiscountMappingName";
    public static String QBPayrollItem = "QBPayrollItem";
    public static String QBPayrollItemName = "QBPayrollItemName";
    public static String QBTaxMappingName = "QBTaxMappingName";
    public static String QuoteDesc = "QuoteDesc";
    public static String QuoteMobileId = "QuoteMobileId";
    public static String QuotePartId = "QuotePartId";
    public static String RefType = "RefType";
    public static String RelatedLeads = "RelatedLeads";
    public static String RepairAftHrsCost = "RepairAftHrsCost";
    public static String RepairAmt = "RepairAmt";
    public static String RepairLaborId = "RepairLaborId";
    public static String RepairLaborMasterId = "RepairLaborMasterId";
    public static String RepairLaborOrder = "RepairLaborOrder";
    public static String RepairLaborTitle = "RepairLaborTitle";
    public static String RepairMasterId = "RepairMasterId";
    public static String RepairPartMasterId = "RepairPartMasterId";
    public static String RepairWrntyAftHrsCost = "RepairWrntyAftHrsCost";
    public static String RepairWrntyHrsCost = "RepairWrntyHrsCost";
    public static String RepirImagePath = "RepirImagePath";
    public static String RepirLaborDesc = "RepirLaborDesc";
    public static String RepirLaborImagePath = "RepirLaborImagePath";
    public static String ResTMFullTax = "ResTMFullTax";
    public static String ResTMLaborTax = "ResTMLaborTax";
    public static String ResTMMaterialTax = "ResTMMaterialTax";
    public static String ResTMPartPriceType = "ResTMPartPriceType";
    /**
     * Reset is final with the value "Reset". ResetId and ResetDescription are separate, non-final
     * strings.
     */
    public static final String Reset = "Reset";
    public static String ResetDescription = "ResetDescription";
    /**
     * The value is "Complete", not "Sales_Complete", so it equals the non-final Complete field. A
     * switch case written with Sales_Complete also matches text taken from Complete.
     */
    public static final String Sales_Complete = "Complete";
    /**
     * Sales_Lead_Id and Sales_lead_synch_status differ in the case of "lead". Each value is a copy
     * of its own field name.
     */
    public static String Sales_Lead_Id = "Sales_Lead_Id";
    public static String Sales_lead_synch_status = "Sales_lead_synch_status";
    public static String ScheduleOn = "ScheduleOn";
    public static String ScheduleOnEndDateTime = "ScheduleOnEndDateTime";
    public static String ScheduleOnStartDateTime = "ScheduleOnStartDateTime";
    public static String ScheduleServiceAddressId = "ScheduleServiceAddressId";
    public static String ScheduleServiceAddressMobileId = "ScheduleServiceAddressMobileId";
    public static String ScopeSysName = "ScopeSysName";
    public static String ServiceAddressLatitude = "ServiceAddressLatitude";
    public static String ServiceAddressLongitude = "ServiceAddressLongitude";
    public static String ServiceAddressZip = "ServiceAddressZip";
    public static String ServiceDateTime = "ServiceDateTime";
    public static String ServiceMiddleName = "ServiceMiddleName";
    public static String ServicePocId = "ServicePocId";
    public static String ServiceStartEndTime = "ServiceStartEndTime";
    public static String ServiceStartStartTime = "ServiceStartStartTime";
    public static String ServiceTimeSlot = "ServiceTimeSlot";
    /**
     * Service_workorder_id and Service_workorder_synch_status use lower-case "workorder". They do
     * not equal WorkorderId or WorkOrderId.
     */
    public static String Service_workorder_id = "Service_workorder_id";
    public static String Service_workorder_synch_status = "Service_workorder_synch_status";
    public static String Services = "Services";
    public static String Size = "Size";
    public static String SortModifiedDate = "SortModifiedDate";
    public static String SortScheduleDate = "SortScheduleDate";
    public static String StageSysName = "StageSysName";
    public static String SubCategory = "SubCategory";
    public static String SubTotalMaintAmount = "SubTotalMaintAmount";
    public static String SubWorkOrderIssueId = "SubWorkOrderIssueId";
    public static String SubWorkOrderTechnicianId = "SubWorkOrderTechnicianId";
    public static String Subdomain = "Subdomain";
    public static String Subject = "Subject";
    public static String SurveyID = "SurveyID";
    public static String SurveyStatus = "SurveyStatus";
    public static String Tags = "Tags";
    public static String TargetSysName = "TargetSysName";
    public static String Targets = "Targets";
    public static final String TeamId = "TeamId";
    public static String TermsType = "TermsType";
    public static final String Texas = "Texas";
    public static String ThirdPartyAccountNo = "ThirdPartyAccountNo";
    public static String TimeInLatitude = "TimeInLatitude";
    public static String TimeInLongitude = "TimeInLongitude";
    public static String TimeOutLatitude = "TimeOutLatitude";
    public static String TimeOutLongitude = "TimeOutLongitude";
    public static String ToTime = "ToTime";
    public static String TotalEstimationTime = "TotalEstimationTime";
    public static String TotalEstimationTimeInt = "TotalEstimationTimeInt";
    public static String TotalMileage = "TotalMileage";
    public static String TripChargeAmt = "TripChargeAmt";
    public static String TurfAreaStoryId = "TurfAreaStoryId";
    /**
     * These two fields hold dotted lower-case texts that do not echo the field names. They are not
     * final, so they are read at run time and any reassignment changes what every later reader
     * gets.
     */
    public static String UPDATE_COMPLETE_WORKORDER_ACTION = "android.intent.action.update_complete_workorder";
    public static String UPDATE_TECHCOMMENT_OFFICENOTE_ACTION = "android.intent.action.update_techcomment_officenote";
    public static String Unit = "Unit";
    public static String Usage = "Usage";
    public static String User_Name = "User_Name";
    public static String VendorPartNo = "VendorPartNo";
    public static String WOEquipmentHistoryDcs = "WOEquipmentHistoryDcs";
    public static String WOEquipmentId = "WOEquipmentId";
    public static String WOEquipmentInspectionFormHtmlStr = "WOEquipmentInspectionFormHtmlStr";
    public static String WoInvoiceMailId = "WoInvoiceMailId";
    public static String WoOtherDocumentId = "WoOtherDocumentId";
    public static String WoPaymentId = "WoPaymentId";
    public static String WoProductId = "WoProductId";
    public static String WoTexasTermiteImageId = "WoTexasTermiteImageId";
    public static String WorkOrderAppliedDiscountId = "WorkOrderAppliedDiscountId";
    public static String Year = "Year";
    /**
     * frequencySysName starts with a lower-case letter, unlike FrequencyName and FrequencyId. Each
     * lower-case value from here to the end of the class matches its field name exactly.
     */
    public static String frequencySysName = "frequencySysName";
    public static String initialDescription = "initialDescription";
    public static String initialPrice = "initialPrice";
    /**
     * leadCommInitialInfoId and leadCommMaintInfoId differ from LeadCommInitialInfoId and
     * LeadCommMaintInfoId only in their first letter, so each pair is two separate strings.
     */
    public static String leadCommInitialInfoId = "leadCommInitialInfoId";
    public static String leadCommMaintInfoId = "leadCommMaintInfoId";
    public static String linearSqFt = "linearSqFt";
    public static String lotSizeSqFt = "lotSizeSqFt";
    public static String maintenanceDescription = "maintenanceDescription";
    public static String maintenancePrice = "maintenancePrice";
    /**
     * newSynced, notSynced and yesSynced are final and usable as switch case labels.
     * syncedToServer, declared among them, is not final and cannot be used that way.
     */
    public static final String newSynced = "newSynced";
    public static final String notSynced = "notSynced";
    public static String password = "password";
    public static String shrubArea = "shrubArea";
    public static String syncedToServer = "syncedToServer";
    public static String turfArea = "turfArea";
    public static String yearBuilt = "yearBuilt";
    public static final String yesSynced = "yesSynced";


}
