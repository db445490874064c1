/*
 * Wraps the trip-related backend calls: each method builds base parameters through ApiClient with
 * a service name, adds route fields, posts the request, and on success replaces the response's raw
 * JSON string data with parsed beans, a list, or an id string. When JSON parsing fails, the status
 * is set to -1 and the info is set to a localized parse-error text, while data keeps the unparsed
 * string. Callers should therefore check the outcome before casting the data. Several methods read
 * the current route id and guide company id from TApplication.routeManager, so those must be set
 * first. getRouteHotels, getRouteDrivers and getRouteAttachments call the same plan-detail
 * service, and each pulls a different embedded list out of the reply.
 */
package com.quavalia.bulter.route.api;

import android.text.TextUtils;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.AttachBean;
import com.quavalia.bulter.route.bean.DriverBean;
import com.quavalia.bulter.route.bean.HotelsBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.JsonUtils;
import com.quavalia.bulter.system.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Holds no per-request state apart from the parser, so one instance can serve repeated calls;
 * every method returns the ResponseBean that ApiClient produced, mutated in place.
 */
public final class RouteService {

	/** 数据解析器 */
	private JsonUtils jsonParser;

	/** 初始化相关对象 */
	public RouteService() {
		// Instance parser used for JSON arrays through toMapList; JSON objects go through the
		// static JsonUtils.toMap instead.
		jsonParser = new JsonUtils();
	}

	/**
	 * 获取计划路线酒店信息
	 * @return ResponseBean
	 */
	public final  ResponseBean getRouteHotels() {
		/** 获取基本的配置参数 */
		/** 设置请求入口 */
		HashMap<String,String> map = ApiClient.buildBaseParams("niutu.route.RouteInfoService.routePlanDetail");
		// Both ids come from the shared routeManager, so the route currently selected there
		// decides which plan is fetched.
		map.put("route_id", TApplication.routeManager.getRouteId());
		map.put("guide_company_id", TApplication.routeManager.getGuideCompanyId());
	
		/** 发起统一请求 */
		ResponseBean response = ApiClient.sendPostRequest(map);
		// Only a successful reply is parsed; otherwise the response is returned exactly as
		// ApiClient built it.
		if (response.isSuccess()) {
			try {
				/** 解析返回结果 */
				HashMap<String, String> resultMap =  JsonUtils.toMap((String) response.getData());

				/** 解析payload中的内容 */
				String payloadListString =  resultMap.get("route_hotels");
				// route_hotels arrives as a JSON array string nested inside the reply object, so
				// it needs this second parse into one map per hotel.
				ArrayList<HashMap<String, String>> payloadList = jsonParser.toMapList(payloadListString);
				LogUtils.debug("requestGetRouteHotelDetail===>" + payloadList.toString());

				/** 提取信息到实体类 ArrayList */
				ArrayList<HotelsBean> hotelsBeanList  = new ArrayList<HotelsBean>();
				// Builds one HotelsBean per array element in server order; an empty array yields
				// an empty list rather than null.
				for(int i = 0; i<payloadList.size();i++){
					HashMap<String, String> beanMap = payloadList.get(i);
					HotelsBean hotelsBean = new HotelsBean();
					hotelsBean.setHotelId(beanMap.get("hotelId"));
					hotelsBean.setHotelName(beanMap.get("hotelName"));
					hotelsBean.setHotelPhone(beanMap.get("hotelPhone"));
					// The server's addType key is stored as the bean's source type.
					hotelsBean.setSourceType(beanMap.get("addType"));
					hotelsBeanList.add(hotelsBean);

				}

				/** 更新到 response的 data字段 */
				response.setData(hotelsBeanList);

			} catch (JSONException e) {
				/** 解析出错 */
				response.setStatus(-1);
				// Data is not replaced on this path, so it still holds the raw reply string next
				// to status -1.
				response.setInfo(TApplication.appContext.getString(R.string.res_info_json_parse_error));
				e.printStackTrace();
			}
		}

		return response;
	}

	
	/**
	 * 新增旅客
	 * @param memberBean
	 * @return ResponseBean
	 */
	public final  ResponseBean addVisitor(MemberBean memberBean) {
		/** 获取基本的配置参数 */
		/** 设置请求入口 */
		HashMap<String, String> map = ApiClient.buildBaseParams("niutu.visitorList.RouteVisitorsListService.visitorAdd");
		// Attaches the visitor to the route currently held by routeManager.
		map.put("route_id", TApplication.routeManager.getRouteId());

		/** 设置 visitorName */
		map.put("name", memberBean.getMemberCode());
		// MemberBean getters feed request keys by position rather than by name (memberCode to
		// name, memberTitle to idcard, memberDept to sex, memberCountry to telephone,
		// emergencyPhone to note, address to company). This is the reverse of the mapping
		// getRouteVisitors applies, so a bean read from that list can be sent back unchanged.
		map.put("idcard", memberBean.getMemberTitle());
		map.put("sex", memberBean.getMemberDept());
		map.put("telephone", memberBean.getMemberCountry());
		map.put("note", memberBean.getEmergencyPhone());
		map.put("company", memberBean.getAddress());
		/** 提交人 */
		map.put("submitter", memberBean.getEmergencyContact());
		// The company id comes from routeManager, not from the bean.
		map.put("guide_company_id", TApplication.routeManager.getGuideCompanyId());
		/** 收款、已付款信息 */
		map.put("money_receipt", memberBean.getMemberName());
		// memberName carries money_receipt and memberIdCard carries account_paid, matching how
		// getRouteVisitors fills those fields.
		map.put("account_paid", memberBean.getMemberIdCard());
		/** 发起统一请求 */
		ResponseBean response = ApiClient.sendPostRequest(map);
		LogUtils.debug("requestvisitorAdd==>>" + response.toString());

		// Parsing runs without an isSuccess check, so on any reply data becomes the value of the
		// object's id key.
		try {
			/** 解析返回结果 */
			HashMap<String, String> resultMap = JsonUtils.toMap((String) response.getData());
			// A reply object without an id key leaves data null, because HashMap.get returns null
			// for absent keys.
			String orderId = resultMap.get("id");
			response.setData(orderId);

		} catch (JSONException e) {
			/** 解析出错 */
			response.setStatus(-1);
			response.setInfo(TApplication.appContext.getString(R.string.res_info_json_parse_error));
			e.printStackTrace();
		}
		return response;
	}
	


	
	
