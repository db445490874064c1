/*
 * Previews a report in a WebView by POSTing the plan content, plan money, route, company and guide
 * name as a form body. initViews reads these values and the record list from the intent. Three
 * static helpers take the activity. joinRecordIds joins the records' image paths into one comma
 * string, uploadImages uploads the files in such a string and appends the returned addresses to
 * uploadedImages, and markRouteReported marks the current route as committed. The title bar's
 * right button deletes through ReportPreviewDeleteListener.
 */
package com.quavalia.bulter.tally.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.bean.ReportAccountBean;
import com.quavalia.bulter.tally.bean.UploadImageBean;
import com.quavalia.bulter.tally.service.ApiService;

import common.AppUtils;

import java.io.File;
import java.util.ArrayList;

/***
 * 报账内容/录账内容预览
 */
public class ReportPreviewActivity extends BaseActivity {
    // 标题栏
    private TitleView titleView;
    private WebView webView;
    private String url = "";

    // 计划内容
    String planContent;
    // 计划金额
    String planMoney;
    private String routeId;
    private String guideCompanyId;

    ArrayList<ReportAccountBean> items;
    String itemName = "";
    String itemCode = "";
    /**
     * Comma-joined addresses; only uploadImages changes it, and only by appending.
     */
    String uploadedImages = "";

    /**
     * 以逗号拼接各记录的图片路径
     */
    static String joinRecordIds(ReportPreviewActivity activity, ArrayList<ReportAccountBean> list) {
        // Paths a, b and c give "a,b,c"; an empty list gives "".
        String ids;
        if (list.size() > 0) {
            ids = "";
            for (int i = 0; i < list.size(); i++) {
                // While ids is still empty, a record with empty paths adds nothing, so leading
                // empties leave no comma: "", "b" gives "b", while "b", "" gives "b,".
                if (AppUtils.isEmpty(ids)) {
                    ids = ids + list.get(i).getPaperPaths();
                } else {
                    ids = ids + "," + list.get(i).getPaperPaths();
                }
            }
        } else {
            ids = "";
        }
        return ids;
    }

    /**
     * 逐张上传图片，并把上传后的地址以逗号拼接到 uploadedImages
     */
    static void uploadImages(ReportPreviewActivity activity, String paths) {
        // paths is comma separated. Each entry first gets a URL by swapping imageDir for
        // thumbDir. A successful upload replaces it with the returned address; a failed one
        // keeps the swapped URL and shows the server message.
        ArrayList<UploadImageBean> images = new ArrayList<>();
        if (!AppUtils.isEmpty(paths)) {
            String[] parts = paths.split(",");
            for (int i = 0; i < parts.length; i++) {
                UploadImageBean image = new UploadImageBean();
                image.setImagePath(parts[i]);
                image.setThumbPath(parts[i].replace(TApplication.imageDir, TApplication.thumbDir));
                image.setImageUrl(parts[i].replace(TApplication.imageDir, TApplication.thumbDir));
                image.setNeedUpload(true);
                images.add(image);
            }
        }
        for (int i = 0; i < images.size(); i++) {
            // Uploads run one at a time and synchronously on the calling thread, each with a new
            // ApiService; only the failure toast is posted to the UI thread.
            ResponseBean result = new ApiService().uploadImage(new File(images.get(i).getImagePath()));
            if (result.isSuccess()) {
                images.get(i).setImageUrl((String) result.getData());
            } else {
                activity.runOnUiThread(new ReportPreviewToastRunnable(activity, result));
            }
        }
        for (int i = 0; i < images.size(); i++) {
            // Joins onto whatever uploadedImages already holds: if it holds "x" and the uploads
            // give "a" and "b", the result is "x,a,b".
            if (AppUtils.isEmpty(activity.uploadedImages)) {
                activity.uploadedImages = activity.uploadedImages + images.get(i).getImageUrl();
            } else {
                activity.uploadedImages = activity.uploadedImages + "," + images.get(i).getImageUrl();
            }
        }
        LogUtils.debug("upLoadImage-->" + activity.uploadedImages);
    }

    static void markRouteReported(ReportPreviewActivity activity) {
        // Once isCommit is "1", later calls change and store nothing. Before that, the route gets
        // isCommit "1" and state "5" and is written through TableDao.
        if (!"1".equals(TApplication.routeManager.getIsCommit())) {
            TApplication.routeManager.setIsCommit("1");
            TApplication.routeManager.setState("5");
            TableDao.updateRollListStatus(TApplication.routeManager);
        }
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_report_preview;
    }

    @Override
    protected final void initViews() {
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            // When its key is absent, each value is null, except url, which falls back to the
            // empty string.
            url = b.getString(getString(R.string.flag_connot), "");
            planContent = b.getString(getString(R.string.flag_report));
            planMoney = b.getString(getString(R.string.flag_money));
            routeId = b.getString(getString(R.string.flag_allor_id));
            guideCompanyId = b.getString(getString(R.string.flag_guide_name));
            if (b.getSerializable(getString(R.string.flag_results)) != null) {
                items = (ArrayList<ReportAccountBean>) b.getSerializable(getString(R.string.flag_results));

                // itemName and itemCode come from the first record's name and remarks; an empty or
                // absent list leaves both as the empty string.
                if (items.size() > 0) {
                    itemName = items.get(0).getName();
                    itemCode = items.get(0).getRemarks();
                }
            }
        }
    }

    @Override
    protected final void initData() {
        titleView = (TitleView) this.findViewById(R.id.activity_title);
        titleView.setTitle(this.getString(R.string.tally_item_title));
        webView = (WebView) this.findViewById(R.id.report_item_webview);
        url = "http://report.example/bulter-manage/reportAccount/reportShow.do";
        // Plan content and the guide's real name go through encodeHex, while money, route id and
        // company id are sent as they are. A null planContent makes encodeHex throw
        // NullPointerException.
        String params = "report_plan_content=" + encodeHex(planContent) + "&report_plan_money="
                + planMoney + "&report_route_id=" + routeId + "&guide_company_id=" + guideCompanyId
                + "&report_guide_name=" + encodeHex(TApplication.locationInfo.getRealName());
        LogUtils.debug("ReportPreviewActivity====>" + planContent);
        LogUtils.debug("ReportPreviewActivity==url==>" + url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webView.setInitialScale(100);
        webView.getSettings().setJavaScriptEnabled(true); // 支持js
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setSupportZoom(true);
        // The form body is encoded in the platform default charset, the same charset encodeHex
        // uses.
        webView.postUrl(url, params.getBytes());
    }

    /**
     * Turns each byte of the input, in the platform default charset, into two uppercase hex
     * digits: "Ab" is the bytes 0x41 0x62 and gives "4162". Masking with 0xf0 before the shift
     * keeps negative bytes in range, so byte -1 gives "FF".
     */
    private static String encodeHex(String input) {
        char[] val = "0123456789ABCDEF".toCharArray();
        StringBuilder o = new StringBuilder("");
        byte[] in = input.getBytes();

        for (int i = 0; i < in.length; i++) {
            o.append(val[(in[i] & 0xf0) >> 4]).append(val[in[i] & 0x0f]);
        }

        return o.toString();
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        titleView.setRightButtonRes(R.string.title_delete, new ReportPreviewDeleteListener(this));
    }

    @Override
    public void onClick(View v) {

    }
}
