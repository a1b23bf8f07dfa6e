/*
 * Shows one evaluation item as a form with a star bar or a three-level choice, a grid of
 * selectable tags, a comment box and an image picker, and reads the answers back as request
 * objects. setData takes the item's config and picks the visible parts by evaluateType and its
 * flags. For star ratings, each rating fills the tag grid with the tags whose tagScore matches the
 * stars, while type "2" loads all tags at once. The answers live in mStarCount, appraiseScore and
 * the adapter's check list, which the getters turn into request data. setDetailData instead fills
 * the view from a saved evaluation and sets isDetail, which makes the tag and level click handlers
 * return early.
 */
package com.zalravo.shipping.waybill.module.evaluate.wight

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calvidor.lib.rx.ui.UtilRxView
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.ui.ImageSelectViewV2
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.itemdecoration.CommItemGirdDecoration
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.evaluate.req.ReqEvaluateAddV3
import com.zalravo.shipping.waybill.module.evaluate.req.ReqEvaluateAddV4
import com.zalravo.shipping.waybill.module.evaluate.req.isNotNullOrNotEmpty
import com.zalravo.shipping.waybill.module.evaluate.req.ratingCount
import com.zalravo.shipping.waybill.module.evaluate.req.RspToEvaluationAddV1
import com.zalravo.shipping.waybill.module.evaluate.req.RspToEvaluationAddV2
import com.zalravo.shipping.waybill.module.evaluate.req.RspToEvaluationPageV2
import kotlinx.android.synthetic.main.rating_com_view.view.*

class RatingComView : LinearLayout {
    // Item config from setData. findCountList and the request getters read its tag list and
    // itemId; it stays null unless setData has run, and the getters then pass a null itemId.
    private var mRspToEvaluationAddV1: RspToEvaluationAddV1? = null
    // Set true only by setDetailData and never reset, so the view stays read-only from then on.
    private var isDetail = false
    // Star score as text, e.g. "4" after four stars, and "" until the first rating; findCountList
    // compares it with tagScore and getScore returns it.
    private var mStarCount = ""
    private var level = 0
    // Chosen level: "0", "1" or "2" from the three buttons, or whatever setDetailData or
    // refreshAppraise pass in. clickAppraise paints from it and getLevel returns it.
    private var appraiseScore = ""
    // Drives the tag grid and also holds the checked-tag list that getCheckData and
    // getEvaluationTagList read.
    private val mAdapterV2 = RatingComAdapter2()

    // Takes the selectBlock result each time the picker asks for a photo, so the host can match a
    // later result to this view.
    var requestCode = 0
        private set

    // Inflates the layout into itself and wires the tag grid, level buttons, star bar and comment
    // counter; the other two constructors repeat the same steps.
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        LayoutInflater.from(getContext()).inflate(R.layout.rating_com_view, this)

        // A tap toggles that tag in the check list unless the view is read-only.
        mAdapterV2.setOnItemClickListener { _, _, position ->
            if (isDetail) return@setOnItemClickListener
            mAdapterV2.setCheck(position)
        }
        recycler_view.run {
            // Three tags per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapterV2
            addItemDecoration(CommItemGirdDecoration(15, 15))
        }

        // Each level button stores its level ("0", "1" or "2") and repaints all three, so only the
        // last one tapped is highlighted.
        UtilRxView.clicks(custom1, 1000) {
            if (isDetail) return@clicks
            appraiseScore = "0"
            clickAppraise()
        }
        UtilRxView.clicks(custom2, 1000) {
            if (isDetail) return@clicks
            appraiseScore = "1"
            clickAppraise()
        }
        UtilRxView.clicks(custom3, 1000) {
            if (isDetail) return@clicks
            appraiseScore = "2"
            clickAppraise()
        }

