/*
 * Reads the visitor-group logs through TableDao and packs them into one JSON array string for the
 * activity's runGroupNameTask. Before the hand-off, the string is changed so that objects wrapped
 * in the double_marks resource text become bare objects.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.util.json.OperationJson;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;

final class LogLoadTask extends BackgroundTask
{
  private AddVisitorGroupActivity activity;

  LogLoadTask(AddVisitorGroupActivity activity, ExecutorService executor)
  {
    super(executor);
    this.activity = activity;
  }

  @Override
  protected final void onPrepare()
  {
  }

  @Override
  protected final void onResult(Object result)
  {
    // A fresh list is filled from the result so the packing below works on its own copy of the
    // references.
    ArrayList logs = new ArrayList();
    logs.addAll((ArrayList)result);
    LogUtils.debug("getLoadLog" + logs.toString());
    try
    {
      // Every backslash is removed first, so the wrapper search on the next line runs on unescaped
      // text.
      String json = OperationJson.packageJsonArray(logs).replace("\\", "");
      // Only wrapper text touching a brace is removed. If double_marks were the text Q, then
      // Q{"a":1}Q would become {"a":1}, while a Q elsewhere would stay.
      json = json.replace(new StringBuilder(String.valueOf(TApplication.appContext.getString(R.string.double_marks))).append("{").toString(), "{").replace(new StringBuilder("}").append(TApplication.appContext.getString(R.string.double_marks)).toString(), "}");
      this.activity.runGroupNameTask(json);
      return;
    }
    catch (JSONException e)
    {
      // When packing fails, runGroupNameTask is skipped and the activity gets nothing.
      e.printStackTrace();
    }
  }

  @Override
  protected final Object doInBackground()
  {
    return new TableDao().getVisitorGroupLogs();
  }
}