	/**	添加计划路线酒店信息
	 * @return ResponseBean
	 */
	public final  ResponseBean addRouteHotel(String hotelName, String hotelPhone) {
		// Adds a hotel by name and phone to the route currently held by routeManager.
		HashMap<String,String> map = ApiClient.buildBaseParams("niutu.route.RouteInfoService.addRouteHotelInfo");
		map.put("route_id", TApplication.routeManager.getRouteId());
		map.put("route_hotel_name", hotelName);
		map.put("route_hotel_phone", hotelPhone);
	
		/** 发起统一请求 */
		ResponseBean response = ApiClient.sendPostRequest(map);
		
		LogUtils.debug("requestAddRouteHotelInfo=====>" + response.toString());
     
     	// Only a successful reply is parsed; otherwise the raw response is returned.
     	if (response.isSuccess()) {
     		try {
     			/** 解析返回结果 */
     			String payload = (String) response.getData();
     			// This reply's data is a JSON array rather than an object, and the new hotel's
     			// route_hotel_id is read from its first element.
     			ArrayList<HashMap<String, String>> payloadList = jsonParser.toMapList(payload);
     			HashMap<String, String>  resultMap  = payloadList.get(0);
     			/** 取出 payload */
     			String hotelId = resultMap.get("route_hotel_id");
     			/** 更新到 response的 data字段 */
     			response.setData(hotelId);
     		} catch (JSONException e) {
     			/** 解析出错 */
     			response.setStatus(-1);
     			response.setInfo(TApplication.appContext.getString(R.string.res_info_json_parse_error));
     			e.printStackTrace();
     		}
     	}
		return response;
	}


