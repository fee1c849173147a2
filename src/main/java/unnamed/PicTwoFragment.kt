package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sydatra.ttcc.R
import com.luck.picture.lib.tools.ToastUtils

/**
 * The second page of the man's register wizard: the relationship he seeks (寻求关系), one of five.
 */
class PicTwoFragment : BaseViewCacheFragment() {
    lateinit var binding: FragmentPicTwoBinding

    var concern = ""

    override fun isReady(): Boolean {
        if (concern.isEmpty()) {
            ToastUtils.s(requireContext(), "请选择寻求关系")
            return false
        }
        return true
    }

    fun setupClickListeners() {
        binding.ivOne.setOnClickListener { selectConcern(1) }
        binding.ivTwo.setOnClickListener { selectConcern(2) }
        binding.ivThree.setOnClickListener { selectConcern(3) }
        binding.ivFour.setOnClickListener { selectConcern(4) }
        binding.ivFive.setOnClickListener { selectConcern(5) }
    }

    fun selectConcern(option: Int) {
        // Only the chosen picture shows the selection shape.
        val options = listOf(binding.ivOne, binding.ivTwo, binding.ivThree, binding.ivFour, binding.ivFive)
        options.forEach { it.setImageDrawable(null) }
        concern = listOf("恋人", "伴侣", "朋友", "网聊", "随缘")[option - 1]
        options[option - 1].setImageResource(R.drawable.pic_shape_select)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPicTwoBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onStart() {
        super.onStart()
        setupClickListeners()
    }
}
