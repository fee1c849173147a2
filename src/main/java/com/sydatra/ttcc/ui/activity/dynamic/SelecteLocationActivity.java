/*
 * Lets the user pick a nearby place from a paged keyword search and returns it to the caller.
 * After views are set up, the screen requests the device location; its callback stores the city
 * code and coordinates, attaches a search-box watcher and posts to the handler, which runs the
 * first search. Every search goes through doPoiSearch, which queries 20 points per page around the
 * stored point. Its result callback fills or extends the adapter and stops the refresh and
 * load-more indicators. pageNum is shared by pull-to-refresh, load-more, text edits and that
 * callback. Tapping a row returns the point as JSON; the "no position" text returns RESULT_OK with
 * no data.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.base.Baseapplicton;
import com.sydatra.ttcc.bean.LocationInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import unnamed.FormatUtils;
import unnamed.BaseListAdapter;
import unnamed.GsonUtils;
import unnamed.LocationHelper;
import unnamed.UiDialogUtils;

public class SelecteLocationActivity extends BaseActivity {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_no_display_position)
    public TextView tvNoDisplayPosition;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initView; holds the points shown, replaced on page 1 and appended to on later
     * pages.
     */
    public BaseListAdapter<PoiItem> adapter;

    /**
     * The first page is 1; refresh and text edits reset it, load-more raises it, and failures step
     * it back.
     */
    public int pageNum = 1;   //页码
    /**
     * Starts empty and is overwritten when a location arrives; doPoiSearch does nothing only when
     * this is null.
     */
    public String cityCode = "";
    /**
     * Kept as strings, as the location callback supplies them, and converted with
     * FormatUtils.parseDoubleSafe at each search.
     */
    public String latitude, longitude;

    public static void launch(Activity context) {
        Intent intent = new Intent(context, SelecteLocationActivity.class);
        // Request code 101 is what the calling activity sees in onActivityResult, with the point
        // JSON under the "poiItem" extra or no data at all.
        context.startActivityForResult(intent, 101);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                doPoiSearch(readSearchText(), cityCode, FormatUtils.parseDoubleSafe(latitude), FormatUtils.parseDoubleSafe(longitude));
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_selecte_adress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("地址选择");

        // Dismissed in the location callback; if the views are already unbound, that callback
        // returns before dismissing it.
        UiDialogUtils.showProgressDialogWithMessage(this, "定位数据获取中...");

        try {
            LocationHelper.getInstance().locateAndUpload(1, new LocationHelper.LocationInfoCallback() {
                @Override
                public void onLocationInfo(LocationInfo locationInfo) {
                    // unbind nulls the bound views, so a null here means the screen is gone and
                    // nothing should be touched.
                    if (tvNoDisplayPosition == null) {
                        return;
                    }
                    UiDialogUtils.dismissProgressDialog();
                    // When no location arrives, the dialog closes but no watcher is attached and
                    // no search runs.
                    if (locationInfo != null) {
                        cityCode = locationInfo.getCityCode();
                        latitude = locationInfo.getLatitude();
                        longitude = locationInfo.getLongitude();
                        // The watcher captures these values as doubles at this point rather than
                        // reading the fields later.
                        addSearchTextListener(locationInfo.getCityCode(), Double.valueOf(locationInfo.getLatitude()), Double.valueOf(locationInfo.getLongitude()));
                        UiDialogUtils.logWarning("locationInfo===" + locationInfo.getAddress());

                        // The first search is posted through the handler instead of being called
                        // here directly.
                        handler.sendEmptyMessage(1);
                    }
                }
            });

        } catch (Exception e) {
            UiDialogUtils.logWarning("dingwei_error1==>" + e.getLocalizedMessage());
            UiDialogUtils.logWarning("dingwei_error2==>" + e.getMessage());
        }

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset first so the result callback treats the response as page 1 and replaces
                // the list.
                pageNum = 1;
                try {
                    doPoiSearch(readSearchText(), cityCode, FormatUtils.parseDoubleSafe(latitude), FormatUtils.parseDoubleSafe(longitude));
                } catch (AMapException e) {
                    e.printStackTrace();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                try {
                    doPoiSearch(readSearchText(), cityCode, FormatUtils.parseDoubleSafe(latitude), FormatUtils.parseDoubleSafe(longitude));
                } catch (AMapException e) {
                    e.printStackTrace();
                    // Undo the increment when the search cannot start, so the next load-more asks
                    // for the same page again.
                    pageNum--;
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        // The layout id given here is read back by getItemLayoutId when rows are inflated.
        adapter = new BaseListAdapter<PoiItem>(R.layout.item_choose_location) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                final PoiItem poiItem = getItems().get(position);
                PoiViewHolder viewHolder = ((PoiViewHolder) holder);
                viewHolder.name.setText(poiItem.getTitle());    //设置地址
                // The distance is shown as the raw number with an "m" suffix.
                viewHolder.distance.setText(poiItem.getDistance() + "m");
                // City, district and snippet are joined with no separator between them.
                viewHolder.address.setText(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());   //设置详细地址

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // The chosen point is serialized with GsonUtils.toPrettyJson, so the
                        // caller must parse JSON from the "poiItem" extra.
                        intent.putExtra("poiItem", GsonUtils.toPrettyJson(poiItem));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows are inflated with the application context rather than this activity.
                return new PoiViewHolder(LayoutInflater.from(Baseapplicton.getAppContext()).inflate(getItemLayoutId(), parent, false));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Looks up the row's icon, distance, name and address views once when a holder is created;
     * binding fills all except the icon.
     */
    public static class PoiViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView distance;
        public TextView name;
        public TextView address;

        public PoiViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_address_ico);
            distance = view.findViewById(R.id.tv_distance);
            name = view.findViewById(R.id.tv_name);
            address = view.findViewById(R.id.tv_address);
        }
    }

    /**
     * 搜索功能
     */
    public final void doPoiSearch(String query, String cityCode, double latitude, double longitude) throws AMapException {
        // Only a null city code stops the search; an empty one still sends a query.
        if (cityCode == null) {
            return;
        }

        // The second argument is an empty type filter, so the search is narrowed by keyword, city
        // and bound.
        PoiSearch.Query querys = new PoiSearch.Query(query, "", cityCode);
        querys.setPageSize(20);// 设置每页最多返回多少条poiitem
        querys.setPageNum(pageNum);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, querys);
        // The search is limited to a circle of radius 10000 around the stored point.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                UiDialogUtils.logWarning("onPoiItemSearched===========" + poiItem.toString());
            }

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // On a failed code or null result, step back a load-more page so it can be
                // retried, and stop both indicators so neither spinner hangs.
                if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                    if (pageNum > 1) pageNum--;
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                UiDialogUtils.logWarning("onPoiSearched===========" + poiResult.toString());
                List<PoiItem> mPoiItems = poiResult.getPois();
                // pageNum is read when the result arrives, not when the request was made.
                if (pageNum == 1) {
                    adapter.getItems().clear();
                    adapter.setItems(mPoiItems);
                } else {
                    if (mPoiItems != null) {
                        adapter.addItems(mPoiItems);
                    }
                }
                // A short page means there is nothing more. For example, 12 items on page 3 turns
                // load-more off and shows a toast, while exactly 20 keeps it on. A null list also
                // keeps it on.
                if (mPoiItems != null && mPoiItems.size() < 20) {
                    smartRefreshLayout.setEnableLoadMore(false);
                    showToast("数据已全部加载");
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                // Both indicators are finished whichever action started the search, because the
                // callback does not know which one it was.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                adapter.notifyDataSetChanged();
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * 读取输入框文本
     */
    public final String readSearchText() {
        // Gives the same result as the box's text; the empty check only maps empty text to "".
        return TextUtils.isEmpty(etSearch.getText().toString()) ? "" : etSearch.getText().toString();
    }

    /**
     * 监听输入框文本变化
     */
    @SuppressLint("CheckResult")
    public final void addSearchTextListener(final String cityCode, final double latitude, final double longitude) {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit restarts at page 1 so the new keyword's results replace the list
                // instead of being appended.
                pageNum = 1;
                try {
                    doPoiSearch(TextUtils.isEmpty(etSearch.getText().toString()) ? "" : etSearch.getText().toString(), cityCode, latitude, longitude);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @OnClick({R.id.iv_top_back, R.id.tv_no_display_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_no_display_position:
                // RESULT_OK with no intent tells the caller that no place was chosen, unlike a row
                // tap, which sends data.
                setResult(RESULT_OK, null);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the value just assigned.
     */
    public static int setPageNum(SelecteLocationActivity activity, int pageNum) {
        return activity.pageNum = pageNum;
    }

    public static String getLatitude(SelecteLocationActivity activity) {
        return activity.latitude;
    }

    public static String getLongitude(SelecteLocationActivity activity) {
        return activity.longitude;
    }

    public static void searchPoi(SelecteLocationActivity activity, String searchText, String cityCode, double latitude, double longitude) throws AMapException {
        activity.doPoiSearch(searchText, cityCode, latitude, longitude);
    }

    public static int getPageNum(SelecteLocationActivity activity) {
        return activity.pageNum;
    }

    /**
     * Returned with a raw type, so callers lose the PoiItem element type.
     */
    public static BaseListAdapter getAdapter(SelecteLocationActivity activity) {
        return activity.adapter;
    }

    public static void listenSearchInput(SelecteLocationActivity activity, String cityCode, double latitude, double longitude) {
        activity.addSearchTextListener(cityCode, latitude, longitude);
    }

    /**
     * Post-increment: with pageNum at 3 this returns 3 and leaves the field at 4.
     */
    public static int nextPageNum(SelecteLocationActivity activity) {
        return activity.pageNum++;
    }

    public static String getSearchText(SelecteLocationActivity activity) {
        return activity.readSearchText();
    }

    public static String setLatitude(SelecteLocationActivity activity, String latitude) {
        return activity.latitude = latitude;
    }

    public static String setLongitude(SelecteLocationActivity activity, String longitude) {
        return activity.longitude = longitude;
    }

}
