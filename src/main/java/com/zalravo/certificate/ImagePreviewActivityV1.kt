/*
 * Shows a list of images full-screen in a swipeable pager, one zoomable PhotoView per entry, and
 * lets the caller allow deleting, editing or cancelling. The static start helpers put the list
 * into the launch intent as JSON. The static readers decode what the activity wrote back into that
 * same intent. The lazily decoded `data` list is shared by the adapter, the "n/total" title and
 * the delete handler. Deletions remove items from `data`, serialise it back into the intent and
 * set it as the result. With several images, the title hides after two seconds. Long-pressing a
 * loaded network image offers to save it as a JPEG.
 */
package com.zalravo.certificate

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.jaeger.library.StatusBarUtil
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.utils.ex.loadFile
import com.zalravo.comm.utils.ex.loadUrl
import com.zalravo.comm.utils.imageselector.DeletePhotoDialog
import com.zalravo.comm.utils.imageselector.ImagePreviewViewPager
import com.zalravo.comm.utils.imgloader.Options
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.comm.widget.dialog.MenuDialogV2
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Handles clicks for back, delete, edit and cancel through the single onClick switch, so each
 * button only needs setOnClickListener(this).
 */
class ImagePreviewActivityV1 : AbstractLifecycleActivity<BaseViewModel>(), View.OnClickListener {


