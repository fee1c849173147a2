/*
 * Lets the user pick one of three age-range options. Tapping an image view records its label and
 * marks only that view, and isReady blocks moving on, with a toast, until some option is chosen.
 * The binding is created in onCreateView and read by all later calls, so listener setup in onStart
 * and selectOption need the view to exist first.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sydatra.ttcc.R
import com.luck.picture.lib.tools.ToastUtils

class AgeRangeFragment : BaseViewCacheFragment() {

    /**
     * Empty until the first tap; callers can read the chosen label, but only selectOption writes
     * it.
     */
    var selectedAge: String = ""
        private set
    private lateinit var binding: AgeRangeBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AgeRangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setupClickListeners()
    }

    fun setupClickListeners() {
        binding.option1.setOnClickListener {
            selectOption(1)
        }

        binding.option2.setOnClickListener {
            selectOption(2)
        }
        binding.option3.setOnClickListener {
            selectOption(3)
        }
    }

    /**
     * Clears the drawable on all three views first, so exactly one shows the selection shape;
     * selectOption(2), for example, stores the second label and marks option2. An id outside 1..3
     * clears every mark but keeps the previous selectedAge.
     */
    fun selectOption(optionId: Int) {
        binding.option1.setImageDrawable(null)
        binding.option2.setImageDrawable(null)
        binding.option3.setImageDrawable(null)
        when (optionId) {
            1 -> {
                selectedAge = "二三年"
                binding.option1.setImageResource(R.drawable.pic_shape_select)
            }

            2 -> {
                selectedAge = "四年以上"
                binding.option2.setImageResource(R.drawable.pic_shape_select)
            }

            3 -> {
                selectedAge = "一年及以下"
                binding.option3.setImageResource(R.drawable.pic_shape_select)
            }

        }
    }

    override fun isReady(): Boolean {
        // Returns false and shows a toast while no option has been chosen; any nonempty label
        // passes.
        if (selectedAge.isEmpty()) {
            ToastUtils.s(requireContext(), "请选择圈龄")
            return false
        }
        return true
    }
}
