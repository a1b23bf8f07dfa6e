/*
 * Shows a full-screen popup, anchored to the bottom, that lists payment methods for the caller to
 * pick: bank cards, an isZYB entry and an add-card row. setData takes the list and the current
 * selection, appends the add-card row and gives the list to an inner BaseQuickAdapter. The
 * adapter's convert reads the shared selectData each time a row binds, to decide which row shows
 * the check icon. Row clicks go through IOnItemClick, chosen by the item's kind, and each callback
 * gets the dialog itself. Only the close button calls dismiss directly; setIOnItemClick and
 * setData should run before show.
 */
package com.zalravo.shipping.waybill.module.pick.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.imgloader.ImgUtil
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.req.PayType
import com.zalravo.shipping.waybill.req.RspBank
import com.zalravo.shipping.waybill.req.isBank
import com.zalravo.shipping.waybill.req.isZYB

class WayBillBankSelectDialog(mContext: Context) : PopupWindow(mContext), View.OnClickListener {
    /**
     * Current selection, compared against each row as it binds; assigning it alone does not rebind
     * rows already on screen.
     */
    var selectData: RspBank? = null
    /**
     * Null until setIOnItemClick runs; row clicks are ignored while it is null.
     */
    private var onItemClick: IOnItemClick? = null
    private val mAdapter = SelectAdapterKt()

    init {
        val contentView = LayoutInflater.from(mContext).inflate(com.zalravo.shipping.waybill.R.layout.way_bill_bank_select_dialog, null, false)
        setContentView(contentView)
        setBackgroundDrawable(ColorDrawable().apply { alpha = 100 })
        // With isOutsideTouchable false and MATCH_PARENT size, touches outside the content do not
        // close the popup.
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = false
        animationStyle = com.zalravo.shipping.waybill.R.style.take_photo_anim
        contentView.run {
            val recyclerView = findViewById<RecyclerView>(com.zalravo.shipping.waybill.R.id.recycler_view)

            // The close icon is the only view wired to onClick, so it is the one in-dialog way to
            // dismiss.
            findViewById<View>(com.zalravo.shipping.waybill.R.id.ivColse).setOnClickListener(this@WayBillBankSelectDialog)

            mAdapter.bindToRecyclerView(recyclerView)
            // The three branches match the three row kinds setData produces: bank card, isZYB
            // entry, and the appended add row, which is neither. The dialog stays open, and the
            // callback receives it so the caller can dismiss it when done.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                onItemClick?.apply {
                    mAdapter.getItem(position)?.apply {
                        when {
                            this.isBank() -> onSelectBank(this@WayBillBankSelectDialog, this)
                            this.isZYB() -> onSelectPay(this@WayBillBankSelectDialog, this)
                            else -> onSelectAdd(this@WayBillBankSelectDialog)
                        }
                    }
                }
            }