    companion object {
        private const val EXTRA_EIMAGE_LIST = "extra_eimage_list"
        private const val EXTRA_INT_SELECT_INDEX_INT = "extra_int_select_index_int"
        private const val EXTRA_BOOLEAN_CAN_DELETE = "extra_boolean_can_delete"
        private const val EXTRA_BOOLEAN_CAN_EDIT = "extra_boolean_can_edit"
        private const val EXTRA_BOOLEAN_CAN_CANCEL = "extra_boolean_can_cancel"
        private const val CURRENT_IMAGE_ITEM = "current_image_item"

        /**
         * Never sets the edit or cancel flags, so they read as false unless startV1 adds them
         * afterwards.
         */
        private fun makeIntent(context: Context?, imageData: MutableList<EImage>, selectIndex: Int, canDelete: Boolean): Intent {
            val intent = Intent(context, ImagePreviewActivityV1::class.java)
            intent.putExtra(EXTRA_EIMAGE_LIST, JsonUtil.toJson(imageData))
            intent.putExtra(EXTRA_INT_SELECT_INDEX_INT, selectIndex)
            intent.putExtra(EXTRA_BOOLEAN_CAN_DELETE, canDelete)
            return intent
        }

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, imageData: MutableList<EImage>, selectIndex: Int = 0) {
            // An empty list returns without launching, so these helpers never open the screen with
            // zero images.
            if (imageData.isEmpty()) {
                return
            }
            // Uses startActivity, so no result comes back, and canDelete is always false here.
            context.startActivity(makeIntent(context, imageData, selectIndex, false))
        }

        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, imageData: MutableList<EImage>, selectIndex: Int = 0, canDelete: Boolean = false, requestCode: Int = DEF_REQUEST_CODE) {
            if (imageData.isEmpty()) {
                return
            }
            // The result, including the edited list, arrives in the caller's onActivityResult
            // under requestCode, which defaults to DEF_REQUEST_CODE.
            activity.startActivityForResult(makeIntent(activity, imageData, selectIndex, canDelete), requestCode)
        }


        @JvmStatic
        @JvmOverloads
        fun start(fragment: Fragment, imageData: MutableList<EImage>, selectIndex: Int = 0, canDelete: Boolean = false, requestCode: Int = DEF_REQUEST_CODE) {
            if (imageData.isEmpty()) {
                return
            }
            // Launching through the fragment delivers the result to the fragment's own
            // onActivityResult.
            fragment.startActivityForResult(makeIntent(fragment.context, imageData, selectIndex, canDelete), requestCode)
        }

        @JvmStatic
        fun startV1(activity: Activity, imageData: MutableList<EImage>, selectIndex: Int = 0, canDelete: Boolean = false, canEdit: Boolean = false, canCancel: Boolean = false, requestCode: Int = DEF_REQUEST_CODE) {
            if (imageData.isEmpty()) {
                return
            }
            val makeIntent = makeIntent(activity, imageData, selectIndex, canDelete)
            makeIntent.putExtra(EXTRA_BOOLEAN_CAN_EDIT, canEdit)
            makeIntent.putExtra(EXTRA_BOOLEAN_CAN_CANCEL, canCancel)
            activity.startActivityForResult(makeIntent, requestCode)
        }

        const val DEF_REQUEST_CODE = 68

        @JvmStatic
        fun onActivityResult(intent: Intent?): List<EImage> {
            intent?.getStringExtra(EXTRA_EIMAGE_LIST)?.apply {
                JsonUtil.toJsonArray(this, EImage::class.java)?.also {
                    return it
                }
            }
            return ArrayList()
        }

        @JvmStatic
        fun obtainCurrentPosition(intent: Intent?): Int {
            return intent?.getIntExtra(CURRENT_IMAGE_ITEM, -1)
                    ?: -1
        }

        @JvmStatic
        fun onEditView(intent: Intent?): Boolean {
            return intent?.getBooleanExtra(EXTRA_BOOLEAN_CAN_EDIT, false)
                    ?: false
        }
    }


    /**
     * Two-second hide timer for the title bar. It is disposed when the user swipes or hides the
     * bar, so a late emission cannot hide it again.
     */
    private var subscribe: Disposable? = null

    /**
     * Views are looked up on first access, which must come after setContentView in onCreate.
     */
    private val viewTitle: View by lazy { findViewById(R.id.view_title) as View }
    private val tvTitle: TextView by lazy { findViewById(R.id.tv_title) as TextView }
    private val btnBack: ImageView by lazy { findViewById(R.id.btn_back) as ImageView }
    private val pager: ImagePreviewViewPager by lazy { findViewById(R.id.pager) as ImagePreviewViewPager }
    private val btnDelete: ImageView by lazy { findViewById(R.id.btn_delete) as ImageView }
    private val tvEdit: TextView by lazy { findViewById(R.id.tv_edit) as TextView }
    private val tvCancel: TextView by lazy { findViewById(R.id.tv_cancel) as TextView }

    /**
     * Built at construction, but it reads `data` only when the pager asks for the count, by which
     * time the intent is available.
     */
    private val viewAdapter = AdapterViewpager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_image_preview_activity_v1)
        StatusBarUtil.setColor(this, Color.BLACK)
        btnBack.setOnClickListener(this)
        initViewPager()
        initDeleteBtn()
        initEditBtn()
        initCancelBtn()
        // Must come after initViewPager: a non-zero selectIndex fires onPageSelected there, which
        // hides the bar for multi-image lists.
        viewTitle.visibility = View.VISIBLE
        // With one image, the bar stays visible; with more, a value emitted two seconds later on
        // the main thread hides it.
        if (data.size > 1) {
            subscribe = Observable.just(1)
                    .delay(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        viewTitle.visibility = View.GONE
                    }
            putDisposable(subscribe);
        }
    }

    /**
     * Decoded once on first use; return@lazy exits the initializer with the parsed list. A missing
     * extra or a null parse falls back to an empty list. The delete handler mutates this list in
     * place.
     */
    private val data: MutableList<EImage> by lazy {
        intent.getStringExtra(EXTRA_EIMAGE_LIST)?.apply {
            JsonUtil.toJsonArray(this, EImage::class.java)?.also {
                return@lazy it
            }
        }
        ArrayList<EImage>()
    }

    /**
     * Not range-checked here; ViewPager clamps setCurrentItem to 0..count-1.
     */
    private val selectIndex: Int by lazy { intent.getIntExtra(EXTRA_INT_SELECT_INDEX_INT, 0) }

    private val canDelete: Boolean by lazy { intent.getBooleanExtra(EXTRA_BOOLEAN_CAN_DELETE, false) }
    private val canEdit: Boolean by lazy { intent.getBooleanExtra(EXTRA_BOOLEAN_CAN_EDIT, false) }
    private val canCancel: Boolean by lazy { intent.getBooleanExtra(EXTRA_BOOLEAN_CAN_CANCEL, false) }

    private fun initViewPager() {
        pager.adapter = viewAdapter
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The title is 1-based: selecting position 2 of 5 shows "3/5".
                tvTitle.text = "${position + 1}/${data.size}"
                // A swipe cancels the pending timer and hides the bar at once, but only when there
                // is more than one image.
                if (data.size > 1) {
                    subscribe?.dispose()
                    viewTitle.visibility = View.GONE
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageScrollStateChanged(state: Int) = Unit

        })
        // The title starts at "1/n". If selectIndex is non-zero, the following setCurrentItem
        // fires onPageSelected, which overwrites it; subscribe is still null at that point.
        tvTitle.text = "${1}/${data.size}"


        pager.setCurrentItem(selectIndex)

    }

    /**
     * Like the edit and cancel initialisers, this registers the click listener only when the
     * button is shown, so hidden buttons never reach onClick.
     */
    private fun initDeleteBtn() {
        if (canDelete) {
            btnDelete.visibility = View.VISIBLE
            btnDelete.setOnClickListener(this)
        } else {
            btnDelete.visibility = View.GONE
        }
    }

    private fun initEditBtn() {
        if (canEdit) {
            tvEdit.visibility = View.VISIBLE
            tvEdit.setOnClickListener(this)
        } else {
            tvEdit.visibility = View.GONE
        }
    }

    private fun initCancelBtn() {
        if (canCancel) {
            tvCancel.visibility = View.VISIBLE
            tvCancel.setOnClickListener(this)
        } else {
            tvCancel.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> finish()
            R.id.btn_delete -> {
                // The removal runs in the callback handed to the dialog, so nothing changes until
                // the dialog invokes it.
                DeletePhotoDialog.instance {
                    val currentItem = pager.currentItem
                    // Clears the edit signal in the returned intent, because this key also carries
                    // the launch flag.
                    intent.putExtra(EXTRA_BOOLEAN_CAN_EDIT, false)
                    // Deleting the last remaining image returns an empty list and closes the
                    // screen.
                    if (data.size == 1) {
                        ArrayList<EImage>().map { }
                        intent.putExtra(EXTRA_EIMAGE_LIST, JsonUtil.toJson(ArrayList<EImage>()))
                        setResult(Activity.RESULT_OK, intent)
                        intent.putExtra(CURRENT_IMAGE_ITEM, currentItem)
                        finish()
                    } else {
                        // Example: with 4 images on index 2, it removes index 2 and moves to index
                        // 1. The page change fires onPageSelected, so the title becomes "2/3".
                        if (currentItem > 0) {//不是第一个
                            data.removeAt(currentItem)
                            // Works together with getItemPosition returning POSITION_NONE, so
                            // every page is rebuilt from the shortened list.
                            viewAdapter.notifyDataSetChanged()
                            pager.setCurrentItem(currentItem - 1, false)
                            // The result is set without finishing, so several deletes can happen.
                            // Each one overwrites the list and index, and CURRENT_IMAGE_ITEM ends
                            // up holding the most recent one.
                            intent.putExtra(EXTRA_EIMAGE_LIST, JsonUtil.toJson(data))
                            intent.putExtra(CURRENT_IMAGE_ITEM, currentItem)
                            setResult(Activity.RESULT_OK, intent)
                        } else {//是第一个
                            data.removeAt(currentItem)
                            viewAdapter.notifyDataSetChanged()
                            pager.setCurrentItem(0, false)
                            tvTitle.text = "${1}/${data.size}"
                            intent.putExtra(EXTRA_EIMAGE_LIST, JsonUtil.toJson(data))
                            intent.putExtra(CURRENT_IMAGE_ITEM, currentItem)
                            setResult(Activity.RESULT_OK, intent)
                        }
                    }
                }?.show(this)
            }
            R.id.tv_edit -> {
                // Also returns the list currently stored in the intent: the original list, or the
                // one left after deletes.
                intent.putExtra(EXTRA_BOOLEAN_CAN_EDIT, true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            // Finishing without setResult returns RESULT_CANCELED with no data, so
            // onActivityResult yields an empty list and onEditView yields false.
            R.id.tv_cancel -> {
                finish()
            }
        }
    }

    /**
     * Toggles only for multi-image lists. Hiding cancels the timer, and showing does not restart
     * it, so the bar stays until the next toggle or swipe.
     */
    private fun changeTitleShow() {
        if (data.size > 1) {
            if (ViewUtil.isVisible(viewTitle)) {
                subscribe?.dispose()
                viewTitle.visibility = View.GONE
            } else {
                viewTitle.visibility = View.VISIBLE
            }
        }
    }


    /**
     * One page per entry in `data`, read live, so removals change getCount immediately.
     */
    inner class AdapterViewpager : PagerAdapter() {
        override fun getCount() = data.size

        /**
         * Each page is inflated fresh. Tapping the error image retries the same load with the same
         * views.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@ImagePreviewActivityV1).inflate(R.layout.base_image_preview_pager_item, container, false)
            val photoView: PhotoView = view.findViewById(R.id.photo_view)
            val errorView: ImageView = view.findViewById(R.id.img_error)
            val progressBar: ProgressBar = view.findViewById(R.id.progressView1)
            val imageData = data[position]
            errorView.setOnClickListener { loadImage(imageData, progressBar, errorView, photoView) }
            // Tapping the page area toggles the title. Taps on the photo itself are handled by the
            // attacher set up in initPhotoView.
            view.setOnClickListener { changeTitleShow() }
            loadImage(imageData, progressBar, errorView, photoView)
            container.addView(view)
            return view
        }

        /**
         * Source priority is local path, then imageId resolved to a server URL, then netUrl. If
         * all three are empty, url stays "".
         */
        private fun loadImage(imageData: EImage, progressBar: ProgressBar, errorView: ImageView, photoView: PhotoView) {
            progressBar.visibility = View.VISIBLE
            progressBar.progress = 0;
            errorView.visibility = View.GONE
            var url = ""
            if (imageData.path.isNotEmpty()) {
                // The local-file branch returns before the listener is built, so initPhotoView
                // never runs for local images and they get no tap toggle or long-press save from
                // this code.
                photoView.loadFile(imageData.path)
                progressBar.visibility = View.GONE
                return
            } else if (imageData.imageId.isNotEmpty()) {
                url = HttpURLConfig.getUrlImage(imageData.imageId)
            } else if (imageData.netUrl.isNotEmpty()) {
                url = imageData.netUrl
            }
            val listener = object : Options.ImageLoadListener {
                // On failure it hides the spinner and shows the error view, which acts as the
                // retry button.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    errorView.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    progressBar.visibility = View.GONE
                    // A new attacher is created on each successful load, including after a retry.
                    val attacher = PhotoViewAttacher(photoView)
                    initPhotoView(photoView, attacher, imageData)
                    return false
                }
            };
            val loadOptions = Options.creator().setPlaceholder(-1).setError(-1).setListener(listener)
            photoView.loadUrl(url, loadOptions)
        }

        @SuppressLint("CheckResult")
        fun initPhotoView(imageView: PhotoView, attacher: PhotoViewAttacher, imageData: EImage) {
            // Tapping the photo toggles the title, the same as tapping the page.
            attacher.setOnPhotoTapListener { view, x, y ->
                changeTitleShow()
            }
            // Long-press shows a one-item menu; only choosing that item starts the permission
            // check and the save.
            attacher.setOnLongClickListener {
                MenuDialogV2.instance(mutableListOf("保存").toList()).setClick { item, _ ->
                    if (item == "保存") {
                        PermissionUtil.checkPermissions(this@ImagePreviewActivityV1, "示例应用需申请您的文件存储权限,以便您可以正常使用文件保存、浏览功能。拒绝或取消授权不影响使用其他服务", arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), object : PermissionCallBack() {
                            override fun onHasPermission() {
                                // The bitmap is taken from whatever drawable the PhotoView is
                                // showing when permission is granted.
                                val bitmap: Bitmap = (imageView.drawable as BitmapDrawable).bitmap
                                // Naming the file by the current millisecond gives each save its
                                // own file.
                                val imgName = "img_${System.currentTimeMillis()}.jpg"
                                // The file write runs on an io thread and the toast on the main
                                // thread. An exception thrown before onNext reaches onError and
                                // shows the failure toast.
                                Observable.create<Boolean> {
                                    it.onNext(saveBitmap(bitmap, imgName))
                                    it.onComplete()
                                }.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(object : Observer<Boolean> {
                                            override fun onSubscribe(d: Disposable) = Unit
                                            override fun onComplete() = Unit

                                            override fun onNext(success: Boolean) {
                                                if (success) {
                                                    Toast.makeText(this@ImagePreviewActivityV1, "保存成功", Toast.LENGTH_SHORT).show()
                                                } else {
                                                    Toast.makeText(this@ImagePreviewActivityV1, "保存失败", Toast.LENGTH_SHORT).show()
                                                }
                                            }

                                            override fun onError(e: Throwable) = Toast.makeText(this@ImagePreviewActivityV1, "保存失败", Toast.LENGTH_SHORT).show()

                                        })

                            }
                        })
                    }
                }.show(this@ImagePreviewActivityV1)
                // Returns false from the long-click listener after showing the menu.
                false
            }
        }

        /**
         * Removes the page view that instantiateItem added, since the object and the view are the
         * same.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * Without POSITION_NONE, notifyDataSetChanged would keep the old pages and show removed
         * images after a delete.
         */
        override fun getItemPosition(obj: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        /**
         * instantiateItem returns the view itself as the key, so identity comparison is enough.
         */
        override fun isViewFromObject(view: View, obj: Any) = view == obj
    }

    /**
     * 将bitmap转换成文件保存到指定的文件夹下面
     *
     * @param bitmap
     * @param saveName 保存的文件名
     */
    fun saveBitmap(bitmap: Bitmap, saveName: String): Boolean {
        // Returns false for a null or empty name before touching storage.
        if (TextUtils.isEmpty(saveName)) {
            return false
        }
        try {
            // Writes into a fixed folder under the external storage root.
            var baseFilePath = Environment.getExternalStorageDirectory().absolutePath + "/zczy/"
            val imageDirFile = File(baseFilePath)
            // The mkdirs result is not checked; if the folder cannot be made, the FileOutputStream
            // below throws and the method returns false.
            if (!imageDirFile.exists()) {
                //若目录不存在,创建该目录
                imageDirFile.mkdirs()
            }

            val file = File(baseFilePath + saveName)
            // `use` closes the stream even when compress or flush throws. The image is written as
            // a JPEG at quality 100.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            //通知媒体库扫描新文件
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$baseFilePath$saveName")))
            // Returns true once the stream is written and the media-scan broadcast is sent; any
            // exception is printed and gives false.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

}
