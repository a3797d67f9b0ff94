/*
 * Sends HTTP GET and POST requests through HttpURLConnection and returns each reply as an
 * SGResponse. The public get and post methods wrap their inputs in a GetRequest or a PostRequest
 * and call the single static execute. execute also turns every exception into a response that
 * carries an error code and a JSON body. The async variants make the same calls on a new thread
 * and report through a delegate, and POST bodies are multipart form data built by encodePostBody.
 */
package com.bririrex.sdk.net;

import android.os.Build;
import android.os.Bundle;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.utils.SGUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * HttpClient
 */
public class SGHttpClient
{
	/**
	 * The same boundary string must appear in the Content-Type header and in the body, so both
	 * take it from here.
	 */
	private static String boundary = SGConst.S_HTTP_POST_BOUNDARY;
	/**
	 * In seconds; execute multiplies it by 1000 for both the connect and the read timeout, so 30
	 * gives 30000 ms.
	 */
	public static int HTTP_TIME_OUT = SGConst.N_HTTP_TIME_OUT;

	public SGHttpClient()
	{
		// Build.VERSION.SDK is the API level as a string; below level 8, connection reuse is
		// turned off for the whole process.
		if (Integer.parseInt(Build.VERSION.SDK) < 8){
			System.setProperty("http.keepAlive", "false");
		}
	}

	private static SGResponse execute(final HttpRequest request)
	{
		HttpURLConnection	conn	= null;
		SGResponse				ret		= null;
		try
		{
			URL url = new URL(request.url);
			SGLog.i(SGLog.HTTP_TAG,"url:" + url);
			conn	= (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(HTTP_TIME_OUT * 1000);
			conn.setReadTimeout(HTTP_TIME_OUT * 1000);

			if (request.headers != null)
			{
				// Each header value must be a List of Strings, and every entry is added, so one
				// key can be sent several times.
				for (String k : (Set<String>) request.headers.keySet())
				{
                    for(String v:(List<String>)request.headers.get(k)){
                        conn.addRequestProperty(k, v);
                    }
				}
			}
			conn.setRequestProperty("User-Agent", System.getProperties().getProperty("http.agent") + "QWHttpClient");

			if (request instanceof PostRequest)
			{
				conn.setRequestProperty("Connection","Keep-Alive");
				conn.setRequestProperty("Content-Type", "multipart/form-data" + ";boundary=" + boundary);
				byte[] body = ((PostRequest) request).body;
				conn.setDoOutput(true);
				conn.setDoInput(true);
				// Fixed-length mode sends Content-Length as body.length, so exactly that many
				// bytes must be written.
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream os = conn.getOutputStream();
				os.write(body);
				int statusCode = conn.getResponseCode();
				// Integer division groups codes by hundreds: 404 / 100 = 4, so only 200 to 299
				// count as success.
				int statusGroup = statusCode / 100;
				if(statusGroup != 2)
				{
					// A failed POST gets a synthetic JSON body built from the status code and
					// message instead of the server's body, and no headers.
					ret = new SGResponse(statusCode, null, SGResult.jsonFormat(statusCode, conn.getResponseMessage(), null).getBytes());
				}
			}

			if (ret == null)
			{
				// GET responses reach here whatever their status; for codes of 400 and above,
				// getInputStream throws, and the IOException branch maps that to CODE_NET_IO_ERR.
				BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
				byte[] body = readStream(bis);
				ret = new SGResponse(conn.getResponseCode(), conn.getHeaderFields(), body);
			}
		}
		catch (UnknownHostException e)
		{
			// These two subclasses of IOException are caught first, so they keep their own codes.
			e.printStackTrace(System.err);
			return new SGResponse(SGConst.CODE_UNKNOWN_HOST,new Hashtable<String, String>(),SGResult.jsonFormat(SGConst.CODE_UNKNOWN_HOST,null,null).getBytes());
		}
		catch (SocketTimeoutException e)
		{
			e.printStackTrace(System.err);
			return new SGResponse(SGConst.CODE_NET_TIMEOUT,null,SGResult.jsonFormat(SGConst.CODE_NET_TIMEOUT).getBytes());
		}
		catch (IOException e)
		{
			e.printStackTrace(System.err);
			return new SGResponse(SGConst.CODE_NET_IO_ERR,null,SGResult.jsonFormat(SGConst.CODE_NET_IO_ERR).getBytes());
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
			return new SGResponse(SGConst.CODE_NET_UNKNOWN_ERR,null,SGResult.jsonFormat(SGConst.CODE_NET_UNKNOWN_ERR).getBytes());
		}
		finally
		{
			if (conn != null)
			{
				conn.disconnect();
			}
		}

		// Never null: each success path assigns ret, and each exception returns its own response.
		return ret;
	}

	public SGResponse get(String url, Map headers, Bundle params){
		return execute(new GetRequest(this, url, headers, params));
	}

	public SGResponse get(String url, Bundle params){
		return get(url, null, params);
	}

	public void getAsync(String url, Bundle params,	SGHttpRequestDelegate requestDelegate){
		getAsync(url, null, params, requestDelegate);
	}

	public void getAsync(String url, Map headers, Bundle params,final SGHttpRequestDelegate requestDelegate){
		new GetAsyncThread(this, url, headers, params, requestDelegate).start();
	}

	public SGResponse post(String url, Map headers, byte[] body){
		return execute(new PostRequest(this, url, headers, body));
	}

	public SGResponse post(String url, Bundle params) {
        String body = encodePostBody(params, boundary,"");
		return execute(new PostRequest(this, url, null, body.getBytes()));
	}

	public void postAsync(String url, Bundle params, SGHttpRequestDelegate requestDelegate){
        postAsync(url, null, params, requestDelegate);
    }

    public void postAsync(String url, Map headers, Bundle params, SGHttpRequestDelegate requestDelegate) {
        String body = encodePostBody(params, boundary,"");
        SGLog.i(SGLog.HTTP_TAG,"post-url:" + url);
        SGLog.i(SGLog.HTTP_TAG,"post-body:" + body);
        postAsync(url, headers, body.getBytes(), requestDelegate);
	}

    public void postAsync(final String url, final Map headers, final byte[] body, final SGHttpRequestDelegate requestDelegate){
        new PostThread(this, url, headers, body, requestDelegate).start();
    }

	private static byte[] readStream(BufferedInputStream bis) throws IOException
	{
		final byte[] content = new byte[1024];
		int bytesRead = 0;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);

		// Reads 1 KB chunks until the end of the stream; an empty stream yields an empty array.
		while ((bytesRead = bis.read(content)) != -1)
		{
			buffer.write(content, 0, bytesRead);
		}
		return buffer.toByteArray();
	}

