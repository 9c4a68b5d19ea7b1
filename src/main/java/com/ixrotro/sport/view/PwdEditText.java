/*
 * Password field with a show/hide label, inflated from layout_pwd_edittext. When an AttributeSet
 * is given, hint text and hint color are read from PwdEditText attributes; initView then inflates
 * the children and registers this view as both text watcher and click listener. The label is GONE
 * while the field is empty, and each click on it flips the mask through changePasswordState, keyed
 * on isChecked.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.content.res.TypedArray;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.LayoutPwdEdittextBinding;

public class PwdEditText extends LinearLayout implements TextWatcher, View.OnClickListener {

    TextView tvShowHide;
    EditText edtText;
    private int edtHintTextColor;
    private String edtHintText;

    Context context;

    private LayoutPwdEdittextBinding mBinding;

    public PwdEditText(Context context) {
        super(context);
        init(null);
    }

    public PwdEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
        initView();
    }

    public PwdEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
        initView();
    }

    private void init(AttributeSet attrs) {
        // With no AttributeSet, the hint fields keep their defaults of null and 0.
        if (attrs != null) {
            initCustomAttributes(attrs);
        }
    }

    private void initCustomAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.PwdEditText);
        edtHintText = a.getString(R.styleable.PwdEditText_pwd_hint);
        // Defaults to the hintTextColor resource when the attribute is absent.
        edtHintTextColor = a.getColor(R.styleable.PwdEditText_pwd_hint_color,
                getContext().getResources().getColor(R.color.hintTextColor));
        a.recycle();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_pwd_edittext, this, true);
        edtText = (EditText) findViewById(R.id.edt_text);
        tv_show_hide = (TextView) findViewById(R.id.tv_show_hide);

        edtText.addTextChangedListener(this);

        // This view handles the click itself and dispatches by view id in onClick.
        tv_show_hide.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Hides the toggle for empty text, so it shows only while there is something to reveal.
        if (TextUtils.isEmpty(s)) {
            tv_show_hide.setVisibility(GONE);
        } else {
            tv_show_hide.setVisibility(VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    TextView tv_show_hide;

    public String getEditText() {
        return edtText.getText().toString().trim();
    }

    /**
     * Starts false, so the first toggle masks the text and later toggles alternate.
     */
    boolean isChecked;

    public void changePasswordState() {
        // Cursor goes to the trimmed length, which never exceeds the real text length.
        edtText.setSelection(getEditText().length());
        if (isChecked) {
            edtText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tv_show_hide.setText("隐藏");
            isChecked = false;
        } else {
            edtText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tv_show_hide.setText("显示");
            isChecked = true;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the show/hide label's id toggles the mask; other ids are ignored.
        switch (v.getId()) {
            case R.id.tv_show_hide:
                changePasswordState();
                break;
            default:
                break;
        }
    }
}
