/*
 * Sends requests to one router endpoint and turns each reply into a ResponseBean with a status, an
 * info text and a data payload. Callers build a map with buildBaseParams, add their own keys and
 * pass it to sendPostRequest, or to sendPostRequestWithFiles for uploads; the reply body goes to
 * parseMapResponse. sendGetRequest instead uses parseJsonResponse, which first converts an XML
 * body to JSON. On status 100 the feature methods replace the raw data string with typed results.
 * Negative statuses mark local failures: -1 for no network, timeouts, I/O errors and most later
 * parse failures, and -2 for an "error" body or an unparsable reply.
 */
package com.quavalia.bulter.system.api;

import android.text.TextUtils;
import android.util.Log;

import com.quavalia.bulter.R;
import com.quavalia.bulter.store.advertise.AdvertiseBean;
import com.quavalia.bulter.system.bean.AppVersionBean;
import com.quavalia.bulter.system.bean.CityBean;
import com.quavalia.bulter.system.bean.ProvinceBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.HttpUtil;
import com.quavalia.bulter.system.util.JsonUtils;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * 请求数据。
 */
public final class ApiClient {
    /**
     * Read by getProvinceCityList and getAdvertisementList through toMapList, so those two calls
     * need an ApiClient instance, unlike the static helpers.
     */
    private JsonUtils jsonParser = new JsonUtils();

    /**
     * Checks connectivity, then posts to the router URL with 10000 as the timeout argument. Any
     * failure before a body arrives returns a fresh ResponseBean with status -1 and a localized
     * message; otherwise the body is handed to parseMapResponse. The caller's map is changed in
     * place because token_id is added to it, so a map reused across calls keeps that entry.
     */
    public static ResponseBean sendPostRequest(final HashMap<String, String> params) {
        LogUtils.debug("sendPostRequest" + params);

        params.put("token_id", TApplication.currentCityName);

        final ResponseBean result = new ResponseBean();
        String response = "";
        try {
            final HttpUtil httpUtil = new HttpUtil();
            // Returning here means no connection is opened at all; the info text comes from the
            // no-network string resource.
            if (!HttpUtil.isNetworkAvailable(TApplication.appContext)) {
                result.setStatus(-1);
                result.setInfo(TApplication.appContext.getString(R.string.no_network_connection_toast));
                return result;
            }
            response = httpUtil.post("http://api.example/router/rest", 10000, params);
        } catch (final SocketTimeoutException e) {
            e.printStackTrace();
            result.setStatus(-1);
            result.setInfo(TApplication.appContext.getString(R.string.connection_timeout_toast));
            return result;
        } catch (final IOException e) {
            e.printStackTrace();
            result.setStatus(-1);
            result.setInfo(TApplication.appContext.getString(R.string.server_connection_error_toast));
            return result;
        } catch (final TimeoutException e) {
            e.printStackTrace();
            result.setStatus(-1);
            result.setInfo(TApplication.appContext.getString(R.string.connection_timeout_toast));
            return result;
        }

        return parseMapResponse(response);
    }

    /**
     * post请求携带文件。
     */
    public static ResponseBean sendPostRequestWithFiles(final HashMap<String, String> params,
            final HashMap<String, File> files) {
        // Unlike sendPostRequest, this makes no connectivity check and adds no token_id; the
        // multipart reply goes straight to parseMapResponse, so an "error" body becomes status -2.
        return parseMapResponse(new HttpUtil().postMultipart("http://api.example/router/rest", params, files));
    }

    /**
     * 获取请求参数
     */
    public static HashMap<String, String> buildBaseParams(final String method) {
        // A new map is built on each call, so callers can add keys such as key or country_id
        // without touching other requests; only the method value differs between requests built
        // here.
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", method);
        params.put("app_key", "10");
        params.put("v", "1.0");
        return params;
    }

