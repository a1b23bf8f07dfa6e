/*
 * Renders one driver certificate entry as a ConstraintLayout. It inflates its layout, applies
 * optional XML attributes for titles, logos and visibility, and sends clicks on four child views
 * to a Listener together with the current licenseStatus code. Each setter changes one child view
 * or background and returns this, so calls can be chained after construction. licenseStatus is
 * only stored and then read when a click fires, so it should be set before the user can tap.
 */
package com.zalravo.shipping.overdue.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.calvidor.lib.rx.ui.UtilRxView
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.R
import com.zalravo.shipping.overdue.ShadowDrawable
import com.zalravo.shipping.overdue.setGradientShape
import kotlinx.android.synthetic.main.com_certification_for_driver_layout.view.*

/**
 * 司机证照认证条目控件
 */
class ComCertificationForDriver(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : ConstraintLayout(context, attrs, defStyle) {

    // Starts null, so clicks are silently dropped until a listener is assigned. The click lambdas
    // read this field at click time, so assigning it after construction still works.
    var listener: Listener? = null

    /**
     * 证照状态.
     * 0即将过期,1已过期,2证件缺失,3正常
     * */
    var licenseStatus: String = "3"

    // All three constructors delegate to the primary one, so this block runs for every instance.
    init {
        // Attaches the layout to this view. It must come before initAttrs and the click bindings,
        // because both reach child views such as tvDoubt and cl2 through the synthetic properties.
        LayoutInflater.from(context).inflate(R.layout.com_certification_for_driver_layout, this)
        initAttrs(attrs)
        // The lambda reads licenseStatus when the click happens, not when it is bound. A later
        // setLicenseStatus("1") is therefore what the listener receives.
        UtilRxView.clicks(tvDoubt, 1000L) { listener?.onClickChildView(R.id.tvDoubt, licenseStatus) }
        UtilRxView.clicks(cl2, 1000L) { listener?.onClickChildView(R.id.cl2, licenseStatus) }
        UtilRxView.clicks(tvGoFinish, 1000L) { listener?.onClickChildView(R.id.tvGoFinish, licenseStatus) }
        UtilRxView.clicks(llLogo3, 1000L) { listener?.onClickChildView(R.id.llLogo3, licenseStatus) }

        val c = Color.parseColor("#ffffff")
        // The shadow colour is ARGB with alpha 0x40 (about 25%) over a white fill. setCl2Bg
        // reapplies the shadow with 6dp values in place of 8dp and 5dp.
        ShadowDrawable.setShadowDrawable(cl2, c, ResUtil.dp2px(8f), Color.parseColor("#405086fc"),ResUtil.dp2px(5f),0,0)
    }

    constructor(context: Context) : this(context, null, 0)

    // Passing defStyle 0 applies no default style attribute. With null attrs, initAttrs returns
    // early and the layout's own defaults remain.
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun initAttrs(attrs: AttributeSet?) {
        attrs ?: return
        // The indices 0 to 10 below are positions in the R.styleable array, so they must stay in
        // step with that declaration's order.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.ComCertificationForDriverAttrs)
        // A missing attribute reads as false, so the label defaults to "(非必填)".
        if(arr.getBoolean(0, false))
            tvIsItRequired.text = "(必填)"
        else
            tvIsItRequired.text = "(非必填)"
        // getString yields null for an absent attribute. TextView shows null as empty text,
        // clearing any text set in the layout.
        val title = arr.getString(1)
        tvTitle.text = title
        val title1 = arr.getString(2)
        tvTitle1.text = title1
        val describe = arr.getString(3)
        tvDescribe.text = describe
        // Defaults: tvGoFinish, tvErrorMsg and tvDoubt start hidden, while ivLogo3 stays visible
        // unless index 10 is explicitly false.
        ViewUtil.setVisible(tvGoFinish, arr.getBoolean(7, false))
        ViewUtil.setVisible(tvErrorMsg, arr.getBoolean(6, false))
        ViewUtil.setVisible(ivLogo3, arr.getBoolean(10, true))
        ViewUtil.setVisible(tvDoubt, arr.getBoolean(5, false))

        // An absent drawable is null, which removes ivLogo1's background.
        val logo1 = arr.getDrawable(8)
        ivLogo1.background = logo1
        val logo2 = arr.getDrawable(9)
        ivLogo2.background = logo2
        // One flag drives both clTop1 and emptyView, so they appear or hide together.
        val showTopClGroup = arr.getBoolean(4, false)
        ViewUtil.setVisible(clTop1, showTopClGroup)
        ViewUtil.setVisible(emptyView, showTopClGroup)
        // The TypedArray must be recycled after the last read; no reads may follow this line.
        arr.recycle()
    }

    fun setCl2Bg():ComCertificationForDriver{
        val c = Color.parseColor("#ffffff")
        ShadowDrawable.setShadowDrawable(cl2, c, ResUtil.dp2px(6f), Color.parseColor("#405086fc"),ResUtil.dp2px(6f),0,0)
        return this
    }

    // Replaces cl2's background, including the shadow from init, with a top-to-bottom gradient
    // from color_FFF3EF to white. Of setCl2Bg, setViewBg and setViewBg2, whichever runs last wins.
    fun setViewBg():ComCertificationForDriver{
        cl2.setGradientShape(
            ResUtil.getResColor(R.color.color_FFF3EF),
            ResUtil.getResColor(R.color.color_FFFFFF),
            strokeColor = ResUtil.getResColor(R.color.color_FFFFFF),
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )
        return this
    }

    fun setViewBg2():ComCertificationForDriver{
        cl2.setBackgroundResource(R.drawable.com_gradient_bg)
        return this
    }

    /**
     * 0即将过期,1已过期,2证件缺失,3正常
     */
    fun setLicenseStatus(licenseStatus :String = "3"):ComCertificationForDriver{
        // Only stores the code; no view changes. It reaches the listener on the next click.
        this.licenseStatus = licenseStatus
        return this
    }

    /**
     * 设置logo样式
     */
    fun setImageV1(imgId: Int): ComCertificationForDriver {
        // Sets the background, not the image source, so the drawable stretches to the view's
        // bounds.
        ivLogo1.setBackgroundResource(imgId)
        return this
    }
    /**
     * 设置logo样式
     */
    fun setImageV2(imgId: Int): ComCertificationForDriver {
        ivLogo2.setBackgroundResource(imgId)
        return this
    }

    /**
     * 设置状态样式
     */
    fun setImageV3(imgId: Int): ComCertificationForDriver {
        ivStatus.setBackgroundResource(imgId)
        return this
    }

    /**
     * 设置是否显示设置状态样式
     */
    fun setIvStatusVisible(visible: Boolean): ComCertificationForDriver {
        ViewUtil.setVisible(ivStatus, visible)
        return this
    }

    /**
     * 设置emptyView是否显示
     */
    fun setEmptyViewVisible(visible: Boolean): ComCertificationForDriver {
        ViewUtil.setVisible(emptyView, visible)
        return this
    }

    /**
     * 设置logo1，是否显示
     */
    fun setImgVisible1(visible: Boolean): ComCertificationForDriver {
        ViewUtil.setVisible(ivLogo1, visible)
        return this
    }
    /**
     * 设置logo2，是否显示
     */
    fun setImgVisible2(visible: Boolean): ComCertificationForDriver {
        ViewUtil.setVisible(ivLogo2, visible)
        return this
    }
    /**
     * 设置logo3，是否显示
     */
    fun setImgVisible3(visible: Boolean): ComCertificationForDriver {
        ViewUtil.setVisible(ivLogo3, visible)
        return this
    }

    /**
     * 设置上方状态条，是否显示
     */
    fun setClTop1Visible(visible: Boolean): ComCertificationForDriver {
        ViewUtil.setVisible(clTop1, visible)
        return this
    }
    /**
     * 是否显示状态文本
     */
    fun setTvDescribeDisplayVisible(visible: Boolean): ComCertificationForDriver {
        // Hiding uses INVISIBLE rather than ViewUtil, so the view keeps its space and neighbouring
        // views don't shift.
        if (visible ) {
            ViewUtil.setVisible(tvDescribe_display, visible)
        } else {
            tvDescribe_display.visibility = INVISIBLE
        }
        return this
    }
    /**
     * 设置右侧文字.
     */
    fun setTvDescribeDisplayText(expireFlag: String): ComCertificationForDriver {
//             临期 0 即将过期,已过期1,证件缺失2
        if (TextUtils.equals("0", expireFlag)) {
            // Example: "0" gives orange "即将过期", while "1" and "2" give red text. Any other code,
            // such as "3", falls to the else branch.
            tvDescribe_display.text = "即将过期"
            tvDescribe_display.setTextColor(resources.getColor(R.color.color_FF7000))
        } else if (TextUtils.equals("1", expireFlag)) {
            tvDescribe_display.text = "已过期"
            tvDescribe_display.setTextColor(resources.getColor(R.color.color_FF0000))
        } else if (TextUtils.equals("2", expireFlag)) {
            tvDescribe_display.text = "证件缺失"
            tvDescribe_display.setTextColor(resources.getColor(R.color.color_FF0000))
        } else {
            // Only the text is cleared. The colour from the previous call stays until another flag
            // sets one.
            tvDescribe_display.text = ""
        }
        return this
    }

    /**
     * 右侧文字是否显示
     */
    fun setTvRightTextVisible(visible: Boolean): ComCertificationForDriver {
        // Same as setTvDescribeDisplayVisible: false keeps the layout space by using INVISIBLE.
        if (visible) {
            ViewUtil.setVisible(tvRightText, visible)
        } else {
            tvRightText.visibility = INVISIBLE
        }
        return this
    }
    /**
     * 设置右侧文字
     */
    fun setTvRightText(text: String): ComCertificationForDriver {
        tvRightText.text = text
        return this
    }

    fun setErrorMsgVisible(visible: Boolean): ComCertificationForDriver {
        ViewUtil.setVisible(tvErrorMsg, visible)
        return this
    }
    fun setGoFinishVisible(visible: Boolean): ComCertificationForDriver {
        ViewUtil.setVisible(tvGoFinish, visible)
        return this
    }

    // Visibility only; tvDoubt's click binding from init stays active either way.
    fun setTvDoubt(visible: Boolean): ComCertificationForDriver {
        ViewUtil.setVisible(tvDoubt, visible)
        return this
    }

    fun setTvIsItRequiredText(text: String?): ComCertificationForDriver {
        tvIsItRequired.text = text
        return this
    }

    fun setTvTitle(text: String?): ComCertificationForDriver {
        tvTitle.text = text
        return this
    }

    fun setTvTitle1(text: String?): ComCertificationForDriver {
        // Unlike setTvTitle, null is turned into "" before assignment.
        tvTitle1.text = text ?: ""
        return this
    }

    fun setTvDescribe(text: String): ComCertificationForDriver {
        tvDescribe.text = text
        return this
    }

    fun setTvErrorMsg(text: String): ComCertificationForDriver {
        tvErrorMsg.text = text
        return this
    }


    // This is an abstract class, not an interface, so callers implement it with an object
    // expression rather than a lambda. licenseStatus arrives as the raw code string from the
    // field, e.g. "2", not the label text.
    abstract class Listener {
        /**
         * @param viewId R.id.tvDoubt,R.id.cl2,R.id.tvGoFinish,R.id.llLogo3
         * @param licenseStatus 即将过期,已过期,证件缺失,正常
         */
        abstract fun onClickChildView(viewId: Int, licenseStatus: String)

    }


}
