/*
 * Checks passwords against an 8-20 character letters-and-digits rule and shows two prompt dialogs
 * that state that rule. Both dialogs inflate the same content layout and pass their message
 * through setSpan, which colors and bolds the rule phrase inside it. One dialog hands its buttons
 * to the caller's listener to offer a password change; the other only closes itself.
 */
package com.zalravo.shipping.user.login

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zalravo.comm.widget.dialog.NormalInfoDialog
import com.zalravo.shipping.R

fun String.checkPwdRobustness(): Boolean{
    // Length is checked first. For example, "abc12345" has 8 characters, is only ASCII letters and
    // digits, and has at least one of each, so it passes, while "12345678" fails for having no
    // letter.
    return if(length<8|| length>20){
        false
    }else{
        //数字+字母
        matches("^[0-9a-zA-Z]+\$".toRegex()) && this.contains("\\d".toRegex()) && this.contains("[a-zA-Z]".toRegex())
    }
}

fun String.setSpan(spans: List<Pair<CharacterStyle, String>>): CharSequence {
    val span = SpannableString(this)

    spans.forEach { pair ->
        span.setSpan(pair.first, indexOf(pair.second), indexOf(pair.second) + pair.second.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return span

}

//修改密码
fun FragmentActivity.showNeedEditPwdDialog(listener: NormalInfoDialog.NormalInfoDialogListener){
    val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_pwd_content, null)
    contentView.findViewById<TextView>(R.id.tvContent).text =
            ("尊敬的用户您好，平台监测到您的账号密码为纯数字或字母，较为简单。\n建议您将密码修改为：\n数字+字母组合，8-20位密码长度！").setSpan(
                    listOf(
                            Pair(ForegroundColorSpan(Color.parseColor("#ff602e")), "数字+字母组合，8-20位密码长度"),
                            Pair(StyleSpan(Typeface.BOLD), "数字+字母组合，8-20位密码长度")

                       ))
    // The caller's listener receives the clicks, and this dialog has both a default right button
    // and a left button.
    NormalInfoDialog()
            .setTitle("提 示")
            .setDefRightBtn("修改密码")
            .setLeftBtn("暂不修改")
          .setContentView(contentView)
            .setListener(listener)
            .show(this)


}
//修改密码提示
fun FragmentActivity.showChecckPwdDialog(){
    val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_pwd_content, null)
    contentView.findViewById<TextView>(R.id.tvContent).text = ("请设置密码为8-20位的数字和字母组合！").setSpan(
            listOf(
                    Pair(ForegroundColorSpan(Color.parseColor("#ff602e")), "8-20位的数字和字母组合"),
                    Pair(StyleSpan(Typeface.BOLD), "8-20位的数字和字母组合")

            ))
    NormalInfoDialog()
            .setTitle("提 示")
            .setDefRightBtn("确定")
            .setContentView(contentView)
            .setListener(object: NormalInfoDialog.NormalInfoDialogListener{
                // This dialog has only the right button, and clicking it just closes the dialog.
                override fun onClickDefRightBtn(dialog: NormalInfoDialog) {
                    dialog.dismiss()
                }
            })
            .show(this)

}