	/**
	 * 获取行程列表
	 * @return ResponseBean
	 */
	public final  ResponseBean getRouteList(String guideId,String page,String pageType) {

		/** 设置请求入口 */
		HashMap<String,String> map = ApiClient.buildBaseParams("niutu.route.RouteInfoService.guideRoutePlanList");
		// Lists a guide's routes one page at a time.
		map.put("guide_id",guideId);
        // Results are sorted by starttime with a fixed page size of 10, and page is passed
        // straight through as pageNum.
        map.put("order_by_column","starttime");
        map.put("numPerPage","10");
        map.put("pageNum", page);
		// token_id is filled from TApplication.currentCityName rather than from a parameter.
		map.put("token_id", TApplication.currentCityName);
		// pageType is sent as route_info_state, which filters the list by route state.
		map.put("route_info_state", pageType);
		
		/** 发起统一请求 */
		ResponseBean responseBean = ApiClient.sendPostRequest(map);
		// Logs the guide id along with the whole response.
		LogUtils.debug("requestRouteList===>" + "***"  +  "*" + guideId + responseBean.toString());
		
		// Only a successful reply is parsed into RouteBeans.
		if (responseBean.isSuccess()) {
			try {
				/** 提取信息到实体类 ArrayList */
                List<RouteBean> routeBeans  = new ArrayList<>();

                HashMap<String, String> payload = JsonUtils.toMap((String) responseBean.getData());
				// The page of routes sits under datalist as a nested JSON array string.
				ArrayList<HashMap<String, String>> payloadList = jsonParser.toMapList(payload.get("datalist"));

				// Produces one RouteBean per element in server order; an empty datalist gives an
				// empty list.
				for(int i = 0; i< payloadList.size(); i++){
                    RouteBean routeBean = new RouteBean();
					// report_id is stored as the route kind.
					routeBean.setRouteKind(payloadList.get(i).get("report_id"));
					routeBean.setCompanyName(payloadList.get(i).get("company_name"));
					routeBean.setCompanyAddress(payloadList.get(i).get("con_address"));
					routeBean.setCreateTime(payloadList.get(i).get("create_time"));                /** 	建立日期															*/
					routeBean.setCreatorId(payloadList.get(i).get("creator_id"));                  /** 	创建人id															*/
					routeBean.setEndTime(payloadList.get(i).get("endtime"));               /** 	行程结束日期										*/
					routeBean.setGuideCompanyId(payloadList.get(i).get("guide_company_id"));       /** 	导游公司 Id										*/
					routeBean.setGuideId(payloadList.get(i).get("guide_id"));                      /** 	导游Id															*/                                  
					routeBean.setDays(payloadList.get(i).get("route_days"));                       /** 	行程天数												*/
					routeBean.setDestination(payloadList.get(i).get("route_destination"));         /** 	行程目的地												*/
					routeBean.setDriver(payloadList.get(i).get("route_driver"));                   /** 	司机姓名															*/
					routeBean.setDriverPhone(payloadList.get(i).get("route_driver_phone"));        /** 	司机电话											*/
					// Outbound flight is read from the camel-case departFlight key here, whereas
					// getRoutePlanDetail reads route_from_traffic.
					routeBean.setDepartFlight(payloadList.get(i).get("departFlight"));       /** 	出境段行程					*/
					routeBean.setHotel(payloadList.get(i).get("route_hotels"));                    /** 	酒店名字*/
					routeBean.setHotelPhone(payloadList.get(i).get("route_hotel_phone"));         /** 	住宿酒店电话														*/
					routeBean.setRouteId(payloadList.get(i).get("route_id"));                      /** 	行程ID															*/
					routeBean.setUrl(payloadList.get(i).get("route_info_url"));                    /** 	行程资料文本下载										*/
					routeBean.setNature(payloadList.get(i).get("route_nature"));
					routeBean.setRouteNo(payloadList.get(i).get("route_no"));                      /** 	行程代码															*/				
					routeBean.setNote(payloadList.get(i).get("route_note"));
					routeBean.setPlanNum(payloadList.get(i).get("route_plan_num"));
					routeBean.setRallyPoint(payloadList.get(i).get("route_rally_point"));
					routeBean.setState(payloadList.get(i).get("state"));       
					routeBean.setReturnFlight(payloadList.get(i).get("route_to_traffic"));         /** 	返程标识  航班号													*/
					routeBean.setVisitorsNum(payloadList.get(i).get("visitors_num"));              /** 	行程总人数														*/
					routeBean.setVisitorFrom(payloadList.get(i).get("route_visitor_from"));    /** 	出游城市														*/
					routeBean.setWagonId(payloadList.get(i).get("route_wagon_id"));                /** 	车辆ID														*/
					routeBean.setWagonNum(payloadList.get(i).get("wagon_num"));                    /** 	车辆车牌号														*/
					routeBean.setStartTime(payloadList.get(i).get("starttime"));           /** 	行程起始日期										*/
					routeBean.setRouteNoteAppend(payloadList.get(i).get("route_note_append"));     /** 	行程备注							*/
					// is_default is stored in the bean's companyCode field, as getRoutePlanDetail
					// also does.
					routeBean.setCompanyCode(payloadList.get(i).get("is_default"));
					
					

					
					// The collected list replaces the raw string as the response data.
					routeBeans.add(routeBean);
				}
				
				/** 更新到 response的 data字段 */
				responseBean.setData(routeBeans);

			} catch (JSONException e) {
				/** 解析出错 */
				responseBean.setStatus(-1);
				responseBean.setInfo(TApplication.appContext.getString(R.string.res_info_json_parse_error));
				e.printStackTrace();
			}
		}

		return responseBean;
	}


