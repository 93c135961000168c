/*
 * Carries out the home-screen requests. Each public method builds a BeanNetUnit or StringNetUnit
 * around a call from a call manager, starts it with request, and stores the returned unit in a
 * field so cancelBiz or cancelOrderBiz can pass it to cancelRequest. Listener callbacks forward
 * data to the HomeView only when view is non-null. Error handling differs per request: some ignore
 * failures, getPaxNum reports null, the trip searches show a toast, and the route, flight and
 * timely-place requests offer a retry dialog that reruns the same method with the same arguments.
 */
package com.tt.travel_and.home.presenter.impl;

import android.content.DialogInterface;

import com.amap.api.services.core.LatLonPoint;
import com.tt.travel_and.R;
import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.home.bean.AdvertiseBean;
import com.tt.travel_and.home.bean.FlightBean;
import com.tt.travel_and.home.bean.FtPaxNumBean;
import com.tt.travel_and.home.bean.NearCarBean;
import com.tt.travel_and.home.bean.OpenTimelyPlaceBean;
import com.tt.travel_and.home.callmanager.HomeCallManager;
import com.tt.travel_and.home.presenter.HomePresenter;
import com.tt.travel_and.home.view.HomeView;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.route.bean.PinTripOrderListPageBean;
import com.tt.travel_and.route.bean.RouteBean;
import com.tt.travel_and.route.callmanager.RoutePlayCallManager;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.trip.callmanager.OrderListCallManager;

import java.util.List;

public class HomePresenterImpl extends HomePresenter<HomeView> {
	/**
	 * Used by the advert request; the passenger count request has its own unit.
	 */
	private BeanNetUnit advOrPaxNumUnit;
	/**
	 * Each unit field holds the unit from the latest call of its method; a new call overwrites it,
	 * so only that latest request can be cancelled through the field.
	 */
	private BeanNetUnit paxNumUnit;
	/**
	 * Cancelled by both cancelBiz and cancelOrderBiz.
	 */
	private BeanNetUnit orderListUnit;
	/**
	 * Used by the personal pin order list; the company list has its own unit.
	 */
	private BeanNetUnit pinOrderListUnit;
	private BeanNetUnit pinCompanyOrderListUnit;
	/**
	 * A StringNetUnit, since the registration response is never parsed.
	 */
	private StringNetUnit registerUmUnit;
	private BeanNetUnit nearCarUnit;
	private BeanNetUnit routeListUnit;
	BeanNetUnit availableTripUnit;
	BeanNetUnit companyAvailableTripUnit;
	BeanNetUnit flightListUnit;
	BeanNetUnit timelyPlaceUnit;


	/**
	 * Failures of every kind are ignored; the view hears only about a non-null AdvertiseBean.
	 */
	@Override
	public void getAdvMsg(String bizType) {
		advOrPaxNumUnit = new BeanNetUnit<AdvertiseBean>()
				.setCall(HomeCallManager.getAdv(bizType))
				.request(new NetBeanListener<AdvertiseBean>() {
					@Override
					public void onLoadStart() {
					}

					@Override
					public void onLoadFinished() {
					}

					@Override
					public void onNetErr() {
					}

					@Override
					public void onSysErr(int errCode, String errMsg) {
					}

					@Override
					public void onFail(int crmCode, String msg) {
					}

					@Override
					public void onSuc(AdvertiseBean bean) {
						if (bean != null) {
							if (view != null)
								view.getAdvSuc(bean);
						}
					}

				});
	}

	/**
	 * Every failure path calls getPaxNumSuc(null), so the view must treat null as no data. On
	 * success the list is passed on unchecked, so it may also be null or empty.
	 */
	@Override
	public void getPaxNum() {
		paxNumUnit = new BeanNetUnit<List<FtPaxNumBean>>()
				.setCall(HomeCallManager.getPaxNum())
				.request(new NetBeanListener<List<FtPaxNumBean>>() {
					@Override
					public void onLoadStart() {
					}

					@Override
					public void onLoadFinished() {
					}

					@Override
					public void onNetErr() {
						if (null != view) {
							view.getPaxNumSuc(null);
						}
					}

					@Override
					public void onSysErr(int errCode, String errMsg) {
						if (null != view) {
							view.getPaxNumSuc(null);
						}
					}

					@Override
					public void onFail(int crmCode, String msg) {
						if (null != view) {
							view.getPaxNumSuc(null);
						}
					}

					@Override
					public void onSuc(List<FtPaxNumBean> list) {
						if (null != view) {
							view.getPaxNumSuc(list);
						}
					}

				});
	}

