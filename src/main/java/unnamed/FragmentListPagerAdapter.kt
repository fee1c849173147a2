package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

// 继承自BaseFragmentPagerAdapter、以Fragment列表为数据源的适配器类
class FragmentListPagerAdapter(fm: FragmentManager, var fragments: List<ViewCacheFragment>) : BaseFragmentPagerAdapter(fm) {
    // 返回每个position对应的Fragment实例
    override fun getItem(position: Int): Fragment = fragments[position]

    // 返回Fragment的数量
    override fun getCount(): Int = fragments.size
}
