/*
 * Collects two free-text answers and lets isReady hold back progress until both fields contain
 * text. binding is set in onCreateView, so every other method needs the view to be created first.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.luck.picture.lib.tools.ToastUtils

class RequirementFragment : BaseViewCacheFragment() {
    // 定义一个ViewBinding属性，用于访问布局文件中的视图
    lateinit var binding: FragmentPicFiveBinding
    override fun isReady(): Boolean {
        // etDes is checked before etPractice, so only the first empty field gets a toast; text of
        // spaces alone counts as filled because isEmpty does not trim.
        val des = binding.etDes.text.toString()
        if (des.isEmpty()) {
            ToastUtils.s(requireContext(), "请填写你的要求")
            return false
        }
        val practice = binding.etPractice.text.toString()
        if (practice.isEmpty()) {
            ToastUtils.s(requireContext(), "请填写你的实践情况")
            return false
        }
        return true
    }

    fun getRequirement(): String {
        return binding.etPractice.text.toString()
    }

    fun getPractice(): String {
        return binding.etDes.text.toString()
    }

    // 在onCreateView方法中初始化ViewBinding，并返回根布局
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPicFiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
