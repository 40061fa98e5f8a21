package com.telrara.CommonUtilities;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.telrara.interface_.AsyncResponse;
import com.telrara.volley.AppController;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * All state is static, so each constructor overwrites it. The most recent instance decides url,
 * delegate and context for both request methods.
 */
public class UploadDataService {
	private static Context context;
	static String url;
	private String loadingMessage = "Loading...";
	private static HashMap<String, String> postData = new HashMap<String, String>();
	private static AQuery aq;

	// Interface Object
	private static AsyncResponse delegate;

	public UploadDataService(Context activity, AsyncResponse delegate, String url) {
		this.delegate = delegate;
		context = activity;
		aq = new AQuery(context);
		this.url = url;
	}
	public UploadDataService( AsyncResponse delegate, String url) {
		this.delegate = delegate;
		// The delegate must itself be a Context, or this cast throws ClassCastException.
		context = (Context) delegate;
		aq = new AQuery(context);
		this.url = url;
	}


	public UploadDataService(AsyncResponse delegate, HashMap<String, String>postData, String url, Context activity) {
		this.delegate = delegate;
		context = activity;
		// Only this constructor replaces postData. The other constructors keep whatever map was
		// set before.
		this.postData = postData;
		this.url = url;
		aq = new AQuery(context);
	}


	public static void CallServices() {
		Log.e("postdata", postData.toString());
		String uri = Uri.parse(url).buildUpon().build().toString();
		// The reply goes to the delegate of this call, even if another service is made meanwhile.
		final AsyncResponse delegate = UploadDataService.delegate;
		// Shows a non-cancelable progress dialog, posts postData as form fields and expects a JSON
		// reply.
		aq.progress(Utility.GetDialog("Please wait...", context)).ajax(uri, postData,
				JSONObject.class, new AjaxCallback<JSONObject>() {
					@Override
					public void callback(String url, JSONObject jObject, AjaxStatus status) {
						try {
							Log.e("status", "" + status.getCode());
							Log.v("--", "url--->" + url);
							// A null jObject (no reply, or not JSON) hands the delegate "".
							Log.v("--", " Res--->" + jObject);
							String jResult = jObject == null ? "" : jObject.toString().trim();
							delegate.processFinish(jResult);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

	}
	public static void newrequest() {
		Log.e("newrequest", "newrequest");

		// This is a Volley POST on the shared AppController queue. On error a toast and log appear,
		// and the delegate is handed "". Delegate and fields are the ones of this call.
		final AsyncResponse delegate = UploadDataService.delegate;
		final HashMap<String, String> postData = UploadDataService.postData;
		StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				try {

					Log.v("--", "url--->" + url);
					Log.v("--", " Res--->" + response.toString());
					String jResult = response.toString().trim();
					delegate.processFinish(jResult);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(context, "my error :" + error, Toast.LENGTH_LONG).show();
				Log.e("My error", "" + error);
				delegate.processFinish("");
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// Returns the map of this call itself; the freshly created map is discarded.
				params = postData;
				Log.e("map", params.toString());
				return params;
			}
		};
		AppController.getInstance().addToRequestQueue(sr);

	}
}
