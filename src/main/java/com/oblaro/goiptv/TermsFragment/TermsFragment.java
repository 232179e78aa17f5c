/*
 * Shows the terms text in a scrolling view built in code, with no layout file. onAttach keeps the
 * host activity, and onCreateView uses it to hide the floating button before building the view, so
 * the fragment needs a MainActivity host.
 */
package com.oblaro.goiptv.TermsFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.base.BaseFragment;
import com.oblaro.goiptv.main_screen.MainActivity;

/**
 * Shows the terms of use. The screen has no floating-button action.
 */
public class TermsFragment extends BaseFragment {

    private MainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a MainActivity.
        mainActivity = (MainActivity) context;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.terms);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainActivity.hideFab();

        // Converts 16 dp to pixels and truncates the result; at density 1.5 this gives 24 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView termsTextView = new TextView(getContext());
        termsTextView.setId(R.id.tvTerms);
        termsTextView.setPadding(padding, padding, padding, padding);
        termsTextView.setText(R.string.terms_text);

        ScrollView scrollView = new ScrollView(getContext());
        // A ScrollView holds one child, so long text scrolls instead of being cut off.
        scrollView.addView(termsTextView);
        return scrollView;
    }
}
