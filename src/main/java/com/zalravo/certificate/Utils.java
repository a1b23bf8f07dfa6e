/*
 * Collects helpers used by the certification screens: text formatting and masking, date
 * formatting, status checks, random letters, a SHA-1 signature over sorted values, and a dialog
 * that shows a sample photo before opening the camera or gallery. The static helpers are
 * independent of each other and share no state. The only instance members are maxLen and an
 * InputFilter that reads it. The filter caps an edit's length in weighted units and rejects
 * insertions that contain symbol or surrogate characters, so it needs a Utils instance.
 */
package com.zalravo.certificate;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.common.hash.Hashing;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.EImage;
import com.zalravo.comm.utils.imageselector.ImageSelector;
import com.zalravo.comm.widget.dialog.NormalInfoDialog;
import com.zalravo.comm.widget.inputv2.InputViewImage;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.text.Charsets;

public class Utils {
    /**
     * Returns a one-element list whose single image has its network URL built from the given path
     * by HttpURLConfig.getUrlImage.
     */
    public static List<EImage> getImageList(String url) {
        List<EImage> imageList = new ArrayList<>();
        EImage eImage = new EImage();
        eImage.setNetUrl(HttpURLConfig.getUrlImage(url));
        imageList.add(eImage);
        return imageList;
    }

    /**
     * Drops one trailing ';', puts a line break after each remaining ';', then appends one ';'.
     * For example, "a;b;" becomes "a;b", then "a;\nb", then "a;\nb;". Input "a" gives "a;", and
     * null or empty input gives "".
     */
    public static String formatString(String companyList) {
        String replaceString = "";
        if (!TextUtils.isEmpty(companyList)) {
            replaceString = ';' == companyList.charAt(companyList.length() - 1)?companyList.substring(0, companyList.length() - 1): companyList;
            replaceString = replaceString.replace(";", ";\n") + ";";
        }
        return replaceString;
    }