    /**
     * 请求系统时间。
     */
    public static ResponseBean requestSystemTime() {
        // On success, data holds a JSON string whose system_time field is parsed and stored back
        // as data, so getData() then returns a Long rather than a String. A JSON error turns the
        // result into status -1 with the server-error message.
        final HashMap<String, String> params = buildBaseParams("niutu.route.RouteInfoService.getSystemTime");
        params.put("key", "1.0");
        final ResponseBean result = sendPostRequest(params);
        LogUtils.debug("requestSystemTime======" + result.toString());
        if (result.isSuccess()) {
            try {
                final HashMap<String, String> temMap = new JsonUtils().toMap(result.getData().toString());
                final long time = Long.valueOf(temMap.get("system_time"));
                result.setData(time);
            } catch (final JSONException e) {
                result.setStatus(-1);
                result.setInfo(TApplication.appContext.getString(R.string.server_connection_error_toast));
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Uses the same connectivity check, 10000 timeout argument and exception-to-status mapping as
     * sendPostRequest, but sends a GET to the given full URL and parses the body as XML through
     * parseJsonResponse; no base params are added.
     */
    public static ResponseBean sendGetRequest(final String url) {
        final ResponseBean result = new ResponseBean();
        String response = "";
        try {
            final HttpUtil httpUtil = new HttpUtil();
            if (!HttpUtil.isNetworkAvailable(TApplication.appContext)) {
                result.setStatus(-1);
                result.setInfo(TApplication.appContext.getString(R.string.no_network_connection_toast));
                return result;
            }
            response = httpUtil.get(url, 10000);
        } catch (final SocketTimeoutException e) {
            e.printStackTrace();
            result.setStatus(-1);
            result.setInfo(TApplication.appContext.getString(R.string.connection_timeout_toast));
            return result;
        } catch (final IOException e) {
            e.printStackTrace();
            result.setStatus(-1);
            result.setInfo(TApplication.appContext.getString(R.string.server_connection_error_toast));
            return result;
        } catch (final TimeoutException e) {
            e.printStackTrace();
            result.setStatus(-1);
            result.setInfo(TApplication.appContext.getString(R.string.connection_timeout_toast));
            return result;
        }
        return parseJsonResponse(response);
    }

    /**
     * 服务器返回的是xml数据。
     */
    private static ResponseBean parseJsonResponse(final String response) {
        final ResponseBean result = new ResponseBean();

        // HttpUtil's failure body is the literal text "error", which maps to status -2 here.
        if ("error".equals(response)) {
            result.setStatus(-2);
            result.setInfo(TApplication.appContext.getString(R.string.server_connection_error_toast));
        } else {
            try {
                String json = xmlToJson(response);
                LogUtils.debug("jsonjson==" + json);
                // xmlToJson returns "" when conversion fails, so an empty result reports -1 with a
                // fixed failure text and empty data, not the -2 used for an "error" body.
                if (TextUtils.isEmpty(json)) {
                    result.setInfo("操作失败");
                    result.setStatus(-1);
                    result.setData("");
                } else {
                    final HashMap<String, String> temMap = new JsonUtils().toMap(json);
                    // The status is read from a top-level status key of the converted JSON through
                    // AppUtils.parseInt, with "100" as its second argument. Info is a fixed
                    // success text whatever that status is, and data keeps the whole JSON string.
                    final int status = Integer.valueOf(AppUtils.parseInt(temMap.get("status"), "100"));
                    result.setStatus(status);
                    result.setInfo("操作成功");
                    result.setData(json);

                }

            } catch (final JSONException e) {
                result.setStatus(-2);
                result.setInfo(TApplication.appContext.getString(R.string.server_connection_error_toast));
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * XML转JSON。
     */
    private static String xmlToJson(final String xmlStr) {
        // Cuts out the span from the first <alarm> to the first </alarm>, tags included, before
        // conversion. For "<r><alarm>x</alarm><s>1</s></r>", the prefix "<r>" is joined to the
        // text after index2 plus the 8-character tag length, which gives "<r><s>1</s></r>". Only
        // the first such span is removed.
        String result = xmlStr;
        try {
            if (result.contains("<alarm>")) {
                final String separator = "<alarm>";
                final String stringcopy = "</alarm>";
                final int len = stringcopy.length();
                final int index = result.indexOf(separator);
                final int index2 = result.indexOf(stringcopy);
                result = result.substring(0, index) + result.substring(index2 + len, result.length());

            }

            LogUtils.debug("result===" + result);
            // org.json's XML.toJSONObject builds the object from the XML elements; a JSONException
            // is logged and control falls through to return "", which the caller treats as
            // failure.
            final JSONObject jsonObj = XML.toJSONObject(result);
            LogUtils.debug("jsonObj===" + jsonObj.toString());
            return jsonObj.toString();
        } catch (final JSONException e) {
            Log.e("JSON exception", e.getMessage());
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 服务器返回的是Json数据。
     */
    private static ResponseBean parseMapResponse(final String response) {
        // Expects a JSON envelope with status, info and data keys. JsonUtils.toMap yields string
        // values, so data is stored as text and the typed callers parse it again. The status goes
        // through AppUtils.parseInt with "10000" as its second argument. Unlike parseJsonResponse,
        // the info text comes from the server.
        final ResponseBean result = new ResponseBean();

        if ("error".equals(response)) {
            result.setStatus(-2);
            result.setInfo(TApplication.appContext.getString(R.string.server_connection_error_toast));
        } else {
            try {
                final HashMap<String, String> jsonData = new JsonUtils().toMap(response);
                final int status = Integer.valueOf(AppUtils.parseInt(jsonData.get("status"), "10000"));
                result.setStatus(status);
                result.setInfo(jsonData.get("info"));
                result.setData(jsonData.get("data"));

            } catch (final JSONException e) {
                // A body that is neither "error" nor valid JSON is reported as -2, the same as an
                // "error" body.
                result.setStatus(-2);
                result.setInfo(TApplication.appContext.getString(R.string.server_connection_error_toast));
                e.printStackTrace();
            }
        }
        return result;

    }

    /**
     * 获取新版本信息。
     */
    public final ResponseBean checkUpdate() {

        // Asks for the latest app version. On success, data is replaced by an AppVersionBean
        // filled from v_numver, v_size, mand_upd_status, v_remark and v_url, each passed through
        // AppUtils.nullToEmpty.
        final HashMap<String, String> params = buildBaseParams("appVersionService.findAppVersion");
        params.put("key", "1.0");
        final ResponseBean result = sendPostRequest(params);
        LogUtils.debug("checkUpdate=====>" + result.getData());
        if (result.isSuccess()) {
            try {
                final AppVersionBean version = new AppVersionBean();
                // The cast relies on data being a String, which is what parseMapResponse stores.
                final HashMap<String, String> temMap = JsonUtils.toMap((String) result.getData());

                final String v_numver = temMap.get("v_numver");
                version.setVersion(AppUtils.nullToEmpty(v_numver));

                final String file_md5 = temMap.get("file_md5");

                final String v_size = temMap.get("v_size");
                version.setSize(AppUtils.nullToEmpty(v_size));

                final String mand_upd_status = temMap.get("mand_upd_status");
                version.setMandatoryStatus(AppUtils.nullToEmpty(mand_upd_status));

                final String server_url = temMap.get("server_url");

                final String v_remark = temMap.get("v_remark");
                version.setRemark(AppUtils.nullToEmpty(v_remark));

                final String v_name = temMap.get("v_name");

                final String v_url = temMap.get("v_url");
                version.setUrl(AppUtils.nullToEmpty(v_url));

                final String v_date = temMap.get("v_date");
                // The bean replaces the raw string only after all fields are read, so a
                // JSONException leaves the original string in data and sets status -1.
                result.setData(version);

            } catch (final JSONException e) {
                result.setStatus(-1);
                result.setInfo(TApplication.appContext.getString(R.string.server_connection_error_toast));
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 上传文件。
     */
    public final ResponseBean uploadFile(final File file) {
        // Sends the file as the multipart part named uploadFile. On success, data becomes the
        // uploadFileURL value from the returned JSON, or null if that key is absent. A parse
        // failure here sets -2, where the other typed calls set -1.
        final HashMap<String, String> params = buildBaseParams("fileService.upload");
        params.put("key", "1.0");
        final HashMap<String, File> files = new HashMap<String, File>();
        files.put("uploadFile", file);
        final ResponseBean result = ApiClient.sendPostRequestWithFiles(params, files);

        LogUtils.debugWithTag("upload", result.toString());

        if (result.isSuccess()) {
            try {
                result.setData(JsonUtils.toMap(String.valueOf(result.getData())).get("uploadFileURL"));
            } catch (final JSONException e) {
                result.setStatus(-2);
                result.setInfo(TApplication.appContext.getString(R.string.server_connection_error_toast));
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取省市列表。
     */
    public final ResponseBean getProvinceCityList() {

        // Requests provinces with their cities for country_id 1. On success, data becomes a
        // HashMap with two keys: "province", an ArrayList<ProvinceBean> in server order, and
        // "city", a HashMap from province name to that province's ArrayList<CityBean>.
        final HashMap<String, String> params = ApiClient
                .buildBaseParams("niutu.scenic.ProvinceService.queryAllProvinceCityInfo");
        params.put("key", "1.0");
        params.put("country_id", "1");
        final ResponseBean result = ApiClient.sendPostRequest(params);
        if (result.isSuccess()) {
            try {
                final HashMap<String, String> temMap = JsonUtils.toMap(String.valueOf(result.getData()));
                // datalist is JSON array text inside data; each element holds province fields plus
                // its own citys array text, which is parsed again for each province.
                final ArrayList<HashMap<String, String>> datalist = jsonParser.toMapList(temMap.get("datalist"));
                final HashMap<String, ArrayList<CityBean>> cities = new HashMap<String, ArrayList<CityBean>>();
                final ArrayList<ProvinceBean> provinceList = new ArrayList<ProvinceBean>();

                final HashMap<String, Object> data = new HashMap<String, Object>();

                ProvinceBean province;
                for (int i = 0; i < datalist.size(); i++) {
                    province = new ProvinceBean();

                    final String province_name = datalist.get(i).get("province_name");
                    province.setProvinceName(province_name);

                    final String country_id = datalist.get(i).get("country_id");

                    final String province_id = datalist.get(i).get("province_id");
                    province.setProvinceId(province_id);

                    provinceList.add(province);

                    final ArrayList<HashMap<String, String>> list = jsonParser.toMapList(datalist.get(i).get("citys"));
                    final ArrayList<CityBean> cityArray = new ArrayList<CityBean>();
                    CityBean cityBean;
                    for (int j = 0; j < list.size(); j++) {
                        cityBean = new CityBean();
                        cityBean.setCityName(list.get(j).get("city_name"));
                        final String provinceId = list.get(j).get("province_id");
                        cityBean.setCityId(list.get(j).get("city_id"));
                        cityArray.add(cityBean);
                    }
                    // Cities are keyed by province name, not id, so two provinces with the same
                    // name both stay in the list while the map keeps only the later one's cities.
                    // For example, one province with two city entries gives one ProvinceBean and
                    // one map entry holding two CityBeans.
                    cities.put(province.getProvinceName(), cityArray);
                }
                data.put("province", provinceList);
                data.put("city", cities);
                result.setData(data);
            } catch (final JSONException e) {
                result.setStatus(-1);
                result.setInfo(TApplication.appContext.getString(R.string.server_connection_error_toast));
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取广告列表。
     */
    public final ResponseBean getAdvertisementList() {

        // On success, data becomes an ArrayList<AdvertiseBean> in server order, each bean holding
        // advertisement_img as its image path and advertisement_url as its link; an empty datalist
        // gives an empty list.
        final HashMap<String, String> params = ApiClient
                .buildBaseParams("niutu.advertisement.AdvertisementService.advertisementList");
        params.put("key", "1.0");
        final ResponseBean result = ApiClient.sendPostRequest(params);
        LogUtils.debug("requestAdvertisementList======" + result.toString());
        if (result.isSuccess()) {
            try {
                final HashMap<String, String> temMap = JsonUtils.toMap(String.valueOf(result.getData()));
                final ArrayList<HashMap<String, String>> datalist = jsonParser.toMapList(temMap.get("datalist"));

                AdvertiseBean bean;
                final ArrayList<AdvertiseBean> advertiseBeans = new ArrayList<AdvertiseBean>();
                for (int i = 0; i < datalist.size(); i++) {
                    bean = new AdvertiseBean();
                    final String advertisement_img_path = datalist.get(i).get("advertisement_img");
                    bean.setImgPath(advertisement_img_path);
                    final String advertisement_url = datalist.get(i).get("advertisement_url");
                    bean.setLinkUrl(advertisement_url);
                    final String advertisement_type = datalist.get(i).get("advertisement_type");

                    final String advertisement_id = datalist.get(i).get("advertisement_id");

                    advertiseBeans.add(bean);
                }
                result.setData(advertiseBeans);
            } catch (final JSONException e) {
                result.setStatus(-1);
                result.setInfo(TApplication.appContext.getString(R.string.server_connection_error_toast));
                e.printStackTrace();
            }
        }
        return result;
    }

}
