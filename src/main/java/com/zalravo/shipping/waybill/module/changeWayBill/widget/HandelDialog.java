/*
 * Dialog with a title, one text box capped at a maximum length, and confirm and cancel buttons
 * whose clicks go to caller-supplied listeners. Callers set title, hint, cap and listeners before
 * showing it, because onCreate reads those stored values only once. Neither button closes the
 * dialog itself, so the listeners must dismiss it, and getEditText reads back the typed text.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalravo.shipping.waybill.R;

public class HandelDialog extends Dialog {
    private TextView yes;//确定按钮
    private TextView no;//取消按钮
    private TextView titleView;
    private EditText et_sign_notice;
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    private String title;
    private String editHint;
    /**
     * Character cap for the text box, 30 unless setMaxLength runs before onCreate; the watcher
     * captures the value at that point.
     */
    private int maxLength=30;

    /**
      * 设置确定按钮的被点击事件
      */
    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }
    /**
     * 设置取消按钮的被点击事件
     */
    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public HandelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views, and initView must run before
        // initData, setEditText and initEvent, which all use the found views.
        setContentView(R.layout.waybill_handle_dialog);
        initView();
        initData();
        setEditText(et_sign_notice,maxLength);
        initEvent();

    }

    private void initData() {
        // Null means the setter was never called, so the layout's own title and hint stay in
        // place.
        if(title!=null){
            titleView.setText(title);
        }
        if(editHint!=null){
            et_sign_notice.setHint(editHint);
        }
    }

    private void initView() {
        yes = (TextView) findViewById(R.id.tv_sure);
        no = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.title);
        et_sign_notice = (EditText)findViewById(R.id.et_sign_notice);
    }

    /**
     * 初始化界面控件的事件
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesOnclick();
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoOnclick();
                }
            }
        });
    }

    //为回调按钮的方法创建接口
    public interface onYesOnclickListener {
        public void onYesOnclick();
    }

    public interface onNoOnclickListener {
        public void onNoOnclick();
    }

    /**
     * Only stores the text; it reaches the title view in initData, so it must be set before the
     * dialog is first created.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setEditHint(String hint){
        this.editHint = hint;
    }

    /**
     * Read once when the watcher is installed in onCreate, so changing it later does not change
     * the cap.
     */
    public void setMaxLength(int length){
        this.maxLength =length;
    }
    /**
     * Returns the current text box contents; before onCreate the field is still null and this call
     * throws.
     */
    public String getEditText(){
        return et_sign_notice.getText().toString();
    }

    private void  setEditText(EditText editText,int textNum){
        //为编辑框添加监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //获取输入的数值
                String text = charSequence.toString();
                //获取输入数值的长度
                int length = text.length();
                //如果长度超过设定的最大长度，截取前textNum个内容
                if (length > textNum) {
                    // With a cap of 30, pasting text that makes it 35 characters keeps the first
                    // 30; setText fires this watcher again, but the new length equals the cap, so
                    // it stops there.
                    editText.setText(text.substring(0, textNum));
                    //重新定位一下光标所在位置，不然光标会回到文字的开头处
                    editText.requestFocus();
                    editText.setSelection(editText.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
}
