/*
 * Wraps two server calls, uploading one image file and fetching one page of the guide's report
 * results. Each call starts from ApiClient.buildBaseParams with a service method name, adds its
 * own parameters, sends a POST and gets a ResponseBean back. Only on success does it parse the
 * response data as JSON and replace that data with a parsed result: the uploaded file's URL
 * string, or a list of ReportAccountResultBean. If parsing fails, it sets a negative status and a
 * localized message. Callers therefore must check the status before reading the data, since the
 * type of the data depends on the outcome.
 */
package com.quavalia.bulter.tally.service;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.JsonUtils;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.tally.bean.ReportAccountResultBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public final class ApiService {

    /**
     * Used only for toMapList; toMap is called statically.
     */
    private JsonUtils jsonUtil;

    public ApiService() {
        jsonUtil = new JsonUtils();
    }

    /**
     * 上传图片
     *
     * @param aFile 文件
     */
    public ResponseBean uploadImage(File aFile) {
        HashMap<String, String> params = ApiClient.buildBaseParams("fileService.upload");
        params.put("key", "1.0");
        HashMap<String, File> files = new HashMap<>();
        // The file is sent under the form field name uploadFile.
        files.put("uploadFile", aFile);
        ResponseBean response = ApiClient.sendPostRequestWithFiles(params, files);
        LogUtils.debugWithTag("upload", response.toString());
        // A failed response is returned unchanged, with the server's data left in place.
        if (response.isSuccess()) {
            try {
                HashMap<String, String> map = JsonUtils.toMap(String.valueOf(response.getData()));
                // A HashMap returns null for a missing key, so a reply without uploadFileURL
                // leaves null data on a response that still reports success.
                response.setData(map.get("uploadFileURL"));
            } catch (JSONException e) {
                // Upload parse failures use status -2, while listReportAccounts uses -1, so
                // callers can tell which of the two calls failed to parse.
                response.setStatus(-2);
                response.setInfo(TApplication.appContext.getString(R.string.tip_no_request_info));
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 请求报账结果接口
     *
     * @param stateFlag 状态标识
     * @param pageNum 页码，从1开始
     */
    public ResponseBean listReportAccounts(String stateFlag, String pageNum) {
        HashMap<String, String> params =
                ApiClient.buildBaseParams("niutu.report.ReportService.guideReportList");
        // Always scoped to the current guide, taken from the shared TApplication.locationInfo.
        params.put("guide_id", TApplication.locationInfo.getGuideId());
        // 状态为-1时不按状态筛选
        if (!"-1".equals(stateFlag)) {
            params.put("report_state", stateFlag);
        }
        params.put("order_by_column", "report_create_time");
        // The list is sorted by creation time, with the ascending flag sent as the string 1.
        params.put("order_by_asc", "1");
        params.put("pageNum", pageNum);
        // The page size is fixed at 10, so pageNum 3 requests the third block of ten reports.
        params.put("numPerPage", "10");
        ResponseBean response = ApiClient.sendPostRequest(params);
        LogUtils.debug("requestReportAccountResult==>>" + response.toString());
        if (response.isSuccess()) {
            try {
                HashMap<String, String> map = JsonUtils.toMap(String.valueOf(response.getData()));
                // Each element of datalist becomes one string map, and from that one result bean.
                ArrayList<HashMap<String, String>> ms = jsonUtil.toMapList(map.get("datalist"));
                ArrayList<ReportAccountResultBean> list = new ArrayList<>();
                // An empty datalist produces an empty list as the data, with the status left at
                // success.
                for (int i = 0; i < ms.size(); i++) {
                    ReportAccountResultBean reportAccountResult =
                            new ReportAccountResultBean();
                    reportAccountResult.setId(ms.get(i).get("report_id"));
                    reportAccountResult.setCompanyID(ms.get(i).get("guide_company_id"));
                    reportAccountResult.setGroupNumber(ms.get(i).get("route_no"));
                    reportAccountResult.setUploadTime(ms.get(i).get("report_create_time"));
                    reportAccountResult.setProcessTime(ms.get(i).get("report_deal_time"));
                    reportAccountResult.setState(ms.get(i).get("report_state"));
                    reportAccountResult.setContent(ms.get(i).get("report_actual_content_html"));
                    reportAccountResult.setCompanyName(ms.get(i).get("company_name"));
                    reportAccountResult.setStartTime(ms.get(i).get("starttime"));
                    reportAccountResult.setEndTime(ms.get(i).get("endtime"));
                    ms.get(i).get("route_plan_num");
                    reportAccountResult.setVisitorsNum(ms.get(i).get("visitors_num"));

                    list.add(reportAccountResult);
                }
                // The data now holds an ArrayList of ReportAccountResultBean instead of the raw
                // JSON text.
                response.setData(list);
            } catch (JSONException e) {
                response.setStatus(-1);
                response.setInfo(TApplication.appContext.getString(R.string.tip_no_request_info));
                e.printStackTrace();
            }
        }
        return response;
    }

}
