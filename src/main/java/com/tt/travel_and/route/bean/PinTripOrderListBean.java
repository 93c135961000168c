/*
 * Holds one trip order as a flat record: ids for the member, trip, driver, vehicle and route line,
 * booking and timing marks, boarding and alighting points with coordinates, status and lateness
 * codes, money amounts, luggage, evaluation, seat counts and a list of PinTripSiteBean entries.
 * Nearly every value is a String, so codes, coordinates and amounts stay text until a caller
 * parses them. Each method is a getter or setter that reads or assigns exactly one field. Nothing
 * validates input, converts types or keeps one field consistent with another, so those rules
 * belong to whatever fills the bean.
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every field starts null and is filled one
 * setter at a time; an instance stays mutable for its whole life.
 */
public class PinTripOrderListBean extends BaseModel {

	/**
	 * Identifiers are Strings, so compare them with equals rather than ==; an id of 42 is held as
	 * the text "42", and an unset id is null.
	 */
	private String member_id;
	private String trip_id;
	/**
	 * Held apart from trip_id, with no link between them in this class; setting one never changes
	 * or checks the other.
	 */
	private String ft_trip_id;
	private String ft_piece_id;
	/**
	 * Times are plain text with no format enforced, so sorting two of them by String comparison
	 * gives time order only if every value shares one fixed-width layout.
	 */
	private String ft_trip_create_time;
	private String ft_piece_create_time;
	private String reservation_time;//预约时间
	/**
	 * Since the real-time case is an empty or missing value, testing with
	 * "1".equals(is_reservation) picks out reservations and returns false for null instead of
	 * throwing.
	 */
	private String is_reservation;//是否预约（根据预约字段，确定是约出行还是实时出行）预约字段为空是实时 1是预约
	private String transaction_no;
	private String driver_id;
	private String re_ft_route_line_id;//线路ID
	private String re_ft_vehicle_type_id;//运输类型ID:#{re_ft_vehicle_type_id}
	/**
	 * One comma-joined String, not a list: splitting "1,2,3" on commas gives the ids 1, 2 and 3.
	 * siteIdList is a separate typed field and is not derived from this text.
	 */
	private String re_sites_of_line;//行程包含哪些站的id：1,2,3
	private String check_ticket_time;//检票时间
	private String driver_receive_time;//司机接单时间
	/**
	 * The status is text, so match codes as strings such as "10"; string order differs from
	 * numeric order, for example "9" sorts after "10", and "99" sorts after both.
	 */
	private String order_status;//订单状态(0刚点单，1接单,2已支付,9待评价，10待付款，11已退款(未使用状态)，12已退款(已使用),13客服退款(已使用),14客服退款(未使用),33已超时,34司机主动取消,44已删除,55客服已取消,99已完成）
	private String cancel_reason;//取消原因
	private String cancel_time;//取消时间
	private String evaluate_time;//评价时间
	private String end_time;//完成时间
	/**
	 * Counts are text; comparing luggage_num with re_free_luggage_num, say 3 carried against 1
	 * free, needs both parsed to integers first, and a null or non-numeric value makes
	 * Integer.parseInt throw.
	 */
	private String luggage_num;//行李件数
	private String re_luggage_remarks;//行李备注
	private String re_free_luggage_num;//免费行李件数,根据会员取,读取系统配置
	private String member_get_off_name;//下车点名称:#{member_get_off_name}
	/**
	 * Each coordinate pair is split across two Strings, so a point is complete only when both its
	 * longitude and latitude are set; nothing here checks that the two are set together.
	 */
	private String member_get_off_lon;//下车点经度:#{member_get_off_lon}
	private String member_get_off_lat;//下车点纬度:#{member_get_off_lat}
	private String get_off_type;//下车点类型。0沿途，1终点
	private String get_off_location_ft_site_id;//下车点ft_site表的id,(沿途某地下车，才有站的id)
	/**
	 * The driver-arrival time and its two coordinates are three independent fields; setting the
	 * time leaves the longitude and latitude unchanged.
	 */
	private String driver_arrived_time;//司机到达上车点时间
	private String driver_arrived_lon;//司机到达上车点的经度
	private String driver_arrived_lat;//司机到达上车点的纬度
	private String member_end_point_lon;//用户终点经度
	private String member_end_point_lat;//用户终点纬度
	private String member_end_point_name;//用户终点名称
	/**
	 * earliest_time and latest_time are free text; no check keeps the earliest value at or before
	 * the latest one.
	 */
	private String earliest_time;//最早出发时间
	private String start_time;//发车时间
	private String re_adcode;//该行程所在城市:#{re_adcode}
	private String vehicle_id;//车辆ID
	private String member_get_off_time;//实际下车时间
	private String actual_end_lon;//实际下车点经度
	private String actual_end_lat;//实际下车点纬度
	/**
	 * Amounts are text; parsing them to double loses exactness, since 0.1 + 0.2 as doubles gives
	 * 0.30000000000000004, while java.math.BigDecimal keeps 0.3.
	 */
	private String discount_amount;//优惠券抵扣金额
	private String get_on_location_ft_site_id;//上车点ft_site表的id:#{get_on_location_ft_site_id}
	private String get_on_type;// 上车点类型。0沿途(起点)，1终点
	private String member_start_point_name;//用户起点名称
	private String member_start_point_lon;//用户起点经度
	private String member_start_point_lat;//用户起点纬度
	/**
	 * Stored as text like idle_seat and total_seat, and not checked against either.
	 */
	private String member_num;
	private String latest_time;//最晚开车时间
	/**
	 * The lateness flags use "0" and "1" as text, so a check such as "1".equals(is_driver_late) is
	 * false for null or any other value.
	 */
	private String is_driver_late;//司机是否迟到（prefinish）0不迟到，1迟到
	private String actual_start_lon;//实际上车点经度
	private String actual_start_lat;//实际上车点纬度
	private String is_member_late;//用户是否迟到（prefinish）0不迟到，1迟到
	/**
	 * order_amount, discount_amount and pay_amount are set independently; nothing here enforces
	 * that the paid amount equals the total minus the discount, for example 50.00 minus 8.00
	 * giving 42.00.
	 */
	private String order_amount;//订单总金额
	private String pay_amount;//实付金额
	private String pay_time;//支付时间
	/**
	 * Kept separately from order_status; the two codes are assigned independently, so an order can
	 * hold any pairing of them unless the code that fills it prevents this.
	 */
	private String trip_status;//订单行程状态:#{trip_status})(0待行程，1行程中，2行程完成，3行程取消，4已忽略)
	/**
	 * is_evaluate is not tied to evaluate_content, evaluate_level or evaluate_time; setting the
	 * flag alone leaves those fields as they were.
	 */
	private String is_evaluate;//是否评价(0未评价，1已评价)
	private String evaluate_content;//评价内容
	private String evaluate_level;//评价等级(1级好评)
	private String is_invoice;//是否已开发票
	/**
	 * Seat counts are text, with no rule that idle_seat stays at or below total_seat.
	 */
	private String idle_seat;//空闲座位数
	private String total_seat;//总座位数
	private String driver_actual_pick_up_time;//司机实际接客户时间
	private String estimate_pick_up_earliest_time;//预计接客户最早时间
	private String estimate_pick_up_latest_time;//预计接客户最晚时间
	private String pay_type;//付款方式:#{pay_type}
	/**
	 * The one non-String field; it stays null until setSiteIdList is called, and both accessors
	 * pass the same list reference through, so changes made through either one are seen by the
	 * other.
	 */
	private List<PinTripSiteBean> siteIdList;

