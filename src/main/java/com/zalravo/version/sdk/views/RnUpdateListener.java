/*
 * Callback for the update prompts. onAgree runs for the update button and onReject for the cancel
 * button, which only the optional prompt has.
 */
package com.zalravo.version.sdk.views;

/**
 * RN 更新提示的用户选择
 */
public interface RnUpdateListener {

    void onAgree();

    void onReject();
}
