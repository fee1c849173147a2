/*
 * Runs the last stage of sign-up as a five-page pager, one fragment per question, then registers
 * and logs the user in. Next advances only when the current page reports isReady(). On the
 * RequirementFragment page it copies every page's answer into the shared
 * RegisterBaseActivty.registerBean, signs it and calls registerVM.register. Observers set up in
 * onCreate carry the rest: a register status of 200 starts a password or phone login, and a login
 * result of 200 stores the token, opens the main screen and finishes.
 */
package com.sydatra.ttcc.ui.activity.register

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sydatra.ttcc.base.BaseActivity
import com.sydatra.ttcc.base.Baseapplicton
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.LoginBean
import com.sydatra.ttcc.ui.activity.user.RegisterBaseActivty
import unnamed.AgeRangeFragment
import unnamed.BaseViewCacheFragment
import unnamed.FragmentListPagerAdapter
import unnamed.LevelFragment
import unnamed.ModeSelectFragment
import unnamed.PermissionUtils
import unnamed.PicTwoFragment
import unnamed.PrefsStore
import unnamed.RegisterUserInfoPicBinding
import unnamed.RegisterViewModel
import unnamed.RequirementFragment
import unnamed.RouterHub
import unnamed.SignUtils
import unnamed.UiDialogUtils

class RegisterUserInfoPicActivity : BaseActivity() {

    private lateinit var binding: RegisterUserInfoPicBinding

    private lateinit var picOne: LevelFragment
    private lateinit var picTwo: PicTwoFragment
    private lateinit var picThree: AgeRangeFragment
    private lateinit var picFour: ModeSelectFragment
    private lateinit var picFive: RequirementFragment

    private lateinit var registerVM: RegisterViewModel

    /**
     * Pages in pager order; the index matches vpView.currentItem, so onNextClick finds the visible
     * page through it.
     */
    private val fragments = arrayListOf<BaseViewCacheFragment>()

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Binding must be inflated before initFragments and the other setup calls, since all of them
     * use binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RegisterUserInfoPicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initFragments()
        observeViewModel()
        initListener()
    }

    private fun initListener() {
        // 返回
        binding.ivBack.setOnClickListener(View.OnClickListener {
            onBackClick(it)
        })

        // 下一步
        binding.tvNext.setOnClickListener(View.OnClickListener {
            onNextClick(it)
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onNextClick(view: View) {
        try {
            val current = binding.vpView.currentItem

            // An index past the list, or a page that is not yet answered, makes the tap do
            // nothing.
            if (current >= fragments.size || !fragments[current].isReady()) {
                return
            }

            // 如果到了最后一个页面，直接提交注册
            if (fragments[current] is RequirementFragment) {
                submitRegister()
            } else {
                // Pages 0 to 3 move one page on; page 4 never reaches this branch because it holds
                // the RequirementFragment.
                binding.vpView.currentItem =
                    binding.vpView.currentItem + 1
            }

        } catch (e: Exception) {
            // Any exception from the pager or a fragment becomes a toast instead of a crash.
            showToast("请退出重试")

        }
    }

    private fun initFragments() {
        picOne = LevelFragment()
        picTwo = PicTwoFragment()
        picThree = AgeRangeFragment()
        picFour = ModeSelectFragment()
        picFive = RequirementFragment()

        fragments.add(picOne)
        fragments.add(picTwo)
        fragments.add(picThree)
        fragments.add(picFour)
        fragments.add(picFive)

        binding.vpView.adapter =
            FragmentListPagerAdapter(
                supportFragmentManager,
                fragments
            )

        binding.vpView.currentItem = 0
        // A limit of 5 keeps every page alive off screen, so submitRegister can still read picOne
        // to picFour after the user has paged past them.
        binding.vpView.offscreenPageLimit = fragments.size
    }

    private fun observeViewModel() {
        registerVM = RegisterViewModel()

        registerVM.registerResult.observe(this) {
            onRegisterResult(it)
        }

        registerVM.loginResult.observe(this) {
            onLoginResult(it)
        }

        registerVM.tokenLoginResult.observe(this) {
            onTokenLoginResult(it)
        }
    }

    private fun submitRegister() {
        // 收集所有数据到 RegisterBaseActivty.registerBean
        val registerBean = RegisterBaseActivty.registerBean

        // 从各个 Fragment 收集数据
        registerBean.degree = picOne.level
        registerBean.concern = picTwo.concern
        registerBean.circleTime = picThree.selectedAge
        registerBean.relationShip = picFour.selectedMode
        registerBean.ask = picFive.getPractice()
        registerBean.isPractice = picFive.getRequirement()

        registerBean.comeFrom = 43
        registerBean.mobile = "2"
        registerBean.sysNum = "7"
        registerBean.equipmentId = PermissionUtils.getAndroidID(this)
        // 签名：性别 + 昵称 + 年龄 + 城市 + 验证码
        val str = "${registerBean.sex}" + registerBean.nick + registerBean.age + registerBean.city + registerBean.checkCode
        val sign = SignUtils.sign(str)
        registerBean.sign = sign

        // 如果头像为空，设置默认头像
        if (TextUtils.isEmpty(registerBean.userHeads)) {
            registerBean.userHeads = "https://cdn.example/default_head.png"
        }

        // 提交注册
        UiDialogUtils.showProgressDialog(this)
        registerVM.register(registerBean)
    }

    private fun onRegisterResult(it: BaseObjectBean<*>) {
        if (it.status == 200) {
            // The flag is set before login, so it stays at 1 even if the login later fails.
            PrefsStore.putAppInt("isregister", 1)

            // An empty password takes the phone login path; otherwise the device id, phone number
            // and password are sent.
            if (TextUtils.isEmpty(RegisterBaseActivty.registerBean.password)) {
                registerVM.loginWithPhone(RegisterBaseActivty.registerBean.phoneNum)
            } else {
                val deviceId = PermissionUtils.getAndroidID(this)
                registerVM.login(deviceId, RegisterBaseActivty.registerBean.phoneNum, RegisterBaseActivty.registerBean.password)
            }
        } else {
            // Only a failed register closes the dialog here; on success it stays open until a
            // login result arrives.
            UiDialogUtils.dismissProgressDialog()
            showToast(it.msg)
        }
    }

    private fun onLoginResult(it: BaseObjectBean<*>) {
        UiDialogUtils.dismissProgressDialog()

        if (it.status == 200) {
            // The cast expects a 200 reply to carry a LoginBean; any other data type throws
            // ClassCastException.
            val loginBean = it.data as LoginBean
            PrefsStore.putValue("app_token", loginBean.appUser.token)
            PrefsStore.saveLoginInfo(loginBean)

            Baseapplicton.initRongUserCache()

            RouterHub.getInstance()
                .build("/ui/MainActivity")
                .navigation()

            // Finishing after navigation means Back from the main screen does not return here.
            finish()
        } else {
            showToast("登录异常请退出软件重新登录")
        }
    }

    /**
     * Handled the same way as onLoginResult, for results the view model posts on tokenLoginResult.
     */
    private fun onTokenLoginResult(it: BaseObjectBean<*>) {
        UiDialogUtils.dismissProgressDialog()

        if (it.status == 200) {
            val loginBean = it.data as LoginBean
            PrefsStore.putValue("app_token", loginBean.appUser.token)
            PrefsStore.saveLoginInfo(loginBean)

            Baseapplicton.initRongUserCache()

            RouterHub.getInstance()
                .build("/ui/MainActivity")
                .navigation()

            finish()
        } else {
            showToast("登录异常请退出软件重新登录")
        }
    }
}
