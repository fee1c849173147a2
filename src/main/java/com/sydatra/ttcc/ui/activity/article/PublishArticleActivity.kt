/*
 * Runs an article submission form. The user chooses a category, enters a title, a description and
 * content, and attaches one image. Category types are fetched from ArticleViewModel only on the
 * first tap on the category row. After that they are cached in articleTypes. Publishing runs as a
 * chain: validateAndPublish, uploadImages, the upload callback onImagesUploaded,
 * articleVM.publishArticle, and finally the publishResult observer. The publishing flag blocks
 * repeat submits while this chain runs. It is cleared only on upload failure or on a non-200
 * publish response.
 */
package com.sydatra.ttcc.ui.activity.article

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.ttcc.R
import com.sydatra.ttcc.adapter.ImageAdapter
import com.sydatra.ttcc.base.BaseActivity
import com.sydatra.ttcc.bean.ArticleModel
import com.sydatra.ttcc.bean.ArticleTypeBean
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.LoginBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import kotlinx.android.synthetic.main.activity_publish_article.*
import unnamed.AppVersionUtil
import unnamed.ArticleTypeDialog
import unnamed.ArticleViewModel
import unnamed.ClickThrottle
import unnamed.GlideEngine
import unnamed.SignUtils
import unnamed.UiDialogUtils
import unnamed.UserActions
import utils.qiniu.QinNiusYunUtils
import utils.qiniu.UploadFileInfo
import utils.qiniu.util.UpLoadUtils

