/*
 * Shows service agencies on a Baidu map around the user and reloads them whenever the map comes to
 * rest at zoom 12 or closer. The first fix from the shared location client centres the map and
 * calls getData, which posts an agency query. finishCallBack then replaces every marker with one
 * per returned HandleDTO and records each pair in marksers. Tapping a marker highlights it and
 * opens an info window with name, address, dial and navigation actions. Tapping empty map hides
 * the window and resets all icons.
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
import com.valrevan.ebao123.common.dto.find.AgencyBaseListDTO;
import com.valrevan.ebao123.std.organization.dto.HandleDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图展示机构
 */
public class FindOrgMapActivity extends BaseActivity implements BDLocationListener {
    LinearLayout ll_back;
    RelativeLayout rl_location;

    MapView mMapView;
    BaiduMap mBaiduMap;
    private MyBaiduLocationClient mBDClient;
    BitmapDescriptor mCurrentMarker;
    private InfoWindow mInfoWindow;

    /**
     * Pairs each agency DTO with the marker drawn for it. finishCallBack rebuilds it in full, and
     * both click listeners scan it to find the tapped agency or to reset icons.
     */
    List<MarkerBean> marksers = new ArrayList<MarkerBean>();
    /**
     * Shared normal-state icon for every agency marker, recycled in onDestroy after the map is
     * destroyed.
     */
    BitmapDescriptor icon_marker = BitmapDescriptorFactory
            .fromResource(R.drawable.bdmap_marker_org);
    /**
     * Shared highlighted icon; onMarkerClick gives it to at most one marker at a time.
     */
    BitmapDescriptor icon_marker_selected = BitmapDescriptorFactory
            .fromResource(R.drawable.bdmap_marker_org_selected);

