/*
 * Keeps upload cells in allData and draws them through ProgressAdapter, whose positions match
 * allData plus one trailing add position. Callers append cells with onUpLoadStart and then report
 * each upload by tag through onUpLoadFileSuccess, onUpLoadFile1And2Success or onUpLoadFileError;
 * each change redraws the whole grid. Taps reach onCellClick, which picks adding, retrying or
 * previewing. The delete button only reports its position, and the list changes only when
 * deleteImage is called.
 */
package com.zalravo.comm.utils.imageselector;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalravo.comm.R;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.EProcessFile;
import com.zalravo.comm.utils.imgloader.ImgUtil;
import com.zalravo.comm.widget.SquareImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pictures being uploaded. Each cell is keyed by its local path (EProcessFile.tag): it
 * shows a spinner while loading, a retry note when the upload failed, and the uploaded picture
 * after. An "add" cell follows while fewer than maxCount pictures are shown.
 */
public class ImageSelectProgressView extends RecyclerView {

    /**
     * Callbacks for taps on the grid; the view changes state by itself only on a retry tap.
     */
    public interface OnItemSelectListener {
        /** The "add" cell: up to surplus more pictures may be picked. */
        void onSelectImageClick(int surplus);

        /** Retry of a failed upload of the file at [file]. */
        void onUpImageClick(String file);

        /** Retry of a failed cell; by default the single file is sent again through onUpImageClick. */
        default void onUpImageClick2(EProcessFile file) {
            if (file != null) {
                onUpImageClick(file.getTag());
            }
        }

        /** An uploaded picture: [files] are the uploaded cells, [position] the one tapped. */
        void onLookImageClick(List<EProcessFile> files, int position);

        /**
         * Receives the grid position; no cell is removed until deleteImage is called.
         */
        void onDelateClick(int position);
    }

    /**
     * The add cell is the only position past allData, and every other position is a picture.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_IMAGE = 0;

    /**
     * The cells in grid order. getAllData hands out this same list, so outside changes show only
     * after the next redraw.
     */
    private final List<EProcessFile> allData = new ArrayList<>();
    /**
     * Default cap of nine pictures until setShowSize changes it.
     */
    private int maxCount = 9;
    /**
     * False hides both the delete buttons and the add cell.
     */
    private boolean canDelete = true;
    private OnItemSelectListener listener;
    private final ProgressAdapter adapter = new ProgressAdapter();

    public ImageSelectProgressView(@NonNull Context context) {
        super(context);
        init();
    }