	/**
	 * 获取行程计划详情
	 * @return ResponseBean
	 */
	public final  ResponseBean getRoutePlanDetail(String routeId,String guideCompanyId, String guideId,
														String lastRouteId) {
		// Same service as getRouteHotels, but the ids come from the arguments, and last_route_id
		// is also sent; guideId is not sent and is only copied into the bean.
		HashMap<String,String> map = ApiClient.buildBaseParams("niutu.route.RouteInfoService.routePlanDetail");
		map.put("route_id", routeId);
		map.put("last_route_id", lastRouteId);
		map.put("guide_company_id", guideCompanyId);
		
		/** 发起统一请求 */
		ResponseBean responseBean = ApiClient.sendPostRequest(map);
        // Logs the raw data string before any parsing happens.
        LogUtils.debug("requestRoutePlanDetail===>" + responseBean.getData());
		// Only a successful reply is mapped into a single RouteBean.
		if (responseBean.isSuccess()) {
			RouteBean routeBean  = new RouteBean();
			
			LogUtils.debug("requestRoutePlanDetail+++"+responseBean.toString());

			
			// A JSONException here leaves the new RouteBean unused, and data stays the raw string.
			try {
				/** 提取返回点列表*/
				HashMap<String, String> resultMap =  JsonUtils.toMap((String) responseBean.getData());

				// The caller's guideId is used because it is not taken from the reply.
				routeBean.setGuideId(guideId);
				routeBean.setCreateTime(resultMap.get("create_time"));  /** 	建立日期														*/
				routeBean.setCreatorId(resultMap.get("creator_id"));   /** 	创建人id											*/
				routeBean.setEndTime(resultMap.get("endtime"));   /**  行程结束日期										*/
				routeBean.setGuideCompanyId(resultMap.get("guide_company_id"));  /*	导游公司 id										*/
				routeBean.setDays(resultMap.get("route_days"));  /*	行程天数										*/
				routeBean.setDestination(resultMap.get("route_destination"));  /*	 行程目的地								*/
				routeBean.setDriver(resultMap.get("route_driver"));  /*	 	司机姓名													*/
				routeBean.setDriverPhone(resultMap.get("route_driver_phone")); /*	 司机电话										*/
				// Outbound flight comes from route_from_traffic in this reply.
				routeBean.setDepartFlight(resultMap.get("route_from_traffic")); /*	 出境段行程										*/
				routeBean.setHotel(resultMap.get("route_hotels")); /*	 酒店名字										*/
				routeBean.setHotelPhone(resultMap.get("route_hotel_phone"));/*	 住宿酒店电话													*/
				// route_full_name and route_full_phone are stored in hotelAddress and
				// visitorCompany respectively.
				routeBean.setHotelAddress(resultMap.get("route_full_name"));
				routeBean.setVisitorCompany(resultMap.get("route_full_phone")); 
				routeBean.setRouteId(resultMap.get("route_id")); /*	行程ID														*/
				routeBean.setUrl(resultMap.get("route_info_url")); /*	行程资料文本下载										*/
				// route_drivers and route_attachs are kept as their raw JSON array strings;
				// getRouteDrivers and getRouteAttachments parse the same keys into beans.
				routeBean.setRouteSerial(resultMap.get("route_drivers"));
				routeBean.setRouteRemark(resultMap.get("route_attachs"));
				routeBean.setNature(resultMap.get("route_nature"));
				routeBean.setRouteNo(resultMap.get("route_no")); /*	行程代码													*/				
				routeBean.setNote(resultMap.get("route_note"));
				routeBean.setPlanNum(resultMap.get("route_plan_num"));
				routeBean.setRallyPoint(resultMap.get("route_rally_point"));
				routeBean.setState(resultMap.get("state"));
				routeBean.setReturnFlight(resultMap.get("route_to_traffic")); /*	返程标识  航班号											*/
				routeBean.setVisitorFrom(resultMap.get("route_visitor_from"));/*	出游城市													*/
				routeBean.setStartTime(resultMap.get("starttime"));   /*	行程起始日期										*/
				routeBean.setVisitorsNum(resultMap.get("visitors_num")); /*	 行程总人数													*/
				routeBean.setRouteNoteAppend(resultMap.get("route_note_append")); /*行程备注*/
				routeBean.setCompanyName(resultMap.get("company_name"));
				// is_default goes into companyCode, consistent with getRouteList.
				routeBean.setCompanyCode(resultMap.get("is_default"));
				/** 更新到 response的 data字段 */
				responseBean.setData(routeBean);
				// Logs the mapped bean after it becomes the response data.
				LogUtils.debug("responseBean1111"+routeBean.toString());
			} catch (JSONException e) {
				/** 解析出错 */
				responseBean.setStatus(-1);
				responseBean.setInfo(TApplication.appContext.getString(R.string.res_info_json_parse_error));
				e.printStackTrace();
			}
		}

		return responseBean;
	}
    