	/**
	 * Accessors keep the underscore spelling of each field, so JavaBeans introspection derives
	 * property names such as re_ft_vehicle_type_id that match the fields exactly; renaming a field
	 * without its accessors breaks that match.
	 */
	public String getRe_ft_vehicle_type_id() {
		return re_ft_vehicle_type_id;
	}

	public void setRe_ft_vehicle_type_id(String re_ft_vehicle_type_id) {
		this.re_ft_vehicle_type_id = re_ft_vehicle_type_id;
	}

	public String getEstimate_pick_up_latest_time() {
		return estimate_pick_up_latest_time;
	}

	public void setEstimate_pick_up_latest_time(String estimate_pick_up_latest_time) {
		this.estimate_pick_up_latest_time = estimate_pick_up_latest_time;
	}

	public String getDriver_id() {
		return driver_id;
	}

	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}

	public String getActual_end_lon() {
		return actual_end_lon;
	}

	public void setActual_end_lon(String actual_end_lon) {
		this.actual_end_lon = actual_end_lon;
	}

	public String getDriver_arrived_lat() {
		return driver_arrived_lat;
	}

	public void setDriver_arrived_lat(String driver_arrived_lat) {
		this.driver_arrived_lat = driver_arrived_lat;
	}

	public String getDriver_receive_time() {
		return driver_receive_time;
	}

	public void setDriver_receive_time(String driver_receive_time) {
		this.driver_receive_time = driver_receive_time;
	}

	public String getDiscount_amount() {
		return discount_amount;
	}

	public void setDiscount_amount(String discount_amount) {
		this.discount_amount = discount_amount;
	}

	public String getMember_start_point_name() {
		return member_start_point_name;
	}

	public void setMember_start_point_name(String member_start_point_name) {
		this.member_start_point_name = member_start_point_name;
	}

	public String getOrder_status() {
		return order_status;
	}

	/**
	 * Accepts any text, including codes outside the listed set and null; no order of status
	 * changes is enforced.
	 */
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public String getDriver_arrived_time() {
		return driver_arrived_time;
	}

	public void setDriver_arrived_time(String driver_arrived_time) {
		this.driver_arrived_time = driver_arrived_time;
	}

	public String getLuggage_num() {
		return luggage_num;
	}

	public void setLuggage_num(String luggage_num) {
		this.luggage_num = luggage_num;
	}

	public String getEvaluate_level() {
		return evaluate_level;
	}

	public void setEvaluate_level(String evaluate_level) {
		this.evaluate_level = evaluate_level;
	}

	public String getMember_start_point_lat() {
		return member_start_point_lat;
	}

	public void setMember_start_point_lat(String member_start_point_lat) {
		this.member_start_point_lat = member_start_point_lat;
	}

	public String getOrder_amount() {
		return order_amount;
	}

	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}

	public String getMember_get_off_time() {
		return member_get_off_time;
	}

	public void setMember_get_off_time(String member_get_off_time) {
		this.member_get_off_time = member_get_off_time;
	}

	public String getMember_end_point_lat() {
		return member_end_point_lat;
	}

	public void setMember_end_point_lat(String member_end_point_lat) {
		this.member_end_point_lat = member_end_point_lat;
	}

	public String getCancel_time() {
		return cancel_time;
	}

	public void setCancel_time(String cancel_time) {
		this.cancel_time = cancel_time;
	}

	public String getTrip_id() {
		return trip_id;
	}

	public void setTrip_id(String trip_id) {
		this.trip_id = trip_id;
	}

	public String getIs_reservation() {
		return is_reservation;
	}

	/**
	 * Does not touch reservation_time, so clearing the flag leaves any earlier reservation time in
	 * place.
	 */
	public void setIs_reservation(String is_reservation) {
		this.is_reservation = is_reservation;
	}

	public String getFt_trip_id() {
		return ft_trip_id;
	}

	public void setFt_trip_id(String ft_trip_id) {
		this.ft_trip_id = ft_trip_id;
	}

	public String getIs_member_late() {
		return is_member_late;
	}

	public void setIs_member_late(String is_member_late) {
		this.is_member_late = is_member_late;
	}

	public String getFt_piece_create_time() {
		return ft_piece_create_time;
	}

	public void setFt_piece_create_time(String ft_piece_create_time) {
		this.ft_piece_create_time = ft_piece_create_time;
	}

	public String getPay_time() {
		return pay_time;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}

	public String getGet_off_location_ft_site_id() {
		return get_off_location_ft_site_id;
	}

	public void setGet_off_location_ft_site_id(String get_off_location_ft_site_id) {
		this.get_off_location_ft_site_id = get_off_location_ft_site_id;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEarliest_time() {
		return earliest_time;
	}

	public void setEarliest_time(String earliest_time) {
		this.earliest_time = earliest_time;
	}

	public String getEvaluate_content() {
		return evaluate_content;
	}

	public void setEvaluate_content(String evaluate_content) {
		this.evaluate_content = evaluate_content;
	}

	public String getIs_driver_late() {
		return is_driver_late;
	}

	public void setIs_driver_late(String is_driver_late) {
		this.is_driver_late = is_driver_late;
	}

	public String getRe_ft_route_line_id() {
		return re_ft_route_line_id;
	}

	public void setRe_ft_route_line_id(String re_ft_route_line_id) {
		this.re_ft_route_line_id = re_ft_route_line_id;
	}

	public String getActual_end_lat() {
		return actual_end_lat;
	}

	public void setActual_end_lat(String actual_end_lat) {
		this.actual_end_lat = actual_end_lat;
	}

	public String getFt_trip_create_time() {
		return ft_trip_create_time;
	}

	public void setFt_trip_create_time(String ft_trip_create_time) {
		this.ft_trip_create_time = ft_trip_create_time;
	}

	public String getMember_end_point_name() {
		return member_end_point_name;
	}

	public void setMember_end_point_name(String member_end_point_name) {
		this.member_end_point_name = member_end_point_name;
	}

	public String getGet_on_location_ft_site_id() {
		return get_on_location_ft_site_id;
	}

	public void setGet_on_location_ft_site_id(String get_on_location_ft_site_id) {
		this.get_on_location_ft_site_id = get_on_location_ft_site_id;
	}

	public String getMember_get_off_lon() {
		return member_get_off_lon;
	}

	public void setMember_get_off_lon(String member_get_off_lon) {
		this.member_get_off_lon = member_get_off_lon;
	}

	public String getRe_luggage_remarks() {
		return re_luggage_remarks;
	}

	public void setRe_luggage_remarks(String re_luggage_remarks) {
		this.re_luggage_remarks = re_luggage_remarks;
	}

	public String getTotal_seat() {
		return total_seat;
	}

	public void setTotal_seat(String total_seat) {
		this.total_seat = total_seat;
	}

	public String getDriver_arrived_lon() {
		return driver_arrived_lon;
	}

	public void setDriver_arrived_lon(String driver_arrived_lon) {
		this.driver_arrived_lon = driver_arrived_lon;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getMember_get_off_name() {
		return member_get_off_name;
	}

	public void setMember_get_off_name(String member_get_off_name) {
		this.member_get_off_name = member_get_off_name;
	}

	public String getActual_start_lon() {
		return actual_start_lon;
	}

	public void setActual_start_lon(String actual_start_lon) {
		this.actual_start_lon = actual_start_lon;
	}

	public String getIs_evaluate() {
		return is_evaluate;
	}

	public void setIs_evaluate(String is_evaluate) {
		this.is_evaluate = is_evaluate;
	}

	public String getIs_invoice() {
		return is_invoice;
	}

	public void setIs_invoice(String is_invoice) {
		this.is_invoice = is_invoice;
	}

	public String getVehicle_id() {
		return vehicle_id;
	}

	public void setVehicle_id(String vehicle_id) {
		this.vehicle_id = vehicle_id;
	}

	public String getEvaluate_time() {
		return evaluate_time;
	}

	public void setEvaluate_time(String evaluate_time) {
		this.evaluate_time = evaluate_time;
	}

	public String getRe_sites_of_line() {
		return re_sites_of_line;
	}

	public void setRe_sites_of_line(String re_sites_of_line) {
		this.re_sites_of_line = re_sites_of_line;
	}

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public String getMember_start_point_lon() {
		return member_start_point_lon;
	}

	public void setMember_start_point_lon(String member_start_point_lon) {
		this.member_start_point_lon = member_start_point_lon;
	}

	public String getIdle_seat() {
		return idle_seat;
	}

	/**
	 * Taking a seat means parsing, adjusting and storing the text again, for example "4" becomes
	 * "3"; the setter itself does no arithmetic.
	 */
	public void setIdle_seat(String idle_seat) {
		this.idle_seat = idle_seat;
	}

	public String getFt_piece_id() {
		return ft_piece_id;
	}

	public void setFt_piece_id(String ft_piece_id) {
		this.ft_piece_id = ft_piece_id;
	}

	public String getTrip_status() {
		return trip_status;
	}

	/**
	 * Changing trip_status never updates order_status, and the reverse also holds.
	 */
	public void setTrip_status(String trip_status) {
		this.trip_status = trip_status;
	}

	public String getRe_free_luggage_num() {
		return re_free_luggage_num;
	}

	public void setRe_free_luggage_num(String re_free_luggage_num) {
		this.re_free_luggage_num = re_free_luggage_num;
	}

	public String getPay_amount() {
		return pay_amount;
	}

	public void setPay_amount(String pay_amount) {
		this.pay_amount = pay_amount;
	}

	public String getDriver_actual_pick_up_time() {
		return driver_actual_pick_up_time;
	}

	public void setDriver_actual_pick_up_time(String driver_actual_pick_up_time) {
		this.driver_actual_pick_up_time = driver_actual_pick_up_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getReservation_time() {
		return reservation_time;
	}

	public void setReservation_time(String reservation_time) {
		this.reservation_time = reservation_time;
	}

	public String getRe_adcode() {
		return re_adcode;
	}

	public void setRe_adcode(String re_adcode) {
		this.re_adcode = re_adcode;
	}

	public String getMember_end_point_lon() {
		return member_end_point_lon;
	}

	public void setMember_end_point_lon(String member_end_point_lon) {
		this.member_end_point_lon = member_end_point_lon;
	}

	public String getCheck_ticket_time() {
		return check_ticket_time;
	}

	public void setCheck_ticket_time(String check_ticket_time) {
		this.check_ticket_time = check_ticket_time;
	}

	public String getEstimate_pick_up_earliest_time() {
		return estimate_pick_up_earliest_time;
	}

	public void setEstimate_pick_up_earliest_time(String estimate_pick_up_earliest_time) {
		this.estimate_pick_up_earliest_time = estimate_pick_up_earliest_time;
	}

	public String getCancel_reason() {
		return cancel_reason;
	}

	/**
	 * cancel_reason and cancel_time are set separately, so a reason can be stored without a time.
	 */
	public void setCancel_reason(String cancel_reason) {
		this.cancel_reason = cancel_reason;
	}

	public String getMember_num() {
		return member_num;
	}

	public void setMember_num(String member_num) {
		this.member_num = member_num;
	}

	public String getActual_start_lat() {
		return actual_start_lat;
	}

	public void setActual_start_lat(String actual_start_lat) {
		this.actual_start_lat = actual_start_lat;
	}

	public String getMember_get_off_lat() {
		return member_get_off_lat;
	}

	public void setMember_get_off_lat(String member_get_off_lat) {
		this.member_get_off_lat = member_get_off_lat;
	}

	public String getLatest_time() {
		return latest_time;
	}

	public void setLatest_time(String latest_time) {
		this.latest_time = latest_time;
	}

	public String getTransaction_no() {
		return transaction_no;
	}

	public void setTransaction_no(String transaction_no) {
		this.transaction_no = transaction_no;
	}

	public String getGet_on_type() {
		return get_on_type;
	}

	public void setGet_on_type(String get_on_type) {
		this.get_on_type = get_on_type;
	}

	public String getGet_off_type() {
		return get_off_type;
	}

	public void setGet_off_type(String get_off_type) {
		this.get_off_type = get_off_type;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries changes this bean;
	 * the result is null if no list was set.
	 */
	public List<PinTripSiteBean> getSiteIdList() {
		return siteIdList;
	}

	/**
	 * Stores the caller's list by reference; passing null clears it.
	 */
	public void setSiteIdList(List<PinTripSiteBean> siteIdList) {
		this.siteIdList = siteIdList;
	}
}
