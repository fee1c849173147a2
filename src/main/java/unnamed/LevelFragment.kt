/*
 * Lets the user pick one of three levels by tapping an image, stores the chosen label in level,
 * and reports readiness only once a label is set. onCreateView inflates the binding, onStart
 * attaches tap handlers that call selectLevel, and isReady shows a toast and returns false while
 * level is still empty. viewCache6 is emptied when the view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sydatra.ttcc.R
import com.luck.picture.lib.tools.ToastUtils

class LevelFragment : BaseViewCacheFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentPicOneBinding

    /**
     * Empty means nothing has been chosen yet, which is what isReady checks for.
     */
    var level = ""

    val viewCache6 = mutableMapOf<Int, View>()

    override fun isReady(): Boolean {
        return if (level.isEmpty()) {
            ToastUtils.s(requireContext(), "请选择接受程度")
            false
        } else {
            true
        }
    }

    fun setupClickListeners() {
        binding.ivOne.setOnClickListener {
            selectLevel(1)
        }

        binding.ivTwo.setOnClickListener {
            selectLevel(2)
        }

        binding.ivFive.setOnClickListener {
            selectLevel(3)
        }
    }

    /**
     * All three images are cleared first so only the tapped one shows the selection shape. A
     * number outside 1–3 clears every highlight but leaves level unchanged.
     */
    fun selectLevel(levelNumber: Int) {
        binding.ivOne.setImageDrawable(null)
        binding.ivTwo.setImageDrawable(null)
        binding.ivFive.setImageDrawable(null)

        when (levelNumber) {
            1 -> {
                level = "中度"
                binding.ivOne.setImageResource(R.drawable.pic_shape_select)
            }
            2 -> {
                level = "重度"
                binding.ivTwo.setImageResource(R.drawable.pic_shape_select)
            }
            3 -> {
                level = "轻度"
                binding.ivFive.setImageResource(R.drawable.pic_shape_select)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPicOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This runs on every start, but setOnClickListener replaces any earlier listener, so taps are
     * not handled twice.
     */
    override fun onStart() {
        super.onStart()
        setupClickListeners()
    }

    override fun clearViewCache() {
        viewCache6.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
