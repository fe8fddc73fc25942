/*
 * Callbacks a view implements for a weather lookup: success delivers a request id with a
 * WeatherModel, and failure delivers an error string.
 */
package com.lannozo.growtoshare.interfaces.getweatherinfo;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.weather.WeatherModel;

/**
 * <h>IGetWeatherInfoView</h>
 * <p>View interface for getting Weather information</p>
 */
public interface IGetWeatherInfoView extends BaseView
{
    void onGettingWeatherInfoSuccess(int RequestId, WeatherModel weatherModel);
    void onGettingWeatherInfoError(String error);



}