    /**
     * Formats the millisecond value with the device's default time zone and builds a new formatter
     * on each call.
     */
    public static String getTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(time));
    }


    /**
     * Gives the date only, with no time part; date must be non-null because its millis are read
     * for the log.
     */
    public static String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(date.getTime());
        return formatter.format(curDate);
    }


    /**
     * 判断是否 风险状态
     * @param status
     * @return
     */
    public static boolean checkIsRisk(String status) {
        // Null or any other value gives false, because TextUtils.equals compares nulls without
        // throwing.
        return TextUtils.equals(status, "1") || TextUtils.equals(status, "2");
    }

    /**
     * 判断是否 审核通过状态
     * @param status
     * @return
     */
    public static boolean checkIsPass(String status) {
        return TextUtils.equals(status, "4") || TextUtils.equals(status, "5");
    }


    /**
     * Each of the size rounds maps a random int to one of 52 letters. For example, -30 % 52 is
     * -30, whose absolute value 30 is at least 26, so it becomes 'a' + 4 = 'e'. The value 10
     * becomes 'K'. A size of zero or less gives "". If the SHA1PRNG algorithm is unavailable, the
     * exception is caught and "" is returned.
     */
    public static String randomAlphabetic(int size) {
        String str = "";
        try {
            int i = 0;
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            StringBuilder retStr = new StringBuilder();
            while (i < size) {
                int number = random.nextInt();
                char result;
                if(Math.abs(number % 52) >= 26)
                    result = (char) ('a' + (Math.abs(number % 52) - 26));
                else
                    result = (char) ('A' + Math.abs(number % 52));
                retStr.append(result);
                i++;
            }
            str = retStr.toString();
        }catch (Exception e){
            e.printStackTrace();
        }

        return str;
    }


    /**
     * The caller's list is copied, so it is not changed. Nulls are removed and the key is sorted
     * in with the values rather than appended. For example, ["b", null, "a"] with key "k" sorts to
     * "abk", whose SHA-1 hex is returned in upper case. key must be non-null, since sorting by
     * natural order fails on a null element.
     */
    public static String sign(List<String> values, String key) {
        Objects.requireNonNull(values, "values is null");
        List<String> tmp = new ArrayList<>(values);
        tmp.removeAll(Collections.singleton(null));
        tmp.add(key);
        Collections.sort(tmp);
        StringBuilder sb = new StringBuilder();
        for (String str : tmp) {
            sb.append(str);
        }
        String tmpValues = sb.toString();
        String hexBinary =  Hashing.sha1().hashString(tmpValues, Charsets.UTF_8).toString();
        return hexBinary.toUpperCase();
    }

    /**
     * Any value whose text is not a whole int, such as "12.5", gives 0, and so does null, because
     * the NullPointerException from toString is caught too.
     */
    public static int toInt(Object value) {
        int rst = 0;
        try {
            rst = Integer.parseInt(value.toString());
        } catch (Exception e) {
            // 无法解析时返回 0
        }
        return rst;
    }

    /**
     * 船舶认证样图
     * @param type
     *      0 - 船舶尺寸证书
     *      1 - 适航证
     *      2 - 检验证书的 样图
     *      3 - 营运证书
     *      4 - 适任证书
     *      5 - 年检证书
     *      6 - 正面照片
     *      7 - 船名照片
     *      12 - 船名照片
     *      100 - 企业营业执照
     *      101 - 企业承诺函模板
     * @param activity
     */
    public static void showDialog(int type, FragmentActivity activity) {
        // Both layouts are inflated on every call, but only type 8 uses the rental layout.
        View modelView = LayoutInflater.from(activity).inflate(R.layout.certification_model_frame, null);
        View rentalModelView = LayoutInflater.from(activity).inflate(R.layout.certification_rental_model_frame, null);
        ImageView iv_model = modelView.findViewById(R.id.iv_model);
        NormalInfoDialog normalInfoDialog = new NormalInfoDialog()
                .setTitle("使用照片须知")
                .setContentView(modelView)
                .setDefRightBtn("拍照")
                .setLeftBtn("从相册选择")
                .setTitleMessage("证件详细信息清晰可读");
        if (type == 0) {
            iv_model.setBackgroundResource(R.drawable.ship_size_modelpic);
        } else if (type == 3) {
            iv_model.setBackgroundResource(R.drawable.ship_transport_modelpic);
        } else if (type == 1) {
            iv_model.setBackgroundResource(R.drawable.ship_airworthiness_certificate_modelpic);
        } else if (type == 2) {
            iv_model.setBackgroundResource(R.drawable.ship_test_cetificate_modelpic);
        } else if (type == 4) {
            iv_model.setBackgroundResource(R.drawable.ship_competency_cetificate_modelpic);
        } else if (type == 6) {
            iv_model.setBackgroundResource(R.drawable.ship_front_model_pic);
        } else if (type == 7 || type == 12) {
            iv_model.setBackgroundResource(R.drawable.ship_model_pic);
            // Replaces the default hint set when the dialog was built.
            normalInfoDialog.setTitleMessage("请注意船名清晰可见");
        } else if (type == 8) {
            normalInfoDialog.setContentView(rentalModelView);
            // The rental layout is shown with an empty hint.
            normalInfoDialog.setTitleMessage("");
        } else if (type == 5) {
            iv_model.setBackgroundResource(R.drawable.ship_annual_review_certificate_modelpic);
        } else if (type == 9) {
            iv_model.setBackgroundResource(R.drawable.ship_ais_pic_model);
        } else if(type == 10){
            iv_model.setBackgroundResource(R.drawable.idcard_front_img);
        } else if(type == 11){
            iv_model.setBackgroundResource(R.drawable.idcard_back_img);
        }else if (type == 102 || type == 104) {
            iv_model.setBackgroundResource(R.drawable.idcard_front_img);
            normalInfoDialog.setTitleMessage("身份证正面，必须字迹清晰");
        }else if (type == 105 || type == 106) {
            iv_model.setBackgroundResource(R.drawable.idcard_back_img);
            normalInfoDialog.setTitleMessage("身份证反面，必须字迹清晰");
        }else if (type == 100) {
            iv_model.setBackgroundResource(R.drawable.ship_company_business_license);
        } else if(type == 101) {
            iv_model.setBackgroundResource(R.drawable.ship_company_promise);
        } else {
            // Types not matched above leave iv_model with no background and hide the icon view.
            modelView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        }
        normalInfoDialog.show(activity);
        // The listener is attached after show. Both callbacks dismiss through the captured dialog
        // instead of the callback parameter. The gallery path also runs the interface's default
        // handling first.
        normalInfoDialog.setNormalInfoDialogListener(new NormalInfoDialog.NormalInfoDialogListener() {
            @Override
            public void onClickDefRightBtn(NormalInfoDialog dialog) {
                ImageSelector.openCamera(activity, 1);
                normalInfoDialog.dismiss();
            }

    @Override
            public void onClickLeftBtn(NormalInfoDialog dialog) {
                NormalInfoDialog.NormalInfoDialogListener.super.onClickLeftBtn(dialog);
                normalInfoDialog.dismiss();
                ImageSelector.open(activity,1, false, 1);
            }
        });
    }

    /**
     * An empty or null URL shows the placeholder drawable instead of loading a file.
     */
    public static void setImageViewUrl(InputViewImage iv, String url) {
        if (TextUtils.isEmpty(url)) {
            iv.setImgRes(R.drawable.base_selector_view_photo_2);
        } else {
            iv.setImgFile(url);
        }
    }

    /**
     * Only an 11-character value is masked: "13812345678" becomes "138****5678". Any other length,
     * or null, gives "".
     */
    public static String hideMobile(String mobile) {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(mobile)) {
            return sb.toString();
        }
        int len = mobile.length();
        if (len == 11) {
            sb.append(mobile.substring(0, 3));
            for (int i = 0; i < 4; i ++) {
                sb.append("*");
            }
            sb.append(mobile.substring(len - 4));
        }
        return sb.toString();
    }


    /**
     * Only an 18-character value is masked, keeping its first and last characters with 16 stars
     * between them. Any other length, or null, gives "".
     */
    public static String hideIdCard(String idCard) {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(idCard)) {
            return sb.toString();
        }
        int len = idCard.length();
        if (len == 18) {
            sb.append(idCard.substring(0, 1));
            for (int i = 0; i < len - 2; i ++) {
                sb.append("*");
            }
            sb.append(idCard.substring(len - 1));
        }
        return sb.toString();
    }

    private int maxLen = 11;
    // 限制输入长度（非 ASCII 字符按 2 计），并拒绝表情等符号
    public InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Counts the existing text, skipping the characters at indexes dstart to dend - 1 that
            // this edit replaces. The loop stops as soon as the count passes maxLen.
            int dindex = 0;
            int count = 0;

            while (count <= maxLen && dindex < dest.length()) {
                char c = dest.charAt(dindex++);
                if (dindex > dstart && dindex <= dend) {
                    continue;
                }
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }

            // If the kept text alone already exceeds the limit, the part of dest before the
            // character that crossed it is returned.
            if (count > maxLen) {
                return dest.subSequence(0, dindex - 1);
            }

            // Counts source characters from index 0 until the limit is passed. For example, with 9
            // units already used, "ab中" counts 10, 11 and then 13, so sindex ends at 3 and is cut
            // back to 2 below, keeping "ab".
            int sindex = 0;
            while (count <= maxLen && sindex < source.length()) {
                char c = source.charAt(sindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }

            if (count > maxLen) {
                sindex--;
            }


            // Characters from start to end are checked for OTHER_SYMBOL or SURROGATE; emoji use
            // surrogate pairs, so any such character rejects the whole insertion.
            int b = 0;
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));

                if (type == Character.OTHER_SYMBOL || type == Character.SURROGATE) {
                    b = 1;
                    break;
                }
            }

            if (b == 0) {
                // Returns only as much of the source as fits within maxLen.
                return source.subSequence(0, sindex);
            } else {
                return "";
            }

        }
    };
}
