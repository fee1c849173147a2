/*
 * Lets the user choose between photo mode (1) and video mode (2) before opening
 * AddSMDynamicActivity. onCreate inflates the layout through view binding and reads the
 * "im_target_Id" extra. It then wires the listeners. Each mode click stores the choice in
 * modelType and restyles both option rows. The release button forwards modelType and targetId to
 * the publish screen.
 */
package com.sydatra.ttcc.im

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.sydatra.ttcc.base.BaseActivity
import com.sydatra.ttcc.ui.activity.dynamic.AddSMDynamicActivity
import unnamed.SmZoneSettingBinding

class SMZoneSettingActivity : BaseActivity() {
    private lateinit var binding:SmZoneSettingBinding
    //发布类型
    private var modelType = 1
    /**
     * Stays an empty string when the extra is absent, and it is forwarded as it is.
     */
    private var targetId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 得到组件
        binding = SmZoneSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The same key, "im_target_Id", is reused when the id is passed on to
        // AddSMDynamicActivity.
        intent.getStringExtra("im_target_Id")?.let { targetId = it }
        showCloseButton()
        initListener()
    }

    private fun showCloseButton() {
        binding.inLayout.apply {
            ivBack.visibility = View.VISIBLE
            ivBack.setOnClickListener {
                finish()
            }
        }
    }

    private fun initListener(){
        binding.apply {
            //图片模式
            llModelPhoto.setOnClickListener {
                selectMode(1)
            }
            //视频模式
            llModelVideo.setOnClickListener {
                selectMode(2)
            }
            //点击发布动态
            tvRelease.setOnClickListener {
                val intent = Intent(this@SMZoneSettingActivity, AddSMDynamicActivity::class.java)
                intent.putExtra(AddSMDynamicActivity.releaseTypeKey,modelType).putExtra("im_target_Id",targetId)
                startActivity(intent)
                // This screen finishes after launching the publish screen, so going back from
                // there skips it.
                finish()
            }
        }
    }

    /**
     * Only 1 selects photo styling; any other value, such as 2, is styled as video.
     */
    private fun selectMode(type:Int) {

        modelType = type
        binding.apply {
            if (type == 1){
                llModelPhoto.setBackgroundResource(com.sydatra.ttcc.R.drawable.zone_shape_model_select)
                llModelVideo.setBackgroundResource(com.sydatra.ttcc.R.drawable.zone_shape_model_normal)

                tvModelPhoto.setTextColor(resources.getColor(com.sydatra.ttcc.R.color.zone_model_select))
                tvModelPhotoDes.setTextColor(resources.getColor(com.sydatra.ttcc.R.color.zone_model_select))
                tvModelVideo.setTextColor(resources.getColor(com.sydatra.ttcc.R.color.zone_model_normal))
                tvModelVideoDes.setTextColor(resources.getColor(com.sydatra.ttcc.R.color.zone_model_normal))
            }else{
                llModelPhoto.setBackgroundResource(com.sydatra.ttcc.R.drawable.zone_shape_model_normal)
                llModelVideo.setBackgroundResource(com.sydatra.ttcc.R.drawable.zone_shape_model_select)

                tvModelPhoto.setTextColor(resources.getColor(com.sydatra.ttcc.R.color.zone_model_normal))
                tvModelPhotoDes.setTextColor(resources.getColor(com.sydatra.ttcc.R.color.zone_model_normal))
                tvModelVideo.setTextColor(resources.getColor(com.sydatra.ttcc.R.color.zone_model_select))
                tvModelVideoDes.setTextColor(resources.getColor(com.sydatra.ttcc.R.color.zone_model_select))
            }
        }
    }

    /**
     * Returns 0 because the content view is set from the binding in onCreate rather than from a
     * layout id.
     */
    override fun getLayoutId() = 0

    override fun initView() {

    }
}
