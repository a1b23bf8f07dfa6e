/*
 * Extension functions that pass an ImageView and its image source to ImgUtil. Where options apply,
 * each call defaults to a fresh Options.creator().
 */
package com.zalravo.comm.utils.ex

import android.widget.ImageView
import com.zalravo.comm.utils.imgloader.ImgUtil
import com.zalravo.comm.utils.imgloader.Options

fun ImageView.loadUrl(url: String?, options: Options = Options.creator()) = ImgUtil.loadUrl(this, url, options)

fun ImageView.loadFile(path: String?, options: Options = Options.creator()) = ImgUtil.loadFile(this, path, options)

fun ImageView.loadRes(res: Int) = ImgUtil.loadRes(this, res)

/** Java callers reach this as ImageViewKt.loadFileSkipMemoryCache(view, path). */
fun ImageView.loadFileSkipMemoryCache(path: String?) = ImgUtil.loadFileSkipMemoryCache(this, path)
