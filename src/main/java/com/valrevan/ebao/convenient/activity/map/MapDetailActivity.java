/*
 * Shows a single drugstore, hospital or agency, passed in the launching intent under "dto", as one
 * marker on a Baidu map. initData picks the icon pair for the DTO type and copies name, address,
 * coordinates and phone into a single MarkerBean. It then adds the marker and centres the map on
 * it. The marker and map click listeners reuse that bean to show or hide the info window. Location
 * fixes only update the user's dot and record the first position for the re-centre button; no
 * search runs.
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

import cn.valrevan.app.badiu.location.MyBaiduLocationClient;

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
import com.baidu.mapapi.model.LatLng;
import com.valrevan.ebao.base.BaseActivity;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.util.ToastUtils;
import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.std.organization.dto.DrugstoreDTO;
import com.valrevan.ebao123.std.organization.dto.HandleDTO;
import com.valrevan.ebao123.std.organization.dto.HospitalDTO;

/**
 * 地图展示机构
 */
public class MapDetailActivity extends BaseActivity implements BDLocationListener {
    LinearLayout ll_back;
    RelativeLayout rl_location;

    MapView mMapView;
    BaiduMap mBaiduMap;
    private MyBaiduLocationClient mBDClient;
    /**
     * The icons have no value here; initData assigns them according to the DTO type, and onDestroy
     * recycles whatever was assigned.
     */
    BitmapDescriptor mCurrentMarker, icon_marker, icon_marker_selected;
    private InfoWindow mInfoWindow;

    /**
     * The only place shown on this map; it is created in initData and read by both click listeners
     * at tap time.
     */
    MarkerBean markerBean;

