/*
 * Shows a list of EImage pictures in a grid whose columns come from spanCount, with an optional
 * trailing add cell. The adapter sizes and binds its cells straight from imgList, so every change
 * to the list, to canSelect or to maxCount is followed by notifyDataSetChanged. Taps on cells go
 * through onItemClick, which hands them to the Listener when one is set and otherwise opens the
 * gallery or the preview screen itself. Gallery results reach the grid only if the host passes its
 * onActivityResult on to this view's onActivityResult, which appends the picked paths to imgList.
 */
package com.zalravo.comm.utils.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalravo.comm.R;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.EImage;
import com.zalravo.comm.utils.imgloader.ImgUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pictures (attrs: maxCount, spanCount, canSelect). When pictures may be picked, an "add"
 * cell follows them until maxCount is reached and each picture gets a delete mark. Tapping a
 * picture previews the grid, tapping "add" opens the gallery; a Listener takes both taps over.
 */
public class ImageSelectView extends RecyclerView {

    /**
     * Set through setListener, it replaces the built-in actions: onSelectPhoto for the add cell,
     * and onPreviewPhoto with the picture's index in imgList.
     */
    public abstract static class Listener {
        public abstract void onSelectPhoto();

        public abstract void onPreviewPhoto(int position);
    }

    private static final int DEF_MAX_COUNT = 9;
    private static final int DEF_SPAN_COUNT = 4;
    /** The gallery answers the activity under this code; it hands it to onActivityResult here. */
    public static final int REQUEST_CODE = 146;

    /**
     * Backing list of the grid: positions below its size are pictures, and the one position just
     * past it is the add cell when showAdd holds.
     */
    private ArrayList<EImage> imgList = new ArrayList<>();
    private boolean canSelect;
    private int maxCount = DEF_MAX_COUNT;
    private int spanCount = DEF_SPAN_COUNT;
    private Listener listener;
    private final ImageAdapter imgAdapter = new ImageAdapter();

    public ImageSelectView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ImageSelectView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ImageSelectView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Without attributes (the code-only constructor), maxCount and spanCount keep their
        // defaults of 9 and 4 and canSelect stays false.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageSelectView);
            maxCount = typedArray.getInteger(R.styleable.ImageSelectView_maxCount, DEF_MAX_COUNT);
            spanCount = typedArray.getInteger(R.styleable.ImageSelectView_spanCount, DEF_SPAN_COUNT);
            canSelect = typedArray.getBoolean(R.styleable.ImageSelectView_canSelect, false);
            typedArray.recycle();
        }
        // The column count is fixed here, and nothing later changes the layout manager's span.
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(imgAdapter);
        imgAdapter.notifyDataSetChanged();
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
        imgAdapter.notifyDataSetChanged();
    }

    public boolean getCanSelect() {
        return canSelect;
    }

    /** The pictures shown; changing it in place shows after the next setImgList. */
    public ArrayList<EImage> getImgList() {
        return imgList;
    }

    public void setImgList(List<EImage> list) {
        if (list != imgList) {
            // Passing the list getImgList returned skips the copy and only refreshes. Any other
            // list is copied, so later changes to the caller's list do not reach the grid, and
            // null becomes an empty list.
            imgList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        imgAdapter.notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        imgAdapter.notifyDataSetChanged();
    }

    /** Adds the pictures the gallery picked for this view. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results under any other request code are ignored. Picked paths are
        // appended after the pictures already shown, each as a new EImage.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            for (String path : ImageSelector.obtainPathResult(data)) {
                imgList.add(new EImage(path));
            }
            imgAdapter.notifyDataSetChanged();
        }
    }

    private boolean showAdd() {
        // Example: with canSelect true and maxCount 9, nine pictures give false and the add cell
        // disappears; with eight it is back.
        return canSelect && imgList.size() < maxCount;
    }

    private void onItemClick(int position) {
        // getBindingAdapterPosition returns -1 (NO_POSITION) while the cell is not bound to a
        // position, so such taps are dropped.
        if (position < 0) {
            return;
        }
        // The only position at or past imgList.size() is the add cell. Example: maxCount 9 and 3
        // pictures open the gallery for at most 6 more.
        if (position >= imgList.size()) {
            if (listener != null) {
                listener.onSelectPhoto();
            } else {
                ImageSelector.open(getContext(), maxCount - imgList.size(), true, REQUEST_CODE);
            }
        } else if (listener != null) {
            listener.onPreviewPhoto(position);
        } else {
            ImagePreviewActivity.start(getContext(), imgList, position);
        }
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.base_selector_view_item_v1, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            // The position is read at tap time instead of being captured at bind time, so a cell
            // whose position has changed since binding still reports its present index.
            holder.itemView.setOnClickListener(v -> onItemClick(holder.getBindingAdapterPosition()));
            if (position >= imgList.size()) {
                // Holders are recycled, so the add cell hides the badge, colour view and delete
                // mark that a picture cell may have left visible.
                holder.platform.setVisibility(GONE);
                holder.red.setVisibility(GONE);
                holder.delete.setVisibility(GONE);
                ImgUtil.loadRes(holder.photo, R.drawable.base_selector_view_photo_2);
                return;
            }
            EImage item = imgList.get(position);
            holder.platform.setVisibility(TextUtils.equals("13", item.getPictureType()) ? VISIBLE : GONE);
            if (!TextUtils.isEmpty(item.getBgColor())) {
                // Color.parseColor reads bgColor as a colour string such as #RRGGBB, and the
                // colour view stays hidden when bgColor is empty.
                holder.red.setBackgroundColor(Color.parseColor(item.getBgColor()));
                holder.red.setVisibility(VISIBLE);
            } else {
                holder.red.setVisibility(GONE);
            }
            // Delete marks appear only while pictures may be picked, the same condition that
            // governs the add cell.
            holder.delete.setVisibility(canSelect ? VISIBLE : GONE);
            holder.delete.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                // A position of -1 or past the end removes nothing. A removal that brings the
                // count under maxCount makes getItemCount add the add cell back.
                if (at >= 0 && at < imgList.size()) {
                    imgList.remove(at);
                    notifyDataSetChanged();
                }
            });
            // A local file first, then a stored file key, then a full address.
            if (!item.getPath().isEmpty()) {
                ImgUtil.loadFile(holder.photo, item.getPath());
            } else if (!item.getImageId().isEmpty()) {
                ImgUtil.loadUrl(holder.photo, HttpURLConfig.getUrlImage(item.getImageId()));
            } else if (!item.getNetUrl().isEmpty()) {
                ImgUtil.loadUrl(holder.photo, item.getNetUrl());
            } else {
                // When the item has no path, no key and no address, the default placeholder
                // picture fills the cell.
                ImgUtil.loadRes(holder.photo, R.drawable.base_img_placeholder_defualt);
            }
        }

        @Override
        public int getItemCount() {
            // Example: 3 pictures with showAdd true give 4 cells; with canSelect false they give
            // 3.
            return imgList.size() + (showAdd() ? 1 : 0);
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final ImageView delete;
        final View red;
        final View platform;

        ImageHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflated cell and reused on every bind.
            photo = itemView.findViewById(R.id.img_phone);
            delete = itemView.findViewById(R.id.img_delete);
            red = itemView.findViewById(R.id.viewRed);
            platform = itemView.findViewById(R.id.iv_platform);
        }
    }
}
