/*
 * Wraps the restaurant endpoints a guide uses: detail, paged list, booking and the guide's own
 * orders, plus a scenic-spot lookup. Each method builds the base parameter map for one remote
 * service name with ApiClient.buildBaseParams, adds its own fields, posts the map with
 * ApiClient.sendPostRequest and logs the ResponseBean it gets back. Only when that response
 * reports success is the String in its data slot parsed with JsonUtils.toMap, and nested arrays
 * are parsed with the shared parser's toMapList. The rows are then copied field by field into
 * beans, which replace the raw string in the same ResponseBean. That ResponseBean is returned in
 * every case, so callers check success before casting getData to the type each method stores.
 */
package com.quavalia.bulter.more.api;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.FoodTimeBean;
import com.quavalia.bulter.more.bean.OrderInfoBean;
import com.quavalia.bulter.more.bean.RestaurantBean;
import com.quavalia.bulter.more.bean.RestaurantNormBean;
import com.quavalia.bulter.more.bean.ScenicSpotBean;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.JsonUtils;
import com.quavalia.bulter.system.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public final class RestaurantService {
	
    /**
     * Used only for toMapList on nested array strings. toMap is called statically, so this
     * instance is the only field the methods share.
     */
    private JsonUtils parser = new JsonUtils();

    /**
     * 请求餐馆详细信息
     * @param restaurantId 餐馆ID
     * @return ResponseBean
     */
    public final ResponseBean getRestaurantDetail (String restaurantId) {
        // On success, data becomes one RestaurantBean whose FoodTimeBeans come from
        // restaurant_ticket_list. On a failed response, data is left exactly as sendPostRequest
        // returned it.
        HashMap<String, String> requestData = ApiClient.buildBaseParams("niutu.restaurant.RestaurantTicketService.guiderestaurantInfo");
        requestData.put("restaurant_id", restaurantId);
        ResponseBean responseBean = ApiClient.sendPostRequest(requestData);
        LogUtils.debug("requestGetRestaurantDetail--->" + responseBean.toString());
        // Parsing happens only on success, because only then is data cast to String and read as
        // JSON. Any other response goes back to the caller untouched.
        if (responseBean.isSuccess()) {
            try {
                // At this point getData still holds the raw JSON text. The cast expects
                // sendPostRequest to store a String there on success.
                HashMap<String, String> json = JsonUtils.toMap((String) responseBean.getData());
                // restaurant_ticket_list is itself a JSON array string inside the top-level map,
                // so a second parse turns it into one map per ticket entry.
                ArrayList<HashMap<String, String>> list = parser.toMapList(json.get("restaurant_ticket_list"));
                ArrayList<FoodTimeBean> priceObjects = new ArrayList<>();
                RestaurantBean restaurant = new RestaurantBean();
                restaurant.setTicketPhone(json.get("restaurant_ticket_phone"));
                restaurant.setRestaurantId(json.get("restaurant_id"));
                restaurant.setBizPhone(json.get("restaurant_biz_phone"));
                // Each ticket entry becomes one FoodTimeBean carrying its open time, its money and
                // its own norm list. For example, two entries whose money lists hold 3 and 1 items
                // yield two FoodTimeBeans with norm lists of size 3 and 1.
                for (int cursor = 0; cursor < list.size(); cursor++) {
                    // A new list is created per entry so that each FoodTimeBean keeps only its own
                    // norms. A single list shared across iterations would merge every entry's
                    // price options into each bean.
                    ArrayList<RestaurantNormBean> objects = new ArrayList<>();
                    FoodTimeBean foodTimeBean = new FoodTimeBean();
                    // Keys must match the response field names character for character, including
                    // restaurant_ticke_info_open_time. A key that is absent makes HashMap.get
                    // return null, not throw.
                    foodTimeBean.setOpenTime(list.get(cursor).get("restaurant_ticke_info_open_time"));
                    foodTimeBean.setMoney(list.get(cursor).get("restaurant_ticket_info_money"));
                    // Each entry's restaurant_ticket_info_money_list is a further nested array
                    // string. It is parsed again to get one map per price option.
                    ArrayList<HashMap<String, String>> obj = parser.toMapList(list.get(cursor).get("restaurant_ticket_info_money_list"));
                    // Each price option becomes a RestaurantNormBean with its id, adult, child and
                    // student prices and money, kept in response order.
                    for (int cursor2 = 0; cursor2 < obj.size(); cursor2++) {
                        RestaurantNormBean norm = new RestaurantNormBean();
                        norm.setId(obj.get(cursor2).get("restaurant_ticket_info_id"));
                        norm.setAdultPrice(obj.get(cursor2).get("restaurant_ticket_info_adult_price"));
                        norm.setChildPrice(obj.get(cursor2).get("restaurant_ticket_info_child_price"));
                        norm.setStudentPrice(obj.get(cursor2).get("restaurant_ticket_info_student_price"));
                        norm.setMoney(obj.get(cursor2).get("restaurant_ticket_info_money"));
                        objects.add(norm);
                    }
                    foodTimeBean.setNormList(objects);
                    priceObjects.add(foodTimeBean);
                }
                // The remaining top-level fields are copied after the loop. Any missing key leaves
                // the matching bean field null.
                restaurant.setFoodTimeBeans(priceObjects);
                restaurant.setImg(json.get("restaurant_img"));
                // Order information and note are both filled from the same restaurant_note value.
                restaurant.setOrderInformation(json.get("restaurant_note"));
                restaurant.setNote(json.get("restaurant_note"));
                restaurant.setName(json.get("restaurant_name"));
                restaurant.setLocation(json.get("restaurant_location"));
                // This is the last step of the try, so data is replaced only once every nested
                // parse has succeeded.
                responseBean.setData(restaurant);
            } catch (JSONException e) {
                // A JSONException turns the response into status -2 with the localized data_error
                // text. The caller therefore sees a failed ResponseBean, not an exception, and
                // data still holds the raw string because setData was never reached.
                responseBean.setStatus(-2);
                responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        // The same object is returned on success and on failure. getData is a RestaurantBean only
        // when isSuccess is true.
        return responseBean;
    }


    /**
     * 请求餐馆列表
     * @param city_id 当前城市编号
     * @param scenic_id 景点id
     * @param page 页数
     * @return ResponseBean
     */
    public final ResponseBean getRestaurantList(String city_id, String scenic_id, String page) {
        // Requests one page of restaurants filtered by city and scenic spot. On success, data
        // becomes an ArrayList of RestaurantBean.
        HashMap<String, String> requestData = ApiClient.buildBaseParams("niutu.restaurant.RestaurantTicketService.guiderestaurantList");
        requestData.put("city_id", city_id);
        requestData.put("scenic_id", scenic_id);
        // The page size is always sent as "10". The page argument is passed through unchanged as
        // pageNum.
        requestData.put("numPerPage", "10");
        requestData.put("pageNum", page);
        ResponseBean responseBean = ApiClient.sendPostRequest(requestData);
        LogUtils.debug("requestGetRestaurantList" + responseBean.toString());
        if (responseBean.isSuccess()) {
            try {
                HashMap<String, String> json = JsonUtils.toMap((String) responseBean.getData());
                // datalist holds the page's rows as a nested array string, and each row becomes
                // one map.
                ArrayList<HashMap<String, String>> list = parser.toMapList(json.get("datalist"));
                ArrayList<RestaurantBean> restaurants = new ArrayList<>();
                // List rows fill summary fields only, including type name, which the detail call
                // does not set. No FoodTimeBeans are built here, so prices come from
                // getRestaurantDetail with the restaurant id.
                for (int cursor = 0; cursor < list.size(); cursor++) {
                    RestaurantBean restaurant = new RestaurantBean();
                    restaurant.setTicketPhone(list.get(cursor).get("restaurant_ticket_phone"));
                    restaurant.setRestaurantId(list.get(cursor).get("restaurant_id"));
                    restaurant.setBizPhone(list.get(cursor).get("restaurant_biz_phone"));
                    restaurant.setTypeName(list.get(cursor).get("restaurant_type_name"));
                    restaurant.setNote(list.get(cursor).get("restaurant_note"));
                    restaurant.setName(list.get(cursor).get("restaurant_name"));
                    restaurant.setLocation(list.get(cursor).get("restaurant_location"));
                    restaurant.setImg(list.get(cursor).get("restaurant_img"));
                    restaurants.add(restaurant);
                }
                // The beans keep the order of the rows in datalist.
                responseBean.setData(restaurants);
            } catch (JSONException e) {
                responseBean.setStatus(-2);
                responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return responseBean;
    }


    /**
     * 提交美食预约
     * @param ticket_info_id 餐票信息id
     * @param consumer_type 消费类型
     * @param return_time 返回时间
     * @param start_money 起始金额
     * @param visitor_from_location 来自哪里
     * @param adult_count 成人数量
     * @param student_count 学生数量
     * @param child_count 儿童数量
     * @param id 餐馆id
     * @param person 联系人
     * @param telphone 联系人电话
     * @return ResponseBean
     */
    public final ResponseBean addRestaurantConsume(String ticket_info_id, String consumer_type, String return_time, String start_money, String visitor_from_location,
                                                   String adult_count, String student_count, String child_count, String id, String person, String telphone) {
        // Submits a restaurant booking. Every argument is sent unchanged as a string under the
        // server's field name.
        HashMap<String, String> requestData = ApiClient.buildBaseParams("niutu.restaurant.RestaurantConsumeService.restaurantConsumeAdd");
        requestData.put("restaurant_ticket_info_id", ticket_info_id);
        requestData.put("restaurant_consume_type", consumer_type);
        requestData.put("restaurant_consume_return_time", return_time);
        requestData.put("restaurant_consume_start_money", start_money);
        requestData.put("visitor_from_location", visitor_from_location);
        requestData.put("adult_count", adult_count);
        // The parameter list has student before child, while the puts run in the other order. A
        // HashMap ignores insertion order, so only the key names matter.
        requestData.put("child_count", child_count);
        requestData.put("student_count", student_count);
        requestData.put("restaurant_id", id);
        requestData.put("restaurant_consume_plan_person", person);
        requestData.put("restaurant_consume_plan_telphone", telphone);
        // guide_id is read from shared application state at call time, not from a parameter.
        // TApplication.locationInfo must therefore be non-null when this runs.
        requestData.put("guide_id", TApplication.locationInfo.getGuideId());
        ResponseBean responseBean = ApiClient.sendPostRequest(requestData);
        LogUtils.debug("requestOrderFood" + responseBean.toString());
        if (responseBean.isSuccess()) {
            try {
                HashMap<String, String> json = JsonUtils.toMap((String) responseBean.getData());
                // Only the inner data value is kept, as a String, and it is null if the key is
                // absent.
                responseBean.setData(json.get("data"));
            } catch (JSONException e) {
                responseBean.setStatus(-2);
                responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return responseBean;
    }


    /**
     * 请求餐馆景点列表
     * @param cityId 城市编号
     * @return ResponseBean
     */
    public final ResponseBean getScenicSpotList(String cityId) {
        // Calls the scenic-spot list service for one city, with no paging parameters. On success,
        // data becomes an ArrayList of ScenicSpotBean holding only each spot's id and name.
        HashMap<String, String> requestData = ApiClient.buildBaseParams("niutu.scenic.ScenicSpotService.scenicSpotList");
        requestData.put("city_id", cityId);
        ResponseBean responseBean = ApiClient.sendPostRequest(requestData);
        LogUtils.debug("requestGetScenicSpotList" + responseBean.toString());
        if (responseBean.isSuccess()) {
            try {
                HashMap<String, String> json = JsonUtils.toMap((String) responseBean.getData());
                ArrayList<HashMap<String, String>> list = parser.toMapList(json.get("datalist"));
                ArrayList<ScenicSpotBean> scenicSpotBeens = new ArrayList<>();
                for (int cursor = 0; cursor < list.size(); cursor++) {
                    ScenicSpotBean scenicSpotBeen = new ScenicSpotBean();
                    scenicSpotBeen.setScenicSpotId(list.get(cursor).get("scenic_spot_id"));
                    scenicSpotBeen.setScenicSpotName(list.get(cursor).get("scenic_spot_name"));
                    scenicSpotBeens.add(scenicSpotBeen);
                }
                responseBean.setData(scenicSpotBeens);
            } catch (JSONException e) {
                responseBean.setStatus(-2);
                responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return responseBean;
    }

    /**
     * 美食订单
     * @param guide_id 导游id
     * @param page 页数
     * @param key 订单状态
     * @return ResponseBean
     */
    public final ResponseBean getRestaurantConsumeList(String guide_id, String page, String key) {
        // Fetches one page of a guide's restaurant orders whose restaurant_consume_state equals
        // key. Here guide_id comes from the caller, not from locationInfo, and the page size is
        // always "10".
        HashMap<String, String> map = ApiClient.buildBaseParams("niutu.restaurant.RestaurantConsumeService.guideRestaurantConsumeList");
        map.put("guide_id", guide_id);
        map.put("pageNum", page);
        map.put("numPerPage", "10");
        map.put("restaurant_consume_state", key);
        ResponseBean response = ApiClient.sendPostRequest(map);
        LogUtils.debug("requestRestaurantConsumeList====" + response.toString());
        if (response.isSuccess()) {
            try {
                HashMap<String, String> json = JsonUtils.toMap((String) response.getData());
                ArrayList<HashMap<String, String>> list = parser.toMapList(json.get("datalist"));
                List<OrderInfoBean> comments = new ArrayList<>();
                OrderInfoBean comment;
                // The loop variable is declared outside the loop but reassigned each pass, so
                // every element in the list is a distinct OrderInfoBean.
                for (int cursor = 0; cursor < list.size(); cursor++) {
                    comment = new OrderInfoBean();
                    comment.setName(list.get(cursor).get("restaurant_name"));
                    comment.setLocation(list.get(cursor).get("restaurant_location"));
                    comment.setBizPhone(list.get(cursor).get("restaurant_biz_phone"));
                    comment.setTicketPhone(list.get(cursor).get("restaurant_ticket_phone"));
                    comment.setArrivedTime(list.get(cursor).get("restaurant_consume_return_time"));
                    comment.setStatus(list.get(cursor).get("restaurant_consume_state"));
                    // OrderTime is filled from the ticket entry's open time, Price from
                    // restaurant_consume_start_money and Total from
                    // restaurant_consume_actual_money.
                    comment.setOrderTime(list.get(cursor).get("restaurant_ticke_info_open_time"));
                    comment.setId(list.get(cursor).get("restaurant_consume_id"));
                    comment.setAdultNum(list.get(cursor).get("restaurant_consume_actual_adult_count"));
                    comment.setChildrenNum(list.get(cursor).get("restaurant_consume_actual_child_count"));
                    // TeacherNum receives the actual student count.
                    comment.setTeacherNum(list.get(cursor).get("restaurant_consume_actual_student_count"));
                    comment.setPrice(list.get(cursor).get("restaurant_consume_start_money"));
                    comment.setOrderNumber(list.get(cursor).get("restaurant_consume_no"));
                    comment.setImgUrl(list.get(cursor).get("restaurant_ticket_info_img_url"));
                    comment.setCount(list.get(cursor).get("countPeople"));
                    comment.setTotal(list.get(cursor).get("restaurant_consume_actual_money"));
                    comments.add(comment);
                }
                response.setData(comments);
            } catch (JSONException e) {
                // As in the other methods, a parse failure gives status -2 with the data_error
                // text, and data keeps the raw string.
                response.setStatus(-2);
                response.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return response;
    }
}
