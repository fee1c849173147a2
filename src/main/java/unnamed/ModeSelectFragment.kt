/*
 * Shows two selectable images, records which mode the user tapped, and blocks moving on until a
 * choice exists. Listeners are attached in onStart, after onCreateView has set binding. Each tap
 * goes through updateMode, which moves the highlight and sets selectedMode, the value isReady
 * checks.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sydatra.ttcc.R
import com.luck.picture.lib.tools.ToastUtils

class ModeSelectFragment : BaseViewCacheFragment() {
    // 定义一个ViewBinding属性，用于访问布局文件中的视图
    lateinit var binding: FragmentModeSelectBinding
    /**
     * Empty means nothing is chosen yet; in that case isReady shows a toast and returns false.
     */
    var selectedMode = ""

    override fun isReady(): Boolean {
        if (selectedMode.isEmpty()) {
            ToastUtils.s(requireContext(), "请选择相处模式")
            return false
        }
        return true
    }

    fun bindClickListeners() {
        binding.ivSatisfied.setOnClickListener {
            updateMode(1)
        }
        binding.ivLongTerm.setOnClickListener {
            updateMode(2)
        }
    }

    fun updateMode(flag: Int) {
        // Both highlights are cleared first so only the tapped image keeps the selection shape; a
        // flag other than 1 or 2 leaves both cleared and selectedMode unchanged.
        binding.ivSatisfied.setImageDrawable(null)
        binding.ivLongTerm.setImageDrawable(null)
        when (flag) {
            1 -> {
                selectedMode = "满足需求"
                binding.ivSatisfied.setImageResource(R.drawable.pic_shape_select)
            }

            2 -> {
                selectedMode = "长期陪伴"
                binding.ivLongTerm.setImageResource(R.drawable.pic_shape_select)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        bindClickListeners()
    }

    // 在onCreateView方法中初始化ViewBinding，并返回根布局
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentModeSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
