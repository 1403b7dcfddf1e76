/*
 * Shows nearby hospitals as markers on a Baidu map around the user's position. The first location
 * fix sets myLatLng, centres the map and calls getHospData. Later, each map movement that settles
 * at zoom 12 or higher asks for hospitals around the new centre. finishCallBack replaces the
 * markers with the reply, keeping each Marker with its HospitalDTO in marksers so the click
 * listeners can find the hospital and switch icons. Tapping a marker shows name, address, phone
 * and a navigate action in an info window, and tapping the map hides it again.
 */
package com.valrevan.ebao.convenient.activity.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.badiu.location.MyBaiduLocationClient;
import cn.valrevan.app.organization.CommonOrganization;
import cn.valrevan.app.organization.OrganizationConfig;
import cn.valrevan.app.organization.OrganizationParamsHelper;
import cn.valrevan.app.volley.CodeConst;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.ToastUtils;
import com.valrevan.ebao123.common.dto.find.HospitalBaseListDTO;
import com.valrevan.ebao123.std.organization.dto.HospitalDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院分布图
 */
public class FindHospitalMapActivity extends BaseActivity implements
		BDLocationListener {

	LinearLayout ll_back;
	RelativeLayout rl_location;
	MapView mMapView;
	BaiduMap mBaiduMap;
	BitmapDescriptor mCurrentMarker;
	/**
	 * Rebuilt on each successful reply; its entries always match the markers currently on the map.
	 */
	List<MarkerBean> marksers = new ArrayList<MarkerBean>();
	/**
	 * Icons shared by all markers, released in onDestroy once the map view is gone.
	 */
	BitmapDescriptor icon_marker = BitmapDescriptorFactory.fromResource(R.drawable.bdmap_marker_hospital);
	BitmapDescriptor icon_marker_selected = BitmapDescriptorFactory.fromResource(R.drawable.bdmap_marker_hospital_selected);
	private MyBaiduLocationClient mBDClient;
	
	/**
	 * Cleared on the first fix so that centring and the initial fetch happen once.
	 */
	boolean isFirstLoc = true;
	
	/**
	 * Null until a fix arrives; setCenterPosition shows a toast instead while it is null.
	 */
	LatLng myLatLng = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findhosptialmap);
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		rl_location = (RelativeLayout) findViewById(R.id.rl_location);
		rl_location.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				setCenterPosition();
			}
		});
		mMapView = (MapView) findViewById(R.id.bmapView);
		mMapView.showZoomControls(false);
		mMapView.showScaleControl(false);
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMyLocationEnabled(true);
		
		// The 9 to 19 zoom range reaches below the fetch threshold of 12, where no new hospitals
		// are requested.
		mBaiduMap.setMaxAndMinZoomLevel(19, 9);

		mBDClient = MyBaiduLocationClient.getInstance();
		// Removed again in onDestroy.
		mBDClient.addLocationListener(FindHospitalMapActivity.this);
		mBDClient.startLoc();
		
		UiSettings mUiSettings = mBaiduMap.getUiSettings();
		mUiSettings.setCompassEnabled(false);
		MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(18);
		// Initial zoom 18 is above the threshold, so the first movement that settles can fetch.
		mBaiduMap.animateMapStatus(u);
		
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				HospitalDTO hosp = null;
				// All icons go back to normal and only the entry whose Marker is the same object
				// as the clicked one is highlighted and chosen; if none matches, hosp stays null
				// and no window appears.
				for (int i = 0; i < marksers.size(); i++) {
					MarkerBean markerBean = marksers.get(i);
					markerBean.marker.setIcon(icon_marker);
					if (markerBean.marker == marker) {
						hosp = markerBean.hosp;
						markerBean.marker.setIcon(icon_marker_selected);
					}
				}
				if (hosp != null) {
					View mapView = LayoutInflater.from(FindHospitalMapActivity.this).inflate(
							R.layout.view_map_pop, null);

					TextView tv_name = (TextView) mapView
							.findViewById(R.id.tv_name);
					TextView tv_address = (TextView) mapView
							.findViewById(R.id.tv_address);
					TextView tv_phone = (TextView) mapView
							.findViewById(R.id.tv_phone);
					TextView tv_daozhe = (TextView) mapView
							.findViewById(R.id.tv_daozhe);
					tv_name.setText(hosp.getHosp_name());
					tv_address.setText(hosp.getAddr());
					String phone1 = hosp.getPhone1();
					// With no number, the placeholder text is shown and tapping it does nothing.
					if (!TextUtils.isEmpty(phone1)) {
						tv_phone.setText(hosp.getPhone1());
						tv_phone.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								call(phone1);
							}
						});
					}else {
						tv_phone.setText("暂无号码");
					}
					final String lng = hosp.getLongitude();
					final String lat = hosp.getLatitude();
					tv_daozhe.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							try {
								// The geo URI uses latitude then longitude as given, e.g.
								// "geo:39.9,116.4"; when no app can open it, the
								// ActivityNotFoundException is caught and a toast shown.
								Uri uri = Uri.parse("geo:"+lat+","+lng);
								Intent it = new Intent(Intent.ACTION_VIEW, uri);
								startActivity(it); 
							} catch (Exception e) {
								toast("未发现其他地图软件");
							}
						}
					});
					
					// The window is placed at the clicked marker's position.
					LatLng ll = marker.getPosition();
					// 创建InfoWindow
					mInfoWindow = new InfoWindow(mapView, ll, -47);
					// 显示InfoWindow
					mBaiduMap.showInfoWindow(mInfoWindow);

				}
				// The click is always consumed.
				return true;
			}
		});

		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

			public boolean onMapPoiClick(MapPoi arg0) {
				return false;
			}

			public void onMapClick(LatLng arg0) {

				// Hides the window and restores the normal icon on every marker.
				mBaiduMap.hideInfoWindow();
				for (int i = 0; i < marksers.size(); i++) {
					MarkerBean markerBean = marksers.get(i);
					markerBean.marker.setIcon(icon_marker);
				}
			}
		});
		
		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			
			@Override
			public void onMapStatusChangeStart(MapStatus status) {
				
			}
			
			@Override
			public void onMapStatusChangeFinish(MapStatus status) {
				
				// Zoom is read from the map's current status; e.g. settling at 11 skips the fetch,
				// settling at 13 fetches around status.target.
				float zoom=mBaiduMap.getMapStatus().zoom;
				if(zoom<12){
					return;
				}
				// 设定中心点坐标
				LatLng cenpt = status.target;
				getHospData(cenpt);
				
				
			}
			
			@Override
			public void onMapStatusChange(MapStatus status) {
			}
		});

	}

	@Override
	protected void onPause() {
		mMapView.onPause();
		super.onPause();
		// Cancels any toast still showing once the screen is paused.
		ToastUtils.cancel();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Nulling mMapView lets onReceiveLocation tell that the map is gone and skip the fix.
		mBDClient.removeLocationListener(this);
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		mMapView = null;
		super.onDestroy();
		icon_marker.recycle();
		icon_marker_selected.recycle();
	}
	
	void setCenterPosition() {
		if(myLatLng == null){
			Toast.makeText(FindHospitalMapActivity.this, "正在定位", Toast.LENGTH_SHORT).show();
		}else{
			// Zoom to 18 is animated first, then the centre moves to the user's position.
			MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(18);
			mBaiduMap.animateMapStatus(u);
			// 定义地图状态
			MapStatusUpdate u1 = MapStatusUpdateFactory
					.newLatLng(myLatLng);
			mBaiduMap.animateMapStatus(u1);
		}
	}

	/**
	 * 获取医院信息
	 */
	void getHospData(LatLng latLng) {
		ComrequestParams params = OrganizationParamsHelper
				.getHospitalstoreParams("", latLng.longitude + "",
						latLng.latitude + "", "5", "", "", "", "", "0", "40");
		CommonOrganization manager = CommonOrganization.getCommonOrganization();
		// Registers for the reply that finishCallBack receives, matched on the hospital query tag.
		manager.addListener(this);
		manager.postRequest(params, OrganizationConfig.QUERY_HOSPITAL_STORE);
	}
	
	void toast(String toast) {
		ToastUtils.makeText(this, toast, Toast.LENGTH_SHORT);
	}

	private void call(String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ phone));
		startActivity(intent);
	}

	@Override
	public void finishCallBack(String tag, String code, Object obj,
			String... keys) {
		// Any other tag or a non-success code is ignored.
		if (OrganizationConfig.QUERY_HOSPITAL_STORE.equals(tag)
				&& CodeConst.SUCCESS.equals(code)) {
			HospitalBaseListDTO mHosDto = (HospitalBaseListDTO) obj;
			ArrayList<HospitalDTO> hosps = mHosDto.getList();
			// A null or empty list leaves the current markers untouched.
			if (hosps == null || hosps.size() == 0) {
				return;
			}
			// Map overlays and marksers are emptied together before the new markers are added.
			mBaiduMap.clear();
			marksers.clear();
			for (int i = 0; i < hosps.size(); i++) {
				MarkerBean markerBean = new MarkerBean();
				HospitalDTO hosp = hosps.get(i);
				markerBean.hosp = hosp;

				// 经纬度
				LatLng llA = new LatLng(Float.parseFloat(hosp
						.getLatitude()), Float.parseFloat(hosp
						.getLongitude()));
				// 构建MarkerOption，用于在地图上添加Marker
				OverlayOptions ooA = new MarkerOptions().position(llA)
						.icon(icon_marker).zIndex(9).draggable(true);
				// 在地图上添加Marker，并显示
				Marker marker = (Marker) mBaiduMap.addOverlay(ooA);
				markerBean.marker = marker;
				marksers.add(markerBean);
			}

		}

	}

	/**
	 * Links a hospital to the Marker that represents it.
	 */
	class MarkerBean {
		public HospitalDTO hosp;
		public Marker marker;

	}

	/**
	 * The info window from the latest marker click.
	 */
	private InfoWindow mInfoWindow;

	@Override
	public void onReceiveLocation(BDLocation location) {
		// map view 销毁后不在处理新接收的位置
		if (location == null || mMapView == null)
			return;
		// The radius becomes the accuracy circle; the direction is fixed at 100.
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				.direction(100).latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		mBaiduMap.setMyLocationData(locData);
		if (isFirstLoc) {
			isFirstLoc = false;
			myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
			//设置中心点
			setCenterPosition();
			getHospData(myLatLng);
		}
	}
}
