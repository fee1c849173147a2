/*
 * Shows four privacy switches (wealth, position, VIP badge and matching) and saves each one the
 * user toggles to the server. It also lets the user open a further settings screen. Each switch
 * listener first checks that a press came from the user and that the user is allowed to change
 * settings. It then sends the signed user parameters plus one 0/1 flag through UserViewModel2. The
 * save result is written back into the stored login info's userDesc, and the switches are always
 * re-synced from userDesc afterwards.
 */
package com.sydatra.ttcc.ui.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.sydatra.ttcc.base.BaseActivity
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.ui.activity.setting.HiActivity
import unnamed.LoadingHelper
import unnamed.PrefsStore
import unnamed.RouterHub
import unnamed.SignUtils
import unnamed.UiDialogUtils
import unnamed.UserViewModel2
import unnamed.VipSettingBinding

class VipSettingActivity : BaseActivity() {
    
    private lateinit var viewModel: UserViewModel2
    private lateinit var binding: VipSettingBinding
    
    /**
     * Shared by the listener below and by updateSwitches and checkVipRedirect: those set isChecked
     * in code, and the isPressed check in each handler keeps such changes from sending requests.
     */
    private val wealthHideListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onWealthHideChanged(buttonView, isChecked)
    }
    
    private val positionHideListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onPositionHideChanged(buttonView, isChecked)
    }
    
    private val vipHideListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onVipHideChanged(buttonView, isChecked)
    }
    
    private val matchingOffListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onMatchingOffChanged(buttonView, isChecked)
    }
    
    override fun initView() {}
    
    private fun setupTitle() {
        // The label chosen below depends on sex; with no stored user the text stays as the layout
        // sets it.
        binding.layoutTitle.tvTitle.text = "设置"
        binding.layoutTitle.ivBack.visibility = View.VISIBLE
        binding.layoutTitle.ivBack.setOnClickListener { onBackClick(it) }
        
        val loginInfo = PrefsStore.getLoginInfo()
        val user = loginInfo?.appUser
        if (user != null) {
            if (user.sex == 2) {
                binding.tvMoney.text = "魅力隐藏"
            } else {
                binding.tvMoney.text = "财富隐藏"
            }
        }
    }
    
    /**
     * The screen's content comes from the binding inflated in onCreate, not from this layout id.
     */
    override fun getLayoutId() = 0
    
    private fun initData() {
        binding.sMoney.setOnCheckedChangeListener(wealthHideListener)
        binding.sLoc.setOnCheckedChangeListener(positionHideListener)
        binding.sVip.setOnCheckedChangeListener(vipHideListener)
        binding.sMatch.setOnCheckedChangeListener(matchingOffListener)
        
        updateSwitches()
    }
    
    /**
     * Must run before initData, because attaching the switch listeners there needs viewModel
     * already assigned.
     */
    private fun initViewModel() {
        viewModel = UserViewModel2()
        viewModel.objectResult.observe(this) { onSaveResult(it) }
    }
    
    private fun initListener() {
        binding.clMatchSetting.setOnClickListener { onSettingClick(it) }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before any of the init steps below touch its views.
        binding = VipSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        setupTitle()
        initViewModel()
        initListener()
        initData()
    }
    
    /**
     * Reads userDesc flags where 1 means on; if login info or userDesc is null the switches keep
     * their current state.
     */
    private fun updateSwitches() {
        PrefsStore.getLoginInfo()?.userDesc?.let { desc ->
            binding.sMoney.isChecked = desc.wealthHide == 1
            binding.sLoc.isChecked = desc.positionHide == 1
            binding.sVip.isChecked = desc.vipHide == 1
            binding.sMatch.isChecked = desc.matchingOff == 1
        }
    }
    
    /**
     * Holds only the identity fields (sign, token, userId); each handler adds exactly one setting
     * key before submitting.
     */
    private fun buildRequestParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        val loginInfo = PrefsStore.getLoginInfo()
        params["sign"] = SignUtils.sign(loginInfo.appUser.id)
        params["token"] = loginInfo.appUser.token
        params["userId"] = loginInfo.appUser.id
        return params
    }
    
    // Only users with sex 2 or a VIP state above 1 may change these settings;
    // anyone else gets the switches reset and is sent to the VIP info page.
    private fun checkVipRedirect(): Boolean {
        val loginInfo = PrefsStore.getLoginInfo()
        if (loginInfo.appUser.sex == 2 || loginInfo.appUser.vipState > 1) {
            return true
        }
        
        // Restoring the stored flags undoes the toggle the user just made, e.g. a user with sex 1
        // and vipState 1 who turns sMoney on sees it switch back off before navigation.
        PrefsStore.getLoginInfo()?.userDesc?.let { desc ->
            binding.sMoney.isChecked = desc.wealthHide == 1
            binding.sLoc.isChecked = desc.positionHide == 1
            binding.sVip.isChecked = desc.vipHide == 1
            binding.sMatch.isChecked = desc.matchingOff == 1
        }
        RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation()
        return false
    }
    
    private fun onWealthHideChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed && checkVipRedirect()) {
            LoadingHelper.show(this)
            val params = buildRequestParams()
            // Maps the switch to the server flag: checked sends 1, unchecked sends 0.
            params["wealthHide"] = if (isChecked) 1 else 0
            viewModel.submitMap(params)
        }
    }
    
    private fun onPositionHideChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed && checkVipRedirect()) {
            LoadingHelper.show(this)
            val params = buildRequestParams()
            params["positionHide"] = if (isChecked) 1 else 0
            viewModel.submitMap(params)
        }
    }
    
    private fun onVipHideChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed && checkVipRedirect()) {
            LoadingHelper.show(this)
            val params = buildRequestParams()
            params["vipHide"] = if (isChecked) 1 else 0
            viewModel.submitMap(params)
        }
    }
    
    private fun onMatchingOffChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed && checkVipRedirect()) {
            LoadingHelper.show(this)
            val params = buildRequestParams()
            params["matchingOff"] = if (isChecked) 1 else 0
            viewModel.submitMap(params)
        }
    }
    
    /**
     * The loading dialog shown in a handler is dismissed here, whatever the outcome.
     */
    private fun onSaveResult(result: BaseObjectBean<Any>) {
        LoadingHelper.dismissCurrent()
        if (result.status == 200) {
            // On success, all four switches are copied into userDesc, not just the one that
            // changed, so stored flags match the screen.
            PrefsStore.getLoginInfo().userDesc.apply {
                wealthHide = if (binding.sMoney.isChecked) 1 else 0
                positionHide = if (binding.sLoc.isChecked) 1 else 0
                vipHide = if (binding.sVip.isChecked) 1 else 0
                matchingOff = if (binding.sMatch.isChecked) 1 else 0
            }
        } else {
            UiDialogUtils.showToast(result.msg)
        }
        // Runs on both paths. After a failed save userDesc is unchanged, so the toggled switch
        // reverts; e.g. turning sLoc on with status 500 leaves positionHide 0 and sLoc unchecked.
        updateSwitches()
    }
    
    private fun onBackClick(it: View) {
        finish()
    }
    
    /**
     * Wired to clMatchSetting in initListener; it opens HiActivity and does not change any switch.
     */
    fun onSettingClick(view: View) {
        startActivity(Intent(this, HiActivity::class.java))
    }
}