	/**
	 * Requests with an empty third argument and a fresh PageBean, so paging keeps whatever
	 * defaults PageBean has. Only the list is forwarded, and all failures are ignored.
	 */
	@Override
	public void getOrderList(String type, String bizType) {
		orderListUnit = new BeanNetUnit<PageBean<OrderBean>>()
				.setCall(OrderListCallManager.getOrderListCall(type, bizType, "", new PageBean<OrderBean>()))
				.request(new NetBeanListener<PageBean<OrderBean>>() {
					@Override
					public void onLoadStart() {
					}

					@Override
					public void onLoadFinished() {
					}

					@Override
					public void onNetErr() {
					}

					@Override
					public void onSysErr(int endId, String msg) {
					}

					@Override
					public void onFail(int crmCode, String msg) {
					}

					@Override
					public void onSuc(PageBean<OrderBean> bean) {
						if (bean != null) {
							if (view != null)
								view.onGetOrderListSuc(bean.getList());
						}
					}
				});
	}

	/**
	 * Forwards only the page's records to onGetPinOrderListSuc; failures are ignored.
	 */
	@Override
	public void getPinOrderList(String type, String bizType) {

		pinOrderListUnit = new BeanNetUnit<PinTripOrderListPageBean>()
				.setCall(HomeCallManager.getOrderListCall(type, bizType))
				.request(new NetBeanListener<PinTripOrderListPageBean>() {
					@Override
					public void onLoadStart() {
					}

					@Override
					public void onLoadFinished() {
					}

					@Override
					public void onNetErr() {
					}

					@Override
					public void onSysErr(int endId, String msg) {
					}

					@Override
					public void onFail(int crmCode, String msg) {
					}

					@Override
					public void onSuc(PinTripOrderListPageBean bean) {
						if (bean != null) {
							if (view != null) {

								view.onGetPinOrderListSuc(bean.getRecords());
							}
						}
					}
				});
	}

	/**
	 * Same flow as getPinOrderList but with the company call. It reports through the same
	 * onGetPinOrderListSuc, so the view cannot tell from the callback which list arrived.
	 */
	@Override
	public void getPinCompanyOrderList(String type, String bizType) {
		pinCompanyOrderListUnit = new BeanNetUnit<PinTripOrderListPageBean>()
				.setCall(HomeCallManager.getCompanyOrderListCall(type, bizType))
				.request(new NetBeanListener<PinTripOrderListPageBean>() {
					@Override
					public void onLoadStart() {
					}

					@Override
					public void onLoadFinished() {
					}

					@Override
					public void onNetErr() {
					}

					@Override
					public void onSysErr(int endId, String msg) {
					}

					@Override
					public void onFail(int crmCode, String msg) {
					}

					@Override
					public void onSuc(PinTripOrderListPageBean bean) {
						if (bean != null) {
							if (view != null) {

								view.onGetPinOrderListSuc(bean.getRecords());
							}
						}
					}
				});
	}

	/**
	 * Every callback is empty, so neither success nor failure reaches the view.
	 */
	@Override
	public void registerUmSuc(String token, String deviceType, String appTag) {
		registerUmUnit = new StringNetUnit()
				.setCall(HomeCallManager.registerUm(token, deviceType,appTag))
				.request(new NetStringListener() {
					@Override
					public void onLoadStart() {
					}

					@Override
					public void onLoadFinished() {
					}

					@Override
					public void onNetErr() {
					}

					@Override
					public void onSysErr(int errCode, String errMsg) {
					}

					@Override
					public void onFail(int crmCode, String msg) {
					}

					@Override
					public void onSuc(String s) {
					}
				});
	}

	/**
	 * Failures are ignored. The view is told only when the page holds at least one car, so an
	 * empty result leaves whatever it showed before.
	 */
	@Override
	public void getNearCarSuc(LatLonPoint latLonPoint) {
		nearCarUnit = new BeanNetUnit<PageBean<NearCarBean>>()
				.setCall(HomeCallManager.getNearCar(latLonPoint))
				.request(new NetBeanListener<PageBean<NearCarBean>>() {
					@Override
					public void onLoadStart() {
					}

					@Override
					public void onLoadFinished() {
					}

					@Override
					public void onNetErr() {
					}

					@Override
					public void onSysErr(int endId, String msg) {
					}

					@Override
					public void onFail(int crmCode, String msg) {
					}

					@Override
					public void onSuc(PageBean<NearCarBean> pageBean) {
						if (CollectionUtil.isNotEmpty(pageBean.getList())) {
							if (view != null)
								view.getNearCarSuc(pageBean.getList());
						}
					}
				});

	}

