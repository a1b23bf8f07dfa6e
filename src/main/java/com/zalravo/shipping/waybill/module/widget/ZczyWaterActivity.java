/*
 * Shows a captured photo under a watermark of waybill number, address, coordinates and a live
 * clock, and on confirm saves that composed view as a JPEG. Callers open it through either start
 * overload, and init reads the same extras back. The clock runnable posts itself again every
 * second until onDestroy removes it. save renders cl_image to a bitmap on the main thread, then
 * writes the file in an AsyncTask through saveBitmap, which records the path in waterImagePath.
 * The activity then finishes with a result intent that holds the source path and the watermark
 * path.
 */
package com.zalravo.shipping.waybill.module.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.framework.common.IoUtils;
import com.calvidor.lib.AppCacheManager;
import com.zalravo.comm.utils.imgloader.ImgUtil;
import com.zalravo.shipping.waybill.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZczyWaterActivity extends FragmentActivity {

    private static final int REQUEST_CODE = 24;
    public static final String KEY_IMAGE_PATH = "imagePath";
    /**
     * KEY_IMAGE_PATH is both the launch extra for the source image and the result extra that
     * echoes it back.
     */
    public static final String KEY_IMAGE_PATH_WATERMASK = "imagePathWaterMask";

    /**
     * 打开水印页面
     *
     * @param fragment 发起页面
     * @param orderId  订单号
     * @param address  地址
     * @param latLon   经纬度
     * @param imgPath  图片路径
     * @param id       请求码
     */
    public static void start(Fragment fragment, String orderId, String address, String latLon, String imgPath, int id) {
        // The fragment's host activity serves as the context, but the result goes to the
        // fragment's onActivityResult under request code id.
        Intent intent = new Intent(fragment.getActivity(), ZczyWaterActivity.class);
        intent.putExtra(KEY_IMAGE_PATH, imgPath);
        // These extra keys must match the keys init reads; the Activity overload below writes the
        // same four.
        intent.putExtra("orderId", orderId);
        intent.putExtra("position", address);
        intent.putExtra("latLon", latLon);
        fragment.startActivityForResult(intent, id);
    }

    public static void start(Activity activity, String orderId, String address, String latLon, String imgPath, int id) {
        Intent intent = new Intent(activity, ZczyWaterActivity.class);
        intent.putExtra(KEY_IMAGE_PATH, imgPath);
        intent.putExtra("orderId", orderId);
        intent.putExtra("position", address);
        intent.putExtra("latLon", latLon);
        activity.startActivityForResult(intent, id);
    }

    /**
     * Container that is rendered into the saved bitmap, so only what it holds appears in the
     * watermarked file.
     */
    View cl_image;
    /**
     * Written by saveBitmap on the background thread and read there again in doInBackground when
     * the result intent is built.
     */
    String waterImagePath;
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waybill_zczy_water_activity);
        init();
    }

    private void init() {
        cl_image = findViewById(R.id.cl_image);

        ImageView iv_img = findViewById(R.id.iv_img);
        TextView tv_order_id = findViewById(R.id.tv_order_id);
        TextView tv_date_location_lat_lon = findViewById(R.id.tv_date_location_lat_lon);
        TextView tv_location = findViewById(R.id.tv_location);

        String orderId = getIntent().getStringExtra("orderId");
        String position = getIntent().getStringExtra("position");
        String latLon = getIntent().getStringExtra("latLon");
        imagePath = getIntent().getStringExtra(KEY_IMAGE_PATH);
        tv_order_id.setText(String.format("运单号：%s", orderId));
        // A null or empty address or coordinate string shows as blank text.
        tv_location.setText(TextUtils.isEmpty(position) ? "" : position);
        tv_date_location_lat_lon.setText(TextUtils.isEmpty(latLon) ? "" : latLon);

        tv_time = findViewById(R.id.tv_time);
        // With a zero delay the first tick runs on the next pass of the message loop, so the clock
        // appears at once; each tick then schedules the next one.
        tv_time.postDelayed(time, 0);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        ImgUtil.loadFile(iv_img, imagePath);
    }

    TextView tv_time;
    /**
     * Created along with the activity, so it already exists when init posts it; it reads tv_time,
     * which init assigns just before the first post.
     */
    private Runnable time = new Runnable() {
        @Override
        public void run() {
            tv_time.setText(currentDateTimeFomart("yyyy-MM-dd HH:mm:ss"));
            // Posting itself again makes a one-second loop that lasts until onDestroy removes the
            // callback.
            tv_time.postDelayed(time, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the loop; without this the runnable would keep posting
        // itself after the activity is gone.
        tv_time.removeCallbacks(time);
    }

    private void save() {
        Toast.makeText(this, "正在保存图片...", Toast.LENGTH_SHORT).show();
        // The view is drawn here on the main thread, before the task starts, because views must be
        // drawn from the UI thread; only the file write moves to the background.
        final Bitmap bitmap = createBitmapFromView(cl_image);
        new AsyncTask<Void, Void, Intent>() {
            @Override
            protected Intent doInBackground(Void... voids) {
                if (bitmap == null || !saveBitmap(bitmap)) {
                    // The callers read a missing watermark path as a failed save and say so.
                    waterImagePath = null;
                }
                Intent intent = new Intent();
                intent.putExtra(KEY_IMAGE_PATH, imagePath);
                intent.putExtra(KEY_IMAGE_PATH_WATERMASK, waterImagePath);
                return intent;
            }

            @Override
            protected void onPostExecute(Intent intent) {
                // doInBackground always returns an intent, so the result code is RESULT_OK whether
                // or not the write succeeded.
                if (intent != null) {
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        }.execute();

    }

    public static String currentDateTimeFomart(String format) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. With
        // the clock's pattern the output is always 19 characters long, with the time in 24-hour
        // form.
        SimpleDateFormat simpleDateForamt = new SimpleDateFormat(format, Locale.CHINA);
        return simpleDateForamt.format(new Date());
    }

    public Bitmap createBitmapFromView(View view) {
        try {
            //创建对应大小的bitmap
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Paints the view and its children onto the bitmap-backed canvas, giving the same
            // content the screen shows.
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean saveBitmap(Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            File dir = AppCacheManager.getFileCache();
            // Falls back to DCIM/Camera on external storage when the app cache directory is null
            // or does not exist; mkdirs also creates any missing parent folders.
            if (dir == null || !dir.exists()) {
                String dPaths = Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM" + File.separator + "Camera";
                dir = new File(dPaths);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
            // The name uses the current epoch milliseconds, so a time of 1234 gives
            // JPEG_WATER_MASK_1234.jpg and saves made at different times get different files.
            File file = new File(dir, String.format("JPEG_WATER_MASK_%s.jpg", System.currentTimeMillis()));
            // Set before writing; save() clears it again if the write then fails.
            waterImagePath = file.getAbsolutePath();
            // Makes sure the target directory exists, in case the mkdirs call above did not create
            // it.
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. The boolean tells whether compress wrote
            // the image, and it becomes this method's result.
            boolean b = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return b;
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            // Runs after both success and failure; any caught exception falls through to the false
            // return below.
            IoUtils.closeSecure(fos);
        }
        return false;
    }
}
