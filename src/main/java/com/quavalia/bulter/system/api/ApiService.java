/*
 * Wraps each server call the app makes in one method. Each builds a parameter map from a service
 * name with ApiClient.buildBaseParams and sends it with ApiClient.sendPostRequest; getWeather
 * instead sends a GET to a URL. Each returns the resulting ResponseBean. On success, most instance
 * methods parse the JSON string held in the bean's data with JsonUtils and replace it with typed
 * results: a token string, a GuideBean, TelBean or IntegralBean lists, date maps or a WeatherBean.
 * Most parse failures set status -2 and a localized error text. getGuideInfo writes its result to
 * TApplication.locationInfo, and three calls send TApplication.currentCityName as token_id, so
 * these shared static fields carry state between calls.
 */
package com.quavalia.bulter.system.api;

import android.text.TextUtils;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.DayEntity;
import com.quavalia.bulter.more.bean.NightEntity;
import com.quavalia.bulter.more.bean.WeatherBean;
import com.quavalia.bulter.more.bean.WeatherEntity;
import com.quavalia.bulter.more.bean.WeatherIndex;
import com.quavalia.bulter.system.bean.GuideBean;
import com.quavalia.bulter.system.bean.IntegralBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.bean.TelBean;
import com.quavalia.bulter.system.util.JsonUtils;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.TimeUtils;
import com.quavalia.bulter.system.interf.TApplication;

import common.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

/**
 * @Title: ApiService.java
 * @Package com.quavalia.bulter.system.api
 * @Description: 网络请求
 */
public final class ApiService {

    /**
     * Needed only for toMapList, which is called on an instance here while toMap is called
     * statically, so the methods that parse lists must be called on an ApiService object and the
     * static methods need none.
     */
    private JsonUtils jsonParser = new JsonUtils();