    public ImageSelectProgressView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageSelectProgressView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Four columns until setShowSize sets another count.
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(adapter);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /** At most maxCount pictures, spanCount to a row. */
    public void setShowSize(int maxCount, int spanCount) {
        // Lowering the cap removes no cells: with nine shown and a cap of six, all nine stay and
        // only the add cell goes.
        this.maxCount = maxCount;
        // GridLayoutManager rejects a span below one, so 0 or less becomes a single column.
        setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, spanCount)));
        adapter.notifyDataSetChanged();
    }

    /** Whether pictures can be added and deleted. */
    public void setDelete(boolean canDelete) {
        this.canDelete = canDelete;
        adapter.notifyDataSetChanged();
    }

    public void setNewData(List<EProcessFile> data) {
        // Copies into the grid's own list; null leaves it empty.
        allData.clear();
        if (data != null) {
            allData.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    public void deleteImage(int position) {
        // Out-of-range positions, such as -1, are ignored.
        if (position >= 0 && position < allData.size()) {
            allData.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    /** New cells, loading, for the local files [paths]. */
    public void onUpLoadStart(List<String> paths) {
        if (paths == null) {
            return;
        }
        // Appended without checking maxCount; once the count reaches the cap the add cell stops
        // being shown.
        for (String path : paths) {
            EProcessFile file = new EProcessFile();
            file.setTag(path);
            allData.add(file);
        }
        adapter.notifyDataSetChanged();
    }

    public void onUpLoadStart(EProcessFile file) {
        if (file != null) {
            allData.add(file);
            adapter.notifyDataSetChanged();
        }
    }

    public void onUpLoadFileSuccess(String tag, String url) {
        // No second copy is passed, so any earlier second URL stays.
        onUpLoadFile1And2Success(tag, url, null);
    }

    /** The cell of [tag] is uploaded: [url] is its picture, [url2] the second copy's, if any. */
    public void onUpLoadFile1And2Success(String tag, String url, String url2) {
        EProcessFile file = find(tag);
        if (file != null) {
            // A null url is stored as empty, so the cell keeps showing its local file.
            file.setImagUrl(url == null ? "" : url);
            if (url2 != null) {
                file.setImage2Url(url2);
            }
            file.setSuccess();
            adapter.notifyDataSetChanged();
        }
    }

    public void onUpLoadFileError(String tag) {
        // An unknown tag changes nothing.
        EProcessFile file = find(tag);
        if (file != null) {
            file.setError();
            adapter.notifyDataSetChanged();
        }
    }

    /** Every cell, uploading and failed ones included. */
    public List<EProcessFile> getAllData() {
        return allData;
    }

    /** The uploaded cells. */
    public List<EProcessFile> getDataList() {
        List<EProcessFile> list = new ArrayList<>();
        for (EProcessFile file : allData) {
            // Uploaded means neither still loading nor failed.
            if (!file.getLoading() && !file.getFail()) {
                list.add(file);
            }
        }
        return list;
    }

    /**
     * Returns the first cell whose tag matches, so with duplicate tags only the first is ever
     * updated. TextUtils.equals also matches two null tags.
     */
    private EProcessFile find(String tag) {
        for (EProcessFile file : allData) {
            if (TextUtils.equals(tag, file.getTag())) {
                return file;
            }
        }
        return null;
    }

    private void onCellClick(int position) {
        // getBindingAdapterPosition gives -1 for a cell no longer bound, so such a tap is dropped.
        if (listener == null || position < 0) {
            return;
        }
        // The add cell: with 3 pictures and a cap of 9 the listener gets 6. It exists only below
        // the cap, so the surplus is at least one.
        if (position >= allData.size()) {
            listener.onSelectImageClick(maxCount - allData.size());
            return;
        }
        EProcessFile file = allData.get(position);
        // The cell turns loading before the listener runs, so further taps on it are ignored until
        // the upload is reported.
        if (file.getFail()) {
            file.setLoading(true);
            file.setFail(false);
            adapter.notifyDataSetChanged();
            listener.onUpImageClick2(file);
        } else if (!file.getLoading()) {
            List<EProcessFile> done = getDataList();
            // The index is within the uploaded cells, not the grid: with [failed, uploaded,
            // uploaded] a tap at position 2 gives index 1.
            listener.onLookImageClick(done, done.indexOf(file));
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class ProgressAdapter extends RecyclerView.Adapter<Cell> {

        @Override
        public int getItemViewType(int position) {
            return position >= allData.size() ? TYPE_ADD : TYPE_IMAGE;
        }

        @NonNull
        @Override
        public Cell onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both kinds share one cell layout; the view type changes only how it is bound.
            return new Cell(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull Cell cell, int position) {
            // The position is read at tap time, so it stays right after cells move.
            cell.itemView.setOnClickListener(v -> onCellClick(cell.getBindingAdapterPosition()));
            if (getItemViewType(position) == TYPE_ADD) {
                // Recycled cells may carry a picture's spinner, note or delete button, so the add
                // cell hides all three.
                cell.progress.setVisibility(GONE);
                cell.failText.setVisibility(GONE);
                cell.delete.setVisibility(GONE);
                ImgUtil.loadRes(cell.photo, R.drawable.base_selector_view_photo_2);
                return;
            }
            EProcessFile file = allData.get(position);
            cell.progress.setVisibility(file.getLoading() ? VISIBLE : GONE);
            cell.failText.setVisibility(file.getFail() ? VISIBLE : GONE);
            // No delete button while uploading, so this button cannot remove a cell mid-upload.
            cell.delete.setVisibility(canDelete && !file.getLoading() ? VISIBLE : GONE);
            cell.delete.setOnClickListener(v -> {
                int at = cell.getBindingAdapterPosition();
                if (listener != null && at >= 0) {
                    listener.onDelateClick(at);
                }
            });
            // Source order: the uploaded URL through HttpURLConfig.getUrlImage, else the local
            // file at the tag, else a placeholder.
            if (!TextUtils.isEmpty(file.getImagUrl())) {
                ImgUtil.loadUrl(cell.photo, HttpURLConfig.getUrlImage(file.getImagUrl()));
            } else if (!TextUtils.isEmpty(file.getTag())) {
                ImgUtil.loadFile(cell.photo, file.getTag());
            } else {
                ImgUtil.loadRes(cell.photo, R.drawable.base_img_placeholder_defualt);
            }
        }

        @Override
        public int getItemCount() {
            // With 3 cells, a cap of 9 and deleting on, the count is 4. With 9 cells it is 9, and
            // with deleting off it is 3.
            return allData.size() + (canDelete && allData.size() < maxCount ? 1 : 0);
        }
    }

    private class Cell extends RecyclerView.ViewHolder {
        final ImageView photo;
        final ProgressBar progress;
        final TextView failText;
        final ImageView delete;

        Cell(Context context) {
            // Built in code: a padded FrameLayout stacking the photo, a centred spinner, a
            // full-size failure overlay and a delete icon in the top end corner.
            super(new FrameLayout(context));
            FrameLayout root = (FrameLayout) itemView;
            int pad = dp(4);
            root.setPadding(pad, pad, pad, pad);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            photo = new SquareImageView(context);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            progress = new ProgressBar(context);
            root.addView(progress, new FrameLayout.LayoutParams(dp(28), dp(28), Gravity.CENTER));
            failText = new TextView(context);
            failText.setText("上传失败\n点击重试");
            failText.setGravity(Gravity.CENTER);
            failText.setTextColor(Color.WHITE);
            failText.setBackgroundColor(0x99000000);
            root.addView(failText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            delete = new ImageView(context);
            delete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            root.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
        }
    }
}
