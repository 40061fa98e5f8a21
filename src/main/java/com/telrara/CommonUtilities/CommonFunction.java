package com.telrara.CommonUtilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens: null-safe strings, alerts, date formats, files and pickers.
 */
public class CommonFunction {

    /**
     * null, blank, "null" and "(null)" count as missing and give nullText.
     */
    public static String checkStringisNull(String value, String nullText) {
        if ((value == null) || (value.trim().equalsIgnoreCase(""))
                || (value.trim().equalsIgnoreCase("null"))
                || (value.trim().equalsIgnoreCase("(null)"))) {
            value = nullText;
        }
        return value;
    }

    public static String checkString(String value, String nullText) {
        return checkStringisNull(value, nullText);
    }

    public static void AlertBox(String message, Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Alert!")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public static boolean haveInternet(Context ctx) {
        return TopExceptionHandler.haveInternet(ctx);
    }

    /**
     * Parses datetime with dateformat and gives "MM/dd/yyyy hh:mm a", or null when it does not parse.
     */
    public static String getformattedDate(String datetime, String dateformat) {
        return convert(datetime, dateformat, "MM/dd/yyyy hh:mm a");
    }

    /** "MM/dd/yyyy" as entered to "yyyy-MM-dd" as stored. */
    public static String getformattedDate_new(String datetime, String dateformat) {
        return convert(datetime, dateformat, "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd" as stored to "MM/dd/yyyy" as entered. */
    public static String getformattedDate_new_1(String datetime, String dateformat) {
        return convert(datetime, dateformat, "MM/dd/yyyy");
    }

    private static String convert(String datetime, String from, String to) {
        try {
            Date date = new SimpleDateFormat(from, Locale.US).parse(datetime);
            return new SimpleDateFormat(to, Locale.US).format(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * A date picker, past dates included, that writes the chosen day into editText as MM/dd/yyyy.
     */
    public static void getDatePickerIn_MMddyyyy_WithPreviousDate(Context context, final EditText editText) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                editText.setText(String.format(Locale.US, "%02d/%02d/%04d", month + 1, dayOfMonth, year));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void getDatePickerIn_MMddyyyy_WithPreviousDate_(Context context, EditText editText) {
        getDatePickerIn_MMddyyyy_WithPreviousDate(context, editText);
    }

    public static String round_string(double value, int places) {
        return String.format(Locale.US, "%." + places + "f", value);
    }

    /**
     * Images and audio are kept by name in the app's own folder.
     */
    public static File getFileLocation(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    /**
     * The pattern a new password must match: six or more characters with an upper and a lower
     * case letter, a digit and a special character.
     */
    public static String passwordvalidation(String password) {
        return "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z0-9\\s]).{6,}$";
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String getCurrentDateTimeForWatermark() {
        return new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).format(new Date());
    }

    /**
     * A copy of the photo with text stamped in its lower left corner.
     */
    public static Bitmap watermark(Bitmap src, String text) {
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.YELLOW);
        paint.setTextSize(Math.max(12, result.getHeight() / 20));
        canvas.drawText(text, 10, result.getHeight() - 10, paint);
        return result;
    }
}