    // 用户登录请求
    public final ResponseBean login(String userName, String pwd) {
        // The string names the remote service method; buildBaseParams starts the map, and the
        // lines that follow add this call's own fields to it.
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.guide.GuideInfoService.guideLoginCheck");
        params.put("user_account", userName);
        params.put("password", pwd);
        // 解析json
        ResponseBean responseBean = ApiClient.sendPostRequest(params);
        // The bean is logged before its data is replaced, so the log shows the raw server payload
        // rather than the parsed token.
        LogUtils.debug("requestLogin" + responseBean.toString());
        // Parsing runs only on success; on failure the bean goes back exactly as ApiClient built
        // it, with its original data and status.
        if (responseBean.isSuccess()) {
            try {
                // 成功后返回数据的解析
                HashMap<String, String> responseMap = JsonUtils.toMap((String) responseBean.getData());
                // Only token_id survives; the rest of the login payload is dropped, so the caller
                // reads getData() as the token string.
                responseBean.setData(responseMap.get("token_id"));
            } catch (JSONException e) {
                // Unlike the other parsers in this class, status is not changed here, so
                // isSuccess() still reports the server's answer while getData() keeps the unparsed
                // JSON string.
                responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return responseBean;
    }

    // 获取用户的信息
    public final ResponseBean getGuideInfo(String userTokenId) {
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.guide.GuideInfoService.guideInfo");
        // The token from login is what identifies the user here.
        params.put("token_id", userTokenId);
        // 解析json
        ResponseBean responseBean = ApiClient.sendPostRequest(params);
        LogUtils.debug("requestLogin" + responseBean.toString());
        if (responseBean.isSuccess()) {
            try {
                // 成功后返回数据的解析
                HashMap<String, String> responseMap = JsonUtils.toMap((String) responseBean.getData());
                // datajson解析
                ArrayList<HashMap<String, String>> datalist = jsonParser.toMapList(responseMap.get("datalist"));
                // One GuideBean collects fields first from the datalist entries and then from the
                // top-level response map.
                GuideBean guide = new GuideBean();
                // With exactly one entry, that entry's fields are copied. With several entries,
                // any entry whose guide_company_id equals the top-level guide_company_id is
                // skipped and each other entry overwrites the previous one, so the last such entry
                // wins. For example, with three entries whose company ids are A, B, C and a
                // top-level id of A, the fields of C remain. An empty list copies nothing.
                for (int i = 0; i < datalist.size(); i++) {
                    // 判断是否是多个信息
                    if (datalist.size() == 1) {
                        guide.setGuideId((String) datalist.get(i).get("guide_id"));
                        guide.setCompanyId((String) datalist.get(i).get("guide_company_id"));
                        guide.setGuideCompanyRelationId((String) datalist.get(i).get("guide_company_relation_id"));
                        guide.setAccount(datalist.get(i).get("mobile_number"));
                        guide.setTel(datalist.get(i).get("mobile_number"));
                        guide.setNickName(datalist.get(i).get("nickname"));
                        guide.setRealName(datalist.get(i).get("name"));
                        guide.setEmail(datalist.get(i).get("email"));
                        guide.setNote(datalist.get(i).get("note"));
                        guide.setSex(datalist.get(i).get("sex"));
                        guide.setRegisterDate(datalist.get(i).get("guide_createtime"));
                        guide.setGuideIdCard(datalist.get(i).get("guide_idcard"));
                        guide.setStatus(datalist.get(i).get("guide_state"));
                        guide.setCompanyStatus(datalist.get(i).get("gcompany_state"));
                        guide.setCompanyAddress(datalist.get(i).get("con_address"));
                        guide.setCompanyName(datalist.get(i).get("company_name"));
                        guide.setInvitation(datalist.get(i).get("guide_introduce_num"));
                        guide.setRelationId((String) datalist.get(i).get("id"));
                        guide.setGuideNum((String) datalist.get(i).get("tourist_certificate"));
                        guide.setUserNo((String) datalist.get(i).get("c_user_no"));
                    } else {
                        // The top-level guide_company_id is read before the comparison, so a
                        // response without it fails here with a NullPointerException, which the
                        // JSONException handler does not catch.
                        if (responseMap.get("guide_company_id").equals(datalist.get(i).get("guide_company_id"))) {
                            continue;
                        } else {
                            guide.setGuideId((String) datalist.get(i).get("guide_id"));
                            guide.setCompanyId((String) datalist.get(i).get("guide_company_id"));
                            guide.setGuideCompanyRelationId((String) datalist.get(i).get("guide_company_relation_id"));
                            guide.setAccount(datalist.get(i).get("mobile_number"));
                            guide.setTel(datalist.get(i).get("mobile_number"));
                            guide.setNickName(datalist.get(i).get("nickname"));
                            guide.setRealName(datalist.get(i).get("name"));
                            guide.setEmail(datalist.get(i).get("email"));
                            guide.setNote(datalist.get(i).get("note"));
                            guide.setSex(datalist.get(i).get("sex"));
                            guide.setRegisterDate(datalist.get(i).get("guide_createtime"));
                            guide.setGuideIdCard(datalist.get(i).get("guide_idcard"));
                            guide.setStatus(datalist.get(i).get("guide_state"));
                            guide.setCompanyStatus(datalist.get(i).get("gcompany_state"));
                            guide.setCompanyAddress(datalist.get(i).get("con_address"));
                            guide.setCompanyName(datalist.get(i).get("company_name"));
                            guide.setInvitation(datalist.get(i).get("guide_introduce_num"));
                            guide.setRelationId((String) datalist.get(i).get("id"));
                            guide.setGuideNum((String) datalist.get(i).get("tourist_certificate"));
                        }
                    }
                    LogUtils.debug("requestGetUserInfo" + guide.toString());
                }
                // These top-level values run after the loop and overwrite the matching fields it
                // set, such as guide id, company id, account, phone and company address. Fields
                // set only in the loop, such as relation id, register date and status, keep the
                // loop's values.
                guide.setGuideId((String) responseMap.get("guide_id"));
                guide.setCompanyId((String) responseMap.get("guide_company_id"));
                guide.setAccount(responseMap.get("user_account"));
                guide.setTel(responseMap.get("mobile_number"));
                guide.setNickName(responseMap.get("nickname"));
                guide.setRealName(responseMap.get("name"));
                guide.setEmail(responseMap.get("email"));
                guide.setNote(responseMap.get("note"));
                guide.setSex(responseMap.get("sex"));
                guide.setGuideIdCard(responseMap.get("guide_idcard"));
                guide.setCompanyAddress(responseMap.get("address"));
                guide.setGuideNum(responseMap.get("tourist_certificate"));
                // An empty signInNo gives 0. Otherwise the text is parsed as an integer, so "3"
                // gives 3, and a non-numeric value throws NumberFormatException, which is not
                // caught below.
                guide.setVoiceStatus(AppUtils.isEmpty(responseMap.get("signInNo")) ? 0 : Integer.valueOf(responseMap.get("signInNo")));
                guide.setPortrait(responseMap.get("user_portrait"));
                guide.setIntegral(responseMap.get("integral"));
                guide.setContactAddress(responseMap.get("address"));
                guide.setUserNo(responseMap.get("c_user_no"));
                // The value under hide_restaurant_ticket_consume is stored as the guide's
                // allCompanyIds as it stands.
                guide.setAllCompanyIds(responseMap.get("hide_restaurant_ticket_consume"));
                // nullToEmpty is applied to level and is_vip, but the other string fields are
                // stored as returned, null included.
                guide.setLevel(AppUtils.nullToEmpty(responseMap.get("level")));
                guide.setIsVip(AppUtils.nullToEmpty(responseMap.get("is_vip")));
                // Published for other code to read; getPhoneList reads this field. It changes only
                // after a parse that succeeds.
                TApplication.locationInfo = guide;
                // 返回数据保存
                responseBean.setData(guide);
            } catch (JSONException e) {
                // Status -2 marks a local parse failure, set apart from the server's own status
                // values, and the message comes from the app's resources.
                responseBean.setStatus(-2);
                responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return responseBean;
    }

    // 可拨打电话
    public final ResponseBean getPhoneList(String phoneName, String type) {
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.scenic.PhoneService.phoneList");
        // key is fixed at "1", while phone_name and city_id come from the caller; the parameter
        // named type is sent as the city code.
        params.put("key", "1");
        params.put("phone_name", phoneName);
        params.put("city_id", type); // 城市编码
        GuideBean guide = TApplication.locationInfo;
        params.put("guide_company_id", null);
        // 解析json
        ResponseBean responseBean = ApiClient.sendPostRequest(params);
        LogUtils.debug("requestTel==>>" + responseBean.toString());
        if (responseBean.isSuccess()) {
            try {
                // 成功后返回数据的解析
                HashMap<String, String> responseMap = JsonUtils.toMap(String.valueOf(responseBean.getData().toString()));
                // datajson解析
                ArrayList<HashMap<String, String>> datalist = jsonParser.toMapList(String
                        .valueOf(responseMap.get("datalist")));
                // Each datalist entry becomes one TelBean with id, name and number in server
                // order, and an empty datalist yields an empty list.
                List<TelBean> list = new ArrayList<TelBean>();
                for (int i = 0; i < datalist.size(); i++) {
                    TelBean tel = new TelBean();
                    tel.setId((String) datalist.get(i).get("phone_id"));
                    tel.setName((String) datalist.get(i).get("phone_name"));
                    tel.setTel((String) datalist.get(i).get("phone_number"));
                    list.add(tel);
                }
                // 返回数据保存
                responseBean.setData(list);
            } catch (JSONException e) {
                responseBean.setStatus(-2);
                responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return responseBean;
    }

    // 获取天气预报
    public final ResponseBean getWeather(String local) {
        LogUtils.debug("local===" + local);
        ResponseBean responseBean;
        // val starts empty and is replaced by the URL-encoded city text, so spaces and non-ASCII
        // characters are percent-encoded before they are appended to the URL.
        String val = "";
        try {
            val = URLEncoder.encode(local, "UTF-8");
        } catch (final UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // The encoded city is appended directly, so TApplication.weatherApiUrl must already end
        // where the city value goes, for example with a query parameter name and '='.
        String requestUrl = TApplication.weatherApiUrl + val;

        // This is the only GET in the class; the request carries the city only in the URL and uses
        // no base parameters.
        responseBean = ApiClient.sendGetRequest(requestUrl);
        LogUtils.debug("requestWeather" + responseBean.toString());
        if (responseBean.isSuccess()) {
            WeatherBean weatherBean = new WeatherBean();
            try {
                // 返回情况
                HashMap<String, String> map1 = JsonUtils.toMap((String) (responseBean.getData()));
                // 数据
                HashMap<String, String> weatherMap = JsonUtils.toMap((String) (map1.get("resp")));
                // The payload is read two levels deep, from the outer map to resp. A resp that has
                // any non-empty error value is treated as a failure and goes to the else branch
                // with status -2.
                if (TextUtils.isEmpty(weatherMap.get("error"))) {
                    weatherBean.setCity(weatherMap.get("city"));
                    weatherBean.setTemperature(weatherMap.get("wendu"));
                    weatherBean.setWindPower(weatherMap.get("fengli"));
                    weatherBean.setHumidity(weatherMap.get("shidu"));
                    weatherBean.setWindDirection(weatherMap.get("fengxiang"));

                    // 昨天
                    HashMap<String, String> yesterdayMap = JsonUtils.toMap((String) (weatherMap.get("yesterday")));
                    // Entities take their parent in the constructor: WeatherEntity gets the
                    // WeatherBean and DayEntity/NightEntity get the WeatherEntity. Each child is
                    // then also attached with setDay/setNight.
                    WeatherEntity yesterday = new WeatherEntity(weatherBean);
                    // Yesterday's keys all carry a _1 suffix, and its day and night objects use
                    // the short keys type_1, fl_1 and fx_1 rather than the forecast's names.
                    yesterday.setDate(yesterdayMap.get("date_1"));
                    yesterday.setHigh(yesterdayMap.get("high_1"));
                    yesterday.setLow(yesterdayMap.get("low_1"));
                    HashMap<String, String> yesterdayDayMap = JsonUtils.toMap((String) (yesterdayMap.get("day_1")));
                    DayEntity yesterdayDay = new DayEntity(yesterday);
                    yesterdayDay.setType(yesterdayDayMap.get("type_1"));
                    yesterdayDay.setWindPower(yesterdayDayMap.get("fl_1"));
                    yesterdayDay.setWindDirection(yesterdayDayMap.get("fx_1"));
                    yesterday.setDay(yesterdayDay);
                    HashMap<String, String> yesterdayNightMap = JsonUtils.toMap((String) (yesterdayMap.get("night_1")));
                    NightEntity yesterdayNight = new NightEntity(yesterday);
                    yesterdayNight.setType(yesterdayNightMap.get("type_1"));
                    yesterdayNight.setWindPower(yesterdayNightMap.get("fl_1"));
                    yesterdayNight.setWindDirection(yesterdayNightMap.get("fx_1"));
                    yesterday.setNight(yesterdayNight);
                    // Yesterday goes into getForecasts(), while the forecast days below go into
                    // getWeatherList(), so the two kinds of data sit in separate lists.
                    weatherBean.getForecasts().add(yesterday);

                    // 天气预报
                    HashMap<String, String> forecastMap = JsonUtils.toMap((String) (weatherMap.get("forecast")));
                    // The forecast is nested as forecast, then weather, then an array; each array
                    // element then holds its own day and night JSON strings.
                    String weatherforecastStr = forecastMap.get("weather");
                    ArrayList<HashMap<String, String>> weatherforecastArrayList = jsonParser
                            .toMapList(weatherforecastStr);
                    HashMap<String, String> weatherforecastHashMap = null;
                    HashMap<String, String> dayHashMap = null;
                    HashMap<String, String> nightHashMap = null;
                    WeatherEntity entity = null;
                    DayEntity day = null;
                    NightEntity night = null;
                    // Each element becomes one WeatherEntity in array order, and each day or night
                    // map is parsed separately. A missing day or night string reaches toMap as
                    // null, with whatever result JsonUtils gives for that.
                    for (int i = 0; i < weatherforecastArrayList.size(); i++) {
                        weatherforecastHashMap = weatherforecastArrayList.get(i);
                        entity = new WeatherEntity(weatherBean);
                        entity.setDate(weatherforecastHashMap.get("date"));
                        entity.setHigh(weatherforecastHashMap.get("high"));
                        entity.setLow(weatherforecastHashMap.get("low"));
                        dayHashMap = JsonUtils.toMap((String) (weatherforecastHashMap.get("day")));
                        day = new DayEntity(entity);
                        day.setWindPower(dayHashMap.get("fengli"));
                        day.setWindDirection(dayHashMap.get("fengxiang"));
                        day.setType(dayHashMap.get("type"));
                        entity.setDay(day);
                        nightHashMap = JsonUtils.toMap((String) (weatherforecastHashMap.get("night")));
                        night = new NightEntity(entity);
                        night.setWindPower(nightHashMap.get("fengli"));
                        night.setWindDirection(nightHashMap.get("fengxiang"));
                        night.setType(nightHashMap.get("type"));
                        entity.setNight(night);
                        // Entities are appended, so the list's order matches the server's order.
                        weatherBean.getWeatherList().add(entity);
                    }
                    // 指数
                    HashMap<String, String> indexsMap = JsonUtils.toMap((String) (weatherMap.get("zhishus")));
                    // Index entries are nested as zhishus, then zhishu, then an array of objects
                    // with name, value and detail.
                    String indexStr = indexsMap.get("zhishu");
                    ArrayList<HashMap<String, String>> indexsArrayList = jsonParser.toMapList(indexStr);
                    WeatherIndex index = null;
                    HashMap<String, String> indexsHashMap = null;
                    for (int i = 0; i < indexsArrayList.size(); i++) {
                        indexsHashMap = indexsArrayList.get(i);
                        index = new WeatherIndex(weatherBean);
                        index.setName(indexsHashMap.get("name"));
                        index.setValue(indexsHashMap.get("value"));
                        index.setDetail(indexsHashMap.get("detail"));
                        weatherBean.getIndexes().add(index);
                    }
                    // The data is replaced only after every part has parsed, so a JSONException
                    // midway leaves the raw string in data and sets status -2 below.
                    responseBean.setData(weatherBean);
                    LogUtils.debug("weatherBean==" + weatherBean.getWeatherList().size() + "=="
                            + weatherBean.getIndexes().toString());
                } else {
                    // Same status and message as a parse failure, so callers cannot tell an error
                    // reported by the weather service from malformed JSON.
                    responseBean.setStatus(-2);
                    responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                }
            } catch (JSONException e) {
                responseBean.setStatus(-2);
                responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return responseBean;
    }

    /**
     * @Title: requestCheckCode
     * @param phoneNum 手机号
     * @param type 请求类型
     * @Description: 请求验证码
     */
    public static ResponseBean requestCheckCode(String phoneNum, String type) {
        ResponseBean responseBean;
        // Static and unparsed: the caller receives the server's data as it stands, and type is
        // passed through unchanged.
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.user.SystemUserService.loadGuideRegisterCheckCode");
        params.put("user_account", phoneNum);
        params.put("type", type);

        // 返回
        responseBean = ApiClient.sendPostRequest(params);
        // Only the data is logged here, not the full bean.
        LogUtils.debug("requestCheckCode====>" + responseBean.getData());
        return responseBean;
    }

    /**
     * @Title: uploadVisitorsBatch
     * @Description: 批量上传游客信息
     */
    public static ResponseBean uploadVisitorsBatch(String json, String routeId, String type) {
        ResponseBean responseBean;
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.visitorList.RouteVisitorsListService.visitorsBatchUpdate");

        // json is inserted as raw text, with no escaping, so the caller must pass valid JSON. For
        // example, "[{...}]" becomes {"datalist":[{...}]}.
        params.put("datalist", "{\"datalist\":" + json + "}");
        params.put("route_id", routeId);
        params.put("type", type);
        // The token_id parameter is filled from TApplication.currentCityName, so that field's
        // value at call time is what the server receives.
        params.put("token_id", TApplication.currentCityName);
        // 返回
        responseBean = ApiClient.sendPostRequest(params);
        // Logging happens after the send, so these debug lines record the inputs even when the
        // request has failed.
        LogUtils.debug("uploadLog====" + responseBean.toString());
        // 调试
        LogUtils.debug("json========" + json);
        LogUtils.debug("route_id========" + routeId);
        LogUtils.debug("type========" + type);
        return responseBean;
    }

    /**
     * @Title: updateGuideInfo
     * @param: userInfo 用户信息
     * @Description: 修改用户信息
     */
    public static ResponseBean updateGuideInfo(GuideBean userInfo) {
        ResponseBean responseBean;
        // 参数
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.guide.GuideInfoService.updateUserInfo");
        // Every field is read from the bean, so a null userInfo throws before anything is sent.
        // Null field values go into the map as null.
        params.put("user_account", userInfo.getAccount());
        params.put("guide_id", userInfo.getGuideId());
        params.put("user_portrait", userInfo.getPortrait());
        params.put("nickname", userInfo.getNickName());
        params.put("name", userInfo.getRealName());
        params.put("sex", userInfo.getSex());
        params.put("guide_idcard", userInfo.getGuideIdCard());
        params.put("tourist_certificate", userInfo.getGuideNum());
        params.put("mobile_number", userInfo.getTel());
        params.put("address", userInfo.getContactAddress());

        // 返回
        responseBean = ApiClient.sendPostRequest(params);
        // The response is returned unparsed and nothing here updates TApplication.locationInfo, so
        // any refresh of the stored profile falls to the caller.
        return responseBean;
    }

    // 获取签到信息列表
    public final ResponseBean getSignInList(String date) {
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.integral.SignInService.getUserSignInList");
        // As in the uploads, token_id is taken from TApplication.currentCityName and signDate is
        // the caller's text as given.
        params.put("token_id", TApplication.currentCityName);
        params.put("signDate", date);
        LogUtils.debug("requestSignList=date=>>" + date);
        // 解析json
        ResponseBean responseBean = ApiClient.sendPostRequest(params);
        LogUtils.debug("requestSignList==>>" + responseBean.toString());
        if (responseBean.isSuccess()) {
            try {
                // 成功后返回数据的解析
                HashMap<String, String> responseMap = JsonUtils.toMap(responseBean.getData().toString());
                // datajson解析
                ArrayList<HashMap<String, String>> datalist = jsonParser.toMapList(responseMap.get("datalist"));
                // Each result map holds a single "date" key, so callers read entries with
                // get("date").
                List<HashMap<String, Date>> list = new ArrayList<>();
                for (int i = 0; i < datalist.size(); i++) {
                    // Entries with an empty integral_time are skipped silently, so the list can be
                    // shorter than datalist.
                    if (AppUtils.isEmpty(datalist.get(i).get("integral_time"))) {
                    } else {
                        HashMap<String, Date> map = new HashMap<>();
                        // integral_time is taken as seconds and multiplied by 1000 for Date's
                        // milliseconds; for example, 60 becomes 60000 ms. A non-numeric value
                        // throws NumberFormatException, which is not caught here.
                        Date date1 = new Date(Long.valueOf((String) datalist.get(i).get("integral_time")) * 1000);
                        map.put("date", date1);
                        list.add(map);
                        LogUtils.debug("sign list==>>" + TimeUtils.formatTimestamp(Long.valueOf((String) datalist.get(i).get("integral_time")) * 1000, "yyyy-MM-dd"));
                    }
                }
                // 返回数据保存
                responseBean.setData(list);
            } catch (JSONException e) {
                responseBean.setStatus(-2);
                responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return responseBean;
    }

    // 获取用户所有积分
    public final ResponseBean getIntegralList(String userTokenId, String cityNo) {
        // Only userTokenId is sent; integral_type is put as null.
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.integral.SignInService.userIntegralList");
        params.put("token_id", userTokenId);
        params.put("integral_type", null);
        // 解析json
        ResponseBean responseBean = ApiClient.sendPostRequest(params);
        LogUtils.debug("requestGetUserIntegral====" + responseBean.getData());
        if (responseBean.isSuccess()) {
            try {
                // 成功后返回数据的解析
                HashMap<String, String> responseMap = JsonUtils.toMap((String) responseBean.getData());
                // datajson解析
                ArrayList<HashMap<String, String>> datalist = jsonParser.toMapList(responseMap.get("datalist"));
                // Each entry becomes one IntegralBean in server order. The date is kept as the raw
                // integral_time text, unlike getSignInList, which converts it to a Date.
                List<IntegralBean> list = new ArrayList<IntegralBean>();
                for (int i = 0; i < datalist.size(); i++) {
                    IntegralBean integral = new IntegralBean();
                    // presented_integral maps to the single amount and integral_type to the
                    // reason; both are stored as strings with no conversion.
                    integral.setSingleIntegral((String) datalist.get(i).get("presented_integral"));
                    integral.setReasonIntegral((String) datalist.get(i).get("integral_type"));
                    integral.setDateIntegral((String) datalist.get(i).get("integral_time"));
                    list.add(integral);
                }
                responseBean.setData(list);
            } catch (JSONException e) {
                responseBean.setStatus(-2);
                responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return responseBean;
    }

    /**
     * @Title: uploadVisitorGroup
     * @Description: 批量上传游客分组信息
     */
    public static ResponseBean uploadVisitorGroup(String json, String routeId) {
        ResponseBean responseBean;
        // Follows the same pattern as uploadVisitorsBatch but with no type parameter, and it logs
        // the whole parameter map before sending.
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.visitorList.RouteVisitorsListService.visitorsGroupBatchUpdate");

        // The same raw wrapping applies: the caller's json text becomes the value of a datalist
        // key inside a new JSON object.
        params.put("datalist", "{\"datalist\":" + json + "}");
        params.put("route_id", routeId);
        // The token again comes from TApplication.currentCityName rather than from an argument.
        params.put("token_id", TApplication.currentCityName);
        //调试
        LogUtils.debug("uploadVisitorGroup" + params.toString());
        // 返回
        responseBean = ApiClient.sendPostRequest(params);
        LogUtils.debug("uploadVisitorGroup====" + responseBean.toString());
        // 调试
        LogUtils.debug("json========" + json);
        return responseBean;
    }

}
