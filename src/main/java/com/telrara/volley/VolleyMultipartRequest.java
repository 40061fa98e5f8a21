/*
 * Volley request that builds a multipart/form-data body by hand from two overridable sources.
 * getParams() supplies the text fields and getByteData() supplies the file parts. The parts are
 * joined with one boundary string and the raw NetworkResponse is handed to the listener.
 */
package com.telrara.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * A multipart/form-data request: the text fields of getParams() and the files of getByteData().
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {
    /**
     * Fixed when the request object is created, so the header from getBodyContentType and every
     * delimiter in getBody use the same value.
     */
    private final String boundary = "volley-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Volley's default getParams() returns null, which the null check turns into a body
            // with no text fields.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Each text field becomes "--boundary", a Content-Disposition line naming the
                    // field, a blank line, then the value and CRLF.
                    write(bos, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n");
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    // File parts add a filename and a Content-Type header before the raw bytes,
                    // which are written unencoded on the next line.
                    write(bos, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: " + part.type + "\r\n\r\n");
                    bos.write(part.content);
                    write(bos, "\r\n");
                }
            }
            // The closing delimiter ends in "--". It is written even when there are no fields, so
            // an empty request still yields a terminated body.
            write(bos, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            // On an IOException, whatever was written before the failure is still returned as the
            // body.
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    private static void write(ByteArrayOutputStream bos, String text) throws IOException {
        bos.write(text.getBytes("UTF-8"));
    }

    /** The file parts, by field name. */
    protected Map<String, DataPart> getByteData() throws IOException {
        // Subclasses override this to attach files, keyed by form field name. The default adds no
        // file parts.
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The whole NetworkResponse is passed through unparsed, with cache headers taken from the
        // response.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }
}
