/*
 * Lists a user's saved locations, turning each entry's coordinates into a readable address with
 * the platform Geocoder. Each row shows that address, prefixed by the entry's flat number when
 * present, and the entry's name with its first letter capitalized. What a tap does depends on the
 * comingFrom string given at construction. It either hands the shown address back to the calling
 * screen as an activity result, or stores the coordinates in preferences and restarts
 * HomeActivity. The geocoder lookup runs inside onBindViewHolder on every bind, and its result
 * lands in the shared mAddress field.
 */
package com.lannozo.growtoshare.adapters;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.holders.OtherAddressesHolder;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LocationDetails;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.HomeActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class OtherAddressesRecyclerViewAdapter extends RecyclerView.Adapter<OtherAddressesHolder> {
    Activity activity;
    List<LocationDetails>otherAddresses;
    /**
     * Selects the tap behaviour: PostProduce, Chat and Hamburger are handled, and any other value
     * takes the HomeActivity path.
     */
    String comingFrom;
    Sharedpreferences mPrefs;
    /**
     * Holds only the most recent lookup result, overwritten on each bind.
     */
    List<Address>mAddress;
    public OtherAddressesRecyclerViewAdapter(Activity activity, List<LocationDetails>otherAddresses,String comingFrom) {
        this.activity=activity;
        this.otherAddresses=otherAddresses;
        this.comingFrom=comingFrom;
        mPrefs=Sharedpreferences.getUserDataObj(activity);
    }

    @Override
    public OtherAddressesHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.other_addresses_recycler_layout,viewGroup,false);
        return new OtherAddressesHolder(view);
    }

    @Override
    public void onBindViewHolder(final OtherAddressesHolder holder, final int position) {
        try {
            if (otherAddresses != null) {
                // Both texts are cleared first so a reused holder does not keep a previous row's
                // text when the lookup below fails or returns nothing.
                holder.mName.setText("");
                holder.mTag.setText("");
                final Geocoder myGeocoder = new Geocoder(activity, Locale.getDefault());
                if (otherAddresses.get(position).getLatitude().toString().length() != 0 || otherAddresses.get(position).getLongitude().toString().length() != 0) {
                    try {
                        // Asks for at most one result; an empty result makes get(0) throw, which
                        // the generic catch below prints, leaving both texts blank.
                        mAddress = myGeocoder.getFromLocation(otherAddresses.get(position).getLatitude(), otherAddresses.get(position).getLongitude(), 1);
                        StringBuilder strReturnedAddress = new StringBuilder("");
                        // Joins the address lines with ", " and ends with "."; with
                        // getMaxAddressLineIndex 2 and lines "1 High St", "Leeds", "UK" the result
                        // is "1 High St, Leeds, UK.".
                        for (int i = 0; i <= mAddress.get(0).getMaxAddressLineIndex(); i++) {
                            if (i < mAddress.get(0).getMaxAddressLineIndex()) {
                                strReturnedAddress.append(mAddress.get(0).getAddressLine(i)).append(", ");
                            } else if (i == mAddress.get(0).getMaxAddressLineIndex()) {
                                strReturnedAddress.append(mAddress.get(0).getAddressLine(i)).append(".");
                            }
                        }
                        String fullAddress = strReturnedAddress.toString();
                        System.out.println("444444444444         " + fullAddress + "         ---------      " + otherAddresses.get(position).getName());
                        try {
                            // A null flat number throws NullPointerException here, and the catch
                            // shows the capitalized address alone.
                            if (otherAddresses.get(position).getFlatno().length() != 0) {
                                holder.mName.setText(otherAddresses.get(position).getFlatno() + ", " + fullAddress.substring(0, 1).toUpperCase() + fullAddress.substring(1));
                            } else {
                                holder.mName.setText(fullAddress.substring(0, 1).toUpperCase() + fullAddress.substring(1));
                            }
                        } catch (NullPointerException aa) {
                            aa.printStackTrace();
                            holder.mName.setText(fullAddress.substring(0, 1).toUpperCase() + fullAddress.substring(1));
                        }
                        try{
                            // An empty name fails substring and shows "Undefined" instead; a null
                            // name reaches the outer Exception handler after the address text is
                            // already set.
                            holder.mTag.setText(otherAddresses.get(position).getName().toString().substring(0,1).toUpperCase()
                                    +otherAddresses.get(position).getName().toString().substring(1));
                        }catch (StringIndexOutOfBoundsException aa){
                            holder.mTag.setText("Undefined");
                        }
                    } catch (IOException aa) {
                        aa.printStackTrace();
                    } catch (Exception aa) {
                        aa.printStackTrace();
                    }
                }
            }
        }catch (NullPointerException aa){
            aa.printStackTrace();
        }

        // The listener is attached even when the lookup failed, so a tap can return or pass on an
        // empty address.
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PostProduce returns the shown text and also writes the coordinates into static
                // fields on Utils for the caller to read; Chat returns only the text.
                if (comingFrom.equals("PostProduce")) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("address", ""+holder.mName.getText().toString());
                    Utils.mPostProduceLat=otherAddresses.get(position).getLatitude();
                    Utils.mPostProduceLong=otherAddresses.get(position).getLongitude();
                    activity.setResult(Activity.RESULT_OK, returnIntent);
                    activity.finish();
                }else if (comingFrom.equals("Chat")){
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("address", ""+holder.mName.getText().toString());
                    activity.setResult(Activity.RESULT_OK, returnIntent);
                    activity.finish();
                }else if (comingFrom.equals("Hamburger")){
                    // Hamburger disables further taps on this row's name rather than navigating.
                    holder.mName.setClickable(false);
                }else{
                    // The default path saves the coordinates as strings in preferences. It then
                    // starts HomeActivity with CLEAR_TOP and CLEAR_TASK, so the new HomeActivity
                    // becomes the root of a fresh task.
                    Intent intent=new Intent(activity, HomeActivity.class);
                    intent.putExtra("address", ""+holder.mName.getText().toString());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mPrefs.setLatitude(String.valueOf(otherAddresses.get(position).getLatitude()));
                    mPrefs.setLongitude(String.valueOf(otherAddresses.get(position).getLongitude()));
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        System.out.println("4444444         555555       "+otherAddresses.size());
        // The list passed to the constructor must be non-null, since size is called on it here
        // without the null check used in binding.
        return otherAddresses.size();
    }
}
