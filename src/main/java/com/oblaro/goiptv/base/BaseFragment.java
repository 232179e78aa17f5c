/*
 * Base fragment that keeps one Realm instance open from onCreate to onDestroy for its subclasses
 * and pushes getScreenTitle to the host activity on each start, so every host must be a
 * BaseActivity.
 */
package com.oblaro.goiptv.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import io.realm.Realm;

public abstract class BaseFragment extends Fragment{

    private Realm realm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((BaseActivity) getActivity()).setActionBarTitle(getScreenTitle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed before the Realm is closed, so none of them runs against a closed
        // instance.
        realm.removeAllChangeListeners();
        realm.close();
    }

    protected Realm getRealm(){
        return realm;
    }

    public String getScreenTitle() {
        return "";
    }
}
