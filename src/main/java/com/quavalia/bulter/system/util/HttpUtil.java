/*
 * Provides HTTP helpers: instance methods get() and post() open an HttpURLConnection into shared
 * fields and hand it to readResponse(), which collects headers and the UTF-8 body and then closes
 * the streams and disconnects. Static helpers send multipart form uploads through Apache
 * HttpClient, stream a download to a file, build form-encoded bodies and check whether any network
 * is connected. Failures surface either as the string "error" or as thrown IOExceptions, depending
 * on the method. Because the connection and streams live in fields, one instance handles one
 * request at a time.
 */
package com.quavalia.bulter.system.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;
import org.apache.http.util.EntityUtils;

public final class HttpUtil
{
  private HttpURLConnection connection;
  private BufferedInputStream inputStream;
  private DataOutputStream outputStream;
  /**
   * Filled by readResponse() from each successful response; entries from earlier requests stay
   * unless a later response has a header of the same name.
   */
  private HashMap<String, String> responseHeaders = new HashMap();
  private String responseBody;

  /**
   * Only a 200 status yields the body; any other status returns the literal "error". The finally
   * block releases the input stream, the output stream left by post() and the connection in every
   * case.
   */
  private String readResponse()
    throws IOException
  {
    try
    {
    if (this.connection.getResponseCode() == 200)
    {
      Iterator headerNames = this.connection.getHeaderFields().keySet().iterator();
      while (headerNames.hasNext())
      {
        String headerName = (String)headerNames.next();
        this.responseHeaders.put(headerName, this.connection.getHeaderField(headerName));
      }
      this.inputStream = new BufferedInputStream(this.connection.getInputStream());
      ByteArrayBuffer buffer = new ByteArrayBuffer(1024);
      while (true)
      {
        // Bytes are read one at a time from the buffered stream into a growable buffer that starts
        // at 1024 bytes, then decoded once as UTF-8 so multi-byte characters are never split.
        int nextByte = this.inputStream.read();
        if (nextByte == -1)
          break;
        buffer.append(nextByte);
      }
      this.responseBody = EncodingUtils.getString(buffer.toByteArray(), "UTF-8");
      return this.responseBody;
    }
    return "error";
    }
    finally
    {
      if (this.inputStream != null)
        this.inputStream.close();
      if (this.outputStream != null)
        this.outputStream.close();
      if (this.connection != null)
        this.connection.disconnect();
    }
  }

