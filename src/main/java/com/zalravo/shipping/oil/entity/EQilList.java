/*
 * Holds the user's oil card list, one card of type "3" kept apart from it, and the QR refresh
 * time.
 */
package com.zalravo.shipping.oil.entity;

import android.text.TextUtils;

import com.zalravo.comm.http.entity.ResultData;

import java.util.List;

public class EQilList extends ResultData {
    List<EOilCrad> cardList;
    EOilCrad dedaOil;
    int qrfreshTime;

    /**
     * Moves the first card of type "3" out of cardList into dedaOil and then stops, so later type
     * 3 cards stay in the list. A null or empty list leaves dedaOil unchanged. Calling it twice
     * can move a second type 3 card.
     */
    public void handData() {
        if (cardList == null || cardList.isEmpty()) return;
        EOilCrad crad;
        for (int i = 0; i < cardList.size(); i++) {
            crad = cardList.get(i);
            if (TextUtils.equals("3", crad.getOilcardType())) {
                dedaOil = crad;
                cardList.remove(i);
                break;
            }
        }
    }

    public EOilCrad getDedaOil() {
        return dedaOil;
    }

    public int getQrfreshTime() {
        return qrfreshTime;
    }

    public List<EOilCrad> getCradList() {
        return cardList;
    }
}
