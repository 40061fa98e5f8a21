/*
 * Holds one lead image's id, type and path as a mutable bean with one accessor pair per field.
 */
package com.telrara.DTO;

public class ImagesDetailSalesDTO {

    /**
     * Unlike the string fields, which start null, this int id is 0 when it was never set.
     */
    int LeadImageId;

    String LeadImageType;

    String LeadImagePath;

    public int getLeadImageId()
    {
        return LeadImageId;
    }

    public void setLeadImageId(int value)
    {
        this.LeadImageId=value;
    }


    public String getLeadImageType()
    {
        return LeadImageType;
    }

    public void setLeadImageType(String value)
    {
        this.LeadImageType=value;
    }


    public String getLeadImagePath()
    {
        return LeadImagePath;
    }

    public void setLeadImagePath(String value)
    {
        this.LeadImagePath=value;
    }


}