	/**
	 * 获取行程嘉宾列表
	 * @return ResponseBean
	 */
	public final  ResponseBean getRouteVisitors(String routeId, String wagonNum,
	    		String guideId, String hotelId, String tokenId) {
		/** 设置请求入口 */
		HashMap<String, String> map = ApiClient.buildBaseParams("niutu.visitorList.RouteVisitorsListService.guideRouteListDetail");
        // Fetches the visitor list for one route, filtered by hotelId.
        map.put("route_id", routeId);
        // wagon_num is always sent as null, whatever is passed in.
        map.put("wagon_num", null);
		map.put("hotelId", hotelId);
		// tokenId is forwarded as given.
		map.put("token_id", tokenId);
		
		/** 发起统一请求 */
		ResponseBean responseBean = ApiClient.sendPostRequest(map);
		// Logs the full response, including the visitor payload.
		LogUtils.debug("requestRouteListDetail" + responseBean.toString());
		// Only a successful reply is mapped into MemberBeans.
		if (responseBean.isSuccess()) {
			try {
				/** 解析返回结果 list */
                HashMap<String, String> payload = JsonUtils.toMap((String) responseBean.getData());
				// Visitors sit under datalist as a nested JSON array string.
				ArrayList<HashMap<String, String>> payloadList = jsonParser.toMapList(payload.get("datalist"));

				/** 提取信息到实体类 ArrayList */
				List<MemberBean> beans   = new ArrayList<MemberBean>();

				// Produces one MemberBean per visitor in server order.
				for(int i = 0; i< payloadList.size(); i++){
                    MemberBean bean = new MemberBean();

					/** 实体字段名与接口字段名不对应 */
					bean.setPhoneNumber(guideId);
					// name, sex and idcard land in memberCode, memberDept and memberTitle, which
					// are the fields addVisitor reads back for the same keys.
					bean.setMemberCode(payloadList.get(i).get("name"));
					bean.setMemberDept(payloadList.get(i).get("sex"));
					bean.setMemberTitle(payloadList.get(i).get("idcard"));
					
					// Further reply keys are stored in unrelated-sounding bean fields; the bean
					// field names do not describe the data they hold.
					bean.setMemberCompany(payloadList.get(i).get("aboard_site"));
					bean.setMemberDistrict(payloadList.get(i).get("acc_roomcard"));
					bean.setMemberNation(payloadList.get(i).get("agency_fund"));
					bean.setAddress(payloadList.get(i).get("company"));
					payloadList.get(i).get("import_time");
					bean.setMemberEmail(payloadList.get(i).get("n_id"));
					bean.setEmergencyPhone(payloadList.get(i).get("note"));
					bean.setPostcode(payloadList.get(i).get("position"));
					bean.setMemberProvince(payloadList.get(i).get("procceed_state"));
					bean.setBirthday(payloadList.get(i).get("proceeds"));
					bean.setRelationId(payloadList.get(i).get("relation_id"));
					// The related person's name goes into relationNote, and that person's id goes
					// into age.
					bean.setRelationNote(payloadList.get(i).get("tourist_relation_name")); /** 关联人姓名 **/
					bean.setAge(payloadList.get(i).get("tourist_relation_id"));/** 关联人ID */
					bean.setMemberSex(payloadList.get(i).get("is_one_room"));
					
					// Room-related fields get fixed defaults here: empty idCardType, and "0" for
					// roomNumber, roomNote and sortOrder. memberDistrict is reset to "0", so the
					// acc_roomcard value set above does not survive. getRouteHotelVisitors fills
					// these from the reply instead.
					bean.setIdCardType("");
					bean.setRoomNumber("0");
					bean.setRoomNote("0");
					bean.setMemberDistrict("0");
					bean.setSortOrder("0");
					// Reads the camel-case routeId key from each visitor element.
					bean.setMemberRole(payloadList.get(i).get("routeId"));								/*所属行程*/
					bean.setMemberCity(payloadList.get(i).get("sign_in"));				/*签到*/
					bean.setMemberLevel(payloadList.get(i).get("wagon_num"));					/*车牌号*/
					payloadList.get(i).get("signuptime");
					bean.setEmergencyContact(payloadList.get(i).get("submitter"));		/*提交人*/
					bean.setMemberCountry(payloadList.get(i).get("telephone"));					/*联系方式*/
					// money_receipt and account_paid fill memberName and memberIdCard, mirroring
					// addVisitor.
					bean.setMemberName(payloadList.get(i).get("money_receipt"));			/*收款*/
					bean.setMemberIdCard(payloadList.get(i).get("account_paid"));				/*已付款*/
					
					// Every visitor starts unselected with an empty remark; the hotel variant
					// stores group id and name in these two fields.
					bean.setSelectStatus("0");
					bean.setRemark("");
					beans.add(bean);
					// Logs each visitor's relation_id.
					LogUtils.debug("relation_id+++"+payloadList.get(i).get("relation_id"));
				}

				/** 更新到 response的 data字段  */
				responseBean.setData(beans);

				
			} catch (JSONException e) {
				/** 解析出错 */
                responseBean.setStatus(-1);
                // A parse failure keeps the raw data string and marks status -1.
                responseBean.setInfo(TApplication.appContext.getString(R.string.res_info_json_parse_error));
                e.printStackTrace();;
			}
		}

		return responseBean;
	}
	
	
	/**
	 * 获取计划路线驾驶信息
	 * @return ResponseBean
	 */
	public final  ResponseBean getRouteDrivers() {
		/** 获取基本的配置参数 */
		/** 设置请求入口 */
		HashMap<String, String> map = ApiClient.buildBaseParams("niutu.route.RouteInfoService.routePlanDetail");
		// Same plan-detail request as getRouteHotels, keyed by the route held in routeManager.
		map.put("route_id", TApplication.routeManager.getRouteId());
		map.put("guide_company_id", TApplication.routeManager.getGuideCompanyId());

		/** 发起统一请求 */
		ResponseBean response = ApiClient.sendPostRequest(map);

		// Only a successful reply is parsed.
		if (response.isSuccess()) {
			try {
				/** 解析返回结果 */
				HashMap<String, String> resultMap =  JsonUtils.toMap((String) response.getData());

				/** 解析payload中的内容 */
				String payloadListString =  resultMap.get("route_drivers");
				// route_drivers is a nested JSON array string, parsed into one map per driver.
				ArrayList<HashMap<String, String>> payloadList = jsonParser.toMapList(payloadListString);
				LogUtils.debug("requestGetRouteDriverInfo===>" + payloadList.toString());

				/** 提取信息到实体类 ArrayList */
				ArrayList<DriverBean> driverBeanList  = new ArrayList<DriverBean>();
				// Produces one DriverBean per element; an empty array yields an empty list.
				for(int i = 0; i<payloadList.size();i++){
					HashMap<String, String> beanMap = payloadList.get(i);
					DriverBean driverBean = new DriverBean();
					driverBean.setDriverId(beanMap.get("driverId"));
					driverBean.setDriverName(beanMap.get("driverName"));
					driverBean.setDriverPhone(beanMap.get("driverPhone"));
					// plateNumber is stored as the driver's car number.
					driverBean.setDriverCarNumber(beanMap.get("plateNumber"));
					// addType is copied just as it is for hotels.
					driverBean.setDriverAddType(beanMap.get("addType"));
					driverBeanList.add(driverBean);

				}
				/** 更新到 data字段  */
				response.setData(driverBeanList);

			} catch (JSONException e) {
				/** 解析出错  */
				response.setStatus(-1);
				// Data still holds the raw reply string on this path.
				response.setInfo(TApplication.appContext.getString(R.string.res_info_json_parse_error));
				e.printStackTrace();
			}
		}

		return response;
	}