    /**
     * Limits storing myLatLng to the first location fix.
     */
    boolean isFirstLoc = true;
    /**
     * Stays null until the first fix; setCenterPosition shows a locating toast while it is null.
     */
    LatLng myLatLng = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findhosptialmap);
        initTopbar();

        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapDetailActivity.this.finish();
            }
        });

        rl_location = (RelativeLayout) findViewById(R.id.rl_location);
        rl_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCenterPosition();
            }
        });

        mMapView = (MapView) findViewById(R.id.bmapView);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMaxAndMinZoomLevel(19, 9);

        mBDClient = MyBaiduLocationClient.getInstance();
        mBDClient.addLocationListener(this);
        mBDClient.startLoc();

        // Must run after mBaiduMap is set, because it adds the marker and animates the map.
        initData();

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only one marker exists, so the bean's marker is highlighted without searching
                // for the tapped one.
                markerBean.marker.setIcon(icon_marker_selected);

                View mapView = LayoutInflater.from(MapDetailActivity.this).inflate(
                        R.layout.view_map_pop, null);
                TextView tv_name = (TextView) mapView.findViewById(R.id.tv_name);
                TextView tv_address = (TextView) mapView.findViewById(R.id.tv_address);
                TextView tv_phone = (TextView) mapView.findViewById(R.id.tv_phone);
                TextView tv_daozhe = (TextView) mapView.findViewById(R.id.tv_daozhe);

                tv_name.setText(markerBean.name);
                tv_address.setText(markerBean.address);
                // As with agencies, the dial action is attached only for a non-empty number;
                // otherwise placeholder text is shown.
                final String phone1 = markerBean.phone;
                if (!TextUtils.isEmpty(phone1)) {
                    tv_phone.setText(phone1);
                    tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            call(phone1);
                        }
                    });
                } else {
                    tv_phone.setText("暂无号码");
                }

                final String lng = markerBean.lng;
                final String lat = markerBean.lat;
                tv_daozhe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Latitude comes first, so lat "30.5" and lng "114.3" give
                            // "geo:30.5,114.3". A missing map app makes startActivity throw, and
                            // the catch shows a toast.
                            Uri uri = Uri.parse("geo:" + lat + "," + lng);
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                        } catch (Exception e) {
                            toast("未发现其他地图软件");
                        }
                    }
                });

                LatLng ll = marker.getPosition();
                // The -47 is the popup's vertical pixel offset from the marker position.
                mInfoWindow = new InfoWindow(mapView, ll, -47);
                mBaiduMap.showInfoWindow(mInfoWindow);
                // Consumes the tap so the map does no further marker handling.
                return true;
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public boolean onMapPoiClick(MapPoi arg0) {
                return false;
            }

            @Override
            public void onMapClick(LatLng arg0) {
                mBaiduMap.hideInfoWindow();
                // Hides the popup and returns the single marker to its normal icon.
                markerBean.marker.setIcon(icon_marker);
            }
        });

        // No map movement triggers a query here; the map only shows the one place.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus arg0) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus arg0) {
            }

            @Override
            public void onMapStatusChange(MapStatus arg0) {
            }
        });


    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
        ToastUtils.cancel();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mBDClient.removeLocationListener(this);
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();

        icon_marker.recycle();
        icon_marker_selected.recycle();
    }

    void setCenterPosition() {
        if (myLatLng == null) {
            Toast.makeText(this, "正在定位", Toast.LENGTH_SHORT).show();
        } else {
            MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(18);
            mBaiduMap.animateMapStatus(u);
            u = MapStatusUpdateFactory.newLatLng(myLatLng);
            mBaiduMap.animateMapStatus(u);
        }
    }

    void toast(String toast) {
        ToastUtils.makeText(this, toast, Toast.LENGTH_SHORT);
    }

    /**
     * 拨打电话
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    void initData() {
        Intent mIntent=getIntent();
        // Without an intent, markerBean stays null and nothing is drawn.
        if (mIntent != null) {
            markerBean=new MarkerBean();
            BaseDTO mBaseDTO = (BaseDTO) mIntent
                    .getSerializableExtra("dto");
            // Each of the three branches sets its own icon pair and fields. Drugstore and hospital
            // read getPhone1, while an agency reads getPhone.
            if (mBaseDTO instanceof DrugstoreDTO) {
                DrugstoreDTO mDrugstoreDTO=(DrugstoreDTO)mBaseDTO;
                icon_marker = BitmapDescriptorFactory
                        .fromResource(R.drawable.bdmap_marker_drug);
                icon_marker_selected = BitmapDescriptorFactory
                        .fromResource(R.drawable.bdmap_marker_drug_selected);
                markerBean.name=mDrugstoreDTO.getDrugstore_name();
                markerBean.address=mDrugstoreDTO.getAddr();
                markerBean.lat = mDrugstoreDTO.getLatitude();
                markerBean.lng = mDrugstoreDTO.getLongitude();
                markerBean.phone=mDrugstoreDTO.getPhone1();
            } else if(mBaseDTO instanceof HospitalDTO){
                HospitalDTO mHospitalDTO=(HospitalDTO)mBaseDTO;
                icon_marker = BitmapDescriptorFactory
                        .fromResource(R.drawable.bdmap_marker_hospital);
                icon_marker_selected = BitmapDescriptorFactory
                        .fromResource(R.drawable.bdmap_marker_hospital_selected);
                markerBean.name=mHospitalDTO.getHosp_name();
                markerBean.address=mHospitalDTO.getAddr();
                markerBean.lat = mHospitalDTO.getLatitude();
                markerBean.lng = mHospitalDTO.getLongitude();
                markerBean.phone=mHospitalDTO.getPhone1();
            }else if (mBaseDTO instanceof HandleDTO) {
                HandleDTO mhDto=(HandleDTO)mBaseDTO;
                icon_marker = BitmapDescriptorFactory
                        .fromResource(R.drawable.bdmap_marker_org);
                icon_marker_selected = BitmapDescriptorFactory
                        .fromResource(R.drawable.bdmap_marker_org_selected);
                markerBean.name=mhDto.getAgency_name();
                markerBean.address=mhDto.getAddr();
                markerBean.lat = mhDto.getLatitude();
                markerBean.lng = mhDto.getLongitude();
                markerBean.phone=mhDto.getPhone();
            }

            // The DTO's string coordinates are parsed to float for the marker, for example "30.5"
            // gives 30.5. The strings themselves are kept for the geo URI.
            LatLng llA = new LatLng(Float.parseFloat(markerBean.lat),
                    Float.parseFloat(markerBean.lng));
            OverlayOptions ooA = new MarkerOptions().position(llA)
                    .icon(icon_marker).zIndex(9).draggable(true);
            Marker marker = (Marker) mBaiduMap.addOverlay(ooA);
            markerBean.marker = marker;
            // Zooms to 18 and then pans to the place itself, not to the user.
            MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(18);
            mBaiduMap.animateMapStatus(u);
            u = MapStatusUpdateFactory.newLatLng(llA);
            mBaiduMap.animateMapStatus(u);
        }
    }

    /**
     * Holds the displayed place's text fields, its coordinates kept as the DTO's strings, and the
     * marker drawn for it.
     */
    class MarkerBean {
        public String name;
        public String address;
        public String phone;

        public String lat;
        public String lng;
        public Marker marker;
    }

    /**
     * Unlike the agency search map, the first fix only stores myLatLng and does not move the map.
     * The view stays on the place until the location button is tapped.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || mMapView == null) {
            return;
        }

        // Each fix redraws the user's dot with its accuracy radius.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        if (isFirstLoc) {
            isFirstLoc = false;
            myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }
}
