/*
 * Shows a grid of images that can end in an "add photo" cell, and lets the user pick, preview and
 * delete images. imgList holds only real images, and every change to it goes through
 * showAdapterData. That method copies the list, adds a placeholder EImage with tempDatFlag set
 * when there is room and selection is on, and gives the copy to the adapter. imgTouchListener
 * routes taps: the placeholder opens the picker or calls listener.onSelectPhoto, and a real image
 * opens the preview or calls listener.onPreviewPhoto. The delete icon removes that index, and
 * picker results come back through onActivityResult as local file paths.
 */
package com.zalravo.comm.ui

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
import com.zalravo.comm.R
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.utils.ex.loadFile
import com.zalravo.comm.utils.ex.loadRes
import com.zalravo.comm.utils.ex.loadUrl
import com.zalravo.comm.utils.ex.setVisible
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.utils.imageselector.ImageSelector

class ImageSelectViewV2 : RecyclerView {

    companion object {
        private const val DEF_MAX_COUNT = 9
        private const val DEF_SPAN_COUNT = 4
        /**
         * Passed to ImageSelector.open and checked again in onActivityResult, so both places must
         * use this same value.
         */
        private const val REQUEST_CODE =
            100 + 45
    }

    var maxCount: Int = DEF_MAX_COUNT
    private var spanCount: Int = DEF_SPAN_COUNT
    /**
     * Starts false in code, but the XML attribute defaults it to true when the view is inflated
     * with attributes. It decides both whether the add cell is appended and whether delete icons
     * show.
     */
    private var canSelect = false

    /**
     * Assigning a new list refreshes the grid at once. Changing the list in place shows only after
     * a later showAdapterData call, which the methods here make themselves.
     */
    var imgList: ArrayList<EImage> = ArrayList()
        set(value) {
            field = value
            showAdapterData()
        }

    private val imgAdapter: ImageSelectorViewAdapter = ImageSelectorViewAdapter()

    var listener: Listener? = null

    var deleteListener : OnDeleteListener? = null

    abstract class Listener {
        abstract fun onSelectPhoto()
        abstract fun onPreviewPhoto(position: Int)
    }

    private val imgTouchListener: OnItemClickListener =
            object : OnItemClickListener() {
                override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                ) {
                    // Only the trailing placeholder has tempDatFlag set, because showAdapterData
                    // creates it that way.
                    val image = adapter.getItem(position) as? EImage
                    if ((image
                                    ?: EImage()).tempDatFlag
                    ) {
                        if (null != listener) {
                            listener!!.onSelectPhoto()
                        } else {
                            // Asks the picker for at most the remaining room. For example,
                            // maxCount 9 with 3 images gives 6.
                            ImageSelector.open(
                                    context,
                                    maxCount - imgList.size,
                                    true,
                                    REQUEST_CODE
                            )
                        }
                    } else {
                        if (null != listener) {
                            listener!!.onPreviewPhoto(position)
                        } else {
                            // Adapter positions match imgList indexes because the placeholder,
                            // when present, is always last.
                            ImagePreviewActivity.start(context, imgList, position)
                        }
                    }
                }

