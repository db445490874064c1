/*
 * Background save for AddAccountPaperActivity. doInBackground inserts each ReportAccountBean in
 * accountList as a row of table_report_account through a DatabaseHelper from
 * DbCache.reopenDatabase, and onResult turns the combined outcome into a toast. On success the
 * activity closes with RESULT_OK and flag_subject "9"; on failure it stays open for another try.
 * The mode field picks between the account and report wording of both toasts, with 0 selecting the
 * account text.
 */
package com.quavalia.bulter.tally.activity;

import android.content.Intent;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.tally.bean.ReportAccountBean;
import com.quavalia.bulter.tally.data.TallyDao;

import common.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

final class SaveAccountPaperTask extends BackgroundTask
{
    
    private AddAccountPaperActivity activity;;
    
    SaveAccountPaperTask(AddAccountPaperActivity addAccountPaperActivity, ExecutorService executor)
    {
        super(executor);
        this.activity = addAccountPaperActivity;
    }
    
    @Override
    protected final void onPrepare()
    {
        
    }
    
    @Override
    protected final void onResult(Object object)
    {
        // The background result here is the boxed isOK from doInBackground, so the cast holds.
        boolean isSuccess = (Boolean) object;
        if (isSuccess)
        {
            if (activity.mode == 0)
            {
                AppUtils.showToast(activity, activity.getString(R.string.reportaccount_transformsuccess));
            }
            else
            {
                AppUtils.showToast(activity, activity.getString(R.string.report_transformsuccess));
            }
            Intent intent = new Intent();
            intent.putExtra(activity.getString(R.string.flag_subject), "9");
            // setResult comes before finish() so the caller receives the flag_subject extra.
            activity.setResult(-1, intent);
            activity.finish();
        }
        else
        {
            if (activity.mode == 0)
            {
                AppUtils.showToast(activity, activity.getString(R.string.reportaccount_transformfail));
            }
            else
            {
                AppUtils.showToast(activity, activity.getString(R.string.report_transformfail));
            }
        }
    }
    
    @Override
    protected final Object doInBackground()
    {
        TallyDao tallyDao = new TallyDao();
        
        @SuppressWarnings("unchecked")
        ArrayList<ReportAccountBean> accounts = activity.accountList;
        
        // A single helper is opened before the loop, reused for every row and closed only after
        // the last insert.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        
        // Starts true, so an empty accountList inserts nothing and still reports success.
        boolean isOK = true;
        for (int i = 0; i < accounts.size(); i++ )
        {
            ReportAccountBean account = accounts.get(i);
            
            String table = "table_report_account";
            // The field and value arrays are paired by index and both hold 42 entries, so a new
            // column has to be added at the same position in each.
            String accountFields[] = new String[] {"data_type", "route_id", "wagon_num", "guide_id", "province", "city",
                    "elder60_num", "elder70_num", "adult_num", "children_num", "student_num", "free_num",
                    "elder60_price", "elder70_price", "adult_price", "children_price", "student_price",
                    "all_accompany_num", "name", "time", "percent", "card", "tel", "double_room_num", "multi_room_num",
                    "big_room_num", "sipei_room_num", "category", "isHandUp", "counts", "amount", "sign_num",
                    "meal_price", "paytype", "shop_ave", "shop_total", "awardtotal", "bonus", "paper_paths",
                    "paper_url", "LOCAL_PATH", "remarks"};
            String accountValues[] = new String[] {account.getDataType(), account.getRouteId(), account.getWagonNum(),
                    account.getGuideId(), account.getProvince(), account.getCity(), account.getElder60Counts(),
                    account.getElder70Counts(), account.getAdultCounts(), account.getChildCounts(),
                    account.getStudentCounts(), account.getSipeiroomCounts(), account.getElder60Price(),
                    account.getElder70Price(), account.getAdultPrice(), account.getChildPrice(),
                    account.getStudentPrice(), account.getAllaccompanyCounts(), account.getName(), account.getTime(),
                    account.getPercent(), account.getCard(), account.getTel(), account.getDoubleroomCounts(),
                    account.getMultiroomCounts(), account.getBigroomCounts(), account.getCategory(),
                    account.getCategory2(), account.getIshandup(), account.getCounts(), account.getAmount(),
                    account.getSignNum(), account.getMealPrice(), account.getPaytype(), account.getAverage(),
                    account.getShopTotal(), account.getAwardTotal(), account.getBonusProportion(),
                    account.getPaperPaths(), account.getPaperUrls(), account.getLocalPath(), account.getRemarks()};
            
            // A failed insert only clears isOK. The loop continues, so the other rows are still
            // written, and the result tells only whether every insert succeeded.
            boolean isSuccess = dbHelper.insert2(false, table, accountFields, accountValues);
            
            if ( !isSuccess)
            {
                isOK = false;
            }
        }
        
        dbHelper.close();
        return isOK;
    }
}
