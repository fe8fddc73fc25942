/*
 * Lists the user's addresses for DetectLocationActivity, with fixed Home and Office rows at
 * positions 0 and 1 and list entries from position 2 on. Home and Office rows read their text from
 * Sharedpreferences; later rows reverse-geocode the entry's coordinates with Geocoder to get a
 * display line. Each row has two views: unSavedAddress, a label shown when nothing is stored, and
 * savedAddressLayout, shown when an address exists. Every bind sets both views' visibility, so a
 * recycled holder never keeps the previous row's state. Clicks call back into
 * DetectLocationActivity to add a new address or update an existing one, always with the adapter's
 * latitude and longitude.
 */
package com.lannozo.growtoshare.adapters;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.holders.UpdateAddressesHolder;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LocationDetails;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.views.activities.DetectLocationActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class UpdateAddressRecyclerViewAdapter extends RecyclerView.Adapter<UpdateAddressesHolder> {

    Context context;
    /**
     * Saved address entries; its size is the row count, and rows from position 2 read the entry at
     * the same index.
     */
    List<LocationDetails> addresses;
    /**
     * Current location passed on in every add or update call, whatever row is tapped.
     */
    String latitude, longitude;
    /**
     * Overwritten by each geocoder lookup.
     */
    List<Address> mAddress;
    Sharedpreferences mPrefs;

    public UpdateAddressRecyclerViewAdapter(Context context, List<LocationDetails> addresses, String latitude, String longitude) {
        this.context = context;
        this.addresses = addresses;
        this.latitude = latitude;
        this.longitude = longitude;
        // Fetched once here; binds read home and work addresses and their ids from it.
        mPrefs = Sharedpreferences.getUserDataObj(context);
    }

    @Override
    public UpdateAddressesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.update_address_recyclerview, parent, false);
        return new UpdateAddressesHolder(v);
    }

    @Override
    public void onBindViewHolder(final UpdateAddressesHolder holder, final int position) {
        // Row 0 is Home: saved text shows the saved layout, an empty string shows a "Home" label
        // with its icon.
        if (position == 0) {
            System.out.println("111111111111    " + mPrefs.getHomeaddress());
            if (!mPrefs.getHomeaddress().isEmpty()) {
                holder.unSavedAddress.setVisibility(View.GONE);
                holder.savedAddressLayout.setVisibility(View.VISIBLE);
                holder.savedAddressName.setText(mPrefs.getHomeaddress());
                holder.savedAddressType.setText("Home");

            } else {
                holder.unSavedAddress.setVisibility(View.VISIBLE);
                holder.savedAddressLayout.setVisibility(View.GONE);
                holder.unSavedAddress.setText("Home");
                holder.unSavedAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_search, 0, 0, 0);
            }

        }
        // Row 1 is Office, handled the same way with the work address and the office icon.
        if (position == 1) {
            System.out.println("111111111111   3333333333 " + mPrefs.getWorkaddress());
            if (!mPrefs.getWorkaddress().isEmpty()) {
                holder.unSavedAddress.setVisibility(View.GONE);
                holder.savedAddressLayout.setVisibility(View.VISIBLE);
                holder.savedAddressName.setText(mPrefs.getWorkaddress());
                holder.savedAddressType.setText("Office");

            } else {
                holder.unSavedAddress.setVisibility(View.VISIBLE);
                holder.savedAddressLayout.setVisibility(View.GONE);
                holder.unSavedAddress.setText("Office");
                holder.unSavedAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.office, 0, 0, 0);
            }

        }
       // Rows from position 2 come from the addresses list instead of preferences.
       if (position >= 2) {
           try {
               if (addresses != null) {

                   if(addresses.size() <= 1 && addresses.get(0).toString().equals(null))
                   {
                       System.out.println("44444444      " + mPrefs.getOtherAddresses().get(1).toString());
                       holder.unSavedAddress.setVisibility(View.VISIBLE);
                       holder.savedAddressLayout.setVisibility(View.GONE);
                       holder.unSavedAddress.setText("Others");
                       holder.unSavedAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.other, 0, 0, 0);
                   }
                   else
                   {


                   {


                       // Text is cleared first so a recycled holder shows blank, not an old
                       // address, when the lookup below fails.
                       holder.unSavedAddress.setVisibility(View.GONE);
                       holder.savedAddressLayout.setVisibility(View.VISIBLE);
                       holder.savedAddressName.setText("");

                       Geocoder myGeocoder = new Geocoder(context, Locale.getDefault());

                       // A lookup is made if either coordinate's text is non-empty.
                       if (addresses.get(position).getLatitude().toString().length() != 0 || addresses.get(position).getLongitude().toString().length() != 0) {
                           try {
                               // A synchronous lookup asking for at most one result.
                               mAddress = myGeocoder.getFromLocation(addresses.get(position).getLatitude(), addresses.get(position).getLongitude(), 1);
                               String fullAddress = mAddress.get(0).getAddressLine(0);
                               System.out.println("5666666666666666     " + mAddress.get(0).getAddressLine(0));
                               holder.savedAddressName.setText(fullAddress);
                           } catch (IndexOutOfBoundsException e) {
                               e.printStackTrace();
                           } catch (IOException e) {
                               e.printStackTrace();
                           }
                       }
                       // The entry's name is shown as the address type.
                       holder.savedAddressType.setText(addresses.get(position).getName());

                   }



                   }
                }
               else {

                   // A null list shows the "Others" placeholder with its icon.
                   holder.unSavedAddress.setVisibility(View.VISIBLE);
                   holder.savedAddressLayout.setVisibility(View.GONE);
                   holder.unSavedAddress.setText("Others");
                   holder.unSavedAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.other , 0, 0, 0);
               }
           } catch (NullPointerException e)
           {
               // Any null met while binding a list row falls back to the same "Others"
               // placeholder.
               holder.unSavedAddress.setVisibility(View.VISIBLE);
               holder.savedAddressLayout.setVisibility(View.GONE);
               holder.unSavedAddress.setText("Others");
               holder.unSavedAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.other, 0, 0, 0);
           }

       }

        // The label's text decides the action, so it must match the strings set during binding.
        holder.unSavedAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (context instanceof DetectLocationActivity) {

                    // "Others" needs a name from the user, so the dialog is closed and a naming
                    // dialog opens; "Home" or "Office" is added directly, with the label used as
                    // both type and name.
                    if (holder.unSavedAddress.getText().toString().equals("Others")) {
                        ((DetectLocationActivity) context).dialog.dismiss();
                        ((DetectLocationActivity) context).openDialogForName(latitude, longitude, "Others", DetectLocationActivity.flatnoUpdateDialog);
                    } else {
                        ((DetectLocationActivity) context).addLocationApiCall(latitude, longitude, holder.unSavedAddress.getText().toString(), DetectLocationActivity.flatnoUpdateDialog, holder.unSavedAddress.getText().toString());
                    }
                }
            }
        });

        // Tapping a stored address updates it; the id comes from preferences for Home and Office
        // and from the list entry for others.
        holder.savedAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured at bind time.
                if (position == 0)
                {
                    if (context instanceof DetectLocationActivity) {
                        ((DetectLocationActivity) context).updateLocationApiCall(latitude, longitude, "Home", DetectLocationActivity.flatnoUpdateDialog, "Home", mPrefs.getHomeaddressid());
                    }
                }
                else if (position == 1)
                {
                    if (context instanceof DetectLocationActivity) {
                        ((DetectLocationActivity) context).updateLocationApiCall(latitude, longitude, "Office", DetectLocationActivity.flatnoUpdateDialog, "Office", mPrefs.getWorkaddressid());
                    }
                }
                else {
                    // Other rows send the entry's own name and id, with "Others" as the type.
                    if (context instanceof DetectLocationActivity) {
                        ((DetectLocationActivity) context).updateLocationApiCall(latitude, longitude, "Others", DetectLocationActivity.flatnoUpdateDialog, addresses.get(position).getName().toString(), addresses.get(position).getId().toString());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // Row count equals the list size.
        return addresses.size();
    }
}