        // Each rating replaces the tag grid with the tags for that score. Earlier selections the new
        // grid no longer shows leave the adapter's check list.
        ratingBarView.setOnRatingListener(object : RatingBarView.OnRatingListener {
            override fun onRating(ratingScore: Int) {
                mStarCount = ratingScore.toString()
                // E.g. a rating of 3 shows "3分".
                tv2.text = ratingScore.toString() + "分"

                val countList = findCountList()
                mAdapterV2.getCheck().retainAll(countList)
                // The prune runs before setNewData so the rebind already sees only the kept
                // checks.
                mAdapterV2.setNewData(countList)
            }
        })

        // Caps the comment at 200 characters, matching the counter's "/200".
        ed_description.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        UtilRxView.afterTextChangeEvents(ed_description, 100) {
            // E.g. 37 characters typed shows "(37/200)".
            tv_more_size.text = "(${it.length}/200)"
        }

        // appraiseScore is still "" here, so this paints all three level buttons unselected.
        clickAppraise()

        // In edit mode the picker takes at most five images.
        imageSelectViewV1.maxCount = 5
    }

    // Same setup as the one-argument constructor, for inflation from XML with attributes.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        LayoutInflater.from(getContext()).inflate(R.layout.rating_com_view, this)

        mAdapterV2.setOnItemClickListener { _, _, position ->
            if (isDetail) return@setOnItemClickListener
            mAdapterV2.setCheck(position)
        }
        recycler_view.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapterV2
            addItemDecoration(CommItemGirdDecoration(15, 15))
        }

        UtilRxView.clicks(custom1, 1000) {
            if (isDetail) return@clicks
            appraiseScore = "0"
            clickAppraise()
        }
        UtilRxView.clicks(custom2, 1000) {
            if (isDetail) return@clicks
            appraiseScore = "1"
            clickAppraise()
        }
        UtilRxView.clicks(custom3, 1000) {
            if (isDetail) return@clicks
            appraiseScore = "2"
            clickAppraise()
        }

        ratingBarView.setOnRatingListener(object : RatingBarView.OnRatingListener {
            override fun onRating(ratingScore: Int) {
                mStarCount = ratingScore.toString()
                tv2.text = ratingScore.toString() + "分"

                val countList = findCountList()
                mAdapterV2.getCheck().retainAll(countList)
                mAdapterV2.setNewData(countList)
            }
        })

        ed_description.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        UtilRxView.afterTextChangeEvents(ed_description, 100) {
            tv_more_size.text = "(${it.length}/200)"
        }

        clickAppraise()

        imageSelectViewV1.maxCount = 5
    }

    // Same setup again, with a default style attribute added.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        orientation = VERTICAL
        LayoutInflater.from(getContext()).inflate(R.layout.rating_com_view, this)

        mAdapterV2.setOnItemClickListener { _, _, position ->
            if (isDetail) return@setOnItemClickListener
            mAdapterV2.setCheck(position)
        }
        recycler_view.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapterV2
            addItemDecoration(CommItemGirdDecoration(15, 15))
        }

        UtilRxView.clicks(custom1, 1000) {
            if (isDetail) return@clicks
            appraiseScore = "0"
            clickAppraise()
        }
        UtilRxView.clicks(custom2, 1000) {
            if (isDetail) return@clicks
            appraiseScore = "1"
            clickAppraise()
        }
        UtilRxView.clicks(custom3, 1000) {
            if (isDetail) return@clicks
            appraiseScore = "2"
            clickAppraise()
        }

        ratingBarView.setOnRatingListener(object : RatingBarView.OnRatingListener {
            override fun onRating(ratingScore: Int) {
                mStarCount = ratingScore.toString()
                tv2.text = ratingScore.toString() + "分"

                val countList = findCountList()
                mAdapterV2.getCheck().retainAll(countList)
                mAdapterV2.setNewData(countList)
            }
        })

        ed_description.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        UtilRxView.afterTextChangeEvents(ed_description, 100) {
            tv_more_size.text = "(${it.length}/200)"
        }

        clickAppraise()

        imageSelectViewV1.maxCount = 5
    }

    // Fills the view read-only from a saved evaluation. isDetail and the disabled picker are set
    // before the null check, so even a null argument locks the view; each part shows only when the
    // saved data has a value for it.
    fun setDetailData(data: RspToEvaluationPageV2?) {
        isDetail = true
        imageSelectViewV1.setCanSelect(false)
        data ?: return
        tv1.text = data.itemName

        // The bar and score label show only when itemScore is non-empty; the stars drawn come from
        // data.ratingCount().
        ViewUtil.setVisible(ratingBarView, data.itemScore.isNotNullOrNotEmpty())
        ratingBarView.setStar(data.ratingCount())
        ratingBarView.isClickable = false
        ViewUtil.setVisible(tv2, data.itemScore.isNotNullOrNotEmpty())
        tv2.text = "${data.itemScore}分"

        ViewUtil.setVisible(view3, data.level.isNotNullOrNotEmpty())
        // A null level becomes "", which clickAppraise paints as no button selected.
        appraiseScore = data.level ?: ""
        clickAppraise()

        ViewUtil.setVisible(noteLayout, data.itemComment.isNotNullOrNotEmpty())
        ed_description.setText(data.itemComment)
        // Disabling the field stops edits to the saved comment.
        ed_description.isEnabled = false

        ViewUtil.setVisible(viewFile, !data.fileDtoList.isNullOrEmpty())
        ViewUtil.setVisible(imageSelectViewV1, !data.fileDtoList.isNullOrEmpty())
        // Each saved file URL becomes an EImage, with a null URL turned into "".
        data.fileDtoList?.let { fileList ->
            imageSelectViewV1.imgList =
                ArrayList(fileList.map { EImage(null, null, it.fileUrl ?: "", false) })
        }
        imageSelectViewV1.maxCount = data.tagDtoList?.size ?: 0
        ViewUtil.setVisible(view2, !data.tagDtoList.isNullOrEmpty())
        ViewUtil.setVisible(recycler_view, !data.tagDtoList.isNullOrEmpty())
        // Each saved tag is rebuilt from its tagId and tagName only.
        val typeList = data.tagDtoList?.map { RspToEvaluationAddV2(it.tagId,tagName = it.tagName) }?.toMutableList()?:mutableListOf()
        // The same list goes in as both checks and data, so every saved tag renders as selected.
        // setCheckList runs first because it does not refresh the grid, and setNewData then does.
        mAdapterV2.setCheckList(typeList)
        mAdapterV2.setNewData(typeList)
    }

    // Applies an item's config for editing. evaluateType "0" hides both score widgets, "1" shows
    // the star bar and "2" shows the level buttons; any other value leaves their visibility
    // unchanged.
    fun setData(data: RspToEvaluationAddV1) {
        mRspToEvaluationAddV1 = data
        tv1.text = data.itemName

        when (data.evaluateType) {
            "0" -> {
                ViewUtil.setVisible(ratingBarView, false)
                ViewUtil.setVisible(tv2, false)
                ViewUtil.setVisible(view3, false)
            }
            "1" -> {
                ViewUtil.setVisible(ratingBarView, true)
                ViewUtil.setVisible(tv2, true)
                ViewUtil.setVisible(view3, false)
            }
            "2" -> {
                ViewUtil.setVisible(ratingBarView, false)
                ViewUtil.setVisible(tv2, false)
                ViewUtil.setVisible(view3, true)
            }
        }

        // The comment box and image picker show only when their flags pass StringUtil.isTrue.
        ViewUtil.setVisible(noteLayout, StringUtil.isTrue(data.commentFlag))
        ViewUtil.setVisible(viewFile, StringUtil.isTrue(data.fileFlag))
        ViewUtil.setVisible(imageSelectViewV1, StringUtil.isTrue(data.fileFlag))
        // The tag grid's visibility is set only for types "1" and "2", so for other types it keeps
        // whatever it had.
        when (data.evaluateType) {
            "1" -> {
                ViewUtil.setVisible(view2, StringUtil.isTrue(data.smartTagFlag))
                ViewUtil.setVisible(recycler_view, StringUtil.isTrue(data.smartTagFlag))
            }
            "2" -> {
                ViewUtil.setVisible(view2, StringUtil.isTrue(data.smartTagFlag))
                ViewUtil.setVisible(recycler_view, StringUtil.isTrue(data.smartTagFlag))

                // Type "2" has no stars, so all configured tags show at once; for type "1" the
                // grid waits for a rating and findCountList.
                mAdapterV2.setNewData(data.tagConfigDtoList)
            }
        }
    }

    // Returns the configured tags whose tagScore equals the current stars as text, e.g. four stars
    // keep tags with tagScore "4". With no config or no tag list it returns an empty list; the
    // result is a new list, so the adapter does not share the config's list.
    fun findCountList(): MutableList<RspToEvaluationAddV2> {
        mRspToEvaluationAddV1?.run {
            tagConfigDtoList?.run {
                return filter {
                    TextUtils.equals(mStarCount, it.tagScore)
                }.toMutableList()
            }
        }
        return mutableListOf()
    }

    // Forwards a picked image URL to the picker.
    fun setImgUrl(url: String) {
        imageSelectViewV1.setSelectData(url)
    }

    // Hooks the picker's two callbacks. selectBlock runs when a photo is requested and its return
    // becomes requestCode; lookBlock gets the whole image list on preview, and the tapped position
    // is not passed on.
    fun setImgClick(
        selectBlock: (ImageSelectViewV2) -> Int,
        lookBlock: (ArrayList<EImage>) -> Unit
    ) {
        imageSelectViewV1.listener = object : ImageSelectViewV2.Listener() {
            override fun onSelectPhoto() {
                requestCode = selectBlock(imageSelectViewV1)
            }

            override fun onPreviewPhoto(position: Int) {
                val imgList = imageSelectViewV1.imgList
                lookBlock(imgList)
            }
        }
    }

    // Sets the level from outside and repaints the buttons; unlike the button clicks, it does not
    // check isDetail.
    fun refreshAppraise(appraiseScore: String) {
        this.appraiseScore = appraiseScore
        clickAppraise()
    }

    // Returns the adapter's own list, not a copy, so changes made through it alter the selection.
    fun getCheckData() = mAdapterV2.getCheck()

    // Paints the chosen button filled with white text and the other two light with blue text. Any
    // value other than "0", "1" or "2", such as "", leaves all three light.
    private fun clickAppraise() {
        when (appraiseScore) {
            "0" -> {
                custom1.setBackgroundResource(R.drawable.file_solid_5086fc_4_radius)
                custom1.setTextColor(Color.parseColor("#FFFFFF"))
                custom2.setBackgroundResource(R.drawable.file_solid_f4faff_4_radius)
                custom2.setTextColor(Color.parseColor("#5086FC"))
                custom3.setBackgroundResource(R.drawable.file_solid_f4faff_4_radius)
                custom3.setTextColor(Color.parseColor("#5086FC"))
            }
            "1" -> {
                custom2.setBackgroundResource(R.drawable.file_solid_5086fc_4_radius)
                custom2.setTextColor(Color.parseColor("#FFFFFF"))
                custom1.setBackgroundResource(R.drawable.file_solid_f4faff_4_radius)
                custom1.setTextColor(Color.parseColor("#5086FC"))
                custom3.setBackgroundResource(R.drawable.file_solid_f4faff_4_radius)
                custom3.setTextColor(Color.parseColor("#5086FC"))
            }
            "2" -> {
                custom3.setBackgroundResource(R.drawable.file_solid_5086fc_4_radius)
                custom3.setTextColor(Color.parseColor("#FFFFFF"))
                custom1.setBackgroundResource(R.drawable.file_solid_f4faff_4_radius)
                custom1.setTextColor(Color.parseColor("#5086FC"))
                custom2.setBackgroundResource(R.drawable.file_solid_f4faff_4_radius)
                custom2.setTextColor(Color.parseColor("#5086FC"))
            }
            else -> {
                custom3.setBackgroundResource(R.drawable.file_solid_f4faff_4_radius)
                custom3.setTextColor(Color.parseColor("#5086FC"))
                custom1.setBackgroundResource(R.drawable.file_solid_f4faff_4_radius)
                custom1.setTextColor(Color.parseColor("#5086FC"))
                custom2.setBackgroundResource(R.drawable.file_solid_f4faff_4_radius)
                custom2.setTextColor(Color.parseColor("#5086FC"))
            }
        }
    }

    fun getConfig() = mRspToEvaluationAddV1

    // Returns "" until the star bar reports a rating.
    fun getScore() = mStarCount

    fun getLevel() = appraiseScore

    // Returns the comment text, at most 200 characters.
    fun getComment() = ed_description.text.toString()

    // Builds one ReqEvaluateAddV4 per image in the picker, carrying the item's itemId, "0" and the
    // image's imageId; no images gives an empty list.
    fun getEvaluationFileList(): MutableList<ReqEvaluateAddV4> {
        val imgList = imageSelectViewV1.imgList
        return imgList.map {
            ReqEvaluateAddV4(
                mRspToEvaluationAddV1?.itemId,
                "0",
                it.imageId
            )
        }.toMutableList()

    }

    // Builds one ReqEvaluateAddV3 per checked tag from the item's itemId and the tag's tagCode.
    fun getEvaluationTagList(): MutableList<ReqEvaluateAddV3> {

        val list = mAdapterV2.getCheck()
        return list.map {
            ReqEvaluateAddV3(mRspToEvaluationAddV1?.itemId, it.tagCode)
        }.toMutableList()
    }

    // Adapter for the tag grid; a tag counts as checked when an entry with the same tagName is in
    // listCheckV2.
    class RatingComAdapter2 :
        BaseQuickAdapter<RspToEvaluationAddV2, BaseViewHolder>(R.layout.rating_com_item_v2) {

        private val listCheckV2 = ArrayList<RspToEvaluationAddV2>()

        /**
         * Checked tags get the light background with blue text, the rest grey with dark text.
         * Matching is by tagName, so two tags that share a name show the same state.
         */
        override fun convert(holder: BaseViewHolder, item: RspToEvaluationAddV2) {
            holder.setText(R.id.custom11, item.tagName)

            //用户选中的tag
            val equalsLevel = listCheckV2.firstOrNull { l ->
                TextUtils.equals(item.tagName, l.tagName)
            }
            if (AnyUtil.isNotNull(equalsLevel)) {
                holder.setBackgroundRes(R.id.custom111, R.drawable.file_solid_f4faff_4_radius)
                holder.setTextColor(R.id.custom11, Color.parseColor("#5086FC"))
            } else {
                holder.setBackgroundRes(R.id.custom111, R.drawable.file_solid_f6f6f6_4_radius)
                holder.setTextColor(R.id.custom11, Color.parseColor("#555555"))
            }
        }

        /**
         * Toggles the tag at position: if a same-named tag is already checked the item is removed,
         * otherwise it is added. Only that cell is redrawn.
         */
        fun setCheck(position: Int) {
            val item = data[position]

            val equalsLevel = listCheckV2.firstOrNull { l ->
                TextUtils.equals(item.tagName, l.tagName)
            }
            if (AnyUtil.isNotNull(equalsLevel)) {
                listCheckV2.remove(item)
            } else {
                listCheckV2.add(item)
            }
            notifyItemChanged(position)
        }

        /**
         * Replaces the checks without refreshing the grid; the caller refreshes through
         * setNewData.
         */
        fun setCheckList(list: List<RspToEvaluationAddV2>) {
            listCheckV2.clear()
            listCheckV2.addAll(list)
        }

        fun getCheck() = listCheckV2
    }
}
