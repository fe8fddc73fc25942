/*
 * Shows a HomeModel passed in the fragment arguments as a vertical list.
 */
package com.lannozo.growtoshare.views.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.HomeListAdapter;
import com.lannozo.growtoshare.models.Home.HomeModel;

/**
 * The "List" tab of Home: the growers nearby and their produce.
 */
public class HomeListFragment extends Fragment {
    @BindView(R.id.home_list_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The framework recreates fragments through this constructor, so data comes in the arguments,
     * not in constructor parameters.
     */
    public HomeListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, container, false);
        // Binding must come before mRecyclerView is used below.
        ButterKnife.bind(this, view);
        // Requires arguments holding a HomeModel under "homemodel". With no arguments,
        // getArguments() is null and this line throws.
        HomeModel homeModel = (HomeModel) getArguments().getSerializable("homemodel");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(new HomeListAdapter(getActivity(), homeModel));
        return view;
    }
}
