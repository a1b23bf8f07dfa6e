/*
 * Lays out a grid of image thumbnails backed by imgList, adding a trailing "add" placeholder item
 * when selection is enabled and the list holds fewer than maxCount images. Each change made here
 * to imgList goes through showAdapterData, which rebuilds the adapter's list from a copy, so the
 * adapter position of a real image matches its imgList index. A tap on the placeholder opens the
 * image selector or calls Listener.onSelectPhoto, and a tap on an image opens the preview or calls
 * Listener.onPreviewPhoto. The delete button removes the entry and reports its index, and files
 * picked in the selector come back through onActivityResult under REQUEST_CODE as local paths.
 */
package com.zalravo.certificate.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalravo.certificate.R
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.utils.ex.loadFile
import com.zalravo.comm.utils.ex.loadRes
import com.zalravo.comm.utils.ex.loadUrl
import com.zalravo.comm.utils.ex.setVisible
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.utils.imageselector.ImageSelector

class ImageSelectViewV1 : RecyclerView {

    interface OnDeleteListener {
        fun onDeletePhoto(position: Int)
    }

    abstract class Listener {
        abstract fun onSelectPhoto()
        abstract fun onPreviewPhoto(position: Int)
    }

    /**
     * Assigning a new list rebuilds the grid, but changing the list's contents in place does not
     * refresh it on its own.
     */
    var imgList = ArrayList<EImage>()
        set(value) {
            field = value
            showAdapterData()
        }
    private var canSelect: Boolean = false
    var maxCount = DEF_MAX_COUNT
    private var spanCount = DEF_SPAN_COUNT
    private val imgAdapter: ImageSelectorViewAdapter = ImageSelectorViewAdapter()
    var listener: Listener? = null
    var deleteListener: OnDeleteListener? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * Only stores the flag; the placeholder and the delete buttons change on the next rebuild, for
     * example when imgList is assigned.
     */
    fun setCanSelect(canSelect: Boolean = false) {
        this.canSelect = canSelect
    }

    fun getCanSelect(): Boolean = canSelect

