/*
 * Wraps an ImageSelectViewV1 from an inflated layout and adds a title, a required mark, tips and
 * warning labels, and a question-mark icon. Most methods look the picker up by id on each call and
 * forward to it, so the image list, max count, select flag and listeners live in the picker.
 * Owners call bindClickInterface for icon taps and forward onActivityResult to reach the picker.
 * They read results back as image ids or as EImage objects.
 */
package com.zalravo.certificate.shipmanage.wight

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalravo.certificate.R
import com.zalravo.certificate.widget.ImageSelectViewV1
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.utils.ex.ViewUtil
import java.util.ArrayList

class ShipUpImageFiveView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The layout must be inflated before any lookup. The icon handler reads callback only at tap
     * time, so a callback bound after construction is still used.
     */
    init {
        inflate(context, R.layout.ship_up_image_five_view, this)
        findViewById<ImageView>(R.id.iv_tips).setOnClickListener {
            callback?.questionMarkClick()
        }
    }

    private var callback: ClickInterface? = null

    fun bindClickInterface(callback: ClickInterface) {
        this.callback = callback
    }

    fun setCanSelectDelete(boolean: Boolean) {
        findViewById<ImageSelectViewV1>(R.id.bill_image_select_view).setCanSelect(boolean)
    }

    fun getCanSelect(): Boolean {
        return findViewById<ImageSelectViewV1>(R.id.bill_image_select_view).getCanSelect()
    }

    /**
     * Returns the same picker flag as getCanSelect.
     */
    fun getCanSelectDelete(): Boolean {
        return findViewById<ImageSelectViewV1>(R.id.bill_image_select_view).getCanSelect()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        findViewById<ImageSelectViewV1>(R.id.bill_image_select_view).onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * A null list becomes a new empty list, so the picker never receives null.
     */
    fun setData(data: ArrayList<EImage>?) {
        findViewById<ImageSelectViewV1>(R.id.bill_image_select_view).imgList = data ?: ArrayList()
    }

    fun setMaxCount(size: Int) {
        findViewById<ImageSelectViewV1>(R.id.bill_image_select_view).maxCount = size
    }

    fun setTvFileToastVisible(visible: Boolean) {
        ViewUtil.setVisible(findViewById<TextView>(R.id.tv_file_toast), visible)
    }

    /**
     * Hides the plain toast label and shows the alternate label with the tips icon instead, then
     * sets that label's text.
     */
    fun setMaxCountTitle(title: String) {
        ViewUtil.setVisible(findViewById<TextView>(R.id.tv_file_toast), false)
        ViewUtil.setVisible(findViewById<ImageView>(R.id.iv_tips), true)
        ViewUtil.setVisible(findViewById<TextView>(R.id.tv_file_toast_), true)
        findViewById<TextView>(R.id.tv_file_toast_).text = title.toString()
    }

    /**
     * Hiding the warning also sets the title's left margin to 0 so the title moves into the freed
     * space. Showing the warning again leaves the margin at 0.
     */
    fun setWarning(visible: Boolean) {
        ViewUtil.setVisible(findViewById<TextView>(R.id.tvWarning), visible)
        if (!visible) {
            (findViewById<TextView>(R.id.tv_title).layoutParams as ConstraintLayout.LayoutParams).apply {
                leftMargin = 0
                findViewById<TextView>(R.id.tv_title).layoutParams = this
            }
        }

    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    /**
     * A call with only a title resolves to the one-argument overload, which leaves the required
     * mark unchanged. Pass isRequired to show or hide the mark.
     */
    fun setTitle(title: String, isRequired: Boolean = false) {
        findViewById<TextView>(R.id.tv_title).text = title
        ViewUtil.setVisible(findViewById<TextView>(R.id.tv_icon),isRequired)
    }


    fun setListener(listener: ImageSelectViewV1.Listener) {
        findViewById<ImageSelectViewV1>(R.id.bill_image_select_view).listener = listener
    }

    fun removeDataAt(position: Int) {
        findViewById<ImageSelectViewV1>(R.id.bill_image_select_view).removeDataAt(position)
    }

    fun setTipsVisible(visible: Boolean = false) {
        ViewUtil.setVisible(findViewById<TextView>(R.id.tvRed1), visible)
    }

    /**
     * Sets both the visibility and the text of the same tips label.
     */
    fun setTipsVisible(visible: Boolean = false, tips: String) {
        ViewUtil.setVisible(findViewById<TextView>(R.id.tvRed1), visible)
        findViewById<TextView>(R.id.tvRed1).text = tips
    }

    fun setOnDeleteListener(listener: ImageSelectViewV1.OnDeleteListener) {
        findViewById<ImageSelectViewV1>(R.id.bill_image_select_view).deleteListener = listener
    }

    /**
     * Collects the imageId of each image in list order. An empty picker gives an empty list.
     */
    fun getImgList(): List<String> {
        val strings = mutableListOf<String>()
        findViewById<ImageSelectViewV1>(R.id.bill_image_select_view).imgList.forEach {
            strings.add(it.imageId)
        }
        return strings
    }

    fun getImgListV1(): ArrayList<EImage> {
        return findViewById<ImageSelectViewV1>(R.id.bill_image_select_view).imgList
    }

    /**
     * Implemented by the owner to react to taps on the question-mark icon.
     */
    interface ClickInterface {
        fun questionMarkClick()
    }
}
