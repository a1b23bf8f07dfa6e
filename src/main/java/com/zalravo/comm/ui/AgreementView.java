/*
 * Shows a checkbox beside one line of agreement text: a grey clickable title that toggles the box,
 * followed by one clickable 《name》 link for each agreement whose hookShow flag is set. The show,
 * resumeKey and hideKey methods change those flags in agreementAll, matching by supportFlag
 * strings or by contentId, and rebuild the text through notifyUI only when something matched.
 * queryAgreement loads the list through RequestAgreement, which reads from the server or a cached
 * copy, keeps entries matching the caller's filter and the user's type, and gives each a full page
 * URL. Tapping a link first offers it to the optional listener, which may consume it; otherwise
 * the page opens in X5WebActivity.
 */
package com.zalravo.comm.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResultSuccess;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.R;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.EAgreement;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.x5.X5WebActivity;

import java.util.ArrayList;
import java.util.List;

public class AgreementView extends LinearLayout {

    private CheckBox checkBox;
    private TextView tv_agreement;
    /**
     * Leading text of the line; init replaces it with a non-empty txt attribute.
     */
    private String title = "我已阅读";
    /**
     * Agreements in display order; each entry's hookShow decides whether it appears. initData and
     * queryAgreement replace the whole list.
     */
    private List<EAgreement> agreementAll = new ArrayList<>();
    /**
     * Link colour applied by TextClick.
     */
    private int color =  Color.parseColor("#5086FC");

