/*
 * Describes one oil card with its balance and a list of QR code types, and tracks the code shown
 * now and the one that comes next. Call defaultCode first to set both codes from the default flag.
 * nextCode then moves both one step through the list and wraps at the end.
 */
package com.zalravo.shipping.oil.entity;

import android.text.TextUtils;
import android.util.Pair;

import java.util.List;

public class EOilCrad {

    String businessCode;
    String oilcardType;
    String oilcardName;
    String oilcardMoney;
    String isLastestPayment; // 是否当前加油卡（默认选择）
    List<Codes> qrcodes;


    public List<Codes> getQrcodes() {
        return qrcodes;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getOilcardType() {
        return oilcardType;
    }

    public String getOilcardName() {
        return oilcardName;
    }

    public String getOilcardMoney() {
        // A null or empty balance is returned as "0", so callers never get null from this getter.
        return TextUtils.isEmpty(oilcardMoney) ? "0" : oilcardMoney;
    }

    public String getIsLastestPayment() {
        return isLastestPayment;
    }

    public static class Codes {
        public String qrType;
        public String qrDesc;
        public String defaultFlag;

        public String getQrType() {
            return qrType;
        }

        public String getQrDesc() {
            return qrDesc;
        }

        public String getDefaultFlag() {
            return defaultFlag;
        }
    }

    //----------------- 代打油
    public Codes mNowCode, mNextCode;

    public void defaultCode() {

        if (qrcodes == null || qrcodes.isEmpty()) {
            mNowCode = mNextCode = null;
            return;
        }
        final int size = qrcodes.size();
        int def = 0;
        int i;
        for (i = 0; i < size; i++) {
            if (TextUtils.equals("1", qrcodes.get(i).defaultFlag)) {
                mNowCode = qrcodes.get(i);
                break;
            }
        }

        // 没有默认码时取第一个
        if (i == size) {
            mNowCode = qrcodes.get(0);
        } else {
            def = i;
        }
        // With three codes and the default at index 2, def becomes 3 % 3 = 0, so the next code
        // wraps around to the first.
        def += 1;
        def = def % size;

        mNextCode = qrcodes.get(def);
    }

    public Pair<Codes, Codes> nextCode() {
        // Returns null when defaultCode has not found a code (not called yet, or an empty list)
        // and when the list has a single code, because now and next are then the same object.
        if (mNowCode == null || (mNowCode == mNextCode)) return null;
        mNowCode = mNextCode;

        // Codes does not override equals, so indexOf finds the position of this exact object.
        int def = qrcodes.indexOf(mNextCode);
        def += 1;
        def = (def % qrcodes.size());
        mNextCode = qrcodes.get(def);
        return Pair.create(mNowCode, mNextCode);
    }

}
