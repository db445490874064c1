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

/**
 * Instance methods keep per-request state in fields, so one instance serves one request at a time.
 * responseHeaders is never cleared, so it gathers headers from every request the instance makes.
 */
public final class HttpUtil
{
  private HttpURLConnection connection;
  private BufferedInputStream inputStream;
  private DataOutputStream outputStream;
  private HashMap<String, String> responseHeaders = new HashMap();
  private String responseBody;

  private String readResponse()
    throws IOException
  {
    // Any status other than 200 returns the literal "error", and no headers or body are read.
    try
    {
    if (this.connection.getResponseCode() == 200)
    {
      Iterator localIterator = this.connection.getHeaderFields().keySet().iterator();
      while (localIterator.hasNext())
      {
        String str = (String)localIterator.next();
        this.responseHeaders.put(str, this.connection.getHeaderField(str));
      }
      this.inputStream = new BufferedInputStream(this.connection.getInputStream());
      // 1024 is only the starting capacity; the buffer grows as bytes are appended one at a time.
      ByteArrayBuffer localByteArrayBuffer = new ByteArrayBuffer(1024);
      while (true)
      {
        int i = this.inputStream.read();
        if (i == -1)
          break;
        localByteArrayBuffer.append(i);
      }
      this.responseBody = EncodingUtils.getString(localByteArrayBuffer.toByteArray(), "UTF-8");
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
   * Returns the UTF-8 response body on status 200, otherwise the literal "error". Text fields are
   * added before files, and each file part is named by its map key.
   */
  public static String postMultipart(String paramString, HashMap<String, String> paramHashMap, HashMap<String, File> paramHashMap1)
  {
    HttpClient localHttpClient = new DefaultHttpClient();
    HttpPost localHttpPost = new HttpPost(paramString);
    MultipartEntity localMultipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
    String str;
    if (paramHashMap.size() > 0)
    {
      Iterator localIterator = paramHashMap.keySet().iterator();
      while (localIterator.hasNext())
      {
        String str2 = (String)localIterator.next();
        try
        {
          localMultipartEntity.addPart(str2, new StringBody((String)paramHashMap.get(str2), Charset.forName("UTF-8")));
        }
        catch (UnsupportedEncodingException localUnsupportedEncodingException)
        {
          return "error";
        }
      }
    }
    if (paramHashMap1.size() > 0)
    {
      Iterator localIterator1 = paramHashMap1.keySet().iterator();
      while (localIterator1.hasNext())
      {
        String str1 = (String)localIterator1.next();
        localMultipartEntity.addPart(str1, new FileBody((File)paramHashMap1.get(str1)));
      }
    }
    localHttpPost.setEntity(localMultipartEntity);
    try
    {
      HttpResponse localHttpResponse = localHttpClient.execute(localHttpPost);
      if (localHttpResponse.getStatusLine().getStatusCode() == 200)
        str = EntityUtils.toString(localHttpResponse.getEntity(), "utf-8");
      else
        str = "error";
    }
    catch (Exception localException2)
    {
      localException2.printStackTrace();
      str = "error";
    }
    finally
    {
      // Runs on every path, including the error ones, to release the entity and the request.
      try
      {
        localMultipartEntity.consumeContent();
        localHttpPost.abort();
      }
      catch (UnsupportedOperationException localUnsupportedOperationException)
      {
        localUnsupportedOperationException.printStackTrace();
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
      }
    }
    return str;
  }

  /**
   * Builds "key=value&..." with the values URL-encoded and the last '&' cut off. For example {a:"1
   * 2"} gives "a=1+2". An empty map gives "". An entry that throws while being encoded is logged
   * and left out.
   */
  private static String buildQueryString(HashMap<String, String> paramHashMap)
  {
    Iterator localIterator = paramHashMap.keySet().iterator();
    StringBuffer localStringBuffer = new StringBuffer();
    while (true)
    {
      if (!localIterator.hasNext())
      {
        if (localStringBuffer.length() == 0)
          return "";
        // The trailing '&' added after the last pair is removed here.
        return localStringBuffer.toString().substring(0, -1 + localStringBuffer.toString().length());
      }
      try
      {
        String str = (String)localIterator.next();
        localStringBuffer.append(str + "=" + URLEncoder.encode((String)paramHashMap.get(str)) + "&");
      }
      catch (Exception localException)
      {
        LogUtils.warn("net construction params error!");
      }
    }
  }

  /**
   * Saves the body of a GET to the given path. Returns false without writing anything when the
   * status is not 200. I/O and URL errors are rethrown to the caller.
   */
  public static boolean downloadFile(String paramString1, String paramString2)
    throws IOException
  {
    boolean bool = false;
    FileOutputStream localFileOutputStream = null;
    HttpURLConnection localHttpURLConnection = null;
    InputStream localInputStream = null;
    try
    {
      localHttpURLConnection = (HttpURLConnection)new URL(paramString1).openConnection();
      localHttpURLConnection.setRequestMethod("GET");
      localHttpURLConnection.setDoInput(true);
      localHttpURLConnection.connect();
      if (localHttpURLConnection.getResponseCode() == 200)
      {
        localInputStream = localHttpURLConnection.getInputStream();
        File localFile = new File(paramString2);
        localFile.createNewFile();
        FileOutputStream localFileOutputStream2 = new FileOutputStream(localFile);
        localFileOutputStream = localFileOutputStream2;
        // Copies in 1 KB chunks and writes only the count each read returned.
        byte[] arrayOfByte = new byte[1024];
        while (true)
        {
          int i = localInputStream.read(arrayOfByte);
          if (i == -1)
            break;
          localFileOutputStream.write(arrayOfByte, 0, i);
        }
        localFileOutputStream.flush();
        bool = true;
      }
      return bool;
    }
    catch (MalformedURLException localMalformedURLException)
    {
      throw localMalformedURLException;
    }
    catch (IOException localIOException)
    {
      throw localIOException;
    }
    finally
    {
      if (localFileOutputStream != null)
      {
        try
        {
          localFileOutputStream.close();
        }
        catch (Exception localException1)
        {
          localException1.printStackTrace();
        }
      }
      if (localInputStream != null)
      {
        try
        {
          localInputStream.close();
        }
        catch (Exception localException2)
        {
          localException2.printStackTrace();
        }
      }
      if (localHttpURLConnection != null)
        localHttpURLConnection.disconnect();
    }
  }

  /**
   * True as soon as any network reports CONNECTED. False when the connectivity service or its
   * network list is null.
   */
  public static boolean isNetworkAvailable(Context paramContext)
  {
    boolean bool = false;
    ConnectivityManager localConnectivityManager = (ConnectivityManager)paramContext.getSystemService("connectivity");
    if (localConnectivityManager != null)
    {
      NetworkInfo[] arrayOfNetworkInfo = localConnectivityManager.getAllNetworkInfo();
      if (arrayOfNetworkInfo != null)
      {
        for (int i = 0; i < arrayOfNetworkInfo.length; i++)
        {
          if (arrayOfNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED)
            return true;
        }
        return bool;
      }
    }
    return bool;
  }

  public final String get(String paramString, int paramInt)
    throws IOException, TimeoutException
  {
    URL localURL = new URL(paramString);
    this.connection = ((HttpURLConnection)localURL.openConnection());
    this.connection.setUseCaches(false);
    // Connect and read each time out after 10 seconds.
    this.connection.setConnectTimeout(10000);
    this.connection.setReadTimeout(10000);
    this.connection.setRequestMethod("GET");
    this.connection.connect();
    return readResponse();
  }

  public final String post(String paramString, int paramInt, HashMap<String, String> paramHashMap)
    throws IOException, TimeoutException
  {
    URL localURL = new URL(paramString);
    this.connection = ((HttpURLConnection)localURL.openConnection());
    this.connection.setDoOutput(true);
    this.connection.setDoInput(true);
    this.connection.setUseCaches(false);
    this.connection.setConnectTimeout(10000);
    this.connection.setReadTimeout(10000);
    this.connection.setRequestMethod("POST");
    this.connection.connect();
    // The form body is sent only after connect(), as URL-encoded pairs built from the map.
    this.outputStream = new DataOutputStream(this.connection.getOutputStream());
    this.outputStream.writeBytes(buildQueryString(paramHashMap));
    this.outputStream.flush();
    return readResponse();
  }
}