    public AgreementView(Context context) {
        super(context);
        init(null);
    }

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    /**
     * Builds both child views in code, then reads txt and check from XML attributes; a view
     * created in code keeps the default title and an unchecked box.
     */
    private void init(AttributeSet attrs) {
        setGravity(Gravity.TOP);
        checkBox = new CheckBox(getContext());
        checkBox.setButtonDrawable(R.drawable.base_ui_selector_check_blue);
        checkBox.setCompoundDrawablePadding(7);
        checkBox.setText(" ");
        addView(checkBox);
        tv_agreement = new TextView(getContext());
        tv_agreement.setTextColor(Color.parseColor("#5086FC"));
        addView(tv_agreement);
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AgreementViewStyle, 0, 0);
            String txt = typedArray.getString(R.styleable.AgreementViewStyle_txt);
            boolean isCheck = typedArray.getBoolean(R.styleable.AgreementViewStyle_check, false);
            if (!TextUtils.isEmpty(txt)) {
                title = txt;
            }
            checkBox.setChecked(isCheck);
            typedArray.recycle();
        }
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public TextView getTvAgreement() {
        return tv_agreement;
    }

    public void initData(List<EAgreement> agreementAll) {
        // A null list is ignored so agreementAll stays non-null; the given list is stored by
        // reference, so later changes by either side are shared.
        if (agreementAll != null)
            this.agreementAll = agreementAll;
    }

    public void addAgreement(EAgreement agreement) {
        // Adding does not refresh the text; call show, resumeKey or notifyUI afterwards.
        agreementAll.add(agreement);
    }

    public void setCheckBoxText(CharSequence checkBoxText){
        checkBox.setText(checkBoxText);
    }

    /**
     * Shows only entries whose supportFlag equals one of keys and hides every other one. For
     * example flags "1", "4", "6" with keys ("4") leave only the second shown. When nothing
     * matches, every flag is cleared but the text is left as it was.
     */
    public void show(String... keys) {
        boolean isUpdate = false;
        for (EAgreement agreement : agreementAll) {
            agreement.hookShow = false;
            for (String key : keys) {
                if (TextUtils.equals(key, agreement.getSupportFlag())) {
                    agreement.hookShow = true;
                    isUpdate = true;
                    break;
                }
            }
        }
        if(isUpdate){
            notifyUI();
        }
    }

    /**
     * Same as the string form, but matching on contentId.
     */
    public void show(EAgreement... keys) {
        boolean isUpdate = false;
        for (EAgreement agreement : agreementAll) {
            agreement.hookShow = false;
            for (EAgreement key : keys) {
                if (TextUtils.equals(key.contentId, agreement.contentId)) {
                    agreement.hookShow = true;
                    isUpdate = true;
                    break;
                }
            }
        }
        if(isUpdate){
            notifyUI();
        }
    }

    /**
     * Unlike show, only matched entries change; the rest keep their current flag.
     */
    public void resumeKey(EAgreement... agreements) {
        boolean isUpdate = false;
        for (EAgreement agreement : agreementAll) {
            for (EAgreement key : agreements) {
                if (TextUtils.equals(agreement.contentId, key.contentId)) {
                    agreement.hookShow = true;
                    isUpdate = true;
                    break;
                }
            }
        }
        if(isUpdate){
            notifyUI();
        }
    }

    public void resumeKey(String... keys) {
        boolean isUpdate = false;
        for (EAgreement agreement : agreementAll) {
            for (String key : keys) {
                if (TextUtils.equals(agreement.supportFlag, key)) {
                    agreement.hookShow = true;
                    isUpdate = true;
                    break;
                }
            }
        }
        if(isUpdate){
            notifyUI();
        }
    }

    /**
     * Hides entries matched by contentId and leaves the rest unchanged.
     */
    public void hideKey(EAgreement... agreements) {
        boolean isUpdate = false;
        for (EAgreement agreement : agreementAll) {
            for (EAgreement key : agreements) {
                if (TextUtils.equals(agreement.contentId, key.contentId)) {
                    agreement.hookShow = false;
                    isUpdate = true;
                    break;
                }
            }
        }
        if(isUpdate){
            notifyUI();
        }
    }

    /**
     * Hides entries matched by supportFlag and leaves the rest unchanged.
     */
    public void hideKey(String... keys) {
        boolean isUpdate = false;
        for (EAgreement agreement : agreementAll) {
            for (String key : keys) {
                if (TextUtils.equals(agreement.supportFlag, key)) {
                    agreement.hookShow = false;
                    isUpdate = true;
                    break;
                }
            }
        }
        if(isUpdate){
            notifyUI();
        }
    }

    public void notifyUI() {
        // Rebuilt from scratch each call, so repeated calls give the same text.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(title);
        // The title span toggles the checkbox, so tapping the words works like tapping the box.
        spannableString.setSpan(new TextCheckClick(), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        for (EAgreement agreement : agreementAll) {
            if (agreement.hookShow) {
                String contentDesc = agreement.contentDesc;
                // Descriptions that already contain 《 are used as they are; otherwise "服务协议"
                // becomes "《服务协议》".
                if (!contentDesc.contains("《")) {
                    contentDesc = String.format("《%s》", agreement.contentDesc);
                }
                spannableString = new SpannableString(contentDesc);
                spannableString.setSpan(new AgreementView.TextClick(agreement), 0, contentDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
            }
        }
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setText(builder);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    private OnClickListener listener;

    /**
     * Returns plain text without spans: the title followed by each shown 《name》.
     */
    public String getAgreementText() {
        return tv_agreement.getText().toString();
    }

    public List<EAgreement> getAgreementAll() {
        return agreementAll;
    }

    /**
     * 查询协议
     *
     * @param find      要找的数据
     * @param notifyUI  是否刷新页面
     */
    public void queryAgreement(BaseViewModel viewModel, EAgreement find, boolean notifyUI, IResultSuccess<List<EAgreement>> success) {
        // The callback replaces agreementAll, passes that same list to success, then rebuilds the
        // text if notifyUI is true; a null find filters by user type only.
        viewModel.execute(new RequestAgreement(find), new IResultSuccess<RequestAgreement.Rsp>() {
            @Override
            public void onSuccess(RequestAgreement.Rsp data) throws Exception {
                // Replaces rather than merges, so entries from initData or addAgreement are
                // dropped.
                agreementAll = data.data;
                success.onSuccess(agreementAll);
                if(notifyUI){
                    notifyUI();
                }
            }
        });
    }

    private class TextClick extends ClickableSpan {

        EAgreement agreement;

        public TextClick(EAgreement agreement) {
            this.agreement = agreement;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                // A true return consumes the tap and nothing more happens.
                boolean isCover = listener.intercept(agreement);
                if(isCover)return;
            }
            // Entries without a URL are not opened.
            if (TextUtils.isEmpty(agreement.url))  return;
            X5WebActivity.start(getContext(), agreement.url, agreement.contentDesc);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Applies the colour field and removes the default link underline.
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    private class TextCheckClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            checkBox.setChecked(! checkBox.isChecked());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#999999"));
            ds.setUnderlineText(false);
        }
    }


    public interface OnClickListener {
        boolean intercept(EAgreement agreement);
    }

    /**
     * The no-argument form sets update so the server is called every time; the form taking find
     * sets update false and reuses the cached response when one exists.
     */
    public static class RequestAgreement extends BaseNewRequest<RequestAgreement.Rsp> {

        @Expose
        private boolean update;

        @Expose
        private EAgreement find;

        private String businessFormat = "2";

        public RequestAgreement() {
            super("mms-app/plateFormTreaty/queryPlateFormTreatyList");
            update = true;
        }

        public RequestAgreement(EAgreement find) {
            super("mms-app/plateFormTreaty/queryPlateFormTreatyList");
            update = false;
            this.find = find;
        }


        @Override
        public Rsp sendRequest() throws Exception {
            // The cache holds the unfiltered response saved after the last successful call.
            String cacheJson = AppCacheManager.getCache("last_Agreement", String.class);
            Rsp rsp = null;
            try {
                if(update || TextUtils.isEmpty(cacheJson)){
                    rsp = super.sendRequest();
                    // Only code "200" is cached; other responses are still filtered and returned.
                    if(TextUtils.equals("200", rsp.code)){
                        AppCacheManager.putCache("last_Agreement", new Gson().toJson(rsp));
                    }
                }else {
                    rsp = new Gson().fromJson(cacheJson, Rsp.class);
                }
            } catch (Exception e) {
                 
            }
            if(rsp == null){
                rsp = new Rsp();
            }
            // The cached JSON was written before this step, so it keeps every entry, not only the
            // filtered ones.
            rsp.data = find(rsp);
            return rsp;
        }

        private List<EAgreement> find(Rsp rsp){
            if(rsp == null || rsp.data == null || rsp.data.isEmpty()){
                return new ArrayList<>();
            }
            ELogin eLogin = CommServer.getUserServer().getLogin();
            // Without a logged-in user nothing is returned.
            if(eLogin == null)return new ArrayList<>();
            if(this.find == null){
                this.find = new EAgreement();
            }
            // find is the caller's object, so its target scope is overwritten for the caller too.
            this.find.setTargetScope(eLogin.getUserType());
            List<EAgreement> agreements = new ArrayList<>();
            for (EAgreement agreement : rsp.data) {
                if (agreement.query(this.find)) {
                    // For example a url of "/p" with contentId "12" becomes the web base URL
                    // followed by "/p?contentId=12".
                    agreement.setUrl(String.format("%s%s?contentId=%s", HttpURLConfig.getWebUrl(), agreement.url, agreement.contentId));
                    // Entries with supportFlag "4" start shown; the others follow find's hookShow.
                    agreement.setHookShow(TextUtils.equals("4", agreement.supportFlag) || this.find.isHookShow());
                    agreements.add(agreement);
                }
            }
            return agreements;
        }

        public class Rsp {
            public String code;
            public String message;
            public List<EAgreement> data;
        }
    }

}
