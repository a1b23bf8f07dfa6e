/*
 * Carries a single string beside the inherited ResultData content, stored and returned as given
 * without any parsing or check.
 */
package com.zalravo.certificate.ship.bean;

import com.zalravo.comm.http.entity.ResultData;

public class UserPromoteBean extends ResultData {

    private String completeThreeImages;

    public String getCompleteThreeImages() {
        return completeThreeImages;
    }

    public void setCompleteThreeImages(String completeThreeImages) {
        this.completeThreeImages = completeThreeImages;
    }
}
