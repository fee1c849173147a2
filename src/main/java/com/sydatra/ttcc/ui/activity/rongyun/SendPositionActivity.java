/*
 * Lets the user pick a place on an AMap map and then either sends it as a RongIM private location
 * message or hands it back to the caller as a result. initView reads the intent extras, makes this
 * activity the map's LocationSource and wires the list and refresh callbacks. When AMap calls
 * activate, a location client starts, and each fix reaches onLocationChanged, which stores the
 * point and runs searchPoi. searchPoi loads nearby POIs page by page into the adapter. latitude,
 * longitude, poiName, cityCode and page are shared by all of these paths, and the last values set
 * are what handleOkButton sends when a row or the send button is tapped.
 */
package com.sydatra.ttcc.ui.activity.rongyun;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.base.Baseapplicton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.IMCenter;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.location.api.LocationSDKManager;

import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.UiDialogUtils;

/**
 * 发送地址
 */

public class SendPositionActivity extends BaseActivity  implements LocationSource,
        AMapLocationListener {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.map)
    public MapView map;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.et_search)
    public EditText etSearch;
    /**
     * Filled from map.getMap() in initView.
     */
    public AMap aMap;
    /**
     * latitude, longitude and poiName hold the current choice: initView sets the point from the
     * extras, each good fix overwrites all three, and a row tap overwrites them again.
     */
    public double latitude;
    public double longitude;
    public String poiName;
    /**
     * 1-based page number for the POI search; load-more raises it before searching and failed
     * searches lower it again.
     */
    public int page = 1;
    /**
     * City code for the POI search, set only by onLocationChanged; while it is still "" the search
     * gets an empty city.
     */
    public String cityCode = "";
    public BaseListAdapter<PoiItem> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_postion_layout;
    }

    /**
     * 获取静态图地址
     */
    public final String buildStaticMapUrl(double lName, double lngName) {

        String httpUrl = "http://restapi.amap.com/v3/staticmap?";

        String location = "location=" + lngName + "," + lName;
        String zoom = "&zoom=16";
        String size = "&scale=2&size=408*240";
        String markers = "&markers=mid,,A:" + lngName + "," + lName;

        return httpUrl + location + zoom + size + markers + "&key="
                + "YOUR_AMAP_WEB_API_KEY";
    }

    public MyLocationStyle locationStyle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        map.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * With a null city code this returns before searching and touches neither the list nor the
     * refresh indicators.
     */
    public final void searchPoi(String cityCode, double latitude, double longitude) throws AMapException {
        if (cityCode == null) {
            return;
        }

        // Empty keyword and type, so the query asks for any POI, limited to the city and, below, a
        // 10000 m circle around the given point.
        PoiSearch.Query query = new PoiSearch.Query("", "", cityCode);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(page);// 设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000);
        poiSearch.setBound(searchBound);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                UiDialogUtils.logWarning("onPoiItemSearched===========" + poiItem.toString());
            }

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A failed search steps page back one so the next load-more asks for the same page
                // again, and it stops both spinners so the list does not stay busy.
                if (poiResult == null || i != AMapException.CODE_AMAP_SUCCESS) {
                    if (page > 1) {
                        page--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }
                UiDialogUtils.logWarning("onPoiSearched===========" + poiResult.toString());
                List<PoiItem> items = poiResult.getPois();//获取搜索到的结果

                // Page 1 replaces the list, which drops earlier results on refresh or a new fix;
                // later pages append, and a null list is skipped.
                if (page == 1) {
                    adapter.getItems().clear();
                    adapter.setItems(items);
                } else {
                    if (null != items) {
                        adapter.addItems(items);
                    }
                }

                // A page with fewer than 20 items is taken as the last one. Example: page 3
                // returns 7 items, so load-more is switched off and a toast says all data is
                // loaded. A full page or a null list leaves load-more on.
                if (items != null && items.size() < 20) {
                    refreshLayout.setEnableLoadMore(false);
                    showToast("数据已全部加载");
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                adapter.notifyDataSetChanged();
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Caches the four views of one item_choose_location row so binding does no lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView addressIcon;
        public TextView distanceText, nameText, addressText;

        public ItemViewHolder(View view) {
            super(view);
            addressIcon = (ImageView) view.findViewById(R.id.iv_address_ico);
            distanceText = (TextView) view.findViewById(R.id.tv_distance);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            addressText = (TextView) view.findViewById(R.id.tv_address);
        }
    }

    /**
     * Builds the adapter and attaches it to the list. Each row shows the POI title, its distance
     * followed by "m", and an address formed from city name, district name and snippet joined with
     * no separator.
     */
    public final void initRecyclerView() {
        adapter = new BaseListAdapter<PoiItem>(R.layout.item_choose_location) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(Baseapplicton.getAppContext()).inflate(getItemLayoutId(), parent, false);
                return new ItemViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                PoiItem item = getItems().get(position);
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                viewHolder.nameText.setText(item.getTitle());
                viewHolder.distanceText.setText(item.getDistance() + "m");
                String add = item.getCityName() + item.getAdName() + item.getSnippet();
                viewHolder.addressText.setText(add);
                // A row tap copies that POI's point and title into the shared fields and sends at
                // once through handleOkButton, so no separate confirm is needed.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        latitude = item.getLatLonPoint().getLatitude();
                        longitude = item.getLatLonPoint().getLongitude();
                        poiName = item.getTitle();
                        handleOkButton();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    /**
     * Created in activate and released in deactivate; it can be non-null only between those two
     * calls.
     */
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    /**
     * AMap's callback for moving the location dot; set in activate and cleared in deactivate, and
     * onLocationChanged does nothing while it is null.
     */
    public OnLocationChangedListener locationListener;

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix, as LocationHelper takes: each fix moves the dot and searches again.
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    @Override
    public void initView() {
        Intent intent = getIntent();
        sendImLoc = intent.getBooleanExtra("send_im_loc", false);
        targetId = intent.getStringExtra("im_target_Id");

        // The point arrives as string extras. A missing extra makes parseDouble throw, which is
        // caught, so the field keeps its earlier value, 0.0 on first entry.
        String lat = intent.getStringExtra("lat");
        String lng = intent.getStringExtra("lng");
        try {
            latitude = Double.parseDouble(lat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            longitude = Double.parseDouble(lng);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // cityName takes the "cityCode" extra and falls back to "cityName"; searchPoi is given the
        // cityCode field, not this one.
        cityName = intent.getStringExtra("cityCode");
        if (TextUtils.isEmpty(cityName)) {
            cityName = intent.getStringExtra("cityName");
        }
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopRight.setText("发送");
        tvTopRight.setBackgroundResource(R.mipmap.fabu_btn_bg);
        tvTopTitle.setText("位置选择");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        if (aMap == null) {
            aMap = map.getMap();
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        aMap.setLocationSource(this);// 设置定位監聽
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        locationStyle = new MyLocationStyle();
        locationStyle.interval(2000);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        locationStyle.showMyLocation(true);

        // A location change reported by the map runs its own search at that point without
        // resetting page and without updating latitude or longitude.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                try {
                    searchPoi(cityCode,
                            location.getLatitude(),
                            location.getLongitude());
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
        });
        initRecyclerView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull to refresh starts again at page 1 around the stored point.
                page = 1;
                try {
                    searchPoi(cityCode, latitude, longitude);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page goes up before the search; if the call throws it is put back, and a failed
                // response puts it back inside searchPoi.
                page++;
                try {
                    searchPoi(cityCode, latitude, longitude);
                } catch (AMapException e) {
                    e.printStackTrace();
                    page--;
                }
            }
        });
        llSearch.setVisibility(View.GONE);
    }


    /**
     * Three outcomes. The error toast appears only when both coordinates are exactly 0.0 and there
     * is no POI name. With send_im_loc true and a target id, a location message with a static map
     * thumbnail goes to that private conversation and the screen closes. Otherwise the point
     * returns as RESULT_OK with extras thumb, lat, lng (as doubles) and poi.
     */
    public final void handleOkButton() {
        if (latitude == 0.0 && longitude == 0.0 && TextUtils.isEmpty(poiName)) {
            showToast(getString(R.string.rc_location_temp_failed));
        } else if (sendImLoc && !TextUtils.isEmpty(targetId)) {
            String url = buildStaticMapUrl(latitude, longitude);
            Uri uri = Uri.parse(url);
            LocationMessage localLocation = LocationMessage.obtain(latitude, longitude, poiName,
                    uri, LocationSDKManager.getInstance().getCoordType());

            // Sent as a PRIVATE conversation message; the null arguments pass no callbacks, so the
            // screen closes without waiting for the send to finish.
            Message localMessage = Message.obtain(targetId,
                    Conversation.ConversationType.PRIVATE, localLocation);

            // 发送本地消息
            IMCenter.getInstance().sendMessage(localMessage, null, null, null);
            finish();
        } else {
            Intent intent = new Intent();
            String url = buildStaticMapUrl(latitude, longitude);
            intent.putExtra("thumb", url);
            intent.putExtra("lat", latitude);
            intent.putExtra("lng", longitude);
            intent.putExtra("poi", poiName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * sendImLoc, targetId and cityName are read from the intent in initView.
     */
    public boolean sendImLoc = false;
    public String targetId;
    public String cityName;

    @Override
    public void onDestroy() {
        // The MapView is destroyed before the activity. The client is destroyed only if deactivate
        // has not already cleared it.
        map.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (locationListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(amapLocation);//位置更改监听
                latitude = amapLocation.getLatitude();
                cityCode = amapLocation.getCityCode();
                longitude = amapLocation.getLongitude();
                poiName = amapLocation.getStreet() + amapLocation.getPoiName();
                if (!TextUtils.isEmpty(poiName)) {
                    try {
                        searchPoi(cityCode, latitude, longitude);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                UiDialogUtils.logWarning("定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                handleOkButton();
                break;

        }
    }


}
