/*
 * Shows recommended users in a four-column grid and sends a greeting to the ones the user checks.
 * initView loads the stored login info, then asks UserPresenter for the users with the user's id,
 * token and a sign of the id; the list arrives in onListResult. The greet button opens a
 * ShareDialogHelper popup only when at least one user is checked. The text chosen there goes
 * through submitHello to sayHelloToOne, whose reply lands in onLoginResult.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.HelloUserAdapter;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.ShareDialogHelper;
import unnamed.SignUtils;
import unnamed.UserPresenter;

public class SayHelloActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_sayhello)
    public Button tvSayhello;
    /**
     * Read once in initView and reused by submitHello for the id, token and sign, so a login has
     * to be stored before this screen opens.
     */
    public LoginBean loginBean;
    /**
     * Shared with the adapter, whose items carry the check flags that the greet button and
     * submitHello read.
     */
    public List<BaseBean> dataList;
    public HelloUserAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sayhello;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("推荐用户");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        presenter = new UserPresenter();
        presenter.attachView(this);
        loginBean = PrefsStore.getLoginInfo();

        dataList=new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new HelloUserAdapter(dataList);
        adapter.setData(dataList);
        recyclerView.setAdapter(adapter);


        BaseModel model=new BaseModel();
        model.setAppVersion(AppVersionUtil.getAppVersion(this));
        model.setMobile(2);
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        presenter.getHelloUser(model);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    /**
     * Failures are not shown, and the screen stays as it was.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {
        // A 200 reply means the greeting was accepted, so a toast is shown and the screen closes.
        // Otherwise the server message is shown and the selection is kept.
        if (loginBean != null && tvTopTitle != null) {
            if (loginBean.getStatus() == 200) {
                showToast("打招呼成功");
                finish();
            } else {
                showToast(loginBean.getMsg());
            }
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> rebean) {
        if (rebean != null && tvTopTitle != null) {
            if (rebean.getStatus() == 200) {
                if(dataList!=null){
                    dataList.clear();
                }
                // Refilling the existing list keeps the adapter bound to the same object. The
                // incoming check flags replace any the user had set.
                dataList.addAll(rebean.getData());
                adapter.notifyDataSetChanged();
            } else {
                showToast(rebean.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_sayhello})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_sayhello:
                // Counting first means submitHello only runs with at least one receiver, which its
                // sign needs because it uses the first id.
                int checknum=0;
                for(BaseBean bean:dataList){
                    if(bean.isCheck()){
                        checknum++;
                    }
                }
                if(checknum>0){
                    ShareDialogHelper.showPopup(SayHelloActivity.this, new ShareDialogHelper.OnTagSelectedListener() {
                        @Override
                        public void onTagSelected(String tag) {
                            submitHello(tag);
                        }
                    });
                }else{
                    showToast("请选择您要打招呼的用户");
                }
                break;
        }
    }

    /**
     * 打招呼
     */
    public final void submitHello(String text) {
        BaseModel model = new BaseModel();
        List<String> passIdList = new ArrayList<>();
        model.setUserId(loginBean.getAppUser().getId());
        for(BaseBean bean:dataList){
            if(bean.isCheck()){
                passIdList.add(bean.getId());
            }
        }
        model.setPassiveId(passIdList);
        model.setSayHelloContent(text);
        // The sign covers the user id joined with only the first receiver's id; for example, user
        // "12" with receivers "34" and "56" signs "1234". Every checked id is still sent in the
        // list.
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()+passIdList.get(0)));
        model.setToken(loginBean.getAppUser().getToken());
        model.setType("1");
        presenter.sayHelloToOne(model);
    }
}