	public static String encodeUrl(Bundle parameters)
	{
		if (parameters == null)
		{
			return "";
		}
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (String key : parameters.keySet())
		{
			// Only String values are sent; values of other types are skipped.
			if (parameters.get(key) instanceof String)
			{
				if (first)
				{
					first = false;
				}
				else
				{
					sb.append("&");
				}
				// URLEncoder encodes a space as +, so {q="a b", n="1"} gives q=a+b&n=1, in keySet
				// order.
				sb.append(URLEncoder.encode(key) + "=" + URLEncoder.encode(parameters.getString(key)));
			}
		}
		return sb.toString();
	}

    /**
     * Each field is followed by a boundary line, and the last one closes the body as
     * --boundary--. A nested Bundle's fields are sent as key[field]. A null value is sent as an
     * empty string.
     */
    public static String encodePostBody(final Bundle parameters, final String boundary, final String contentName) {
        if (parameters == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String endLine = "--";

        // Only the top-level call opens with a boundary; in a nested call, the parent's previous
        // field already ended with one.
        if (SGUtils.isNullOrEmpty(contentName)) {
            sb.append(endLine + boundary + "\r\n");
        }
        for (String key : parameters.keySet()) {
            Object paramValue = parameters.get(key);
            String value = "";
            String mName = "";
            if (SGUtils.isNullOrEmpty(contentName)) {
                mName = key;
            } else {
                mName = contentName + "[" + key + "]";
            }
            if (paramValue instanceof Bundle) {
                // The nested name uses only this key, so a Bundle two levels down is named after
                // its immediate parent, as inner[field].
                sb.append(encodePostBody((Bundle) paramValue,boundary,key));
                continue;
            } else if (paramValue instanceof String) {
                value = (String) paramValue;
            } else if (paramValue instanceof Integer ||
                    paramValue instanceof Float ||
                    paramValue instanceof Double ||
                    paramValue instanceof Boolean) {
                value = paramValue + "";
            } else {
                if (paramValue != null) {
                    value = paramValue.toString();
                } else {
                    value = "";
                }
            }

            sb.append("Content-Disposition: form-data; name=\"" + mName + "\"\r\n\r\n" + value);
            sb.append("\r\n" + endLine + boundary + "\r\n");
        }

        if (SGUtils.isNullOrEmpty(contentName)) {
            // Inserting before the final "\r\n" turns the last --boundary line into --boundary--;
            // for example, {a="1"} with boundary B gives --B, the a field, then --B--. An empty
            // Bundle yields just --B--.
            sb.insert(sb.length() - 2, endLine);
        }
        return sb.toString();
    }
}