	/**
	 * 获取行程酒店嘉宾列表
	 * @return ResponseBean
	 */
	public final  ResponseBean getRouteHotelVisitors(String routeId, String wagonNum,
	  		String guideId, String routeHotelId, String tokenId) {
		/** 设置请求入口 */
		HashMap<String, String> map = ApiClient.buildBaseParams("niutu.visitorList.RouteVisitorsListService.guideRouteListDetail");
        // Same visitor-list service as getRouteVisitors, but filtered by route_hotel_id instead of
        // hotelId.
        map.put("route_id", routeId);
        // wagon_num is always sent as null.
        map.put("wagon_num", null);
		map.put("route_hotel_id", routeHotelId);
		map.put("token_id", tokenId);
		
		/** 发起统一请求 */
		ResponseBean responseBean = ApiClient.sendPostRequest(map);
		// Logs the request parameters with the token masked.
		LogUtils.debug("param={" + "route_id" +"="+ routeId + "," +
						"wagon_num" + "="+ (String) null + ","+
		  				"route_hotel_id" + routeHotelId + "," +
		  				"token_id" + "***" +"}");
		LogUtils.debug("requestRouteHotelListDetail" + responseBean.toString());
		// Only a successful reply is mapped into MemberBeans.
		if (responseBean.isSuccess()) {
			try {
				/** 解析返回结果 list */
                HashMap<String, String> payload = JsonUtils.toMap((String) responseBean.getData());
				// Visitors sit under datalist as a nested JSON array string.
				ArrayList<HashMap<String, String>> payloadList = jsonParser.toMapList(payload.get("datalist"));

				/** 提取信息到实体类 ArrayList  */
				List<MemberBean> beans   = new ArrayList<MemberBean>();

				// Produces one MemberBean per visitor in server order.
				for(int i = 0; i< payloadList.size(); i++){
                    MemberBean bean = new MemberBean();

					/** 实体字段名与接口字段名不对应 */
					bean.setPhoneNumber(guideId);
					// The visitor's per-hotel record id is kept in roomType.
					bean.setRoomType(payloadList.get(i).get("route_visitors_hotel_id"));
					bean.setMemberCode(payloadList.get(i).get("name"));
					bean.setMemberDept(payloadList.get(i).get("sex"));
					bean.setMemberTitle(payloadList.get(i).get("idcard"));
					
					bean.setMemberCompany(payloadList.get(i).get("aboard_site"));
					bean.setMemberDistrict(payloadList.get(i).get("acc_roomcard"));
					bean.setMemberNation(payloadList.get(i).get("agency_fund"));
					bean.setAddress(payloadList.get(i).get("company"));
					payloadList.get(i).get("import_time");
					bean.setMemberEmail(payloadList.get(i).get("n_id"));
					bean.setEmergencyPhone(payloadList.get(i).get("note"));
					bean.setPostcode(payloadList.get(i).get("position"));
					bean.setMemberProvince(payloadList.get(i).get("procceed_state"));
					bean.setBirthday(payloadList.get(i).get("proceeds"));
					bean.setRelationId(payloadList.get(i).get("relation_id"));
					bean.setRelationNote(payloadList.get(i).get("tourist_relation_name")); /** 关联人姓名 **/
					bean.setAge(payloadList.get(i).get("tourist_relation_id"));/** 关联人ID */
					bean.setMemberSex(payloadList.get(i).get("is_one_room"));

                    // The actual room number goes into idCardType. roomNote becomes "1" only when
                    // it is non-empty; otherwise roomNote keeps whatever value MemberBean starts
                    // with.
                    bean.setIdCardType(payloadList.get(i).get("real_roomnum"));
                    if(!TextUtils.isEmpty(bean.getIdCardType())){
                        bean.setRoomNote("1"); /** 已有实际房号 */
                    }

                    /** room_num 大于 0 时标记，否则按 "0" 处理 */
                    String roomNum = payloadList.get(i).get("room_num");
                    // Example: room_num "3" sets roomNumber "1" and sortOrder "3". A null, "0" or
                    // "-2" value leaves roomNumber unset and sortOrder "0".
                    if (roomNum != null && Integer.parseInt(roomNum) > 0) {
                        bean.setRoomNumber("1");
                    } else {
                        roomNum = "0";
                    }
					bean.setSortOrder(roomNum);
					// Unlike getRouteVisitors, acc_roomcard is kept in memberDistrict here rather
					// than being reset to "0".
					bean.setMemberDistrict(payloadList.get(i).get("acc_roomcard"));
					bean.setMemberRole(payloadList.get(i).get("routeId"));	 					/*所属行程*/
					bean.setMemberCity(payloadList.get(i).get("sign_in"));				/*签到*/
					bean.setMemberLevel(payloadList.get(i).get("wagon_num"));					/*车牌号*/
					payloadList.get(i).get("signuptime");
					bean.setEmergencyContact(payloadList.get(i).get("submitter"));		/*提交人*/
					bean.setMemberCountry(payloadList.get(i).get("telephone"));					/*联系方式*/
					bean.setMemberName(payloadList.get(i).get("money_receipt"));			/*收款*/
					bean.setMemberIdCard(payloadList.get(i).get("account_paid"));				/*已付款*/
					// Group id and group name replace the fixed "0" and empty defaults used in
					// getRouteVisitors.
					bean.setSelectStatus(payloadList.get(i).get("group_id")); 								//组Id
					bean.setRemark(payloadList.get(i).get("group_name"));											//组名
					
					
					beans.add(bean);
					// Logs each visitor's relation_id.
					LogUtils.debug("relation_id+++"+payloadList.get(i).get("relation_id"));
				}

				/** 更新到 response的 data字段  */
				responseBean.setData(beans);

			} catch (JSONException e) {
				/** 解析出错 */
                responseBean.setStatus(-1);
                // A parse failure keeps the raw data string and marks status -1.
                responseBean.setInfo(TApplication.appContext.getString(R.string.res_info_json_parse_error));
                e.printStackTrace();;
			} 
		}

		return responseBean;
	}