    /**
     * Lets only the first location fix centre the map and start a query; later fixes just move the
     * location dot.
     */
    boolean isFirstLoc = true;
    /**
     * Stays null until the first fix; setCenterPosition checks for null and shows a locating toast
     * instead of moving the map.
     */
    LatLng myLatLng = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findhosptialmap);

        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindOrgMapActivity.this.finish();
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
        // Zoom is clamped to 9..19, but queries only run at 12 or above, so between 9 and 12 the
        // last results stay on screen without refreshing.
        mBaiduMap.setMaxAndMinZoomLevel(19, 9);

        // The client instance is shared, so this activity must remove itself as a listener in
        // onDestroy.
        mBDClient = MyBaiduLocationClient.getInstance();
        mBDClient.addLocationListener(this);
        mBDClient.startLoc();

        UiSettings mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setCompassEnabled(false);

        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(18);
        mBaiduMap.animateMapStatus(u);


        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Every marker is first reset to the normal icon, and then only the tapped one is
                // switched to selected. This keeps at most one highlight and also fetches that
                // marker's DTO. A marker not found in marksers leaves jingban null, so no window
                // is shown but the tap is still consumed.
                HandleDTO jingban = null;
                for (int i = 0; i < marksers.size(); i++) {
                    MarkerBean markerBean = marksers.get(i);
                    markerBean.marker.setIcon(icon_marker);
                    if (markerBean.marker == marker) {
                        jingban = markerBean.jingban;
                        markerBean.marker.setIcon(icon_marker_selected);
                    }
                }

                if (jingban != null) {
                    View mapView = LayoutInflater.from(FindOrgMapActivity.this).inflate(
                            R.layout.view_map_pop, null);
                    TextView tv_name = (TextView) mapView.findViewById(R.id.tv_name);
                    TextView tv_address = (TextView) mapView.findViewById(R.id.tv_address);
                    TextView tv_phone = (TextView) mapView.findViewById(R.id.tv_phone);
                    TextView tv_daozhe = (TextView) mapView.findViewById(R.id.tv_daozhe);

                    tv_name.setText(jingban.getAgency_name());
                    tv_address.setText(jingban.getAddr());

                    // The dial action is attached only for a non-empty number; otherwise a
                    // placeholder is shown and the row does nothing when tapped.
                    final String phone1 = jingban.getPhone();
                    if (!TextUtils.isEmpty(phone1)) {
                        tv_phone.setText(jingban.getPhone());
                        tv_phone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                call(phone1);
                            }
                        });
                    } else {
                        tv_phone.setText("暂无号码");
                    }

                    final String lng = jingban.getLongitude();
                    final String lat = jingban.getLatitude();
                    tv_daozhe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The geo URI puts latitude first, so latitude 30.5 and longitude
                                // 114.3 give "geo:30.5,114.3". If no app handles it, startActivity
                                // throws and the catch shows a toast.
                                Uri uri = Uri.parse("geo:" + lat + "," + lng);
                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(it);
                            } catch (Exception e) {
                                toast("未发现其他地图软件");
                            }
                        }
                    });

                    LatLng ll = marker.getPosition();
                    // The third argument is the popup's vertical pixel offset from the marker
                    // position.
                    mInfoWindow = new InfoWindow(mapView, ll, -47);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }
                // Returning true consumes the tap, so the map does not apply its own marker-click
                // handling.
                return true;
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public boolean onMapPoiClick(MapPoi arg0) {
                // POI taps are not handled here and fall through to the map.
                return false;
            }

            @Override
            public void onMapClick(LatLng arg0) {
                mBaiduMap.hideInfoWindow();
                for (int i = 0; i < marksers.size(); i++) {
                    MarkerBean markerBean = marksers.get(i);
                    markerBean.marker.setIcon(icon_marker);
                }
            }
        });

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus arg0) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // 缩放级别过小时不搜索
                if (!(mBaiduMap.getMapStatus().zoom < 12f)) {
                    LatLng center = status.target;
                    getData(center);
                }
            }

            @Override
            public void onMapStatusChange(MapStatus arg0) {
            }
        });


    }

    @Override
    protected void onPause() {
        // The Baidu MapView needs its lifecycle forwarded; any pending toast is dismissed when
        // leaving.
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
        // Listener removal and setting mMapView to null happen here; onReceiveLocation checks that
        // null to ignore fixes that arrive late.
        mBDClient.removeLocationListener(this);
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();

        icon_marker.recycle();
        icon_marker_selected.recycle();
    }

    /**
     * Issues two separate animations: zoom to 18, then pan to the stored position.
     */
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

    /**
     * Sends the centre longitude before latitude, each turned into text by concatenation. This
     * activity is registered as a listener on the shared manager before posting QUERY_AGENCIES,
     * and the reply arrives in finishCallBack.
     */
    void getData(LatLng latLng) {
        ComrequestParams mParams = OrganizationParamsHelper.getAgenciesParams("",
                latLng.longitude + "", latLng.latitude + "", "5", "", "", "0",
                "40");
        CommonOrganization manager = CommonOrganization.getCommonOrganization();
        manager.addListener(this);
        manager.postRequest(mParams, OrganizationConfig.QUERY_AGENCIES);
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

    @Override
    public void finishCallBack(String tag, String code, Object obj,
                               String... note) {
        // Only successful agency-query replies are handled; other tags or codes are ignored.
        if (OrganizationConfig.QUERY_AGENCIES.equals(tag)
                && CodeConst.SUCCESS.equals(code)) {
            AgencyBaseListDTO info = (AgencyBaseListDTO) obj;
            List<HandleDTO> result = info.getList();
            // An empty or null list returns before clearing, so the previous markers stay when a
            // search finds nothing.
            if (result == null || result.size() == 0)
                return;
            // The map overlays and the list are cleared together so that marksers always matches
            // what is drawn.
            mBaiduMap.clear();
            marksers.clear();

            for (int i = 0; i < result.size(); i++) {
                MarkerBean markerBean = new MarkerBean();
                HandleDTO jingban = result.get(i);
                markerBean.jingban = jingban;


                // Coordinates arrive as strings and are parsed to float, for example "30.5" gives
                // 30.5. A null or non-numeric value throws here and stops the loop, leaving
                // earlier markers added.
                LatLng llA = new LatLng(Float.parseFloat(jingban.getLatitude()),
                        Float.parseFloat(jingban.getLongitude()));
                OverlayOptions ooA = new MarkerOptions().position(llA)
                        .icon(icon_marker).zIndex(9).draggable(true);
                Marker marker = (Marker) mBaiduMap.addOverlay(ooA);
                markerBean.marker = marker;
                marksers.add(markerBean);
            }
        }

    }

    /**
     * Links one agency DTO to its map marker, so marker taps can be traced back to the agency
     * data.
     */
    class MarkerBean {
        public HandleDTO jingban;
        public Marker marker;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Ignores empty fixes and any fix delivered after onDestroy has set mMapView to null.
        if (location == null || mMapView == null) {
            return;
        }

        // Each fix redraws the location dot with its accuracy radius as the circle size.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        // Only the first fix stores myLatLng, centres the map and runs the initial query around
        // the user.
        if (isFirstLoc) {
            isFirstLoc = false;
            myLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            setCenterPosition();
            getData(myLatLng);
        }
    }
}
