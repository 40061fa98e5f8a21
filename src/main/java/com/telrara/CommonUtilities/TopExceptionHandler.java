package com.telrara.CommonUtilities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.telrara.R;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The core exception handler. It writes the stack trace of the Throwable
 * (and cause) that was thrown to a file and sends it, together with the app
 * version information, in a mail.
 */
public class TopExceptionHandler implements Thread.UncaughtExceptionHandler {
	String subject, body,trace,line;
	String filename = "stack.trace";
	private Activity app = null;
	private Thread.UncaughtExceptionHandler defaultUEH;

	/**
	 * Sole constructor
	 * 
	 * @param app
	 *            back reference to the activity
	 */
	public TopExceptionHandler(Activity app) {
		this.app = app;
		// Keeps the handler installed before this one, so the crash is still passed on to it at
		// the end.
		this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
	}

	/**
	 * The report lists the exception and its frames, then the cause and its frames. The cause
	 * header is written even when there is no cause.
	 */
	public void uncaughtException(Thread thread, Throwable exception) {

		StackTraceElement[] arr = exception.getStackTrace();
		String report = exception.toString() + "\n\n";
		report += "--------- Stack trace ---------\n\n";
		for (int i = 0; i < arr.length; i++) {
			report += "    " + arr[i].toString() + "\n";
		}
		report += "-------------------------------\n\n";

		// If the exception was thrown in a background thread inside
		// AsyncTask, then the actual exception can be found with getCause
		report += "--------- Cause ---------\n\n";
		Throwable cause = exception.getCause();
		if (cause != null) {
			report += cause.toString() + "\n\n";
			arr = cause.getStackTrace();
			for (int i = 0; i < arr.length; i++) {
				report += "    " + arr[i].toString() + "\n";
			}
		}
		report += "-------------------------------\n\n";
		try {
			// MODE_APPEND adds each crash to stack.trace. This class never truncates it, so every
			// mail carries all earlier crashes too.
			FileOutputStream traceFile = app.openFileOutput(filename,
					Context.MODE_APPEND);
			traceFile.write(report.getBytes());
			traceFile.close();
		} catch (IOException ioe) {
			
		}

		// This must run after the file write, because sendErrorReport reads the report back from
		// that file.
		sendErrorReport();
		app.finish();
		// proceed to normal exception handling, e.g. show the "Force Close"
		// dialog
		defaultUEH.uncaughtException(thread, exception);

	}

	public void sendErrorReport() {
		trace = "";
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(
					app.openFileInput(filename)));
			while ((line = br.readLine()) != null) {
				// Lines are joined with <br> because the mail body is HTML.
				trace += line + "<br>";
			}
			br.close();

		} catch (FileNotFoundException e) {
			Log.e("EXCEPTION file notfound", e.toString());
		} catch (IOException e) {
			Log.e("EXCEPTION file notfound", e.toString());
		}

		// now take the trace and send it by e-mail
		try {
			PackageInfo packageInfo = app.getPackageManager().getPackageInfo(
					app.getPackageName(), 0);
			String versionName = packageInfo.versionName;
			int versionCode = packageInfo.versionCode;
			String dateReleaseDate = app.getResources().getString(R.string.version_date);

			subject = app.getResources().getString(R.string.app_name);

			// The UN line is the stored user name and company key joined by "__". Either may be
			// null if it was never saved.
			body ="<b>Version Name</b> "
					+ versionName
					+ "<br><b>Version Code</b> "
					+ versionCode+ "<br><b>Version Date</b> "
					+ dateReleaseDate+ "<br><b>UN</b> "
					+SharedPreferencesUtility.getStringPreferences(app,SharedPreferencesUtility.KEY_USER_NAME)
					+"__"+SharedPreferencesUtility.getStringPreferences(app,SharedPreferencesUtility.KEY_COMPANYKEY)
					+ "<br>"+trace+"<br>";
			subject=subject + " "+ versionName+ " Error report ";

			// The mail goes out on an AsyncTask because network calls are not allowed on the main
			// thread. The crash waits for it, since the default handler then ends the process.
			new SendingMailinBack().execute("").get();

		} catch (Exception e) {
		}
	}
	public static boolean haveInternet(Context ctx) {

	    NetworkInfo info = ((ConnectivityManager) ctx
	            .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

	    // True only when an active network exists and reports connected.
	    return info != null && info.isConnected();
	}
	/**
	 * Reads the subject and body fields, which are set just before execute(). The mail account's
	 * password is the setting mail.password, so none ships with the app.
	 */
	class SendingMailinBack extends AsyncTask<String,String,String>
	{
		@Override
		protected String doInBackground(String... params) {
			try {

				boolean ms = Mailer.sendMail(app.getResources().getString(R.string.username_email),System.getProperty("mail.password", ""), new String[] { "crash-reports@example.com" }, new String[]{}, new String[]{},subject, body, "", "", "Dana");
				Log.e("issend", ""+ ms);
			} catch (Exception e) {
				Log.e("Exception in sending",e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}


}
