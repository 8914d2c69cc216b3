/*
 * Drives a six-box pay-password entry screen in two phases. The same boxes first take the old
 * password; filling the last box switches to the new-password phase by clearing all boxes and
 * changing the prompt. Each box's TextWatcher moves focus forward when text is entered and back
 * when the box is emptied, using showSoftInputFromWindow to focus and keep the keyboard open. The
 * isOld flag is the only state carried between phases; it is set false once and never set back.
 */
package com.telrinix.jiancai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.StatusBarUtil;

public class ModifyPayPasswordActivity extends BaseActivity {
    @BindView(R.id.input_text)
    TextView inputText;
    @BindView(R.id.input_hint)
    TextView inputHint;
    @BindView(R.id.pasw1)
    EditText pasw1;
    @BindView(R.id.pasw2)
    EditText pasw2;
    @BindView(R.id.pasw3)
    EditText pasw3;
    @BindView(R.id.pasw4)
    EditText pasw4;
    @BindView(R.id.pasw5)
    EditText pasw5;
    @BindView(R.id.pasw6)
    EditText pasw6;
    /**
     * True while the boxes hold the old password. Flipped to false by the sixth box's watcher
     * after the prompt has changed.
     */
    boolean isOld=true;//原密码

    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("修改支付密码",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // Starts in the old-password phase, matching the initial value of isOld.
        setOrignPasswordHint();
        addTwatch();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.setting_pay_password_two_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 设置原密码
     */
    void setOrignPasswordHint(){
        // In this phase the extra hint line is hidden; setNewPasswordHint shows it again.
        inputText.setText("请输入原支付密码");
        inputHint.setVisibility(View.GONE);
    }

    /**
     * 设置新密码
     */
    void setNewPasswordHint(){
        // Clearing the boxes fires their watchers with empty text, so pasw2 through pasw6 each
        // move focus one box back; for example, clearing pasw6 focuses pasw5. The call at the end
        // runs after all of these, which leaves pasw1 focused.
        pasw1.setText("");
        pasw2.setText("");
        pasw3.setText("");
        pasw4.setText("");
        pasw5.setText("");
        pasw6.setText("");
        inputText.setText("请输入新支付密码");
        inputHint.setVisibility(View.VISIBLE);
        inputHint.setText("不能是登录密码和连续数字");
        showSoftInputFromWindow(this,pasw1);
    }

    /**
     * 添加textwatch
     */
    void addTwatch(){
        // The first box only moves forward, since there is no earlier box to return to when it is
        // emptied.
        pasw1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s=editable.toString();
                if(s!=null&&!s.equals("")) {
                    showSoftInputFromWindow(ModifyPayPasswordActivity.this,pasw2);
                }
            }
        });
        // From here to pasw5 the pattern is the same: typing into box n focuses box n+1, and
        // emptying it focuses box n-1. For example, typing a digit in pasw3 focuses pasw4, and
        // deleting it again focuses pasw2.
        pasw2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s=editable.toString();
                if(s!=null&&!s.equals("")) {
                    showSoftInputFromWindow(ModifyPayPasswordActivity.this,pasw3);
                }else {
                    showSoftInputFromWindow(ModifyPayPasswordActivity.this,pasw1);
                }
            }
        });
        pasw3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s=editable.toString();
                if(s!=null&&!s.equals("")) {
                    showSoftInputFromWindow(ModifyPayPasswordActivity.this,pasw4);
                }else {
                    showSoftInputFromWindow(ModifyPayPasswordActivity.this,pasw2);
                }
            }
        });
        pasw4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s=editable.toString();
                if(s!=null&&!s.equals("")) {
                    showSoftInputFromWindow(ModifyPayPasswordActivity.this,pasw5);
                }else {
                    showSoftInputFromWindow(ModifyPayPasswordActivity.this,pasw3);
                }
            }
        });
        pasw5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s=editable.toString();
                if(s!=null&&!s.equals("")) {
                    showSoftInputFromWindow(ModifyPayPasswordActivity.this,pasw6);
                }else {
                    showSoftInputFromWindow(ModifyPayPasswordActivity.this,pasw4);
                }
            }
        });
        pasw6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s=editable.toString();
                if(s!=null&&!s.equals("")) {
                    // Filling pasw6 in the old phase does not move focus; it resets the boxes for
                    // the new password. Clearing pasw6 inside that call re-enters this watcher
                    // with empty text and takes the else branch, so the phase switch runs once.
                    if(isOld){
                        setNewPasswordHint();
                        isOld =false;
                    }else {
                        // This toast shows when the sixth box is filled in the new-password phase.
                        Toast.makeText(ModifyPayPasswordActivity.this,"设置成功！",Toast.LENGTH_LONG).show();
                    }

                }else {
                    // Emptying the last box moves focus back to pasw5 in either phase.
                    showSoftInputFromWindow(ModifyPayPasswordActivity.this,pasw5);
                }
            }
        });
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Makes the box focusable in both key and touch modes before requesting focus, so the
        // request can take effect. It then sets the window's soft input mode to always visible
        // rather than calling the input method directly.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
