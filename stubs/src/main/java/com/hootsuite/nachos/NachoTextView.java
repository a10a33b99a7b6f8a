// Stand-in for hootsuite's Nachos NachoTextView (com.hootsuite.android:nachos, not served here): a
// plain EditText whose chips are the tokens ended by a terminator character; the text after the
// last terminator is the unterminated token. Chips are shown as text, not drawn.
package com.hootsuite.nachos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class NachoTextView extends EditText {
    private final StringBuilder terminators = new StringBuilder();

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Every behaviour comes to the same here: the text before a terminator is a chip. */
    public void addChipTerminator(char terminator, int behavior) {
        terminators.append(terminator);
    }

    /** Writes each value as a chip: the value followed by the last-added terminator. */
    public void setText(List<String> chipValues) {
        char end = terminators.length() > 0 ? terminators.charAt(terminators.length() - 1) : ' ';
        StringBuilder text = new StringBuilder();
        for (String value : chipValues) text.append(value).append(end);
        setText(text);
    }

    public void chipifyAllUnterminatedTokens() {
        List<String> chips = getChipValues();
        String rest = unterminatedToken();
        if (!rest.trim().isEmpty()) {
            chips.add(rest.trim());
            setText(chips);
        }
    }

    /** The chips' values, a new list the caller may change. */
    public List<String> getChipValues() {
        List<String> values = new ArrayList<>();
        StringBuilder token = new StringBuilder();
        for (char c : getText().toString().toCharArray()) {
            if (!isTerminator(c)) {
                token.append(c);
            } else {
                if (!token.toString().trim().isEmpty()) values.add(token.toString().trim());
                token.setLength(0);
            }
        }
        return values;
    }

    public List<String> getAllChips() {
        return getChipValues();
    }

    private String unterminatedToken() {
        String text = getText().toString();
        int start = text.length();
        while (start > 0 && !isTerminator(text.charAt(start - 1))) start--;
        return text.substring(start);
    }

    private boolean isTerminator(char c) {
        return terminators.indexOf(String.valueOf(c)) >= 0;
    }
}
