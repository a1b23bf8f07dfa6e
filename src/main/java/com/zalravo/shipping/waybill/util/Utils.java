/*
 * Static helpers for the waybill screens: money and date formatting, date parsing, JSON output of
 * lists, a decimal-place limit on an EditText, a region lookup, and phone-number masking and
 * checking. Each call builds its own formatter, map or filter, so no state is shared between
 * calls.
 */
package com.zalravo.shipping.waybill.util;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Utils {
  public static String totalMoney(double total) {
    // setScale(2, 4) rounds half up on the decimal form from valueOf, so 2.345 becomes 2.35; the
    // "0.00" pattern then pads, so 3.1 gives "3.10".
    return new DecimalFormat("0.00").format(BigDecimal.valueOf(total).setScale(2,4).doubleValue());
  }

  public static String getTime(Date date) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    return format.format(date);
  }

  public static String getTimeWithFormat(Date date, String format) {
    SimpleDateFormat formatter = new SimpleDateFormat(format);
    return formatter.format(date);
  }

  /**
   * Returns the current time, not null, when value does not parse.
   */
  public static Date getTimeFromValue(String value, String format) {
    SimpleDateFormat formatter = new SimpleDateFormat(format);
    try {
      return formatter.parse(value);
    } catch (ParseException e) {
      e.printStackTrace();
      return new Date();
    }
  }

  public static String getJsonData(List<?> list) {
    Gson gson = new Gson();
    return gson.toJson(list);
  }

  /**
   * setFilters replaces any filters already on the field with this single one.
   */
  public static void setEditTextInputType(EditText editText,final int size){
    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    editText.setFilters(new InputFilter[]{new InputFilter() {
      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int length = dest.length();
        if (TextUtils.equals(".",source)) {
          // A point typed at the very start is refused if dest already holds one after its first
          // character; otherwise it goes in as "0.", so the existing digits become decimals. With
          // size 2, "12" becomes "0.12", but "123" is refused.
          if(dstart == 0) {
            int index = TextUtils.indexOf(dest, '.');
            if(index > 0) {
              return "";
            } else {
              if(length > size) {
                return "";
              }
              return "0.";
            }
          } else {
            int index = TextUtils.indexOf(dest, '.');
            if (index > 0) {
              return "";
            }else{
              // The characters after the cursor would become decimals. With size 2 and dest
              // "1234", a point at dstart 1 leaves 3 and is refused; at dstart 2 it leaves 2 and
              // is accepted.
              if(length - dstart > size) {
                return "";
              }
            }
          }
        }else {
          if (TextUtils.isEmpty(dest)) {
            return null;
          }
          int index = TextUtils.indexOf(dest,'.');
          if(index > 0) {
            String substring = TextUtils.substring(dest, index + 1, length);

            // Once the decimals reach size, input whose range ends after the point is refused,
            // while digits can still go before it.
            if(substring.length() == size) {
              //只能输入size位小数
              if(dend > index) {
                return "";
              }
            }
          }

        }

        return null;
      }
    }});
  }

  /**
   * Five region labels map to "1" to "5" and the all label to an empty id; any other text gives
   * null.
   */
  public static String getAreaId(String text) {
    HashMap<String,String> map = new HashMap<>();
    map.put("华东区","1");
    map.put("华西区","2");
    map.put("华南区","3");
    map.put("华北区","4");
    map.put("华中区","5");
    map.put("全部","");

    return map.get(text);
  }

  public static String hideMobile(String mobile) {
    StringBuilder builder = new StringBuilder();
    if (TextUtils.isEmpty(mobile)) {
      return builder.toString();
    }

    int length = mobile.length();
    // Only 11-character input is masked, so "13812345678" gives "138****5678"; any other length
    // gives "".
    if (length == 11) {
      builder.append(mobile.substring(0,3));
      for (int i = 0; i < length - 7; i++) {
        builder.append("*");
      }
      builder.append(mobile.substring(length - 4));
    }

    return builder.toString();
  }

  public static boolean isMobileNO(String mobile) {
    if (TextUtils.isEmpty(mobile)) {
      return false;
    }
    return mobile.matches("[1]\\d{10}");
  }


}