    /**
     * Runs from each constructor body, after the property initializers, so imgAdapter and
     * imgTouchListener already exist. When created from XML, canSelect defaults to true; when
     * created in code it stays false. maxCount defaults to 9 and spanCount to 4.
     */
    private fun init(attrs: AttributeSet?) {
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageSelectView)
            maxCount = typedArray.getInteger(R.styleable.ImageSelectView_maxCount, DEF_MAX_COUNT)
            spanCount = typedArray.getInteger(R.styleable.ImageSelectView_spanCount, DEF_SPAN_COUNT)
            canSelect = typedArray.getBoolean(R.styleable.ImageSelectView_canSelect, true)
            typedArray.recycle()
        }
        layoutManager = GridLayoutManager(context, spanCount)
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        addOnItemTouchListener(imgTouchListener)
        adapter = imgAdapter
        showAdapterData()
    }

    /**
     * Returns only local file paths, so entries known only by imageId or netUrl, and the
     * placeholder, are left out.
     */
    val imgPathList: List<String>
        get() = imgList
            .filter { it.path.isNotEmpty() }
            .map { it.path }

    /**
     * 加入的数据展现
     */
    private fun showAdapterData() {
        val adapterList = ArrayList<EImage>(imgList)
        // With maxCount 9 and three images, the grid has four items, the fourth being the
        // placeholder; with nine images there is no placeholder.
        if (adapterList.size < maxCount && canSelect) {
            adapterList.add(
                EImage(tempDatFlag = true)
            )
        }
        imgAdapter.setNewData(adapterList)
    }

    fun removeDataAt(position: Int) {
        try {
            // An out-of-range index is caught and printed, and the grid is still rebuilt.
            imgList.removeAt(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showAdapterData()
    }

    /**
     * 加入显示数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results from the selector opened with REQUEST_CODE are handled; a null path list
        // adds nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            val images: List<EImage> = ImageSelector.obtainPathResult(data)
                ?.map {
                    EImage(path = it)
                } ?: ArrayList()
            imgList.addAll(images)
            showAdapterData()
        }
    }

    fun setSelectData(url: String) {
        imgList.add(EImage(netUrl = url))
        showAdapterData()
    }

    private val imgTouchListener: OnItemClickListener = object : OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val data = adapter.getItem(position) as? EImage
            // A null item is treated as a default EImage, so only a flagged placeholder counts as
            // the add button.
            if (!(data ?: EImage()).tempDatFlag) {
                listener?.also {
                    listener?.onPreviewPhoto(position)
                } ?: ImagePreviewActivity.start(context, imgList, position)
            } else {
                // also returns the non-null listener, so the fallback after ?: runs only when no
                // listener is set. The selector is then limited to the remaining slots: with
                // maxCount 9 and three images, it allows six.
                listener?.also {
                    listener?.onSelectPhoto()
                } ?: ImageSelector.open(
                    context,
                    maxCount - imgList.size,
                    true,
                    REQUEST_CODE
                )
            }
        }

        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            super.onItemChildClick(adapter, view, position)
            when (view.id) {
                R.id.img_delete -> {
                    try {
                        imgList.removeAt(position)
                        // The listener runs after the removal and gets the removed index; it is
                        // skipped if removeAt throws.
                        deleteListener?.onDeletePhoto(position)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    showAdapterData()
                }
            }
        }
    }


    private inner class ImageSelectorViewAdapter : BaseQuickAdapter<EImage, BaseViewHolder>(
        R.layout.base_selector_view_item_v1
    ) {
        override fun convert(helper: BaseViewHolder, item: EImage) {
            val viewRed = helper.getView<View>(R.id.viewRed)
            val imgPhone = helper.getView<ImageView>(R.id.img_phone)
            val imgPhoneDelete = helper.getView<ImageView>(R.id.img_delete)

            helper.setGone(R.id.iv_platform, TextUtils.equals("13", item.pictureType))

            if (!TextUtils.isEmpty(item.bgColor)) {
                // Color.parseColor throws on a string it cannot parse, so a non-empty bgColor must
                // be a valid color string.
                viewRed.setBackgroundColor(Color.parseColor(item.bgColor))
                viewRed.setVisible(true)
            } else {
                viewRed.setVisible(false)
            }

            // In edit mode, each image shows a delete button wired to onItemChildClick, and image
            // sources are tried in this order: local path, imageId URL, then netUrl.
            if (canSelect) {
                imgPhoneDelete.visibility = View.VISIBLE
                helper.addOnClickListener(R.id.img_delete)
                if (item.path.isNotEmpty()) {
                    imgPhone.loadFile(item.path)
                } else if (item.imageId.isNotEmpty()) {
                    imgPhone.loadUrl(HttpURLConfig.getUrlImage(item.imageId))
                } else if (item.netUrl.isNotEmpty()) {
                    imgPhone.loadUrl(item.netUrl)
                } else if (item.tempDatFlag) {
                    // Reached only when the item has no path, imageId or netUrl; the placeholder
                    // shows the add image and hides its delete button.
                    imgPhone.loadRes(R.drawable.base_selector_view_photo_2)
                    imgPhoneDelete.visibility = View.GONE
                } else {
                    imgPhone.loadRes(R.drawable.base_img_placeholder_defualt)
                }
            } else {
                // Read-only mode hides the delete button and uses the same source order, without
                // the placeholder case.
                imgPhoneDelete.visibility = View.GONE
                if (item.path.isNotEmpty()) {
                    imgPhone.loadFile(item.path)
                } else if (item.imageId.isNotEmpty()) {
                    imgPhone.loadUrl(HttpURLConfig.getUrlImage(item.imageId))
                } else if (item.netUrl.isNotEmpty()) {
                    imgPhone.loadUrl(item.netUrl)
                } else {
                    imgPhone.loadRes(R.drawable.base_img_placeholder_defualt)
                }
            }
        }
    }


    companion object {
        private const val DEF_SPAN_COUNT = 4
        private const val DEF_MAX_COUNT = 9
        /**
         * Links ImageSelector.open to the check in onActivityResult.
         */
        private const val REQUEST_CODE = 145
    }

}
