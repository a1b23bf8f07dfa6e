/*
 * Provides a form widget with up to two image slots, titles, descriptions, optional tags and a
 * list of rejection messages. Each slot keeps its current EImage. When a slot is tapped, the
 * widget opens a photo picker or the camera if the slot is empty, and a preview screen if it is
 * filled. A custom listener can replace either action, and an interceptor can gate both. The host
 * activity must forward its activity results to onActivityResult_2 (slot one) or onActivityResult2
 * (slot two); these turn the picked path into an EImage and load it through setImgRes or
 * setImgRes2. Most setters return the view itself so calls can be chained after inflation.
 */
package com.zalravo.shipping.overdue.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calvidor.lib.rx.ui.UtilRxView
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.http.HttpBaseConfig
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.loadFile
import com.zalravo.comm.utils.ex.loadUrl
import com.zalravo.comm.utils.ex.setVisible
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.comm.utils.ScreenUtils
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration
import com.zalravo.shipping.R
import com.zalravo.shipping.overdue.ImagePreviewActivityV2
import com.zalravo.shipping.overdue.setGradientShape

/**
 * Inflates its own layout into this ConstraintLayout, so every findViewById below depends on ids
 * in com_certification_upload_img_layout. The XML attribute set is read once, during construction.
 */
class ComCertificationUploadImgView(context: Context, attrs: AttributeSet?, defStyle: Int) : ConstraintLayout(
        context, attrs, defStyle) {

    companion object {
        /**
         * Both slots start with this same request code, so their results can only be told apart
         * once setImgRequestCode or setImgRequestCode2 gives one slot a different code.
         */
        private const val REQUEST_CODE = 145
        /**
         * Passed to the preview screen for each slot; nothing in this class checks it, so the host
         * has to handle the delete result and reset the slot, for example with setStencilImg.
         */
        private const val DELETE_REQUEST_CODE = 129
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Gate for slot taps: intercept receives the default action as next, and that action runs only
     * if the implementation calls next.run(), now or later.
     */
    abstract class OnClickIntercept {
        abstract fun intercept(next: Runnable)
    }

    /**
     * Replaces the built-in picker and preview for one slot: onSelectPhoto is called while the
     * slot is empty, and onPreviewPhoto once it holds an image.
     */
    abstract class Listener {
        abstract fun onSelectPhoto()
        abstract fun onPreviewPhoto()
    }

    /**
     * Receives the tapped view; it is used both for tvTitle3 (through listener1) and for the
     * template tag (through listener3).
     */
    abstract class Listener1 {
        abstract fun onClickView(view: View)
    }

    // 是否是调用摄像头
    private var isTakePhoto = false
    /**
     * Slot one's override; if it is null, the click falls back to ImageSelector or
     * ImagePreviewActivityV2.
     */
    private var listener: Listener? = null
    private var listener1: Listener1? = null
    /**
     * Slot two's override; it works the same way as listener does for slot one.
     */
    private var listener2: Listener? = null
    private var listener3: Listener1? = null
    private var onClickIntercept: OnClickIntercept? = null
    /**
     * Never changed in this class, so the preview always opens at index 0 of its one-element list.
     */
    private var position: Int = 0
    /**
     * Filled from attribute index 2 in initAttrs; setStencilImg() restores it after an image is
     * cleared. It stays null when the view is built without attributes.
     */
    private var stencilImg: Drawable? = null
    private var stencilImg2: Drawable? = null
    private val mAdapter = ReasonForRejectionAdapter()
    private var viewType: String = ""// 标识是哪个图片
    private var viewUrlType: String = ""//标识这个View 回显时候用到
    /**
     * tempDatFlag = true marks the slot as empty, which makes a tap open the picker instead of the
     * preview; every setStencilImg variant resets the slot to this state.
     */
    private var eImage: EImage = EImage(tempDatFlag = true)
    private var eImage2: EImage = EImage(tempDatFlag = true)
    /**
     * The picker is always asked for a single image, and only the first returned path is ever
     * used.
     */
    private val maxCount = 1
    private var M_REQUEST_CODE = REQUEST_CODE
    private var M_REQUEST_CODE_2 = REQUEST_CODE
    private var M_DELETE_REQUEST_CODE = DELETE_REQUEST_CODE
    private var M_DELETE_REQUEST_CODE_2 = DELETE_REQUEST_CODE
    /**
     * Master switch combined with canDelete1 or canDelete2 when the preview opens: deletion is
     * offered only if both are true. For example, canDelete=true and canDelete1=false gives false,
     * and canDelete=false gives false whatever the slot flag is.
     */
    private var canDelete = true
    private var canDelete1 = true
    private var canDelete2 = true
    /**
     * Used only by setStencilImg(useImgId = true) to restore a resource placeholder;
     * setStencilImg(Int) replaces it.
     */
    private var stencilImgId: Int? = -1//占位图的资源Id
    private var stencilImgId2: Int? = -1//第二个占位图的资源Id

    /**
     * Attributes are applied before the listeners are attached, so the placeholders are set before
     * any tap can reset a slot to them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.com_certification_upload_img_layout, this)
        // Does nothing when attrs is null, as when the one-argument constructor is used; the
        // layout's own defaults then stay.
        initAttrs(attrs)
        // init
        mAdapter.bindToRecyclerView(findViewById(R.id.recyclerView))
        // The rejection messages are stacked vertically, with 1 dp (converted to pixels) passed to
        // SpaceItemDecoration.
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(ScreenUtils.dpToPixels(context, 1)))
        }

        // 事件
        UtilRxView.clicks(findViewById<ImageView>(R.id.ivMainImg), 1000L) {
            // The tap is wrapped in a Runnable so the interceptor can defer it or drop it. The
            // branch chosen depends on the slot state at run time, not at tap time.
            val next = Runnable {
                // An empty slot picks a new image; a filled slot is previewed.
                if (eImage.tempDatFlag) {
                    // isTakePhoto chooses the camera over the gallery, but only when no listener
                    // is set; with a listener, onSelectPhoto is called either way.
                    if (isTakePhoto) {
                        if (null != listener) {
                            listener?.onSelectPhoto()
                        } else {
                            ImageSelector.takePhoto(context, M_REQUEST_CODE)
                        }
                    } else {
                        if (null != listener) {
                            listener?.onSelectPhoto()
                        } else {
                            ImageSelector.open(context, maxCount, true, M_REQUEST_CODE)
                        }
                    }
                } else {
                    if (null != listener) {
                        listener?.onPreviewPhoto()
                    } else {
                        // The preview gets only this slot's image and the delete request code, so
                        // a delete result comes back to the host activity.
                        ImagePreviewActivityV2.start(context, listOf(eImage), position,
                                if (canDelete) canDelete1 else canDelete,
                                M_DELETE_REQUEST_CODE)
                    }
                }
            }
            // Without an interceptor the action runs at once.
            onClickIntercept?.let { it.intercept(next) } ?: next.run()
        }

        // Mirrors slot one, but uses eImage2, listener2, canDelete2 and the slot-two request
        // codes; isTakePhoto and onClickIntercept are shared by both slots.
        UtilRxView.clicks(findViewById<ImageView>(R.id.ivMainImg2), 1000L) {
            val next = Runnable {

                if (eImage2.tempDatFlag) {
                    if (isTakePhoto) {
                        if (null != listener2) {
                            listener2?.onSelectPhoto()
                        } else {
                            ImageSelector.takePhoto(context, M_REQUEST_CODE_2)
                        }
                    } else {
                        if (null != listener2) {
                            listener2?.onSelectPhoto()
                        } else {
                            ImageSelector.open(context, maxCount, true, M_REQUEST_CODE_2)
                        }
                    }
                } else {
                    if (null != listener2) {
                        listener2?.onPreviewPhoto()
                    } else {
                        ImagePreviewActivityV2.start(context, listOf(eImage2), position,
                                if (canDelete) canDelete2 else canDelete,
                                M_DELETE_REQUEST_CODE_2)
                    }
                }

            }
            onClickIntercept?.let { it.intercept(next) } ?: next.run()

        }

        // Has no default action: tapping tvTitle3 does nothing unless setListener1 was called.
        UtilRxView.clicks(findViewById<TextView>(R.id.tvTitle3), 1000L) {
            listener1?.onClickView(findViewById(R.id.tvTitle3))
        }

        // Like tvTitle3, the template tag only forwards the tap to listener3, if one is set.
        UtilRxView.clicks(findViewById<ImageView>(R.id.img_templte_tag), 1000L) {
            listener3?.onClickView(findViewById(R.id.img_templte_tag))
        }
    }


    private fun initAttrs(attrs: AttributeSet?) {
        if (null != attrs) {
            // The numeric indices below are positions in
            // R.styleable.ComCertificationUploadImgViewAttrs, so they must follow the order in
            // which that styleable declares its attributes.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ComCertificationUploadImgViewAttrs)
            // 初始化红色星号
            val booleanRedAsterisk = typedArray.getBoolean(0, false)
            findViewById<TextView>(R.id.tvRedAsterisk).setVisible(booleanRedAsterisk)
            val booleanIvWarnVisible = typedArray.getBoolean(1, false)
            findViewById<ImageView>(R.id.ivWarn).setVisible(booleanIvWarnVisible)
            findViewById<TextView>(R.id.tvTitle1).text = typedArray.getString(6)
            findViewById<TextView>(R.id.tvTitle2).text = typedArray.getString(7)
            stencilImg = typedArray.getDrawable(2)
            stencilImg2 = typedArray.getDrawable(3)
            findViewById<ImageView>(R.id.ivMainImg).setImageDrawable(stencilImg)
            findViewById<ImageView>(R.id.ivMainImg2).setImageDrawable(stencilImg2)

            val textDesc1 = typedArray.getString(4)
            // An empty or missing description hides tvDesc1 and clears its text, so no blank gap
            // stays in the layout.
            if (TextUtils.isEmpty(textDesc1)) {
                findViewById<TextView>(R.id.tvDesc1).setVisible(false)
                findViewById<TextView>(R.id.tvDesc1).text = ""
            } else {
                findViewById<TextView>(R.id.tvDesc1).setVisible(true)
                findViewById<TextView>(R.id.tvDesc1).text = textDesc1

            }
            val textDesc2 = typedArray.getString(5)
            if (TextUtils.isEmpty(textDesc2)) {
                findViewById<TextView>(R.id.tvDesc2).setVisible(false)
                findViewById<TextView>(R.id.tvDesc2).text = ""
            } else {
                findViewById<TextView>(R.id.tvDesc2).setVisible(true)
                findViewById<TextView>(R.id.tvDesc2).text = textDesc2
            }

            val tvTitle3Str = typedArray.getString(8)
            if (TextUtils.isEmpty(tvTitle3Str)) {
                findViewById<TextView>(R.id.tvTitle3).setVisible(false)
                findViewById<TextView>(R.id.tvTitle3).text = ""
            } else {
                findViewById<TextView>(R.id.tvTitle3).setVisible(true)
                findViewById<TextView>(R.id.tvTitle3).text = tvTitle3Str
            }
            // The second slot is hidden unless attribute 10 is true; the orientation defaults to
            // horizontal.
            setStencilImg2Visible(typedArray.getBoolean(10, false))
            setUploadImageLayoutOrientation(typedArray.getInteger(9,
                    LinearLayout.HORIZONTAL))
            // The TypedArray is recycled only after the last read.
            typedArray.recycle()
        }
    }


    /**
     * Starts slot one's picker or camera directly, skipping the interceptor and the empty-slot
     * check used by taps.
     */
    fun openUploadV1() {
        if (isTakePhoto) {
            if (null != listener) {
                listener?.onSelectPhoto()
            } else {
                ImageSelector.takePhoto(context, M_REQUEST_CODE)
            }
        } else {
            if (null != listener) {
                listener?.onSelectPhoto()
            } else {
                ImageSelector.open(context, maxCount, true, M_REQUEST_CODE)
            }
        }
    }

    /**
     * Slot-two counterpart of openUploadV1, using listener2 and M_REQUEST_CODE_2.
     */
    fun openUploadV2() {
        if (isTakePhoto) {
            if (null != listener2) {
                listener2?.onSelectPhoto()
            } else {
                ImageSelector.takePhoto(context, M_REQUEST_CODE_2)
            }
        } else {
            if (null != listener2) {
                listener2?.onSelectPhoto()
            } else {
                ImageSelector.open(context, maxCount, true, M_REQUEST_CODE_2)
            }
        }
    }

    fun setVisible3(visible: Boolean) {
        findViewById<TextView>(R.id.tvDesc3).setVisible(visible)
    }

    fun setVisible2(visible: Boolean) {
        findViewById<TextView>(R.id.tvDesc2).setVisible(visible)
    }

    // 设置模板标记是否显示
    fun setTemplteVisible(visible: Boolean): ComCertificationUploadImgView {
        findViewById<ImageView>(R.id.img_templte_tag).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Empty text hides tvDesc1; any other text shows it.
     */
    fun setDescV1(sb: CharSequence): ComCertificationUploadImgView {
        findViewById<TextView>(R.id.tvDesc1).text = sb
        findViewById<TextView>(R.id.tvDesc1).setVisible(sb.isNotEmpty())
        return this
    }

    /**
     * Styles tvDesc1 through the shared setGradientShape helper; the radius and stroke width are
     * given in dp and default to 0.
     */
    fun setDescV1Bg(startColor: Int, endColor: Int,
                    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
                    radiusDP: Float = 0f,
                    strokeDp: Float = 0F,
                    strokeColor: Int): ComCertificationUploadImgView {

        findViewById<TextView>(R.id.tvDesc1).setGradientShape(startColor, endColor, orientation, radiusDP, strokeDp, strokeColor)
        return this
    }

    fun setTvDesc1Padding(left: Int, top: Int, right: Int, bottom: Int): ComCertificationUploadImgView {
        findViewById<TextView>(R.id.tvDesc1).setPadding(left, top, right, bottom)
        return this
    }

    /**
     * Replaces tvDesc1's layout params entirely with wrap_content ones, so any width, weight or
     * gravity from the XML is lost. The LinearLayout.LayoutParams type assumes tvDesc1 sits in a
     * LinearLayout.
     */
    fun setTvDesc1Margin(start: Int, top: Int, end: Int, bottom: Int): ComCertificationUploadImgView {
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.marginStart = start
        layoutParams.marginEnd = end
        layoutParams.topMargin = top
        layoutParams.bottomMargin = bottom
        findViewById<TextView>(R.id.tvDesc1).layoutParams = layoutParams
        return this
    }

    //设置星号显示
    fun showRedAsterisk(visible: Boolean): ComCertificationUploadImgView {
        findViewById<TextView>(R.id.tvRedAsterisk).setVisible(visible)
        return this
    }

    fun setDescV2(sb: CharSequence): ComCertificationUploadImgView {
        findViewById<TextView>(R.id.tvDesc2).text = sb
        findViewById<TextView>(R.id.tvDesc2).setVisible(sb.isNotEmpty())
        return this
    }

    fun setDescV3(sb: CharSequence): ComCertificationUploadImgView {
        findViewById<TextView>(R.id.tvDesc3).text = sb
        findViewById<TextView>(R.id.tvDesc3).setVisible(sb.isNotEmpty())
        return this
    }

    fun setTvTitle1(sb: CharSequence): ComCertificationUploadImgView {
        findViewById<TextView>(R.id.tvTitle1).text = sb
        findViewById<TextView>(R.id.tvTitle1).setVisible(sb.isNotEmpty())
        return this
    }

    fun setTvTitle2(sb: CharSequence): ComCertificationUploadImgView {
        findViewById<TextView>(R.id.tvTitle2).text = sb
        findViewById<TextView>(R.id.tvTitle2).setVisible(sb.isNotEmpty())
        return this
    }

    /**
     * A null list leaves the current messages in place; an empty list clears them.
     */
    fun setErrorMsg(data: List<String>?): ComCertificationUploadImgView {
        data?.let {
            mAdapter.setNewData(it)
        }
        return this
    }

    fun setErrorMsg(data: Array<String>): ComCertificationUploadImgView {
        mAdapter.setNewData(data.toMutableList())
        return this
    }

    /**
     * Changes only the current EImage object and does not reload the picture. A later setImgRes or
     * setStencilImg replaces that object, so a URL set earlier is lost.
     */
    fun setUrl(url: String): ComCertificationUploadImgView {
        eImage.netUrl = url
        return this
    }

    fun setTakePhoto(isTake: Boolean): ComCertificationUploadImgView {
        isTakePhoto = isTake
        return this
    }

    /**
     * Unlike setTvTitle1, this shows tvTitle3 even when the text is empty.
     */
    fun setTvTitle3(sb: CharSequence): ComCertificationUploadImgView {
        findViewById<TextView>(R.id.tvTitle3).text = sb
        findViewById<TextView>(R.id.tvTitle3).setVisible(true)
        return this
    }

    /**
     * Besides the text, this also sets a background resource, the text_33 color and bold type on
     * tvTitle3.
     */
    fun setTvTitle3(sb: CharSequence, resId: Int): ComCertificationUploadImgView {
        findViewById<TextView>(R.id.tvTitle3).text = sb
        findViewById<TextView>(R.id.tvTitle3).setVisible(true)
        findViewById<TextView>(R.id.tvTitle3).setBackgroundResource(resId)
        findViewById<TextView>(R.id.tvTitle3).setTextColor(ContextCompat.getColor(context, R.color.text_33))
        findViewById<TextView>(R.id.tvTitle3).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        return this
    }

    fun getUrl(): String {
        return eImage.netUrl
    }

    fun getTvTitle1(): TextView {
        return findViewById(R.id.tvTitle1)
    }

    fun getTitle1(): String {
        return findViewById<TextView>(R.id.tvTitle1).text.toString()
    }

    fun getTvTitle2(): TextView {
        return findViewById(R.id.tvTitle2)
    }

    fun getTitle2(): String {
        return findViewById<TextView>(R.id.tvTitle2).text.toString()
    }

    fun getTvTitle3(): TextView {
        return findViewById(R.id.tvTitle3)
    }

    fun getTvDesc1(): TextView {
        return findViewById(R.id.tvDesc1)
    }

    fun getIvMainImg(): ImageView {
        return findViewById(R.id.ivMainImg)
    }

    fun getIvMainImg2(): ImageView {
        return findViewById(R.id.ivMainImg2)
    }

    fun getIVTemplteTag(): ImageView {
        return findViewById(R.id.img_templte_tag)
    }

    fun getEImg(): EImage {
        return eImage
    }

    /**
     * Each call builds a new list around the same eImage object, so changing the list does not
     * change the slot.
     */
    fun getEImgList(): MutableList<EImage?> {
        return mutableListOf(eImage)
    }

    fun getEImgList2(): MutableList<EImage?> {
        return mutableListOf(eImage2)
    }

    fun setUrl2(url: String): ComCertificationUploadImgView {
        eImage2.netUrl = url
        return this
    }

    fun getUrl2(): String {
        return eImage2.netUrl
    }

    fun getEImg2(): EImage {
        return eImage2
    }

    // 设置背景的方式
    fun setViewBg(startColor: Int, endColor: Int,
                  orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
                  radiusDP: Float = 0f,
                  strokeDp: Float = 0F,
                  strokeColor: Int): ComCertificationUploadImgView {
        findViewById<View>(R.id.comCertificationUploadImgViewBg).setGradientShape(startColor, endColor, orientation, radiusDP, strokeDp, strokeColor)
        return this
    }

    /**
     * Preset gradient from color_FFF3EF to color_FFFFFF with a white stroke; radius and stroke
     * width keep their default of 0. It assumes comCertificationUploadImgViewBg is a LinearLayout.
     */
    fun setViewBg(): ComCertificationUploadImgView {
        findViewById<LinearLayout>(R.id.comCertificationUploadImgViewBg).setGradientShape(ResUtil.getResColor(R.color.color_FFF3EF),
                ResUtil.getResColor(R.color.color_FFFFFF),
                GradientDrawable.Orientation.TOP_BOTTOM,
                strokeColor = ResUtil.getResColor(R.color.color_FFFFFF))
        return this
    }

    /**
     * Preset with a plain color_FFFFFF fill and stroke.
     */
    fun setViewBg2(): ComCertificationUploadImgView {
        findViewById<LinearLayout>(R.id.comCertificationUploadImgViewBg).setGradientShape(ResUtil.getResColor(R.color.color_FFFFFF),
                ResUtil.getResColor(R.color.color_FFFFFF),
                GradientDrawable.Orientation.TOP_BOTTOM,
                strokeColor = ResUtil.getResColor(R.color.color_FFFFFF))
        return this
    }

    // 设置照片
    fun setImgResList(): ComCertificationUploadImgView {

        return this
    }

    /**
     * Stores the given object as slot one's image, then loads the first non-empty source in this
     * order: local path, then imageId turned into a URL by HttpBaseConfig, then netUrl. For
     * example, an image with both a path and a netUrl shows the local file. If all three are
     * empty, the old drawable stays on screen while eImage is still replaced.
     */
    fun setImgRes(eImage: EImage): ComCertificationUploadImgView {
        this.eImage = eImage
        if (eImage.path.isNotEmpty()) {
            findViewById<ImageView>(R.id.ivMainImg).loadFile(eImage.path)
        } else if (eImage.imageId.isNotEmpty()) {
            findViewById<ImageView>(R.id.ivMainImg).loadUrl(HttpBaseConfig.getUrlImage(eImage.imageId))
        } else if (eImage.netUrl.isNotEmpty()) {
            findViewById<ImageView>(R.id.ivMainImg).loadUrl(eImage.netUrl)
        }
        return this
    }


    fun setImgResList2(): ComCertificationUploadImgView {

        return this
    }

    /**
     * Same source order as setImgRes, applied to ivMainImg2 and eImage2.
     */
    fun setImgRes2(eImage: EImage): ComCertificationUploadImgView {
        eImage2 = eImage
        if (eImage.path.isNotEmpty()) {
            findViewById<ImageView>(R.id.ivMainImg2).loadFile(eImage.path)
        } else if (eImage.imageId.isNotEmpty()) {
            findViewById<ImageView>(R.id.ivMainImg2).loadUrl(HttpBaseConfig.getUrlImage(eImage.imageId))
        } else if (eImage.netUrl.isNotEmpty()) {
            findViewById<ImageView>(R.id.ivMainImg2).loadUrl(eImage.netUrl)
        }
        return this
    }

    /**
     * Global flag; see canDelete above for how it combines with the per-slot flags.
     */
    fun setCanDelete(canDelete: Boolean): ComCertificationUploadImgView {
        this.canDelete = canDelete
        return this
    }

    fun setCanDelete1(canDelete: Boolean): ComCertificationUploadImgView {
        canDelete1 = canDelete
        return this
    }

    fun setCanDelete2(canDelete: Boolean): ComCertificationUploadImgView {
        canDelete2 = canDelete
        return this
    }

    /**
     * Free-form tag the host can read back with getViewType; this class never interprets it.
     */
    fun setViewType(viewType: String): ComCertificationUploadImgView {
        this.viewType = viewType
        return this
    }
    fun setIvMainImgScaleType(scaleType: ImageView.ScaleType): ComCertificationUploadImgView {
        this.findViewById<ImageView>(R.id.ivMainImg).scaleType = scaleType
        return this
    }

    fun setUrlType(viewUrlType: String): ComCertificationUploadImgView {
        this.viewUrlType = viewUrlType
        return this
    }

    fun getViewType(): String {
        return viewType
    }

    fun getUrlType(): String {
        return viewUrlType
    }

    fun setListener(listener: Listener): ComCertificationUploadImgView {
        this.listener = listener
        return this
    }

    fun setListener2(listener: Listener): ComCertificationUploadImgView {
        this.listener2 = listener
        return this
    }

    fun setListener3(listener: Listener1): ComCertificationUploadImgView {
        this.listener3 = listener
        return this
    }

    fun setonClickIntercept(listener: OnClickIntercept): ComCertificationUploadImgView {
        this.onClickIntercept = listener
        return this
    }

    fun setListener1(listener: Listener1): ComCertificationUploadImgView {
        this.listener1 = listener
        return this
    }

    fun setImgRequestCode(requestCode: Int): ComCertificationUploadImgView {
        this.M_REQUEST_CODE = requestCode
        return this
    }

    fun setImgDeleteRequestCode(requestCode: Int): ComCertificationUploadImgView {
        this.M_DELETE_REQUEST_CODE = requestCode
        return this
    }

    fun setImgRequestCode2(requestCode: Int): ComCertificationUploadImgView {
        this.M_REQUEST_CODE_2 = requestCode
        return this
    }

    fun setImgDeleteRequestCode2(requestCode: Int): ComCertificationUploadImgView {
        this.M_DELETE_REQUEST_CODE_2 = requestCode
        return this
    }

    /**
     * Replaces the height with the given pixel value; it does not add to the current height.
     */
    fun setIvMainImgAddHeight(height: Int): ComCertificationUploadImgView {
        val layoutParams = findViewById<ImageView>(R.id.ivMainImg).layoutParams
        layoutParams.height = height
        findViewById<ImageView>(R.id.ivMainImg).layoutParams = layoutParams
        return this
    }

    fun setIvMain2ImgAddHeight(height: Int): ComCertificationUploadImgView {
        val layoutParams = findViewById<ImageView>(R.id.ivMainImg2).layoutParams
        layoutParams.height = height
        findViewById<ImageView>(R.id.ivMainImg2).layoutParams = layoutParams
        return this
    }

    /**
     * 设置图片高度自适应
     */
    fun setStencilImgAdaptive(): ComCertificationUploadImgView {
        val layoutParams = findViewById<ImageView>(R.id.ivMainImg).layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        findViewById<ImageView>(R.id.ivMainImg).layoutParams = layoutParams
        findViewById<ImageView>(R.id.ivMainImg).scaleType = ImageView.ScaleType.FIT_XY

        val layoutParams2 = findViewById<ImageView>(R.id.ivMainImg2).layoutParams
        layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT
        findViewById<ImageView>(R.id.ivMainImg2).layoutParams = layoutParams2
        findViewById<ImageView>(R.id.ivMainImg2).scaleType = ImageView.ScaleType.FIT_XY
        return this
    }

    /**
     * ivMainImg：设置之前的占位符
     */
    fun setStencilImg(): ComCertificationUploadImgView {
        findViewById<ImageView>(R.id.ivMainImg).setImageDrawable(stencilImg)
        eImage = EImage(tempDatFlag = true)
        return this
    }

    /**
     * With useImgId, the resource saved by setStencilImg(Int) is shown; otherwise the attribute
     * drawable is. Either way the slot is marked empty.
     */
    fun setStencilImg(useImgId: Boolean = false): ComCertificationUploadImgView {
        if (useImgId) {
            stencilImgId?.run {
                findViewById<ImageView>(R.id.ivMainImg).setImageResource(this)
            }
        } else {
            findViewById<ImageView>(R.id.ivMainImg).setImageDrawable(stencilImg)
        }
        eImage = EImage(tempDatFlag = true)
        return this
    }

    /**
     * Saves the resource so setStencilImg(true) can restore it later.
     */
    fun setStencilImg(imgId: Int): ComCertificationUploadImgView {
        stencilImgId = imgId
        findViewById<ImageView>(R.id.ivMainImg).setImageResource(imgId)
        eImage = EImage(tempDatFlag = true)
        return this
    }

    /**
     * Hides or shows the image together with its llImg2 container, so a hidden slot leaves no
     * space.
     */
    fun setStencilImg2Visible(visible: Boolean): ComCertificationUploadImgView {
        findViewById<ImageView>(R.id.ivMainImg2).setVisible(visible)
        findViewById<LinearLayout>(R.id.llImg2).setVisible(visible)
        return this
    }

    fun setStencilImgVisible(visible: Boolean): ComCertificationUploadImgView {
        findViewById<ImageView>(R.id.ivMainImg).setVisible(visible)
        findViewById<LinearLayout>(R.id.llImg1).setVisible(visible)
        return this
    }

    /**
     * Places the second slot 10 dp away from the first: a left margin for a row, a top margin for
     * a column, and the other margin is set to 0. The cast requires llImg2's parent to be a
     * LinearLayout.
     */
    fun setUploadImageLayoutOrientation(orientation: Int): ComCertificationUploadImgView {
        findViewById<LinearLayout>(R.id.ll_upload_image).orientation = orientation
        val layoutParams = findViewById<LinearLayout>(R.id.llImg2).layoutParams as LinearLayout.LayoutParams
        if (orientation == LinearLayout.HORIZONTAL) {
            layoutParams.leftMargin = ScreenUtils.dpToPixels(context, 10)
            layoutParams.topMargin = 0
        } else {
            layoutParams.leftMargin = 0
            layoutParams.topMargin = ScreenUtils.dpToPixels(context, 10)
        }
        findViewById<LinearLayout>(R.id.llImg2).layoutParams = layoutParams
        return this
    }
    /**
     * Values are in dp, truncated before conversion (7.8 becomes 7 dp). Zero or negative values
     * leave that side's current margin unchanged, so this method cannot clear a margin.
     */
    fun setUploadImageLayoutMargin(left: Float, top: Float, right: Float, bottom: Float): ComCertificationUploadImgView {
        val layoutParams = findViewById<LinearLayout>(R.id.ll_upload_image).layoutParams as LinearLayout.LayoutParams
        if (left > 0) layoutParams.leftMargin = ScreenUtils.dpToPixels(context, left.toInt())
        if (top > 0) layoutParams.topMargin = ScreenUtils.dpToPixels(context, top.toInt())
        if (right > 0) layoutParams.rightMargin = ScreenUtils.dpToPixels(context, right.toInt())
        if (bottom > 0) layoutParams.bottomMargin = ScreenUtils.dpToPixels(context, bottom.toInt())
        findViewById<LinearLayout>(R.id.ll_upload_image).layoutParams = layoutParams
        return this
    }

    fun setStencilImg2(): ComCertificationUploadImgView {
        findViewById<ImageView>(R.id.ivMainImg2).setImageDrawable(stencilImg2)
        eImage2 = EImage(tempDatFlag = true)
        return this
    }

    fun setStencilImg2(useImgId: Boolean = false): ComCertificationUploadImgView {
        if (useImgId) {
            stencilImgId2?.run {
                findViewById<ImageView>(R.id.ivMainImg2).setImageResource(this)
            }
        } else {
            findViewById<ImageView>(R.id.ivMainImg2).setImageDrawable(stencilImg2)
        }
        eImage2 = EImage(tempDatFlag = true)
        return this
    }

    /**
     * -1 hides the whole second slot and returns early, leaving eImage2 and stencilImgId2
     * unchanged.
     */
    fun setStencilImg2(imgId: Int): ComCertificationUploadImgView {
        if (imgId == -1) {
            setStencilImg2Visible(false)
            return this
        }
        stencilImgId2 = imgId
        findViewById<ImageView>(R.id.ivMainImg2).setImageResource(imgId)
        eImage2 = EImage(tempDatFlag = true)
        return this
    }

    /**
     * A null value counts as false and hides the warning icon.
     */
    fun setIvWarn(isShow: Boolean?): ComCertificationUploadImgView {
        findViewById<ImageView>(R.id.ivWarn).setVisible(isShow ?: false)
        return this
    }

    fun setRejectReasonIconVisiable(isShow: Boolean?): ComCertificationUploadImgView {
        findViewById<ImageView>(R.id.iv_reject_reason).setVisible(isShow ?: false)
        return this
    }

    /**
     * Acts only on RESULT_OK with slot one's request code. Null or empty paths are filtered out,
     * and only the first remaining path is loaded. A cancelled or empty pick leaves the slot
     * unchanged.
     */
    fun onActivityResult_2(requestCode: Int, resultCode: Int, data: Intent?): ComCertificationUploadImgView {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == M_REQUEST_CODE) {
                val result = ImageSelector.obtainPathResult(data)?.filter { !it.isNullOrEmpty() }?.map { EImage(it) }
                        ?: mutableListOf()
                if (result.isNotEmpty()) {
                    setImgRes(result[0])
                }
            }
        }
        return this
    }

    /**
     * Slot-two handler; unlike onActivityResult_2 it does not filter the paths, so the first entry
     * is used as returned.
     */
    fun onActivityResult2(requestCode: Int, resultCode: Int, data: Intent?): ComCertificationUploadImgView {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == M_REQUEST_CODE_2) {
                val result = ImageSelector.obtainPathResult(data)?.map { it }
                        ?: mutableListOf()
                if (result.isNotEmpty()) {
                    setImgRes2(EImage(result[0]))
                }
            }
        }
        return this
    }

    /**
     * Binds each rejection message to tvRejectReason and skips a null holder or a null item.
     */
    class ReasonForRejectionAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.reason_for_reject_item) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            if (null != helper && null != item) {
                helper.setText(R.id.tvRejectReason, item)
            }
        }
    }
}
