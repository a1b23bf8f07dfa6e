/*
 * Pairs each rating key from 1 to 5 with a rating level and its display label, from very poor up
 * to very good; N holds key 0 with an empty label.
 */
package com.zalravo.shipping.waybill.module.evaluate;

// 评分评级
enum EnumRating {
    A(1, "非常差"),
    B(2, "差"),
    C(3, "一般"),
    D(4, "好"),
    E(5, "非常好"),
    N(0, ""),
    ;

    EnumRating(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int key;
    public String value;


    /**
     * Turns a stored key back into its level, so 4 gives D, and any key outside 1 to 5, such as 0
     * or 6, falls through to N.
     */
    public static EnumRating getEnumByKey(int key) {
        switch (key) {
            case 1:
                return A;
            case 2:
                return B;
            case 3:
                return C;
            case 4:
                return D;
            case 5:
                return E;
        }
        return N;
    }
}