  /**
   * Builds a browser-compatible multipart body with each params entry as a UTF-8 text part and
   * each files entry as a file part, posts it, and returns the response body on status 200 or
   * "error" on any other status or exception. Empty maps simply add no parts.
   */
  public static String postMultipart(String url, HashMap<String, String> params, HashMap<String, File> files)
  {
    HttpClient client = new DefaultHttpClient();
    HttpPost post = new HttpPost(url);
    MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
    String result;
    if (params.size() > 0)
    {
      Iterator textKeys = params.keySet().iterator();
      while (textKeys.hasNext())
      {
        String textKey = (String)textKeys.next();
        try
        {
          entity.addPart(textKey, new StringBody((String)params.get(textKey), Charset.forName("UTF-8")));
        }
        catch (UnsupportedEncodingException e)
        {
          return "error";
        }
      }
    }
    if (files.size() > 0)
    {
      Iterator fileKeys = files.keySet().iterator();
      while (fileKeys.hasNext())
      {
        String fileKey = (String)fileKeys.next();
        entity.addPart(fileKey, new FileBody((File)files.get(fileKey)));
      }
    }
    post.setEntity(entity);
    try
    {
      HttpResponse response = client.execute(post);
      if (response.getStatusLine().getStatusCode() == 200)
        result = EntityUtils.toString(response.getEntity(), "utf-8");
      else
        result = "error";
    }
    catch (Exception e)
    {
      e.printStackTrace();
      result = "error";
    }
    finally
    {
      // Cleanup failures are only printed, so the result computed above is still returned.
      try
      {
        entity.consumeContent();
        post.abort();
      }
      catch (UnsupportedOperationException e)
      {
        e.printStackTrace();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    return result;
  }

  /**
   * Joins entries as key=value pairs separated by '&', URL-encoding each value, then drops the
   * trailing '&'. For example {a="1", b="x y"} gives "a=1&b=x+y", in the map's iteration order; an
   * empty map gives "". An entry whose encoding throws is logged and left out.
   */
  private static String buildQueryString(HashMap<String, String> params)
  {
    Iterator keys = params.keySet().iterator();
    StringBuffer query = new StringBuffer();
    while (true)
    {
      if (!keys.hasNext())
      {
        if (query.length() == 0)
          return "";
        return query.toString().substring(0, -1 + query.toString().length());
      }
      try
      {
        String key = (String)keys.next();
        query.append(key + "=" + URLEncoder.encode((String)params.get(key)) + "&");
      }
      catch (Exception e)
      {
        LogUtils.warn("net construction params error!");
      }
    }
  }

  /**
   * Returns true only when a 200 response has been fully copied to path in 1024-byte chunks; any
   * other status returns false without creating the file. I/O errors propagate to the caller after
   * the finally block closes the file, the stream and the connection.
   */
  public static boolean downloadFile(String url, String path)
    throws IOException
  {
    boolean downloaded = false;
    FileOutputStream output = null;
    HttpURLConnection connection = null;
    InputStream input = null;
    try
    {
      connection = (HttpURLConnection)new URL(url).openConnection();
      connection.setRequestMethod("GET");
      connection.setDoInput(true);
      connection.connect();
      if (connection.getResponseCode() == 200)
      {
        input = connection.getInputStream();
        File file = new File(path);
        file.createNewFile();
        // FileOutputStream truncates an existing file, so an earlier download at the same path is
        // overwritten.
        FileOutputStream fileOutput = new FileOutputStream(file);
        output = fileOutput;
        byte[] buffer = new byte[1024];
        while (true)
        {
          int count = input.read(buffer);
          if (count == -1)
            break;
          output.write(buffer, 0, count);
        }
        output.flush();
        downloaded = true;
      }
      return downloaded;
    }
    catch (MalformedURLException e)
    {
      throw e;
    }
    catch (IOException e)
    {
      throw e;
    }
    finally
    {
      if (output != null)
      {
        try
        {
          output.close();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      if (input != null)
      {
        try
        {
          input.close();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      if (connection != null)
        connection.disconnect();
    }
  }

  /**
   * True as soon as any reported network is CONNECTED; false when there is no connectivity
   * service, no network list, or no connected entry.
   */
  public static boolean isNetworkAvailable(Context context)
  {
    boolean available = false;
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager != null)
    {
      NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
      if (networks != null)
      {
        for (int i = 0; i < networks.length; i++)
        {
          if (networks[i].getState() == NetworkInfo.State.CONNECTED)
            return true;
        }
        return available;
      }
    }
    return available;
  }

  public final String get(String url, int timeoutMillis)
    throws IOException, TimeoutException
  {
    // Connect and read timeouts are fixed at 10000 ms each.
    URL endpoint = new URL(url);
    this.connection = ((HttpURLConnection)endpoint.openConnection());
    this.connection.setUseCaches(false);
    this.connection.setConnectTimeout(10000);
    this.connection.setReadTimeout(10000);
    this.connection.setRequestMethod("GET");
    this.connection.connect();
    return readResponse();
  }

  public final String post(String url, int timeoutMillis, HashMap<String, String> params)
    throws IOException, TimeoutException
  {
    URL endpoint = new URL(url);
    this.connection = ((HttpURLConnection)endpoint.openConnection());
    this.connection.setDoOutput(true);
    this.connection.setDoInput(true);
    this.connection.setUseCaches(false);
    this.connection.setConnectTimeout(10000);
    this.connection.setReadTimeout(10000);
    this.connection.setRequestMethod("POST");
    this.connection.connect();
    // The body must be written before readResponse(), since asking for the response code sends the
    // request.
    this.outputStream = new DataOutputStream(this.connection.getOutputStream());
    this.outputStream.writeBytes(buildQueryString(params));
    this.outputStream.flush();
    return readResponse();
  }
}
