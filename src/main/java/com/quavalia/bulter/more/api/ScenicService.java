/*
 * Wraps the scenic ticket endpoints, covering the ticket type and city lookups, ticket lists and
 * detail, purchase and the guide's ticket orders. Each method builds base parameters for one
 * service name, adds its fields, posts them with ApiClient.sendPostRequest and logs the result.
 * Only on success is the data string parsed, with JsonUtils.toMap and then the shared parser's
 * toMapList for nested arrays. The rows are copied field by field into beans, which are stored
 * back into the same ResponseBean, so the type of getData depends on which method produced it. A
 * JSONException is folded into status -2 with the data_error message and is never thrown to the
 * caller.
 */
package com.quavalia.bulter.more.api;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.OrderInfoBean;
import com.quavalia.bulter.more.bean.ScenicBean;
import com.quavalia.bulter.more.bean.ScenicCategoryBean;
import com.quavalia.bulter.more.bean.TicketTimeBean;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.JsonUtils;
import com.quavalia.bulter.system.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public final class ScenicService {

    /**
     * Used only for toMapList on nested array strings. JsonUtils.toMap is called statically.
     */
    private JsonUtils parser = new JsonUtils();

    /**
     * 获取门票类型
     * @return ResponseBean
     */
    public final ResponseBean getScenicTicketTypeList() {
        // Sends the constant key "1" along with the base params, and no paging parameters. On
        // success, data becomes a List of ScenicCategoryBean with the name, ticket_type_not value,
        // id and image URL of each type.
        HashMap<String, String> requestData = ApiClient.buildBaseParams("niutu.scenic.ScenicTicketTypeService.scenicTikcetTypeList");
        requestData.put("key", "1");
        ResponseBean responseBean = ApiClient.sendPostRequest(requestData);
        LogUtils.debug("requestScenicTicketType====" + responseBean.toString());
        if (responseBean.isSuccess()) {
            try {
                HashMap<String, String> json = JsonUtils.toMap((String) responseBean.getData());
                // Each row of datalist becomes one category bean, in response order.
                ArrayList<HashMap<String, String>> list = parser.toMapList(json.get("datalist"));
                List<ScenicCategoryBean> scenicCategoryBeens = new ArrayList<>();
                for (int cursor = 0; cursor < list.size(); cursor++) {
                    ScenicCategoryBean category = new ScenicCategoryBean();
                    category.setCategoryTypeName(list.get(cursor).get("ticket_type_name"));
                    category.setCategoryTypeNot(list.get(cursor).get("ticket_type_not"));
                    category.setCategoryTypeId(list.get(cursor).get("ticket_type_id"));
                    category.setCategoryTypeImgUrl(list.get(cursor).get("ticket_type_img_url"));
                    scenicCategoryBeens.add(category);
                }
                responseBean.setData(scenicCategoryBeens);
            } catch (JSONException e) {
                // On a parse failure, status becomes -2 with the data_error text, and data still
                // holds the raw JSON string.
                responseBean.setStatus(-2);
                responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return responseBean;
    }

    /**
     * 获取城市id信息
     * @param city_name 城市名称
     * @return ResponseBean
     */
    public final ResponseBean getCityId(String city_name) {
        // Looks up cities by name, also sending the constant key "1". On success, data becomes
        // only the first row's city_id as a String. For example, if datalist holds two rows, the
        // second is ignored.
        HashMap<String, String> requestData = ApiClient.buildBaseParams("niutu.scenic.CityService.cityList");
        requestData.put("key", "1");
        requestData.put("city_name", city_name);
        ResponseBean responseBean = ApiClient.sendPostRequest(requestData);
        LogUtils.debug("requestGetCityId====" + responseBean.toString());
        if (responseBean.isSuccess()) {
            try {
                HashMap<String, String> json = JsonUtils.toMap((String) responseBean.getData());
                ArrayList<HashMap<String, String>> list = parser.toMapList(json.get("datalist"));
                // Only JSONException is caught, so an empty datalist makes list.get(0) throw
                // IndexOutOfBoundsException out of this method. A first row without city_id leaves
                // data null.
                responseBean.setData(list.get(0).get("city_id"));
            } catch (JSONException e) {
                responseBean.setStatus(-2);
                responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return responseBean;
    }

    /**
     * 获取景点门票信息和时间段
     * @param ticket 门票编号
     * @param spot_id 景点id
     * @return ResponseBean
     */
    public final ResponseBean getScenicTicketDetail(String ticket, String spot_id) {
        // Combines the top-level ticket fields with the time-session rows in datalist into one
        // ScenicBean. On success, data is that ScenicBean.
        HashMap<String, String> requestData = ApiClient.buildBaseParams("niutu.scenic.ScenicTicketService.scenicTicketInfo");
        requestData.put("ticket_info_id", ticket);
        requestData.put("scenic_spot_id", spot_id);
        ResponseBean responseBean = ApiClient.sendPostRequest(requestData);
        LogUtils.debug("requestGetScenicSession====" +responseBean.toString());
        if (responseBean.isSuccess()) {
            try {
                HashMap<String, String> json_response = JsonUtils.toMap((String) responseBean.getData());
                // The parsed map is logged in addition to the raw response, and this line runs
                // only when toMap has succeeded.
                LogUtils.debug("requestGetScenicSession====" +json_response.toString());
                ArrayList<HashMap<String, String>> list = parser.toMapList(json_response.get("datalist"));
                ArrayList<TicketTimeBean> ticketTimeBeens = new ArrayList<>();
                ScenicBean scenic = new ScenicBean();
                scenic.setTicketInfoName(json_response.get("ticket_info_name"));
                scenic.setTicketTypeName(json_response.get("ticket_type_name"));
                // TicketInfoNote is filled from scenic_spot_note. The ticket's own
                // ticket_info_note is stored separately as TicketInformation below.
                scenic.setTicketInfoNote(json_response.get("scenic_spot_note"));
                scenic.setTicketInfoImgUrl(json_response.get("ticket_info_img_url"));
                scenic.setTicketInfoCount(json_response.get("ticket_info_count"));
                // Each datalist row is one time session and becomes a TicketTimeBean with its id,
                // count, money, name, type and five actual prices. For example, three rows give a
                // session list of three beans in response order.
                for (int cursor = 0; cursor < list.size(); cursor++) {
                    TicketTimeBean ticketTime = new TicketTimeBean();
                    ticketTime.setTicketInfoId(list.get(cursor).get("ticket_info_id"));
                    ticketTime.setTicketTimeCount(list.get(cursor).get("ticket_time_count"));
                    ticketTime.setTicketTimeId(list.get(cursor).get("ticket_time_id"));
                    ticketTime.setTicketTimeMoney(list.get(cursor).get("ticket_time_money"));
                    ticketTime.setTicketTimeName(list.get(cursor).get("ticket_time_name"));
                    ticketTime.setTicketTimeType(list.get(cursor).get("ticket_time_type"));
                    ticketTime.setTicketTimeAdultPrice(list.get(cursor).get("ticket_time_actual_adult_price"));
                    // The student price is stored in the TeacherPrice field, so reading teacher
                    // price returns ticket_time_actual_student_price.
                    ticketTime.setTicketTimeTeacherPrice(list.get(cursor).get("ticket_time_actual_student_price"));
                    ticketTime.setTicketTimeChildrenPrice(list.get(cursor).get("ticket_time_actual_child_price"));
                    ticketTime.setTicketTimeElder60Price(list.get(cursor).get("ticket_time_actual_elder60_price"));
                    ticketTime.setTicketTimeElder70Price(list.get(cursor).get("ticket_time_actual_elder70_price"));
                    ticketTimeBeens.add(ticketTime);
                }
                // The session list is attached before the remaining top-level fields are copied.
                // Because setData comes last, a parse error never leaves a half-filled bean in
                // data.
                scenic.setSessionList(ticketTimeBeens);
                scenic.setTicketInformation(json_response.get("ticket_info_note"));
                scenic.setTicketInfoPhone(json_response.get("ticket_info_phone"));
                scenic.setTicketInfoBizPhone(json_response.get("ticket_info_biz_phone"));
                scenic.setScenicSpotLocation(json_response.get("scenic_spot_location"));
                scenic.setScenicSpotId(json_response.get("scenic_spot_id"));
                // The key is read as ticke_info_open_time, spelled exactly this way. Any mismatch
                // yields a null open time, not an error.
                scenic.setTicketInfoOpenTime(json_response.get("ticke_info_open_time"));
                scenic.setTicketTypeId(json_response.get("ticket_type_id"));
                scenic.setTicketInfoMoney(json_response.get("ticket_info_money"));
                responseBean.setData(scenic);
            } catch (JSONException e) {
                responseBean.setStatus(-2);
                responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return responseBean;
    }


    /**
     * 获取景点信息
     * @param city_id 城市编号
     * @param ticket_type_id 门票类型编号
     * @param page 页数
     * @return ResponseBean
     */
    public final ResponseBean getScenicTicketList(String city_id, String ticket_type_id, String page) {
        // Fetches one page of ticket items for a city and ticket type, with the page size always
        // "10" and page passed through as pageNum. On success, data is an ArrayList of ScenicBean.
        HashMap<String, String> requestData = ApiClient.buildBaseParams("niutu.scenic.ScenicTicketService.guideScenicTikcetInfoList");
        requestData.put("city_id", city_id);
        requestData.put("ticket_type_id", ticket_type_id);
        requestData.put("numPerPage", "10");
        requestData.put("pageNum", page);
        ResponseBean responseBean = ApiClient.sendPostRequest(requestData);
        LogUtils.debug("requestScenicTicketList====" +responseBean.toString());
        if (responseBean.isSuccess()) {
            try {
                HashMap<String, String> json = JsonUtils.toMap((String) responseBean.getData());
                ArrayList<HashMap<String, String>> list = parser.toMapList(json.get("datalist"));
                ArrayList<ScenicBean> scenics = new ArrayList<>();
                // Rows carry summary fields only and no session list. Per-session prices therefore
                // need getScenicTicketDetail with the row's ticket id and scenic spot id.
                for (int cursor = 0; cursor < list.size(); cursor++) {
                    ScenicBean scenic = new ScenicBean();
                    scenic.setTicketTypeName(list.get(cursor).get("ticket_type_name"));
                    scenic.setTicketInfoName(list.get(cursor).get("ticket_info_name"));
                    // As in the detail call, TicketInfoNote takes scenic_spot_note.
                    scenic.setTicketInfoNote(list.get(cursor).get("scenic_spot_note"));
                    scenic.setTicketInfoImgUrl(list.get(cursor).get("ticket_info_img_url"));
                    scenic.setTicketInfoCount(list.get(cursor).get("ticket_info_count"));
                    scenic.setTicketInfoId(list.get(cursor).get("ticket_info_id"));
                    scenic.setTicketInfoBizPhone(list.get(cursor).get("ticket_info_biz_phone"));
                    scenic.setScenicSpotId(list.get(cursor).get("scenic_spot_id"));
                    scenic.setTicketInfoOpenTime(list.get(cursor).get("ticke_info_open_time"));
                    scenic.setTicketTypeId(list.get(cursor).get("ticket_type_id"));
                    scenic.setTicketInfoMoney(list.get(cursor).get("ticket_info_money"));
                    scenic.setTicketInfoPhone(list.get(cursor).get("ticket_info_phone"));
                    scenics.add(scenic);
                }
                // The beans keep the order of the rows in datalist.
                responseBean.setData(scenics);
            } catch (JSONException e) {
                responseBean.setStatus(-2);
                responseBean.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return responseBean;
    }

    /**
     * 购票
     * @param time_id 时间编号
     * @param count 人数
     * @param type 类型
     * @param spot_id 景点编号
     * @param back_time 返回时间
     * @param contact 预约人
     * @param plan_telpone 电话
     * @param adult_price 成人票
     * @param student_price 学生票
     * @param children_price 儿童票
     * @param elder60_price 60岁以上票
     * @param elder70_price 70岁以上票
     * @param adult_num 成人数量
     * @param student_num 学生人数
     * @param children_num 儿童数量
     * @param elder60_num 60以上数量
     * @param elder70_num 70以上数量
     * @param money 金额
     * @return ResponseBean
     */
    public final ResponseBean addScenicTicketConsume(
            String time_id, String count, String type, String spot_id, String back_time, String contact,
            String plan_telpone, String adult_price, String student_price, String children_price,
            String elder60_price, String elder70_price, String adult_num, String student_num, String children_num,
            String elder60_num, String elder70_num, String money) {
        // Posts a ticket purchase with every argument forwarded unchanged as a string.
        // ticket_consume_actual_money is the caller's money argument and is not computed here from
        // the prices and counts.
        HashMap<String, String> map = ApiClient.buildBaseParams("niutu.scenic.ScenicTicketConsumeService.scenicTicketConsumeAdd");
        map.put("ticket_time_id", time_id);
        map.put("ticket_consume_count", count);
        map.put("ticket_consume_type", type);
        map.put("scenic_spot_id", spot_id);
        // The key ticket_consum_return_time has this spelling both in this request and in the
        // order list response read below.
        map.put("ticket_consum_return_time", back_time);
        map.put("ticket_consume_plan_person", contact);
        map.put("ticket_consume_plan_telphone", plan_telpone);
        // Prices and head counts travel as separate fields for each of the five categories: adult,
        // student, children, elder60 and elder70.
        map.put("ticket_consume_actual_adult_price", adult_price);
        map.put("ticket_consume_actual_student_price", student_price);
        map.put("ticket_consume_actual_children_price", children_price);
        map.put("ticket_consume_actual_elder60_price", elder60_price);
        map.put("ticket_consume_actual_elder70_price", elder70_price);
        map.put("ticket_consume_actual_adult_num", adult_num);
        map.put("ticket_consume_actual_student_num", student_num);
        map.put("ticket_consume_actual_children_num", children_num);
        map.put("ticket_consume_actual_elder60_num", elder60_num);
        map.put("ticket_consume_actual_elder70_num", elder70_num);
        map.put("ticket_consume_actual_money", money);
        // guide_id is read from TApplication.locationInfo at call time, so that state must be
        // non-null before a purchase.
        map.put("guide_id", TApplication.locationInfo.getGuideId());
        ResponseBean response = ApiClient.sendPostRequest(map);
        LogUtils.debug("requestOrderTicketService-->" + response.toString());
        if (response.isSuccess()) {
            try {
                HashMap<String, String> json = JsonUtils.toMap((String) response.getData());
                // Only the inner data value is kept, as a String, and it is null if the key is
                // absent.
                response.setData(json.get("data"));
            } catch (JSONException e) {
                // A parse failure gives status -2 with the data_error message, and data keeps the
                // raw string.
                response.setStatus(-2);
                response.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return response;
    }


    /**
     * 门票订单
     * @param guide_id 导游id
     * @param page 页数
     * @param key 订单状态
     * @return ResponseBean
     */
    public final ResponseBean getScenicTicketConsumeList(String guide_id, String page, String key) {
        // Fetches one page of a guide's ticket orders whose ticket_consume_state equals key, with
        // the page size always "10". On success, data is a List of OrderInfoBean, the same bean
        // type the restaurant order list fills.
        HashMap<String, String> map = ApiClient.buildBaseParams("niutu.scenic.ScenicTicketConsumeService.guideScenicTikcetConsumeList");
        map.put("guide_id", guide_id);
        map.put("pageNum", page);
        map.put("numPerPage", "10");
        map.put("ticket_consume_state", key);
        ResponseBean response = ApiClient.sendPostRequest(map);
        LogUtils.debug("requestScenicTikcetConsumeList====" + response.toString());
        if (response.isSuccess()) {
            try {
                HashMap<String, String> json = JsonUtils.toMap((String) response.getData());
                ArrayList<HashMap<String, String>> list = parser.toMapList(json.get("datalist"));
                List<OrderInfoBean> comments = new ArrayList<>();
                OrderInfoBean comment;
                // One new OrderInfoBean is created per row, so each list element is independent
                // even though the variable is declared outside the loop.
                for (int cursor = 0; cursor < list.size(); cursor++) {
                    comment = new OrderInfoBean();
                    comment.setName(list.get(cursor).get("ticket_info_name"));
                    comment.setLocation(list.get(cursor).get("scenic_spot_location"));
                    comment.setBizPhone(list.get(cursor).get("ticket_info_biz_phone"));
                    comment.setTicketPhone(list.get(cursor).get("ticket_info_phone"));
                    // The arrival time comes from ticket_consum_return_time, the same key the
                    // purchase request sends.
                    comment.setArrivedTime(list.get(cursor).get("ticket_consum_return_time"));
                    comment.setTotal(list.get(cursor).get("ticket_consume_actual_money"));
                    comment.setCount(list.get(cursor).get("countPeople"));
                    comment.setStatus(list.get(cursor).get("ticket_consume_state"));
                    // OrderTime is filled with the session's ticket_time_name.
                    comment.setOrderTime(list.get(cursor).get("ticket_time_name"));
                    comment.setId(list.get(cursor).get("ticket_consume_id"));
                    comment.setAdultNum(list.get(cursor).get("ticket_consume_actual_adult_num"));
                    comment.setChildrenNum(list.get(cursor).get("ticket_consume_actual_children_num"));
                    // Unlike restaurant orders, ticket orders also fill the seventy-plus and
                    // sixty-plus head counts.
                    comment.setSeventyNum(list.get(cursor).get("ticket_consume_actual_elder70_num"));
                    comment.setSixtyNum(list.get(cursor).get("ticket_consume_actual_elder60_num"));
                    // TeacherNum again receives the student count.
                    comment.setTeacherNum(list.get(cursor).get("ticket_consume_actual_student_num"));
                    comment.setPrice(list.get(cursor).get("restaurant_consume_start_money"));
                    comment.setOrderNumber(list.get(cursor).get("ticket_consume_no"));
                    comment.setImgUrl(list.get(cursor).get("ticket_info_img_url"));
                    comments.add(comment);
                }
                // data is replaced only after every row has been copied, so it is either the full
                // list or still the raw string.
                response.setData(comments);
            } catch (JSONException e) {
                response.setStatus(-2);
                response.setInfo(TApplication.appContext.getString(R.string.data_error));
                e.printStackTrace();
            }
        }
        return response;
    }
}
