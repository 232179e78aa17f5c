/*
 * Hosts the EPG list screen. It caches the attaching MainActivity and shows the shared floating
 * button wired to open the add-item screen. It then fills a vertical list with the EPG items
 * loaded from the fragment's Realm.
 */
package com.oblaro.goiptv.epg_screen.epg_items_fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.base.BaseFragment;
import com.oblaro.goiptv.databinding.FragmentEpgItemsBinding;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.EpgItemModel;

public class EpgItemsFragment extends BaseFragment {

    private FragmentEpgItemsBinding binding;
    private MainActivity mainActivity;

    private View.OnClickListener fabClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mainActivity.openAddEpgItemFragment();
        }
    };

    @Override
    public String getScreenTitle() {
        return getString(R.string.epg_program);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; the FAB listener and onCreateView both
        // use this cached reference.
        mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_epg_items, container, false);
        setHasOptionsMenu(true);
        mainActivity.showFab(fabClick);
        // The adapter gets the Realm collection directly, so later writes to EPG items show up in
        // the list without rebuilding it.
        EpgItemAdapter adapter = new EpgItemAdapter(getContext(), EpgItemModel.load(getRealm()));
        binding.rvEpgItems.setAdapter(adapter);
        binding.rvEpgItems.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        binding.rvEpgItems.setHasFixedSize(true);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
