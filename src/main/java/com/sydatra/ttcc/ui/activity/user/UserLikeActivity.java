/*
 * Lets the user edit a space-separated hobby text, either by typing or by tapping preset labels,
 * and returns it to the screen that started this one. initView fills the box from the stored login
 * info and installs a watcher that keeps likeText equal to the box text. addLike appends a tapped
 * label to likeText and writes it back to the box. The confirm handler puts likeText into the
 * result intent under "userlike". The binding class UserLikeActivity_ViewBinding supplies the
 * views and routes every click to onViewClicked.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.flyco.roundview.RoundTextView;

import java.util.List;

import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.UserPresenter;

public class UserLikeActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView{
   
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_lanqiu)
    public RoundTextView tvLanqiu;
   
    @BindView(R.id.tv_wangzherongyao)
    public RoundTextView tvWangzherongyao;
    @BindView(R.id.tv_kanshu)
    public RoundTextView tvKanshu;
    @BindView(R.id.tv_lvyou)
    public RoundTextView tvLvyou;
    
    @BindView(R.id.tv_lol)
    public RoundTextView tvLol;
    @BindView(R.id.tv_changge)
    public RoundTextView tvChangge;
    @BindView(R.id.tv_chiji)
    public RoundTextView tvChiji;
   
    @BindView(R.id.tv_jianshen)
    public RoundTextView tvJianshen;
    @BindView(R.id.tv_kandianying)
    public TextView tvKandianying;
    @BindView(R.id.tv_kanxiaoshuo)
    public RoundTextView tvKanxiaoshuo;
    @BindView(R.id.tv_tiaowu)
    public RoundTextView tvTiaowu;
    
    /**
     * Login info read from preferences in initView; only its stored hobby is used here.
     */
    public LoginBean loginBean;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_like;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires clicks through UserLikeActivity_ViewBinding; the
        // view fields stay null until this runs.
        ButterKnife.bind(this);
    }
    
    /**
     * Text sent back as the result; the watcher copies the box into it after every edit, so typed
     * and tapped hobbies stay in step.
     */
    public String likeText = "";
    
    @Override
    public void initView() {
       
        tvTopTitle.setText("爱好");
        tvTopRight.setText("确认");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setImageResource(R.mipmap.return_icon);
  
        loginBean = PrefsStore.getLoginInfo();
        
        // Prefill happens only when the login info, its QR-code part and a non-empty hobby all
        // exist; otherwise the box starts empty.
        if (loginBean != null && loginBean.getUserQrCode() != null){
            if(!TextUtils.isEmpty(loginBean.getUserQrCode().getHobby())){
                // likeText is set directly because the watcher is attached only below and does not
                // see this setText.
                likeText = loginBean.getUserQrCode().getHobby();
                etContent.setText(""+likeText);
            }
        }
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every edit, including the setText in addLike, so likeText always ends
                // equal to the box text.
                likeText = s.toString();
            }
        });
    }
    
   

    @OnClick({R.id.iv_top_back,  R.id.tv_top_right, R.id.tv_lanqiu,R.id.tv_wangzherongyao
                 , R.id.tv_kanshu, R.id.tv_lvyou, R.id.tv_lol, R.id.tv_changge, R.id.tv_chiji,  R.id.tv_jianshen, R.id.tv_kandianying, R.id.tv_kanxiaoshuo, R.id.tv_tiaowu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
          
            case R.id.tv_top_right:
                // Confirm requires non-empty text and at most four space-separated words; split
                // drops trailing empty strings, so "A B C D " gives 4 parts and passes, while "A B
                // C D E" gives 5 and is refused.
                if (TextUtils.isEmpty(etContent.getText())){
                    
                    showToast("内容不能为空哦");
                    
                } else {
                    if (etContent.getText().toString().split(" ").length > 4){
    
                        showToast("最多只能填写4个爱好哦！");
                    } else {
                        // The result reuses the intent that started this screen, with the hobby
                        // text added as the "userlike" extra.
                        Intent intent = getIntent();
                        intent.putExtra("userlike",likeText);
                        setResult(RESULT_OK, intent);
                        finish();
                        
                    }
                }
                break;
            
            // Each preset label goes through addLike with its own text; the limits are checked
            // there, not here.
            case R.id.tv_lanqiu:
                
                addLike("篮球");
                break;

            case R.id.tv_wangzherongyao:
               
                addLike("王者荣耀");
                break;
           
            case R.id.tv_kanshu:
               
                addLike("看书");
                break;

            case R.id.tv_lvyou:
               
                addLike("旅游");
                break;
         
            case R.id.tv_lol:
                
                addLike("英雄联盟");
                break;

            case R.id.tv_changge:
                
                addLike("唱歌");
                break;
            
            case R.id.tv_chiji:
                
                addLike("绝地求生");
                break;
           
            case R.id.tv_jianshen:
               
                addLike("健身");
                break;
            case R.id.tv_kandianying:
             
                addLike("看电影");
                break;
            
            case R.id.tv_kanxiaoshuo:
               
                addLike("看小说");
                break;

            case R.id.tv_tiaowu:
                
                addLike("跳舞");
                break;
         
        }
    }
    
    /**
     * Appends one label plus a trailing space after three checks in order: box text longer than 20
     * characters, more than three words already, or label already present. The limits test the
     * text before the append, so 18 characters plus a 4-character label gives 22 and is still
     * accepted. Example: "A B C " splits into 3 parts, so a fourth label is added; with 4 parts
     * the tap is refused.
     */
    public final void addLike(String str){
        
        if (etContent.getText() != null){
            if (etContent.getText().toString().length() > 20){
                showToast("最多只能20个字");
            } else {
                if(etContent.getText().toString().split(" ").length > 3){
    
                    showToast("最多只能选择4个爱好");
                } else {
                    // contains is a substring test on the whole box, so a label also counts as
                    // chosen when it appears inside typed text.
                    if (etContent.getText().toString().contains(str)){
    
                        showToast("已选择该爱好，请选择其他爱好");
                    } else {
    
                        // Appends to likeText, which the watcher keeps equal to the box; setText
                        // then fires the watcher, which stores the same value again.
                        likeText = likeText+str+" ";
                        etContent.setText(likeText);
                    }
                }
            }
        } else {
            // With no editable text the label starts the box, and the watcher then sets likeText.
            etContent.setText(str+" ");
            
        }
    }
    /**
     * This and the callbacks below are required by LoginResultView and do nothing on this screen.
     */
    @Override
    public void onRequestStart() {
    
    }
    
    @Override
    public void onRequestFinish() {
    
    }
    
    @Override
    public void onError(String msg) {
    
    }
    
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
    
    }
    
    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
    
    }
}
