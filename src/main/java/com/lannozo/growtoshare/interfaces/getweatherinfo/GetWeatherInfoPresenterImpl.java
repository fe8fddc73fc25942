/*
 * Requests current weather for a latitude and longitude pair and passes the parsed result to the
 * view. getWeatherInformation builds a query URL and starts an asynchronous request with this
 * presenter as the listener. onRequestCompletion converts any non-null JSON reply into a
 * WeatherModel with Gson, and onRequestCompletionError forwards the error text. Progress is shown
 * before the request and hidden in both callbacks.
 */
package com.lannozo.growtoshare.interfaces.getweatherinfo;

import android.util.Log;

import com.lannozo.growtoshare.async.AsyncInteractor;
import com.lannozo.growtoshare.async.OnRequestListener;
import com.lannozo.growtoshare.interfaces.BasePresenterImpl;
import com.lannozo.growtoshare.models.weather.WeatherModel;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <h>GetWeatherInfoPresenterImpl</h>
 * <p>Implemented class for get weather information</p>
 */

public class GetWeatherInfoPresenterImpl extends BasePresenterImpl implements IGetWeatherInfoPresenter, OnRequestListener
{

    IGetWeatherInfoView iGetWeatherInfoView;
    AsyncInteractor asyncInteractor;


    public GetWeatherInfoPresenterImpl(IGetWeatherInfoView iGetWeatherInfoView) {
        super(iGetWeatherInfoView);
        this.iGetWeatherInfoView = iGetWeatherInfoView;
        asyncInteractor = new AsyncInteractor();

    }

    @Override
    public void getWeatherInformation(double latitude, double longitude)
    {

        if(iGetWeatherInfoView.checkNetworkStatus())
        {
            iGetWeatherInfoView.showProgress();
            // Coordinates are joined with Java's default double formatting, so latitude 12.5 and
            // longitude -3.0 give lat=12.5&lon=-3.0.
            asyncInteractor.validateCredentialsAsync(this,14,"http://api.openweathermap.org/data/2.5/weather?appid=YOUR_OPENWEATHERMAP_APP_ID&lat="+latitude+"&lon="+longitude,false);

        }

    }

    @Override
    public void onRequestCompletion(int pid, JSONObject responseJson, JSONArray responseArray)
    {
        Log.d("Response---->   ",String.valueOf(responseJson));
        iGetWeatherInfoView.hideProgress();

        if (responseJson != null)
        {
            // No status field is checked here, so the whole reply is mapped. Catching Exception
            // also covers Gson parse failures, which are reported through
            // onGettingWeatherInfoError.
            try
            {

                    Gson gson = new Gson();
                    WeatherModel weatherModel = gson.fromJson(responseJson.toString(), WeatherModel.class);

                    iGetWeatherInfoView.onGettingWeatherInfoSuccess(pid,weatherModel);


            } catch (Exception e) {
                iGetWeatherInfoView.onGettingWeatherInfoError(e.getMessage());
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRequestCompletionError(int pid, String error)
    {
        iGetWeatherInfoView.onGettingWeatherInfoError(error);
        iGetWeatherInfoView.hideProgress();
    }
}
