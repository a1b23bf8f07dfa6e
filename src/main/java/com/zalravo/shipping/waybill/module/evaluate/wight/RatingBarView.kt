/*
 * Draws a horizontal row of star ImageViews whose number and drawables come from XML attributes
 * read once in init. Tapping a star, or calling setStarCount, stores the rating in mStarCount,
 * repaints the row through setStar and reports it to the OnRatingListener. setStar finds stars by
 * child position, so it relies on the children being exactly the stars added in init, in order.
 */
package com.zalravo.shipping.waybill.module.evaluate.wight

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zalravo.comm.utils.ResUtil
import com.zalravo.shipping.waybill.R

/**
 * @des 自定义评分组件
 */
class RatingBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    //选中的
    private var starFillDrawable: Drawable? = null
    //未选中的
    private var starEmptyDrawable: Drawable? = null

    private var starImageSize = 0f
    /**
     * Fixed at construction from the starCount attribute, which defaults to 5; it sets how many
     * stars init adds and the upper bound setStar clamps to.
     */
    private val starCount: Int
    /** 当前选中的个数 */
    private var mStarCount = 0

    /**
     * Gates only the star tap handlers; setClickable is overridden to store this flag without
     * calling the base View version.
     */
    private var mClickable = true

    private var onRatingListener: OnRatingListener? = null

    init {

        orientation = LinearLayout.HORIZONTAL

        // The attributes must be read before the loop below, because getStarImageView gives each
        // new star starEmptyDrawable.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView)
        starImageSize = typedArray.getDimension(R.styleable.RatingBarView_starImageSize, 20f)
        starCount = typedArray.getInteger(R.styleable.RatingBarView_starCount, 5)
        starEmptyDrawable = typedArray.getDrawable(R.styleable.RatingBarView_starEmpty)
        starFillDrawable = typedArray.getDrawable(R.styleable.RatingBarView_starFill)
        typedArray.recycle()

        //根据starCount的值动态创建星星
        for (i in 0 until starCount) {
            val imageView = getStarImageView(context, attrs)
            imageView.setOnClickListener {
                if (mClickable) {
                    // The rating is the tapped child's position plus one, so tapping the third
                    // star (index 2) gives 3.
                    mStarCount = indexOfChild(it) + 1
                    setStar(mStarCount)
                    onRatingListener?.onRating(mStarCount)
                }
            }
            addView(imageView)
        }
    }

    override fun setClickable(clickable: Boolean) {
        mClickable = clickable
    }

    private fun getStarImageView(context: Context, attrs: AttributeSet?): ImageView {
        val imageView = ImageView(context)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.width = ResUtil.dp2px(21F)
        layoutParams.height = ResUtil.dp2px(21F)
        layoutParams.setMargins(ResUtil.dp2px(12F), 0, 0, 0)
        imageView.layoutParams = layoutParams
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageDrawable(starEmptyDrawable)
        return imageView
    }

    /** 设置星星的个数 */
    fun setStar(starNum: Int) {
        // Clamps to 0..starCount, fills the first mStarNum children and empties the rest. With
        // starCount 5: 3 fills indices 0 to 2 and empties 4 then 3; 7 becomes 5 and empties none;
        // -2 becomes 0 and empties all five. mStarCount is not changed here.
        var mStarNum = starNum
        if (mStarNum > starCount) {
            mStarNum = starCount
        }
        if (mStarNum < 0) {
            mStarNum = 0
        }
        for (i in 0 until mStarNum) {
            val childAt = getChildAt(i) as ImageView
            childAt.setImageDrawable(starFillDrawable)
        }
        for (j in starCount - 1 downTo mStarNum) {
            val childAt = getChildAt(j) as ImageView
            childAt.setImageDrawable(starEmptyDrawable)
        }
    }

    fun getStarCount(): Int {
        return mStarCount
    }

    /**
     * Only stores the drawable; stars already shown keep their image until setStar runs again.
     */
    fun setStarFillDrawable(starFillDrawable: Drawable?) {
        this.starFillDrawable = starFillDrawable
    }

    fun setStarEmptyDrawable(starEmptyDrawable: Drawable?) {
        this.starEmptyDrawable = starEmptyDrawable
    }

    /**
     * Sets the rating from code and, like a tap, notifies the listener.
     */
    fun setStarCount(startCount: Int) {
        mStarCount = startCount
        setStar(startCount)
        onRatingListener?.onRating(mStarCount)
    }

    fun setStarImageSize(starImageSize: Float) {
        this.starImageSize = starImageSize

    }

    fun setOnRatingListener(onRatingListener: OnRatingListener?) {
        this.onRatingListener = onRatingListener
    }

    interface OnRatingListener {
        fun onRating(ratingScore: Int)
    }
}