            recyclerView.run {
                adapter = mAdapter
                layoutManager = LinearLayoutManager(recyclerView.context)
                // 7dp is converted to px for the spacing between rows.
                addItemDecoration(SpaceItemDecoration(ResUtil.dp2px(7f)))
            }
        }
    }

    /**
     * Returns this so calls can chain, e.g. setIOnItemClick(l).setData(list, sel).show(anchor).
     */
    fun setIOnItemClick(onItemClicks: IOnItemClick): WayBillBankSelectDialog {
        this.onItemClick = onItemClicks
        return this
    }


    override fun onClick(v: View) {
        dismiss()
    }

    /**
     * Mutates the caller's list by appending a row whose payType is PAY_TYPE_ADD_BANK, so passing
     * the same list again adds a second add row. A null list gets no add row, and the adapter is
     * given null.
     */
    fun setData(data: MutableList<RspBank>?, selectData: RspBank?): WayBillBankSelectDialog {
        data?.also {
            RspBank().run {
                payType = PayType.PAY_TYPE_ADD_BANK.info()
                it.add(this)
            }
        }
        mAdapter.setNewData(data)
        // Stored after setNewData; the check marks read it when the rows bind.
        this.selectData = selectData
        return this
    }

    fun show(parent: View) {
        // A second show call while the popup is visible does nothing.
        if (isShowing) {
            return
        }
        super.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }

    inner class SelectAdapterKt : BaseQuickAdapter<RspBank, BaseViewHolder>(com.zalravo.shipping.waybill.R.layout.way_bill_bank_select_item) {
        /**
         * Null items bind nothing; bank rows take one path, and every other row (isZYB or the add
         * row) takes setOther.
         */
        override fun convert(helper: BaseViewHolder?, item: RspBank?) {
            item?.apply {
                if (this.isBank()) {
                    setBank(helper, item)
                } else {
                    setOther(helper, item)
                }
            }
        }

        private fun setOther(helper: BaseViewHolder?, bank: RspBank?) {
            bank?.apply {
                if (this.isZYB()) {
                    // The tag text has four characters, so the span over 0..4 draws the whole tag
                    // as one rounded badge.
                    val sb = SpannableStringBuilder("智运宝  ")
                    val text = SpannableString(" 推荐 ").apply {
                        setSpan(RadiusBackgroundSpan(Color.parseColor("#3fcca7"), Color.WHITE, 5), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    sb.append(text)

                    helper?.apply {
                        setBackgroundRes(com.zalravo.shipping.waybill.R.id.ivBank, com.zalravo.shipping.waybill.R.drawable.waybill_paytype_zyb_cion)
                        getView<TextView>(com.zalravo.shipping.waybill.R.id.tvName).setText(sb, TextView.BufferType.SPANNABLE)
                        // setGone(id, true) makes the view visible; false hides it. ivIcon is
                        // hidden first, so a null selectData leaves it hidden.
                        setGone(com.zalravo.shipping.waybill.R.id.ivIcon, false)
                        // Only a selected isZYB entry shows the check here; any other selection
                        // hides this row's icon.
                        selectData?.also {
                            if (it.isZYB()) {
                                setGone(com.zalravo.shipping.waybill.R.id.ivIcon, true)
                                setImageResource(com.zalravo.shipping.waybill.R.id.ivIcon, R.drawable.base_check_select)
                            } else {
                                setGone(com.zalravo.shipping.waybill.R.id.ivIcon, false)
                            }
                        }
                    }
                } else {
                    // The add row always shows a gray arrow instead of a check, whatever
                    // selectData holds.
                    helper?.apply {
                        setBackgroundRes(com.zalravo.shipping.waybill.R.id.ivBank, com.zalravo.shipping.waybill.R.drawable.waybill_pay_type_iocn)
                        setText(com.zalravo.shipping.waybill.R.id.tvName, "添加银行卡付款方式")
                        setGone(com.zalravo.shipping.waybill.R.id.ivIcon, true)
                        setImageResource(com.zalravo.shipping.waybill.R.id.ivIcon, R.drawable.base_right_arrow_gray)
                    }
                }
            }
        }

        private fun setBank(helper: BaseViewHolder?, data: RspBank?) {
            // A null or empty cardType becomes an empty string, so nothing shows between the bank
            // name and the digits.
            val cardType = if (TextUtils.isEmpty(data?.cardType)) "" else data?.cardType
            val bankCardNo = data?.bankCardNo
            StringBuffer().run {
                append(data?.bankName)
                append(cardType)
                append("(")
                // Requires bankCardNo to be non-null and at least four characters long, or binding
                // throws; a number ending in 5678 gives a label ending in (5678).
                append(bankCardNo!!.substring(bankCardNo.length - 4))
                append(")")
                helper?.apply {
                    setText(com.zalravo.shipping.waybill.R.id.tvName, this@run)
                    // A non-empty logo is turned into a full image URL; otherwise the default bank
                    // drawable is used.
                    if (!TextUtils.isEmpty(data?.logo)) {
                        ImgUtil.loadUrl(getView<ImageView>(com.zalravo.shipping.waybill.R.id.ivBank), HttpURLConfig.getUrlImage(data?.logo))
                    } else {
                        setImageResource(com.zalravo.shipping.waybill.R.id.ivBank, com.zalravo.shipping.waybill.R.drawable.waybill_bankpay)
                    }
                    // Hidden first so a recycled row never keeps an old check when selectData is
                    // null.
                    setGone(com.zalravo.shipping.waybill.R.id.ivIcon, false)
                    selectData?.also {
                        // Bank rows match the selection by card number alone, and TextUtils.equals
                        // also accepts two nulls as equal.
                        if (it.isBank() && TextUtils.equals(data?.bankCardNo, it.bankCardNo)) {
                            setGone(com.zalravo.shipping.waybill.R.id.ivIcon, true)
                            setImageResource(com.zalravo.shipping.waybill.R.id.ivIcon, R.drawable.base_check_select)
                        } else {
                            setGone(com.zalravo.shipping.waybill.R.id.ivIcon, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * One callback per row kind; each receives the dialog so the caller decides when to dismiss.
     */
    interface IOnItemClick {
        fun onSelectAdd(dialog: WayBillBankSelectDialog)
        fun onSelectBank(dialog: WayBillBankSelectDialog, data: RspBank)
        fun onSelectPay(dialog: WayBillBankSelectDialog, data: RspBank)
    }

    /**
     * Draws its text on a filled rounded rectangle; mRadius is used in raw pixels, both as the
     * corner radius and as the horizontal padding on each side.
     */
    inner class RadiusBackgroundSpan(private val mColor: Int, private val mTxColor: Int, private val mRadius: Int) : ReplacementSpan() {
        /**
         * Width set in getSize and reused by draw, so draw relies on getSize having run first for
         * the same text.
         */
        private var mSize = 0


        // measureSpan
        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // Text width plus padding on both sides: text measuring 40px with radius 5 gives 50.
            mSize = (paint.measureText(text, start, end) + mRadius * 2).toInt()
            return mSize
        }

        // drawSpan
        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            paint.color = mColor
            paint.isAntiAlias = true
            // The rectangle runs from the font's ascent to its descent around the baseline y, not
            // over the full line's top and bottom.
            var rect: RectF = RectF(x, y + paint.ascent(), x + mSize, y + paint.descent())
            canvas.drawRoundRect(rect, mRadius.toFloat(), mRadius.toFloat(), paint)
            paint.color = mTxColor
            // Text starts one radius in from the left edge, which centres it in the padded width.
            canvas.drawText(text, start, end, x + mRadius, y.toFloat(), paint)
        }
    }
}