	/**
	 * The parameters are final so the retry listeners can capture them; the abstract method names
	 * them address and routeType.
	 */
	@Override
	public void getRouteList(final String start, final String end) {
		routeListUnit = new BeanNetUnit<PageBean<RouteBean>>()
				.setCall(RoutePlayCallManager.getRouteListCall(start, end))
				.request(new NetBeanListener<PageBean<RouteBean>>() {
					@Override
					public void onLoadStart() {
					}

					@Override
					public void onLoadFinished() {
					}

					@Override
					public void onNetErr() {
						// Network errors show a dialog with a retry listener and a cancel
						// listener; cancel only dismisses the dialog.
						if (null != view)
							view.dialogShowNetError(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									dialogInterface.dismiss();
									// A retry reruns the whole method, which builds a new unit and
									// replaces routeListUnit, so cancelBiz then targets the
									// retried request.
									getRouteList(start, end);
								}
							}, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									dialogInterface.dismiss();
								}
							});
					}

					@Override
					public void onSysErr(int errCode, String errMsg) {
						if (null != view) {
							// System errors pass errMsg into the dialog, with the same retry and
							// cancel buttons as the network case.
							view.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int j) {
									dialogInterface.dismiss();
									getRouteList(start, end);
								}
							}, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									dialogInterface.dismiss();
								}
							});
						}
					}

					// Business failures show the server message as a toast, with no retry.
					@Override
					public void onFail(int crmCode, String msg) {
						if (null != view)
							view.toast(msg);
					}

					@Override
					public void onSuc(PageBean<RouteBean> rb) {
						// A null or empty route page is dropped, and the view gets no call at all.
						if (null != view && rb != null && CollectionUtil.isNotEmpty(rb.getList())) {
							view.onGetRouteListSuc(rb.getList());
						}
					}
				});
	}

	/**
	 * Shows progress while the request runs, and every failure becomes a toast. On success the
	 * list is forwarded even when null or empty, so the view must handle the no-trip case.
	 */
	@Override
	public void getAvailabletrip(PinRequestBean model) {
		availableTripUnit = new BeanNetUnit<List<PinTripBean>>()
				.setCall(RoutePlayCallManager.getPinListCall(model))
				.request(new NetBeanListener<List<PinTripBean>>() {

					@Override
					public void onLoadStart() {
						if (view != null) {
							view.showProgress("1");
						}
					}

					@Override
					public void onLoadFinished() {
						if (view != null) {
							// Hiding the progress here and not in onSuc clears it on the failure
							// paths too, as long as the unit calls onLoadFinished for them.
							view.hideProgress();
						}

					}

					@Override
					public void onNetErr() {
						if (view != null) {
							// Network errors carry no message, so a fixed prompt is read from
							// resources through appContext.
							view.toast(appContext.getString(R.string.common_net_error_prompt));
						}

					}

					@Override
					public void onSysErr(int errCode, String errMsg) {
						if (view != null) {
							view.toast(errMsg);
						}

					}

					@Override
					public void onFail(int crmCode, String msg) {
						if (view != null) {
							view.toast(msg);
						}

					}

					@Override
					public void onSuc(List<PinTripBean> list) {

						if (view != null) {
							view.onGetavailabletripSuc(list);
						}
					}
				});
	}

	/**
	 * Network and system errors both offer a retry dialog; its positive button dismisses it and
	 * calls getFlightList again with the same flight id and date.
	 */
	@Override
	public void getFlightList(String flightId, String departureDate) {
		flightListUnit = new BeanNetUnit<FlightBean>()
				.setCall(HomeCallManager.getFlightList(flightId, departureDate))
				.request(new NetBeanListener<FlightBean>() {

					@Override
					public void onLoadStart() {
						if (view != null) {
							view.showProgress("1");
						}
					}

					@Override
					public void onLoadFinished() {
						if (view != null) {
							view.hideProgress();
						}

					}

					@Override
					public void onNetErr() {
						if (null != view) {
							view.dialogShowNetError(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									dialogInterface.dismiss();
									getFlightList(flightId, departureDate);
								}
							}, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									dialogInterface.dismiss();
								}
							});
						}

					}

					@Override
					public void onSysErr(int errCode, String errMsg) {
						if (null != view) {
							view.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int j) {
									dialogInterface.dismiss();
									getFlightList(flightId, departureDate);
								}
							}, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									dialogInterface.dismiss();
								}
							});
						}

					}

					@Override
					public void onFail(int crmCode, String msg) {
						if (view != null) {
							view.toast(msg);
						}

					}

					@Override
					public void onSuc(FlightBean bean) {

						// A null FlightBean is dropped without any view call.
						if (bean != null && view != null) {
							view.onGetFlightListSuc(bean);
						}
					}

				});
	}

	/**
	 * Follows the getFlightList pattern for the four coordinates, except that system errors show
	 * the same network-error retry dialog, so errMsg is not displayed.
	 */
	@Override
	public void isOpenTimelyPlace(double startLongitude,double startLatitude, double endLongitude, double endLatitude) {
		timelyPlaceUnit = new BeanNetUnit<OpenTimelyPlaceBean>()
				.setCall(HomeCallManager.isOpenTimelyPlace(startLongitude,startLatitude, endLongitude, endLatitude))
				.request(new NetBeanListener<OpenTimelyPlaceBean>() {

					@Override
					public void onLoadStart() {
						if (view != null) {
							view.showProgress("1");
						}
					}

					@Override
					public void onLoadFinished() {
						if (view != null) {
							view.hideProgress();
						}

					}

					@Override
					public void onNetErr() {
						if (null != view) {
							view.dialogShowNetError(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									dialogInterface.dismiss();
									isOpenTimelyPlace(startLongitude,startLatitude, endLongitude, endLatitude);
								}
							}, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									dialogInterface.dismiss();
								}
							});
						}

					}

					@Override
					public void onSysErr(int errCode, String errMsg) {
						if (null != view) {
							view.dialogShowNetError(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									dialogInterface.dismiss();
									isOpenTimelyPlace(startLongitude,startLatitude, endLongitude, endLatitude);
								}
							}, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									dialogInterface.dismiss();
								}
							});
						}

					}

					@Override
					public void onFail(int crmCode, String msg) {
						if (view != null) {
							view.toast(msg);
						}

					}

					@Override
					public void onSuc(OpenTimelyPlaceBean bean) {

						if (bean != null && view != null) {
							view.showIsOpenTimelyPlace(bean);
						}
					}

				});
	}

	/**
	 * Same progress and toast handling as getAvailabletrip, but it has its own unit and reports to
	 * onGetCompanyavailabletripSuc.
	 */
	@Override
	public void getCompanyAvailabletrip(PinRequestBean model) {
		companyAvailableTripUnit = new BeanNetUnit<List<PinTripBean>>()
				.setCall(RoutePlayCallManager.getPinCompanyListCall(model))
				.request(new NetBeanListener<List<PinTripBean>>() {

					@Override
					public void onLoadStart() {
						if (view != null) {
							view.showProgress("1");
						}
					}

					@Override
					public void onLoadFinished() {
						if (view != null) {
							view.hideProgress();
						}

					}

					@Override
					public void onNetErr() {
						if (view != null) {
							view.toast(appContext.getString(R.string.common_net_error_prompt));
						}

					}

					@Override
					public void onSysErr(int errCode, String errMsg) {
						if (view != null) {
							view.toast(errMsg);
						}

					}

					@Override
					public void onFail(int crmCode, String msg) {
						if (view != null) {
							view.toast(msg);
						}

					}

					@Override
					public void onSuc(List<PinTripBean> list) {

						if (view != null) {
							view.onGetCompanyavailabletripSuc(list);
						}
					}
				});
	}

	/**
	 * Passes only the three order-list units, so every other request keeps running.
	 */
	public void cancelOrderBiz() {
		cancelRequest(orderListUnit,pinOrderListUnit,pinCompanyOrderListUnit);
	}
	/**
	 * Passes all twelve unit fields. A field whose method was never called is still null when it
	 * is passed.
	 */
	@Override
	public void cancelBiz() {
		cancelRequest(advOrPaxNumUnit, orderListUnit, registerUmUnit, nearCarUnit,pinOrderListUnit,routeListUnit,availableTripUnit,flightListUnit,companyAvailableTripUnit,timelyPlaceUnit,paxNumUnit,pinCompanyOrderListUnit);
	}

}