	/**
	 * 获取行程附件下载地址
	 * @return ResponseBean
	 */
	public final  ResponseBean getRouteAttachments() {
		/** 获取基本的配置参数 */
		/** 设置请求入口 */
		HashMap<String, String> map = ApiClient.buildBaseParams("niutu.route.RouteInfoService.routePlanDetail");
		// Same plan-detail request as getRouteHotels, keyed by the route held in routeManager.
		map.put("route_id", TApplication.routeManager.getRouteId());
		map.put("guide_company_id", TApplication.routeManager.getGuideCompanyId());

		/** 发起统一请求 */
		ResponseBean response = ApiClient.sendPostRequest(map);

		// Only a successful reply is parsed.
		if (response.isSuccess()) {
			try {
				/** 解析返回结果 */
				HashMap<String, String> resultMap =  JsonUtils.toMap((String) response.getData());

				/** 解析payload中的内容 */
				String payloadListString =  resultMap.get("route_attachs");
				// route_attachs is a nested JSON array string, parsed into one map per attachment.
				ArrayList<HashMap<String, String>> payloadList = jsonParser.toMapList(payloadListString);
				LogUtils.debug("requestGetRouteAttachment===>" + payloadList.toString());

				/** 提取信息到实体类 ArrayList */
				ArrayList<AttachBean> attachBeanList  = new ArrayList<AttachBean>();
				// Produces one AttachBean per element, each carrying its id, name, download URL
				// and creation time; an empty array yields an empty list.
				for(int i = 0; i<payloadList.size();i++){
					HashMap<String, String> beanMap = payloadList.get(i);
					AttachBean attachBean = new AttachBean();
					attachBean.setAttachId(beanMap.get("attachId"));
					attachBean.setAttachName(beanMap.get("attachName"));
					attachBean.setAttachUrl(beanMap.get("attachUrl"));
					attachBean.setCreateTime(beanMap.get("createTime"));
					attachBeanList.add(attachBean);

				}
				/** 更新到 data字段 */
				response.setData(attachBeanList);

			} catch (JSONException e) {
				/** 解析出错 */
				response.setStatus(-1);
				// Data still holds the raw reply string on this path.
				response.setInfo(TApplication.appContext.getString(R.string.res_info_json_parse_error));
				e.printStackTrace();
			}
		}

		return response;
	}

}
