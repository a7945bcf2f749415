// Stand-in for Material Components' Snackbar: a bar of text and an optional button at the bottom of the screen.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final ViewGroup content;
    private final LinearLayout view;
    private final Button action;

    private Snackbar(View anchor, CharSequence text) {
        View parent = anchor;
        // Only the content view is searched for here, so an anchor outside it runs off the top of
        // the hierarchy and throws; Material also stops at a CoordinatorLayout and otherwise falls
        // back to the last FrameLayout it passed.
        while (parent.getId() != android.R.id.content) {
            parent = (View) parent.getParent();
        }
        content = (ViewGroup) parent;
        view = new LinearLayout(anchor.getContext());
        TextView textView = new TextView(anchor.getContext());
        textView.setId(R.id.snackbar_text);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        action = new Button(anchor.getContext());
        action.setVisibility(View.GONE);
        view.addView(action);
    }

    /** A bar shown within the screen's content view that holds the anchor; this stand-in shows it until dismissed. */
    public static Snackbar make(View anchor, CharSequence text, int duration) {
        return new Snackbar(anchor, text);
    }

    public static Snackbar make(View anchor, int text, int duration) {
        return new Snackbar(anchor, anchor.getResources().getText(text));
    }

    /** A button that runs the listener, then dismisses the bar. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        action.setText(text);
        // The button is always shown here; Material hides it when the text is empty or the
        // listener is null.
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(button -> {
            listener.onClick(button);
            dismiss();
        });
        return this;
    }

    /** Shows the bar. */
    public void show() {
        if (!isShown()) {
            content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /** Dismisses the bar. */
    public void dismiss() {
        content.removeView(view);
    }

    /** Whether the bar is shown. */
    public boolean isShown() {
        return view.getParent() != null;
    }

    /** The bar's view. */
    public View getView() {
        return view;
    }
}
