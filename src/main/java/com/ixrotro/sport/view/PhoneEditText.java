/*
 * Phone-number input row inflated from layout_edit_phone, with a clear button and a send button
 * that depends on the number being valid. Every text change runs onTextChanged, which shows the
 * clear button for non-empty text and, using PhoneUtils.isPhoneNum, updates isPhoneNum together
 * with the send button's color and clickability. A send click reaches the caller only through
 * IonSendClickListener.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.utils.PhoneUtils;
import com.ralnozo.core.utils.ToastUtils;

public class PhoneEditText extends LinearLayout implements TextWatcher{

    private TextView send;
    private ImageView tv_delete;
    private EditText edt_phone_num;
    private boolean  isPhoneNum = false;
    private boolean isSendVerificationCode = false;
    private Context mContext;
    private IonSendClickListener onSendClickListener;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context.getApplicationContext();
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext())
        .inflate(R.layout.layout_edit_phone, this, true);

        edt_phone_num = (EditText) findViewById(R.id.edt_phone_num_txt);
        send = (TextView) findViewById(R.id.send);
        tv_delete = (ImageView) findViewById(R.id.tv_delete);
        edt_phone_num.addTextChangedListener(this);
        // Hidden until the field has text; onTextChanged toggles it from then on.
        tv_delete.setVisibility(GONE);
        tv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires onTextChanged, which also hides this button and disables send; the
                // flag is reset here as well.
                edt_phone_num.setText("");
                isPhoneNum = false;
            }
        });
        // setOnClickListener makes send clickable, so it is set back to unclickable until the
        // text becomes a valid number.
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSendClickListener != null){
                    onSendClickListener.onClick();
                }
            }
        });
        send.setClickable(false);
    }

    public void setInputType(int type){
        edt_phone_num.setInputType(type);
    }

    public String getEditText(){
        // Trimmed, unlike the text that onTextChanged validates.
        return edt_phone_num.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(TextUtils.isEmpty(s)){
            tv_delete.setVisibility(GONE);
        }else {
            tv_delete.setVisibility(VISIBLE);
        }
        // Validates the untrimmed text, so surrounding spaces are passed to PhoneUtils as they
        // are.
        if(PhoneUtils.isPhoneNum(s.toString())){
            isPhoneNum = true;
            send.setBackgroundColor(mContext.getResources().getColor(R.color.bg_blue_28B9DA));
            send.setClickable(true);
        }else {
            isPhoneNum = false;
            // Fires on each invalid change once the text is longer than 3 characters: the 4th
            // digit typed shows a toast, and so does every keystroke after it until the number is
            // valid.
            if(s.length() > 3)
                ToastUtils.showShortToast(getContext().getString(R.string.phone_num_error));
            send.setBackgroundColor(mContext.getResources().getColor(R.color.bg_blue_A6E6F4));
            send.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public boolean isPhoneNum(){
        return isPhoneNum;
    }

    public boolean isSendVerificationCode(){
        return isSendVerificationCode;
    }

    public boolean isInputing() {
        // True once the trimmed text reaches 11 characters, whether or not it is a valid number.
        int length = getEditText().length();
        return length >= 11;
    }

    public void setOnSendClickListener(IonSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    public interface IonSendClickListener{
        void onClick();
    }
}