@Route(path = "/ui/user/PublishArticle")
class PublishArticleActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read once in initView. It supplies the sign input, the token and the user id in
     * buildArticleModel. When it is null, those fields stay null.
     */
    private var loginBean: LoginBean? = null
    private var articleType: ArticleTypeBean? = null
    /**
     * Null until the first successful type fetch. onClick uses that null to choose between
     * fetching the types and opening the picker.
     */
    private var articleTypes: ArrayList<ArticleTypeBean>? = null
    private var imageAdapter: ImageAdapter? = null
    /**
     * The adapter is handed this list. onActivityResult and onImageRemoved both push the current
     * list back to the adapter with replaceMedias.
     */
    var selectedMedia: ArrayList<LocalMedia>? = null
    var uploadedFiles: List<UploadFileInfo<String>>? = null
    /**
     * Stays true after a successful publish, because the activity finishes then.
     */
    private var publishing = false
    lateinit var articleVM: ArticleViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_article
    }

    override fun initView() {
        tv_top_title.text = "文章投稿"
        iv_top_back.visibility = View.VISIBLE
        iv_top_back.setOnClickListener(this)
        tv_top_right.visibility = View.VISIBLE
        tv_top_right.text = "发布"
        tv_top_right.setTextColor(resources.getColor(R.color.white))
        tv_top_right.setBackgroundResource(R.drawable.shape_rj_random)
        // Resizes the top-right publish button to 53×26 dp.
        val deleteViewLayoutParams = tv_top_right.layoutParams
        deleteViewLayoutParams.height = ScreenUtils.dip2px(this, 26f)
        deleteViewLayoutParams.width = ScreenUtils.dip2px(this, 53f)
        tv_top_right.layoutParams = deleteViewLayoutParams
        tv_top_right.setOnClickListener(this)
        ll_article_type.setOnClickListener(this)
        loginBean = UserActions.getInstance().loginBean
        setupImageAdapter()
        initViewModel()
    }

    private fun initViewModel() {
        articleVM = ViewModelProvider(this).get(ArticleViewModel::class.java)
        // A null result is ignored. Status 200 shows a toast and closes the screen. Any other
        // status clears publishing so the user can tap publish again.
        articleVM.publishResult.observe(this
        ) { arrayListBaseObjectBean ->
            if (arrayListBaseObjectBean != null) {
                if (arrayListBaseObjectBean.status == 200) {
                    UiDialogUtils.showToast("发布成功")
                    finish()
                } else {
                    publishing = false
                    UiDialogUtils.showToast(arrayListBaseObjectBean.msg)
                }
            }
        }

        articleVM.articleTypesResult.observe(this) {
            onArticleTypesLoaded(it)
        }
    }

    /**
     * The data is cast unchecked to ArrayList<ArticleTypeBean>. On success the list is cached and
     * the picker opens at once, so the first tap on the category row still ends with the dialog
     * showing.
     */
    private fun onArticleTypesLoaded(bean: BaseObjectBean<*>) {
        if (bean.status == 200) {
            articleTypes = bean.data as ArrayList<ArticleTypeBean>
            showArticleTypePicker()
        } else {
            UiDialogUtils.showToast(bean.msg)
        }
    }

    private fun setupImageAdapter() {
        selectedMedia = ArrayList<LocalMedia>()
        imageAdapter = ImageAdapter(this, selectedMedia, 0)
        imageAdapter?.setMaxCount(4)
        imageAdapter?.replaceMedias(selectedMedia)
        imageAdapter?.setAddClickListener(this@PublishArticleActivity::onAddImageClick)
        imageAdapter?.setItemClickListener(this@PublishArticleActivity::onImagePreviewClick)
        imageAdapter?.setDeleteListener(this@PublishArticleActivity::onImageRemoved)
        gv_pic_layout.adapter = imageAdapter
    }

    private fun onAddImageClick() {
        openGallery2()
    }

    private fun onImagePreviewClick(position: Int) {
        previewImage(position)
    }

    /**
     * The position comes from the adapter's delete callback. The item is removed from
     * selectedMedia, then the adapter is refreshed with the same list.
     */
    private fun onImageRemoved(position: Int) {
        if (selectedMedia != null) {
            selectedMedia!!.removeAt(position)
        }
        if (imageAdapter != null) {
            imageAdapter!!.replaceMedias(selectedMedia)
        }
    }

    /**
     * Request code CHOOSE_REQUEST must match the check in onActivityResult. The current selection is passed
     * in so the picker starts from it.
     */
    fun openGallery2() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.getInstance())
            .maxSelectNum(1)
            .selectionData(selectedMedia)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Runs the checks in this order: category, title, description, content, image. The first
     * failure shows a toast and returns, so publishing stays false.
     */
    private fun validateAndPublish() {
        if (articleType == null) {
            UiDialogUtils.showToast("请选择文章分类")
            return
        }
        if (TextUtils.isEmpty(et_article_title.text)) {
            showToast("请输入文章标题")
            return
        }
        if (TextUtils.isEmpty(et_article_desc.text)) {
            showToast("请输入文章描述")
            return
        }
        if (TextUtils.isEmpty(et_article_content.text)) {
            showToast("请输入文章内容")
            return
        }
        if (selectedMedia == null || selectedMedia!!.isEmpty()) {
            showToast("请上传配图")
            return
        }
        // Set before the upload starts, so further taps on publish are ignored until the chain
        // ends.
        publishing = true
        uploadImages()
    }

    private fun previewImage(position: Int) {
        PictureSelector.create(this)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(true)
            .imageEngine(GlideEngine.getInstance())
            .openExternalPreview(position, selectedMedia)
    }

    /**
     * Builds one path per selected item. On Android Q or later with a non-empty androidQToPath,
     * that path is used. Otherwise realPath is used. For example, an item on API 28 always gives
     * its realPath.
     */
    private fun uploadImages() {
        val picPaths: MutableList<String?> = ArrayList()
        if (selectedMedia != null) {
            for (i in selectedMedia!!.indices) {
                if (!TextUtils.isEmpty(selectedMedia!![i].androidQToPath) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    picPaths.add(selectedMedia!![i].androidQToPath)
                } else {
                    picPaths.add(selectedMedia!![i].realPath)
                }
            }
        }
        UpLoadUtils.uploadImages(this@PublishArticleActivity, QinNiusYunUtils.ICON, picPaths) { infos ->
            onImagesUploaded(
                infos
            )
        }
    }

    private fun onImagesUploaded(uploadFileInfos: List<UploadFileInfo<String>>) {
        // An empty result list counts as a failed upload. Publishing is cleared so the user can
        // retry.
        if (uploadFileInfos.isEmpty()) {
            publishing = false
            showToast("图片上传失败，请稍后再试")
        } else {
            uploadedFiles = uploadFileInfos
            articleVM.publishArticle(buildArticleModel())
        }
    }

    private fun buildArticleModel(): ArticleModel {
        val model = ArticleModel()
        // The sign is computed from the user id, and that id can be null when no login is stored.
        model.sign = SignUtils.sign(loginBean?.appUser?.id)
        model.token = loginBean?.appUser?.token
        model.mobile = 2
        model.appVersion = AppVersionUtil.getAppVersion(this).toString()
        val article: ArticleModel.Article = ArticleModel().Article()
        article.content = et_article_content.getText().toString()
        article.headline = et_article_title.getText().toString()
        article.describe = et_article_desc.getText().toString()
        // Only the first uploaded file's URL is sent, as image1.
        article.image1 = uploadedFiles?.get(0)?.url
        article.userId = loginBean?.appUser?.getId()
        // The non-null assertion holds because validateAndPublish returns early when articleType
        // is null.
        article.articleType = articleType!!.articleType
        model.article = article
        return model
    }

    private fun showArticleTypePicker() {
        val dialog = ArticleTypeDialog(this)
        dialog.setOnTypeSelectedListener(object :ArticleTypeDialog.OnTypeSelectedListener{
            override fun onTypeSelected(bean: ArticleTypeBean) {
                articleType = bean
                tv_article_type.text = bean.articleType
            }

        })
        // Reached only after articleTypes has been set, either in onArticleTypesLoaded or through
        // the non-null branch in onClick.
        dialog.setArticleTypes(articleTypes!!)
        dialog.create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker result is ignored, and the current selection is kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data == null) {
                    return
                }
                // Replaces selectedMedia with the picker's new list. The adapter is then pointed
                // at that list, and the grid is made visible.
                selectedMedia = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?
                imageAdapter!!.replaceMedias(selectedMedia)
                gv_pic_layout.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        // Rapid taps are dropped before any dispatch by view id. This applies to back, publish and
        // the category row alike.
        if (ClickThrottle.isFastClick()){
            return
        }
        when (v!!.id) {
            R.id.iv_top_back -> {
                finish()
            }

            R.id.tv_top_right -> {
                // Ignores the tap while an upload or publish request is still in progress.
                if (!publishing) {
                    validateAndPublish()
                }
            }

            R.id.ll_article_type -> {
                if (articleTypes == null) {
                    articleVM.fetchArticleTypes()
                } else {
                    showArticleTypePicker()
                }
            }
        }
    }
}
