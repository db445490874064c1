/*
 * Wraps seven remote service calls for guide school and information content, and every method
 * follows one pattern. It builds a parameter map with ApiClient.buildBaseParams and a service
 * method name, adds the request keys, and sends the map with ApiClient.sendPostRequest. On success
 * it replaces the response's string data with beans built from the parsed JSON. JsonUtils.toMap
 * parses the top-level object and the jsonParser field's toMapList parses nested arrays. On a
 * JSONException the same ResponseBean comes back with status -1 and the localized parse_fail text,
 * so callers check the response rather than catch.
 */
package com.quavalia.bulter.more.api;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.AddressBean;
import com.quavalia.bulter.more.bean.BannerBean;
import com.quavalia.bulter.more.bean.CollectBean;
import com.quavalia.bulter.more.bean.ContactBean;
import com.quavalia.bulter.more.bean.InfoListBean;
import com.quavalia.bulter.more.bean.InformationBean;
import com.quavalia.bulter.more.bean.InformationTypeBean;
import com.quavalia.bulter.more.bean.TicketBean;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.JsonUtils;
import com.quavalia.bulter.system.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public  final class InformationRepository {
    /**
     * Used for toMapList, which is called on an instance, while toMap is called statically on
     * JsonUtils; every method except loadGuideSchoolInfo and loadInformationDetail uses it.
     */
    private JsonUtils jsonParser = new JsonUtils();

    /**
     * Requests the guide school types with the fixed key "1" and returns ContactBean items: name
     * from information_type_name, id from information_type_id and image URL from
     * information_type_img_url. The response is logged before the success check, so failed calls
     * are logged too.
     */
    public final ResponseBean loadGuideSchoolTypes() {
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.guide.GuideSchoolService.guideSchoolTypeList");
        params.put("key", "1");
        ResponseBean response = ApiClient.sendPostRequest(params);
        LogUtils.debug("METHOD_GUIDSCHOOL_TYPE" + response.toString());
        if (response.isSuccess()) {
            try {
                HashMap<String, String> mapData = JsonUtils.toMap((String)response.getData());
                // The datalist entry of the top-level object is parsed again into one map per
                // array element, and each map becomes one ContactBean in the same order.
                List<HashMap<String, String>> datalist = this.jsonParser.toMapList(mapData.get("datalist"));
                List<ContactBean> list = new ArrayList<>();
                for (HashMap<String, String> map : datalist) {
                    ContactBean dataList = new ContactBean();
                    dataList.setName(map.get("information_type_name"));
                    dataList.setId(map.get("information_type_id"));
                    dataList.setImageUrl(map.get("information_type_img_url"));
                    list.add(dataList);
                }
                // The list is empty when datalist has no elements; the status is left as the
                // server set it.
                response.setData(list);
            } catch (JSONException ex) {
                // setData is never reached on this path, so getData still returns the raw response
                // string and any partly built list is dropped.
                response.setStatus(-1);
                response.setInfo(TApplication.appContext.getString(R.string.parse_fail));
                ex.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 获取攻略信息 可获取相关的信息，获取攻略内容，详细信息
     */
    public final ResponseBean loadGuideSchoolInfo(String str) {
        ResponseBean response;
        // Fetches one guide item by information_id and returns it as a single CollectBean rather
        // than a list.
        HashMap<String, String> map = ApiClient.buildBaseParams("niutu.guide.GuideSchoolService.guideSchoolInfo");
        map.put("information_id", str);
        response = ApiClient.sendPostRequest(map);
        LogUtils.debug("METHOD_GUIDSCHOOL_INFO" + response.toString());
        if (response.isSuccess()) {
            try {
                HashMap<String, String> mapData = JsonUtils.toMap((String)response.getData());
                // Field mapping: information_title goes into name, information_content into phone,
                // and information_create_time, parsed as a long, into id.
                CollectBean collectBean = new CollectBean();
                collectBean.setName(mapData.get("information_title"));
                collectBean.setPhone(mapData.get("information_content"));
                mapData.get("information_id");
                // Long.parseLong throws NumberFormatException for a missing or non-numeric create
                // time; only JSONException is caught, so that exception reaches the caller and no
                // status -1 is set.
                collectBean.setId(Long.parseLong(mapData.get("information_create_time")));
                response.setData(collectBean);
            } catch (JSONException ex) {
                response.setStatus(-1);
                response.setInfo(TApplication.appContext.getString(R.string.parse_fail));
                ex.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 获取资讯列表
     */
    public final ResponseBean loadInformationList(String id, int pageNum) {
        ResponseBean response;
        HashMap<String, String> maps = ApiClient.buildBaseParams("niutu.information.InformationService.informationList");
        maps.put("information_type_id", id);
        // pageNum is sent as its decimal string, so page 3 becomes "3".
        maps.put("pageNum", pageNum+"");
        //每個 pagenum最大顯示 數量
        maps.put("numPerPage", "10");
        response = ApiClient.sendPostRequest(maps);
        if (response.isSuccess()) {
            // Logged only on success, unlike the guide school calls, which log before the check.
            LogUtils.debug("METHOD_INFORMATION_LIST" + response.toString());
            try {
                //把接收到流數據轉換成 key value
                HashMap<String, String> datalist = JsonUtils.toMap((String)response.getData());
                //獲取banner list
                List<HashMap<String, String>> bannerlist = this.jsonParser.toMapList( datalist.get("bannerlist"));
                // One InformationBean collects both the banners and the info items. Each
                // BannerBean and InfoListBean is built with it as the constructor argument and
                // then added to the list that getBanners or getInfoLists returns.
                InformationBean informationBean = new InformationBean();
                // Banners keep server order; an empty bannerlist gives no banners, but the info
                // list is still parsed.
                for (HashMap<String, String> hashMap : bannerlist) {
                    //這個里面重新設置數據  banner list
                    BannerBean bannerBean = new BannerBean(informationBean);
                    //set id
                    bannerBean.setId(hashMap.get("information_id"));
                    bannerBean.setTitle(hashMap.get("information_title"));
                    bannerBean.setImg(hashMap.get("information_img"));
                    bannerBean.setTypeId(hashMap.get("information_type_id"));
                    informationBean.getBanners().add(bannerBean);
                }
                //這個存放 信息列表
                List<HashMap<String, String>> dataInfoList = this.jsonParser.toMapList(datalist.get("datalist"));
                // Each info item reads id, intro, title, image and type id; banners read the same
                // keys except intro.
                for (HashMap<String, String> hashMap : dataInfoList) {
                    //InfoListBean  對應 dataInfolist 裡面item 數量
                    InfoListBean infoListBean = new InfoListBean(informationBean);
                    infoListBean.setId(hashMap.get("information_id"));
                    infoListBean.setIntro(hashMap.get("information_intro"));
                    infoListBean.setTitle(hashMap.get("information_title"));
                    infoListBean.setImg(hashMap.get("information_img"));
                    infoListBean.setTypeId(hashMap.get("information_type_id"));
                    informationBean.getInfoLists().add(infoListBean);
                }
                // Both lists are attached together, so a parse error in either leaves neither
                // attached.
                response.setData(informationBean);
            } catch (JSONException ex) {
                response.setStatus(-1);
                response.setInfo(TApplication.appContext.getString(R.string.parse_fail));
                ex.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 获取攻略列表
     */
    public final ResponseBean loadGuideSchoolList(String id, String pageNum, String title) {
        // Unlike loadInformationList, pageNum arrives as a string, and the title filter is sent as
        // information_title along with the type id; page size is again fixed at 10.
        HashMap<String, String> maps = ApiClient.buildBaseParams("niutu.guide.GuideSchoolService.guideSchoolList");
        maps.put("information_type_id", id);
        maps.put("information_title", title);
        maps.put("pageNum", pageNum);
        maps.put("numPerPage", "10");
        ResponseBean response = ApiClient.sendPostRequest(maps);
        LogUtils.debug("METHOD_GUIDSCHOOLLIST_TYPE" + response.toString());
        if (response.isSuccess()) {
            try {
                HashMap<String, String> mapList = JsonUtils.toMap((String)response.getData());
                List<HashMap<String, String>> dataList = this.jsonParser.toMapList(mapList.get("datalist"));
                List<AddressBean> list = new ArrayList<>();
                for (HashMap<String, String> hashMap : dataList) {
                    AddressBean addressBean = new AddressBean();//存放 攻略消息
                    // AddressBean fields are reused: address holds information_id, city the image,
                    // remark the intro and title the title, so readers of this list must use those
                    // getters for these values.
                    addressBean.setAddress(hashMap.get("information_id"));
                    addressBean.setCity(hashMap.get("information_img"));
                    addressBean.setRemark(hashMap.get("information_intro"));
                    addressBean.setTitle(hashMap.get("information_title"));
                    list.add(addressBean);
                }
                response.setData(list);
            } catch (JSONException ex) {
                response.setStatus(-1);
                response.setInfo(TApplication.appContext.getString(R.string.parse_fail));
                ex.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 获取资讯类型
     */
    public final ResponseBean loadInformationTypes() {
        // Same request shape as loadGuideSchoolTypes with key "1", but the items become
        // InformationTypeBean carrying only type id and name; no image key is read.
        HashMap<String, String> map = ApiClient.buildBaseParams("niutu.information.InformationService.informationTypeList");
        map.put("key", "1");
        ResponseBean response = ApiClient.sendPostRequest(map);
        if (response.isSuccess()) {
            LogUtils.debug("METHOD_INFORMATION_TYPE" + response.toString());
            try {
                HashMap<String, String> mapData = JsonUtils.toMap((String)response.getData());
                List<HashMap<String, String>> datalist = this.jsonParser.toMapList(mapData.get("datalist"));
                List<InformationTypeBean> list = new ArrayList<>();
                for (HashMap<String, String> hashMap : datalist) {
                    InformationTypeBean contactBean = new InformationTypeBean();
                    contactBean.setTypeId(hashMap.get("information_type_id"));
                    contactBean.setTypeName(hashMap.get("information_type_name"));
                    list.add(contactBean);
                }
                response.setData(list);
            } catch (JSONException ex) {
                response.setStatus(-1);
                response.setInfo(TApplication.appContext.getString(R.string.parse_fail));
                ex.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 查询资讯
     */
    public final ResponseBean searchInformationByTitle(String str) {
        ResponseBean response;
        // Searches by title and returns the matches as info items of an InformationBean whose
        // banner list is not filled here; nothing is logged for this call.
        HashMap<String, String> map = ApiClient.buildBaseParams("niutu.information.InformationService.queryInformationListByTitle");
        map.put("information_title", str);
        response = ApiClient.sendPostRequest(map);
        if (response.isSuccess()) {
            try {
                HashMap<String, String> mapData = JsonUtils.toMap((String)response.getData());
                List<HashMap<String, String>> datalist = this.jsonParser.toMapList(mapData.get("datalist"));
                InformationBean informationBean = new InformationBean();
                for (HashMap<String, String> hashMap : datalist) {
                    // Each item is constructed with its own new InformationBean, not with
                    // informationBean, although it is added to informationBean's info list.
                    InfoListBean infoListBean = new InfoListBean(new InformationBean());
                    infoListBean.setId(hashMap.get("information_id"));
                    infoListBean.setIntro(hashMap.get("information_intro"));
                    infoListBean.setTitle(hashMap.get("information_title"));
                    infoListBean.setImg(hashMap.get("information_img"));
                    infoListBean.setTypeId(hashMap.get("information_type_id"));
                    informationBean.getInfoLists().add(infoListBean);
                }
                response.setData(informationBean);
            } catch (JSONException ex) {
                response.setStatus(-1);
                response.setInfo(TApplication.appContext.getString(R.string.parse_fail));
                ex.printStackTrace();
            }
        }
        return response;
    }

    /**
     * 获取资讯详情
     */
    public final ResponseBean loadInformationDetail(String str) {
        ResponseBean response;
        // Fetches one item's detail into a TicketBean: title as name, content as code,
        // information_create_time parsed as a long as id, and the information_read_no value as
        // time.
        HashMap<String, String> map = ApiClient.buildBaseParams("niutu.information.InformationService.informationInfo");
        map.put("information_id", str);
        response = ApiClient.sendPostRequest(map);
        LogUtils.debug("METHOD_INFORMATION_DETAIL" + response.toString());
        if (response.isSuccess()) {
            try {
                //把接收到的信息轉換成 key value
                HashMap<String, String> mapData = JsonUtils.toMap((String)response.getData());
                TicketBean ticketBean = new TicketBean();
                ticketBean.setName(mapData.get("information_title"));
                ticketBean.setCode(mapData.get("information_content"));
                mapData.get("information_id");
                // As in loadGuideSchoolInfo, a non-numeric or missing create time throws
                // NumberFormatException, which this catch does not handle.
                ticketBean.setId(Long.parseLong(mapData.get("information_create_time")));
                ticketBean.setTime(mapData.get("information_read_no"));
                //设置数据
                response.setData(ticketBean);
            } catch (JSONException ex) {
                response.setStatus(-1);
                response.setInfo(TApplication.appContext.getString(R.string.parse_fail));
                ex.printStackTrace();
            }
        }
        return response;
    }
}
