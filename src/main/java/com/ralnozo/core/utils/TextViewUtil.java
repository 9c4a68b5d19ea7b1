/*
 * Adjusts a TextView's text after its first layout pass, when line breaks are known. Each public
 * helper registers a global layout listener that removes itself on first run, measures lines
 * through the view's Layout and then sets new text. getTextMaxEms shortens text whose last line is
 * longer than its first, and getEnTextEms adds a hyphen where the first line breaks inside a word.
 * A private helper makes part of a text clickable so that a click swaps in other text.
 */
package com.ralnozo.core.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextViewUtil {

    /**
     * The outcome is left in the view's tag: Boolean true when the text was shortened, false when
     * it was set back unchanged.
     */
    public static void getTextMaxEms(final TextView tv , final String hasNoMoreText , final String hasMoreText){
        if(tv == null ){
            return;
        }
        try {
            tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    String text = tv.getText().toString();
                    // Removed before setText so the layout pass that setText causes does not run
                    // this listener again.
                    tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    @SuppressWarnings("deprecation") int end = tv.getLayout().getLineEnd(0);
                    String text2 = tv.getText().subSequence(tv.getLayout().getLineStart(0), end).toString();
                    int length = text2.length();
                    // Text of the last laid-out line.
                    String end2 = tv.getText().subSequence(tv.getLayout().getLineStart(tv.getLayout().getLineCount() - 1), tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1)).toString();
                    if (end2.length() > length) {
                        int length1 = text.length();
                        // Keeps one and a half first-line lengths, with the half rounded down: a
                        // first line of 11 characters gives 11 + 11 - 5 = 17, capped at the text
                        // length, then ....> is appended.
                        int temp = length + length - length / 2;
                        int valueOf = temp > length1 ? length1 : temp;
                        String substring = text.substring(0 ,valueOf) + "....>";
                        tv.setText(substring );
                        tv.setTag(true);
                    } else {
                        tv.setText(text);
                        tv.setTag(false);
                    }
                }
            });

        }catch (Exception e){
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Makes the first occurrence of target clickable, drawn in the span colour without an
     * underline; a click replaces tv's text with textStr. When target is absent, the text comes
     * back unchanged as a builder.
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned spanned, final TextView tv, final String target, final String textStr) {
        String text = spanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);

        if (text.contains(target)) {
            ssb.setSpan(new MySpannable(false) {
                @Override
                public void onClick(View widget) {
                    tv.setLayoutParams(tv.getLayoutParams());
                    tv.setText(textStr, TextView.BufferType.SPANNABLE);
                    tv.invalidate();
                }
            }, text.indexOf(target), text.indexOf(target) + target.length(), 0);
        }
        return ssb;
    }

    /**
     * Click span whose underline is chosen per instance and whose colour is fixed; its own onClick
     * does nothing, so it needs an override to react.
     */
    private static class MySpannable extends ClickableSpan {

        private boolean isUnderline = true;

        /**
         * @param isUnderline boolean
         */
        public MySpannable(boolean isUnderline) {
            this.isUnderline = isUnderline;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(isUnderline);
            ds.setColor(Color.parseColor("#4694F0"));
        }

        @Override
        public void onClick(View widget) {
        }
    }




    public static void getEnTextEms(final TextView tv , final String hasNoMoreText ){
        try {
            tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Keeps the text from before any hyphen is added, and only on the first run
                    // for this view.
                    if(tv.getTag() == null){
                        tv.setTag(tv.getText());
                    }
                    String text = tv.getText().toString();
                    tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // Single-line text is set back unchanged.
                    if(tv.getLineCount()>1){
                        @SuppressWarnings("deprecation") int end = tv.getLayout().getLineEnd(0);
                        String text2 = tv.getText().subSequence(tv.getLayout().getLineStart(0), end).toString();
                        int length = text2.length();
                        text2 = text.substring(0,length);
                        System.out.println("最后一个字符=="+ text2.charAt(length-1)+"----");
                        // Example: text "international" with a first line "interna" (length 7)
                        // becomes "intern" + "-" + "ational", so the line's last character moves
                        // down to make room for the hyphen.
                        if(!text2.endsWith(" ") && !text2.endsWith("\n")){
                            // hyphenate where the first line breaks inside a word
                            text = text2.substring(0,length-1)+"-"+text.substring(length-1,text.length());
                        }
                    }
                    tv.setText(text);

                }
            });

        }catch (Exception e){
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
}
