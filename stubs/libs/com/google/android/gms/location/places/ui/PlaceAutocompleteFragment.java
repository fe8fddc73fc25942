// Stand-in for Play services Places PlaceAutocompleteFragment: the submitted text is resolved by Android's Geocoder.
package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

public class PlaceAutocompleteFragment extends Fragment {
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText input = new EditText(getActivity());
        input.setId(getResources().getIdentifier("place_autocomplete_search_input", "id", getActivity().getPackageName()));
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Pressing search on the keyboard geocodes the typed text at once, while the Places
        // fragment opens an autocomplete screen with suggestions.
        input.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
        FrameLayout box = new FrameLayout(getActivity());
        box.addView(input);
        return box;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    private void search(String text) {
        new Geocoder(getActivity()).getFromLocationName(text, 1, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> found) {
                deliver(found);
            }

            @Override
            public void onError(String message) {
                deliver(Collections.<Address>emptyList());
            }
        });
    }

    private void deliver(List<Address> found) {
        getActivity().runOnUiThread(() -> {
            if (found.isEmpty()) {
                listener.onError(new Status(13)); // CommonStatusCodes.ERROR
            } else {
                Address address = found.get(0);
                // This Place carries only the feature name and position, unlike the Places API
                // Place, which also has an id, an address and more.
                listener.onPlaceSelected(new Place(address.getFeatureName(), new LatLng(address.getLatitude(), address.getLongitude())));
            }
        });
    }
}
