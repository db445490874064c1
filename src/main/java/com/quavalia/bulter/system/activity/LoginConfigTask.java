/*
 * Reads two stored values from TallyDao on the given executor and copies them into TApplication as
 * integers.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;
import common.AppUtils;

import java.util.concurrent.ExecutorService;

final class LoginConfigTask extends BackgroundTask
{
  LoginConfigTask(LoginActivity activity, ExecutorService executor)
  {
    super(executor);
  }

  @Override
  protected final void onPrepare()
  {
  }

  @Override
  protected final Object doInBackground()
  {
    TallyDao dao = new TallyDao();
    return dao.getTourguide();
  }

  @Override
  protected final void onResult(Object obj)
  {
    // Index 1 feeds errorCount and index 0 feeds state, and an empty entry leaves that value
    // unchanged. Integer.valueOf throws on non-numeric text.
    String[] status = (String[])obj;

    if (!AppUtils.isEmpty(status[1]))
      TApplication.errorCount = Integer.valueOf(status[1]);
    if (!AppUtils.isEmpty(status[0]))
      TApplication.state = Integer.valueOf(status[0]);
  }
}
