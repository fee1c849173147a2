package unnamed

import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.DiamondListBean
import com.sydatra.ttcc.bean.IncomeDetailBean
import com.sydatra.ttcc.bean.UserIncomeBean

class IncomeViewModel : BaseViewModel() {

    val userIncomeLiveData: ie<BaseObjectBean<ArrayList<UserIncomeBean>>> = ie<BaseObjectBean<ArrayList<UserIncomeBean>>>()
    val diamondListLiveData: ie<BaseObjectBean<ArrayList<DiamondListBean>>> = ie<BaseObjectBean<ArrayList<DiamondListBean>>>()
    val incomeDetailLiveData: ie<BaseObjectBean<IncomeDetailBean>> = ie<BaseObjectBean<IncomeDetailBean>>()


    /**
     * 用户钻石账单
     */
    fun loadDiamondList(page: Int) {

        val maps = HashMap<String, Any>()
        maps["page"] = page
        maps["pageSize"] = 20
        val sign = SignUtils.getMD5Code(SPutils.getLoginInfo().appUser.id)
        maps["sign"] = sign
        val token = SPutils.getLoginInfo().appUser.token
        maps["token"] = token
        val userId = SPutils.getLoginInfo().appUser.id
        maps["userId"] = userId
        ApiClient.getInstance().service
                .getDiamondList(maps)
                .OooO0o0(SchedulerProvider.io())
                .OooO0O0(object : qp2<BaseObjectBean<ArrayList<DiamondListBean>>> {
                    override fun onComplete() {

                    }

                    override fun OooO00o(d: vp2) {
                    }

                    override fun OooO0OO(t: BaseObjectBean<ArrayList<DiamondListBean>>) {
                        diamondListLiveData.OooOO0O(t)
                    }

                    override fun onError(e: Throwable) {
                        val baseEntity = BaseObjectBean<ArrayList<DiamondListBean>>()
                        baseEntity.status = -1
                        baseEntity.msg = e.message
                        diamondListLiveData.OooOO0O(baseEntity)
                    }
                })
    }

    /**
     * 用户收入详情
     */
    fun loadIncomeDetail() {


        val maps = HashMap<String, Any>()
        val userId = SPutils.getLoginInfo().appUser.id
        maps["userId"] = userId
        ApiClient.getInstance().service
                .getIncomeDetail(maps)
                .OooO0o0(SchedulerProvider.io())
                .OooO0O0(object : qp2<BaseObjectBean<IncomeDetailBean>> {
                    override fun onComplete() {

                    }

                    override fun OooO00o(d: vp2) {
                    }

                    override fun OooO0OO(t: BaseObjectBean<IncomeDetailBean>) {
                        incomeDetailLiveData.OooOOO0(t)
                    }

                    override fun onError(e: Throwable) {
                        val baseEntity = BaseObjectBean<IncomeDetailBean>()
                        baseEntity.status = -1
                        baseEntity.msg = e.message
                        incomeDetailLiveData.OooOOO0(baseEntity)
                    }
                })
    }


    /**
     * 用户收入账单
     */
    fun loadUserIncome(page: Int) {
        val maps = HashMap<String, Any>()
        maps["page"] = page
        maps["rows"] = 20
        val sign = SignUtils.getMD5Code(SPutils.getLoginInfo().appUser.id)
        maps["sign"] = sign
        val token = SPutils.getLoginInfo().appUser.token
        maps["token"] = token
        val userId = SPutils.getLoginInfo().appUser.id
        maps["userId"] = userId
        ApiClient.getInstance().service
                .getUserIncome(maps)
                .OooO0o0(SchedulerProvider.io())
                .OooO0O0(object : qp2<BaseObjectBean<ArrayList<UserIncomeBean>>> {
                    override fun onComplete() {

                    }

                    override fun OooO00o(d: vp2) {
                    }

                    override fun OooO0OO(t: BaseObjectBean<ArrayList<UserIncomeBean>>) {
                        userIncomeLiveData.OooOO0O(t)
                    }

                    override fun onError(e: Throwable) {
                        val baseEntity = BaseObjectBean<ArrayList<UserIncomeBean>>()
                        baseEntity.status = -1
                        baseEntity.msg = e.message
                        userIncomeLiveData.OooOO0O(baseEntity)
                    }
                })
    }
}
