/*
 * Shows contact information and wires its email button to SharingUtils.sendEmail. onAttach keeps
 * the host MainActivity. onCreateView inflates the layout, hides the shared action button because
 * this screen has no main action, and sets the click handler through a binding variable.
 */
package com.oblaro.goiptv.main_screen.contact_fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.base.BaseFragment;
import com.oblaro.goiptv.databinding.FragmentContactBinding;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.utils.SharingUtils;

/**
 * This fragment shows contact info.
 * User can send email from here.
 *
 */
public class ContactFragment extends BaseFragment {

    private MainActivity mainActivity;
    private FragmentContactBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.contact);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact, container, false);
        // The action button belongs to the activity and may still be showing from a previous
        // screen, so it is hidden here.
        mainActivity.hideFab();

        // The handler is set through the layout variable onEmailUsClick, so the layout decides
        // which view fires it.
        binding.setOnEmailUsClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getContext() is read at click time, while the fragment is attached.
                SharingUtils.sendEmail(getContext());
            }
        });

        return binding.getRoot();
    }
}
