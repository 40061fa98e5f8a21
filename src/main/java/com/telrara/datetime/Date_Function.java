/*
 * Converts date strings between text formats with SimpleDateFormat. Each static method parses its
 * input with one pattern and reformats the parsed Date with another. On a parse failure the method
 * prints the stack trace and returns an empty string. Only getDate converts time zones, from UTC
 * to the device default.
 */
package com.telrara.datetime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Date_Function {
	
	
	
	
	public static String getDate(String date,int type)
	{
		String outDate ="";
		try {
			// Input must match this pattern from its start, with no zone suffix, and is read as
			// UTC. For example, 13:05 UTC under type 1 in a UTC+2 zone prints as 03:05:00 PM.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date edate = formatter.parse(date);
			// an unknown type leaves no output format and yields ""
			formatter = null;
			if(type == 1)
			{
				formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa");
				
			}
			else if(type == 2)
			formatter = new SimpleDateFormat("EEE, d MMM yyyy hh:mm aaa");
			else if(type == 3)
			formatter = new SimpleDateFormat("EEE, d MMM yyyy");	
			formatter.setTimeZone(TimeZone.getDefault());
			outDate = formatter.format(edate);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		return outDate;
	}

	
	public static String getMMDDYYYY(String date) {
		// Null and empty input return "" before any parsing is tried.
		if(date == null)
			return "";
		if(date.equals(""))
			return "";
		String outDate = "";
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
			Date edate = formatter.parse(date);
			// The parsed value is always midnight, so the hh pattern prints the time part as
			// 12:00:00.
			formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
			outDate = formatter.format(edate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return outDate;
	}
	public static String getMMDDYYYY_new(String date) {
		if(date == null)
			return "";
		if(date.equals(""))
			return "";
		String outDate = "";
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");
			Date edate = formatter.parse(date);
			// Only the separators change from dashes to slashes; the field order stays month, day,
			// year.
			formatter = new SimpleDateFormat("MM/dd/yyyy");
			outDate = formatter.format(edate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return outDate;
	}
	public static String getTimeAM_PM(String date) {
		if(date == null)
			return "";
		if(date.equals(""))
			return "";
		String outDate = "";
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
			Date edate = formatter.parse(date);
			// Keeps only the time in 12-hour form, so 13:05:00 becomes 01:05 with the default
			// locale's PM marker.
			formatter = new SimpleDateFormat("hh:mm a");
			outDate = formatter.format(edate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return outDate;
	}

	

}
