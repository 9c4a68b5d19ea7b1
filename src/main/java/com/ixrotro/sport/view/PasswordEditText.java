/*
 * Wraps a password EditText, an image view and a text toggle, all inflated from layout_edit_pwd,
 * and lets the user switch between masked and plain display. The constructor reads a hint and a
 * line limit from PwdEditText attributes before initView runs, because initView applies them while
 * it wires the children. The isChecked flag and changePasswordState together hold the mask state,
 * and tv_delete's selected state and the toggle label follow it. Both child views forward their
 * clicks to one optional IOnClickListener.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;

public class PasswordEditText extends LinearLayout implements TextWatcher{

    private TextView tv_show_hide;
    private ImageView tv_delete;
    private EditText edt_email_pwd;
    private Drawable drawable;
    private String hintText = "";
    private int maxLength = -1;
    private Context mContext;
    private int edtType;
    private IOnClickListener onClickListener;
    /**
     * True means the next changePasswordState call reveals the text. It flips on every call, so
     * after initView it is false and the text is shown.
     */
    boolean isChecked = true;


    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context.getApplicationContext();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText);
        // getString gives null when the attribute is absent; initView checks with
        // TextUtils.isEmpty, which treats null as empty, so no hint is set in that case.
        hintText = typedArray.getString(R.styleable.PwdEditText_pwd_hint);
        // Read into maxLength but applied as a maximum line count. -1 marks the attribute as
        // absent, so initView leaves the EditText's default.
        maxLength = typedArray.getInt(R.styleable.PwdEditText_pwd_max_lines, -1);
        typedArray.recycle();
        // Must run after the attributes are read, because initView applies hintText and maxLength.
        initView();
    }
    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_edit_pwd, this, true);

        edt_email_pwd = (EditText) findViewById(R.id.edt_email_pwd);
        tv_delete = (ImageView) findViewById(R.id.tv_delete);
        tv_show_hide  = (TextView) findViewById(R.id.tv_show_hide);
        if(!TextUtils.isEmpty(hintText))
            edt_email_pwd.setHint(hintText);
        if(maxLength != -1)
            edt_email_pwd.setMaxLines(maxLength);
        // This view receives its own text callbacks, which move the cursor to the end after each
        // change.
        edt_email_pwd.addTextChangedListener(this);
        // The delete image only notifies the listener; clearing the text is left to that listener,
        // for example through clearContent.
        tv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null) {
                    onClickListener.onClick();
                }
            }
        });
        tv_show_hide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null) {
                    onClickListener.onClick();
                }
                // The listener runs before the toggle, so it sees the mask state as it was before
                // the click.
                changePasswordState();
            }
        });
        // Starts with the password shown
        changePasswordState();
    }

    public void setEditTextSize(int size) {
        edt_email_pwd.setTextSize(size);
    }

    public void setInputType(int type){
        edt_email_pwd.setInputType(type);
    }

    /**
     * Masks the text without touching isChecked or the label, so the next changePasswordState
     * still acts on the old flag value.
     */
    public void setTransformationMethod() {
        edt_email_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Leading and trailing whitespace is dropped; an empty field gives an empty string.
     */
    public String getEditText() {
        return edt_email_pwd.getText().toString().trim();
    }

    public void setBackGround(Drawable background) {
        // Sets the image of the delete view, not a background.
        tv_delete.setImageDrawable(background);
    }

    public void setEditTextHint(String hint,int color){
        edt_email_pwd.setHint(hint);
        // color must be a color resource id, since it is resolved through getResources rather than
        // used as a raw color value.
        edt_email_pwd.setHintTextColor(getResources().getColor(color));
    }

    public void setEditTextColor(int color){
        edt_email_pwd.setTextColor(getResources().getColor(color));
    }

    public void setTextColor(int color){
        // Colors the show/hide label, not the input text.
        tv_show_hide.setTextColor(getResources().getColor(color));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            tv_show_hide.setVisibility(VISIBLE);
        } else {
            tv_show_hide.setVisibility(VISIBLE);
        }
        // Keeps the cursor at the end of the new text after every edit.
        edt_email_pwd.setSelection(s.length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void clearContent() {
        // Setting empty text fires onTextChanged, which puts the cursor at 0.
        edt_email_pwd.setText("");
    }

    public void changePasswordState() {
        // Uses the trimmed length, so with trailing spaces the cursor lands before them: "ab  "
        // puts it at 2. The value never exceeds the real text length.
        edt_email_pwd.setSelection(getEditText().length());
        if (isChecked) {
            edt_email_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tv_delete.setSelected(false);
            tv_show_hide.setText("隐藏");
            isChecked = false;
        } else {
            edt_email_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // The delete image is selected while the text is masked, so its drawable state can
            // reflect the mode.
            tv_delete.setSelected(true);
            tv_show_hide.setText("显示");
            isChecked = true;
        }
    }

    /**
     * Exposes the inner EditText so callers can set properties that are not wrapped here.
     */
    public EditText getEdt_email_pwd() {
        return edt_email_pwd;
    }

    public interface IOnClickListener{
        void onClick();
    }

    public void setOnClickListener(IOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
