/*
 * Popup PIN pad that collects a six-digit password and hands it to a listener. A GridView shows
 * the twelve keys from KEYS. Each tap adds a digit, removes the last one, or is ignored for the
 * blank key, and the typed text is mirrored into PassWordView. When the text reaches mPswCount
 * characters, onPopWindowClickListener receives the dialog and the password. The forget-password
 * link calls onForgetListener, the close icon dismisses, and show anchors the full-screen popup to
 * the bottom of an activity's window.
 */
package com.zalravo.shipping.oil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalravo.shipping.R;
import com.zalravo.shipping.oil.widget.PassWordView;

public class PassWordDialog extends PopupWindow {

    private Activity mContext;
    private ImageView iv_delete;
    private TextView tvForgetPsw;
    private GridView gridView;
    private PassWordView pswView;
    private OnPopWindowClickListener listener;

    /**
     * Both callbacks receive the dialog, so the caller can dismiss it or keep it open.
     */
    public interface OnPopWindowClickListener {
        public void onPopWindowClickListener(PassWordDialog dialog, String psw);

        void onForgetListener(PassWordDialog dialog);
    }


    public PassWordDialog(Activity context, OnPopWindowClickListener listener) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.driver_oil_password_dialog, null);
        setContentView(view);

        iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        tvForgetPsw = (TextView) view.findViewById(R.id.tv_forget_psw);
        gridView = (GridView) view.findViewById(R.id.gridView);
        pswView = (PassWordView) view.findViewById(R.id.pswView);
        gridView.setAdapter(new GirdViewAdapter(mContext));
        // Listeners are wired before listener is assigned, but they read the field only when
        // tapped, and by then the constructor has stored it.
        initLisener();

        this.listener = listener;
        ColorDrawable dw = new ColorDrawable();
        dw.setAlpha(100);

        setBackgroundDrawable(dw);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.take_photo_anim);
    }

    private void initLisener(){
        iv_delete.setOnClickListener((view) ->{
            dismiss();
        });

        tvForgetPsw.setOnClickListener(view -> {
           if (listener != null){
               listener.onForgetListener(this);
           }
        });

        gridView.setOnItemClickListener((AdapterView.OnItemClickListener) (adapterView, view, i, l) -> {
            // Index 9 is the blank key between "9" and "0", and taps on it are ignored.
            if (i== 9) {
                return;
            } else if (i == 11) {
                // Index 11 is the delete key; on an empty password it only refreshes the view.
                if(mCurrPsw.length()>0) {
                    mCurrPsw = mCurrPsw.substring(0, mCurrPsw.length() - 1);
                }
                pswView.setDatas(mCurrPsw);
            } else {
                // Any other index appends its digit; for example, after "12", tapping index 10
                // gives "120".
                mCurrPsw += KEYS[i];
                pswView.setDatas(mCurrPsw);
                // Fires when the length equals mPswCount, which is 6 by default, so on the sixth
                // digit.
                if (mCurrPsw.length() == mPswCount){
                    listener.onPopWindowClickListener(this,mCurrPsw);
                }
            }
        });
    }

    public void show(Activity context){
        Rect rect = new Rect();
        View decorView = context.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Same offset as in OilSelectTypeDialog: the popup is raised by the height of the decor
        // view below the visible display frame.
        showAtLocation(decorView, Gravity.BOTTOM, 0, decorView.getHeight() - rect.bottom);
    }


    /**
     * Row order of the pad: digits 1 to 9, then blank, 0 and delete at indices 9, 10 and 11; the
     * click handler depends on these indices.
     */
    static String[] KEYS = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "delete"};

    class GirdViewAdapter extends BaseAdapter{

        Context context;

        public GirdViewAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return KEYS.length;
        }

        @Override
        public String getItem(int i) {
            return KEYS[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            String keys = getItem(i);
            // The row view is recycled, but its children are looked up each time, and every
            // visibility and background is reset so a reused cell never keeps a previous key's
            // look.
            if (view == null){
                view = LayoutInflater.from(context).inflate(R.layout.driver_oil_password_dialog_adapter,viewGroup,false);
            }
            TextView tv_key = (TextView) view.findViewById(R.id.tv_key);
            ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            // The delete key shows its icon on grey, the blank key shows nothing on grey, and
            // digits show their text on white.
            if (TextUtils.equals("delete",keys)){
                ivDelete.setVisibility(View.VISIBLE);
                tv_key.setVisibility(View.INVISIBLE);
                view.setBackgroundColor(Color.parseColor("#c4cad0"));
            }else if (TextUtils.isEmpty(keys)){
                ivDelete.setVisibility(View.INVISIBLE);
                tv_key.setVisibility(View.INVISIBLE);
                view.setBackgroundColor(Color.parseColor("#c4cad0"));
            }else {
                ivDelete.setVisibility(View.INVISIBLE);
                tv_key.setVisibility(View.VISIBLE);
                view.setBackgroundColor(Color.WHITE);
                tv_key.setText(keys);
            }
            return view;
        }
    }

    /**
     * 默认密码的个数
     */
    private int mPswCount = 6;

    /**
     * 当前已经输入的密码
     */
    private String mCurrPsw = "";
}