                override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    when (view.id) {
                        R.id.img_delete -> {
                            try {
                                // Uses the same index alignment as preview. If removeAt throws,
                                // the exception is printed and deleteListener is skipped, but the
                                // grid is still rebuilt below.
                                imgList.removeAt(position)
                                deleteListener?.onDeletePhoto(position)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            showAdapterData()
                        }
                    }
                }
            }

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
     * Only stores the flag. The add cell and delete icons change at the next showAdapterData, for
     * example when imgList is set or an image is added or removed.
     */
    fun setCanSelect(canSelect: Boolean = false) {
        this.canSelect = canSelect
    }

    fun getCanSelect(): Boolean = canSelect

    /**
     * Returns only entries with a local path, so images known only by imageId or netUrl are left
     * out. The result is empty when there are none.
     */
    fun getImgPathList(): List<String> {
        val pathList: MutableList<String> =
                ArrayList()
        for (eImage in imgList) {
            if (eImage.path.isNotEmpty()) {
                pathList.add(eImage.path)
            }
        }
        return pathList
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            // Without attrs, the defaults stay: 9 max, 4 columns and selection off.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageSelectView)
            maxCount = typedArray.getInteger(R.styleable.ImageSelectView_maxCount,
                    DEF_MAX_COUNT
            )
            spanCount = typedArray.getInteger(R.styleable.ImageSelectView_spanCount,
                    DEF_SPAN_COUNT
            )
            canSelect = typedArray.getBoolean(R.styleable.ImageSelectView_canSelect,
                    true
            )
            typedArray.recycle()
        }

        // spanCount must be read from attrs before this line, since the layout manager takes it
        // only once, here.
        layoutManager = GridLayoutManager(context, spanCount)
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        addOnItemTouchListener(imgTouchListener)
        adapter = imgAdapter
        // Draws the starting state, which with selection on is just the add cell.
        showAdapterData()
    }

    private fun showAdapterData() {
        // Works on a copy so the placeholder never enters imgList. With maxCount 9, eight images
        // give nine cells including the add cell, while nine images give nine cells without it.
        val list = ArrayList(imgList)
        // trailing placeholder cell acts as the "add photo" button
        if (list.size < maxCount && canSelect) {
            list.add(EImage(tempDatFlag = true))
        }
        imgAdapter.setNewData(list)
    }

    private inner class ImageSelectorViewAdapter :
            BaseQuickAdapter<EImage, BaseViewHolder>(R.layout.base_selector_view_item_v2) {

        override fun convert(helper: BaseViewHolder, item: EImage) {
            val viewRed = helper.getView<View>(R.id.viewRed)
            val imgPhone = helper.getView<ImageView>(R.id.img_phone)
            val imgDelete = helper.getView<ImageView>(R.id.img_delete)
            helper.setGone(R.id.iv_platform, TextUtils.equals("13", item.pictureType))
            // The color overlay shows only when bgColor is non-empty, and its text must be in a
            // format Color.parseColor accepts.
            if (!TextUtils.isEmpty(item.bgColor)) {
                viewRed.setBackgroundColor(Color.parseColor(item.bgColor))
                viewRed.setVisible(true)
            } else {
                viewRed.setVisible(false)
            }
            if (canSelect) {
                imgDelete.visibility = VISIBLE
                helper.addOnClickListener(R.id.img_delete)
                // Picks the image source in order: local path, then imageId turned into a URL by
                // HttpURLConfig, then netUrl, then a drawable. The first non-empty one wins.
                if (item.path.isNotEmpty()) {
                    imgPhone.loadFile(item.path)
                } else if (!item.imageId.isEmpty()) {
                    var url = HttpURLConfig.getUrlImage(item.imageId)
                    imgPhone.loadUrl(url)
                } else if (item.netUrl.isNotEmpty()) {
                    imgPhone.loadUrl(item.netUrl)
                } else if (item.tempDatFlag) {
                    imgPhone.loadRes(R.drawable.base_selector_view_photo_2)
                    imgDelete.visibility = GONE
                } else {
                    imgPhone.loadRes(R.drawable.base_img_placeholder_defualt)
                }
            } else {
                imgDelete.visibility = GONE
                if (item.path.isNotEmpty()) {
                    imgPhone.loadFile(item.path)
                } else if (!item.imageId.isEmpty()) {
                    var url = HttpURLConfig.getUrlImage(item.imageId)
                    imgPhone.loadUrl(url)
                } else if (item.netUrl.isNotEmpty()) {
                    imgPhone.loadUrl(item.netUrl)
                } else {
                    imgPhone.loadRes(R.drawable.base_img_placeholder_defualt)
                }
            }
        }
    }


    /**
     * Same removal as the delete icon, but without calling deleteListener. An out-of-range index
     * is printed and otherwise ignored.
     */
    fun removeDataAt(position: Int) {
        try {
            imgList.removeAt(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showAdapterData()
    }

    /**
     * Runs only for a successful result with this view's request code, and a null path list adds
     * nothing. New paths are appended after the existing images.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                val list = ImageSelector.obtainPathResult(data)
                val imgList = list?.map { EImage(path = it) }
                        ?:ArrayList()
                this@ImageSelectViewV2.imgList.addAll(imgList)
                showAdapterData()
            }
        }
    }

    /**
     * Appends a remote image by URL. It has no local path, so getImgPathList leaves it out.
     */
    fun setSelectData(url: String) {
        imgList.add(EImage(netUrl = url))
        showAdapterData()
    }

    /**
     * Called after the delete icon removes an image from imgList, with the index that image had.
     */
    interface OnDeleteListener {
        fun onDeletePhoto(position: Int)
    }

}
