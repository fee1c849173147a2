/*
 * A two-column picker: provinces in one RecyclerView and the cities of the chosen province in
 * another. Province data is read from PrefsStore under a stored key when the view is built, and
 * the first province's cities are shown straight away. Tapping a province refills the shared
 * cityNames list in place. Tapping a city passes its name to the listener set through setGetCitys.
 */
package com.sydatra.ttcc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CityAdapter;
import unnamed.PrefsStore;
import unnamed.ProvinceAdapter;

public class AdressListView extends LinearLayout {
    public Context context;
    public RecyclerView provinceRecycler,cityRecycler;
    public LinearLayout popLayout;

    public List<BaseBean> provinceBeans;
    public List<String> cityNames;

    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;

    /**
     * All three constructors end in initLayout, so the view loads its data whether it is built in
     * code or inflated from XML.
     */
    public AdressListView(Context context) {
        super(context);
        this.context = context;
        initLayout();

    }

    public AdressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }


    public AdressListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLayout();
    }

    //加载地址数据
    private void loadAddressData(){
        //显示省
        provinceBeans = PrefsStore.readLoginBean("xbapp_adress_loacal") == null
                ? null : PrefsStore.readLoginBean("xbapp_adress_loacal").getList();
        // A missing stored entry and a null list both end up as an empty list, so the isEmpty
        // check and the adapters below never receive null.
        if (provinceBeans == null) {
            provinceBeans = new ArrayList<>();
        }
        //根据省显示所有的市
        if (!provinceBeans.isEmpty()) {
            // Preloading the first province's cities means the city column is not blank before any
            // tap.
            cityNames.addAll(provinceBeans.get(0).getReal());
        }

        provinceAdapter = new ProvinceAdapter(provinceBeans);
        provinceRecycler.setAdapter(provinceAdapter);

        // The adapter holds the same cityNames object that the click handler below changes.
        // Replacing that reference instead of changing its contents would leave the adapter
        // showing a stale list.
        cityAdapter = new CityAdapter(cityNames);
        cityRecycler.setAdapter(cityAdapter);

        provinceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

                // The contents are swapped in place, then the adapter is notified. For example,
                // tapping province 2 replaces the city list with exactly that province's getReal()
                // names.
                cityNames.clear();
                cityNames.addAll(provinceBeans.get(pos).getReal());
                cityAdapter.notifyDataSetChanged();
            }
        });

        cityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // City taps are dropped silently until a listener has been set.
                if (cityListener != null){
                    cityListener.onCitySelected(cityNames.get(pos));
                }
            }
        });
    }


    //初始化布局
    private void initLayout(){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout's root is attached only by addView below, after
        // the data has been loaded.
        View view = inflater.inflate(R.layout.adress_list_layout,null);
        provinceRecycler = (RecyclerView) view.findViewById(R.id.recycler_privnce_view);
        cityRecycler = (RecyclerView) view.findViewById(R.id.recycler_city_view);
        popLayout = (LinearLayout) view.findViewById(R.id.ll_adress_layout_pop);

        provinceRecycler.setLayoutManager(new LinearLayoutManager(context));
        cityRecycler.setLayoutManager(new LinearLayoutManager(context));

        // cityNames must exist before loadAddressData fills it from the first province. That step
        // is skipped when the stored list holds no province.
        cityNames = new ArrayList<>();

        //初始化数据
        loadAddressData();

        addView(view);
    }

    public getCitys cityListener;

    public void setGetCitys(getCitys getIelm) {
        this.cityListener = getIelm;
    }

    public void setGetPrivence(getPrivence prictoryListener) {
    }

    public interface getCitys {
        void onCitySelected(String city);
    }

    public interface getPrivence {

    }
}
