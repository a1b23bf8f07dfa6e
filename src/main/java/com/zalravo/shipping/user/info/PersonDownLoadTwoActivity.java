/*
 * Second step of the personal-data download: loads the user's profile and a content text from the
 * view model, shows them, and submits a request to email the data to an address the user types.
 * initData starts the query. Its success handler fills source, customerName and mobile, which the
 * submit call later reads, so those fields stay null until the query succeeds. When the submit
 * succeeds, a dialog confirms it and closes the screen.
 */
package com.zalravo.shipping.user.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.cargo_owner.user.setting.model.SilentProtocolModel;
import com.zalravo.certification.carrier.req.QueryPersonalInfoByUserId;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.data.role.IRelation;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.ui.BaseActivity;
import com.zalravo.comm.utils.imgloader.ImgUtil;
import com.zalravo.comm.utils.imgloader.Options;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.shipping.R;

public class PersonDownLoadTwoActivity extends BaseActivity<SilentProtocolModel> implements View.OnClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonDownLoadTwoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Read when the activity object is constructed, before any lifecycle callback runs.
     */
    ELogin login = CommServer.getUserServer().getLogin();
    IRelation relation = login.getRelation();
    private ImageView ivHead;
    private TextView userNameTv;
    private TextView userMobileTv;
    private TextView contentTv;
    private String customerName;
    private String source;
    private String mobile;

    private InputViewEdit input_name_producer;
    private TextView tv_commit;

    @Override
    protected void bindView(@Nullable Bundle savedInstanceState) {
        ivHead = findViewById(R.id.ivHead);
        userNameTv = findViewById(R.id.userNameTv);
        userMobileTv = findViewById(R.id.userMobileTv);
        contentTv = findViewById(R.id.contentTv);
        // tv_commit's id comes from the certificate module's R, and onClick compares against that
        // same id.
        tv_commit = findViewById(com.zalravo.certificate.R.id.tv_commit);
        input_name_producer = findViewById(R.id.input_name_producer);

        // Both views route to onClick, but only the commit button has a branch there.
        input_name_producer.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.person_download_two_activty;
    }


    @Override
    protected void initData() {
        getViewModel().queryPersonalInfoByUserId();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.zalravo.certificate.R.id.tv_commit) {
            // The email check is only that the text is non-empty and contains '@'; e.g. "a@b"
            // passes, while "ab.com" gets the toast.
            if (input_name_producer.getContent().isEmpty() || !input_name_producer.getContent().contains("@")) {
                showToast("邮箱格式不正确，请重新输入！");
                return;
            }
            getViewModel().submitPersonalDownLoad(source, input_name_producer.getContent(), customerName, mobile, source);
        }
    }

    @LiveDataMatch
    public void queryPersonalInfoByUserIdSuccess(QueryPersonalInfoByUserId result) {
        this.source = result.getContent();
        this.customerName = result.getCustomerName();
        this.mobile = result.getMobile();

        // With no head URL the default drawable is shown. Otherwise the image loads as a circle
        // from HttpURLConfig's image URL, with the same drawable as placeholder and error image.
        if (TextUtils.isEmpty(result.getHeadUrl())) {
            ivHead.setImageResource(R.drawable.person_down);
        } else {
            ImgUtil.loadUrl(ivHead, HttpURLConfig.getUrlImage(result.getHeadUrl()),
                    Options.creator().setCircle(true)
                            .setError(R.drawable.person_down)
                            .setPlaceholder(R.drawable.person_down));
        }
        userNameTv.setText(result.getCustomerName());
        userMobileTv.setText(result.getMobile());
        contentTv.setText(result.getContent());
    }

    @LiveDataMatch
    public void SubmitPersonalDownLoadSuccess(BaseRsp<ResultData> result) {
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.setHideCancel(true);
        // The message repeats the address that is in the input when the result arrives, not a copy
        // taken at submit time.
        dialogBuilder.setMessage("我们将在1个工作日内将链接发送至您的邮箱" + input_name_producer.getContent() + "，链接有效期为1天");
        dialogBuilder.setOKTextColor("确定", R.color.text_blue);
        dialogBuilder.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                // Confirming dismisses the dialog and finishes the activity; cancel is hidden, so
                // this is the only button.
                dialog.dismiss();
                finish();
            }
        });
        showDialog(dialogBuilder);
    }

}
